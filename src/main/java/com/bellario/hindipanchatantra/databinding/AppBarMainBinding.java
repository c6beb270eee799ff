/*
 * Looks up the toolbar and its separate title TextView inside an app_bar_main view, and keeps both
 * for the activity.
 */
package com.bellario.hindipanchatantra.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bellario.hindipanchatantra.R;

/** Views of layout app_bar_main: the toolbar and its own title view. */
public final class AppBarMainBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;

    private AppBarMainBinding(Toolbar toolbar, TextView toolbarTitle) {
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public static AppBarMainBinding bind(View root) {
        // The findViewById results are stored as returned, with no null check.
        return new AppBarMainBinding(root.findViewById(R.id.toolbar), root.findViewById(R.id.toolbar_title));
    }
}
