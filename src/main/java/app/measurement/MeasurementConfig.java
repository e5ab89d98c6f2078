/*
 * Copies the varargs flags into a HashSet, so t(flag) answers by equals and hashCode: duplicates
 * collapse, passing no flags turns every flag off, and constants of either flag enum can be mixed.
 * T() returns the constructor's first argument unchanged.
 */
package app.measurement;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Measurement settings: which feature flags are on, and whether activity time is tracked whatever
 * the session setting says (T()).
 */
public final class MeasurementConfig {
    private final boolean alwaysTrackTime;
    private final Set<Object> enabledFlags;

    public MeasurementConfig(boolean alwaysTrackTime, Object... enabledFlags) {
        this.alwaysTrackTime = alwaysTrackTime;
        this.enabledFlags = new HashSet<>(Arrays.asList(enabledFlags));
    }

    public boolean T() {
        return alwaysTrackTime;
    }

    public boolean t(Object flag) {
        return enabledFlags.contains(flag);
    }
}
