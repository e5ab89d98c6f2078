package bible.concise.the.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import bible.concise.the.App.Api;
import bible.concise.the.R;
import bible.concise.the.bean.ImagePadBean;
import bible.concise.the.bean.LayoutBean;
import bible.concise.the.bean.LineVRowBean;
import bible.concise.the.bean.PhotosizeBean;
import bible.concise.the.bean.ReferenceBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextListBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.Stringutils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Height and drawing come from showText, imageList and the fields below, not from the TextView's
 * own text; super.onDraw still runs first in onDraw. Segment offsets, text areas and image bounds
 * are kept in fields and exposed through getters, so other code can map positions in the view back
 * to characters of showText.
 */
public class MyPadTextView extends AppCompatTextView {
    /**
     * Size and typeface are applied to this paint again at the start of every onMeasure and
     * onDraw, so setMyTextSize and setTypeface take effect on the next pass and need not request
     * one themselves.
     */
    private TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private SpannableStringBuilder showText;
    private Layout.Alignment align;
    /**
     * Size in sp; sp2px converts it to pixels for the paint, and Dp2Px uses it again when sizing
     * the highlight spans.
     */
    private int textSize;
    /**
     * Absolute offsets into showText where the text of segments one to four ends and the next
     * segment begins, set by onDraw as it cuts the text. When segment three is skipped,
     * layoutThree equals the end of segment two.
     */
    private int layoutOne,layoutTwo,layoutThree,layoutFour;
    private Typeface typeface = null;
    /**
     * Listener for line height, images, link clicks, footnote clicks and the line-to-verse table.
     * It is called without a null check from onDraw and from setShowText, so it must be set first.
     */
    private ShowDraw showDraw;
    /**
     * Images in text order, built by setShowText. Entry 0 floats at the right of the first text it
     * belongs to. Entries 1 and 2 share a second column, with image 3 drawn under image 2. Later
     * entries are not drawn.
     */
    private List<ImagePadBean> imageList = new ArrayList<>();
    /**
     * Verses to highlight with the fixed selection color. It is consulted only while bean is null,
     * and setShowText replaces it with an empty list.
     */
    private List<ShowTextBean> selectBeanList = new ArrayList<>();
    /**
     * Set by onMeasure from the width spec and the summed segment line counts, then passed to
     * setMeasuredDimension.
     */
    private int  viewWidth;
    private int viewHeight;//视图控件高度
    private Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Single selected verse set by setSelect. While it is non-null, every highlight method uses it
     * and its 1-based number and ignores selectBeanList.
     */
    private ShowTextBean bean = null;
    private Context contexts;
    /**
     * Multiplier applied to getSpaceWidth() for every indent this view creates.
     */
    private double indentSize;//缩进大小；
    /**
     * textSpace is appended before each verse marker that continues a paragraph. When it is a
     * single space, the highlight methods end the range one character early so the separator is
     * not tinted. An empty url disables externalLink clicks and draws those links in black.
     */
    private String textSpace,url;//textSpace：单词间隔符号；
    /**
     * Only this constructor stores the context. Views built through the other two need setContexts
     * before Glide loads, asset typefaces or Dp2Px conversions run.
     */
    public MyPadTextView(Context context) {
        super(context);
        contexts = context;
    }
    public MyPadTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imagePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public MyPadTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scaled copies of images 1 to 3. Each stays null until its Glide callback delivers it, and
     * setShowText clears all three so the new images are fetched.
     */
    private Bitmap bitmap = null,bitmapTwo = null,bitmapThree = null;
    /**
     * staticLayout holds the whole text at full width, which onTouchEvent and setSpan use. Two is
     * the text beside image 1, Three the full-width text before image 2, Four the text beside
     * images 2 and 3, and Five the remainder.
     */
    private StaticLayout staticLayout = null,staticLayoutTwo = null;
    private StaticLayout staticLayoutThree = null,staticLayoutFour = null;
    private StaticLayout staticLayoutFive = null;
    /**
     * View-coordinate bounds of the drawn images, left null until a bitmap has been drawn.
     */
    private Rect imgRect = null,imgRectTwo = null,imgRectThree = null;
    public Rect getImgRect() {
        return imgRect;
    }

    public Rect getImgRectThree() {
        return imgRectThree;
    }

    /**
     * Per-segment copies of showText, created on a segment's first draw and reused afterwards so
     * highlight spans can be added to them. setShowText and setShowTextCenter set them back to
     * null.
     */
    private SpannableStringBuilder spannableText = null,spannableTexTwo = null;
    private SpannableStringBuilder spannableTextThree = null,spannableTextFour = null,spannableTextFive = null;
    /**
     * Lines actually drawn from each segment layout, which can be fewer than the layout holds
     * because segments are clipped. The line-to-verse table walks exactly this many lines of each
     * layout.
     */
    private int staticOne =0,staticTwo=0,staticThree=0,staticFour=0;
    private int staticFive =0;
    /**
     * Height in pixels of one laid-out line, measured in onMeasure. onDraw uses it as the vertical
     * unit for every segment offset and clip, so it is 0 until the first measure.
     */
    public int lineHeight =0;
    public StaticLayout getStaticLayout() {
        return staticLayout;
    }

    public StaticLayout getStaticLayoutTwo() {
        return staticLayoutTwo;
    }

    public StaticLayout getStaticLayoutThree() {
        return staticLayoutThree;
    }

    public StaticLayout getStaticLayoutFour() {
        return staticLayoutFour;
    }

    public StaticLayout getStaticLayoutFive() {
        return staticLayoutFive;
    }

    /**
     * Line-to-verse table. It is filled only while empty, so it is built once per setShowText or
     * setShowTextCenter call, which replace it with a new list.
     */
    private List<LineVRowBean> lineVersionList = new ArrayList<>();
    private List<ShowTextBean> showList = new ArrayList<>();
    private int number = 0;
    /**
     * Message 0 invalidates and message 1 requests layout. The Glide callbacks and the selection
     * setters post 0 instead of drawing directly, so the redraw runs on this handler's looper, the
     * one current where the view was constructed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    invalidate();
                    break;
                case 1:
                    requestLayout();
                    break;
            }
        }
    };
    /**
     * Draws the text in one of three ways: no images (one full-width layout), one image (up to
     * three segments), or several images (up to five). The first pass also starts any image loads.
     * Each segment is a StaticLayout built from showText starting at the running offset, shifted
     * down by line2 lines and clipped to the lines it owns, and the end offset of those lines
     * becomes the start of the next segment.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width= getWidth();
        textPaint.setTextSize(sp2px(textSize));
        // lineHeight comes from the last onMeasure and is reported on every draw, not only when it
        // changes.
        showDraw.OnLine(lineHeight);
        if (typeface != null)
            textPaint.setTypeface(typeface);
        textPaint.measureText(showText.toString());
        // Full-width layout of the whole text with 1.5 line spacing. It locates the line of image
        // 0 and is the layout drawn when there are no images.
        staticLayout  = new StaticLayout(showText, textPaint, width, align, 1.5f, 0.0f, false);
        // Number of full-width lines drawn before image 0. When it is 0, the image's top lines up
        // with the first line of text.
        int startLine1 = 0;//第一张图片之前的文字行数；
        if(imageList.size()>=1){
            int rightWidth = 0;
            if(imageList.get(0).getWidth()!=0) {
                rightWidth = (int) (getWidth() * (Stringutils.isWidth(imageList.get(0).getWidth(),imageList.get(0).getHeight())));
            }else{
                rightWidth = getWidth() / 2;
            }
            //查找第一张图片位置所在的行；
            for (int i = 0; i < staticLayout.getLineCount(); i++) {
                if(String.valueOf(imageList.get(0).getStart()).equals("0")){
                    break;
                }
                if (staticLayout.getLineStart(i) >= imageList.get(0).getStart() || staticLayout.getLineEnd(i) >= imageList.get(0).getStart()) {
                    startLine1 = i + 1;
                    break;
                }
            }
            // The request is issued during any draw in which bitmap is still null. The callback
            // stores the scaled result and posts message 0, so the image shows up on the following
            // draw.
            if(bitmap == null){//为空请求网络加载图片；
                int finalRightWidth2 = rightWidth;
                ((RequestBuilder) Glide.with(contexts)
                        .asBitmap()
                        .load(imageList.get(0).getUrl())
                        .placeholder(R.drawable.ic_launcher_background))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Scales the bitmap to the image column width and to the matching
                                // aspect-ratio height from the stored image size. Example: a 400
                                // px column for an 800×600 image gives 400×300.
                                bitmap = getScaleBitmap(resource, finalRightWidth2, getScaleHeight(imageList.get(0),finalRightWidth2));
                                handler.sendEmptyMessage(0);// 重新绘制View
                            }
                        });
            }
            // Draws at the right edge (x = view width minus the image width) at the top of line
            // startLine1 in the full-width layout.
            if(bitmap!=null){
                canvas.drawBitmap(bitmap, getWidth() - (getWidth() * (Stringutils.isWidth(imageList.get(0).getWidth(), imageList.get(0).getHeight()))),
                        staticLayout.getLineTop(startLine1), imagePaint);
                canvas.save();
                canvas.restore();
                // imgRect takes its size from the scaled bitmap, so its bottom follows the bitmap
                // height rather than the number of text lines cleared for it.
                int iLeft = (getWidth() - rightWidth);
                int iRight = (getWidth() - rightWidth) + bitmap.getWidth();
                int iTop = staticLayout.getLineTop(startLine1);
                int iBottom = staticLayout.getLineTop(startLine1) + bitmap.getHeight();
                imgRect = new Rect(iLeft, iTop, iRight, iBottom);
            }
            //图片2
            if(imageList.size()>=2&&bitmapTwo==null){
                int rightWidth2 = 0;
                if(imageList.get(1).getWidth()!=0){
                    rightWidth2 = (int) (getWidth() * (1 - Stringutils.isWidth(imageList.get(1).getWidth(),imageList.get(1).getHeight())));
                }else{
                    rightWidth2 = getWidth() / 2;
                }
                int finalRightWidth2 = rightWidth2;
                Glide.with(contexts)
                        .asBitmap()
                        .load(imageList.get(1).getUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_newbj))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                bitmapTwo = getScaleBitmap(resource, MyPadTextView.this.getWidth()-finalRightWidth2, getScaleHeight(imageList.get(1),MyPadTextView.this.getWidth()-finalRightWidth2));
                                handler.sendEmptyMessage(0);// 重新绘制View
                            }
                        });
                //图片3
                if(imageList.size()>=3){
                    int rightWidth3 = 0;
                    if(imageList.size()==3&&imageList.get(2).getWidth()!=0){
                        rightWidth3 = (int) (getWidth() * (1 - Stringutils.isWidth(imageList.get(2).getWidth(),imageList.get(2).getHeight())));
                    }else{
                        rightWidth3 = getWidth() / 2;
                    }
                    int finalRightWidth3 = rightWidth3;
                    Glide.with(contexts)
                            .asBitmap()
                            .load(imageList.get(2).getUrl())
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_newbj))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    bitmapThree = getScaleBitmap(resource, MyPadTextView.this.getWidth()-finalRightWidth3, getScaleHeight(imageList.get(2),MyPadTextView.this.getWidth()-finalRightWidth3));
                                    handler.sendEmptyMessage(0);// 重新绘制View
                                }
                            });
                }
            }
        }
        // Running count of lines already placed. Each segment is translated down by lineHeight *
        // line2, and the final value is the line count the no-image mapping loop walks.
        int line2 = 0;
        if(imageList.size()==0){
            //增加选中效果；
            setOneSpan();
            canvas.save();
            canvas.translate(0, 0);
            staticLayout.draw(canvas);
            line2 = staticLayout.getLineCount();
            staticOne = line2;
            canvas.restore();
        }else{
            // Unlike the first pass, rightWidth here is the width of the text column beside image
            // 0, one minus the image's fraction of the view.
            int rightWidth = 0;
            if(imageList.get(0).getWidth()!=0) {
                rightWidth = (int) (getWidth() * (1 - Stringutils.isWidth(imageList.get(0).getWidth(),imageList.get(0).getHeight())));
            }else{
                rightWidth = getWidth() / 2;
            }
            int rightWidth2 = 0;
            int rightWidth3 = 0;
            if(imageList.size()==1){
                for (int i = 0; i < staticLayout.getLineCount(); i++) {
                    if(String.valueOf(imageList.get(0).getStart()).equals("0")){
                        startLine1 = 0;
                        break;
                    }
                    if (staticLayout.getLineStart(i) >= imageList.get(0).getStart() || staticLayout.getLineEnd(i) >= imageList.get(0).getStart()) {
                        startLine1 = i + 1;
                        break;
                    }
                }
                // Two segments (beside the image, then the rest) when the image starts at the top;
                // three when text comes first.
                int total = 2;
                if(startLine1!=0)
                    total =3;
                // Absolute offset in showText where the current segment starts. Each segment
                // layout is built on text beginning here, so offsets inside it are relative and
                // are added to lineStart to advance.
                int lineStart = 0;
                for(int i=0;i<total;i++){
                    CharSequence showStr =showText.subSequence( lineStart, showText.length());
                    SpannableStringBuilder builder = new SpannableStringBuilder(showStr);
                    // Segment 1 lays out the whole remaining text at full width but clips to
                    // startLine1 lines, so only the lines above the image appear.
                    if(i==0&&startLine1!=0){
                        if(spannableText==null){
                            spannableText = new SpannableStringBuilder(builder);
                        }
                        setSpan(spannableText);
                        staticLayout = new StaticLayout(spannableText, textPaint,width, align, 1.5f, 0.0f, false);
                        canvas.save();
                        canvas.translate(0, 0);
                        canvas.clipRect(0,0,getWidth(),lineHeight*startLine1);
                        staticLayout.draw(canvas);
                        textRect =  new Rect(0,0,width,lineHeight*startLine1);
                        canvas.restore();
                        lineStart =  lineStart + staticLayout.getLineEnd(startLine1-1);
                        staticOne = startLine1;
                        layoutOne = lineStart;
                        line2 = startLine1;
                    }else if (i != 0 && (i + 1) == total) {//最后一段
                        //上一段带缩进时，手动做缩进处理；
                        if(spannableTextThree==null) {
                            // Runs only when the cached copy is first built. If the span carried
                            // over at offset 0 is a LeadingMarginSpan and neither the segment's
                            // first character nor the character before the cut is a newline, the
                            // cut falls inside a paragraph, and a single-margin LeadingMarginSpan
                            // is added over the first two characters.
                            Object[] spans = builder.getSpans(0, 1, Object.class);
                            if(spans.length>0&&lineStart>1&&spans[0] instanceof LeadingMarginSpan){
                                //首字母等于\n
                                boolean startS = builder.subSequence(0, 1).toString().equals("\n");
                                //上一段的尾字母
                                boolean endS = showText.subSequence(lineStart-1, lineStart).toString().equals("\n");
                                if(!startS&&!endS) {
                                    // The margin works out to indentSize × space width. Example:
                                    // indentSize 2 and a 30 px space give (int)(2 × 2.0 × 30) / 2
                                    // = 60 px.
                                    int indent = (int)(indentSize*2.0* getSpaceWidth()) / 2;
                                    LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent);
                                    builder.setSpan(span, 0, 2, Spanned.SPAN_MARK_MARK);
                                }
                            }
                        }
                        // Each segment's builder is created once and then reused on every later
                        // draw. The spans set on it accumulate until new text is set, which resets
                        // these fields to null.
                        if(spannableTextThree==null) {
                            spannableTextThree = new SpannableStringBuilder(builder);
                        }
                        // Highlights use the layout built for this segment by the previous draw,
                        // which is still in the field. On the first draw it is null, and
                        // setSpanNext then adds nothing.
                        setSpanNext( spannableTextThree,lineStart,staticLayoutThree);
                        staticLayoutThree = new StaticLayout(spannableTextThree, textPaint,width, align, 1.5f, 0.0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight*line2);
                        staticLayoutThree.draw(canvas);
                        canvas.restore();
                        int top = lineHeight*line2;
                        // textRectThree covers every line of the last segment, since this segment
                        // is not clipped.
                        textRectThree =  new Rect(0,lineHeight*line2,width,top+ lineHeight*staticLayoutThree.getLineCount());
                        line2 = line2 + staticLayoutThree.getLineCount();
                        staticThree = staticLayoutThree.getLineCount();
                    } else {//中间部分
                        if(spannableTexTwo==null) {
                            spannableTexTwo = new SpannableStringBuilder(builder);
                        }
                        setSpanNext( spannableTexTwo,lineStart,staticLayoutTwo);
                        // Lines the image occupies, rounded up. Example: a scaled image height of
                        // 250 px with lineHeight 60 gives ceil(4.17) = 5 lines. The text beside it
                        // is clipped to exactly that many lines.
                        int imgLine = (int)Math.ceil((double) getScaleHeight(imageList.get(0),getWidth() - rightWidth)/lineHeight);
                        staticLayoutTwo = new StaticLayout(spannableTexTwo, textPaint,rightWidth, align, 1.5f, 0.0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight*line2);
                        canvas.clipRect(0,0,rightWidth,lineHeight*imgLine);
                        staticLayoutTwo.draw(canvas);
                        canvas.restore();
                        int top = lineHeight*line2;
                        line2 = line2 + imgLine;
                        textRectTwo =  new Rect(0,top,rightWidth,lineHeight*line2);
                        staticTwo = imgLine;
                        // When the remaining text fits beside the image, it all ends here. The
                        // loop stops before the last segment and staticTwo records the real line
                        // count.
                        if(imgLine>=staticLayoutTwo.getLineCount()){
                            staticTwo = staticLayoutTwo.getLineCount();
                            break;
                        }
                        lineStart = lineStart + staticLayoutTwo.getLineEnd(imgLine-1);
                        layoutTwo = lineStart;
                    }
                }
            }else{
                // rightWidth2 and rightWidth3 are text-column widths beside images 2 and 3. The
                // images use the rest of the view width.
                if(imageList.get(1).getWidth()!=0){
                    rightWidth2 = (int) (getWidth() * (1 - Stringutils.isWidth(imageList.get(1).getWidth(),imageList.get(1).getHeight())));
                }else{
                    rightWidth2 = getWidth() / 2;
                }
                if(imageList.size()==3&&imageList.get(2).getWidth()!=0){
                    rightWidth3 = (int) (getWidth() * (1 - Stringutils.isWidth(imageList.get(2).getWidth(),imageList.get(2).getHeight())));
                }else{
                    rightWidth3 = getWidth() / 2;
                }
                int imgLine = (int)Math.ceil((double) getScaleHeight(imageList.get(0),getWidth() - rightWidth)/lineHeight);

                int endlv = 0;
                // Five passes in fixed order: text before image 1, text beside image 1, full-width
                // text before image 2, text beside images 2 and 3, and the remainder. endlv
                // carries the absolute offset from pass to pass.
                for(int i=0;i<5;i++){
                    CharSequence showStr2 =showText.subSequence( endlv, showText.length());
                    SpannableStringBuilder builder2 = new SpannableStringBuilder(showStr2);
                    if(i==0){//第一张图片之前的文字
                        if(startLine1!=0){
                            if(spannableText==null){
                                spannableText = new SpannableStringBuilder(builder2);
                            }
                            setSpan(spannableText);
                            staticLayout = new StaticLayout(spannableText, textPaint,width, align, 1.5f, 0.0f, false);
                            canvas.save();
                            canvas.translate(0, 0);
                            canvas.clipRect(0,0,getWidth(),lineHeight*startLine1);
                            staticLayout.draw(canvas);
                            canvas.restore();
                            int top = lineHeight*startLine1;
                            textRect =  new Rect(0,0,width,top);
                            // Moves endlv past the last line shown above image 1 only when the
                            // layout has more lines than the current offset.
                            if(staticLayout.getLineCount()>endlv){
                                endlv = endlv + staticLayout.getLineEnd(startLine1-1);
                            }
                            staticOne = startLine1;
                            layoutOne = endlv;
                            line2 = startLine1;
                        }
                    }else if(i==1){//第一张图片旁边的文字；
                        if(spannableTexTwo==null){
                            spannableTexTwo = new SpannableStringBuilder(builder2);
                        }
                        setSpanNext( spannableTexTwo,endlv,staticLayoutTwo);
                        // Text beside image 1 is laid out in the narrower column and clipped to
                        // the image's line count, just as in the single-image path.
                        staticLayoutTwo = new StaticLayout(spannableTexTwo, textPaint,rightWidth, align, 1.5f, 0.0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight*line2);
                        canvas.clipRect(0,0,rightWidth,imgLine*lineHeight);
                        staticLayoutTwo.draw(canvas);
                        int imgLine2_top = lineHeight*line2;
                        textRectTwo =  new Rect(0,imgLine2_top,rightWidth,(imgLine+line2)*lineHeight);
                        canvas.restore();
                        int imgLine3 = (int)Math.ceil((double) getScaleHeight(imageList.get(0),getWidth() - rightWidth)/lineHeight);
                        // When more text remains than fits beside image 1, endlv advances by the
                        // end of the last line that fits.
                        if(imgLine3 < staticLayoutTwo.getLineCount()){
                            endlv = endlv + staticLayoutTwo.getLineEnd(imgLine3-1);
                        }else{
                            // The text ends beside image 1; the later passes have none left.
                            endlv = showText.length();
                        }
                        layoutTwo =endlv;
                        staticTwo = imgLine3;
                        // Sets line2 absolutely rather than adding, so the next segment starts
                        // just below image 1.
                        line2 = imgLine3 + startLine1;
                    }
                    else if(i==2){
                        //第二张图片之前是否还有文字需要绘制；
                        if(imageList.get(1).getStart()>endlv){
                            if(spannableTextThree==null) {
                                spannableTextThree = new SpannableStringBuilder(builder2);
                            }
                            setSpanNext( spannableTextThree,endlv,staticLayoutThree);
                            staticLayoutThree = new StaticLayout(spannableTextThree, textPaint,width, align, 1.5f, 0.0f, false);
                            canvas.save();
                            canvas.translate(0, lineHeight*line2);
                            //查询出文字所占行数；
                            int staticEnd = 0;
                            // Counts lines that start before image 2. Example: endlv 300, image 2
                            // at 420 and relative line starts 0, 50, 100, 150 give absolute starts
                            // 300, 350, 400, 450; three are below 420, so staticEnd is 3.
                            for(int f=0;f<staticLayoutThree.getLineCount();f++){
                                int endlvc = staticLayoutThree.getLineStart(f);
                                endlvc = endlvc+endlv;
                                if(endlvc < imageList.get(1).getStart()){
                                    staticEnd = f+1;
                                }
                            }
                            canvas.clipRect(0,0,getWidth(),lineHeight*staticEnd);
                            staticLayoutThree.draw(canvas);
                            int endlv2 = lineHeight*line2;
                            textRectThree =  new Rect(0,endlv2,width,endlv2+ lineHeight*staticEnd);
                            canvas.restore();
                            line2 = line2 + staticEnd;
                            // endlv advances only when lines remain after staticEnd, so a segment
                            // that ends before image 2 leaves the offset unchanged.
                            if(staticEnd<staticLayoutThree.getLineCount())
                                endlv = endlv + staticLayoutThree.getLineEnd(staticEnd-1);
                            layoutThree = endlv;
                            staticThree = staticEnd;
                        }else{
                            staticLayoutThree = null;
                            layoutThree = endlv;
                        }

                    }else if(i==3){//第二、三张图片和旁边的文字
                        // Height of the second image column in lines: each image is rounded up
                        // separately and the two are added when there are three images.
                        int imgLine2_3 = 0;
                        if(imageList.size()>=3) {
                            int imgLine22 = (int)Math.ceil((double) getScaleHeight(imageList.get(1),getWidth() - rightWidth2)/lineHeight);
                            int imgLine23 = (int)Math.ceil((double) getScaleHeight(imageList.get(2),getWidth() - rightWidth3)/lineHeight);
                            imgLine2_3 = imgLine22+imgLine23;

                        }else{
                            imgLine2_3 = (int)Math.ceil((double) getScaleHeight(imageList.get(1),getWidth() - rightWidth2)/lineHeight);
                        }
                        // Image 2 is drawn at x = rightWidth2, the right edge of the text column,
                        // starting at the current line.
                        if(bitmapTwo!=null){
                            int top1 = lineHeight*line2;
                            // The cached bitmap is rescaled on every draw to the column width and
                            // proportional height before drawing.
                            canvas.drawBitmap(getScaleBitmap(bitmapTwo, getWidth() - rightWidth2,getScaleHeight(imageList.get(1),getWidth() - rightWidth2)), rightWidth2,top1, imagePaint);
                            canvas.save();
                            canvas.restore();
                            int iLeft = rightWidth2;
                            int iRight = rightWidth2+ bitmapTwo.getWidth();
                            int iTop = lineHeight*line2;
                            int iBottom = lineHeight*line2+ bitmapTwo.getHeight();
                            imgRectTwo = new Rect(iLeft, iTop, iRight, iBottom);
                            if(imageList.size()>=3&&bitmapThree!=null) {
                                // Image 3 sits directly under image 2 in the same column, offset
                                // by bitmapTwo's pixel height rather than a whole number of lines.
                                top1 = lineHeight * line2 + bitmapTwo.getHeight();
                                canvas.drawBitmap(getScaleBitmap(bitmapThree, getWidth() - rightWidth3, getScaleHeight(imageList.get(2), getWidth() - rightWidth3)), rightWidth2, top1, imagePaint);
                                canvas.save();
                                canvas.restore();
                                iLeft = rightWidth2;
                                iRight = rightWidth2 + bitmapThree.getWidth();
                                iTop = lineHeight * line2+ bitmapTwo.getHeight();
                                iBottom = lineHeight * line2 + bitmapTwo.getHeight() + bitmapThree.getHeight();
                                imgRectThree = new Rect(iLeft, iTop, iRight, iBottom);
                            }

                        }
                        // The fresh builder of this pass is kept as the cached segment, so later
                        // draws reuse it and its highlight spans.
                        if(spannableTextFour==null){
                            spannableTextFour = builder2;
                        }
                        setSpanNext( spannableTextFour,endlv,staticLayoutFour);
                        staticLayoutFour = new StaticLayout(spannableTextFour, textPaint,rightWidth2, align, 1.5f, 0.0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight*line2);
                        canvas.clipRect(0,0,rightWidth2,lineHeight*imgLine2_3);
                        staticLayoutFour.draw(canvas);
                        int top2_2 = lineHeight*line2;
                        textRectFour =  new Rect(0,top2_2,rightWidth2,top2_2+ lineHeight*imgLine2_3);
                        canvas.restore();
                        line2 = line2 + imgLine2_3;
                        // endlv moves past the column text only when lines remain after it;
                        // otherwise the remainder pass starts at the same offset.
                        if(imgLine2_3<staticLayoutFour.getLineCount())
                            endlv = endlv + staticLayoutFour.getLineEnd(imgLine2_3-1);
                        layoutFour = endlv;
                        staticFour = imgLine2_3;
                    }else{//剩余文字
                        if(spannableTextFive==null) {
                            // Applies the same mid-paragraph indent fix as the last segment of the
                            // single-image path. It reads the character at endlv - 1 without a
                            // lineStart check.
                            Object[] spans = builder2.getSpans(0, 1, Object.class);
                            if(spans.length>0&&spans[0] instanceof LeadingMarginSpan){
                                //首字母等于\n
                                boolean startS = builder2.subSequence(0, 1).toString().equals("\n");
                                //上一段的尾字母
                                boolean endS = showText.subSequence(endlv-1, endlv).toString().equals("\n");
                                if (!startS&&!endS) {
                                    int indent = (int) (indentSize * 2.0 * getSpaceWidth()) / 2;
                                    LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent);
                                    builder2.setSpan(span, 0, 2, Spanned.SPAN_MARK_MARK);
                                }
                            }
                        }
                        if(spannableTextFive==null) {
                            spannableTextFive = builder2;
                        }
                        setSpanNext( spannableTextFive,endlv,staticLayoutFive);
                        staticLayoutFive = new StaticLayout(spannableTextFive, textPaint,width, align, 1.5f, 0.0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight*line2);
                        int top3 = lineHeight*line2;
                        // textRectFive spans all of the remainder's lines, which are drawn without
                        // a clip.
                        textRectFive =  new Rect(0,top3,width,top3+ lineHeight*staticLayoutFive.getLineCount());
                        line2 = line2 + staticLayoutFive.getLineCount();
                        staticLayoutFive.draw(canvas);
                        canvas.restore();
                        staticFive = staticLayoutFive.getLineCount();
                    }
                }
            }
        }
        //行的记录
        if(lineVersionList.size()==0){
            //无图片插入时的位置记录；
            if(imageList.size()==0){
                for(int i=0;i<line2;i++){
                    LineVRowBean bean = new LineVRowBean();
                    int count = Stringutils.getCount(showText.toString().substring(0, staticLayout.getLineEnd(i)), "\u200e");
                    if(count>0){
                        bean.setSection(showList.get(count-1).getSection());
                        bean.setVersionRow(showList.get(count-1).getVerseRow());
                        bean.setLine(i);
                        lineVersionList.add(bean);
                    }
                }
                showDraw.onLineList(lineVersionList);
            }else{
                // Collects the non-null segment layouts in drawing order with the number of lines
                // drawn from each.
                List<LayoutBean> layoutList = new ArrayList<>();
                if(staticLayout!=null){
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(getStaticLayout());
                    layoutBean.setLine(staticOne);
                    layoutList.add(layoutBean);
                }
                if(staticLayoutTwo!=null){
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutTwo);
                    layoutBean.setLine(staticTwo);
                    layoutList.add(layoutBean);
                }
                if(staticLayoutThree!=null){
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutThree);
                    layoutBean.setLine(staticThree);
                    layoutList.add(layoutBean);
                }
                if(staticLayoutFour!=null){
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutFour);
                    layoutBean.setLine(staticFour);
                    layoutList.add(layoutBean);
                }
                if(staticLayoutFive!=null){
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutFive);
                    layoutBean.setLine(staticFive);
                    layoutList.add(layoutBean);
                }
                // line holds the markers consumed by earlier segments and showLine the lines they
                // drew, so per-segment counts and line indexes become whole-text values.
                int line = 0,showLine = 0;
                for(int i=0;i<layoutList.size();i++){
                    Layout layout = layoutList.get(i).getLayout();
                    int layoutLine  = layoutList.get(i).getLine();
                    for(int lineN=0;lineN<layoutLine;lineN++){
                        LineVRowBean bean = new LineVRowBean();
                        if(layout.getLineCount()>lineN){
                            if(layout.getLineStart(lineN)<layout.getLineEnd(lineN)){
                                // Counts markers in this segment's text up to the line end and
                                // adds the earlier total. Lines with no characters are skipped,
                                // and counts outside showList are dropped.
                                int count = Stringutils.getCount(layout.getText().toString().substring(0, layout.getLineEnd(lineN)), "\u200e")+line;
                                if(count>0&&count<=showList.size()){
                                    bean.setSection(showList.get(count-1).getSection());
                                    bean.setVersionRow(showList.get(count-1).getVerseRow());
                                    bean.setLine(lineN+showLine);
                                    lineVersionList.add(bean);
                                }
                            }
                            //记录前面各段字段的总数；
                            if((lineN+1)==layoutLine){
                                // At a segment's last drawn line, adds the markers up to that
                                // line's end to the running total for later segments.
                                line += Stringutils.getCount(layout.getText().toString().substring(0, layout.getLineEnd(lineN)), "\u200e");
                            }
                        }
                    }
                    showLine = showLine + layoutLine;
                }
                showDraw.onLineList(lineVersionList);
            }
        }
    }
    private boolean isSelect;
    public Rect getTextRect() {
        return textRect;
    }

    /**
     * View-coordinate text areas of segments one to five, set as each is drawn and left unchanged
     * when a segment is skipped.
     */
    private Rect textRect;
    private Rect textRectTwo;
    private Rect textRectThree;
    private Rect textRectFour;
    private Rect textRectFive;

    public Rect getTextRectFive() {
        return textRectFive;
    }

    public Rect getTextRectThree() {
        return textRectThree;
    }

    public Rect getTextRectFour() {
        return textRectFour;
    }

    public Rect getTextRectTwo() {
        return textRectTwo;
    }

    /**
     * Offset in showText at which segment 1's drawn text ends.
     */
    public int getLayoutOne() {
        return layoutOne;
    }

    public int getLayoutTwo() {
        return layoutTwo;
    }

    public int getLayoutThree() {
        return layoutThree;
    }

    public int getLayoutFour() {
        return layoutFour;
    }

    /**
     * Gives the view a height equal to lineHeight times the total lines that onDraw will place,
     * including the full height of each image column even when text beside it runs out. It also
     * sets lineHeight, which onDraw depends on.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(sp2px(textSize));
        if (typeface != null)
            textPaint.setTypeface(typeface);
        textPaint.measureText(showText.toString());
        viewHeight = 0;
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        CharSequence text = showText;
        int startLine = 0;//第一张图片之前的文字行数；
        if(imageList.size()>0) {
            // A center-aligned full-width probe layout, used only to measure a line and to find
            // image 0's line.
            staticLayout = new StaticLayout(text, textPaint, viewWidth, Layout.Alignment.ALIGN_CENTER, 1.5f, 0.0f, false);
            int lineBottom;
            int lineTop;
            if(text.toString().contains("\ue618")&&staticLayout.getLineCount()>5) {
                lineBottom = staticLayout.getLineBottom(2);
                lineTop = staticLayout.getLineTop(2);
            }else{
                lineBottom = staticLayout.getLineBottom(0);
                lineTop = staticLayout.getLineTop(0);
            }
            int viewH = (lineBottom - lineTop);
            lineHeight = viewH;
            //查找第一张图片位置所在的行；
            for (int i = 0; i < staticLayout.getLineCount(); i++) {
                if(String.valueOf(imageList.get(0).getStart()).equals("0")){
                    break;
                }
                if (staticLayout.getLineStart(i) >= imageList.get(0).getStart() || staticLayout.getLineEnd(i) >= imageList.get(0).getStart()) {
                    startLine = i + 1;
                    break;
                }
            }
            String lineTextV = text.toString().replace("\n","");
            new StaticLayout(lineTextV, textPaint, viewWidth, Layout.Alignment.ALIGN_CENTER, 1.5f, 0.0f, false).getLineEnd(0);
            if(imageList.size()==1){
                int rightWidth = 0;
                if(imageList.get(0).getWidth()!=0) {
                    // Here rightWidth is the image width (the view width times the image
                    // fraction), and the text column is viewWidth - rightWidth, the reverse of how
                    // onDraw names them.
                    rightWidth = (int) (viewWidth * Stringutils.isWidth(imageList.get(0).getWidth(),imageList.get(0).getHeight()));
                }else{
                    rightWidth = viewWidth / 2;
                }
                int total = 2;
                if(startLine!=0)
                    total = 3;
                int startIndex = 0;
                int line2 = 0;
                for(int i=0;i<total;i++){
                    CharSequence showStr =text.subSequence(startIndex, showText.length());
                    SpannableStringBuilder builder = new SpannableStringBuilder(showStr);
                    int shownLine;
                    if(i==0&&startLine!=0){
                        staticLayout = new StaticLayout(builder, textPaint,viewWidth, align, 1.5f, 0.0f, false);
                        shownLine = startLine;
                        line2 = shownLine;
                    } else if((i+1)==total){//最后一段
                        staticLayout = new StaticLayout(builder, textPaint, viewWidth, align, 1.5f, 0.0f, false);
                        line2 +=  staticLayout.getLineCount();
                        shownLine = staticLayout.getLineCount();
                    }else{
                        //图片旁边的文字；
                        staticLayout = new StaticLayout(builder, textPaint,(viewWidth - rightWidth), align, 1.5f, 0.0f, false);
                        //图片所占行数；
                        shownLine = (int)Math.ceil((double) getScaleHeight(imageList.get(0),rightWidth)/ viewH);
                        line2 = line2 + shownLine;
                    }
                    // Stops once the text runs out inside a segment. line2 has already counted the
                    // segment's lines, so an image taller than the text it sits beside still gets
                    // its full height.
                    if(shownLine>staticLayout.getLineCount()){
                        break;
                    }
                    // Advances the absolute start to the end of the last counted line of this
                    // segment.
                    startIndex = startIndex+staticLayout.getLineEnd(shownLine-1);
                }
                // Example: 3 lines before the image, 5 beside it and 7 after, with viewH 60, give
                // 15 × 60 = 900 px.
                viewHeight = viewHeight +viewH * line2;
            }else{//多段图片；
                int rightWidth = 0,rightWidth2 = 0,rightWidth3=0;
                int startIndex = 0;
                if(imageList.get(0).getWidth()!=0) {
                    rightWidth = (int) (viewWidth * Stringutils.isWidth(imageList.get(0).getWidth(),imageList.get(0).getHeight()));
                }else{
                    rightWidth = viewWidth / 2;
                }
                if(imageList.size()==3&&imageList.get(2).getWidth()!=0){
                    rightWidth3 = (int) (viewWidth * Stringutils.isWidth(imageList.get(2).getWidth(),imageList.get(2).getHeight()));
                }else{
                    // The fallback uses getWidth(), the width from the previous layout pass,
                    // rather than viewWidth.
                    rightWidth3 = getWidth() / 2;
                }
                if(imageList.get(1).getWidth()!=0){
                    rightWidth2 = (int) (viewWidth *Stringutils.isWidth(imageList.get(1).getWidth(),imageList.get(1).getHeight()));
                }else{
                    rightWidth2 = viewWidth /2;
                }
                //记录所占行数；
                int line2 = 0;
                // Lines the current segment contributes, checked against the layout's own line
                // count to decide whether text remains.
                int shownLine = 0;
                for(int i=0;i<5;i++){
                    CharSequence showStr2 = text.subSequence(startIndex, showText.length());
                    SpannableStringBuilder builder = new SpannableStringBuilder(showStr2);
                    if(i==0){
                        // With no text above image 1, the first pass adds nothing and the next
                        // pass starts at offset 0.
                        if(startLine==0)//第一张图片之前没有文字时跳过；
                            continue;
                        staticLayout = new StaticLayout(builder, textPaint,viewWidth, align, 1.5f, 0.0f, false);
                        line2 = startLine;
                        shownLine = startLine;
                    }else if(i==1) {//第一张图片旁边的文字；
                        staticLayout = new StaticLayout(builder,textPaint,(viewWidth - rightWidth), align, 1.5f, 0.0f, false);
                        //图片所占行数；
                        shownLine = (int) Math.ceil((double) getScaleHeight(imageList.get(0),rightWidth) / viewH);
                        // Set absolutely to the lines above image 1 plus the image's lines, as
                        // onDraw does.
                        line2 = shownLine + startLine;
                    }else if(i==2){
                        // Skips the between-images segment when image 2 starts at or before the
                        // current offset, matching onDraw's skipped pass.
                        if(imageList.get(1).getStart()<=startIndex){
                            continue;
                        }
                        //第二张图片之前的文字；
                        staticLayout = new StaticLayout(builder,textPaint,viewWidth, align, 1.5f, 0.0f, false);
                        shownLine = 0;
                        for (int f = 0; f < staticLayout.getLineCount(); f++) {
                            // Counts lines up to and including the one that reaches image 2's
                            // offset, using absolute offsets (relative line offsets plus
                            // startIndex).
                            if (staticLayout.getLineStart(f) + startIndex >= imageList.get(1).getStart() || staticLayout.getLineEnd(f) + startIndex >= imageList.get(1).getStart()) {
                                shownLine = f + 1;
                                break;
                            }
                        }
                        line2 = line2 + shownLine;
                    }else if(i==3){
                        //第二、三张图片旁边的文字；
                        staticLayout = new StaticLayout(builder,textPaint,(viewWidth - rightWidth2), align, 1.5f, 0.0f, false);
                        if(imageList.size()==3){
                            // Each image's lines are rounded up on their own, as onDraw counts
                            // them. Example: 250 + 250 px with viewH 60 gives ceil(250/60) +
                            // ceil(250/60) = 10.
                            shownLine = (int) Math.ceil((double) getScaleHeight(imageList.get(1),rightWidth2)/viewH) + (int) Math.ceil((double) getScaleHeight(imageList.get(2),rightWidth3)/viewH);
                        }else{
                            shownLine = (int)Math.ceil((double) getScaleHeight(imageList.get(1),rightWidth2)/viewH);
                        }
                        line2 = line2 + shownLine;
                    }  else{
                        // The remainder contributes all its lines at full width.
                        staticLayout = new StaticLayout(builder,textPaint,viewWidth, align, 1.5f, 0.0f, false);
                        line2  = line2 +staticLayout.getLineCount();
                        shownLine = staticLayout.getLineCount();
                    }
                    if(shownLine>staticLayout.getLineCount()){
                        break;
                    }
                    startIndex = startIndex+staticLayout.getLineEnd(shownLine-1);
                }
                // Total height is viewH times the summed line count, with no extra padding.
                viewHeight = viewH * line2;
            }
        }else{
            // Without images, the whole text is one full-width layout using the configured
            // alignment.
            staticLayout = new StaticLayout(text, textPaint, viewWidth, align, 1.5f, 0.0f, false);
            int lineBottom;
            int lineTop;
            if(text.toString().contains("\ue618")&&staticLayout.getLineCount()>5) {
                lineBottom = staticLayout.getLineBottom(1);
                lineTop = staticLayout.getLineTop(1);
            }else{
                lineBottom = staticLayout.getLineBottom(0);
                lineTop = staticLayout.getLineTop(0);
            }
            int viewH = (lineBottom - lineTop);
            lineHeight = viewH;
            // A single line is given 1.5 times its height. Example: viewH 60 gives a 90 px view.
            if(staticLayout.getLineCount()==1){
                viewH = (int) (viewH*1.5);
            }
            viewHeight = viewH * staticLayout.getLineCount();
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * On ACTION_DOWN, maps the touch to a character of staticLayout, the full-width layout of the
     * whole text, and fires the first ClickableSpan in showText whose range contains that offset.
     * The end is inclusive, so a touch just after a link still counts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // The line comes from the y position and the offset from the x position within that
            // line, using the full-width line breaks.
            int lineForVertical = staticLayout.getLineForVertical((int) y);
            int offset = staticLayout.getOffsetForHorizontal(lineForVertical, x);
            for (ClickableSpan span : showText.getSpans(0, showText.length(), ClickableSpan.class)) {
                int spanStart = showText.getSpanStart(span);
                int spanEnd = showText.getSpanEnd(span);
                if (offset >= spanStart && offset <= spanEnd) {
                    span.onClick(this);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Adds highlight spans to segment 1's copy using staticLayout's line breaks. With a selected
     * bean, it tints the verse at 1-based number in the bean's color. Otherwise it tints every
     * showList verse matching a selected chapter, section and verse row.
     */
    public void setSpan(SpannableStringBuilder spannableStringBuilder){
        if(bean!=null){
            int color_select = 0xFFCEE2FF;
            if(bean.isSelect()==false){
                color_select = Color.WHITE;
            }
            int line = staticLayout.getLineCount();
            int start = 0,end = 0;
            String showStr = showText.toString();
            // With exactly one marker the whole text is the range. Otherwise the loop walks
            // marker-delimited verse ranges, each running from its marker to the next marker or
            // the end of the text.
            int count  = Stringutils.getCount(showText.toString(), "\u200e");
            if(count!=1) {
                for (int i = 0; i < count; i++) {
                    if (i == 0) {
                        start = showStr.substring(start).indexOf("\u200e");
                        end = showStr.substring(start + 1).indexOf("\u200e") + 1;
                    } else {
                        start = showStr.substring(end).indexOf("\u200e") + end;
                        if ((i + 1) == count) {
                            end = showStr.length();
                        } else {
                            end = showStr.substring(start + 1).indexOf("\u200e") + 1 + start;
                        }
                    }
                    if (i + 1 == number) {
                        break;
                    }
                }
            }else{
                end = showStr.length();
            }
            // Skips a leading marker-plus-newline pair (two characters), or a lone leading newline
            // or marker (one), so the tint starts on text.
            if (showStr.substring(start, end).startsWith("\u200e\n")) {
                start = start + 2;
            } else if (showStr.substring(start, end).startsWith("\n") || showStr.substring(start, end).startsWith("\u200e")) {
                start = start + 1;
            }
            if(" ".equals(textSpace)&&end!=showStr.length()){
                end = end-1;
            }
            // A non-positive end means no range was found, and nothing is tinted.
            if (end <= 0) {
                return;
            }
            // Example: textSize 18 gives 0.3 × 37 = 11.1 dp, converted to pixels and passed to
            // each NewLineBackground.
            int newLineDp = Stringutils.Dp2Px(contexts,  (0.3f * (textSize + 19)));
            // Each line's end is pulled back past a trailing newline and then a trailing space, so
            // the tint stops at the last visible character of the line.
            for (int b = 0; b < line; b++) {
                int lineStart = staticLayout.getLineStart(b);
                int lineEnd = staticLayout.getLineEnd(b);
                if (showStr.substring(lineStart, lineEnd).endsWith("\n")) {
                    lineEnd = lineEnd - 1;
                }
                if (showStr.substring(lineStart, lineEnd).endsWith(" ")) {
                    lineEnd = lineEnd - 1;
                }
                boolean isLastLine = false;
                if ((b == line - 1)) {
                    isLastLine = true;
                }
                // Four cases clip the verse range to this line: the verse lies within the line,
                // starts here and runs on, covers the whole line, or ends here. The branch
                // conditions keep empty pieces out.
                if (start >= lineStart && end <= lineEnd) {//有字段在一行
                    spannableStringBuilder.setSpan(new NewLineBackground(staticLayout,start, end, isLastLine, color_select, newLineDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start >= lineStart && end >= lineEnd && start<lineEnd) {//开头段落
                    spannableStringBuilder.setSpan(new NewLineBackground(staticLayout,start, lineEnd, isLastLine, color_select, newLineDp), start, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start < lineStart && end >= lineEnd && lineEnd>lineStart) {//中间段落
                    spannableStringBuilder.setSpan(new NewLineBackground(staticLayout,lineStart, lineEnd, isLastLine, color_select, newLineDp), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start < lineStart && end <= lineEnd && end>lineStart) {//结尾段落
                    spannableStringBuilder.setSpan(new NewLineBackground(staticLayout,lineStart, end, isLastLine, color_select, newLineDp), lineStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }else if(selectBeanList.size()>0){
            for(int i=0;i<selectBeanList.size();i++){
                // Only selections in showList's first chapter, or with chapter 1000, are
                // considered.
                if(selectBeanList.get(i).getChapter() == showList.get(0).getChapter()||selectBeanList.get(i).getChapter()==1000) {
                    for (int j = 0; j < showList.size() ; j++) {
                        if (selectBeanList.get(i).getChapter() == showList.get(j).getChapter()
                                && selectBeanList.get(i).getSection() == showList.get(j).getSection()
                                && selectBeanList.get(i).getVerseRow() == showList.get(j).getVerseRow()) {
                            int start = 0,end = 0;
                            int count  = Stringutils.getCount(showText.toString(), "\u200e");
                            int line = staticLayout.getLineCount();
                            // Here the loop stops at the 0-based index j of the matching showList
                            // entry, and the start is not moved past the marker.
                            for (int x = 0; x < count; x++) {
                                if (x == 0) {
                                    start = showText.toString().substring(start).indexOf("\u200e");
                                    end = showText.toString().substring(start + 1).indexOf("\u200e") + 1;
                                } else {
                                    start = showText.toString().substring(end).indexOf("\u200e") + end;
                                    if ((x + 1) == count) {
                                        end = showText.toString().length();
                                    } else {
                                        end = showText.toString().substring(start + 1).indexOf("\u200e") + 1 + start;
                                    }
                                }
                                if (x == j) {
                                    break;
                                }
                            }
                            if(" ".equals(textSpace)&&end!=showText.toString().length()){
                                end = end-1;
                            }
                            // A non-positive end returns from the whole method, so later
                            // selections are not processed in that call.
                            if (end <= 0) {
                                return;
                            }
                            int newLineDp = Stringutils.Dp2Px(contexts,  (0.3f * (textSize + 19)));
                            for (int b = 0; b < line; b++) {
                                int lineStart = staticLayout.getLineStart(b);
                                int lineEnd = staticLayout.getLineEnd(b);
                                if (showText.toString().substring(lineStart, lineEnd).endsWith("\n")) {
                                    lineEnd = lineEnd - 1;
                                }
                                if (showText.toString().substring(lineStart, lineEnd).endsWith(" ")) {
                                    lineEnd = lineEnd - 1;
                                }
                                boolean isLastLine = false;
                                if ((b == line - 1)) {
                                    isLastLine = true;
                                }
                                if (start >= lineStart && end <= lineEnd) {//有字段在一行
                                    spannableStringBuilder.setSpan(new NewLineBackground(staticLayout,start, end, isLastLine, 0xFFCEE2FF, newLineDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (start >= lineStart && start<lineEnd) {//开头段落
                                    spannableStringBuilder.setSpan(new NewLineBackground(staticLayout,start, lineEnd, isLastLine, 0xFFCEE2FF, newLineDp), start, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (start < lineStart && end >= lineEnd && lineEnd>lineStart) {//中间段落
                                    spannableStringBuilder.setSpan(new NewLineBackground(staticLayout,lineStart, lineEnd, isLastLine, 0xFFCEE2FF, newLineDp), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (start < lineStart && end <= lineEnd && end>lineStart) {//结尾段落
                                    spannableStringBuilder.setSpan(new NewLineBackground(staticLayout,lineStart, end, isLastLine, 0xFFCEE2FF, newLineDp), lineStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Does the same as setSpan for a later segment. Ranges are found in showText and shifted by
     * subStr, the segment's absolute start, with start clamped to 0. Line breaks come from the
     * layout argument, which onDraw passes from the previous draw, and a null layout adds nothing.
     */
    public void setSpanNext(SpannableStringBuilder spannableStringBuilder,int subStr,StaticLayout layout){
        if(layout==null)
            return;
        if(bean!=null){
            int color_select = 0xFFCEE2FF;
            if(bean.isSelect()==false){
                color_select = Color.WHITE;
            }
            int line = layout.getLineCount();
            int start = 0,end = 0;
            String showStr = showText.toString();
            int count  = Stringutils.getCount(showText.toString(), "\u200e");
            if(count!=1) {
                for (int i = 0; i < count; i++) {
                    if (i == 0) {
                        start = showStr.substring(start).indexOf("\u200e");
                        end = showStr.substring(start + 1).indexOf("\u200e") + 1;
                    } else {
                        start = showStr.substring(end).indexOf("\u200e") + end;
                        if ((i + 1) == count) {
                            end = showStr.length();
                        } else {
                            end = showStr.substring(start + 1).indexOf("\u200e") + 1 + start;
                        }
                    }
                    if (i + 1 == number) {
                        break;
                    }
                }
            }else{
                end = showStr.length();
            }
            // Example: a verse at [420, 500) in a segment starting at 380 becomes [40, 120) in the
            // segment's own text; a verse beginning before the segment starts at 0.
            start = start-subStr;
            end = end -subStr;
            if(start<0){
                start =0;
            }
            if (end <= 0) {
                return;
            }
            // Marker and newline trimming uses the segment text, because offsets are now relative
            // to it.
            String showStr2 = spannableStringBuilder.toString();
            if (showStr2.substring(start, end).startsWith("\u200e\n")) {
                start = start + 2;
            } else if (showStr2.substring(start, end).startsWith("\n") || showStr2.substring(start, end).startsWith("\u200e")) {
                start = start + 1;
            }
            // The single-space trim applies unless the verse runs to the segment's end.
            if(" ".equals(textSpace)&&end!=showStr2.length()){
                end = end-1;
            }

            int newLineDp = Stringutils.Dp2Px(contexts,  (0.3f * (textSize + 19)));
            // Only a trailing newline is trimmed from each line here; trailing spaces stay inside
            // the tint.
            for (int b = 0; b < line; b++) {
                int lineStart = layout.getLineStart(b);
                int lineEnd = layout.getLineEnd(b);
                String showLine = showStr2.substring(lineStart, lineEnd);
                if (showLine.endsWith("\n")) {
                    lineEnd = lineEnd - 1;
                }
                boolean isLastLine = false;
                if ((b == line - 1)) {
                    isLastLine = true;
                }
                if (start >= lineStart && end <= lineEnd) {//有字段在一行
                    spannableStringBuilder.setSpan(new NewLineBackground(layout,start, end, isLastLine, color_select, newLineDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start >= lineStart && end >= lineEnd && start<lineEnd) {//开头段落
                    spannableStringBuilder.setSpan(new NewLineBackground(layout,start, lineEnd, isLastLine, color_select, newLineDp), start, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start < lineStart && end >= lineEnd && lineEnd>lineStart) {//中间段落
                    spannableStringBuilder.setSpan(new NewLineBackground(layout,lineStart, lineEnd, isLastLine, color_select, newLineDp), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start < lineStart && end <= lineEnd && end>lineStart) {//结尾段落
                    spannableStringBuilder.setSpan(new NewLineBackground(layout,lineStart, end, isLastLine, color_select, newLineDp), lineStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }else if(selectBeanList.size()>0){
            for(int i=0;i<selectBeanList.size();i++){
                if(selectBeanList.get(i).getChapter() == showList.get(0).getChapter()||selectBeanList.get(i).getChapter()==1000) {
                    for (int j = 0; j < showList.size() ; j++) {
                        if (showList.get(j).getReference() != null) {
                            if (selectBeanList.get(i).getChapter() == showList.get(j).getChapter() && selectBeanList.get(i).getSection() == showList.get(j).getSection()
                                    && selectBeanList.get(i).getVerseRow() == showList.get(j).getVerseRow()) {
                                int line = layout.getLineCount();
                                int start = 0, end = 0;
                                String showStr = showText.toString();
                                int count = Stringutils.getCount(showStr, "\u200e");
                                for (int x = 0; x < count; x++) {
                                    if (x == 0) {
                                        start = showStr.substring(start).indexOf("\u200e");
                                        end = showStr.substring(start + 1).indexOf("\u200e") + 1;
                                    } else {
                                        start = showStr.substring(end).indexOf("\u200e") + end;
                                        if ((x + 1) == count) {
                                            end = showStr.length();
                                        } else {
                                            end = showStr.substring(start + 1).indexOf("\u200e") + 1 + start;
                                        }
                                    }
                                    if (x == j) {
                                        break;
                                    }
                                }
                                start = start - subStr;
                                end = end - subStr;
                                if (start < 0) {
                                    start = 0;
                                }
                                if (end > 0) {
                                    String showStr2 = spannableStringBuilder.toString();
                                    if (showStr2.substring(start, end).startsWith("\u200e\n")) {
                                        start = start + 2;
                                    } else if (showStr2.substring(start, end).startsWith("\n") || showStr2.substring(start, end).startsWith("\u200e")) {
                                        start = start + 1;
                                    }
                                    if (" ".equals(textSpace) && end != showStr2.length()) {
                                        end = end - 1;
                                    }
                                    if (end <= 0) {
                                        return;
                                    }
                                    int newLineDp = Stringutils.Dp2Px(contexts, (0.3f * (textSize + 19)));
                                    for (int b = 0; b < line; b++) {
                                        int lineStart = layout.getLineStart(b);
                                        int lineEnd = layout.getLineEnd(b);
                                        String showLine = showStr2.substring(lineStart, lineEnd);
                                        if (showLine.endsWith("\n")) {
                                            lineEnd = lineEnd - 1;
                                        }
                                        boolean isLastLine = false;
                                        if ((b == line - 1)) {
                                            isLastLine = true;
                                        }
                                        if (start >= lineStart && end <= lineEnd) {//有字段在一行
                                            spannableStringBuilder.setSpan(new NewLineBackground(layout, start, end, isLastLine, 0xFFCEE2FF, newLineDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else if (start >= lineStart && start < lineEnd) {//开头段落
                                            spannableStringBuilder.setSpan(new NewLineBackground(layout, start, lineEnd, isLastLine, 0xFFCEE2FF, newLineDp), start, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else if (start < lineStart && end >= lineEnd && lineEnd > lineStart) {//中间段落
                                            spannableStringBuilder.setSpan(new NewLineBackground(layout, lineStart, lineEnd, isLastLine, 0xFFCEE2FF, newLineDp), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } else if (start < lineStart && end <= lineEnd && end > lineStart) {//结尾段落
                                            spannableStringBuilder.setSpan(new NewLineBackground(layout, lineStart, end, isLastLine, 0xFFCEE2FF, newLineDp), lineStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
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
    /**
     * This scales src to exactly dstWidth × dstHeight, which may change its aspect ratio. When
     * dstHeight is 0, it is scaled to dstWidth and keeps its aspect ratio.
     */
    public static Bitmap getScaleBitmap(Bitmap src, int dstWidth, int dstHeight) {
        int originWidth = src.getWidth();
        int originHeight = src.getHeight();
        // Example: 800×600 to 400×300 gives scale factors 0.5 and 0.5; with dstHeight 0, 0.5 is
        // used for both axes.
        float scalewidth  = (float) dstWidth / originWidth;
        float scaleheight = (float) dstHeight / originHeight;
        Matrix matrix = new Matrix();
        if(dstHeight==0){
            matrix.postScale(scalewidth, scalewidth);
        }else{
            matrix.postScale(scalewidth, scaleheight);}
        Bitmap newbmp = Bitmap.createBitmap(src, 0, 0, originWidth, originHeight, matrix, true);
        return newbmp;
    }

    /**
     * Height of the image when scaled to the given width with its aspect ratio kept. Example: an
     * 800×600 image at 400 px gives 400 / 800 × 600 = 300.
     */
    public static int getScaleHeight(ImagePadBean imageSize,int rightWidth) {
        return (int) ((float) rightWidth / imageSize.getWidth() * imageSize.getHeight());
    }
    /**
     * Width of U+3000 at the current text size. Every indent multiplies this width by indentSize,
     * so textSize must be set before the spans are built.
     */
    private float getSpaceWidth(){
        textPaint.setTextSize(sp2px(textSize));
        float t = textPaint.measureText("\u3000");
        return t;
    }
    /**
     * Stores the selected verse and its 1-based marker index, then posts a redraw so the
     * highlights are rebuilt.
     */
    public void setSelect(ShowTextBean showTextBean,int number){
        bean = showTextBean;
        this.number = number;
        handler.sendEmptyMessage(0);
    }
    /**
     * Copies the list rather than keeping the caller's. It is used only while no single bean is
     * selected.
     */
    public void setSelectList(List<ShowTextBean> list){
        selectBeanList.clear();
        selectBeanList.addAll(list);
        handler.sendEmptyMessage(0);
    }
    /**
     * Used by every text layout except the center-aligned probe in onMeasure; it is read there and
     * in onDraw, so it should be set before either runs.
     */
    public void setAlign(Layout.Alignment align) {
        this.align = align;
    }
    /**
     * Highlight for the no-image case, adding spans straight onto showText with staticLayout's
     * line breaks. Each call adds new span objects, which remain until showText is rebuilt.
     */
    private void setOneSpan() {
        if(bean!=null){
            int color_select = 0xFFCEE2FF;
            if(bean.isSelect()==false){
                color_select = Color.WHITE;
            }
            int line = staticLayout.getLineCount();
            // When showList holds more than one verse, only the selected verse's range is tinted,
            // using the same marker walk and trimming as setSpan.
            if(showList.size()!=1){
                //多个段落时只标记选中的段落；
                String showStr = showText.toString();
                int count = Stringutils.getCount(showText.toString(), "\u200e");
                int start = 0,end = 0;
                for (int i = 0; i < count; i++) {
                    if (i == 0) {
                        start = showStr.substring(start).indexOf("\u200e");
                        end = showStr.substring(start + 1).indexOf("\u200e") + 1;
                    } else {
                        start = showStr.substring(end).indexOf("\u200e") + end;
                        if ((i + 1) == count) {
                            end = showStr.length();
                        } else {
                            end = showStr.substring(start + 1).indexOf("\u200e") + 1 + start;
                        }
                    }
                    if (i + 1 == number) {
                        break;
                    }
                }
                if (showStr.substring(start, end).startsWith("\u200e\n")) {
                    start = start + 2;
                } else if (showStr.substring(start, end).startsWith("\n") || showStr.substring(start, end).startsWith("\u200e")) {
                    start = start + 1;
                }
                if(" ".equals(textSpace)&&end!=showStr.length()){
                    end = end-1;
                }
                int newLineDp = Stringutils.Dp2Px(contexts,  (0.3f * (textSize + 19)));
                for (int b = 0; b < line; b++) {
                    int lineStart = staticLayout.getLineStart(b);
                    int lineEnd = staticLayout.getLineEnd(b);
                    if (showStr.substring(lineStart, lineEnd).endsWith("\n")) {
                        lineEnd = lineEnd - 1;
                    }
                    if (showStr.substring(lineStart, lineEnd).endsWith(" ")) {
                        lineEnd = lineEnd - 1;
                    }
                    boolean isLastLine = b == line - 1;
                    if (start >= lineStart && end <= lineEnd) {//有字段在一行
                        showText.setSpan(new NewLineBackground(staticLayout, start, end, isLastLine, color_select, newLineDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start >= lineStart && end >= lineEnd && start < lineEnd) {//开头段落
                        showText.setSpan(new NewLineBackground(staticLayout, start, lineEnd, isLastLine, color_select, newLineDp), start, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start < lineStart && end >= lineEnd && lineEnd > lineStart) {//中间段落
                        showText.setSpan(new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, color_select, newLineDp), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start < lineStart && end <= lineEnd && end > lineStart) {//结尾段落
                        showText.setSpan(new NewLineBackground(staticLayout, lineStart, end, isLastLine, color_select, newLineDp), lineStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                return;
            }
            // With a single verse, every line is tinted from its start to its end, less a trailing
            // newline.
            for(int i=0;i<line;i++){
                int start_line = staticLayout.getLineStart(i);
                int entext = staticLayout.getLineEnd(i);
                boolean isLastLine = i == line - 1;
                //处理段落
                if(showText.toString().substring(start_line,entext).endsWith("\n")){
                    entext = entext -1;
                }
                int newLineDp = Stringutils.Dp2Px(contexts,  (0.3f * (textSize + 19)));
                showText.setSpan(new NewLineBackground(staticLayout,start_line, entext, isLastLine, color_select, newLineDp), start_line,  entext, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }else if(selectBeanList.size()>0){
            for(int i=0;i<selectBeanList.size();i++){
                if(selectBeanList.get(i).getChapter() == showList.get(0).getChapter()||selectBeanList.get(i).getChapter()==1000) {
                    for (int j = 0; j < showList.size(); j++) {
                        if (selectBeanList.get(i).getChapter() == showList.get(j).getChapter() && selectBeanList.get(i).getSection() == showList.get(j).getSection()
                                && selectBeanList.get(i).getVerseRow() == showList.get(j).getVerseRow()) {
                            int count = Stringutils.getCount(showText.toString(), "\u200e");
                            int line = staticLayout.getLineCount();
                            // With several markers, the matched verse's range is tinted line by
                            // line and the loop goes on to the next entry.
                            if (count != 1) {
                                int start = 0, end = 0;
                                for (int x = 0; x < count; x++) {
                                    if (x == 0) {
                                        start = showText.toString().substring(start).indexOf("\u200e");
                                        end = showText.toString().substring(start + 1).indexOf("\u200e") + 1;
                                    } else {
                                        start = showText.toString().substring(end).indexOf("\u200e") + end;
                                        if ((x + 1) == count) {
                                            end = showText.toString().length();
                                        } else {
                                            end = showText.toString().substring(start + 1).indexOf("\u200e") + 1 + start;
                                        }
                                    }
                                    if (x == j) {
                                        break;
                                    }
                                }
                                if (" ".equals(textSpace) && end != showText.toString().length()) {
                                    end = end - 1;
                                }
                                int newLineDp = Stringutils.Dp2Px(contexts, (0.3f * (textSize + 19)));
                                //处理段落
                                for (int b = 0; b < line; b++) {
                                    int lineStart = staticLayout.getLineStart(b);
                                    int lineEnd = staticLayout.getLineEnd(b);
                                    if (showText.toString().substring(lineStart, lineEnd).endsWith("\n")) {
                                        lineEnd = lineEnd - 1;
                                    }
                                    if (showText.toString().substring(lineStart, lineEnd).endsWith(" ")) {
                                        lineEnd = lineEnd - 1;
                                    }
                                    boolean isLastLine = false;
                                    if ((b == line - 1)) {
                                        isLastLine = true;
                                    }
                                    if (start >= lineStart && end <= lineEnd) {//有字段在一行
                                        showText.setSpan(new NewLineBackground(staticLayout, start, end, isLastLine, 0xFFCEE2FF, newLineDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (start >= lineStart && start < lineEnd) {//开头段落
                                        showText.setSpan(new NewLineBackground(staticLayout, start, lineEnd, isLastLine, 0xFFCEE2FF, newLineDp), start, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (start < lineStart && end >= lineEnd && lineEnd > lineStart) {//中间段落
                                        showText.setSpan(new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, 0xFFCEE2FF, newLineDp), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (start < lineStart && end <= lineEnd && end > lineStart) {//结尾段落
                                        showText.setSpan(new NewLineBackground(staticLayout, lineStart, end, isLastLine, 0xFFCEE2FF, newLineDp), lineStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                                continue;
                            }
                            //只有一个段落时整行标记；
                            int length = showText.length();
                            for (int b = 0; b < line; b++) {
                                int lineStart = staticLayout.getLineStart(b);
                                int lineEnd = staticLayout.getLineEnd(b);
                                boolean isLastLine = b == line - 1;
                                if (showText.toString().substring(0, length).endsWith("\n")) {
                                    length = length - 1;
                                }
                                showText.setSpan(new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, 0xFFCEE2FF,
                                        Stringutils.Dp2Px(contexts, (0.3f * (textSize + 19)))), lineStart, lineEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Another way to build showText, from an already-joined builder. Only its string is kept, so
     * the input's spans are dropped. It adds a first-line indent and the rule spans, resets the
     * cached segments, bitmaps and line table, and keeps imageList, textSpace and url as they are.
     */
    public void setShowTextCenter(TextListBean textBean,SpannableStringBuilder spannableStringBuilder,List<ReferenceBean.Rule> list,
                                  boolean isFoot,boolean isJesus,double indentSize){
        showList = textBean.getTextBeanList();
        String template = spannableStringBuilder.toString();
        if(!isFoot)
            template = template.replace("\ue618","");
        List<ReferenceBean.Rule> list_foot = new ArrayList<>();
        SpannableStringBuilder spannableStringBuilderTwo = new SpannableStringBuilder(template);
        //首字段带有缩进规则时，不再添加首行缩进；
        boolean isAdd = true;
        for(int x=0;x<list.size();x++){
            String rule_template = list.get(x).getContent();
            if(!isFoot)
                rule_template = rule_template.replace("\ue618","");
            // A rule counts as leading when the text starts with its content, with its content
            // minus the first character, or with a marker plus that shortened content. A leading
            // Indent rule stops the default first-line indent.
            boolean isStr = template.startsWith(rule_template);
            boolean isString = template.startsWith(rule_template.substring(1));
            boolean  is_start =  template.startsWith("\u200e"+rule_template.substring(1));
            if(isStr||is_start||isString){
                boolean isIn = "Indent".equals(list.get(x).getType());
                if(isIn){
                    isAdd = false;
                }
            }
        }
        // The default indent is indentSize space widths on the first line only, attached to the
        // first two characters.
        if(isAdd) {
            LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard((int)(getSpaceWidth()* indentSize), 0);
            spannableStringBuilderTwo.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(list.size()!=0){
            // Ends of the last range styled for Indent, Indent2, wordsOfJesus and underline rules.
            // A repeated rule of the same kind is moved to its next occurrence at or after that
            // end.
            int end1 = 0;
            int end2 = 0;
            int end3 = 0;
            int end4 = 0;

            //查重显示；
            for(int z=0;z<list.size();z++){
                ReferenceBean.Rule rulebean = list.get(z);
                int start = 0,end = 0;
                String template_t = rulebean.getContent();
                if(!isFoot)
                    template_t = template_t.replace("\ue618","");
                // Only rules whose getCount() is 1 are located. If the full content is missing but
                // the content minus its first character is found, start steps back one so the
                // range keeps the content's length. Example: "\nabc" missing but "abc" at 10 gives
                // [9, 13).
                if(rulebean.getCount()==1&&(template.contains(template_t)||template.contains(template_t.substring(1)))) {
                    if(template.contains(rulebean.getContent())) {
                        start = template.indexOf(template_t);
                    }else{
                        start = template.indexOf(template_t.substring(1))-1;
                    }
                    end = start+template_t.length();
                }
                // If this Indent range starts before the previous Indent's end, the loop jumps to
                // later occurrences past the current end until one starts at or after end1.
                if("Indent".equals(rulebean.getType())){
                    if(start<end1){
                        int count = Stringutils.getCount(template,template_t);
                        for(int m=0;m<count;m++){
                            start = template.substring(end).indexOf(template_t)+end;
                            end = start+template_t.length();
                            if(start>=end1){
                                end1 = end;
                                break;
                            }
                        }
                    }else{
                        end1 = end;
                    }
                }else if("Indent2".equals(rulebean.getType())){
                    if(start>=end2){
                        end2 = end;
                    }else{
                        int count = Stringutils.getCount(template,template_t);
                        for(int m=0;m<count;m++){
                            start = template.substring(end).indexOf(template_t)+end;
                            end = start+template_t.length();
                            if(start>=end2){
                                end2 = end;
                                break;
                            }
                        }
                    }
                }else if("wordsOfJesus".equals(rulebean.getType())&&isJesus){
                    if(start<end1){
                        int count = Stringutils.getCount(template,template_t);
                        for(int m=0;m<count;m++){
                            start = template.substring(end).indexOf(template_t)+end;
                            end = start+template_t.length();
                            if(start>=end3){
                                end3 = end;
                                break;
                            }
                        }
                    }else{
                        end3 = end;
                    }
                }else if("doubleUnderline".equals(rulebean.getType())||"underline".equals(rulebean.getType())) {
                    if (start < end4) {
                        int count = Stringutils.getCount(template, template_t);
                        for (int m = 0; m < count; m++) {
                            start = template.substring(end).indexOf(template_t) + end;
                            end = start + template_t.length();
                            if (start >= end4) {
                                end4 = end;
                                break;
                            }
                        }
                    } else {
                        end4 = end;
                    }
                }
                // Rules that were not located leave start and end at 0, and their spans are still
                // set with an empty range in this method.
                int startS = start;
                int endS = end;
                if("wordsOfJesus".equals(rulebean.getType())&&isJesus){
                    spannableStringBuilderTwo.setSpan(new ForegroundColorSpan(0xFFCC0000),startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if("doubleUnderline".equals(rulebean.getType())||"underline".equals(rulebean.getType())){
                    spannableStringBuilderTwo.setSpan(new UnderlineSpan(),startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if("notes".equals(rulebean.getType())){
                    list_foot.add(rulebean);
                }else if("externalLink".equals(rulebean.getType())||"hashLink".equals(rulebean.getType())){
                    int finalEnd = endS;
                    // Link color is black for an externalLink when url is empty, and another fixed
                    // color otherwise, with the underline removed.
                    spannableStringBuilderTwo.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);//去掉下划线
                            if("externalLink".equals(rulebean.getType())&&"".equals(url)){
                                ds.setColor(Color.parseColor("#000000"));
                            }else{
                                ds.setColor(Color.parseColor("#8b1a51"));
                            }
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                            if("externalLink".equals(rulebean.getType())){
                                if("".equals(url)){
                                    return;
                                }
                                // Counting markers up to the link's end gives the 1-based verse
                                // the link sits in. Example: markers at 0, 50 and 100 and a link
                                // ending at 120 give count 3, so the entry at index 2.
                                int count  = Stringutils.getCount(spannableStringBuilderTwo.toString().substring(0,finalEnd), "\u200e");
                                showDraw.OnSkipUrl(rulebean.getBook(),rulebean.getChapter(),rulebean.getVerse(),textBean.getTextBeanList().get(count-1));
                            }else{
                                // hashLink rules pass their chapter string through
                                // Integer.parseInt, which throws NumberFormatException if it is
                                // not a decimal integer.
                                showDraw.OnSkipItem(Integer.parseInt(rulebean.getChapter()));
                            }
                        }
                    },startS, endS, Spanned.SPAN_MARK_MARK);
                }else if("Indent".equals(rulebean.getType())){
                    // First-line margin of two space widths per indentSize unit, with 1.5 times
                    // that for the other lines. Example: space 30 and indentSize 1 give 60 and 90
                    // px.
                    int indent = (int)(indentSize* 2* getSpaceWidth());
                    int indent2 = indent/2*3;
                    LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent, indent2);
                    if(startS!=0){
                        startS=startS+1;
                    }
                    // For content starting with a newline, the end extends to two characters
                    // before the next newline after the match when that distance is positive.
                    // Otherwise the span starts two characters before the first newline after
                    // start.
                    if(template_t.startsWith("\n")){
                        int newIndex = template.substring(endS).indexOf("\n")-2;
                        if(newIndex>0){
                            endS = endS+newIndex;
                        }
                        spannableStringBuilderTwo.setSpan(span,startS,endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        int newIndex = template.substring(startS).indexOf("\n")-2;
                        newIndex = startS+newIndex;
                        spannableStringBuilderTwo.setSpan(span,newIndex,endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }else if("Indent2".equals(rulebean.getType())){
                    // First-line margin of three space widths per indentSize unit, and four thirds
                    // of that for the rest. Example: space 30 and indentSize 1 give 90 and 120 px.
                    int indent = (int)(indentSize* 3* getSpaceWidth());
                    int indent2 = indent/3*4;
                    LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent, indent2);
                    template.substring(startS).indexOf("\n");
                    if(startS!=0){
                        startS=startS+1;
                    }
                    spannableStringBuilderTwo.setSpan(span,startS,endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if("smallCaps".equals(rulebean.getType()) && endS > startS) {
                    // The range is replaced with the upper-cased content and every character after
                    // the first is shrunk to 0.8 size.
                    spannableStringBuilderTwo.replace(startS, endS, list.get(z).getContent().toUpperCase());
                    spannableStringBuilderTwo.setSpan(new RelativeSizeSpan(0.8f), startS + 1, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if("italic".equals(rulebean.getType()) && endS > startS) {
                    spannableStringBuilderTwo.setSpan(new StyleSpan (Typeface.ITALIC),startS + 1, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if("warp".equals(rulebean.getType())) {
                    // A first-line-only margin of indentSize space widths over the rule's range.
                    int space= (int)(getSpaceWidth()* indentSize);
                    LeadingMarginSpan.Standard span  = new LeadingMarginSpan.Standard(space, 0);
                    spannableStringBuilderTwo.setSpan(span,startS,endS, Spanned.SPAN_MARK_MARK);
                }
            }
            //脚注；
            if(isFoot&&(list_foot.size()>0)&&template.contains("\ue618")) {
                int start = 0, end = 0;
                for(int x=0;x<list_foot.size();x++) {
                    if(x==0){
                        start = template.indexOf("\ue618");
                    }else{
                        start = template.substring(end).indexOf("\ue618")+end;
                    }
                    if(start<end){
                        int count = Stringutils.getCount(template,"\ue618");
                        for(int e=0;e<count;e++){
                            start = template.substring(end).indexOf("\ue618")+end;
                            end = start +1;
                            if(start>=end){
                                break;
                            }
                        }
                    }else{
                        end = start+1;
                    }
                    spannableStringBuilderTwo.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);//去掉下划线
                            ds.setColor(Color.parseColor("#B9BABA"));
                        }
                        @Override
                        public void onClick(View widget) {
                        }
                    }, start, start + 1, Spanned.SPAN_MARK_MARK);
                    // The asset typeface is loaded once per footnote inside the loop, from
                    // "iconfonts.ttf".
                    Typeface iconfont = Typeface.createFromAsset(contexts.getAssets(), "iconfonts.ttf");
                    spannableStringBuilderTwo.setSpan(new CustomTypefaceSpan("", iconfont), start, start + 1, Spanned.SPAN_MARK_MARK);
                    spannableStringBuilderTwo.setSpan(new RelativeSizeSpan(1f), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Clearing the cached segments, bitmaps and line table makes the next draw rebuild them
        // from the new text and fetch the images again.
        this.indentSize = indentSize;
        showText = spannableStringBuilderTwo;
        spannableText = spannableTexTwo = spannableTextThree = spannableTextFour = spannableTextFive = null;
        bitmap = bitmapTwo = bitmapThree = null;
        lineVersionList = new ArrayList<>();
    }
    /**
     * 拼接段落文字，记录图片位置，并按规则设置文字样式；
     */
    public void setShowText(TextListBean textBean, List<ReferenceBean.Rule> list, boolean showNote, boolean isJesus, double indentSize, String spaceType, String urls) {
        // Rebuilt from scratch. The reset below forces onDraw to make new segment copies, reload
        // the images and rebuild the line table for this text.
        showText = new SpannableStringBuilder();//此属性存储所有数据；
        spannableText = spannableTexTwo = spannableTextThree = spannableTextFour = spannableTextFive = null;
        bitmap = bitmapTwo = bitmapThree = null;
        lineVersionList = new ArrayList<>();
        List<ImagePadBean> imageList = new ArrayList<>();
        // Type 12 texts are made of references and drawings. Verses with a reference go into
        // showList, and drawings without one become floating images.
        if(textBean.getType()==12){
            showList.clear();
            for(int d=0;d<textBean.getTextBeanList().size();d++){
                ShowTextBean bean= textBean.getTextBeanList().get(d);
                if(bean.getReference()!=null){
                    showList.add(bean);
                }
            }
            for(int f=0;f<textBean.getTextBeanList().size();f++){
                ShowTextBean bean= textBean.getTextBeanList().get(f);
                // An "o" drawing with no reference becomes an image whose size comes from the
                // photo-size table, whose URL is Api.imageUrl plus the file name, and whose start
                // is the current length of showText, so it anchors to the text that follows it.
                if("o".equals(bean.getDrawing())&&bean.getReference()==null){
                    //图片
                    ImagePadBean imagebean = new ImagePadBean();
                    imagebean.setChapter(bean.getChapter());
                    imagebean.setSection(bean.getSection());
                    imagebean.setVerseRow(bean.getVerseRow());
                    imagebean.setFileName(bean.getFileName());
                    List<PhotosizeBean> list1 = AlldataHelper.QueryPhotoSize(bean.getFileName());
                    if(list1!=null&&list1.size()>0){
                        imagebean.setWidth(list1.get(0).getWidth());
                        imagebean.setHeight(list1.get(0).getHeight());
                    }
                    imagebean.setUrl(Api.imageUrl+bean.getFileName());
                    imagebean.setStart(showText.length());
                    imageList.add(imagebean);
                }else if(bean.getReference().getConstructionType()!=4&&!"".equals(showText.toString())){
                    String template = bean.getReference().getTexts();
                    if(f==0){
                        if(template.startsWith("\n")){
                            template = template.substring(1);
                        }
                    }
                    if(!showNote)
                        template = template.replace("\ue618","");
                    showText.append(spaceType).append("\u200e").append(template);
                }else{
                    String template = bean.getReference().getTexts();
                    if(f==0){
                        if(template.startsWith("\n")){
                            template = template.substring(1);
                        }
                    }
                    if(!showNote)
                        template = template.replace("\ue618","");
                    if(f>0){
                        showText.append("\n");
                    }
                    showText.append("\u200e").append(template);
                    // As in setShowTextCenter, a verse that starts with an Indent rule's content
                    // gets no default first-line indent.
                    boolean isAdd = true;
                    //查询首字段是否带有缩进属性；
                    for(int x=0;x<list.size();x++){
                        String rule_template = list.get(x).getContent();
                        if(!showNote)
                            rule_template = rule_template.replace("\ue618","");
                        boolean isStr = template.startsWith(rule_template);
                        boolean isString = template.startsWith(rule_template.substring(1));
                        boolean  is_start =  template.startsWith("\u200e"+rule_template.substring(1));
                        if(isStr||is_start||isString){
                            boolean isIn = "Indent".equals(list.get(x).getType());
                            if(isIn){
                                isAdd = false;
                            }
                        }
                    }
                    if(isAdd){
                        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard((int)(getSpaceWidth()* indentSize), 0);
                        // The span runs from the marker before the first occurrence of the verse
                        // text to two characters past its start, so it lands in the new paragraph.
                        int startS = showText.toString().indexOf(template);
                        int endS = showText.toString().indexOf(template) + 2;
                        showText.setSpan(span, startS - 1, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }else{
            // Other types use every entry's content. The first verse opens the builder with a
            // marker and a first-line indent, and later verses are appended after the separator
            // and a marker.
            showList = textBean.getTextBeanList();
            for(int f=0;f<textBean.getTextBeanList().size();f++){
                ShowTextBean bean= textBean.getTextBeanList().get(f);
                String template = bean.getContent();
                if(!showNote)
                    template = template.replace("\ue618","");
                if(f==0){
                    showText = new SpannableStringBuilder("\u200e" + template);
                    int indent = (int)(getSpaceWidth()* indentSize);
                    LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent, 0);
                    showText.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    showText.append(spaceType).append("\u200e").append(template);
                }
            }
        }
        String template = showText.toString();
        if(!showNote)
            template = template.replace("\ue618","");
        List<ReferenceBean.Rule> list_foot = new ArrayList<>();
        if(list.size()!=0){
            // end_t to end4 hold the end of the last range styled for smallCaps, Indent, Indent2,
            // wordsOfJesus and underline rules.
            int end_t = 0,end1 = 0,end2 = 0,end3 = 0,end4=0;
            for(int i=0;i<list.size();i++){
                ReferenceBean.Rule bean = list.get(i);
                int start = 0,end = 0;
                String template_t = bean.getContent();
                if(!showNote)
                    template_t = template_t.replace("\ue618","");
                // Only rules whose getCount() is 1 are located. A missing full content is searched
                // for without its first character, and the start steps back one so the range keeps
                // the content's length.
                if(bean.getCount()==1&&(template.contains(template_t)||template.contains(template_t.substring(1)))) {
                    if(template.contains(bean.getContent())) {
                        // For the first rule, when it is an Indent starting with a newline and the
                        // content without that newline appears more than once, the shortened
                        // content's first occurrence is used, one character earlier.
                        if(i==0&&template_t.startsWith("\n")&&"Indent".equals(bean.getType())
                                &&Stringutils.getCount(template,template_t.substring(1))>1){
                            start = template.indexOf(template_t.substring(1))-1;
                        }else{
                            start = template.indexOf(template_t);
                        }
                    }else{
                        start = template.indexOf(template_t.substring(1))-1;
                    }
                    end = start+template_t.length();
                }
                //同一类规则跳过已处理过的位置；
                if("Indent".equals(bean.getType())){
                    // An Indent that would overlap the previous Indent is moved to a later
                    // occurrence, but only when the content appears more than once; otherwise the
                    // overlapping range stays.
                    if(start>=end1){
                        end1 = end;
                    }else if(Stringutils.getCount(template,template_t)>1){
                        int count = Stringutils.getCount(template,template_t);
                        for(int m=0;m<count;m++){
                            start = template.substring(end).indexOf(template_t)+end;
                            end = start+template_t.length();
                            if(start>=end1){
                                end1 = end;
                                break;
                            }
                        }
                    }
                }else if("Indent2".equals(bean.getType())){
                    if(start>=end2){
                        end2 = end;
                    }else if(Stringutils.getCount(template,template_t)>1){
                        int count = Stringutils.getCount(template,template_t);
                        for(int m=0;m<count;m++){
                            start = template.substring(end).indexOf(template_t)+end;
                            end = start+template_t.length();
                            if(start>=end2){
                                end2 = end;
                                break;
                            }
                        }
                    }
                }else if("wordsOfJesus".equals(bean.getType())&&isJesus){
                    if(start>=end3){
                        end3 = end;
                    }else if(Stringutils.getCount(template,template_t)>1){
                        int count = Stringutils.getCount(template,template_t);
                        for(int m=0;m<count;m++){
                            start = template.substring(end).indexOf(template_t)+end;
                            end = start+template_t.length();
                            if(start>=end3){
                                end3 = end;
                                break;
                            }
                        }
                    }
                }else if("doubleUnderline".equals(bean.getType())||"underline".equals(bean.getType())) {
                    if (start >= end4) {
                        end4 = end;
                    } else if (Stringutils.getCount(template, template_t) > 1) {
                        int count = Stringutils.getCount(template, template_t);
                        for (int m = 0; m < count; m++) {
                            start = template.substring(end).indexOf(template_t) + end;
                            end = start + template_t.length();
                            if (start >= end4) {
                                end4 = end;
                                break;
                            }
                        }
                    }
                }else if("smallCaps".equals(bean.getType())) {
                    if (start >= end_t) {
                        end_t = end;
                    } else if (Stringutils.getCount(template, template_t) > 1) {
                        int count = Stringutils.getCount(template, template_t);
                        for (int m = 0; m < count; m++) {
                            start = template.substring(end).indexOf(template_t) + end;
                            end = start + template_t.length();
                            if (start >= end_t) {
                                end_t = end;
                                break;
                            }
                        }
                    }
                }
                int startS = start;
                int endS = end;
                if(startS==0&&endS==0&&!"notes".equals(bean.getType())){
                    //未匹配到内容，不设置样式；
                }else{
                    // The rest apply only to located rules, except notes, which are collected for
                    // the footnote pass.
                    if("wordsOfJesus".equals(bean.getType())&&isJesus){
                        showText.setSpan(new ForegroundColorSpan(0xFFCC0000),startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if("doubleUnderline".equals(bean.getType())||"underline".equals(bean.getType())){
                        showText.setSpan(new UnderlineSpan(),startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if("notes".equals(bean.getType())){
                        list_foot.add(bean);
                    }else if("externalLink".equals(bean.getType())||"hashLink".equals(bean.getType())){
                        int finalEnd = endS;
                        // Same link behaviour as setShowTextCenter, but the verse is looked up in
                        // showList, so the marker count indexes the verses that have a reference.
                        showText.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setUnderlineText(false);//去掉下划线
                                if("externalLink".equals(bean.getType())&&"".equals(urls)){
                                    ds.setColor(Color.parseColor("#000000"));
                                }else{
                                    ds.setColor(Color.parseColor("#8b1a51"));
                                }
                            }
                            @Override
                            public void onClick(@NonNull View widget) {
                                if("externalLink".equals(bean.getType())){
                                    if("".equals(urls)){
                                        return;
                                    }
                                    int count  = Stringutils.getCount(showText.toString().substring(0,finalEnd), "\u200e");
                                    showDraw.OnSkipUrl(bean.getBook(),bean.getChapter(),bean.getVerse(),showList.get(count-1));
                                }else{
                                    showDraw.OnSkipItem(Integer.parseInt(bean.getChapter()));
                                }
                            }
                        },startS, endS, Spanned.SPAN_MARK_MARK);
                    }else if("Indent".equals(bean.getType())){
                        int indent = (int)(indentSize* 2* getSpaceWidth());
                        int indent2 = indent/2*3;
                        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent, indent2);
                        if(startS!=0){
                            startS=startS+1;
                        }
                        if(template_t.startsWith("\n")){
                            int newIndex = template.substring(endS).indexOf("\n")-2;
                            if(newIndex>0){
                                endS = endS+newIndex;
                            }
                            showText.setSpan(span,startS,endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }else{
                            // For content without a leading newline, the span starts two
                            // characters before the first newline after start, and is set only if
                            // that start comes before the end.
                            int newIndex = template.substring(startS).indexOf("\n")-2;
                            int newInt = startS+newIndex;
                            if(newInt<endS){
                                showText.setSpan(span,newInt,endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }else if("Indent2".equals(bean.getType())){
                        // Indent2 uses 3 × indentSize space widths on the first line and four
                        // thirds of that on the rest.
                        int indent = (int)(indentSize* 3* getSpaceWidth());
                        int indent2 = indent/3*4;
                        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(indent, indent2);
                        template.substring(startS).indexOf("\n");
                        if(startS!=0){
                            startS=startS+1;
                        }
                        showText.setSpan(span,startS,endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if("smallCaps".equals(bean.getType())) {
                        // The range is replaced with the upper-cased content. If the original
                        // first character was already upper case it keeps full size and the rest
                        // is shrunk to 0.8; otherwise the whole range is shrunk.
                        CharSequence substring = showText.subSequence(startS, endS);
                        boolean isUp = Character.isUpperCase(substring.charAt(0));
                        if (isUp) {
                            showText.replace(startS, endS, bean.getContent().toUpperCase());
                            showText.setSpan(new RelativeSizeSpan(0.8f), startS + 1, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            showText.replace(startS, endS, bean.getContent().toUpperCase());
                            showText.setSpan(new RelativeSizeSpan(0.8f), startS, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if("italic".equals(bean.getType())) {
                        showText.setSpan(new StyleSpan (Typeface.ITALIC),startS + 1, endS, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if("warp".equals(bean.getType())) {
                        // A warp rule whose content begins with the "<INDENT1>" tag, with or
                        // without a leading newline, gets no margin.
                        if(!template_t.startsWith("\n<INDENT1>")&&!template_t.startsWith("<INDENT1>")){
                            int space= (int)(getSpaceWidth()* indentSize);
                            LeadingMarginSpan.Standard span  = new LeadingMarginSpan.Standard(space, 0);
                            showText.setSpan(span,startS,endS, Spanned.SPAN_MARK_MARK);
                        }
                    }
                }
            }
            //脚注；
            if(showNote&&list_foot.size()>0&&template.contains("\ue618")){
                int start = 0, end = 0;
                for(int x=0;x<list_foot.size();x++) {
                    ReferenceBean.Rule footRule = list_foot.get(x);
                    if(x==0){
                        start = template.indexOf("\ue618");
                    }else{
                        start = template.substring(end).indexOf("\ue618")+end;
                    }
                    if(start<end){
                        int count = Stringutils.getCount(template,"\ue618");
                        for(int e=0;e<count;e++){
                            start = template.substring(end).indexOf("\ue618")+end;
                            end = start +1;
                            if(start>=end){
                                break;
                            }
                        }
                    }else{
                        end = start+1;
                    }
                    showText.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);//去掉下划线
                            ds.setColor(Color.parseColor("#B9BABA"));
                        }
                        @Override
                        public void onClick(View widget) {
                            showDraw.OnShowView(footRule.getNotes());
                        }
                    }, start, start + 1, Spanned.SPAN_MARK_MARK);
                    // The asset typeface is loaded once per footnote inside the loop, here from
                    // "iconfont.ttf".
                    Typeface iconfont = Typeface.createFromAsset(contexts.getAssets(), "iconfont.ttf");
                    showText.setSpan(new CustomTypefaceSpan("", iconfont), start, start + 1, Spanned.SPAN_MARK_MARK);
                    showText.setSpan(new RelativeSizeSpan(1.0f), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // The images are reported before this view's own list is replaced.
        showDraw.onImageView(imageList);
        // Replacing the selection list drops highlights that belonged to the previous text. A bean
        // set through setSelect is kept.
        selectBeanList = new ArrayList<>();
        textSpace = spaceType;
        this.imageList.clear();
        this.imageList.addAll(imageList);
        this.indentSize = indentSize;
        url = urls;
    }
    public SpannableStringBuilder getShowText() {
        return showText;
    }
    /**
     * Replaces the images without clearing the cached bitmaps, so already-loaded bitmaps keep
     * being drawn for their slots.
     */
    public void setImageList(List<ImagePadBean> imageList){
        this.imageList.clear();
        this.imageList.addAll(imageList);
    }
    /**
     * Stores the size in sp and does not request a layout. It also sets the space width that the
     * indents in setShowText use, so it should be called before that.
     */
    public void setMyTextSize(int size){
        textSize = size;
    }
    public void setShowDraw(ShowDraw showDraw){
        this.showDraw = showDraw;
    }
    /**
     * Example: 18 sp at a scaled density of 2.0 gives 36 px; the cast truncates any fraction.
     */
    private int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }
    /**
     * Callbacks from this view. OnLine runs on every draw, onImageView once per setShowText,
     * onLineList once per new text after the first draw, and the other three from clickable spans.
     */
    public interface ShowDraw{
        //文字行高；
        void OnLine(int lineHeight);
        //段落中的图片；
        void onImageView(List<ImagePadBean> list);
        //外部链接点击；
        void OnSkipUrl(String book,String chapter,String verse,ShowTextBean p);
        //内部链接点击；
        void OnSkipItem(int chapter);
        //脚注点击；
        void OnShowView(String notes);
        //每行对应的经节；
        void onLineList(List<LineVRowBean> list);
    }

    /**
     * Needed when the view was built with the attribute constructors, which do not store the
     * context.
     */
    public void setContexts(Context context){
        this.contexts = context;
    }
    /**
     * Stores the typeface for textPaint only and does not call super, so the inherited TextView
     * paint is unchanged; measure and draw pick it up on their next pass.
     */
    @Override
    public void setTypeface(Typeface pfTypeface) {
        this.typeface = pfTypeface;
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    public Rect getImgRectTwo() {
        return imgRectTwo;
    }
}
