/*
 * Applies a new default data-collection value. It captures a.p() and a.o(), passes the value to
 * a.l, and logs at debug level when the earlier o() value already equalled it. It then logs a
 * warning under the p()/o() condition below and calls a0_2.F0.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.a0_2;

public final class DataCollectionUpdateTask implements Runnable {
    private final boolean dataCollectionEnabled;
    private final a0_2 measurementService;

    public DataCollectionUpdateTask(a0_2 measurementService, boolean dataCollectionEnabled) {
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        // Both values are captured before a.l runs, so the checks below compare against the state
        // from before the change.
        boolean p = this.measurementService.a.p();
        boolean o = this.measurementService.a.o();
        this.measurementService.a.l(this.dataCollectionEnabled);
        if (o == this.dataCollectionEnabled) {
            this.measurementService.a.n().debug().logWithOne("Default data collection state already set to", this.dataCollectionEnabled);
        }
        if (this.measurementService.a.p() == p || this.measurementService.a.p() != this.measurementService.a.o()) {
            // The warning carries the requested value together with the p() value captured before
            // the change.
            this.measurementService.a.n().warn().logWithTwo("Default data collection is different than actual status", this.dataCollectionEnabled, p);
        }
        a0_2.F0(this.measurementService);
    }
}
