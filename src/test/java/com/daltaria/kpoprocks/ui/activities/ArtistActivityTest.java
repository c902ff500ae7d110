/*
 * Robolectric tests of the artist screen against a MockWebServer. Before each test, serve points
 * KpopRocks at the mock through the "kpoprocks.url" property. Each test queues a reply and starts
 * the screen for artist 7, "Blue Band". It then waits through Launch.awaitLoaded until no
 * ProgressBar is visible. Finally it reads either the RecyclerView's rows or the message view
 * textView3. The cases cover the title, empty and failed loads, search filtering, swipe removal
 * and the drawer.
 */
package com.daltaria.kpoprocks.ui.activities;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaria.kpoprocks.Launch;
import com.daltaria.kpoprocks.R;

import ext.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArtistActivityTest {

    /**
     * Three songs: two titles start with "Bl" and only one with "Blac", which the search test
     * depends on.
     */
    private static final String SONGS =
            "[{\"id\":1,\"title\":\"Blue Night\"},{\"id\":2,\"title\":\"Fire Road\"},{\"id\":3,\"title\":\"Black Summer\"}]";

    /**
     * JUnit builds a new test instance per test, so each test gets its own server and reply queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        // This is set before any activity is built, so Retrofit already sees Dalvik when the
        // screen makes its first call.
        Launch.onAndroid();
        server.start();
        // server.url("/") ends in a slash, as Retrofit's baseUrl requires; "artists/7/songs" then
        // resolves under it to the path checked in start(json).
        System.setProperty("kpoprocks.url", server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        // Shutting down frees the port; the failure test also shuts the server down early to cut
        // the connection.
        server.shutdown();
    }

    /** Starts the screen for artist 7 with the server answering json, and waits for the answer. */
    private ArtistActivity start(String json) throws Exception {
        server.enqueue(new MockResponse().setBody(json));
        ArtistActivity artist = start();
        // takeRequest waits at most 5 s and gives null if no call came, so the test fails here
        // when the screen never asked. It also checks that id extra 7 reached the URL.
        assertEquals("/artists/7/songs", server.takeRequest(5, SECONDS).getPath());
        return artist;
    }

    /**
     * This form queues no reply, so the caller queues its own, or none at all when the server is
     * meant to fail.
     */
    private static ArtistActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistActivity.class)
                .putExtra("name", "Blue Band").putExtra("id", 7);
        ArtistActivity artist = Robolectric.buildActivity(ArtistActivity.class, intent).setup().get();
        // awaitLoaded gives up after about 5 s even if loading has not stopped; callers assert the
        // outcome themselves.
        Launch.awaitLoaded(artist);
        return artist;
    }

    /** The message shown in place of the list, once loading has stopped. */
    private static String message(ArtistActivity artist) {
        // This rules out awaitLoaded having merely timed out with the progress indicator still
        // showing.
        assertFalse(Launch.loading(artist.getWindow().getDecorView()));
        TextView message = artist.findViewById(R.id.textView3);
        assertEquals(View.VISIBLE, message.getVisibility());
        return message.getText().toString();
    }

    private static RecyclerView list(ArtistActivity artist) {
        // The rows live in the RecyclerView inside SuperRecyclerView, not in the wrapper found by
        // id.
        return ((SuperRecyclerView) artist.findViewById(R.id.list)).getRecyclerView();
    }

    /** The titles of the shown rows, in order, once animations have ended. */
    private static List<String> rows(ArtistActivity artist) {
        // Frames are drawn first so item animations from filtering or removal finish and rows are
        // laid out; findViewHolderForAdapterPosition only returns holders that are laid out.
        AboutActivityTest.settle(artist);
        RecyclerView list = list(artist);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // This assumes every row fits on screen; a row never laid out would give a null
            // holder.
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }
        return titles;
    }

    @Test
    public void showsTheArtistsNameAndSongs() throws Exception {
        ArtistActivity artist = start(SONGS);
        assertEquals("Blue Band", artist.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Blue Night", "Fire Road", "Black Summer"), rows(artist));
        // The message view must be gone once songs are shown.
        assertEquals(View.GONE, artist.findViewById(R.id.textView3).getVisibility());
    }

    @Test
    public void emptyListShowsTheMessage() throws Exception {
        assertEquals("No songs for this artist yet.", message(start("[]")));
    }

    @Test
    public void failedRequestStopsLoadingAndSaysWhy() throws Exception {
        // A 500 reply must give a message that carries the HTTP code.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertEquals("Songs could not be loaded (error 500).", message(start()));
        // With the server down and nothing queued, the second start gets no connection at all, so
        // the connection message appears instead.
        server.shutdown();
        assertEquals("Songs could not be loaded. Check the connection.", message(start()));
    }

    @Test
    public void searchBoxFiltersByTitleIgnoringCase() throws Exception {
        ArtistActivity artist = start(SONGS);
        Toolbar toolbar = artist.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // Submit is false, so filtering follows the typed text alone. "BLAC" matches only "Black
        // Summer" once case is ignored.
        search.setQuery("BLAC", false);
        assertEquals(Arrays.asList("Black Summer"), rows(artist));
        search.setQuery("bl", false);
        // "bl" matches two titles, which keep their original order; clearing the query then
        // restores all three.
        assertEquals(Arrays.asList("Blue Night", "Black Summer"), rows(artist));
        search.setQuery("", false);
        assertEquals(Arrays.asList("Blue Night", "Fire Road", "Black Summer"), rows(artist));
    }

    @Test
    public void swipingARowSidewaysRemovesIt() throws Exception {
        ArtistActivity artist = start(SONGS);
        RecyclerView list = list(artist);
        // Row 1 is "Fire Road".
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // The finger goes down at x 10 on the row's vertical middle. It then moves right in 30 px
        // steps to x 300 over 300 ms and lifts there, a drag far and fast enough for
        // ItemTouchHelper to take as a swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 30; x <= 300; x += 30) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, 300, y, 0));

        // Only "Fire Road" goes; the other two rows keep their order.
        assertEquals(Arrays.asList("Blue Night", "Black Summer"), rows(artist));
    }

    @Test
    public void drawerRowsStartTheirScreens() throws Exception {
        // An empty song list is enough here, since only the drawer is checked, with the same rules
        // as on the About screen.
        AboutActivityTest.assertDrawer(start("[]"));
    }
}
