/*
 * Pairs an int type with a String text, plus two optional int numbers, in a mutable holder. Both
 * constructors set type and text, but only the four-argument one fills chapternuber and
 * sectionnubmer.
 */
package bible.concise.the.bean;

public class PlayBean {

    private int type;

    private String text;

    private int chapternuber;
    private int sectionnubmer;

    /**
     * Leaves chapternuber and sectionnubmer at 0; call their setters or use the four-argument
     * constructor when they matter.
     */
    public PlayBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getChapternuber() {
        return chapternuber;
    }

    public int getSectionnubmer() {
        return sectionnubmer;
    }

    public String getText() {
        return this.text;
    }

    public int getType() {
        return this.type;
    }

    public void setChapternuber(int chapternuber) {
        this.chapternuber = chapternuber;
    }

    public void setSectionnubmer(int sectionnubmer) {
        this.sectionnubmer = sectionnubmer;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    public PlayBean(int type, String text, int chapternuber, int sectionnubmer) {
        this.type = type;
        this.text = text;
        this.chapternuber = chapternuber;
        this.sectionnubmer = sectionnubmer;
    }
}
