// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

public interface qe2 {
    Object a();
}
