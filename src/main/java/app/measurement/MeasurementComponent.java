/*
 * Subclasses hold the shared host in a and reach its parts through the getters, which only read
 * the host's fields. m() throws IllegalStateException on any thread but the scheduler's worker, so
 * methods that touch shared state call it before changing anything.
 */
package app.measurement;

/**
 * Base of a component that runs on its host's worker thread: m() checks that it does, and the other
 * getters give the host's logger (n), config (e), preferences (h) and clock (b).
 */
public abstract class MeasurementComponent {
    public final MeasurementHost a;

    public MeasurementComponent(MeasurementHost host) {
        this.a = host;
    }

    public void m() {
        a.scheduler.checkOnWorkerThread();
    }

    public MeasurementLogger n() {
        return a.logger;
    }

    public MeasurementConfig e() {
        return a.config;
    }

    public MeasurementPreferences h() {
        return a.preferences;
    }

    public MeasurementClock b() {
        return a.clock;
    }

    public abstract boolean A();
}
