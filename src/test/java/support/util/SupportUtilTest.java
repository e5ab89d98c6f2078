/*
 * Pins the support.util helpers. ArrayUtils copies cut or pad to the new length with zero, false
 * or null, and keep the source's element type. copyOfRange pads past the end and rejects a start
 * above the end. SystemProps returns the default for a key that is unset.
 */
package support.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class SupportUtilTest {

    @Test
    public void copiesTruncateOrPadAndKeepTheComponentType() {
        assertArrayEquals(new int[]{1, 2}, ArrayUtils.copyOfInts(new int[]{1, 2, 3}, 2));
        assertArrayEquals(new char[]{'a', 0}, ArrayUtils.copyOfChars(new char[]{'a'}, 2));
        assertArrayEquals(new boolean[]{true, false}, ArrayUtils.copyOfBooleans(new boolean[]{true}, 2));
        Object[] copy = ArrayUtils.copyOfObjects(new String[]{"x"}, 3);
        // A String[] in gives a String[] out, not an Object[].
        assertEquals(String[].class, copy.getClass());
        assertArrayEquals(new String[]{"x", null, null}, copy);
    }

    @Test
    public void copyOfRangePadsPastTheEndAndRejectsReversedBounds() {
        // Range 2 to 5 on four items copies c and d, and index 4 lies past the end, so it is
        // padded with null.
        assertArrayEquals(new String[]{"c", "d", null},
                ArrayUtils.copyOfRange(new String[]{"a", "b", "c", "d"}, 2, 5));
        try {
            ArrayUtils.copyOfRange(new String[]{"a"}, 1, 0);
            fail();
        } catch (IllegalArgumentException expected) {
            // The message names the bad start as From(1).
            assertTrue(expected.getMessage().contains("From(1)"));
        }
    }

    @Test
    public void systemPropertyFallsBackToTheDefault() {
        // This property stays set for the rest of the JVM run.
        System.setProperty("support.util.test", "set");
        assertEquals("set", SystemProps.getSystemProperty("support.util.test", "def"));
        assertEquals("def", SystemProps.getSystemProperty("support.util.absent", "def"));
    }
}
