/*
 * Runnable that gets the processor from measurementScheduler and calls t0 on it, then calls v with
 * the stored service info and app id. The processor is looked up again for each of the two calls.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzbd;

public final class ServiceCommandTask implements Runnable {
    private final zzbd serviceInfo;
    private final String appId;
    private final MeasurementServiceHandler measurementScheduler;

    public ServiceCommandTask(MeasurementServiceHandler measurementScheduler, zzbd serviceInfo, String appId) {
        this.serviceInfo = serviceInfo;
        this.appId = appId;
        this.measurementScheduler = measurementScheduler;
    }

    @Override
    public final void run() {
        MeasurementServiceHandler.getProcessor(this.measurementScheduler).t0();
        MeasurementServiceHandler.getProcessor(this.measurementScheduler).v(this.serviceInfo, this.appId);
    }
}
