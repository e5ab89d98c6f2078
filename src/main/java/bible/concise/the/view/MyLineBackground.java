/*
 * Android calls drawBackground once for each line the span covers; this class only trims the
 * bottom edge and hands the rest to NewLineBackground.drawRange, reading the view's layout at draw
 * time.
 */
package bible.concise.the.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/**
 * Selection highlight on one line of a verse row's UnderlineTextView, drawn behind the characters
 * start..end of the view's own layout. A line that runs on to the next (hasNext) has the row's
 * line spacing below it, which the rectangle leaves out by stopping at the text's descent.
 */
public class MyLineBackground implements LineBackgroundSpan {
    private final UnderlineTextView view;
    private final int start;
    private final int end;
    private final boolean hasNext;
    private final int color;

    public MyLineBackground(UnderlineTextView view, int start, int end, boolean hasNext, int color) {
        this.view = view;
        this.start = start;
        this.end = end;
        this.hasNext = hasNext;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int lineStart, int lineEnd, int lineNumber) {
        // For a line that runs on, baseline 40, descent 8 and bottom 60 give a bottom of 48; min
        // keeps it inside the line.
        int textBottom = hasNext ? Math.min(bottom, baseline + paint.getFontMetricsInt().descent) : bottom;
        // Before layout getLayout can be null, and drawRange then draws nothing.
        NewLineBackground.drawRange(canvas, paint, view.getLayout(), start, end, lineStart, lineEnd, top, textBottom, color);
    }
}
