/*
 * Base for app tests that start MainActivity through Robolectric and drive it as a user would. The
 * helpers launch the app, run the main looper, find the fragment in the nav host and its story
 * list, tap rows and drawer entries, and press back. After each test it clears the library
 * instances that would otherwise outlive the test.
 */
package com.bellario.hindipanchatantra.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;

import java.time.Duration;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as its host does and reads what it shows. */
public abstract class AppTest {

    /** The libraries keep their instances in statics, bound to the last test's Application. */
    @After
    public void clearInstances() {
        FirebaseApp.clearInstancesForTest();
        WorkManagerImpl.setDelegate(null);
        // Set through reflection because the default instance is a private static field.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
    }

    public static MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    public static MainActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume, so its first fragment is in
        // place before idle runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is posted, frames included. */
    static void idle() {
        // Advances the looper clock 100 ms, which runs delayed posts that are due by then as well
        // as immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static RecyclerView list(MainActivity activity) {
        // Looks for story_Rv in whichever fragment the nav host shows, so it works on both the
        // home list and the favourites list.
        return shown(activity).requireView().findViewById(R.id.story_Rv);
    }

    static String rowTitle(MainActivity activity, int position) {
        // The row must already be laid out; otherwise no view holder is found and this line throws
        // NullPointerException.
        View row = list(activity).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.story_title)).getText().toString();
    }

    /** Taps a row of the list on screen and returns the story page it opens. */
    static Story_Detail_Fragment openRow(MainActivity activity, int position) {
        list(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return (Story_Detail_Fragment) shown(activity);
    }

    /** Picks an entry of the drawer's menu, as a tap on it does. */
    static void chooseInDrawer(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    static void back(MainActivity activity) {
        // Each step is followed by idle so that fragment transactions finish before the test
        // checks the screen.
        activity.onBackPressed();
        idle();
    }
}
