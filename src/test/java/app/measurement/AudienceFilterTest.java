/*
 * Checks AudienceFilter's number and string comparisons, built from d and f filter objects with
 * small helper factories. Every evaluate method returns a Boolean, where true and false are
 * decided results and null means the filter or input could not be judged. The tests also pin down
 * that negation passes null through and that a bad regular expression is logged once.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;

import com.google.android.gms.internal.measurement.n4_2.d;
import com.google.android.gms.internal.measurement.n4_2.f;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudienceFilterTest {

    /**
     * Single-value number filter; the two trailing nulls are the lower and upper bounds that only
     * BETWEEN uses.
     */
    private static d number(d.b type, String value) {
        return new d(type, value, null, null);
    }

    /**
     * An empty varargs list becomes null rather than an empty list, which is what makes the
     * IN_LIST case with no values below come back null.
     */
    private static f string(f.a_2 type, String expression, boolean caseSensitive, String... list) {
        return new f(type, expression, caseSensitive, list.length == 0 ? null : Arrays.asList(list));
    }

    @Test
    public void numberFiltersCompareExactlyAndDoublesWithinTwoUlps() {
        // LESS_THAN is strict: 4 < 5 is true and 5 < 5 is false.
        assertTrue(AudienceFilter.evaluateLong(4, number(d.b.LESS_THAN, "5")));
        assertFalse(AudienceFilter.evaluateLong(5, number(d.b.LESS_THAN, "5")));
        // evaluateString parses its input as a number first, so "5.5" is compared as 5.5 > 5.
        assertTrue(AudienceFilter.evaluateString("5.5", number(d.b.GREATER_THAN, "5")));
        assertTrue(AudienceFilter.evaluateLong(10, number(d.b.EQUAL, "10")));
        // 0.1 + 0.2 evaluates to 0.30000000000000004, which is not == 0.3 but lies within two
        // ulps, so it counts as equal; 0.31 is far outside that range.
        assertTrue(AudienceFilter.evaluateDouble(0.1 + 0.2, number(d.b.EQUAL, "0.3")));
        assertFalse(AudienceFilter.evaluateDouble(0.31, number(d.b.EQUAL, "0.3")));
        // BETWEEN is inclusive at both ends, so 1 and 3 match and 4 does not. Bounds given in
        // reverse order (3, 1) match nothing, not even 2.
        d between = new d(d.b.BETWEEN, null, "1", "3");
        assertTrue(AudienceFilter.evaluateLong(1, between));
        assertTrue(AudienceFilter.evaluateLong(3, between));
        assertFalse(AudienceFilter.evaluateLong(4, between));
        assertFalse(AudienceFilter.evaluateLong(2, new d(d.b.BETWEEN, null, "3", "1")));
    }

    @Test
    public void numberFiltersThatCannotBeDecidedGiveNull() {
        // Each of these returns null: a NaN input, an unparsable input string, an unparsable
        // filter value, a null or unknown comparison type, a missing value, and a BETWEEN missing
        // its upper bound.
        assertNull(AudienceFilter.evaluateDouble(Double.NaN, number(d.b.EQUAL, "1")));
        assertNull(AudienceFilter.evaluateString("abc", number(d.b.EQUAL, "1")));
        assertNull(AudienceFilter.evaluateLong(1, number(d.b.EQUAL, "x1")));
        assertNull(AudienceFilter.evaluateLong(1, number(null, "1")));
        assertNull(AudienceFilter.evaluateLong(1, number(d.b.UNKNOWN_COMPARISON_TYPE, "1")));
        assertNull(AudienceFilter.evaluateLong(1, number(d.b.LESS_THAN, null)));
        assertNull(AudienceFilter.evaluateLong(1, new d(d.b.BETWEEN, null, "1", null)));
    }

    @Test
    public void stringFiltersMatchByTypeAndCase() {
        // When caseSensitive is false, case is ignored: "he" matches the start of "Hello" only
        // with that setting, and "a.c" matches "ABC" only then. IN_LIST follows the same rule, so
        // "b" is in ("A", "B") only case-insensitively.
        assertTrue(AudienceFilter.evaluateStringFilter("Hello", string(f.a_2.BEGINS_WITH, "he", false), null));
        assertFalse(AudienceFilter.evaluateStringFilter("Hello", string(f.a_2.BEGINS_WITH, "he", true), null));
        assertTrue(AudienceFilter.evaluateStringFilter("Hello", string(f.a_2.ENDS_WITH, "LLO", false), null));
        assertTrue(AudienceFilter.evaluateStringFilter("Hello", string(f.a_2.PARTIAL, "ell", true), null));
        assertFalse(AudienceFilter.evaluateStringFilter("Hello", string(f.a_2.EXACT, "hello", true), null));
        assertTrue(AudienceFilter.evaluateStringFilter("b", string(f.a_2.IN_LIST, null, false, "A", "B"), null));
        assertFalse(AudienceFilter.evaluateStringFilter("b", string(f.a_2.IN_LIST, null, true, "A", "B"), null));
        assertTrue(AudienceFilter.evaluateStringFilter("ABC", string(f.a_2.REGEXP, "a.c", false), null));
        assertFalse(AudienceFilter.evaluateStringFilter("ABC", string(f.a_2.REGEXP, "a.c", true), null));
    }

    @Test
    public void stringFiltersThatCannotBeDecidedGiveNullAndBadPatternsAreLogged() {
        // Each of these returns null: a null input, a null match type, IN_LIST with no list, and a
        // null expression.
        assertNull(AudienceFilter.evaluateStringFilter(null, string(f.a_2.EXACT, "a", true), null));
        assertNull(AudienceFilter.evaluateStringFilter("a", string(null, "a", true), null));
        assertNull(AudienceFilter.evaluateStringFilter("a", string(f.a_2.IN_LIST, null, true), null));
        assertNull(AudienceFilter.evaluateStringFilter("a", string(f.a_2.EXACT, null, true), null));
        // The log is cleared first, so the count covers only this call. The unparsable pattern "("
        // gives null and exactly one entry under the logger's tag.
        ShadowLog.clear();
        assertNull(AudienceFilter.evaluateStringFilter("a", string(f.a_2.REGEXP, "(", true), new MeasurementLogger("Audience")));
        assertEquals(1, ShadowLog.getLogsForTag("Audience").size());
    }

    @Test
    public void negationKeepsNull() {
        // A null result stays null; with the flag true a result is inverted, and with it false the
        // result passes through unchanged.
        assertNull(AudienceFilter.negateBoolean(null, true));
        assertFalse(AudienceFilter.negateBoolean(true, true));
        assertTrue(AudienceFilter.negateBoolean(true, false));
    }
}
