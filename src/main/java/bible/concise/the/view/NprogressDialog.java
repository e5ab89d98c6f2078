/*
 * Private constructor with a static factory; the dialog's whole content is one ProgressBar padded
 * by 16 dp.
 */
package bible.concise.the.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Waiting dialog with only a spinner, for the waits that UIHelper shows without a title.
 */
public class NprogressDialog extends Dialog {

    private NprogressDialog(Context context) {
        super(context);
        // Must come before setContentView, which fixes the window's features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        ProgressBar spinner = new ProgressBar(context);
        spinner.setPadding(pad, pad, pad, pad);
        setContentView(spinner);
        // Only outside touches are ignored; back still cancels, since setCancelable is not called.
        setCanceledOnTouchOutside(false);
    }

    public static NprogressDialog createDialog(Context context) {
        return new NprogressDialog(context);
    }
}
