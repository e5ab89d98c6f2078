/*
 * Replaces LinkMovementMethod's handling with one hit test: the touch point is mapped into the
 * text layout, the character offset under it found, and a ClickableSpan there decides whether the
 * touch is claimed. One shared instance serves every row.
 */
package bible.concise.the.view;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for verse rows: a tap on a link runs the link, any other touch is left to the
 * row (its click listener, the list's scrolling) instead of scrolling or selecting the text.
 */
public class MyLinkedMovementMethod extends LinkMovementMethod {
    private static MyLinkedMovementMethod instance;

    public static MyLinkedMovementMethod getInstance() {
        if (instance == null) {
            instance = new MyLinkedMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        // Move, cancel and every other action are reported as unhandled.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        // Coordinates move into layout space by removing padding and adding the text's own scroll.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        if (links.length == 0) {
            return false;
        }
        // DOWN on a link is claimed so the matching UP arrives here; only UP runs the first span
        // found, so a link fires once per tap.
        if (action == MotionEvent.ACTION_UP) {
            links[0].onClick(widget);
        }
        return true;
    }
}
