/*
 * Runnable that captures a flag, a Uri and two strings at construction. When run, it hands them
 * unchanged and in the same order to UriEventScheduler.handle with the stored scheduler, so the
 * handling happens on whichever thread runs the task.
 */
package app.measurement;

import android.net.Uri;

public final class UriEventTask implements Runnable {
    private final boolean eventFired;
    private final Uri eventUri;
    private final String reference;
    private final String eventAction;
    private final UriEventScheduler uriEventScheduler;

    public UriEventTask(UriEventScheduler uriEventScheduler, boolean eventFired, Uri eventUri, String reference, String eventAction) {
        this.eventFired = eventFired;
        this.eventUri = eventUri;
        this.reference = reference;
        this.eventAction = eventAction;
        this.uriEventScheduler = uriEventScheduler;
    }

    @Override
    public final void run() {
        UriEventScheduler.handle(this.uriEventScheduler, this.eventFired, this.eventUri, this.reference, this.eventAction);
    }
}
