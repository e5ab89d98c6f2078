/*
 * Wraps a test statement so that it passes only if the statement throws the expected type or a
 * subtype of it.
 */
package testing.statements;

import org.junit.runners.model.Statement;

import org.junit.internal.AssumptionViolatedException;

public class ExpectExceptionStatement extends Statement {
  private       Statement                        next;
  private final Class<? extends Throwable> expected;

  public ExpectExceptionStatement(final Statement next,
    final Class<? extends Throwable> expected) {
    this.next = next;
    this.expected = expected;
  }

  @Override
  public void evaluate() throws Exception {
    // ok becomes true only when next returns normally, and that case is reported as a missing
    // exception.
    boolean ok = false;
    try {
      this.next.evaluate();
      ok = true;
    } catch (final AssumptionViolatedException e) {
      // Assumption failures pass through unchanged and are never checked against the expected
      // type.
      throw e;
    } catch (final Throwable e) {
      // isAssignableFrom accepts subclasses: expecting IOException also accepts
      // FileNotFoundException.
      if (!expected.isAssignableFrom(e.getClass())) {
        // error, wrong type
        final String message = "Unexpected exception, expected<"
          + expected.getName() + "> but was<" + e.getClass().getName() + ">";
        throw new Exception(message, e);
      }
    }
    if (ok)
    // error, no exception
    {
      throw new AssertionError("Expected exception: " + expected.getName());
    }
  }
}
