/*
 * Renders the verse rows of one reading list from BibleListBeans. For each row it strips inline
 * markup from the section text and turns each <sc> run into upper case, with every letter after
 * the first shrunk to 0.8 size. The row whose position, chapter and verse row match the
 * constructor values is drawn in purple on a light background. onCreateViewHolder inflates
 * item_bookdata, and onBindViewHolder fills that layout and forwards taps to the item-click
 * listener inherited from RecyclerAdapter.
 */
package bible.concise.the.ui.readadapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.NotesBean;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReaddataAdapter extends RecyclerAdapter<BibleListBean, ReaddataAdapter.ViewHolder> {
    /**
     * These values are fixed at construction. section is compared with the 1-based row position,
     * chapter with the bean's chapter plus one, and verseRow as is.
     */
    private int section, chapter, verseRow;

    public ReaddataAdapter(Context context, int section, int chapter, int verseRow) {
        super(context);
        this.section = section;
        this.chapter = chapter;
        this.verseRow = verseRow;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int posit) {
        final BibleListBean bean = data.get(posit);
        // Example: with section 3, chapter 5 and verseRow 2, only position 2 whose bean has
        // chapter 4 and verse row 2 is highlighted. Both branches set both colors, so a recycled
        // holder never keeps a stale highlight.
        if ((posit + 1) == section && (chapter - 1) == bean.getChapter() && bean.getVerseRow() == verseRow) {
            holder.tv_itemlist.setTextColor(getColor(R.color.colorpurple));
            holder.ll_itemdata.setBackgroundColor(getColor(R.color.color_FDFDFD));
        } else {
            holder.tv_itemlist.setTextColor(getColor(R.color.black));
            holder.ll_itemdata.setBackground(getDrawable(R.drawable.background_color));
        }
        // Underline tags and empty <f> tags are removed before any <sc> parsing, so all later
        // index arithmetic works on this cleaned string.
        String sectionName = data.get(posit).getSectionName().replace("<u1>", "").replace("</u1>", "").replace("<u2>", "").replace("</u2>", "").replace("<f fid=\"1\"></f>", "").replace("<f fid=1></f>", "");
        // Holds one NotesBean per <sc> run, in order of appearance. Only getText is read later in
        // this method.
        List<NotesBean> list = new ArrayList<>();
        if (sectionName.contains("<sc>")) {
            if (Stringutils.getCount(sectionName, "<sc>") == 1) {
                // Takes the text between the first <sc> and </sc>, upper-cased. numbre is what
                // Stringutils.getCount returns for that text in the part before the run.
                String s = sectionName.substring(sectionName.indexOf("<sc>") + 4, sectionName.indexOf("</sc>")).toUpperCase();
                int numbre = Stringutils.getCount(sectionName.substring(0, sectionName.indexOf("<sc>")), s);
                list.add(new NotesBean(s, numbre));
            } else {
                // index is where the search for the next run starts. The 5 is the length of </sc>,
                // so after the first run index points just past its closing tag.
                int index = 0;
                for (int w = 0; w < Stringutils.getCount(sectionName, "<sc>"); w++) {
                    if (w == 0) {
                        String s = sectionName.substring(sectionName.indexOf("<sc>") + 4, sectionName.indexOf("</sc>")).toUpperCase();
                        int numbre = Stringutils.getCount(sectionName.substring(0, sectionName.indexOf("<sc>")), s);
                        list.add(new NotesBean(s, numbre));
                        index = sectionName.indexOf("</sc>") + 5;
                    } else {
                        // Only the tail from index is searched, so each pass picks up the next
                        // run. The count covers the text up to five characters past the start of
                        // that run's <sc>.
                        String s = sectionName.substring(index).substring(sectionName.substring(index).indexOf("<sc>") + 4, sectionName.substring(index).indexOf("</sc>")).toUpperCase();
                        int numbre = Stringutils.getCount(sectionName.substring(0, index + sectionName.substring(index).indexOf("<sc>") + 5), s);
                        list.add(new NotesBean(s, numbre));
                        index = sectionName.substring(index).indexOf("</sc>") + 5 + index;

                    }


                }

            }

            // Only the first <sc> run's text is upper-cased in place, and every tagged occurrence of
            // that text is replaced. All <sc> and </sc> markers are then stripped.
            sectionName = sectionName
                    .replace("<sc>" + sectionName.substring(sectionName.indexOf("<sc>") + 4, sectionName.indexOf("</sc>")) + "</sc>", sectionName.substring(sectionName.indexOf("<sc>") + 4, sectionName.indexOf("</sc>")).toUpperCase())
                    .replace("<sc>", "").replace("</sc>", "");
        }


        // Each recorded run gets a 0.8 RelativeSizeSpan from its second character to its end, so
        // its first letter keeps full size. Example: in "the LORD said" the span covers "ORD",
        // indices 5 to 8, and index moves to 8.
        SpannableStringBuilder style = new SpannableStringBuilder(sectionName);
        RelativeSizeSpan sizeSpan;
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                sizeSpan = new RelativeSizeSpan(0.8f);
                style.setSpan(sizeSpan, sectionName.indexOf(list.get(i).getText()) + 1, sectionName.indexOf(list.get(i).getText()) + list.get(i).getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                index = sectionName.indexOf(list.get(i).getText()) + list.get(i).getText().length();
            } else {
                sizeSpan = new RelativeSizeSpan(0.8f);
                // Later runs are searched from index, so a repeated word maps to its next
                // occurrence rather than its first. The +1 again skips the leading letter.
                style.setSpan(sizeSpan, 1 + index + sectionName.substring(index).indexOf(list.get(i).getText()), sectionName.substring(index).indexOf(list.get(i).getText()) + list.get(i).getText().length() + index, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                index = sectionName.substring(index).indexOf(list.get(i).getText()) + list.get(i).getText().length() + index;
            }
        }
        holder.tv_itemlist.setText(style);
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Passes the bound position, the bean and 0 to the item-click listener from
                // RecyclerAdapter.
                getRecItemClick().onItemClick(posit, bean, 0, holder);
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookdata, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_itemdata)
        public TextView tv_itemlist;
        @BindView(R.id.ll_itemdata)
        public LinearLayout ll_itemdata;

        public ViewHolder(View v) {
            super(v);
            KnifeKit.bind(this, v);
        }
    }
}
