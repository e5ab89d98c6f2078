package testing.statements;

import ii.c;
import ii.e;
import ii.i;

import java.util.ArrayList;
import java.util.List;

public class RunAftersStatement extends i {

  private final  i       next;

  private final  List<c> afters;

  private final  Object               target;

  public RunAftersStatement(final i next, final List<c> afters,
    final Object target) {
    this.next = next;
    this.afters = afters;
    this.target = target;
  }

  @Override
  public void a() throws Throwable {
    // Collects every failure so that none hides another.
    final List<Throwable> errors = new ArrayList<>();
    try {
      next.a();
    } catch (final Throwable e) {
      errors.add(e);
    } finally {
      // The afters run even when next throws, and each after runs even if an earlier one failed.
      for (final c eachAfter : afters)
        try {
          eachAfter.l(target);
        } catch (final Throwable e) {
          errors.add(e);
        }
    }
    // Errors are in order: next's failure first, then each after's.
    e.a(errors);
  }
}
