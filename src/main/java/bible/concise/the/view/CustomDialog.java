/*
 * Builds a confirm/cancel dialog. The Builder collects title, message and button texts, then
 * create() inflates the dialog layout, binds its views through ViewHolder, hides every part whose
 * text is empty and routes both buttons to the Builder's own click handler. A click dismisses the
 * dialog before calling the matching DialogOnClickListener method, if one was set. The button and
 * message getters read the holder that create() fills, so create() must have run first.
 */
package bible.concise.the.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bible.concise.the.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 确定和取消的对话框
 */
public class CustomDialog extends Dialog {
    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder implements View.OnClickListener {
        private CustomDialog dialog;
        private DialogOnClickListener mDialogOnClickListener;
        private String mLeftText;
        private String mRightText;
        private ViewHolder mViewHolder;
        private String message;
        private String title;
        /**
         * -1 means no left button color was requested.
         */
        private int colorId = -1;

        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * 创建dialog
         */
        public CustomDialog create() {
            // Each call builds a new dialog and view holder, replacing those from any earlier
            // create(); setters called afterwards don't change a dialog already built.
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CustomDialog(this.mContext,R.style.show_dialog);
            View layout = inflater.inflate(R.layout.dialog_custom,null);
            dialog.addContentView(layout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Not cancelable, so back or an outside touch won't close it; only the two buttons
            // dismiss it.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(R.color.white_00);
            mViewHolder=new ViewHolder(layout);
            mViewHolder.tvCancle.setOnClickListener(this);
            mViewHolder.tvOk.setOnClickListener(this);
            // The title and its divider line are shown or hidden together; a null or empty title
            // hides both.
            if (TextUtils.isEmpty(title)) {
                mViewHolder.tvTitle.setVisibility(View.GONE);
                mViewHolder.titleline.setVisibility(View.GONE);
            } else {
                mViewHolder.tvTitle.setVisibility(View.VISIBLE);
                mViewHolder.titleline.setVisibility(View.VISIBLE);
                mViewHolder.tvTitle.setText(title);
            }
            // viewLine separates the two buttons, so it is hidden whenever either button has no
            // text; with only a right text set, both the cancel button and the separator are gone.
            if (TextUtils.isEmpty(mLeftText)) {
                mViewHolder.tvCancle.setVisibility(View.GONE);
                mViewHolder.viewLine.setVisibility(View.GONE);
            } else {
                mViewHolder.tvCancle.setText(mLeftText);
            }
            if (colorId != -1){
                mViewHolder.tvCancle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }
            if (TextUtils.isEmpty(mRightText)) {
                mViewHolder.tvOk.setVisibility(View.GONE);
                mViewHolder.viewLine.setVisibility(View.GONE);
            } else {
                mViewHolder.tvOk.setText(mRightText);
            }
            // A null or empty message hides the message view.
            if (TextUtils.isEmpty(message)) {
                mViewHolder.tvMeaage.setVisibility(View.GONE);
            } else {
                mViewHolder.tvMeaage.setText(message);
            }
            dialog.setContentView(layout);
            return this.dialog;
        }

        /**
         * Valid only after create(), which assigns mViewHolder; the returned view can be restyled
         * before the dialog is shown.
         */
        public TextView getLeftButton() {
            return this.mViewHolder.tvCancle;
        }

        public TextView getMessageView() {
            return this.mViewHolder.tvMeaage;
        }

        public TextView getRightButton() {
            return this.mViewHolder.tvOk;
        }

        /**
         * 点击事件
         */
        @Override
        public void onClick(View view) {
            // Both buttons dismiss first and then notify, so with no listener set a click just
            // closes the dialog. Any other view id does nothing.
            switch (view.getId()) {
                case R.id.tv_cancle:
                    this.dialog.dismiss();
                    if (this.mDialogOnClickListener != null) {
                        this.mDialogOnClickListener.leftOnClick();
                    }
                    break;
                case R.id.tv_ok:
                    this.dialog.dismiss();
                    if (this.mDialogOnClickListener != null) {
                        this.mDialogOnClickListener.rightOnClick();
                    }
                    break;
            }
        }

        /**
         * @param mDialogOnClickListener 点击监听
         */
        public Builder setDialogOnClickListener(DialogOnClickListener mDialogOnClickListener) {
            this.mDialogOnClickListener = mDialogOnClickListener;
            return this;
        }

        /**
         *
         * @param colorId  左边按钮文字颜色
         */
        public Builder setLeftColor(int colorId){
            this.colorId = colorId;
            return this;
        }

        /**
         * @param text 左边按钮文字
         */
        public Builder setLeftText(String text) {
            this.mLeftText = text;
            return this;
        }

        /**
         * @param text 中间显示文字
         */
        public Builder setMessage(String text) {
            this.message = text;
            return this;
        }

        /**
         * @param text 右边按钮文字
         */
        public Builder setRightText(String text) {
            this.mRightText = text;
            return this;
        }

        /**
         * @param text title 文字
         */
        public Builder setTitle(String text) {
            this.title = text;
            return this;
        }

        /**
         * ButterKnife.bind in the constructor fills these fields through this holder's binding
         * class, and each annotated id must exist in the inflated layout.
         */
        public class ViewHolder {
            @BindView(R.id.tv_meaage)
            public TextView tvMeaage;
            @BindView(R.id.tv_cancle)
            public TextView tvCancle;
            @BindView(R.id.tv_title)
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
         * dialog 监听 内容
         */
        public interface DialogOnClickListener {
            void leftOnClick();

            void rightOnClick();
        }


    }



}
