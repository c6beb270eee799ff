/*
 * Builds a new jd1 on each call to a(), combining values from two providers, an mc1 made fresh
 * from the settings factory's context and options, and a value from the loader factory.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l11 implements qe2 {
    public final ze2<dq1> a;
    public final ze2<l02> b;
    public final ze2<mc1> c;
    public final ze2<dd1> d;

    @Override
    public final Object a() {
        dq1 service = a.a();
        l02 state = b.a();
        // The cast needs the nc1 passed to the constructor.
        nc1 settingsFactory = (nc1) c;
        Context context = settingsFactory.a.a();
        i11 options = settingsFactory.b.a();
        mc1 settings = new mc1(context, options);
        return new jd1<>(service, state, ((ed1) d).a(), settings);
    }

    public l11(ze2 serviceProvider, ze2 stateProvider, nc1 settingsFactory, ed1 loaderFactory) {
        this.a = serviceProvider;
        this.b = stateProvider;
        this.c = settingsFactory;
        this.d = loaderFactory;
    }
}
