// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class nc1 implements ze2<mc1> {
    public final ze2<Context> a;
    public final ze2<i11> b;

    public nc1(ze2<Context> a, ze2<i11> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public mc1 a() {
        return null;
    }
}
