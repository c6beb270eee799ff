/*
 * Opens a story image full screen when it is tapped. The handler first shows the detail fragment's
 * interstitial ad if one has been loaded, then swaps the image fragment into the navigation host.
 * The image name goes to that fragment as an argument. The transaction is kept on the detail
 * fragment and put on the back stack.
 */
package story.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bellario.hindipanchatantra.R;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

import fullscreen.FullScreenImageFragment;

public final class FullScreenImageClickListener implements View.OnClickListener {

    public final Story_Detail_Fragment fragment;

    public final String imageName;

    public FullScreenImageClickListener(Story_Detail_Fragment fragment, String imageName) {
        this.fragment = fragment;
        this.imageName = imageName;
    }

    @Override
    public final void onClick(View v) {
        // interstitialAd is filled in by the ad load callback; when it is still null, only a log
        // line is written and the image opens without an ad.
        if (fragment.interstitialAd != null) {
            fragment.interstitialAd.show(fragment.requireActivity());
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
        Fragment fullScreenImageFragment = new FullScreenImageFragment();
        Bundle fullScreenImageFragmentBundle = new Bundle();
        // The full-screen fragment has to read the name under this same key
        fullScreenImageFragmentBundle.putString("STORY_IMAGE", this.imageName);
        fullScreenImageFragment.setArguments(fullScreenImageFragmentBundle);
        // A fresh transaction is needed for each click, because a committed transaction cannot be
        // reused.
        fragment.fragmentTransaction = fragment.fragmentManager.beginTransaction();
        fragment.fragmentTransaction.replace(R.id.nav_host_fragment, fullScreenImageFragment, "fullScreenImageFragment");
        // Keeping the swap on the back stack lets the back button return to the story detail
        // instead of leaving the screen.
        fragment.fragmentTransaction.addToBackStack("fullScreenImageFragment");
        fragment.fragmentTransaction.commit();
    }
}
