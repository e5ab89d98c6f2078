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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 经文 自定义控件
 */
public class NewMyPadTextView extends AppCompatTextView {

    /**
     * Context used for the Glide loads, the dp-to-px radius conversions and the icon font assets.
     * Only the one-argument constructor and setContexts assign it, so a view inflated from XML
     * needs setContexts before it draws images or builds note icons.
     */
    private Context contexts;
    /**
     * Alignment passed to most StaticLayouts built in onDraw and onMeasure; set through setAlign.
     * The first layout in onMeasure's image branch uses ALIGN_CENTER instead.
     */
    private Layout.Alignment align;
    /**
     * Text size in sp; sp2px converts it to pixels each time textPaint is prepared. It also drives
     * the highlight corner radius, 0.27 × (textSize + 19) dp, so textSize 18 gives about 10 dp.
     */
    private int textSize;
    /**
     * Width and height reported by onMeasure through setMeasuredDimension; viewHeight is reset to
     * 0 at the start of every measure pass.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Listener that receives the image list, the row height, the row-to-verse list and link
     * clicks; it is dereferenced without a null check in onDraw and setShowText.
     */
    private ShowDraw showDraw;
    /**
     * Link target flag stored by setShowText. The link spans built by setShowTextCenter read this
     * field, and an empty value makes externalLink taps return early and draws them black instead
     * of in the link colour.
     */
    private String url;

    //判断是否选中 文字
    private boolean isSelect;
    /**
     * Typeface applied to textPaint in onDraw and onMeasure when non-null; the overridden
     * setTypeface stores only this field, so it affects the custom layouts and not the TextView's
     * own typeface.
     */
    private Typeface typeface = null;
    /**
     * Paint for the bitmaps, created with anti-aliasing only in the two-argument constructor, as
     * is textPaint.
     */
    private Paint imagePaint;
    /**
     * Bounds of the first, second and third bitmaps as last drawn; they stay null until the
     * matching bitmap has loaded and been painted, and are exposed through getters.
     */
    private Rect imgRect = null;
    private Rect imgRectTwo = null;
    private Rect imgRectThree = null;
    /**
     * Bounds of each text slice as last drawn, in view coordinates: textRect is the slice above
     * the first image, and textRectTwo to textRectSeven follow the slice order used by onDraw.
     */
    private Rect textRect;
    private Rect textRectTwo;
    private Rect textRectThree;
    private Rect textRectFour;
    private Rect textRectFive;
    private Rect textRectSix;
    private Rect textRectSeven;

    /**
     * Images in text order; onDraw and onMeasure treat index 0, 1 and 2 as the first, second and
     * third image and handle sizes 0 to 3. Each ImagePadBean's start is the showText offset where
     * the image was met while the text was built.
     */
    private List<ImagePadBean> imageList = new ArrayList<>();

    /**
     * Verses to highlight when no single bean is selected; filled by setSelectList and replaced by
     * an empty list on every setShowText.
     */
    private List<ShowTextBean> selectBeanList = new ArrayList<>();
    /**
     * Single selected verse set by setSelect. When non-null it takes precedence over
     * selectBeanList in all three highlight methods, and its isSelect flag picks the highlight
     * colour or white.
     */
    private ShowTextBean bean = null;
    /**
     * Scaled results of the Glide loads. Each stays null until its load completes; the first is
     * requested from onDraw while it is null, and the callback stores the bitmap and posts a
     * redraw.
     */
    private Bitmap bitmap = null;
    private Bitmap bitmapTwo = null;
    private Bitmap bitmapThree = null;
    /**
     * Layouts for the slices. staticLayout is rebuilt in onMeasure and onDraw, and after an
     * image-mode draw it holds the slice above the first image. The others keep the previous
     * draw's layout, which setSpanNext reads before each is rebuilt, so on the first draw they are
     * null and those slices get no highlight.
     */
    private StaticLayout staticLayout = null;
    private StaticLayout staticLayoutTwo = null;
    private StaticLayout staticLayoutThree = null;
    private StaticLayout staticLayoutFour = null;
    private StaticLayout staticLayoutFive = null;
    private StaticLayout staticLayoutSix = null;
    private StaticLayout staticLayoutSeven = null;

    /**
     * Number of rows each slice contributes on screen; onDraw records them and the row-to-verse
     * mapping walks exactly that many rows of each slice's layout.
     */
    private int staticOne = 0;
    private int staticTwo = 0;
    private int staticThree = 0;
    private int staticFour = 0;
    private int staticFive = 0;
    private int staticSix = 0;
    private int staticSeven = 0;

    //显示文字
    private SpannableStringBuilder showText;
    //显示文字
    private SpannableStringBuilder spannableText = null;

    /**
     * Cumulative character offsets into showText, one per slice: the value stored when that slice
     * is processed, normally the offset where the next slice starts. They are exposed through
     * getters so callers can relate a slice's text back to showText.
     */
    private int layoutOne;
    //显示文字
    private SpannableStringBuilder spannableTexTwo = null;

    /**
     * The spannableText… builders for the slices are created only while null and then reused on
     * later draws, so their text and earlier spans persist from the first draw onward.
     */
    private int layoutTwo;
    //显示文字
    private SpannableStringBuilder spannableTextThree = null;

    private int layoutThree;
    //显示文字
    private SpannableStringBuilder spannableTextFour = null;

    private int layoutFour;
    //显示文字
    private SpannableStringBuilder spannableTextFive = null;

    private int layoutFive;
    //显示文字
    private SpannableStringBuilder spannableTextSix = null;

    private int layoutSix;
    //显示文字
    private SpannableStringBuilder spannableTextSeven = null;

    private int layoutSeven;
    /**
     * Height of one row in pixels, set by onMeasure from a layout row. onDraw positions every
     * slice at rowCount × lineHeight and divides image heights by it, so it is 0 until the first
     * measure. It is public and also reported through showDraw.OnLine.
     */
    public int lineHeight = 0;

    /**
     * Maps each visual row to a verse's section and verse row. It is built only while empty, so it
     * is filled on the first onDraw and then reused; nothing in this class clears it.
     */
    private List<LineVRowBean> lineVersionList = new ArrayList<>();
    //显示的 行号 + 章 + 节 + 见的 集合
    private List<ShowTextBean> showList = new ArrayList<>();
    private String textSpace;
    private double indentSize;

    /**
     * Stores the context only; paints are not created here.
     */
    public NewMyPadTextView(Context contexts) {
        super(contexts);
        this.contexts = contexts;
    }

    /**
     * Inflation constructor: creates both paints but does not store the context, so setContexts
     * must follow.
     */
    public NewMyPadTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // 初始化 涂鸦画笔
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // 设置画笔的笔帽为圆形
        imagePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Passes through to the superclass without creating paints or storing the context.
     */
    public NewMyPadTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 按目标宽高缩放图片，高度为 0 时按目标宽度等比缩放
     *
     * @param bitmap 原图
     * @param width  目标宽度
     * @param height 目标高度
     * @return 缩放后的图片
     */
    public static Bitmap getScaleBitmap(Bitmap bitmap, int width, int height) {
        // Scales with a Matrix and a filtered createBitmap. A height of 0 means "keep aspect
        // ratio": the width ratio is used on both axes, so a 400×300 bitmap asked for width 200
        // and height 0 becomes 200×150, while height 120 gives 200×120.
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();

        float scaleWidth = (float) width / bmpWidth;
        float scaleHeight = (float) height / bmpHeight;

        Matrix matrix = new Matrix();
        if (height == 0) {
            matrix.postScale(scaleWidth, scaleWidth);
        } else {
            matrix.postScale(scaleWidth, scaleHeight);
        }

        // 得到新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix,
                true);
    }

    /**
     * 图片高度 按给定宽度 等比例缩放
     *
     * @param imageBean 图片信息
     * @param width     目标宽度
     * @return 缩放后的高度
     */
    public static int getScaleHeight(ImagePadBean imageBean, int width) {
        // Ratio of target width to stored image width, applied to the stored height and truncated.
        // Example: an 800×600 image at width 540 gives 0.675 × 600 = 405.
        float abc = (float) width / imageBean.getWidth();
        return (int) (imageBean.getHeight() * abc);
    }

    /**
     * Lets Glide callbacks and setters schedule work on the looper the view was created on:
     * message 0 redraws, message 1 re-measures.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //重新绘制
                    invalidate();
                    break;
                case 1:
                    //需要重新测量高度
                    requestLayout();
                    break;
            }
        }
    };
    //选中节 的下标
    private int number = 0;
    //绘制 背景下标
    private int drawNumber = 0;

    /**
     * 获取 一个中文空格的宽度
     *
     * @return
     */
    private float getSpaceWidth() {
        textPaint.setTextSize(sp2px(textSize));
        float width = textPaint.measureText("\u3000");
        return width;
    }

    /**
     * Adds selection backgrounds directly to showText for the no-image case, using the line breaks
     * of staticLayout, which onDraw builds from showText just before calling this.
     */
    private void setOneSpan() {
        if (bean != null) {//设置字体背景
            // An unselected bean still produces spans, only in white rather than the highlight
            // colour.
            int oneColor = 0xFFCEE2FF;//选中 颜色
            if (!bean.isSelect()) {//未选中
                oneColor = 0xFFFFFFFF;
            }
            int lineCount = staticLayout.getLineCount();
            int start = 0, end = 0;
            // With a single verse the whole text is highlighted, one span per layout line.
            if (showList.size() == 1) {
                for (int j = 0; j < lineCount; j++) {
                    int lineStart = staticLayout.getLineStart(j);
                    int lineEnd = staticLayout.getLineEnd(j);
                    boolean isLastLine = j == (lineCount - 1);
                    //防止最后一行 有空格
                    if (showText.toString().substring(lineStart, lineEnd).endsWith("\n")) {
                        lineEnd = lineEnd - 1;
                    }
                    if (showText.toString().substring(lineStart, staticLayout.getLineEnd(j)).endsWith(" ") ||
                            showText.toString().substring(lineStart, staticLayout.getLineEnd(j)).endsWith("\u3000")) {
                        lineEnd = lineEnd - 1;
                    }

                    // Each line gets its own NewLineBackground span covering that line's range,
                    // with the last-line flag and the radius derived from textSize.
                    NewLineBackground newLineBackground = new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, oneColor, Stringutils.Dp2Px(contexts, 0.27f * (textSize + 19)));
                    showText.setSpan(newLineBackground, lineStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                //判断当前段落一共 有多少节 筛选出 选中节的首尾 下标
                int count = Stringutils.getCount(showText.toString(), "\u200e");
                String text = showText.toString();
                int targetIndex = 0, newTagetIndex = 0;
                for (int l = 0; l < count; l++) {
                    if (l == 0) {
                        targetIndex = text.substring(targetIndex).indexOf("\u200e");
                        newTagetIndex = text.substring(targetIndex + 1).indexOf("\u200e") + 1;
                    } else {
                        targetIndex = text.substring(newTagetIndex).indexOf("\u200e") + newTagetIndex;
                        //判断最后一段话
                        if (l + 1 == count) {
                            newTagetIndex = text.length();
                        } else {
                            newTagetIndex = text.substring(targetIndex + 1).indexOf("\u200e") + 1 + targetIndex;
                        }
                    }
                    //遍历到 选中的节就不遍历了
                    if (l + 1 == number) {
                        break;
                    }
                }
                //选中节的起始位置 和 结束位置
                start = targetIndex;
                end = newTagetIndex;

                //跳过 节首的 标记 和 换行
                if (text.substring(start, end).startsWith("\u200e\n")) {
                    // Skips the leading mark, plus a following newline, so the background starts
                    // at the first visible character; together with the textSpace trim below, the
                    // range [4,8) in the example shrinks to [5,7), covering "CD".
                    start = start + 2;
                } else if (text.substring(start, end).startsWith("\n") ||
                        text.substring(start, end).startsWith("\u200e")) {
                    start = start + 1;
                }
                //防止结尾 有空格问题
                if (" ".equals(textSpace)) {
                    // The last verse, which ends at the text length, has no separator after it and
                    // keeps its end.
                    if (end != text.length()) {
                        end = end - 1;
                    }
                }

                // Radius from the textSize formula, computed once for all lines of this verse.
                int radius = Stringutils.Dp2Px(contexts, 0.27f * (textSize + 19));
                //设置背景颜色
                for (int i = 0; i < lineCount; i++) {
                    // Clips the verse range [start,end) to each line and adds a span for the
                    // overlap. Example: a verse [15,30) over lines [0,20) and [20,40) gets [15,20)
                    // on the first line and [20,30) on the second.
                    int lineStart = staticLayout.getLineStart(i);
                    int lineEnd = staticLayout.getLineEnd(i);
                    //防止最后一行 有空格
                    if (text.substring(lineStart, lineEnd).endsWith("\n")) {
                        lineEnd = lineEnd - 1;
                    }
                    if (text.substring(lineStart, lineEnd).endsWith(" ") ||
                            text.substring(lineStart, lineEnd).endsWith("\u3000")) {
                        lineEnd = lineEnd - 1;
                    }
                    boolean isLastLine = i == (lineCount - 1);
                    // The verse lies entirely inside this line.
                    if (start >= lineStart && end <= lineEnd) {
                        NewLineBackground newLineBackground = new NewLineBackground(staticLayout, start, end, isLastLine, oneColor, radius);
                        showText.setSpan(newLineBackground, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start >= lineStart && end >= lineEnd) {
                        // The verse starts in this line and runs past it; the start < lineEnd
                        // guard leaves lines that end before the verse untouched.
                        if (start < lineEnd) {//以最后一句情况
                            NewLineBackground newLineBackground = new NewLineBackground(staticLayout, start, lineEnd, isLastLine, oneColor, radius);
                            showText.setSpan(newLineBackground, start, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (start < lineStart && end >= lineEnd) {
                        // The line lies wholly inside the verse; the guard skips lines left empty
                        // after trimming.
                        if (lineEnd > lineStart) {//以中间整句 情况
                            NewLineBackground newLineBackground = new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, oneColor, radius);
                            showText.setSpan(newLineBackground, lineStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (start < lineStart && end <= lineEnd) {//以第一句情况
                        // The verse started on an earlier line and ends inside this one.
                        if (end > lineStart) {
                            NewLineBackground newLineBackground = new NewLineBackground(staticLayout, lineStart, end, isLastLine, oneColor, radius);
                            showText.setSpan(newLineBackground, lineStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        } else if (selectBeanList.size() > 0) {
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (selectBeanList.get(i).getChapter() == showList.get(0).getChapter() ||
                        (selectBeanList.get(i).getChapter() == 1000)) {//选中的当前章节
                    for (int j = 0; j < showList.size(); j++) {//选中当前章节下的小节
                        if (selectBeanList.get(i).getChapter() == showList.get(j).getChapter() &&
                                selectBeanList.get(i).getSection() == showList.get(j).getSection() &&
                                selectBeanList.get(i).getVerseRow() == showList.get(j).getVerseRow()) {
                            // The verse count and the line count are recomputed for every matching
                            // bean.
                            int count = Stringutils.getCount(showText.toString(), "\u200e");
                            int lineCount = staticLayout.getLineCount();
                            // With more than one verse only the j-th verse's range is highlighted;
                            // with exactly one the whole text is.
                            if (count != 1) {
                                int targetIndex = 0, newTagetIndex = 0;
                                for (int l = 0; l < count; l++) {
                                    if (l == 0) {
                                        targetIndex = showText.toString().substring(targetIndex).indexOf("\u200e");
                                        newTagetIndex = showText.toString().substring(targetIndex + 1).indexOf("\u200e") + 1;
                                    } else {
                                        targetIndex = showText.toString().substring(newTagetIndex).indexOf("\u200e") + newTagetIndex;
                                        //判断最后一段话
                                        if (l + 1 == count) {
                                            newTagetIndex = showText.toString().length();
                                        } else {
                                            newTagetIndex = showText.toString().substring(targetIndex + 1).indexOf("\u200e") + 1 + targetIndex;
                                        }
                                    }
                                    // Unlike number in the bean branch, j is 0-based, so the loop
                                    // stops on the l-th range with l == j.
                                    if (l == j) {
                                        break;
                                    }
                                }
                                //防止结尾 有空格问题
                                if (" ".equals(textSpace)) {
                                    if (newTagetIndex != showText.toString().length()) {
                                        newTagetIndex = newTagetIndex - 1;
                                    }
                                }
                                // Same four overlap cases as above, in the fixed highlight colour.
                                int radius = Stringutils.Dp2Px(contexts, 0.27f * (textSize + 19));
                                //设置背景颜色
                                for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                                    int lineStart = staticLayout.getLineStart(lineIndex);
                                    int lineEnd = staticLayout.getLineEnd(lineIndex);
                                    if (showText.toString().substring(lineStart, lineEnd).endsWith("\n")) {
                                        lineEnd = lineEnd - 1;
                                    }
                                    // This test uses the already-trimmed line end, so a line
                                    // ending in a space followed by a newline loses both
                                    // characters.
                                    if (showText.toString().substring(lineStart, lineEnd).endsWith(" ") ||
                                            showText.toString().substring(lineStart, lineEnd).endsWith("\u3000")) {
                                        lineEnd = lineEnd - 1;
                                    }
                                    boolean isLastLine = lineIndex == (lineCount - 1);
                                    // The second case needs no end test because the first case has
                                    // already failed.
                                    if (targetIndex >= lineStart && newTagetIndex <= lineEnd) {
                                        NewLineBackground newLineBackground = new NewLineBackground(staticLayout, targetIndex, newTagetIndex, isLastLine, 0xFFCEE2FF, radius);
                                        showText.setSpan(newLineBackground, targetIndex, newTagetIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (targetIndex >= lineStart && targetIndex < lineEnd) {
                                        NewLineBackground newLineBackground = new NewLineBackground(staticLayout, targetIndex, lineEnd, isLastLine, 0xFFCEE2FF, radius);
                                        showText.setSpan(newLineBackground, targetIndex, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (targetIndex < lineStart && newTagetIndex >= lineEnd) {
                                        if (lineEnd > lineStart) {
                                            NewLineBackground newLineBackground = new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, 0xFFCEE2FF, radius);
                                            showText.setSpan(newLineBackground, lineStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    } else if (targetIndex < lineStart && newTagetIndex <= lineEnd) {
                                        if (newTagetIndex > lineStart) {
                                            NewLineBackground newLineBackground = new NewLineBackground(staticLayout, lineStart, newTagetIndex, isLastLine, 0xFFCEE2FF, radius);
                                            showText.setSpan(newLineBackground, lineStart, newTagetIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }
                            } else {//当前只有一节 则选中 当前 行 的全部 段落
                                // Single-verse case: every line is highlighted across its trimmed
                                // range.
                                int start = 0;
                                //设置背景颜色
                                for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                                    //行的起始位置 和结束位置
                                    int lineStart = staticLayout.getLineStart(lineIndex);
                                    int lineEnd = staticLayout.getLineEnd(lineIndex);
                                    boolean isLastLine = lineIndex == (lineCount - 1);
                                    //防止最后一行 有空格
                                    if (showText.toString().substring(start, lineEnd).endsWith("\n")) {
                                        // start stays 0, so this looks at the text from the
                                        // beginning to the line end, which ends in the same
                                        // character as the line itself.
                                        lineEnd = lineEnd - 1;
                                    }
                                    if (showText.toString().substring(lineStart, lineEnd).endsWith(" ") ||
                                            showText.toString().substring(lineStart, lineEnd).endsWith("\u3000")) {
                                        lineEnd = lineEnd - 1;
                                    }
                                    NewLineBackground newLineBackground = new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, 0xFFCEE2FF, Stringutils.Dp2Px(contexts, 0.27f * (textSize + 19)));
                                    showText.setSpan(newLineBackground, lineStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //文字画笔
    private TextPaint textPaint;

    /**
     * 设置 文字大小
     *
     * @param textSize
     */
    public void setMyTextSize(int textSize) {
        // Only stores the value; nothing here invalidates or re-measures, so the caller must
        // trigger that.
        this.textSize = textSize;
    }

    /**
     * 根据传入的原始文本去显示图文混排
     */
    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw paints whatever the TextView itself holds first; the custom layouts are
        // drawn over it.
        super.onDraw(canvas);

        //画布可操作 宽度
        int canvasWith = getWidth();

        //设置画笔生效
        textPaint.setTextSize(sp2px(textSize));
        // Reports the row height from the last measure on every draw.
        showDraw.OnLine(lineHeight);

        //设置 字体样式
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.measureText(showText.toString());

        // Full-width layout of all of showText. It is used to place the first image, and in
        // no-image mode it is the layout that gets drawn.
        staticLayout = new StaticLayout(showText, textPaint,
                canvasWith, align, 1.5f, 0f, false);

        //第一张图片 开始的行数
        int imageStartLine = 0;
        // Finds where the first image goes. A non-zero start picks the first row whose start or
        // end reaches the image offset and places the image below that row. Example: rows [0,30)
        // and [30,60) with the image at 50 give imageStartLine 2, so the image top is the top of
        // the third row.
        if (imageList.size() >= 1) {
            // Image column width: half the view by default, otherwise the view width times
            // Stringutils.isWidth(w,h), which the code uses as the image's share of the width;
            // text beside it gets the remaining share.
            int imgWidth = getWidth() / 2;
            if (imageList.get(0).getWidth() != 0) {
                imgWidth = (int) (getWidth() * Stringutils.isWidth(imageList.get(0).getWidth(), imageList.get(0).getHeight()));
            }
            if (imageList.get(0).getStart() != 0) {
                for (int index = 0; index < staticLayout.getLineCount(); index++) {
                    //当前 行 标识 文字 到达 图片位置时 跳出 获得当前 第几行
                    if (staticLayout.getLineStart(index) >= imageList.get(0).getStart() ||
                            staticLayout.getLineEnd(index) >= imageList.get(0).getStart()) {
                        imageStartLine = index + 1;
                        break;
                    }
                }
            }
            // The load is requested while bitmap is null. The callback scales the result to
            // finalImgWidth wide with a proportional height (800×600 at 540 px becomes 540×405)
            // and posts message 0 so the view redraws with it.
            if (bitmap == null) {
                int finalImgWidth = imgWidth;
                Glide.with(contexts)
                        .asBitmap()
                        .load(imageList.get(0).getUrl())
                        //设置占位图
                        .placeholder(R.drawable.ic_launcher_background)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                //缩放 到当前设备宽高 后重新绘制
                                bitmap = getScaleBitmap(resource, finalImgWidth, getScaleHeight(imageList.get(0), finalImgWidth));
                                handler.sendEmptyMessage(0);
                            }
                        });
            }

            // The first image is painted before any text, right-aligned at the image share of the
            // width and at the top of row imageStartLine in the full-width layout.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, getWidth() - (getWidth() * Stringutils.isWidth(imageList.get(0).getWidth(), imageList.get(0).getHeight())), staticLayout.getLineTop(imageStartLine), imagePaint);
                canvas.save();
                canvas.restore();
                // Records the image bounds, starting at view width minus imgWidth and sized from
                // the scaled bitmap.
                imgRect = new Rect(getWidth() - imgWidth, staticLayout.getLineTop(imageStartLine),
                        getWidth() - imgWidth + bitmap.getWidth(),
                        staticLayout.getLineTop(imageStartLine) + bitmap.getHeight());
            }
            // The second image's load, and the third's nested inside it, is requested only while
            // bitmapTwo is null.
            if (imageList.size() >= 2 && bitmapTwo == null) {
                // finalImgWidthTwo is the width of the text column beside the second image; the
                // callback subtracts it from the view width to get the bitmap's width.
                int finalImgWidthTwo = imageList.get(1).getWidth() != 0 ? (int) (getWidth() * (1.0f - Stringutils.isWidth(imageList.get(1).getWidth(), imageList.get(1).getHeight()))) : getWidth() / 2;
                Glide.with(contexts)
                        .asBitmap()
                        .load(imageList.get(1).getUrl())
                        //设置占位图
                        .apply(new RequestOptions().placeholder(R.drawable.ic_newbj))
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                bitmapTwo = getScaleBitmap(resource, NewMyPadTextView.this.getWidth() - finalImgWidthTwo, getScaleHeight(imageList.get(1), finalImgWidthTwo));
                                handler.sendEmptyMessage(0);
                            }
                        });

                if (imageList.size() >= 3) {
                    int finalImgWidthThree = imageList.size() == 3 && imageList.get(2).getWidth() != 0 ? (int) (getWidth() * (1.0f - Stringutils.isWidth(imageList.get(2).getWidth(), imageList.get(2).getHeight()))) : getWidth() / 2;
                    Glide.with(contexts)
                            .asBitmap()
                            .load(imageList.get(2).getUrl())
                            //设置占位图
                            .apply(new RequestOptions().placeholder(R.drawable.ic_newbj))
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    bitmapThree = getScaleBitmap(resource, NewMyPadTextView.this.getWidth() - finalImgWidthThree, getScaleHeight(imageList.get(2), finalImgWidthThree));
                                    handler.sendEmptyMessage(0);
                                }
                            });
                }
            }
        }

        //已画的 总行数
        int lineCount;
        //画文本
        if (imageList.size() == 0) {
            // No images: highlights are added to showText before staticLayout.draw, so they appear
            // in the same frame; staticOne records all rows for the row mapping.
            setOneSpan();
            canvas.save();
            canvas.translate(0, 0);
            staticLayout.draw(canvas);
            lineCount = staticLayout.getLineCount();
            staticOne = lineCount;
            canvas.restore();
        } else if (imageList.size() == 1 || imageList.size() == 2) {
            //宽度 以第一张图为基准
            int textFirstWidth = getWidth() / 2;//默认空间
            // Text column width beside the first image: the remaining share of the width, or half
            // the view when the image width is unknown.
            if (imageList.get(0).getWidth() != 0) {
                textFirstWidth = (int) (getWidth() * (1.0f - Stringutils.isWidth(imageList.get(0).getWidth(), imageList.get(0).getHeight())));
            }
            // One image gives up to three slices: full-width text above the image (only when the
            // image does not start at row 0), text beside it, and full-width text after it;
            // lineAll is 2 or 3 accordingly.
            if (imageList.size() == 1) {
                if (imageList.get(0).getStart() == 0) {
                    imageStartLine = 0;
                } else {
                    for (int index = 0; index < staticLayout.getLineCount(); index++) {
                        if (staticLayout.getLineStart(index) >= imageList.get(0).getStart() ||
                                staticLayout.getLineEnd(index) >= imageList.get(0).getStart()) {
                            imageStartLine = index + 1;
                            break;
                        }
                    }
                }
                int lineAll;
                if (imageStartLine == 0) {//从第一行 开始
                    lineAll = 2;
                } else {
                    lineAll = 3;
                }
                int layoutSize = 0;
                lineCount = 0;
                // Each pass lays out everything from layoutSize to the end; clipping limits what
                // is shown, and layoutSize then advances past the rows actually shown.
                for (int i = 0; i < lineAll; i++) {
                    CharSequence sque = showText.subSequence(layoutSize, showText.length());
                    SpannableStringBuilder textTwo = new SpannableStringBuilder(sque);
                    // Slice above the image: the full remaining text at full width, clipped to
                    // imageStartLine rows. With lineHeight 60 and imageStartLine 2 the clip is 120
                    // px, and layoutSize moves to the end of row 1.
                    if (i == 0 && imageStartLine != 0) {
                        //图片 之前的 整行文字
                        if (spannableText == null) {
                            spannableText = new SpannableStringBuilder(textTwo);
                        }
                        // The highlights for this slice use staticLayout's line breaks; the slice
                        // starts at offset 0 and has the same width, so its offsets match
                        // showText.
                        setSpan(spannableText);
                        staticLayout = new StaticLayout(spannableText, textPaint,
                                canvasWith, align, 1.5f, 0f, false);
                        canvas.save();
                        canvas.translate(0, 0);
                        canvas.clipRect(0, 0, getWidth(), lineHeight * imageStartLine);
                        staticLayout.draw(canvas);
                        textRect = new Rect(0, 0, canvasWith, lineHeight * imageStartLine);
                        canvas.restore();
                        layoutSize = layoutSize + staticLayout.getLineEnd(imageStartLine - 1);
                        staticOne = imageStartLine;
                        layoutOne = layoutSize;
                        lineCount = imageStartLine;
                    } else if (i != 0 && i == lineAll - 1) {
                        //图片 之后的 整行文字
                        if (spannableTextThree == null) {
                            // Continuation indent: when the remaining text starts with a
                            // LeadingMarginSpan and the split falls mid-paragraph (neither side of
                            // the split is a newline), the first line of this slice gets an indent
                            // of indentSize space widths, e.g. (2 × 2 × 48) / 2 = 96 px.
                            Object[] spans = textTwo.getSpans(0, 1, Object.class);
                            //续段 保留 首行缩进
                            if (spans.length > 0 && layoutSize > 1 && spans[0] instanceof LeadingMarginSpan
                                    && !textTwo.subSequence(0, 1).toString().equals("\n")
                                    && !showText.subSequence(layoutSize - 1, layoutSize).toString().equals("\n")) {
                                int indent = (int) (indentSize * 2.0 * getSpaceWidth()) / 2;
                                textTwo.setSpan(new LeadingMarginSpan.Standard(indent), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        if (spannableTextThree == null) {
                            spannableTextThree = new SpannableStringBuilder(textTwo);
                        }
                        // setSpanNext receives the layout from the previous draw because the new
                        // one is built right after; on the first draw it is null and no highlight
                        // is added.
                        setSpanNext(spannableTextThree, layoutSize, staticLayoutThree);
                        Math.ceil((double) getScaleHeight(imageList.get(0), getWidth() - textFirstWidth) / lineHeight);
                        staticLayoutThree = new StaticLayout(spannableTextThree, textPaint,
                                canvasWith, align, 1.5f, 0f, false);
                        canvas.save();
                        // Slices are stacked at lineCount × lineHeight, which assumes every row
                        // has the measured row height.
                        canvas.translate(0, lineHeight * lineCount);
                        staticLayoutThree.draw(canvas);
                        canvas.restore();
                        textRectThree = new Rect(0, lineHeight * lineCount, canvasWith,
                                lineHeight * lineCount + staticLayoutThree.getLineCount() * lineHeight);
                        lineCount = lineCount + staticLayoutThree.getLineCount();
                        staticThree = staticLayoutThree.getLineCount();
                    } else {
                        //图片 左侧的 文字
                        if (spannableTexTwo == null) {
                            // Text beside the first image, with the same continuation-indent check
                            // as the slice after the image.
                            Object[] spans = textTwo.getSpans(0, 1, Object.class);
                            if (spans.length > 0 && spans[0] instanceof LeadingMarginSpan
                                    && !textTwo.subSequence(0, 1).toString().equals("\n")
                                    && !showText.subSequence(layoutSize - 1, layoutSize).toString().equals("\n")) {
                                int indent = (int) (indentSize * 2.0 * getSpaceWidth()) / 2;
                                textTwo.setSpan(new LeadingMarginSpan.Standard(indent), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        if (spannableTexTwo == null) {
                            spannableTexTwo = new SpannableStringBuilder(textTwo);
                        }
                        //填充 字体背景
                        setSpanNext(spannableTexTwo, layoutSize, staticLayoutTwo);
                        //图片 占属 几行
                        int imgLines = (int) Math.ceil((double) getScaleHeight(imageList.get(0), getWidth() - textFirstWidth) / lineHeight);
                        // Rows the image covers: ceil(image height at its column width /
                        // lineHeight). Example: an 800×600 image in a 540 px column is 405 px
                        // tall; with lineHeight 60 that is ceil(6.75) = 7 rows, so the text is
                        // clipped to 540×420.
                        staticLayoutTwo = new StaticLayout(spannableTexTwo, textPaint,
                                textFirstWidth, align, 1.5f, 0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight * lineCount);
                        canvas.clipRect(0, 0, textFirstWidth, lineHeight * imgLines);
                        staticLayoutTwo.draw(canvas);
                        canvas.restore();
                        int top = lineHeight * lineCount;
                        lineCount = imgLines + lineCount;
                        textRectTwo = new Rect(0, top, textFirstWidth, lineHeight * lineCount);
                        staticTwo = imgLines;
                        // If the text fits in fewer rows than the image covers, there is no text
                        // after the image; staticTwo drops to the real row count and the loop
                        // ends.
                        if (imgLines >= staticLayoutTwo.getLineCount()) {
                            staticTwo = staticLayoutTwo.getLineCount();
                            break;
                        }
                        // getLineEnd is relative to the slice, so it is added to layoutSize to get
                        // a showText offset.
                        layoutSize = staticLayoutTwo.getLineEnd(imgLines - 1) + layoutSize;
                        layoutTwo = layoutSize;
                    }
                }
            } else {
                // Two images give five slices: above the first image, beside it, full-width text
                // up to the second image's offset, beside the second image, then the rest at full
                // width.
                int textTwoWidth = getWidth() / 2;
                if (imageList.get(1).getWidth() != 0) {
                    textTwoWidth = (int) (getWidth() * (1.0f - Stringutils.isWidth(imageList.get(1).getWidth(), imageList.get(1).getHeight())));
                }
                // textThreeWidth moves off half the width only when three images exist.
                int textThreeWidth = getWidth() / 2;
                if (imageList.size() == 3 && imageList.get(2).getWidth() != 0) {
                    textThreeWidth = (int) (getWidth() * (1.0f - Stringutils.isWidth(imageList.get(2).getWidth(), imageList.get(2).getHeight())));
                }
                //第一张图 占属 几行
                int oneLineHeight = (int) Math.ceil((double) getScaleHeight(imageList.get(0), getWidth() - textFirstWidth) / lineHeight);
                int partLines = 0;
                int layoutSize = 0;
                lineCount = 0;
                for (int i = 0; i < 5; i++) {
                    CharSequence sque = showText.subSequence(layoutSize, showText.length());
                    SpannableStringBuilder textTwo = new SpannableStringBuilder(sque);
                    if (i == 0) {
                        // When the first image starts at row 0 the top slice draws nothing, and
                        // partLines and lineCount stay 0.
                        if (imageStartLine != 0) {
                            if (spannableText == null) {
                                spannableText = new SpannableStringBuilder(textTwo);
                            }
                            setSpan(spannableText);
                            staticLayout = new StaticLayout(spannableText, textPaint,
                                    canvasWith, align, 1.5f, 0f, false);
                            canvas.save();
                            canvas.translate(0, 0);
                            canvas.clipRect(0, 0, getWidth(), lineHeight * imageStartLine);
                            staticLayout.draw(canvas);
                            canvas.restore();
                            textRect = new Rect(0, 0, canvasWith, lineHeight * imageStartLine);
                            if (partLines < staticLayout.getLineCount()) {
                                layoutSize = layoutSize + staticLayout.getLineEnd(imageStartLine - 1);
                            }
                            staticOne = imageStartLine;
                            partLines = imageStartLine;
                            layoutOne = layoutSize;
                            lineCount = partLines;
                        }
                    } else if (i == 1) {
                        // Text beside the first image, clipped to its row count.
                        if (spannableTexTwo == null) {
                            spannableTexTwo = new SpannableStringBuilder(textTwo);
                        }
                        //填充 字体背景
                        setSpanNext(spannableTexTwo, layoutSize, staticLayoutTwo);
                        staticLayoutTwo = new StaticLayout(spannableTexTwo, textPaint,
                                textFirstWidth, align, 1.5f, 0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight * lineCount);
                        canvas.clipRect(0, 0, textFirstWidth, lineHeight * oneLineHeight);
                        staticLayoutTwo.draw(canvas);
                        textRectTwo = new Rect(0, lineHeight * lineCount, textFirstWidth, lineHeight * (oneLineHeight + lineCount));
                        canvas.restore();
                        partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(0), getWidth() - textFirstWidth) / lineHeight);
                        // layoutSize advances only when the slice has more rows than the image
                        // covers.
                        if (partLines < staticLayoutTwo.getLineCount()) {
                            layoutSize = staticLayoutTwo.getLineEnd(partLines - 1) + layoutSize;
                        }
                        layoutTwo = layoutSize;
                        staticTwo = partLines;
                        // lineCount becomes the absolute row count after the image rows.
                        lineCount = partLines + imageStartLine;
                    } else if (i == 2) {
                        if (spannableTextThree == null) {
                            Object[] spans = textTwo.getSpans(0, 1, Object.class);
                            if (spans.length > 0 && spans[0] instanceof LeadingMarginSpan
                                    && !textTwo.subSequence(0, 1).toString().equals("\n")
                                    && !showText.subSequence(layoutSize - 1, layoutSize).toString().equals("\n")) {
                                int indent = (int) (indentSize * 2.0 * getSpaceWidth()) / 2;
                                textTwo.setSpan(new LeadingMarginSpan.Standard(indent), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        // Full-width text between the images exists only when the second image
                        // starts after the current offset. Otherwise staticLayoutThree is cleared
                        // so this slice is left out of the row mapping.
                        if (imageList.get(1).getStart() > layoutSize) {
                            if (spannableTextThree == null) {
                                spannableTextThree = textTwo;
                            }
                            setSpanNext(spannableTextThree, layoutSize, staticLayoutThree);
                            staticLayoutThree = new StaticLayout(spannableTextThree, textPaint,
                                    canvasWith, align, 1.5f, 0f, false);
                            canvas.save();
                            canvas.translate(0, lineHeight * lineCount);
                            //第二张图片 之前的 行数
                            partLines = 0;
                            // Counts the rows that start before the second image's offset.
                            // Example: with layoutSize 200 and the image at 350, rows starting at
                            // relative offsets 0, 25, …, 150 lie before 350 only up to 125, giving
                            // 6 rows.
                            for (int index = 0; index < staticLayoutThree.getLineCount(); index++) {
                                if (staticLayoutThree.getLineStart(index) + layoutSize < imageList.get(1).getStart()) {
                                    partLines = index + 1;
                                }
                            }
                            canvas.clipRect(0, 0, getWidth(), lineHeight * partLines);
                            staticLayoutThree.draw(canvas);
                            textRectThree = new Rect(0, lineHeight * lineCount, canvasWith,
                                    lineHeight * lineCount + lineHeight * partLines);
                            canvas.restore();
                            lineCount = partLines + lineCount;
                            // Advances by the rows shown, or by the whole slice when all of its
                            // rows were used.
                            layoutSize += partLines < staticLayoutThree.getLineCount() ? staticLayoutThree.getLineEnd(partLines - 1)
                                    : spannableTextThree.length();
                            layoutThree = layoutSize;
                            staticThree = partLines;
                        } else {
                            staticLayoutThree = null;
                            layoutThree = layoutSize;
                        }
                    } else if (i == 3) {
                        //第二张图 占属 几行
                        int imgTwoHeight = (int) Math.ceil((double) getScaleHeight(imageList.get(1), getWidth() - textTwoWidth) / lineHeight);
                        if (bitmapTwo != null) {
                            // The second bitmap is rescaled to its column width on every draw and
                            // painted at x = textTwoWidth, at the current row.
                            Bitmap scaleBitmap = getScaleBitmap(bitmapTwo, getWidth() - textTwoWidth, getScaleHeight(imageList.get(1), getWidth() - textTwoWidth));
                            canvas.drawBitmap(scaleBitmap, textTwoWidth, lineHeight * lineCount, imagePaint);
                            canvas.save();
                            canvas.restore();
                            imgRectTwo = new Rect(textTwoWidth, lineHeight * lineCount, bitmapTwo.getWidth() + textTwoWidth,
                                    lineHeight * lineCount + bitmapTwo.getHeight());

                            if (imageList.size() >= 3 && bitmapThree != null) {
                                canvas.drawBitmap(getScaleBitmap(bitmapThree, getWidth() - textThreeWidth, getScaleHeight(imageList.get(2), textThreeWidth)),
                                        textTwoWidth, lineHeight * lineCount + bitmapTwo.getHeight(), imagePaint);
                                canvas.save();
                                canvas.restore();
                                imgRectThree = new Rect(textTwoWidth, lineHeight * lineCount + bitmapTwo.getHeight(), bitmapThree.getWidth() + textThreeWidth,
                                        lineHeight * lineCount + bitmapTwo.getHeight() + bitmapThree.getHeight());
                            }
                        }
                        //判断当前 段落 是否 有文字
                        if (!"".equals(textTwo.toString())) {
                            // The text column beside the second image is built only when text
                            // remains.
                            if (spannableTextFour == null) {
                                spannableTextFour = textTwo;
                            }
                            //填充 字体背景
                            setSpanNext(spannableTextFour, layoutSize, staticLayoutFour);
                            staticLayoutFour = new StaticLayout(spannableTextFour, textPaint,
                                    textTwoWidth, align, 1.5f, 0f, false);
                            canvas.save();
                            canvas.translate(0, lineHeight * lineCount);
                            canvas.clipRect(0, 0, textTwoWidth, lineHeight * imgTwoHeight);
                            staticLayoutFour.draw(canvas);
                            textRectFour = new Rect(0, lineHeight * lineCount, textTwoWidth, lineHeight * lineCount + lineHeight * imgTwoHeight);
                            canvas.restore();
                            lineCount = imgTwoHeight + lineCount;
                            // Advances by the rows the image covers, or by the whole slice if the
                            // text is shorter.
                            if (imgTwoHeight < staticLayoutFour.getLineCount()) {
                                layoutSize = layoutSize + staticLayoutFour.getLineEnd(imgTwoHeight - 1);
                            } else {
                                layoutSize = layoutSize + staticLayoutFour.getLineEnd(staticLayoutFour.getLineCount() - 1);
                            }
                            layoutFour = layoutSize;
                            staticFour = imgTwoHeight;
                            partLines = imgTwoHeight;
                        }
                    } else {
                        // Tail slice: all remaining text at full width and unclipped, with the
                        // continuation-indent check.
                        if (spannableTextFive == null) {
                            Object[] spans = textTwo.getSpans(0, 1, Object.class);
                            if (spans.length > 0 && spans[0] instanceof LeadingMarginSpan
                                    && !textTwo.subSequence(0, 1).toString().equals("\n")
                                    && !showText.subSequence(layoutSize - 1, layoutSize).toString().equals("\n")) {
                                int indent = (int) (indentSize * 2.0 * getSpaceWidth()) / 2;
                                textTwo.setSpan(new LeadingMarginSpan.Standard(indent), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                        }
                        if (spannableTextFive == null) {
                            spannableTextFive = textTwo;
                        }
                        //填充 字体背景
                        setSpanNext(spannableTextFive, layoutSize, staticLayoutFive);
                        staticLayoutFive = new StaticLayout(spannableTextFive, textPaint,
                                canvasWith, align, 1.5f, 0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight * lineCount);
                        textRectFive = new Rect(0, lineHeight * lineCount,
                                canvasWith, lineHeight * lineCount + staticLayoutFive.getLineCount() * lineHeight);
                        lineCount = lineCount + staticLayoutFive.getLineCount();
                        partLines = staticLayoutFive.getLineCount();
                        staticLayoutFive.draw(canvas);
                        canvas.restore();
                        staticFive = staticLayoutFive.getLineCount();
                    }
                }
            }
        } else {
            //默认空间
            int textFirstWidth = getWidth() / 2;
            // Three images give seven slices: above the first image, beside it, between the first
            // and second, beside the second, between the second and third, beside the third, and
            // the tail.
            if (imageList.get(0).getWidth() != 0) {
                textFirstWidth = (int) (getWidth() * (1.0f - Stringutils.isWidth(imageList.get(0).getWidth(), imageList.get(0).getHeight())));
            }
            int textTwoWidth = getWidth() / 2;
            if (imageList.get(1).getWidth() != 0) {
                textTwoWidth = (int) (getWidth() * (1.0f - Stringutils.isWidth(imageList.get(1).getWidth(), imageList.get(1).getHeight())));
            }
            int textThreeWidth = getWidth() / 2;
            if (imageList.size() == 3 && imageList.get(2).getWidth() != 0) {
                textThreeWidth = (int) (getWidth() * (1.0f - Stringutils.isWidth(imageList.get(2).getWidth(), imageList.get(2).getHeight())));
            }
            //第一张图 占属 几行
            int oneLineHeight = (int) Math.ceil((double) getScaleHeight(imageList.get(0), getWidth() - textFirstWidth) / lineHeight);
            // partLines is reused from slice to slice as the row count just shown.
            int partLines = 0;
            int layoutSize = 0;
            lineCount = 0;
            for (int i = 0; i < 7; i++) {
                CharSequence sque = showText.subSequence(layoutSize, showText.length());
                SpannableStringBuilder textTwo = new SpannableStringBuilder(sque);
                if (i == 0) {
                    // Same top slice as in the two-image path; skipped when the first image starts
                    // at row 0.
                    if (imageStartLine != 0) {
                        if (spannableText == null) {
                            spannableText = new SpannableStringBuilder(textTwo);
                        }
                        setSpan(spannableText);
                        staticLayout = new StaticLayout(spannableText, textPaint,
                                canvasWith, align, 1.5f, 0f, false);
                        canvas.save();
                        canvas.translate(0, 0);
                        canvas.clipRect(0, 0, getWidth(), lineHeight * imageStartLine);
                        staticLayout.draw(canvas);
                        canvas.restore();
                        textRect = new Rect(0, 0, canvasWith, lineHeight * imageStartLine);
                        if (partLines < staticLayout.getLineCount()) {
                            layoutSize = layoutSize + staticLayout.getLineEnd(imageStartLine - 1);
                        }
                        staticOne = imageStartLine;
                        layoutOne = layoutSize;
                        partLines = imageStartLine;
                        lineCount = partLines;
                    }
                } else if (i == 1) {
                    if (spannableTexTwo == null) {
                        spannableTexTwo = new SpannableStringBuilder(textTwo);
                    }
                    //填充 字体背景
                    setSpanNext(spannableTexTwo, layoutSize, staticLayoutTwo);
                    // Text beside the first image, clipped to oneLineHeight rows.
                    staticLayoutTwo = new StaticLayout(spannableTexTwo, textPaint,
                            textFirstWidth, align, 1.5f, 0f, false);
                    canvas.save();
                    canvas.translate(0, lineHeight * lineCount);
                    canvas.clipRect(0, 0, textFirstWidth, lineHeight * oneLineHeight);
                    staticLayoutTwo.draw(canvas);
                    textRectTwo = new Rect(0, lineHeight * lineCount, textFirstWidth, (lineCount + oneLineHeight) * lineHeight);
                    canvas.restore();
                    partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(0), getWidth() - textFirstWidth) / lineHeight);
                    if (partLines < staticLayoutTwo.getLineCount()) {
                        layoutSize = staticLayoutTwo.getLineEnd(partLines - 1) + layoutSize;
                    }
                    layoutTwo = layoutSize;
                    staticTwo = partLines;
                    lineCount = partLines + imageStartLine;
                } else if (i == 2) {
                    if (spannableTextThree == null) {
                        Object[] spans = textTwo.getSpans(0, 1, Object.class);
                        if (spans.length > 0 && spans[0] instanceof LeadingMarginSpan
                                && !textTwo.subSequence(0, 1).toString().equals("\n")
                                && !showText.subSequence(layoutSize - 1, layoutSize).toString().equals("\n")) {
                            int indent = (int) (indentSize * 2.0 * getSpaceWidth()) / 2;
                            textTwo.setSpan(new LeadingMarginSpan.Standard(indent), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // Text between the first and second images, present only when the second image
                    // starts after the current offset.
                    if (imageList.get(1).getStart() > layoutSize) {//有图片 分页
                        if (spannableTextThree == null) {
                            spannableTextThree = new SpannableStringBuilder(textTwo);
                        }
                        //填充 字体背景
                        setSpanNext(spannableTextThree, layoutSize, staticLayoutThree);
                        staticLayoutThree = new StaticLayout(spannableTextThree, textPaint,
                                canvasWith, align, 1.5f, 0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight * lineCount);
                        //第二张图片 之前的 行数
                        partLines = 0;
                        for (int index = 0; index < staticLayoutThree.getLineCount(); index++) {
                            if (staticLayoutThree.getLineStart(index) + layoutSize < imageList.get(1).getStart()) {
                                partLines = index + 1;
                            }
                        }
                        canvas.clipRect(0, 0, getWidth(), lineHeight * partLines);
                        staticLayoutThree.draw(canvas);
                        textRectThree = new Rect(0, lineHeight * lineCount, canvasWith, lineHeight * lineCount + lineHeight * partLines);
                        canvas.restore();
                        lineCount = lineCount + partLines;
                        if (partLines < staticLayoutThree.getLineCount()) {
                            layoutSize = staticLayoutThree.getLineEnd(partLines - 1) + layoutSize;
                        }
                        layoutThree = layoutSize;
                        staticThree = partLines;
                    } else {
                        staticLayoutThree = null;
                        layoutThree = layoutSize;
                    }
                } else if (i == 3) {
                    //第二张图 占属 几行
                    partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(1), getWidth() - textTwoWidth) / lineHeight);
                    // The second bitmap is drawn at its column offset on the current row; the text
                    // beside it is clipped to the rows the image covers.
                    if (bitmapTwo != null) {
                        canvas.drawBitmap(getScaleBitmap(bitmapTwo, getWidth() - textTwoWidth, getScaleHeight(imageList.get(1), getWidth() - textTwoWidth)),
                                textTwoWidth, lineHeight * lineCount, imagePaint);
                        canvas.save();
                        canvas.restore();
                        imgRectTwo = new Rect(textTwoWidth, lineHeight * lineCount, bitmapTwo.getWidth() + textTwoWidth,
                                lineHeight * lineCount + bitmapTwo.getHeight());
                    }
                    if (spannableTextFour == null) {
                        spannableTextFour = textTwo;
                    }
                    //填充 字体背景
                    setSpanNext(spannableTextFour, layoutSize, staticLayoutFour);
                    staticLayoutFour = new StaticLayout(spannableTextFour, textPaint,
                            textTwoWidth, align, 1.5f, 0f, false);
                    canvas.save();
                    canvas.translate(0, lineHeight * lineCount);
                    canvas.clipRect(0, 0, textTwoWidth, lineHeight * partLines);
                    staticLayoutFour.draw(canvas);
                    textRectFour = new Rect(0, lineHeight * lineCount, textTwoWidth, lineHeight * lineCount + lineHeight * partLines);
                    canvas.restore();
                    lineCount = lineCount + partLines;
                    if (partLines < staticLayoutFour.getLineCount()) {
                        layoutSize = staticLayoutFour.getLineEnd(partLines - 1) + layoutSize;
                    } else {
                        layoutSize = staticLayoutFour.getLineEnd(staticLayoutFour.getLineCount() - 1) + layoutSize;
                    }
                    layoutFour = layoutSize;
                    staticFour = partLines;
                } else if (i == 4) {
                    if (spannableTextFive == null) {
                        Object[] spans = textTwo.getSpans(0, 1, Object.class);
                        if (spans.length > 0 && spans[0] instanceof LeadingMarginSpan
                                && !textTwo.subSequence(0, 1).toString().equals("\n")
                                && !showText.subSequence(layoutSize - 1, layoutSize).toString().equals("\n")) {
                            int indent = (int) (indentSize * 2.0 * getSpaceWidth()) / 2;
                            textTwo.setSpan(new LeadingMarginSpan.Standard(indent), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // Text between the second and third images, present only when the third image
                    // starts after the current offset; otherwise staticLayoutFive is cleared.
                    if (imageList.get(2).getStart() > layoutSize) {
                        if (spannableTextFive == null) {
                            spannableTextFive = new SpannableStringBuilder(textTwo);
                        }
                        //填充 字体背景
                        setSpanNext(spannableTextFive, layoutSize, staticLayoutFive);
                        staticLayoutFive = new StaticLayout(spannableTextFive, textPaint,
                                canvasWith, align, 1.5f, 0f, false);
                        canvas.save();
                        canvas.translate(0, lineHeight * lineCount);
                        //第三张图片 之前的 行数
                        partLines = 0;
                        for (int index = 0; index < staticLayoutFive.getLineCount(); index++) {
                            if (staticLayoutFive.getLineStart(index) + layoutSize < imageList.get(2).getStart()) {
                                partLines = index + 1;
                            }
                        }
                        canvas.clipRect(0, 0, getWidth(), lineHeight * partLines);
                        staticLayoutFive.draw(canvas);
                        textRectFive = new Rect(0, lineHeight * lineCount, canvasWith, lineHeight * lineCount + lineHeight * partLines);
                        canvas.restore();
                        lineCount = lineCount + partLines;
                        if (partLines < staticLayoutFive.getLineCount()) {
                            layoutSize = staticLayoutFive.getLineEnd(partLines - 1) + layoutSize;
                        }
                        layoutFive = layoutSize;
                        staticFive = partLines;
                    } else {
                        staticLayoutFive = null;
                        layoutFive = layoutSize;
                    }
                } else if (i == 5) {
                    //第三张图 占属 几行
                    partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(2), getWidth() - textThreeWidth) / lineHeight);
                    // The third bitmap is drawn like the second, in its own column at the current
                    // row.
                    if (bitmapThree != null) {
                        canvas.drawBitmap(getScaleBitmap(bitmapThree, getWidth() - textThreeWidth, getScaleHeight(imageList.get(2), getWidth() - textThreeWidth)),
                                textThreeWidth, lineHeight * lineCount, imagePaint);
                        canvas.save();
                        canvas.restore();
                        imgRectThree = new Rect(textThreeWidth, lineHeight * lineCount, bitmapThree.getWidth() + textThreeWidth,
                                lineHeight * lineCount + bitmapThree.getHeight());
                    }
                    if (spannableTextSix == null) {
                        spannableTextSix = textTwo;
                    }
                    //填充 字体背景
                    setSpanNext(spannableTextSix, layoutSize, staticLayoutSix);
                    staticLayoutSix = new StaticLayout(spannableTextSix, textPaint,
                            textThreeWidth, align, 1.5f, 0f, false);
                    canvas.save();
                    canvas.translate(0, lineHeight * lineCount);
                    canvas.clipRect(0, 0, textThreeWidth, lineHeight * partLines);
                    staticLayoutSix.draw(canvas);
                    textRectSix = new Rect(0, lineHeight * lineCount, textThreeWidth, lineHeight * lineCount + lineHeight * partLines);
                    canvas.restore();
                    lineCount = lineCount + partLines;
                    if (partLines < staticLayoutSix.getLineCount()) {
                        layoutSize = staticLayoutSix.getLineEnd(partLines - 1) + layoutSize;
                    } else {
                        layoutSize = staticLayoutSix.getLineEnd(staticLayoutSix.getLineCount() - 1) + layoutSize;
                    }
                    layoutSix = layoutSize;
                    staticSix = partLines;
                } else {
                    // Tail slice for three images, drawn unclipped at full width.
                    if (spannableTextSeven == null) {
                        Object[] spans = textTwo.getSpans(0, 1, Object.class);
                        if (spans.length > 0 && spans[0] instanceof LeadingMarginSpan
                                && !textTwo.subSequence(0, 1).toString().equals("\n")
                                && !showText.subSequence(layoutSize - 1, layoutSize).toString().equals("\n")) {
                            int indent = (int) (indentSize * 2.0 * getSpaceWidth()) / 2;
                            textTwo.setSpan(new LeadingMarginSpan.Standard(indent), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                    if (spannableTextSeven == null) {
                        spannableTextSeven = textTwo;
                    }
                    //填充 字体背景
                    setSpanNext(spannableTextSeven, layoutSize, staticLayoutSeven);
                    staticLayoutSeven = new StaticLayout(spannableTextSeven, textPaint,
                            canvasWith, align, 1.5f, 0f, false);
                    canvas.save();
                    canvas.translate(0, lineHeight * lineCount);
                    textRectSeven = new Rect(0, lineHeight * lineCount,
                            canvasWith, lineHeight * lineCount + staticLayoutSeven.getLineCount() * lineHeight);
                    lineCount = lineCount + staticLayoutSeven.getLineCount();
                    partLines = staticLayoutSeven.getLineCount();
                    staticLayoutSeven.draw(canvas);
                    canvas.restore();
                    staticFive = staticLayoutSeven.getLineCount();
                    layoutSeven = layoutSize;
                    staticSeven = partLines;
                }
            }
        }

        // The row-to-verse list is computed only once, on the first draw.
        if (lineVersionList.size() == 0) {
            if (imageList.size() == 0) {
                //给 行数 与 当前 节 进行 赋值
                for (int x = 0; x < lineCount; x++) {
                    LineVRowBean bean = new LineVRowBean();
                    String text = showText.toString().substring(0, staticLayout.getLineEnd(x));
                    int count1 = Stringutils.getCount(text, "\u200e");
                    if (count1 > 0) {
                        bean.setSection(showList.get(count1 - 1).getSection());
                        bean.setVersionRow(showList.get(count1 - 1).getVerseRow());
                        bean.setLine(x);
                        lineVersionList.add(bean);
                    }
                }
                showDraw.onLineList(lineVersionList);
            } else {
                // Image case: collects each non-null slice layout with the number of rows it
                // showed, in drawing order.
                List<LayoutBean> layoutBeanList = new ArrayList<>();
                if (staticLayout != null) {
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(getStaticLayout());
                    layoutBean.setLine(staticOne);
                    layoutBeanList.add(layoutBean);
                }

                if (staticLayoutTwo != null) {
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutTwo);
                    layoutBean.setLine(staticTwo);
                    layoutBeanList.add(layoutBean);
                }
                if (staticLayoutThree != null) {
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutThree);
                    layoutBean.setLine(staticThree);
                    layoutBeanList.add(layoutBean);
                }
                if (staticLayoutFour != null) {
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutFour);
                    layoutBean.setLine(staticFour);
                    layoutBeanList.add(layoutBean);
                }
                if (staticLayoutFive != null) {
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutFive);
                    layoutBean.setLine(staticFive);
                    layoutBeanList.add(layoutBean);
                }

                if (staticLayoutSix != null) {
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutSix);
                    layoutBean.setLine(staticSix);
                    layoutBeanList.add(layoutBean);
                }

                if (staticLayoutSeven != null) {
                    LayoutBean layoutBean = new LayoutBean();
                    layoutBean.setLayout(staticLayoutSeven);
                    layoutBean.setLine(staticSeven);
                    layoutBeanList.add(layoutBean);
                }
                // sum counts the marks already passed in earlier slices and sum1 the rows already
                // passed, so each slice's local counts become global verse ordinals and row
                // numbers.
                int sum1 = 0, sum = 0;
                for (int i = 0; i < layoutBeanList.size(); i++) {
                    Layout layout = layoutBeanList.get(i).getLayout();
                    int line = layoutBeanList.get(i).getLine();
                    for (int x = 0; x < line; x++) {
                        LineVRowBean bean = new LineVRowBean();
                        // Rows beyond what the slice's layout holds, or rows with no characters,
                        // produce no entry.
                        if (layout.getLineCount() > x) {
                            if (layout.getLineStart(x) < layout.getLineEnd(x)) {
                                int count1 = Stringutils.getCount(layout.getText().toString().substring(0, layout.getLineEnd(x)), "\u200e");
                                count1 = sum + count1;
                                // A count equal to showList.size() maps rows to the last verse.
                                if (count1 > 0 && count1 <= showList.size()) {
                                    bean.setSection(showList.get(count1 - 1).getSection());
                                    bean.setVersionRow(showList.get(count1 - 1).getVerseRow());
                                    bean.setLine(sum1 + x);
                                    lineVersionList.add(bean);
                                }
                            }
                            // After the slice's last shown row, that row's mark count is added to
                            // sum so the next slice continues from it.
                            if (x + 1 == line) {
                                sum = sum + Stringutils.getCount(layout.getText().toString().substring(0, layout.getLineEnd(x)), "\u200e");
                            }
                        }
                    }
                    sum1 = sum1 + line;
                }
                // The finished mapping is handed to the listener once.
                showDraw.onLineList(lineVersionList);
            }
        }
    }

    /**
     * sp 转 px
     *
     * @return
     */
    private int sp2px(int spValue) {
        // Converts sp to pixels with the display metrics, truncating; at a scale of 3 with default
        // font scale, 16 sp gives 48 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, getResources().getDisplayMetrics());
    }

    /**
     * Computes the height by repeating onDraw's slicing with row counts only, then multiplies the
     * rows by the reference row height. Here textFirstWidth and its peers hold the image column
     * widths, and the text columns are viewWidth minus them, the reverse of the names used in
     * onDraw.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置画笔生效
        textPaint.setTextSize(sp2px(textSize));
        //设置 字体样式
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.measureText(showText.toString());
        int lineCount = 0;
        // Height starts at 0 on each pass; the width is taken as given.
        viewHeight = 0;
        //宽不变
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Refers to the same builder as showText; no copy is made.
        SpannableStringBuilder newShowText = showText;

        if (imageList.size() > 0) {
            // Centre-aligned full layout, used only to find the reference row height and the first
            // image's row.
            staticLayout = new StaticLayout(newShowText, textPaint,
                    viewWidth, Layout.Alignment.ALIGN_CENTER, 1.5f, 0f, false);

            int lineHeightTwo = 0;
            if (staticLayout.getLineCount() > 5 && showText.toString().contains("\ue618")) {
                //取 第一个 不含注释图标 的行高
                for (int i = 0; i < staticLayout.getLineCount(); i++) {
                    String str = showText.toString().substring(staticLayout.getLineStart(i), staticLayout.getLineEnd(i));
                    if (!str.contains("\ue618")) {
                        lineHeightTwo = staticLayout.getLineBottom(i) - staticLayout.getLineTop(i);
                        break;
                    }
                }
            } else {
                lineHeightTwo = staticLayout.getLineBottom(0) - staticLayout.getLineTop(0);
            }
            // Published for onDraw, which places every slice using this single row height.
            lineHeight = lineHeightTwo;
            //获取 第一张图片 开始的行数
            lineCount = 0;
            // Same search as onDraw for the row below which the first image starts.
            if (imageList.get(0).getStart() != 0) {
                for (int i = 0; i < staticLayout.getLineCount(); i++) {
                    if (staticLayout.getLineStart(i) >= imageList.get(0).getStart() ||
                            staticLayout.getLineEnd(i) >= imageList.get(0).getStart()) {
                        lineCount = i + 1;
                        break;
                    }
                }
            }
            String newText = showText.toString().replace("\n", "");
            int lineEnd = new StaticLayout(newText, textPaint, viewWidth, Layout.Alignment.ALIGN_CENTER, 1.5f, 0f, false).getLineEnd(0);
            // One image: two or three parts, matching onDraw's slices.
            if (imageList.size() == 1) {
                int textFirstWidth = viewWidth / 2;//默认空间
                if (imageList.get(0).getWidth() != 0) {
                    textFirstWidth = (int) (viewWidth * Stringutils.isWidth(imageList.get(0).getWidth(), imageList.get(0).getHeight()));
                }
                //最多3个 部分
                int frident = lineCount == 0 ? 2 : 3;
                int sele = 0;
                int viewLine = 0;
                SpannableStringBuilder text;
                for (int i = 0; i < frident; i++) {
                    CharSequence textOne = showText.subSequence(sele, showText.length());
                    text = new SpannableStringBuilder(textOne);
                    int partLines;
                    // Part above the image: exactly lineCount rows.
                    if (i == 0 && lineCount != 0) {
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth, align, 1.5f, 0f, false);
                        partLines = lineCount;
                        viewLine = partLines;
                    } else if (i == frident - 1) {
                        // Last part: every remaining row at full width.
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth, align, 1.5f, 0f, false);
                        viewLine = viewLine + staticLayout.getLineCount();
                        partLines = staticLayout.getLineCount();
                    } else {
                        // Part beside the image: the text column is viewWidth minus the image
                        // width, and the rows come from the image height at its width divided by
                        // the row height.
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth - textFirstWidth, align, 1.5f, 0f, false);
                        partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(0), textFirstWidth) / lineHeightTwo);
                        viewLine = viewLine + partLines;
                    }
                    //文字 不够 图片占属的行数 终止
                    if (partLines > staticLayout.getLineCount()) {
                        // When text runs out beside the image the loop stops, but the image's full
                        // row count has already been added, so the view is tall enough for the
                        // image.
                        break;
                    }
                    // sele tracks the showText offset where the next part starts.
                    sele = sele + staticLayout.getLineEnd(partLines - 1);
                }
                // Example: 2 rows above, 7 beside and 5 after, at 60 px per row, give 840 px.
                viewHeight += lineHeightTwo * viewLine;
            } else if (imageList.size() == 2) {
                // Two images: five parts. The top part is skipped when the first image is at row
                // 0, and the part between images is skipped when the second image's offset is
                // already reached; continue also skips the offset update.
                int textFirstWidth = viewWidth / 2;//默认空间
                if (imageList.get(0).getWidth() != 0) {
                    textFirstWidth = (int) (viewWidth * Stringutils.isWidth(imageList.get(0).getWidth(), imageList.get(0).getHeight()));
                }
                int textThreeWidth = getWidth() / 2;
                if (imageList.size() == 3 && imageList.get(2).getWidth() != 0) {
                    textThreeWidth = (int) (getWidth() * Stringutils.isWidth(imageList.get(2).getWidth(), imageList.get(2).getHeight()));
                }
                int textTwoWidth = viewWidth / 2;//默认空间
                if (imageList.get(1).getWidth() != 0) {
                    textTwoWidth = (int) (viewWidth * Stringutils.isWidth(imageList.get(1).getWidth(), imageList.get(1).getHeight()));
                }
                //最多5个 部分
                int frident = 5;
                int sele = 0;
                int viewLine = 0;
                int partLines = 0;
                SpannableStringBuilder text;
                for (int i = 0; i < frident; i++) {
                    CharSequence textOne = showText.subSequence(sele, showText.length());
                    text = new SpannableStringBuilder(textOne);
                    if (i == 0) {
                        //是否 为第一行 开始
                        if (lineCount == 0) {
                            continue;
                        }
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth, align, 1.5f, 0f, false);
                        viewLine = lineCount;
                        partLines = viewLine;
                    } else if (i == 1) {
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth - textFirstWidth, align, 1.5f, 0f, false);
                        partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(0), textFirstWidth) / lineHeightTwo);
                        viewLine = partLines + lineCount;
                    } else if (i == 2) {
                        //第二张图片 之前的 文字
                        if (imageList.get(1).getStart() <= sele) {
                            continue;
                        }
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth, align, 1.5f, 0f, false);
                        partLines = 0;
                        // Counts rows up to and including the first one whose start or end reaches
                        // the second image's offset.
                        for (int index = 0; index < staticLayout.getLineCount(); index++) {
                            if (staticLayout.getLineStart(index) + sele >= imageList.get(1).getStart() ||
                                    staticLayout.getLineEnd(index) + sele >= imageList.get(1).getStart()) {
                                partLines = index + 1;
                                break;
                            }
                        }
                        viewLine = viewLine + partLines;
                    } else if (i == 3) {
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth - textTwoWidth, align, 1.5f, 0f, false);
                        partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(1), textTwoWidth) / lineHeightTwo);
                        viewLine = viewLine + partLines;
                    } else if (i == 4) {
                        // Nothing left after the second image: stop without adding a tail part.
                        if (sele == showText.length()) {
                            break;
                        }
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth, align, 1.5f, 0f, false);
                        viewLine = viewLine + staticLayout.getLineCount();
                        partLines = staticLayout.getLineCount();
                    }
                    //文字 画不下去 终止
                    if (partLines > staticLayout.getLineCount()) {
                        // Text exhausted: stop; rows added for images so far remain counted.
                        break;
                    }
                    sele = sele + staticLayout.getLineEnd(partLines - 1);
                }
                viewHeight = lineHeightTwo * viewLine;
            } else if (imageList.size() == 3) {
                //默认空间
                int textFirstWidth = viewWidth / 2;
                // Three images: seven parts mirroring onDraw's slices, with the same skip rules
                // plus skipping the part before the third image when no text remains.
                if (imageList.get(0).getWidth() != 0) {
                    textFirstWidth = (int) (viewWidth * Stringutils.isWidth(imageList.get(0).getWidth(), imageList.get(0).getHeight()));
                }
                int textThreeWidth = getWidth() / 2;
                if (imageList.size() == 3 && imageList.get(2).getWidth() != 0) {
                    textThreeWidth = (int) (viewWidth * Stringutils.isWidth(imageList.get(2).getWidth(), imageList.get(2).getHeight()));
                }
                int textTwoWidth = viewWidth / 2;
                if (imageList.get(1).getWidth() != 0) {
                    textTwoWidth = (int) (viewWidth * Stringutils.isWidth(imageList.get(1).getWidth(), imageList.get(1).getHeight()));
                }
                //最多7个 部分
                int frident = 7;
                int sele = 0;
                int viewLine = 0;
                int partLines = 0;
                SpannableStringBuilder text;
                for (int i = 0; i < frident; i++) {
                    CharSequence textOne = showText.subSequence(sele, showText.length());
                    text = new SpannableStringBuilder(textOne);
                    if (i == 0) {
                        //是否 为第一行 开始
                        if (lineCount == 0) {
                            continue;
                        }
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth, align, 1.5f, 0f, false);
                        viewLine = lineCount;
                        partLines = viewLine;
                    } else if (i == 1) {
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth - textFirstWidth, align, 1.5f, 0f, false);
                        partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(0), textFirstWidth) / lineHeightTwo);
                        viewLine = partLines + lineCount;
                    } else if (i == 2) {
                        //第二张图片 之前的 文字
                        if (imageList.get(1).getStart() <= sele) {
                            continue;
                        }
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth, align, 1.5f, 0f, false);
                        partLines = 0;
                        for (int index = 0; index < staticLayout.getLineCount(); index++) {
                            if (staticLayout.getLineStart(index) + sele >= imageList.get(1).getStart() ||
                                    staticLayout.getLineEnd(index) + sele >= imageList.get(1).getStart()) {
                                partLines = index + 1;
                                break;
                            }
                        }
                        viewLine = viewLine + partLines;
                    } else if (i == 3) {
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth - textTwoWidth, align, 1.5f, 0f, false);
                        partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(1), textTwoWidth) / lineHeightTwo);
                        viewLine = viewLine + partLines;
                    } else if (i == 4) {
                        //第三张图片 之前的 文字
                        if (imageList.get(2).getStart() <= sele || "".equals(text.toString())) {
                            continue;
                        }
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth, align, 1.5f, 0f, false);
                        partLines = 0;
                        for (int index = 0; index < staticLayout.getLineCount(); index++) {
                            if (staticLayout.getLineStart(index) + sele >= imageList.get(2).getStart() ||
                                    staticLayout.getLineEnd(index) + sele >= imageList.get(2).getStart()) {
                                partLines = index + 1;
                                break;
                            }
                        }
                        viewLine = viewLine + partLines;
                    } else if (i == 5) {
                        staticLayout = new StaticLayout(text, textPaint,
                                viewWidth - textThreeWidth, align, 1.5f, 0f, false);
                        partLines = (int) Math.ceil((double) getScaleHeight(imageList.get(2), textThreeWidth) / lineHeightTwo);
                        viewLine = viewLine + partLines;
                    } else {
                        // An empty remainder adds no tail rows.
                        if (!"".equals(text.toString())) {
                            if (sele == showText.length()) {
                                break;
                            }
                            staticLayout = new StaticLayout(text, textPaint,
                                    viewWidth, align, 1.5f, 0f, false);
                            viewLine = viewLine + staticLayout.getLineCount();
                            partLines = staticLayout.getLineCount();
                        }
                    }
                    // The offset advances after every part, by the rows used or by the whole part,
                    // and the loop does not stop early, so rows for later images are still
                    // counted.
                    if (partLines <= staticLayout.getLineCount()) {
                        sele += staticLayout.getLineEnd(partLines - 1);
                    } else {
                        sele += staticLayout.getLineEnd(staticLayout.getLineCount() - 1);
                    }
                }
                viewHeight = lineHeightTwo * viewLine;
            }
        } else {
            // No images: one layout at the set alignment.
            staticLayout = new StaticLayout(newShowText, textPaint,
                    viewWidth, align, 1.5f, 0f, false);

            int lineHeightTwo = 0;
            if (showText.toString().contains("\ue618") && staticLayout.getLineCount() > 5) {
                lineHeightTwo = staticLayout.getLineBottom(1) - staticLayout.getLineTop(1);
            } else {
                lineHeightTwo = staticLayout.getLineBottom(0) - staticLayout.getLineTop(0);
            }

            lineHeight = lineHeightTwo;
            // A single-row text gets 1.5 × the row height, e.g. 60 px becomes 90 px, while
            // lineHeight keeps 60 because it was stored first.
            if (staticLayout.getLineCount() == 1) {
                lineHeightTwo = (int) (lineHeightTwo * 1.5);
            }
            // Example: 10 rows × 60 px gives a height of 600.
            viewHeight = lineHeightTwo * staticLayout.getLineCount();
        }
        setMeasuredDimension(viewWidth, viewHeight);
    }

    public SpannableStringBuilder getSpannableText() {
        return spannableText;
    }

    public SpannableStringBuilder getShowText() {
        return showText;
    }

    public SpannableStringBuilder getSpannableTexTwo() {
        return spannableTexTwo;
    }

    public Rect getImgRect() {
        return imgRect;
    }

    /**
     * After onDraw this is the full-width layout of the text from offset 0 (in image mode the
     * slice above the first image), but onMeasure leaves it set to the last part it laid out.
     */
    public StaticLayout getStaticLayout() {
        return staticLayout;
    }

    public StaticLayout getStaticLayoutTwo() {
        return staticLayoutTwo;
    }

    public Rect getImgRectTwo() {
        return imgRectTwo;
    }

    public Rect getTextRect() {
        return textRect;
    }

    public Rect getTextRectTwo() {
        return textRectTwo;
    }

    public int getLayoutOne() {
        return layoutOne;
    }

    public int getLayoutTwo() {
        return layoutTwo;
    }

    public Rect getImgRectThree() {
        return imgRectThree;
    }

    public SpannableStringBuilder getSpannableTextThree() {
        return spannableTextThree;
    }

    public int getLayoutThree() {
        return layoutThree;
    }

    public SpannableStringBuilder getSpannableTextFour() {
        return spannableTextFour;
    }

    public int getLayoutFour() {
        return layoutFour;
    }

    public SpannableStringBuilder getSpannableTextFive() {
        return spannableTextFive;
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

    public int getLayoutFive() {
        return layoutFive;
    }

    public Rect getTextRectThree() {
        return textRectThree;
    }

    public Rect getTextRectFour() {
        return textRectFour;
    }

    public Rect getTextRectFive() {
        return textRectFive;
    }

    public void setContexts(Context context) {
        this.contexts = context;
    }

    public void setAlign(Layout.Alignment align) {
        this.align = align;
    }

    public StaticLayout getStaticLayoutSix() {
        return staticLayoutSix;
    }

    public Rect getTextRectSix() {
        return textRectSix;
    }

    public SpannableStringBuilder getSpannableTextSix() {
        return spannableTextSix;
    }

    public int getLayoutSix() {
        return layoutSix;
    }

    public StaticLayout getStaticLayoutSeven() {
        return staticLayoutSeven;
    }

    public Rect getTextRectSeven() {
        return textRectSeven;
    }

    public SpannableStringBuilder getSpannableTextSeven() {
        return spannableTextSeven;
    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * 按下时 根据 触摸 位置 触发 对应的 链接
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a press, finds the row under y and the character offset under x in staticLayout, then
        // fires the first ClickableSpan in showText whose range contains that offset and consumes
        // the event. The end is inclusive, so for a span [10,15) an offset of 15 also fires it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // 根据坐标 求得所在的行
            int line = staticLayout.getLineForVertical((int) y);
            int x1 = staticLayout.getOffsetForHorizontal(line, x);
            ClickableSpan[] list = showText.getSpans(0, showText.length(), ClickableSpan.class);
            for (int i = 0; i < list.length; i++) {
                int spanStart = showText.getSpanStart(list[i]);
                int spanEnd = showText.getSpanEnd(list[i]);
                if (x1 >= spanStart && x1 <= spanEnd) {    // 限制只能链接字符操作
                    list[i].onClick(this);
                    return true;
                }
            }
        }
        // Other actions, and presses that hit no span, go to the TextView.
        return super.onTouchEvent(event);
    }

    /**
     * Callbacks from this view to its host.
     */
    public interface ShowDraw {

        public void OnShowView(String text);

        /**
         * Receives lineHeight on every draw.
         */
        public void OnLine(int line);

        /**
         * Receives the images found by setShowText, before they are stored in this view.
         */
        public void onImageView(List<ImagePadBean> getImgList);

        /**
         * Receives the row-to-verse list once, from the first draw.
         */
        public void onLineList(List<LineVRowBean> lineVersionList);

        /**
         * Receives the chapter of a hashLink rule, parsed as an integer.
         */
        public void OnSkipItem(int item);

        public void OnSkipUrl(String book, String chapter, String verse, ShowTextBean bean);
    }

    /**
     * Must be called before setShowText and before the view first draws.
     */
    public void setShowDraw(ShowDraw showDraw) {
        this.showDraw = showDraw;
    }

    /**
     * Selects one verse by its 1-based position in the text and posts a redraw; the bean's
     * isSelect flag decides between the highlight colour and white.
     */
    public void setSelect(ShowTextBean bean, int number) {
        this.bean = bean;
        this.number = number;
        handler.sendEmptyMessage(0);
    }

    /**
     * Replaces the image list contents without triggering a redraw or re-measure.
     */
    public void setImageList(List<ImagePadBean> imageList) {
        this.imageList.clear();
        this.imageList.addAll(imageList);
    }

    /**
     * Replaces the multi-selection and posts a redraw; a non-null single bean still takes
     * precedence.
     */
    public void setSelectList(List<ShowTextBean> list) {
        this.selectBeanList.clear();
        this.selectBeanList.addAll(list);
        handler.sendEmptyMessage(0);
    }

    /**
     * 给 首段 文字 设置 选中背景
     */
    public void setSpan(SpannableStringBuilder builder) {
        // Adds highlights to the slice above the first image (the builder), computing the range
        // and line breaks from showText and staticLayout; this works because that slice starts at
        // offset 0 at the same width.
        if (bean != null) {
            int oneColor = 0xFFCEE2FF;//选中 颜色
            if (!bean.isSelect()) {
                oneColor = 0xFFFFFFFF;
            }
            int lineCount = staticLayout.getLineCount();
            String text = showText.toString();
            int count = Stringutils.getCount(showText.toString(), "\u200e");
            int start = 0;
            int end;
            // More than one mark: the same boundary walk as setOneSpan; exactly one mark: the
            // whole text is the range.
            if (count != 1) {
                end = 0;
                for (int l = 0; l < count; l++) {
                    if (l == 0) {
                        start = text.substring(start).indexOf("\u200e");
                        end = text.substring(start + 1).indexOf("\u200e") + 1;
                    } else {
                        start = text.substring(end).indexOf("\u200e") + end;
                        if (l + 1 == count) {
                            end = text.length();
                        } else {
                            end = text.substring(start + 1).indexOf("\u200e") + 1 + start;
                        }
                    }
                    if (l + 1 == number) {
                        break;
                    }
                }
            } else {
                end = text.length();
            }
            if (text.substring(start, end).startsWith("\u200e\n")) {
                start = start + 2;
            } else if (text.substring(start, end).startsWith("\n") || text.substring(start, end).startsWith("\u200e")) {
                start = start + 1;
            }
            if (" ".equals(textSpace) && end != text.length()) {
                end = end - 1;
            }
            if (end <= 0) {
                return;
            }
            int radius = Stringutils.Dp2Px(contexts, 0.27f * (textSize + 19));
            for (int i = 0; i < lineCount; i++) {
                int lineStart = staticLayout.getLineStart(i);
                int lineEnd = staticLayout.getLineEnd(i);
                if (text.substring(lineStart, lineEnd).endsWith("\n")) {
                    lineEnd = lineEnd - 1;
                }
                if (text.substring(lineStart, lineEnd).endsWith(" ") || text.substring(lineStart, lineEnd).endsWith("\u3000")) {
                    lineEnd = lineEnd - 1;
                }
                boolean isLastLine = i == (lineCount - 1);
                // Same four overlap cases as setOneSpan, written as combined conditions.
                if (start >= lineStart && end <= lineEnd) {
                    builder.setSpan(new NewLineBackground(staticLayout, start, end, isLastLine, oneColor, radius), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start >= lineStart && end >= lineEnd && start < lineEnd) {
                    builder.setSpan(new NewLineBackground(staticLayout, start, lineEnd, isLastLine, oneColor, radius), start, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start < lineStart && end >= lineEnd && lineEnd > lineStart) {
                    builder.setSpan(new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, oneColor, radius), lineStart,
                            lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (start < lineStart && end <= lineEnd && end > lineStart) {
                    builder.setSpan(new NewLineBackground(staticLayout, lineStart, end, isLastLine, oneColor, radius), lineStart, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else if (selectBeanList.size() > 0) {
            // Multi-selection for the top slice, matching beans as setOneSpan does, with j as the
            // 0-based verse index.
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (selectBeanList.get(i).getChapter() == showList.get(0).getChapter()
                        || selectBeanList.get(i).getChapter() == 1000) {
                    for (int j = 0; j < showList.size(); j++) {
                        if (selectBeanList.get(i).getChapter() == showList.get(j).getChapter()
                                && selectBeanList.get(i).getSection() == showList.get(j).getSection()
                                && selectBeanList.get(i).getVerseRow() == showList.get(j).getVerseRow()) {
                            int count = Stringutils.getCount(showText.toString(), "\u200e");
                            int lineCount = staticLayout.getLineCount();
                            int targetIndex = 0, newTagetIndex = 0;
                            for (int l = 0; l < count; l++) {
                                if (l == 0) {
                                    targetIndex = showText.toString().substring(targetIndex).indexOf("\u200e");
                                    newTagetIndex = showText.toString().substring(targetIndex + 1).indexOf("\u200e") + 1;
                                } else {
                                    targetIndex = showText.toString().substring(newTagetIndex).indexOf("\u200e") + newTagetIndex;
                                    if (l + 1 == count) {
                                        newTagetIndex = showText.toString().length();
                                    } else {
                                        newTagetIndex = showText.toString().substring(targetIndex + 1).indexOf("\u200e") + 1 + targetIndex;
                                    }
                                }
                                if (l == j) {
                                    break;
                                }
                            }
                            if (" ".equals(textSpace) && newTagetIndex != showText.toString().length()) {
                                newTagetIndex = newTagetIndex - 1;
                            }
                            // A range that collapses to offset 0 or below ends the whole method.
                            if (newTagetIndex <= 0) {
                                return;
                            }
                            int radius = Stringutils.Dp2Px(contexts, 0.27f * (textSize + 19));
                            for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                                int lineStart = staticLayout.getLineStart(lineIndex);
                                int lineEnd = staticLayout.getLineEnd(lineIndex);
                                if (showText.toString().substring(lineStart, lineEnd).endsWith("\n")) {
                                    lineEnd = lineEnd - 1;
                                }
                                if (showText.toString().substring(lineStart, lineEnd).endsWith(" ")) {
                                    lineEnd = lineEnd - 1;
                                }
                                boolean isLastLine = lineIndex == (lineCount - 1);
                                if (targetIndex >= lineStart && newTagetIndex <= lineEnd) {
                                    builder.setSpan(new NewLineBackground(staticLayout, targetIndex, newTagetIndex, isLastLine, 0xFFCEE2FF, radius), targetIndex,
                                            newTagetIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (targetIndex >= lineStart && targetIndex < lineEnd) {
                                    builder.setSpan(new NewLineBackground(staticLayout, targetIndex, lineEnd, isLastLine, 0xFFCEE2FF, radius),
                                            targetIndex, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (targetIndex < lineStart && newTagetIndex >= lineEnd && lineEnd > lineStart) {
                                    builder.setSpan(new NewLineBackground(staticLayout, lineStart, lineEnd, isLastLine, 0xFFCEE2FF,
                                            radius), lineStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else if (targetIndex < lineStart && newTagetIndex <= lineEnd && newTagetIndex > lineStart) {
                                    builder.setSpan(new NewLineBackground(staticLayout, lineStart, newTagetIndex, isLastLine, 0xFFCEE2FF, radius),
                                            lineStart, newTagetIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 给 分页后的 文字 设置 选中背景
     *
     * @param builder 分页文字
     * @param offset  分页文字 在全部文字中的 起始位置
     * @param layout  分页文字 上次的 布局
     */
    public void setSpanNext(SpannableStringBuilder builder, int offset, StaticLayout layout) {
        // Highlights for a slice whose text starts at offset in showText, using the line breaks of
        // the previous draw's layout for that slice; a null layout means the slice has not been
        // drawn yet.
        if (layout == null) {
            return;
        }
        if (bean != null) {
            // The verse range is found in showText coordinates, as in setSpan, and then shifted
            // into the slice.
            int oneColor = !bean.isSelect() ? 0xFFFFFFFF : 0xFFCEE2FF;
            int lineCount = layout.getLineCount();
            String text = showText.toString();
            int count = Stringutils.getCount(showText.toString(), "\u200e");
            int end;
            int start = 0;
            if (count != 1) {
                end = 0;
                for (int l = 0; l < count; l++) {
                    if (l == 0) {
                        start = text.substring(start).indexOf("\u200e");
                        end = text.substring(start + 1).indexOf("\u200e") + 1;
                    } else {
                        start = text.substring(end).indexOf("\u200e") + end;
                        if (l + 1 == count) {
                            end = text.length();
                        } else {
                            end = text.substring(start + 1).indexOf("\u200e") + 1 + start;
                        }
                    }
                    if (l + 1 == number) {
                        break;
                    }
                }
            } else {
                end = text.length();
            }
            //换算到 分页文字 中的位置
            int pageStart = start - offset;
            // Shifts the range into the slice and clamps the start to 0. Example: verse [300,420)
            // with offset 350 gives [0,70), while verse [100,200) gives an end of -150 and nothing
            // is drawn.
            int pageEnd = end - offset;
            if (pageStart < 0) {
                pageStart = 0;
            }
            if (pageEnd <= 0) {
                return;
            }
            String pageText = builder.toString();
            // The mark and newline skip is tested on the slice text, so a verse cut at the slice
            // start is not shifted.
            if (pageText.substring(pageStart, pageEnd).startsWith("\u200e\n")) {
                pageStart += 2;
            } else if (pageText.substring(pageStart, pageEnd).startsWith("\n") || pageText.substring(pageStart, pageEnd).startsWith("\u200e")) {
                pageStart++;
            }
            // The separator trim is judged against the slice's length rather than the whole
            // text's.
            if (" ".equals(textSpace) && pageEnd != pageText.length()) {
                pageEnd = pageEnd - 1;
            }
            int radius = Stringutils.Dp2Px(contexts, 0.27f * (textSize + 19));
            // Same four overlap cases, using the slice layout's line ranges.
            for (int i = 0; i < lineCount; i++) {
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                if (pageText.substring(lineStart, lineEnd).endsWith("\n")) {
                    lineEnd--;
                }
                if (pageText.substring(lineStart, lineEnd).endsWith(" ")) {
                    lineEnd--;
                }
                boolean isLastLine = i == (lineCount - 1);
                if (pageStart >= lineStart && pageEnd <= lineEnd) {
                    builder.setSpan(new NewLineBackground(layout, pageStart, pageEnd, isLastLine, oneColor, radius), pageStart, pageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (pageStart >= lineStart && pageEnd >= lineEnd && pageStart < lineEnd) {
                    builder.setSpan(new NewLineBackground(layout, pageStart, lineEnd, isLastLine, oneColor, radius), pageStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (pageStart < lineStart && pageEnd >= lineEnd && lineEnd > lineStart) {
                    builder.setSpan(new NewLineBackground(layout, lineStart, lineEnd, isLastLine, oneColor, radius), lineStart, lineEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (pageStart < lineStart && pageEnd <= lineEnd && pageEnd > lineStart) {
                    builder.setSpan(new NewLineBackground(layout, lineStart, pageEnd, isLastLine, oneColor, radius), lineStart, pageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } else if (selectBeanList.size() > 0) {
            for (int i = 0; i < selectBeanList.size(); i++) {
                if (selectBeanList.get(i).getChapter() == showList.get(0).getChapter()
                        || selectBeanList.get(i).getChapter() == 1000) {
                    for (int j = 0; j < showList.size(); j++) {
                        if (showList.get(j).getReference() != null
                                && selectBeanList.get(i).getChapter() == showList.get(j).getChapter()
                                && selectBeanList.get(i).getSection() == showList.get(j).getSection()
                                && selectBeanList.get(i).getVerseRow() == showList.get(j).getVerseRow()) {
                            int lineCount = layout.getLineCount();
                            String text = showText.toString();
                            int count = Stringutils.getCount(text, "\u200e");
                            int end = 0;
                            int start = 0;
                            for (int l = 0; l < count; l++) {
                                if (l == 0) {
                                    start = text.substring(start).indexOf("\u200e");
                                    end = text.substring(start + 1).indexOf("\u200e") + 1;
                                } else {
                                    start = text.substring(end).indexOf("\u200e") + end;
                                    if (l + 1 == count) {
                                        end = text.length();
                                    } else {
                                        end = text.substring(start + 1).indexOf("\u200e") + 1 + start;
                                    }
                                }
                                if (l == j) {
                                    break;
                                }
                            }
                            int pageStart = start - offset;
                            int pageEnd = end - offset;
                            if (pageStart < 0) {
                                pageStart = 0;
                            }
                            // Verses that end before the slice starts are skipped without leaving
                            // the loop.
                            if (pageEnd > 0) {
                                String pageText = builder.toString();
                                if (pageText.substring(pageStart, pageEnd).startsWith("\u200e\n")) {
                                    pageStart += 2;
                                } else if (pageText.substring(pageStart, pageEnd).startsWith("\n")
                                        || pageText.substring(pageStart, pageEnd).startsWith("\u200e")) {
                                    pageStart++;
                                }
                                if (" ".equals(textSpace) && pageEnd != pageText.length()) {
                                    pageEnd--;
                                }
                                if (pageEnd <= 0) {
                                    return;
                                }
                                int radius = Stringutils.Dp2Px(contexts, 0.27f * (textSize + 19));
                                for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                                    int lineStart = layout.getLineStart(lineIndex);
                                    int lineEnd = layout.getLineEnd(lineIndex);
                                    if (pageText.substring(lineStart, lineEnd).endsWith("\n")) {
                                        lineEnd--;
                                    }
                                    if (pageText.substring(lineStart, lineEnd).endsWith(" ")) {
                                        lineEnd--;
                                    }
                                    boolean isLastLine = lineIndex == (lineCount - 1);
                                    if (pageStart >= lineStart && pageEnd <= lineEnd) {
                                        builder.setSpan(new NewLineBackground(layout, pageStart, pageEnd, isLastLine, 0xFFCEE2FF, radius), pageStart, pageEnd,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (pageStart >= lineStart && pageStart < lineEnd) {
                                        builder.setSpan(new NewLineBackground(layout, pageStart, lineEnd, isLastLine, 0xFFCEE2FF, radius), pageStart,
                                                lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (pageStart < lineStart && pageEnd >= lineEnd && lineEnd > lineStart) {
                                        builder.setSpan(new NewLineBackground(layout, lineStart, lineEnd, isLastLine, 0xFFCEE2FF,
                                                radius), lineStart, lineEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else if (pageStart < lineStart && pageEnd <= lineEnd && pageEnd > lineStart) {
                                        builder.setSpan(new NewLineBackground(layout, lineStart, pageEnd, isLastLine, 0xFFCEE2FF, radius),
                                                lineStart, pageEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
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
     * 设置 经文显示的字（包括段落标签）
     *
     * @param showText   传入数据
     * @param rule       段落 规则
     * @param newLine    是否显示 注释图标
     * @param isHitag    是否显示 耶稣语 颜色
     * @param indentSize 首行缩进个数
     * @param textSpace  节间 分隔
     * @param url        外网跳转
     */
    public void setShowText(TextListBean showText, List<ReferenceBean.Rule> rule, boolean newLine, boolean isHitag, double indentSize,
                            String textSpace, String url) {
        // Builds a new showText from the bean list, applies the rule spans and stores images, the
        // separator, the indent size and url; it must run before measuring or drawing.
        SpannableStringBuilder showTextSpan = new SpannableStringBuilder();
        // The field points at the builder being filled; the non-type-12 branch later replaces the
        // builder and reassigns the field at the first verse.
        this.showText = showTextSpan;
        // Local list that shadows the field; it is copied into the field at the end.
        List<ImagePadBean> imageList = new ArrayList<>();
        //电子书
        if (showText.getType() == 12) {
            //汇总出 有节点 的 句子
            showList = new ArrayList<>();
            for (int i = 0; i < showText.getTextBeanList().size(); i++) {
                if (showText.getTextBeanList().get(i).getReference() != null) {
                    showList.add(showText.getTextBeanList().get(i));
                }
            }
            //处理图片
            for (int i = 0; i < showText.getTextBeanList().size(); i++) {
                ShowTextBean textBean = showText.getTextBeanList().get(i);

                // A bean drawn as "o" with no reference becomes an image instead of text.
                if ("o".equals(textBean.getDrawing()) && textBean.getReference() == null) {
                    ImagePadBean imageBean = new ImagePadBean();
                    imageBean.setChapter(textBean.getChapter());
                    imageBean.setSection(textBean.getSection());
                    imageBean.setVerseRow(textBean.getVerseRow());
                    imageBean.setFileName(textBean.getFileName());
                    //获取 当前 图片宽高
                    List<PhotosizeBean> list = AlldataHelper.QueryPhotoSize(textBean.getFileName());
                    // Image size comes from the first stored size row for the file; without one,
                    // width stays 0 and layout falls back to half-width columns.
                    if (list != null && list.size() > 0) {
                        imageBean.setWidth(list.get(0).getWidth());
                        imageBean.setHeight(list.get(0).getHeight());
                    }
                    imageBean.setUrl(Api.imageUrl + textBean.getFileName());
                    // The image is anchored at the current text length, i.e. between the verses
                    // built so far and the next one.
                    imageBean.setStart(showTextSpan.length());
                    imageList.add(imageBean);
                } else {
                    // Construction type 4 starts a new line for each verse and may get a
                    // first-line indent; other types are joined inline with the separator.
                    if (textBean.getReference().getConstructionType() == 4) {
                        String showContent = textBean.getReference().getTexts();
                        // Only the very first bean drops a leading newline.
                        if (i == 0) {//第一句
                            if (showContent.startsWith("\n")) {
                                showContent = showContent.substring(1);
                            }
                        }
                        //判断是否显示 注释图标
                        if (!newLine) {
                            showContent = showContent.replace("\ue618", "");
                        }
                        //添加 换行标志
                        if (i > 0 && !"".equals(showTextSpan.toString())) {
                            // A newline goes before each new line-started verse, except when
                            // nothing has been built yet.
                            showTextSpan.append("\n");
                        }
                        showTextSpan.append("\u200e").append(showContent);
                        // Indent is skipped when the verse begins with the content of an
                        // Indent-type rule, that content minus its first character, or that
                        // trimmed content after a mark.
                        boolean indent = true;
                        // 以 Indent 规则 开头的 不再 首行缩进
                        for (int j = 0; j < rule.size(); j++) {
                            String ruleContent = rule.get(j).getContent();
                            if (!newLine) {
                                ruleContent = ruleContent.replace("\ue618", "");
                            }
                            if (showContent.startsWith(ruleContent) ||
                                    showContent.startsWith(ruleContent.substring(1)) || showContent.startsWith("\u200e" + ruleContent.substring(1))) {
                                if ("Indent".equals(rule.get(j).getType())) {
                                    indent = false;
                                }
                            }
                        }
                        if (indent) {
                            // Indents the first line by spaceWidth × indentSize (e.g. 48 × 2 = 96
                            // px) over the span from the mark to two characters past the content's
                            // first indexOf position.
                            showTextSpan.setSpan(new LeadingMarginSpan.Standard(((int) (getSpaceWidth() * indentSize)), 0),
                                    (showTextSpan.toString().indexOf(showContent) - 1),
                                    (showTextSpan.toString().indexOf(showContent) + 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        String showContent = textBean.getReference().getTexts();
                        // A leading newline is dropped only when the text is still empty.
                        if (showContent.startsWith("\n") && "".equals(showTextSpan.toString())) {
                            showContent = showContent.substring(1);
                        }
                        //判断是否显示 注释图标
                        if (!newLine) {
                            showContent = showContent.replace("\ue618", "");
                        }
                        // Inline verses are joined as separator, mark, content.
                        if ("".equals(showTextSpan.toString())) {
                            showTextSpan.append("\u200e").append(showContent);
                        } else {
                            showTextSpan.append(textSpace).append("\u200e").append(showContent);
                        }
                    }
                }
            }
        } else {
            // Other types: showList is the bean list itself, and every bean contributes content.
            showList = showText.getTextBeanList();
            for (int i = 0; i < showText.getTextBeanList().size(); i++) {
                String showContent = showText.getTextBeanList().get(i).getContent();
                if (!newLine) {
                    showContent = showContent.replace("\ue618", "");
                }
                //设置第一行缩进
                if (i == 0) {
                    // The first verse starts a new builder prefixed with a mark and gets a
                    // first-line indent over its first two characters.
                    showTextSpan = new SpannableStringBuilder("\u200e" + showContent);
                    this.showText = showTextSpan;
                    showTextSpan.setSpan(new LeadingMarginSpan.Standard(((int) (getSpaceWidth() * indentSize)), 0),
                            0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Each later verse adds separator, mark and content.
                    showTextSpan.append(textSpace).append("\u200e").append(showContent);
                }
            }
        }
        // Plain-text snapshot used for every rule search below; the spans themselves go on
        // showTextSpan.
        String showTextString = showTextSpan.toString();
        if (!newLine) {
            showTextString = showTextString.replace("\ue618", "");
        }
        //注释 规则
        List<ReferenceBean.Rule> notesName = new ArrayList<>();
        if (rule.size() != 0) {
            //各类规则 上次匹配的 结束位置 避免重复匹配
            int RullIndex = 0;
            // One cursor per rule type holds the end of that type's last match, so rules with
            // repeated content map to successive occurrences instead of all to the first.
            int RullIndexTwo = 0;
            int jesus = 0;
            int warp = 0;
            int small = 0;
            int xian = 0;
            for (int i = 0; i < rule.size(); i++) {
                String ruleShow = rule.get(i).getContent();
                if (!newLine) {
                    ruleShow = ruleShow.replace("\ue618", "");
                }
                int length;
                int differ;
                //传入的字符必须含有 规则字段
                if (rule.get(i).getCount() == 1 && (showTextString.contains(ruleShow) || showTextString.contains(ruleShow.substring(1)))) {
                    // Only single-count rules are located here. When the content itself is absent
                    // but its text minus the first character is found, the range starts one before
                    // that match: with the trimmed text at 40 and a 4-character rule, the range is
                    // [39,43).
                    if (showTextString.contains(rule.get(i).getContent())) {
                        //首个 Indent 出现多次时 以 去掉换行 的第一次为准
                        if (RullIndex == 0 && ruleShow.startsWith("\n") && "Indent".equals(rule.get(i).getType())
                                && Stringutils.getCount(showTextString, ruleShow.substring(1)) > 1) {
                            // For the first Indent rule, when its content begins with a newline
                            // and the trimmed text occurs more than once, the first trimmed
                            // occurrence is used instead.
                            length = showTextString.indexOf(ruleShow.substring(1)) - 1;
                        } else {
                            length = showTextString.indexOf(ruleShow);
                        }
                    } else {
                        length = showTextString.indexOf(ruleShow.substring(1)) - 1;
                    }
                    differ = ruleShow.length() + length;
                } else {
                    // Multi-count and missing rules start with an empty range, which is skipped
                    // later unless the rule is a note.
                    length = 0;
                    differ = 0;
                }

                if ("Indent".equals(rule.get(i).getType())) {
                    // If this match starts before the last Indent match ended, later occurrences
                    // are searched from the match end until one starts at or after the cursor.
                    // Example: two Indent rules with the same content at 10 and 60 get [10,14) and
                    // then [60,64).
                    if (length >= RullIndex) {
                        RullIndex = differ;
                    } else if (Stringutils.getCount(showTextString, ruleShow) > 1) {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = differ + showTextString.substring(differ).indexOf(ruleShow);
                            differ = ruleShow.length() + length;
                            if (length >= RullIndex) {
                                RullIndex = differ;
                                break;
                            }
                        }
                    }
                } else if ("Indent2".equals(rule.get(i).getType())) {
                    // Same cursor logic for Indent2 rules.
                    if (length >= RullIndexTwo) {
                        RullIndexTwo = differ;
                    } else if (Stringutils.getCount(showTextString, ruleShow) > 1) {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                            differ = length + ruleShow.length();
                            if (length >= RullIndexTwo) {
                                RullIndexTwo = differ;
                                break;
                            }
                        }
                    }
                } else if ("wordsOfJesus".equals(rule.get(i).getType()) && isHitag) {
                    // Same cursor logic for wordsOfJesus rules; when isHitag is false the type
                    // falls through to later branches.
                    if (length >= jesus) {
                        jesus = differ;
                    } else if (Stringutils.getCount(showTextString, ruleShow) > 1) {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                            differ = ruleShow.length() + length;
                            if (length >= jesus) {
                                jesus = differ;
                                break;
                            }
                        }
                    }
                } else if ("doubleUnderline".equals(rule.get(i).getType()) || "underline".equals(rule.get(i).getType())) {
                    // Underline and doubleUnderline share one cursor.
                    if (length >= xian) {
                        xian = differ;
                    } else if (Stringutils.getCount(showTextString, ruleShow) > 1) {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                            differ = length + ruleShow.length();
                            if (length >= xian) {
                                xian = differ;
                                break;
                            }
                        }
                    }
                } else if ("smallCaps".equals(rule.get(i).getType())) {
                    //规则 所在节 的起始位置
                    int shangWei = 0;
                    // Finds the start of the verse the rule belongs to, using getSize() as a
                    // 0-based mark index: with marks at 0, 30 and 70, size 0 gives 0, size 1 gives
                    // 30 and size 2 gives 70.
                    for (int o = 0; o < Stringutils.getCount(showTextString, "\u200e") && o != rule.get(i).getSize(); o++) {
                        shangWei++;
                        shangWei = showTextString.indexOf("\u200e", shangWei);
                    }
                    // The first match is accepted when it is at or after both the smallCaps cursor
                    // and the verse start.
                    if (length >= small && length > shangWei && rule.get(i).getCount() == 1) {
                        small = differ;
                    } else {
                        if (rule.get(i).getCount() == 1) {
                            // Otherwise, for a single-count rule, occurrences are scanned from the
                            // start of the text until one lies past both.
                            if (Stringutils.getCount(showTextString, ruleShow) > 1) {
                                differ = 0;
                                length = 0;
                                for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                                    length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                                    differ = length + ruleShow.length();
                                    if (length >= small && length >= shangWei) {
                                        break;
                                    }
                                }
                            }
                        } else if (Stringutils.getCount(showTextString, ruleShow) > 1) {
                            //本条规则存在多个 字段 需要 对应 个数
                            differ = 0;
                            // Multi-count rule: counts occurrences at or after the verse start and
                            // stops at the getCount()-th. Example: count 2, occurrences at 5, 40
                            // and 55, verse start 30 gives the one at 55.
                            int cuNumber = 0;
                            length = 0;
                            for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                                length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                                differ = ruleShow.length() + length;
                                if (length >= shangWei) {
                                    cuNumber++;
                                }
                                if (length >= small && length >= shangWei && cuNumber == rule.get(i).getCount()) {
                                    break;
                                }
                            }
                        }
                        // The cursor moves to the chosen match end, which is also the range end
                        // used below.
                        small = differ;
                    }
                    differ = small;
                } else if ("warp".equals(rule.get(i).getType())) {
                    // Same cursor logic for warp rules.
                    if (length >= warp) {
                        warp = differ;
                    } else if (Stringutils.getCount(showTextString, ruleShow) > 1) {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                            differ = ruleShow.length() + length;
                            if (length >= warp) {
                                warp = differ;
                                break;
                            }
                        }
                    }
                }

                // Rules with an empty range are ignored unless they are notes.
                if (length == 0 && differ == 0 && !"notes".equals(rule.get(i).getType())) {
                } else {
                    // The end is clamped to the builder length.
                    if (differ > showTextSpan.length()) {
                        differ = showTextSpan.length();
                    }
                    if ("wordsOfJesus".equals(rule.get(i).getType())) {
                        if (isHitag) {
                            showTextSpan.setSpan(new ForegroundColorSpan(0xFFCC0000), length, differ, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (("doubleUnderline".equals(rule.get(i).getType())) || "underline".equals(rule.get(i).getType())) {
                        showTextSpan.setSpan(new UnderlineSpan(), length, differ, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (("smallCaps".equals(rule.get(i).getType()))) {
                        // Replaces the match with the upper-cased rule content and shrinks it to
                        // 0.8 size; if the original first character was upper case it keeps full
                        // size, so "Lord" becomes "LORD" with "ORD" reduced. Later offsets taken
                        // from showTextString stay valid only if the replacement has the matched
                        // length.
                        boolean isUp = Character.isUpperCase(showTextSpan.subSequence(length, differ).charAt(0));
                        //设置 规则 字段  小写的 缩键词 情况
                        showTextSpan.replace(length, differ, (rule.get(i).getContent().toUpperCase()));
                        if (isUp) {
                            showTextSpan.setSpan(new RelativeSizeSpan(0.8f), length + 1, differ, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            showTextSpan.setSpan(new RelativeSizeSpan(0.8f), length, differ, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else if (("italic".equals(rule.get(i).getType()))) {
                        // Italic starts one character after the match start.
                        showTextSpan.setSpan(new StyleSpan(Typeface.ITALIC), length + 1, differ, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (("warp".equals(rule.get(i).getType()))) {
                        // warp indents the first line by spaceWidth × indentSize over three
                        // characters, unless the content starts with "<INDENT1>", with or without
                        // a newline before it.
                        if (!(ruleShow.startsWith("\n<INDENT1>")) && !(ruleShow.startsWith("<INDENT1>"))) {
                            int indent = (int) (getSpaceWidth() * indentSize);
                            showTextSpan.setSpan(new LeadingMarginSpan.Standard(indent, 0), length, length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    } else if (("notes".equals(rule.get(i).getType()))) {
                        // Note rules are collected for the icon pass below.
                        notesName.add(rule.get(i));
                    } else if (("externalLink".equals(rule.get(i).getType())) || "hashLink".equals(rule.get(i).getType())) {

                        // Inside this span, showText is the TextListBean parameter, while
                        // NewMyPadTextView.this.showText is the built text; the marks before the
                        // link end give the 1-based index into the parameter's bean list.
                        int clickSpan = differ;
                        ReferenceBean.Rule ruleItem = rule.get(i);
                        ClickableSpan list = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                //跳转指定URL
                                if ("externalLink".equals(ruleItem.getType())) {
                                    // externalLink does nothing while the captured url is empty.
                                    if ("".equals(url)) {
                                        return;
                                    }
                                    //计算当前第几段
                                    int count = Stringutils.getCount(NewMyPadTextView.this.showText.toString().substring(0, clickSpan), "\u200e");
                                    showDraw.OnSkipUrl(ruleItem.getBook(), ruleItem.getChapter(), ruleItem.getVerse(), showText.getTextBeanList().get(count - 1));
                                } else {
                                    // hashLink passes the rule's chapter, parsed as an integer.
                                    showDraw.OnSkipItem(Integer.parseInt(ruleItem.getChapter()));
                                }
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                //取消下划线
                                ds.setUnderlineText(false);
                                // Links lose their underline and are drawn black when disabled and
                                // in the link colour otherwise.
                                if ("externalLink".equals(ruleItem.getType()) && "".equals(url)) {
                                    //字体颜色设置
                                    ds.setColor(Color.parseColor("#000000"));
                                } else {
                                    //字体颜色设置
                                    ds.setColor(Color.parseColor("#8b1a51"));
                                }

                            }
                        };
                        // The click range is inclusive at its start, so text inserted at the start
                        // joins the link.
                        showTextSpan.setSpan(list, length, differ, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (("Indent".equals(rule.get(i).getType()))) {
                        int indent = (int) (2.0 * indentSize * getSpaceWidth());
                        LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(indent, indent / 2 * 3);
                        if (length != 0) {
                            length = length + 1;
                        }
                        //进行 段落缩进 并且 自带换行
                        if (ruleShow.startsWith("\n")) {
                            //判断 当前 页面 是不是 最后一行
                            if (!showTextString.substring(differ).contains("\n")) {
                                // For content starting with a newline: if no newline follows the
                                // match, the indent runs to the end; otherwise it stops two
                                // characters before the next newline. Example: match end 50 and
                                // next newline at 80 give an end of 78.
                                showTextSpan.setSpan(standard, length, showTextString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                int firstDiff = showTextString.substring(differ).indexOf("\n") - 2;
                                if (firstDiff > 0) {
                                    showTextSpan.setSpan(standard, length, differ + firstDiff, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    showTextSpan.setSpan(standard, length, differ, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        } else {
                            // Otherwise the start moves to two characters before the next newline
                            // after the match start, and the span is applied only if that is still
                            // before the match end; e.g. start 10 with a newline at 15 gives [13,
                            // end).
                            int firstDiff = showTextString.substring(length).indexOf("\n") - 2;
                            if (length + firstDiff < differ) {
                                length = length + firstDiff;
                                showTextSpan.setSpan(standard, length, differ, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    } else if (("Indent2".equals(rule.get(i).getType()))) {
                        // Indent2 uses 3 × indentSize spaces for the first line and indent / 3 × 4
                        // for the rest, so 144 and 192 with a 48 px space.
                        int indent = (int) (3.0 * indentSize * getSpaceWidth());
                        LeadingMarginSpan.Standard standard = new LeadingMarginSpan.Standard(indent, indent / 3 * 4);
                        int first = showTextString.substring(length).indexOf("\n");
                        if (length != 0) {
                            length = length + 1;
                        }
                        showTextSpan.setSpan(standard, length, differ, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            //添加注释 图标
            if (newLine && notesName.size() > 0) {
                if (showTextString.contains("\ue618")) {
                    int index = 0;
                    for (int i = 0; i < notesName.size(); i++) {
                        ReferenceBean.Rule notesRull = notesName.get(i);
                        int start;
                        if (i == 0) {
                            start = showTextString.indexOf("\ue618");
                        } else {
                            start = showTextString.substring(index).indexOf("\ue618") + index;
                        }

                        if (start < index) {
                            for (int j = 0; j < Stringutils.getCount(showTextString, "\ue618"); j++) {
                                start = showTextString.substring(index).indexOf("\ue618") + index;
                                index = start + 1;
                                if (start >= index) {
                                    break;
                                }
                            }
                        } else {
                            // The next search begins just after the icon just handled.
                            index = start + 1;
                        }
                        //设置 颜色
                        showTextSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#B9BABA")), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //设置 图标
                        Typeface typeface = Typeface.createFromAsset(contexts.getAssets(), "iconfont.ttf");
                        showTextSpan.setSpan(new CustomTypefaceSpan("", typeface), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        showTextSpan.setSpan(new RelativeSizeSpan(1f), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // The listener gets the images before they are stored here, so showDraw must already be
        // set.
        showDraw.onImageView(imageList);
        // A new text clears the multi-selection, but a single selected bean stays.
        this.selectBeanList = new ArrayList<>();
        this.textSpace = textSpace;
        // Images are copied into the field used by onMeasure and onDraw.
        this.imageList.clear();
        this.imageList.addAll(imageList);
        this.indentSize = indentSize;
        this.url = url;
    }

    /*
     * 按 传入的文字 和 规则 重新设置 显示的字
     *
     * */
    public void setShowTextCenter(TextListBean showText, SpannableStringBuilder showTextSpan, List<ReferenceBean.Rule> rule, boolean newLine, boolean isHitag, double indentSize) {
        // Rebuilds showText from the given text with the rules applied. The new builder is made
        // from the plain string, so spans on showTextSpan are dropped, and nothing here redraws,
        // re-measures or touches the image list.
        showList = showText.getTextBeanList();
        String showTextString = showTextSpan.toString();
        if (!newLine) {
            //判断是否显示 注释图标
            showTextString = showTextString.replace("\ue618", "");
        }
        //注释 规则
        List<ReferenceBean.Rule> notesName = new ArrayList<>();
        // Fresh builder without spans; every span below goes onto this one.
        SpannableStringBuilder showTextSpans = new SpannableStringBuilder(showTextString);
        for (int i = 0; i < rule.size(); i++) {
            String ruleShow = rule.get(i).getContent();
            if (!newLine) {
                ruleShow = ruleShow.replace("\ue618", "");
            }
            if (showTextString.startsWith(ruleShow) || showTextString.startsWith(ruleShow.substring(1))
                    || showTextString.startsWith("\u200e" + ruleShow.substring(1))) {
                "Indent".equals(rule.get(i).getType());
            }
        }
        if (rule.size() != 0) {
            //各类规则 上次匹配的 结束位置 避免重复匹配
            int RullIndex = 0;
            int RullIndexTwo = 0;
            int jesus = 0;
            int xian = 0;
            for (int i = 0; i < rule.size(); i++) {
                String ruleShow = rule.get(i).getContent();
                if (!newLine) {
                    ruleShow = ruleShow.replace("\ue618", "");
                }
                int length;
                int differ;
                //传入的字符必须含有 规则字段
                if (rule.get(i).getCount() == 1 && (showTextString.contains(ruleShow) || showTextString.contains(ruleShow.substring(1)))) {
                    // Same location rules as setShowText, without its special case for repeated
                    // Indent content.
                    if (showTextString.contains(rule.get(i).getContent())) {
                        length = showTextString.indexOf(ruleShow);
                    } else {
                        length = showTextString.indexOf(ruleShow.substring(1)) - 1;
                    }
                    differ = length + ruleShow.length();
                } else {
                    length = 0;
                    differ = 0;
                }

                //规则 作用的 结束位置
                int end;
                // Per-type cursors as in setShowText; end is the range each span uses.
                if ("Indent".equals(rule.get(i).getType())) {
                    if (length >= RullIndex) {
                        end = differ;
                        RullIndex = differ;
                    } else {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                            differ = ruleShow.length() + length;
                            if (length >= RullIndex) {
                                RullIndex = differ;
                                break;
                            }
                        }
                        end = differ;
                    }
                } else if ("Indent2".equals(rule.get(i).getType())) {
                    if (length >= RullIndexTwo) {
                        end = differ;
                        RullIndexTwo = end;
                    } else {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                            differ = ruleShow.length() + length;
                            if (length >= RullIndexTwo) {
                                RullIndexTwo = differ;
                                break;
                            }
                        }
                        end = differ;
                    }
                } else if ("wordsOfJesus".equals(rule.get(i).getType()) && isHitag) {
                    if (length >= RullIndex) {
                        end = differ;
                        jesus = end;
                    } else {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                            differ = length + ruleShow.length();
                            if (length >= jesus) {
                                jesus = differ;
                                break;
                            }
                        }
                        end = differ;
                    }
                } else if ("doubleUnderline".equals(rule.get(i).getType()) || "underline".equals(rule.get(i).getType())) {
                    if (length >= xian) {
                        end = differ;
                        xian = end;
                    } else {
                        for (int j = 0; j < Stringutils.getCount(showTextString, ruleShow); j++) {
                            length = showTextString.substring(differ).indexOf(ruleShow) + differ;
                            differ = ruleShow.length() + length;
                            if (length >= xian) {
                                xian = differ;
                                break;
                            }
                        }
                        end = differ;
                    }
                } else {
                    end = differ;
                }

                if ("wordsOfJesus".equals(rule.get(i).getType())) {
                    if (isHitag) {
                        showTextSpans.setSpan(new ForegroundColorSpan(0xFFCC0000), length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (("doubleUnderline".equals(rule.get(i).getType())) || "underline".equals(rule.get(i).getType())) {
                    showTextSpans.setSpan(new UnderlineSpan(), length, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (("smallCaps".equals(rule.get(i).getType())) && end > length) {
                    // smallCaps upper-cases the match and shrinks everything after its first
                    // character, applied only to non-empty ranges.
                    showTextSpans.replace(length, end, (rule.get(i).getContent().toUpperCase()));
                    showTextSpans.setSpan(new RelativeSizeSpan(0.8f), length + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (("italic".equals(rule.get(i).getType())) && end > length) {
                    showTextSpans.setSpan(new StyleSpan(Typeface.ITALIC), length + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (("warp".equals(rule.get(i).getType()))) {
                    // warp indents here without the "<INDENT1>" exception used by setShowText.
                    int indent = (int) (getSpaceWidth() * indentSize);
                    showTextSpans.setSpan(new LeadingMarginSpan.Standard(indent, 0), length, length + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (("notes".equals(rule.get(i).getType()))) {
                    notesName.add(rule.get(i));
                } else if (("externalLink".equals(rule.get(i).getType())) || "hashLink".equals(rule.get(i).getType())) {

                    // The verse index is counted in the rebuilt text, and url is read from the
                    // field at click time.
                    int clickSpan = end;
                    ReferenceBean.Rule ruleItem = rule.get(i);
                    ClickableSpan list = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            //跳转指定URL
                            if ("externalLink".equals(ruleItem.getType())) {
                                if ("".equals(NewMyPadTextView.this.url)) {
                                    return;
                                }
                                //计算当前第几段
                                int count = Stringutils.getCount(showTextSpans.toString().substring(0, clickSpan), "\u200e");
                                showDraw.OnSkipUrl(ruleItem.getBook(), ruleItem.getChapter(), ruleItem.getVerse(), showText.getTextBeanList().get(count - 1));
                            } else {
                                showDraw.OnSkipItem(Integer.parseInt(ruleItem.getChapter()));
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            //取消下划线
                            ds.setUnderlineText(false);
                            if ("externalLink".equals(ruleItem.getType()) && "".equals(NewMyPadTextView.this.url)) {
                                //字体颜色设置
                                ds.setColor(Color.parseColor("#000000"));
                            } else {
                                //字体颜色设置
                                ds.setColor(Color.parseColor("#8b1a51"));
                            }
                        }
                    };
                    showTextSpans.setSpan(list, length, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (("Indent".equals(rule.get(i).getType()))) {
                    int indent = (int) (2.0 * indentSize * getSpaceWidth());
                    new LeadingMarginSpan.Standard(indent, indent / 2 * 3);
                } else if (("Indent2".equals(rule.get(i).getType()))) {
                    int indent = (int) (3.0 * indentSize * getSpaceWidth());
                    new LeadingMarginSpan.Standard(indent, indent / 3 * 4);
                    int first = showTextString.substring(length).indexOf("\n");
                }
            }
            //添加注释 图标
            if (newLine && notesName.size() > 0) {
                if (showTextString.contains("\ue618")) {
                    int index = 0;
                    for (int i = 0; i < notesName.size(); i++) {
                        ReferenceBean.Rule notesRull = notesName.get(i);
                        int start;
                        if (i == 0) {
                            start = showTextString.indexOf("\ue618");
                        } else {
                            start = showTextString.substring(index).indexOf("\ue618") + index;
                        }

                        if (start < index) {
                            for (int j = 0; j < Stringutils.getCount(showTextString, "\ue618"); j++) {
                                start = showTextString.substring(index).indexOf("\ue618") + index;
                                index = start + 1;
                                if (start >= index) {
                                    break;
                                }
                            }
                        } else {
                            index = start + 1;
                        }
                        // Note icons get a ClickableSpan with an empty onClick, so onTouchEvent
                        // consumes a press on an icon without further action.
                        ClickableSpan list = new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint paint) {
                                paint.setUnderlineText(false);
                                paint.setColor(Color.parseColor("#B9BABA"));
                            }

                            @Override
                            public void onClick(View view) {

                            }
                        };
                        showTextSpans.setSpan(list, start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        //设置 图标
                        Typeface typeface = Typeface.createFromAsset(contexts.getAssets(), "iconfonts.ttf");
                        // The icon typeface here is loaded from iconfonts.ttf.
                        showTextSpans.setSpan(new CustomTypefaceSpan("", typeface), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        showTextSpans.setSpan(new RelativeSizeSpan(1f), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        // Only the indent size and the text are stored; the caller must trigger measuring and
        // drawing.
        this.indentSize = indentSize;
        this.showText = showTextSpans;
    }
}
