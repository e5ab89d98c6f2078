/*
 * Shows an update prompt as soon as it is constructed: a non-cancelable AlertDialog with a
 * transparent window and a custom layout. Its title and first button label come from
 * TextViewUtils, and its body is the message passed in. Button taps are forwarded to a
 * DialogOnClickListener that the caller supplies through setOnDialog after construction.
 */
package bible.concise.the.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bible.concise.the.R;

public class VerDialog {
    private AlertDialog alertDialog = null;
    private TextView yes;
    private TextView no;
    private TextView tv_message;
    private TextView tv_viptitle;
    private Context contexts;
    private String localPaths;
    private ProgressBar progressBar;
    private TextView progressText;

    private DialogOnClickListener mDialogOnClickListener;

    public interface DialogOnClickListener {
        void setUPOnClick();
        void setNOOnClick();
    }
    public VerDialog(final Context context, String newversion, String message, boolean isforce) {
        this.contexts = context;

        alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(R.layout.dialog_version);
        tv_viptitle = (TextView) window.findViewById(R.id.tv_viptitle);
        tv_message = (TextView) window.findViewById(R.id.tv_dialog_message);
        yes = (TextView) window.findViewById(R.id.btn_yes);
        no = (TextView) window.findViewById(R.id.btn_no);
        progressBar = (ProgressBar) window.findViewById(R.id.progressbar);
        progressText = (TextView) window.findViewById(R.id.progressText);
        RelativeLayout rl_up = (RelativeLayout) window.findViewById(R.id.rl_up);

        yes.setText(TextViewUtils.getShowText(context, "updateversion"));
        tv_viptitle.setText(TextViewUtils.getShowText(context, "newversion"));
        tv_message.setText(message);
        // When isforce is true the second button is made visible. When it is false the button is
        // set to GONE, so it also takes no space in the layout.
        if (isforce == true) {
            no.setVisibility(View.VISIBLE);
        } else {
            no.setVisibility(View.GONE);
        }

        // The listener field is read only when a button is tapped, so setOnDialog must run before
        // the user taps; otherwise the call throws NullPointerException. This button does not
        // dismiss the dialog.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogOnClickListener.setUPOnClick();


            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener is notified, so it is already
                // closing when setNOOnClick runs.
                alertDialog.dismiss();
                mDialogOnClickListener.setNOOnClick();

            }
        });
    }

    private void update(String url) {
    }
    public void setOnDialog(DialogOnClickListener listener) {
        mDialogOnClickListener = listener;
    }
}
