package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Privacy Policy" screen; the manifest gives its title.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
}
