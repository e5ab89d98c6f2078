/*
 * Works in two steps: the constructor pushes the text against the drawable's side with gravity,
 * and onDraw shifts the canvas by half the free space so drawable and text sit in the middle
 * together. A left drawable takes precedence over a top one.
 */
package bible.concise.the.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button-like text whose left or top drawable and text are centred together as one block, instead
 * of the drawable sitting at the edge of the view.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The block is laid out from the drawable's edge and then shifted to the middle in onDraw.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        } else if (drawables[1] != null) {
            setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables[0] != null) {
            // Block width is one line of text plus drawable padding plus drawable width; a 300 px
            // content area and a 120 px block shift it right by 90 px.
            float body = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding() + drawables[0].getIntrinsicWidth();
            canvas.translate((getWidth() - getPaddingLeft() - getPaddingRight() - body) / 2, 0);
        } else if (drawables[1] != null) {
            // Block height is line count × line height plus drawable padding and drawable height.
            float body = getLineCount() * getLineHeight() + getCompoundDrawablePadding() + drawables[1].getIntrinsicHeight();
            canvas.translate(0, (getHeight() - getPaddingTop() - getPaddingBottom() - body) / 2);
        }
        super.onDraw(canvas);
    }
}
