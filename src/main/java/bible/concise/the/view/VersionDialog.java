/*
 * Displays a non-cancelable message dialog with a title and text as soon as it is constructed,
 * using the activity_dia layout on a transparent window. The caller keeps the instance to change
 * the title or message while it is showing. The caller must call dismiss to close it, because Back
 * and outside touches are disabled.
 */
package bible.concise.the.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import bible.concise.the.R;

public class VersionDialog{
	private AlertDialog alertDialog = null;
	private TextView tv_message;
	private TextView tv_title;
	private Context contexts;
	private String localPaths;
	private DialogOnClickListener mDialogOnClickListener;
	public interface DialogOnClickListener {
	    void setyesOnClick();
	    void setnoOnClick();
	}
	public VersionDialog(Context context,String messages,String titles) {
		this.contexts = context;
		
		alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
		alertDialog.show();
		Window window = alertDialog.getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setContentView(R.layout.activity_dia);

		tv_message = (TextView) window.findViewById(R.id.tv_meaage);
		tv_title = (TextView) window.findViewById(R.id.tv_title);
		tv_title.setText(titles);
		tv_message.setText(messages);

		
	}
	public void dismiss() {
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
	}
	/**
	 * Updates the existing view in place, so the message can be refreshed while the dialog stays
	 * on screen without rebuilding it.
	 */
	public void setMessagetext(String messages) {
		tv_message.setText(messages);
	}
	
    public void setOnDialog(DialogOnClickListener listener) {
        mDialogOnClickListener = listener;
    }
    
    public void setTitletext(String titles) {
    	tv_title.setText(titles);
    }
}
