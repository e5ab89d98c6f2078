/*
 * Applies a measurement event through a0_2 in a fixed order. It calls L with the event, then F
 * with the timestamp unless a feature check skips it, then the static O. Last, it calls P with the
 * conditional payload when a second check passes. Each check needs both a static sd_2.a() or
 * bg_2.a() result and the matching flag read through e().t.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.bg_2;
import com.google.android.gms.internal.measurement.sd_2;
import com.google.android.gms.measurement.internal.a0_2;

public final class MeasurementEventTask implements Runnable {
    private final com.google.android.gms.measurement.internal.w_2 eventInstance;
    private final long measurementTimestamp;
    private final long backoffDelay;
    private final boolean isDelayedTask;
    private final com.google.android.gms.measurement.internal.w_2 conditionalPayload;
    private final a0_2 measurementBase;

    public MeasurementEventTask(a0_2 measurementInstance, com.google.android.gms.measurement.internal.w_2 eventInstance, long measurementTimestamp, long backoffDelay, boolean isDelayedTask, com.google.android.gms.measurement.internal.w_2 conditionalPayload) {
        this.eventInstance = eventInstance;
        this.measurementTimestamp = measurementTimestamp;
        this.backoffDelay = backoffDelay;
        this.isDelayedTask = isDelayedTask;
        this.conditionalPayload = conditionalPayload;
        this.measurementBase = measurementInstance;
    }

    @Override
    public final void run() {
        this.measurementBase.L(this.eventInstance);
        // The reset is skipped only when sd_2.a() and FeatureFlags.SKIP_CONSENT_TIMESTAMP_RESET
        // both hold; if either is false, F runs with false as its second argument.
        if (!(sd_2.a() && this.measurementBase.e().t(FeatureFlags.SKIP_CONSENT_TIMESTAMP_RESET))) {
            this.measurementBase.F(this.measurementTimestamp, false);
        }
        // Passes a fixed true between backoffDelay and isDelayedTask.
        a0_2.O(this.measurementBase, this.eventInstance, this.backoffDelay, true, this.isDelayedTask);
        if (bg_2.a() && this.measurementBase.e().t(FeatureFlags.CONSENT_DIFF_EVENTS)) {
            a0_2.P(this.measurementBase, this.eventInstance, this.conditionalPayload);
        }
    }
}
