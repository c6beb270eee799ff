// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

public final class fl {
    public static final fl a = new fl();
}
