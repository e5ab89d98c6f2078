/*
 * Pairs a text string with an int number, given to the two-argument constructor or set separately;
 * unset values stay null and 0.
 */
package bible.concise.the.bean;

public class NotesBean {
    private String text;
    private int number;

    public NotesBean() {
    }

    public NotesBean(String text, int number) {
        this.text = text;
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
