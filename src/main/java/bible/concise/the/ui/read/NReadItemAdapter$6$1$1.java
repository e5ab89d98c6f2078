/*
 * Third relayout pass: it re-reads the text the previous pass left in the item's text view,
 * applies at most one of the adapter's three rewrites, chosen by the ideographic-space pattern
 * found, restyles the result with getTextstyle and sets it. It then posts the fourth pass, so the
 * passes run one after another.
 */
package bible.concise.the.ui.read;

import android.text.SpannableStringBuilder;

public class NReadItemAdapter$6$1$1 implements Runnable{

    /**
     * Link to the second pass; parent.parent is the first runnable, which holds the adapter,
     * holder and bean.
     */
    public final NReadItemAdapter$6$1 parent;

    public NReadItemAdapter$6$1$1(NReadItemAdapter$6$1 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.parent.holder.tv_textitem.getShowtext().toString().contains("\u3000 \u3000 ")) {
            String text = parent.parent.adapter.setElinetext(parent.parent.holder);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.parent.adapter.getTextstyle(parent.parent.bean, spannableString1, text);
            parent.parent.holder.tv_textitem.setNewtext(spannableString1);
        } else if (parent.parent.holder.tv_textitem.getShowtext().toString().contains("\u3000\u3000\u3000\u3000")) {
            String text = parent.parent.adapter.setlinetext(parent.parent.holder);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.parent.adapter.getTextstyle(parent.parent.bean, spannableString1, text);
            parent.parent.holder.tv_textitem.setNewtext(spannableString1);
        } else if (parent.parent.adapter.language.equals("Japanese") && parent.parent.holder.tv_textitem.getShowtext().toString().contains("\u3000\u3000")) {
            String text = parent.parent.adapter.setlineja(parent.parent.holder);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.parent.adapter.getTextstyle(parent.parent.bean, spannableString1, text);
            parent.parent.holder.tv_textitem.setNewtext(spannableString1);
        }

        parent.parent.holder.tv_textitem.post(new NReadItemAdapter$6$1$1$1(this));
    }
}
