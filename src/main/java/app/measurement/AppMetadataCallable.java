/*
 * Callable that, on each call, builds a new qg_2 from the k field of the stored appMeasurement
 * instance.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.qg_2;

import java.util.concurrent.Callable;

public final class AppMetadataCallable implements Callable {
    private com.google.android.gms.measurement.internal.m appMeasurement;

    public AppMetadataCallable(com.google.android.gms.measurement.internal.m appMeasurement) {
        this.appMeasurement = appMeasurement;
    }

    @Override
    public final Object call() {
        return new qg_2(this.appMeasurement.k);
    }
}
