package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Requests" screen; the manifest gives its title.
 */
public class RequestsActivity extends AppCompatActivity {
}
