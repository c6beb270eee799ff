package com.bellario.hindipanchatantra.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellario.hindipanchatantra.R;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView list(MainActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.story_Rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static String rowTitle(RecyclerView rv, int position) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.story_title)).getText().toString();
    }

    @Test
    public void homeListsTheFirstBooksParts() {
        MainActivity activity = launch();
        RecyclerView rv = list(activity);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("शेर और बैल (भाग 1)", rowTitle(rv, 0));
    }
}
