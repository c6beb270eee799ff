// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

public final class jd1<L> {
    public jd1(dq1 service, l02 state, L loader, mc1 settings) {
    }
}
