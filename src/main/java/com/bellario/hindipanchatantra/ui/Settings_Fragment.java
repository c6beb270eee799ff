package com.bellario.hindipanchatantra.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.h_2;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.b_2;
import androidx.preference.e_2;

import com.bellario.hindipanchatantra.R;

import prefs.PreferenceXmlInflater;

/**
 * Settings screen that listens to its own shared preferences so dark mode and title font size take
 * effect as soon as they change.
 */
public class Settings_Fragment extends b_2 implements SharedPreferences.OnSharedPreferenceChangeListener {

    public ListPreference fontSizePreference;

    @Override
    public final void I() {
        // The listener is removed here and added again in K(), so each K() adds one registration
        // and the next I() removes it. Keep the two calls paired.
        m0.e().unregisterOnSharedPreferenceChangeListener(this);
        super.I();
    }

    @Override
    public final void K() {
        super.K();
        m0.e().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void a0(String rootKey) {
        // The preference manager must already exist when this runs, otherwise it throws before any
        // XML is read.
        e_2 preferenceManager = this.m0;
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            Context context = this.U();
            // The e flag is set only while the XML is inflated and the pending editor is applied,
            // and is cleared again below.
            preferenceManager.e = true;
            PreferenceXmlInflater xmlPreferenceInflater = new PreferenceXmlInflater(context, preferenceManager);
            int res = R.xml.settings_pref;
            XmlResourceParser parser = context.getResources().getXml(res);

            Preference preference;
            try {
                Preference rootPrefs = xmlPreferenceInflater.inflate(parser);
                preference = rootPrefs;
            } finally {
                // The parser is closed even when inflation throws.
                parser.close();
            }

            PreferenceScreen preferenceScreen = (PreferenceScreen)preference;
            preference = preferenceScreen;
            preference.l(preferenceManager);
            // Any edits collected during inflation are applied once, after the tree is bound to
            // the manager.
            SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }

            preferenceManager.e = false;
            // A non-null rootKey must name a nested PreferenceScreen; a key for any other
            // preference type throws IllegalArgumentException.
            if (rootKey != null) {
                Preference screen = preferenceScreen.z(rootKey);
                if (!(screen instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey + " is not a PreferenceScreen");
                }

                preference = screen;
            } else {
                preference = preferenceScreen;
            }

            PreferenceScreen result = (PreferenceScreen) preference;
            PreferenceGroup oldScreen = this.m0.g;
            boolean result1 = true;
            // The old screen is torn down and replaced only when a different screen is set.
            // Passing the same screen leaves result1 false, so no message is posted.
            if (result != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.o();
                }

                this.m0.g = result;
                result1 = true;
            } else {
                result1 = false;
            }

            if (result1 && result != null) {
                o0 = true;
                // Message 1 is queued at most once: it is skipped while one is already pending.
                if (p0 && !r0.hasMessages(1)) {
                    r0.obtainMessage(1).sendToTarget();
                }
            }

            SwitchPreferenceCompat last_pos_pref = (SwitchPreferenceCompat)b("last_shloka_pos_pref");
            SwitchPreferenceCompat notification_pref = (SwitchPreferenceCompat)b("daily_notification_hin_pref");
            SwitchPreferenceCompat dark_mode_pref = (SwitchPreferenceCompat)b("dark_mode_pref");
            this.fontSizePreference = (ListPreference)b("setting_title_font_size");
            // "-1" is treated as no choice yet: the summary shows "Medium" instead of the raw
            // value.
            if (this.fontSizePreference.j0.equals("-1")) {
                this.fontSizePreference.w("Medium");
                this.fontSizePreference.C();
            } else {
                this.fontSizePreference.w(this.fontSizePreference.j0);
            }

        }
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.C(inflater, container, savedInstanceState);
        view.setBackgroundColor(p().getColor(R.color.white));
        return view;
    }


    @Override
    public final void M() {
        super.M();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if (key.equals("dark_mode_pref")) {
            boolean darkMode = sharedPreferences.getBoolean(key, false);

            if (darkMode) {
                // night mode on
                h_2.y(2);

            } else {
                // night mode off
                h_2.y(1);

            }
        } else if (key.equals("setting_title_font_size")) {

            String oldVal = sharedPreferences.getString("setting_title_font_size", "Medium");
            Preference connectionPref = b(key);
            connectionPref.w(sharedPreferences.getString(key, "Medium"));
            if (oldVal == "Small" || oldVal == "Large") {
                connectionPref.w(sharedPreferences.getString(key, ""));
           }
            // The host is recreated so views that are already built pick up the new title font
            // size.
            i().recreate();

        }


    }


}
