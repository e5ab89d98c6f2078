package testing.statements;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.internal.AssumptionViolatedException;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.MultipleFailureException;
import org.junit.runners.model.Statement;

public class StatementsTest {

    public static class Target {
        final List<String> log = new ArrayList<>();

        public void first() {
            log.add("first");
        }

        public void second() {
            log.add("second");
        }

        public void boom() {
            log.add("boom");
            throw new IllegalStateException("boom");
        }
    }

    private static FrameworkMethod method(String name) throws Exception {
        return new FrameworkMethod(Target.class.getMethod(name));
    }

    private static Statement logging(Target t, String entry) {
        return new Statement() {
            @Override
            public void evaluate() {
                t.log.add(entry);
            }
        };
    }

    @Test
    public void beforesAndAftersRunInOrderAroundTheStatement() throws Throwable {
        Target t = new Target();
        Statement inner = new RunBeforesStatement(logging(t, "test"),
                Arrays.asList(method("first"), method("second")), t);
        new RunAftersStatement(inner, Arrays.asList(method("second"), method("first")), t).evaluate();
        assertEquals(Arrays.asList("first", "second", "test", "second", "first"), t.log);

        Target single = new Target();
        new RunBeforeStatement(method("second"), single).evaluate();
        assertEquals(Arrays.asList("second"), single.log);
    }

    @Test
    public void aftersRunAfterFailuresAndGatherEveryError() throws Exception {
        Target t = new Target();
        Statement failing = new FailStatement(new AssertionError("test failed"));
        try {
            new RunAftersStatement(failing, Arrays.asList(method("boom"), method("first")), t).evaluate();
            fail();
        } catch (MultipleFailureException e) {
            assertEquals(2, e.getFailures().size());
            assertEquals("test failed", e.getFailures().get(0).getMessage());
            assertEquals("boom", e.getFailures().get(1).getMessage());
        } catch (Throwable other) {
            fail(other.toString());
        }
        assertEquals(Arrays.asList("boom", "first"), t.log);
    }

    @Test
    public void aFailingBeforeStopsTheRest() throws Exception {
        Target t = new Target();
        try {
            new RunBeforesStatement(logging(t, "test"), Arrays.asList(method("boom"), method("first")), t).evaluate();
            fail();
        } catch (Throwable e) {
            assertEquals("boom", e.getMessage());
        }
        assertEquals(Arrays.asList("boom"), t.log);
    }

    @Test
    public void timeoutFailsASlowStatementAndPassesAQuickOne() throws Throwable {
        Statement slow = new Statement() {
            @Override
            public void evaluate() throws Throwable {
                Thread.sleep(5000);
            }
        };
        try {
            new FailOnTimeoutStatement(slow, 50).evaluate();
            fail();
        } catch (Exception e) {
            assertEquals("test timed out after 50 milliseconds", e.getMessage());
        }
        new FailOnTimeoutStatement(logging(new Target(), "quick"), 5000).evaluate();
        try {
            new FailOnTimeoutStatement(new FailStatement(new IllegalStateException("inner")), 5000).evaluate();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("inner", e.getMessage());
        }
    }

    @Test
    public void expectedExceptionPassesAndAMissingOrWrongOneFails() throws Throwable {
        new ExpectExceptionStatement(new FailStatement(new IllegalArgumentException()), RuntimeException.class).evaluate();
        try {
            new ExpectExceptionStatement(logging(new Target(), "no throw"), RuntimeException.class).evaluate();
            fail();
        } catch (AssertionError e) {
            assertEquals("Expected exception: java.lang.RuntimeException", e.getMessage());
        }
        try {
            new ExpectExceptionStatement(new FailStatement(new java.io.IOException()), RuntimeException.class).evaluate();
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Unexpected exception"));
            assertTrue(e.getCause() instanceof java.io.IOException);
        }
        AssumptionViolatedException assumption = new AssumptionViolatedException("skip");
        try {
            new ExpectExceptionStatement(new FailStatement(assumption), Throwable.class).evaluate();
            fail();
        } catch (AssumptionViolatedException e) {
            assertSame(assumption, e);
        }
    }
}
