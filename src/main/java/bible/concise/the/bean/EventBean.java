/*
 * Carries a single int, higt, set by its constructor or setter and 0 otherwise.
 */
package bible.concise.the.bean;

public class EventBean {
    private int higt;

    public EventBean() {
    }

    public EventBean(int higt) {
        this.higt = higt;
    }

    public int getHigt() {
        return higt;
    }

    public void setHigt(int higt) {
        this.higt = higt;
    }
}
