/*
 * Builds a non-cancelable popup that shows one line of text. The Builder stores the text, and
 * create() makes a dialog with a window animation style, inflates the popup layout, binds its text
 * view and fills it. Each create() call builds a fresh dialog from the current text.
 */
package bible.concise.the.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bible.concise.the.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CustomOperateDialog extends Dialog {
    public CustomOperateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder implements View.OnClickListener {
        private CustomOperateDialog dialog;
        private DialogOnClickListener mDialogOnClickListener;
        private String mText;
        private ViewHolder mViewHolder;
        private int colorId = -1;

        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        public CustomOperateDialog create() {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CustomOperateDialog(this.mContext,R.style.show_dialog);
            // Sets the animation style the window uses when it appears and disappears.
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            View layout = inflater.inflate(R.layout.popwin_show,null);
            dialog.addContentView(layout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // With cancelable off, back and outside touches don't close the popup, so the caller
            // must dismiss the returned dialog.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.white_00);
            mViewHolder=new ViewHolder(layout);
            mViewHolder.tv_poptext.setText(mText);

            dialog.setContentView(layout);
            return this.dialog;
        }


        @Override
        public void onClick(View v) {

        }

        /**
         * Sets the text shown in the popup; create() copies it into tv_poptext.
         */
        public Builder setLeftText(String text){
            this.mText = text;
            return this;
        }


        public class ViewHolder {
            @BindView(R.id.tv_poptext)
            public TextView tv_poptext;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


        /**
         * dialog 监听 内容
         */
        public interface DialogOnClickListener {

        }
    }
}
