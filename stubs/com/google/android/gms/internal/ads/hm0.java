// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

public final class hm0 {
    public final Listeners n;
    public final ze2<String> p;
    public final Object i;

    public hm0(Listeners n, ze2<String> p, Object i) {
        this.n = n;
        this.p = p;
        this.i = i;
    }

    public static final class Listeners {
        public final lw d;

        public Listeners(lw d) {
            this.d = d;
        }
    }
}
