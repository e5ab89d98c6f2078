/*
 * The static handle overwrites all four fields with one call's values, nulls included, so the
 * fields always describe a single call and earlier calls leave no trace.
 */
package app.measurement;

import android.net.Uri;

/**
 * Stand-in for the measurement library's handling of an opened URI (a deep link): it keeps the last
 * one it was handed, with its referrer and action.
 */
public class UriEventScheduler {
    private Uri lastUri;
    private String lastReference;
    private String lastAction;
    private boolean lastFired;

    public static void handle(UriEventScheduler scheduler, boolean eventFired, Uri uri, String reference, String action) {
        scheduler.lastFired = eventFired;
        scheduler.lastUri = uri;
        scheduler.lastReference = reference;
        scheduler.lastAction = action;
    }
}
