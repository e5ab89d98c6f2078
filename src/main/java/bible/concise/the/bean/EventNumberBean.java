/*
 * Pairs a url string with an int number, given together to the constructor or separately through
 * setters; unset values are null and 0.
 */
package bible.concise.the.bean;

public class EventNumberBean {
    private String url;
    private int number;

    public EventNumberBean() {
    }

    public EventNumberBean(String url, int number) {
        this.url = url;
        this.number = number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
