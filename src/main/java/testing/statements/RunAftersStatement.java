/*
 * Runs a statement and then every after method on the target, even when earlier steps fail, and
 * reports all collected failures together.
 */
package testing.statements;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.MultipleFailureException;
import org.junit.runners.model.Statement;

import java.util.ArrayList;
import java.util.List;

public class RunAftersStatement extends Statement {

  private final Statement       next;

  private final  List<FrameworkMethod> afters;

  private final  Object               target;

  public RunAftersStatement(final Statement next, final List<FrameworkMethod> afters,
    final Object target) {
    this.next = next;
    this.afters = afters;
    this.target = target;
  }

  @Override
  public void evaluate() throws Throwable {
    final List<Throwable> errors = new ArrayList<>();
    try {
      next.evaluate();
    } catch (final Throwable e) {
      errors.add(e);
    } finally {
      // Each after method has its own try, so one failure does not stop the rest; they run in list
      // order.
      for (final FrameworkMethod eachAfter : afters)
        try {
          eachAfter.invokeExplosively(target);
        } catch (final Throwable e) {
          errors.add(e);
        }
    }
    // With no errors this returns normally; one error is rethrown as is, and several are thrown as
    // a MultipleFailureException.
    MultipleFailureException.assertEmpty(errors);
  }
}
