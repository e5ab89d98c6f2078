/*
 * Builds a cancelable popup with no dim that shows one note message, turning the inline markup
 * tags in that message into text styling. A caller sets the message and an optional close listener
 * on Builder, then calls create(). create() inflates the layout, binds its views through
 * ViewHolder, strips the tags and places underline, italic and small-caps spans where the tags
 * were. Builder handles clicks on the close icon and the outer layout, and each dismisses the
 * dialog it created. getMessageView and getcloseView need create() to have run first, since the
 * holder is made there.
 */
package bible.concise.the.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bible.concise.the.R;
import bible.concise.the.bean.NotesBean;
import bible.concise.the.utils.Stringutils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ShowDialog extends Dialog {
    /**
     * The theme id goes straight to Dialog; Builder always passes R.style.show_dialog.
     */
    public ShowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder implements View.OnClickListener {

        /**
         * Assigned in create() and used by onClick to dismiss, so it stays null until create()
         * runs.
         */
        private ShowDialog dialog;
        private Context mContext;
        private String message;
        /**
         * Each list holds one bean per tagged piece of text: the text and the count used to find
         * that copy again after the tags are stripped.
         */
        private List<NotesBean> sclist=new ArrayList<>();
        private List<NotesBean> ilist=new ArrayList<>();
        private List<NotesBean> ulist=new ArrayList<>();
        private ViewHolder mViewHolder;
        /**
         * 点击事件监听
         */
        private DialogOnClickListener mDialogOnClickListener;


        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Reads message, so setMessage must be called first. A null or empty message hides the
         * text view, and no parsing or spans happen.
         */
        public ShowDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new ShowDialog(mContext, R.style.show_dialog);
            View layout = inflater.inflate(R.layout.dialog_show, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(R.color.white_00);
            // A dim amount of zero leaves the screen behind the popup undarkened.
            dialog.getWindow().setDimAmount(0);
            // The close icon starts hidden. The CloseClick path in onClick can only fire once a
            // caller makes the icon visible again through getcloseView.
            dialog.getWindow().findViewById(R.id.iv_diaclose).setVisibility(View.GONE);
            // Both clickable views send their clicks to this Builder's onClick.
            mViewHolder = new ViewHolder(layout);
            mViewHolder.iv_diaclose.setOnClickListener(this);
            mViewHolder.rl_show.setOnClickListener(this);
            if (TextUtils.isEmpty(message)){
                mViewHolder.tvMeaage.setVisibility(View.GONE);
            }else{
                // The u1 and u2 variants become plain u tags, so one underline pass handles all
                // three.
                message=message.replace("<u2>","<u>")
                                .replace("</u2>","</u>")
                                .replace("<u1>","<u>")
                                .replace("</u1>","</u>");
                // For each tag kind, a bean records the tagged text and Stringutils.getCount of
                // that text in the message before the tag. That message still contains its tags.
                if (message.contains("<u>")) {
                    if (Stringutils.getCount(message, "<u>") == 1) {
                        // If the closing tag is missing, indexOf returns -1 and substring throws.
                        String word = message.substring(message.indexOf("<u>") + 3, message.indexOf("</u>"));
                        int number = Stringutils.getCount(message.substring(0, message.indexOf("<u>")), word);
                        ulist.add(new NotesBean(word, number));
                    } else {
                        // lingA is the index just past the last closing tag handled, so each later
                        // tag is searched only in the rest of the message.
                        int lingA = 0;
                        // The tag count is recomputed on each pass, and the loop adds one bean per
                        // tag in the order the tags appear.
                        for (int i = 0; i < Stringutils.getCount(message, "<u>"); i++) {
                            if (i == 0) {
                                String word = message.substring(message.indexOf("<u>") + 3, message.indexOf("</u>"));
                                int number = Stringutils.getCount(message.substring(0, message.indexOf("<u>")), word);
                                ulist.add(new NotesBean(word, number));
                                lingA = message.indexOf("</u>") + 4;
                            } else {
                                // Indexes found in message.substring(lingA) are offsets into that
                                // tail, so lingA is added back to get positions in the full
                                // message.
                                String word = message.substring(lingA + message.substring(lingA).indexOf("<u>") + 3,
                                        lingA + message.substring(lingA).indexOf("</u>"));
                                int number = Stringutils.getCount(message.substring(0, lingA + message.substring(lingA).indexOf("<u>") + 3), word);
                                ulist.add(new NotesBean(word, number));
                                lingA = lingA + message.substring(lingA).indexOf("</u>") + 4;
                            }

                        }
                    }
                }

                if (message.contains("<i>")) {
                    if (Stringutils.getCount(message, "<i>") == 1) {
                        String word = message.substring(message.indexOf("<i>") + 3, message.indexOf("</i>"));
                        int number = Stringutils.getCount(message.substring(0, message.indexOf("<i>")), word);
                        ilist.add(new NotesBean(word, number));
                    } else {
                        int lingA = 0;
                        for (int i = 0; i < Stringutils.getCount(message, "<i>"); i++) {
                            if (i == 0) {
                                String word = message.substring(message.indexOf("<i>") + 3, message.indexOf("</i>"));
                                int number = Stringutils.getCount(message.substring(0, message.indexOf("<i>")), word);
                                ilist.add(new NotesBean(word, number));
                                lingA = message.indexOf("</i>") + 4;
                            } else {
                                String word = message.substring(lingA + message.substring(lingA).indexOf("<i>") + 3,
                                        lingA + message.substring(lingA).indexOf("</i>"));
                                int number = Stringutils.getCount(message.substring(0, lingA + message.substring(lingA).indexOf("<i>") + 3), word);
                                ilist.add(new NotesBean(word, number));
                                lingA = lingA + message.substring(lingA).indexOf("</i>") + 4;
                            }

                        }
                    }
                }
                if (message.contains("<sc>")) {
                    if (Stringutils.getCount(message, "<sc>") == 1) {

                        // Small-caps text is upper-cased here because upperCaseTagged also
                        // upper-cases it inside the message, and the later span search needs an
                        // exact match.
                        String word = message.substring(message.indexOf("<sc>") + 4, message.indexOf("</sc>")).toUpperCase();
                        int number = Stringutils.getCount(message.substring(0, message.indexOf("<sc>")), word);
                        sclist.add(new NotesBean(word, number));
                    } else {
                        int lingA = 0;
                        for (int i = 0; i < Stringutils.getCount(message, "<sc>"); i++) {
                            if (i == 0) {
                                String word = message.substring(message.indexOf("<sc>") + 4, message.indexOf("</sc>")).toUpperCase();
                                int number = Stringutils.getCount(message.substring(0, message.indexOf("<sc>")), word);
                                sclist.add(new NotesBean(word, number));
                                lingA = message.indexOf("</sc>") + 5;
                            } else {
                                String word = message.substring(lingA + message.substring(lingA).indexOf("<sc>") + 4,
                                        lingA + message.substring(lingA).indexOf("</sc>")).toUpperCase();
                                int number = Stringutils.getCount(message.substring(0, lingA + message.substring(lingA).indexOf("<sc>") + 5), word);
                                sclist.add(new NotesBean(word, number));
                                lingA = lingA + message.substring(lingA).indexOf("</sc>") + 5;
                            }

                        }
                    }
                }
                // Every <sc> text is upper-cased in the message, only inside its own tags, so
                // copies outside any tag keep their original case.
                if (message.contains("<sc>")) {
                    // Besides the three styled tags, f tags in both attribute spellings are
                    // removed and get no styling.
                    message=upperCaseTagged(message).replace("<u>", "")
                            .replace("</u>", "")
                            .replace("<sc>", "")
                            .replace("</sc>", "")
                            .replace("<i>","")
                            .replace("</i>","")
                            .replace("<f fid=\"1\">","")
                            .replace("<f fid=1>","")
                            .replace("</f>","");
                }else{
                    message=message.replace("<u>", "")
                            .replace("</u>", "")
                            .replace("<sc>", "")
                            .replace("</sc>", "")
                            .replace("<i>","")
                            .replace("</i>","")
                            .replace("<f fid=\"1\">","")
                            .replace("<f fid=1>","")
                            .replace("</f>","");
                }

                // Spans are placed on the stripped text, so every position below is an index into
                // message after tag removal.
                SpannableString ss = new SpannableString(message);

                // Each bean's number says how many earlier occurrences of its text to skip
                for (NotesBean notesBean:ulist){
                    int sx=0;
                    for (int i=0;i<notesBean.getNumber();i++){
                        // Each pass jumps past one more copy of the text. With message "a lamb and
                        // the lamb" and bean ("lamb", 1), sx becomes 0 + 2 + 4 = 6. The search in
                        // " and the lamb" then finds index 9, so the underline covers 15 to 19,
                        // the second lamb.
                        sx=sx+message.substring(sx).indexOf(notesBean.getText())+notesBean.getText().length();
                    }
                    ss.setSpan(new UnderlineSpan(),
                            message.substring(sx).indexOf(notesBean.getText())+sx,
                            message.substring(sx).indexOf(notesBean.getText())+sx+notesBean.getText().length(), 0);
                }
                for (NotesBean notesBean:ilist){
                    int sx=0;
                    for (int i=0;i<notesBean.getNumber();i++){
                        sx=sx+message.substring(sx).indexOf(notesBean.getText())+notesBean.getText().length();
                    }
                    ss.setSpan(new StyleSpan(Typeface.ITALIC),
                            message.substring(sx).indexOf(notesBean.getText())+sx,
                            message.substring(sx).indexOf(notesBean.getText())+sx+notesBean.getText().length(), 0);
                }
                // Small-caps beans ignore their number. Each one is searched from end, just past
                // the previous match, so they are matched in list order.
                int end=0;
                for (int i=0;i<sclist.size();i++){
                    if (i==0){
                        // The span starts one character in, so the first capital keeps full size
                        // and the rest shrink to 80%. For LORD at index 10 the span is 11 to 14,
                        // which shrinks ORD.
                        ss.setSpan(new RelativeSizeSpan(0.8f),
                                message.indexOf(sclist.get(i).getText())+1,
                                message.indexOf(sclist.get(i).getText())+sclist.get(i).getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        end=message.indexOf(sclist.get(i).getText())+sclist.get(i).getText().length();
                    }else{
                        ss.setSpan(new RelativeSizeSpan(0.8f),
                                message.substring(end).indexOf(sclist.get(i).getText())+1+end,
                                message.substring(end).indexOf(sclist.get(i).getText())+sclist.get(i).getText().length()+end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        end=message.substring(end).indexOf(sclist.get(i).getText())+sclist.get(i).getText().length()+end;
                    }

                }
                // The SpannableString is handed over as an editable buffer, and the spans set
                // above go with it.
                mViewHolder.tvMeaage.setText(ss, TextView.BufferType.EDITABLE);
            }

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * The close icon dismisses the dialog and then notifies the listener if one is set. A tap
         * on rl_show only dismisses, without CloseClick.
         */
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_diaclose){
                dialog.dismiss();
                if (mDialogOnClickListener != null) {
                    mDialogOnClickListener.CloseClick();
                }
            }else if (viewId == R.id.rl_show){
                dialog.dismiss();
            }
        }


        /**
         * 设置消息内容
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            // The value is only stored here. create() reads it and then overwrites it with the
            // tag-stripped text.
            this.message = message;
            return this;
        }

        /**
         * 设置点击事件监听
         *
         * @param listener
         * @return
         */
        public Builder setDialogOnClickListener(DialogOnClickListener listener) {
            // The listener may be null, because onClick checks for null before calling CloseClick.
            mDialogOnClickListener = listener;
            return this;
        }

        /**
         * mViewHolder is only assigned in create(), so calling this earlier throws
         * NullPointerException.
         */
        public TextView getMessageView() {
            return mViewHolder.tvMeaage;
        }

        /**
         * 自定义点击事件接口
         */
        public interface DialogOnClickListener {
            /**
             * Called from onClick after the close icon has dismissed the dialog.
             */
            void CloseClick();
        }

        /**
         * ButterKnife.bind fills these fields, using ShowDialog$Builder$ViewHolder_ViewBinding to
         * look each view up by id.
         */
        public class ViewHolder {
            @BindView(R.id.iv_diaclose)
            public ImageView iv_diaclose;
            @BindView(R.id.rl_show)
            public RelativeLayout rl_show;
            @BindView(R.id.tv_meaage)
            public TextView tvMeaage;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Has the same create() ordering rule as getMessageView. The returned icon is GONE until
         * the caller changes it.
         */
        public ImageView getcloseView() {
            return mViewHolder.iv_diaclose;
        }

        /**
         * Copies text up to and including each opening sc tag, then the upper-cased inner text,
         * and resumes at the closing tag so that tag is copied unchanged. "the <sc>Lord</sc> said"
         * becomes "the <sc>LORD</sc> said". Every <sc> needs a later </sc>; otherwise close is -1
         * and the substring call throws.
         */
        private static String upperCaseTagged(String text) {
            StringBuilder sb = new StringBuilder();
            int from = 0;
            int start;
            while ((start = text.indexOf("<sc>", from)) != -1) {
                int close = text.indexOf("</sc>", start);
                sb.append(text, from, start + 4).append(text.substring(start + 4, close).toUpperCase());
                from = close;
            }
            sb.append(text.substring(from));
            return sb.toString();
        }
    }
}
