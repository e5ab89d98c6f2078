/*
 * Checks the static helpers in AppExtensionsKtKt: file names from URLs, duration text, MD5, index
 * bounds, format checks, stream reading and class loading.
 */
package app.utils;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class AppExtensionsTest {

    @Test
    public void fileNameFromUrlDropsQueryAndFragmentAndRejectsOddNames() {
        // The name is the last path segment with the query and fragment removed. A URL ending in
        // "/", one containing a space, and an empty string all give null.
        assertEquals("b.mp3", AppExtensionsKtKt.getFileNameFromUrl("http://h/a/b.mp3?x=1#y"));
        assertNull(AppExtensionsKtKt.getFileNameFromUrl("http://h/a/"));
        assertNull(AppExtensionsKtKt.getFileNameFromUrl("http://h/a b.mp3"));
        assertNull(AppExtensionsKtKt.getFileNameFromUrl(""));
    }

    @Test
    public void durationsAreFormattedAsMinutesAndRoundedSeconds() {
        // Minutes and seconds are worked out separately. 125400 ms is 125.4 s, giving 2 minutes
        // and 5 rounded seconds. 59600 ms gives 0 minutes and 59.6 s rounded to 60, which is not
        // carried into the minutes.
        assertEquals("02:05", AppExtensionsKtKt.formatDuration(125400L));
        assertEquals("00:60", AppExtensionsKtKt.formatDuration(59600));
    }

    @Test
    public void smallHelpers() throws Exception {
        // md5 returns a 32-character lower-case hex digest.
        assertEquals("5d41402abc4b2a76b9719d911017c592", AppExtensionsKtKt.md5("hello"));
        // Valid indexes run from 0 to size - 1. A null list and a negative index both give false.
        assertTrue(AppExtensionsKtKt.isIndexInBounds(1, Arrays.asList("a", "b")));
        assertFalse(AppExtensionsKtKt.isIndexInBounds(2, Arrays.asList("a", "b")));
        assertFalse(AppExtensionsKtKt.isIndexInBounds(0, null));
        assertFalse(AppExtensionsKtKt.isIndexInBounds(-1, Collections.singletonList("a")));
        // Both checks ignore case, so upper-case input matches.
        assertTrue(AppExtensionsKtKt.isFLAC("A.FLAC"));
        assertTrue(AppExtensionsKtKt.isRTMP("RTMP://x"));
        assertArrayEquals("abc".getBytes(), AppExtensionsKtKt.readAsBytes(new ByteArrayInputStream("abc".getBytes())));
        // An empty name gives null instead of throwing, while a known name gives its Class.
        assertNull(AppExtensionsKtKt.loadClassByName(""));
        assertEquals(String.class, AppExtensionsKtKt.loadClassByName("java.lang.String"));
    }
}
