package testing.statements;

import ii.c;
import ii.i;

public class RunBeforeStatement extends i {
  private final c method;
  private       Object                   target;

  public RunBeforeStatement(final c method, final Object target) {
    this.method = method;
    this.target = target;
  }

  @Override
  public void a() throws Throwable {
    // Runs only the method on target. No wrapped statement follows.
    method.l(target);
  }
}
