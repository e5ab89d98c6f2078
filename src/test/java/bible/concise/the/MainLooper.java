/*
 * Gives the tests one polling loop that advances the paused main looper's clock and then sleeps
 * briefly in real time, so that both main-thread callbacks and background threads can move on.
 */
package bible.concise.the;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' wait for the app: the main thread runs while the app's own threads and the backend work. */
public final class MainLooper {

    private MainLooper() {
    }

    /**
     * Runs the main looper, moving its clock on by step each round, and gives the other threads 10 ms,
     * for at most the given rounds, until done holds; fails if it never does.
     */
    public static void await(BooleanSupplier done, int rounds, Duration step) {
        // done is checked before each round, so a condition that already holds costs no time; the
        // longest wait is rounds times step on the looper clock plus about rounds times 10 ms of
        // real time.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The last check runs after the final round, so a condition met in that round still
        // passes.
        assertTrue(done.getAsBoolean());
    }
}
