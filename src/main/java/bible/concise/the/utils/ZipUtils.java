/*
 * Decodes the Base64 text, inflates the gzip stream into memory 8 KB at a time, and reads the
 * resulting bytes as UTF-8.
 */
package bible.concise.the.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks the Bible text that the server sends, and the database keeps, as Base64 of gzip data.
 */
public class ZipUtils {
    private ZipUtils() {}

    /** The UTF-8 text inside a Base64 gzip string, or null if it is not one. */
    public static String gunzip(String compressed) {
        // try-with-resources closes the gzip stream on every path; bad Base64 raises
        // IllegalArgumentException and non-gzip bytes an IOException, both ending in null.
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.decode(compressed, Base64.DEFAULT)))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which stops the loop.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
