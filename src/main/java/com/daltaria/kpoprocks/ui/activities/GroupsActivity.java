package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Groups" screen; the manifest gives its title.
 */
public class GroupsActivity extends AppCompatActivity {
}
