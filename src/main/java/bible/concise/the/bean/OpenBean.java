/*
 * Pairs a type string with a text string, both given to the constructor or set one by one;
 * swapping the two arguments compiles unnoticed.
 */
package bible.concise.the.bean;

public class OpenBean {
    private String type;
    private String text;

    public OpenBean() {
    }

    public OpenBean(String type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
