// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Storage {
    public final AtomicBoolean backgrounded = new AtomicBoolean();
}
