/*
 * AppCompatImageView under its own type, with the usual pair of constructors for code and XML
 * inflation; all drawing and scaling come from the superclass.
 */
package bible.concise.the.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image of a reading row (a picture between the verses); the adapters place it through its
 * layout params.
 */
public class MyImageView extends AppCompatImageView {

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
