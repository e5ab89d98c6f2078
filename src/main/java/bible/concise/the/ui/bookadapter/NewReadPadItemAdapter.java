/*
 * Binds each TextListBean row of a reading page into one shared row layout. Every child view is
 * hidden first, and the row type then chooses which one to fill: titles (1, 2, 3/5), a styled
 * heading (6), body text drawn by NewMyPadTextView (11–13, 25), a remote photo (24) or a book
 * reference label (26). Display settings are held in fields set by the setters, and most setters
 * call notifyDataSetChanged so every row rebinds. Taps on body text are located in two steps: a
 * touch listener records the down point, and a click listener maps that point through the view's
 * StaticLayout(s) to a character offset, which opens a note, reports a photo or toggles a verse's
 * selection. Selection lives both in each ShowTextBean's select flag and in selectTextBeanList,
 * which is reapplied to the row's views after each bind.
 */
package bible.concise.the.ui.bookadapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.R;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.ImagePadBean;
import bible.concise.the.bean.LineVRowBean;
import bible.concise.the.bean.ReferenceBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextListBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.CustomTypefaceSpan;
import bible.concise.the.view.MyImageView;
import bible.concise.the.view.MyLinkedMovementMethod;
import bible.concise.the.view.NewMyPadTextView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.recyclerview.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The beans in the inherited data list are read and mutated directly, so selection flags set here
 * stay on those beans across rebinds.
 */
public class NewReadPadItemAdapter  extends RecyclerAdapter<TextListBean,NewReadPadItemAdapter.NReadItemHolder>  {

    /**
     * Viewport height used for title rows. Both title views get half of it as their height, and a
     * type-25 row at chapter 1000 gets half of it as its top margin.
     */
    private int height;
    /**
     * Offset added to every base text size in showTextStyle. With 0, body text is 19 and the
     * heading 23; with 2 they become 21 and 25.
     */
    private int textSize=0;
    /**
     * When true, wordsOfJesus rules in type-6 headings get the dark red span; the flag is also
     * passed to the text view for body rows.
     */
    private boolean isRed=true;
    private boolean isNotes=true;
    /**
     * Verses currently selected across rows. Entries are matched by chapter, section and verse row
     * when reapplied after a bind, and taps on verses that continue into neighbouring rows extend
     * or prune the list.
     */
    private List<ShowTextBean> selectTextBeanList=new ArrayList<>();
    private Context context;
    private int width;
    /**
     * Passed to AlldataHelper.getBibleName together with the book number to find the book name
     * shown in type-26 reference rows.
     */
    private String shortname="";
    /**
     * A non-empty value colours reference rows purple and enables their click; an empty string
     * leaves them black and inert.
     */
    private String url;
    /**
     * middle selects the book-name form for type-26 rows: "middle", "short", or otherwise the long
     * name. textSpace is inserted between joined segments in type-25 rows and is also passed to
     * the text view for types 11–13.
     */
    private String middle,textSpace;
    /**
     * Multiplied by textSize to get the side margins of type-11 rows that have a nonzero chapter.
     * A value of exactly 2.0 also selects the monospace font when no font file is usable.
     */
    private double indentSize=2.0;
    /**
     * Path of a font file. It is used only while it is non-empty and the file exists; otherwise
     * showTextStyle falls back according to indentSize.
     */
    private String fontPath="";
    /**
     * Last height reported by any row's text view through OnLine. getHeight returns this value,
     * not the height field.
     */
    private int lineHeight=0;
    /**
     * Line records appended by every bound text-item view. Binding never trims this list, so
     * rebinding the same row adds its lines again until cleanLineList is called.
     */
    private List<LineVRowBean> lineShowList=new ArrayList<>();
    /**
     * Only context and width are set here. height and textSize stay 0 until a setter changes them,
     * so title heights and text sizes use those defaults until then.
     */
    public NewReadPadItemAdapter(Context context, int width ) {
        super(context);
        this.context=context;
        this.width=width;
    }

    /**
     * Maps a touch point to a character offset within one of the text view's block layouts. The y
     * value is shifted by rect.top so that it is measured from the top of that block's rectangle,
     * while x is used as is. Returns 0 when there is no layout.
     */
    private int getOffset(StaticLayout staticLayout, PointF pointF, Rect rect) {
        if(staticLayout==null){
            return 0;
        }
        int line = staticLayout.getLineForVertical((int) pointF.y-rect.top);
        int characterIndex = staticLayout.getOffsetForHorizontal(line, (int) pointF.x);
        return characterIndex;
    }
    /**
     * Reads the one character just before the offset that the point maps to; the click handler
     * tests this character for the note glyph. Offset 0 has no preceding character, so it returns
     * an empty string.
     */
    private String getOffsetText(StaticLayout staticLayout,PointF pointF,Rect rect){
        if(staticLayout==null){
            return  "";
        }
        int line = staticLayout.getLineForVertical((int) pointF.y-rect.top);
        int characterIndex = staticLayout.getOffsetForHorizontal(line, (int) pointF.x);
        if(characterIndex==0) {
            return "";
        }
        CharSequence text = staticLayout.getText();
        return text.subSequence(characterIndex-1,characterIndex).toString();
    }

    /**
     * Resets a holder before each bind. It hides every child so only the view chosen by the row
     * type becomes visible, reapplies sizes from textSize, and applies one typeface to all text
     * views.
     */
    private void showTextStyle(NReadItemHolder holder){
        holder.tv_titleRead.setVisibility(View.GONE);
        holder.tv_chapterItem.setVisibility(View.GONE);
        holder.tv_textItem.setVisibility(View.GONE);
        holder.tv_urlItem.setVisibility(View.GONE);
        holder.iv_photoItem.setVisibility(View.GONE);
        holder.tv_title.setVisibility(View.GONE);
        holder.tv_showTitle.setVisibility(View.GONE);
        holder.tv_itemBottom.setVisibility(View.GONE);
        // Each view has a fixed base size plus the shared textSize offset. For example, textSize 3
        // gives title 36, heading 26, body 22 and reference label 20.
        holder.tv_titleRead.setTextSize(textSize+27);
        holder.tv_chapterItem.setTextSize(textSize+23);
        holder.tv_textItem.setMyTextSize(textSize+19);
        holder.tv_title.setTextSize(textSize + 33);
        holder.tv_showTitle.setTextSize(textSize +21);
        holder.tv_urlItem.setTextSize(textSize+17);
        Typeface typeface;
        // Font priority: an existing custom font file first, else monospace when indentSize is
        // exactly 2.0, else the default face. A path to a missing file falls through to the
        // fallbacks without any error.
        if(!"".equals(fontPath)&&FileUtils.isFileExists(new File(fontPath))) {
             typeface = Typeface.createFromFile(fontPath);
        }else if(indentSize==2.0){
            typeface =Typeface.MONOSPACE;
        }else {
            typeface = Typeface.DEFAULT;
        }
        // The extra line spacing is 1.5 times the body size, added to normal spacing. For example,
        // body size 19 adds 28.5.
        holder.tv_textItem.setLineSpacing((float) (textSize + 19) * 1.5f, 1f);
        holder.tv_textItem.setTypeface(typeface);
        holder.tv_urlItem.setTypeface(typeface);
        holder.tv_chapterItem.setTypeface(typeface);
        holder.tv_titleRead.setTypeface(typeface);
        holder.tv_title.setTypeface(typeface);
        holder.tv_showTitle.setTypeface(typeface);
    }

    /**
     * The owner must call this before a fresh layout pass, because onLineList only ever appends.
     */
    public void cleanLineList(){
        lineShowList.clear();
    }

    /**
     * Returns the last line height reported through OnLine, not the height stored by setHeight.
     */
    public int getHeight() {
        return lineHeight;
    }

    public List<LineVRowBean> getLineShowList() {
        return lineShowList;
    }

    /**
     * Clears the select flag on every verse of every row and rebinds. selectTextBeanList is left
     * unchanged, so the post step in onBindViewHolder sets the flag again on any verse still
     * matching an entry there.
     */
    public void setCleanView() {
        for (int i=0;i<data.size();i++){
            TextListBean textListBean=data.get(i);
            for (int y=0;y<textListBean.getTextBeanList().size();y++){
                if(textListBean.getTextBeanList().get(y).isSelect()){
                    textListBean.getTextBeanList().get(y).setSelect(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks through which rows report taps to the host: note text, a position, a verse
     * reference, a photo url and a toggled verse. The row handlers call this directly, so
     * setViewClick must be called before any row can be tapped.
     */
    public interface ViewClick{
        void OnShowView(String notes);
        void OnSkipItem(int position);
        void OnSkipUrl(String bookNumber,String chapterNumber,String verseNumber,ShowTextBean showTextBean);
        void OnPhotoView(String url);
        void OnLongView(ShowTextBean showTextBean);
    }

    /**
     * The new font takes effect at the next bind, through showTextStyle.
     */
    public void setFont(String fontsPath) {
        this.fontPath=fontsPath;
        notifyDataSetChanged();
    }

    public void setHeight(int height) {
        this.height=height;
        notifyDataSetChanged();
    }

    public List<TextListBean> getData() {
        return data;
    }

    /**
     * Stores all language and display settings at once without calling notifyDataSetChanged, so
     * the changes show only after the next rebind. It also overwrites any path given earlier to
     * setFont.
     */
    public void setLanguage(String url, String shortname, String middle, String textSpace, boolean isNotes, boolean isRed, double indentSize, String fontsPath) {
        this.url=url;
        this.shortname=shortname;
        this.middle=middle;
        this.textSpace=textSpace;
        this.isNotes=isNotes;
        this.isRed=isRed;
        this.indentSize=indentSize;
        this.fontPath=fontsPath;
    }

    /**
     * Replaces the selection with the elements of the given list and rebinds, so each row
     * reapplies it.
     */
    public void setSelectList(List<ShowTextBean> selectBannerList) {
        this.selectTextBeanList.clear();
        this.selectTextBeanList.addAll(selectBannerList);
        notifyDataSetChanged();
    }

    /**
     * Performs the same replacement as setSelectList but does not rebind, so visible rows keep
     * their old highlight until their next bind.
     */
    public void setSelectText(List<ShowTextBean> selectBannerList) {
        this.selectTextBeanList.clear();
        this.selectTextBeanList.addAll(selectBannerList);
    }

    public void setTextSize(int textSize) {
        this.textSize=textSize;
        notifyDataSetChanged();
    }
    public void setTextStyle(boolean isRed, boolean isNotes){
        this.isNotes=isNotes;
        this.isRed=isRed;
        notifyDataSetChanged();
    }
    public void setUrl(String url) {
        this.url=url;
        notifyDataSetChanged();
    }

    private ViewClick viewClick;

    public void setViewClick(ViewClick viewClick) {
        this.viewClick = viewClick;
    }

    /**
     * Width sets the photo width and 90 percent of it for the text container.
     */
    public void setWidth(int width) {
        this.width=width;
        notifyDataSetChanged();
    }

    @Override
    public NReadItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_padreaditem,parent,false);
        return new NReadItemHolder(view);
    }

    @Override
    public void onBindViewHolder(NReadItemHolder holder, int position) {

        // Recycling is switched off for each bound holder, so a holder carrying per-row listeners
        // and layout params is not reused for another position.
        holder.setIsRecyclable(false);
        TextListBean infoBean=data.get(position);
       showTextStyle(holder);
        // Gathers formatting rules from every verse of the row into one list, both those on the
        // verse's reference and those on the verse itself, in verse order. The heading styling,
        // the text view and the note lookup all share this list.
        List<ShowTextBean> list=infoBean.getTextBeanList();
        List<ReferenceBean.Rule> ruleList=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            if(list.get(i).getReference()!=null&&list.get(i).getReference().getRules()!=null&&list.get(i).getReference().getRules().size()>0){
                ruleList.addAll(list.get(i).getReference().getRules());
            }
            if(list.get(i).getRules()!=null&&list.get(i).getRules().size()>0){
                ruleList.addAll(list.get(i).getRules());
            }
        }
        // Sizes are reapplied on every bind because the holder's params persist. The photo spans
        // the full width and the text container 90 percent of it; for example, width 1000 gives
        // 900.
        RelativeLayout.LayoutParams rLayoutParams=(RelativeLayout.LayoutParams)holder.iv_photoItem.getLayoutParams();
        rLayoutParams.width=width;
        holder.iv_photoItem.setLayoutParams(rLayoutParams);
        LinearLayout.LayoutParams lLayoutParams=(LinearLayout.LayoutParams) holder.rl_text.getLayoutParams();
        lLayoutParams.width= (int) (width*0.90);
        holder.rl_text.setLayoutParams(lLayoutParams);
        // Title height is half the stored height; these params are applied only in cases 1 and 2.
        RelativeLayout.LayoutParams lytTitle=(RelativeLayout.LayoutParams) holder.tv_title.getLayoutParams();
        lytTitle.height=height/2;
        // Filled by the text view's onImageView callback. The click handler checks it to choose
        // between plain-text and image-aware hit testing.
        List<ImagePadBean> imagePadList=new ArrayList<>();
        // Callbacks from the text view are forwarded to viewClick or stored in adapter fields.
        // Because those fields are shared, OnLine from any row overwrites lineHeight.
        holder.tv_textItem.setShowDraw(new NewMyPadTextView.ShowDraw(){

            @Override
            public void OnLine(int height) {
                lineHeight=height;
            }

            @Override
            public void OnShowView(String notes) {
                viewClick.OnShowView(notes);
            }

            @Override
            public void OnSkipItem(int bookNumber) {
                viewClick.OnSkipItem(bookNumber);
            }

            @Override
            public void OnSkipUrl(String bookNumber, String chapterNumber, String verseNumber, ShowTextBean bean) {
                viewClick.OnSkipUrl(bookNumber,chapterNumber,verseNumber,bean);
            }

            @Override
            public void onImageView(List<ImagePadBean> imagePadBeanList) {
                imagePadList.clear();
                imagePadList.addAll(imagePadBeanList);
            }

            @Override
            public void onLineList(List<LineVRowBean> lineShowList) {
               // Appends rather than replaces, so duplicate records build up on rebind until
               // cleanLineList is called.
               NewReadPadItemAdapter.this.lineShowList.addAll(lineShowList);
            }
        });
        // Title, heading, photo and single-reference rows take their content only from the first
        // verse; the body types use the whole list.
        switch (infoBean.getType()){
            case 1:
                holder.tv_title.setLayoutParams(lytTitle);
                holder.tv_title.setText(list.get(0).getContent());
                holder.tv_title.setVisibility(View.VISIBLE);
                holder.tv_title.getPaint().setFakeBoldText(true);
                break;
            case 2:
                holder.tv_showTitle.setLayoutParams(lytTitle);
                holder.tv_showTitle.setText(Html.fromHtml(list.get(0).getContent()));
                holder.tv_showTitle.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 5:
                RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) holder.tv_titleRead.getLayoutParams();
                // The top margin depends on the previous row: 15 dp after a photo (24) or another
                // type-5 title, and 30 dp otherwise. This reads position - 1, so it requires a row
                // to exist before this one.
                if (data.get(position - 1).getType() == 24||data.get(position - 1).getType() == 5) {
                    mParams.topMargin = Stringutils.Dp2Px(context, 15.0F);
                } else {
                    mParams.topMargin = Stringutils.Dp2Px(context, 30.0F);
                }
                holder.tv_titleRead.setLayoutParams(mParams);
                holder.tv_titleRead.setText(list.get(0).getContent());
                holder.tv_titleRead.setVisibility(View.VISIBLE);
                holder.tv_titleRead.getPaint().setFakeBoldText(true);
                break;
            case 6:
                String text=list.get(0).getReference().getTitleText();
                if(!isNotes){
                    text=text.replace("\ue618","");
                }
                SpannableStringBuilder ssb=new SpannableStringBuilder(text);
                if(ruleList.size()>0){
                    // For each rule, start and end stay 0 unless the rule's count is 1 and its
                    // content occurs in the text; then they mark the first occurrence. A zero
                    // range makes the colour and underline spans empty and puts a note span on the
                    // first character.
                    for(int j=0;j<ruleList.size();j++){
                        ReferenceBean.Rule rule=ruleList.get(j);
                        int start = 0;
                        int end = 0;
                        if(rule.getCount()==1){
                            if(text.contains(rule.getContent())){
                                start = text.indexOf(rule.getContent());
                                end = start + rule.getContent().length();
                            }
                        }

                        // A wordsOfJesus rule with isRed off falls into the final else, where it
                        // matches none of the types, so the text stays plain.
                        if("wordsOfJesus".equals(rule.getType())&&isRed){
                            ssb.setSpan(new ForegroundColorSpan(0xffcc0000), start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }else if ("doubleUnderline".equals(rule.getType())||"underline".equals(rule.getType())) {
                            UnderlineSpan underlineSpan = new UnderlineSpan();
                            ssb.setSpan(underlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }else {
                            // The note span covers the single character right after the rule's
                            // content. For example, content "word" at index 10 gives end 14, so
                            // index 14 to 15 is styled. Tapping that character sends the rule's
                            // notes to OnShowView.
                            if ("notes".equals(rule.getType())&&isNotes){
                                ClickableSpan clickableSpan = new ClickableSpan() {
                                    @Override
                                    public void onClick(View view) {
                                        viewClick.OnShowView(rule.getNotes());
                                    }
                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setUnderlineText(false);
                                        ds.setColor(Color.parseColor("#B9BABA"));
                                    }
                                };
                                ssb.setSpan(clickableSpan,end,end+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                // That character is drawn with the icon font from assets, in grey
                                // and without an underline as set in updateDrawState.
                                Typeface iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
                                CustomTypefaceSpan typefaceSpan=new CustomTypefaceSpan("",iconfont);
                                ssb.setSpan(typefaceSpan,end,end+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                ssb.setSpan(new RelativeSizeSpan(1f), end,end+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }else if ("smallCaps".equals(rule.getType())&&end>start){
                                CharSequence charSequence= ssb.subSequence(start, end);
                                char notCaps=charSequence.charAt(0);
                                boolean isUpperCase = Character.isUpperCase(notCaps);
                                ssb.replace(start,end,rule.getContent().toUpperCase());
                                if(isUpperCase) {
                                    RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
                                    ssb.setSpan(span, start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }else {
                                    RelativeSizeSpan span = new RelativeSizeSpan(0.8f);
                                    ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }else if ("italic".equals(rule.getType())&&end>start){
                                StyleSpan span=new StyleSpan(Typeface.ITALIC);
                                ssb.setSpan(span,start+1,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
                // The EDITABLE buffer together with the custom movement method lets the note spans
                // receive taps.
                holder.tv_chapterItem.setText(ssb, TextView.BufferType.EDITABLE);
                holder.tv_chapterItem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                holder.tv_chapterItem.setHighlightColor(getColor(android.R.color.transparent)); //调整点击颜色
                holder.tv_chapterItem.setVisibility(View.VISIBLE);
                holder.tv_chapterItem.getPaint().setFakeBoldText(true);
                break;
            case 11:
            case 12:
            case 13:
                // A type-11 row with a nonzero chapter gets equal side margins of textSize ×
                // indentSize + 19 dp and a body size of textSize + 17, because the fraction is cut
                // off by the int cast. For example, textSize 2 with indentSize 2.0 gives 23 dp
                // margins and size 19. Other body rows get zero margins and left gravity.
                RelativeLayout.LayoutParams pLayoutParams2 = (RelativeLayout.LayoutParams) holder.tv_textItem.getLayoutParams();
                if(infoBean.getType()==11&&list.get(0).getChapter()!=0) {
                    pLayoutParams2.rightMargin = Stringutils.Dp2Px(context, (float) ((double) textSize * indentSize+19f));
                    pLayoutParams2.leftMargin = Stringutils.Dp2Px(context, (float) ((double) textSize * indentSize+19f));
                    holder.tv_textItem.setLayoutParams(pLayoutParams2);
                    holder.tv_textItem.setAlign(Layout.Alignment.ALIGN_NORMAL);
                    holder.tv_textItem.setMyTextSize((int) (textSize+17.1f));
                }else {
                    pLayoutParams2.rightMargin = Stringutils.Dp2Px(context, 0+0f);
                    pLayoutParams2.leftMargin = Stringutils.Dp2Px(context,0 + 0f);
                    holder.tv_textItem.setAlign(Layout.Alignment.ALIGN_NORMAL);
                    holder.tv_textItem.setGravity(Gravity.LEFT);
                    holder.tv_textItem.setLayoutParams(pLayoutParams2);
                }
                holder.tv_textItem.setContexts(context);
                // Body text is rendered by the custom view from the whole row, the shared rule
                // list, the current flags, textSpace and url.
                holder.tv_textItem.setShowText(infoBean, ruleList, isNotes,isRed,indentSize,textSpace,url);
                holder.tv_textItem.setVisibility(View.VISIBLE);
                holder.tv_textItem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                break;
            case 24:
                holder.iv_photoItem.setVisibility(View.VISIBLE);
                // The photo is loaded from Api.photoUrl plus the first verse's file name, showing
                // a placeholder drawable until Glide finishes.
                String photo=list.get(0).getFileName();
                Glide.with(context).load(Api.photoUrl + photo).apply(new RequestOptions().placeholder(R.drawable.ic_newbj)).into(holder.iv_photoItem);
                break;
            case 25:
                StringBuilder builder=new StringBuilder();
                for(int k=0;k<list.size();k++){
                    String Texts_sub=list.get(k).getReference().getTexts();
                    if(Texts_sub.startsWith("\n\n")){
                        Texts_sub= Texts_sub.replace("\n\n","");
                    }
                    if(k==0){
                        builder.append("\u200E").append(Texts_sub);
                    }else {
                        builder.append(textSpace).append("\u200E").append(Texts_sub);
                    }
                }
                // Side and top margins are textSize + 19 dp, except that a row at chapter 1000
                // gets a top margin of half the stored height in pixels.
                RelativeLayout.LayoutParams pLayoutParams = (RelativeLayout.LayoutParams) holder.tv_textItem.getLayoutParams();
                pLayoutParams.rightMargin = Stringutils.Dp2Px(context, (float) textSize+19);
                pLayoutParams.leftMargin = Stringutils.Dp2Px(context,(float) textSize+19);
                if(infoBean.getTextBeanList().get(0).getChapter()==1000) {
                    pLayoutParams.topMargin = height/2;
                }else {
                    pLayoutParams.topMargin = Stringutils.Dp2Px(context, (float) textSize+19);
                }
                holder.tv_textItem.setLayoutParams(pLayoutParams);
                holder.tv_textItem.setAlign(Layout.Alignment.ALIGN_CENTER);
                holder.tv_textItem.setContexts(context);
                holder.tv_textItem.setShowTextCenter(infoBean,SpannableStringBuilder.valueOf(builder.toString()), ruleList, isNotes, isRed,indentSize);
                holder.tv_textItem.setVisibility(View.VISIBLE);
                // The bottom view is shown only for this type, and the text view's image list is
                // reset to empty.
                holder.tv_itemBottom.setVisibility(View.VISIBLE);
                holder.tv_textItem.setImageList(new ArrayList<>());
                holder.tv_textItem.setMovementMethod(MyLinkedMovementMethod.getInstance());
                break;
            case 26:
                // Reference rows are filled only when the row has exactly one verse; otherwise all
                // views stay hidden.
                if(list.size()==1) {
                    ShowTextBean textBean = list.get(0);
                    // The book name is looked up by the stored shortname and the book number as a
                    // string. With no match, the label text is empty but the label is still shown.
                    List<BiblenameBean> biblenameBeanList = AlldataHelper.getBibleName(shortname, textBean.getBookNumber() + "");
                    String shortText = "";
                    if(biblenameBeanList.size()>0){
                        // The label is the chosen name form followed by chapter and verse; for
                        // example, chapter 3 and verseShow 16 give the name plus " 3:16".
                        if("middle".equals(middle)){
                            shortText= biblenameBeanList.get(0).getMiddle() + " " + textBean.getChapterNumber() + ":" + textBean.getVerseShow();
                        }else if("short".equals(middle)){
                            shortText=biblenameBeanList.get(0).getShortName() + " " + textBean.getChapterNumber() + ":" + textBean.getVerseShow();
                        }else {
                            shortText=biblenameBeanList.get(0).getLongName() + " " + textBean.getChapterNumber() + ":" + textBean.getVerseShow();
                        }
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tv_urlItem.getLayoutParams();
                    // The bottom margin depends on the next row: 35 dp before a photo, 20 dp when
                    // this is the last row, and 0 otherwise.
                    int nextPosition = position + 1;
                    if (nextPosition < data.size() && data.get(nextPosition).getType() == 24) {
                        layoutParams.bottomMargin = Stringutils.Dp2Px(context, 35f);
                    } else if (nextPosition == data.size()) {
                        layoutParams.bottomMargin = Stringutils.Dp2Px(context, 20f);
                    } else {
                        layoutParams.bottomMargin = Stringutils.Dp2Px(context, 0f);
                    }
                    holder.tv_urlItem.setText(shortText);
                    holder.tv_urlItem.setLayoutParams(layoutParams);
                    // Colour and click use the same url test, so an empty url gives a black label
                    // whose taps do nothing.
                    if(!"".equals(url)){
                        holder.tv_urlItem.setTextColor(getColor(R.color.colorpurple));
                    }else {
                        holder.tv_urlItem.setTextColor(getColor(R.color.black));
                    }
                    holder.tv_urlItem.setVisibility(View.VISIBLE);
                    holder.tv_urlItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!"".equals(url)) {
                                viewClick.OnSkipUrl(textBean.getBookNumber() + "", textBean.getChapterNumber() + "", textBean.getVerseNumber() + "", textBean);
                            }
                        }
                    });
                }
                break;
        }
        // Registered for every row type, although the photo view is visible only in type 24. The
        // reported url uses the first verse's file name.
        holder.iv_photoItem.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                viewClick.OnPhotoView(Api.photoUrl+list.get(0).getFileName());
            }
        });
        // The touch listener stores only the down point and returns false so the view still
        // handles the event. The click handler below reads this point, because a click event
        // carries no coordinates.
        PointF mTextViewPointF=new PointF();
        holder.tv_textItem.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mTextViewPointF.x = event.getX();
                    mTextViewPointF.y = event.getY();
                }
                return false;
            }
        });
        // Notes rules in rule order. When the note glyph is tapped, the index returned by
        // Stringutils.getViewCount picks one of these.
        List<ReferenceBean.Rule> noteList=new ArrayList<>();
        for(int m=0;m<ruleList.size();m++){
            if("notes".equals(ruleList.get(m).getType())){
                noteList.add(ruleList.get(m));
            }
        }

        holder.tv_textItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows whose text view reported no images use its single StaticLayout with view
                // coordinates. Rows with images use the per-block layouts and rectangles in the
                // else branch.
                String content = holder.tv_textItem.getShowText().toString();
                if(imagePadList.size()==0){

                    StaticLayout staticLayout = holder.tv_textItem.getStaticLayout();
                    // Only the tapped line is tested, since the loop runs once. Its hit box is
                    // shifted right by the first-line margin of a LeadingMarginSpan found on that
                    // line, so a tap in the indent is ignored.
                    int line = staticLayout.getLineForVertical((int) mTextViewPointF.y);
                    int offset = staticLayout.getOffsetForHorizontal(line, (int) mTextViewPointF.x);
                    boolean isGoClick=false;
                    for (int i = line; i < line + 1; i++) {
                        float left = staticLayout.getLineLeft(i);
                        float top = staticLayout.getLineTop(i);
                        float right = staticLayout.getLineRight(i);
                        float bottom = staticLayout.getLineBottom(i);

                        int lineStart = staticLayout.getLineStart(i);
                        int lineEnd = staticLayout.getLineEnd(i);
                        LeadingMarginSpan.Standard[] spans = holder.tv_textItem.getShowText().getSpans(lineStart, lineEnd, LeadingMarginSpan.Standard.class);
                        float firstLine=0;
                        if(spans.length>0) {
                            firstLine=spans[0].getLeadingMargin(true);
                        }
                        RectF lineRectF = new RectF(left + firstLine, top, right, bottom);
                        if (lineRectF.contains(mTextViewPointF.x, mTextViewPointF.y)) {
                            isGoClick=true;
                        }
                    }

                    // offset - 1 is the character before the mapped offset. Offset 0, or a tap
                    // beside the line's text, does nothing.
                    if (offset > 0&&isGoClick) {
                        String sb = content.substring(offset - 1, offset);
                        // Tapping the note glyph opens the matching note. getViewCount receives
                        // the text, the glyph, the note count and the glyph's index, and its
                        // result indexes noteList.
                        if (sb.equals("\ue618")) {
                            int chiCount = Stringutils.getViewCount(content, "\ue618", noteList.size(), offset - 1);
                            viewClick.OnShowView(noteList.get(chiCount).getNotes());
                        } else {
                            // A single-verse row toggles that verse directly and reports it,
                            // without looking at neighbouring rows.
                            if(list.size()==1){
                                list.get(0).setSelect(!list.get(0).isSelect());
                                holder.tv_textItem.setSelect(list.get(0),0);
                                viewClick.OnLongView(list.get(0));
                                return;
                            }
                            // The result is used as a 1-based index into list, so a tapped verse
                            // must yield at least 1 here.
                            int chapter = Stringutils.getCount(content.substring(0, offset), "\u200e");
                            List<ShowTextBean> textBeanlist=new ArrayList<>();
                            String Texts_s="";
                            int countsize=0;
                            // Only the first or last verse of a row is checked for continuation.
                            // Rows up to two before and after this one, excluding this row and
                            // type-6 headings, are searched for verses with the same section and
                            // verse row, and their reference texts are joined into Texts_s. For
                            // example, position 5 scans rows 3, 4, 6 and 7, clamped to the list
                            // bounds.
                            if(chapter==1||(chapter==list.size())) {
                                int startPosition = Math.max(0, position - 2);
                                int endPosition = Math.min(data.size(), position + 3);
                                for (int i = startPosition; i < endPosition; i++) {
                                    if (i >= position - 2 && i <= position + 2&&i!=position) {
                                        if(data.get(i).getType()!=6) {
                                            textBeanlist.addAll(data.get(i).getTextBeanList());
                                        }
                                    }
                                }
                                for (int i=0;i<textBeanlist.size();i++){
                                    if(textBeanlist.get(i).getSection()==list.get(chapter-1).getSection()&&textBeanlist.get(i).getVerseRow()==list.get(chapter-1).getVerseRow()){
                                        countsize++;
                                        if(textBeanlist.get(i).getReference()!=null){
                                            Texts_s+=textBeanlist.get(i).getReference().getTexts();
                                        }
                                    }
                                }

                            }
                            // With no continuation, only this verse is toggled in the view and
                            // reported. Otherwise the selection list either gains all matching
                            // parts from the neighbours or loses every entry with the same
                            // chapter, section and verse row, depending on whether this verse is
                            // already in it.
                            if (countsize == 0) {
                                list.get(chapter-1).setSelect(!list.get(chapter-1).isSelect());
                                holder.tv_textItem.setSelect(list.get(chapter-1),chapter);
                                viewClick.OnLongView(list.get(chapter-1));
                            } else {
                                if (!selectTextBeanList.contains(list.get(chapter-1))) {
                                    for (int i=0;i<textBeanlist.size();i++){
                                        if(textBeanlist.get(i).getSection()==list.get(chapter-1).getSection()&&textBeanlist.get(i).getVerseRow()==list.get(chapter-1).getVerseRow()){
                                            selectTextBeanList.add(textBeanlist.get(i));
                                        }
                                    }

                                } else {
                                    Iterator<ShowTextBean> iterator = selectTextBeanList.iterator();
                                    while (iterator.hasNext()) {
                                        ShowTextBean item = iterator.next();
                                        if (item.getChapter() == list.get(chapter-1).getChapter()&&item.getSection()==list.get(chapter-1).getSection()&&item.getVerseRow()==list.get(chapter-1).getVerseRow()) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                list.get(chapter-1).setSelect(!list.get(chapter-1).isSelect());
                                // A copy made by a JSON round trip is reported, so its reference
                                // text can be replaced with the joined neighbour text without
                                // changing the bean in the list. Every row then rebinds to show
                                // the shared selection.
                                ShowTextBean showTextBean = JSON.parseObject(JSON.toJSONString(list.get(chapter-1)), ShowTextBean.class);
                                if(showTextBean.getReference()!=null) {
                                    showTextBean.getReference().setTexts(Texts_s);
                                }
                                viewClick.OnLongView(showTextBean);
                                 notifyDataSetChanged();
                            }
                        }
                    }

                }else {
                    // Images are hit-tested first: up to three image rectangles in view
                    // coordinates, each mapped to the image list entry with the same index.
                    Rect imagView = holder.tv_textItem.getImgRect();
                    Rect imagView2=holder.tv_textItem.getImgRectTwo();
                    Rect imagView3=holder.tv_textItem.getImgRectThree();
                    if(imagView!=null&&imagView.contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)) {
                        viewClick.OnPhotoView(imagePadList.get(0).getUrl());
                        return;
                    }
                    if(imagView2!=null&&imagView2.contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        viewClick.OnPhotoView(imagePadList.get(1).getUrl());
                        return;
                    }
                    if(imagView3!=null&&imagView3.contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        viewClick.OnPhotoView(imagePadList.get(2).getUrl());
                        return;
                    }
                    // Next the handler finds which of up to seven text blocks holds the point.
                    // Each block has its own layout and spannable, and its local offset is raised
                    // by getLayoutOne for block two, getLayoutTwo for block three and so on, so
                    // that allOffset can index the whole content string.
                    StaticLayout staticLayout=null;
                    Rect rectText=null;
                    SpannableStringBuilder ssb=null;
                    int allOffset=0;
                    if(holder.tv_textItem.getTextRect()!=null&&holder.tv_textItem.getTextRect().contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        staticLayout= holder.tv_textItem.getStaticLayout();
                        ssb=holder.tv_textItem.getSpannableText();
                        allOffset=getOffset(staticLayout,mTextViewPointF,holder.tv_textItem.getTextRect());
                        rectText=holder.tv_textItem.getTextRect();
                    }else if(holder.tv_textItem.getTextRectTwo()!=null&&holder.tv_textItem.getTextRectTwo().contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        staticLayout=holder.tv_textItem.getStaticLayoutTwo();
                        ssb=holder.tv_textItem.getSpannableTexTwo();
                        allOffset=getOffset(staticLayout,mTextViewPointF,holder.tv_textItem.getTextRectTwo())+holder.tv_textItem.getLayoutOne();
                        rectText=holder.tv_textItem.getTextRectTwo();
                    }else if(holder.tv_textItem.getTextRectThree()!=null&&holder.tv_textItem.getTextRectThree().contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        staticLayout=holder.tv_textItem.getStaticLayoutThree();
                        ssb=holder.tv_textItem.getSpannableTextThree();
                        allOffset=getOffset(staticLayout,mTextViewPointF,holder.tv_textItem.getTextRectThree())+holder.tv_textItem.getLayoutTwo();
                        rectText=holder.tv_textItem.getTextRectThree();
                    }else if(holder.tv_textItem.getTextRectFour()!=null&&holder.tv_textItem.getTextRectFour().contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        staticLayout=holder.tv_textItem.getStaticLayoutFour();
                        ssb=holder.tv_textItem.getSpannableTextFour();
                        allOffset=getOffset(staticLayout,mTextViewPointF,holder.tv_textItem.getTextRectFour())+holder.tv_textItem.getLayoutThree();
                        rectText=holder.tv_textItem.getTextRectFour();
                    }else if(holder.tv_textItem.getTextRectFive()!=null&&holder.tv_textItem.getTextRectFive().contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        staticLayout=holder.tv_textItem.getStaticLayoutFive();
                        ssb=holder.tv_textItem.getSpannableTextFive();
                        allOffset=getOffset(staticLayout,mTextViewPointF,holder.tv_textItem.getTextRectFive())+holder.tv_textItem.getLayoutFour();
                        rectText=holder.tv_textItem.getTextRectFive();
                    }else if(holder.tv_textItem.getTextRectSix()!=null&&holder.tv_textItem.getTextRectSix().contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        staticLayout=holder.tv_textItem.getStaticLayoutSix();
                        ssb=holder.tv_textItem.getSpannableTextSix();
                        allOffset=getOffset(staticLayout,mTextViewPointF,holder.tv_textItem.getTextRectSix())+holder.tv_textItem.getLayoutFive();
                        rectText=holder.tv_textItem.getTextRectSix();
                    }else if(holder.tv_textItem.getTextRectSeven()!=null&&holder.tv_textItem.getTextRectSeven().contains((int)mTextViewPointF.x,(int)mTextViewPointF.y)){
                        staticLayout=holder.tv_textItem.getStaticLayoutSeven();
                        ssb=holder.tv_textItem.getSpannableTextSeven();
                        allOffset=getOffset(staticLayout,mTextViewPointF,holder.tv_textItem.getTextRectSeven())+holder.tv_textItem.getLayoutSix();
                        rectText=holder.tv_textItem.getTextRectSeven();
                    }
                    // A point outside every block ends the click.
                    if(staticLayout==null){
                        return;
                    }
                    // Builds the same single-line hit box as the plain path, using this block's
                    // layout and spans.
                    int line = staticLayout.getLineForVertical((int) mTextViewPointF.y-rectText.top);
                    boolean isGoClick=false;
                    for (int i = line; i < line + 1; i++) {
                        float left = staticLayout.getLineLeft(i);
                        float top = staticLayout.getLineTop(i);
                        float right = staticLayout.getLineRight(i);
                        float bottom = staticLayout.getLineBottom(i)+rectText.top;
                        int lineStart = staticLayout.getLineStart(i);
                        int lineEnd = staticLayout.getLineEnd(i);
                        LeadingMarginSpan.Standard[] spans = ssb.getSpans(lineStart, lineEnd, LeadingMarginSpan.Standard.class);
                        float firstLine=0;
                        if(spans.length>0) {
                            firstLine=spans[0].getLeadingMargin(true);
                        }
                        RectF lineRectF = new RectF(left + firstLine, top, right, bottom);
                        if (lineRectF.contains(mTextViewPointF.x, mTextViewPointF.y)) {
                            isGoClick=true;
                        }
                    }

                    if (allOffset > 0&&isGoClick) {
                        // The glyph test reads the character from the block's own layout, while
                        // the note index uses the offset into the whole text.
                        int offset=allOffset-1;
                        String allText = getOffsetText(staticLayout,mTextViewPointF,rectText);
                        if (allText.equals("\ue618")) {
                            int chiCount=Stringutils.getViewCount(content,"\ue618",noteList.size(),offset);
                            viewClick.OnShowView(noteList.get(chiCount).getNotes());
                        }else {
                            // Here the mark count selects among verses that have a reference,
                            // which referenceList holds in list order.
                            int chapterPosition = Stringutils.getCount(content.substring(0, allOffset), "\u200e");
                            List<ShowTextBean> textBeanlist=new ArrayList<>();
                            List<ShowTextBean> referenceList=new ArrayList<>();
                            for(int i=0;i<list.size();i++){
                                if(list.get(i).getReference()!=null){
                                    referenceList.add(list.get(i));
                                }
                            }
                            int countsize=0;
                            // As in the plain path, only the first or last verse checks
                            // neighbours, two rows on each side excluding headings. Only matches
                            // that have a reference are counted.
                            if(chapterPosition==1||(chapterPosition==list.size())) {
                                for(int i = 0; i< data.size(); i++){
                                    if (i >= position - 2 && i <= position + 2&&i!=position) {
                                        if(data.get(i).getType()!=6) {
                                            textBeanlist.addAll(data.get(i).getTextBeanList());
                                        }
                                    }
                                }
                                for (int i=0;i<textBeanlist.size();i++){
                                    if(textBeanlist.get(i).getSection()==referenceList.get(chapterPosition-1).getSection()&&textBeanlist.get(i).getVerseRow()==referenceList.get(chapterPosition-1).getVerseRow()){
                                        if(textBeanlist.get(i).getReference()!=null)
                                        countsize++;
                                    }
                                }

                            }
                            // With no continuation, the chapterPosition-th verse that has a
                            // reference is toggled and reported. For example, with list [ref,
                            // none, ref], chapterPosition 2 picks list index 2.
                            if(countsize==0){
                                int referenceCount=0;
                                for(int i=0;i<list.size();i++){
                                    if(list.get(i).getReference()!=null){
                                        referenceCount++;
                                        if(referenceCount==chapterPosition){
                                            list.get(i).setSelect(!list.get(i).isSelect());
                                            holder.tv_textItem.setSelect(list.get(i),chapterPosition);
                                            viewClick.OnLongView(list.get(i));
                                            return;
                                        }
                                    }
                                }

                            }else {
                                // With continuation, the selection list is updated as in the plain
                                // path, and the bean from list itself is reported, with no copied
                                // text.
                                if (!selectTextBeanList.contains(list.get(chapterPosition-1))) {
                                    for (int i=0;i<textBeanlist.size();i++){
                                        if(textBeanlist.get(i).getSection()==list.get(chapterPosition-1).getSection()&&textBeanlist.get(i).getVerseRow()==list.get(chapterPosition-1).getVerseRow()){
                                            selectTextBeanList.add(textBeanlist.get(i));
                                        }
                                    }

                                } else {
                                    Iterator<ShowTextBean> iterator = selectTextBeanList.iterator();
                                    while (iterator.hasNext()) {
                                        ShowTextBean item = iterator.next();
                                        if (item.getChapter() == list.get(chapterPosition-1).getChapter()&&item.getSection()==list.get(chapterPosition-1).getSection()&&item.getVerseRow()==list.get(chapterPosition-1).getVerseRow()) {
                                            iterator.remove();
                                        }
                                    }
                                }
                                list.get(chapterPosition-1).setSelect(!list.get(chapterPosition-1).isSelect());
                                viewClick.OnLongView(list.get(chapterPosition-1));
                                notifyDataSetChanged();
                            }

                        }
                    }

                }

            }
        });

        // Posted to the view's queue so it runs after the current bind. Any verse matching a
        // selected entry by chapter, section and verse row is flagged, then the whole selection is
        // handed to the text view for highlighting. This step only sets flags and never clears
        // them.
        holder.tv_textItem.post(new Runnable() {
            @Override
            public void run() {
                for(int x=0;x<selectTextBeanList.size();x++) {
                    for (int y = 0; y < list.size(); y++) {
                        if(selectTextBeanList.get(x).getChapter()==list.get(y).getChapter()&&selectTextBeanList.get(x).getSection()==list.get(y).getSection()&&selectTextBeanList.get(x).getVerseRow()==list.get(y).getVerseRow()){
                            list.get(y).setSelect(true);
                        }
                    }
                }
                holder.tv_textItem.setSelectList(selectTextBeanList);
            }
        });
    }
    /**
     * Holds every child of the shared row layout. showTextStyle hides them all on bind, and each
     * becomes visible only through its type's branch.
     */
    public static class NReadItemHolder extends RecyclerView.ViewHolder{

        public TextView tv_titleRead;
        public TextView tv_chapterItem;
        public NewMyPadTextView tv_textItem;
        public TextView tv_urlItem;
        public MyImageView iv_photoItem;
        public TextView tv_title;
        public TextView tv_showTitle;
        public TextView tv_itemBottom;
        public RelativeLayout rl_text;
        public NReadItemHolder(View itemView) {
            super(itemView);
            tv_titleRead=itemView.findViewById(R.id.tv_titleread);
            tv_chapterItem=itemView.findViewById(R.id.tv_chapteritem);
            tv_textItem=itemView.findViewById(R.id.tv_textitem);
            tv_urlItem=itemView.findViewById(R.id.tv_urlitem);
            iv_photoItem=itemView.findViewById(R.id.iv_photoitem);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_showTitle=itemView.findViewById(R.id.tv_showtitle);
            tv_itemBottom=itemView.findViewById(R.id.tv_itembottom);
            rl_text=itemView.findViewById(R.id.rl_text);
        }
    }

    /**
     * Sets all three sizes without calling notifyDataSetChanged, so they take effect at the next
     * bind.
     */
    public  void setHeight(int height, int textSize, int width) {
        this.height=height;
        this.textSize=textSize;
        this.width=width;
    }
}
