/*
 * Executor adapter that forwards each submitted Runnable to D on the object returned by
 * measurement.k(), so code that needs a plain Executor goes through that path.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.a0_2;

import java.util.concurrent.Executor;

public final class MeasurementExecutor implements Executor {
    private final a0_2 measurement;

    public MeasurementExecutor(a0_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public final void execute(Runnable command) {
        this.measurement.k().D(command);
    }
}
