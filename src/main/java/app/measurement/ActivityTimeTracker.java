/*
 * Tracks activity pause and resume times. The static pause and resume entry points each make sure
 * a main-looper handler exists, log the time, and then drive the shared PauseTicker and
 * TimeTracker. Resume also lets the SessionManager record the time. A sessionEnabled flag, set
 * through setSessionEnabled, decides whether resume reaches the TimeTracker when
 * FeatureFlags.SESSION_ENABLED_CHECK is on. The handler is created on first need and exposed
 * through getHandler and initHandler.
 */
package app.measurement;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.WorkerThread;

import com.google.android.gms.internal.measurement.g2_2;

public final class ActivityTimeTracker extends MeasurementComponent {
    /**
     * True from construction and read only in onActivityResumed, and only while
     * FeatureFlags.SESSION_ENABLED_CHECK is on.
     */
    private boolean sessionEnabled;
    public final SessionManager sessionManager;
    public final TimeTracker timeTracker;
    private final PauseTicker ticker;
    /**
     * Null until ensureHandler first runs, so getHandler returns null before any pause, resume or
     * initHandler call.
     */
    private Handler handler;

    public ActivityTimeTracker(MeasurementHost packageKeeper) {
        super(packageKeeper);
        this.sessionEnabled = true;
        this.sessionManager = new SessionManager(this);
        this.timeTracker = new TimeTracker(this);
        this.ticker = new PauseTicker(this);
    }

    public static void onActivityPaused(ActivityTimeTracker timeTracker, long sessionId) {
        timeTracker.m();
        timeTracker.ensureHandler();
        timeTracker.n().debug().logWithOne("Activity paused, time", sessionId);

        // The ticker starts on every pause with the pause time and is cancelled in
        // onActivityResumed, so a later resume stops what this started.
        timeTracker.ticker.start(sessionId);
        // TimeTracker.onPause runs only when e().T() holds, while the ticker above starts
        // regardless.
        if (timeTracker.e().T()) {
            timeTracker.timeTracker.onPause(sessionId);
        }
    }

    @WorkerThread
    private final void ensureHandler() {
        m();
        // Built once and reused, so every later pause, resume or initHandler call shares the same
        // handler on the main looper.
        if (this.handler == null) {
            this.handler = new g2_2(Looper.getMainLooper());
        }
    }

    public static void onActivityResumed(ActivityTimeTracker timeTracker, long n) {
        timeTracker.m();
        timeTracker.ensureHandler();
        timeTracker.n().debug().logWithOne("Activity resumed, time", n);
        // With the flag on, the fallback condition is this object's sessionEnabled field; with it
        // off, the fallback is h().u.b() instead.
        if (timeTracker.e().t(FeatureFlags.SESSION_ENABLED_CHECK)) {
            if (timeTracker.e().T() || timeTracker.sessionEnabled) {
                timeTracker.timeTracker.onResume(n);
            }
        } else if (timeTracker.e().T() || timeTracker.h().u.b()) {
            timeTracker.timeTracker.onResume(n);
        }
        timeTracker.ticker.cancel();
        SessionManager manager = timeTracker.sessionManager;
        manager.tracker.m();
        // Time is recorded only when manager.tracker.a.p() holds, using manager.tracker.b().a()
        // with false as the second argument.
        if (manager.tracker.a.p()) {
            manager.recordTime(manager.tracker.b().a(), false);
        }
    }

    @WorkerThread
    public final void setSessionEnabled(boolean enabled) {
        m();
        this.sessionEnabled = enabled;
    }

    @Override
    public final boolean A() {
        return false;
    }

    /**
     * Delegates straight to TimeTracker.checkTimeout with the same three arguments and returns its
     * answer unchanged.
     */
    public final boolean evaluateTimeout(boolean appInBackground, boolean isNewSession, long n) {
        return this.timeTracker.checkTimeout(appInBackground, isNewSession, n);
    }

    @WorkerThread
    public final boolean isSessionEnabled() {
        m();
        return this.sessionEnabled;
    }

    public static Handler getHandler(ActivityTimeTracker actTimeTrackerObj) {
        return actTimeTrackerObj.handler;
    }

    public static void initHandler(ActivityTimeTracker actTimeTrackerObj) {
        actTimeTrackerObj.ensureHandler();
    }
}
