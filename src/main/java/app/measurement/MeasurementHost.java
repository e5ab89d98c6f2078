/*
 * Creates one of each shared part when built, taking only the config from the caller, and exposes
 * them as public final fields that components and contexts read. The data helper is given this
 * host's logger, so delivery failures go out under the same tag. The data collection setting
 * starts true, and only l() changes it.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.g0_2;

/**
 * The measurement core that components share: its config, stores, logger, clock and worker, and
 * whether data collection is enabled.
 */
public class MeasurementHost {
    public final MeasurementConfig config;
    public final MeasurementPreferences preferences = new MeasurementPreferences();
    public final MeasurementLogger logger = new MeasurementLogger("Measurement");
    public final MeasurementClock clock = new MeasurementClock();
    public final Scheduler scheduler = new Scheduler();
    public final g0_2 storage = new g0_2();
    public final DataHelper dataHelper = new DataHelper(logger);
    public final UserStore userStore = new UserStore();
    private boolean dataCollectionEnabled = true;

    public MeasurementHost(MeasurementConfig config) {
        this.config = config;
    }

    /** Whether data collection is enabled. */
    public boolean p() {
        return dataCollectionEnabled;
    }

    /** The default data collection setting, which is also the current one. */
    public boolean o() {
        return dataCollectionEnabled;
    }

    /**
     * Sets the value that p() and o() both return, so after l(false) each reports false.
     */
    public void l(boolean enabled) {
        this.dataCollectionEnabled = enabled;
    }

    public MeasurementLogger n() {
        return logger;
    }

    public DataHelper L() {
        return dataHelper;
    }
}
