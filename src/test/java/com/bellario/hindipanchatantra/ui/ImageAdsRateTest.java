/*
 * Tests the story image, interstitial ads and the rating prompt. Tapping the story image opens it
 * full screen and back returns to the same page object. The rating dialog depends on the
 * launch_count and dontshowagain values in the "apprater" preferences, which the test sets before
 * each launch.
 */
package com.bellario.hindipanchatantra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;
import com.jsibbold.zoomage.ZoomageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fullscreen.FullScreenImageFragment;

@RunWith(RobolectricTestRunner.class)
public class ImageAdsRateTest extends AppTest {

    @Test
    public void theStoryImageOpensFullScreenAfterTheLoadedAdAndBackReturns() {
        MainActivity activity = launch();
        // The interstitial must have loaded by the time launch returns, and the story page must
        // receive it.
        assertNotNull(activity.mInterstitialAd);
        Story_Detail_Fragment page = openRow(activity, 0);
        assertNotNull(page.interstitialAd);

        page.binding.storyImageIv.performClick();
        idle();
        FullScreenImageFragment full = (FullScreenImageFragment) shown(activity);
        ZoomageView image = full.requireView().findViewById(R.id.full_screen_image);
        // The image shown is the drawable named for row 0's story.
        assertEquals(R.drawable.a1, shadowOf(image.getDrawable()).getCreatedFromResId());
        back(activity);
        assertSame(page, shown(activity));
    }

    /**
     * Writes the stored launch count with commit, so it is saved before the launch reads it, and
     * returns the newest dialog, which may be one from an earlier launch.
     */
    static Dialog launchAgain(SharedPreferences rater, long launches) {
        rater.edit().putLong("launch_count", launches).commit();
        launch();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theFourthLaunchAsksForARating() {
        SharedPreferences rater = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
        // A stored count of 2 shows no dialog, while a stored count of 3 shows one on that launch.
        assertNull(launchAgain(rater, 2));
        Dialog dialog = launchAgain(rater, 3);
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.text)).getText().toString().contains("पंचतंत्र की कहानियाँ"));

        dialog.findViewById(R.id.rateus).performClick();
        assertEquals("market://details?id=com.bellario.hindipanchatantra",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.remindlater).performClick();
        assertFalse(dialog.isShowing());
        // "Remind later" closes the dialog and resets the count to 0.
        assertEquals(0, rater.getLong("launch_count", -1));

        dialog = launchAgain(rater, 3);
        dialog.findViewById(R.id.never).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(rater.getBoolean("dontshowagain", false));
        // After "never", a further launch creates no dialog, so the newest dialog is still the one
        // just closed.
        assertSame(dialog, launchAgain(rater, 3));
    }
}
