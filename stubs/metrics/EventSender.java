// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

import android.os.Bundle;

public final class EventSender {
    public void send(long timestamp, Bundle params, String origin, String name) {
    }
}
