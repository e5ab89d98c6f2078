/*
 * Pairs a file name with a URL string. Neither is derived from the other, and both stay null until
 * their setters are called.
 */
package bible.concise.the.bean;

public class UrlBean {
    private String fileName;
    private String url;

    public UrlBean() {
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
