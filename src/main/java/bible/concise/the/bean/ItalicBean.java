/*
 * Wraps one text string, given to the constructor or the setter and null otherwise.
 */
package bible.concise.the.bean;

public class ItalicBean {
    private String text;

    public ItalicBean() {
    }

    public ItalicBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
