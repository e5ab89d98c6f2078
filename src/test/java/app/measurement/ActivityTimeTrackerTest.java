/*
 * Drives ActivityTimeTracker and the session-id and app-instance-id fetch tasks under Robolectric.
 * Tracker calls run on the host's worker through onWorker, which blocks until the task ends, so
 * checks made afterwards see its effects. The main looper is advanced with idleFor so that delayed
 * work scheduled by a pause can fire. The cases cover a 30-minute pause timeout, the
 * session-enabled switch, and null answers when a flag, consent or a live session is missing.
 */
package app.measurement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.measurement.internal.a0_2;
import com.google.android.gms.measurement.internal.c0_2;
import com.google.android.gms.measurement.internal.g;
import com.google.android.gms.measurement.internal.w_2;
import com.google.android.gms.measurement.internal.y_2;
import com.google.android.gms.measurement.internal.zzo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityTimeTrackerTest {
    /**
     * One minute in milliseconds; every timestamp below is a whole multiple of it.
     */
    private static final long MINUTE = 60_000L;

    /**
     * Wraps the task in a FutureTask and passes it to host.scheduler.D. get then waits up to 5
     * seconds, so an assertion failing inside the task resurfaces as an ExecutionException, and a
     * task that never runs fails with a TimeoutException.
     */
    private static void onWorker(MeasurementHost host, Runnable task) throws Exception {
        FutureTask<Void> done = new FutureTask<>(task, null);
        host.scheduler.D(done);
        done.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void pausesTimeSessionsOutAndAResumeStartsANewSession() throws Exception {
        MeasurementHost host = new MeasurementHost(new MeasurementConfig(true));
        ActivityTimeTracker tracker = new ActivityTimeTracker(host);
        // Calling onActivityResumed directly on the test thread, rather than through onWorker,
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> ActivityTimeTracker.onActivityResumed(tracker, 0L));

        onWorker(host, () -> ActivityTimeTracker.onActivityResumed(tracker, 0L));
        // The first resume creates a session, and its id equals the value host.preferences.s.a()
        // returns.
        Long first = tracker.sessionManager.sessionId;
        assertNotNull(first);
        assertEquals(first.longValue(), host.preferences.s.a());

        onWorker(host, () -> {
            // Pause at 10 minutes. With the first flag true, 39 minutes (29 after the pause) is
            // not a timeout and 40 minutes (30 after) is. With the first flag false there is no
            // timeout even at 40 minutes, while the second flag true reports one at 11 minutes.
            ActivityTimeTracker.onActivityPaused(tracker, 10 * MINUTE);
            assertFalse(tracker.evaluateTimeout(true, false, 39 * MINUTE));
            assertTrue(tracker.evaluateTimeout(true, false, 40 * MINUTE));
            assertFalse(tracker.evaluateTimeout(false, false, 40 * MINUTE));
            assertTrue(tracker.evaluateTimeout(false, true, 11 * MINUTE));
        });
        // A resume within the timeout cancels the reset that the pause scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        // The resume at 39 minutes comes after 29 minutes of looper time, which is before the
        // 30-minute reset fires.
        onWorker(host, () -> ActivityTimeTracker.onActivityResumed(tracker, 39 * MINUTE));
        // Runs the looper 31 more minutes, past where the reset would have fired. The empty
        // onWorker call then drains the worker, so any work handed to it has finished before the
        // session id is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        onWorker(host, () -> { });
        assertEquals(first, tracker.sessionManager.sessionId);
        // Once resumed, the tracker reports no timeout even at 100 minutes.
        onWorker(host, () -> assertFalse(tracker.evaluateTimeout(true, false, 100 * MINUTE)));

        // Staying paused for the timeout ends the session; the next resume starts another.
        onWorker(host, () -> ActivityTimeTracker.onActivityPaused(tracker, 40 * MINUTE));
        // With no resume, 30 minutes of looper time fires the reset and clears the session id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        onWorker(host, () -> { });
        assertNull(tracker.sessionManager.sessionId);
        // A resume at 80 minutes, after the reset, starts a new session.
        onWorker(host, () -> ActivityTimeTracker.onActivityResumed(tracker, 80 * MINUTE));
        assertNotNull(tracker.sessionManager.sessionId);
    }

    @Test
    public void resumeIsTimedOnlyWhileSessionsAreEnabledAndNothingIsRecordedWithoutCollection() throws Exception {
        // A host with SESSION_ENABLED_CHECK, so resumes depend on setSessionEnabled.
        MeasurementHost host = new MeasurementHost(new MeasurementConfig(false, FeatureFlags.SESSION_ENABLED_CHECK));
        ActivityTimeTracker tracker = new ActivityTimeTracker(host);
        onWorker(host, () -> {
            // Pause at 0. While sessions are disabled, the resume at 1 minute is not timed, so 30
            // minutes still reports a timeout. Once they are enabled, the same resume stops it.
            tracker.timeTracker.onPause(0L);
            tracker.setSessionEnabled(false);
            ActivityTimeTracker.onActivityResumed(tracker, MINUTE);
            assertTrue(tracker.evaluateTimeout(true, false, 30 * MINUTE));
            tracker.setSessionEnabled(true);
            ActivityTimeTracker.onActivityResumed(tracker, MINUTE);
            assertFalse(tracker.evaluateTimeout(true, false, 30 * MINUTE));
        });
        MeasurementHost off = new MeasurementHost(new MeasurementConfig(false));
        off.l(false);
        // With off.l(false) applied first, a resume on this host starts no session at all.
        ActivityTimeTracker untracked = new ActivityTimeTracker(off);
        onWorker(off, () -> ActivityTimeTracker.onActivityResumed(untracked, 0L));
        assertNull(untracked.sessionManager.sessionId);
    }

    @Test
    public void sessionIdIsGivenOnlyWithTheFlagConsentAndALiveSession() throws Exception {
        // The receiver appends every answer in order, so the list shows both how many answers came
        // and what each was.
        List<Object> results = new ArrayList<>();
        m2_2 receiver = results::add;
        MeasurementHost disabled = new MeasurementHost(new MeasurementConfig(false));
        // This host lacks SESSION_ID_ENABLED, so the first answer is null.
        new SessionIdFetchTask(new a0_2(disabled), receiver).run();

        MeasurementHost host = new MeasurementHost(new MeasurementConfig(false, MeasurementFlags.SESSION_ID_ENABLED));
        ActivityTimeTracker tracker = new ActivityTimeTracker(host);
        onWorker(host, () -> ActivityTimeTracker.onActivityResumed(tracker, 0L));
        a0_2 frontEnd = new a0_2(host);
        // Flag set and a session live, so the answer is the tracker's current session id.
        new SessionIdFetchTask(frontEnd, receiver).run();
        // After frontEnd.L is given a DENIED state, the same request answers null again.
        frontEnd.L(new w_2(y_2.DENIED));
        new SessionIdFetchTask(frontEnd, receiver).run();

        // Three runs give three answers, so the receiver is called even when the value is null.
        assertEquals(3, results.size());
        assertNull(results.get(0));
        assertEquals(tracker.sessionManager.sessionId, results.get(1));
        assertNull(results.get(2));
    }

    @Test
    public void appInstanceIdIsFetchedFromTheServiceAndAlwaysAnswered() {
        List<Object> results = new ArrayList<>();
        m2_2 receiver = results::add;
        // No service has been set on the client yet, so the first fetch answers null.
        c0_2 client = new c0_2(new MeasurementHost(new MeasurementConfig(false)));
        zzo app = new zzo("bible.concise.the");
        new AppInstanceIdFetcher(client, app, receiver).run();
        // Stub whose V returns "id-" plus the package name, which makes the expected second answer
        // "id-bible.concise.the".
        client.J(new g() {
            @Override
            public String V(zzo a) {
                return "id-" + a.packageName;
            }

            @Override
            public IBinder asBinder() {
                return null;
            }
        });
        new AppInstanceIdFetcher(client, app, receiver).run();
        // A DENIED consent makes the fetch answer null even though the service is present.
        client.h().setConsent(new w_2(y_2.DENIED));
        new AppInstanceIdFetcher(client, app, receiver).run();
        assertEquals(3, results.size());
        assertNull(results.get(0));
        assertEquals("id-bible.concise.the", results.get(1));
        assertNull(results.get(2));
    }
}
