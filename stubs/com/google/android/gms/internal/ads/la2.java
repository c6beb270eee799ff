// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

public final class la2 implements oa2 {
    public static final la2 s = new la2();
}
