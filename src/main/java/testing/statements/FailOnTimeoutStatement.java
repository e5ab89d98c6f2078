/*
 * Runs the wrapped statement on a StatementThread and waits up to the timeout, then rethrows the
 * statement's failure or reports a timeout that carries the worker's stack trace. The thread
 * records its outcome in fields that evaluate reads after join returns.
 */
package testing.statements;

import org.junit.runners.model.Statement;

/**
 * Throws an Exception if the test takes more than the specified number of
 * milliseconds. The test will be run in a different Thread.
 */
public class FailOnTimeoutStatement extends Statement {
  private final Statement original;
  private final long timeout;

  public FailOnTimeoutStatement(final Statement original, final long timeout) {
    this.original = original;
    this.timeout = timeout;
  }

  @Override
  public void evaluate() throws Throwable {
    // A normal finish throws nothing; otherwise a recorded error takes precedence over the timeout
    // report.
    final StatementThread thread = runInThread();
    if (!StatementThread.hasFinished(thread)) {
      throwIfFailed(thread);
    }
  }

  /**
   * A timeout of zero makes join wait without limit. The thread is interrupted even after it has
   * finished, which can stop a still-running test that responds to interrupts.
   */
  private StatementThread runInThread() throws InterruptedException {
    final StatementThread thread = new StatementThread(original);
    thread.start();
    thread.join(timeout);
    if (!StatementThread.hasFinished(thread)) {
      thread.captureStackTrace();
    }
    // interrupted whether or not it has finished
    thread.interrupt();
    return thread;
  }

  private void throwIfFailed(final StatementThread thread) throws Throwable {
    if (StatementThread.getError(thread) != null) {
      throw StatementThread.getError(thread);
    } else {
      throwTimeout(thread);
    }
  }

  /**
   * The worker's stack trace replaces the exception's own, so it shows where the test was stuck.
   */
  private void throwTimeout(final StatementThread thread) throws Exception {
    final Exception exception =
      new Exception(
        String.format("test timed out after %d milliseconds", this.timeout)
    );
    exception.setStackTrace(thread.getCapturedStackTrace());
    throw exception;
  }

  public static class StatementThread extends Thread {
    private boolean finished = false;
    private Throwable error = null;
    private StackTraceElement[] stackTrace = null;
    private final Statement statement;

    public StatementThread(final Statement statement) {
      super();
      this.statement = statement;
    }

    public static boolean hasFinished(final StatementThread thread) {
      return thread.finished;
    }

    public static Throwable getError(final StatementThread thread) {
      return thread.error;
    }

    public StackTraceElement[] getCapturedStackTrace() {
      return stackTrace;
    }

    public void captureStackTrace() {
      stackTrace = getStackTrace();
    }

    @Override
    public void run() {
      // finished is set only after evaluate returns normally; an InterruptedException leaves
      // finished and error both unset, so it is reported as a timeout.
      try {
        statement.evaluate();
        finished = true;
      } catch (final InterruptedException e) {
        // ignored
      } catch (final Throwable e) {
        error = e;
      }
    }
  }
}
