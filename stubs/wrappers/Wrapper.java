// Stand-in for a shrunk SDK internal that no registry serves.
package wrappers;

public final class Wrapper<T> {
    public Wrapper(T value) {
    }
}
