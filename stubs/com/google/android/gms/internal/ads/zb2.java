// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

public final class zb2 {
    public zb2(Object defaultInstance, String info, Object[] objects) {
    }
}
