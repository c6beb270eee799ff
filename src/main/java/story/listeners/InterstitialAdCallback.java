/*
 * Receives the result of an interstitial ad load for the story detail fragment. On success it
 * stores the ad on the fragment, where the full-screen image click shows it. On failure it logs
 * the error and clears the fragment's ad reference.
 */
package story.listeners;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

public final class InterstitialAdCallback extends InterstitialAdLoadCallback {

    public final Story_Detail_Fragment fragment;

    public InterstitialAdCallback(Story_Detail_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        fragment.interstitialAd = ad;
        Log.e("TAG", "onAdLoaded");
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", loadAdError.toString());
        // Clearing the reference makes the image click skip the ad rather than show one that
        // failed to load.
        fragment.interstitialAd = null;
    }
}
