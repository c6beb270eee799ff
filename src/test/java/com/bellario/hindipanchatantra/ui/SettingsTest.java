/*
 * Checks that settings take effect both at once and at the next start: dark mode through
 * AppCompatDelegate and a rerun of the application's onCreate, font size through the preference
 * summary and the next activity's configuration, and the last-story setting through a second
 * launch. openSettings reaches the screen through the drawer, as a user would.
 */
package com.bellario.hindipanchatantra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.settings.Settings_Fragment;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;
import com.bellario.hindipanchatantra.utils.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    /**
     * Opens settings from the drawer and returns the visible fragment; the cast throws if any
     * other screen is shown.
     */
    static Settings_Fragment openSettings(MainActivity activity) {
        chooseInDrawer(activity, R.id.nav_settings);
        return (Settings_Fragment) shown(activity);
    }

    @Test
    public void darkModeAppliesAtOnceAndAgainAtTheNextStart() {
        MainActivity activity = launch();
        SwitchPreferenceCompat darkMode = openSettings(activity).findPreference("dark_mode_pref");
        // A click flips the switch and must change the night mode at once, without restarting
        // anything.
        darkMode.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Resetting to MODE_NIGHT_NO and rerunning onCreate proves that start-up reads the stored
        // setting and does not just keep the last mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ((MainApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void fontSizeSetsTheSummaryAndScalesText() {
        MainActivity activity = launch();
        // fontSizePreference is read straight from the fragment's field; with no stored value its
        // summary reads Medium.
        ListPreference fontSize = openSettings(activity).fontSizePreference;
        assertEquals("Medium", fontSize.getSummary());
        // setValue stores the choice, and the summary must follow it.
        fontSize.setValue("Large");
        assertEquals("Large", fontSize.getSummary());

        // The new activity must apply the stored choice: Large gives a font scale of exactly 1.5.
        MainActivity next = launch();
        assertEquals(1.5f, next.getResources().getConfiguration().fontScale, 0f);
        // 20sp at mdpi; Android 14 and later scale large text a little less than linearly
        assertTrue(((TextView) next.findViewById(R.id.toolbar_title)).getTextSize() > 20f * 1.25f);
    }

    @Test
    public void theLastStoryOpensAgainAtTheNextLaunch() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("last_story_pos_pref", true).commit();
        openRow(launch(), 1);

        // With the setting on, leaving the app on row 1, story 2, must bring that story back at
        // the next launch, with home below it as the only back stack entry.
        MainActivity next = launch();
        assertEquals(2, ((Story_Detail_Fragment) shown(next)).story.id);
        assertEquals(1, next.getSupportFragmentManager().getBackStackEntryCount());
    }
}
