/*
 * start cancels any pending reset first, so at most one reset is posted at a time, and each reset
 * task carries its own pause time. The posted runnable only hands the task to the scheduler, so
 * the reset itself runs on the worker thread, not the handler's.
 */
package app.measurement;

/**
 * Ends the session once the app has stayed paused for the session timeout: start schedules the
 * reset on the tracker's handler, which hands it to the worker, and a resume cancels it.
 */
public final class PauseTicker {
    private final ActivityTimeTracker tracker;
    private Runnable pending;

    public PauseTicker(ActivityTimeTracker tracker) {
        this.tracker = tracker;
    }

    public void start(long pauseTime) {
        // Without this, pending would be overwritten, cancel() could no longer remove the older
        // runnable, and that runnable would still fire.
        cancel();
        SessionResetTask reset = new SessionResetTask(tracker.sessionManager, pauseTime);
        pending = () -> tracker.a.scheduler.D(reset);
        ActivityTimeTracker.getHandler(tracker).postDelayed(pending, MeasurementPreferences.SESSION_TIMEOUT_MILLIS);
    }

    public void cancel() {
        if (pending != null) {
            ActivityTimeTracker.getHandler(tracker).removeCallbacks(pending);
            pending = null;
        }
    }
}
