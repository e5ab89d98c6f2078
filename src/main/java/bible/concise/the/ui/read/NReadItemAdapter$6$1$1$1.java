/*
 * Fourth relayout pass for a reading row: it picks at most one rewrite of the text shown in the
 * item's text view, restyles it through the adapter, sets it back, and then calls the adapter's
 * showend on the resulting text. Unlike the earlier passes it turns <R> markers into line breaks,
 * and its Japanese branch also runs when <R> alone is present. It finally posts the selection
 * rebuild, which runs after this pass returns.
 */
package bible.concise.the.ui.read;

import android.text.SpannableStringBuilder;

public class NReadItemAdapter$6$1$1$1 implements Runnable{

    public final NReadItemAdapter$6$1$1 parent;

    public NReadItemAdapter$6$1$1$1(NReadItemAdapter$6$1$1 parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        if (parent.parent.parent.holder.tv_textitem.getShowtext().toString().contains("\u3000 \u3000 ")) {
            String text = parent.parent.parent.adapter.setElinetext(parent.parent.parent.holder);
            // The spaced form " <R> " is replaced first so its surrounding spaces go too;
            // replacing bare <R> first would leave " \n ".
            text = text.replace(" <R> ", "\n");
            text = text.replace("<R>", "\n");
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.parent.parent.adapter.getTextstyle(parent.parent.parent.bean, spannableString1, text);

            parent.parent.parent.holder.tv_textitem.setNewtext(spannableString1);
        } else if (parent.parent.parent.holder.tv_textitem.getShowtext().toString().contains("\u3000\u3000\u3000\u3000")) {
            String text = parent.parent.parent.adapter.setlinetext(parent.parent.parent.holder);
            text = text.replace("<R>", "\n");
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.parent.parent.adapter.getTextstyle(parent.parent.parent.bean, spannableString1, text);
            parent.parent.parent.holder.tv_textitem.setNewtext(spannableString1);
        } else if (parent.parent.parent.adapter.language.equals("Japanese") && (parent.parent.parent.holder.tv_textitem.getShowtext().toString().contains("<R>") || parent.parent.parent.holder.tv_textitem.getShowtext().toString().contains("\u3000\u3000"))) {
            String text = parent.parent.parent.adapter.setlineja(parent.parent.parent.holder);
            text = text.replace("<R>", "\n");
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            parent.parent.parent.adapter.getTextstyle(parent.parent.parent.bean, spannableString1, text);
            parent.parent.parent.holder.tv_textitem.setNewtext(spannableString1);
        }
        parent.parent.parent.adapter.showend(parent.parent.parent.bean, parent.parent.parent.holder.tv_textitem.getShowtext().toString(), parent.parent.parent.holder);

        parent.parent.parent.holder.tv_textitem.post(new NReadItemAdapter$6$1$1$1$1(this));
    }
}
