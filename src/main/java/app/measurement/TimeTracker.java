/*
 * onPause stores the pause time, onResume resets it to -1, and checkTimeout reads it. All three
 * call the tracker's m() first, so pausedAt is only touched on the worker thread.
 */
package app.measurement;

/**
 * Times the app's stays in the background, so that checkTimeout can tell when a session has timed
 * out.
 */
public final class TimeTracker {
    private final ActivityTimeTracker tracker;
    /** When the app went to the background; -1 while it is in the foreground. */
    private long pausedAt = -1L;

    public TimeTracker(ActivityTimeTracker tracker) {
        this.tracker = tracker;
    }

    public void onPause(long time) {
        tracker.m();
        pausedAt = time;
    }

    /** Coming back to the foreground ends the stay in the background, whenever that happens. */
    public void onResume(long time) {
        tracker.m();
        pausedAt = -1L;
    }

    /**
     * A new session always ends the old one; otherwise the session times out once the app has been
     * in the background for the session timeout.
     */
    public boolean checkTimeout(boolean appInBackground, boolean isNewSession, long now) {
        tracker.m();
        // && binds before ||. Paused at 10,000 and in the background, a now of 1,810,000 gives
        // true. A foreground app, or a pausedAt of -1, gives false unless isNewSession is true.
        return isNewSession || appInBackground && pausedAt >= 0
                && now - pausedAt >= MeasurementPreferences.SESSION_TIMEOUT_MILLIS;
    }
}
