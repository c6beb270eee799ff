/*
 * Keeps the interstitial that MainActivity loads in its mInterstitialAd field, and clears that
 * field when loading fails.
 */
package callbacks;

import android.util.Log;

import com.bellario.hindipanchatantra.ui.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps the interstitial that MainActivity loads in its mInterstitialAd. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        activity.mInterstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("TAG", loadAdError.toString());
        // Set to null so that, after a failed load, MainActivity holds no ad instead of an earlier
        // one.
        activity.mInterstitialAd = null;
    }
}
