// Stand-in for Aria's entry point (me.laoyuyu.aria core): the served library stores no file and calls back
// no listener under Robolectric, so this one downloads over plain HTTP (HttpURLConnection).
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    private Aria() {
    }

    /** The download side of Aria for obj (an Activity, Service, or an inner class of one). */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
