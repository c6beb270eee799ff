// Stand-in for a shrunk SDK internal that no registry serves.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import wrappers.Wrapper;

public interface lw {
    void h3(String adapter, Wrapper<?> view) throws RemoteException;
}
