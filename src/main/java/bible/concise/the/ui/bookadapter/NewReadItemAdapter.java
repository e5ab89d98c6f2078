/*
 * Renders TextListBean items as rows of one shared layout, and only the view that fits each item's
 * type is shown. For each item, onBindViewHolder hides every view and applies sizes and the font,
 * then fills one view according to getType(). For the main text view it then rebuilds the text
 * with styling rules, note markers, links and indents. A tap on a verse toggles its selection, and
 * selected verses go into selectTextBeanList. A posted pass after each bind paints a background
 * behind every verse that is still selected. Each verse in the text view starts with a U+200E
 * mark, and counting those marks turns a character offset back into a ShowTextBean index.
 */
package bible.concise.the.ui.bookadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppContext;
import bible.concise.the.R;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.ReferenceBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextListBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.CustomTypefaceSpan;
import bible.concise.the.view.MyLinkedMovementMethod;
import bible.concise.the.view.NewLineBackground;
import bible.concise.the.view.UnderlineTextView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.recyclerview.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the reading settings set by the setters below, and binds every row from the shared data
 * list. Setters that call notifyDataSetChanged rebind all rows at once. setHeight, setLanguage and
 * setSelectText only store values, so the caller must refresh afterwards.
 */
public class NewReadItemAdapter extends RecyclerAdapter<TextListBean, NewReadItemAdapter.NewReadItemViewHolder> {

    /**
     * Offset in sp added to each base size, such as 19 for verse text and 33 for the main title,
     * so a value of 2 turns 19 into 21.
     */
    private int textSize = 0;
    /**
     * When false, wordsOfJesus rules get no red ForegroundColorSpan.
     */
    private boolean isRed = true;
    /**
     * When false, every U+E618 note marker is removed from the text before styling, and no note
     * spans are applied.
     */
    private boolean isNotes = true;
    /**
     * Path of a font file, used only when it is non-empty and the file exists.
     */
    private String fontPath = "";
    /**
     * Multiplier applied to the width of one ideographic space for every leading margin; the value
     * 2 also picks the monospace fallback font.
     */
    private double indentSize = 2;
    private ViewClick viewClick;
    /**
     * An empty url turns cross-reference links black and makes them do nothing on tap, and it also
     * turns the case-26 reference black.
     */
    private String url;
    /**
     * Passed to AlldataHelper.getBibleName together with a book number to look up book names.
     */
    private String shortname;
    /**
     * Chooses which book name form case 26 shows: "middle", "short", or otherwise the long name.
     */
    private String middle;
    /**
     * Separator placed between joined verses; when it is a single space, highlight ranges are
     * shortened by one so the trailing separator is not painted.
     */
    private String textSpace;
    private Context context;
    /**
     * Beans selected across rows, matched on chapter, section and verseRow by the posted highlight
     * pass and by the tap handler.
     */
    private List<ShowTextBean> selectTextBeanList = new ArrayList<>();
    /**
     * Height used to size title rows (half of it) and one image bottom margin.
     */
    private int height;
    /**
     * Only selected beans whose chapter equals this value, or 1000, are re-highlighted after a
     * bind.
     */
    private int chapter;


    /**
     * Keeps the context for dp conversion, asset fonts and display metrics.
     */
    public NewReadItemAdapter(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * Callbacks for taps and per-row events, and it must be set before binding, since several bind
     * paths call it directly.
     */
    public interface ViewClick {
        /**
         * Called with book, chapter and verse as strings, from a case-26 reference tap or from an
         * externalLink span tap, but only when url is non-empty.
         */
        void OnSkipUrl(String book, String chapter, String verse, ShowTextBean showTextBean);

        /**
         * Receives the note text of the tapped note marker.
         */
        void OnShowView(String content);

        /**
         * Receives the full image URL that was loaded into the tapped image.
         */
        void OnPhotoView(String url);

        /**
         * Receives the bean whose selection state was just toggled, or a JSON copy of it carrying
         * combined texts.
         */
        void OnLongView(ShowTextBean bean);

        /**
         * Called during each bind of types 11 to 13 with the main text view and its adapter
         * position.
         */
        void onTextView(TextView tv, int pos);

        /**
         * Receives the chapter parsed from a hashLink rule.
         */
        void OnSkipItem(int position);
    }

    /**
     * Clears the selection flag on every bean in every row and rebinds; selectTextBeanList itself
     * is left as it is.
     */
    public void setCleanView() {
        for (int i = 0; i < data.size(); i++) {
            TextListBean bean = data.get(i);
            for (int j = 0; j < bean.getTextBeanList().size(); j++) {
                if (bean.getTextBeanList().get(j).isSelect()) {
                    bean.getTextBeanList().get(j).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made by the caller affect what gets
     * bound.
     */
    public List<TextListBean> getData() {
        return data;
    }

    /**
     * Replaces the font path and rebinds, and showTextStyle falls back to a built-in typeface if
     * the file is missing.
     */
    public void setFont(String fontPath) {
        this.fontPath = fontPath;
        notifyDataSetChanged();
    }

    /**
     * Stores the values only; the new title heights and image margin take effect on the next bind.
     */
    public void setHeight(int height, int textSize) {
        this.height = height;
        this.textSize = textSize;
    }

    /**
     * Sets all reading options in one call without rebinding, so the caller has to call
     * notifyDataSetChanged (or a notifying setter) for rows on screen to update.
     */
    public void setLanguage(String url, String shortname, String middle, String textSpace, boolean isNotes, boolean isRed, double indentSize, int chapter, String fontPath) {
        this.url = url;
        this.shortname = shortname;
        this.middle = middle;
        this.textSpace = textSpace;
        this.isNotes = isNotes;
        this.isRed = isRed;
        this.indentSize = indentSize;
        this.chapter = chapter;
        this.fontPath = fontPath;
    }

    /**
     * Replaces the selection with a copy of the given beans and rebinds, so the posted pass
     * repaints their highlights.
     */
    public void setSelectList(List<ShowTextBean> textList) {
        selectTextBeanList.clear();
        selectTextBeanList.addAll(textList);
        notifyDataSetChanged();
    }

    /**
     * Same replacement as setSelectList, but with no rebind.
     */
    public void setSelectText(List<ShowTextBean> textList) {
        selectTextBeanList.clear();
        selectTextBeanList.addAll(textList);
    }

    /**
     * Applies a new size offset to every row.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }

    /**
     * Both flags are read during bind, so rebinding re-styles or strips markers and red text.
     */
    public void setTextStyle(boolean isRed, boolean isNotes) {
        this.isNotes = isNotes;
        this.isRed = isRed;
        notifyDataSetChanged();
    }

    /**
     * Rebinding recolours links and references, because their colour depends on whether url is
     * empty.
     */
    public void setUrl(String url) {
        this.url = url;
        notifyDataSetChanged();
    }

    /**
     * The listener is used inside the bind paths and span callbacks, and it is read when they run.
     */
    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }


    /**
     * Unit for every indent: with a space 40px wide and indentSize 2, a first-line indent is 80px.
     */
    private float getSpaceWidth(TextView v) {
        Paint mpaint = v.getPaint();
        // width of one ideographic space
        return mpaint.measureText("\u3000");
    }

    /**
     * Resets a holder to a hidden, sized state before one view is shown for the item type. It
     * sizes each text view from a base plus textSize, and it picks one typeface for all of them.
     */
    public void showTextStyle(NewReadItemViewHolder holder) {
        // All nine views start hidden, so only the one the switch turns visible appears for this
        // row.
        holder.tv_titleRead.setVisibility(View.GONE);
        holder.tv_chapterItem.setVisibility(View.GONE);
        holder.tv_textItem.setVisibility(View.GONE);
        holder.tv_urlItem.setVisibility(View.GONE);
        holder.iv_photoItem.setVisibility(View.GONE);
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_showTitle.setVisibility(View.GONE);
        holder.tv_itemBottom.setVisibility(View.GONE);
        holder.iv_drawerItem.setVisibility(View.GONE);
        // Base sizes differ per view, and textSize shifts all of them together: with textSize 3,
        // the title is 36sp and verse text 22sp.
        holder.tv_titleRead.setTextSize(27 + textSize);
        holder.tv_chapterItem.setTextSize(23 + textSize);
        holder.tv_textItem.setTextSize(19 + textSize);
        holder.tv_title.setTextSize(33 + textSize);
        holder.tv_showTitle.setTextSize(22 + textSize);
        holder.tv_urlItem.setTextSize(17 + textSize);
        Typeface typeface;
        // A font file that exists wins; otherwise indentSize 2 selects MONOSPACE, so space-based
        // indents line up, and any other value selects DEFAULT.
        if (!"".equals(fontPath) && FileUtils.isFileExists(new File(fontPath))) {
            typeface = Typeface.createFromFile(fontPath);
        } else {
            if (indentSize == 2) {
                typeface = Typeface.MONOSPACE;
            } else {
                typeface = Typeface.DEFAULT;
            }
        }
        // Extra line spacing equals half the verse text size, converted by Stringutils.Dp2Px; with
        // textSize 1 that is 10dp, and the multiplier stays 1.
        holder.tv_textItem.setLineSpacing(Stringutils.Dp2Px(context, (19 + textSize) * 0.5f), 1f);
        holder.tv_textItem.setTypeface(typeface);
        holder.tv_urlItem.setTypeface(typeface);
        holder.tv_chapterItem.setTypeface(typeface);
        holder.tv_titleRead.setTypeface(typeface);
        holder.tv_title.setTypeface(typeface);
        holder.tv_showTitle.setTypeface(typeface);
    }

    /**
     * Fills one row: it shows the view for its type, then styles the main text view with the rules
     * gathered from its beans. It installs the tap-to-select listener and posts a pass that
     * repaints saved selections once layout exists.
     */
    @Override
    public void onBindViewHolder(NewReadItemViewHolder holder, int position) {
        // The holder is not reused, so the spans, listeners and layout params set here stay with
        // this row.
        holder.setIsRecyclable(false);
        TextListBean textBean = data.get(position);
        showTextStyle(holder);

        // Rules from both a bean's reference and the bean itself go into one list, in bean order.
        // Both the type-6 title and the post-switch styling read this list.
        List<ShowTextBean> list = textBean.getTextBeanList();
        List<ReferenceBean.Rule> constructionList = new ArrayList<>();
        for (int i = 0; i < textBean.getTextBeanList().size(); i++) {
            if (textBean.getTextBeanList().get(i).getReference() != null && textBean.getTextBeanList().get(i).getReference().getRules() != null && textBean.getTextBeanList().get(i).getReference().getRules().size() > 0) {
                constructionList.addAll(textBean.getTextBeanList().get(i).getReference().getRules());
            }
            if (textBean.getTextBeanList().get(i).getRules() != null && textBean.getTextBeanList().get(i).getRules().size() > 0) {
                constructionList.addAll(textBean.getTextBeanList().get(i).getRules());
            }
        }
        // Title rows for types 1 and 2 take half of the stored height.
        RelativeLayout.LayoutParams params_title = (RelativeLayout.LayoutParams) holder.tv_title.getLayoutParams();
        params_title.height = height / 2;
        switch (textBean.getType()) {
            // Plain title in fake bold, taken from the first bean's content.
            case 1:
                holder.tv_title.setLayoutParams(params_title);
                holder.tv_title.setText(list.get(0).getContent());
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_title.getPaint().setFakeBoldText(true);
                break;
            case 2:
                // The content is parsed as HTML before display.
                holder.tv_showTitle.setLayoutParams(params_title);
                holder.tv_showTitle.setText(Html.fromHtml(list.get(0).getContent()));
                holder.tv_showTitle.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 5:
                // The top margin is 15dp when the row before is of type 24 or 5, and 30dp
                // otherwise, and the row before is read through position - 1.
                RelativeLayout.LayoutParams params_chapter = (RelativeLayout.LayoutParams) holder.tv_titleRead.getLayoutParams();
                if (data.get(position - 1).getType() == 24 || data.get(position - 1).getType() == 5) {
                    params_chapter.topMargin = Stringutils.Dp2Px(context, 15);
                } else {
                    params_chapter.topMargin = Stringutils.Dp2Px(context, 30);
                }
                holder.tv_titleRead.setLayoutParams(params_chapter);
                holder.tv_titleRead.setText(textBean.getTextBeanList().get(0).getContent());
                holder.tv_titleRead.setVisibility(View.VISIBLE);
                holder.tv_titleRead.getPaint().setFakeBoldText(true);
                break;
            case 6:
                // The heading comes from the first bean's reference title and is styled by the
                // same rule types as verse text.
                String mainContent = ((ShowTextBean) textBean.getTextBeanList().get(0)).getReference().getTitleText();
                // With notes off, the marker glyphs are removed before any rule positions are
                // found, so offsets match the shortened text.
                if (!isNotes) {
                    mainContent = mainContent.replace("\ue618", "");
                }
                SpannableStringBuilder builder = new SpannableStringBuilder(mainContent);
                if (constructionList.size() > 0) {
                    for (int i = 0; i < constructionList.size(); i++) {
                        ReferenceBean.Rule rule = constructionList.get(i);
                        // Only rules with count 1 whose content appears get a real range, namely
                        // the first occurrence; any other rule keeps 0..0, and spans with that
                        // range cover nothing.
                        int start = 0, end = 0;
                        if (rule.getCount() == 1 && mainContent.contains(rule.getContent())) {
                            start = mainContent.indexOf(rule.getContent());
                            end = start + rule.getContent().length();
                        }
                        if ("wordsOfJesus".equals(rule.getType()) && isRed) {
                            // Applied only when isRed is on.
                            builder.setSpan(new ForegroundColorSpan(0xffcc0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if ("doubleUnderline".equals(rule.getType()) || "underline".equals(rule.getType())) {
                            // Both underline types get a single UnderlineSpan.
                            builder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if ("notes".equals(rule.getType()) && isNotes) {
                            // The note marker is taken to be the one character right after the
                            // rule content, so all spans go on end..end+1, and tapping it passes
                            // this rule's notes to OnShowView.
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    ds.setUnderlineText(false);
                                    ds.setColor(Color.parseColor("#B9BABA"));
                                }

                                @Override
                                public void onClick(View widget) {
                                    viewClick.OnShowView(rule.getNotes());
                                }
                            };
                            builder.setSpan(clickableSpan, end, end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfonts.ttf");
                            // The marker's absolute size matches verse text in pixels: with
                            // textSize 2 it is 21sp, which at a scaled density of 2 is 42px.
                            int spSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 19 + textSize, context.getResources().getDisplayMetrics());
                            builder.setSpan(new AbsoluteSizeSpan(spSize), end, end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            builder.setSpan(new CustomTypefaceSpan("", iconfont), end, end + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new RelativeSizeSpan(1f), end, end + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if ("smallCaps".equals(rule.getType()) && end > start) {
                            // Content is upper-cased in place at the same length, and if the
                            // original first letter was a capital it stays full size while the
                            // rest shrinks to 0.8. For example, "Lord" becomes "LORD" with "ORD"
                            // small.
                            CharSequence fid = builder.subSequence(start, end);
                            boolean isUpperCase = Character.isUpperCase(fid.charAt(0));
                            builder.replace(start, end, rule.getContent().toUpperCase());
                            if (isUpperCase) {
                                builder.setSpan(new RelativeSizeSpan(0.8f), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                builder.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        } else if ("italic".equals(rule.getType()) && end > start) {
                            // The first character of the match is left upright, and italics start
                            // at start + 1.
                            StyleSpan style = new StyleSpan(Typeface.ITALIC);
                            builder.setSpan(style, start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                // EDITABLE keeps the builder's spans mutable on the view.
                holder.tv_chapterItem.setText(builder, TextView.BufferType.EDITABLE);
                // LinkMovementMethod is needed for the note ClickableSpans to receive taps.
                holder.tv_chapterItem.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight stops a tapped span from flashing a colour.
                holder.tv_chapterItem.setHighlightColor(getColor(android.R.color.transparent));
                holder.tv_chapterItem.setVisibility(View.VISIBLE);
                holder.tv_chapterItem.getPaint().setFakeBoldText(true);
                break;
            // The verse rows: beans are joined into one string in which each verse starts with
            // U+200E. Later steps count those marks to find which bean an offset belongs to.
            case 11:
            case 12:
            case 13:
                SpannableStringBuilder span_reference = new SpannableStringBuilder();
                List<ShowTextBean> referenceBeanList = textBean.getTextBeanList();
                // Type 12 joins each bean's reference texts; types 11 and 13 join bean content.
                if (textBean.getType() == 12) {
                    for (int i = 0; i < referenceBeanList.size(); i++) {
                        ShowTextBean showTextBean = referenceBeanList.get(i);
                        String line = showTextBean.getReference().getTexts();
                        if (i == 0 && (showTextBean.getReference().getConstructionType() == 4 || "".equals(span_reference.toString()))) {
                            if (line.startsWith("\n")) {
                                span_reference = new SpannableStringBuilder("\n" + "\u200e" + line.substring(1));
                            } else {
                                span_reference = new SpannableStringBuilder("\u200e" + line);
                            }
                        } else {
                            if (line.startsWith("\n")) {
                                span_reference.append(textSpace).append("\n" + "\u200e").append(line.substring(1));
                            } else {
                                span_reference.append(textSpace).append("\u200e").append(line);
                            }
                        }
                    }
                } else {
                    // Same joining with textSpace and the mark, without newline handling.
                    for (int i = 0; i < referenceBeanList.size(); i++) {
                        ShowTextBean showTextBean = referenceBeanList.get(i);
                        if (i == 0) {
                            span_reference = new SpannableStringBuilder("\u200e" + showTextBean.getContent());
                        } else {
                            span_reference.append(textSpace).append("\u200e").append(showTextBean.getContent());
                        }
                    }
                }

                RelativeLayout.LayoutParams params_text = (RelativeLayout.LayoutParams) holder.tv_textItem.getLayoutParams();
                // Type 11 rows whose first bean has a non-zero chapter get side margins of 19 +
                // textSize*indentSize dp (23dp for textSize 2 and indentSize 2) and a text size of
                // 17.1 + textSize. Other rows get no margins and left gravity.
                if (textBean.getType() == 11 && textBean.getTextBeanList().get(0).getChapter() != 0) {
                    params_text.rightMargin = Stringutils.Dp2Px(context, (float) (19 + textSize * indentSize));
                    params_text.leftMargin = Stringutils.Dp2Px(context, (float) (19 + textSize * indentSize));
                    holder.tv_textItem.setLayoutParams(params_text);
                    holder.tv_textItem.setTextSize(17.1f + textSize);
                } else {
                    params_text.rightMargin = Stringutils.Dp2Px(context, 0);
                    params_text.leftMargin = Stringutils.Dp2Px(context, 0);
                    holder.tv_textItem.setGravity(Gravity.LEFT);
                    holder.tv_textItem.setLayoutParams(params_text);
                }
                holder.tv_textItem.setText(span_reference, TextView.BufferType.EDITABLE);
                // This movement method is set again after every setText so link spans stay
                // tappable.
                holder.tv_textItem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                holder.tv_textItem.setVisibility(View.VISIBLE);
                // The spacer below the text is floor((19 + textSize) * 1.5) pixels high, so
                // textSize 1 gives 30.
                RelativeLayout.LayoutParams params_bottom = (RelativeLayout.LayoutParams) holder.tv_itemBottom.getLayoutParams();
                params_bottom.height = (int) Math.floor((19 + textSize) * 1.5);
                holder.tv_itemBottom.setLayoutParams(params_bottom);
                holder.tv_itemBottom.setVisibility(View.VISIBLE);
                // Lets the listener see the text view once its text is set, before the styling
                // further down replaces it.
                viewClick.onTextView(holder.tv_textItem, position);
                break;
            case 24:
                // A file name ending in "png" loads from Api.imageUrl into the drawer view;
                // anything else, including null, loads from Api.photoUrl into the photo view.
                String image = ((ShowTextBean) textBean.getTextBeanList().get(0)).getFileName();
                String imageUrl;
                ImageView iv;

                if (image != null && image.endsWith("png")) {
                    imageUrl = Api.imageUrl + image;
                    iv = holder.iv_drawerItem;
                } else {
                    imageUrl = Api.photoUrl + image;
                    iv = holder.iv_photoItem;
                }
                // When the first bean's chapter is 16, the name ends in png and the next row's
                // first bean has chapter 1000, the drawer image gets a bottom margin of half the
                // height minus one text size in dp; otherwise the margin is 0. This check reads
                // position + 1.
                if (((ShowTextBean) textBean.getTextBeanList().get(0)).getChapter() == 16
                        && image.endsWith("png") && ((ShowTextBean) data.get(position + 1).getTextBeanList().get(0)).getChapter() == 1000) {
                    RelativeLayout.LayoutParams params_image = (RelativeLayout.LayoutParams) holder.iv_drawerItem.getLayoutParams();
                    params_image.bottomMargin = height / 2 - Stringutils.Dp2Px(context, (19 + textSize));
                    holder.iv_drawerItem.setLayoutParams(params_image);
                } else {
                    RelativeLayout.LayoutParams params_gloss = (RelativeLayout.LayoutParams) holder.iv_drawerItem.getLayoutParams();
                    params_gloss.bottomMargin = 0;
                    holder.iv_drawerItem.setLayoutParams(params_gloss);
                }
                iv.setVisibility(View.VISIBLE);
                // Loads with the application context and shows the background_load placeholder
                // until the image arrives.
                Glide.with(AppContext.getContext())
                        .load(imageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.background_load))
                        .into(iv);
                // Taps are filtered through NoDoubleClickListener and report the same URL that was
                // loaded.
                iv.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        viewClick.OnPhotoView(imageUrl);
                    }
                });
                break;
            case 25:
                // Joins reference texts with textSpace and U+200E into a plain StringBuilder, so
                // the text carries no spans of its own until the styling step below.
                StringBuilder span = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        span.append("\u200e").append(list.get(i).getReference().getTexts());
                    } else {
                        span.append(textSpace);
                        span.append("\u200e").append(list.get(i).getReference().getTexts() + "");
                    }
                }
                RelativeLayout.LayoutParams params_glance = (RelativeLayout.LayoutParams) holder.tv_textItem.getLayoutParams();
                // Equal left, right and top margins of 19 + textSize dp around centred text.
                params_glance.rightMargin = Stringutils.Dp2Px(context, (float) (19 + textSize));
                params_glance.leftMargin = Stringutils.Dp2Px(context, (float) (19 + textSize));
                params_glance.topMargin = Stringutils.Dp2Px(context, (float) (19 + textSize));
                holder.tv_textItem.setText(span);
                holder.tv_textItem.setLayoutParams(params_glance);
                holder.tv_textItem.setGravity(Gravity.CENTER);
                holder.tv_textItem.setTextSize(19 + textSize);
                holder.tv_textItem.setVisibility(View.VISIBLE);
                holder.tv_itemBottom.setVisibility(View.VISIBLE);
                break;
            case 26:
                // Only rows holding exactly one bean show a reference; any other count leaves the
                // row empty.
                if (textBean.getTextBeanList().size() == 1) {
                    ShowTextBean text = textBean.getTextBeanList().get(0);
                    // The first matching name builds "Name chapter:verseShow" in the chosen form;
                    // with no match, the text stays empty.
                    List<BiblenameBean> bibleNames = AlldataHelper.getBibleName(shortname, text.getBookNumber() + "");
                    String references = "";
                    if (bibleNames.size() > 0) {
                        if ("middle".equals(middle)) {
                            references = bibleNames.get(0).getMiddle() + " " + text.getChapterNumber() + ":" + text.getVerseShow();
                        } else if ("short".equals(middle)) {
                            references = bibleNames.get(0).getShortName() + " " + text.getChapterNumber() + ":" + text.getVerseShow();
                        } else {
                            references = bibleNames.get(0).getLongName() + " " + text.getChapterNumber() + ":" + text.getVerseShow();
                        }
                    }
                    RelativeLayout.LayoutParams params_bculture = (RelativeLayout.LayoutParams) holder.tv_urlItem.getLayoutParams();
                    // The bottom margin is 35dp before an image row (type 24), 20dp for the last
                    // row, and 0 otherwise.
                    if ((position + 1) < data.size() && data.get(position + 1).getType() == 24) {
                        params_bculture.bottomMargin = Stringutils.Dp2Px(context, 35);
                    } else if ((position + 1) == data.size()) {
                        params_bculture.bottomMargin = Stringutils.Dp2Px(context, 20);
                    } else {
                        params_bculture.bottomMargin = Stringutils.Dp2Px(context, 0);
                    }
                    holder.tv_urlItem.setText(references);
                    holder.tv_urlItem.setLayoutParams(params_bculture);
                    // Purple when links are active (url non-empty), black when they are not.
                    if (!"".equals(url)) {
                        holder.tv_urlItem.setTextColor(getColor(R.color.colorpurple));
                    } else {
                        holder.tv_urlItem.setTextColor(getColor(R.color.black));
                    }
                    holder.tv_urlItem.setVisibility(View.VISIBLE);
                    // The tap reports the verse number, not verseShow, and only when url is
                    // non-empty.
                    holder.tv_urlItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!"".equals(url)) {
                                String book = text.getBookNumber() + "";
                                String chapter = text.getChapterNumber() + "";
                                String verse = text.getVerseNumber() + "";
                                viewClick.OnSkipUrl(book, chapter, verse, text);
                            }
                        }
                    });
                }
                break;
        }
        // Everything below styles the main text view, which only types 11 to 13 and 25 make
        // visible; all other rows return here.
        String texts = holder.tv_textItem.getText().toString();
        if (holder.tv_textItem.getVisibility() == View.GONE) {
            return;
        }
        if (!isNotes) {
            texts = texts.replace("\ue618", "");
        }

        // A new builder made from the plain string drops any earlier spans, and every style is
        // applied again from the rule list.
        SpannableStringBuilder span = new SpannableStringBuilder(texts);
        // note rules, in the order of their markers
        List<ReferenceBean.Rule> rules = new ArrayList<>();
        // isPL decides whether the first line gets an indent: true unless the text begins with the
        // content of an Indent rule, with its first character dropped or behind a U+200E mark.
        boolean isPL;
        boolean isFirst = true;
        for (int i = 0; i < constructionList.size(); i++) {
            String str = constructionList.get(i).getContent();
            if (!isNotes) {
                str = str.replace("\ue618", "");
            }
            // Four forms are accepted because the joined text may begin with the mark, a newline
            // plus mark, or the content without its first character.
            if (texts.startsWith(str) || texts.startsWith(str.substring(1)) || texts.startsWith("\n" + "\u200e" + str.substring(1)) || texts.startsWith("\u200e" + str.substring(1))) {
                if ("Indent".equals(constructionList.get(i).getType())) {
                    isFirst = false;
                }
            }
        }
        // Type 12 rows get the first-line indent only when the first bean's construction type is
        // 4; type 25 never gets one.
        if (textBean.getType() == 12) {
            if (list.get(0).getReference().getConstructionType() == 4) {
                isPL = isFirst;
            } else {
                isPL = false;
            }
        } else {
            isPL = isFirst;
        }
        if (isPL && textBean.getType() != 25) {
            // The first line is indented by indentSize ideographic spaces, and later lines by 0.
            span.setSpan(new LeadingMarginSpan.Standard((int) (indentSize * getSpaceWidth(holder.tv_textItem)), 0), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (constructionList.size() != 0) {
            // Each rule type keeps the end of its last match. Repeated identical content then maps
            // to successive occurrences: two wordsOfJesus rules for "Amen" at 10..14 and 40..44
            // give 10 first, then 10 < 14, which moves the search past 14 and finds 40.
            int wordsOfJesusPos = 0;
            int indentPos = 0, indent2Pos = 0;
            int littlePos = 0;
            int undePos = 0;
            for (int i = 0; i < constructionList.size(); i++) {
                ReferenceBean.Rule rule = constructionList.get(i);
                String str = rule.getContent();
                String strwrap = rule.getContent();
                if (!isNotes) {
                    str = str.replace("\ue618", "");
                }
                int start = 0, end = 0;
                if (texts.contains(str) || texts.contains(str.substring(1))) {
                    if (str.startsWith("\n")) {
                        strwrap = "\n" + "\u200e" + strwrap.substring(1);
                    }
                    if (texts.contains(str)) {
                        start = texts.indexOf(str);
                    } else if (texts.contains(strwrap)) {
                        start = texts.indexOf(strwrap);
                        str = strwrap;
                    } else {
                        start = texts.indexOf(str.substring(1)) - 1;
                    }
                    end = start + str.length();
                }
                // Rules whose range runs past the text are skipped.
                if (end > span.length()) {
                    continue;
                }
                if ("Indent".equals(rule.getType())) {
                    if (start < indentPos) {
                        // Re-searches after the current match until an occurrence lies at or after
                        // the cursor, which then moves to that occurrence's end.
                        for (int k = 0; k < Stringutils.getCount(texts, str); k++) {
                            start = texts.substring(end).indexOf(str) + end;
                            end = start + str.length();
                            if (start >= indentPos) {
                                indentPos = end;
                                break;
                            }
                        }
                    } else {
                        indentPos = end;
                    }
                } else if ("Indent2".equals(rule.getType())) {
                    // Same cursor search as Indent, with its own position.
                    if (start < indent2Pos) {
                        for (int k = 0; k < Stringutils.getCount(texts, str); k++) {
                            start = texts.substring(end).indexOf(str) + end;
                            end = start + str.length();
                            if (start >= indent2Pos) {
                                indent2Pos = end;
                                break;
                            }
                        }
                    } else {
                        indent2Pos = end;
                    }
                } else if ("wordsOfJesus".equals(rule.getType()) && isRed) {
                    // The cursor only moves when red text is enabled, because the condition
                    // includes isRed.
                    if (start < wordsOfJesusPos) {
                        for (int k = 0; k < Stringutils.getCount(texts, str); k++) {
                            start = texts.substring(end).indexOf(str) + end;
                            end = start + str.length();
                            if (start >= wordsOfJesusPos) {
                                wordsOfJesusPos = end;
                                break;
                            }
                        }
                    } else {
                        wordsOfJesusPos = end;
                    }
                } else if ("doubleUnderline".equals(rule.getType()) || "underline".equals(rule.getType())) {
                    // Both underline types share one cursor.
                    if (start < undePos) {
                        for (int k = 0; k < Stringutils.getCount(texts, str); k++) {
                            start = texts.substring(end).indexOf(str) + end;
                            end = start + str.length();
                            if (start >= undePos) {
                                undePos = end;
                                break;
                            }
                        }
                    } else {
                        undePos = end;
                    }
                } else if ("smallCaps".equals(rule.getType())) {
                    // position of the verse marker this rule belongs to
                    int startLittle = 0;
                    // Walks U+200E marks until rule.getSize() of them have been passed. With marks
                    // at 0 and 20 and size 1, startLittle ends at 20, the mark of the second
                    // verse, so size works as a zero-based verse index.
                    for (int k = 0; k < Stringutils.getCount(texts, "\u200e"); k++) {
                        if (k != rule.getSize()) {
                            startLittle++;
                            startLittle = texts.indexOf("\u200e", startLittle);
                        } else {
                            break;
                        }
                    }
                    // A match is searched again when it is before the cursor, at or before the
                    // verse mark, or when the rule asks for a later occurrence (count other than
                    // 1).
                    if (start < littlePos || start <= startLittle || rule.getCount() != 1) {
                        // For count 1, the first occurrence at or after both the cursor and the
                        // verse mark is taken, but only when the content occurs more than once.
                        if (rule.getCount() == 1) {
                            if (Stringutils.getCount(texts, str) > 1) {
                                start = 0;
                                end = 0;
                                for (int n = 0; n < Stringutils.getCount(texts, str); n++) {
                                    start = end + texts.substring(end).indexOf(str);
                                    end = str.length() + start;
                                    if (start >= littlePos && start >= startLittle) {
                                        littlePos = end;
                                        break;
                                    }
                                }
                            }
                        } else {
                            // For count n, occurrences at or after the verse mark are counted, and
                            // the nth one that also passes the cursor is used; with count 2 the
                            // second occurrence in that verse is styled.
                            if (Stringutils.getCount(texts, str) > 1) {
                                int count = 0;
                                start = 0;
                                end = 0;
                                for (int n = 0; n < Stringutils.getCount(texts, str); n++) {
                                    start = end + texts.substring(end).indexOf(str);
                                    end = str.length() + start;
                                    if (start >= startLittle) {
                                        count++;
                                    }
                                    if (start >= littlePos && start >= startLittle && count == rule.getCount()) {
                                        littlePos = end;
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        littlePos = end;
                    }
                }
                if (end > span.length()) {
                    continue;
                }
                if ("wordsOfJesus".equals(rule.getType()) && isRed) {
                    span.setSpan(new ForegroundColorSpan(0xffcc0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("doubleUnderline".equals(rule.getType()) || "underline".equals(rule.getType())) {
                    // Both underline types are drawn as one underline.
                    span.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("smallCaps".equals(rule.getType()) && end > start) {
                    // Same small-caps rule as the title: the replacement has the same length, so
                    // later offsets stay valid, and an originally capital first letter stays full
                    // size.
                    CharSequence fid = span.subSequence(start, end);
                    boolean isUpperCase = Character.isUpperCase(fid.charAt(0));
                    span.replace(start, end, str.toUpperCase());
                    if (isUpperCase) {
                        span.setSpan(new RelativeSizeSpan(0.8f), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        span.setSpan(new RelativeSizeSpan(0.8f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if ("italic".equals(rule.getType()) && end > start) {
                    // Italics start one character into the match.
                    StyleSpan style = new StyleSpan(Typeface.ITALIC);
                    span.setSpan(style, start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("warp".equals(rule.getType())) {
                    if (!str.startsWith("\n<INDENT1>") && !str.startsWith("<INDENT1>")) {
                        // Indents the paragraph by indentSize spaces, except for content that
                        // begins with the INDENT1 tag.
                        span.setSpan(new LeadingMarginSpan.Standard((int) (indentSize * getSpaceWidth(holder.tv_textItem)), 0), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else if ("Indent".equals(rule.getType())) {
                    LeadingMarginSpan.Standard textSpan = new LeadingMarginSpan.Standard(
                            (int) (indentSize * 2 * getSpaceWidth(holder.tv_textItem)), (int) (indentSize * 2 * getSpaceWidth(holder.tv_textItem)) / 2 * 3);
                    // textStart is the offset of the next newline counted from start, not from the
                    // beginning of the text.
                    int textStart = texts.substring(start).indexOf("\n");
                    // Moves past the first character of the match unless the match begins the
                    // text.
                    if (start != 0) {
                        start = start + 1;
                    }
                    // Content that starts with a newline is indented either from start to start +
                    // textStart, when that offset is positive and greater than end, or from start
                    // to end.
                    if (str.startsWith("\n")) {
                        if (textStart > 0 && textStart > end) {
                            span.setSpan(textSpan, start, textStart + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            span.setSpan(textSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        // Otherwise the margin starts at the newline inside the match and runs to
                        // end, and only if that newline lies before end.
                        if (textStart > 0) {
                            textStart = textStart + start;
                            if (end > textStart) {
                                span.setSpan(textSpan, textStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                } else if ("Indent2".equals(rule.getType())) {
                    LeadingMarginSpan.Standard textSpan = new LeadingMarginSpan.Standard(
                            (int) (indentSize * 3 * getSpaceWidth(holder.tv_textItem)), (int) (indentSize * 3 * getSpaceWidth(holder.tv_textItem)) / 3 * 4);
                    int textStart = texts.substring(start).indexOf("\n");
                    // As for Indent, the first character is skipped unless the match begins the
                    // text.
                    if (start != 0) {
                        start = start + 1;
                    }
                    span.setSpan(textSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if ("notes".equals(rule.getType())) {
                    // Notes are collected in rule order, and the marker loop and the tap handler
                    // both index this list.
                    rules.add(rule);
                } else if ("externalLink".equals(rule.getType()) || "hashLink".equals(rule.getType())) {
                    // finalEnd is captured so the click handler can find the verse this link ends
                    // in.
                    int finalEnd = end;
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            // External links turn black when url is empty, and all other link
                            // cases use the dark red colour.
                            if (("externalLink").equals(rule.getType()) && "".equals(url)) {
                                ds.setColor(Color.parseColor("#000000"));
                            } else {
                                ds.setColor(Color.parseColor("#8b1a51"));
                            }
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            if ((("externalLink").equals(rule.getType()))) {
                                if ("".equals(url)) {
                                    return;
                                }
                                String book = rule.getBook();
                                String chapter = rule.getChapter();
                                String verse = rule.getVerse();
                                // The number of U+200E marks before the link's end names its
                                // verse: a link ending in the third verse gives 3, which selects
                                // bean index 2.
                                int pos = Stringutils.getCount(span.toString().substring(0, finalEnd), "\u200e");
                                viewClick.OnSkipUrl(book, chapter, verse, (ShowTextBean) data.get(position).getTextBeanList().get(pos - 1));
                            } else {
                                // hashLink rules carry a numeric chapter that is parsed and passed
                                // on.
                                viewClick.OnSkipItem(Integer.parseInt(rule.getChapter()));
                            }
                        }
                    };
                    span.setSpan(clickableSpan, start, finalEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                }
            }
            // style each note marker glyph
            if (isNotes && rules.size() > 0 && texts.contains("\ue618")) {
                // Pairs the nth note rule with the nth marker glyph: with markers at 5 and 30,
                // rule 0 styles 5..6 and rule 1 searches from 6 and styles 30..31.
                int start = 0, end = 0;
                for (int i = 0; i < rules.size(); i++) {
                    if (i == 0) {
                        start = texts.indexOf("\ue618");
                    } else {
                        // Each search starts after the previous marker, so markers are used in
                        // text order.
                        start = texts.substring(end).indexOf("\ue618") + end;
                    }
                    if (start < end) {
                        for (int n = 0; n < Stringutils.getCount(texts, "\ue618"); n++) {
                            start = texts.substring(end).indexOf("\ue618") + end;
                            end = start + 1;
                            if (start >= end) {
                                break;
                            }
                        }
                    } else {
                        end = start + 1;
                    }

                    // onClick does nothing; the note text is shown by the row's click listener,
                    // which checks the character before the tapped offset.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.setColor(Color.parseColor("#B9BABA"));
                        }
                    };
                    span.setSpan(clickableSpan, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The marker character is drawn with the icon font from assets, in grey, at
                    // full relative size.
                    Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
                    span.setSpan(new CustomTypefaceSpan("", iconfont), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    span.setSpan(new RelativeSizeSpan(1f), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Holds the last touch-down point so the click listener knows where the tap happened.
        final PointF mTextViewPointF = new PointF();
        holder.tv_textItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the click listener still fire after the point is recorded.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTextViewPointF.x = event.getX();
                    mTextViewPointF.y = event.getY();
                }
                return false;
            }
        });
        // Turns a tap into either a note popup or a selection toggle for the tapped verse,
        // painting the highlight directly or through a full rebind.
        holder.tv_textItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy of the row's bean list; the beans are shared, so setSelect on them
                // changes the data.
                List<ShowTextBean> stringList = new ArrayList<>();
                stringList.addAll(textBean.getTextBeanList());
                boolean flag = false;
                String texts = holder.tv_textItem.getText().toString();
                // Starts from the text as shown, spans included, so painting highlights keeps the
                // existing styling.
                SpannableStringBuilder selectSpan = new SpannableStringBuilder(holder.tv_textItem.getText());
                Layout layout = holder.tv_textItem.getLayout();
                int line_count = layout.getLineCount();
                // Layout coordinates exclude padding, so the touch point is shifted by it before
                // lookup.
                float x = mTextViewPointF.x - holder.tv_textItem.getPaddingLeft();
                float y = mTextViewPointF.y - holder.tv_textItem.getPaddingTop();
                int line = 0;
                line = layout.getLineForVertical((int) y);
                // The offset is the character boundary nearest the tap on that line; the character
                // before it is the one examined.
                int indexPosition = layout.getOffsetForHorizontal(line, x);

                // Checks only the tapped line: the tap must fall inside the line's drawn box after
                // the leading margin, so taps in an indent or past the line end are ignored.
                for (int i = line; i < line + 1; i++) {
                    float left = layout.getLineLeft(i);
                    float top = layout.getLineTop(i);
                    float right = layout.getLineRight(i);
                    float bottom = layout.getLineBottom(i);
                    int l_start = layout.getLineStart(i);
                    int l_end = layout.getLineEnd(i);
                    // Margins are read from the bind-time builder, which carries the same
                    // leading-margin spans as the displayed text.
                    LeadingMarginSpan.Standard[] spans = span.getSpans(l_start, l_end, LeadingMarginSpan.Standard.class);
                    float width = 0;
                    if (spans.length > 0) {
                        width = spans[0].getLeadingMargin(true);
                    }
                    RectF rectF = new RectF(left + width, top, right, bottom);
                    if (rectF.contains(x, y)) {
                        flag = true;
                    }
                }

                if (indexPosition > 0 && flag) {
                    // A note marker opens the note matched to it through Stringutils.getViewCount,
                    // which supplies the index into the note rules.
                    String position_text = texts.subSequence(indexPosition - 1, indexPosition).toString();
                    int start = 0;
                    if (position_text.equals("\ue618")) {
                        viewClick.OnShowView(rules.get(Stringutils.getViewCount(texts, "\ue618", rules.size(), indexPosition - 1)).getNotes());
                    } else {
                        List<ShowTextBean> list = new ArrayList<>();
                        // Beans from up to two rows before and after are gathered, excluding types
                        // 6 and 24; at position 1 the rows used are 0 to 3.
                        int pos_start = Math.max(0, position - 2);
                        int pos_end = Math.min(data.size(), position + 3);
                        for (int i = pos_start; i < pos_end; i++) {
                            if (data.get(i).getType() != 6 && data.get(i).getType() != 24) {
                                list.addAll(data.get(i).getTextBeanList());
                            }
                        }
                        ShowTextBean showTextBeans;
                        String content = "";
                        int count = 0;
                        // For one-bean rows, count is the number of gathered beans sharing that
                        // bean's section and verseRow, and content joins their reference texts in
                        // row order.
                        if (stringList.size() == 1) {
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getSection() == stringList.get(0).getSection() && list.get(i).getVerseRow() == stringList.get(0).getVerseRow()) {
                                    count++;
                                    if (list.get(i).getReference() != null) {
                                        content = content + list.get(i).getReference().getTexts();
                                    }

                                }
                            }
                        } else {
                            // For rows of several beans, the mark count before the tap picks the
                            // bean; zero means the tap was before the first verse, so nothing
                            // happens.
                            start = Stringutils.getCount(selectSpan.toString().substring(0, indexPosition), "\u200e");
                            if (start == 0) {
                                return;
                            }
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).getSection() == stringList.get(start - 1).getSection() && list.get(i).getVerseRow() == stringList.get(start - 1).getVerseRow()) {
                                    count++;
                                    if (list.get(i).getReference() != null) {
                                        content = content + list.get(i).getReference().getTexts();
                                    }
                                }
                            }
                        }
                        // A verse split over more than one bean is toggled through
                        // selectTextBeanList and a full rebind, so the posted pass repaints every
                        // row holding a piece of it.
                        if (count > 1) {
                            start = Stringutils.getCount(selectSpan.toString().substring(0, indexPosition), "\u200e");
                            // A verse not yet listed has all its pieces added and its flag
                            // flipped. The callback gets a fastjson copy whose texts are the
                            // joined content, so the shown bean stays unchanged.
                            if (!selectTextBeanList.contains(stringList.get(start - 1))) {
                                if (stringList.size() == 1) {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getSection() == stringList.get(0).getSection() && list.get(i).getVerseRow() == stringList.get(0).getVerseRow()) {
                                            selectTextBeanList.add(list.get(i));
                                        }
                                    }
                                    stringList.get(0).setSelect(!stringList.get(0).isSelect());
                                    showTextBeans = JSON.parseObject(JSON.toJSONString(stringList.get(0)), ShowTextBean.class);
                                    if (showTextBeans.getReference() != null) {
                                        showTextBeans.getReference().setTexts(content);
                                    }
                                    viewClick.OnLongView(showTextBeans);
                                } else {
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getSection() == stringList.get(start - 1).getSection() && list.get(i).getVerseRow() == stringList.get(start - 1).getVerseRow()) {
                                            selectTextBeanList.add(list.get(i));
                                        }
                                    }
                                    stringList.get(start - 1).setSelect(!stringList.get(start - 1).isSelect());
                                    showTextBeans = JSON.parseObject(JSON.toJSONString(stringList.get(start - 1)), ShowTextBean.class);

                                    if (showTextBeans.getReference() != null) {
                                        showTextBeans.getReference().setTexts(content);
                                    }
                                    viewClick.OnLongView(showTextBeans);
                                }
                            } else {
                                // Already listed: every entry with the same chapter, section and
                                // verseRow is removed, and the callback gets a plain copy.
                                Iterator<ShowTextBean> it = selectTextBeanList.iterator();
                                while (it.hasNext()) {
                                    ShowTextBean bean = it.next();
                                    if (bean.getChapter() == stringList.get(start - 1).getChapter() && bean.getSection() == stringList.get(start - 1).getSection() && bean.getVerseRow() == stringList.get(start - 1).getVerseRow()) {
                                        it.remove();
                                    }
                                }
                                stringList.get(start - 1).setSelect(!stringList.get(start - 1).isSelect());
                                viewClick.OnLongView(JSON.parseObject(JSON.toJSONString(stringList.get(start - 1)), ShowTextBean.class));
                            }
                            // Rebinding redraws all rows from the updated list and flags; the
                            // return skips the single-row painting below.
                            notifyDataSetChanged();
                            return;
                        }

                        if (stringList.size() != 1) {
                            // An offset of 0 is bumped to 1 before counting marks.
                            if (indexPosition == 0) {
                                indexPosition = indexPosition + 1;
                            }
                            start = Stringutils.getCount(selectSpan.toString().substring(0, indexPosition), "\u200e");
                            // count_space is the number of verses in the row; the search below
                            // stops at the tapped one.
                            int start_space = 0, end_space = 0, count_space = Stringutils.getCount(selectSpan.toString(), "\u200e");
                            int len;
                            // find the bounds of the tapped verse
                            for (int i = 0; i < count_space; i++) {
                                // The first verse runs from its mark to the next one, later verses
                                // run from the next mark after the previous end, and the last runs
                                // to the end of the text. With marks at 0, 12 and 30 in 45 chars
                                // and start 2, the result is 12..30.
                                if (i == 0) {
                                    start_space = texts.substring(start_space).indexOf("\u200e");
                                    end_space = texts.substring(start_space + 1).indexOf("\u200e") + 1;
                                } else {
                                    start_space = texts.substring(end_space).indexOf("\u200e") + end_space;
                                    if ((i + 1) == count_space) {
                                        end_space = texts.length();
                                    } else {
                                        end_space = texts.substring(start_space + 1).indexOf("\u200e") + 1 + start_space;
                                    }
                                }
                                if (i == start - 1) {
                                    break;
                                }
                            }
                            if (texts.substring(start_space, end_space).startsWith("\u200e\n")) {
                                start_space = start_space + 2;
                            } else if (texts.substring(start_space, end_space).startsWith("\n") || texts.substring(start_space, end_space).startsWith("\u200e")) {
                                start_space = start_space + 1;
                            }
                            // With a one-space separator, the trailing space is excluded unless
                            // the verse ends the text, so 30 becomes 29.
                            if (" ".equals(textSpace)) {
                                len = selectSpan.toString().length();
                                if (end_space != len) {
                                    end_space = end_space - 1;
                                }
                            }
                            int heightLine;
                            // The highlight height matches the extra line spacing set in
                            // showTextStyle.
                            heightLine = Stringutils.Dp2Px(context, (19f + textSize) * 0.5f);
                            int color_back;
                            // A selected verse is painted opaque white, which covers the old
                            // highlight, and an unselected one gets the highlight colour; the flag
                            // is flipped afterwards.
                            if (stringList.get(start - 1).isSelect()) {
                                color_back = 0xffffffff;
                            } else {
                                color_back = 0xffcee2ff;
                            }
                            // Every layout line is compared with the verse range, with a line's
                            // trailing newline and space dropped.
                            for (int i = 0; i < line_count; i++) {
                                int line_start = layout.getLineStart(i);
                                int line_end = layout.getLineEnd(i);
                                String text = texts.substring(line_start, line_end);
                                if (texts.substring(line_start, line_end).endsWith("\n")) {
                                    line_end = line_end - 1;
                                }
                                if (texts.substring(line_start, line_end).endsWith(" ")) {
                                    line_end = line_end - 1;
                                }
                                // Lines with no characters are skipped.
                                if ("".equals(text)) {
                                    continue;
                                }

                                // The last line is flagged so NewLineBackground can draw it
                                // differently.
                                boolean isEnd = false;
                                if (i == line_count - 1) {
                                    isEnd = true;
                                }
                                // Four overlap cases: the verse lies within the line, starts in it
                                // and runs on, covers it fully, or ends in it; only the
                                // overlapping part gets a background.
                                if (start_space >= line_start && end_space <= line_end) {
                                    selectSpan.setSpan(new NewLineBackground(layout, start_space, end_space, isEnd, color_back, heightLine), start_space, end_space, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (start_space >= line_start && end_space >= line_end && start_space < line_end) {
                                    selectSpan.setSpan(new NewLineBackground(layout, start_space, line_end, isEnd, color_back, heightLine), start_space, line_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (start_space < line_start && end_space >= line_end && line_end > line_start) {
                                    selectSpan.setSpan(new NewLineBackground(layout, line_start, line_end, isEnd, color_back, heightLine), line_start, line_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (start_space < line_start && end_space <= line_end && end_space > line_start) {
                                    selectSpan.setSpan(new NewLineBackground(layout, line_start, end_space, isEnd, color_back, heightLine), line_start, end_space, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            // The flag is flipped only after painting, since the colour was chosen
                            // from the old state.
                            stringList.get(start - 1).setSelect(!stringList.get(start - 1).isSelect());
                            // SPANNABLE is enough here; the movement method is set again so links
                            // keep working.
                            holder.tv_textItem.setText(selectSpan, TextView.BufferType.SPANNABLE);
                            holder.tv_textItem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                            showTextBeans = stringList.get(start - 1);

                            viewClick.OnLongView(showTextBeans);
                        } else {
                            // A row holding a single bean highlights every line of the row.
                            int color_back;
                            if (stringList.get(0).isSelect()) {
                                color_back = 0xffffffff;
                            } else {
                                color_back = 0xffcee2ff;
                            }
                            for (int i = 0; i < line_count; i++) {
                                int line_start = layout.getLineStart(i);
                                int line_end = layout.getLineEnd(i);
                                boolean isEnd = false;
                                if (i == line_count - 1) {
                                    isEnd = true;
                                }
                                if (texts.substring(line_start, line_end).endsWith("\n")) {
                                    line_end = line_end - 1;
                                }
                                if (texts.substring(line_start, line_end).endsWith(" ")) {
                                    line_end = line_end - 1;
                                }
                                // Each line gets its own background span with the same height as
                                // in the multi-bean case.
                                NewLineBackground newLineBackground = new NewLineBackground(layout, line_start, line_end, isEnd, color_back, Stringutils.Dp2Px(context, (19f + textSize) * 0.5f));
                                selectSpan.setSpan(newLineBackground, line_start, line_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            stringList.get(0).setSelect(!stringList.get(0).isSelect());
                            holder.tv_textItem.setText(selectSpan, TextView.BufferType.SPANNABLE);
                            holder.tv_textItem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                            showTextBeans = stringList.get(0);

                            viewClick.OnLongView(showTextBeans);
                        }
                    }
                }
            }
        });
        // The styled builder replaces the text set by the switch.
        holder.tv_textItem.setText(span, TextView.BufferType.EDITABLE);
        holder.tv_textItem.setMovementMethod(MyLinkedMovementMethod.getInstance());
        // Posting waits for a layout, which the highlight spans need for line positions. Selected
        // beans of this chapter, or of chapter 1000, are painted onto the same builder and set
        // again.
        holder.tv_textItem.post(new Runnable() {
            @Override
            public void run() {
                // Any exception thrown while painting is caught and ignored, and the text keeps
                // the spans set before posting.
                try {
                    String texts = holder.tv_textItem.getText().toString();
                    for (int i = 0; i < selectTextBeanList.size(); i++) {
                        if (selectTextBeanList.get(i).getChapter() == chapter || selectTextBeanList.get(i).getChapter() == 1000) {
                            for (int j = 0; j < list.size(); j++) {
                                // A saved bean matches a row bean on chapter, section and
                                // verseRow, and the row bean's flag is set so taps see it as
                                // selected.
                                if (selectTextBeanList.get(i).getChapter() == list.get(j).getChapter() && selectTextBeanList.get(i).getSection() == list.get(j).getSection() && selectTextBeanList.get(i).getVerseRow() == list.get(j).getVerseRow()) {
                                    list.get(j).setSelect(true);
                                    // A single mark means the whole row is one verse, so every
                                    // non-empty line gets the highlight.
                                    int count = Stringutils.getCount(texts, "\u200e");
                                    Layout layout = holder.tv_textItem.getLayout();
                                    int line_count = layout.getLineCount();
                                    int heightLine = Stringutils.Dp2Px(context, (19f + textSize) * 0.5f);
                                    if (count == 1) {
                                        int len = texts.length();
                                        for (int k = 0; k < line_count; k++) {
                                            int line_start = layout.getLineStart(k);
                                            int line_end = layout.getLineEnd(k);
                                            boolean isEnd = false;
                                            if (k == line_count - 1) {
                                                isEnd = true;
                                            }
                                            CharSequence sequence = texts.subSequence(line_start, line_end);
                                            if (texts.substring(line_start, line_end).endsWith("\n")) {
                                                line_end = line_end - 1;
                                            }
                                            if (texts.substring(line_start, line_end).endsWith(" ")) {
                                                line_end = line_end - 1;
                                            }

                                            if ("".equals(sequence.toString())) {
                                                continue;
                                            }
                                            span.setSpan(new NewLineBackground(layout, line_start, line_end, isEnd, 0xffcee2ff, heightLine), line_start, line_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    } else {
                                        // Otherwise the bounds of verse j are found with the same
                                        // mark walk as the tap handler, so bean index j is assumed
                                        // to be the jth verse in the text.
                                        int start_space = 0, end_space = 0;
                                        for (int k = 0; k < count; k++) {
                                            if (k == 0) {
                                                start_space = texts.substring(start_space).indexOf("\u200e");
                                                end_space = texts.substring(start_space + 1).indexOf("\u200e") + 1;
                                            } else {
                                                start_space = texts.substring(end_space).indexOf("\u200e") + end_space;
                                                if ((k + 1) == count) {
                                                    end_space = texts.length();
                                                } else {
                                                    end_space = texts.substring(start_space + 1).indexOf("\u200e") + 1 + start_space;
                                                }
                                            }
                                            if (k == j) {
                                                break;
                                            }
                                        }
                                        // The trailing one-space separator is dropped from the
                                        // range, as in the tap handler.
                                        if (" ".equals(textSpace) && end_space != texts.length()) {
                                            end_space = end_space - 1;
                                        }
                                        for (int k = 0; k < line_count; k++) {
                                            int line_start = layout.getLineStart(k);
                                            int line_end = layout.getLineEnd(k);
                                            String text = texts.substring(line_start, line_end);
                                            if (texts.substring(line_start, line_end).endsWith("\n")) {
                                                line_end = line_end - 1;
                                            }
                                            if (texts.substring(line_start, line_end).endsWith(" ")) {
                                                line_end = line_end - 1;
                                            }
                                            if ("".equals(text)) {
                                                continue;
                                            }
                                            boolean isEnd = false;
                                            if (k == line_count - 1) {
                                                isEnd = true;
                                            }
                                            // The same overlap cases as in the tap handler paint
                                            // the parts of verse j that fall on each line.
                                            if (start_space >= line_start && end_space <= line_end) {
                                                span.setSpan(new NewLineBackground(layout, start_space, end_space, isEnd, 0xffcee2ff, heightLine), start_space, end_space, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (start_space >= line_start && start_space < line_end) {
                                                span.setSpan(new NewLineBackground(layout, start_space, line_end, isEnd, 0xffcee2ff, heightLine), start_space, line_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (start_space < line_start && end_space >= line_end && line_end > line_start) {
                                                span.setSpan(new NewLineBackground(layout, line_start, line_end, isEnd, 0xffcee2ff, heightLine), line_start, line_end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            } else if (start_space < line_start && end_space <= line_end && end_space > line_start) {
                                                span.setSpan(new NewLineBackground(layout, line_start, end_space, isEnd, 0xffcee2ff, heightLine), line_start, end_space, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Setting the builder again makes the new background spans show.
                    holder.tv_textItem.setText(span, TextView.BufferType.EDITABLE);
                    holder.tv_textItem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Every row uses the same layout whatever the view type, because onBindViewHolder shows the
     * needed view itself.
     */
    @Override
    public NewReadItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newreaditem, parent, false);
        return new NewReadItemViewHolder(view);
    }


    /**
     * Holds all nine views of the shared row layout; bind code toggles their visibility per item.
     */
    public static class NewReadItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_titleRead;
        public TextView tv_chapterItem;
        public UnderlineTextView tv_textItem;
        public TextView tv_urlItem;
        public ImageView iv_photoItem;
        public TextView tv_title;
        public TextView tv_showTitle;
        public TextView tv_itemBottom;
        public ImageView iv_drawerItem;


        /**
         * Looks up each view once by id so bind code can use the fields directly.
         */
        public NewReadItemViewHolder(View itemView) {
            super(itemView);
            tv_titleRead = (TextView) itemView.findViewById(R.id.tv_titleread);
            tv_chapterItem = (TextView) itemView.findViewById(R.id.tv_chapteritem);
            tv_textItem = itemView.findViewById(R.id.tv_textitem);
            tv_urlItem = (TextView) itemView.findViewById(R.id.tv_urlitem);
            iv_photoItem = (ImageView) itemView.findViewById(R.id.iv_photoitem);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_showTitle = (TextView) itemView.findViewById(R.id.tv_showtitle);
            tv_itemBottom = (TextView) itemView.findViewById(R.id.tv_itembottom);
            iv_drawerItem = (ImageView) itemView.findViewById(R.id.iv_draweritem);
        }
    }
}
