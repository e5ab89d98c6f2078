/*
 * Runnable that calls TimedProcessor.process with the stored processor and the time fixed when the
 * task was built, not the time at which it runs.
 */
package app.measurement;

public final class TimedMeasurementTask implements Runnable {
    private final long time;
    private final TimedProcessor processor;

    public TimedMeasurementTask(TimedProcessor processor, long time) {
        this.time = time;
        this.processor = processor;
    }

    @Override
    public final void run() {
        TimedProcessor.process(this.processor, this.time);
    }
}
