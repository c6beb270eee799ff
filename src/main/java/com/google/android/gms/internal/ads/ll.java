/*
 * Holds a message type's single default instance, created and registered once in the static block,
 * and answers numbered requests in s.
 */
package com.google.android.gms.internal.ads;

public final class ll extends ka2<ll, kl> implements pb2 {
    private static final ll zzg;
    private int zzb;
    private int zze;
    private oa2 zzf = la2.s;

    static {
        ll defaultInstance = new ll();
        zzg = defaultInstance;
        ka2.r(ll.class, defaultInstance);
    }

    @Override
    public final Object s(ka2 message, int method) {
        // Codes shift by one: 1 gives byte 1, 3 a zb2 on the default, 4 a new ll, 5 a new kl, 6
        // the default, others null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new zb2(zzg, "", new Object[]{"", "", fl.a, ""});
            case 3:
                return new ll();
            case 4:
                return new kl();
            case 5:
                return zzg;
            default:
                return null;
        }
    }

    public static ll t() {
        return zzg;
    }
}
