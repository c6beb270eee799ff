// Stand-in for a shrunk SDK internal that no registry serves.
package p6;

public final class j_2 {
}
