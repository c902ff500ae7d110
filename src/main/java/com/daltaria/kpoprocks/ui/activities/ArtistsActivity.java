package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Artists" screen; the manifest gives its title.
 */
public class ArtistsActivity extends AppCompatActivity {
}
