/*
 * Provides app-wide helpers for two modal progress dialogs and a centered custom toast. Each
 * progress dialog lives in its own static field. A start call creates it on first use from the
 * given context and blocks the Back key; a stop call dismisses it and clears the field, so the
 * next start builds a fresh one. Start and stop are meant to be paired for each kind, and
 * exceptions inside them are caught rather than passed to the caller.
 */
package bible.concise.the.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import bible.concise.the.App.AppContext;
import bible.concise.the.R;

public class UIHelper {
    private UIHelper() {}
    /**
     * Only one instance of each dialog exists at a time, and it stays tied to the context passed
     * to the first start call until a stop call clears the field.
     */
    private static ProgressDialog progressDialog = null;
    private static NprogressDialog nprogressDialog = null;

    /**
     * 设置进度框标题
     */
    public static void setProgresstext(String tLmessage){
        try {
            if (progressDialog!=null && progressDialog.isShowing()){
                progressDialog.setTitile(tLmessage);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public static void startProgressDialog(Context context) {
        try {
            if (progressDialog == null) {
                progressDialog = ProgressDialog.createDialog(context);
                progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes Back so the user cannot close the dialog this
                        // way; other keys return false and pass on.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });

            }
            // The cast requires an Activity. Any other context type throws ClassCastException,
            // which the empty catch swallows, so nothing is shown and no error surfaces.
            if (((Activity) context).isFinishing() || !progressDialog.isShowing()) {
                progressDialog.show();
            }

        }catch (Exception e){

        }




    }
    public static void startnProgressDialog(Context context) {
        try {
            if (nprogressDialog == null) {
                nprogressDialog = NprogressDialog.createDialog(context);
                nprogressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });

            }
            if (((Activity) context).isFinishing() || !nprogressDialog.isShowing()) {
                nprogressDialog.show();
            }

        }catch (Exception e){

        }




    }
    /**
     * 停止显示进度框
     */
    public static void stopProgressDialog() {
        try {
            // A dialog that exists but is no longer showing is neither dismissed nor cleared, so
            // the next start call reuses it with its old context.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }
    public static void stopnProgressDialog() {
        try {
            if (nprogressDialog != null && nprogressDialog.isShowing()) {
                nprogressDialog.dismiss();
                nprogressDialog = null;
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }
    public static  void toastBar(Context mc,String msg){
        LayoutInflater li = LayoutInflater.from(mc);
        View toastRoot = li.inflate(R.layout.toast_bar, null);
        TextView tv = (TextView) toastRoot.findViewById(R.id.toast_text);
        tv.setText(msg);
        // The layout is inflated from mc, but the Toast itself is created on the application
        // context from AppContext rather than on the caller's context.
        Toast toastStart = new Toast(AppContext.getContext());
        // 设置Toast显示位置，垂直居中，无偏移
        toastStart.setGravity(Gravity.CENTER_VERTICAL, 0, 0);

        // 设置显示时长
        toastStart.setDuration(Toast.LENGTH_SHORT);
        // 设置Toast显示视图
        toastStart.setView(toastRoot);

        toastStart.show();
    }


}
