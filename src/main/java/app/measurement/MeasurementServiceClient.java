package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.e;
import com.google.android.gms.measurement.internal.g;
import com.google.android.gms.measurement.internal.i;

/**
 * Client for the IMeasurementService binder, bound through the START action.
 */
public final class MeasurementServiceClient
        extends e {
    public MeasurementServiceClient(Context context, Looper looper, e.a_2 clientCallbacks, e.b clientFunc) {
        // 93 is passed to the base class as this client's service identifier.
        super(context, looper, 93, clientCallbacks, clientFunc, null);
    }

    @Override
    public final IInterface z(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // For a binder in the same process the local object is used directly; otherwise calls go
        // through the i proxy.
        if (iInterface instanceof g) {
            return (g)iInterface;
        }
        return new i(iBinder);
    }

    @Override
    public final int q() {
        // Value reported to the base class by q().
        return 12451000;
    }

    @Override
    @NonNull
    public final String L() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    @NonNull
    public final String M() {
        return "com.google.android.gms.measurement.START";
    }
}
