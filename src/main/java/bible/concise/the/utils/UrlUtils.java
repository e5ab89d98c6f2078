/*
 * Both methods start an ACTION_VIEW intent from the given activity; Intentgoogle builds the store
 * address from the app's own package name.
 */
package bible.concise.the.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens links outside the app: a web page in the browser, or this app's page in the Play Store
 * (in the browser where no store app is installed).
 */
public class UrlUtils {
    private UrlUtils() {}

    public static void Intenturl(String url, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, the failure is only logged and nothing is shown.
            e.printStackTrace();
        }
    }

    public static void Intentgoogle(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // The https fallback goes through Intenturl, so if it fails too it is only logged.
            Intenturl("https://play.google.com/store/apps/details?id=" + id, activity);
        }
    }
}
