/*
 * Tests favourites from start to end: marking a part on its story page stores true under its id in
 * the "favorite" preferences, unmarking stores false, and the favourites screen lists only parts
 * still marked true. It also checks that the screen shows its empty text when nothing is marked.
 */
package com.bellario.hindipanchatantra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ToggleButton;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTest {

    /**
     * Opens the page for a home-list row and taps the favourite toggle once, which flips its
     * state.
     */
    static ToggleButton tapHeart(MainActivity activity, int row) {
        Story_Detail_Fragment page = openRow(activity, row);
        page.binding.favoritebtn.performClick();
        return page.binding.favoritebtn;
    }

    @Test
    public void markedStoriesAreListedAndUnmarkedOnesLeave() {
        MainActivity activity = launch();
        SharedPreferences favorites = activity.getSharedPreferences("favorite", 0);
        ToggleButton heart = tapHeart(activity, 0);
        assertTrue(heart.isChecked());
        assertEquals(R.drawable.ic_baseline_favorite_24, shadowOf(heart.getBackground()).getCreatedFromResId());
        // Row 0 is the part with id 1, so the key is "1".
        assertTrue(favorites.getBoolean("1", false));
        back(activity);
        tapHeart(activity, 2);
        back(activity);

        // Reopening shows the toggle checked again, so the page rebuilds its state from the stored
        // preferences.
        heart = openRow(activity, 0).binding.favoritebtn;
        assertTrue(heart.isChecked());
        heart.performClick();
        assertFalse(heart.isChecked());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, shadowOf(heart.getBackground()).getCreatedFromResId());
        assertFalse(favorites.getBoolean("1", true));
        back(activity);

        chooseInDrawer(activity, R.id.nav_fav);
        // Row 0 was unmarked, so only row 2's part is left: its id is 3 and the list has one row.
        assertEquals(View.GONE, activity.findViewById(R.id.no_Fav_txt).getVisibility());
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("शेर और बैल (भाग 3)", rowTitle(activity, 0));
        assertEquals(3, openRow(activity, 0).story.id);
    }

    /**
     * With nothing marked, the empty text shows and the list has no adapter at all.
     */
    @Test
    public void withNoFavouritesTheScreenSaysSo() {
        MainActivity activity = launch();
        chooseInDrawer(activity, R.id.nav_fav);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_Fav_txt).getVisibility());
        assertNull(list(activity).getAdapter());
    }
}
