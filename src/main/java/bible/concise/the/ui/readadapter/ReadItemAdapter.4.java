package bible.concise.the.ui.readadapter;

import bible.concise.the.R;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyLineBackground;
import bible.concise.the.view.UnderlineTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over MyTextBean items. Besides binding, it draws selection highlights by
 * putting MyLineBackground spans on each line of a verse's text.
 */
public class ReadItemAdapter extends RecyclerAdapter<MyTextBean, ReadItemAdapter.ReadItemViewHolder> {
    /**
     * Compared with " " when pad offsets are computed. When it equals " ", one more character is
     * skipped at the start of each verse after the first.
     */
    private String textspace;
    private boolean isnotes = true;
    /**
     * Matched against exact display names ("Japanese", "Chinese (Simplified)", "Chinese
     * (Traditional)"). The default empty string matches none of them, so no language-specific
     * correction is applied.
     */
    private String language = "";
    /**
     * Selections to highlight. An empty list skips all highlighting, and only the footnote step
     * runs.
     */
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();

    public static class ReadItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_textitem)
        public UnderlineTextView tv_textitem;
        @BindView(R.id.iv_draweritem)
        public ImageView iv_draweritem;
        @BindView(R.id.tv_chapteritem)
        public TextView tv_chapteritem;
        @BindView(R.id.tv_urlitem)
        public TextView tv_urlitem;
        @BindView(R.id.tv_showtitle)
        public TextView tv_showtitle;
        @BindView(R.id.iv_photoitem)
        public ImageView iv_photoitem;
        @BindView(R.id.tv_itembottom)
        public TextView tv_itembottom;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_titleread)
        public TextView tv_titleread;

        public ReadItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Adds one MyLineBackground span per visual line of tv_textitem for each matching selection.
     * It then always calls getfootnote and returns the same builder it was given. Any branch that
     * reaches a line loop calls tv_textitem.getLayout(), so the view must already be laid out; a
     * null layout throws there.
     */
    private SpannableStringBuilder seletexts(String text, SpannableStringBuilder builder, ReadItemViewHolder holder, MyTextBean getmytextbean, int position) {
        if (selectTextBeanList.size() > 0) {
            for (SelectTextBean selectTextBean : selectTextBeanList) {
                if (isnotes) {
                    // This mutates the stored selection bean, not a copy. After the first pass no
                    // "[1]" remains, so calling it again on the same bean changes nothing.
                    selectTextBean.setText(selectTextBean.getText().replace("[1]", "\uE618"));
                } else {
                    selectTextBean.setText(selectTextBean.getText().replace("[1]", ""));
                }
                String newtext = text.replace("\uE618", "").replace("[1]", "").replace("\u3000", "").replace(" ", "").replace("\n", "").replace("Lord", "LORD").toLowerCase();
                String newselect = selectTextBean.getText().replace("\uE618", "").replace("[1]", "").replace("\u3000", "").replace(" ", "").replace("\n", "").replace("Lord", "LORD").toLowerCase();

                // Chapter 8, section 11, verse row 7 takes its own branch, which also accepts
                // chapter 1000. Every other selection goes to the "pad" branch or the general
                // branch below.
                if (selectTextBean.getChapter() == 8 && selectTextBean.getSection() == 11 && selectTextBean.getVerseRow() == 7) {
                    if (getmytextbean.getTextnumber() != null && text.length() > 0) {
                        for (TextUrlbean textUrlbean : getmytextbean.getTextnumber()) {
                            // A selection chapter of 1000 acts as a wildcard and matches every
                            // TextUrlbean of the item.
                            if (textUrlbean.getChapter() == selectTextBean.getChapter() || selectTextBean.getChapter() == 1000) {
                                if ((newtext.equals(newselect) || newtext.contains(newselect)) && textUrlbean.getChapter() == textUrlbean.getChapter() || textUrlbean.getChapter() == selectTextBean.getChapter() && textUrlbean.getSection() == selectTextBean.getSection() && textUrlbean.getVerseRow() == selectTextBean.getVerseRow() && selectTextBean.getText().length() > 0 || selectTextBean.getChapter() == 1000) {
                                    int endindex = 0;
                                    // If either normalised string contains the other, the whole
                                    // item is highlighted. endindex starts at the displayed length
                                    // and is then corrected for indentation runs.
                                    if (newtext.contains(newselect) || newselect.contains(newtext)) {
                                        endindex = holder.tv_textitem.getText().toString().length();
                                        if (holder.tv_textitem.getText().toString().length() + 7 <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length() + 7).contains("\u3000\u3000\u3000\u3000\u3000\u3000"))
                                            endindex = endindex +
                                                    Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length() + 7), "\u3000\u3000\u3000\u3000\u3000\u3000") * 7;
                                        else if (holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length()).contains("\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                            endindex = endindex +
                                                    Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length()), "\u3000\u3000\u3000\u3000\u3000\u3000") * 7;
                                        }

                                        if (endindex <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, endindex).contains("\n\u3000 \u3000 \u3000 ")) {
                                            int patternlenth2 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                            int patternlenth1 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");

                                            if (endindex + patternlenth1 * 7 <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, endindex + patternlenth1 * 7).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {

                                            }
                                            // endindex grows by 7 for each short run and 9 for
                                            // each long run. For example, endindex 40 with two
                                            // short runs and one long run becomes 40 + 14 + 9 =
                                            // 63.
                                            endindex = endindex + patternlenth1 * 7 + patternlenth2 * 9;
                                            // The grown endindex may now cover more runs than the
                                            // first count saw. The long runs are counted again so
                                            // the extra ones are added, and only while endindex
                                            // stays within the text.
                                            if (endindex <= holder.tv_textitem.getText().toString().length()) {
                                                int patternlenth2new = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                if (patternlenth2new != patternlenth1) {
                                                    endindex = endindex + (patternlenth2new - patternlenth2) * 9;
                                                }
                                            }
                                            // The same re-count is done for the 7-character runs
                                            // after the 9-character correction.
                                            if (endindex <= holder.tv_textitem.getText().toString().length()) {
                                                int patternlenth1new = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");
                                                if (patternlenth1new != patternlenth1) {
                                                    endindex = endindex + (patternlenth1new - patternlenth1) * 7;
                                                }
                                            }
                                            if (endindex < holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, endindex).contains("\u3000 \u3000 ")) {
                                                int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\u3000 \u3000 ");
                                                int patternlenth4 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                int patternlenth5 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");
                                                endindex = endindex + (patternlenth3 - patternlenth4 - patternlenth5) * 4;
                                            } else {
                                                int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\u3000 \u3000 ");
                                                int patternlenth4 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                int patternlenth5 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 ");
                                                endindex = endindex + (patternlenth3 - patternlenth4 - patternlenth5) * 4;
                                            }
                                        } else {
                                            // endindex is already the full length in this path, so
                                            // counts are taken over the whole text rather than a
                                            // prefix.
                                            int patternlenth2 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 \u3000 ");
                                            int patternlenth1 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 ");

                                            if (endindex + patternlenth1 * 7 <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {

                                            }
                                            // Only the difference (long minus short) is weighted
                                            // by 9 here, unlike the prefix path above. Keep both
                                            // paths in step when changing either weighting.
                                            endindex = endindex + patternlenth1 * 7 + (patternlenth2 - patternlenth1) * 9;
                                            if (endindex <= holder.tv_textitem.getText().toString().length()) {
                                                int patternlenth2new = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                if (patternlenth2new != patternlenth1) {
                                                    endindex = endindex + (patternlenth2new - patternlenth2) * 9;
                                                }
                                            }
                                            if (endindex <= holder.tv_textitem.getText().toString().length()) {
                                                int patternlenth1new = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");
                                                if (patternlenth1new != patternlenth1) {
                                                    endindex = endindex + (patternlenth1new - patternlenth1) * 7;
                                                }
                                            }
                                            if (endindex >= holder.tv_textitem.getText().toString().length() || !holder.tv_textitem.getText().toString().substring(0, endindex).contains("\u3000 \u3000 ")) {
                                                int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\u3000 \u3000 ");
                                                int patternlenth4 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                int patternlenth5 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 ");
                                                endindex = endindex + (patternlenth3 - patternlenth4 - patternlenth5) * 4;
                                            } else {
                                                int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\u3000 \u3000 ");
                                                int patternlenth4 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                int patternlenth5 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");
                                                endindex = endindex + (patternlenth3 - patternlenth4 - patternlenth5) * 4;
                                            }
                                        }

                                        if (language.equals("Japanese") && selectTextBean.getText().contains("\n\u3000\u3000\u3000")) {
                                            int patternlenth3 = Stringutils.getCount(selectTextBean.getText(), "\n\u3000\u3000\u3000");
                                            endindex = endindex + patternlenth3 * 4;
                                        }
                                        // All the additions above can push endindex past the text.
                                        // It is clamped to the text length so setSpan stays in
                                        // range.
                                        if (endindex > holder.tv_textitem.getText().length()) {
                                            endindex = holder.tv_textitem.getText().length();
                                        }
                                        // A trailing space is left out of the highlight, which
                                        // moves the end back by one.
                                        if (holder.tv_textitem.getText().toString().endsWith(" ")) {
                                            endindex = endindex - 1;
                                        }
                                    } else {
                                        // Partial match: the end is found by locating the
                                        // selection's last 8 characters, lowercased, in the
                                        // displayed text. A selection shorter than 8 characters
                                        // throws in substring. If the tail is not found, indexOf
                                        // gives -1 and endindex becomes 7.
                                        endindex = holder.tv_textitem.getText().toString().toLowerCase().indexOf(selectTextBean.getText().substring(selectTextBean.getText().length() - 8).toLowerCase()) + 8;
                                    }
                                    // Every layout line is walked. Each line's range is trimmed of
                                    // leading indentation and then clipped to [0, endindex) before
                                    // a span is added.
                                    int linecount = holder.tv_textitem.getLayout().getLineCount();
                                    for (int i = 0; i < linecount; i++) {
                                        boolean hasnext = true;
                                        int start = holder.tv_textitem.getLayout().getLineStart(i);
                                        int end = holder.tv_textitem.getLayout().getLineEnd(i);
                                        // Empty lines and lines holding only a newline get no
                                        // background.
                                        if (holder.tv_textitem.getLayout().getText().toString().substring(start, end).equals("") || holder.tv_textitem.getLayout().getText().toString().substring(start, end).equals("\n"))
                                            continue;
                                        // MyLineBackground is told whether another line follows.
                                        // Only the last layout line gets false, even if later
                                        // lines were skipped as blank.
                                        if (i + 1 == linecount) {
                                            hasnext = false;
                                        }
                                        // Lines that start with an indentation run keep their
                                        // trailing newline inside the range. Other lines drop it.
                                        if (holder.tv_textitem.getText().toString().substring(start, end).startsWith("\n\u3000 ") || holder.tv_textitem.getText().toString().substring(start, end).startsWith("\u3000 ")) {

                                        } else {
                                            if (holder.tv_textitem.getText().toString().substring(start, end).endsWith("\n")) {
                                                end = end - 1;
                                            }
                                        }

                                        // The layout's line end can exceed the current text; it is
                                        // clamped before any substring.
                                        if (end > holder.tv_textitem.getText().toString().length())
                                            end = holder.tv_textitem.getText().toString().length();
                                        if (start > 3)
                                            start = start + Stringutils.getCount(holder.tv_textitem.getText().toString().substring(start, end), "\u3000 \u3000 ") * 4;
                                        if (holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000\u3000\u3000\u3000") || holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000 \u3000 ")) {
                                            if (holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000\u3000\u3000\u3000\u3000\u3000") || holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000 \u3000 \u3000 "))
                                                start = start + 6;
                                            else
                                                start = start + 4;
                                        } else if (holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000 ")) {
                                            start = start + 2;
                                        } else if (holder.tv_textitem.getText().toString().substring(start, end).startsWith("\u3000")) {
                                            if (holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000\u3000")) {
                                                if (holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000\u3000\u3000"))
                                                    start = start + 3;
                                                else
                                                    start = start + 2;
                                            } else {
                                                start = start + 1;
                                            }
                                        }
                                        // A line ending in space-newline loses the newline, so the
                                        // space decides the test that follows.
                                        if (holder.tv_textitem.getText().toString().substring(start, end).endsWith(" \n"))
                                            end = end - 1;
                                        // Lines that end in a space, or whose start moved at least
                                        // 2 past the layout start, go to this branch, except in
                                        // Chinese and Japanese. In this branch the background is
                                        // given end - 1 while the span still covers end, so the
                                        // trailing character is not painted.
                                        if (holder.tv_textitem.getText().toString().substring(start, end).endsWith(" ") || start >= holder.tv_textitem.getLayout().getLineStart(i) + 2 && !"Chinese (Simplified)".equals(language) && !"Chinese (Traditional)".equals(language) && !"Japanese".equals(language)) {
                                            // The four cases are: the line reaches the range start
                                            // but ends before endindex; the line starts inside the
                                            // range and reaches endindex; one line covers the
                                            // whole range; and the line starts after 0 and ends
                                            // before endindex. A line matching none of them gets
                                            // no span.
                                            if (start <= 0 && end > 0 && end < endindex) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, 0, end - 1, hasnext, 0xFFCEE2FF), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (end >= endindex && start >= 0 && start < endindex) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, start, endindex, hasnext, 0xFFCEE2FF), start, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (end >= endindex && start <= 0 && endindex > 0) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, 0, endindex - 1, hasnext, 0xFFCEE2FF), 0, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (start > 0 && endindex > end) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, start, end - 1, hasnext, 0xFFCEE2FF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                        } else {
                                            // Same four cases for lines without a trailing space,
                                            // or for CJK text. Here the background end equals the
                                            // span end.
                                            if (start <= 0 && end > 0 && end < endindex) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, 0, end, hasnext, 0xFFCEE2FF), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (end >= endindex && start >= 0 && start < endindex) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, start, endindex, hasnext, 0xFFCEE2FF), start, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (end >= endindex && start <= 0 && endindex > 0) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, 0, endindex, hasnext, 0xFFCEE2FF), 0, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (start > 0 && endindex > end) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, start, end, hasnext, 0xFFCEE2FF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if ("pad".equals(selectTextBean.getSource())) {
                    if (getmytextbean.getTextnumber() != null && text.length() > 0) {
                        int start = 0;
                        int end = 0;
                        // An item with a single verse is highlighted from 0 to the builder's full
                        // length, but only when chapter, section and verse row all match.
                        if (getmytextbean.getTextnumber().size() == 1) {
                            TextUrlbean textUrlbean = getmytextbean.getTextnumber().get(0);
                            if (selectTextBean.getChapter() == textUrlbean.getChapter() && selectTextBean.getSection() == textUrlbean.getSection() && selectTextBean.getVerseRow() == textUrlbean.getVerseRow()) {
                                end = builder.toString().length();
                            }
                        } else {
                            for (int i = 0; i < getmytextbean.getTextnumber().size(); i++) {

                                TextUrlbean textUrlbean = getmytextbean.getTextnumber().get(i);

                                // With several verses the verse number must match too. If several
                                // entries match, the last one wins.
                                if (selectTextBean.getChapter() == textUrlbean.getChapter() && selectTextBean.getSection() == textUrlbean.getSection() && selectTextBean.getVerseRow() == textUrlbean.getVerseRow() && selectTextBean.getVerseNumber() == textUrlbean.getVerseNumber()) {
                                    if (i == 0) {
                                        if (language.equals("Japanese") && holder.tv_textitem.getText().toString().startsWith("\u3000")) {
                                            start = 1;
                                        } else if (holder.tv_textitem.getText().toString().startsWith("\u3000\u3000") || holder.tv_textitem.getText().toString().startsWith("\u3000 ")) {
                                            start = 2;
                                        }
                                    } else {
                                        start = getmytextbean.getTextnumber().get(i - 1).getLength();
                                        // With a single-space separator, start moves one further
                                        // when the verse's show text starts with that space, or
                                        // when it has no show text at all.
                                        if ((getmytextbean.getTextnumber().get(i).getShowtext() != null ? " ".equals(textspace) && getmytextbean.getTextnumber().get(i).getShowtext().startsWith(textspace) : " ".equals(textspace))) {
                                            start++;
                                        }
                                    }
                                    end = getmytextbean.getTextnumber().get(i).getLength();
                                }
                            }
                            SpannableStringBuilder ssb = new SpannableStringBuilder(holder.tv_textitem.getText());
                            String tvstring;
                            // The offsets are corrected against this string. Without notes it is
                            // rebuilt from the raw content with the marker in place and any
                            // <u1>/<u2> tags removed.
                            if (isnotes) {
                                tvstring = holder.tv_textitem.getText().toString();
                            } else if (!getmytextbean.getContent().contains("<u2>")) {
                                tvstring = getmytextbean.getContent().replace("[1]", "\uE618");
                            } else {
                                tvstring = getmytextbean.getContent().replace("[1]", "\uE618").replace("<u1>", "")
                                        .replace("</u1>", "").replace("<u2>", "").replace("</u2>", "");
                            }
                            // Stored lengths count each marker as wider than the one character
                            // displayed. For every marker before the offset, 2 characters (notes
                            // on) or 3 (notes off) are subtracted. For example, start 50 with two
                            // markers before it and notes on becomes 46.
                            if (tvstring.contains("\uE618") && getmytextbean.getNotes() != null) {
                                // Starts of 0 and 2 are the first-verse indentation values set
                                // above, so they are not corrected.
                                if (start != 0 && start != 2 && tvstring.substring(0, start).contains("\uE618")) {
                                    // An offset at or past the end of the string counts markers
                                    // over the whole string, so substring stays in range.
                                    if (start >= tvstring.length()) {
                                        start = start - (isnotes ? Stringutils.getCount(tvstring.substring(0, tvstring.length()), "\uE618") * 2 : Stringutils.getCount(tvstring.substring(0, tvstring.length()), "\uE618") * 3);
                                    } else {
                                        start = start - (isnotes ? Stringutils.getCount(tvstring.substring(0, start), "\uE618") * 2 : Stringutils.getCount(tvstring.substring(0, start), "\uE618") * 3);
                                    }
                                }
                                if (tvstring.contains("\uE618")) {
                                    if (end >= tvstring.length()) {
                                        end = end - (isnotes ? Stringutils.getCount(tvstring, "\uE618") * 2 : Stringutils.getCount(tvstring, "\uE618") * 3);
                                    } else {
                                        end = end - (isnotes ? Stringutils.getCount(tvstring.substring(0, end), "\uE618") * 2 : Stringutils.getCount(tvstring.substring(0, end), "\uE618") * 3);
                                    }
                                }
                            }
                            // A "<R>" tag before the end shortens the range end by 2. The start is
                            // shortened only if the tag also comes before it.
                            if (end <= getmytextbean.getContent().length() && getmytextbean.getContent().substring(0, end).contains("<R>")) {
                                if (getmytextbean.getContent().substring(0, start).contains("<R>"))
                                    start = start - 2;
                                end = end - 2;
                            } else if (end > getmytextbean.getContent().length() && getmytextbean.getContent().substring(0, getmytextbean.getContent().length()).contains("<R>")) {
                                if (getmytextbean.getContent().substring(0, start).contains("<R>"))
                                    start = start - 2;
                                end = end - 2;
                            }
                            // The branches below read up to end + 9 characters. This guard decides
                            // whether prefixes can be used or whether the whole text must be
                            // counted.
                            if (end + 9 < holder.tv_textitem.getText().length()) {
                                int listendlimit = end + 7;
                                int showlist5256start = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 \u3000 ");
                                int showlist5256end = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, end + 9), "\n\u3000 \u3000 \u3000 \u3000 ");
                                int listend = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, listendlimit), "\n\u3000 \u3000 \u3000 ");
                                int liststar = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 ");
                                if (holder.tv_textitem.getText().toString().substring(0, end + 9).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                                    // Each 9-character list run before an offset pushes it right
                                    // by 9, counted separately for start and end.
                                    end = end + showlist5256end * 9;
                                    start = start + showlist5256start * 9;
                                }
                                if (holder.tv_textitem.getText().toString().substring(0, listendlimit).contains("\n\u3000 \u3000 \u3000 ")) {
                                    // 7-character runs are weighted only by their excess over the
                                    // 9-character runs already added.
                                    end = end + (listend - showlist5256end) * 7;
                                    start = start + (liststar - showlist5256start) * 7;
                                    // When no long run precedes the start, but one begins within 2
                                    // characters after the end, the end takes in those 2
                                    // characters.
                                    if (end < holder.tv_textitem.getText().toString().length() && showlist5256start == 0 && holder.tv_textitem.getText().toString().substring(0, end + 2).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                                        end = end + 2;
                                    }
                                }
                                // The shifted start may now pass runs it was not counted against.
                                // It is re-counted and moved once more, by 9 per new long run or
                                // otherwise by 7 per new short run.
                                int liststarnew = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 ");
                                int showlist5256startnew = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 \u3000 ");
                                if (!(liststarnew == liststar)) {
                                    if (!(showlist5256startnew == showlist5256start)) {
                                        start = start + (showlist5256startnew - showlist5256start) * 9;
                                    } else {
                                        start = start + (liststarnew - liststar) * 7;
                                    }
                                    // The same 2-character take-in as for the end is applied to
                                    // the start when a long run lies just ahead.
                                    if (showlist5256start == 0 && holder.tv_textitem.getText().toString().substring(0, start + 2).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                                        start = start + 2;
                                    }
                                }
                                // The end gets the same single re-count, but only while it stays
                                // within the text.
                                if (end <= holder.tv_textitem.getText().toString().length()) {
                                    int listendnew = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, end), "\n\u3000 \u3000 \u3000 ");
                                    int showlist5256endnew = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, end), "\n\u3000 \u3000 \u3000 \u3000 ");
                                    if (!(listendnew == listend)) {
                                        if (!(showlist5256endnew == showlist5256end)) {
                                            end = end + (showlist5256endnew - showlist5256end) * 9;
                                        } else {
                                            end = end + (listendnew - listend) * 7;
                                        }
                                    }
                                }
                                if (language.equals("Japanese") && holder.tv_textitem.getText().toString().substring(0, end).contains("\n\u3000\u3000\u3000")) {
                                    int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, end), "\n\u3000\u3000\u3000");
                                    end = end + patternlenth3 * 4;
                                    start = start + Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000\u3000\u3000") * 4;
                                }
                                // A newline followed by eight ideographic spaces is 9 characters,
                                // and one followed by six is 7. The end is widened for those found
                                // between start and end.
                                if (end + 9 <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(start, end + 9).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                    int showlist88start = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                    int showlist88end = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, end), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                    end = end + (showlist88end - showlist88start) * 9;
                                    if (end <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(start, end).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                        int showlist66end = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, end), "\n\u3000\u3000\u3000\u3000\u3000\u3000");

                                        end = end + (showlist66end - showlist88end) * 7;
                                    }
                                    if (end <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(start, end).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                        int showlist66end = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, end), "\n\u3000\u3000\u3000\u3000\u3000\u3000");

                                        end = end + (showlist66end - showlist88end) * 7;
                                    }
                                }
                            } else {
                                // In this path the end may lie past the text. If a six-space run
                                // follows the start, the end is set to the full length before the
                                // corrections are applied.
                                if (holder.tv_textitem.getText().toString().substring(start).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000"))
                                    end = holder.tv_textitem.getText().length();
                                // Counts for the end are taken over the whole text, since the end
                                // is at or past its length here.
                                int showlist5256start = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 \u3000 ");
                                int showlist5256end = Stringutils.getCount(holder.tv_textitem.getText().toString(), "\n\u3000 \u3000 \u3000 \u3000 ");

                                int listend = Stringutils.getCount(holder.tv_textitem.getText().toString(), "\n\u3000 \u3000 \u3000 ");
                                int liststar = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 ");
                                if (holder.tv_textitem.getText().toString().substring(0).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                                    end = end + showlist5256end * 9;
                                    start = start + showlist5256start * 9;
                                }
                                if (holder.tv_textitem.getText().toString().substring(0).contains("\n\u3000 \u3000 \u3000 ")) {
                                    end = end + (listend - showlist5256end) * 7;
                                    start = start + (liststar - showlist5256start) * 7;
                                }

                                int listcount = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 ");
                                if (!(listcount == liststar)) {
                                    start = start + (listcount - liststar) * 7;
                                }
                                if (end <= holder.tv_textitem.getText().toString().length()) {
                                    int listendnew = Stringutils.getCount(holder.tv_textitem.getText().toString(), "\n\u3000 \u3000 \u3000 ");
                                    if (!(listendnew == listend)) {
                                        end = end + (listendnew - listend) * 7;
                                    }
                                }
                                if (language.equals("Japanese") && holder.tv_textitem.getText().toString().substring(start).contains("\n\u3000\u3000\u3000")) {
                                    int patternlenthend = Stringutils.getCount(holder.tv_textitem.getText().toString(), "\n\u3000\u3000\u3000");
                                    end = end + patternlenthend * 4;
                                    start = start + Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000\u3000\u3000") * 4;
                                }
                                // This applies only when a six-space run precedes the start.
                                // Eight-space runs shift by 9, and the remaining six-space runs by
                                // 7.
                                if (holder.tv_textitem.getText().toString().substring(0, start).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                    int showlist66end = Stringutils.getCount(holder.tv_textitem.getText().toString(), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                    int showlist66start = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                    end = end + (showlist66end - showlist66start) * 9;

                                    if (holder.tv_textitem.getText().toString().substring(0, start).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                        int showlist7end = Stringutils.getCount(holder.tv_textitem.getText().toString(), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                        int showlist7start = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                        end = end + (showlist7end - showlist66end) * 7;
                                        start = start + (showlist7start - showlist66start) * 7;
                                    }
                                }
                            }
                        }
                        // Same per-line walk as the other branches, with the range clipped to
                        // [start, end) from the pad offsets.
                        int linecount = holder.tv_textitem.getLayout().getLineCount();
                        for (int i = 0; i < linecount; i++) {
                            boolean hasnext = true;
                            int starttmp = holder.tv_textitem.getLayout().getLineStart(i);
                            int endtmp = holder.tv_textitem.getLayout().getLineEnd(i);
                            if (holder.tv_textitem.getLayout().getText().toString().substring(starttmp, endtmp).equals("") || holder.tv_textitem.getLayout().getText().toString().substring(starttmp, endtmp).equals("\n"))
                                continue;
                            if (i + 1 == linecount) {
                                hasnext = false;
                            }
                            if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).startsWith("\n\u3000 ") || holder.tv_textitem.getText().toString().substring(starttmp, endtmp).startsWith("\u3000 ")) {

                            } else {
                                if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).endsWith("\n")) {
                                    endtmp = endtmp - 1;
                                }
                            }

                            if (endtmp > holder.tv_textitem.getText().toString().length())
                                endtmp = holder.tv_textitem.getText().toString().length();
                            if (starttmp > 3)
                                starttmp = starttmp + Stringutils.getCount(holder.tv_textitem.getText().toString().substring(starttmp, endtmp), "\u3000 \u3000 ") * 4;
                            if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).contains("\u3000\u3000\u3000\u3000") || holder.tv_textitem.getText().toString().substring(starttmp, endtmp).contains("\u3000 \u3000 ")) {
                                if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).contains("\u3000\u3000\u3000\u3000\u3000\u3000") || holder.tv_textitem.getText().toString().substring(starttmp, endtmp).contains("\u3000 \u3000 \u3000 "))
                                    starttmp = starttmp + 6;
                                else
                                    starttmp = starttmp + 4;
                            } else if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).contains("\u3000 ")) {
                                starttmp = starttmp + 2;
                            } else if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).startsWith("\u3000")) {
                                if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).contains("\u3000\u3000")) {
                                    if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).contains("\u3000\u3000\u3000"))
                                        starttmp = starttmp + 3;
                                    else
                                        starttmp = starttmp + 2;
                                } else {
                                    starttmp = starttmp + 1;
                                }
                            }
                            if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).endsWith(" \n"))
                                endtmp = endtmp - 1;
                            // Lines ending in a space, or indented by at least 2, take the branch
                            // that paints up to endtmp - 1. Chinese and Japanese text always uses
                            // the other branch.
                            if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).endsWith(" ") || starttmp >= holder.tv_textitem.getLayout().getLineStart(i) + 2 && !"Chinese (Simplified)".equals(language) && !"Chinese (Traditional)".equals(language) && !"Japanese".equals(language)) {
                                // The four cases are: the line contains the range start; the line
                                // contains the range end; the line contains the whole range; and
                                // the line lies strictly inside the range. A line outside the
                                // range gets no span.
                                if (start >= starttmp && endtmp > start && endtmp < end) {
                                    builder.setSpan(new MyLineBackground(holder.tv_textitem, start, endtmp - 1, hasnext, 0xFFCEE2FF), start, endtmp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (endtmp >= end && starttmp >= start && starttmp < end) {
                                    builder.setSpan(new MyLineBackground(holder.tv_textitem, starttmp, end, hasnext, 0xFFCEE2FF), starttmp, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (endtmp >= end && starttmp <= start && end > start) {
                                    builder.setSpan(new MyLineBackground(holder.tv_textitem, start, end - 1, hasnext, 0xFFCEE2FF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (starttmp > start && end > endtmp) {
                                    builder.setSpan(new MyLineBackground(holder.tv_textitem, starttmp, endtmp - 1, hasnext, 0xFFCEE2FF), starttmp, endtmp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            } else {
                                if (start >= starttmp && endtmp > start && endtmp < end) {
                                    builder.setSpan(new MyLineBackground(holder.tv_textitem, start, endtmp, hasnext, 0xFFCEE2FF), start, endtmp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (endtmp >= end && starttmp >= start && starttmp < end) {
                                    builder.setSpan(new MyLineBackground(holder.tv_textitem, starttmp, end, hasnext, 0xFFCEE2FF), starttmp, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (endtmp >= end && starttmp <= start && end > start) {
                                    builder.setSpan(new MyLineBackground(holder.tv_textitem, start, end, hasnext, 0xFFCEE2FF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (starttmp > start && end > endtmp) {
                                    builder.setSpan(new MyLineBackground(holder.tv_textitem, starttmp, endtmp, hasnext, 0xFFCEE2FF), starttmp, endtmp, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                } else {
                    // General branch: the selection is matched by its normalised text, or by an
                    // exact chapter, section and verse row.
                    if (getmytextbean.getTextnumber() != null && text.length() > 0) {
                        for (TextUrlbean textUrlbean : getmytextbean.getTextnumber()) {
                            if (textUrlbean.getChapter() == selectTextBean.getChapter() || selectTextBean.getChapter() == 1000) {
                                if ((newtext.equals(newselect) || newtext.contains(newselect)) && textUrlbean.getChapter() == textUrlbean.getChapter() || textUrlbean.getChapter() == selectTextBean.getChapter() && textUrlbean.getSection() == selectTextBean.getSection() && textUrlbean.getVerseRow() == selectTextBean.getVerseRow() && selectTextBean.getText().length() > 0) {
                                    int index = 0;
                                    int endindex = 0;
                                    // An exact normalised match highlights the whole item from
                                    // index 0. endindex is then corrected for indentation runs the
                                    // same way as in the branch for chapter 8, section 11, verse
                                    // row 7.
                                    if (newtext.equals(newselect)) {
                                        index = 0;
                                        endindex = holder.tv_textitem.getText().toString().length();
                                        if (holder.tv_textitem.getText().toString().length() + 7 <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length() + 7).contains("\u3000\u3000\u3000\u3000\u3000\u3000"))
                                            endindex = holder.tv_textitem.getText().toString().length() +
                                                    Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length() + 7), "\u3000\u3000\u3000\u3000\u3000\u3000") * 7;
                                        else if (holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length()).contains("\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                            endindex = holder.tv_textitem.getText().toString().length() +
                                                    Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length()), "\u3000\u3000\u3000\u3000\u3000\u3000") * 7;
                                        }

                                        if (endindex <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, endindex).contains("\n\u3000 \u3000 \u3000 ")) {
                                            int patternlenth2 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                            int patternlenth1 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");

                                            if (endindex + patternlenth1 * 7 <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, endindex + patternlenth1 * 7).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {

                                            }
                                            endindex = endindex + patternlenth1 * 7 + patternlenth2 * 9;
                                            if (endindex <= holder.tv_textitem.getText().toString().length()) {
                                                int patternlenth2new = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                if (patternlenth2new != patternlenth1) {
                                                    endindex = endindex + (patternlenth2new - patternlenth2) * 9;
                                                }
                                            }
                                            if (endindex <= holder.tv_textitem.getText().toString().length()) {
                                                int patternlenth1new = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");
                                                if (patternlenth1new != patternlenth1) {
                                                    endindex = endindex + (patternlenth1new - patternlenth1) * 7;
                                                }
                                            }
                                            if (endindex < holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, endindex).contains("\u3000 \u3000 ")) {
                                                int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\u3000 \u3000 ");
                                                int patternlenth4 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                int patternlenth5 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");
                                                endindex = endindex + (patternlenth3 - patternlenth4 - patternlenth5) * 4;
                                            } else {
                                                int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\u3000 \u3000 ");
                                                int patternlenth4 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                int patternlenth5 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 ");
                                                endindex = endindex + (patternlenth3 - patternlenth4 - patternlenth5) * 4;
                                            }
                                        } else {
                                            int patternlenth2 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 \u3000 ");
                                            int patternlenth1 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 ");

                                            if (endindex + patternlenth1 * 7 <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {

                                            }
                                            // In the full-text path only the excess of long runs
                                            // over short runs is weighted by 9. This matches the
                                            // earlier branch and should change together with it.
                                            endindex = endindex + patternlenth1 * 7 + (patternlenth2 - patternlenth1) * 9;
                                            if (endindex <= holder.tv_textitem.getText().toString().length()) {
                                                int patternlenth2new = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                if (patternlenth2new != patternlenth1) {
                                                    endindex = endindex + (patternlenth2new - patternlenth2) * 9;
                                                }
                                            }
                                            if (endindex <= holder.tv_textitem.getText().toString().length()) {
                                                int patternlenth1new = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");
                                                if (patternlenth1new != patternlenth1) {
                                                    endindex = endindex + (patternlenth1new - patternlenth1) * 7;
                                                }
                                            }
                                            if (endindex >= holder.tv_textitem.getText().toString().length() || !holder.tv_textitem.getText().toString().substring(0, endindex).contains("\u3000 \u3000 ")) {
                                                int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\u3000 \u3000 ");
                                                int patternlenth4 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                int patternlenth5 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0), "\n\u3000 \u3000 \u3000 ");
                                                endindex = endindex + (patternlenth3 - patternlenth4 - patternlenth5) * 4;
                                            } else {
                                                int patternlenth3 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\u3000 \u3000 ");
                                                int patternlenth4 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 \u3000 ");
                                                int patternlenth5 = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, endindex), "\n\u3000 \u3000 \u3000 ");
                                                endindex = endindex + (patternlenth3 - patternlenth4 - patternlenth5) * 4;
                                            }
                                        }

                                        if (language.equals("Japanese") && selectTextBean.getText().contains("\n\u3000\u3000\u3000")) {
                                            int patternlenth3 = Stringutils.getCount(selectTextBean.getText(), "\n\u3000\u3000\u3000");
                                            endindex = endindex + patternlenth3 * 4;
                                        }
                                        if (endindex > holder.tv_textitem.getText().length()) {
                                            endindex = holder.tv_textitem.getText().length();
                                        }
                                        if (holder.tv_textitem.getText().toString().endsWith(" ")) {
                                            endindex = endindex - 1;
                                        }
                                    } else {
                                        if (selectTextBean.getText().replace("\u200E", "").length() > 15) {
                                            index = holder.tv_textitem.getText().toString().toLowerCase().indexOf(selectTextBean.getText().replace("\u200E", "").substring(0, 15).toLowerCase());
                                            // The highlight length is the selection's own length.
                                            // For example, a 40-character selection found at 12
                                            // ends at 52.
                                            endindex = selectTextBean.getText().replace("\u200E", "").length() + index;
                                        } else {
                                            if (selectTextBean.getText().length() <= 10) {
                                                index = holder.tv_textitem.getText().toString().toLowerCase().indexOf(selectTextBean.getText().replace("\u200E", "").substring(0, 8).toLowerCase());
                                                endindex = selectTextBean.getText().length() + index;
                                            } else {
                                                index = holder.tv_textitem.getText().toString().toLowerCase().indexOf(selectTextBean.getText().replace("\u200E", "").substring(0, 10).toLowerCase());
                                                endindex = selectTextBean.getText().length() + index;
                                            }
                                        }
                                    }
                                    // Lines are clipped to [index, endindex) using the same
                                    // indentation trimming as the other branches.
                                    int linecount = holder.tv_textitem.getLayout().getLineCount();
                                    for (int i = 0; i < linecount; i++) {
                                        boolean hasnext = true;
                                        int start = holder.tv_textitem.getLayout().getLineStart(i);
                                        int end = holder.tv_textitem.getLayout().getLineEnd(i);
                                        if (holder.tv_textitem.getLayout().getText().toString().substring(start, end).equals("") || holder.tv_textitem.getLayout().getText().toString().substring(start, end).equals("\n"))
                                            continue;
                                        if (i + 1 == linecount) {
                                            hasnext = false;
                                        }
                                        if (holder.tv_textitem.getText().toString().substring(start, end).startsWith("\n\u3000 ") || holder.tv_textitem.getText().toString().substring(start, end).startsWith("\u3000 ")) {

                                        } else {
                                            if (holder.tv_textitem.getText().toString().substring(start, end).endsWith("\n")) {
                                                end = end - 1;
                                            }
                                        }

                                        if (end > holder.tv_textitem.getText().toString().length())
                                            end = holder.tv_textitem.getText().toString().length();
                                        if (start > 3)
                                            start = start + Stringutils.getCount(holder.tv_textitem.getText().toString().substring(start, end), "\u3000 \u3000 ") * 4;
                                        if (holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000\u3000\u3000\u3000") || holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000 \u3000 ")) {
                                            if (holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000\u3000\u3000\u3000\u3000\u3000") || holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000 \u3000 \u3000 "))
                                                start = start + 6;
                                            else
                                                start = start + 4;
                                        } else if (!holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000 ")) {
                                            if (holder.tv_textitem.getText().toString().substring(start, end).startsWith("\u3000")) {
                                                if (!holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000\u3000")) {
                                                    start = start + 1;
                                                } else {
                                                    if (holder.tv_textitem.getText().toString().substring(start, end).contains("\u3000\u3000\u3000"))
                                                        start = start + 3;
                                                    else
                                                        start = start + 2;
                                                }
                                            }
                                        } else {
                                            start = start + 2;
                                        }
                                        if (holder.tv_textitem.getText().toString().substring(start, end).endsWith(" \n"))
                                            end = end - 1;
                                        if (holder.tv_textitem.getText().toString().substring(start, end).endsWith(" ") || start >= holder.tv_textitem.getLayout().getLineStart(i) + 2 && !"Chinese (Simplified)".equals(language) && !"Chinese (Traditional)".equals(language) && !"Japanese".equals(language)) {
                                            // Same four overlap cases, measured against index
                                            // instead of 0.
                                            if (index >= start && end > index && end < endindex) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, index, end - 1, hasnext, 0xFFCEE2FF), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (end >= endindex && start >= index && start < endindex) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, start, endindex, hasnext, 0xFFCEE2FF), start, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (end >= endindex && start <= index && endindex > index) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, index, endindex - 1, hasnext, 0xFFCEE2FF), index, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (start > index && endindex > end) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, start, end - 1, hasnext, 0xFFCEE2FF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                        } else {
                                            if (index >= start && end > index && end < endindex) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, index, end, hasnext, 0xFFCEE2FF), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (end >= endindex && start >= index && start < endindex) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, start, endindex, hasnext, 0xFFCEE2FF), start, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (end >= endindex && start <= index && endindex > index) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, index, endindex, hasnext, 0xFFCEE2FF), index, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (start > index && endindex > end) {
                                                builder.setSpan(new MyLineBackground(holder.tv_textitem, start, end, hasnext, 0xFFCEE2FF), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
        // Footnotes are applied after all selection spans, and also when there are no selections.
        getfootnote(text, builder, getmytextbean, position);
        return builder;
    }
}
