/*
 * Shows the About screen inside a DrawerLayout whose left list links to the app's other screens.
 * onCreate inflates the layout, makes the toolbar the action bar, builds a fixed list of fourteen
 * drawer entries and attaches an ActionBarDrawerToggle to the DrawerLayout. onPostCreate,
 * onConfigurationChanged and onOptionsItemSelected then forward to that toggle, so it must exist
 * before they run. A tap on a drawer row starts the activity that matches the row's position and
 * then closes the drawer.
 */
package com.daltaria.kpoprocks.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.daltaria.kpoprocks.R;
import com.daltaria.kpoprocks.adapter.DrawerListAdapter;
import com.daltaria.kpoprocks.entities.DrawerMenuItem;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

public class AboutActivity extends AppCompatActivity {

    /**
     * The drawer container; after every tap the click listener asks it to close its
     * mRelativeLayout child, so both views must be found in onCreate before any row can be
     * clicked.
     */
    private DrawerLayout mDrawerLayout;
    /**
     * Created in onCreate and then used by onPostCreate, onConfigurationChanged and
     * onOptionsItemSelected, each of which assumes it is already non-null.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private CharSequence mDrawerTitle;
    private CharSequence mTitle;
    private ListView mDrawerList;
    private RelativeLayout mRelativeLayout;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("About");

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // app_name serves as both the open and the close accessibility description; the two
        // overrides below only call super, so opening or closing the drawer adds no behavior here.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout
                , R.string.app_name, R.string.app_name) {

            /**
             * Called when a drawer has settled in a completely closed state.
             */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);

            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);

            }
        };

        // The drawer's content view; DrawerLayout.closeDrawer throws if it is given a view that is
        // not laid out as a drawer child in activity_about.
        mRelativeLayout = findViewById(R.id.relative_layout);

        // The order is significant because the click listener maps list positions to screens by
        // index: the three type 1 headings land at positions 0, 5 and 9, which fall to its default
        // case, and inserting or moving any entry shifts every case after it.
        ArrayList<DrawerMenuItem> drawerItems = new ArrayList<DrawerMenuItem>();

        drawerItems.add(new DrawerMenuItem("COLLECTIONS",1));
        drawerItems.add(new DrawerMenuItem("Recently Added",2));
        drawerItems.add(new DrawerMenuItem("Popular",2));
        drawerItems.add(new DrawerMenuItem("Search",2));
        drawerItems.add(new DrawerMenuItem("Requests",2));
        drawerItems.add(new DrawerMenuItem("EXPLORE",1));
        drawerItems.add(new DrawerMenuItem("Artists",2));
        drawerItems.add(new DrawerMenuItem("Groups",2));
        drawerItems.add(new DrawerMenuItem("Dramas",2));
        drawerItems.add(new DrawerMenuItem("INDEX",1));
        drawerItems.add(new DrawerMenuItem("We Recommend",2));
        drawerItems.add(new DrawerMenuItem("About",2));
        drawerItems.add(new DrawerMenuItem("Privacy Policy",2));
        drawerItems.add(new DrawerMenuItem("Contacts",2));

        mDrawerList = findViewById(R.id.left_drawer1);
        DrawerListAdapter adapter = new DrawerListAdapter(this ,drawerItems);
        // Set the adapter for the list view
        mDrawerList.setAdapter(adapter);
        // Set the list's click listener
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

        // Registering the toggle lets it follow the drawer as it slides; the two home-button flags
        // below show the icon whose taps onOptionsItemSelected hands to the toggle.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Wrapping the base context with ViewPump sends every view inflation in this activity through
     * its interceptors; this has to happen here, before onCreate inflates the layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the home item first, so the toggle icon opens and closes the drawer.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    /* The click listner for ListView in the navigation drawer */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // For example, a tap on "Privacy Policy", the thirteenth entry, arrives as position 12
            // and starts PrivacyPolicyActivity, while the headings at 0, 5 and 9 start nothing.
            switch (position){
                case 1:
                    Intent recent = new Intent(AboutActivity.this, RecentActivity.class);
                    AboutActivity.this.startActivity(recent);
                    break;
                case 2:
                    Intent popular = new Intent(AboutActivity.this, PopularActivity.class);
                    AboutActivity.this.startActivity(popular);
                    break;
                case 3:
                    Intent search = new Intent(AboutActivity.this, SearchActivity.class);
                    AboutActivity.this.startActivity(search);
                    break;
                case 4:
                    Intent req = new Intent(AboutActivity.this, RequestsActivity.class);
                    AboutActivity.this.startActivity(req);
                    break;
                case 6:
                    Intent artist = new Intent(AboutActivity.this, ArtistsActivity.class);
                    AboutActivity.this.startActivity(artist);
                    break;
                case 7:
                    Intent group = new Intent(AboutActivity.this, GroupsActivity.class);
                    AboutActivity.this.startActivity(group);
                    break;
                case 8:
                    Intent dramas = new Intent(AboutActivity.this, DramasActivity.class);
                    AboutActivity.this.startActivity(dramas);
                    break;
                case 10:
                    Intent recommend = new Intent(AboutActivity.this, RecommendActivity.class);
                    AboutActivity.this.startActivity(recommend);
                    break;
                case 11:
                    // Position 11 is this screen's own entry, and it still issues a startActivity
                    // for AboutActivity.
                    Intent about = new Intent(AboutActivity.this, AboutActivity.class);
                    AboutActivity.this.startActivity(about);
                    break;
                case 12:
                    Intent privacy = new Intent(AboutActivity.this, PrivacyPolicyActivity.class);
                    AboutActivity.this.startActivity(privacy);
                    break;
                case 13:
                    Intent contact = new Intent(AboutActivity.this, ContactsActivity.class);
                    AboutActivity.this.startActivity(contact);
                    break;
                default:
                    break;
            }
            // Runs for every position, headings included, so the drawer closes whether or not a
            // screen was started.
            mDrawerLayout.closeDrawer(mRelativeLayout);

        }
    }

}
