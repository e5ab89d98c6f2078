/*
 * Builds a non-cancelable two-button message dialog. The Builder setters only store the title,
 * message, button texts, listener and left color. create() then inflates dialog_custom, binds its
 * views through ViewHolder and shows or hides each part depending on whether its text is empty.
 * The Builder keeps the created dialog and holder, so the button getters and onClick depend on
 * create() having run. Either button dismisses the dialog and then calls the matching listener
 * method.
 */
package bible.concise.the.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bible.concise.the.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CustomsDialog extends Dialog {

    public CustomsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder implements View.OnClickListener {
        private Context mContext;
        private DialogOnClickListener mDialogOnClickListener;


        private ViewHolder mViewHolder;
        private String title;
        private String message;
        private String mRightText, mLeftText;
        private CustomsDialog dialog;
        /**
         * -1 means no left color was chosen.
         */
        private int colorId = -1;

        public Builder(Context context) {
            this.mContext = context;

        }

        public CustomsDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new CustomsDialog(mContext, R.style.show_dialog);
            View layout = inflater.inflate(R.layout.dialog_custom, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Back presses and outside touches do not close the dialog, so only the two buttons
            // dismiss it through onClick.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.white_00);
            // These lookups go through the window, which only works because the layout was already
            // attached by addContentView. Forcing these views visible first lets the checks below
            // decide alone what gets hidden.
            dialog.getWindow().findViewById(R.id.tv_cancle).setVisibility(View.VISIBLE);
            dialog.getWindow().findViewById(R.id.ll_dialog).setVisibility(View.VISIBLE);
            dialog.getWindow().findViewById(R.id.tv_ok).setVisibility(View.VISIBLE);
            dialog.getWindow().findViewById(R.id.titleline).setVisibility(View.VISIBLE);
            // The ViewHolder constructor binds its fields to views inside layout, so mViewHolder
            // fields are usable from here on.
            mViewHolder = new ViewHolder(layout);
            mViewHolder.tvCancle.setOnClickListener(this);
            mViewHolder.tvOk.setOnClickListener(this);
            if (TextUtils.isEmpty(title)) {
                mViewHolder.tvTitle.setVisibility(View.GONE);
                mViewHolder.titleline.setVisibility(View.GONE);

            } else {
                mViewHolder.tvTitle.setVisibility(View.VISIBLE);
                mViewHolder.titleline.setVisibility(View.VISIBLE);
                mViewHolder.tvTitle.setText(title);

            }
            // viewLine is shared by both buttons and is hidden when either button text is empty.
            // For example, with only setRightText("OK"), the dialog shows a single OK button and
            // no divider.
            if (TextUtils.isEmpty(mLeftText)) {
                mViewHolder.tvCancle.setVisibility(View.GONE);
                mViewHolder.viewLine.setVisibility(View.GONE);

            } else {
                mViewHolder.tvCancle.setText(mLeftText);
            }
            // Any value other than -1 turns the left button text colorPrimary, since the stored
            // colorId is only compared against -1.
            if (colorId != -1) {
                mViewHolder.tvCancle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

            }
            if (TextUtils.isEmpty(mRightText)) {
                mViewHolder.tvOk.setVisibility(View.GONE);
                mViewHolder.viewLine.setVisibility(View.GONE);

            } else {
                mViewHolder.tvOk.setText(mRightText);
            }
            // A null or empty message hides the message view entirely rather than showing blank
            // space.
            if (TextUtils.isEmpty(message)) {
                mViewHolder.tvMeaage.setVisibility(View.GONE);

            } else {
                mViewHolder.tvMeaage.setText(message);
            }

            // The same inflated view that was added above now becomes the dialog's content view.
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * This and the other getters read mViewHolder, which is only set inside create(), so they
         * must be called after create().
         */
        public TextView getLeftButton() {
            return mViewHolder.tvCancle;
        }

        public TextView getMessageView() {
            return mViewHolder.tvMeaage;
        }

        public TextView getRightButton() {
            return mViewHolder.tvOk;
        }


        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the callback runs. With no listener set, a click only
            // closes the dialog.
            switch (v.getId()) {
                case R.id.tv_cancle:
                    dialog.dismiss();
                    if (mDialogOnClickListener != null)
                        mDialogOnClickListener.leftOnClick();
                    break;
                case R.id.tv_ok:
                    dialog.dismiss();
                    if (mDialogOnClickListener != null)
                        mDialogOnClickListener.rightOnClick();
                    break;
                default:
                    break;
            }
        }

        /**
         * Set the title by the String.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        /**
         * Set the Message by the String.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRightText(String text) {
            this.mRightText = text;
            return this;
        }

        public Builder setLeftText(String text) {
            this.mLeftText = text;
            return this;
        }

        public Builder setDialogOnClickListener(DialogOnClickListener listener) {
            this.mDialogOnClickListener = listener;
            return this;
        }

        public Builder setLeftColor(int colorId) {
            this.colorId = colorId;
            return this;
        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor from the ids named in their
         * annotations.
         */
        public class ViewHolder {
            @BindView(R.id.tv_meaage)
            public TextView tvMeaage;
            @BindView(R.id.tv_cancle)
            public TextView tvCancle;
            @BindView(R.id.tv_ptitle)
            public TextView tvTitle;
            @BindView(R.id.view_line)
            public View viewLine;

            @BindView(R.id.titleline)
            public View titleline;
            @BindView(R.id.tv_ok)
            public TextView tvOk;
            @BindView(R.id.ll_main)
            public LinearLayout llMain;


            public ViewHolder(View view) {

                ButterKnife.bind(this, view);
            }
        }


        /**
         * leftOnClick fires for the tv_cancle view and rightOnClick fires for the tv_ok view.
         */
        public interface DialogOnClickListener {
            void leftOnClick();

            void rightOnClick();
        }
    }


}
