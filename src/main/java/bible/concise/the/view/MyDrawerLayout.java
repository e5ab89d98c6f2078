/*
 * Adds nothing to DrawerLayout but its own type; the two constructors cover creation in code and
 * inflation from XML, where attrs carries the layout's settings.
 */
package bible.concise.the.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer of the reading screen's table of contents; the screen locks it closed, opens it from a
 * button and moves the content along with it (DrawerListener, LayoutParams are DrawerLayout's).
 */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context) {
        super(context);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
