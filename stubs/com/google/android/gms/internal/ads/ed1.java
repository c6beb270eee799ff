// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

public final class ed1 implements ze2<dd1> {
    @Override
    public dd1 a() {
        return null;
    }
}
