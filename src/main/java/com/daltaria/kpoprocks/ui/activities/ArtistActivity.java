/*
 * Lists the songs of one artist, whose name and id come from the launching Intent's extras, and
 * lets the user filter them by title and swipe rows away. onCreate starts an asynchronous Retrofit
 * request whose callback either fills the SuperRecyclerView through setdata or shows
 * messageTextView. It then wires the list's refresh, load-more and swipe-to-dismiss callbacks and
 * the same fourteen-entry navigation drawer as AboutActivity. mSongs and mAdapter stay null until
 * a non-empty response arrives, so the filter and dismiss handlers depend on that callback. The
 * options-menu search field narrows the adapter to matching titles.
 */
package com.daltaria.kpoprocks.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltaria.kpoprocks.R;
import com.daltaria.kpoprocks.adapter.DrawerListAdapter;
import com.daltaria.kpoprocks.adapter.HomeListAdapter;
import com.daltaria.kpoprocks.entities.DrawerMenuItem;
import com.daltaria.kpoprocks.entities.Song;
import com.daltaria.kpoprocks.services.KpopRocks;

import ext.superrecyclerview.OnMoreListener;
import ext.superrecyclerview.SuperRecyclerView;
import ext.superrecyclerview.swipe.SparseItemRemoveAnimator;
import ext.superrecyclerview.swipe.SwipeDismissRecyclerViewTouchListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, SwipeDismissRecyclerViewTouchListener.DismissCallbacks, SearchView.OnQueryTextListener {

    public static final int ITEMS_PER_AD = 15;
    private static final int NATIVE_EXPRESS_AD_HEIGHT = 320;
    /**
     * Id of the last song in the most recent non-empty response, assigned just before setdata
     * runs.
     */
    int latestAdded;
    /**
     * Items that populate the RecyclerView.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();
    private SuperRecyclerView mRecycler;
    private HomeListAdapter mAdapter;
    private SparseItemRemoveAnimator mSparseAnimator;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private ListView mDrawerList;
    private RelativeLayout mRelativeLayout;
    /**
     * The full, unfiltered list from the server; filter always starts from it rather than from the
     * rows on screen, so deleting search characters widens the result again.
     */
    List<Song> mSongs;
    /**
     * Made visible for an empty result, an HTTP error or a failed connection; only the error and
     * failure paths replace its text.
     */
    private TextView messageTextView;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_artist);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        progressBar = findViewById(R.id.progressBar1);
        mRecycler = findViewById(R.id.list);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        messageTextView = findViewById(R.id.textView3);
        // The launching Intent must carry extras, or getString throws a NullPointerException here;
        // a missing "id" key makes getInt below return 0, which is then requested as the artist
        // id.
        getSupportActionBar().setTitle(extras.getString("name"));

        // Runs asynchronously, and Retrofit delivers the callback on the main thread, so views are
        // touched directly. mAdapter and mSongs are still null when onCreate returns.
        KpopRocks.invoke().getArtistSongs(extras.getInt("id")).enqueue(new Callback<List<Song>>() {
            @Override
            public void onResponse(Call<List<Song>> call, Response<List<Song>> response) {
                // isSuccessful holds only for HTTP 2xx codes; any other code fills the load_failed
                // format string, so a 404 reply shows a message carrying 404.
                if(response.isSuccessful()){
                    List<Song> songs = response.body();
                    // An empty list counts as success without data: the message is shown and
                    // setdata is skipped, so mSongs stays null and typing in the search field does
                    // nothing.
                    if (songs.size() > 0){
                        // Takes the Id of the final element; with three songs, that is the one at
                        // index 2.
                        latestAdded = songs.get(songs.size() - 1).Id();
                        setdata(songs);
                    }else{
                        messageTextView.setVisibility(View.VISIBLE);
                        mRecycler.hideProgress();
                    }
                }else{
                    messageTextView.setText(getString(R.string.load_failed, response.code()));
                    messageTextView.setVisibility(View.VISIBLE);
                    mRecycler.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<List<Song>> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for failures while building the
                // request or reading the response; every failure path ends with hideProgress so
                // the list stops showing its spinner.
                messageTextView.setText(R.string.no_connection);
                messageTextView.setVisibility(View.VISIBLE);
                mRecycler.hideProgress();
            }
        });


        mRecycler.setRefreshListener(this);
        mRecycler.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        mRecycler.setupMoreListener(this, 1);
        mSparseAnimator = new SparseItemRemoveAnimator();
        // This must be the same mSparseAnimator instance that onDismiss flags before each removal.
        mRecycler.getRecyclerView().setItemAnimator(mSparseAnimator);
        // Swipe handling calls back into this activity's canDismiss and onDismiss.
        mRecycler.setupSwipeToDismiss(this);





        ///////////////////////////////////////////////////////////////////////////////////////
        //Navigation Drawer
        ////////////////////////////////////////////////////////////////////////////////////
        mDrawerLayout = findViewById(R.id.drawer_layout);
        // As in AboutActivity, app_name serves as both accessibility descriptions, and the two
        // overrides only call super.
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

        mRelativeLayout = findViewById(R.id.relative_layout);

        // Position-coded like AboutActivity's list: the headings sit at 0, 5 and 9, and the click
        // switch below relies on this exact order.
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

        // Together with the home-button flags below, this lets taps on the toolbar's home icon
        // reach the toggle through onOptionsItemSelected.
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Wrapping the base context with ViewPump routes view inflation through its interceptors; it
     * must happen before onCreate calls setContentView.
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
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch(item.getItemId())
        {

        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // R.menu.menu must contain an action_search item whose action view is an appcompat
        // SearchView; otherwise the cast or the listener call below fails.
        getMenuInflater().inflate(R.menu.menu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Filter");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Nothing to filter until songs have been loaded
        if (mSongs == null) {
            return true;
        }
        // Runs on every keystroke against the complete mSongs list, not against the rows already
        // filtered.
        final List<Song> filteredModelList = filter(mSongs, newText);
        // mAdapter is never null here, because setdata assigns it together with mSongs.
        mAdapter.animateTo(filteredModelList);
        // Jumps back to the top so the first match is in view after the rows change.
        mRecycler.getRecyclerView().scrollToPosition(0);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling; the filtering
        // has already been applied as the text changed.
        return false;
    }

    private List<Song> filter(List<Song> models, String query) {
        // Lowercasing both sides with the default locale makes the match case-insensitive: the
        // query "Love" becomes "love" and matches the title "Lovesick".
        query = query.toLowerCase();

        final List<Song> filteredModelList = new ArrayList<>();
        // Keeps the server's order, and an empty query keeps every song, since String.contains is
        // true for a zero-length argument.
        for (Song model : models) {
            final String text = model.Title().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        // Returns a new list, so filtering never modifies mSongs itself.
        return filteredModelList;
    }


    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

    }

    /* The click listner for ListView in the navigation drawer */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // For example, "Artists" is the seventh entry, arrives as position 6 and starts
            // ArtistsActivity; the heading positions 0, 5 and 9 fall to the default case.
            switch (position){
                case 1:
                    Intent recent = new Intent(ArtistActivity.this, RecentActivity.class);
                    ArtistActivity.this.startActivity(recent);
                    break;
                case 2:
                    Intent popular = new Intent(ArtistActivity.this, PopularActivity.class);
                    ArtistActivity.this.startActivity(popular);
                    break;
                case 3:
                    Intent search = new Intent(ArtistActivity.this, SearchActivity.class);
                    ArtistActivity.this.startActivity(search);
                    break;
                case 4:
                    Intent req = new Intent(ArtistActivity.this, RequestsActivity.class);
                    ArtistActivity.this.startActivity(req);
                    break;
                case 6:
                    Intent artist = new Intent(ArtistActivity.this, ArtistsActivity.class);
                    ArtistActivity.this.startActivity(artist);
                    break;
                case 7:
                    Intent group = new Intent(ArtistActivity.this, GroupsActivity.class);
                    ArtistActivity.this.startActivity(group);
                    break;
                case 8:
                    Intent dramas = new Intent(ArtistActivity.this, DramasActivity.class);
                    ArtistActivity.this.startActivity(dramas);
                    break;
                case 10:
                    Intent recommend = new Intent(ArtistActivity.this, RecommendActivity.class);
                    ArtistActivity.this.startActivity(recommend);
                    break;
                case 11:
                    Intent about = new Intent(ArtistActivity.this, AboutActivity.class);
                    ArtistActivity.this.startActivity(about);
                    break;
                case 12:
                    Intent privacy = new Intent(ArtistActivity.this, PrivacyPolicyActivity.class);
                    ArtistActivity.this.startActivity(privacy);
                    break;
                case 13:
                    Intent contact = new Intent(ArtistActivity.this, ContactsActivity.class);
                    ArtistActivity.this.startActivity(contact);
                    break;
                default:
                    break;
            }
            // Closes the drawer for every position, including the headings that start nothing.
            mDrawerLayout.closeDrawer(mRelativeLayout);

        }
    }

    /**
     * Called once for each successful non-empty response. The songs are appended to
     * recyclerViewItems instead of replacing it, a new HomeListAdapter is built over that shared
     * list, and mSongs keeps the response list itself as the source for filtering.
     */
    private void setdata(List<Song> songs) {
        this.mSongs = songs;
        recyclerViewItems.addAll(songs);
        mAdapter = new HomeListAdapter(recyclerViewItems);
        mRecycler.setAdapter(mAdapter);
    }
    @Override
    public void onDismiss(RecyclerView listView, int[] reverseSortedPositions) {
        // The positions arrive in descending order, so each removal leaves the lower ones valid:
        // for [5, 2], removing 5 first does not shift the row at 2.
        for (int position : reverseSortedPositions) {
            // Set once before each removal, so every removed row gets its own flag.
            mSparseAnimator.setSkipNext(true);
            mAdapter.remove(position);
        }

    }

    @Override
    public boolean canDismiss(int position) {
        // Any row may be swiped away.
        return true;
    }
}
