package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Popular" screen; the manifest gives its title.
 */
public class PopularActivity extends AppCompatActivity {
}
