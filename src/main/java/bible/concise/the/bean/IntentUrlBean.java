/*
 * Pairs a display name with a url string; both are null until their setters are called.
 */
package bible.concise.the.bean;

public class IntentUrlBean {
    private String name;
    private String url;

    public IntentUrlBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
