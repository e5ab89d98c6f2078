/*
 * Pairs an int position with a TextView. It holds the view itself, so an instance kept beyond the
 * view's screen keeps that view reachable.
 */
package bible.concise.the.bean;

import android.widget.TextView;

public class TextViewBean {
    private int position;
    private TextView textView;

    public TextViewBean() {
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TextView getTextView() {
        return textView;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }
}
