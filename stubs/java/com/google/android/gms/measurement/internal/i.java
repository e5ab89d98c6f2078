// Stand-in for the measurement library's IMeasurementService binder proxy (obfuscated i). The
// Google Play services measurement service it would call is not on this machine, so every call
// fails as a call to a dead service does.
package com.google.android.gms.measurement.internal;

import android.os.IBinder;
import android.os.RemoteException;

public class i implements g {
    private final IBinder remote;

    public i(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String V(zzo app) throws RemoteException {
        throw new RemoteException("No measurement service");
    }
}
