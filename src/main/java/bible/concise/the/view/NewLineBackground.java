/*
 * The span only picks a bottom edge, spacing px higher on all but the last line; drawRange, shared
 * with the other highlight spans, measures positions in the stored layout and paints.
 */
package bible.concise.the.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LineBackgroundSpan;

/**
 * Selection highlight of one line of a laid-out text: a rectangle of the given colour behind the
 * characters start..end. Lines other than the last carry extra line spacing below the text; there
 * the rectangle stops spacing px above the line bottom.
 */
public class NewLineBackground implements LineBackgroundSpan {
    private final Layout layout;
    private final int start;
    private final int end;
    private final boolean lastLine;
    private final int color;
    private final int spacing;

    public NewLineBackground(Layout layout, int start, int end, boolean lastLine, int color, int spacing) {
        this.layout = layout;
        this.start = start;
        this.end = end;
        this.lastLine = lastLine;
        this.color = color;
        this.spacing = spacing;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int lineStart, int lineEnd, int lineNumber) {
        drawRange(canvas, paint, layout, start, end, lineStart, lineEnd, top, lastLine ? bottom : bottom - spacing, color);
    }

    /** Fills the part of start..end that lies on the line lineStart..lineEnd, from top to bottom. */
    static void drawRange(Canvas canvas, Paint paint, Layout layout, int start, int end, int lineStart, int lineEnd,
                          int top, int bottom, int color) {
        int from = Math.max(start, lineStart);
        int to = Math.min(end, lineEnd);
        if (layout == null || from >= to) {
            return;
        }
        int line = layout.getLineForOffset(from);
        float x1 = layout.getPrimaryHorizontal(from);
        // When the range reaches the line's end the box runs to the line's right edge, covering
        // trailing space; min and max below order edges that right-to-left text can reverse.
        float x2 = to >= layout.getLineEnd(line) ? layout.getLineRight(line) : layout.getPrimaryHorizontal(to);
        int oldColor = paint.getColor();
        paint.setColor(color);
        canvas.drawRect(Math.min(x1, x2), top, Math.max(x1, x2), bottom, paint);
        // The paint is the one the text is drawn with, so its colour is put back.
        paint.setColor(oldColor);
    }
}
