/*
 * setProgress stores the value and invalidates; onDraw then paints the full track and a second
 * rounded rectangle over its left part.
 */
package bible.concise.the.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat horizontal progress bar (0..100) of the picture download: a light track filled from the
 * left by the progress share.
 */
public class CustomBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public CustomBar(Context context) {
        super(context);
    }

    public CustomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height rounds both ends into semicircles.
        float radius = getHeight() / 2f;
        paint.setColor(0xFFE0E0E0);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(0xFF0099CC);
        // Fill width is width × progress / 100, e.g. 40 on a 300 px bar reaches x = 120; the value
        // is not clamped here.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100f, getHeight(), radius, radius, paint);
    }
}
