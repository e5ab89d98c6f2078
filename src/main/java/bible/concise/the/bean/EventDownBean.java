/*
 * Carries a url, a path and an int progress, set together by the constructor or one by one by
 * setters; no range is enforced on progress.
 */
package bible.concise.the.bean;

import java.io.Serializable;

/**
 * With no declared serialVersionUID, Java computes one from the class structure, so changing the
 * fields changes that id.
 */
public class EventDownBean implements Serializable {
    private String url;
    private String path;
    private int progress;

    public EventDownBean() {
    }

    public EventDownBean(String url, String path, int progress) {
        this.url = url;
        this.path = path;
        this.progress = progress;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
