/*
 * The static process stores the given time in the processor, replacing any earlier one.
 */
package app.measurement;

/**
 * Stand-in for the measurement library's part that does timed work: it keeps the last time it was
 * handed.
 */
public class TimedProcessor {
    private long lastTime;

    public static void process(TimedProcessor processor, long time) {
        processor.lastTime = time;
    }
}
