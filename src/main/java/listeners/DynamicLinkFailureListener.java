/*
 * Logs a failed dynamic-link lookup as a warning, together with its exception.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class DynamicLinkFailureListener implements OnFailureListener {

    @Override
    public void onFailure(Exception e) {
        Log.w("DYNAMIC_LINK", "getDynamicLink:onFailure", e);
    }
}
