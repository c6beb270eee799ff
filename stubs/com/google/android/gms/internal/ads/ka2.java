// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

public abstract class ka2<M, B> {
    protected static void r(Class<?> type, ka2<?, ?> defaultInstance) {
    }

    public abstract Object s(ka2<?, ?> message, int method);
}
