// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

import android.os.Bundle;

public final class ScreenTracker {
    public Object currentScreen(boolean create) {
        return null;
    }

    public static void putInto(Object screen, Bundle bundle, boolean overwrite) {
    }
}
