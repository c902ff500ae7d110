package com.daltaria.kpoprocks;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, with Robolectric as the device: starts the app as a phone's launcher does, or,
 * given -Dactivity=ui.activities.ArtistActivity -Dname=.. -Did=.., that activity with those extras
 * as `am start` does, and prints the text the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Retrofit delivers its callbacks on the main thread only when it believes it runs on Android. */
    public static void onAndroid() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Runs the main thread, for five seconds at most, until screen shows no progress indicator: its data is in. */
    public static void awaitLoaded(Activity screen) throws InterruptedException {
        for (int i = 0; i < 100 && loading(screen.getWindow().getDecorView()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static boolean loading(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof ProgressBar) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loading(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void start() throws Exception {
        onAndroid();
        Context context = RuntimeEnvironment.getApplication();
        String activity = System.getProperty("activity");
        Intent intent = activity == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, context.getPackageName() + "." + activity)
                        .putExtra("name", System.getProperty("name"))
                        .putExtra("id", Integer.getInteger("id", 0));
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        awaitLoaded(screen);
        System.out.println("== " + type.getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** Prints each TextView's text; a closed drawer counts, a gone view doesn't, a ListView prints all its rows. */
    private static void print(View view) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getCount(); i++) {
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
