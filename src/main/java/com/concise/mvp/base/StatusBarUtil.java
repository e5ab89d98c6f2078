/*
 * Gives the window an app-drawn, see-through status bar, lays the content out beneath it, and
 * offsets one view by the bar height from the platform's status_bar_height dimension.
 */
package com.concise.mvp.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a screen draw under a see-through status bar (an image header, a photo), pushing the given
 * view down by the bar's height so it is not covered.
 */
public class StatusBarUtil {
    private StatusBarUtil() {}

    /**
     * statusBarAlpha (0..255) darkens the bar; needOffsetView, if any, moves down by the bar's
     * height; darkFont asks for dark status icons on a light picture.
     */
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, View needOffsetView, boolean darkFont) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect with the translucent flag cleared and system bar
        // backgrounds drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Black at the given alpha: 0 leaves the bar clear over the picture, 255 makes it solid
        // black.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The height is added to the current margin, so calling this twice on one view moves
            // it down twice; views without margin params are left alone.
            lp.topMargin += getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
        }
    }

    /** The same for a screen whose content comes from fragments. */
    public static void setTranslucentForImageViewInFragment(Activity activity, int statusBarAlpha, View needOffsetView) {
        setTranslucentForImageView(activity, statusBarAlpha, needOffsetView, false);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform resource is not found, and then no offset is applied.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
