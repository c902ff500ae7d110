package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Search" screen; the manifest gives its title.
 */
public class SearchActivity extends AppCompatActivity {
}
