// Stand-in for Aria's DownloadTask (me.laoyuyu.aria core): fetches a URL into a file with HttpURLConnection
// and reports start, progress (about once a second), completion or failure to the registered listeners
// on the main thread.
package com.arialyy.aria.core.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.arialyy.aria.core.download.DownloadReceiver;
import com.arialyy.aria.core.scheduler.AptNormalTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

public class DownloadTask implements Runnable {
    private static final AtomicLong IDS = new AtomicLong();

    private final long id = IDS.incrementAndGet();
    private final String url;
    private final String filePath;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int percent;

    public DownloadTask(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public long getId() {
        return id;
    }

    /** The task's key: its URL. */
    public String getKey() {
        return url;
    }

    public int getPercent() {
        return percent;
    }

    @Override
    public void run() {
        report(Event.START, null);
        File file = new File(filePath);
        // Each run starts the part file from byte zero and sends no Range header, whereas Aria
        // resumes an interrupted download where it stopped.
        File part = new File(filePath + ".part");
        try {
            // No connect or read timeout is set, so HttpURLConnection waits without limit, whereas
            // Aria applies its configured timeouts.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
                }
                long length = connection.getContentLengthLong();
                long done = 0;
                long lastReport = SystemClock.uptimeMillis();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[16 * 1024];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (length > 0 && SystemClock.uptimeMillis() - lastReport >= 1000) {
                            lastReport = SystemClock.uptimeMillis();
                            percent = (int) (done * 100 / length);
                            report(Event.RUNNING, null);
                        }
                    }
                }
                if (length > 0 && done != length) {
                    throw new IOException("got " + done + " of " + length + " bytes from " + url);
                }
            } finally {
                connection.disconnect();
            }
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                throw new IOException("cannot store " + filePath);
            }
            percent = 100;
            report(Event.COMPLETE, null);
        } catch (IOException e) {
            part.delete();
            report(Event.FAIL, e);
        }
    }

    private enum Event { START, RUNNING, COMPLETE, FAIL }

    private void report(Event event, Exception e) {
        main.post(() -> {
            for (AptNormalTaskListener<DownloadTask> listener : DownloadReceiver.listeners()) {
                switch (event) {
                    case START:
                        listener.onTaskStart(this);
                        break;
                    case RUNNING:
                        listener.onTaskRunning(this);
                        break;
                    case COMPLETE:
                        listener.onTaskComplete(this);
                        break;
                    default:
                        listener.onTaskFail(this, e);
                }
            }
        });
    }
}
