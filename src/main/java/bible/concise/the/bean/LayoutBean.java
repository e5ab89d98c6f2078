/*
 * Pairs an Android text Layout with an int line so the two travel as one value. The setter stores
 * the Layout reference rather than a copy.
 */
package bible.concise.the.bean;

import android.text.Layout;

public class LayoutBean {
    private Layout layout;
    private int line;

    public Layout getLayout() {
        return layout;
    }

    public int getLine() {
        return line;
    }

    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
