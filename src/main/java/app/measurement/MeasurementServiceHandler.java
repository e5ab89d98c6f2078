/*
 * Takes an app's event in two steps. prepareEvent throws if the event is null or the app's package
 * name is empty, and otherwise returns the same event. handleEvent calls the processor's t0() and
 * then passes the event and package name to v, repeating none of those checks. getProcessor hands
 * the same processor to other classes.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.e0_2;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzo;

/**
 * The service side that takes the events apps send in and hands them to the processor, which the
 * tasks also reach through getProcessor.
 */
public class MeasurementServiceHandler {
    private final e0_2 processor;

    public MeasurementServiceHandler(e0_2 processor) {
        this.processor = processor;
    }

    public static e0_2 getProcessor(MeasurementServiceHandler handler) {
        return handler.processor;
    }

    /** Checks the event and its app, and returns the event to hand on. */
    public zzbd prepareEvent(zzbd event, zzo app) {
        Preconditions.checkNotNull(event);
        Preconditions.checkNotEmpty(app.packageName);
        return event;
    }

    public void handleEvent(zzbd event, zzo app) {
        processor.t0();
        processor.v(event, app.packageName);
    }
}
