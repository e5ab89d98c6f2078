/*
 * Pairs a piece of text with an int start position. The two-argument constructor sets both at
 * once; the empty one leaves text null and start 0.
 */
package bible.concise.the.bean;

public class SmallTextBean {
    private String text;
    private int start;

    public SmallTextBean() {
    }

    public SmallTextBean(String text, int start) {
        this.text = text;
        this.start = start;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
