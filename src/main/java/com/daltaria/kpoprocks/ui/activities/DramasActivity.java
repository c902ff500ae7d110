package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Dramas" screen; the manifest gives its title.
 */
public class DramasActivity extends AppCompatActivity {
}
