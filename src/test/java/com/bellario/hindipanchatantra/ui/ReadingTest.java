/*
 * Drives the main screen as a reader would, through the helpers inherited from AppTest: switching
 * books with the chips, opening a story row and leaving it two ways, saving and restoring the
 * scroll offset, surviving recreation, and moving between drawer screens. idle is called after
 * clicks and launches so that the assertions read the screen after the change. The checks rest on
 * which fragment is visible and on the back stack count, so a change to how screens are added or
 * replaced shows up here first.
 */
package com.bellario.hindipanchatantra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ScrollView;

import androidx.preference.PreferenceManager;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.fav.Fav_Fragment;
import com.bellario.hindipanchatantra.ui.home.HomeFragment;
import com.bellario.hindipanchatantra.ui.settings.Settings_Fragment;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends AppTest {

    @Test
    public void eachChipShowsItsOwnBook() {
        MainActivity activity = launch();
        // Chips and expected first-row titles are paired by index; the last chip leads back to the
        // book the home list opens with, so the loop also checks that switching returns to it.
        int[] chips = {R.id.samapti_chip, R.id.kako_chip, R.id.labadh_chip, R.id.kaarak_chip, R.id.mitra_chip};
        String[] firstTitles = {"चार सच्चे मित्र (भाग 1)", "कौवे और उल्लू (भाग 1)", "बंदर और मगरमच्छ (भाग 1)",
                "ब्राह्मणी और नेवला (भाग 1)", "शेर और बैल (भाग 1)"};
        for (int i = 0; i < chips.length; i++) {
            activity.findViewById(chips[i]).performClick();
            // idle runs between the click and the read, so the first row is taken from the list
            // after the chip's change has been applied.
            idle();
            assertEquals(firstTitles[i], rowTitle(activity, 0));
        }
    }

    @Test
    public void aRowOpensItsStoryPageAndBothBacksReturnToTheList() {
        MainActivity activity = launch();
        Story_Detail_Fragment page = openRow(activity, 1);
        // Row 1 must give story 2 with the part-2 title, so the page loaded the row that was
        // tapped and not a fixed story.
        assertEquals(2, page.story.id);
        assertEquals("शेर और बैल (भाग 2)", page.binding.title.getText().toString());
        String text = page.binding.txtRead.getText().toString();
        // The body must be real text longer than 50 characters with no literal paragraph tags left
        // in it.
        assertTrue(text.length() > 50);
        assertFalse(text.contains("<p>"));
        // With fresh preferences the favourite toggle starts unchecked, and the action bar is
        // hidden while a story page is shown.
        assertFalse(page.binding.favoritebtn.isChecked());
        assertFalse(activity.getSupportActionBar().isShowing());

        // The page's own back button must pop to home and bring the action bar back; the second
        // round uses system back instead.
        page.requireView().findViewById(R.id.backBtn).performClick();
        idle();
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(activity.getSupportActionBar().isShowing());

        openRow(activity, 0);
        back(activity);
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void theReadingPositionIsSavedAndRestored() {
        MainActivity activity = launch();
        Story_Detail_Fragment page = openRow(activity, 0);
        ScrollView scroll = page.requireView().findViewById(R.id.nestedScrollView);
        // scrollTo alone only moves the view; the page's listener sees the change after the
        // dispatch below and must store the 120 pixel offset.
        scroll.scrollTo(0, 120);
        // Robolectric draws no frames: dispatch the scroll and run the smooth scroll as one would
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(120, PreferenceManager.getDefaultSharedPreferences(activity).getInt("scroll_teachings1", 0));

        back(activity);
        // Leaving the page takes its scroll listener off the window
        Object listeners = ReflectionHelpers.getField(activity.getWindow().getDecorView().getViewTreeObserver(), "mOnScrollChangedListeners");
        // mOnScrollChangedListeners is ViewTreeObserver's private list, read by reflection; while
        // attached, the scroll view shares this window observer, so an empty list means the page
        // removed what it added.
        assertEquals(0, (int) ReflectionHelpers.callInstanceMethod(listeners, "size"));
        page = openRow(activity, 0);
        scroll = page.requireView().findViewById(R.id.nestedScrollView);
        scroll.computeScroll();
        // Reopening the same row must bring the view back to the offset of 120 stored before
        // leaving.
        assertEquals(120, scroll.getScrollY());
    }

    @Test
    public void turningTheDeviceKeepsTheShownStoryOnceAboveHome() {
        // With the last-story setting on, a start also reopens the stored story, so recreation is
        // checked with that path in play as well.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("last_story_pos_pref", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        openRow(controller.get(), 0);
        // The second activity is started as the notification starts it, with the story id as a
        // string extra; both activities then go through the same recreation checks.
        Intent fromNotification = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("randomStoryID", "7");
        for (ActivityController<MainActivity> started : Arrays.asList(controller, Robolectric.buildActivity(MainActivity.class, fromNotification).setup())) {
            idle();
            // recreate rebuilds the activity from its saved state, as a rotation does.
            MainActivity activity = started.recreate().get();
            idle();
            // Exactly one entry: a story pushed again on recreation, from the setting or from the
            // intent extra, would make this 2.
            assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
            assertTrue(shown(activity) instanceof Story_Detail_Fragment);
            // Back from the story must land on home, not on another story page.
            back(activity);
            assertTrue(shown(activity) instanceof HomeFragment);
        }
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndBackPopsOne() {
        MainActivity activity = launch();
        // Settings opened from Fav is stacked above it, so one back returns to Fav; choosing Home
        // afterwards must then show home.
        chooseInDrawer(activity, R.id.nav_fav);
        assertTrue(shown(activity) instanceof Fav_Fragment);
        chooseInDrawer(activity, R.id.nav_settings);
        assertTrue(shown(activity) instanceof Settings_Fragment);
        back(activity);
        assertTrue(shown(activity) instanceof Fav_Fragment);
        chooseInDrawer(activity, R.id.nav_home);
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
