// Stand-in for a shrunk SDK internal that no registry serves.
package i8;

public final class y_2 {
}
