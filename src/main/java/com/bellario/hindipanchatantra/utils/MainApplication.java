/*
 * Sets up the process before any activity starts. It starts Firebase, applies the saved dark-mode
 * choice as the default night mode, and raises a static flag that lets the first MainActivity
 * reopen the last story. WorkManager is given a default configuration on demand through
 * Configuration.Provider.
 */
package com.bellario.hindipanchatantra.utils;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;
import androidx.work.Configuration;

import com.google.firebase.FirebaseApp;

/**
 * The app's Application: starts FirebaseApp and WorkManager (on demand, through
 * Configuration.Provider), applies the saved dark mode, and lets the first MainActivity of this
 * process reopen the last story.
 */
public class MainApplication extends Application implements Configuration.Provider {

    /**
     * Set to true once per process in onCreate. A new process brings it back to true.
     */
    public static boolean restoreLastStory;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        restoreLastStory = true;
        boolean darkMode = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_mode_pref", false);
        // Set before any activity is created, so the first screen already uses the chosen mode;
        // the default is light.
        AppCompatDelegate.setDefaultNightMode(darkMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
