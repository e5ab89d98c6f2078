package testing.statements;

import ii.c;
import ii.i;

import java.util.List;

public class RunBeforesStatement extends i {
  private final  i       next;

  private final  List<c> befores;

  private final  Object               target;

  public RunBeforesStatement(final i next, final List<c> befores,
    final Object target) {
    this.next = next;
    this.befores = befores;
    this.target = target;
  }

  @Override
  public void a() throws Throwable {
    // Runs in list order. The first before that throws stops the remaining befores, and next is
    // never run.
    for (final c eachBefore : befores) {
      eachBefore.l(target);
    }
    next.a();
  }
}
