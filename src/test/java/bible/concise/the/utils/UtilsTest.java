/*
 * Checks two utils helpers under Robolectric. ZipUtils.gunzip must turn Base64 text of gzip data
 * back into the original UTF-8 string, and must give null for Base64 text that is not gzip.
 * UrlUtils must start view intents, one for a web page and one for the app's store entry.
 */
package bible.concise.the.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    @Test
    public void gunzipUnpacksStoredBibleTextAndRejectsOtherText() throws Exception {
        // The JSON mixes ASCII, a dash and CJK characters, so the equality only holds if gunzip
        // decodes the bytes as UTF-8.
        String json = "[[{\"content\":\"In the beginning — 起初\"}]]";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream before toByteArray runs, so the gzip trailer
        // is already in the bytes.
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(json, ZipUtils.gunzip(Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)));
        // These bytes lack a gzip header, and the test requires null here rather than a thrown
        // exception.
        assertNull(ZipUtils.gunzip(Base64.encodeToString("plain".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT)));
    }

    @Test
    public void urlUtilsOpenThePageAndTheStoreEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UrlUtils.Intenturl("https://social.example/bible", activity);
        // getNextStartedActivity hands back started intents in order, so each check reads the
        // intent from the call just before it.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://social.example/bible", page.getDataString());

        UrlUtils.Intentgoogle(activity);
        assertEquals("market://details?id=bible.concise.the", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
