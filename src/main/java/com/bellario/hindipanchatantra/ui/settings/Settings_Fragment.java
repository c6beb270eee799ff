/*
 * Builds a preference screen from the settings_pref XML and reacts to stored changes only between
 * onResume and onPause. When the dark-mode switch changes, the app-wide night mode is set. When
 * the font size changes, the summary of that preference is updated and the activity is recreated.
 * On creation, the font size summary shows the stored value, or "Medium" when that value is "-1".
 */
package com.bellario.hindipanchatantra.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.PreferenceFragmentCompat;

import com.bellario.hindipanchatantra.R;

public class Settings_Fragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Kept from onCreatePreferences; the change handler updates the same preference again through
     * findPreference.
     */
    public ListPreference fontSizePreference;

    @Override
    public final void onPause() {
        // The listener is removed here and added again in onResume(), so each onResume() adds one
        // registration and the next onPause() removes it. Keep the two calls paired.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.settings_pref, rootKey);

        SwitchPreferenceCompat last_pos_pref = (SwitchPreferenceCompat)findPreference("last_story_pos_pref");
        SwitchPreferenceCompat notification_pref = (SwitchPreferenceCompat)findPreference("daily_notification_hin_pref");
        SwitchPreferenceCompat dark_mode_pref = (SwitchPreferenceCompat)findPreference("dark_mode_pref");
        this.fontSizePreference = (ListPreference)findPreference("setting_title_font_size");
        // getValue() must not be null here; "-1" is shown as "Medium", and any other stored value,
        // such as "Large", is shown as it is.
        if (this.fontSizePreference.getValue().equals("-1")) {
            this.fontSizePreference.setSummary("Medium");
        } else {
            this.fontSizePreference.setSummary(this.fontSizePreference.getValue());
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The background is taken from the white colour resource.
        view.setBackgroundColor(getResources().getColor(R.color.white));
        return view;
    }


    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if (key.equals("dark_mode_pref")) {
            boolean darkMode = sharedPreferences.getBoolean(key, false);

            // In AppCompatDelegate, 2 and 1 are MODE_NIGHT_YES and MODE_NIGHT_NO, and the chosen
            // mode applies to the whole app.
            if (darkMode) {
                // night mode on
                AppCompatDelegate.setDefaultNightMode(2);

            } else {
                // night mode off
                AppCompatDelegate.setDefaultNightMode(1);

            }
        } else if (key.equals("setting_title_font_size")) {

            // "Medium" is returned only when no string is stored under this key.
            String newValue = sharedPreferences.getString("setting_title_font_size", "Medium");
            Preference changedPreference = findPreference(key);
            // The summary shows the new stored value, so the list always displays the current
            // choice.
            changedPreference.setSummary(sharedPreferences.getString(key, "Medium"));
            if (newValue == "Small" || newValue == "Large") {
                changedPreference.setSummary(sharedPreferences.getString(key, ""));
           }
            // Recreating the activity rebuilds its screens, so anything that reads the font size
            // takes the new value.
            requireActivity().recreate();

        }


    }


}
