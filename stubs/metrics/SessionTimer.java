// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

public final class SessionTimer {
    public final Pending pending = new Pending();
    public long lastTime;

    public void record(long elapsed, boolean force, boolean timed) {
    }

    public static final class Pending {
        public void cancel() {
        }
    }
}
