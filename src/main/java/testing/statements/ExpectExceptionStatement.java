package testing.statements;

import ii.i;

import uh.b;

/**
 * Passes only if the wrapped statement throws expected or a subclass of it.
 */
public class ExpectExceptionStatement extends i {
  private       i                        next;
  private final Class<? extends Throwable> expected;

  public ExpectExceptionStatement(final i next,
    final Class<? extends Throwable> expected) {
    this.next = next;
    this.expected = expected;
  }

  @Override
  public void a() throws Exception {
    boolean ok = false;
    try {
      this.next.a();
      ok = true;
    } catch (final b e) {
      throw e;
    } catch (final Throwable e) {
      // Subclasses of expected count as a match. Any other type is wrapped, keeping the original
      // as the cause.
      if (!expected.isAssignableFrom(e.getClass())) {
        // error, wrong type
        final String message = "Unexpected exception, expected<"
          + expected.getName() + "> but was<" + e.getClass().getName() + ">";
        throw new Exception(message, e);
      }
    }
    // ok is true only when next returned normally, which means no exception was thrown.
    if (ok)
    // error, no exception
    {
      throw new AssertionError("Expected exception: " + expected.getName());
    }
  }
}
