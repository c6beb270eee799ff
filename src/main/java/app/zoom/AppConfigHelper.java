/*
 * Groups static helpers behind a shared INSTANCE: a config source whose value comes from a chained
 * static call, a lookup of the google_app_id string resource for a chosen package, and a
 * key-to-value search over two parallel arrays. The methods share no state.
 */
package app.zoom;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.ec;
import com.bellario.hindipanchatantra.R;

import java.util.List;

import metrics.ConfigSource;
import metrics.Flags;
import metrics.ResourceLookup;

import com.google.android.gms.common.internal.Preconditions;

public final class AppConfigHelper implements ConfigSource {

    public static final AppConfigHelper INSTANCE = new AppConfigHelper();
    
    public static final int[] zoomageAttrs = {R.attr.zoomage_animateOnReset, R.attr.zoomage_autoCenter,
            R.attr.zoomage_autoResetMode, R.attr.zoomage_doubleTapToZoom, R.attr.zoomage_doubleTapToZoomScaleFactor,
            R.attr.zoomage_maxScale, R.attr.zoomage_minScale, R.attr.zoomage_restrictBounds,
            R.attr.zoomage_translatable, R.attr.zoomage_zoomable};

    @Override
    public Object getConfig() {
        List flags = Flags.ALL;
        return ec.q.p.m().zza();
    }

    public static String getGoogleAppId(Context context, String str) {
        Preconditions.checkNotNull(context);
        // An empty or null str falls back to the package name taken from the context.
        return ResourceLookup.findString(
                "google_app_id",
                context.getResources(),
                TextUtils.isEmpty(str) ? ResourceLookup.packageName(context) : str);
    }

    public static String lookupValue(String key, String[] keys, String[] values) {
        // Only indexes present in both arrays are searched: keys {"a","b"} with values {"1"} give
        // count 1, so looking up "b" returns null.
        int count = Math.min(keys.length, values.length);
        for (int i = 0; i < count; i++) {
            final var candidate = keys[i];

            // A null key matches a null entry, and the first match wins, so a duplicate key later
            // in the array is never reached.
            if ((key == null && candidate == null) || (key != null && key.equals(candidate))) {
                return values[i];
            }
        }

        return null;
    }
}
