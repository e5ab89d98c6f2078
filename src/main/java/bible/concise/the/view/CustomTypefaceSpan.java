/*
 * Text layout calls updateMeasureState when measuring and updateDrawState when drawing; both go
 * through apply so measured widths match what is drawn.
 */
package bible.concise.the.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * TypefaceSpan that sets a loaded Typeface (a downloaded font file) instead of a family name,
 * faking bold or italic where the text asks for a style the font lacks.
 */
public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        // wanted is the style the text had before this span; fake keeps the parts the typeface
        // lacks, e.g. wanted 3 (bold italic) on an italic font (2) leaves 1, so only bold is
        // faked.
        int wanted = old == null ? Typeface.NORMAL : old.getStyle();
        int fake = wanted & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
