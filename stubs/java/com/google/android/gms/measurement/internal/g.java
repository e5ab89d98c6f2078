// Stand-in for the measurement library's IMeasurementService binder interface (obfuscated g):
// V gives the app instance id for an app.
package com.google.android.gms.measurement.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface g extends IInterface {
    String V(zzo app) throws RemoteException;
}
