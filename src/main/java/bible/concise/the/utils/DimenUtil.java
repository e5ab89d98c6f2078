/*
 * Multiplies dp by the display density and returns the float unrounded: 16 dp at density 2.0 gives
 * 32.0 px.
 */
package bible.concise.the.utils;

import android.content.Context;

/**
 * Converts dp to pixels for the device's screen density.
 */
public class DimenUtil {

    private DimenUtil() {
    }

    public static float dp2px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
