// Stand-in for a shrunk SDK internal that no registry serves.
package metrics;

public interface ConfigSource {
    Object getConfig();
}
