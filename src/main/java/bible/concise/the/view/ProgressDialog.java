/*
 * Built in code from a vertical LinearLayout holding a ProgressBar and a TextView; setTitile
 * writes that TextView, since the window has no title bar of its own.
 */
package bible.concise.the.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Waiting dialog with a spinner and a title line under it, shown by UIHelper while a request runs.
 */
public class ProgressDialog extends Dialog {
    private final TextView title;

    private ProgressDialog(Context context) {
        super(context);
        // Removing the title must happen before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        box.addView(title);
        setContentView(box);
        // Back still dismisses; only touches outside are ignored.
        setCanceledOnTouchOutside(false);
    }

    public static ProgressDialog createDialog(Context context) {
        return new ProgressDialog(context);
    }

    /**
     * Works before or after show; the text appears under the spinner.
     */
    public void setTitile(String text) {
        title.setText(text);
    }
}
