package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "We Recommend" screen; the manifest gives its title.
 */
public class RecommendActivity extends AppCompatActivity {
}
