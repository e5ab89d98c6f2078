/*
 * Reads the system clock anew on every call to a() and keeps no state.
 */
package app.measurement;

/** Wall-clock time for measurement, in milliseconds. */
public final class MeasurementClock {
    public long a() {
        return System.currentTimeMillis();
    }
}
