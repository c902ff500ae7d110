package com.daltaria.kpoprocks.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The drawer's "Contacts" screen; the manifest gives its title.
 */
public class ContactsActivity extends AppCompatActivity {
}
