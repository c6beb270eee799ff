// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class mc1 {
    public mc1(Context context, i11 options) {
    }
}
