/*
 * Handles a resolved shared link by taking the story id from the end of its deep link, storing it
 * in MainActivity.StoryId and opening the story page.
 */
package callbacks;

import android.net.Uri;

import com.bellario.hindipanchatantra.ui.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/** Opens the story that a shared link names: its deep link ends in "storyid=N". */
public final class DynamicLinkListener implements OnSuccessListener<PendingDynamicLinkData> {

    public final MainActivity activity;

    public DynamicLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        Uri deepLink = pendingDynamicLinkData.getLink();
        String link = deepLink.toString();
        // Keeps everything after the last "storyid=", so a deep link ending in "?storyid=12" gives
        // "12".
        activity.StoryId = link.substring(link.lastIndexOf("storyid=") + "storyid=".length());
        activity.showStoryDetail();
    }
}
