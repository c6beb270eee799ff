package story.listeners;

import android.util.Log;

import com.bellario.hindipanchatantra.ui.story_detail.Story_Detail_Fragment;

import d5.i_2;

public final class InterstitialAdCallback extends l5.b_2 {

    public final Story_Detail_Fragment fragment;

    public InterstitialAdCallback(Story_Detail_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void b(Object o) {
        // The loaded ad is kept on the fragment for the image click to show
        l5.a_2 interstitialAds = (l5.a_2) o;
        fragment.interstitialAd = interstitialAds;
        Log.e("TAG", "onAdLoaded");
    }

    @Override
    public final void a(i_2 loadAdError) {
        Log.e("TAG", loadAdError.toString());
        // Clearing it makes the next image click log instead of showing an ad
        fragment.interstitialAd = null;
    }
}
