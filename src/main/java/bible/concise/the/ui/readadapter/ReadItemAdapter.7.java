package bible.concise.the.ui.readadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.R;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.NotesBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.CustomTypefaceSpan;
import bible.concise.the.view.MyLinkedMovementMethod;
import bible.concise.the.view.UnderlineTextView;

import butterknife.BindView;

import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;

import e1.h;

import g0.d;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Name : ReadItemAdapter
 * @Describe : 书籍内容适配器
 */
public class ReadItemAdapter extends RecyclerAdapter<MyTextBean, ReadItemAdapter.ReadItemViewHolder> {

    private ViewClick viewClick;

    private String url, middle, shortname;

    private int hight, chapter;

    private int textsize = 0;

    private boolean showfont;

    private String fontpath;

    private Context context;

    private boolean isnotes = true;

    private String language = "";

    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();

    @Override
    public void onBindViewHolder(final ReadItemViewHolder holder, int position) {
        // Rows are never recycled, because the runnables posted below keep writing into this
        // holder after the bind returns. A recycled holder would then show text from an older row.
        holder.setIsRecyclable(false);
        final int posit = position;
        final MyTextBean bean = data.get(posit);
        // Every pass restyles from scratch: the typeface and line spacing are set on each bind,
        // not only when they change.
        setvisibility(holder);

        // Chinese verse text uses the monospace face so the full-width spaces used for indentation
        // line up. Other languages reset to the view's default face.
        if ("Chinese (Simplified)".equals(language) || "Chinese (Traditional)".equals(language)) {
            holder.tv_textitem.setTypeface(Typeface.MONOSPACE);
        } else {
            holder.tv_textitem.setTypeface(null);
        }
        // A downloaded font applies only when the setting is on and the file exists. Otherwise the
        // branch below picks a built-in face.
        if (showfont && FileUtils.isFileExists(new File(fontpath))) {
            Typeface typeface = Typeface.createFromFile(fontpath);
            holder.tv_textitem.setTypeface(typeface);
            holder.tv_urlitem.setTypeface(typeface);
            holder.tv_title.setTypeface(typeface, 0);
            holder.tv_showtitle.setTypeface(typeface);
            holder.tv_chapteritem.setTypeface(typeface);
            holder.tv_titleread.setTypeface(typeface);
            // Extra line spacing grows with the size setting. For example, textsize 0 gives (0 +
            // 19) * 1.5 = 28.5 px.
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

        final int[] line = new int[]{0};
        final int[] offset = new int[]{0};
        final PointF mTextViewDownPointF = new PointF();

        // 标题的布局参数，类型 1 和 2 共用
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tv_title.getLayoutParams();
        // Type 1 and type 2 titles share these params, so both get half of hight.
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

                holder.tv_showtitle.setText(Html.fromHtml(bean.getContent()));
                holder.tv_showtitle.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 5:
                params1 = (RelativeLayout.LayoutParams) holder.tv_titleread.getLayoutParams();
                // Types 3 and 5 read the row before them, so they must never be the first row.
                // They sit closer (15dp) after an image (22) or another type 5 row, and 30dp after
                // anything else.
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
                // Only a type 11 row whose first verse has a non-zero chapter takes this
                // fixed-margin layout. Types 12 and 13 always use the branch below.
                if (bean.getTextnumber() != null && bean.getTextnumber().size() > 0 && bean.getType() == 11
                        && bean.getTextnumber().get(0).getChapter() != 0) {
                    String content = bean.getContent();
                    params1 = (RelativeLayout.LayoutParams) holder.tv_textitem.getLayoutParams();
                    if ("ja".equals(shortname)) {
                        // The side margins follow the text size. With textsize 0 they are 19dp for
                        // ja, 38dp for zh-Hans and zh-Hant, and 57 / 2 = 28dp (integer division)
                        // for other languages.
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
                    // Layout depends on the next row. A following reference row (23) centres this
                    // text. The last row gets a 20dp bottom margin instead.
                    int next = posit + 1;
                    if (next < data.size()) {
                        params1 = (RelativeLayout.LayoutParams) holder.tv_textitem.getLayoutParams();
                        if (data.get(next).getType() == 23) {
                            // This strips the marker from the stored bean, so the change lasts
                            // into later binds. The local content was read before this, so it is
                            // cleaned separately below.
                            data.get(posit).setContent(data.get(posit).getContent().replace("\u3000 ", ""));
                            params1.rightMargin = Stringutils.Dp2Px(context, (textsize + 19) * 1);
                            params1.leftMargin = Stringutils.Dp2Px(context, (textsize + 19) * 1);
                            params1.topMargin = Stringutils.Dp2Px(context, (textsize + 19) * 1);
                            String s = content.replace(Stringutils.getSpaceLine(language), "");
                            holder.tv_textitem.setLayoutParams(params1);
                            holder.tv_textitem.setGravity(Gravity.CENTER);
                            content = s.replace("\u3000  \u3000 \u3000  ", "");
                            // A number of 1 marks a centred single-verse row. The selection loop
                            // at the end of this method compares only its first verse.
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
                // The spacer height is floored. For example, textsize 1 gives floor(20 * 1.5) = 30
                // px.
                params1.height = (int) Math.floor((textsize + 19) * 1.5);
                holder.tv_itembottom.setLayoutParams(params1);
                break;
            }
            case 14:
                params1 = (RelativeLayout.LayoutParams) holder.tv_chapteritem.getLayoutParams();

                // Reads posit + 1, so a type 14 row must not be last. A super title, or a row
                // followed by another type 14 row, gets the larger margin and text size.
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
                    if (Stringutils.getCount(replace, "<u>") == 1) {
                        String substring = replace.substring(replace.indexOf("<u>") + 3, replace.indexOf("</u>"));
                        String substring1 = replace.substring(0, replace.indexOf("<u>"));
                        // Each entry stores the tagged text and how many times that text appears
                        // before its tag. Spans are placed after the tags are stripped, so they
                        // must be found by occurrence count, not by the original index.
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
                                // For the second and later tags, the search restarts at indexs,
                                // which is just past the previous closing tag. Adding indexs turns
                                // the offset back into a position in replace.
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
                if (replace.contains("<sc>")) {
                    if (Stringutils.getCount(replace, "<sc>") == 1) {
                        // Small-caps text is stored upper-cased so it matches the upper-cased
                        // display text built below.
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
                    // The text of the first <sc> segment is upper-cased everywhere it occurs in
                    // the string, and then all markup is removed.
                    String show = replace.replace(replace.substring(replace.indexOf("<sc>") + 4, replace.indexOf("</sc>")), replace.substring(replace.indexOf("<sc>") + 4, replace.indexOf("</sc>")).toUpperCase());
                    showtext1 = show.replace("<u>", "").replace("</u>", "").replace("<sc>", "").replace("</sc>", "").replace("<i>", "").replace("</i>", "").replace("<f fid=\"1\">", "").replace("<f fid=1>", "").replace("</f>", "");
                } else {
                    showtext1 = replace.replace("<u>", "").replace("</u>", "").replace("<sc>", "").replace("</sc>", "").replace("<i>", "").replace("</i>", "").replace("<f fid=\"1\">", "").replace("<f fid=1>", "").replace("</f>", "");
                }
                if (!isnotes) {
                    // With notes off, the note glyph and any leftover [1] markers are removed, so
                    // no note icon is shown.
                    showtext1 = showtext1.replace("\ue618", "").replace("[1]", "");
                }

                // All spans below index into showtext1, which holds no tags.
                SpannableString spannableString = new SpannableString(showtext1);
                for (NotesBean notesBean : ulist) {
                    int index = 0;
                    // This skips the earlier matches first. For example, if the stored count is 2
                    // and the text is "a", the span goes on the third "a".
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
                for (int i = 0; i < sclist.size(); i++) {
                    if (i == 0) {
                        // The span starts one character in, so the first letter stays full size
                        // and the rest shrink to 0.8. "LORD" shows a full-size L and a smaller
                        // "ORD", which gives the small-caps look.
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), showtext1.indexOf(sclist.get(i).getText()) + 1, showtext1.indexOf(sclist.get(i).getText()) + sclist.get(i).getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //小号字体
                        index1 = showtext1.indexOf(sclist.get(i).getText()) + sclist.get(i).getText().length();
                    } else {
                        spannableString.setSpan(new RelativeSizeSpan(0.8f), index1 + showtext1.substring(index1).indexOf(sclist.get(i).getText()) + 1, index1 + showtext1.substring(index1).indexOf(sclist.get(i).getText()) + sclist.get(i).getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE); //小号字体
                        index1 = index1 + showtext1.substring(index1).indexOf(sclist.get(i).getText()) + sclist.get(i).getText().length();
                    }
                }

                // The note icon is clickable only when notes are on, the bean has notes, and the
                // glyph survived into the text.
                if (bean.getNotes() != null && !"".equals(bean.getNotes()) && isnotes)//注释
                    if (showtext1.indexOf("\ue618") != -1) {

                        ClickableSpan c = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // Only the first note is shown, whatever number of notes the bean
                                // holds.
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
                        // Only the first glyph gets the icon font, size and click spans.
                        spannableString.setSpan(typefaceSpan, showtext1.indexOf("\ue618"), showtext1.indexOf("\ue618") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new RelativeSizeSpan(1.0f), showtext1.indexOf("\ue618"), showtext1.indexOf("\ue618") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(c, showtext1.indexOf("\ue618"), showtext1.indexOf("\ue618") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        if (bean.getContent().contains("<u1>"))
                            spannableString.setSpan(new UnderlineSpan(), bean.getContent().indexOf("<u1>"), bean.getContent().indexOf("</u1>") - 4, 0);
                    }

                // Clicks on the note span need LinkMovementMethod. The transparent highlight hides
                // the press colour.
                holder.tv_chapteritem.setText(spannableString, TextView.BufferType.EDITABLE);

                //点击事件响应
                holder.tv_chapteritem.setMovementMethod(LinkMovementMethod.getInstance());
                holder.tv_chapteritem.setHighlightColor(getColor(android.R.color.transparent));//设置点击后的颜色
                holder.tv_chapteritem.setVisibility(View.VISIBLE);
                TextPaint tp2 = holder.tv_chapteritem.getPaint();
                tp2.setFakeBoldText(true);

                break;
            case 22:
                if (bean.getUrl().endsWith("png")) {
                    holder.iv_draweritem.setVisibility(View.VISIBLE);
                    // png files load from the image host into the wide view. Other files load from
                    // the photo host into the photo view.
                    d.D(context).l(Api.imageUrl + bean.getUrl()).m(new h().Z0(R.drawable.background_load)).X1(holder.iv_draweritem);

                    // In chapter 16, the last image of the list gets a bottom margin of half the
                    // height minus one line of text, so it can scroll up. Any image that has
                    // another image after it gets no margin.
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
                    new StringBuilder().append("=======").append(Api.photoUrl).append(bean.getUrl());
                    holder.iv_photoitem.setVisibility(View.VISIBLE);
                    d.D(context).l(Api.photoUrl + bean.getUrl()).m(new h().Z0(R.drawable.background_load)).X1(holder.iv_photoitem);
                }
                break;
            case 23:
                // The book name is looked up by language short name and book number. If nothing is
                // found, the reference text is left unset.
                List<BiblenameBean> biblename = AlldataHelper.getBibleName(shortname, bean.getName() + "");
                if (biblename.size() > 0) {
                    // middle chooses the name form: "middle", "short", or the long name for any
                    // other value.
                    if ("middle".equals(middle)) {
                        holder.tv_urlitem.setText(biblename.get(0).getMiddle() + " " + bean.getContent() + ":" + bean.getUrl());
                    } else if ("short".equals(middle)) {
                        holder.tv_urlitem.setText(biblename.get(0).getShortName() + " " + bean.getContent() + ":" + bean.getUrl());
                    } else {
                        holder.tv_urlitem.setText(biblename.get(0).getLongName() + " " + bean.getContent() + ":" + bean.getUrl());
                    }

                }

                RelativeLayout.LayoutParams bolemendparams = (RelativeLayout.LayoutParams) holder.tv_urlitem.getLayoutParams();
                // A reference followed by an image gets 35dp of space. The last row gets 20dp, and
                // all others get none.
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


        // The link template has {{bookName}}, {{chapter}} and {{verse}} placeholders. Every
        // exception is swallowed, including an empty lookup or a context that is not a
        // MainActivity, so a failed click does nothing.
        holder.tv_urlitem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                try {
                    List<BiblenameBean> biblename = AlldataHelper.getBibleName(shortname, bean.getName() + "");
                    String url1 = url.replace("{{bookName}}", biblename.get(0).getKey()).replace("{{chapter}}", bean.getContent() + "").replace("{{verse}}", bean.getUrl() + "");
                    WebActivity.launch((MainActivity) context, url1, "");
                    // The analytics event is sent only for rows that carry verse numbers.
                    if (bean.getTextnumber() != null)
                        segmentHttp("Hyperlink Click", bean.getTextnumber().get(0).getChapter(), bean.getTextnumber().get(0).getSection(), bean.getTextnumber().get(0).getVerseRow(), biblename.get(0).getKey(), biblename.get(0).getBookNumber() + "", bean.getContent(), bean.getUrl() + "", url1);
                } catch (Exception e) {

                }

            }
        });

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

                // This records where the finger went down, for setViewClick to find the tapped
                // character. Returning false lets the click still fire.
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
                // A click acts only when no text is selected. Blank rows, either-kind spaces only,
                // and rows without verse numbers are ignored.
                if (holder.tv_textitem.getSelectionStart() == -1 && holder.tv_textitem.getSelectionEnd() == -1) {
                    if ("".equals(holder.tv_textitem.getText().toString().replace("　", "").replace(" ", "")))
                        return;
                    if (bean.getTextnumber() == null || bean.getTextnumber().size() <= 0)
                        return;

                    setViewClick(bean, holder, mTextViewDownPointF, line, offset, posit);
                }

            }
        });
        // Rows with no content stop here, before any footnote or selection styling.
        if (bean.getContent() == null)
            return;

        // 添加脚注
        if (isnotes) {
            // The text comes from the view as set by the switch above, so only the text rows 11 to
            // 13 carry real content here. <R> marks a line break.
            String showtext = holder.tv_textitem.getText().toString().replace("<R>", "\n");
            if (posit + 1 < data.size() && data.get(posit + 1).getType() == 23) {
                // Before a reference row, the indent marker is dropped to match the centred
                // layout.
                showtext = showtext.replace("　 ", "");
            }
            // finalShowtext1 keeps the <a> tags for extracted(), which needs them. The displayed
            // copy has them removed.
            final String finalShowtext1 = showtext;
            if (showtext.contains("</a>")) {
                // At most two <a ...> tags are removed. Each one is cut from "<a" up to the first
                // ">" in the string.
                String q1 = showtext.substring(showtext.indexOf("<a"), showtext.indexOf(">") + 1);
                String s = showtext.replace(q1, "").replace("</a>", "");
                if (s.contains("<a")) {
                    q1 = s.substring(s.indexOf("<a"), s.indexOf(">") + 1);
                    s = s.replace(q1, "").replace("</a>", "");
                }
                showtext = s;

            }
            // Here the note marker becomes the icon glyph. In the notes-off branch it is simply
            // dropped.
            final String finalShowtext = showtext.replace("[1]", "\ue618").replace("<u1>", "").replace("</u1>", "").replace("<u2>", "").replace("</u2>", "");
            final SpannableStringBuilder style = new SpannableStringBuilder(finalShowtext);
            // Footnote spans are applied before the indent spans, on the same builder.
            getfootnote(finalShowtext, style, bean, posit);

            // 以四个全角空格开头：悬挂缩进
            if (finalShowtext.startsWith("　　　　") && !bean.getContent().contains("<R>")) {
                // Four leading full-width spaces give a hanging indent. For example, textsize 0
                // gives 15 * 6 = 90dp. Rows with <R> line breaks are skipped.
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (textsize + 15) * 6)), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            // 以“全角空格 + 空格”开头：悬挂缩进
            if (finalShowtext.startsWith("　 　 ") && !finalShowtext.contains("　 　 　 ")) {
                // A full-width-space pair indent hangs by (textsize + 22.5) * 3, which is 67.5dp
                // at textsize 0, unless a deeper triple-pair indent follows.
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (float) ((textsize + 22.5) * 3))), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            /**
             * 对于日语空格
             */
            if (language.equals("Japanese") && finalShowtext.startsWith("　　") && !bean.getContent().contains("<R>")) {
                // Japanese paragraphs that start with two full-width spaces hang by 3 * (textsize
                // + 15), which is 45dp at textsize 0.
                style.setSpan(new LeadingMarginSpan.Standard(0, Stringutils.Dp2Px(context, (textsize + 15) * 3)), 0, style.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }

            /****下划线**/
            if (bean.getContent().contains("<u2>") && !"".equals(style.toString())) {
                // Offsets are taken from the raw content, with both underline tag kinds as <u2>.
                // The code subtracts the tag lengths so the offsets line up with the tag-free
                // style text.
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
                        // Each earlier tag pair removed 9 characters ("<u2>" is 4 and "</u2>" is
                        // 5), so the i-th pair shifts back by i * 9.
                        style.setSpan(new UnderlineSpan(), indexs + showtext1.substring(indexs).indexOf("<u2>") - i * 9, indexs + showtext1.substring(indexs).indexOf("</u2>") - i * 9 - 4, 0);
                        indexs = indexs + showtext1.substring(indexs).indexOf("</u2>") + 7;
                    }
                }
            }
            // extracted() receives the text that still has anchors, while the style holds the
            // stripped text.
            extracted(finalShowtext1, style, bean);
            holder.tv_textitem.setText(style, TextView.BufferType.EDITABLE);
            holder.tv_textitem.setMovementMethod(MyLinkedMovementMethod.getInstance());
            // Runs after layout, when line breaks are known. The set-line helpers rebuild the text
            // for the indent kind found: full-width-space pairs, Japanese double spaces or <R>
            // breaks, or four full-width spaces.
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

            // This pass reads the view's current text, which the previous post may have rebuilt.
            // Posts run in order, so this sees that result.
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

            // The same pass is repeated on the output of the one before, for deeper indent
            // patterns that the first pass leaves behind.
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


            // Runs after the rebuild posts, because those replace the text and drop any earlier
            // selection or anchor spans. All four branches call the same steps.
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
                    // showend builds into the given builder. The text is replaced only when the
                    // result is not empty.
                    if (!"".equals(showend(bean, holder.tv_textitem.getText().toString(), posit, holder, spannableStringBuilder).toString())) {
                        holder.tv_textitem.setText(showend(bean, holder.tv_textitem.getText().toString(), posit, holder, spannableStringBuilder), TextView.BufferType.EDITABLE);
                    }


                    // A second nested post runs after the setText above, so selection and end
                    // styling go on the final text.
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
            // With notes off, the steps match the notes branch, except that [1] is dropped instead
            // of drawn as an icon, the pair indent is (textsize + 15) * 4, and the first text is
            // set as SPANNABLE.
            String showtext = holder.tv_textitem.getText().toString().replace("<R>", "\n");
            final String finalShowtext1 = showtext;
            if (showtext.contains("</a>")) {
                String q1 = showtext.substring(showtext.indexOf("<a"), showtext.indexOf(">") + 1);
                String s = showtext.replace(q1, "").replace("</a>", "");
                if (s.contains("<a")) {
                    q1 = s.substring(s.indexOf("<a"), s.indexOf(">") + 1);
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
                // The note marker is removed here too, so the underline offsets match the
                // displayed text.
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


        // Marks the bean's verses that are in the selection list for the current chapter. Setting
        // select on the stored data changes what later binds see.
        if (selectTextBeanList.size() > 0 && bean.getTextnumber() != null && bean.getTextnumber().size() > 0) {
            for (SelectTextBean selectTextBean : selectTextBeanList) {
                // Centred rows (number 1) check only their first verse. Other rows check every
                // verse they hold.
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


    /**
     * Callbacks from rows to the host: photo taps, jumps, long presses and note popups.
     */
    public interface ViewClick {
        void OnPhotoView(String photoUrl);

        void OnSkipItem(int item);

        void OnSkipUrl(int chapter, int item, int name, MyTextBean bean);

        void OnLongView(MyTextBean bean, String content, int section, int verseRow);

        void OnShowView(String content);
    }


    @Override
    public ReadItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_readitem, viewGroup, false);
        return new ReadItemViewHolder(inflate);
    }

    /**
     * Holds every view a row type might use. Each bind shows only the ones for its type.
     */
    public static class ReadItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_textitem)
        public UnderlineTextView tv_textitem;

        @BindView(R.id.tv_urlitem)
        public TextView tv_urlitem;

        @BindView(R.id.tv_title)
        public TextView tv_title;

        @BindView(R.id.tv_showtitle)
        public TextView tv_showtitle;

        @BindView(R.id.tv_chapteritem)
        public TextView tv_chapteritem;

        @BindView(R.id.tv_titleread)
        public TextView tv_titleread;

        @BindView(R.id.iv_photoitem)
        public ImageView iv_photoitem;

        @BindView(R.id.iv_draweritem)
        public ImageView iv_draweritem;

        @BindView(R.id.tv_itembottom)
        public TextView tv_itembottom;

        public ReadItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
