package bible.concise.the.ui.readadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.R;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.WordJesus;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.CustomTypefaceSpan;
import bible.concise.the.view.UnderlineTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;

public class ReadItemAdapter extends RecyclerAdapter<MyTextBean, ReadItemAdapter.ReadItemViewHolder> {
    private boolean isred = true;
    private boolean isnotes = true;
    private String language = "";

    private ViewClick viewClick;

    private Context context;

    public static class ReadItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_draweritem)
        public ImageView iv_draweritem;
        @BindView(R.id.tv_titleread)
        public TextView tv_titleread;
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.tv_showtitle)
        public TextView tv_showtitle;
        @BindView(R.id.tv_textitem)
        public UnderlineTextView tv_textitem;
        @BindView(R.id.tv_chapteritem)
        public TextView tv_chapteritem;
        @BindView(R.id.tv_urlitem)
        public TextView tv_urlitem;
        @BindView(R.id.iv_photoitem)
        public ImageView iv_photoitem;
        @BindView(R.id.tv_itembottom)
        public TextView tv_itembottom;

        public ReadItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Builds the red-letter, footnote and underline spans for one verse. Word offsets come from
     * the bean and are measured against a different text than the displayed str, so each step
     * below shifts s (start) and e (end) to line them up with str.
     */
    private SpannableStringBuilder getfootnote(final String str, SpannableStringBuilder spannableStringBuilder, final MyTextBean bean, int position) {
        String str1;
        if (isnotes) {
            if (bean.getTextnumber()!=null){
                for (int i = 0; i < bean.getTextnumber().size(); i++) {
                    if (bean.getTextnumber().get(i).getList()!=null){
                        for (final WordJesus wordJesus : bean.getTextnumber().get(i).getList()) {
                            if (isred&&wordJesus.getWordlegth()>0){
                                int s=0;
                                // When the next item is of type 23, the start moves back by two
                                // characters, or by one for Japanese. Otherwise the stored start
                                // is used directly.
                                if (position+1<data.size()&&data.get(position+1).getType()==23&&!language.equals("Japanese")){
                                    s=wordJesus.getWordstart()-2;
                                }else if (position+1<data.size()&&data.get(position + 1).getType()==23&&language.equals("Japanese")){
                                    s = wordJesus.getWordstart()-1;
                                }else {
                                    s=wordJesus.getWordstart();
                                    if (s==2&&!str.startsWith("\u3000 ")){
                                        s=0;
                                    }
                                    if (language.equals("Japanese")){
                                        if (s==1&&!str.startsWith("\u3000")){
                                            s=0;
                                        }
                                    }
                                }
                                int e= wordJesus.getWordlegth();
                                // Footnote markers and indentation padding shift the red-letter range
                                if (str.contains("\ue618")&&bean.getNotes()!=null){
                                    if (s<str.length()){
                                        int count1 = Stringutils.getCount(str.substring(0, s), "\ue618");
                                        if (s!=0&&s!=2){
                                            s-=count1*2;
                                        }
                                    }
                                }
                                int count1=0;
                                // Once e passes the end of str, markers are counted over the whole
                                // string instead of a prefix, so substring never runs out of
                                // bounds.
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
                                // The nine-character run contains the seven-character run, so a
                                // single occurrence can add to e in both the previous step and
                                // this one. Reordering these steps changes the result.
                                if (e+9<=str.length()&&str.substring(0, e+9).contains("\u3000 \u3000 \u3000 \u3000 ")){
                                    int count2 = Stringutils.getCount(str.substring(0, e+9), "\u3000 \u3000 \u3000 \u3000 ");
                                    e = e+(count2*9);
                                }else if (e>str.length()&&str.contains("\u3000 \u3000 \u3000 \u3000 ")){
                                    int count2 = Stringutils.getCount(str.substring(0, str.length()), "\u3000 \u3000 \u3000 \u3000 ");
                                    e = e+(count2*9);
                                }
                                // This test uses strict < where the two checks above use <=, so
                                // when e+4 equals str.length() the prefix is not checked here.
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
                                            // str.substring(0,s) throws if s is negative or past
                                            // the end of str, which can happen after the earlier
                                            // subtractions.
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
                                // Raw content with <R> tags takes an extra shift. Japanese line
                                // indents that come before s move both ends, and ones after s move
                                // only e.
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
                                    // An <R> tag within the first s+5 characters of content shifts
                                    // the whole range back by two. substring(0, s+5) requires the
                                    // content to be at least that long.
                                    if (bean.getContent().substring(0, s+5).contains("<R>")){
                                        s=s-2;
                                        e=e-2;
                                    }
                                }
                                // An end within two characters of the string's end is stretched to
                                // the full length, so trailing punctuation gets colored too,
                                // unless the verse ends with ")." text.
                                if (e+2>=str.length()&&!str.endsWith(").")) {
                                    // 0xFFCC0000 is opaque red. setSpan throws if s > e or either
                                    // one lies outside the builder, so the shifts above must keep
                                    // 0 <= s <= e <= length.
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
            if (bean.getTextnumber()!=null){
                for (int i = 0; i < bean.getTextnumber().size(); i++) {
                    if (bean.getTextnumber().get(i).getList()!=null){
                        for (final WordJesus wordJesus : bean.getTextnumber().get(i).getList()) {
                            if (isred&&wordJesus.getWordlegth()>0){
                                int s=0;
                                if (position+1<data.size()&&data.get(position+1).getType()==23&&!language.equals("Japanese")){
                                    s = wordJesus.getWordstart()-2;
                                }else{
                                    s=wordJesus.getWordstart();
                                    if (s == 2&&!str.startsWith("\u3000 ")){
                                        s=0;
                                    }
                                }
                                int e= wordJesus.getWordlegth();
                                // Without notes, each "[1]" marker takes three characters in the
                                // raw content and is stripped from str, so three are removed from
                                // the start for every marker before it.
                                if (bean.getContent().contains("[1]")&&bean.getNotes()!=null){
                                    // This prefix is taken from bean content rather than str, so s
                                    // must not exceed the content length.
                                    int count1 = Stringutils.getCount(bean.getContent().substring(0, s), "[1]");
                                    if (s != 0 && s != 2) {
                                        s -= count1*3;
                                    }
                                }
                                // Only when e lies inside the content is it recomputed from the
                                // raw length minus three per marker. Otherwise it keeps the raw
                                // length.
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
                                // The extra str.length()>s check stops a span whose start lies
                                // past the text, a check the notes branch does not have.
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
        if (str.contains("\ue618")&&bean.getNotes()!=null){
            for (int i = 0; i < bean.getNotes().size(); i++) {
                if (i==0){
                    final int finalI = i;
                    spannableStringBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            // viewClick must be set before the user taps a footnote, or this
                            // throws a NullPointerException.
                            viewClick.OnShowView(bean.getNotes().get(finalI));
                        }
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setUnderlineText(false);
                            // The underline is turned off and the glyph is drawn grey, so the
                            // footnote does not take on the default link styling.
                            ds.setColor(Color.parseColor("#B9BABA"));
                        }
                    }, str.indexOf("\ue618"), str.indexOf("\ue618")+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The icon font is loaded on every bind and for every note, and the glyph
                    // needs it to show as a footnote icon.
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
                    }, str.lastIndexOf("\ue618"), str.lastIndexOf("\ue618")+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "iconfonts.ttf");
                    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", fromAsset), str.lastIndexOf("\ue618"), str.lastIndexOf("\ue618")+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new RelativeSizeSpan((float) 1), str.lastIndexOf("\ue618"), str.lastIndexOf("\ue618")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            }
        }
        // s1 moves forward past each underlined phrase, so repeated phrases underline successive
        // occurrences in order rather than the first one again.
        int s1 = 0;
        if (bean.getUnderline() != null && bean.getUnderline().size() > 0) {
            for (int i = 0; i < bean.getUnderline().size(); i++) {
                if (i == 0) {
                    // A phrase that is not found after s1 is skipped, and s1 stays where it was.
                    if (!str.substring(s1).contains(bean.getUnderline().get(i))) continue;
                    // The first phrase uses indexOf over the whole string, which is the same as
                    // searching from s1 because s1 is still 0 here.
                    spannableStringBuilder.setSpan(new UnderlineSpan(), str.indexOf(bean.getUnderline().get(i)), str.indexOf(bean.getUnderline().get(i)) + bean.getUnderline().get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s1 = str.indexOf(bean.getUnderline().get(i)) + bean.getUnderline().get(i).length();
                } else {
                    if (!str.substring(s1).contains(bean.getUnderline().get(i))) continue;
                    spannableStringBuilder.setSpan(new UnderlineSpan(), str.substring(s1).indexOf(bean.getUnderline().get(i)) + s1, str.substring(s1).indexOf(bean.getUnderline().get(i)) + s1 + bean.getUnderline().get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s1 = s1 + str.substring(s1).indexOf(bean.getUnderline().get(i)) + bean.getUnderline().get(i).length();
                }

            }

        }
        // Underline spans are derived from <u2> tag positions in raw content, after <u1> has been
        // normalised to <u2> and "[1]" removed. An empty builder is skipped, so setSpan never runs
        // on empty text.
        if (bean.getContent().contains("<u2>")&&!"".equals(spannableStringBuilder.toString())){
            str1 = bean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>").replace("[1]", "");
            int s=0;
            for (int i = 0; i < Stringutils.getCount(str1,"<u2>"); i++) {
                if (i==0){
                    // A "<u2>" start tag is four characters long, so the end is pulled back by
                    // four. The start still points at the tag position.
                    spannableStringBuilder.setSpan(new UnderlineSpan(), str1.indexOf("<u2>"), str1.indexOf("</u2>")-4, 0);
                    s=str1.indexOf("</u2>")+5;
                }else {
                    // Each earlier tag pair adds nine characters, "<u2>" plus "</u2>", so i*9 maps
                    // positions in the tagged string back onto the display text.
                    spannableStringBuilder.setSpan(new UnderlineSpan(), str1.substring(s).indexOf("<u2>")+s-i*9, str1.substring(s).indexOf("</u2>")+s-i*9-4, 0);
                    // The next search begins seven characters past the closing tag, two more than
                    // its five-character length.
                    s=s+str1.substring(s).indexOf("</u2>")+7;
                }
            }
        }
        return spannableStringBuilder;
    }



}
