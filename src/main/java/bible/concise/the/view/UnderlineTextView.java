/*
 * AppCompatTextView under its own type; it draws nothing itself, and the spans reach it through
 * the reference each MyLineBackground holds to call getLayout.
 */
package bible.concise.the.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Verse text of a reading row; the selection highlight is drawn on it by MyLineBackground spans,
 * which read its layout.
 */
public class UnderlineTextView extends AppCompatTextView {

    public UnderlineTextView(Context context) {
        super(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
