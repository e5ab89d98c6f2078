/*
 * Second relayout pass, repeating the first pass's marker checks and rewrites on whatever text the
 * first pass set, reaching the shared adapter, holder and bean through its parent, then posting
 * the third pass.
 */
package bible.concise.the.ui.read;

import android.text.SpannableStringBuilder;

public class NReadItemAdapter$6$1 implements Runnable {

    public final NReadItemAdapter$6 parent;

    public NReadItemAdapter$6$1(NReadItemAdapter$6 parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        // Each check reads getShowtext afresh, so a rewrite made by an earlier pass changes which
        // branch, if any, runs here.
        if (parent.holder.tv_textitem.getShowtext().toString().contains("\u3000 \u3000 ")) {
            String text = parent.adapter.setElinetext(parent.holder);

            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.adapter.getTextstyle(parent.bean, spannableString1, text);

            parent.holder.tv_textitem.setNewtext(spannableString1);
        } else if (parent.holder.tv_textitem.getShowtext().toString().contains("\u3000\u3000\u3000\u3000")) {
            String text = parent.adapter.setlinetext(parent.holder);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.adapter.getTextstyle(parent.bean, spannableString1, text);
            parent.holder.tv_textitem.setNewtext(spannableString1);
        } else if (parent.adapter.language.equals("Japanese") && parent.holder.tv_textitem.getShowtext().toString().contains("\u3000\u3000")) {
            String text = parent.adapter.setlineja(parent.holder);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.adapter.getTextstyle(parent.bean, spannableString1, text);
            parent.holder.tv_textitem.setNewtext(spannableString1);
        }
        // Posting defers the next pass until after this run returns instead of nesting it inside
        // this call.
        parent.holder.tv_textitem.post(new NReadItemAdapter$6$1$1(this));
    }
}
