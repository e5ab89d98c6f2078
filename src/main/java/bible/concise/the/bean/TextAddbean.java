/*
 * Couples a TextUrlbean reference with an int position and an int type. The reference is kept as
 * given and is null until setTextUrlbean is called; both ints start at 0.
 */
package bible.concise.the.bean;

public class TextAddbean {
    private int position;
    private TextUrlbean textUrlbean;
    private int type;

    public int getPosition() {
        return position;
    }

    public TextUrlbean getTextUrlbean() {
        return textUrlbean;
    }

    public int getType() {
        return type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTextUrlbean(TextUrlbean textUrlbean) {
        this.textUrlbean = textUrlbean;
    }

    public void setType(int type) {
        this.type = type;
    }
}
