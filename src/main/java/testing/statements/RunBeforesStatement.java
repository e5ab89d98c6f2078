/*
 * Runs each before method on the target in list order, then the wrapped statement.
 */
package testing.statements;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

import java.util.List;

public class RunBeforesStatement extends Statement {
  private final Statement       next;

  private final  List<FrameworkMethod> befores;

  private final  Object               target;

  public RunBeforesStatement(final Statement next, final List<FrameworkMethod> befores,
    final Object target) {
    this.next = next;
    this.befores = befores;
    this.target = target;
  }

  @Override
  public void evaluate() throws Throwable {
    // The first before method that throws ends the loop, so later befores and next are skipped and
    // that exception propagates.
    for (final FrameworkMethod eachBefore : befores) {
      eachBefore.invokeExplosively(target);
    }
    next.evaluate();
  }
}
