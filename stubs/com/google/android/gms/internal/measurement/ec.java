// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.measurement;

public final class ec {
    public static final ec q = new ec();
    public final Supplier p = new Supplier();

    public static final class Supplier {
        public Value m() {
            return new Value();
        }
    }

    public static final class Value {
        public Object zza() {
            return null;
        }
    }
}
