/*
 * Works like MyLineBackground, but the layout is fixed when the span is made and the flag is
 * inverted: lastLine keeps the full line height, other lines stop at the descent. Drawing is left
 * to NewLineBackground.drawRange.
 */
package bible.concise.the.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.style.LineBackgroundSpan;

/**
 * Selection highlight of one line of a StaticLayout that a text view draws itself. On lines other
 * than the last the rectangle ends at the text's descent, leaving the line spacing below it free.
 */
public class NewBackground implements LineBackgroundSpan {
    /**
     * Held so drawRange can find character positions without a view.
     */
    private final StaticLayout layout;
    private final int start;
    private final int end;
    private final boolean lastLine;
    private final int color;

    public NewBackground(StaticLayout layout, int start, int end, boolean lastLine, int color) {
        this.layout = layout;
        this.start = start;
        this.end = end;
        this.lastLine = lastLine;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int lineStart, int lineEnd, int lineNumber) {
        // On a non-last line, top 0, baseline 30, descent 7 and bottom 50 paint rows 0 to 37.
        int textBottom = lastLine ? bottom : Math.min(bottom, baseline + paint.getFontMetricsInt().descent);
        NewLineBackground.drawRange(canvas, paint, layout, start, end, lineStart, lineEnd, top, textBottom, color);
    }
}
