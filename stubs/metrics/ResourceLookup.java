// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceLookup {
    public static String findString(String name, Resources res, String packageName) {
        int id = res.getIdentifier(name, "string", packageName);
        return id == 0 ? null : res.getString(id);
    }

    public static String packageName(Context context) {
        return context.getPackageName();
    }
}
