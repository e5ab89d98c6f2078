// Stand-in for Aria's HttpBuilderTarget (me.laoyuyu.aria core): one HTTP download being set up.
package com.arialyy.aria.core.download.target;

import com.arialyy.aria.core.task.DownloadTask;

public class HttpBuilderTarget {
    private final String url;
    private String filePath;

    public HttpBuilderTarget(String url) {
        this.url = url;
    }

    public HttpBuilderTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Starts the download on a thread of its own; returns the task id. */
    public long create() {
        // Unlike Aria, the URL and file path go unchecked before the task starts.
        DownloadTask task = new DownloadTask(url, filePath);
        new Thread(task, "aria-" + url).start();
        return task.getId();
    }
}
