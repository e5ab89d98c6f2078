package bible.concise.the.ui.readadapter;

import android.graphics.PointF;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.R;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyLineBackground;
import bible.concise.the.view.MyLinkedMovementMethod;
import bible.concise.the.view.UnderlineTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for reading-page rows; on top of the base adapter it keeps per-item selection
 * highlighting and reports the selected text through a ViewClick callback.
 */
public class ReadItemAdapter extends RecyclerAdapter<MyTextBean, ReadItemAdapter.ReadItemViewHolder> {

    private String textspace;
    private ViewClick viewClick;
    private boolean isnotes = true;
    private String language = "";

    public static class ReadItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.iv_draweritem)
        public ImageView iv_draweritem;

        @BindView(R.id.iv_photoitem)
        public ImageView iv_photoitem;

        @BindView(R.id.tv_textitem)
        public UnderlineTextView tv_textitem;

        @BindView(R.id.tv_titleread)
        public TextView tv_titleread;

        @BindView(R.id.tv_showtitle)
        public TextView tv_showtitle;

        @BindView(R.id.tv_chapteritem)
        public TextView tv_chapteritem;

        @BindView(R.id.tv_urlitem)
        public TextView tv_urlitem;

        @BindView(R.id.tv_itembottom)
        public TextView tv_itembottom;

        public ReadItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    /**
     * Works out the paragraph under the touch point, flips that paragraph's isSelect flag, draws
     * MyLineBackground spans across its lines and passes the chosen text to viewClick.OnLongView.
     * line and offset are one-element out arrays that receive the touched layout line and
     * character offset. tv_textitem must already have a layout, because getLayout() is used
     * without a null check.
     */
    private void setViewClick(MyTextBean bean, ReadItemViewHolder viewHolder, PointF point, int[] line, int[] offset, int position) {

        // The outer condition sends single-paragraph items, and a few number/chapter/section
        // combinations, to the whole-item branch at the bottom. Only items with several paragraphs
        // get the per-paragraph offset work.
        if( !(bean.getTextnumber().size() ==1 || (bean.getNumber()==1 && bean.getTextnumber().get(0).getChapter()!=1
            &&bean.getTextnumber().get(0).getSection()!=3
        ) ||(bean.getNumber()==2&&bean.getTextnumber().size() ==2&& bean.getTextnumber().get(1).getShowtext().equals(" ")))){

            // Chapter 15 with number 4 skips the offset arithmetic. It falls back to matching the
            // lines of the layout against each paragraph's showtext.
            if( !(bean.getTextnumber().get(0).getChapter()==15&&bean.getNumber()==4)){

                // Touch coordinates are converted into the text's own space by removing padding
                // before asking the layout for the line and the offset.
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
                    if (index >= bean.getTextnumber().size()) {
                        index = 0;
                        p = 0;
                        t = 0;
                        break;
                    }
                    // When the next row has type 23, the first paragraph starts at 0 with no
                    // indent skip.
                    if (index == 0 && position + 1 < data.size() && data.get(position + 1).getType() == 23) {
                        l = 0;
                    } else if (index == 0) {
                        // Sets how many leading indent characters come before the first paragraph:
                        // 1 for a single ideographic space in Japanese, 2 for the two-character
                        // indents.
                        if (language.equals("Japanese") && viewHolder.tv_textitem.getText().toString().startsWith("\u3000")) {
                            l = 1;
                        } else if (viewHolder.tv_textitem.getText().toString().startsWith("\u3000\u3000")
                                || viewHolder.tv_textitem.getText().toString().startsWith("\u3000 ")) {
                            l = 2;
                        }
                    } else {
                        // A later paragraph starts where the previous one's cumulative length
                        // ends. One more is added when textspace is a single space that separates
                        // paragraphs.
                        l = bean.getTextnumber().get(index - 1).getLength();
                        if (bean.getTextnumber().get(index).getShowtext() != null
                                ? " ".equals(textspace) && bean.getTextnumber().get(index).getShowtext().startsWith(textspace)
                                : " ".equals(textspace)) {
                            l++;
                        }
                    }
                    String showtext = bean.getTextnumber().get(index).getShowtext();
                    // Chapter 16 paragraphs with a non-zero section are found by their last 10
                    // characters inside the displayed text rather than by length. showtext must be
                    // at least 10 characters long, or substring throws.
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
                // Chapter 8, section 11, verse row 7 is split across rows. The matching pieces in
                // the row two positions earlier are toggled too, and their text is combined with
                // this one. position must be at least 2.
                if (textUrlbean.getChapter()==8&&textUrlbean.getSection()==11&&textUrlbean.getVerseRow()==7) {

                    SelectTextBean text = new SelectTextBean();
                    text.setText( textUrlbean.getShowtext());
                    text.setChapter( textUrlbean.getChapter());
                    text.setSection( textUrlbean.getSection());
                    text.setVerseRow( textUrlbean.getVerseRow());
                    text.setVerseNumber( textUrlbean.getVerseNumber());
                    // The selection flag is toggled on the first paragraph, not on the paragraph
                    // at index.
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
                            // buf is replaced rather than appended to, so only the last matching
                            // piece from the earlier row comes before this row's text.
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
                    // A full refresh redraws every affected row, including the earlier row whose
                    // flags just changed.
                    notifyDataSetChanged();
                } else {
                    String urls = "";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(viewHolder.tv_textitem.getText());
                    // p == 0 means no paragraph was found for the touch, so nothing is highlighted
                    // or reported.
                    if (p == 0) return;
                    int y, c, d;
                    String viewtext ="";
                    // When isnotes is off, offsets are checked against the raw content with its
                    // [1] markers and <u1>/<u2> tags removed, not against the displayed text.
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
                            // The start is corrected only when it is past the fixed indents (0 or
                            // 2). The l >= length guard stops substring from going out of range.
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
                    // An <R> tag inside the content before p moves both bounds back by 2. The
                    // start moves only if the tag also comes before l.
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
                    // y is the highlight end, clamped to the displayed length. p itself is left
                    // unchanged for the later checks.
                    if (p > viewHolder.tv_textitem.getText().toString().length()) {
                        y = viewHolder.tv_textitem.getText().toString().length();
                    }else {
                        y = p;
                    }
                    int count = viewHolder.tv_textitem.getLayout().getLineCount();
                    // The colour comes from the paragraph's state before the toggle below: an
                    // unselected paragraph gets the highlight colour, a selected one gets white,
                    // which clears it.
                    int color = -3218689;
                    if (!bean.getTextnumber().get(index).isSelect()) {
                        color = -3218689;
                    }else {
                        color = 0xFFffffff;
                    }
                    // The selection is toggled only when the touch lands inside the text.
                    // setLineview redraws using the new flag.
                    if (viewHolder.tv_textitem.getText().toString().length()>offset[0]) {
                        if (!bean.getTextnumber().get(index).isSelect()) {
                            bean.getTextnumber().get(index).setSelect(true);
                            setLineview(bean, viewHolder);
                        }else {
                            bean.getTextnumber().get(index).setSelect(false);
                            setLineview(bean, viewHolder);
                        }
                    }
                    // The displayed text has indent runs of 9 characters ("\n" plus four
                    // ideographic-space pairs) and 7 characters (three pairs) that the stored
                    // lengths leave out. Each run counted before a bound pushes that bound forward
                    // by its width. The 7-character pattern also matches inside the 9-character
                    // one, so c2 - x counts only the short runs. For example, x = 1 and c2 = 3 add
                    // 9 + 2*7 = 23.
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
                        // y2 is the highlight start. It follows l from here on but gets a few
                        // extra corrections that l does not.
                        y2 = l;
                        if ((viewHolder.tv_textitem.getText().toString().substring(0,p7)).contains("\n\u3000 \u3000 \u3000 ")) {
                            y +=(c2 - x)*7;
                            p +=(c2 - x)*7;
                            y2 +=(c3-l2)*7;
                            l +=(c3-l2)*7;
                            // When no long indent comes before the start, a long indent that
                            // begins within 2 characters past y moves the end past it.
                            if (y<viewHolder.tv_textitem.getText().toString().length() && l2 == 0){
                                String cc = viewHolder.tv_textitem.getText().toString();
                                if (cc.substring(0,y+2).contains("\n\u3000 \u3000 \u3000 \u3000 ")){
                                    p +=2;
                                    y +=2;
                                }
                            }
                        }
                        // After shifting, l may have moved over more indent runs. The count is
                        // taken again and the difference is added until the start sits past them.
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
                        // The same second pass is done for the end, using the runs found up to the
                        // shifted p.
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
                        // Japanese text uses 4-character indents ("\n" plus three ideographic
                        // spaces) with no ASCII spaces. Each run moves the bounds by 4.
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
                        // 8-space ideographic indents (9 characters with the newline) inside the
                        // selected range move the end by 9 each. Any 6-space runs left over move
                        // it by 7.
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
                        // When p runs past the end of the text, the range goes to the end of the
                        // text. Whole-text indent counts are used in place of counts up to p.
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
                    // Checks the computed range against the paragraph text, ignoring markers,
                    // spaces, newlines and case, with "Lord" written as "LORD". If they differ, a
                    // trailing indent followed by a dash is added to the end, or a leading one is
                    // skipped at the start.
                    if (bean.getTextnumber().get(index).getShowtext() != null) {
                        String text1 = bean.getTextnumber().get(index).getShowtext().replace("\ue618", "").replace("[1]","").replace("　","").replace(" ","").replace("\n","").replace("Lord","LORD").toLowerCase();
                        if (y <= viewHolder.tv_textitem.getText().length()) {
                            String text2 = "";
                            // y2 == 2 means the paragraph starts right after the 2-character
                            // opening indent, so the comparison starts from 0.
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
                    // Builds one background span per layout line covering whatever part of the
                    // line falls inside [y2, y). The trailing newline and space are trimmed from
                    // the line, and leading indent runs are skipped by their width (2, 4, 6 or 8).
                    for (int k = 0; k < count; ) {
                        int start = layout2.getLineStart(k);
                        int end = layout2.getLineEnd(k);
                        // isLastLine is false only on the last line. Note that k is incremented
                        // here, not in the for header.
                        boolean isLastLine = !(count == ++k);
                        if ("English".equals(language)) {

                        }
                        if (viewHolder.tv_textitem.getText().toString().substring(start, end).endsWith("\n")) {
                            end--;
                        }
                        if (viewHolder.tv_textitem.getText().toString().substring(start, end).endsWith(" ")) {
                            end--;
                        }
                        if (end>viewHolder.tv_textitem.getText().toString().length()){
                            end = viewHolder.tv_textitem.getText().toString().length();
                        }
                        // Lines that hold nothing but indent padding get no span.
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
                                    // The four cases cover a line that holds the start only, the
                                    // end only, both, or lies fully inside the range.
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
                    // Putting the spannable back and setting the movement method again keeps the
                    // link handling after setText.
                    viewHolder.tv_textitem.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

                    viewHolder.tv_textitem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                    // The reported text is taken from the highlighted range. A trailing newline is
                    // removed before it goes to the callback.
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
                    // Fallback for the special chapter: each layout line is matched to the
                    // paragraph whose normalized showtext contains it and whose range holds the
                    // offset. If no line matches, index stays 0.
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
                                    // break leaves only the inner loop, so a later paragraph that
                                    // also matches replaces the earlier choice.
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
                    // Every line whose normalized text is found in the chosen paragraph is
                    // highlighted and added to urls. A line of only padding normalizes to "",
                    // which every paragraph contains.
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
            // Whole-item branch. The same split verse is handled as above, but here the
            // continuation is in the row two positions later, so position + 2 must be within data.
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
                // Highlights every line of the item, skipping indents and empty lines, and reports
                // the whole text. index stays 0 here and acts as the start of the item.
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
                    // Excludes a line's closing newline from the span. end must be at least 1,
                    // which holds for any line of non-empty text.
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
                        // Lines that open with a 5-space or mixed indent drop exactly 5 or 6
                        // characters in the else branch. Other lines have their indent runs
                        // measured as above.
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
                            // Lines left empty after trimming get no span. continue skips them.
                            if (viewHolder.tv_textitem.getText().toString().substring(start, end).equals("")||viewHolder.tv_textitem.getText().toString().substring(start, end).equals("\n")) {
                                continue;
                            } else {
                                // Spans are clamped to [index, length) when a line touches either
                                // end of the text.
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
                // The flag is toggled only after drawing, so the colour chosen above still
                // reflects the state before the toggle.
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
}
