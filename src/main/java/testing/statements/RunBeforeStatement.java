/*
 * Invokes one framework method on the target as a statement; invokeExplosively rethrows the
 * method's own exception rather than a reflection wrapper.
 */
package testing.statements;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.Statement;

public class RunBeforeStatement extends Statement {
  private final FrameworkMethod method;
  private       Object                   target;

  public RunBeforeStatement(final FrameworkMethod method, final Object target) {
    this.method = method;
    this.target = target;
  }

  @Override
  public void evaluate() throws Throwable {
    method.invokeExplosively(target);
  }
}
