/*
 * Binds a list of NTextBean reading items into rows of one inflated layout, showing a title,
 * heading, image, reference link or verse text depending on each item's type. For verse items the
 * row beans' texts are joined, anchor tags are stripped, and link, color, underline and
 * note-marker spans are added by extracted and getTextstyle before the text goes to MyTextView,
 * which lays it out in up to five static layouts. A touch listener stores the down point, and the
 * click listener turns that point into a character offset, finds the row bean whose text covers
 * it, toggles and highlights its selection and reports it through ViewClick. Display settings live
 * in fields changed by setters, most of which call notifyDataSetChanged, while selectTextBeanList,
 * seleline, lineheigth and lineshowlist are shared across rows and filled during binding and
 * drawing. setViewClick must be called before the user taps, because every handler calls viewClick
 * without a null check.
 */
package bible.concise.the.ui.read;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.ItalicBean;
import bible.concise.the.bean.LayoutBean;
import bible.concise.the.bean.LineVRowBean;
import bible.concise.the.bean.LineshowBean;
import bible.concise.the.bean.NRowTextBean;
import bible.concise.the.bean.NTextBean;
import bible.concise.the.bean.NWordsJesus;
import bible.concise.the.bean.NotesBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.SmallTextBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.CustomTypefaceSpan;
import bible.concise.the.view.MyImageView;
import bible.concise.the.view.MyTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NReadItemAdapter extends RecyclerAdapter<NTextBean, NReadItemAdapter.NReadItemHolder> {
    /**
     * Row height setting: half of it becomes the height of the title views and the top margin of a
     * centered block whose chapter is 1000. setHight skips the refresh when the value is
     * unchanged.
     */
    private int hight;
    /**
     * url is a link template whose {{bookName}}, {{chapter}} and {{verse}} placeholders are filled
     * when a reference row is tapped. middle picks the book name form in reference rows: "middle",
     * "short", or any other value for the long name.
     */
    private String url, middle;
    /**
     * Receives every tap result. It stays null until setViewClick is called, and the handlers call
     * it directly.
     */
    private ViewClick viewClick;
    /**
     * Offset added to every base text size and to the margin units. At 0 the base sizes are used
     * as they are, for example 27 for tv_titleread.
     */
    private int textsize = 0;
    /**
     * When true, getTextstyle colors the word ranges listed in each row's getWordsJesuses. Changed
     * through setWordred or setTextNotes.
     */
    private boolean isred = true;
    /**
     * When false, note marker characters are removed from the text before any span offsets are
     * computed, so every index comes from the stripped text.
     */
    boolean isnotes = true;//是否展示脚注
    /**
     * Display language name. It is compared with "Japanese", "Chinese (Simplified)" and "Chinese
     * (Traditional)" to pick the typeface and the text-matching rules used on taps.
     */
    String language = "";
    /**
     * Language short code. It is passed to AlldataHelper.getBibleName and to analytics, and "ja",
     * "zh-Hans" and "zh-Hant" select narrower side margins than the default.
     */
    private String shortname = "";//语言
    /**
     * Together with fontpath, this makes onBindViewHolder load a custom font file, but only when
     * that file exists.
     */
    private boolean showfont = false;
    /**
     * Selection record shared by all rows. The click handlers use it to tell whether the split
     * verse (chapter 8, section 11, verse row 7) is already selected. setSeleText and setSeleTexts
     * replace its contents.
     */
    List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    /**
     * width is the row width in pixels: the image gets all of it and rl_text gets 90 percent.
     * seleline and lineheigth are captured from MyTextView's OnLine callback while seleline is
     * still 0.
     */
    private int width, seleline = 0, lineheigth = 0;
    /**
     * Only stored and handed back through setJumpList and getJumpList.
     */
    private List<String> jumpList = new ArrayList<>();
    /**
     * Spacing token passed to Stringutils.getNewSpaceLine. When it equals " " and a row's raw text
     * starts with U+200E followed by it, highlights start two characters later.
     */
    String textspace = "";
    /**
     * One LineshowBean per adapter position with the line rows that MyTextView reports. onLineList
     * keeps it updated.
     */
    private List<LineshowBean> lineshowlist = new ArrayList<>();
    /**
     * Used for assets, Glide, resources and analytics. The reference-link handler also casts it to
     * MainActivity, and that cast sits inside a try that swallows any failure.
     */
    private Context context;
    int chapter;

    /**
     * The width given here is used until setWidth replaces it and refreshes all rows.
     */
    public NReadItemAdapter(Context context, int width) {
        super(context);
        this.context = context;
        this.width = width;
    }

    /**
     * Path of the custom font file. It is read only when showfont is true, because the && in
     * onBindViewHolder stops evaluation before new File(fontpath) otherwise.
     */
    private String fontpath;


    /**
     * 遍历重设链接点击
     */
    private void extracted(NTextBean nItem, String context, SpannableStringBuilder spannableStringBuilder) {
        // Attaches a ClickableSpan to the visible text of each anchor. The raw text, still holding
        // its tags, is split on "</a>". In each piece that contains "<a", the link text is
        // whatever follows the piece's first ">". For example "see <a href=\"5\">Gen 1</a> now"
        // splits into "see <a href=\"5\">Gen 1" and " now", and only "Gen 1" is linked.
        if (context.contains("</a>")) {
            String[] spil = context.split("</a>");
            for (int i = 0; i < spil.length; i++) {
                // The piece after the last "</a>" normally has no "<a", so it gets no span.
                if (spil[i].indexOf("<a") != -1) {
                    // The click span is an anonymous class, so it needs an effectively final copy
                    // of the loop index to reach its piece later.
                    int finalI = i;
                    // Span bounds come from indexOf of the link text in the builder's plain
                    // string, so the first occurrence of that text is linked even if the same
                    // words appear earlier as plain text. If the text is missing, the start is -1
                    // and setSpan throws.
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // Anchors marked externalLink carry book, chapter and verse
                            // attributes. The opening tag is split on spaces, and each attribute's
                            // value is the part after its last "=", with quotes and ">" removed.
                            // For example chapter="3" gives 3. An attribute that is absent leaves
                            // its value at 0.
                            if (spil[finalI].contains("externalLink")) {
                                String str = spil[finalI].substring(spil[finalI].indexOf("<a"), spil[finalI].indexOf(">") + 1);
                                String[] cont = str.split(" ");
                                int booknum = 0;//书
                                int overnum = 0;//章
                                int verse = 0;//节

                                for (int k = 0; k < cont.length; k++) {
                                    // Attributes are tested with contains in the order book,
                                    // chapter, verse, so a token is counted under the first of
                                    // those names it includes.
                                    if (cont[k].contains("book")) {
                                        booknum = Integer.parseInt(cont[k].split("=")[cont[k].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    } else if (cont[k].contains("chapter")) {
                                        overnum = Integer.parseInt(cont[k].split("=")[cont[k].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    } else if (cont[k].contains("verse")) {
                                        verse = Integer.parseInt(cont[k].split("=")[cont[k].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    }
                                }
                                // The parsed numbers go to OnSkipUrl together with the item. A
                                // value that is not an integer throws NumberFormatException inside
                                // onClick.
                                viewClick.OnSkipUrl(booknum, overnum, verse, nItem);
                            } else {
                                // Other anchors carry one number, taken after the last "=" of the
                                // whole opening tag. For example <a href="12"> gives 12, which is
                                // passed to OnSkipItem.
                                String str = spil[finalI].substring(spil[finalI].indexOf("<a"), spil[finalI].indexOf(">") + 1);
                                int num = Integer.parseInt(str.split("=")[str.split("=").length - 1].replace("\\\"", "").replace("\"", "").replace(">", ""));
                                viewClick.OnSkipItem(num);
                            }

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Linked text is drawn without an underline and in a fixed color,
                            // which replaces the default link style.
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#8b1a51"));
                        }
                    }, spannableStringBuilder.toString().indexOf(spil[i].substring(spil[i].indexOf(">") + 1)), spannableStringBuilder.toString().indexOf(spil[i].substring(spil[i].indexOf(">") + 1)) + spil[i].substring(spil[i].indexOf(">") + 1).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * 文本样式(红色、下划线、脚注)
     */
    final SpannableStringBuilder getTextstyle(NTextBean item, SpannableStringBuilder spannableString, String contstring) {
        // Adds color spans to the word ranges listed in each row's getWordsJesuses. position holds
        // the end of the last colored range, so the next entry prefers a match close after it.
        // Offsets come from contstring, which still holds <u2> tags, while spans go into the
        // builder, which does not.
        if (isred) {
            for (int i = 0; i < item.getnRowTextBeans().size(); i++) {
                NRowTextBean nRowTextBean = item.getnRowTextBeans().get(i);
                // Rows without word entries are skipped. position is reset for each row that has
                // entries.
                if (nRowTextBean.getWordsJesuses().size() > 0) {
                    int position = 0;
                    for (NWordsJesus nWordsJesus : nRowTextBean.getWordsJesuses()) {
                        // Entries with zero length are skipped and leave position unchanged.
                        if (nWordsJesus.getWordLength() == 0) {
                            continue;
                        }
                        // When the word text occurs more than once, the occurrence is chosen
                        // against getWordStart. For example, take a 7-character word found at 10
                        // and 50 with start 48. At m == 0 the index 10 is below 48, so nothing is
                        // colored and length becomes 17. At m == 1, 17 <= 48, so the occurrence
                        // found from 17 onward, at 50, is colored from 50 to 57.
                        if (Stringutils.getCount(contstring, nWordsJesus.getWordText()) > 1) {
                            if (nWordsJesus.getWordStart() >= 0) {
                                //多次出现
                                int length = 0;
                                if (contstring.contains(nWordsJesus.getWordText())) {
                                    length = contstring.indexOf(nWordsJesus.getWordText());
                                }

                                for (int m = 0; m < Stringutils.getCount(contstring, nWordsJesus.getWordText()); m++) {
                                    if (m == 0) {
                                        if (length >= nWordsJesus.getWordStart()) {
                                            spannableString.setSpan(new ForegroundColorSpan(0xFFCC0000), contstring.indexOf(nWordsJesus.getWordText()), contstring.indexOf(nWordsJesus.getWordText()) + nWordsJesus.getWordText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            position = contstring.indexOf(nWordsJesus.getWordText()) + nWordsJesus.getWordText().length();
                                        }
                                        length = contstring.indexOf(nWordsJesus.getWordText()) + nWordsJesus.getWordLength();
                                    } else if (m == 1) {
                                        if (length <= nWordsJesus.getWordStart()) {
                                            position = contstring.substring(length).indexOf(nWordsJesus.getWordText()) + length + nWordsJesus.getWordText().length();
                                            spannableString.setSpan(new ForegroundColorSpan(0xFFCC0000), contstring.substring(length).indexOf(nWordsJesus.getWordText()) + length, contstring.substring(length).indexOf(nWordsJesus.getWordText()) + length + nWordsJesus.getWordText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        length = contstring.substring(length).indexOf(nWordsJesus.getWordText()) + length + nWordsJesus.getWordLength();
                                    } else {
                                        if (length <= nWordsJesus.getWordStart()) {
                                            position = contstring.substring(length).indexOf(nWordsJesus.getWordText()) + length + nWordsJesus.getWordText().length();
                                            spannableString.setSpan(new ForegroundColorSpan(0xFFCC0000), contstring.substring(length).indexOf(nWordsJesus.getWordText()) + length, contstring.substring(length).indexOf(nWordsJesus.getWordText()) + length + nWordsJesus.getWordText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        // For the third and later occurrences the search starts
                                        // wordLength characters after the running index, and the
                                        // running index moves forward from there.
                                        length = contstring.substring(nWordsJesus.getWordLength() + length).indexOf(nWordsJesus.getWordText()) + length;
                                    }
                                }
                            }
                        } else {
                            //只出现一次
                            String endtext = isnotes ? nWordsJesus.getWordText() : nWordsJesus.getWordText().replace("\ue618", "");
                            if (endtext.endsWith(" ")) {
                                endtext = endtext.substring(0, endtext.length() - 1);
                            }
                            // A direct match is accepted only if the text is unique and lies
                            // within 7 characters of position on either side. With position 0, a
                            // match at index 5 passes (0 < 12 and 7 > 5), but one at index 20
                            // fails (7 > 20 is false) and goes to the fallback.
                            if (contstring.contains(endtext) && (Stringutils.getCount(contstring, endtext) == 1) && (position < contstring.indexOf(endtext) + 7 && position + 7 > contstring.indexOf(endtext))) {
                                position = contstring.indexOf(endtext) + endtext.length();
                                spannableString.setSpan(new ForegroundColorSpan(0xFFCC0000), contstring.indexOf(endtext), contstring.indexOf(endtext) + endtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                // Fallback: the start is the first occurrence of the longest
                                // prefix found, trying 10, 8, 5 and then 3 characters. The
                                // 3-character case leaves lengthoffset at 0, and first stays 0
                                // when no prefix is found.
                                int first = 0;
                                int lengthoffset = 0;
                                int lengthoffsetwo = 0;
                                if (endtext.length() > 10 && contstring.contains(endtext.substring(0, 10))) {
                                    lengthoffset = 10;
                                    first = contstring.indexOf(endtext.substring(0, 10));
                                } else if (endtext.length() > 8 && contstring.contains(endtext.substring(0, 8))) {
                                    lengthoffset = 8;
                                    first = contstring.indexOf(endtext.substring(0, 8));
                                } else if (endtext.length() > 5 && contstring.contains(endtext.substring(0, 5))) {
                                    lengthoffset = 5;
                                    first = contstring.indexOf(endtext.substring(0, 5));
                                } else if (endtext.length() > 3 && contstring.contains(endtext.substring(0, 3))) {
                                    first = contstring.indexOf(endtext.substring(0, 3));
                                }

                                //首部
                                if (first < nWordsJesus.getWordStart()) {
                                    for (int k = 0; k < Stringutils.getCount(contstring, endtext.substring(0, lengthoffset)); k++) {
                                        int lengthstart = contstring.substring(first).indexOf(endtext.substring(0, lengthoffset)) + first + lengthoffset;
                                        if (first <= position) {
                                            first = contstring.substring(lengthstart).indexOf(endtext.substring(0, lengthoffset)) + lengthstart;
                                        } else {
                                            break;
                                        }
                                    }
                                }

                                //尾部
                                int end;
                                if (endtext.length() > 6 && contstring.contains(endtext.substring(endtext.length() - 6))) {
                                    lengthoffsetwo = 6;
                                    end = contstring.indexOf(endtext.substring(endtext.length() - 6)) + 6;
                                } else if (endtext.length() > 4 && contstring.contains(endtext.substring(endtext.length() - 4))) {
                                    lengthoffsetwo = 4;
                                    end = contstring.indexOf(endtext.substring(endtext.length() - 4)) + 4;
                                } else if (endtext.length() > 3 && contstring.contains(endtext.substring(endtext.length() - 2))) {
                                    lengthoffsetwo = 2;
                                    end = contstring.indexOf(endtext.substring(endtext.length() - 2)) + 2;
                                } else {
                                    end = contstring.indexOf(endtext) + endtext.length();
                                }
                                // When the suffix occurs several times and the end is not exactly
                                // first plus the text length, the end moves to later suffix
                                // occurrences until it passes the start.
                                int count = Stringutils.getCount(contstring, endtext.substring(endtext.length() - lengthoffsetwo));
                                if (count > 1 && end != endtext.length() + first) {
                                    for (int j = 0; j < count; j++) {
                                        int lengstart = contstring.substring(end).indexOf(endtext.substring(endtext.length() - lengthoffsetwo)) + lengthoffsetwo;
                                        end = end + lengstart;
                                        if (end > first) {
                                            break;
                                        }
                                    }
                                }
                                // The color is applied only to a non-empty range that lies inside
                                // the builder and whose start is greater than 0. A fallback match
                                // at index 0 is therefore never colored.
                                if (end > first && first > 0 && end <= spannableString.toString().length()) {
                                    position = end;
                                    spannableString.setSpan(new ForegroundColorSpan(0xFFCC0000), first, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }

                            }
                        }
                    }
                }
            }
        }
        // Underlines <u2> regions. Indices come from contstring, but the builder has no tags, so
        // every tag pair before a region shifts it left.
        if (contstring.contains("<u2>")) {
            int position1 = 0;
            for (int i = 0; i < Stringutils.getCount(contstring, "<u2>"); i++) {
                if (i == 0) {
                    // For the first pair, the end is the "</u2>" index minus the 4 characters of
                    // "<u2>". For example, in "ab<u2>cd</u2>" the tags sit at 2 and 8, so the span
                    // 2..4 covers "cd" in the plain "abcd".
                    if (contstring.indexOf("</u2>") - 4 > 0) {
                        spannableString.setSpan(new UnderlineSpan(), contstring.indexOf("<u2>"), contstring.indexOf("</u2>") - 4, 0);
                    } else {
                        spannableString.setSpan(new UnderlineSpan(), contstring.indexOf("<u2>"), contstring.indexOf("</u2>"), 0);
                    }

                    // Moves the next search past the 5 characters of "</u2>".
                    position1 = contstring.indexOf("</u2>") + 5;
                } else {
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    // For the i-th later pair, i*9 is subtracted because each earlier pair adds 9
                    // tag characters (4 + 5) that the builder lacks. For example, a second "<u2>"
                    // at raw index 20 maps to 11.
                    int length = contstring.substring(position1).indexOf("<u2>") + position1;
                    spannableString.setSpan(underlineSpan, length - i * 9, contstring.substring(position1).indexOf("</u2>") + position1 - i * 9 - 4, 0);
                    // The next search begins 7 characters after this closing tag.
                    position1 = contstring.substring(position1).indexOf("</u2>") + position1 + 7;
                }
            }
        }
        // A separate running index for the u1 pass below, starting at the beginning of the text.
        int position1 = 0;

        if (isnotes) {
            //脚注
            if (contstring.contains("\ue618") && item.getNotes() != null) {
                // test drops the u2 tags so marker indices match the builder. For each note entry
                // the next marker is found after the previous one, then grayed and drawn with the
                // iconfont typeface, so note i styles the i-th marker.
                String test = contstring.replace("<u2>", "").replace("</u2>", "");
                int lst = 0;
                for (int i = 0; i < item.getNotes().size(); i++) {
                    if (i == 0) {
                        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_B9BABA)), test.indexOf("\ue618"), test.indexOf("\ue618") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The typeface is loaded from assets again for every marker, and the span
                        // gives the marker its glyph.
                        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
                        CustomTypefaceSpan span3 = new CustomTypefaceSpan("", iconfont);
                        spannableString.setSpan(span3, test.indexOf("\ue618"), test.indexOf("\ue618") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        lst = test.indexOf("\ue618") + 1;
                    } else {
                        // Later markers are searched from just after the previous marker, and lst
                        // then moves one past the new one.
                        int length = test.substring(lst).indexOf("\ue618") + lst;
                        ForegroundColorSpan span = new ForegroundColorSpan(getColor(R.color.color_B9BABA));
                        spannableString.setSpan(span, length, length + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
                        CustomTypefaceSpan span3 = new CustomTypefaceSpan("", iconfont);
                        spannableString.setSpan(span3, length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        lst = length + 1;
                    }
                }
            }


        }
        //u1
        if (item.getUnderline() != null && item.getUnderline().size() > 0) {
            for (int i = 0; i < item.getUnderline().size(); i++) {
                String strlae = item.getUnderline().get(i);
                // With notes hidden, markers are removed from the underline text too, so it can
                // match the stripped text.
                if (!isnotes) {
                    strlae = strlae.replace("\ue618", "");
                }
                if (i == 0) {
                    // position1 is still 0 here, so the first entry is searched in the whole text.
                    if (contstring.substring(position1).contains(strlae)) {
                        spannableString.setSpan(new UnderlineSpan(), contstring.indexOf(strlae), contstring.indexOf(strlae) + strlae.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        position1 = contstring.indexOf(strlae) + strlae.length();
                    }
                } else {
                    if (contstring.substring(position1).contains(strlae)) {
                        spannableString.setSpan(new UnderlineSpan(), contstring.substring(position1).indexOf(strlae) + position1, contstring.substring(position1).indexOf(strlae) + position1 + strlae.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        position1 = position1 + contstring.substring(position1).indexOf(strlae) + strlae.length();
                    }
                }
            }
        }

        // Returns the same builder it was given, now holding the added spans.
        return spannableString;
    }

    /**
     * 获取触摸点是哪个位置
     */
    private int getoffset(StaticLayout mStaticLayout, PointF mTextViewPointF, Rect rect) {
        // Maps a touch point to a character offset inside one of MyTextView's stacked layouts. The
        // y value is made relative to that layout's rect top, and x is used as it is. A null
        // layout gives 0, the same result as the first character.
        if (mStaticLayout == null) {
            return 0;
        }
        int line = mStaticLayout.getLineForVertical((int) mTextViewPointF.y - rect.top);
        int off = mStaticLayout.getOffsetForHorizontal(line, (int) mTextViewPointF.x);
        return off;
    }

    /**
     * Returns the single character just before the touched offset, which lets callers test whether
     * the note marker was hit. For example offset 12 returns the character at 11. A null layout or
     * offset 0 gives an empty string.
     */
    private String getoffsetText(StaticLayout mStaticLayout, PointF mTextViewPointF, Rect rect) {
        if (mStaticLayout == null) {
            return "";
        }
        int line = mStaticLayout.getLineForVertical((int) mTextViewPointF.y - rect.top);
        int off = mStaticLayout.getOffsetForHorizontal(line, (int) mTextViewPointF.x);
        if (off == 0) {
            return "";
        } else {
            return mStaticLayout.getText().subSequence(off - 1, off).toString();
        }
    }


    /**
     * Logs a Firebase Analytics event named "Android" whose parameters are keyed dimension1 to
     * dimension16, leaving dimension14 unset. Callers pass the chapter, section and verse row of
     * the item's first row.
     */
    private void segmentHttp(String clk, int chapter, int sec, int rowid, String bookname, String bookshortname, String search, String resourceid, String listid) {
        // The user id falls back to an empty string when no id is stored.
        String userid = AppConfig.getAppConfig(context).getConfig(User.USERID) != null ? AppConfig.getAppConfig(context).getConfig(User.USERID) : "";
        String lang, lbl;
        lang = AppConfig.getAppConfig(context).getConfig(User.LANGUAESCODE);
        // The label is always "Success"; no failure value is sent from here.
        lbl = "Success";

        Bundle bundle = new Bundle(); //自定义事件参数key-value
        bundle.putString("dimension1", lang);//语言
        bundle.putString("dimension2", lbl);
        bundle.putString("dimension3", shortname);//语言
        bundle.putString("dimension4", String.valueOf(chapter));
        bundle.putString("dimension5", String.valueOf(sec));
        bundle.putString("dimension6", String.valueOf(rowid));
        bundle.putString("dimension7", clk);//跳转方式
        bundle.putString("dimension8", userid);//用户ID
        // Network state as text from NetworkUtils.
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));//网络状态
        bundle.putString("dimension10", bookname);
        bundle.putString("dimension11", bookshortname);
        bundle.putString("dimension12", search);
        bundle.putString("dimension13", resourceid);
        bundle.putString("dimension15", listid);
        bundle.putString("dimension16", "Native");

        // instanceId comes from AppContext.googleId, in addition to the dimensions.
        bundle.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).logEvent("Android", bundle);
    }

    /**
     * Rebuilds the text of tv_textitem line by line from up to five layouts, each with its own
     * count of lines to read. Where a wrapped line follows a line holding the "U+3000 space U+3000
     * space" indent, it puts the line break and indent back in. Layouts that are null are skipped,
     * and lines beyond a layout's count are ignored.
     */
    final String setElinetext(NReadItemHolder holder) {
        String seletext = "";
        List<LayoutBean> list = new ArrayList<>();
        if (holder.tv_textitem.getStaticLayout() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayout());
            layoutBean.setLine(holder.tv_textitem.getStaticone());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutwo() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutwo());
            layoutBean.setLine(holder.tv_textitem.getStatictwo());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayouthree() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayouthree());
            layoutBean.setLine(holder.tv_textitem.getStaticthree());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutfour() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutfour());
            layoutBean.setLine(holder.tv_textitem.getStaticfour());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutfive() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutfive());
            layoutBean.setLine(holder.tv_textitem.getStaticfive());
            list.add(layoutBean);
        }
        // Each layout is read only up to the line count stored with it, not up to its full line
        // count.
        for (int i = 0; i < list.size(); i++) {
            Layout layout = list.get(i).getLayout();
            int line = list.get(i).getLine();
            for (int j = 0; j < line; j++) {
                if (j != 0) {
                    // Lines whose end is before their start are skipped, and so is a line whose
                    // previous line has that shape.
                    if (layout.getLineEnd(j) >= layout.getLineStart(j) && layout.getLineEnd(j - 1) >= layout.getLineStart(j - 1)) {
                        int end = 0;
                        // The end is clamped to the text length so substring cannot run past the
                        // layout's text.
                        if (layout.getText().toString().length() < layout.getLineEnd(j)) {
                            end = layout.getText().toString().length();
                        } else {
                            end = layout.getLineEnd(j);
                        }
                        // A line that holds the indent itself starts a paragraph, so it is
                        // appended as it is.
                        if (layout.getText().toString().substring(layout.getLineStart(j), end).contains("\u3000 \u3000 ")) {
                            seletext = seletext + layout.getText().subSequence(layout.getLineStart(j), end);
                        } else if (layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("\u3000 \u3000 ") && !layout.getText().toString().substring(layout.getLineStart(j), end).startsWith("\u3000 ") && !layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("<R>")) {
                            if (layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("\u3000 \u3000 \u3000 ")) {
                                seletext = seletext + "\n" + "\u3000 \u3000 \u3000 \u3000 " + layout.getText().toString().subSequence(layout.getLineStart(j), end);
                            } else {
                                seletext = seletext + "\n" + "\u3000 \u3000 \u3000 " + layout.getText().toString().subSequence(layout.getLineStart(j), end);
                            }
                        } else {
                            seletext = seletext + layout.getText().subSequence(layout.getLineStart(j), end);
                        }
                    }
                } else {
                    // The first line of a later layout is compared with the last counted line of
                    // the previous layout. A previous count of 0 short-circuits, so line -1 is
                    // never read.
                    if (i != 0) {
                        Layout layout1 = list.get(i - 1).getLayout();
                        LayoutBean layoutBean = list.get(i - 1);

                        if (layoutBean.getLine() == 0
                                || !layout1.getText().toString().substring(layout1.getLineStart(layoutBean.getLine() - 1), layout1.getLineEnd(layoutBean.getLine() - 1)).toString().contains("\u3000 \u3000 ")
                                || layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j)).startsWith("\u3000 ")) {
                            seletext = seletext + layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j));
                        } else {
                            // A continuation across layouts always gets a newline and three indent
                            // units.
                            seletext = seletext + "\n" + "\u3000 \u3000 \u3000 " + layout.getText().toString().subSequence(layout.getLineStart(j), layout.getLineEnd(j));
                        }
                    } else {
                        seletext = seletext + layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j));
                    }
                }
            }
        }
        return seletext;
    }

    /**
     * Same line rebuild as setElinetext, but for the two-U+3000 indent with no spaces. It also
     * leaves alone lines that start with "<R>".
     */
    final String setlineja(NReadItemHolder holder) {
        String seletext = "";
        List<LayoutBean> list = new ArrayList<>();
        if (holder.tv_textitem.getStaticLayout() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayout());
            layoutBean.setLine(holder.tv_textitem.getStaticone());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutwo() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutwo());
            layoutBean.setLine(holder.tv_textitem.getStatictwo());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayouthree() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayouthree());
            layoutBean.setLine(holder.tv_textitem.getStaticthree());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutfour() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutfour());
            layoutBean.setLine(holder.tv_textitem.getStaticfour());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutfive() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutfive());
            layoutBean.setLine(holder.tv_textitem.getStaticfive());
            list.add(layoutBean);
        }
        for (int i = 0; i < list.size(); i++) {
            Layout layout = list.get(i).getLayout();
            int line = list.get(i).getLine();
            for (int j = 0; j < line; j++) {
                if (j != 0) {
                    if (layout.getLineEnd(j) >= layout.getLineStart(j) && layout.getLineEnd(j - 1) >= layout.getLineStart(j - 1)) {
                        int end = 0;
                        if (layout.getText().toString().length() < layout.getLineEnd(j)) {
                            end = layout.getText().toString().length();
                        } else {
                            end = layout.getLineEnd(j);
                        }
                        if (layout.getText().toString().substring(layout.getLineStart(j), end).contains("\u3000\u3000")) {
                            seletext = seletext + layout.getText().subSequence(layout.getLineStart(j), end);
                        } else if (layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("\u3000\u3000") && !layout.getText().toString().substring(layout.getLineStart(j), end).startsWith("\u3000") && !layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("<R>") && !layout.getText().toString().substring(layout.getLineStart(j), end).startsWith("<R>")) {
                            if (layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("\u3000\u3000\u3000")) {
                                seletext = seletext + "\n" + "\u3000\u3000\u3000\u3000" + layout.getText().toString().subSequence(layout.getLineStart(j), end);
                            } else {
                                seletext = seletext + "\n" + "\u3000\u3000\u3000" + layout.getText().toString().subSequence(layout.getLineStart(j), end);
                            }
                        } else {
                            seletext = seletext + layout.getText().subSequence(layout.getLineStart(j), end);
                        }
                    }
                } else {
                    if (i != 0) {
                        Layout layout1 = list.get(i - 1).getLayout();
                        LayoutBean layoutBean = list.get(i - 1);

                        // A previous layout with a count of 0 makes the first line append as it
                        // is, without indexing line -1.
                        if (layoutBean.getLine() == 0
                                || !layout1.getText().toString().substring(layout1.getLineStart(layoutBean.getLine() - 1), layout1.getLineEnd(layoutBean.getLine() - 1)).toString().contains("\u3000\u3000")
                                || layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j)).startsWith("\u3000")) {
                            seletext = seletext + layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j));
                        } else {
                            seletext = seletext + "\n" + "\u3000\u3000\u3000" + layout.getText().toString().subSequence(layout.getLineStart(j), layout.getLineEnd(j));
                        }
                    } else {
                        seletext = seletext + layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j));
                    }
                }
            }
        }
        return seletext;
    }

    /**
     * Same line rebuild for the four-U+3000 indent. A continuation gets six units, or eight if the
     * previous line held six.
     */
    final String setlinetext(NReadItemHolder holder) {
        String seletext = "";
        List<LayoutBean> list = new ArrayList<>();
        if (holder.tv_textitem.getStaticLayout() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayout());
            layoutBean.setLine(holder.tv_textitem.getStaticone());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutwo() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutwo());
            layoutBean.setLine(holder.tv_textitem.getStatictwo());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayouthree() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayouthree());
            layoutBean.setLine(holder.tv_textitem.getStaticthree());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutfour() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutfour());
            layoutBean.setLine(holder.tv_textitem.getStaticfour());
            list.add(layoutBean);
        }
        if (holder.tv_textitem.getStaticLayoutfive() != null) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setLayout(holder.tv_textitem.getStaticLayoutfive());
            layoutBean.setLine(holder.tv_textitem.getStaticfive());
            list.add(layoutBean);
        }
        for (int i = 0; i < list.size(); i++) {
            Layout layout = list.get(i).getLayout();
            int line = list.get(i).getLine();
            for (int j = 0; j < line; j++) {
                if (j != 0) {
                    if (layout.getLineEnd(j) >= layout.getLineStart(j) && layout.getLineEnd(j - 1) >= layout.getLineStart(j - 1)) {
                        int end = 0;
                        if (layout.getText().toString().length() < layout.getLineEnd(j)) {
                            end = layout.getText().toString().length();
                        } else {
                            end = layout.getLineEnd(j);
                        }
                        // A line holding four units is a paragraph start and is appended
                        // unchanged.
                        if (layout.getText().toString().substring(layout.getLineStart(j), end).contains("\u3000\u3000\u3000\u3000")) {
                            seletext = seletext + layout.getText().subSequence(layout.getLineStart(j), end);
                        } else if (layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("\u3000\u3000\u3000\u3000") && !layout.getText().toString().substring(layout.getLineStart(j), end).contains("\u3000\u3000\u3000\u3000\u3000\u3000") && !layout.getText().toString().substring(layout.getLineStart(j), end).startsWith("\u3000\u3000") && !layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("<R>")) {
                            if (layout.getText().toString().substring(layout.getLineStart(j - 1), layout.getLineEnd(j - 1)).contains("\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                seletext = seletext + "\n" + "\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000" + layout.getText().toString().subSequence(layout.getLineStart(j), end);
                            } else {
                                seletext = seletext + "\n" + "\u3000\u3000\u3000\u3000\u3000\u3000" + layout.getText().toString().subSequence(layout.getLineStart(j), end);
                            }
                        } else {
                            seletext = seletext + layout.getText().subSequence(layout.getLineStart(j), end);
                        }
                    }
                } else {
                    if (i != 0) {
                        Layout layout1 = list.get(i - 1).getLayout();
                        LayoutBean layoutBean = list.get(i - 1);

                        // The first line of a later layout is checked against the last counted
                        // line of the layout before it.
                        if (layoutBean.getLine() == 0
                                || !layout1.getText().toString().substring(layout1.getLineStart(layoutBean.getLine() - 1), layout1.getLineEnd(layoutBean.getLine() - 1)).toString().contains("\u3000\u3000\u3000\u3000")
                                || layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j)).startsWith("\u3000\u3000")) {
                            seletext = seletext + layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j));
                        } else {
                            seletext = seletext + "\n" + "\u3000\u3000\u3000\u3000\u3000\u3000" + layout.getText().toString().subSequence(layout.getLineStart(j), layout.getLineEnd(j));
                        }
                    } else {
                        seletext = seletext + layout.getText().toString().substring(layout.getLineStart(j), layout.getLineEnd(j));
                    }
                }
            }
        }
        return seletext;
    }

    /**
     * Hides every child view and resets all sizes before a bind, so the switch in onBindViewHolder
     * only has to show the one view its type needs. Each size is a base plus textsize; for example
     * textsize 2 makes tv_title 35.
     */
    private void setvisibility(NReadItemHolder holder) {
        holder.tv_titleread.setVisibility(View.GONE);
        holder.tv_chapteritem.setVisibility(View.GONE);
        holder.tv_textitem.setVisibility(View.GONE);
        holder.tv_urlitem.setVisibility(View.GONE);
        holder.iv_photoitem.setVisibility(View.GONE);
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_showtitle.setVisibility(View.GONE);
        holder.tv_itembottom.setVisibility(View.GONE);

        holder.tv_titleread.setTextSize(27 + textsize);
        holder.tv_chapteritem.setTextSize(23 + textsize);
        holder.tv_textitem.setTextsize(19 + textsize);
        holder.tv_title.setTextSize(33 + textsize);
        holder.tv_showtitle.setTextSize(21 + textsize);
        holder.tv_urlitem.setTextSize(17 + textsize);
    }

    /**
     * Maps the whole-text offset currnumber to the row bean whose text covers it, toggles that
     * row's selection, highlights its range and reports it. first is the lowercased shown text.
     * context is the row text with u1/u2 tags removed, <R> turned into line breaks, lowercased,
     * and markers removed when notes are hidden. The first row that matches ends the loop.
     */
    private void showOnClick(int currnumber, NTextBean bean, NReadItemHolder holder, int nposition) {
        int radioline;
        int linnextnumber = 0;
        for (int i = 0; i < bean.getnRowTextBeans().size(); i++) {
            NRowTextBean nRowTextBean = bean.getnRowTextBeans().get(i);
            String first = holder.tv_textitem.getShowtext().toString().toLowerCase();
            String context = nRowTextBean.getContext().replace("<u2>", "").replace("</u2>", "").replace("<u1>", "").replace("</u1>", "").replace(" <R> ", "\n").replace("<R>", "\n").toLowerCase();
            if (!isnotes) {
                context = context.replace("\ue618", "");
            }

            // For these five chapter/section pairs, rows are located by counting U+200E characters
            // instead of matching text. pos is the number of them before the tap, and only row
            // pos-1 is tested.
            if ((nRowTextBean.getChapter() == 16 && nRowTextBean.getSection() == 6) || (nRowTextBean.getChapter() == 1 && nRowTextBean.getSection() == 4) || (nRowTextBean.getChapter() == 12 && nRowTextBean.getSection() == 1) || (nRowTextBean.getChapter() == 15 && nRowTextBean.getSection() == 96) || (nRowTextBean.getChapter() == 3 && nRowTextBean.getSection() == 9)) {
                int pos = Stringutils.getCount(first.substring(0, currnumber), "\u200e");
                if (i == pos - 1) {
                    int aCount = Stringutils.getCount(first, "\u200e");
                    int pos1 = 0;
                    int start = 0;
                    linnextnumber = 0;
                    // Finds where the pos-th U+200E starts and where the next one (or the end of
                    // the text) is. For example, with marks at 0, 30 and 70 in a 100-character
                    // text and a tap at 45, pos is 2, start becomes 30 and linnextnumber becomes
                    // 70.
                    for (int j = 0; j < aCount; j++) {
                        if (j == 0) {
                            pos1 = first.substring(pos1).indexOf("\u200e");
                            if (pos != 1) {
                                continue;
                            }
                            linnextnumber = first.substring(pos1 + 1).indexOf("\u200e") + 1;
                        } else {
                            pos1 = first.substring(pos1 + 1).indexOf("\u200e") + 1 + pos1;
                            if (j != pos - 1) {
                                if (j == pos) {
                                    linnextnumber = pos1;
                                }
                                continue;
                            }
                            if (pos == aCount) {
                                linnextnumber = first.length();
                            }
                        }
                        start = pos1;
                    }
                    // Bounds are exclusive, so a tap exactly on the row's first or last index does
                    // not select it.
                    if (currnumber > start && currnumber < linnextnumber) {
                        nRowTextBean.setSelect(!nRowTextBean.isSelect());

                        // A leading U+200E plus a single-space textspace is skipped, so the
                        // highlight starts two characters in.
                        if (nRowTextBean.getContext().startsWith("\u200e" + textspace) && " ".equals(textspace)) {
                            start += 2;
                        }
                        holder.tv_textitem.setClickColor(start, linnextnumber, nRowTextBean.isSelect(), false);
                        viewClick.OnLongView(bean, nRowTextBean.getContext(), nRowTextBean, nposition);
                        break;
                    }


                }
            } else {
                // When the row text is not found as a whole in the shown text, its start and end
                // are estimated from prefix and suffix pieces. The piece sizes depend on the
                // language and on the kind of indent the text starts with.
                if (!first.contains(context)) {
                    // Starts at the index of the last 6 characters. Branches below either add 6 or
                    // replace it.
                    int end1 = first.indexOf(context.substring(context.length() - 6));
                    int lengthoffset = 5;
                    int first1;
                    // Japanese text: a 5-character prefix unless the text opens with a two-unit
                    // indent, in which case 10 characters are used if found and 8 otherwise. The
                    // end comes from a 6-, 4- or 2-character suffix, and falls back to 2 when the
                    // 4-character end lands before the start.
                    if ("Japanese".equals(language)) {
                        int lengthoffsetwo;
                        if (!context.startsWith("\n\u3000\u3000") && !context.startsWith("\u3000\u3000") && !context.startsWith("\n\u3000\n\u3000") && !context.startsWith("\n\u3000\u200e\n\u3000")) {
                            first1 = first.indexOf(context.substring(0, 5));
                        } else if (first.contains(context.substring(0, 10))) {
                            lengthoffset = 10;
                            first1 = first.indexOf(context.substring(0, 10));
                        } else {
                            lengthoffset = 8;
                            first1 = first.indexOf(context.substring(0, 8));
                        }

                        if (first.contains(context.substring(context.length() - 6))) {
                            lengthoffsetwo = 6;
                            end1 += 6;
                        } else if (first.contains(context.substring(context.length() - 4))) {
                            end1 = first.indexOf(context.substring(context.length() - 4)) + 4;
                            if (first1 > end1) {
                                lengthoffsetwo = 2;
                                end1 = first.indexOf(context.substring(context.length() - 2)) + 2;
                            } else {
                                lengthoffsetwo = 4;
                            }
                        } else {
                            lengthoffsetwo = 2;
                            end1 = first.indexOf(context.substring(context.length() - 2)) + 2;
                        }

                        //首部
                        if (Stringutils.getCount(first, context.substring(0, lengthoffset)) > 1) {
                            for (int k = 0; k < Stringutils.getCount(first, context.substring(0, lengthoffset)); k++) {
                                int lengthstart = first.substring(first1).indexOf(context.substring(0, lengthoffset)) + first1 + lengthoffset;
                                if (lengthstart > linnextnumber) {
                                    break;
                                }
                                first1 = lengthstart + first.substring(lengthstart).indexOf(context.substring(0, lengthoffset));
                            }
                        }

                        //尾部
                        if (first1 >= end1) {
                            for (int k = 0; k < Stringutils.getCount(first, context.substring(context.length() - lengthoffsetwo)); k++) {
                                end1 = end1 + first.substring(end1).indexOf(context.substring(context.length() - lengthoffsetwo)) + lengthoffsetwo;
                                if (end1 > context.length() + first1) {
                                    break;
                                }
                            }
                        }
                        linnextnumber = end1;

                    } else if (context.startsWith("\n\u3000\u3000\u3000\u3000") || context.startsWith("\u3000\u3000\u3000\u3000") || context.startsWith("\n\u3000\u3000\n\u3000\u3000")) {
                        if (context.startsWith("\n\u3000\u3000\n\u3000\u3000\u3000\u3000") && first.contains(context.substring(0, 12))) {
                            first1 = first.indexOf(context.substring(0, 12));
                            radioline = 12;
                        } else if (!context.startsWith("\n\u3000\u3000\n\u3000\u3000\u3000\u3000") || !first.contains(context.substring(0, 10))) {
                            if (context.length() < 9) {
                                first1 = first.indexOf(context.substring(0, 2));
                                radioline = 2;
                            } else {
                                first1 = first.indexOf(context.substring(0, 9));
                                radioline = 9;
                            }
                        } else {
                            first1 = first.indexOf(context.substring(0, 12));
                            radioline = 12;
                        }
                        linnextnumber = first.indexOf(context.substring(context.length() - 2)) + 2;

                        // The end moves forward until it lies after the start and spans at least
                        // the row length.
                        if (first1 >= linnextnumber) {
                            for (int k = 0; k < Stringutils.getCount(first, context.substring(context.length() - 2)); k++) {
                                linnextnumber = linnextnumber + first.substring(linnextnumber).indexOf(context.substring(context.length() - 2)) + 2;
                                if (linnextnumber > first1 && linnextnumber - first1 >= context.length()) {
                                    break;
                                }
                            }
                        }
                        // When the prefix repeats, the start moves to a later occurrence while the
                        // end still lies beyond it with room for the whole row.
                        if (Stringutils.getCount(first, context.substring(0, radioline)) > 1) {
                            for (int k = 0; k < Stringutils.getCount(first, context.substring(0, radioline)); k++) {
                                int lengthstart = first.substring(first1).indexOf(context.substring(0, radioline)) + first1 + radioline;
                                if (linnextnumber < first.substring(lengthstart).indexOf(context.substring(0, radioline)) + lengthstart || linnextnumber - lengthstart < context.length()) {
                                    break;
                                }
                                first1 = lengthstart + first.substring(lengthstart).indexOf(context.substring(0, 8));
                            }
                        }

                    } else if (!context.startsWith("\n\u3000 \u3000 ") && !context.startsWith("\u3000 \u3000 ") && !context.startsWith("\n\u3000 \n\u3000 ") && !context.startsWith("\n\u3000 \u200e\n\u3000 ")) {
                        if (context.length() <= 7) {
                            first1 = first.indexOf(context.substring(0, 2));
                            lengthoffset = 2;
                        } else {
                            first1 = first.indexOf(context.substring(0, 5));
                        }
                        linnextnumber = first.indexOf(context.substring(context.length() - 2)) + 2;
                        if (first1 >= linnextnumber || context.length() + first1 > linnextnumber) {
                            for (int k = 0; k < Stringutils.getCount(first, context.substring(context.length() - 2)); k++) {
                                linnextnumber = linnextnumber + first.substring(linnextnumber).indexOf(context.substring(context.length() - 2)) + 2;
                                if (linnextnumber > first1) {
                                    break;
                                }
                            }
                        }
                        if (Stringutils.getCount(first, context.substring(0, lengthoffset)) > 1) {
                            for (int k = 0; k < Stringutils.getCount(first, context.substring(0, lengthoffset)); k++) {
                                int lengthstart = first.substring(first1).indexOf(context.substring(0, lengthoffset)) + first1 + lengthoffset;
                                if (linnextnumber < first.substring(lengthstart).indexOf(context.substring(0, lengthoffset)) + lengthstart || linnextnumber - lengthstart < context.length()) {
                                    break;
                                }
                                first1 = lengthstart + first.substring(lengthstart).indexOf(context.substring(0, lengthoffset));
                            }
                        }
                    } else {
                        if (context.startsWith("\n\u3000 \n\u3000 \u3000 ")) {
                            first1 = first.indexOf(context.substring(0, 18));
                            radioline = 18;
                        } else if (first.contains(context.substring(0, 25))) {
                            first1 = first.indexOf(context.substring(0, 25));
                            radioline = 25;
                        } else if (first.contains(context.substring(0, 20))) {
                            first1 = first.indexOf(context.substring(0, 20));
                            radioline = 20;
                        } else {
                            first1 = first.indexOf(context.substring(0, 14));
                            radioline = 14;
                        }
                        if (end1 != -1) {
                            end1 += 6;
                        } else {
                            end1 = first.indexOf(context.substring(context.length() - 4)) + 4;
                        }

                        if (first1 >= end1 || context.length() + first1 > end1) {
                            for (int k = 0; k < Stringutils.getCount(first, context.substring(context.length() - 6)); k++) {
                                end1 = end1 + first.substring(end1).indexOf(context.substring(context.length() - 6)) + 6;
                                if (end1 > context.length() + first1) {
                                    break;
                                }
                            }
                        }

                        if (Stringutils.getCount(first, context.substring(0, radioline)) > 1) {
                            for (int k = 0; k < Stringutils.getCount(first, context.substring(0, radioline)); k++) {
                                int lengthstart = first.substring(first1).indexOf(context.substring(0, radioline)) + first1 + radioline;
                                if (end1 <= first.substring(lengthstart).indexOf(context.substring(0, radioline)) + lengthstart || end1 - lengthstart < context.length()) {
                                    break;
                                }
                                first1 = lengthstart + first.substring(lengthstart).indexOf(context.substring(0, radioline)) - radioline;
                            }
                        }
                        linnextnumber = end1;
                    }
                    // The row's range is known; a tap strictly inside it toggles the row.
                    if (currnumber > first1 && currnumber < linnextnumber) {
                        nRowTextBean.setSelect(!nRowTextBean.isSelect());
                        // A leading line break is skipped, together with the indent from
                        // getNewSpaceLine when it follows. If some other text follows the break,
                        // only 1 character is skipped, so the highlight starts at the words.
                        int spaceLength = 0;
                        if (context.startsWith("\n")) {
                            if (context.startsWith("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                spaceLength += Stringutils.getNewSpaceLine(language, textspace).length();
                            } else {
                                spaceLength = 1;
                            }
                        }
                        if (nRowTextBean.getContext().startsWith("\u200e" + textspace) && " ".equals(textspace)) {
                            first1 += 2;
                        }
                        holder.tv_textitem.setClickColor(first1 + spaceLength, linnextnumber, nRowTextBean.isSelect(), false);
                        viewClick.OnLongView(bean, nRowTextBean.getContext(), nRowTextBean, nposition);
                        break;
                    }
                } else {
                    int first1 = first.indexOf(context);
                    linnextnumber = first1 + context.length();
                    if (currnumber > first1 && currnumber < linnextnumber) {
                        nRowTextBean.setSelect(!nRowTextBean.isSelect());
                        int spaceLength = 0;
                        if (context.startsWith("\n")) {
                            if (context.startsWith("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                spaceLength += Stringutils.getNewSpaceLine(language, textspace).length();
                            } else {
                                spaceLength = 1;
                            }
                        }
                        if (nRowTextBean.getContext().startsWith("\u200e" + textspace) && " ".equals(textspace)) {
                            first1 += 2;
                        }
                        holder.tv_textitem.setClickColor(first1 + spaceLength, linnextnumber, nRowTextBean.isSelect(), false);
                        viewClick.OnLongView(bean, nRowTextBean.getContext(), nRowTextBean, nposition);
                        break;
                    }
                }
            }

        }


    }


    /**
     * Applies italic and 0.8-size spans to newtext. If at least one such entry existed, it then
     * adds getTextstyle's spans and hands the result to tv_textitem.setNewtext. Both kinds of span
     * share one search index, so each entry is looked for after the previous one.
     */
    final void showend(NTextBean bean, String newtext, NReadItemHolder holder) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(newtext);
        // 斜体与小号字共用同一个查找位置
        int italic1 = 0;
        boolean issmalla = false, isitalic = false;
        if (bean.getItalicBeans() != null && bean.getnRowTextBeans() != null) {
            for (int i = 0; i < bean.getItalicBeans().size(); i++) {
                ItalicBean italicBean = bean.getItalicBeans().get(i);
                // "[1]" is removed so the entry matches text in which note placeholders are
                // already gone or replaced.
                String content = italicBean.getText().replace("[1]", "");
                if (i == 0) {
                    // The first italic entry is found ignoring case, and the next search starts
                    // after it.
                    int iaudex = newtext.toLowerCase().indexOf(content.toLowerCase());
                    int endindex = content.length() + iaudex;
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), iaudex, endindex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    italic1 = newtext.indexOf(content.toUpperCase()) + content.length();
                } else {
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), newtext.toLowerCase().substring(italic1).indexOf(content.toLowerCase()) + italic1, newtext.toLowerCase().substring(italic1).indexOf(content.toLowerCase()) + italic1 + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    italic1 = italic1 + newtext.toLowerCase().substring(italic1).indexOf(content.toLowerCase()) + content.length();
                }
                isitalic = true;
            }
        }
        // Small-text entries are matched in upper case, because newtext carries those words
        // already uppercased.
        if (bean.getSmallTextList() != null && bean.getnRowTextBeans() != null) {
            for (int i = 0; i < bean.getSmallTextList().size(); i++) {
                SmallTextBean smallTextBean = bean.getSmallTextList().get(i);
                String contents = smallTextBean.getText().replace("[1]", "");
                // An empty text returns at once, and no getTextstyle pass or setNewtext happens.
                if (spannableStringBuilder.toString().length() == 0) {
                    return;
                }
                if (i == 0) {
                    int iaudex1 = newtext.indexOf(contents.toUpperCase());
                    int endindex1 = newtext.indexOf(contents.toUpperCase()) + contents.length();
                    // The first small entry is applied only when its end fits inside the text.
                    if (spannableStringBuilder.toString().length() >= endindex1) {
                        // If the entry starts with a capital letter, the span begins one character
                        // later so the capital stays full size. For example "Lord" matched as
                        // "LORD" shrinks only "ORD".
                        if (Character.isUpperCase(contents.charAt(0))) {
                            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
                            spannableStringBuilder.setSpan(relativeSizeSpan, iaudex1 + 1, endindex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), iaudex1, endindex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        italic1 = newtext.indexOf(contents.toUpperCase()) + contents.length();
                    }
                } else {
                    int iaudex1 = newtext.substring(italic1).indexOf(contents.toUpperCase()) + italic1;
                    int endindex1 = newtext.substring(italic1).indexOf(contents.toUpperCase()) + italic1 + contents.length();
                    if (Character.isUpperCase(contents.charAt(0))) {
                        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
                        spannableStringBuilder.setSpan(relativeSizeSpan, iaudex1 + 1, endindex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), iaudex1, endindex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    italic1 = italic1 + newtext.substring(italic1).indexOf(contents.toUpperCase()) + contents.length();
                }
                issmalla = true;
            }
        }

        // Nothing is redrawn unless an italic or small entry was present.
        if (issmalla || isitalic) {
            getTextstyle(bean, spannableStringBuilder, newtext);
            holder.tv_textitem.setNewtext(spannableStringBuilder);
        }
    }

    public List<String> getJumpList() {
        return jumpList;
    }

    public int getLineheigth() {
        return lineheigth;
    }

    public List<LineshowBean> getLineshowlist() {
        return lineshowlist;
    }

    public int getSeleline() {
        return seleline;
    }

    /**
     * Returns the adapter's own data list itself, not a copy.
     */
    public List<NTextBean> getdata() {
        return data;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }


    /**
     * Clears the selection flag of every row in every item and redraws. Items whose row list is
     * null or empty are skipped, and selectTextBeanList is not changed.
     */
    public void setCleanView() {

        for (int i = 0; i < data.size(); i++) {
            NTextBean nTextBean = data.get(i);
            if (nTextBean.getnRowTextBeans() == null || nTextBean.getnRowTextBeans().size() <= 0) {
                continue;
            }

            for (int j = 0; j < nTextBean.getnRowTextBeans().size(); j++) {
                if (nTextBean.getnRowTextBeans().get(j).isSelect()) {
                    nTextBean.getnRowTextBeans().get(j).setSelect(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    public void setJumpList(List<String> jumpList) {
        this.jumpList = jumpList;
    }

    public void setLanguage(String language, String url, String shortname1, String middle1, String textspace) {
        // No refresh here; the new language, link template and spacing take effect at the next
        // bind.
        this.language = language;
        this.url = url;
        this.shortname = shortname1;
        this.middle = middle1;
        this.textspace = textspace;
    }

    public void setLineheigth(int heigth) {
        this.lineheigth = heigth;
    }

    public void setLineshowlist(List<LineshowBean> list) {
        this.lineshowlist = list;
    }


    public void setNotes(boolean notes) {
        // Always refreshes, even when the value did not change.
        isnotes = notes;
        notifyDataSetChanged();
    }

    /**
     * 设置选中文案
     */
    public void setSeleText(List<SelectTextBean> vision) {
        // Copies the given entries into the adapter's own list, so later changes to the argument
        // list do not reach it. There is no refresh; setSeleTexts is the version that redraws.
        selectTextBeanList.clear();
        selectTextBeanList.addAll(vision);

    }

    /**
     * 设置选中文案
     */
    public void setSeleTexts(List<SelectTextBean> vision) {
        // Same replacement as setSeleText, followed by a full redraw.
        selectTextBeanList.clear();
        selectTextBeanList.addAll(vision);
        notifyDataSetChanged();
    }


    public void setSeleline(int seleline) {
        this.seleline = seleline;
    }

    public void setTextNotes(boolean red, boolean notes) {
        // Redraws only when the color or notes setting actually changes.
        if (red == isred && notes == isnotes) {
            return;
        }
        isred = red;
        isnotes = notes;

        notifyDataSetChanged();
    }

    /**
     * 设置字体大小
     */
    public void setTextsize(int number) {
        // Every base size and margin unit is offset by this number at the next bind.
        textsize = number;
        notifyDataSetChanged();
    }

    public void setViewClick(ViewClick click) {
        this.viewClick = click;
    }

    public void setWidth(int width) {
        // The image width and the 90 percent text width are recomputed at the redraw.
        this.width = width;
        notifyDataSetChanged();
    }

    /**
     * 耶稣红色
     */
    public void setWordred(boolean isred) {
        // Toggles the word coloring done in getTextstyle; always redraws.
        this.isred = isred;
        notifyDataSetChanged();
    }

    public void setfont(boolean isshow, String fontpath) {
        // The font file is checked for existence at each bind. A missing file falls back to the
        // system typefaces.
        showfont = isshow;
        this.fontpath = fontpath;
        notifyDataSetChanged();
    }

    public void setHight(int hight) {
        // Skipping an unchanged value avoids a full redraw.
        if (hight == this.hight) {
            return;
        }
        this.hight = hight;
        notifyDataSetChanged();
    }

    /**
     * Fills one row. The item type chooses which view is shown. For verse types (11, 12, 13) it
     * also builds the styled text and installs the tap handling that maps a touch to a row bean, a
     * link, a note or an image.
     */
    @Override
    public void onBindViewHolder(NReadItemHolder holder, int position) {
        // The listeners set below capture this position, this item and this row's touch point, so
        // the holder is kept out of recycling and never reused for another item.
        holder.setIsRecyclable(false);
        final NTextBean nItem = data.get(position);
        setvisibility(holder);

        // Chinese text uses the monospace typeface. The font block after the switch sets the
        // typeface of all views again.
        if ("Chinese (Simplified)".equals(language) || "Chinese (Traditional)".equals(language)) {
            holder.tv_textitem.setTypeface(Typeface.MONOSPACE);
        } else {
            holder.tv_textitem.setTypeface(null);
        }
        // The image spans the full width, and the text container gets 90 percent of it. For
        // example a width of 1080 gives 972.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.iv_photoitem.getLayoutParams();
        layoutParams1.width = width;
        holder.iv_photoitem.setLayoutParams(layoutParams1);//图片的

        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.rl_text.getLayoutParams();
        linearLayoutParams.width = (int) (width * 0.90);
        holder.rl_text.setLayoutParams(linearLayoutParams);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tv_title.getLayoutParams();
        // Half the row height becomes the title height. For example hight 400 gives 200. It is
        // applied only in the title cases 1 and 2.
        layoutParams.height = hight / 2;//章节控制距顶部分
        // com starts as the paragraph indent. For verse types the row texts are appended to it.
        // For other types it stays the indent, and the shared text building after the switch still
        // uses it.
        String com = Stringutils.getNewSpaceLine(language, textspace);
        // Written by the touch listener on ACTION_DOWN and read by the click listener. The touch
        // listener returns false, so the click still fires after the point has been stored.
        PointF mTextViewPointF = new PointF();
        switch (nItem.getType()) {
            case 1://仅展示标题
                holder.tv_title.setLayoutParams(layoutParams);
                holder.tv_title.setText(nItem.getContent());//标题文案
                holder.tv_title.setVisibility(View.VISIBLE);
                // Fake bold strengthens the stroke of whatever typeface is set later.
                holder.tv_title.getPaint().setFakeBoldText(true);//加粗

                break;
            case 2://仅展示标题
                holder.tv_showtitle.setLayoutParams(layoutParams);
                // Type 2 content is parsed as HTML, so its tags render as formatting.
                holder.tv_showtitle.setText(Html.fromHtml(nItem.getContent()));
                holder.tv_showtitle.setVisibility(View.VISIBLE);

                break;
            case 22://图片类型
                holder.iv_photoitem.setVisibility(View.VISIBLE);

                // The image address is Api.photoUrl followed by the item's url, with a placeholder
                // drawable shown while it loads.
                Glide.with(context)
                        .load(Api.photoUrl + nItem.getUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_newbj))
                        .into(holder.iv_photoitem);

                break;
            case 23:
                // Reference line built as "Book chapter:verse", where content holds the chapter
                // and url holds the verse. For example, with middle "short", a short name "Gen",
                // content "1" and url "3" give "Gen 1:3". An empty lookup leaves the text
                // unchanged.
                List<BiblenameBean> list = AlldataHelper.getBibleName(shortname, nItem.getBookNumber() + "");
                if (list.size() > 0) {
                    if ("middle".equals(middle)) {
                        holder.tv_urlitem.setText(list.get(0).getMiddle() + " " + nItem.getContent() + ":" + nItem.getUrl());
                    } else if ("short".equals(middle)) {
                        holder.tv_urlitem.setText(list.get(0).getShortName() + " " + nItem.getContent() + ":" + nItem.getUrl());
                    } else {
                        holder.tv_urlitem.setText(list.get(0).getLongName() + " " + nItem.getContent() + ":" + nItem.getUrl());
                    }
                }
                RelativeLayout.LayoutParams layoutParamsurl = (RelativeLayout.LayoutParams) holder.tv_urlitem.getLayoutParams();

                // The bottom margin is 35dp when an image follows, 20dp on the last row and 0
                // otherwise.
                if (position + 1 < data.size() && data.get(position + 1).getType() == 22) {
                    layoutParamsurl.bottomMargin = Stringutils.Dp2Px(context, 35);
                    holder.tv_urlitem.setLayoutParams(layoutParamsurl);
                } else if (position + 1 == data.size()) {
                    layoutParamsurl.bottomMargin = Stringutils.Dp2Px(context, 20);
                    holder.tv_urlitem.setLayoutParams(layoutParamsurl);
                } else {
                    layoutParamsurl.bottomMargin = Stringutils.Dp2Px(context, 0);
                    holder.tv_urlitem.setLayoutParams(layoutParamsurl);
                }
                holder.tv_urlitem.setVisibility(View.VISIBLE);
                break;
            case 14: {//章题（粗体章题）
                RelativeLayout.LayoutParams layoutParamsc = (RelativeLayout.LayoutParams) holder.tv_chapteritem.getLayoutParams();
                // A super title, or a heading followed by another heading, gets a 40dp top margin
                // and size 22 plus textsize. Other headings get 16dp and size 21.
                if (nItem.getIsSuperTitle() == 1 || data.get(position + 1).getType() == 14) {
                    layoutParamsc.topMargin = Stringutils.Dp2Px(context, 40);
                    layoutParamsc.bottomMargin = Stringutils.Dp2Px(context, 12);
                    holder.tv_textitem.setLayoutParams(layoutParamsc);
                    holder.tv_chapteritem.setTextSize(textsize + 22);
                } else {
                    layoutParamsc.topMargin = Stringutils.Dp2Px(context, 16);
                    layoutParamsc.bottomMargin = Stringutils.Dp2Px(context, 12);
                    holder.tv_textitem.setLayoutParams(layoutParamsc);
                    holder.tv_chapteritem.setTextSize(textsize + 21);
                }

                String content = nItem.getContent();
                List<NotesBean> smallTextList = new ArrayList<>();
                List<NotesBean> smallTextList1 = new ArrayList<>();
                List<NotesBean> italicBeanList1 = new ArrayList<>();
                // "[1]" becomes the note marker, and both underline tag forms become <u>. After
                // that one scan covers all underlines.
                content = content.replace("[1]", "\ue618").replace("<u2>", "<u>").replace("</u2>", "</u>").replace("<u1>", "<u>").replace("</u1>", "</u>");

                // Records each <u> region as a NotesBean holding the inner text and the number of
                // indent strings (com) found before the opening tag. That number later controls
                // which occurrence of the text is underlined.
                if (content.contains("<u>")) {
                    if (Stringutils.getCount(content, "<u>") == 1) {
                        String text = content.substring(content.indexOf("<u>") + 3, content.indexOf("</u>"));
                        int number = Stringutils.getCount(content.substring(0, content.indexOf("<u>")), com);
                        NotesBean notesBean = new NotesBean(text, number);
                        italicBeanList1.add(notesBean);
                    } else {
                        int k = 0;
                        for (int i = 0; i < Stringutils.getCount(content, "<u>"); i++) {
                            if (i == 0) {
                                String text = content.substring(content.indexOf("<u>") + 3, content.indexOf("</u>"));
                                int number = Stringutils.getCount(content.substring(0, content.indexOf("<u>")), com);
                                NotesBean notesBean = new NotesBean(text, number);
                                italicBeanList1.add(notesBean);
                                k = content.indexOf("</u>") + 4;
                            } else {
                                // Later tags are searched after k, which then moves past the 4
                                // characters of "</u>".
                                String text = content.substring(content.substring(k).indexOf("<u>") + 3 + k, content.substring(k).indexOf("</u>") + k);
                                int number = Stringutils.getCount(content.substring(0, content.substring(k).indexOf("<u>") + 3 + k), com);
                                NotesBean notesBean = new NotesBean(text, number);
                                italicBeanList1.add(notesBean);
                                k = content.substring(k).indexOf("</u>") + 4 + k;
                            }
                        }
                    }
                }
                // Same record for <i> regions, which become italic.
                if (content.contains("<i>")) {
                    if (Stringutils.getCount(content, "<i>") == 1) {
                        String text = content.substring(content.indexOf("<i>") + 3, content.indexOf("</i>"));
                        int number = Stringutils.getCount(content.substring(0, content.indexOf("<i>")), com);
                        NotesBean notesBean = new NotesBean(text, number);
                        smallTextList1.add(notesBean);
                    } else {
                        int k = 0;
                        for (int i = 0; i < Stringutils.getCount(content, "<i>"); i++) {
                            if (i == 0) {
                                String text = content.substring(content.indexOf("<i>") + 3, content.indexOf("</i>"));
                                int number = Stringutils.getCount(content.substring(0, content.indexOf("<i>")), com);
                                NotesBean notesBean = new NotesBean(text, number);
                                smallTextList1.add(notesBean);
                                k = content.indexOf("</i>") + 4;
                            } else {
                                String text = content.substring(content.substring(k).indexOf("<i>") + 3 + k, content.substring(k).indexOf("</i>") + k);
                                int number = Stringutils.getCount(content.substring(0, content.substring(k).indexOf("<i>") + 3 + k), com);
                                NotesBean notesBean = new NotesBean(text, number);
                                smallTextList1.add(notesBean);

                                k = content.substring(k).indexOf("</i>") + 4 + k;
                            }
                        }
                    }
                }
                // Same record for <sc> regions, with the text uppercased so it matches the
                // uppercased output. For later entries the count runs up to 5 characters past the
                // opening tag's index.
                if (content.contains("<sc>")) {
                    if (Stringutils.getCount(content, "<sc>") == 1) {
                        String text = content.substring(content.indexOf("<sc>") + 4, content.indexOf("</sc>")).toUpperCase();
                        int number = Stringutils.getCount(content.substring(0, content.indexOf("<sc>")), com);
                        NotesBean notesBean = new NotesBean(text, number);
                        smallTextList.add(notesBean);
                    } else {
                        int k = 0;
                        for (int i = 0; i < Stringutils.getCount(content, "<sc>"); i++) {
                            if (i == 0) {
                                String text = content.substring(content.indexOf("<sc>") + 4, content.indexOf("</sc>")).toUpperCase();
                                int number = Stringutils.getCount(content.substring(0, content.indexOf("<sc>")), com);
                                NotesBean notesBean = new NotesBean(text, number);
                                smallTextList.add(notesBean);
                                k = content.indexOf("</sc>") + 5;
                            } else {
                                String text = content.substring(content.substring(k).indexOf("<sc>") + 4 + k, content.substring(k).indexOf("</sc>") + k).toUpperCase();
                                int number = Stringutils.getCount(content.substring(0, content.substring(k).indexOf("<sc>") + 5 + k), com);
                                NotesBean notesBean = new NotesBean(text, number);
                                smallTextList.add(notesBean);
                                k = content.substring(k).indexOf("</sc>") + 5 + k;
                            }
                        }
                    }
                }

                // Plain text for display. The first <sc> region is replaced by its uppercase form,
                // then every known tag is removed, including both forms of the <f fid=1> wrapper.
                // For example "The <sc>Lord</sc> said" becomes "The LORD said".
                String source = "";
                if (content.contains("<sc>")) {
                    String smalllower = content.substring(content.indexOf("<sc>") + 4, content.indexOf("</sc>"));
                    String smallsup = content.substring(content.indexOf("<sc>") + 4, content.indexOf("</sc>")).toUpperCase();
                    source = content.replace("<sc>" + smalllower + "</sc>", smallsup).replace("<u>", "").replace("</u>", "").replace("<sc>", "").replace("</sc>", "").replace("<i>", "").replace("</i>", "").replace("<f fid=\"1\">", "").replace("<f fid=1>", "").replace("</f>", "");
                } else {
                    source = content.replace("<u>", "").replace("</u>", "").replace("<sc>", "").replace("</sc>", "").replace("<i>", "").replace("</i>", "").replace("<f fid=\"1\">", "").replace("<f fid=1>", "").replace("</f>", "");
                }
                // Markers are removed when notes are hidden, so the heading shows no note glyph.
                if (!isnotes) {
                    source = source.replace("\ue618", "").replace("[1]", "");
                }
                SpannableString spannableStringBuilder = new SpannableString(source);
                int k = 0;
                // For each underline entry, k first skips getNumber earlier occurrences of the
                // text, and the span covers the next one. A number of 0 underlines the first
                // occurrence.
                for (NotesBean notesBean : italicBeanList1) {
                    k = 0;
                    for (int i = 0; i < notesBean.getNumber(); i++) {
                        k = k + source.substring(k).indexOf(notesBean.getText()) + notesBean.getText().length();
                    }
                    spannableStringBuilder.setSpan(new UnderlineSpan(), source.substring(k).indexOf(notesBean.getText()) + k, source.substring(k).indexOf(notesBean.getText()) + k + notesBean.getText().length(), 0);
                }
                for (NotesBean notesBean : smallTextList1) {
                    k = 0;
                    // The skip count here is notesBean.getNumber(), as the underline loop uses.
                    for (int i = 0; i < notesBean.getNumber(); i++) {
                        k = k + source.substring(k).indexOf(notesBean.getText()) + notesBean.getText().length();
                    }
                    spannableStringBuilder.setSpan(new StyleSpan(Typeface.ITALIC), source.substring(k).indexOf(notesBean.getText()) + k, source.substring(k).indexOf(notesBean.getText()) + k + notesBean.getText().length(), 0);
                }
                // Small-caps text is shrunk to 0.8 starting one character into the match, so its
                // first letter stays full size. For example "LORD" at index 4 in "The LORD said"
                // shrinks 5..8. Later entries are searched after the previous one.
                for (int i = 0; i < smallTextList.size(); i++) {
                    if (i == 0) {
                        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), source.indexOf(smallTextList.get(i).getText()) + 1, source.indexOf(smallTextList.get(i).getText()) + smallTextList.get(i).getText().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        k = source.indexOf(smallTextList.get(i).getText()) + smallTextList.get(i).getText().length();
                    } else {
                        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), source.substring(k).indexOf(smallTextList.get(i).getText()) + 1 + k, source.substring(k).indexOf(smallTextList.get(i).getText()) + smallTextList.get(i).getText().length() + k, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        k = source.substring(k).indexOf(smallTextList.get(i).getText()) + smallTextList.get(i).getText().length() + k;
                    }
                }
                // Only the first marker becomes tappable, and a tap opens the first note through
                // OnShowView. This requires notes to exist, notes to be shown, and a marker in the
                // text.
                if (nItem.getNotes() != null && !"".equals(nItem.getNotes()) && isnotes) {
                    if (source.indexOf("\ue618") != -1) {
                        ClickableSpan clickableSpan1 = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                viewClick.OnShowView(nItem.getNotes().get(0));
                            }


                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.setColor(Color.parseColor("#BFBFBF"));
                            }
                        };//字体图标

                        // The iconfont typeface draws the marker glyph, and the size span keeps it
                        // at the normal text size.
                        Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
                        CustomTypefaceSpan span3 = new CustomTypefaceSpan("", iconfont);
                        spannableStringBuilder.setSpan(span3, source.indexOf("\ue618"), source.indexOf("\ue618") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        spannableStringBuilder.setSpan(new RelativeSizeSpan(1f), source.indexOf("\ue618"), source.indexOf("\ue618") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(clickableSpan1, source.indexOf("\ue618"), source.indexOf("\ue618") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // This underline uses indices from the raw content, where "</u1>" minus
                        // the 4 characters of "<u1>" gives the end.
                        if (nItem.getContent().contains("<u1>")) {
                            spannableStringBuilder.setSpan(new UnderlineSpan(), nItem.getContent().indexOf("<u1>"), nItem.getContent().indexOf("</u1>") - 4, 0);
                        }
                    }
                }
                // LinkMovementMethod is what delivers taps to the ClickableSpan. The transparent
                // highlight removes the pressed background.
                holder.tv_chapteritem.setText(spannableStringBuilder, TextView.BufferType.EDITABLE);
                holder.tv_chapteritem.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_chapteritem.setHighlightColor(getColor(android.R.color.transparent));
                holder.tv_chapteritem.setVisibility(View.VISIBLE);
                holder.tv_chapteritem.getPaint().setFakeBoldText(true);
                break;
            }
            // Joins the item's row texts onto the indent. If com is still only the indent and the
            // row text already starts with it, the row text replaces com so the indent is not
            // doubled.
            case 11://通用样式
                for (int k = 0; k < nItem.getnRowTextBeans().size(); k++) {
                    NRowTextBean nRowTextBean = nItem.getnRowTextBeans().get(k);
                    com = com.equals(Stringutils.getNewSpaceLine(language, textspace)) && nRowTextBean.getContext().startsWith(Stringutils.getNewSpaceLine(language, textspace)) ? nRowTextBean.getContext() : com + nRowTextBean.getContext();
                }
                RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) holder.tv_textitem.getLayoutParams();
                // Side margins grow with text size: one unit for "ja", two for Chinese, three
                // otherwise. For example textsize 1 gives 20dp, 40dp or 60dp.
                if ("ja".equals(shortname)) {
                    relativeLayout.rightMargin = Stringutils.Dp2Px(context, (19 + textsize) * 1);
                    relativeLayout.leftMargin = Stringutils.Dp2Px(context, (19 + textsize) * 1);
                } else if ("zh-Hans".equals(shortname) || "zh-Hant".equals(shortname)) {
                    relativeLayout.rightMargin = Stringutils.Dp2Px(context, (19 + textsize) * 2);//左右边距
                    relativeLayout.leftMargin = Stringutils.Dp2Px(context, (19 + textsize) * 2);
                } else {
                    relativeLayout.rightMargin = Stringutils.Dp2Px(context, (19 + textsize) * 3 / 1);//左右边距
                    relativeLayout.leftMargin = Stringutils.Dp2Px(context, (19 + textsize) * 3 / 1);
                }

                holder.tv_textitem.setLayoutParams(relativeLayout);
                holder.tv_textitem.setAlign(Layout.Alignment.ALIGN_NORMAL);//对齐方式
                holder.tv_textitem.setShowtext(SpannableStringBuilder.valueOf(com));
                // Size 17.1 plus textsize, truncated to int. For example textsize 2 gives 19.
                holder.tv_textitem.setTextsize((int) (17.1f + textsize));//文字大小
                holder.tv_textitem.setVisibility(View.VISIBLE);
                break;
            // Types 12 and 13 join their rows the same way, but their margins and alignment depend
            // on which item follows.
            case 12:
            case 13:
                for (int k = 0; k < nItem.getnRowTextBeans().size(); k++) {
                    NRowTextBean nRowTextBean = nItem.getnRowTextBeans().get(k);
                    com = com.equals(Stringutils.getNewSpaceLine(language, textspace)) && nRowTextBean.getContext().startsWith(Stringutils.getNewSpaceLine(language, textspace)) ? nRowTextBean.getContext() : com + nRowTextBean.getContext();
                }
                if (position + 1 < data.size()) {
                    relativeLayout = (RelativeLayout.LayoutParams) holder.tv_textitem.getLayoutParams();
                    // Before a reference row the block is centered, with the indent removed and
                    // margins of one, two or one and a half units. The default of (19 + textsize)
                    // * 3 / 2 uses integer division, so textsize 0 gives 28dp.
                    if (data.get(position + 1).getType() == 23) {
                        if ("ja".equals(shortname)) {
                            relativeLayout.rightMargin = Stringutils.Dp2Px(context, 19 + textsize);//左右边距
                            relativeLayout.leftMargin = Stringutils.Dp2Px(context, 19 + textsize);
                        } else if ("zh-Hans".equals(shortname) || "zh-Hant".equals(shortname)) {
                            relativeLayout.rightMargin = Stringutils.Dp2Px(context, (19 + textsize) * 2);//左右边距
                            relativeLayout.leftMargin = Stringutils.Dp2Px(context, (19 + textsize) * 2);
                        } else {
                            relativeLayout.rightMargin = Stringutils.Dp2Px(context, (19 + textsize) * 3 / 2);//左右边距
                            relativeLayout.leftMargin = Stringutils.Dp2Px(context, (19 + textsize) * 3 / 2);
                        }
                        // Chapter 1000 gets half the row height as its top margin, and chapter 0
                        // gets one unit.
                        if (nItem.getChapter() == 1000) {
                            relativeLayout.topMargin = hight / 2;
                        }
                        if (nItem.getChapter() == 0) {
                            relativeLayout.topMargin = Stringutils.Dp2Px(context, (19 + textsize) * 1);
                        }
                        holder.tv_textitem.setLayoutParams(relativeLayout);
                        holder.tv_textitem.setAlign(Layout.Alignment.ALIGN_CENTER);//对齐方式
                        com = com.replace(Stringutils.getNewSpaceLine(language, textspace), "");
                    } else {
                        // Otherwise the block uses the full width with left alignment.
                        relativeLayout.rightMargin = Stringutils.Dp2Px(context, 0);//左右边距
                        relativeLayout.leftMargin = Stringutils.Dp2Px(context, 0);
                        holder.tv_textitem.setLayoutParams(relativeLayout);
                        holder.tv_textitem.setAlign(Layout.Alignment.ALIGN_NORMAL);//对齐方式
                    }
                } else if (position + 1 == data.size()) {
                    relativeLayout = (RelativeLayout.LayoutParams) holder.tv_textitem.getLayoutParams();
                    // The last row gets 20dp of space below it.
                    relativeLayout.bottomMargin = Stringutils.Dp2Px(context, 20);//距离底部
                    holder.tv_textitem.setLayoutParams(relativeLayout);
                    holder.tv_textitem.setAlign(Layout.Alignment.ALIGN_NORMAL);//对齐方式
                } else {
                    holder.tv_textitem.setAlign(Layout.Alignment.ALIGN_NORMAL);//对齐方式
                }

                holder.tv_textitem.setVisibility(View.VISIBLE);
                holder.tv_itembottom.setVisibility(View.GONE);
                holder.tv_textitem.setContexts(context);
                holder.tv_textitem.setShowtext(SpannableStringBuilder.valueOf(com));
                layoutParams = (RelativeLayout.LayoutParams) holder.tv_itembottom.getLayoutParams();
                // Bottom spacer height of one and a half units, floored. For example textsize 1
                // gives 30.
                layoutParams.height = (int) Math.floor((19 + textsize) * 1.5);//距离底部
                holder.tv_itembottom.setLayoutParams(layoutParams);

                break;
            case 3://仅展示2级标题
            case 5://仅展示2级标题
                // Subtitle margins depend on the previous item: 30/10 after an image, 10/30 after
                // another type-5 title, and 30/15 otherwise.
                layoutParams = (RelativeLayout.LayoutParams) holder.tv_titleread.getLayoutParams();
                if (data.get(position - 1).getType() == 22) {
                    layoutParams.topMargin = Stringutils.Dp2Px(context, 30);
                    layoutParams.bottomMargin = Stringutils.Dp2Px(context, 10);
                    holder.tv_titleread.setLayoutParams(layoutParams);
                } else if (data.get(position - 1).getType() == 5) {
                    layoutParams.topMargin = Stringutils.Dp2Px(context, 10);
                    layoutParams.bottomMargin = Stringutils.Dp2Px(context, 30);
                    holder.tv_titleread.setLayoutParams(layoutParams);
                } else {
                    layoutParams.topMargin = Stringutils.Dp2Px(context, 30);//题上方距离
                    layoutParams.bottomMargin = Stringutils.Dp2Px(context, 15);//题下方距离
                    holder.tv_titleread.setLayoutParams(layoutParams);
                }


                holder.tv_titleread.setText(nItem.getContent());
                holder.tv_titleread.setVisibility(View.VISIBLE);
                holder.tv_titleread.getPaint().setFakeBoldText(true);
                break;

        }

        // Fills the link template with the book key, chapter and verse, opens it in WebActivity
        // and logs a "Hyperlink Click" event with the first row's numbers. For example
        // "{{bookName}}/{{chapter}}/{{verse}}" with key "GEN", content "1" and url "3" gives
        // "GEN/1/3". Any exception, such as an empty lookup or a context that is not MainActivity,
        // is swallowed and the tap does nothing.
        holder.tv_urlitem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                try {
                    List<BiblenameBean> list = AlldataHelper.getBibleName(shortname, nItem.getBookNumber() + "");
                    String endurl = url.replace("{{bookName}}", list.get(0).getKey()).replace("{{chapter}}", nItem.getContent() + "").replace("{{verse}}", nItem.getUrl() + "");

                    WebActivity.launch(((MainActivity) context), endurl, "");
                    if (nItem.getnRowTextBeans() != null) {
                        segmentHttp("Hyperlink Click",
                                nItem.getnRowTextBeans().get(0).getChapter(),
                                nItem.getnRowTextBeans().get(0).getSection(),
                                nItem.getnRowTextBeans().get(0).getVerseRow(),
                                list.get(0).getKey(),
                                list.get(0).getBookName(),
                                nItem.getContent(),
                                nItem.getUrl() + "",
                                endurl);
                    }
                } catch (Exception ignored) {

                }
            }
        });
        // A custom font applies to all text views when it is enabled and its file exists.
        // Otherwise Chinese uses monospace and other languages the default. Chapter headings are
        // bold in both cases.
        if (showfont && FileUtils.isFileExists(new File(fontpath))) {
            Typeface about = Typeface.createFromFile(fontpath);
            holder.tv_textitem.setTypeface(about);
            holder.tv_urlitem.setTypeface(about);
            holder.tv_title.setTypeface(about, Typeface.NORMAL);
            holder.tv_showtitle.setTypeface(about);
            holder.tv_chapteritem.setTypeface(about, Typeface.BOLD);
            holder.tv_titleread.setTypeface(about);

        } else {
            Typeface about;

            if ("Chinese (Simplified)".equals(language) || "Chinese (Traditional)".equals(language)) {
                about = Typeface.MONOSPACE;
            } else {
                about = Typeface.DEFAULT;
            }
            holder.tv_textitem.setTypeface(about);
            holder.tv_urlitem.setTypeface(about);
            holder.tv_title.setTypeface(about);
            holder.tv_showtitle.setTypeface(about);
            holder.tv_chapteritem.setTypeface(about, Typeface.BOLD);
            holder.tv_titleread.setTypeface(about);
        }

        // A tap on the image view reports the item's url.
        holder.iv_photoitem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                viewClick.OnPhotoView(nItem.getUrl());
            }
        });

        // Only verse rows show tv_textitem, so every other type stops here, without text building
        // or tap handling.
        if (holder.tv_textitem.getVisibility() == View.GONE) {
            return;
        }


        holder.tv_textitem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the down position is kept; later move events do not change it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTextViewPointF.x = event.getX();
                    mTextViewPointF.y = event.getY();
                }

                return false;
            }
        });
        // MyTextView receives the row beans behind the text it draws.
        holder.tv_textitem.setRowTextBeanList(data.get(position).getnRowTextBeans());
        // Two paths. Items with inline images have their text split across several layouts with
        // image rects between them. Items without images have one layout. Each path tests, in
        // order, image hits, note marker hits, link hits and row selection.
        holder.tv_textitem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int currnumber, indexz;
                // A tap inside the first, second or third image rect opens that image's url, and
                // nothing else happens.
                if (nItem.getImagebeanList() != null && nItem.getImagebeanList().size() > 0) {
                    Rect textRect = holder.tv_textitem.getImgRect();
                    Rect textRectTwo = holder.tv_textitem.getImgRecttwo();
                    Rect textRectThree = holder.tv_textitem.getImgRectthree();
                    if (textRect != null && textRect.contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                        viewClick.OnPhotoView(nItem.getImagebeanList().get(0).getUrl());
                        return;
                    } else if (textRectTwo != null && textRectTwo.contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                        viewClick.OnPhotoView(nItem.getImagebeanList().get(1).getUrl());
                        return;
                    } else if (textRectThree != null && textRectThree.contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                        viewClick.OnPhotoView(nItem.getImagebeanList().get(2).getUrl());
                        return;
                    }

                    // Single-row item with images: find which of the first three layouts holds the
                    // tap. Offsets in the second and third layouts are shifted by getLayoutOne and
                    // getLayoutTwo to whole-text offsets. For example offset 15 in the second
                    // layout with getLayoutOne 120 gives 135.
                    if (nItem.getnRowTextBeans().size() == 1) {
                        StaticLayout staticLayout;
                        Rect clickRect;
                        if (holder.tv_textitem.getTextRect() != null && holder.tv_textitem.getTextRect().contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                            currnumber = getoffset(holder.tv_textitem.getStaticLayout(), mTextViewPointF, holder.tv_textitem.getTextRect());
                            staticLayout = holder.tv_textitem.getStaticLayout();
                            clickRect = holder.tv_textitem.getTextRect();
                        } else if (holder.tv_textitem.getTextRectwo() != null && holder.tv_textitem.getTextRectwo().contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                            currnumber = getoffset(holder.tv_textitem.getStaticLayoutwo(), mTextViewPointF, holder.tv_textitem.getTextRectwo()) + holder.tv_textitem.getLayoutOne();
                            staticLayout = holder.tv_textitem.getStaticLayoutwo();
                            clickRect = holder.tv_textitem.getTextRectwo();
                        } else {
                            currnumber = getoffset(holder.tv_textitem.getStaticLayouthree(), mTextViewPointF, holder.tv_textitem.getTextRecthree()) + holder.tv_textitem.getLayoutTwo();
                            staticLayout = holder.tv_textitem.getStaticLayouthree();
                            clickRect = holder.tv_textitem.getTextRecthree();
                        }

                        // A tap on a marker opens the note picked by getViewCount from the
                        // marker's offset. Any other tap toggles the whole row, highlighted from
                        // after its leading indent to the end of the text.
                        if (getoffsetText(staticLayout, mTextViewPointF, clickRect).equals("\ue618")) {
                            viewClick.OnShowView(nItem.getNotes().get(Stringutils.getViewCount(holder.tv_textitem.getShowtext().toString(), "\ue618", nItem.getNotes().size(), currnumber - 1)));
                        } else {
                            int number = 0;
                            String com = Stringutils.getNewSpaceLine(language, textspace);
                            if (holder.tv_textitem.getShowtext().toString().startsWith(com)) {
                                number = com.length();
                            }

                            nItem.getnRowTextBeans().get(0).setSelect(!nItem.getnRowTextBeans().get(0).isSelect());
                            holder.tv_textitem.setClickColor(number, holder.tv_textitem.getShowtext().length(), nItem.getnRowTextBeans().get(0).isSelect(), false);
                            viewClick.OnLongView(nItem, nItem.getnRowTextBeans().get(0).getContext(), nItem.getnRowTextBeans().get(0), position);
                        }
                    } else {

                        // Multi-row item with images, tap in the first layout: first test the
                        // marker, then find the row whose range covers the tap.
                        if (holder.tv_textitem.getTextRect() != null && holder.tv_textitem.getTextRect().contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                            currnumber = getoffset(holder.tv_textitem.getStaticLayout(), mTextViewPointF, holder.tv_textitem.getTextRect());
                            if (getoffsetText(holder.tv_textitem.getStaticLayout(), mTextViewPointF, holder.tv_textitem.getTextRect()).equals("\ue618")) {
                                viewClick.OnShowView(nItem.getNotes().get(Stringutils.getViewCount(holder.tv_textitem.getShowtext().toString(), "\ue618", nItem.getNotes().size(), currnumber - 1)));
                                return;
                            }
                            for (NRowTextBean nRowTextBean : nItem.getnRowTextBeans()) {
                                String first = holder.tv_textitem.getShowtext().toString().toLowerCase();
                                String context = nRowTextBean.getContext().replace("<u2>", "").replace("</u2>", "").replace("<u1>", "").replace("</u1>", "").replace(" <R> ", "\n").replace("<R>", "\n").toLowerCase();
                                // When the row text occurs several times, the occurrence whose end
                                // first passes the tap is taken. For example, with a 10-character
                                // text at 5 and 40 and a tap at 45, aCount is 15 and then 50, so
                                // first1 is 40 and end1 is 50.
                                int numberList = Stringutils.getCount(first, context);
                                int first1;
                                int end1;
                                if (numberList != 1 && numberList != 0) {
                                    first1 = 0;
                                    int aCount = 0;
                                    for (int j = 0; j < numberList; j++) {
                                        aCount += first.substring(aCount).indexOf(context) + context.length();
                                        if (aCount > currnumber) {
                                            first1 = aCount - context.length();
                                            break;
                                        }
                                    }
                                    end1 = context.length() + first1;
                                } else if (first.indexOf(context) == -1) {
                                    if ("Japanese".equals(language)) {
                                        if (context.startsWith("\n\u3000\u3000") || context.startsWith("\u3000\u3000") || context.startsWith("\n\u3000\n\u3000")) {
                                            first1 = first.indexOf(context.substring(0, 8));
                                        } else {
                                            first1 = first.indexOf(context.substring(0, 5));
                                        }
                                        if (first.contains(context.substring(context.length() - 6))) {
                                            end1 = first.indexOf(context.substring(context.length() - 6)) + 6;
                                        } else {
                                            end1 = first.indexOf(context.substring(context.length() - 2)) + 2;
                                        }
                                        if (context.length() + first1 >= end1) {
                                            for (int j = 0; j < Stringutils.getCount(first, context.substring(context.length() - 2)); j++) {
                                                int lengstart = first.substring(end1).indexOf(context.substring(context.length() - 2)) + 2;
                                                end1 = end1 + lengstart;
                                                if (end1 >= context.length() + first1) {
                                                    break;
                                                }

                                            }

                                        }
                                    } else if (context.startsWith("\n\u3000\u3000\u3000\u3000") || context.startsWith("\u3000\u3000\u3000\u3000") || context.startsWith("\n\u3000\u3000\n\u3000\u3000")) {
                                        int lengthform;
                                        if (context.startsWith("\n\u3000\u3000\n\u3000\u3000\u3000\u3000")) {
                                            first1 = first.indexOf(context.substring(0, 12));
                                            lengthform = 12;
                                        } else {
                                            first1 = first.indexOf(context.substring(0, 9));
                                            lengthform = 9;
                                        }
                                        end1 = first.indexOf(context.substring(context.length() - 2)) + 2;
                                        if (first1 >= end1) {
                                            for (int j = 0; j < Stringutils.getCount(first, context.substring(context.length() - 2)); j++) {
                                                int lengstart = first.substring(end1).indexOf(context.substring(context.length() - 2)) + 2;
                                                end1 = end1 + lengstart;
                                                if (end1 > first1 && end1 - first1 > context.length()) {
                                                    break;
                                                }
                                            }
                                        }
                                        if (Stringutils.getCount(first, context.substring(0, lengthform)) > 1) {
                                            for (int i = 0; i < Stringutils.getCount(first, context.substring(0, lengthform)); i++) {
                                                int lengthstart = first.substring(first1).indexOf(context.substring(0, lengthform)) + first1 + lengthform;
                                                if (end1 < first.substring(lengthstart).indexOf(context.substring(0, lengthform)) + lengthstart || end1 - lengthstart < context.length()) {
                                                    break;
                                                }
                                                first1 = lengthstart + first.substring(lengthstart).indexOf(context.substring(0, lengthform)) - lengthform;
                                            }
                                        }
                                    } else if (context.startsWith("\n\u3000 \u3000 ") || context.startsWith("\u3000 \u3000 ") || context.startsWith("\n\u3000 \n\u3000 ") || context.startsWith("\n\u3000 \u200e\n\u3000 ")) {
                                        if (first.contains(context.substring(0, 20))) {
                                            first1 = first.indexOf(context.substring(0, 20));
                                        } else if (first.contains(context.substring(0, 12))) {
                                            first1 = first.indexOf(context.substring(0, 12));
                                        } else {
                                            first1 = 0;
                                        }
                                        if (first.contains(context.substring(context.length() - 6))) {
                                            end1 = first.indexOf(context.substring(context.length() - 6)) + 6;
                                        } else {
                                            end1 = first.indexOf(context.substring(context.length() - 3)) + 3;
                                        }
                                        if (first1 >= end1 || context.length() + first1 > end1) {
                                            for (int j = 0; j < Stringutils.getCount(first, context.substring(context.length() - 6)); j++) {
                                                int lengstart = first.substring(end1).indexOf(context.substring(context.length() - 6)) + 6;
                                                end1 = end1 + lengstart;
                                                if (end1 > first1) {
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        first1 = first.indexOf(context.substring(0, 5));
                                        end1 = first.indexOf(context.substring(context.length() - 2)) + 2;
                                    }
                                } else {
                                    first1 = first.indexOf(context);
                                    end1 = first1 + context.length();
                                }


                                if (currnumber > first1 && currnumber < end1) {
                                    // This verse row is split over two items, and the part on this
                                    // item is the second one. If nothing of it is recorded yet,
                                    // the matching rows from two positions earlier and this row
                                    // are added to selectTextBeanList and their texts are joined.
                                    // Otherwise all its entries are removed and their texts are
                                    // joined.
                                    if (nRowTextBean.getChapter() == 8 && nRowTextBean.getSection() == 11 && nRowTextBean.getVerseRow() == 7) {
                                        StringBuilder sss = new StringBuilder();

                                        boolean isOk = true;
                                        for (SelectTextBean selectTextBean : selectTextBeanList) {
                                            if (selectTextBean.getChapter() == 8 && selectTextBean.getSection() == 11 && selectTextBean.getVerseRow() == 7) {
                                                isOk = false;
                                            }
                                        }
                                        if (isOk) {
                                            NTextBean sssd = data.get(position - 2);
                                            List<NRowTextBean> listd = sssd.getnRowTextBeans();
                                            for (int s = 0; s < listd.size(); s++) {
                                                if (listd.get(s).getChapter() == 8 && listd.get(s).getSection() == 11 && listd.get(s).getVerseRow() == 7) {
                                                    SelectTextBean selectTextBean = new SelectTextBean();
                                                    selectTextBean.setText(listd.get(s).getContext());
                                                    selectTextBean.setChapter(listd.get(s).getChapter());
                                                    selectTextBean.setSection(listd.get(s).getSection());
                                                    selectTextBean.setVerseRow(listd.get(s).getVerseRow());
                                                    selectTextBean.setVerseNumber(listd.get(s).getVerseNumber());
                                                    sss = new StringBuilder(listd.get(s).getContext());
                                                    selectTextBeanList.add(selectTextBean);
                                                }
                                            }

                                            SelectTextBean selectTextBean = new SelectTextBean();
                                            selectTextBean.setText(nRowTextBean.getContext());
                                            selectTextBean.setChapter(nRowTextBean.getChapter());
                                            selectTextBean.setSection(nRowTextBean.getSection());
                                            selectTextBean.setVerseRow(nRowTextBean.getVerseRow());
                                            selectTextBean.setVerseNumber(nRowTextBean.getVerseNumber());
                                            selectTextBeanList.add(selectTextBean);
                                            sss.append(nRowTextBean.getContext());
                                        } else {
                                            List<SelectTextBean> couData = new ArrayList<>();

                                            for (SelectTextBean selectTextBean : selectTextBeanList) {
                                                if (selectTextBean.getChapter() == 8 && selectTextBean.getSection() == 11 && selectTextBean.getVerseRow() == 7) {
                                                    sss.append(selectTextBean.getText());
                                                } else {
                                                    couData.add(selectTextBean);
                                                }
                                            }

                                            selectTextBeanList.clear();
                                            selectTextBeanList.addAll(couData);
                                        }

                                        // The selection follows isOk instead of flipping. The full
                                        // redraw lets the other item show the change too.
                                        nRowTextBean.setSelect(isOk);

                                        viewClick.OnLongView(nItem, sss.toString(), nRowTextBean, position);
                                        notifyDataSetChanged();
                                    } else {
                                        // Ordinary rows toggle, skip a leading break or indent and
                                        // a leading U+200E plus space, highlight, report, and end
                                        // the handler.
                                        nRowTextBean.setSelect(!nRowTextBean.isSelect());
                                        int sss = 0;
                                        if (context.startsWith("\n")) {
                                            if (context.startsWith("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                                sss += Stringutils.getNewSpaceLine(language, textspace).length();
                                            } else {
                                                sss = 1;
                                            }
                                        }
                                        if (nRowTextBean.getContext().startsWith("\u200e" + textspace) && " ".equals(textspace)) {
                                            first1 += 2;
                                        }
                                        holder.tv_textitem.setClickColor(first1 + sss, end1, nRowTextBean.isSelect(), false);
                                        viewClick.OnLongView(nItem, nRowTextBean.getContext(), nRowTextBean, position);
                                        return;
                                    }

                                }
                            }
                            // After a tap in the first layout the handler returns even if no row
                            // matched, so the other layouts are not checked.
                            return;
                        }


                        // Tap in the second layout: convert it to a whole-text offset, test the
                        // marker, and otherwise let showOnClick find the row.
                        if (holder.tv_textitem.getTextRectwo() != null && holder.tv_textitem.getTextRectwo().contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                            indexz = getoffset(holder.tv_textitem.getStaticLayoutwo(), mTextViewPointF, holder.tv_textitem.getTextRectwo()) + holder.tv_textitem.getLayoutOne();
                            if (getoffsetText(holder.tv_textitem.getStaticLayoutwo(), mTextViewPointF, holder.tv_textitem.getTextRectwo()).equals("\ue618")) {
                                viewClick.OnShowView(nItem.getNotes().get(Stringutils.getViewCount(holder.tv_textitem.getShowtext().toString(), "\ue618", nItem.getNotes().size(), indexz - 1)));
                                return;
                            }
                            showOnClick(indexz, nItem, holder, position);
                            return;
                        }

                        // Tap in the third layout, offset by getLayoutTwo, handled the same way.
                        if (holder.tv_textitem.getTextRecthree() != null && holder.tv_textitem.getTextRecthree().contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                            indexz = getoffset(holder.tv_textitem.getStaticLayouthree(), mTextViewPointF, holder.tv_textitem.getTextRecthree()) + holder.tv_textitem.getLayoutTwo();
                            if (getoffsetText(holder.tv_textitem.getStaticLayouthree(), mTextViewPointF, holder.tv_textitem.getTextRecthree()).equals("\ue618")) {
                                viewClick.OnShowView(nItem.getNotes().get(Stringutils.getViewCount(holder.tv_textitem.getShowtext().toString(), "\ue618", nItem.getNotes().size(), indexz - 1)));
                                return;
                            }
                            showOnClick(indexz, nItem, holder, position);
                            return;
                        }

                        // The fourth and fifth layouts are tested only when the item has at least
                        // two images.
                        if (nItem.getImagebeanList().size() >= 2 && holder.tv_textitem.getTextRectfour() != null && holder.tv_textitem.getTextRectfour().contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                            indexz = getoffset(holder.tv_textitem.getStaticLayoutfour(), mTextViewPointF, holder.tv_textitem.getTextRectfour()) + holder.tv_textitem.getLayoutThree();
                            if (getoffsetText(holder.tv_textitem.getStaticLayoutfour(), mTextViewPointF, holder.tv_textitem.getTextRectfour()).equals("\ue618")) {
                                viewClick.OnShowView(nItem.getNotes().get(Stringutils.getViewCount(holder.tv_textitem.getShowtext().toString(), "\ue618", nItem.getNotes().size(), indexz - 1)));
                            } else {
                                showOnClick(indexz, nItem, holder, position);
                            }
                            return;
                        }

                        if (nItem.getImagebeanList().size() >= 2 && holder.tv_textitem.getTextRectfive() != null && holder.tv_textitem.getTextRectfive().contains((int) mTextViewPointF.x, (int) mTextViewPointF.y)) {
                            indexz = getoffset(holder.tv_textitem.getStaticLayoutfive(), mTextViewPointF, holder.tv_textitem.getTextRectfive()) + holder.tv_textitem.getLayoutfour();
                            if (getoffsetText(holder.tv_textitem.getStaticLayoutfive(), mTextViewPointF, holder.tv_textitem.getTextRectfive()).equals("\ue618")) {
                                viewClick.OnShowView(nItem.getNotes().get(Stringutils.getViewCount(holder.tv_textitem.getShowtext().toString(), "\ue618", nItem.getNotes().size(), indexz - 1)));
                            } else {
                                showOnClick(indexz, nItem, holder, position);
                            }
                        }
                    }
                } else {
                    // 无图片时只有一个文字布局
                    StaticLayout staticLayout = holder.tv_textitem.getStaticLayout();
                    // With a single layout the y value is used as it is, because the layout starts
                    // at the top of the view.
                    int off = staticLayout.getOffsetForHorizontal(staticLayout.getLineForVertical((int) mTextViewPointF.y), (int) mTextViewPointF.x);
                    String showtext = holder.tv_textitem.getShowtext().toString();
                    // currnumber is the index of the character just before the tap offset.
                    currnumber = off - 1;
                    // A marker just before the tap opens its note, and no row is toggled.
                    if (off > 0 && showtext.subSequence(currnumber, off).equals("\ue618")) {
                        viewClick.OnShowView(nItem.getNotes().get(Stringutils.getViewCount(holder.tv_textitem.getShowtext().toString(), "\ue618", nItem.getNotes().size(), currnumber)));
                    } else if (nItem.getnRowTextBeans().size() == 1) {
                        int number = 0;
                        String com = Stringutils.getNewSpaceLine(language, textspace);
                        if (holder.tv_textitem.getShowtext().toString().startsWith(com)) {
                            number = com.length();
                        }
                        nItem.getnRowTextBeans().get(0).setSelect(!nItem.getnRowTextBeans().get(0).isSelect());
                        if (holder.tv_textitem.getShowtext().toString().startsWith("\u200e" + textspace) && " ".equals(textspace)) {
                            number += 2;
                        }
                        holder.tv_textitem.setClickColor(number, holder.tv_textitem.getShowtext().length(), nItem.getnRowTextBeans().get(0).isSelect(), false);
                        viewClick.OnLongView(nItem, nItem.getnRowTextBeans().get(0).getContext(), nItem.getnRowTextBeans().get(0), position);
                    } else {
                        // Each row is tested against the shown text. Unlike the image path, the
                        // loop goes on after a match, so every row whose estimated range contains
                        // the tap is toggled.
                        for (NRowTextBean nRowTextBean : nItem.getnRowTextBeans()) {
                            String first = holder.tv_textitem.getShowtext().toString();
                            String context = nRowTextBean.getContext().replace("<u2>", "").replace("</u2>", "").replace("<u1>", "").replace("</u1>", "").replace(" <R> ", "\n").replace("<R>", "\n");
                            if (!isnotes) {
                                context = context.replace("\ue618", "");
                            }
                            // Up to two anchor opening tags and all "</a>" are removed so the row
                            // text matches the shown text, which was built without them.
                            if (context.contains("</a>")) {
                                context = context.replace(context.substring(context.indexOf("<a"), context.indexOf(">") + 1), "").replace("</a>", "");
                                if (context.contains("<a")) {
                                    context = context.replace(context.substring(context.indexOf("<a"), context.indexOf(">") + 1), "").replace("</a>", "");
                                }
                            }
                            // Link hit test. For every anchor except the part after the last
                            // "</a>", the link text's shown position is the row's index plus the
                            // link's index inside the row. A tap strictly inside it navigates as
                            // the link spans do, and isLink stops the row from also being toggled.
                            boolean isLink = false;
                            if (nRowTextBean.getContext().contains("</a>")) {
                                String[] spil = nRowTextBean.getContext().split("</a>");
                                for (int k = 0; k < spil.length - 1; k++) {
                                    int linkstart = nRowTextBean.getContext().indexOf(spil[k].substring(spil[k].indexOf(">") + 1));
                                    int linkend = nRowTextBean.getContext().indexOf(spil[k].substring(spil[k].indexOf(">") + 1)) + spil[k].substring(spil[k].indexOf(">") + 1).length();
                                    String linktext = nRowTextBean.getContext().substring(linkstart, linkend);
                                    if (off > first.indexOf(context) + context.indexOf(linktext) && off < first.indexOf(context) + context.indexOf(linktext) + linktext.length()) {
                                        if (spil[k].contains("externalLink")) {
                                            String[] cont = spil[k].substring(spil[k].indexOf("<a"), spil[k].indexOf(">") + 1).split(" ");
                                            int booknum = 0;//书
                                            int overnum = 0;//章
                                            int verse = 0;//节
                                            for (int m = 0; m < cont.length; m++) {
                                                if (cont[m].contains("book")) {
                                                    booknum = Integer.parseInt(cont[m].split("=")[cont[m].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                                } else if (cont[m].contains("chapter")) {
                                                    overnum = Integer.parseInt(cont[m].split("=")[cont[m].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                                } else if (cont[m].contains("verse")) {
                                                    verse = Integer.parseInt(cont[m].split("=")[cont[m].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                                }
                                            }
                                            viewClick.OnSkipUrl(booknum, overnum, verse, nItem);
                                        } else {
                                            String str = spil[k].substring(spil[k].indexOf("<a"), spil[k].indexOf(">") + 1);
                                            int num = Integer.parseInt(str.split("=")[str.split("=").length - 1].replace("\\\"", "").replace("\"", "").replace(">", ""));
                                            viewClick.OnSkipItem(num);
                                        }
                                        isLink = true;
                                    }
                                }
                            }
                            int end1;
                            int first1;
                            // The row text is not found whole, so start and end are estimated. The
                            // branches cover Japanese, text with no indent, the spaced-U+3000
                            // indent and the four-unit indent.
                            if (first.indexOf(context) == -1) {
                                if ("Japanese".equals(language)) {
                                    if (!context.startsWith("\n\u3000\u3000") && !context.startsWith("\u3000\u3000") && !context.startsWith("\n\u3000\n\u3000") && !context.startsWith("\n\u3000\u200e\n\u3000")) {
                                        first1 = first.indexOf(context.substring(0, 5));
                                    } else {
                                        first1 = first.indexOf(context.substring(0, 8));
                                    }
                                    if (first.contains(context.substring(context.length() - 6))) {
                                        end1 = first.indexOf(context.substring(context.length() - 6)) + 6;
                                    } else {
                                        end1 = first.indexOf(context.substring(context.length() - 2)) + 2;
                                    }
                                    if (first1 >= end1 || context.length() + first1 > end1) {
                                        for (int j = 0; j < Stringutils.getCount(first, context.substring(context.length() - 2)); j++) {
                                            end1 = end1 + first.substring(end1).indexOf(context.substring(context.length() - 2)) + 2;
                                            if (end1 > first1) {
                                                break;
                                            }
                                        }
                                    }
                                } else if (!context.startsWith("\n\u3000\u3000\u3000\u3000") && !context.startsWith("\u3000\u3000\u3000\u3000") && !context.startsWith("\n\u3000\u3000\n\u3000\u3000") && !context.startsWith("\n\u3000\u3000\u200e\n\u3000\u3000")) {
                                    if (!context.startsWith("\n\u3000 \u3000 ") && !context.startsWith("\u3000 \u3000 ") && !context.startsWith("\n\u3000 \n\u3000 ") && !context.startsWith("\n\u3000 \u200e\n\u3000 ") && !context.startsWith("\u200e\n\u3000 \u3000 ")) {
                                        if (first.contains(context.substring(0, 5))) {
                                            first1 = first.indexOf(context.substring(0, 5));
                                        } else if (context.startsWith("\u200e\n")) {
                                            // Row text that begins with U+200E and a line break is
                                            // matched from its second character, and the start is
                                            // moved back by one.
                                            first1 = first.indexOf(context.substring(1, 5)) - 1;
                                        } else {
                                            first1 = first.indexOf(context.substring(0, 5));
                                        }
                                        // The end comes from the longest of an 8-, 5- or
                                        // 2-character suffix found in the shown text.
                                        if (first.contains(context.substring(context.length() - 8))) {
                                            end1 = first.indexOf(context.substring(context.length() - 8)) + 8;
                                        } else if (first.contains(context.substring(context.length() - 5))) {
                                            end1 = first.indexOf(context.substring(context.length() - 5)) + 5;
                                        } else {
                                            end1 = first.indexOf(context.substring(context.length() - 2)) + 2;
                                        }
                                    } else {
                                        first1 = first.indexOf(context.substring(0, 12));
                                        end1 = first.indexOf(context.substring(context.length() - 6)) + 6;
                                        if (first1 >= end1) {
                                            for (int j = 0; j < Stringutils.getCount(first, context.substring(context.length() - 6)); j++) {
                                                end1 = end1 + first.substring(end1).indexOf(context.substring(context.length() - 6)) + 6;
                                                if (end1 > first1) {
                                                    break;
                                                }
                                            }
                                        }
                                        // When the 12-character prefix repeats, the start moves to
                                        // later occurrences while the end still leaves room for
                                        // the whole row.
                                        if (Stringutils.getCount(first, context.substring(0, 12)) > 1) {
                                            for (int j = 0; j < Stringutils.getCount(first, context.substring(0, 12)); j++) {
                                                int lengthstart = first.substring(first1).indexOf(context.substring(0, 12)) + first1 + 12;
                                                if (lengthstart > first1 && end1 - lengthstart < context.length()) {
                                                    break;
                                                }
                                                first1 = first.substring(lengthstart).indexOf(context.substring(0, 8)) + lengthstart;
                                            }
                                        }
                                    }
                                } else {
                                    if (context.startsWith("\n\u3000\u3000\n\u3000\u3000\u3000\u3000")) {
                                        first1 = first.indexOf(context.substring(0, 12));
                                    } else {
                                        first1 = first.indexOf(context.substring(0, 8));
                                    }
                                    end1 = first.indexOf(context.substring(context.length() - 2)) + 2;
                                    if (first1 >= end1 || context.length() + first1 > end1) {
                                        for (int j = 0; j < Stringutils.getCount(first, context.substring(context.length() - 2)); j++) {
                                            end1 = end1 + first.substring(end1).indexOf(context.substring(context.length() - 2)) + 2;
                                            if (end1 > first1 && end1 - first1 >= context.length()) {
                                                break;
                                            }
                                        }
                                    }
                                }
                            } else {
                                first1 = first.indexOf(context);
                                end1 = context.length() + first1;
                            }
                            // A row is toggled only if no link was hit, its start was found, and
                            // the tap lies strictly inside its range.
                            if (!isLink && off > first1 && off < end1 && first1 != -1) {
                                // Here this split verse row is the first part. When it is not yet
                                // recorded, it is recorded together with the matching rows two
                                // positions later and their texts are joined. When it is recorded,
                                // its entries are removed. continue keeps scanning the remaining
                                // rows.
                                if (nRowTextBean.getChapter() == 8 && nRowTextBean.getSection() == 11 && nRowTextBean.getVerseRow() == 7) {
                                    StringBuilder sss = new StringBuilder();

                                    boolean isOk = true;
                                    for (SelectTextBean selectTextBean : selectTextBeanList) {
                                        if (selectTextBean.getChapter() == 8 && selectTextBean.getSection() == 11 && selectTextBean.getVerseRow() == 7) {
                                            isOk = false;
                                        }
                                    }
                                    if (isOk) {
                                        SelectTextBean selectTextBean = new SelectTextBean();
                                        selectTextBean.setText(nRowTextBean.getContext());
                                        selectTextBean.setChapter(nRowTextBean.getChapter());
                                        selectTextBean.setSection(nRowTextBean.getSection());
                                        selectTextBean.setVerseRow(nRowTextBean.getVerseRow());
                                        selectTextBean.setVerseNumber(nRowTextBean.getVerseNumber());
                                        selectTextBeanList.add(selectTextBean);
                                        sss = new StringBuilder(nRowTextBean.getContext());
                                        List<NRowTextBean> listd = data.get(position + 2).getnRowTextBeans();
                                        for (int s = 0; s < listd.size(); s++) {
                                            if (listd.get(s).getChapter() == 8 && listd.get(s).getSection() == 11 && listd.get(s).getVerseRow() == 7) {
                                                SelectTextBean nextBean = new SelectTextBean();
                                                nextBean.setText(listd.get(s).getContext());
                                                nextBean.setChapter(listd.get(s).getChapter());
                                                nextBean.setSection(listd.get(s).getSection());
                                                nextBean.setVerseRow(listd.get(s).getVerseRow());
                                                nextBean.setVerseNumber(listd.get(s).getVerseNumber());
                                                sss.append(listd.get(s).getContext());
                                                selectTextBeanList.add(nextBean);
                                            }
                                        }
                                    } else {
                                        List<SelectTextBean> couData = new ArrayList<>();

                                        for (SelectTextBean selectTextBean : selectTextBeanList) {
                                            if (selectTextBean.getChapter() == 8 && selectTextBean.getSection() == 11 && selectTextBean.getVerseRow() == 7) {
                                                sss.append(selectTextBean.getText());
                                            } else {
                                                couData.add(selectTextBean);
                                            }
                                        }

                                        selectTextBeanList.clear();
                                        selectTextBeanList.addAll(couData);
                                    }

                                    nRowTextBean.setSelect(isOk);

                                    viewClick.OnLongView(nItem, sss.toString(), nRowTextBean, position);
                                    notifyDataSetChanged();
                                    continue;
                                }
                                // Ordinary row: toggle, skip a leading break or indent and a
                                // leading U+200E plus space, highlight and report.
                                nRowTextBean.setSelect(!nRowTextBean.isSelect());
                                int sss = 0;
                                if (context.startsWith("\n")) {
                                    if (context.startsWith("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                        sss += Stringutils.getNewSpaceLine(language, textspace).length();
                                    } else {
                                        sss = 1;
                                    }
                                }
                                if (nRowTextBean.getContext().startsWith("\u200e" + textspace) && " ".equals(textspace)) {
                                    first1 += 2;
                                }
                                holder.tv_textitem.setClickColor(first1 + sss, end1, nRowTextBean.isSelect(), false);
                                viewClick.OnLongView(nItem, nRowTextBean.getContext(), nRowTextBean, position);
                            }
                        }
                    }
                }

            }
        });

        String str;
        // Display text: remove the first anchor's opening tag (from "<a" to the next ">"), then a
        // second one if present, and every "</a>".
        if (com.contains("</a>")) {
            str = com.replace(com.substring(com.indexOf("<a"), com.indexOf(">", com.indexOf("<a")) + 1), "").replace("</a>", "");
            if (str.contains("<a")) {
                str = str.replace(str.substring(str.indexOf("<a"), str.indexOf(">", str.indexOf("<a")) + 1), "").replace("</a>", "");
            }
        } else {
            str = com;
        }
        // newtext keeps underline markers as <u2> and turns "[1]" into the marker, because
        // getTextstyle needs the tags for its offsets. source drops the tags and is the text
        // actually shown.
        String newtext = str.replace("<u1>", "<u2>").replace("</u1>", "</u2>").replace("[1]", "\ue618");
        String source = newtext.replace("<u2>", "").replace("</u2>", "");
        // With notes hidden, markers are removed from both strings so their offsets stay aligned.
        if (!isnotes) {
            source = source.replace("\ue618", "");
            newtext = newtext.replace("\ue618", "");
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        // extracted receives the raw text with anchors to read link targets, but places its spans
        // in the plain builder.
        extracted(nItem, com, spannableStringBuilder);
        spannableStringBuilder = getTextstyle(nItem, spannableStringBuilder, newtext);
        // An empty list is passed when there are no images, so MyTextView lays out a single text
        // block without image rects.
        if (nItem.getImagebeanList() != null && nItem.getImagebeanList().size() > 0) {
            holder.tv_textitem.setImagelist(nItem.getImagebeanList());
        } else {
            holder.tv_textitem.setImagelist(new ArrayList<>());
        }
        // The text is set only after all spans are added.
        holder.tv_textitem.setShowtext(spannableStringBuilder);

        holder.tv_textitem.post(new Runnable() {
            @Override
            public void run() {
                String endtext = holder.tv_textitem.getShowtext().toString().toLowerCase();
                if (endtext == null) {
                    return;
                }
            }
        });

        holder.tv_textitem.setShowDraw(new MyTextView.ShowDraw() {
            @Override
            public void OnLine(int number) {
                // Only the first report after seleline is reset to 0 is captured. Calling
                // setSeleline(0) lets the next drawn row supply new values.
                if (seleline == 0) {
                    lineheigth = holder.tv_textitem.lineheigth;
                    seleline = holder.tv_textitem.jumpline;
                }
            }

            @Override
            public void onLineList(List<LineVRowBean> list) {
                // Keeps one entry per position: a redraw replaces the line list of an existing
                // entry, and a new position adds an entry. The section is read from the first
                // element, so the list must not be empty.
                if (lineshowlist.size() == 0) {
                    lineshowlist.add(new LineshowBean(position, list.get(0).getSection(), list));
                } else {
                    boolean gg = true;
                    for (int j = 0; j < lineshowlist.size(); j++) {
                        if (lineshowlist.get(j).getPosition() == position) {
                            lineshowlist.get(j).setLineVrowList(list);
                            gg = false;
                        }
                    }

                    if (gg) {
                        lineshowlist.add(new LineshowBean(position, list.get(0).getSection(), list));
                    }
                }
            }
        });
    }

    /**
     * Every type uses the same inflated layout and viewType is not read, so onBindViewHolder picks
     * the visible view at bind time.
     */
    @Override
    public NReadItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nreaditem, parent, false);
        return new NReadItemHolder(itemView);
    }

    /**
     * Callback contract for taps. OnLongView gets the item, the row's raw text (or the joined text
     * of the split verse), the row bean and its position. OnPhotoView gets an image url,
     * OnShowView a note text, OnSkipItem the number from an anchor, and OnSkipUrl a book, chapter
     * and verse.
     */
    public interface ViewClick {
        void OnLongView(NTextBean nItem, String string, NRowTextBean bean, int position);

        void OnPhotoView(String url);

        void OnShowView(String textStr);

        void OnSkipItem(int num);

        void OnSkipUrl(int book, int overnum, int verse, NTextBean bean);

    }

    /**
     * 内部类。
     */
    public static class NReadItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_chapteritem)
        public TextView tv_chapteritem;

        /**
         * Custom text view that holds up to five static layouts with their rects, line counts and
         * offsets, plus the image rects, all of which the click handler reads.
         */
        @BindView(R.id.tv_textitem)
        public MyTextView tv_textitem;

        @BindView(R.id.tv_urlitem)
        public TextView tv_urlitem;

        @BindView(R.id.tv_showtitle)
        public TextView tv_showtitle;

        @BindView(R.id.iv_photoitem)
        public MyImageView iv_photoitem;

        @BindView(R.id.tv_titleread)
        public TextView tv_titleread;

        @BindView(R.id.tv_itembottom)
        public TextView tv_itembottom;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        /**
         * Container whose width is set to 90 percent of the adapter width at each bind.
         */
        @BindView(R.id.rl_text)
        public RelativeLayout rl_text;


        public NReadItemHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated view, so it must run before any field
            // is used.
            KnifeKit.bind(this, view);


        }

    }

}
