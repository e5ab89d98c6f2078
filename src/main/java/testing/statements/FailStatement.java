package testing.statements;

import org.junit.runners.model.Statement;

/**
 * Every call to evaluate() throws the same throwable that was passed to the constructor.
 */
public class FailStatement extends Statement {
  private final Throwable error;

  public FailStatement(final Throwable e) {
    error = e;
  }

  @Override
  public void evaluate() throws Throwable {
    throw error;
  }
}
