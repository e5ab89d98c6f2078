/*
 * Checks SessionSnapshot's two constructors, its argument validation and its copy methods. The
 * full constructor takes name, origin, count, timeWindowStart, timestampStart, lastTime,
 * totalDuration, firstOpenTime, lastOpenTime, sessionCount and consentGranted in that order. Each
 * copy method returns a new instance that changes only the named fields.
 */
package app.measurement;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionSnapshotTest {

    @Test
    public void copiesChangeOnlyTheirFields() {
        // Values 3 to 10 fill count through sessionCount in order, which makes each field easy to
        // tell apart in the checks below.
        SessionSnapshot start = new SessionSnapshot("app", "origin", 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, Boolean.TRUE);
        // The copy gets the new lastTime while the others keep their values, and start itself
        // still has lastTime 6.
        SessionSnapshot moved = start.copyWithLastTime(60L);
        assertEquals(60L, moved.lastTime);
        assertEquals(5L, moved.timestampStart);
        assertEquals(7L, moved.totalDuration);
        assertEquals(Long.valueOf(8L), moved.firstOpenTime);
        assertEquals(6L, start.lastTime);

        // copyWithDuration sets totalDuration and firstOpenTime but keeps lastOpenTime at 9.
        SessionSnapshot timed = start.copyWithDuration(500L, 42L);
        assertEquals(500L, timed.totalDuration);
        assertEquals(Long.valueOf(42L), timed.firstOpenTime);
        assertEquals(Long.valueOf(9L), timed.lastOpenTime);

        // copyWithSessionInfo replaces lastOpenTime and sessionCount. A FALSE consent is stored as
        // null, while TRUE is kept.
        SessionSnapshot info = start.copyWithSessionInfo(11L, 12L, Boolean.FALSE);
        assertEquals(Long.valueOf(11L), info.lastOpenTime);
        assertEquals(Long.valueOf(12L), info.sessionCount);
        assertNull(info.consentGranted);
        assertTrue(start.copyWithSessionInfo(1L, 2L, Boolean.TRUE).consentGranted);
    }

    @Test
    public void shortConstructorKeepsItsValues() {
        // The short constructor has no totalDuration argument, so it is 0 and the later values
        // shift up one place: 7 becomes firstOpenTime.
        SessionSnapshot s = new SessionSnapshot("app", "origin", 3L, 4L, 5L, 6L, 7L, 8L, 9L, Boolean.TRUE);
        assertEquals("app", s.name);
        assertEquals(3L, s.count);
        assertEquals(4L, s.timeWindowStart);
        assertEquals(5L, s.timestampStart);
        assertEquals(6L, s.lastTime);
        assertEquals(0L, s.totalDuration);
        assertEquals(Long.valueOf(7L), s.firstOpenTime);
        assertEquals(Long.valueOf(8L), s.lastOpenTime);
        assertEquals(Long.valueOf(9L), s.sessionCount);
        assertTrue(s.consentGranted);
    }

    @Test
    public void emptyNamesAndNegativeCountsAreRejected() {
        // An empty name, a negative count and a negative totalDuration each throw
        // IllegalArgumentException, but a negative lastTime (-1 in the sixth position) is
        // accepted.
        assertThrows(IllegalArgumentException.class,
                () -> new SessionSnapshot("", "origin", 0L, 0L, 0L, 0L, 0L, null, null, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> new SessionSnapshot("app", "origin", -1L, 0L, 0L, 0L, 0L, null, null, null, null));
        assertThrows(IllegalArgumentException.class,
                () -> new SessionSnapshot("app", "origin", 0L, 0L, 0L, 0L, -1L, null, null, null, null));
        assertNotNull(new SessionSnapshot("app", "origin", 0L, 0L, 0L, -1L, 0L, null, null, null, null));
    }
}
