// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

import java.util.Arrays;
import java.util.List;

public final class Flags {
    public static final Object BACKGROUND_FLAG = new Object();
    public static final Object ELAPSED_TIME_FLAG = new Object();
    public static final List<Object> ALL = Arrays.asList(BACKGROUND_FLAG, ELAPSED_TIME_FLAG);

    public boolean isEnabled(String packageName, Object flag) {
        return false;
    }

    public boolean isLimited() {
        return false;
    }
}
