/*
 * Runnable that passes an event through two steps of MeasurementServiceHandler. prepareEvent
 * produces the event that is used, and handleEvent receives that result, not the original, along
 * with the same serviceInfo.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzo;

public final class ServiceEventTask implements Runnable {
    private final zzbd event;
    private final zzo serviceInfo;
    private final MeasurementServiceHandler measurementScheduler;

    public ServiceEventTask(MeasurementServiceHandler measurementScheduler, zzbd event, zzo serviceInfo) {
        this.event = event;
        this.serviceInfo = serviceInfo;
        this.measurementScheduler = measurementScheduler;
    }

    @Override
    public final void run() {
        zzbd processedEvent = this.measurementScheduler.prepareEvent(this.event, this.serviceInfo);
        this.measurementScheduler.handleEvent(processedEvent, this.serviceInfo);
    }
}
