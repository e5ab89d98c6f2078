/*
 * Runs tasks given to D one at a time, in the order given, on a single daemon thread. The thread
 * factory records that thread so checkOnWorkerThread can compare callers against it.
 */
package app.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs measurement work in order on one worker thread.
 */
public class Scheduler {
    private volatile Thread worker;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "Measurement Worker");
        thread.setDaemon(true);
        // Set when the executor makes its thread on the first D call. Before that, worker is null
        // and checkOnWorkerThread throws on every thread.
        worker = thread;
        return thread;
    });

    public void D(Runnable task) {
        executor.execute(task);
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
