/*
 * Holds a j_2 and a y_2 in final fields set by the constructor.
 */
package o8;

import i8.y_2;

import p6.j_2;

public final class b_2 {

    public final j_2 a;
    public final y_2 b;

    public b_2(j_2 a, y_2 b) {
        this.a = a;
        this.b = b;
    }
}
