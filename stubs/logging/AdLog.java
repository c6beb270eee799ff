// Stand-in for a shrunk SDK internal that no registry serves.
package logging;

public final class AdLog {
    public static void report(String message, Throwable error) {
    }
}
