/*
 * Supplies the navigation drawer's rows: ArrayAdapter inflates or reuses a drawer_row view, and
 * getView restyles it for the item now at that position.
 */
package com.daltaria.kpoprocks.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.daltaria.kpoprocks.R;
import com.daltaria.kpoprocks.entities.DrawerMenuItem;

import java.util.ArrayList;

/**
 * Rows of the navigation drawer. Section headers are bold and grey, entries plain and black; both
 * stay clickable.
 */
public class DrawerListAdapter extends ArrayAdapter<DrawerMenuItem> {

    public DrawerListAdapter(Context context, ArrayList<DrawerMenuItem> items) {
        super(context, R.layout.drawer_row, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // With no text-field id given, ArrayAdapter needs drawer_row's root to be a TextView, so
        // this cast holds.
        TextView row = (TextView) super.getView(position, convertView, parent);
        DrawerMenuItem item = getItem(position);
        // Only type 1 counts as a header; 2 or any other value is styled as an entry.
        boolean header = item.type == 1;
        row.setText(item.title);
        // Typeface and colour are set on both branches because convertView may be a recycled
        // header row that would otherwise keep bold grey text.
        row.setTypeface(null, header ? Typeface.BOLD : Typeface.NORMAL);
        row.setTextColor(header ? Color.GRAY : Color.BLACK);
        return row;
    }
}
