/*
 * Robolectric tests of the launcher's About screen and the navigation drawer. settle stands in for
 * a display's frame loop, so the drawer's open or closed state can be read after a tap.
 * assertDrawer walks every drawer row against DESTINATIONS and is also called from
 * ArtistActivityTest.
 */
package com.daltaria.kpoprocks.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.daltaria.kpoprocks.R;
import com.daltaria.kpoprocks.entities.DrawerMenuItem;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /** The screen each drawer row starts; null for the section headers. */
    private static final Class<?>[] DESTINATIONS = {
            null, RecentActivity.class, PopularActivity.class, SearchActivity.class, RequestsActivity.class,
            null, ArtistsActivity.class, GroupsActivity.class, DramasActivity.class,
            null, RecommendActivity.class, AboutActivity.class, PrivacyPolicyActivity.class, ContactsActivity.class};

    /** Lets a second go by, drawing frames as a display would (Robolectric draws none, and the drawer slides only as it is drawn). */
    static void settle(Activity screen) {
        // A 1x1 bitmap is enough, since only the draw pass matters and its pixels are never read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 60 frames of 17 ms come to 1020 ms, just over the second settle promises.
        for (int frame = 0; frame < 60; frame++) {
            // The looper is idled before each draw, so callbacks due in that 17 ms step run before
            // the frame is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Taps each row of screen's open drawer: an entry starts its screen, which opens with its entry's
     * name as title, a header starts none, and the drawer closes every time.
     */
    static void assertDrawer(AppCompatActivity screen) {
        ListView rows = screen.findViewById(R.id.left_drawer1);
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // The drawer must hold exactly one row per DESTINATIONS entry (14), or the index-by-index
        // comparison below would pair rows with the wrong screens.
        assertEquals(DESTINATIONS.length, rows.getCount());
        for (int position = 0; position < DESTINATIONS.length; position++) {
            // Opening without animation (false) puts every tap on an open drawer, even though the
            // previous tap closed it.
            drawer.openDrawer(GravityCompat.START, false);
            // A null view and an id equal to the position reach the list's click listener as a
            // user's tap would.
            rows.performItemClick(null, position, position);
            settle(screen);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            // getNextStartedActivity consumes the recorded intent, so each pass sees only what
            // this tap started; after a header it must be null.
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (DESTINATIONS[position] == null) {
                assertNull(started);
                continue;
            }
            assertEquals(DESTINATIONS[position].getName(), started.getComponent().getClassName());
            // For the About row only the started intent is checked; no second About screen is
            // built.
            if (DESTINATIONS[position] != AboutActivity.class) {
                // The destination is built from the captured intent itself, so any extras the
                // drawer put in reach it.
                Activity opened = Robolectric.buildActivity(DESTINATIONS[position].asSubclass(Activity.class), started).setup().get();
                // The opened screen's action-bar title must equal the text of the row that was
                // tapped.
                assertEquals(((DrawerMenuItem) rows.getItemAtPosition(position)).title,
                        ((AppCompatActivity) opened).getSupportActionBar().getTitle());
            }
        }
    }

    @Test
    public void launcherOpensAboutScreenWhoseToggleIconOpensAndClosesTheDrawer() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The app's launcher entry must resolve to AboutActivity.
        assertEquals(AboutActivity.class.getName(), launch.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, launch).setup().get();
        DrawerLayout drawer = about.findViewById(R.id.drawer_layout);

        // android.R.id.home is the toolbar's toggle icon: the first click must leave the drawer
        // open and the second closed, each checked only after settle has let the slide finish.
        shadowOf(about).clickMenuItem(android.R.id.home);
        settle(about);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        shadowOf(about).clickMenuItem(android.R.id.home);
        settle(about);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void drawerRowsStartTheirScreens() {
        // Built with no intent, as a default start.
        assertDrawer(Robolectric.buildActivity(AboutActivity.class).setup().get());
    }
}
