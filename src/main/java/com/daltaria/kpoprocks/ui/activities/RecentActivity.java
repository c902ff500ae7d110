package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Recently Added" screen; the manifest gives its title.
 */
public class RecentActivity extends AppCompatActivity {
}
