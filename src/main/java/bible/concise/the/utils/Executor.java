/*
 * Two static entry points share process-wide state: a cached pool that creates threads as needed
 * and reuses idle ones, and a Handler bound to the main looper.
 */
package bible.concise.the.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * execute runs a task on a background thread; executeDelayed runs one on the main thread after a
 * delay, for work that touches views.
 */
public class Executor {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Executor() {
    }

    public static void execute(Runnable runnable) {
        // Nothing is returned to the caller, and tasks run concurrently with no order kept between
        // them.
        POOL.execute(runnable);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        // Runs on the main thread no sooner than the delay, so the task must be short to keep the
        // screen responsive.
        MAIN.postDelayed(runnable, delayMillis);
    }
}
