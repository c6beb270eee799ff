// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

import holders.Holder;

public final class BackgroundTask {
    public final Holder owner;
    public final long elapsed;
    public final long timestamp;

    public BackgroundTask(Holder owner, long elapsed, long timestamp) {
        this.owner = owner;
        this.elapsed = elapsed;
        this.timestamp = timestamp;
    }
}
