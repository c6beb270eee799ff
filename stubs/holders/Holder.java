// Stand-in for a shrunk SDK internal that no registry serves.
package holders;

public final class Holder {
    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
