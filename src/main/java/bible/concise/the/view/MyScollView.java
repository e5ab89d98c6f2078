/*
 * Plain ScrollView under its own type; the two constructors serve creation in code and inflation
 * from XML, with no scrolling changed.
 */
package bible.concise.the.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the audio text panel; the reading screens size it through its layout params.
 */
public class MyScollView extends ScrollView {

    public MyScollView(Context context) {
        super(context);
    }

    public MyScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
