package bible.concise.the.ui.readadapter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.R;
import bible.concise.the.bean.ItalicBean;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.view.UnderLineOptions;
import bible.concise.the.view.UnderlineTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;
import java.util.ArrayList;
import java.util.List;

public class ReadItemAdapter extends RecyclerAdapter<MyTextBean, ReadItemAdapter.ReadItemViewHolder> {
    private ViewClick viewClick;
    private int hight;
    private int textsize = 0;
    private boolean isred = true;
    private boolean isnotes = true;
    private String language = "";
    private String url;
    private String shortname;
    private boolean showfont;
    private String fontpath;
    private String middle;
    private String textspace;
    private int chapter;
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();

    public interface ViewClick {
        void OnLongView(MyTextBean bean, String text, int start, int end);

        void OnPhotoView(String url);

        void OnShowView(String url);

        void OnSkipItem(int position);

        void OnSkipUrl(int position, int start, int end, MyTextBean bean);
    }

    /**
     * Replaces the selection list without notifying. Rows show the change only on their next bind.
     */
    public void setSeleText(List<SelectTextBean> list) {
        this.selectTextBeanList.clear();
        this.selectTextBeanList.addAll(list);
    }

    /**
     * Replaces the selection list and redraws all rows at once.
     */
    public void setSeleTexts(List<SelectTextBean> list) {
        this.selectTextBeanList.clear();
        this.selectTextBeanList.addAll(list);
        notifyDataSetChanged();
    }

    // 收集选中段落的下划线范围
    private void setLineview(MyTextBean itemData, ReadItemViewHolder holder) {
        List<UnderLineOptions> lineOptions = new ArrayList<>();
        for (int i = 0; i < itemData.getTextnumber().size(); i++) {
            // The first entry's underline starts at offset 2. Each later one starts at the
            // previous entry's length.
            int accii = i == 0 ? 2 : itemData.getTextnumber().get(i - 1).getLength();
            if (itemData.getTextnumber().get(i).isSelect()) {
                lineOptions.add(new UnderLineOptions(accii, itemData.getTextnumber().get(i).getLength()));
            }
        }
    }

    /**
     * 按布局重新排版，以“\u3000\u3000”缩进的行之后的续行补上缩进
     */
    private String setlineja(String text, ReadItemViewHolder holder, String sourtext) {
        String text1 = "";
        Layout layout = holder.tv_textitem.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                if (i != 0) {
                    int firstLineCharStart = layout.getLineStart(i - 1);
                    int firstLineCharend = layout.getLineEnd(i - 1);
                    if (text.length() > firstLineCharStart && text.length() > layout.getLineStart(i)
                            && text.substring(firstLineCharStart, firstLineCharend).contains("\u3000\u3000")) {
                        // The layout may have been built from longer text than the string passed
                        // in, so the line end is clamped to text.length() to keep subSequence in
                        // range.
                        int lineCharend = text.length() < layout.getLineEnd(i) ? text.length() : layout.getLineEnd(i);
                        String line = text.subSequence(layout.getLineStart(i), lineCharend).toString();
                        // A line that already starts with the indent is a new indented item, not a
                        // wrapped continuation, so it is kept as it is.
                        if (line.startsWith("\u3000\u3000")) {
                            text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                        } else if (lineCharend <= sourtext.length() && sourtext.substring(0, lineCharend).contains("<R>")) {
                            text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                        } else {
                            text1 += "\n" + "\u3000\u3000\u3000" + text.subSequence(layout.getLineStart(i), lineCharend);
                        }
                    } else {
                        // Interior lines end inside the text and are cut at getLineEnd. The last
                        // line is taken to the end of the string so nothing past the text is read.
                        if (layout.getLineEnd(i) < text.length()) {
                            text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                        } else {
                            if (layout.getLineStart(i) < text.length()) {
                                text1 += text.substring(layout.getLineStart(i));
                            }
                        }
                    }
                } else {
                    if (layout.getLineEnd(i) < text.length()) {
                        text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                    } else {
                        if (layout.getLineStart(i) < text.length()) {
                            text1 += text.substring(layout.getLineStart(i));
                        }
                    }
                }
            }
        }
        return text1;
    }

    /**
     * 按布局重新排版，以“\u3000 \u3000 ”缩进的行之后的续行补上缩进
     */
    private String setlinenext(String text, ReadItemViewHolder holder, String sourtext) {
        String text1 = "";
        Layout layout = holder.tv_textitem.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                if (i != 0) {
                    int firstLineCharStart = layout.getLineStart(i - 1);
                    int firstLineCharend = layout.getLineEnd(i - 1);
                    if (text.length() > layout.getLineStart(i)
                            && text.substring(firstLineCharStart, firstLineCharend).contains("\u3000 \u3000 ")) {
                        int lineCharend = text.length() < layout.getLineEnd(i) ? text.length() : layout.getLineEnd(i);
                        String line = text.subSequence(layout.getLineStart(i), lineCharend).toString();
                        if (line.startsWith("\u3000 \u3000 ")) {
                            text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                        } else if (lineCharend <= sourtext.length() && sourtext.substring(0, lineCharend).contains("<R>")) {
                            text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                        } else if (text.substring(firstLineCharStart, firstLineCharend).contains("\u3000 \u3000 \u3000 ")) {
                            text1 += "\n" + "\u3000 \u3000 \u3000 \u3000 " + text.subSequence(layout.getLineStart(i), lineCharend);
                        } else if (text.substring(firstLineCharStart, firstLineCharend).contains("\u3000 \u3000 \u3000 \u3000 ")) {
                            text1 += "\n" + "\u3000 \u3000 \u3000 \u3000 " + text.subSequence(layout.getLineStart(i), lineCharend);
                        } else {
                            text1 += "\n" + "\u3000 \u3000 \u3000 " + text.subSequence(layout.getLineStart(i), lineCharend);
                        }
                    } else {
                        if (layout.getLineEnd(i) < text.length()) {
                            text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                        } else {
                            if (layout.getLineStart(i) < text.length()) {
                                text1 += text.substring(layout.getLineStart(i));
                            }
                        }
                    }
                } else {
                    if (layout.getLineEnd(i) < text.length()) {
                        text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                    } else {
                        if (layout.getLineStart(i) < text.length()) {
                            text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                        }
                    }
                }
            }
        }
        return text1;
    }

    /**
     * 按布局重新排版，三级或四级“\u3000 ”缩进的行之后的续行补上相同缩进
     */
    private String setlinenexts(String text, ReadItemViewHolder holder, String sourtext) {
        String text1 = "";
        // Any exception from the layout or substring calls is swallowed. The method then returns
        // only the text gathered up to the failing line.
        try {
            Layout layout = holder.tv_textitem.getLayout();
            if (layout != null) {
                int lineCount = layout.getLineCount();
                for (int i = 0; i < lineCount; i++) {
                    if (i != 0) {
                        int firstLineCharStart = layout.getLineStart(i - 1);
                        int firstLineCharend = layout.getLineEnd(i - 1);
                        if (text.length() > layout.getLineStart(i)
                                && text.substring(firstLineCharStart, firstLineCharend).contains("\u3000 \u3000 \u3000 \u3000 ")) {
                            int lineCharend = text.length() < layout.getLineEnd(i) ? text.length() : layout.getLineEnd(i);
                            if (lineCharend <= sourtext.length() && sourtext.substring(0, lineCharend).contains("<R>")) {
                                text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                            } else {
                                if (text.substring(firstLineCharStart, firstLineCharend).contains("\u3000 \u3000 \u3000 \u3000 ")
                                        && !text.substring(layout.getLineStart(i), lineCharend).startsWith("\u3000 ")) {
                                    text1 += "\n" + "\u3000 \u3000 \u3000 \u3000 " + text.subSequence(layout.getLineStart(i), lineCharend);
                                } else {
                                    text1 += text.subSequence(layout.getLineStart(i), lineCharend).toString();
                                }
                            }

                        } else if (text.length() > layout.getLineStart(i)
                                && text.substring(firstLineCharStart, firstLineCharend).contains("\u3000 \u3000 \u3000 ")
                                && !text.substring(firstLineCharStart, firstLineCharend).contains("\u3000 \u3000 \u3000 \u3000 ")) {

                            int lineCharend = text.length() < layout.getLineEnd(i) ? text.length() : layout.getLineEnd(i);
                            if (lineCharend <= sourtext.length() && sourtext.substring(0, lineCharend).contains("<R>")) {
                                text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                            } else {
                                if (text.substring(firstLineCharStart, firstLineCharend).contains("\u3000 \u3000 \u3000 ")
                                        && !text.substring(layout.getLineStart(i), lineCharend).startsWith("\u3000 ")) {
                                    text1 += "\n" + "\u3000 \u3000 \u3000 " + text.subSequence(layout.getLineStart(i), lineCharend);
                                } else {
                                    text1 += text.subSequence(layout.getLineStart(i), lineCharend).toString();
                                }
                            }
                        } else {
                            if (layout.getLineEnd(i) < text.length()) {
                                text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                            } else {
                                if (layout.getLineStart(i) < text.length()) {
                                    text1 += text.substring(layout.getLineStart(i));
                                }
                            }
                        }
                    } else {
                        if (layout.getLineEnd(i) < text.length()) {
                            text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                        } else {
                            if (layout.getLineStart(i) < text.length()) {
                                text1 += text.substring(layout.getLineStart(i));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
        return text1;
    }

    /**
     * 按布局重新排版，以四个“\u3000”缩进的行之后的续行补上缩进
     */
    private String setlinetext(String text, ReadItemViewHolder holder, String sourtext) {
        String text1 = "";
        Layout layout = holder.tv_textitem.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                if (i != 0) {
                    int firstLineCharStart = layout.getLineStart(i - 1);
                    int firstLineCharend = layout.getLineEnd(i - 1);
                    if (text.length() > firstLineCharStart && text.length() > layout.getLineStart(i)
                            && text.substring(firstLineCharStart, firstLineCharend).contains("\u3000\u3000\u3000\u3000")) {
                        int lineCharend = text.length() < layout.getLineEnd(i) ? text.length() : layout.getLineEnd(i);
                        String line = text.subSequence(layout.getLineStart(i), lineCharend).toString();
                        if (line.startsWith("\u3000\u3000\u3000\u3000")) {
                            text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                        } else if (lineCharend <= sourtext.length() && sourtext.substring(0, lineCharend).contains("<R>")) {
                            text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                        } else {
                            if (text.substring(firstLineCharStart, firstLineCharend).contains("\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                text1 += "\n" + "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000" + text.subSequence(layout.getLineStart(i), lineCharend);
                            } else {
                                text1 += "\n" + "\u3000\u3000\u3000\u3000\u3000\u3000" + text.subSequence(layout.getLineStart(i), lineCharend);
                            }
                        }
                    } else {
                        if (layout.getLineEnd(i) < text.length()) {
                            text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                        } else {
                            if (layout.getLineStart(i) < text.length()) {
                                text1 += text.substring(layout.getLineStart(i));
                            }
                        }
                    }
                } else {
                    if (layout.getLineEnd(i) < text.length()) {
                        text1 += text.substring(layout.getLineStart(i), layout.getLineEnd(i));
                    } else {
                        if (layout.getLineStart(i) < text.length()) {
                            text1 += text.substring(layout.getLineStart(i));
                        }
                    }
                }
            }
        }
        return text1;
    }

    private void setvisibility(ReadItemViewHolder holder) {
        // Every view is hidden first, so the caller only has to show the ones its row type needs.
        // Recycled holders then never keep views left visible by an earlier row.
        holder.tv_titleread.setVisibility(View.GONE);
        holder.tv_chapteritem.setVisibility(View.GONE);
        holder.tv_textitem.setVisibility(View.GONE);
        holder.tv_urlitem.setVisibility(View.GONE);
        holder.iv_photoitem.setVisibility(View.GONE);
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_showtitle.setVisibility(View.GONE);
        holder.tv_itembottom.setVisibility(View.GONE);
        holder.iv_draweritem.setVisibility(View.GONE);
        // Sizes are offsets from fixed bases, so one textsize value scales every view together.
        // For example, textsize 2 gives the body text 21 and the main title 35.
        holder.tv_titleread.setTextSize(textsize + 27);
        holder.tv_chapteritem.setTextSize(textsize + 23);
        holder.tv_textitem.setTextSize(textsize + 19);
        holder.tv_title.setTextSize(textsize + 33);
        holder.tv_showtitle.setTextSize(textsize + 22);
        holder.tv_urlitem.setTextSize(textsize + 17);
    }

    /**
     * 为斜体词加斜体样式、为小字词缩小字号；两者都没有时返回空串
     */
    private SpannableStringBuilder showend(MyTextBean itemData, String text, int position, ReadItemViewHolder holder,
            SpannableStringBuilder builder) {
        List<ItalicBean> italicBeans = itemData.getItalicBeans();
        boolean hasSmall = false;
        boolean hasItalic;
        int searchFrom;
        if (italicBeans != null && itemData.getTextnumber() != null) {
            int i = 0;
            hasItalic = false;
            searchFrom = 0;
            while (i < itemData.getItalicBeans().size()) {
                // The "[1]" marker is removed before matching, so a word that carries a footnote
                // mark still finds its plain occurrence in the text.
                String italic = itemData.getItalicBeans().get(i).getText().replace("[1]", "");
                // The match is case-insensitive, so an italic entry hits the word whatever its
                // case in the verse.
                if (text.toLowerCase().contains(italic.toLowerCase())) {
                    int indexOf;
                    int length;
                    if (i == 0) {
                        new StringBuilder().append("====text=").append(text).append("==").append(italic.toLowerCase());
                        int start = text.toLowerCase().indexOf(italic.toLowerCase());
                        int end = text.toLowerCase().indexOf(italic.toLowerCase()) + italic.length();
                        builder.setSpan(new StyleSpan(2), start, end, 17);
                        indexOf = text.indexOf(italic.toUpperCase());
                        length = italic.length();
                    } else {
                        int start = text.toLowerCase().substring(searchFrom).indexOf(italic.toLowerCase()) + searchFrom;
                        int end = text.toLowerCase().substring(searchFrom).indexOf(italic.toLowerCase()) + searchFrom + italic.length();
                        builder.setSpan(new StyleSpan(2), start, end, 17);
                        indexOf = searchFrom + text.substring(searchFrom).indexOf(italic.toUpperCase());
                        length = italic.length();
                    }
                    // searchFrom advances past each match. A repeated word is then matched at its
                    // next occurrence rather than the first one again.
                    searchFrom = indexOf + length;
                }
                i++;
                // hasItalic becomes true for any non-empty list, even when no entry matched the
                // text.
                hasItalic = true;
            }
        } else {
            hasItalic = false;
            searchFrom = 0;
        }
        if (itemData.getSmallTextList() != null && itemData.getTextnumber() != null) {
            int i = 0;
            hasSmall = false;
            while (i < itemData.getSmallTextList().size()) {
                String small = itemData.getSmallTextList().get(i).getText().replace("[1]", "");
                int indexOf;
                int length;
                if (i == 0) {
                    // Small words are matched in upper case, so the text is expected to carry them
                    // capitalised.
                    int start = text.indexOf(small.toUpperCase());
                    int end = text.indexOf(small.toUpperCase()) + small.length();
                    if (builder.toString().length() >= end) {
                        // When the entry starts with a capital, the span starts one character
                        // later. The initial letter stays full size and the rest shrinks. For
                        // example, "Lord" leaves "L" at full size and scales "ord" to 0.8.
                        if (Character.isUpperCase(small.charAt(0))) {
                            RelativeSizeSpan span = new RelativeSizeSpan(0.8F);
                            start++;
                            builder.setSpan(span, start, end, 17);
                        } else {
                            builder.setSpan(new RelativeSizeSpan(0.8F), start, end, 17);
                        }
                        indexOf = text.indexOf(small.toUpperCase());
                        length = small.length();
                        searchFrom = indexOf + length;
                    }
                } else {
                    // Matching resumes from searchFrom. That position carries over from the italic
                    // pass when the first small entry did not set it.
                    int start = text.substring(searchFrom).indexOf(small.toUpperCase()) + searchFrom;
                    int end = text.substring(searchFrom).indexOf(small.toUpperCase()) + searchFrom + small.length();
                    if (Character.isUpperCase(small.charAt(0))) {
                        RelativeSizeSpan span = new RelativeSizeSpan(0.8F);
                        start++;
                        builder.setSpan(span, start, end, 17);
                    } else {
                        builder.setSpan(new RelativeSizeSpan(0.8F), start, end, 17);
                    }
                    indexOf = searchFrom + text.substring(searchFrom).indexOf(small.toUpperCase());
                    length = small.length();
                    searchFrom = indexOf + length;
                }
                i++;
                hasSmall = true;
            }
        }
        if (!hasSmall && !hasItalic) {
            return new SpannableStringBuilder("");
        }
        getfootnote(text, builder, itemData, position);
        return builder;
    }

    /**
     * Removes count rows from the end of the list. A count larger than the current size makes
     * remove throw on an empty list.
     */
    public void deleItem(int count) {
        for (int i = 0; i < count; i++) {
            List<MyTextBean> data = this.data;
            data.remove(data.size() - 1);
        }
        notifyDataSetChanged();
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    /**
     * Clears every selection flag, then redraws so no underline stays on screen.
     */
    public void setCleanView() {
        for (int i = 0; i < data.size(); i++) {
            MyTextBean itemData = data.get(i);
            if (itemData.getTextnumber() != null && itemData.getTextnumber().size() > 0) {
                for (int j = 0; j < itemData.getTextnumber().size(); j++) {
                    if (itemData.getTextnumber().get(j).isSelect()) {
                        itemData.getTextnumber().get(j).setSelect(false);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    public void setLanguage(String language, String url, String shortname, String middle, String textspace) {
        this.language = language;
        this.url = url;
        this.shortname = shortname;
        this.middle = middle;
        this.textspace = textspace;
    }

    public void setNotes(boolean isnotes) {
        this.isnotes = isnotes;
        notifyDataSetChanged();
    }

    /**
     * Acts only when the red-words flag changes. isnotes is stored only together with such a
     * change, so passing a new isnotes alone is ignored.
     */
    public void setTextNotes(boolean isred, boolean isnotes) {
        if (isred != this.isred) {
            this.isred = isred;
            this.isnotes = isnotes;
            notifyDataSetChanged();
        }
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
        notifyDataSetChanged();
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    public void setWordred(boolean isred) {
        this.isred = isred;
        notifyDataSetChanged();
    }

    public void setfont(boolean showfont, String fontpath) {
        this.showfont = showfont;
        this.fontpath = fontpath;
        notifyDataSetChanged();
    }


    /**
     * View fields are bound by KnifeKit in the constructor, so they are set before any bind call
     * uses them.
     */
    public static class ReadItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_titleread)
        public TextView tv_titleread;

        @BindView(R.id.tv_chapteritem)
        public TextView tv_chapteritem;

        @BindView(R.id.tv_textitem)
        public UnderlineTextView tv_textitem;

        @BindView(R.id.tv_urlitem)
        public TextView tv_urlitem;

        @BindView(R.id.iv_photoitem)
        public ImageView iv_photoitem;

        @BindView(R.id.iv_draweritem)
        public ImageView iv_draweritem;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_showtitle)
        public TextView tv_showtitle;

        @BindView(R.id.tv_itembottom)
        public TextView tv_itembottom;

        public ReadItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
