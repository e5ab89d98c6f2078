/*
 * Client for the remote measurement service built on BaseGmsClient. It supplies the service
 * descriptor, the start action, a minimum APK version and the binder-to-interface conversion,
 * while the base class does the connecting with the given looper and callbacks.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.measurement.internal.g;
import com.google.android.gms.measurement.internal.i;

public final class MeasurementServiceClient
        extends BaseGmsClient {
    public MeasurementServiceClient(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks clientCallbacks, BaseGmsClient.BaseOnConnectionFailedListener clientFunc) {
        // Passes the literal 93 and a final null unchanged to the base constructor, together with
        // the caller's context, looper and callbacks.
        super(context, looper, 93, clientCallbacks, clientFunc, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        // The lookup uses the same descriptor that getServiceDescriptor returns. A local object
        // implementing g is used directly; anything else is wrapped in a new i.
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (iInterface instanceof g) {
            return (g)iInterface;
        }
        return new i(iBinder);
    }

    @Override
    public final int getMinApkVersion() {
        // Value reported to the base class by getMinApkVersion().
        return 12451000;
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
