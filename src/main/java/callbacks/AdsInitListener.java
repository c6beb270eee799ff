/*
 * Logs once the Mobile Ads SDK reports that initialization is complete; the status object it
 * receives is not inspected.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.d("ADS", "Mobile ads initialized");
    }
}
