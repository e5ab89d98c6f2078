package testing.statements;

import ii.i;

/**
 * Every call to a() throws the same throwable that was passed to the constructor.
 */
public class FailStatement extends i {
  private final Throwable error;

  public FailStatement(final Throwable e) {
    error = e;
  }

  @Override
  public void a() throws Throwable {
    throw error;
  }
}
