/*
 * Inflates layout activity_main, whose root is a DrawerLayout, and binds the app bar that it
 * contains. Callers use getRoot as the content view.
 */
package com.bellario.hindipanchatantra.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bellario.hindipanchatantra.R;

/** Views of layout activity_main. */
public final class ActivityMainBinding {
    public final DrawerLayout rootView;
    public final AppBarMainBinding appBarMain;

    private ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBarMain) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
        // The app bar is searched for inside the drawer root, and its own views are bound from
        // that subview.
        return new ActivityMainBinding(root, AppBarMainBinding.bind(root.findViewById(R.id.app_bar_main)));
    }

    public View getRoot() {
        return rootView;
    }
}
