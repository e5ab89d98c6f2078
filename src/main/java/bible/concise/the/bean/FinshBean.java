/*
 * Carries one int type, given to the constructor or the setter, and 0 if never set.
 */
package bible.concise.the.bean;

public class FinshBean {
    private int type;

    public FinshBean() {
    }

    public FinshBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
