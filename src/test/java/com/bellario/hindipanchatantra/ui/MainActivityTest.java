/*
 * Launching with fresh state must show the home list holding exactly the first book's three parts,
 * checked by the adapter's item count and the titles of the first and last rows.
 */
package com.bellario.hindipanchatantra.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void homeListsTheFirstBooksParts() {
        MainActivity activity = launch();
        assertEquals(3, list(activity).getAdapter().getItemCount());
        assertEquals("शेर और बैल (भाग 1)", rowTitle(activity, 0));
        assertEquals("शेर और बैल (भाग 3)", rowTitle(activity, 2));
    }
}
