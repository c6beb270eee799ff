// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

public final class Collector {
    public final EventLog log;
    public final Flags config;
    public final Storage storage;
    public final ScreenTracker screens;
    public final EventSender events;

    public Collector(EventLog log, Flags config, Storage storage, ScreenTracker screens, EventSender events) {
        this.log = log;
        this.config = config;
        this.storage = storage;
        this.screens = screens;
        this.events = events;
    }

    public static void checkLog(EventLog log) {
    }

    public static void checkStorage(Storage storage) {
    }

    public static void checkComponent(Object component) {
    }
}
