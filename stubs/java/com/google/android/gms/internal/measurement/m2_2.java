// Stand-in for the measurement library's binder result receiver (obfuscated m2_2): gets one
// result, or null when there is none.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

public interface m2_2 {
    void i(Object result) throws RemoteException;
}
