/*
 * Binds reading-page rows according to each MyTextBean's type: titles, verse text, chapter
 * headings, images and book/chapter:verse reference rows. Verse rows follow one pipeline.
 * onBindViewHolder puts the raw content in the view, strips anchor tags, and adds footnote,
 * word-colour, underline and hanging-indent spans through getfootnote. Posted Runnables then
 * reflow the text against its layout with the setline* methods, run getfootnote again, and finally
 * redraw saved selections with seletexts and italic and small-text styles with showend. A tap goes
 * to setViewClick, which maps the touch point to a verse, toggles that verse's select flag, paints
 * per-line MyLineBackground spans and reports the text through ViewClick. The shared state is the
 * inherited data list, selectTextBeanList and the display settings (language, isnotes, isred,
 * textsize); most of their setters rebind every row.
 */
package bible.concise.the.ui.readadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.R;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.view.UnderlineTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import bible.concise.the.bean.WordJesus;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.CustomTypefaceSpan;
import android.os.Bundle;
import android.text.Layout;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.view.MyLineBackground;
import com.google.firebase.analytics.FirebaseAnalytics;
import android.text.style.StyleSpan;
import bible.concise.the.bean.ItalicBean;
import bible.concise.the.view.UnderLineOptions;
import android.graphics.PointF;
import bible.concise.the.view.MyLinkedMovementMethod;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.LeadingMarginSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import bible.concise.the.App.Api;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.NotesBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import java.io.File;

/**
 * RecyclerView adapter over MyTextBean items. Besides binding, it draws selection highlights by
 * putting MyLineBackground spans on each line of a verse's text.
 *
 * Adapter for reading-page rows; on top of the base adapter it keeps per-item selection
 * highlighting and reports the selected text through a ViewClick callback.
 *
 * @Name : ReadItemAdapter
 * @Describe : 书籍内容适配器
 */
public class ReadItemAdapter extends RecyclerAdapter<MyTextBean, ReadItemAdapter.ReadItemViewHolder> {

    /**
     * Callbacks that the hosting screen supplies through setViewClick. The adapter calls them
     * directly from clickable spans and listeners without a null check, so a callback must be set
     * before any row, link, note marker or image can be clicked.
     */
    public interface ViewClick {
        /**
         * Receives the text of a tapped verse or verse group. Every call in this class passes the
         * verse index inside the row as the third argument and the adapter position as the fourth.
         * Whole-row taps pass 0 as the verse index. The text has one trailing newline removed when
         * present.
         */
        void OnLongView(MyTextBean bean, String text, int position, int offset);

        /**
         * Receives the bean's url string for image rows; the photo view and the drawer image both
         * pass the same unmodified value.
         */
        void OnPhotoView(String path);

        /**
         * Receives one entry of the bean's notes list when the footnote marker for that note is
         * clicked.
         */
        void OnShowView(String text);

        /**
         * Receives the number parsed from the value after the last '=' of an in-text link tag that
         * does not contain externalLink.
         */
        void OnSkipItem(int id);

        /**
         * Receives book, chapter and verse numbers parsed from the attributes of an externalLink
         * tag. Any attribute missing from the tag arrives as 0.
         */
        void OnSkipUrl(int book, int chapter, int verse, MyTextBean bean);
    }

    /**
     * Read when a click happens, not when a row is bound, so setViewClick may be called after
     * binding as long as it runs before the first click.
     */
    private ViewClick viewClick;
    /**
     * Used for asset and file typefaces, dp conversion, Glide, Firebase and the database name
     * lookup. It is cast to MainActivity when a reference row is clicked; that cast sits inside a
     * try block whose failures are ignored.
     */
    private Context context;
    /**
     * Offset added to every base text size, in sp. Body text is textsize + 19 and page titles
     * textsize + 33. A value of 0 keeps the base sizes; 2 makes body text 21 sp. It also scales
     * line spacing, margins and the spacer under text rows.
     */
    private int textsize = 0;
    /**
     * Pixel height from setHight. Title rows take half of it as their height, and the last
     * chapter-16 drawer image uses half of it in its bottom margin.
     */
    private int hight;
    /**
     * Separator from setLanguage. When it is exactly one space, a verse's start offset is moved
     * one further if the verse's show text begins with it; seletexts and setViewClick both apply
     * this rule.
     */
    private String textspace;
    /**
     * Font file path. It is used only when showfont is true and the file exists on disk; otherwise
     * the language-based default typeface applies.
     */
    private String fontpath;
    private boolean showfont;
    /**
     * Controls whether getfootnote adds the word-colour spans computed from each WordJesus range.
     * Defaults to true.
     */
    private boolean isred = true;
    private boolean isnotes = true;//是否 底部显示 注释  默认是显示
    /**
     * Language display name, compared with literals such as "Japanese", "English" and the two
     * Chinese names to choose typefaces, indent handling and offset corrections. It starts as an
     * empty string so equals calls work before setLanguage runs.
     */
    private String language = "";
    /**
     * Saved selections to redraw. setSeleText and setSeleTexts replace its contents, setViewClick
     * appends to it for the chapter 8 / section 11 / verse row 7 verse, and seletexts rewrites
     * each entry's text on every call.
     */
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    /**
     * Short Bible name. It is the key for AlldataHelper.getBibleName, selects the side margins of
     * type 11 rows ("ja", "zh-Hans", "zh-Hant") and is sent as an analytics dimension.
     */
    private String shortname;
    /**
     * Link template whose {{bookName}}, {{chapter}} and {{verse}} placeholders are filled in when
     * a reference row is clicked.
     */
    private String url;
    /**
     * Chapter from setChapter. At the end of onBindViewHolder it is compared with each saved
     * selection's chapter, and when it equals 16 image rows get different bottom margins.
     */
    private int chapter;
    /**
     * Name style for reference rows: "middle" and "short" choose those forms of the book name; any
     * other value, including null, uses the long name.
     */
    private String middle;

    /**
     * Keeps the context for later lookups. The rows themselves live in the data list inherited
     * from RecyclerAdapter.
     */
    public ReadItemAdapter(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * View fields are bound by KnifeKit in the constructor, so they are set before any bind call
     * uses them.
     *
     * Holds every view a row type might use. Each bind shows only the ones for its type.
     */
    public static class ReadItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chapteritem)
        public TextView tv_chapteritem;
        @BindView(R.id.tv_textitem)
        public UnderlineTextView tv_textitem;
        @BindView(R.id.tv_titleread)
        public TextView tv_titleread;
        @BindView(R.id.tv_itembottom)
        public TextView tv_itembottom;
        @BindView(R.id.iv_draweritem)
        public ImageView iv_draweritem;
        @BindView(R.id.iv_photoitem)
        public ImageView iv_photoitem;
        @BindView(R.id.tv_urlitem)
        public TextView tv_urlitem;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_showtitle)
        public TextView tv_showtitle;


        public ReadItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    // Makes every <a ...>text</a> link in the text clickable, opening either an external verse or an item
    private void extracted(String b, SpannableStringBuilder ssb, MyTextBean bean) {
        // Runs only when the text contains a closing tag. b is the tagged source and ssb holds the
        // text with tags stripped, so each link's position is found by searching ssb for the
        // link's visible text.
        if (b.contains("</a>")) {
            // Splitting on "</a>" leaves each link at the tail of a part. For x <a id="5">Go</a>
            // y, the first part is x <a id="5">Go, and the text after that tag's '>' is "Go".
            String[] parts = b.split("</a>");
            for (int i = 0; i < parts.length; i++) {
                // Copies the loop index into an effectively final local so the anonymous span can
                // read its part when clicked.
                int tx = i;
                // Parts without an opening tag, such as the text after the last link, get no span.
                if (parts[i].indexOf("<a") != -1) {
                    // The span covers the first occurrence of the link's visible text in ssb. If
                    // the same words appear earlier in the verse, the span lands on that earlier
                    // place instead.
                    ssb.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // The tag is parsed when the span is clicked, from the captured part
                            // string, not when it is created.
                            if (parts[tx].contains("externalLink")) {
                                // Cuts the opening tag from "<a" through its first '>' and splits
                                // it on spaces into attribute tokens.
                                String[] linka = parts[tx].substring(parts[tx].indexOf("<a"), parts[tx].indexOf(">", parts[tx].indexOf("<a")) + 1).split(" ");
                                int book = 0;
                                int chapter = 0;
                                int verse = 0;
                                for (int i = 0; i < linka.length; i++) {
                                    if (linka[i].contains("book")) {
                                        // Keeps the value after the token's last '=' and strips
                                        // quotes and '>'; the token chapter="3"> yields 3. Tokens
                                        // are matched with contains, checking book, then chapter,
                                        // then verse. A non-numeric value makes Integer.parseInt
                                        // throw from inside the click.
                                        book = Integer.parseInt(linka[i].split("=")[linka[i].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    } else if (linka[i].contains("chapter")) {
                                        chapter = Integer.parseInt(linka[i].split("=")[linka[i].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    } else if (linka[i].contains("verse")) {
                                        verse = Integer.parseInt(linka[i].split("=")[linka[i].split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                    }
                                }
                                // Attributes that were not found are passed on as 0.
                                viewClick.OnSkipUrl(book, chapter, verse, bean);
                            } else {
                                // Without externalLink, only the value after the last '=' of the
                                // whole tag counts: for <a id="42"> the item number is 42.
                                String linka = parts[tx].substring(parts[tx].indexOf("<a"), parts[tx].indexOf(">", parts[tx].indexOf("<a")) + 1);
                                int id = Integer.parseInt(linka.split("=")[linka.split("=").length - 1].replace("\\\"", "").replace("\"", "").replace(">", ""));
                                viewClick.OnSkipItem(id);
                            }

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);      //去除超链接的下划线
                            ds.setColor(Color.parseColor("#8b1a51"));        //设置文字颜色
                        }
                    }, ssb.toString().indexOf(parts[i].substring(parts[i].indexOf(">", parts[i].indexOf("<a")) + 1)), ssb.toString().indexOf(parts[i].substring(parts[i].indexOf(">", parts[i].indexOf("<a")) + 1)) + parts[i].substring(parts[i].indexOf(">", parts[i].indexOf("<a")) + 1).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Adds spans for the text str to spannableStringBuilder and returns that same builder. The
     * spans are word-colour ranges (when isred), clickable footnote markers, underline phrases and
     * <u2> underlines. The bean's stored ranges refer to its raw content. Each range is therefore
     * moved onto the shown text by undoing marker and "<R>" substitutions and adding the indents
     * inserted by the setline* reflow methods. position is used only to read the next row's type.
     */
    private SpannableStringBuilder getfootnote(final String str, SpannableStringBuilder spannableStringBuilder, final MyTextBean bean, int position) {
        String str1;
        if (isnotes) {
            if (bean.getTextnumber()!=null){
                for (int i = 0; i < bean.getTextnumber().size(); i++) {
                    if (bean.getTextnumber().get(i).getList()!=null){
                        for (final WordJesus wordJesus : bean.getTextnumber().get(i).getList()) {
                            // Ranges whose stored length is 0 are skipped, and nothing is coloured
                            // when isred is off.
                            if (isred&&wordJesus.getWordlegth()>0){
                                int s=0;
                                if (position+1<data.size()&&data.get(position+1).getType()==23&&!language.equals("Japanese")){
                                    s=wordJesus.getWordstart()-2;
                                }else if (position+1<data.size()&&data.get(position + 1).getType()==23&&language.equals("Japanese")){
                                    s = wordJesus.getWordstart()-1;
                                }else {
                                    s=wordJesus.getWordstart();
                                    // A stored start of 2 assumes a two-character leading indent.
                                    // If the shown text does not start with one, colouring begins
                                    // at 0 instead.
                                    if (s==2&&!str.startsWith("\u3000 ")){
                                        s=0;
                                    }
                                    if (language.equals("Japanese")){
                                        if (s==1&&!str.startsWith("\u3000")){
                                            s=0;
                                        }
                                    }
                                }
                                // The stored word length is used as the end offset, not as a
                                // length; the coloured span is [s, e).
                                int e= wordJesus.getWordlegth();
                                // Footnote markers and indentation padding shift the red-letter range
                                if (str.contains("\ue618")&&bean.getNotes()!=null){
                                    if (s<str.length()){
                                        int count1 = Stringutils.getCount(str.substring(0, s), "\ue618");
                                        // Starts of 0 and 2 are kept. Any other start moves back 2
                                        // for each marker before it. Example: start 20 with one
                                        // marker earlier becomes 18.
                                        if (s!=0&&s!=2){
                                            s-=count1*2;
                                        }
                                    }
                                }
                                int count1=0;
                                // The end also moves back 2 for each marker before it. When the
                                // end runs past the string, the whole string is counted.
                                if (e<=str.length()){
                                    count1=Stringutils.getCount(str.substring(0, e), "\ue618");
                                    e = wordJesus.getWordlegth()-(count1*2);
                                }else {
                                    count1=Stringutils.getCount(str.substring(0), "\ue618");
                                    e = wordJesus.getWordlegth()-(count1*2);
                                }
                                if (e+7<=str.length()&&str.substring(0, e+7).contains("\u3000 \u3000 \u3000 ")){
                                    int count3 = Stringutils.getCount(str.substring(0, e+7), "\u3000 \u3000 \u3000 ");
                                    e = e+(count3*7);
                                }else if (e>str.length()&&str.contains("\u3000 \u3000 \u3000 ")){
                                    int count3 = Stringutils.getCount(str.substring(0, str.length()), "\u3000 \u3000 \u3000 ");
                                    e = e+(count3*7);
                                }
                                // Same step for the four-step indent: newline plus eight
                                // characters, 9 per occurrence.
                                if (e+9<=str.length()&&str.substring(0, e+9).contains("\u3000 \u3000 \u3000 \u3000 ")){
                                    int count2 = Stringutils.getCount(str.substring(0, e+9), "\u3000 \u3000 \u3000 \u3000 ");
                                    e = e+(count2*9);
                                }else if (e>str.length()&&str.contains("\u3000 \u3000 \u3000 \u3000 ")){
                                    int count2 = Stringutils.getCount(str.substring(0, str.length()), "\u3000 \u3000 \u3000 \u3000 ");
                                    e = e+(count2*9);
                                }
                                if (e+4<str.length()&&str.substring(0, e+4).contains("\u3000 \u3000 ")){
                                    int count4 = Stringutils.getCount(str.substring(0, e+4), "\u3000 \u3000 ");
                                    e = e+(count4*4);
                                }else if (e>str.length()&&str.contains("\u3000 \u3000 ")){
                                    int count4 = Stringutils.getCount(str.substring(0, str.length()), "\u3000 \u3000 ");
                                    e = e+(count4*4);
                                }
                                if (e<str.length()&&str.substring(0, e).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, e), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                    e = e+(count5*9);
                                }else if (e>str.length()&&str.contains("\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, str.length()), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                    e = e+(count5*9);
                                }
                                if (e<str.length()&&str.substring(0, e).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, e), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                    e = e+(count5*7);
                                }else if (str.contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, str.length()), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                    e = e+(count5*7);
                                }

                                if (e<str.length()&&str.substring(0, e).contains("\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, e), "\u3000\u3000\u3000\u3000");
                                    e = e+(count5*6);
                                }else if (e>str.length()&&str.contains("\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, str.length()), "\u3000\u3000\u3000\u3000");
                                    e = e+(count5*6);
                                }
                                if (e<str.length()){
                                    if (language.equals("Japanese")&&str.contains("\n\u3000\u3000\u3000")){
                                        if (language.equals("Japanese")&&str.substring(0,s).contains("\n\u3000\u3000\u3000")) {
                                            int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                            e = e + (count5 * 4);
                                        } else {
                                            int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                            e = e + (count5 * 4);
                                        }
                                    }
                                }else {
                                    if (language.equals("Japanese")&&str.contains("\n\u3000\u3000\u3000")){
                                        if (language.equals("Japanese")&&str.substring(0,s).contains("\n\u3000\u3000\u3000")) {
                                            int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                            e = e + (count5 * 4);
                                        } else {
                                            int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                            e = e + (count5 * 4);
                                        }
                                    }
                                }
                                // Each "<R>" in the content became a single newline in the shown
                                // text, 2 characters shorter. In this block Japanese starts also
                                // move by 4 for each inserted indent when one comes before the
                                // start.
                                if (bean.getContent().contains("<R>")){
                                    if (e<=str.length()){
                                        if (language.equals("Japanese")&&str.contains("\n\u3000\u3000\u3000")){
                                            if (language.equals("Japanese")&&str.substring(0,s).contains("\n\u3000\u3000\u3000")) {
                                                int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                                s = s + (count5 * 4);
                                                e = e + (count5 * 4);
                                            } else {
                                                int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                                e = e + (count5 * 4);
                                            }
                                        }
                                    }else {
                                        if (language.equals("Japanese")&&str.contains("\n\u3000\u3000\u3000")){
                                            if (language.equals("Japanese")&&str.substring(0,s).contains("\n\u3000\u3000\u3000")) {
                                                int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                                s = s + (count5 * 4);
                                                e = e + (count5 * 4);
                                            } else {
                                                int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                                e = e + (count5 * 4);
                                            }
                                        }
                                    }
                                    // If a "<R>" falls within the first s+5 characters of the
                                    // content, both ends move back 2. The content must be at least
                                    // s+5 characters long at this point.
                                    if (bean.getContent().substring(0, s+5).contains("<R>")){
                                        s=s-2;
                                        e=e-2;
                                    }
                                }
                                // When the end lands within 2 characters of the string end, the
                                // colour runs to the end of the string, except when the text ends
                                // with ").".
                                if (e+2>=str.length()&&!str.endsWith(").")) {
                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFCC0000), s, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFCC0000), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // With notes off, markers were removed. Stored offsets are compared with the raw
            // content, where each "[1]" still takes 3 characters.
            if (bean.getTextnumber()!=null){
                for (int i = 0; i < bean.getTextnumber().size(); i++) {
                    if (bean.getTextnumber().get(i).getList()!=null){
                        for (final WordJesus wordJesus : bean.getTextnumber().get(i).getList()) {
                            if (isred&&wordJesus.getWordlegth()>0){
                                int s=0;
                                // In this branch a following type-23 row moves the start back 2
                                // whatever the language.
                                if (position+1<data.size()&&data.get(position+1).getType()==23&&!language.equals("Japanese")){
                                    s = wordJesus.getWordstart()-2;
                                }else{
                                    s=wordJesus.getWordstart();
                                    if (s == 2&&!str.startsWith("\u3000 ")){
                                        s=0;
                                    }
                                }
                                int e= wordJesus.getWordlegth();
                                // Example: start 25 with one "[1]" before it in the content
                                // becomes 22. Starts of 0 and 2 are kept.
                                if (bean.getContent().contains("[1]")&&bean.getNotes()!=null){
                                    int count1 = Stringutils.getCount(bean.getContent().substring(0, s), "[1]");
                                    if (s != 0 && s != 2) {
                                        s -= count1*3;
                                    }
                                }
                                // The end is recomputed as the stored end minus 3 per "[1]" before
                                // it. When the stored end lies beyond the content, this correction
                                // is skipped.
                                if (e<bean.getContent().length()){
                                    int count1 = Stringutils.getCount(bean.getContent().substring(0, e), "[1]");
                                    e = wordJesus.getWordlegth() - (count1*3);
                                }
                                if (e+7<=str.length()&&str.substring(0, e+7).contains("\u3000 \u3000 \u3000 ")){
                                    int count3 = Stringutils.getCount(str.substring(0, e+7), "\u3000 \u3000 \u3000 ");
                                    e = e+(count3*7);
                                }else if (e>str.length()&&str.contains("\u3000 \u3000 \u3000 ")){
                                    int count3 = Stringutils.getCount(str.substring(0, str.length()), "\u3000 \u3000 \u3000 ");
                                    e = e+(count3*7);
                                }
                                if (e+9<=str.length()&&str.substring(0, e+9).contains("\u3000 \u3000 \u3000 \u3000 ")){
                                    int count2 = Stringutils.getCount(str.substring(0, e+9), "\u3000 \u3000 \u3000 \u3000 ");
                                    e = e+(count2*9);
                                }else if (e>str.length()&&str.contains("\u3000 \u3000 \u3000 \u3000 ")){
                                    int count2 = Stringutils.getCount(str.substring(0, str.length()), "\u3000 \u3000 \u3000 \u3000 ");
                                    e = e+(count2*9);
                                }
                                if (e+4<str.length()&&str.substring(0, e+4).contains("\u3000 \u3000 ")){
                                    int count4 = Stringutils.getCount(str.substring(0, e+4), "\u3000 \u3000 ");
                                    e = e+(count4*4);
                                }else if (e>str.length()&&str.contains("\u3000 \u3000 ")){
                                    int count4 = Stringutils.getCount(str.substring(0, str.length()), "\u3000 \u3000 ");
                                    e = e+(count4*4);
                                }

                                if (e<str.length()&&str.substring(0, e).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, e), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                    e = e+(count5*9);
                                }else if ( str.contains("\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, str.length()), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                    e = e+(count5*9);
                                }
                                if (e<str.length()&&str.substring(0, e).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, e), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                    e = e+(count5*7);
                                }else if ( str.contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, str.length()), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                    e = e+(count5*7);
                                }
                                if (e<str.length()&&str.substring(0, e).contains("\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, e), "\u3000\u3000\u3000\u3000");
                                    e = e+(count5*6);
                                }else if (e>str.length()&&str.contains("\u3000\u3000\u3000\u3000")){
                                    int count5 = Stringutils.getCount(str.substring(0, str.length()), "\u3000\u3000\u3000\u3000");
                                    e = e+(count5*6);
                                }
                                // Same "<R>" correction as the notes-on branch, with the Japanese
                                // indent shift applied to the start when an indent precedes it.
                                if (bean.getContent().contains("<R>")){
                                    if (e<=str.length()){
                                        if (language.equals("Japanese")&&str.contains("\n\u3000\u3000\u3000")){
                                            if (language.equals("Japanese")&&str.substring(0,s).contains("\n\u3000\u3000\u3000")){
                                                int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                                s = s + (count5*4);
                                                e = e + (count5*4);
                                            }else {
                                                int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                                e = e + (count5*4);
                                            }
                                        }
                                    }else {
                                        if (language.equals("Japanese")&&str.contains("\n\u3000\u3000\u3000")) {
                                            if (language.equals("Japanese")&&str.substring(0,s).contains("\n\u3000\u3000\u3000")){
                                                int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                                s = s + (count5*4);
                                                e = e + (count5*4);
                                            }else {
                                                int count5 = Stringutils.getCount(str, "\n\u3000\u3000\u3000");
                                                e = e + (count5*4);
                                            }
                                        }
                                    }
                                    if (bean.getContent().substring(0, s+5).contains("<R>")){
                                        s=s-2;
                                        e=e-2;
                                    }
                                }
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFCC0000);
                                // The extra length check keeps a start lying beyond the text out
                                // of the run-to-end case.
                                if (e+2>=str.length()&&!str.endsWith(").")&&str.length()>s) {
                                    spannableStringBuilder.setSpan(colorSpan, s, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    spannableStringBuilder.setSpan(colorSpan, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
            }

        }
        // Makes footnote markers clickable, so marker k opens note k. noteAt moves forward to the
        // next marker on each pass. When there are more notes than markers it stays on the last
        // marker, and the extra notes' spans stack on that marker.
        if (str.contains("\ue618")&&bean.getNotes()!=null){
            int noteAt = -1;
            for (int i = 0; i < bean.getNotes().size(); i++) {
                if (str.indexOf("\ue618", noteAt + 1) != -1) noteAt = str.indexOf("\ue618", noteAt + 1);
                // The first note always uses the first marker in str.
                if (i==0){
                    final int finalI = i;
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            viewClick.OnShowView(bean.getNotes().get(finalI));
                        }
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#B9BABA"));
                        }
                    }, str.indexOf("\ue618"), str.indexOf("\ue618")+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The marker glyph is drawn with the iconfonts.ttf asset typeface at normal
                    // relative size.
                    Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "iconfonts.ttf");
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", fromAsset), str.indexOf("\ue618"), str.indexOf("\ue618")+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new RelativeSizeSpan((float) 1), str.indexOf("\ue618"), str.indexOf("\ue618")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {
                    final int finalI = i;
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            viewClick.OnShowView(bean.getNotes().get(finalI));
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#B9BABA"));
                        }
                    }, noteAt, noteAt+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "iconfonts.ttf");
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", fromAsset), noteAt, noteAt+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new RelativeSizeSpan((float) 1), noteAt, noteAt+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        // Underline phrases are found in list order. s1 is the end of the last match, so a phrase
        // repeated in the list matches its next occurrence. Phrases not found after s1 are skipped
        // and s1 stays where it was. Example: phrases "a", "a" in "a b a" underline 0-1 and then
        // 4-5.
        int s1 = 0;
        if (bean.getUnderline() != null && bean.getUnderline().size() > 0) {
            for (int i = 0; i < bean.getUnderline().size(); i++) {
                if (i == 0) {
                    if (!str.substring(s1).contains(bean.getUnderline().get(i))) continue;
                    spannableStringBuilder.setSpan(new UnderlineSpan(), str.indexOf(bean.getUnderline().get(i)), str.indexOf(bean.getUnderline().get(i)) + bean.getUnderline().get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s1 = str.indexOf(bean.getUnderline().get(i)) + bean.getUnderline().get(i).length();
                } else {
                    if (!str.substring(s1).contains(bean.getUnderline().get(i))) continue;
                    spannableStringBuilder.setSpan(new UnderlineSpan(), str.substring(s1).indexOf(bean.getUnderline().get(i)) + s1, str.substring(s1).indexOf(bean.getUnderline().get(i)) + s1 + bean.getUnderline().get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s1 = s1 + str.substring(s1).indexOf(bean.getUnderline().get(i)) + bean.getUnderline().get(i).length();
                }

            }

        }
        // <u2> ranges come from the content with <u1> treated as <u2> and "[1]" removed. The first
        // range runs from its opening tag to its closing tag minus the 4 characters of "<u2>".
        // Each later range also subtracts 9 per earlier pair (4 + 5 tag characters). Example:
        // "ab<u2>cd</u2>" underlines 2 to 4, the "cd".
        if (bean.getContent().contains("<u2>")&&!"".equals(spannableStringBuilder.toString())){
            str1 = bean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>").replace("[1]", "");
            int s=0;
            for (int i = 0; i < Stringutils.getCount(str1,"<u2>"); i++) {
                if (i==0){
                    spannableStringBuilder.setSpan(new UnderlineSpan(), str1.indexOf("<u2>"), str1.indexOf("</u2>")-4, 0);
                    s=str1.indexOf("</u2>")+5;
                }else {
                    spannableStringBuilder.setSpan(new UnderlineSpan(), str1.substring(s).indexOf("<u2>")+s-i*9, str1.substring(s).indexOf("</u2>")+s-i*9-4, 0);
                    s=s+str1.substring(s).indexOf("</u2>")+7;
                }
            }
        }
        return spannableStringBuilder;
    }
    /**
     * Logs one Firebase Analytics event named "Android". Its bundle carries the arguments as
     * numbered dimensions, plus the language code, user id, network type, Bible short name and
     * instance id. The only caller passes the verse's chapter, section and verse row in the three
     * int slots and the opened link as wordroleName. dimension2 is always "Success".
     */
    private void segmentHttp(String errorMsg,
                             int  resultID,
                             int  resultButton,
                             int  user_id,
                             String wordroleidstr,
                             String noqwordroleidstr,
                             String  useranswerrole,
                             String  time,

                             String wordroleName){

        // A missing user id is sent as an empty string.
        String userId = AppConfig.getAppConfig(context).getConfig(User.USERID) != null ?
                AppConfig.getAppConfig(context).getConfig(User.USERID) : "";
        new StringBuilder().append("====1=").append(wordroleidstr).append("=").append(noqwordroleidstr).append("=")
                .append(useranswerrole).append("=").append(time);

        Bundle bundle = new Bundle();
        bundle.putString("dimension1", AppConfig.getAppConfig(context).getConfig(User.LANGUAESCODE));//语言编码
        bundle.putString("dimension2", "Success");//请求接口是否成功：Success：成功， Failure：失败
        bundle.putString("dimension3",shortname);
        bundle.putString("dimension4",String.valueOf(resultID));
        bundle.putString("dimension5",String.valueOf(resultButton));
        bundle.putString("dimension6",String.valueOf(user_id));
        bundle.putString("dimension7",errorMsg);//错误信息
        bundle.putString("dimension8",userId);//用户id
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));//WIFI/4G/3G/NONE
        bundle.putString("dimension10",wordroleidstr);
        bundle.putString("dimension11",noqwordroleidstr);
        bundle.putString("dimension12",useranswerrole);
        bundle.putString("dimension13",time);
        bundle.putString("dimension15",  wordroleName);
        bundle.putString("dimension16","Native");
        bundle.putString("instanceId", AppContext.googleId);

        FirebaseAnalytics.getInstance(context).logEvent("Android", bundle);


    }

    //原文是划线操作   用户选择
    private SpannableStringBuilder seletext(String  context,SpannableStringBuilder  spannableString,ReadItemViewHolder myViewHolder,MyTextBean  myTextBean,int  pointnotes){
        if (selectTextBeanList.size()>0){
            for (SelectTextBean selectTextBean:selectTextBeanList){
                if (isnotes){
                    selectTextBean.setText(selectTextBean.getText().replace("[1]","\uE618"));
                }else {
                    selectTextBean.setText(selectTextBean.getText().replace("[1]",""));
                }

                String  contextt=context.replace("\uE618","").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD");
                String  textt=selectTextBean.getText().replace("\uE618","").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD");
                if (myTextBean.getTextnumber()!=null){
                    for (TextUrlbean  textUrlbean:myTextBean.getTextnumber()){
                        if (((contextt.equals(textt)||contextt.contains(textt)) && textUrlbean.getVerseRow()==selectTextBean.getVerseRow())){
                            int  start=myViewHolder.tv_textitem.getText().toString().indexOf(selectTextBean.getText());
                            int  end = myViewHolder.tv_textitem.getText().toString().indexOf(selectTextBean.getText()) + selectTextBean.getText().length();
                            if (selectTextBean.getText().contains("\n　　　　　　")){
                                end=end+ Stringutils.getCount(selectTextBean.getText(),"\n　　　　　　")*7;
                            }
                            if (selectTextBean.getText().contains("\n　 　 　 ")){
                                end=end+ Stringutils.getCount(selectTextBean.getText(),"\n　 　 　")*7;
                            }
                            if (selectTextBean.getText().contains("\n　 　 　 　 ")){
                                end=end+ Stringutils.getCount(selectTextBean.getText(),"\n　 　 　 　 ")*9;
                            }

                            if (language.equals("Japanese")&&selectTextBean.getText().contains("\n　　　")){
                                end=end+ Stringutils.getCount(selectTextBean.getText(),"\n　　　")*4;
                            }


                            if (end>myViewHolder.tv_textitem.getText().length()){
                                end=myViewHolder.tv_textitem.getText().length();
                            }

                            Layout  layout=myViewHolder.tv_textitem.getLayout();
                            if (layout!=null){
                                int line=layout.getLineCount();
                                for (int i = 0; i < line; i++) {
                                    int  spanstart = layout.getLineStart(i);
                                    int  spansend = layout.getLineEnd(i);
                                    boolean isparagraph=false;
                                    if (i+1==line){
                                        isparagraph=false;
                                    }else {
                                        isparagraph=true;
                                    }
                                    int  noramll=0;
                                    if ("English".equals(language)){
                                        noramll=1;
                                    }else {
                                        noramll=0;
                                    }

                                    if (spansend>myViewHolder.tv_textitem.getText().toString().length()){
                                        spansend = myViewHolder.tv_textitem.getText().toString().length();
                                    }
                                    if (myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("\n")){
                                        spansend--;
                                    }
                                    if (spanstart>3){
                                        spanstart=  spanstart+ Stringutils.getCount(myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend),"　 　 ")*4;
                                    }

                                    if (myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).startsWith("　　 　 ")
                                            ||myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).startsWith("　　　　　")){
                                        spanstart=spanstart+5;
                                        spansend=spansend+5;
                                        spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, spanstart, spansend,isparagraph,Color.rgb(206, 226, 255)), spanstart, spansend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    }else {
                                        if (myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("　　　　")
                                                ||myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("　 　 ")){
                                            spanstart=spanstart+4;
                                        }else {
                                            if (myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("　　")
                                                    ||myViewHolder.tv_textitem.getText().toString().substring(spanstart,spansend).contains("　 ")
                                            ){
                                                spanstart=spanstart+2;
                                            }
                                        }
                                        if (start>=spanstart&&spansend>start&&spansend<end){
                                            spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, start, spansend-noramll,isparagraph,Color.rgb(206, 226, 255)), start, spansend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }else {
                                            if (spansend>=end&&spanstart>=start&&spanstart<end){
                                                spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, spanstart, end,isparagraph,Color.rgb(206, 226, 255)), spanstart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }else {
                                                if (spansend>=end&&spanstart<=start){
                                                    spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, start, end-noramll,isparagraph,Color.rgb(206, 226, 255)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                }else {
                                                    if (spanstart>start&&end>spansend){
                                                        spannableString.setSpan(new MyLineBackground(myViewHolder.tv_textitem, spanstart, spansend-noramll,isparagraph,Color.rgb(206, 226, 255)), spanstart, spansend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
            }

        }

        return getfootnote(context,spannableString,myTextBean,pointnotes);
    }

    /**
     * Draws saved selections from selectTextBeanList onto builder as per-line MyLineBackground
     * spans over the current layout of tv_textitem, then runs getfootnote and returns builder.
     * text is the view's current plain text. Each selection takes one of three paths: the verse
     * with chapter 8, section 11, verse row 7; selections whose source is "pad", located by verse
     * identity and stored offsets; and all others, located by text. The view must already have a
     * layout.
     */
    private SpannableStringBuilder seletexts(String text, SpannableStringBuilder builder, ReadItemViewHolder holder, MyTextBean getmytextbean, int position) {
        if (selectTextBeanList.size() > 0) {
            for (SelectTextBean selectTextBean : selectTextBeanList) {
                // Rewrites each saved selection's text in place so its markers match the current
                // notes mode; the change stays in the list.
                if (isnotes) {
                    selectTextBean.setText(selectTextBean.getText().replace("[1]", "\uE618"));
                } else {
                    selectTextBean.setText(selectTextBean.getText().replace("[1]", ""));
                }
                // Builds comparison forms: markers, "[1]", full-width and ordinary spaces and
                // newlines removed, "Lord" changed to "LORD", then lower-cased. Line breaks and
                // indents added by reflow therefore do not affect matching.
                String newtext = text.replace("\uE618", "").replace("[1]", "").replace("\u3000", "").replace(" ", "").replace("\n", "").replace("Lord", "LORD").toLowerCase();
                String newselect = selectTextBean.getText().replace("\uE618", "").replace("[1]", "").replace("\u3000", "").replace(" ", "").replace("\n", "").replace("Lord", "LORD").toLowerCase();

                if (selectTextBean.getChapter() == 8 && selectTextBean.getSection() == 11 && selectTextBean.getVerseRow() == 7) {
                    if (getmytextbean.getTextnumber() != null && text.length() > 0) {
                        for (TextUrlbean textUrlbean : getmytextbean.getTextnumber()) {
                            // A selection whose chapter is 1000 matches any verse chapter here.
                            if (textUrlbean.getChapter() == selectTextBean.getChapter() || selectTextBean.getChapter() == 1000) {
                                if ((newtext.equals(newselect) || newtext.contains(newselect)) && textUrlbean.getChapter() == textUrlbean.getChapter() || textUrlbean.getChapter() == selectTextBean.getChapter() && textUrlbean.getSection() == selectTextBean.getSection() && textUrlbean.getVerseRow() == selectTextBean.getVerseRow() && selectTextBean.getText().length() > 0 || selectTextBean.getChapter() == 1000) {
                                    int endindex = 0;
                                    // If either normalised text contains the other, the highlight
                                    // runs from 0. endindex starts at the text length and is then
                                    // corrected for inserted indents.
                                    if (newtext.contains(newselect) || newselect.contains(newtext)) {
                                        endindex = holder.tv_textitem.getText().toString().length();
                                        if (holder.tv_textitem.getText().toString().length() + 7 <= holder.tv_textitem.getText().toString().length() && holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length() + 7).contains("\u3000\u3000\u3000\u3000\u3000\u3000"))
                                            endindex = endindex +
                                                    Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length() + 7), "\u3000\u3000\u3000\u3000\u3000\u3000") * 7;
                                        else if (holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length()).contains("\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                            endindex = endindex +
                                                    Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, holder.tv_textitem.getText().toString().length()), "\u3000\u3000\u3000\u3000\u3000\u3000") * 7;
                                        }

                                        // Inserted indents before endindex move it: 7 per
                                        // three-step list indent and 9 per four-step one. The
                                        // counts are then taken again over the moved range,
                                        // because it may now cover further indents, and the
                                        // difference is added.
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
                                            // Two-step indents that are not part of a longer list
                                            // indent add 4 each. The longer indents contain the
                                            // two-step pattern, so their counts are subtracted
                                            // first.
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
                                        // Clamped to the text length so the spans below stay in
                                        // range; a trailing space then removes one more character.
                                        if (endindex > holder.tv_textitem.getText().length()) {
                                            endindex = holder.tv_textitem.getText().length();
                                        }
                                        if (holder.tv_textitem.getText().toString().endsWith(" ")) {
                                            endindex = endindex - 1;
                                        }
                                    } else {
                                        // Otherwise the end is found from the last 8 characters of
                                        // the selection: endindex is the position of those
                                        // characters plus 8. The selection text must be at least 8
                                        // characters long for this lookup.
                                        endindex = holder.tv_textitem.getText().toString().toLowerCase().indexOf(selectTextBean.getText().substring(selectTextBean.getText().length() - 8).toLowerCase()) + 8;
                                    }
                                    // Walks every layout line and intersects it with the range
                                    // from 0 to endindex.
                                    int linecount = holder.tv_textitem.getLayout().getLineCount();
                                    for (int i = 0; i < linecount; i++) {
                                        boolean hasnext = true;
                                        int start = holder.tv_textitem.getLayout().getLineStart(i);
                                        int end = holder.tv_textitem.getLayout().getLineEnd(i);
                                        // Lines that are empty or only a newline get no span.
                                        if (holder.tv_textitem.getLayout().getText().toString().substring(start, end).equals("") || holder.tv_textitem.getLayout().getText().toString().substring(start, end).equals("\n"))
                                            continue;
                                        // hasnext is false only for the last layout line and is
                                        // passed to MyLineBackground.
                                        if (i + 1 == linecount) {
                                            hasnext = false;
                                        }
                                        // Lines that begin with an indent keep their trailing
                                        // newline in the range; other lines drop it.
                                        if (holder.tv_textitem.getText().toString().substring(start, end).startsWith("\n\u3000 ") || holder.tv_textitem.getText().toString().substring(start, end).startsWith("\u3000 ")) {

                                        } else {
                                            if (holder.tv_textitem.getText().toString().substring(start, end).endsWith("\n")) {
                                                end = end - 1;
                                            }
                                        }

                                        if (end > holder.tv_textitem.getText().toString().length())
                                            end = holder.tv_textitem.getText().toString().length();
                                        // Past the first few characters, each two-step indent on
                                        // the line moves the start by 4.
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
                                        if (holder.tv_textitem.getText().toString().substring(start, end).endsWith(" \n"))
                                            end = end - 1;
                                        // For lines ending in a space, and for non-CJK lines whose
                                        // start moved by at least 2, MyLineBackground receives an
                                        // end one less than the span end, while the span itself
                                        // still covers the full line range.
                                        if (holder.tv_textitem.getText().toString().substring(start, end).endsWith(" ") || start >= holder.tv_textitem.getLayout().getLineStart(i) + 2 && !"Chinese (Simplified)".equals(language) && !"Chinese (Traditional)".equals(language) && !"Japanese".equals(language)) {
                                            // The four cases clip the line to the selection: the
                                            // line starts at or before 0 and ends before endindex;
                                            // the selection ends inside the line; the line holds
                                            // the whole selection; or a line starting after 0 lies
                                            // inside it. Example: line [40, 80) with endindex 60
                                            // takes the second case and gets [40, 60).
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
                                            // The same four cases without the one-character
                                            // shortening, used for CJK text and for lines whose
                                            // start did not move.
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
                        // A single-verse row is highlighted from 0 to the end of the builder when
                        // it matches.
                        if (getmytextbean.getTextnumber().size() == 1) {
                            TextUrlbean textUrlbean = getmytextbean.getTextnumber().get(0);
                            if (selectTextBean.getChapter() == textUrlbean.getChapter() && selectTextBean.getSection() == textUrlbean.getSection() && selectTextBean.getVerseRow() == textUrlbean.getVerseRow()) {
                                end = builder.toString().length();
                            }
                        } else {
                            for (int i = 0; i < getmytextbean.getTextnumber().size(); i++) {

                                TextUrlbean textUrlbean = getmytextbean.getTextnumber().get(i);

                                if (selectTextBean.getChapter() == textUrlbean.getChapter() && selectTextBean.getSection() == textUrlbean.getSection() && selectTextBean.getVerseRow() == textUrlbean.getVerseRow() && selectTextBean.getVerseNumber() == textUrlbean.getVerseNumber()) {
                                    if (i == 0) {
                                        if (language.equals("Japanese") && holder.tv_textitem.getText().toString().startsWith("\u3000")) {
                                            start = 1;
                                        } else if (holder.tv_textitem.getText().toString().startsWith("\u3000\u3000") || holder.tv_textitem.getText().toString().startsWith("\u3000 ")) {
                                            start = 2;
                                        }
                                    } else {
                                        // Later verses begin at the previous verse's stored end,
                                        // plus one when textspace is a single space and the verse
                                        // text starts with it. When the show text is null, the
                                        // extra one depends on textspace alone.
                                        start = getmytextbean.getTextnumber().get(i - 1).getLength();
                                        if ((getmytextbean.getTextnumber().get(i).getShowtext() != null ? " ".equals(textspace) && getmytextbean.getTextnumber().get(i).getShowtext().startsWith(textspace) : " ".equals(textspace))) {
                                            start++;
                                        }
                                    }
                                    end = getmytextbean.getTextnumber().get(i).getLength();
                                }
                            }
                            SpannableStringBuilder ssb = new SpannableStringBuilder(holder.tv_textitem.getText());
                            // tvstring rebuilds the text the stored offsets are measured against:
                            // the view text when notes are on, otherwise the content with "[1]"
                            // shown as the marker and underline tags removed.
                            String tvstring;
                            if (isnotes) {
                                tvstring = holder.tv_textitem.getText().toString();
                            } else if (!getmytextbean.getContent().contains("<u2>")) {
                                tvstring = getmytextbean.getContent().replace("[1]", "\uE618");
                            } else {
                                tvstring = getmytextbean.getContent().replace("[1]", "\uE618").replace("<u1>", "")
                                        .replace("</u1>", "").replace("<u2>", "").replace("</u2>", "");
                            }
                            if (tvstring.contains("\uE618") && getmytextbean.getNotes() != null) {
                                // Each marker before start removes 2 characters with notes on and
                                // 3 with notes off. Example: start 30 with one marker before it
                                // and notes on becomes 28. Starts of 0 and 2 are kept.
                                if (start != 0 && start != 2 && tvstring.substring(0, start).contains("\uE618")) {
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
                            // Each "<R>" became one newline, so an end past one moves back 2. The
                            // start moves as well when that "<R>" lies before it.
                            if (end <= getmytextbean.getContent().length() && getmytextbean.getContent().substring(0, end).contains("<R>")) {
                                if (getmytextbean.getContent().substring(0, start).contains("<R>"))
                                    start = start - 2;
                                end = end - 2;
                            } else if (end > getmytextbean.getContent().length() && getmytextbean.getContent().substring(0, getmytextbean.getContent().length()).contains("<R>")) {
                                if (getmytextbean.getContent().substring(0, start).contains("<R>"))
                                    start = start - 2;
                                end = end - 2;
                            }
                            // When the end is at least 9 characters from the text end, indents are
                            // counted in windows that reach past it (end+7, end+9), so an indent
                            // beginning at the end is included. Otherwise the branch below counts
                            // over the whole text.
                            if (end + 9 < holder.tv_textitem.getText().length()) {
                                int listendlimit = end + 7;
                                int showlist5256start = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 \u3000 ");
                                int showlist5256end = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, end + 9), "\n\u3000 \u3000 \u3000 \u3000 ");
                                int listend = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, listendlimit), "\n\u3000 \u3000 \u3000 ");
                                int liststar = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 ");
                                // Four-step list indents before each point add 9, and three-step
                                // ones add 7 after the four-step count is taken out. The counts
                                // are then taken again at the moved positions and any difference
                                // is added.
                                if (holder.tv_textitem.getText().toString().substring(0, end + 9).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                                    end = end + showlist5256end * 9;
                                    start = start + showlist5256start * 9;
                                }
                                if (holder.tv_textitem.getText().toString().substring(0, listendlimit).contains("\n\u3000 \u3000 \u3000 ")) {
                                    end = end + (listend - showlist5256end) * 7;
                                    start = start + (liststar - showlist5256start) * 7;
                                    // When a four-step indent begins within 2 characters after the
                                    // end and none lies before the start, the end moves 2 further
                                    // to cover it.
                                    if (end < holder.tv_textitem.getText().toString().length() && showlist5256start == 0 && holder.tv_textitem.getText().toString().substring(0, end + 2).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                                        end = end + 2;
                                    }
                                }
                                int liststarnew = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 ");
                                int showlist5256startnew = Stringutils.getCount(holder.tv_textitem.getText().toString().substring(0, start), "\n\u3000 \u3000 \u3000 \u3000 ");
                                if (!(liststarnew == liststar)) {
                                    if (!(showlist5256startnew == showlist5256start)) {
                                        start = start + (showlist5256startnew - showlist5256start) * 9;
                                    } else {
                                        start = start + (liststarnew - liststar) * 7;
                                    }
                                    if (showlist5256start == 0 && holder.tv_textitem.getText().toString().substring(0, start + 2).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                                        start = start + 2;
                                    }
                                }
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
                                if (holder.tv_textitem.getText().toString().substring(start).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000"))
                                    end = holder.tv_textitem.getText().length();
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
                        // The same per-line clipping as the first path, here against the range
                        // from start to end.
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
                            if (holder.tv_textitem.getText().toString().substring(starttmp, endtmp).endsWith(" ") || starttmp >= holder.tv_textitem.getLayout().getLineStart(i) + 2 && !"Chinese (Simplified)".equals(language) && !"Chinese (Traditional)".equals(language) && !"Japanese".equals(language)) {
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
                    // The remaining selections match when the normalised view text contains the
                    // normalised selection, or when chapter, section and verse row agree and the
                    // selection text is not empty.
                    if (getmytextbean.getTextnumber() != null && text.length() > 0) {
                        for (TextUrlbean textUrlbean : getmytextbean.getTextnumber()) {
                            if (textUrlbean.getChapter() == selectTextBean.getChapter() || selectTextBean.getChapter() == 1000) {
                                if ((newtext.equals(newselect) || newtext.contains(newselect)) && textUrlbean.getChapter() == textUrlbean.getChapter() || textUrlbean.getChapter() == selectTextBean.getChapter() && textUrlbean.getSection() == selectTextBean.getSection() && textUrlbean.getVerseRow() == selectTextBean.getVerseRow() && selectTextBean.getText().length() > 0) {
                                    int index = 0;
                                    int endindex = 0;
                                    // An exact normalised match highlights the whole text, with
                                    // the same indent corrections as the first path.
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
                                            endindex = selectTextBean.getText().replace("\u200E", "").length() + index;
                                        } else {
                                            if (selectTextBean.getText().length() <= 10) {
                                                index = holder.tv_textitem.getText().toString().toLowerCase().indexOf(selectTextBean.getText().replace("\u200E", "").substring(0, Math.min(8, selectTextBean.getText().replace("\u200E", "").length())).toLowerCase());
                                                endindex = selectTextBean.getText().length() + index;
                                            } else {
                                                index = holder.tv_textitem.getText().toString().toLowerCase().indexOf(selectTextBean.getText().replace("\u200E", "").substring(0, 10).toLowerCase());
                                                endindex = selectTextBean.getText().length() + index;
                                            }
                                        }
                                    }
                                    // Per-line clipping against the range from index to endindex,
                                    // using the same indent skipping and four cases as above.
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
        // The footnote spans go onto the same builder after all selection backgrounds; the method
        // returns that builder.
        getfootnote(text, builder, getmytextbean, position);
        return builder;
    }

    /**
     * Replaces the saved selections without redrawing; they appear at the next bind.
     */
    public void setSeleText(List<SelectTextBean> list) {
        this.selectTextBeanList.clear();
        this.selectTextBeanList.addAll(list);
    }

    /**
     * Replaces the saved selections and rebinds every row so they are drawn. The elements are
     * copied into the adapter's own list, but the beans are shared, and seletexts rewrites their
     * text.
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
        // Stays empty and is returned as is when the view has no layout yet.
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
                        int lineCharend = text.length() < layout.getLineEnd(i) ? text.length() : layout.getLineEnd(i);
                        String line = text.subSequence(layout.getLineStart(i), lineCharend).toString();
                        if (line.startsWith("\u3000\u3000")) {
                            text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                        } else if (lineCharend <= sourtext.length() && sourtext.substring(0, lineCharend).contains("<R>")) {
                            text1 += text.subSequence(layout.getLineStart(i), lineCharend);
                        } else {
                            text1 += "\n" + "\u3000\u3000\u3000" + text.subSequence(layout.getLineStart(i), lineCharend);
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
                    // Line offsets come from the layout of the text currently shown, so text must
                    // be that same text for the offsets to line up. The first line is copied
                    // unchanged.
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
        // Stays empty when the view has no layout yet.
        String text1 = "";
        Layout layout = holder.tv_textitem.getLayout();
        if (layout != null) {
            int lineCount = layout.getLineCount();
            for (int i = 0; i < lineCount; i++) {
                if (i != 0) {
                    int firstLineCharStart = layout.getLineStart(i - 1);
                    int firstLineCharend = layout.getLineEnd(i - 1);
                    // A line after one containing a two-step indent gets a newline and a
                    // three-step indent (7 characters) in front. After a line with three or more
                    // steps it gets the four-step indent (9 characters). Continuations that
                    // already start with a two-step indent, or that follow a "<R>" in the source,
                    // are copied unchanged.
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
                    // The first line is copied unchanged.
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
        // Any exception ends the pass, and whatever text was built up to that point is returned.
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
                            // When the source content up to this line's end contains "<R>", the
                            // line is copied as is.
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
        // Stays empty when the view has no layout yet.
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

    /**
     * Resets a holder before each bind. Every view is hidden and text sizes are reapplied from
     * textsize, so a row shows only what its own type turns back on. Base sizes are 27 for
     * tv_titleread, 23 for tv_chapteritem, 19 for body text, 33 for tv_title, 22 for tv_showtitle
     * and 17 for links.
     */
    private void setvisibility(ReadItemViewHolder holder) {
        holder.tv_titleread.setVisibility(View.GONE);
        holder.tv_chapteritem.setVisibility(View.GONE);
        holder.tv_textitem.setVisibility(View.GONE);
        holder.tv_urlitem.setVisibility(View.GONE);
        holder.iv_photoitem.setVisibility(View.GONE);
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_showtitle.setVisibility(View.GONE);
        holder.tv_itembottom.setVisibility(View.GONE);
        holder.iv_draweritem.setVisibility(View.GONE);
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
        // Adds italic spans for itemData's italic words and 0.8-size spans for its small-text
        // words to builder. Both lists also need a non-null textnumber list. It returns a new
        // empty builder when neither list produced a pass, and callers test for that with
        // toString(). Otherwise it runs getfootnote on builder and returns it.
        List<ItalicBean> italicBeans = itemData.getItalicBeans();
        boolean hasSmall = false;
        boolean hasItalic;
        int searchFrom;
        if (italicBeans != null && itemData.getTextnumber() != null) {
            int i = 0;
            hasItalic = false;
            searchFrom = 0;
            while (i < itemData.getItalicBeans().size()) {
                String italic = itemData.getItalicBeans().get(i).getText().replace("[1]", "");
                // Italic words are matched case-insensitively and in order, each searched after
                // the previous match, so repeated words take successive occurrences. Words not
                // found are skipped.
                if (text.toLowerCase().contains(italic.toLowerCase())) {
                    int indexOf;
                    int length;
                    if (i == 0) {
                        int start = text.toLowerCase().indexOf(italic.toLowerCase());
                        int end = text.toLowerCase().indexOf(italic.toLowerCase()) + italic.length();
                        // StyleSpan(2) is Typeface.ITALIC, and flag 17 is
                        // SPAN_INCLUSIVE_EXCLUSIVE.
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
                    searchFrom = indexOf + length;
                }
                i++;
                // hasItalic becomes true once the list has any entry, whether or not a word was
                // found.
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
                    // Small-text words are searched upper-cased, so they match text where such
                    // words are already shown in capitals.
                    int start = text.indexOf(small.toUpperCase());
                    int end = text.indexOf(small.toUpperCase()) + small.length();
                    // The first entry is only styled when its end fits inside the builder.
                    if (builder.toString().length() >= end) {
                        // When the word starts with a capital, the span starts one character later
                        // so the first letter stays full size. "Lord" found as "LORD" at 10 gets
                        // 0.8 size on 11 to 14.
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
     * Removes the last count rows and rebinds. count must not exceed the number of rows, or remove
     * throws.
     */
    public void deleItem(int count) {
        for (int i = 0; i < count; i++) {
            List<MyTextBean> data = this.data;
            data.remove(data.size() - 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the chapter without rebinding; it applies from the next bind.
     */
    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    /**
     * Clears every verse's select flag in all rows and rebinds. Entries in selectTextBeanList are
     * left as they are, so the final step of onBindViewHolder can set matching flags again.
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

    /**
     * Stored without rebinding; it applies from the next bind.
     */
    public void setHight(int hight) {
        this.hight = hight;
    }

    /**
     * Stores language and link settings without rebinding; rows pick them up at their next bind.
     */
    public void setLanguage(String language, String url, String shortname, String middle, String textspace) {
        this.language = language;
        this.url = url;
        this.shortname = shortname;
        this.middle = middle;
        this.textspace = textspace;
    }

    /**
     * Turning notes on or off changes how markers are shown and every offset correction, so all
     * rows are rebound.
     */
    public void setNotes(boolean isnotes) {
        this.isnotes = isnotes;
        notifyDataSetChanged();
    }

    /**
     * Acts only when isred changes; then both flags are stored and every row is rebound. When only
     * isnotes differs, the call does nothing.
     */
    public void setTextNotes(boolean isred, boolean isnotes) {
        if (isred != this.isred) {
            this.isred = isred;
            this.isnotes = isnotes;
            notifyDataSetChanged();
        }
    }

    /**
     * Rebinds so setvisibility and the margin code reapply sizes from the new offset.
     */
    public void setTextsize(int textsize) {
        this.textsize = textsize;
        notifyDataSetChanged();
    }

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    /**
     * Unlike setTextNotes, this always stores the flag and rebinds.
     */
    public void setWordred(boolean isred) {
        this.isred = isred;
        notifyDataSetChanged();
    }

    /**
     * The font file is read during each bind, so a new path takes effect at the rebind this
     * triggers.
     */
    public void setfont(boolean showfont, String fontpath) {
        this.showfont = showfont;
        this.fontpath = fontpath;
        notifyDataSetChanged();
    }
    /**
     * Handles a tap on a verse row: finds the verse under the touch point, toggles its select
     * flag, paints or clears its per-line background, and reports the text through
     * viewClick.OnLongView. point is the ACTION_DOWN position. line and offset are one-element
     * arrays that receive the tapped line and character offset. Rows with several verses are
     * handled verse by verse; other rows as a whole.
     */
    private void setViewClick(MyTextBean bean, ReadItemViewHolder viewHolder, PointF point, int[] line, int[] offset, int position) {

        // The row is handled as a whole when it has one verse, when number is 1 outside chapter 1
        // and section 3, or when number is 2 and the second of two verses is a single space. Every
        // other row goes to the per-verse branch.
        if( !(bean.getTextnumber().size() ==1 || (bean.getNumber()==1 && bean.getTextnumber().get(0).getChapter()!=1
            &&bean.getTextnumber().get(0).getSection()!=3
        ) ||(bean.getNumber()==2&&bean.getTextnumber().size() ==2&& bean.getTextnumber().get(1).getShowtext().equals(" ")))){

            // Chapter 15 rows whose number is 4 find the verse by matching layout lines to verse
            // texts instead of by offsets.
            if( !(bean.getTextnumber().get(0).getChapter()==15&&bean.getNumber()==4)){

                // Padding is subtracted so the touch point is relative to the text before the
                // layout lookup.
                float dx2 = point.x - viewHolder.tv_textitem.getPaddingLeft();
                float dy2 = point.y - viewHolder.tv_textitem.getPaddingTop();
                Layout layout2 = viewHolder.tv_textitem.getLayout();
                line[0] = layout2.getLineForVertical((int) dy2);
                offset[0] = layout2.getOffsetForHorizontal(line[0], (float) dx2);
                int l = 0;
                int index = 0;
                int t;
                int p;
                // 查找点击位置所在的段落
                while (true) {
                    // When no verse ends after the tapped offset, the loop falls back to verse 0
                    // with end 0; the non-special path then returns early.
                    if (index >= bean.getTextnumber().size()) {
                        index = 0;
                        p = 0;
                        t = 0;
                        break;
                    }
                    // l becomes the tapped verse's start. The first verse starts at 0 when the
                    // next row is type 23, since that row's indent was removed, and at 1 or 2 for
                    // a leading indent. Later verses start at the previous verse's stored end,
                    // plus one for a leading single-space separator.
                    if (index == 0 && position + 1 < data.size() && data.get(position + 1).getType() == 23) {
                        l = 0;
                    } else if (index == 0) {
                        if (language.equals("Japanese") && viewHolder.tv_textitem.getText().toString().startsWith("\u3000")) {
                            l = 1;
                        } else if (viewHolder.tv_textitem.getText().toString().startsWith("\u3000\u3000")
                                || viewHolder.tv_textitem.getText().toString().startsWith("\u3000 ")) {
                            l = 2;
                        }
                    } else {
                        l = bean.getTextnumber().get(index - 1).getLength();
                        if (bean.getTextnumber().get(index).getShowtext() != null
                                ? " ".equals(textspace) && bean.getTextnumber().get(index).getShowtext().startsWith(textspace)
                                : " ".equals(textspace)) {
                            l++;
                        }
                    }
                    String showtext = bean.getTextnumber().get(index).getShowtext();
                    // Chapter-16 verses with a non-zero section are matched by where their last 10
                    // characters appear in the view text, plus 10, instead of by their stored end.
                    if (bean.getTextnumber().get(index).getChapter() == 16
                            && bean.getTextnumber().get(index).getSection() != 0
                            && viewHolder.tv_textitem.getText().toString().contains(showtext.substring(showtext.length() - 10))) {
                        if (viewHolder.tv_textitem.getText().toString().indexOf(showtext.substring(showtext.length() - 10)) + 10 > offset[0]) {
                            p = bean.getTextnumber().get(index).getLength();
                            t = index;
                            break;
                        }
                    } else if (bean.getTextnumber().get(index).getLength() > offset[0]) {
                        p = bean.getTextnumber().get(index).getLength();
                        t = index;
                        break;
                    }
                    index++;
                }
                TextUrlbean textUrlbean = bean.getTextnumber().get(index);
                // This verse continues across rows. It is joined with the matching verse from the
                // row two positions earlier, whose text comes first, so that row must exist. Both
                // are appended to selectTextBeanList, their select flags toggle, and every row is
                // rebound to redraw.
                if (textUrlbean.getChapter()==8&&textUrlbean.getSection()==11&&textUrlbean.getVerseRow()==7) {

                    SelectTextBean text = new SelectTextBean();
                    text.setText( textUrlbean.getShowtext());
                    text.setChapter( textUrlbean.getChapter());
                    text.setSection( textUrlbean.getSection());
                    text.setVerseRow( textUrlbean.getVerseRow());
                    text.setVerseNumber( textUrlbean.getVerseNumber());
                    if (!bean.getTextnumber().get(0).isSelect()) {
                        bean.getTextnumber().get(0).setSelect(true);
                    } else {
                        bean.getTextnumber().get(0).setSelect(false);
                    }
                    selectTextBeanList.add(text);
                    StringBuilder buf = new StringBuilder();
                    List<TextUrlbean> shouwtexts = data.get(position - 2).getTextnumber();
                    for (int i = 0; i < shouwtexts.size(); i++) {

                        if (shouwtexts.get(i).getChapter()==8&&shouwtexts.get(i).getSection()==11&&shouwtexts.get(i).getVerseRow()==7) {

                            SelectTextBean texts = new SelectTextBean();
                            texts.setText(shouwtexts.get(i).getShowtext() );
                            texts.setChapter( shouwtexts.get(i).getChapter());
                            texts.setSection( shouwtexts.get(i).getSection());
                            texts.setVerseRow( shouwtexts.get(i).getVerseRow());
                            texts.setVerseNumber( shouwtexts.get(i).getVerseNumber());
                            buf = new StringBuilder(shouwtexts.get(i).getShowtext());
                            selectTextBeanList.add(texts);
                            if (!shouwtexts.get(i).isSelect()) {
                                shouwtexts.get(i).setSelect(true);
                            } else {
                                shouwtexts.get(i).setSelect(false);
                            }
                        }
                    }
                    buf.append(textUrlbean.getShowtext());
                    viewClick.OnLongView(bean, buf.toString(), t, position);
                    notifyDataSetChanged();
                } else {
                    String urls = "";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(viewHolder.tv_textitem.getText());
                    // An end of 0 means no verse was found, so nothing is drawn or reported.
                    if (p == 0) return;
                    int y, c, d;
                    String viewtext ="";
                    // viewtext rebuilds the text the stored offsets refer to: the view text with
                    // notes on, or the content with "[1]" as the marker and underline tags
                    // removed.
                    if (isnotes) {
                        viewtext = viewHolder.tv_textitem.getText().toString();
                    } else {
                        if (!bean.getContent().contains("<u2>")){
                            viewtext = bean.getContent().replace("[1]", "\ue618");
                        }else {
                            viewtext = bean.getContent().replace("[1]", "\ue618").replace("<u1>","").replace("</u1>","").replace("<u2>","").replace("</u2>","");
                        }
                    }
                    if (viewtext.contains("\ue618")){//判断有无注释
                        if (bean.getNotes()!= null){ //判断注释有无文字
                            // Markers before the start and the end shrink them by 2 each with
                            // notes on and by 3 with notes off. Starts of 0 and 2 are kept.
                            if (l!=0 && l!=2 && viewtext.substring(0, l).contains("\ue618")) {
                                if (l >= viewtext.length()) {
                                    c = Stringutils.getCount(viewtext.substring(0, viewtext.length()), "\ue618");
                                }else {
                                    c = Stringutils.getCount(viewtext.substring(0, l), "\ue618");
                                }
                                l =l-(isnotes?c*2:c*3);//根据有无注释做运算
                            }
                            if (viewtext.contains("\ue618")) {
                                if (p >= viewtext.length()) {
                                    d = Stringutils.getCount(viewtext, "\ue618");
                                }else {
                                    d = Stringutils.getCount(viewtext.substring(0, p), "\ue618");
                                }
                                p =p-(isnotes?d*2:d*3);
                            }
                        }
                    }
                    // Each "<R>" became a single newline, so an end past one moves back 2, and the
                    // start too when the "<R>" comes before it.
                    if (p <= bean.getContent().length()) {
                        if ((bean.getContent().substring(0, p).contains("<R>"))) {

                            if ((bean.getContent().substring(0,l).contains("<R>"))){
                                l=l-2;
                            }
                            p=p-2;
                        }
                    } else if (p>bean.getContent().length()){
                        if ((bean.getContent().substring(0, bean.getContent().length()).contains("<R>"))) {

                            if ((bean.getContent().substring(0,l).contains("<R>"))){
                                l=l-2;
                            }
                            p=p-2;
                        }
                    }
                    int y2;
                    // y is the highlight end capped at the text length; p keeps the uncapped end
                    // for the counts that follow.
                    if (p > viewHolder.tv_textitem.getText().toString().length()) {
                        y = viewHolder.tv_textitem.getText().toString().length();
                    }else {
                        y = p;
                    }
                    int count = viewHolder.tv_textitem.getLayout().getLineCount();
                    // The colour is chosen before the flag toggles: an unselected verse is painted
                    // with -3218689, a selected one with 0xFFffffff.
                    int color = -3218689;
                    if (!bean.getTextnumber().get(index).isSelect()) {
                        color = -3218689;
                    }else {
                        color = 0xFFffffff;
                    }
                    // The select flag toggles only when the tap fell inside the text.
                    if (viewHolder.tv_textitem.getText().toString().length()>offset[0]) {
                        if (!bean.getTextnumber().get(index).isSelect()) {
                            bean.getTextnumber().get(index).setSelect(true);
                            setLineview(bean, viewHolder);
                        }else {
                            bean.getTextnumber().get(index).setSelect(false);
                            setLineview(bean, viewHolder);
                        }
                    }
                    if (p+9<viewHolder.tv_textitem.getText().length()) {
                        int l2 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,l))), "\n\u3000 \u3000 \u3000 \u3000 ");
                        int x = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,p+9))), "\n\u3000 \u3000 \u3000 \u3000 ");
                        int p7 = p + 7;
                        int c2 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,p7))), "\n\u3000 \u3000 \u3000 ");
                        int c3 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,l))), "\n\u3000 \u3000 \u3000 ");
                        if ((viewHolder.tv_textitem.getText().toString().substring(0,p+9)).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                            y +=(x)*9;
                            p +=x*9;
                            l +=l2*9;
                        }
                        y2 = l;
                        if ((viewHolder.tv_textitem.getText().toString().substring(0,p7)).contains("\n\u3000 \u3000 \u3000 ")) {
                            y +=(c2 - x)*7;
                            p +=(c2 - x)*7;
                            y2 +=(c3-l2)*7;
                            l +=(c3-l2)*7;
                            // If a four-step indent begins within 2 characters after the end and
                            // none lies before the start, the end moves 2 further to include it.
                            if (y<viewHolder.tv_textitem.getText().toString().length() && l2 == 0){
                                String cc = viewHolder.tv_textitem.getText().toString();
                                if (cc.substring(0,Math.min(y+2, cc.length())).contains("\n\u3000 \u3000 \u3000 \u3000 ")){
                                    p +=2;
                                    y +=2;
                                }
                            }
                        }
                        int l3 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,l))), "\n\u3000 \u3000 \u3000 ");
                        int l4 =Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,l))), "\n\u3000 \u3000 \u3000 \u3000 ");
                        if (l3 != c3) {
                            if (l4!=l2) {
                                l +=(l4-l2)*9;
                                y2 +=(l4-l2)*9;
                            }else {
                                l +=(l3-c3)*7;
                                y2 +=(l3-c3)*7;
                            }
                            if (l2 == 0){
                                String cc = viewHolder.tv_textitem.getText().toString();
                                if (cc.substring(0,y2+2).contains("\n\u3000 \u3000 \u3000 \u3000 ")){
                                    y2 +=2;
                                    l +=2;
                                }
                            }
                        }
                        if (p <= viewHolder.tv_textitem.getText().toString().length()) {
                            int c4 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,p))), "\n\u3000 \u3000 \u3000 ");
                            int c5 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,p))), "\n\u3000 \u3000 \u3000 \u3000 ");
                            if (c4 != c2) {
                                if (c5!=x) {
                                    y +=(c5-x)*9;
                                    p +=(c5-x)*9;
                                }else {
                                    y +=(c4-c2)*7;
                                    p +=(c4-c2)*7;

                                }
                            }
                        }
                        if (language.equals("Japanese")) {
                            if (viewHolder.tv_textitem.getText().toString().substring(0, p).contains("\n\u3000\u3000\u3000")) {
                                x = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, p))), "\n\u3000\u3000\u3000");
                                y += x * 4;
                                p += Stringutils.getCount(((viewHolder.tv_textitem.getText().toString())), "\n\u3000\u3000\u3000") * 4;
                                c2 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, l))), "\n\u3000\u3000\u3000");
                                l += c2 * 4;
                                y2 += c2 * 4;
                            }
                        }
                        if (p+9 <= viewHolder.tv_textitem.getText().toString().length()) {
                            if (viewHolder.tv_textitem.getText().toString().substring(y2, p + 9).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                c2 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, p))), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                c3 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, y2))), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                                y += (c2 - c3) * 9;
                                p += (c2 - c3) * 9;
                                if (p <= viewHolder.tv_textitem.getText().toString().length()) {
                                    if (viewHolder.tv_textitem.getText().toString().substring(y2, p).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                        int c4 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, p))), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                        int c5 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, y2))), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                        y += (c4 - c2) * 7;
                                        p += (c5 - c3) * 7;
                                    }
                                }
                                if (p <= viewHolder.tv_textitem.getText().toString().length()) {
                                    if (viewHolder.tv_textitem.getText().toString().substring(y2, p).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                        int c4 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, p))), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                        int c5 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, y2))), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                        y += (c4 - c2) * 7;
                                        p += (c5 - c3) * 7;
                                    }
                                }
                            }


                        }
                    }else {
                        if (viewHolder.tv_textitem.getText().toString().substring(l).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                            y = viewHolder.tv_textitem.getText().toString().length();
                        }
                        int l2 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,l))), "\n\u3000 \u3000 \u3000 \u3000 ");
                        int x = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString())), "\n\u3000 \u3000 \u3000 \u3000 ");
                        int c2 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString())), "\n\u3000 \u3000 \u3000 ");
                        int c3 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,l))), "\n\u3000 \u3000 \u3000 ");
                        if ((viewHolder.tv_textitem.getText().toString().substring(0)).contains("\n\u3000 \u3000 \u3000 \u3000 ")) {
                            y +=(x)*9;
                            p +=x*9;
                            l +=l2*9;
                        }
                        y2 = l;
                        if ((viewHolder.tv_textitem.getText().toString().substring(0)).contains("\n\u3000 \u3000 \u3000 ")) {
                            y +=(c2 - x)*7;
                            p +=(c2 - x)*7;
                            y2 +=(c3-l2)*7;
                            l +=(c3-l2)*7;
                        }
                        int c4 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0,l))), "\n\u3000 \u3000 \u3000 ");
                        if (c4 != c3) {
                            l +=(c4-c3)*7;
                            y2 +=(c4-c3)*7;
                        }
                        if (p <= viewHolder.tv_textitem.getText().toString().length()) {
                            int c5 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString())), "\n\u3000 \u3000 \u3000 ");
                            if (c5 != c2) {
                                p +=(c5-c2)*7;
                                y +=(c5-c2)*7;
                            }
                        }
                        if (language.equals("Japanese")) {
                            if (viewHolder.tv_textitem.getText().toString().substring(l).contains("\n\u3000\u3000\u3000")) {
                                x = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString())), "\n\u3000\u3000\u3000");
                                p += x * 4;
                                y += x * 4;
                                c2 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, l))), "\n\u3000\u3000\u3000");
                                l += c2 * 4;
                                y2 += c2 * 4;
                            }
                        }
                        if (viewHolder.tv_textitem.getText().toString().substring(0, l).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                            x = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString())), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                            c2 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, l))), "\n\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
                            p += (x - c2) * 9;
                            y += (x - c2) * 9;
                            if (viewHolder.tv_textitem.getText().toString().substring(0, l).contains("\n\u3000\u3000\u3000\u3000\u3000\u3000")) {
                                c3 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString())), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                c4 = Stringutils.getCount(((viewHolder.tv_textitem.getText().toString().substring(0, l))), "\n\u3000\u3000\u3000\u3000\u3000\u3000");
                                l += (c4 - c2) * 7;
                                y2 += (c4 - c2) * 7;
                                p += (c3 - x) * 7;
                                y += (c3 - x) * 7;
                            }
                        }
                    }
                    // Compares the normalised highlighted text with the verse's show text. When
                    // they differ, a four-step indent followed by an em dash right after the end
                    // is pulled into the range (end + 7). Past the text end, the same leading
                    // pattern at the start is skipped instead (start + 9). When y2 is 2 the
                    // comparison starts from 0.
                    if (bean.getTextnumber().get(index).getShowtext() != null) {
                        String text1 = bean.getTextnumber().get(index).getShowtext().replace("\ue618", "").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD").toLowerCase();
                        if (y <= viewHolder.tv_textitem.getText().length()) {
                            String text2 = "";
                            if (y2 == 2) {
                                text2 = viewHolder.tv_textitem.getText().toString().substring(0, y).replace("\ue618", "").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD").toLowerCase();
                            } else {
                                text2 = viewHolder.tv_textitem.getText().toString().substring(l, y).toString().replace("\ue618", "").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD").toLowerCase();
                            }
                            if (!text2.equals(text1)) {

                                if (y + 7 < viewHolder.tv_textitem.getText().toString().length() && viewHolder.tv_textitem.getText().toString().substring(l, y + 7).endsWith("\u3000 \u3000 \u3000 \u3000 \u2014")) {
                                    y += 7;
                                }
                            }
                        } else {
                            String text2 = "";
                            if (y2 == 2) {
                                text2 = viewHolder.tv_textitem.getText().toString().substring(0).replace("\ue618", "").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD").toLowerCase();
                            } else {
                                text2 = viewHolder.tv_textitem.getText().toString().substring(l).toString().replace("\ue618", "").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD").toLowerCase();
                            }
                            if (!text2.equals(text1)) {
                                if (viewHolder.tv_textitem.getText().toString().substring(l).startsWith("\u3000 \u3000 \u3000 \u3000 \u2014")) {
                                    l += 9;
                                    y2 += 9;
                                }
                            }
                        }
                    }
                    // Paints each layout line's overlap with the range from y2 to y using
                    // MyLineBackground. isLastLine is true for every line except the last.
                    for (int k = 0; k < count; ) {
                        int start = layout2.getLineStart(k);
                        int end = layout2.getLineEnd(k);
                        boolean isLastLine = !(count == ++k);
                        if ("English".equals(language)) {

                        }
                        // A trailing newline and then a trailing space are left out of the painted
                        // range.
                        if (viewHolder.tv_textitem.getText().toString().substring(start, end).endsWith("\n")) {
                            end--;
                        }
                        if (viewHolder.tv_textitem.getText().toString().substring(start, end).endsWith(" ")) {
                            end--;
                        }
                        if (end>viewHolder.tv_textitem.getText().toString().length()){
                            end = viewHolder.tv_textitem.getText().toString().length();
                        }
                        if (!viewHolder.tv_textitem.getText().toString().substring(start, end).equals("　　 　 ")&&!viewHolder.tv_textitem.getText().toString().substring(start, end).equals("　　　　　")&&!viewHolder.tv_textitem.getText().toString().substring(start, end).equals("　　　　")) {
                            if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　　　　")||viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　 　 ")) {
                                if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　　　　　　")||viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　 　 　 ")) {
                                    if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　 　 　 　 ")) {
                                        start+=8;
                                    } else {
                                        start+=6;
                                    }
                                }else {
                                    start+=4;
                                }
                            } else if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　　")||viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　 ")) {
                                start+=2;
                            }
                            if (!viewHolder.tv_textitem.getText().toString().substring(start, end).equals("　")) {
                                if ((language.equals("Japanese") || !viewHolder.tv_textitem.getText().toString().substring(start, end).equals("　　"))) {
                                    // Four overlap cases: the selection starts on this line and
                                    // continues, ends on this line, lies entirely within it, or
                                    // covers it. Example: line [0, 50) with y2 = 10 and y = 80
                                    // takes the first case and gets [10, 50).
                                    if (y2 >= start && end > y2 && end < y ) {
                                        if (!viewHolder.tv_textitem.getText().toString().substring(y2, end).equals(" ")){
                                            spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, y2, end + 0, isLastLine, color), y2, end , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }

                                    } else if(end >= y && start >= y2 && start < y){
                                        spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, start, y, isLastLine, color), start , y , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if(end >= y && start <= y2 && y > y2) {
                                        spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, y2, y, isLastLine, color), y2, y, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (start >y2 && y>end &&end>start){
                                        spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, start, end + 0, isLastLine, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                    // The movement method is set again after the text is replaced so that
                    // clickable spans in the new text keep responding.
                    viewHolder.tv_textitem.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

                    viewHolder.tv_textitem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                    // The reported text is the view text from y2 to y, or from y2 to the end when
                    // y reaches it. One trailing newline is removed before OnLongView, and nothing
                    // is reported when the tap fell outside the text.
                    if (y >= viewHolder.tv_textitem.getText().toString().length()){
                        urls = viewHolder.tv_textitem.getText().toString().substring(y2);
                    }else if(p!=0){
                        urls = viewHolder.tv_textitem.getText().toString().substring(y2, y);
                    }
                    if (viewHolder.tv_textitem.getText().toString().length()>offset[0]) {
                        if (urls.endsWith("\n")) {
                            viewClick.OnLongView(bean, urls.substring(0, urls.length() - 1), t, position);
                        } else {
                            viewClick.OnLongView(bean, urls, t, position);
                        }
                    }
                }
            } else {
                    // Chapter 15 number 4 rows: the tapped verse is one whose normalised show text
                    // contains the normalised tapped line, on a line that holds the offset. Only
                    // the inner loop breaks, so a later verse that also matches replaces an
                    // earlier one. With no match, verse 0 is used.
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(viewHolder.tv_textitem.getText());
                    float dx = point.x - viewHolder.tv_textitem.getPaddingLeft();
                    float dy = point.y - viewHolder.tv_textitem.getPaddingTop();
                    Layout layout = viewHolder.tv_textitem.getLayout();
                    line[0] = layout.getLineForVertical((int) dy);
                    offset[0] = layout.getOffsetForHorizontal(line[0], (float) dx);
                    String allshowstext = "";

                    int index = 0;
                    int t = 0;
                    String text = viewHolder.tv_textitem.getText().toString();
                    for (int i = 0; i < bean.getTextnumber().size(); i++) {
                        for (int k = 0; k < layout.getLineCount(); k++) {
                            String textitem = text.substring(layout.getLineStart(k), layout.getLineEnd(k));
                            textitem = textitem.replace("\n", "").replace("　", "").replace(" ", "").toLowerCase();
                            String res = bean.getTextnumber().get(i).getShowtext().replace("\n", "").replace("　", "").replace(" ", "").toLowerCase();
                            if (res.contains(textitem)) {
                                if (offset[0] > layout.getLineStart(k) && offset[0] < layout.getLineEnd(k)) {
                                    allshowstext = bean.getTextnumber().get(i).getShowtext();
                                    index = i;
                                    t = index;
                                    break;
                                }
                            }
                        }
                    }
                    int color = -3218689;
                    if (!bean.getTextnumber().get(index).isSelect()) {
                        color = -3218689;
                    } else {
                        color = 0xFFffffff;
                    }
                    // Unlike the offset branch, the select flag toggles wherever the tap fell.
                    if (!bean.getTextnumber().get(index).isSelect()) {
                        bean.getTextnumber().get(index).setSelect(true);
                        setLineview(bean, viewHolder);
                    } else {
                        bean.getTextnumber().get(index).setSelect(false);
                        setLineview(bean, viewHolder);
                    }
                    int count = viewHolder.tv_textitem.getLayout().getLineCount();
                    int k = 0;
                    String urls = "";
                    // Every layout line whose normalised text occurs in the chosen verse is
                    // painted and appended to the reported text. Leading indents are skipped as in
                    // the offset branch, and trailing newline and space are trimmed from the
                    // painted range.
                    while (k < count) {
                        boolean isLastLine = !(count == ++k);
                        int textlinestart = 0;
                        int textlineend = 0;
                        String textitem = text.substring(layout.getLineStart(k - 1), layout.getLineEnd(k - 1));
                        textitem = textitem.replace("\n", "").replace("　", "").replace(" ", "").toLowerCase();
                        String res = allshowstext.replace("\n", "").replace("　", "").replace(" ", "").toLowerCase();
                        if (res.contains(textitem)) {
                            textlinestart = layout.getLineStart(k-1);
                            textlineend = layout.getLineEnd(k-1);

                            if (!viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).equals("\n")) {
                                urls += viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend);
                                if (viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).contains("　　　　") || viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).contains("　 　 ")) {
                                    if (viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).contains("　　　　　　") || viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).contains("　 　 　 ")) {
                                        if (viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).contains("　 　 　 　 ")) {
                                            textlinestart += 8;
                                        } else {
                                            textlinestart += 6;
                                        }
                                    } else{
                                        textlinestart += 4;
                                    }
                                } else if (viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).contains("　　") || viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).contains("　 ")) {
                                    textlinestart += 2;
                                }
                                if (viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).endsWith("\n")) {
                                    textlineend--;
                                }
                                if (viewHolder.tv_textitem.getText().toString().substring(textlinestart, textlineend).endsWith(" ")) {
                                    textlineend--;
                                }
                                spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, textlinestart, textlineend, isLastLine, color), textlinestart, textlineend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    viewHolder.tv_textitem.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    viewHolder.tv_textitem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                    if (viewHolder.tv_textitem.getText().toString().length() > offset[0]) {
                        if (urls.endsWith("\n")) {
                            viewClick.OnLongView(bean, urls.substring(0, urls.length() - 1), t, position);
                        } else {
                            viewClick.OnLongView(bean, urls, t, position);
                        }
                    }
                }

        }else {
            // Whole-row handling. The chapter 8, section 11, verse row 7 verse is joined with the
            // matching verse from the row two positions later, whose text is appended, so that row
            // must exist. Both are added to selectTextBeanList, their flags toggle, and every row
            // is rebound.
            TextUrlbean textUrlbean = bean.getTextnumber().get(0);
            if (textUrlbean.getChapter()==8&&textUrlbean.getSection()==11&&textUrlbean.getVerseRow()==7) {

                SelectTextBean text = new SelectTextBean();
                text.setText( bean.getTextnumber().get(0).getShowtext());
                text.setChapter( bean.getTextnumber().get(0).getChapter());
                text.setSection( bean.getTextnumber().get(0).getSection());
                text.setVerseRow( bean.getTextnumber().get(0).getVerseRow());
                text.setVerseNumber( bean.getTextnumber().get(0).getVerseNumber());
                if (!bean.getTextnumber().get(0).isSelect()) {
                    bean.getTextnumber().get(0).setSelect(true);
                } else {
                    bean.getTextnumber().get(0).setSelect(false);
                }
                selectTextBeanList.add(text);
                StringBuilder buf = new StringBuilder(textUrlbean.getShowtext());
                List<TextUrlbean> shouwtexts = data.get(position + 2).getTextnumber();
                for (int i = 0; i < shouwtexts.size(); i++) {

                    if (shouwtexts.get(i).getChapter()==8&&shouwtexts.get(i).getSection()==11&&shouwtexts.get(i).getVerseRow()==7) {

                        SelectTextBean texts = new SelectTextBean();
                        texts.setText(shouwtexts.get(i).getShowtext() );
                        texts.setChapter( shouwtexts.get(i).getChapter());
                        texts.setSection( shouwtexts.get(i).getSection());
                        texts.setVerseRow( shouwtexts.get(i).getVerseRow());
                        texts.setVerseNumber( shouwtexts.get(i).getVerseNumber());
                        buf.append(shouwtexts.get(i).getShowtext());
                        selectTextBeanList.add(texts);
                        if (!shouwtexts.get(i).isSelect()) {
                            shouwtexts.get(i).setSelect(true);
                        } else {
                            shouwtexts.get(i).setSelect(false);
                        }
                    }
                }
                viewClick.OnLongView(bean,buf.toString(),0,position);
                notifyDataSetChanged();

            }else {
                // Paints every line of the row within the range from 0 to the text length,
                // skipping leading indents and empty lines. Verse 0's flag is toggled after the
                // colour has been chosen, and the whole text is reported.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(viewHolder.tv_textitem.getText());

                int index = 0;
                int k = 0;
                String text = viewHolder.tv_textitem.getText().toString();
                int length = viewHolder.tv_textitem.getText().toString().length();
                Layout layout = viewHolder.tv_textitem.getLayout();
                int lineCount = viewHolder.tv_textitem.getLayout().getLineCount();
                int color = -3218689;
                if (!bean.getTextnumber().get(index).isSelect()) {
                    color = -3218689;
                }else {
                    color = 0xFFffffff;
                }
                for (int i = 0; i < lineCount; i++) {
                    int start = layout.getLineStart(i);
                    int end = layout.getLineEnd(i);
                    // A trailing newline on the line is excluded from its range.
                    if (text.charAt(end - 1) != '\n'){
                        end = end;
                    }else {
                        end =end -1;
                    }
                    boolean isLastLine = !(lineCount == ++k);
                    if ("English".equals(language)) {

                    }
                    if (start < text.length()) {
                        if (text.substring(start, end).startsWith("\n")) {
                            start--;
                        }
                        if (end > text.length()) {
                            end = text.length();
                        }
                        if (!viewHolder.tv_textitem.getText().toString().substring(start, end).startsWith("　　 　 ")&&!viewHolder.tv_textitem.getText().toString().substring(start, end).startsWith("　　　　　")) {
                            if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　　　　")||viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　 　 ")) {
                                if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　　　　　　")||viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　 　 　 ")) {
                                    if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　 　 　 　 ")) {
                                        start+=8;
                                    } else {
                                        start+=6;
                                    }
                                }else {
                                    start+=4;
                                }
                            }
                            if (!viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　 ")) {
                                if (viewHolder.tv_textitem.getText().toString().substring(start, end).startsWith("　")) {
                                    if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　　")) {
                                        if (viewHolder.tv_textitem.getText().toString().substring(start, end).contains("　　　")) {
                                            start = start + 3;
                                        } else {
                                            start = start + 2;
                                        }
                                    } else {
                                        start = start + 1;
                                    }
                                }
                            }else {
                                start +=2;
                            }
                            if (viewHolder.tv_textitem.getText().toString().substring(start, end).endsWith(" ")) {
                                end = end -1;
                            }
                            if (viewHolder.tv_textitem.getText().toString().substring(start, end).equals("")||viewHolder.tv_textitem.getText().toString().substring(start, end).equals("\n")) {
                                continue;
                            } else {
                                // index is 0 here, so these cases clip each line to the range from
                                // 0 to the text length.
                                if (start <= 0 && end > 0 && end < length) {
                                    spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, index, end + 0, isLastLine, color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (end >= length && start >= index && start < length) {
                                    spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, start, length, isLastLine, color), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (end >= length && start <= index) {
                                    spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, index, length + 0, isLastLine, color), index, length , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (start >= index && length >= end && end > start){
                                    spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, start, end + 0, isLastLine, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else {
                            if (viewHolder.tv_textitem.getText().toString().substring(start, end).startsWith("　　　　　　")) {
                                start+=6;
                            } else {
                                start+=5;
                            }
                            if (viewHolder.tv_textitem.getText().toString().substring(start, end).replace("　","").equals("")||viewHolder.tv_textitem.getText().toString().substring(start, end).equals("\n")) {
                                continue;
                            } else {
                                spannableStringBuilder.setSpan(new MyLineBackground(viewHolder.tv_textitem, start, end, isLastLine, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                if (!bean.getTextnumber().get(0).isSelect()) {
                    bean.getTextnumber().get(0).setSelect(true);
                }else {
                    bean.getTextnumber().get(0).setSelect(false);
                }
                viewHolder.tv_textitem.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                viewHolder.tv_textitem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                String substring = viewHolder.tv_textitem.getText().toString();
                if (viewHolder.tv_textitem.getText().toString().length()>offset[0]) {
                    if (substring.endsWith("\n")) {
                        viewClick.OnLongView(bean, substring.substring(0, substring.length() - 1), 0, position);
                    } else {
                        viewClick.OnLongView(bean, substring, 0, position);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final ReadItemViewHolder holder, int position) {
        // Marks the holder as non-recyclable, so RecyclerView does not hand it to another position
        // while this row's posted reflow Runnables may still be pending.
        holder.setIsRecyclable(false);
        final int posit = position;
        final MyTextBean bean = data.get(posit);
        // Starts from a clean holder; each case below makes only its own views visible again.
        setvisibility(holder);

        // Chinese text uses the monospace typeface; a custom font set below replaces it.
        if ("Chinese (Simplified)".equals(language) || "Chinese (Traditional)".equals(language)) {
            holder.tv_textitem.setTypeface(Typeface.MONOSPACE);
        } else {
            holder.tv_textitem.setTypeface(null);
        }
        // When enabled and present on disk, the custom font is read from file on every bind and
        // applied to all text views.
        if (showfont && FileUtils.isFileExists(new File(fontpath))) {
            Typeface typeface = Typeface.createFromFile(fontpath);
            holder.tv_textitem.setTypeface(typeface);
            holder.tv_urlitem.setTypeface(typeface);
            holder.tv_title.setTypeface(typeface, 0);
            holder.tv_showtitle.setTypeface(typeface);
            holder.tv_chapteritem.setTypeface(typeface);
            holder.tv_titleread.setTypeface(typeface);
            // Extra line spacing is 1.5 times the body size number, added as pixels: textsize 0
            // gives 19 × 1.5 = 28.5.
            holder.tv_textitem.setLineSpacing((textsize + 19) * 1.5f, 1f);
        } else {
            Typeface typeface;
            if ("Chinese (Simplified)".equals(language) || "Chinese (Traditional)".equals(language)) {
                typeface = Typeface.MONOSPACE;
            } else {
                typeface = Typeface.DEFAULT;
            }
            holder.tv_urlitem.setTypeface(typeface);
            holder.tv_title.setTypeface(typeface);
            holder.tv_showtitle.setTypeface(typeface);
            holder.tv_chapteritem.setTypeface(typeface);
            holder.tv_titleread.setTypeface(typeface);
            holder.tv_textitem.setLineSpacing(((float) (textsize + 19) * 1.5f), 1f);
        }

        // One-element arrays let the click handler write the tapped line and offset back.
        // mTextViewDownPointF is filled by the touch listener and read by the click listener.
        final int[] line = new int[]{0};
        final int[] offset = new int[]{0};
        final PointF mTextViewDownPointF = new PointF();

        // 标题的布局参数，类型 1 和 2 共用
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tv_title.getLayoutParams();
        // Title rows of types 1 and 2 get half of hight as their height.
        layoutParams.height = hight / 2;
        RelativeLayout.LayoutParams params1;
        int type = bean.getType();
        switch (type) {
            case 1:
                holder.tv_title.setLayoutParams(layoutParams);
                holder.tv_title.setText(bean.getContent());
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_title.getPaint().setFakeBoldText(true);
                break;
            case 2:
                holder.tv_showtitle.setLayoutParams(layoutParams);

                // Type 2 content is HTML and is shown through Html.fromHtml.
                holder.tv_showtitle.setText(Html.fromHtml(bean.getContent()));
                holder.tv_showtitle.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 5:
                params1 = (RelativeLayout.LayoutParams) holder.tv_titleread.getLayoutParams();
                // Reads the previous row, so a type 3 or 5 row must not be first. The gap above is
                // 15 dp after an image row (type 22) or another type 5 row, and 30 dp otherwise.
                if (data.get(posit - 1).getType() == 22) {
                    params1.topMargin = Stringutils.Dp2Px(context, 15);
                    holder.tv_titleread.setLayoutParams(params1);
                } else if (data.get(posit - 1).getType() == 5) {
                    params1.topMargin = Stringutils.Dp2Px(context, 15);
                    holder.tv_titleread.setLayoutParams(params1);
                } else {
                    params1.topMargin = Stringutils.Dp2Px(context, 30);
                    holder.tv_titleread.setLayoutParams(params1);
                }

                holder.tv_titleread.setText(bean.getContent());
                holder.tv_titleread.setVisibility(View.VISIBLE);
                holder.tv_titleread.getPaint().setFakeBoldText(true);
                break;
            case 11:
            case 12:
            case 13: {
                // Type 11 rows that have verses and a non-zero first chapter are shown as an inset
                // block. Side margins are one body size for "ja", two for Chinese and one and a
                // half otherwise, and the text is set slightly smaller than body text.
                if (bean.getTextnumber() != null && bean.getTextnumber().size() > 0 && bean.getType() == 11
                        && bean.getTextnumber().get(0).getChapter() != 0) {
                    String content = bean.getContent();
                    params1 = (RelativeLayout.LayoutParams) holder.tv_textitem.getLayoutParams();
                    if ("ja".equals(shortname)) {
                        params1.rightMargin = Stringutils.Dp2Px(context, (textsize + 19) * 1);
                        params1.leftMargin = Stringutils.Dp2Px(context, (textsize + 19) * 1);
                    } else if ("zh-Hans".equals(shortname) || "zh-Hant".equals(shortname)) {
                        params1.rightMargin = Stringutils.Dp2Px(context, (textsize + 19) * 2);
                        params1.leftMargin = Stringutils.Dp2Px(context, (textsize + 19) * 2);
                    } else {
                        params1.rightMargin = Stringutils.Dp2Px(context, (textsize + 19) * 3 / 2);
                        params1.leftMargin = Stringutils.Dp2Px(context, (textsize + 19) * 3 / 2);
                    }
                    holder.tv_textitem.setLayoutParams(params1);
                    holder.tv_textitem.setGravity(Gravity.LEFT);
                    holder.tv_textitem.setText(content);
                    holder.tv_textitem.setTextSize(textsize + 17.1f);
                    holder.tv_textitem.setVisibility(View.VISIBLE);
                    holder.tv_itembottom.setVisibility(View.VISIBLE);
                } else {
                    String content = bean.getContent();
                    int next = posit + 1;
                    if (next < data.size()) {
                        params1 = (RelativeLayout.LayoutParams) holder.tv_textitem.getLayoutParams();
                        if (data.get(next).getType() == 23) {
                            data.get(posit).setContent(data.get(posit).getContent().replace("\u3000 ", ""));
                            params1.rightMargin = Stringutils.Dp2Px(context, (textsize + 19) * 1);
                            params1.leftMargin = Stringutils.Dp2Px(context, (textsize + 19) * 1);
                            params1.topMargin = Stringutils.Dp2Px(context, (textsize + 19) * 1);
                            String s = content.replace(Stringutils.getSpaceLine(language), "");
                            holder.tv_textitem.setLayoutParams(params1);
                            holder.tv_textitem.setGravity(Gravity.CENTER);
                            content = s.replace("\u3000  \u3000 \u3000  ", "");
                            bean.setNumber(1);
                        } else {
                            params1.rightMargin = Stringutils.Dp2Px(context, 0f);
                            params1.leftMargin = Stringutils.Dp2Px(context, 0f);
                            holder.tv_textitem.setLayoutParams(params1);
                            holder.tv_textitem.setGravity(Gravity.LEFT);
                            bean.setNumber(bean.getNumber());
                        }
                    } else if (next == data.size()) {
                        params1 = (RelativeLayout.LayoutParams) holder.tv_textitem.getLayoutParams();
                        params1.bottomMargin = Stringutils.Dp2Px(context, 20f);
                        holder.tv_textitem.setLayoutParams(params1);
                        holder.tv_textitem.setGravity(Gravity.LEFT);
                    }
                    holder.tv_textitem.setText(content);
                    holder.tv_textitem.setVisibility(View.VISIBLE);
                    holder.tv_itembottom.setVisibility(View.VISIBLE);
                }
                params1 = (RelativeLayout.LayoutParams) holder.tv_itembottom.getLayoutParams();
                // The spacer under text rows is 1.5 times the body size number in pixels, rounded
                // down: 28 when textsize is 0.
                params1.height = (int) Math.floor((textsize + 19) * 1.5);
                holder.tv_itembottom.setLayoutParams(params1);
                break;
            }
            case 14:
                params1 = (RelativeLayout.LayoutParams) holder.tv_chapteritem.getLayoutParams();

                // Reads the next row unless this row is a super title, so a type 14 row that is
                // not one must not be last. Super titles and headings followed by another heading
                // get 40 dp above and size +20; others get 16 dp and +18.
                if (bean.getIsSuperTitle() == 1 || data.get(posit + 1).getType() == 14) {
                    params1.topMargin = Stringutils.Dp2Px(context, 40);
                    params1.bottomMargin = Stringutils.Dp2Px(context, 12);
                    holder.tv_textitem.setLayoutParams(params1);
                    holder.tv_chapteritem.setTextSize(textsize + 20);
                } else {
                    params1.topMargin = Stringutils.Dp2Px(context, 16);
                    params1.bottomMargin = Stringutils.Dp2Px(context, 12);
                    holder.tv_textitem.setLayoutParams(params1);
                    holder.tv_chapteritem.setTextSize(textsize + 18);
                }

                String showtext = bean.getContent();
                List<NotesBean> sclist = new ArrayList<>();
                List<NotesBean> ilist = new ArrayList<>();
                List<NotesBean> ulist = new ArrayList<>();
                String replace = showtext.replace("[1]", "\ue618").replace("<u2>", "<u>").replace("</u2>", "</u>").replace("<u1>", "<u>").replace("</u1>", "</u>");
                if (replace.contains("<u>")) {
                    // Each tagged segment is stored with the number of times its text appears
                    // before its tag, so the right occurrence can be found after the tags are
                    // stripped. Example: in "a b <i>b</i>" the italic "b" follows one earlier "b",
                    // so its number is 1 and the span goes on the second "b" of "a b b".
                    if (Stringutils.getCount(replace, "<u>") == 1) {
                        String substring = replace.substring(replace.indexOf("<u>") + 3, replace.indexOf("</u>"));
                        String substring1 = replace.substring(0, replace.indexOf("<u>"));
                        ulist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                    } else {
                        int indexs = 0;
                        for (int i = 0; i < Stringutils.getCount(replace, "<u>"); i++) {
                            if (i == 0) {
                                String substring = replace.substring(replace.indexOf("<u>") + 3, replace.indexOf("</u>"));
                                String substring1 = replace.substring(0, replace.indexOf("<u>"));
                                ulist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                                indexs = replace.indexOf("</u>") + 4;
                            } else {
                                String substring = replace.substring(indexs + replace.substring(indexs).indexOf("<u>") + 3, indexs + replace.substring(indexs).indexOf("</u>"));
                                String substring1 = replace.substring(0, indexs + replace.substring(indexs).indexOf("<u>") + 3);
                                ulist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                                indexs = indexs + replace.substring(indexs).indexOf("</u>") + 4;
                            }
                        }
                    }
                }
                if (replace.contains("<i>")) {
                    if (Stringutils.getCount(replace, "<i>") == 1) {
                        String substring = replace.substring(replace.indexOf("<i>") + 3, replace.indexOf("</i>"));
                        String substring1 = replace.substring(0, replace.indexOf("<i>"));
                        ilist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                    } else {
                        int indexs = 0;
                        for (int i = 0; i < Stringutils.getCount(replace, "<i>"); i++) {
                            if (i == 0) {
                                String substring = replace.substring(replace.indexOf("<i>") + 3, replace.indexOf("</i>"));
                                String substring1 = replace.substring(0, replace.indexOf("<i>"));
                                ilist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                                indexs = replace.indexOf("</i>") + 4;
                            } else {
                                String substring = replace.substring(indexs + replace.substring(indexs).indexOf("<i>") + 3, indexs + replace.substring(indexs).indexOf("</i>"));
                                String substring1 = replace.substring(0, indexs + replace.substring(indexs).indexOf("<i>") + 3);
                                ilist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                                indexs = indexs + replace.substring(indexs).indexOf("</i>") + 4;
                            }
                        }
                    }
                }
                // Small-caps segments are stored upper-cased to match the upper-cased text
                // produced below.
                if (replace.contains("<sc>")) {
                    if (Stringutils.getCount(replace, "<sc>") == 1) {
                        String substring = replace.substring(replace.indexOf("<sc>") + 4, replace.indexOf("</sc>")).toUpperCase();
                        String substring1 = replace.substring(0, replace.indexOf("<sc>"));
                        sclist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                    } else {
                        int indexs = 0;
                        for (int i = 0; i < Stringutils.getCount(replace, "<sc>"); i++) {
                            if (i == 0) {
                                String substring = replace.substring(replace.indexOf("<sc>") + 4, replace.indexOf("</sc>")).toUpperCase();
                                String substring1 = replace.substring(0, replace.indexOf("<sc>"));
                                sclist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                                indexs = replace.indexOf("</sc>") + 5;
                            } else {
                                String substring = replace.substring(indexs + replace.substring(indexs).indexOf("<sc>") + 4, indexs + replace.substring(indexs).indexOf("</sc>")).toUpperCase();
                                String substring1 = replace.substring(0, indexs + replace.substring(indexs).indexOf("<sc>") + 5);
                                sclist.add(new NotesBean(substring, Stringutils.getCount(substring1, substring)));
                                indexs = indexs + replace.substring(indexs).indexOf("</sc>") + 5;
                            }
                        }
                    }
                }
                String showtext1;
                if (replace.contains("<sc>")) {
                    // The text of the first <sc> segment is upper-cased wherever it is tagged in
                    // the string, and then all markup is removed.
                    String show = replace.replace("<sc>" + replace.substring(replace.indexOf("<sc>") + 4, replace.indexOf("</sc>")) + "</sc>", replace.substring(replace.indexOf("<sc>") + 4, replace.indexOf("</sc>")).toUpperCase());
                    // Strips <u>, <sc>, <i> and the <f ...> tags, leaving the plain text that the
                    // stored segments are searched in.
                    showtext1 = show.replace("<u>", "").replace("</u>", "").replace("<sc>", "").replace("</sc>", "").replace("<i>", "").replace("</i>", "").replace("<f fid=\"1\">", "").replace("<f fid=1>", "").replace("</f>", "");
                } else {
                    showtext1 = replace.replace("<u>", "").replace("</u>", "").replace("<sc>", "").replace("</sc>", "").replace("<i>", "").replace("</i>", "").replace("<f fid=\"1\">", "").replace("<f fid=1>", "").replace("</f>", "");
                }
                // With notes off, markers are removed as well.
                if (!isnotes) {
                    showtext1 = showtext1.replace("\ue618", "").replace("[1]", "");
                }

                SpannableString spannableString = new SpannableString(showtext1);
                // Skips past the stored number of earlier occurrences, then spans the next one.
                for (NotesBean notesBean : ulist) {
                    int index = 0;
                    for (int k = 0; k < notesBean.getNumber(); k++) {
                        index = index + showtext1.substring(index).indexOf(notesBean.getText()) + notesBean.getText().length();
                    }
                    spannableString.setSpan(new UnderlineSpan(), index + showtext1.substring(index).indexOf(notesBean.getText()), index + showtext1.substring(index).indexOf(notesBean.getText()) + notesBean.getText().length(), 0); //下划线
                }
                for (NotesBean notesBean : ilist) {
                    int index = 0;
                    for (int k = 0; k < notesBean.getNumber(); k++) {
                        index = index + showtext1.substring(index).indexOf(notesBean.getText()) + notesBean.getText().length();
                    }
                    spannableString.setSpan(new StyleSpan(Typeface.ITALIC), index + showtext1.substring(index).indexOf(notesBean.getText()), index + showtext1.substring(index).indexOf(notesBean.getText()) + notesBean.getText().length(), 0);//斜体
                }
                int index1 = 0;
                // Small-caps spans start one character in, leaving the first letter full size.
                // Each later segment is searched from the end of the previous match.
                for (int i = 0; i < sclist.size(); i++) {
                    if (i == 0) {
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), showtext1.indexOf(sclist.get(i).getText()) + 1, showtext1.indexOf(sclist.get(i).getText()) + sclist.get(i).getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //小号字体
                        index1 = showtext1.indexOf(sclist.get(i).getText()) + sclist.get(i).getText().length();
                    } else {
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), index1 + showtext1.substring(index1).indexOf(sclist.get(i).getText()) + 1, index1 + showtext1.substring(index1).indexOf(sclist.get(i).getText()) + sclist.get(i).getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //小号字体
                        index1 = index1 + showtext1.substring(index1).indexOf(sclist.get(i).getText()) + sclist.get(i).getText().length();
                    }
                }

                // Only the first marker is made clickable, and it always opens the first note.
                if (bean.getNotes() != null && !"".equals(bean.getNotes()) && isnotes)//注释
                    if (showtext1.indexOf("\ue618") != -1) {

                        ClickableSpan c = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                viewClick.OnShowView(bean.getNotes().get(0));
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                                ds.setColor(Color.parseColor("#BFBFBF"));
                            }
                        };

                        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "iconfonts.ttf");
                        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", typeface);
                        spannableString.setSpan(typefaceSpan, showtext1.indexOf("\ue618"), showtext1.indexOf("\ue618") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new RelativeSizeSpan(1.0f), showtext1.indexOf("\ue618"), showtext1.indexOf("\ue618") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(c, showtext1.indexOf("\ue618"), showtext1.indexOf("\ue618") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        // This <u1> range uses raw content offsets, minus the 4 characters of the
                        // opening tag.
                        if (bean.getContent().contains("<u1>"))
                            spannableString.setSpan(new UnderlineSpan(), bean.getContent().indexOf("<u1>"), bean.getContent().indexOf("</u1>") - 4, 0);
                    }

                // LinkMovementMethod lets the note marker receive clicks, and the transparent
                // highlight hides the press colour.
                holder.tv_chapteritem.setText(spannableString, TextView.BufferType.EDITABLE);

                //点击事件响应
                holder.tv_chapteritem.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_chapteritem.setHighlightColor(getColor(android.R.color.transparent));//设置点击后的颜色
                holder.tv_chapteritem.setVisibility(View.VISIBLE);
                TextPaint tp2 = holder.tv_chapteritem.getPaint();
                tp2.setFakeBoldText(true);

                break;
            case 22:
                // URLs ending in "png" use the drawer image with the image base URL; anything else
                // uses the photo view with the photo base URL. Both show background_load while
                // loading.
                if (bean.getUrl().endsWith("png")) {
                    holder.iv_draweritem.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Api.imageUrl + bean.getUrl()).apply(new RequestOptions().placeholder(R.drawable.background_load)).into(holder.iv_draweritem);

                    // In chapter 16, the last image row in the list gets a bottom margin of half
                    // of hight minus one body-size line; earlier image rows get none.
                    if (chapter == 16) {

                        int num = 1;
                        for (int i = posit + 1; i < data.size(); i++) {
                            if (data.get(i).getType() == 22)
                                num = 0;
                        }
                        RelativeLayout.LayoutParams imageview_params = (RelativeLayout.LayoutParams) holder.iv_draweritem.getLayoutParams();

                        if (num != 0)
                            imageview_params.bottomMargin = hight / 2 - Stringutils.Dp2Px(context, textsize + 19);
                        else
                            imageview_params.bottomMargin = 0;
                        holder.iv_draweritem.setLayoutParams(imageview_params);
                    } else {
                        RelativeLayout.LayoutParams imageview_params = (RelativeLayout.LayoutParams) holder.iv_draweritem.getLayoutParams();
                        imageview_params.bottomMargin = 0;
                        holder.iv_draweritem.setLayoutParams(imageview_params);
                    }

                } else {
                    holder.iv_photoitem.setVisibility(View.VISIBLE);
                    Glide.with(context).load(Api.photoUrl + bean.getUrl()).apply(new RequestOptions().placeholder(R.drawable.background_load)).into(holder.iv_photoitem);
                }
                break;
            case 23:
                // Reference rows: the book name is looked up by the bean's name as a string.
                // content holds the chapter and url the verse, shown as "Name chapter:verse". When
                // no name matches, the text is left unset.
                List<BiblenameBean> biblename = AlldataHelper.getBibleName(shortname, bean.getName() + "");
                if (biblename.size() > 0) {
                    if ("middle".equals(middle)) {
                        holder.tv_urlitem.setText(biblename.get(0).getMiddle() + " " + bean.getContent() + ":" + bean.getUrl());
                    } else if ("short".equals(middle)) {
                        holder.tv_urlitem.setText(biblename.get(0).getShortName() + " " + bean.getContent() + ":" + bean.getUrl());
                    } else {
                        holder.tv_urlitem.setText(biblename.get(0).getLongName() + " " + bean.getContent() + ":" + bean.getUrl());
                    }

                }

                RelativeLayout.LayoutParams bolemendparams = (RelativeLayout.LayoutParams) holder.tv_urlitem.getLayoutParams();
                // 35 dp below when an image row follows, 20 dp at the end of the list, and none
                // otherwise.
                if (posit + 1 < data.size() && data.get(posit + 1).getType() == 22) {
                    bolemendparams.bottomMargin = Stringutils.Dp2Px(context, 35);
                    holder.tv_urlitem.setLayoutParams(bolemendparams);
                } else {
                    if ((posit + 1) == data.size())
                        bolemendparams.bottomMargin = Stringutils.Dp2Px(context, 20);
                    else
                        bolemendparams.bottomMargin = Stringutils.Dp2Px(context, 0);
                    holder.tv_urlitem.setLayoutParams(bolemendparams);
                }

                holder.tv_urlitem.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


        // Builds the link from the url template, opens it in WebActivity and logs the click. Any
        // failure, such as a missing name or a context that is not MainActivity, is swallowed.
        holder.tv_urlitem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                try {
                    List<BiblenameBean> biblename = AlldataHelper.getBibleName(shortname, bean.getName() + "");
                    String url1 = url.replace("{{bookName}}", biblename.get(0).getKey()).replace("{{chapter}}", bean.getContent() + "").replace("{{verse}}", bean.getUrl() + "");
                    WebActivity.launch((MainActivity) context, url1, "");
                    if (bean.getTextnumber() != null)
                        segmentHttp("Hyperlink Click", bean.getTextnumber().get(0).getChapter(), bean.getTextnumber().get(0).getSection(), bean.getTextnumber().get(0).getVerseRow(), biblename.get(0).getKey(), biblename.get(0).getBookNumber() + "", bean.getContent(), bean.getUrl() + "", url1);
                } catch (Exception e) {

                }

            }
        });

        // Both image views report the same bean url.
        holder.iv_photoitem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                viewClick.OnPhotoView(bean.getUrl());
            }
        });

        holder.iv_draweritem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                viewClick.OnPhotoView(bean.getUrl());
            }
        });

        /**
         * 获取单击位置
         */
        holder.tv_textitem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTextViewDownPointF.x = event.getX();
                    mTextViewDownPointF.y = event.getY();
                }
                return false;
            }
        });

        /**
         * 点击
         */
        holder.tv_textitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while text is selected, for rows that contain only spaces, and
                // for rows without verse entries.
                if (holder.tv_textitem.getSelectionStart() == -1 && holder.tv_textitem.getSelectionEnd() == -1) {
                    if ("".equals(holder.tv_textitem.getText().toString().replace("　", "").replace(" ", "")))
                        return;
                    if (bean.getTextnumber() == null || bean.getTextnumber().size() <= 0)
                        return;

                    setViewClick(bean, holder, mTextViewDownPointF, line, offset, posit);
                }

            }
        });
        // Rows without content skip the text pipeline and the re-marking of selections.
        if (bean.getContent() == null)
            return;

        // 添加脚注
        if (isnotes) {
            String showtext = holder.tv_textitem.getText().toString().replace("<R>", "\n");
            if (posit + 1 < data.size() && data.get(posit + 1).getType() == 23) {
                showtext = showtext.replace("　 ", "");
            }
            // finalShowtext1 keeps the <a> tags because extracted needs them to find each link's
            // text.
            final String finalShowtext1 = showtext;
            if (showtext.contains("</a>")) {
                // At most two <a ...> tags are removed. Each one is cut from "<a" up to the first
                // ">" after it.
                String q1 = showtext.substring(showtext.indexOf("<a"), showtext.indexOf(">", showtext.indexOf("<a")) + 1);
                // Example: x <a id="2">Go</a> becomes "x Go".
                String s = showtext.replace(q1, "").replace("</a>", "");
                if (s.contains("<a")) {
                    q1 = s.substring(s.indexOf("<a"), s.indexOf(">", s.indexOf("<a")) + 1);
                    s = s.replace(q1, "").replace("</a>", "");
                }
                showtext = s;

            }
            final String finalShowtext = showtext.replace("[1]", "\ue618").replace("<u1>", "").replace("</u1>", "").replace("<u2>", "").replace("</u2>", "");
            final SpannableStringBuilder style = new SpannableStringBuilder(finalShowtext);
            getfootnote(finalShowtext, style, bean, posit);

            // 以四个全角空格开头：悬挂缩进
            if (finalShowtext.startsWith("　　　　") && !bean.getContent().contains("<R>")) {
                // Hanging indent: the first line starts at 0 and following lines are indented by
                // six times (textsize + 15) dp.
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (textsize + 15) * 6)), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // 以“全角空格 + 空格”开头：悬挂缩进
            if (finalShowtext.startsWith("　 　 ") && !finalShowtext.contains("　 　 　 ")) {
                // Here the continuation indent is (textsize + 22.5) × 3 dp; the notes-off branch
                // uses (textsize + 15) × 4.
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (float) ((textsize + 22.5) * 3))), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            /**
             * 对于日语空格
             */
            if (language.equals("Japanese") && finalShowtext.startsWith("　　") && !bean.getContent().contains("<R>")) {
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (textsize + 15) * 3)), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            /****下划线**/
            if (bean.getContent().contains("<u2>") && !"".equals(style.toString())) {
                String showtext1 = bean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>").replace("[1]", "\ue618");
                int indexs = 0;
                for (int i = 0; i < Stringutils.getCount(showtext1, "<u2>"); i++) {
                    if (i == 0) {
                        if (showtext1.indexOf("</u2>") - 4 > 0)
                            style.setSpan(new UnderlineSpan(), showtext1.indexOf("<u2>"), showtext1.indexOf("</u2>") - 4, 0);
                        else
                            style.setSpan(new UnderlineSpan(), showtext1.indexOf("<u2>"), showtext1.indexOf("</u2>"), 0);
                        indexs = showtext1.indexOf("</u2>") + 5;
                    } else {
                        style.setSpan(new UnderlineSpan(), indexs + showtext1.substring(indexs).indexOf("<u2>") - i * 9, indexs + showtext1.substring(indexs).indexOf("</u2>") - i * 9 - 4, 0);
                        indexs = indexs + showtext1.substring(indexs).indexOf("</u2>") + 7;
                    }
                }
            }
            extracted(finalShowtext1, style, bean);
            // The EDITABLE buffer and MyLinkedMovementMethod make link and note spans clickable.
            holder.tv_textitem.setText(style, TextView.BufferType.EDITABLE);
            holder.tv_textitem.setMovementMethod(MyLinkedMovementMethod.getInstance());
            holder.tv_textitem.post(new Runnable() {
                @Override
                public void run() {
                    if (finalShowtext.contains("　 　 ")) {

                        String s3 = setlinenext(finalShowtext, holder, bean.getContent());

                        SpannableStringBuilder builder = new SpannableStringBuilder(s3);
                        getfootnote(s3, builder, bean, posit);
                        holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);

                    } else if (!finalShowtext.contains("　　　　") && (language.equals("Japanese") || !bean.getContent().contains("<R>"))) {
                        if ((language.equals("Japanese") && finalShowtext.contains("　　")) || bean.getContent().contains("<R>")) {
                            String s5 = setlineja(finalShowtext, holder, bean.getContent());
                            SpannableStringBuilder builder = new SpannableStringBuilder(s5);
                            getfootnote(s5, builder, bean, posit);
                            holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);
                        }
                    } else {
                        String s4 = setlinetext(finalShowtext, holder, bean.getContent());
                        SpannableStringBuilder builder = new SpannableStringBuilder(s4);
                        getfootnote(s4, builder, bean, posit);
                        holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);
                    }
                }
            });

            holder.tv_textitem.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.tv_textitem.getText().toString().contains("　 　 　 　 ") || holder.tv_textitem.getText().toString().contains("　 　 　 ")) {

                        String s3 = setlinenexts(holder.tv_textitem.getText().toString(), holder, bean.getContent());

                        SpannableStringBuilder builder = new SpannableStringBuilder(s3);
                        getfootnote(s3, builder, bean, posit);
                        holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);

                    }

                }
            });

            holder.tv_textitem.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.tv_textitem.getText().toString().contains("　 　 　 　 ") || holder.tv_textitem.getText().toString().contains("　 　 　 ")) {

                        String s3 = setlinenexts(holder.tv_textitem.getText().toString(), holder, bean.getContent());

                        SpannableStringBuilder builder = new SpannableStringBuilder(s3);
                        getfootnote(s3, builder, bean, posit);
                        holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);

                    }

                }
            });


            // Last step. Saved selections are redrawn through seletexts on a fresh builder with
            // links restored by extracted. Then showend's italic and small-text spans are applied
            // when the row has any. Each indent case below builds the builder the same way.
            holder.tv_textitem.post(new Runnable() {
                @Override
                public void run() {
                    if (selectTextBeanList.size() > 0) {

                        if (finalShowtext.contains("　 　 ") && !finalShowtext.startsWith("　 　 ")) {

                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);

                        } else if (finalShowtext.contains("　　　　") && !finalShowtext.startsWith("　　　　")) {

                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);

                        } else if (language.equals("Japanese") && finalShowtext.contains("　　") && !finalShowtext.startsWith("　　")) {

                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);

                        } else {

                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);
                        }

                    }

                    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                    // showend returns an empty builder when the row has no italic or small words,
                    // and the text is then left as it is.
                    if (!"".equals(showend(bean, holder.tv_textitem.getText().toString(), posit, holder, spannableStringBuilder).toString())) {
                        holder.tv_textitem.setText(showend(bean, holder.tv_textitem.getText().toString(), posit, holder, spannableStringBuilder), TextView.BufferType.EDITABLE);
                    }


                    // A further post applies links, italic and small spans, and selections
                    // together on the text as it stands then. Because showend and seletexts both
                    // add to the same builder, the final text carries all of them.
                    holder.tv_textitem.post(new Runnable() {
                        @Override
                        public void run() {
                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            showend(bean, holder.tv_textitem.getText().toString(), posit, holder, spannableStringBuilder);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);
                        }
                    });
                }
            });


        } else {
            // Notes-off pipeline: the same steps, except that "[1]" is removed, the two-step
            // hanging indent is (textsize + 15) × 4 dp, and the first text is set as SPANNABLE.
            String showtext = holder.tv_textitem.getText().toString().replace("<R>", "\n");
            final String finalShowtext1 = showtext;
            if (showtext.contains("</a>")) {
                String q1 = showtext.substring(showtext.indexOf("<a"), showtext.indexOf(">", showtext.indexOf("<a")) + 1);
                String s = showtext.replace(q1, "").replace("</a>", "");
                if (s.contains("<a")) {
                    q1 = s.substring(s.indexOf("<a"), s.indexOf(">", s.indexOf("<a")) + 1);
                    s = s.replace(q1, "").replace("</a>", "");
                }
                showtext = s;
            }
            final String finalShowtext = showtext.replace("[1]", "").replace("<u1>", "").replace("</u1>", "").replace("<u2>", "").replace("</u2>", "");
            final SpannableStringBuilder style = new SpannableStringBuilder(finalShowtext);
            getfootnote(finalShowtext, style, bean, posit);

            // 以四个全角空格开头：悬挂缩进
            if (finalShowtext.startsWith("　　　　") && !bean.getContent().contains("<R>")) {
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (textsize + 15) * 6)), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // 以“全角空格 + 空格”开头：悬挂缩进
            if (finalShowtext.startsWith("　 　 ") && !finalShowtext.contains("　 　 　 ")) {
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (textsize + 15) * 4)), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            /**
             * 对于日语空格
             */
            if (language.equals("Japanese") && finalShowtext.startsWith("　　") && !bean.getContent().contains("<R>")) {
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (textsize + 15) * 3)), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            /****下划线**/
            if (bean.getContent().contains("<u2>") && !"".equals(style.toString())) {
                // Markers are dropped from the <u2> reference text here, matching the shown text.
                String showtext1 = bean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>").replace("[1]", "");
                int indexs = 0;
                for (int i = 0; i < Stringutils.getCount(showtext1, "<u2>"); i++) {
                    if (i == 0) {
                        style.setSpan(new UnderlineSpan(), showtext1.indexOf("<u2>"), showtext1.indexOf("</u2>") - 4, 0);
                        indexs = showtext1.indexOf("</u2>") + 5;
                    } else {
                        style.setSpan(new UnderlineSpan(), indexs + showtext1.substring(indexs).indexOf("<u2>") - i * 9, indexs + showtext1.substring(indexs).indexOf("</u2>") - i * 9 - 4, 0);
                        indexs = indexs + showtext1.substring(indexs).indexOf("</u2>") + 7;
                    }
                }
            }
            extracted(finalShowtext1, style, bean);
            holder.tv_textitem.setText(style, TextView.BufferType.SPANNABLE);
            holder.tv_textitem.setMovementMethod(MyLinkedMovementMethod.getInstance());
            // Same reflow choice as the notes-on branch; getfootnote runs again because each
            // reflow produces plain text.
            holder.tv_textitem.post(new Runnable() {
                @Override
                public void run() {
                    if (finalShowtext.contains("　 　 ")) {

                        String s3 = setlinenext(finalShowtext, holder, bean.getContent());

                        SpannableStringBuilder builder = new SpannableStringBuilder(s3);
                        getfootnote(s3, builder, bean, posit);
                        holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);
                    } else if (!finalShowtext.contains("　　　　") && (language.equals("Japanese") || !bean.getContent().contains("<R>"))) {
                        if ((language.equals("Japanese") && finalShowtext.contains("　　")) || bean.getContent().contains("<R>")) {
                            String s5 = setlineja(finalShowtext, holder, bean.getContent());
                            SpannableStringBuilder builder = new SpannableStringBuilder(s5);
                            getfootnote(s5, builder, bean, posit);
                            holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);
                        }
                    } else {
                        String s4 = setlinetext(finalShowtext, holder, bean.getContent());
                        SpannableStringBuilder builder = new SpannableStringBuilder(s4);
                        getfootnote(s4, builder, bean, posit);
                        holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);
                    }

                }
            });


            holder.tv_textitem.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.tv_textitem.getText().toString().contains("　 　 　 　 ") || holder.tv_textitem.getText().toString().contains("　 　 　 ")) {

                        String s3 = setlinenexts(holder.tv_textitem.getText().toString(), holder, bean.getContent());

                        SpannableStringBuilder builder = new SpannableStringBuilder(s3);
                        getfootnote(s3, builder, bean, posit);
                        holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);

                    }

                }
            });

            holder.tv_textitem.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.tv_textitem.getText().toString().contains("　 　 　 　 ") || holder.tv_textitem.getText().toString().contains("　 　 　 ")) {

                        String s3 = setlinenexts(holder.tv_textitem.getText().toString(), holder, bean.getContent());

                        SpannableStringBuilder builder = new SpannableStringBuilder(s3);
                        getfootnote(s3, builder, bean, posit);
                        holder.tv_textitem.setText(builder, TextView.BufferType.EDITABLE);

                    }

                }
            });

            // Redraws saved selections and italic and small-text spans as in the notes-on branch.
            holder.tv_textitem.post(new Runnable() {
                @Override
                public void run() {
                    if (selectTextBeanList.size() > 0) {

                        if (finalShowtext.contains("　 　 ") && !finalShowtext.startsWith("　 　 ")) {

                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);

                        } else if (finalShowtext.contains("　　　　") && !finalShowtext.startsWith("　　　　")) {

                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);

                        } else if (language.equals("Japanese") && finalShowtext.contains("　　") && !finalShowtext.startsWith("　　")) {

                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);

                        } else {

                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);
                        }

                    }

                    final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                    if (!"".equals(showend(bean, holder.tv_textitem.getText().toString(), posit, holder, spannableStringBuilder).toString())) {

                        holder.tv_textitem.setText(showend(bean, holder.tv_textitem.getText().toString(), posit, holder, spannableStringBuilder), TextView.BufferType.EDITABLE);
                    }


                    holder.tv_textitem.post(new Runnable() {
                        @Override
                        public void run() {
                            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(holder.tv_textitem.getText().toString());
                            extracted(finalShowtext1, spannableStringBuilder, bean);
                            showend(bean, holder.tv_textitem.getText().toString(), posit, holder, spannableStringBuilder);
                            holder.tv_textitem.setText(seletexts(holder.tv_textitem.getText().toString(), spannableStringBuilder, holder, bean, posit), TextView.BufferType.EDITABLE);
                        }
                    });

                }
            });


        }


        // Re-marks verses that match a saved selection by this adapter's chapter, section and
        // verse row. For number 1 rows only the first verse is checked; otherwise every verse is.
        // Flags are only ever set here, never cleared.
        if (selectTextBeanList.size() > 0 && bean.getTextnumber() != null && bean.getTextnumber().size() > 0) {
            for (SelectTextBean selectTextBean : selectTextBeanList) {
                if (bean.getNumber() == 1) {
                    if (chapter == selectTextBean.getChapter() && selectTextBean.getSection() == bean.getTextnumber().get(0).getSection() && selectTextBean.getVerseRow() == bean.getTextnumber().get(0).getVerseRow()) {
                        data.get(posit).getTextnumber().get(0).setSelect(true);
                    }
                } else {
                    for (int i = 0; i < bean.getTextnumber().size(); i++) {
                        if (i != 0) {
                            bean.getTextnumber().get(i - 1).getLength();
                        }
                        if (chapter == selectTextBean.getChapter() && selectTextBean.getSection() == bean.getTextnumber().get(i).getSection() && selectTextBean.getVerseRow() == bean.getTextnumber().get(i).getVerseRow()) {
                            data.get(posit).getTextnumber().get(i).setSelect(true);
                        }
                    }
                }
            }
        }
    }


    @Override
    public ReadItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // All row types share the item_readitem layout; the view type argument is not used.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_readitem, viewGroup, false);
        return new ReadItemViewHolder(inflate);
    }

}
