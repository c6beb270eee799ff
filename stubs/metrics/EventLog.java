// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

public final class EventLog {
    public final Channel info = new Channel();

    public static final class Channel {
        public void log(String message) {
        }
    }
}
