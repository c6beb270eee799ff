/*
 * Covers both ends of story sharing: the share button must start a chooser whose inner text intent
 * carries the title, the author and a link, and an incoming view intent carrying such a link must
 * open that story above home. The outgoing link is checked part by part, host, the link parameter
 * and apn, after it is cut from the end of the message.
 */
package com.bellario.hindipanchatantra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.home.HomeFragment;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareLinkTest extends AppTest {

    @Test
    public void shareOpensTheChooserWithTheStorysLink() {
        MainActivity activity = launch();
        openRow(activity, 1).requireView().findViewById(R.id.share_layout).performClick();

        // The share click must start a chooser; the message lives in the text extra of the intent
        // wrapped inside it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String message = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(message.startsWith("शेर और बैल (भाग 2) by विष्णु शर्मा. "));
        // The link is taken as everything after the last space, so the message must end with it
        // and the link itself must hold no spaces.
        Uri link = Uri.parse(message.substring(message.lastIndexOf(' ') + 1));
        assertEquals("stories.example", link.getHost());
        // getQueryParameter decodes the link parameter, which must name story 2, while apn must
        // carry the app's package name.
        assertEquals("https://stories.example/storyid=2", link.getQueryParameter("link"));
        assertEquals("com.bellario.hindipanchatantra", link.getQueryParameter("apn"));
    }

    @Test
    public void openingASharedLinkShowsItsStoryAboveHome() {
        // The percent-encoded link parameter decodes to the story address with id 12.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://stories.example?link=https%3A%2F%2Fstories.example%2Fstoryid%3D12&apn=com.bellario.hindipanchatantra"));
        view.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity activity = launch(view);
        assertEquals(12, ((Story_Detail_Fragment) shown(activity)).story.id);
        // Back from the shared story must reach home, so home is kept below it rather than
        // replaced.
        back(activity);
        assertTrue(shown(activity) instanceof HomeFragment);
    }
}
