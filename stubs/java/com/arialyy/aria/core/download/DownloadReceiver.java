// Stand-in for Aria's DownloadReceiver (me.laoyuyu.aria core): registers the annotation-generated
// "<class>$$DownloadListenerProxy" of an object and starts downloads.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadReceiver {
    /** Registered objects and their proxies: every task reports to all of them, as Aria does. */
    private static final Map<Object, AptNormalTaskListener<DownloadTask>> LISTENERS = new ConcurrentHashMap<>();

    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    /**
     * Finds obj's "$$DownloadListenerProxy" class and hands it the task callbacks; an object with no
     * such class (no annotated task methods, as the reader) has nothing to be told.
     */
    @SuppressWarnings("unchecked")
    public void register() {
        try {
            AptNormalTaskListener<DownloadTask> proxy = (AptNormalTaskListener<DownloadTask>)
                    Class.forName(obj.getClass().getName() + "$$DownloadListenerProxy").getDeclaredConstructor().newInstance();
            proxy.setListener(obj);
            LISTENERS.put(obj, proxy);
        } catch (ClassNotFoundException e) {
            // nothing to register
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(obj.getClass().getName() + " has no download listener proxy", e);
        }
    }

    public void unRegister() {
        LISTENERS.remove(obj);
    }

    /** The speed cap of downloads; this stand-in downloads at full speed whatever it is. */
    public void setMaxSpeed(int maxSpeed) {
    }

    public HttpBuilderTarget load(String url) {
        return new HttpBuilderTarget(url);
    }

    /** The proxies registered now. */
    public static Iterable<AptNormalTaskListener<DownloadTask>> listeners() {
        return LISTENERS.values();
    }
}
