/*
 * Carries a single show flag, false by default or set through the one-argument constructor.
 */
package bible.concise.the.bean;

public class VieweventBean {
    private boolean show;

    public VieweventBean() {
    }

    public VieweventBean(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
