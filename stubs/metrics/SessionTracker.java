// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

public final class SessionTracker {
    public final Collector collector;
    public final SessionTimer timer;

    public SessionTracker(Collector collector, SessionTimer timer) {
        this.collector = collector;
        this.timer = timer;
    }

    public void prepare() {
    }
}
