/*
 * Forwards each getter to the matching field of the host it wraps. It gives code that does not
 * extend MeasurementComponent the same config, logger, preferences and clock that component's
 * getters give.
 */
package app.measurement;

/** Gives a component its host's config, logger, preferences and clock. */
public class MeasurementContext {
    private final MeasurementHost host;

    public MeasurementContext(MeasurementHost host) {
        this.host = host;
    }

    public MeasurementConfig getConfig() {
        return host.config;
    }

    public MeasurementLogger getLogger() {
        return host.logger;
    }

    public MeasurementPreferences getPreferences() {
        return host.preferences;
    }

    public MeasurementClock getClock() {
        return host.clock;
    }
}
