package com.daltaria.kpoprocks.entities;

/**
 * One row of the navigation drawer: its text and its kind, 1 for a section header, 2 for an entry.
 */
public class DrawerMenuItem {

    public final String title;
    public final int type;

    public DrawerMenuItem(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
