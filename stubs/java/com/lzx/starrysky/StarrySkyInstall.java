// Stand-in for StarrySky's install builder (com.lzx.starrysky, not served). This replacement plays
// through android.media.MediaPlayer: it streams without a cache, shows no notification of its own
// and does not manage audio focus, so those settings are accepted and kept only.
package com.lzx.starrysky;

import android.app.Application;

public class StarrySkyInstall {
    final Application application;
    boolean debug;
    boolean openCache;
    boolean autoManagerFocus;
    boolean notificationSwitch;
    boolean connService;
    long cacheMaxBytes;
    GlobalPlaybackStageListener globalPlaybackStageListener;

    private StarrySkyInstall(Application application) {
        this.application = application;
    }

    public static StarrySkyInstall init(Application application) {
        return new StarrySkyInstall(application);
    }

    /** Logs each stage change. */
    public StarrySkyInstall setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public StarrySkyInstall setOpenCache(boolean openCache) {
        this.openCache = openCache;
        return this;
    }

    public StarrySkyInstall setAutoManagerFocus(boolean autoManagerFocus) {
        this.autoManagerFocus = autoManagerFocus;
        return this;
    }

    public StarrySkyInstall setNotificationSwitch(boolean notificationSwitch) {
        this.notificationSwitch = notificationSwitch;
        return this;
    }

    public StarrySkyInstall connService(boolean connService) {
        this.connService = connService;
        return this;
    }

    public StarrySkyInstall setCacheMaxBytes(long cacheMaxBytes) {
        this.cacheMaxBytes = cacheMaxBytes;
        return this;
    }

    public StarrySkyInstall setGlobalPlaybackStageListener(GlobalPlaybackStageListener listener) {
        this.globalPlaybackStageListener = listener;
        return this;
    }

    /** Makes these settings the ones that {@link StarrySky#with()} plays with. */
    public void apply() {
        StarrySky.install(this);
    }
}
