/*
 * First of a chain of runnables that re-lay out the text of one reading row: it holds the adapter,
 * holder, bean, position and full-text builder that every later pass reaches through parent links,
 * rewrites the shown text once, and posts the next pass. Four passes run, and the last posts the
 * selection rebuild, which uses position and stringBuilder.
 */
package bible.concise.the.ui.read;

import android.text.SpannableStringBuilder;

import bible.concise.the.bean.NTextBean;

public class NReadItemAdapter$6 implements Runnable {
    /**
     * Unused by the relayout passes; the selection rebuild uses it to compute each selection's end
     * offset.
     */
    public final SpannableStringBuilder stringBuilder;
    public final int position;
    public final NTextBean bean;
    public final NReadItemAdapter.NReadItemHolder holder;
    public final NReadItemAdapter adapter;

    public NReadItemAdapter$6(NReadItemAdapter adapter, NReadItemAdapter.NReadItemHolder holder, NTextBean bean, int position, SpannableStringBuilder stringBuilder) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
        this.stringBuilder = stringBuilder;
    }

    @Override
    public void run() {
        // Only the first matching branch runs: the ideographic-and-plain-space pattern wins over
        // four ideographic spaces, which wins over the Japanese case; with no match the text is
        // unchanged but the next pass is still posted.
        if (holder.tv_textitem.getShowtext().toString().contains("\u3000 \u3000 ")) {
            String text = adapter.setElinetext(holder);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            adapter.getTextstyle(bean, spannableString1, text);
            holder.tv_textitem.setNewtext(spannableString1);
        } else if (holder.tv_textitem.getShowtext().toString().contains("\u3000\u3000\u3000\u3000")) {
            String text = adapter.setlinetext(holder);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            adapter.getTextstyle(bean, spannableString1, text);
            holder.tv_textitem.setNewtext(spannableString1);

        } else if (adapter.language.equals("Japanese") && holder.tv_textitem.getShowtext().toString().contains("\u3000\u3000")) {
            String text = adapter.setlineja(holder);
            SpannableStringBuilder spannableString1 = new SpannableStringBuilder(text);
            adapter.getTextstyle(bean, spannableString1, text);
            holder.tv_textitem.setNewtext(spannableString1);
        }
        holder.tv_textitem.post(new NReadItemAdapter$6$1(this));
    }
}
