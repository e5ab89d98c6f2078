/*
 * recordTime calls the tracker's m() before changing anything, so it runs on the worker thread.
 * The session id is kept twice, in sessionId and in the preferences' s value. resetSession writes
 * both so they match, storing 0 in the preferences when the id is null.
 */
package app.measurement;

import com.google.android.gms.measurement.internal.g0_2;

/**
 * Keeps the current session: recordTime starts one when there is none or when asked to, and notes
 * the activity time from which the preferences tell when the session has timed out.
 */
public final class SessionManager {
    public final ActivityTimeTracker tracker;
    /** The session's start time in seconds; null while no session runs. */
    public Long sessionId;

    public SessionManager(ActivityTimeTracker tracker) {
        this.tracker = tracker;
    }

    public void recordTime(long time, boolean newSession) {
        tracker.m();
        if (newSession || sessionId == null) {
            // The id is whole seconds by integer division: a time of 90,500 ms gives id 90.
            resetSession(this, time / 1000);
        }
        // Set whether or not a session started, so every call pushes the timeout back.
        tracker.h().lastActivityTime.set(time);
    }

    /** Sets the session id, or clears it with null, in memory and in the preferences. */
    public static void resetSession(SessionManager manager, Long sessionId) {
        manager.sessionId = sessionId;
        manager.tracker.h().s.set(sessionId == null ? 0L : sessionId);
    }

    public g0_2 getStorage() {
        return tracker.a.storage;
    }
}
