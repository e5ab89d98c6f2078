package bible.concise.the.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import bible.concise.the.bean.ImageBean;
import bible.concise.the.bean.LayoutBean;
import bible.concise.the.bean.LineVRowBean;
import bible.concise.the.bean.NRowTextBean;
import bible.concise.the.bean.TextSelectBean;
import bible.concise.the.utils.Stringutils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;


/**
 * Before the first measure, text, a text size and an alignment must be set, and the view must come
 * from the two-argument constructor, the only one that creates the paints. onDraw calls the
 * ShowDraw listener without checking it, so setShowDraw must run before the first frame. Glide
 * loads use contexts, which only the one-argument constructor or setContexts fills.
 */
public class MyTextView extends AppCompatTextView {

    /**
     * Listener called at the end of every onDraw, once with jumpline and once with the rebuilt
     * line-to-verse list, unless the mapping step returns early.
     */
    private ShowDraw showDraw;

    /**
     * OnLine receives the index of the line that holds the first highlighted piece. onLineList
     * receives one LineVRowBean per drawn line, top to bottom. The same lineVrowList instance is
     * passed every time and is cleared and refilled on the next draw, so a receiver that keeps the
     * reference sees its contents change.
     */
    public interface ShowDraw {
        void OnLine(int index);

        void onLineList(List<LineVRowBean> list);
    }

    public void setShowDraw(ShowDraw showDraw) {
        this.showDraw = showDraw;
    }

    /**
     * Context handed to Glide.with when images load. Only the one-argument constructor and
     * setContexts set it.
     */
    private Context contexts;
    private SpannableStringBuilder showtext;
    private Typeface typeface = null;
    /**
     * Alignment for every layout except onMeasure's first probe layouts, which are always
     * centered. There is no default, so setAlign must run before measuring.
     */
    private Layout.Alignment align;
    /**
     * Text size in sp; sp2px converts it each time a paint is set up.
     */
    private int textsize;
    /**
     * Width taken from the width MeasureSpec in onMeasure. onDraw uses getWidth() instead, so the
     * two agree only once the measured width has been applied.
     */
    private int viewwidth;
    private int viewheigth;//view总高度

    /**
     * Only the first three entries are placed. Entry 0 has text wrapped to its left; entries 1 and
     * 2 are stacked in one column. onMeasure may rewrite an entry's start offset, and onDraw
     * positions images by the rewritten value.
     */
    private List<ImageBean> imagelist = new ArrayList<>();
    /**
     * Highlight targets, used when isadd is true. Each bean is located in the text either by
     * marker index or by searching for its text, and "phone" beans with empty text get their text
     * filled in while drawing.
     */
    private List<TextSelectBean> seleBeanlist = new ArrayList<>();

    /**
     * Decoded images for imagelist entries 0, 1 and 2, filled asynchronously by Glide callbacks.
     * While a field is null, onDraw requests the image and skips painting it; once drawn, each
     * field is replaced by its scaled copy.
     */
    private Bitmap bitmap = null;
    private Bitmap bitmaptwo = null;
    private Bitmap bitmapthree = null;

    /**
     * With several images the five layouts are, in order: text above the first image, text beside
     * it, text between the images, text beside the second (and third) image, and text below. With
     * one image only staticLayout (above), staticLayoutwo (beside) and staticLayouthree (below)
     * are rebuilt. In the text-only path staticLayout holds the whole passage.
     */
    private StaticLayout staticLayout = null;// 第一页内容展示
    private StaticLayout staticLayoutwo = null;// 第二页内容展示
    private StaticLayout staticLayouthree = null;// 第三页内容展示
    private StaticLayout staticLayoutfour = null;// 第四页内容展示
    private StaticLayout staticLayoutfive = null;//第五页内容展示
    /**
     * Number of lines each block actually shows. These counts are read by the getters and used
     * when mapping lines to verses; a block clipped beside an image shows fewer lines than its
     * layout holds.
     */
    private int staticone = 0;
    private int statictwo =0;
    private int staticthree=0;
    private int staticfour=0;
    private int staticfive=0;
    /**
     * View-space rectangles where images 0, 1 and 2 were last drawn. Each stays null until its
     * bitmap has loaded and been painted.
     */
    private Rect imgRect = null;
    private Rect imgRecttwo = null;
    private Rect imgRectthree = null;
    /**
     * View-space rectangles of the drawn text blocks, in the same block order as the layouts
     * above.
     */
    private Rect textRect;
    private Rect textRectwo;
    private Rect textRecthree;
    private Rect textRecfour;
    private Rect textRecfive;
    /**
     * Selection from setClickColor, as offsets into showtext. In the text-only path end == 0 means
     * no selection is painted. extracted and setSpan overwrite these fields when they convert a
     * "phone" bean into text.
     */
    private int start = 0;//选中的开始位置
    private int end = 0;//选中的结束位置
    private List<NRowTextBean> nRowTextBeanList = new ArrayList<>();
    /**
     * Copies of the remaining text for each block. Each is created on the first draw and kept
     * until setNewtext clears it, so highlight spans added to it stay across frames. In the
     * single-image path spannabletext is above, spannabletexthree beside and spannabletextwo below
     * the image. With several images they follow the five-block layout order.
     */
    private SpannableStringBuilder spannabletext = null;
    private SpannableStringBuilder spannabletextwo = null;
    private SpannableStringBuilder spannabletexthree = null;
    private SpannableStringBuilder spannabletexfour = null;
    private SpannableStringBuilder spannabletexfive = null;

    /**
     * textPaint measures and draws every block of text; imagePaint draws the bitmaps.
     */
    private Paint imagePaint;
    private TextPaint textPaint;
    private TextPaint ntextPaint;
    /**
     * Line index, within the layout being highlighted, of the first highlighted piece of the first
     * bean; onDraw passes it to OnLine.
     */
    public int jumpline =0;//第一个被点击行数位置
    /**
     * Height of one line as found in onMeasure, taken before the single-line stretch in the
     * text-only path.
     */
    public int lineheigth=0;//行高
    /**
     * Offsets in showtext where the second, third, fourth and fifth blocks begin, recorded by
     * onDraw as it advances through the text.
     */
    private int layoutOne;
    private int layoutTwo;
    private int layoutThree;
    private int layoutfour;
    /**
     * When true, the beans in seleBeanlist are highlighted; when false, only the start–end
     * selection is.
     */
    private boolean isadd = false;//是否加了阴影
    /**
     * Start offset of the first image as read at the beginning of onMeasure, before any adjustment
     * in that pass.
     */
    private int imagestart = 0;//第一张图片开始位置
    /**
     * Chooses the highlight color: rgb(206, 226, 255) when true, white when false.
     */
    private boolean issele;
    /**
     * Rebuilt at the end of every onDraw; holds one bean per drawn line.
     */
    private List<LineVRowBean> lineVrowList = new ArrayList<>();

    /**
     * Keeps the context for Glide but creates no paints.
     */
    public MyTextView(Context context) {

        super(context);
        this.contexts = context;

    }

    /**
     * Only constructor that creates the paints. A view inflated from layout XML goes through it,
     * but contexts stays null here, so setContexts must run before images load.
     */
    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //字体抗锯齿
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        ntextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setStrokeCap(Paint.Cap.ROUND);

    }

    /**
     * Creates neither the paints nor contexts.
     */
    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    /**
     * Resizes src to exactly dstwidth × dstheight, with separate x and y factors and bilinear
     * filtering, so the aspect ratio changes when the target ratio differs. For 400×300 scaled to
     * 200×150, both factors are 0.5.
     */
    public static Bitmap getScaleBitmap(Bitmap src, int dstwidth, int dstheight) {
        // 原始图片的宽高
        int srcwidth = src.getWidth();
        int srcheight = src.getHeight();
        // 缩放的比例
        float scapleWidth = ((float) dstwidth) / srcwidth;
        float scapleHeight = ((float) dstheight) / srcheight;

        // 缩放时使用的矩阵对象
        Matrix matrix = new Matrix();
        matrix.postScale(scapleWidth, scapleHeight);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, srcwidth, srcheight, matrix, true);
        // 返回缩放后bitmap对象
        return bitmap;
    }


    //根据比例获取相近的图文高度
    public static int getScaleheight(ImageBean imagebean, int dstwidth) {

        // Height the image takes when scaled to dstwidth with its aspect ratio kept, truncated to
        // int. For a 400×300 image at 200 px: 200 / 400 × 300 = 150. Dividing this by the line
        // height and rounding up gives the number of text lines placed beside the image.
        float scapleWidth = ((float) dstwidth) / imagebean.getWidth();
        int srcheight = (int) (scapleWidth * imagebean.getHeight());
        return srcheight;
    }

    /**
     * Computes the height by replaying onDraw's block split without drawing. It reads showtext,
     * textsize and align without checks, so those must be set first. The full width from the spec
     * is used, and the height spec is ignored in favor of line height times total lines.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        textPaint.setTextSize(sp2px(textsize));
        ntextPaint.setTextSize(sp2px(textsize));
        ntextPaint.setColor(Color.RED);
        if (typeface != null)
            textPaint.setTypeface(typeface);
        textPaint.measureText(showtext.toString());


        // Reset because the text-only branch adds to it rather than assigning it.
        viewheigth = 0;
        viewwidth = MeasureSpec.getSize(widthMeasureSpec);


        // Working copy of the passage, including its spans; every block below is cut from it by
        // offset.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(showtext);
        if (imagelist.size() > 0) {//图文混合


            imagestart = imagelist.get(0).getStart();

            // Centered probe layout of the whole text. It is used only to pick the line height and
            // to find the line where the first image starts.
            staticLayout = new StaticLayout(spannableString, textPaint, viewwidth, Layout.Alignment.ALIGN_CENTER, 1.5f, 0.0f, false);
            int lineheight = 0;
            if (spannableString.toString().contains("\ue618") && staticLayout.getLineCount() > 5) {//第3行是行高
                lineheight = staticLayout.getLineBottom(2) - staticLayout.getLineTop(2);

            } else {//第1行是行高
                lineheight = staticLayout.getLineBottom(0) - staticLayout.getLineTop(0);

            }
            lineheigth = lineheight;

            int imageLine = 0;

            for (int i = 0; i < staticLayout.getLineCount(); i++) {

                if (imagelist.get(0).getStart() == 0) {
                    break;
                }
                if (staticLayout.getLineStart(i) >= imagelist.get(0).getStart() || staticLayout.getLineEnd(i) >= imagelist.get(0).getStart()) {


                    imageLine = i + 1;
                    break;

                }

            }
            // Strips newlines and ideographic-space indents so the first line of jlStaticLayout is
            // unbroken text. Its character count, strlenght, estimates how many characters fill
            // one full-width line; it is used only when an image start must be moved.
            String newtext = spannableString.toString().replace("\n", "").replace("\u3000 \u3000 ", "").replace("\u3000 ", "").replace("\u3000\u3000\u3000\u3000", "").replace("\u3000\u3000", "");
            StaticLayout jlStaticLayout = new StaticLayout(newtext, textPaint, viewwidth, Layout.Alignment.ALIGN_CENTER, 1.5f, 0.0f, false);
            int strlenght = jlStaticLayout.getLineEnd(0);
            //一个图片
            if (imagelist.size() == 1) {

                // Image width is the view width times the fraction Stringutils.isWidth gives for
                // the image's width and height. A stored width of 0 falls back to half the view.
                int imagewidth;
                if (imagelist.get(0).getWidth() != 0) {
                    imagewidth = (int) ((float) viewwidth * Stringutils.isWidth(imagelist.get(0).getWidth(), imagelist.get(0).getHeight()));
                } else {
                    imagewidth = viewwidth / 2;
                }

                SpannableStringBuilder spammyid1;

                int imagelin = 0;

                int sumlenght = 0;
                int sumline = 0;
                // Three passes when there is text above the image (above, beside, below) and two
                // when the image starts at offset 0 (beside, below). In the two-pass case pass 0
                // falls into the beside branch because imageLine is 0. Each pass lays out the text
                // left after sumlenght characters.
                for (int i = 0; i < (imageLine == 0 ? 2 : 3); i++) {
                    spammyid1 = new SpannableStringBuilder(spannableString.subSequence(sumlenght, showtext.length()));
                    if (i == 0 && imageLine != 0) {

                        // Above block: full width, holding exactly the imageLine lines counted
                        // earlier.
                        staticLayout = new StaticLayout(spammyid1, textPaint, viewwidth, align, 1.5f, 0.0f, false);
                        imagelin = imageLine;
                        sumline = imagelin;

                    } else if (i == ((imageLine == 0 ? 2 : 3)) - 1) {

                        // Last pass: full width, and it takes every remaining line.
                        staticLayout = new StaticLayout(spammyid1, textPaint, viewwidth, align, 1.5f, 0.0f, false);
                        sumline += staticLayout.getLineCount();
                        imagelin = staticLayout.getLineCount();

                    } else {

                        // Narrow column left of the image. It holds as many lines as the scaled
                        // image is tall, rounded up: a 400×300 image shown 200 px wide with 45 px
                        // lines gives 150 / 45, rounded up to 4 lines.
                        staticLayout = new StaticLayout(spammyid1, textPaint, viewwidth - imagewidth, align, 1.5f, 0.0f, false);
                        imagelin = (int) Math.ceil((double) getScaleheight(imagelist.get(0), imagewidth) / lineheight);

                        sumline += imagelin;
                    }

                    // If the remaining text has fewer lines than this block needs, the text ends
                    // before the image is filled alongside. The image's start is then moved back
                    // to leave about imagelin narrow lines of text after it, or set to 0 when the
                    // text is too short, and the passes stop. The new start is stored in the
                    // shared ImageBean, and onDraw places the image by it.
                    if (imagelin > staticLayout.getLineCount()) {//行数未占满，需要调整图片开始位置
                        if (showtext.length() - (int) (strlenght / 2) * imagelin > 0) {

                            // This local viewwidth shadows the field and counts characters per
                            // narrow line. With strlenght 30 and a fraction of 0.5 it is 15; for a
                            // 1000-character text and 4 lines, the new start is 1000 − 4 × 15 =
                            // 940.
                            int viewwidth = strlenght - (int) ((float) strlenght * Stringutils.isWidth(imagelist.get(0).getWidth(), imagelist.get(0).getHeight()));
                            imagelist.get(0).setStart(showtext.length() - imagelin * viewwidth);

                        } else {
                            imagelist.get(0).setStart(0);
                        }
                        break;
                    } else {
                        // Moves past the characters this block showed: the end offset of its last
                        // counted line, relative to the block's own text.
                        sumlenght += staticLayout.getLineEnd(imagelin - 1);
                    }

                }
                // Every block is assumed to use the same line height, so the height is that height
                // times the total lines across blocks.
                viewheigth = lineheight * sumline;


            } else {

                //获取图片宽度
                int imagewidthone;
                if (imagelist.get(0).getWidth() != 0) {
                    imagewidthone = (int) ((float) viewwidth * Stringutils.isWidth(imagelist.get(0).getWidth(), imagelist.get(0).getHeight()));
                } else {
                    imagewidthone = viewwidth / 2;
                }

                // Image 2 falls back to half of getWidth(), the width from the previous layout
                // pass, while images 0 and 1 fall back to half of viewwidth.
                int imagewidththree;
                if (imagelist.size() == 3 && imagelist.get(2).getWidth() != 0) {
                    imagewidththree = (int) ((float) viewwidth * Stringutils.isWidth(imagelist.get(2).getWidth(), imagelist.get(2).getHeight()));
                } else {
                    imagewidththree = getWidth() / 2;
                }

                int imagewidthtwo;
                if (imagelist.get(1).getWidth() != 0) {
                    imagewidthtwo = (int) ((float) viewwidth * Stringutils.isWidth(imagelist.get(1).getWidth(), imagelist.get(1).getHeight()));
                } else {
                    imagewidthtwo = viewwidth / 2;
                }

                SpannableStringBuilder spammyid1;
                int imagelin = 0;
                int sumlenght = 0;
                int sumline = 0;
                // Five stages: above the first image, beside it, between the images, beside the
                // second image (with the third stacked under it), and below.
                for (int i = 0; i < 5; i++) {

                    spammyid1 = new SpannableStringBuilder(spannableString.subSequence(sumlenght, showtext.length()));

                    if (i == 0) {
                        // With the first image at the very top there is no text above it; continue
                        // also skips the shortfall check, so sumlenght stays 0.
                        if (imageLine == 0) {//第一行无图片
                            continue;
                        }
                        staticLayout = new StaticLayout(spammyid1, textPaint, viewwidth, align, 1.5f, 0.0f, false);
                        imagelin = imageLine;
                        sumline = imagelin;
                        imagelin = sumline;

                    } else if (i == 1) {

                        // Column beside the first image, sized in lines by the image's scaled
                        // height, rounded up.
                        staticLayout = new StaticLayout(spammyid1, textPaint, viewwidth - imagewidthone, align, 1.5f, 0.0f, false);
                        imagelin = (int) Math.ceil((double) getScaleheight(imagelist.get(0), (imagewidthone)) / lineheight);
                        sumline = imagelin + sumline;

                    } else if (i == 2) {
                        // If the second image's start lies within text already consumed, no text
                        // goes between the images and this stage is skipped.
                        if (imagelist.get(1).getStart() <= sumlenght) {
                            continue;
                        }

                        staticLayout = new StaticLayout(spammyid1, textPaint, viewwidth, align, 1.5f, 0.0f, false);
                        // lin counts full-width lines up to and including the first one whose end
                        // reaches the second image's start. sumlenght is added to convert block
                        // offsets to full-text offsets.
                        int lin = 0;
                        for (int j = 0; j < staticLayout.getLineCount(); j++) {
                            if (staticLayout.getLineStart(j) + sumlenght >= imagelist.get(1).getStart() || staticLayout.getLineEnd(j) + sumlenght >= imagelist.get(1).getStart()) {
                                lin = j + 1;
                                break;
                            }
                        }
                        imagelin = lin;
                        sumline = imagelin + sumline;


                    } else if (i == 3) {


                        // Column left of the second image. With three images it must span both
                        // stacked images.
                        staticLayout = new StaticLayout(spammyid1, textPaint, viewwidth - imagewidthtwo, align, 1.5f, 0.0f, false);
                        if (imagelist.size() == 3) {
                            // Lines beside images 2 and 3 together, stacked in one column. Each
                            // image's lines are rounded up separately, as onDraw does.
                            imagelin = (int) Math.ceil((double) getScaleheight(imagelist.get(1), imagewidthtwo) / lineheight) + (int) Math.ceil((double) getScaleheight(imagelist.get(2), imagewidththree) / lineheight);
                            sumline = imagelin + sumline;
                        } else {
                            imagelin = (int) Math.ceil((double) getScaleheight(imagelist.get(1), (imagewidthtwo)) / lineheight);
                            sumline = imagelin + sumline;
                        }


                    } else if (i + 1 == 5) {

                        // Final stage: all remaining text at full width.
                        staticLayout = new StaticLayout(spammyid1, textPaint, viewwidth, align, 1.5f, 0.0f, false);
                        sumline = sumline + staticLayout.getLineCount();
                        imagelin = staticLayout.getLineCount();

                    }
                    // Same shortfall rule as the single-image path, except that it is always the
                    // second image's start that moves, whichever stage runs short. When the text
                    // is too short the start is left unchanged. The stages stop in either case.
                    if (imagelin > staticLayout.getLineCount()) {//行数未占满，需要调整图片开始位置
                        if (showtext.length() - (int) (strlenght / 2) * imagelin > 0) {

                            int viewwidth = strlenght - (int) ((float) strlenght * Stringutils.isWidth(imagelist.get(1).getWidth(), imagelist.get(1).getHeight()));
                            imagelist.get(1).setStart(showtext.length() - imagelin * viewwidth);
                        }
                        break;
                    } else {
                        // Advances to the end of the last line this stage showed.
                        sumlenght += staticLayout.getLineEnd(imagelin - 1);
                    }

                }

                viewheigth = lineheight * sumline;

            }
        } else {
            //纯文本
            staticLayout = new StaticLayout(spannableString, textPaint, viewwidth, align, 1.5f, 0.0f, false);
            int lineheight = 0;
            if (spannableString.toString().contains("\ue618") && staticLayout.getLineCount() > 5) {//第2行是行高
                lineheight = staticLayout.getLineBottom(1) - staticLayout.getLineTop(1);

            } else {
                lineheight = staticLayout.getLineBottom(0) - staticLayout.getLineTop(0);
            }
            lineheigth = lineheight;
            // A one-line passage gets 1.5 times the line height, so 40 px becomes 60 px.
            if (staticLayout.getLineCount() == 1) {//只有一行时加高
                lineheight = (int) (lineheight * 1.5);
            }
            // Ten lines of 40 px give 400 px.
            lineheight = lineheight * staticLayout.getLineCount();
            viewheigth = viewheigth + lineheight;

        }
        setMeasuredDimension(viewwidth, viewheigth);
    }


    /**
     * Draws the passage each frame and recomputes everything derived from it: highlight spans,
     * block layouts and rectangles, line counts, block start offsets, jumpline and the
     * line-to-verse list. It requests any bitmap not yet loaded from Glide; the callbacks post an
     * invalidate so a later frame paints the image.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // The base TextView draws its own content first; the passage itself is painted below from
        // showtext.
        super.onDraw(canvas);
        int width = getWidth();
        textPaint.setTextSize(sp2px(textsize));
        if (typeface != null)
            textPaint.setTypeface(typeface);
        textPaint.measureText(showtext.toString());

        // Text-only selection highlight. For each line of the current layout, the part of [start,
        // end) that falls inside the line's visible text gets its own NewBackground span on
        // showtext. A selection that spans lines is therefore split into one piece per line.
        if (imagelist.size() == 0 && end != 0) {

            for (int j = 0; j < staticLayout.getLineCount(); j++) {


                // True only for the last line; the flag is passed on to NewBackground.
                boolean isnewline = j + 1 == staticLayout.getLineCount() ? true : false;

                int color = issele ? Color.rgb(206, 226, 255) : Color.WHITE;
                int oldstart = staticLayout.getLineStart(j);
                int oldend = staticLayout.getLineEnd(j);
                String substring = staticLayout.getText().subSequence(staticLayout.getLineStart(j), staticLayout.getLineEnd(j)).toString();
                int viewx = getViewx(oldstart, substring);
                // A trailing space and a trailing newline each pull oldend back by one. For a line
                // "abc \n" at offsets 10–15, oldend becomes 13 and the highlight stops before the
                // whitespace.
                if (substring.endsWith(" ") || substring.endsWith(" \n")) {
                    oldend = oldend - 1;
                }
                if (substring.endsWith("\n")) {
                    oldend = oldend - 1;
                }
                // Empty lines and lines holding only a newline get nothing.
                if (substring.equals("") || substring.equals("\n")) {

                } else if (this.start >= viewx && this.end <= oldend) {

                    // Four overlaps are handled: the selection wholly inside the line; the
                    // selection starting in the line and running past it; the selection covering
                    // the whole line; and the selection ending inside the line after starting
                    // earlier. For a line visible from 50 to 80 and a selection of 60–120, the
                    // second case paints 60–80.
                    showtext.setSpan(new NewBackground(staticLayout, this.start, this.end, isnewline, color), this.start, this.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else if (this.start >= viewx && this.end >= oldend && this.start < oldend) {
                    if (!"\u200e".contentEquals(staticLayout.getText().subSequence(this.start, oldend))) {
                        showtext.setSpan(new NewBackground(staticLayout, this.start, oldend, isnewline, color), this.start, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (this.start < viewx && this.end >= oldend && oldend > viewx) {
                    showtext.setSpan(new NewBackground(staticLayout, viewx, oldend, isnewline, color), viewx, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (this.start < viewx && this.end <= oldend && this.end > viewx) {
                    showtext.setSpan(new NewBackground(staticLayout, viewx, this.end, isnewline, color), viewx, this.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


            }


        }
        // Bean highlights for the text-only path. Each bean's range is found in lowercased
        // showtext, then painted line by line as above.
        if (imagelist.size() == 0 && isadd && seleBeanlist.size() != 0) {


            // Counts painted pieces across all beans. It is never reset, so only the very first
            // piece can set jumpline.
            int spancount = 0;

            for (int i = 0; i < seleBeanlist.size(); i++) {
                int start;
                int end;
                String txt = showtext.toString().toLowerCase();
                // Bean numbers are zero-based, and number is the one-based marker index. The range
                // runs from that marker to the next marker, or to the end of the text for the last
                // one. With markers at 0, 30 and 75 and number 2, the range is 30–75; with number
                // 3 it is 75 to the end.
                if ("phone".equals(seleBeanlist.get(i).getSource())) {
                    int number = seleBeanlist.get(i).getNumber() + 1;
                    int count = Stringutils.getCount(txt, "\u200e");
                    int indss = 0;
                    start = 0;
                    end = 0;
                    for (int j = 0; j < count; j++) {
                        if (j == 0) {
                            indss = txt.substring(start).indexOf("\u200e");
                            if (number == 1) {
                                start = indss;
                                end = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                            }
                        } else {
                            indss = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                            if (j == (number - 1)) {
                                start = indss;
                                if (number == count) {
                                    end = txt.length();
                                }
                            } else if (j == number) {
                                end = indss;
                            }
                        }
                    }
                } else {
                    // Other beans are found by their text, with <r> tags removed. Both sides are
                    // lowercased, so the match ignores case.
                    String txts = seleBeanlist.get(i).getText().replace("<r>", "").toLowerCase();
                    // When the bean text is not found whole, start comes from a short prefix and
                    // end from a short suffix. The prefix length depends on the kind of paragraph
                    // indent the bean text begins with.
                    if (!txt.contains(txts)) {

                        int endnum = 6;
                        // Full-width indents: an 8-character prefix for four-space indents (12
                        // when the passage itself opens with the doubled pattern), otherwise 5
                        // characters.
                        if (txts.startsWith("\n\u3000\u3000") || txts.startsWith("\u3000\u3000") || txts.startsWith("\n\u3000\n\u3000")) {
                            //全角段首
                            if (txts.startsWith("\n\u3000\u3000\u3000\u3000") || txts.startsWith("\u3000\u3000\u3000\u3000") || txts.startsWith("\n\u3000\u3000\n\u3000\u3000")) {
                                start = txt.startsWith("\n\u3000\u3000\n\u3000\u3000\u3000\u3000") ? txt.indexOf(txts.substring(0, 12)) : txt.indexOf(txts.substring(0, 8));
                            } else {
                                start = txt.indexOf(txts.substring(0, 5));
                            }
                            // End comes from the last 6 characters when they occur in the text,
                            // otherwise from the last 2.
                            if (txt.contains(txts.substring(txts.length() - 6))) {
                                end = txt.indexOf(txts.substring(txts.length() - 6)) + 6;
                            } else {
                                end = txt.indexOf(txts.substring(txts.length() - 2)) + 2;
                            }
                            // If end falls before start, or leaves less room than the bean text
                            // needs, end is pushed to later occurrences of the 2-character suffix
                            // until it passes start. This runs at most as many times as
                            // Stringutils.getCount reports for that suffix.
                            if (start > end || txts.length() + start > end) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - 2)); j++) {
                                    end = end + txt.substring(end).indexOf(txts.substring(txts.length() - 2)) + 2;
                                    if (end > start) {
                                        break;
                                    }
                                }
                            }
                        } else if (txts.startsWith("\n\u3000 \u3000 ") || txts.startsWith("\u3000 \u3000 ") || txts.startsWith("\n\u3000 \n\u3000 ") || txts.startsWith("\n\u3000 \u200e\n\u3000 ")) {
                            //半角段首
                            start = txt.indexOf(txts.substring(0, 12));
                            // Half-width indents (an ideographic space followed by a space) are
                            // matched on the first 12 characters and the last 6.
                            end = txt.indexOf(txts.substring(txts.length() - 6)) + 6;
                            if (start > end || txts.length() + start > end) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - 6)); j++) {
                                    end = end + txt.substring(end).indexOf(txts.substring(txts.length() - 6)) + 6;
                                    if (end > start) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            // Plain text of 7 characters or fewer matches on its first 2. Text
                            // starting with a space matches on characters 1–4 and backs up one.
                            // Anything else matches on its first 5.
                            if (txts.length() <= 7) {
                                start = txt.indexOf(txts.substring(0, 2));
                            } else if (txts.startsWith(" ")) {
                                start = txt.indexOf(txts.substring(1, 5)) - 1;
                            } else {
                                start = txt.indexOf(txts.substring(0, 5));
                            }

                            // endnum records which suffix length matched, so the repeat search
                            // below steps by the same length.
                            if (txt.contains(txts.substring(txts.length() - 6))) {
                                end = txt.indexOf(txts.substring(txts.length() - 6)) + 6;
                            } else {
                                end = txt.indexOf(txts.substring(txts.length() - 2)) + 2;
                                endnum = 2;
                            }

                            if (start > end || txts.length() + start > end) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - endnum)); j++) {
                                    end = end + txt.substring(end).indexOf(txts.substring(txts.length() - endnum)) + endnum;
                                    if (end > start) {
                                        break;
                                    }
                                }
                            }
                        }

                    } else {
                        // Exact match: the first occurrence of the whole bean text.
                        start = txt.indexOf(txts);
                        end = txt.indexOf(txts) + txts.length();

                    }
                }


                // Paints this bean's range line by line, with the same trimming and overlap cases
                // as the selection highlight. Here the first case also requires start < end.
                for (int j = 0; j < staticLayout.getLineCount(); j++) {

                    boolean isnewline = j + 1 == staticLayout.getLineCount() ? true : false;

                    int color = issele ? Color.rgb(206, 226, 255) : Color.WHITE;
                    int oldstart = staticLayout.getLineStart(j);
                    int oldend = staticLayout.getLineEnd(j);
                    String substring = staticLayout.getText().subSequence(staticLayout.getLineStart(j), staticLayout.getLineEnd(j)).toString();
                    int viewx = getViewx(oldstart, substring);
                    if (substring.endsWith("\n")) {
                        oldend = oldend - 1;
                    }
                    if (substring.endsWith(" ") || substring.endsWith(" \n")) {
                        oldend = oldend - 1;
                    }
                    if (substring.equals("") || substring.equals("\n")) {
                        continue;
                    }
                    if (start >= viewx && end <= oldend && start < end) {
                        spancount++;
                        showtext.setSpan(new NewBackground(staticLayout, start, end, isnewline, color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else if (start >= viewx && end >= oldend && start < oldend) {
                        spancount++;
                        if ("\u200e".contentEquals(staticLayout.getText().subSequence(start, oldend))) {
                            continue;
                        }
                        showtext.setSpan(new NewBackground(staticLayout, start, oldend, isnewline, color), start, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else if (start < viewx && end >= oldend && viewx < oldend) {
                        spancount++;
                        showtext.setSpan(new NewBackground(staticLayout, viewx, oldend, isnewline, color), viewx, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start < viewx && end <= oldend && end > viewx) {
                        spancount++;
                        showtext.setSpan(new NewBackground(staticLayout, viewx, end, isnewline, color), viewx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //记录第一个选中内容所在行
                    if (i == 0 && spancount == 1) {
                        // spancount is bumped past 1 so no later piece of this bean sets jumpline
                        // again.
                        jumpline = j;
                        spancount++;
                    }


                }

            }

        }


        // Copy of showtext that includes the spans just added; every block text below is cut from
        // this copy. The full-width layout built from it replaces onMeasure's layout and serves
        // imageLine, the line height and extracted.
        SpannableStringBuilder spammyid = new SpannableStringBuilder(showtext);

        // 实例化一个文本布局
        staticLayout = new StaticLayout(spammyid, textPaint, width, align, 1.5f, 0.0f, false);

        if (showtext.toString().contains("\ue618")) {


            Typeface t = Typeface.createFromAsset(getContext().getAssets(), "iconfont.ttf");

            CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("", t);
            spammyid.setSpan(customTypefaceSpan, showtext.toString().indexOf("\ue618"), showtext.toString().indexOf("\ue618") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }

        int imageLine = 0;
        int imagewidth = 0;
        // Image width is the same fraction as in onMeasure but applied to getWidth().
        if (imagelist.size() > 0) {//图文混合

            if (imagelist.get(0).getWidth() != 0) {
                imagewidth = (int) ((float) getWidth() * Stringutils.isWidth(imagelist.get(0).getWidth(), imagelist.get(0).getHeight()));
            } else {
                imagewidth = getWidth() / 2;
            }
            // imageLine is recomputed against this frame's aligned layout and against any start
            // that onMeasure moved.
            for (int i = 0; i < staticLayout.getLineCount(); i++) {

                if (imagelist.get(0).getStart() == 0) {
                    break;
                }

                if (staticLayout.getLineStart(i) >= imagelist.get(0).getStart() || staticLayout.getLineEnd(i) >= imagelist.get(0).getStart()) {

                    imageLine = i + 1;
                    break;

                }

            }

            // The condition holds for any non-empty list.
            if (imagelist.size() == 1 || imagelist.size() == 2 || imagelist.size() >= 3) {
                // Loads the first image while its field is empty. The callback stores the bitmap
                // and posts message 0, which invalidates the view so a later frame draws it; until
                // then nothing is painted in the image's place.
                if (bitmap == null) {
                    ((RequestBuilder) Glide.with(contexts).asBitmap().load(imagelist.get(0).getUrl())
                            .placeholder(bible.concise.the.R.drawable.ic_launcher_background)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            MyTextView.this.bitmap = resource;
                            handler.sendEmptyMessage(0);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
                }
                // Draws the first image flush with the right edge, at the top of line imageLine.
                // The scaled copy replaces the field, so each frame rescales the previous frame's
                // result.
                if (bitmap != null) {
                    bitmap = getScaleBitmap(bitmap, imagewidth, getScaleheight(imagelist.get(0), imagewidth));
                    canvas.drawBitmap(bitmap, getWidth() - imagewidth, staticLayout.getLineTop(imageLine), imagePaint);
                    imgRect = new Rect(getWidth() - imagewidth, staticLayout.getLineTop(imageLine), getWidth() - imagewidth + bitmap.getWidth(), staticLayout.getLineTop(imageLine) + bitmap.getHeight());
                }
            }
            // Images 2 and 3 are requested only while bitmaptwo is null, and the request for image
            // 3 is issued together with the one for image 2.
            if (imagelist.size() >= 2 && bitmaptwo == null) {
                Glide.with(contexts).asBitmap().load(imagelist.get(1).getUrl())
                        .apply(new RequestOptions().placeholder(bible.concise.the.R.drawable.ic_newbj)).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        MyTextView.this.bitmaptwo = resource;
                        handler.sendEmptyMessage(0);
                    }
                });
                if (imagelist.size() >= 3) {
                    Glide.with(contexts).asBitmap().load(imagelist.get(2).getUrl())
                            .apply(new RequestOptions().placeholder(bible.concise.the.R.drawable.ic_newbj)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            MyTextView.this.bitmapthree = resource;
                            handler.sendEmptyMessage(0);
                        }
                    });
                }
            }
        }

        int lineheight;
        if (spammyid.toString().contains("\ue618") && staticLayout.getLineCount() > 3) {
            lineheight = staticLayout.getLineBottom(1) - staticLayout.getLineTop(1);
        } else {
            lineheight = staticLayout.getLineBottom(0) - staticLayout.getLineTop(0);
        }

        int sumline;
        // Text-only: the whole layout is drawn at the origin and every line counts as shown.
        if (imagelist.size() == 0) {
            //纯文本
            canvas.save();
            canvas.translate(0, 0);
            staticLayout.draw(canvas);
            sumline = staticLayout.getLineCount();
            staticone = sumline;
            canvas.restore();
        } else {
            //图片左边文字的宽度
            int textwidth;
            // Width of the text column left of the first image, the complement of its fraction.
            // View width minus this approximates the image width used to size the image's height
            // in lines.
            if (imagelist.get(0).getWidth() != 0) {
                textwidth = (int) ((float) getWidth() * (1.0f - Stringutils.isWidth(imagelist.get(0).getWidth(), imagelist.get(0).getHeight())));
            } else {
                textwidth = getWidth() / 2;
            }

            if (imagelist.size() == 1) {

                // Same pass order as in onMeasure. Each pass cuts the remaining text from spammyid
                // at sumlenght, but once a block's cached copy exists it is reused on later
                // frames.
                SpannableStringBuilder spammyid1;

                int sumlenght = 0;
                sumline = 0;
                for (int i = 0; i < (imageLine == 0 ? 2 : 3); i++) {
                    spammyid1 = new SpannableStringBuilder(spammyid.subSequence(sumlenght, showtext.length()));
                    if (i == 0 && imageLine != 0) {

                        if (spannabletext == null) {
                            spannabletext = spammyid1;
                        }
                        // extracted adds highlight spans to the first block's copy, leaving out
                        // text beans that start past the end of its last line. staticLayout is
                        // still the full-text layout here, and its offsets match this block
                        // because the block starts at 0.
                        if (end != 0 || isadd) {
                            extracted(spannabletext, staticLayout.getLineEnd(imageLine - 1));
                        }
                        staticLayout = new StaticLayout(spannabletext, textPaint, width, align, 1.5f, 0.0f, false);
                        // 画文本
                        canvas.save();
                        canvas.translate(0, 0);
                        int top = getWidth();
                        int height = lineheight * imageLine;
                        // Clipping to imageLine lines hides the rest of the text that this
                        // full-width layout holds.
                        canvas.clipRect(0, 0, top, height);
                        staticLayout.draw(canvas);
                        textRect = new Rect(0, 0, width, height);
                        canvas.restore();

                        staticone = imageLine;//没有图片之前

                        // layoutOne is where the block beside the image begins.
                        sumlenght += staticLayout.getLineEnd(imageLine - 1);
                        layoutOne = sumlenght;

                        sumline = imageLine;

                    } else if (i != 0 && i == ((imageLine == 0 ? 2 : 3)) - 1) {

                        if (spannabletextwo == null) {
                            spannabletextwo = spammyid1;
                        }
                        // setSpan receives the below-block layout from the previous frame, because
                        // staticLayouthree is rebuilt only afterwards; on the first frame it is
                        // null and setSpan does nothing. && binds tighter than ||, so isadd alone
                        // also triggers the call.
                        if (end != 0 && end > sumlenght || isadd) {
                            setSpan(sumlenght, spannabletextwo, staticLayouthree);
                        }

                        staticLayouthree = new StaticLayout(spannabletextwo, textPaint, width, align, 1.5f, 0.0f, false);

                        canvas.save();
                        canvas.translate(0, lineheight * sumline); // 画文本
                        staticLayouthree.draw(canvas);
                        canvas.restore();

                        // Spans from this block's top down through all of its lines.
                        textRecthree = new Rect(0, lineheight * sumline, width, sumline * lineheight + (lineheight * staticLayouthree.getLineCount()));
                        sumline = sumline + staticLayouthree.getLineCount();

                        staticthree = staticLayouthree.getLineCount();//图片下方文字内容
                    } else {

                        if (spannabletexthree == null) {
                            spannabletexthree = spammyid1;
                        }
                        if (end != 0 && end > sumlenght || isadd) {
                            // As for the below block, the beside-block layout passed here is the
                            // one from the previous frame.
                            setSpan(sumlenght, spannabletexthree, staticLayoutwo);
                        }

                        // Lines beside the image: the image's scaled height divided by the line
                        // height, rounded up.
                        int imagenum = (int) Math.ceil((double) getScaleheight(imagelist.get(0), getWidth() - textwidth) / lineheight);

                        staticLayoutwo = new StaticLayout(spannabletexthree, textPaint, textwidth, align, 1.5f, 0.0f, false);

                        // 画文本
                        canvas.save();
                        canvas.translate(0, lineheight * sumline);
                        int top = textwidth;
                        int height = lineheight * imagenum;

                        // Clipped to the column width and the image height in lines, so text past
                        // the image's bottom is not painted here.
                        canvas.clipRect(0, 0, top, height);
                        staticLayoutwo.draw(canvas);
                        canvas.restore();

                        textRectwo = new Rect(0, lineheight * sumline, top, lineheight * (sumline + imagenum));
                        sumline = sumline + imagenum;
                        statictwo = imagenum;//图片左边文字内容
                        // If the column holds no more lines than the image is tall, the text ends
                        // beside the image. statictwo then takes the actual line count and no
                        // below block is drawn.
                        if (imagenum >= staticLayoutwo.getLineCount()) {
                            statictwo = staticLayoutwo.getLineCount();
                            break;
                        }
                        sumlenght += staticLayoutwo.getLineEnd(imagenum - 1);
                        layoutTwo = sumlenght;

                    }

                    // Stops once the consumed offset runs past the copy's length.
                    if (sumlenght > spammyid.length()) {
                        break;
                    }

                }


            } else {

                SpannableStringBuilder spammyid1;
                int imagewidthone;
                // x at which the second image starts, equal to the width of the text column beside
                // it. With a 1000 px view and a fraction of 0.4, the column is 600 px and the
                // image 400 px wide starting at x 600.
                if (imagelist.get(1).getWidth() != 0) {
                    imagewidthone = (int) ((float) getWidth() * (1.0f - Stringutils.isWidth(imagelist.get(1).getWidth(), imagelist.get(1).getHeight())));
                } else {
                    imagewidthone = getWidth() / 2;
                }

                int imagewidththree;
                // Same split for the third image, which is stacked under the second in that
                // column.
                if (imagelist.size() == 3 && imagelist.get(2).getWidth() != 0) {
                    imagewidththree = (int) ((float) getWidth() * (1.0f - Stringutils.isWidth(imagelist.get(2).getWidth(), imagelist.get(2).getHeight())));
                } else {
                    imagewidththree = getWidth() / 2;
                }

                // imagenum1 is the number of lines beside the first image, rounded up.
                double imageheight = getScaleheight(imagelist.get(0), getWidth() - textwidth);
                double line = lineheight;
                int imagenum1 = (int) Math.ceil(imageheight / line);
                int imagenum = 0;
                int sumlenght = 0;
                sumline = 0;
                for (int i = 0; i < 5; i++) {

                    spammyid1 = new SpannableStringBuilder(spammyid.subSequence(sumlenght, showtext.length()));

                    if (i == 0) {
                        if (imageLine == 0) {//第一行无图片
                            continue;
                        }

                        if (spannabletext == null) {
                            spannabletext = spammyid1;
                        }

                        if (end != 0 || isadd) {
                            extracted(spannabletext, staticLayout.getLineEnd(imageLine - 1));
                        }
                        staticLayout = new StaticLayout(spannabletext, textPaint, width, align, 1.5f, 0.0f, false);

                        // 画文本
                        canvas.save();
                        canvas.translate(0, 0);
                        int top = getWidth();
                        int height = lineheight * imageLine;
                        canvas.clipRect(0, 0, top, height);
                        staticLayout.draw(canvas);
                        textRect = new Rect(0, 0, width, height);
                        canvas.restore();

                        staticone = imageLine;//没有图片之前

                        // For the first stage, imagenum is the number of lines shown, used by the
                        // advance check after the stages.
                        imagenum = imageLine;
                        sumline = imagenum;

                    } else if (i == 1) {
                        if (spannabletextwo == null) {
                            spannabletextwo = spammyid1;
                        }
                        if (end != 0 || isadd) {
                            // Highlights use the beside-image layout from the previous frame,
                            // since it is rebuilt just below.
                            setSpan(sumlenght, spannabletextwo, staticLayoutwo);
                        }

                        staticLayoutwo = new StaticLayout(spannabletextwo, textPaint, textwidth, align, 1.5f, 0.0f, false);

                        canvas.save();
                        canvas.translate(0, lineheight * sumline); // 画文本

                        int top1 = textwidth;
                        // Clipped to the first image's height in lines.
                        int height1 = imagenum1 * lineheight;

                        canvas.clipRect(0, 0, top1, height1);
                        staticLayoutwo.draw(canvas);
                        textRectwo = new Rect(0, lineheight * sumline, top1, lineheight * (sumline + imagenum1));
                        canvas.restore();

                        imagenum = (int) Math.ceil(getScaleheight(imagelist.get(0), getWidth() - textwidth) / line);

                        statictwo = imagenum;//图片左边文字内容

                        // Lines so far: those above the first image plus those beside it.
                        sumline = imagenum + imageLine;

                    } else if (i == 2) {

                        // No text between the images. staticLayouthree becomes null so the merge
                        // step leaves this block out, and layoutThree records that the next block
                        // starts at the current offset.
                        if (imagelist.get(1).getStart() <= sumlenght) {
                            staticLayouthree = null;
                            layoutThree = sumlenght;
                            continue;
                        }
                        if (spannabletexthree == null) {
                            spannabletexthree = spammyid1;
                        }
                        if (end != 0 && end > sumlenght || isadd) {
                            setSpan(sumlenght, spannabletexthree, staticLayouthree);
                        }

                        staticLayouthree = new StaticLayout(spannabletexthree, textPaint, width, align, 1.5f, 0.0f, false);

                        canvas.save();
                        canvas.translate(0, lineheight * sumline);
                        imagenum = 0;
                        // imagenum counts the lines that start before the second image's start, in
                        // full-text offsets. With sumlenght 300 and the image at 500, the lines
                        // kept are those starting before relative offset 200.
                        for (int j = 0; j < staticLayouthree.getLineCount(); j++) {
                            if (staticLayouthree.getLineStart(j) + sumlenght < imagelist.get(1).getStart()) {
                                imagenum = j + 1;
                            }
                        }
                        int top1 = getWidth();
                        int height1 = imagenum * lineheight;
                        canvas.clipRect(0, 0, top1, height1);
                        staticLayouthree.draw(canvas);
                        textRecthree = new Rect(0, lineheight * sumline, width, lineheight * sumline + height1);
                        canvas.restore();

                        sumline = sumline + imagenum;
                        staticthree = imagenum;//两张图片之间的文字内容


                    } else if (i == 3) {

                        // With a third image, the column spans both stacked images, each rounded
                        // up separately.
                        if (imagelist.size() >= 3) {
                            imagenum = (int) Math.ceil(getScaleheight(imagelist.get(1), getWidth() - imagewidthone) / line) + (int) Math.ceil(getScaleheight(imagelist.get(2), getWidth() - imagewidththree) / line);

                        } else {
                            imagenum = (int) Math.ceil(getScaleheight(imagelist.get(1), getWidth() - imagewidthone) / line);

                        }

                        if (spannabletexfour == null) {
                            spannabletexfour = spammyid1;
                        }
                        if (end != 0 && end > sumlenght || isadd) {
                            setSpan(sumlenght, spannabletexfour, staticLayoutfour);
                        }

                        // The second image is scaled to the width right of the column and drawn at
                        // the top of this block, at x = imagewidthone. A loaded third image goes
                        // directly below it at the same x. The rescaled bitmaps replace the
                        // fields.
                        if (bitmaptwo != null) {
                            Bitmap scaleBitmap = getScaleBitmap(bitmaptwo = getScaleBitmap(bitmaptwo, getWidth() - imagewidthone, getScaleheight(imagelist.get(1), getWidth() - imagewidthone)), getWidth() - imagewidthone, getScaleheight(imagelist.get(1), getWidth() - imagewidthone));
                            int imagetop = sumline * lineheight;
                            canvas.drawBitmap(scaleBitmap, imagewidthone, imagetop, imagePaint);
                            canvas.save();
                            canvas.restore();
                            imgRecttwo = new Rect(imagewidthone, imagetop, imagewidthone + bitmaptwo.getWidth(), imagetop + bitmaptwo.getHeight());


                            if (imagelist.size() >= 3 && bitmapthree != null) {
                                canvas.drawBitmap(getScaleBitmap(bitmapthree = getScaleBitmap(bitmapthree, getWidth() - imagewidththree, getScaleheight(imagelist.get(2), imagewidththree)), getWidth() - imagewidththree, getScaleheight(imagelist.get(2), imagewidththree)), imagewidthone, imagetop + bitmaptwo.getHeight(), imagePaint);
                                canvas.save();
                                canvas.restore();
                                imgRectthree = new Rect(imagewidthone, imagetop + bitmaptwo.getHeight(), imagewidththree + bitmapthree.getWidth(), imagetop + bitmaptwo.getHeight() + bitmapthree.getHeight());
                            }

                        }


                        // Text column left of the stacked images, clipped to their combined height
                        // in lines.
                        staticLayoutfour = new StaticLayout(spannabletexfour, textPaint, imagewidthone, align, 1.5f, 0.0f, false);

                        canvas.save();
                        canvas.translate(0, lineheight * sumline); // 画文本
                        int top1 = imagewidthone;
                        int height1 = imagenum * lineheight;

                        canvas.clipRect(0, 0, top1, height1);
                        staticLayoutfour.draw(canvas);
                        textRecfour = new Rect(0, lineheight * sumline, imagewidthone, lineheight * sumline + height1);
                        canvas.restore();


                        sumline = sumline + imagenum;
                        // staticfour is the smaller of the image height in lines and the lines the
                        // text actually has.
                        if (imagenum < staticLayoutfour.getLineCount()) {
                            staticfour = imagenum;
                        } else {
                            staticfour = staticLayoutfour.getLineCount();

                        }

                    } else if (i + 1 == 5) {
                        if (spannabletexfive == null) {
                            spannabletexfive = spammyid1;
                        }
                        if (end != 0 && end > sumlenght || isadd) {
                            setSpan(sumlenght, spannabletexfive, staticLayoutfive);
                        }
                        // Final block: all remaining text at full width.
                        staticLayoutfive = new StaticLayout(spannabletexfive, textPaint, width, align, 1.5f, 0.0f, false);

                        // 画文本
                        canvas.save();
                        canvas.translate(0, lineheight * sumline);

                        textRecfive = new Rect(0, lineheight * sumline, width, sumline * lineheight + (lineheight * staticLayoutfive.getLineCount()));
                        sumline = sumline + staticLayoutfive.getLineCount();

                        imagenum = staticLayoutfive.getLineCount();
                        staticLayoutfive.draw(canvas);
                        canvas.restore();

                        staticfive = staticLayoutfive.getLineCount();
                    }

                    // After each stage, if the block's text continues past the lines shown,
                    // sumlenght advances to the end of the last shown line and the next block's
                    // start offset is recorded. Otherwise the text ended in this block, or the
                    // final block finished, and the stages stop.
                    if (i == 0 && imagenum < staticLayout.getLineCount()) {
                        sumlenght += staticLayout.getLineEnd(imagenum - 1);
                        layoutOne = sumlenght;
                    } else if (i == 1 && imagenum < staticLayoutwo.getLineCount()) {
                        sumlenght += staticLayoutwo.getLineEnd(imagenum - 1);
                        layoutTwo = sumlenght;
                    } else if (i == 2 && imagenum < staticLayouthree.getLineCount()) {
                        sumlenght += staticLayouthree.getLineEnd(imagenum - 1);
                        layoutThree = sumlenght;
                    } else if (i == 3 && imagenum < staticLayoutfour.getLineCount()) {
                        sumlenght += staticLayoutfour.getLineEnd(imagenum - 1);
                        layoutfour = sumlenght;
                    } else if (i == 4 && imagenum < staticLayoutfive.getLineCount()) {
                        sumlenght += staticLayoutfive.getLineEnd(imagenum - 1);
                    } else {
                        // When the text ends in the between block, there is no column beside the
                        // second image, so images 2 and 3 are drawn here, just below that block.
                        if (bitmaptwo != null && i == 2) {
                            Bitmap scaleBitmap = getScaleBitmap(bitmaptwo = getScaleBitmap(bitmaptwo, getWidth() - imagewidthone, getScaleheight(imagelist.get(1), getWidth() - imagewidthone)), getWidth() - imagewidthone, getScaleheight(imagelist.get(1), getWidth() - imagewidthone));
                            int imagetop = lineheight * sumline;
                            canvas.drawBitmap(scaleBitmap, imagewidthone, imagetop, imagePaint);
                            canvas.save();
                            canvas.restore();
                            imgRecttwo = new Rect(getWidth() - imagewidthone, imagetop, getWidth() - imagewidthone + bitmaptwo.getWidth(), imagetop + bitmaptwo.getHeight());

                            if (imagelist.size() >= 3 && bitmapthree != null) {
                                canvas.drawBitmap(getScaleBitmap(bitmapthree = getScaleBitmap(bitmapthree, getWidth() - imagewidththree, getScaleheight(imagelist.get(2), imagewidththree)), getWidth() - imagewidththree, getScaleheight(imagelist.get(2), imagewidththree)), imagewidthone, imagetop + bitmaptwo.getHeight(), imagePaint);
                                canvas.save();
                                canvas.restore();
                                imgRectthree = new Rect(imagewidthone, imagetop + bitmaptwo.getHeight(), imagewidththree + bitmapthree.getWidth(), imagetop + bitmaptwo.getHeight() + bitmapthree.getHeight());

                            }

                        }
                        break;
                    }

                }
            }

        }

        // Reports the line of the first highlighted piece; when nothing was highlighted this
        // frame, it is whatever value was left from earlier.
        showDraw.OnLine(jumpline);

        lineVrowList.clear();
        if (imagelist.size() == 0) {
            // One LineVRowBean per layout line. A line with no characters gets a bean with no
            // section set.
            for (int i = 0; i < sumline; i++) {
                LineVRowBean bean = new LineVRowBean();
                if (staticLayout.getLineStart(i) < staticLayout.getLineEnd(i)) {

                    String epar;
                    // epar is the text from the line's start to the end of the passage; only its
                    // opening characters are tested.
                    if (staticLayout.getLineEnd(i) > showtext.toString().length()) {

                        epar = showtext.toString().substring(staticLayout.getLineStart(i), staticLayout.getLineEnd(i));

                    } else {
                        epar = showtext.toString().substring(staticLayout.getLineStart(i));
                    }
                    //获取第多少个注释
                    int count = Stringutils.getCount(showtext.toString().substring(0, staticLayout.getLineStart(i)), "\u200e");
                    if (!epar.startsWith("\u200e") && !epar.startsWith("\u3000\u200e")
                            && !epar.startsWith("\u3000\u3000\u200e") && !epar.startsWith("\u3000 \u200e")
                            && !epar.startsWith("\u3000\u3000\u3000\u3000\u200e") && !epar.startsWith("\u3000 \u3000 \u200e")) {
                        if (count < 1) {
                            // Text before the first marker has no entry; this returns from onDraw,
                            // so onLineList is not called this frame.
                            return;
                        }
                        bean.setSection(nRowTextBeanList.get(count - 1).getSection());
                        bean.setVersionRow(nRowTextBeanList.get(count - 1).getVerseRow());
                    } else {
                        bean.setSection(nRowTextBeanList.get(count).getSection());
                        bean.setVersionRow(nRowTextBeanList.get(count).getVerseRow());
                    }
                }
                lineVrowList.add(bean);
            }
            showDraw.onLineList(lineVrowList);
        } else {

            //合并layout
            List<LayoutBean> list = new ArrayList<>();
            // Each non-null block layout joins the list in block order, paired with the line count
            // it shows. Lines hidden by clipping are therefore not mapped.
            if (getStaticLayout() != null) {
                LayoutBean bean = new LayoutBean();
                bean.setLayout(getStaticLayout());
                bean.setLine(getStaticone());
                list.add(bean);
            }
            if (getStaticLayoutwo() != null) {
                LayoutBean bean1 = new LayoutBean();
                bean1.setLayout(getStaticLayoutwo());
                bean1.setLine(getStatictwo());
                list.add(bean1);
            }
            if (getStaticLayouthree() != null) {
                LayoutBean bean2 = new LayoutBean();
                bean2.setLayout(getStaticLayouthree());
                bean2.setLine(getStaticthree());
                list.add(bean2);
            }
            if (getStaticLayoutfour() != null) {
                LayoutBean bean3 = new LayoutBean();
                bean3.setLayout(getStaticLayoutfour());
                bean3.setLine(getStaticfour());
                list.add(bean3);
            }
            if (getStaticLayoutfive() != null) {
                LayoutBean bean4 = new LayoutBean();
                bean4.setLayout(getStaticLayoutfive());
                bean4.setLine(getStaticfive());
                list.add(bean4);
            }

            // Markers counted in earlier blocks. Each block's text begins at that block's start
            // offset, so a marker count inside the block is made global by adding sumine.
            int sumine = 0;
            for (int j = 0; j < list.size(); j++) {
                Layout layout = list.get(j).getLayout();
                int size = list.get(j).getLine();
                int line = 0;

                for (int i = 0; i < size; i++) {
                    LineVRowBean bean = new LineVRowBean();
                    if (layout.getLineStart(i) < layout.getLineEnd(i)) {

                        String epar;
                        if (layout.getLineEnd(i) > layout.toString().length()) {

                            epar = layout.getText().toString().substring(layout.getLineStart(i), layout.getLineEnd(i));

                        } else {
                            epar = layout.getText().toString().substring(layout.getLineStart(i));
                        }
                        //获取第多少个注释
                        int count = Stringutils.getCount(layout.getText().toString().substring(0, layout.getLineStart(i)), "\u200e") + sumine;
                        if (!epar.startsWith("\u200e") && !epar.startsWith("\u3000\u200e")
                                && !epar.startsWith("\u3000\u3000\u200e") && !epar.startsWith("\u3000 \u200e")
                                && !epar.startsWith("\u3000\u3000\u3000\u3000\u200e") && !epar.startsWith("\u3000 \u3000 \u200e")) {
                            // A count outside the entry list also ends onDraw without reporting
                            // the list.
                            if (count < 1 || count > nRowTextBeanList.size()) {
                                return;
                            }
                            bean.setSection(nRowTextBeanList.get(count - 1).getSection());
                            bean.setVersionRow(nRowTextBeanList.get(count - 1).getVerseRow());
                        } else {
                            bean.setSection(nRowTextBeanList.get(count).getSection());
                            bean.setVersionRow(nRowTextBeanList.get(count).getVerseRow());
                        }


                    }
                    lineVrowList.add(bean);
                    line = i + 1;
                    // At a block's last shown line, the markers up to that line's end are added to
                    // sumine for the next block.
                    if (line == size) {
                        int count = Stringutils.getCount(layout.getText().toString().substring(0, layout.getLineEnd(i)), "\u200e");
                        sumine = count + sumine;
                    }

                }


            }

            showDraw.onLineList(lineVrowList);
        }

    }

    //为第一段文字设置选中背景
    private void extracted(SpannableStringBuilder spammyid1, int firstend) {
        // Paints highlights on the first block's text, whose offsets equal showtext's because the
        // block begins at 0. Beans are highlighted when isadd is set and the list is non-empty;
        // otherwise the start–end selection is painted. Text beans starting after firstend, the
        // end of the block's last shown line, are skipped.
        if (isadd && seleBeanlist.size() != 0) {
            String txt = showtext.toString().toLowerCase();
            for (int i = 0; i < seleBeanlist.size(); i++) {
                TextSelectBean bean = seleBeanlist.get(i);
                // A "phone" bean with empty text is turned into a text bean. Its marker range is
                // found as in onDraw and written to the start and end fields, and the matching
                // substring becomes the bean's text, so later passes and setSpan find it by
                // searching.
                if ("phone".equals(bean.getSource()) && "".equals(bean.getText())) {
                    int number = seleBeanlist.get(i).getNumber() + 1;
                    int count = Stringutils.getCount(txt, "\u200e");
                    int indss = 0;
                    for (int j = 0; j < count; j++) {
                        if (j == 0) {
                            indss = txt.indexOf("\u200e");
                            if (number == 1) {
                                this.start = indss;
                                this.end = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                            }
                        } else {
                            indss = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                            if (j == (number - 1)) {
                                this.start = indss;
                                if (number == count) {
                                    this.end = txt.length();
                                }
                            } else if (j == number) {
                                this.end = indss;
                            }
                        }
                    }
                    seleBeanlist.get(i).setText(txt.substring(this.start, this.end));
                }
            }

            int spancount = 0;
            for (int i = 0; i < seleBeanlist.size(); i++) {
                TextSelectBean bean = seleBeanlist.get(i);
                int start;
                int end;
                if ((bean.getChapter() == 12 && bean.getSection() == 1) || (bean.getChapter() == 16 && bean.getSection() == 10) || (bean.getChapter() == 3 && bean.getSection() == 9)) {
                    //按注释标记截取成行
                    int number = bean.getNumber() + 1;
                    int count = Stringutils.getCount(txt, "\u200e");
                    int indss = 0;
                    start = 0;
                    end = 0;
                    for (int j = 0; j < count; j++) {
                        if (j == 0) {
                            indss = txt.substring(start).indexOf("\u200e");
                            if (number == 1) {
                                start = indss;
                                end = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                            }
                        } else {
                            indss = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                            if (j == (number - 1)) {
                                start = indss;
                                if (number == count) {
                                    end = txt.length();
                                }
                            } else if (j == number) {
                                end = indss;
                            }
                        }
                    }
                    if (txt.substring(start).startsWith("\u200e ")) {
                        start = start + 2;
                    }
                } else {
                    // Here <r> and <R> become newlines, whereas onDraw's text-only path removes
                    // <r>.
                    String txts = bean.getText().replace("<r>", "\n").replace("<R>", "\n").toLowerCase();
                    if (!txt.contains(txts)) {
                        if (txts.startsWith("\n\u3000\u3000") || txts.startsWith("\u3000\u3000") || txts.startsWith("\n\u3000\n\u3000")) {
                            //全角段首
                            if (txts.startsWith("\n\u3000\u3000\u3000\u3000") || txts.startsWith("\u3000\u3000\u3000\u3000") || txts.startsWith("\n\u3000\u3000\n\u3000\u3000")) {
                                // Full-width indents match on 8 characters for four-space indents
                                // and on 5 otherwise; end comes from the last 2 characters.
                                start = txt.indexOf(txts.substring(0, 8));
                            } else {
                                start = txt.indexOf(txts.substring(0, 5));
                            }
                            end = txt.indexOf(txts.substring(txts.length() - 2)) + 2;
                            // A missing suffix makes indexOf return −1, giving end 1; the clamp
                            // only catches negative values.
                            if (end < 0) {
                                end = 0;
                            }
                            // Only when start is positive and the suffix occurs more than once is
                            // end pushed to later suffix occurrences, until the range is longer
                            // than the bean text.
                            if ((start >= end || txts.length() + start > end) && start > 0 && Stringutils.getCount(txt, txts.substring(txts.length() - 2)) > 1) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - 2)); j++) {
                                    end = end + txt.substring(end).indexOf(txts.substring(txts.length() - 2)) + 2;
                                    if (end > txts.length() + start) {
                                        break;
                                    }
                                }
                            }
                        } else if (txts.startsWith("\n\u3000 \u3000 ") || txts.startsWith("\u3000 \u3000 ") || txts.startsWith("\n\u3000 \n\u3000 ")) {
                            //半角段首
                            int startnum = 12;
                            // Half-width indents try prefixes of 30, 25, 18 and 12 characters,
                            // longest first, so a longer match picks the right start among
                            // repeated indents. If none matches, start is 0 and the prefix length
                            // is 0.
                            if (txts.length() >= 30 && txt.contains(txts.substring(0, 30))) {
                                start = txt.indexOf(txts.substring(0, 30));
                                startnum = 30;
                            } else if (txts.length() >= 25 && txt.contains(txts.substring(0, 25))) {
                                start = txt.indexOf(txts.substring(0, 25));
                                startnum = 25;
                            } else if (txts.length() >= 18 && txt.contains(txts.substring(0, 18))) {
                                start = txt.indexOf(txts.substring(0, 18));
                                startnum = 18;
                            } else if (txts.length() >= 12 && txt.contains(txts.substring(0, 12))) {
                                start = txt.indexOf(txts.substring(0, 12));
                            } else {
                                start = 0;
                                startnum = 0;
                            }
                            int endnum = 6;
                            // End comes from the last 6 characters, or the last 4 when those 6 are
                            // absent.
                            if (txt.contains(txts.substring(txts.length() - 6))) {
                                end = txt.indexOf(txts.substring(txts.length() - 6)) + 6;
                            } else {
                                end = txt.indexOf(txts.substring(txts.length() - 4)) + 4;
                                endnum = 4;
                            }
                            if ((start >= end || txts.length() + start > end) && start > 0 && Stringutils.getCount(txt, txts.substring(txts.length() - endnum)) > 1) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - endnum)); j++) {
                                    end = end + txt.substring(end).indexOf(txts.substring(txts.length() - endnum)) + endnum;
                                    if (end > txts.length() + start) {
                                        break;
                                    }
                                }
                            }
                            // When the prefix occurs more than once, start is moved toward later
                            // occurrences. The loop stops once end falls before the next
                            // occurrence or the distance from it to end is shorter than the bean
                            // text.
                            if (Stringutils.getCount(txt, txts.substring(0, startnum)) > 1) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(0, startnum)); j++) {
                                    int inds = txt.substring(start).indexOf(txts.substring(0, startnum)) + start + startnum;
                                    if (end < txt.substring(inds).indexOf(txts.substring(0, startnum)) + inds || end - inds < txts.length()) {
                                        break;
                                    }
                                    if (txt.substring(inds).contains(txts.substring(0, startnum))) {
                                        inds += txt.substring(inds).indexOf(txts.substring(0, startnum));
                                    }
                                    start = inds - startnum;
                                }
                            }
                        } else {
                            // Plain text shorter than 9 characters matches on its first 2, longer
                            // text on its first 5; end comes from the last 2.
                            if (txts.length() < 9) {
                                start = txt.indexOf(txts.substring(0, 2));
                            } else {
                                start = txt.indexOf(txts.substring(0, 5));
                            }
                            end = txt.indexOf(txts.substring(txts.length() - 2)) + 2;
                            if ((start >= end || txts.length() + start > end) && start > 0 && Stringutils.getCount(txt, txts.substring(txts.length() - 2)) > 1) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - 2)); j++) {
                                    end = end + txt.substring(end).indexOf(txts.substring(txts.length() - 2)) + 2;
                                    if (end > txts.length() + start) {
                                        break;
                                    }
                                }
                            }
                            // If the 5-character prefix repeats, start moves to later occurrences
                            // while end still lies beyond them and leaves room for the whole bean
                            // text.
                            if (txts.length() >= 5 && Stringutils.getCount(txt, txts.substring(0, 5)) > 1) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(0, 5)); j++) {
                                    int inds = txt.substring(start).indexOf(txts.substring(0, 5)) + start + 5;
                                    if (end < txt.substring(inds).indexOf(txts.substring(0, 5)) + inds || end - inds < txts.length()) {
                                        break;
                                    }
                                    start = inds + txt.substring(inds).indexOf(txts.substring(0, 5));
                                }
                            }
                        }
                    } else {
                        start = txt.indexOf(txts);
                        end = txt.indexOf(txts) + txts.length();
                    }
                    // A text bean starting past the first block's last shown line belongs to a
                    // later block and is left to setSpan.
                    if (start > firstend) {
                        continue;
                    }
                }
                Log.i("=======", "=======6661=" + start + "==" + end + "===");
                // Only when the text from start is exactly one newline does start move past it.
                if (start > 0 && spammyid1.toString().substring(start).equals("\n")) {
                    start++;
                }
                // Paints the range line by line on the full-text layout, with the usual trimming
                // and the four overlap cases.
                for (int j = 0; j < staticLayout.getLineCount(); j++) {
                    boolean isnewline = j + 1 == staticLayout.getLineCount() ? true : false;

                    int color = issele ? Color.rgb(206, 226, 255) : Color.WHITE;
                    int oldstart = staticLayout.getLineStart(j);
                    int oldend = staticLayout.getLineEnd(j);
                    String substring = staticLayout.getText().subSequence(staticLayout.getLineStart(j), staticLayout.getLineEnd(j)).toString();
                    int viewx = getViewx(oldstart, substring);
                    if (substring.endsWith("\n")) {
                        oldend = oldend - 1;
                    }
                    if (substring.endsWith(" ") || substring.endsWith(" \n")) {
                        oldend = oldend - 1;
                    }
                    if (substring.equals("") || substring.equals("\n")) {
                        continue;
                    }
                    if (start >= viewx && end <= oldend) {
                        Log.i("=======", "=======6661=" + substring);
                        spancount++;
                        spammyid1.setSpan(new NewBackground(staticLayout, start, end, isnewline, color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start >= viewx && end >= oldend && start < oldend) {
                        Log.i("=======", "=======6662=" + substring + txt.indexOf(substring) + start + end);
                        spancount++;
                        spammyid1.setSpan(new NewBackground(staticLayout, start, oldend, isnewline, color), start, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start < viewx && end >= oldend && oldend > viewx) {
                        Log.i("=======", "=======6663=" + substring + txt.indexOf(substring) + start + end);
                        spancount++;
                        spammyid1.setSpan(new NewBackground(staticLayout, viewx, oldend, isnewline, color), viewx, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start < viewx && end <= oldend && end > viewx) {
                        Log.i("=======", "=======6664=" + substring);
                        spancount++;
                        spammyid1.setSpan(new NewBackground(staticLayout, viewx, end, isnewline, color), viewx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    //记录第一个选中内容所在行
                    if (i == 0 && spancount == 1) {
                        jumpline = j;
                        spancount++;
                    }
                }
            }
        } else {
            // Selection highlight for the first block. The first case also requires end > start,
            // so an empty selection paints nothing.
            for (int j = 0; j < staticLayout.getLineCount(); j++) {
                boolean isnewline = j + 1 == staticLayout.getLineCount() ? true : false;

                int color = issele ? Color.rgb(206, 226, 255) : Color.WHITE;
                int oldstart = staticLayout.getLineStart(j);
                int oldend = staticLayout.getLineEnd(j);
                String substring = staticLayout.getText().subSequence(staticLayout.getLineStart(j), staticLayout.getLineEnd(j)).toString();
                int viewx = getViewx(oldstart, substring);
                if (substring.endsWith("\n")) {
                    oldend = oldend - 1;
                }
                if (substring.endsWith(" ") || substring.endsWith(" \n")) {
                    oldend = oldend - 1;
                }
                if (substring.equals("") || substring.equals("\n")) {

                } else if (this.start >= viewx && this.end <= oldend && this.end > this.start) {
                    Log.i("=======", "=======" + this.start + "=" + this.end);
                    spammyid1.setSpan(new NewBackground(staticLayout, this.start, this.end, isnewline, color), this.start, this.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (this.start >= viewx && this.end >= oldend && this.start < oldend) {
                    if (!"\u200e".contentEquals(staticLayout.getText().subSequence(this.start, oldend))) {
                        spammyid1.setSpan(new NewBackground(staticLayout, this.start, oldend, isnewline, color), this.start, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (this.start < viewx && this.end >= oldend && viewx < oldend) {
                    spammyid1.setSpan(new NewBackground(staticLayout, viewx, oldend, isnewline, color), viewx, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (this.start < viewx && this.end <= oldend && this.end > viewx) {
                    spammyid1.setSpan(new NewBackground(staticLayout, viewx, this.end, isnewline, color), viewx, this.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Paints highlights onto a later block's text spammyid1, which starts at offset sumlenght of
     * showtext, using that block's layout; full-text offsets are shifted by subtracting sumlenght.
     * A null layout, as on the first frame, returns at once.
     */
    private void setSpan(int sumlenght, SpannableStringBuilder spammyid1, StaticLayout staticLayout1) {
        if (staticLayout1 == null) {
            return;
        }
        String txt = showtext.toString().toLowerCase();
        for (int i = 0; i < seleBeanlist.size(); i++) {
            TextSelectBean bean = seleBeanlist.get(i);
            // Unlike extracted, this "phone" conversion runs whether or not isadd is set.
            if ("phone".equals(bean.getSource()) && "".equals(bean.getText())) {
                int number = seleBeanlist.get(i).getNumber() + 1;
                int count = Stringutils.getCount(txt, "\u200e");
                int indss = 0;
                for (int j = 0; j < count; j++) {
                    if (j == 0) {
                        indss = txt.indexOf("\u200e");
                        if (number == 1) {
                            this.start = indss;
                            end = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                        }
                    } else {
                        indss = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                        if (j == (number - 1)) {
                            this.start = indss;
                            if (number == count) {
                                end = txt.length();
                            }
                        } else if (j == number) {
                            end = indss;
                        }
                    }
                }
                seleBeanlist.get(i).setText(txt.substring(this.start, end));
            }
        }

        if (isadd && seleBeanlist.size() != 0) {
            int sumline1 = 0;
            for (int i = 0; i < seleBeanlist.size(); i++) {
                TextSelectBean bean = seleBeanlist.get(i);
                int start;
                int end;
                // The marker-index rule covers five chapter and section pairs here, two more than
                // in extracted.
                if (((bean.getChapter() == 16 && bean.getSection() == 6) || (bean.getChapter() == 1 && bean.getSection() == 4)) ||
                        ((bean.getChapter() == 12 && bean.getSection() == 1) || (bean.getChapter() == 16 && bean.getSection() == 10) || (bean.getChapter() == 3 && bean.getSection() == 9))) {
                    //按注释标记截取成行
                    int number = seleBeanlist.get(i).getNumber() + 1;
                    int count = Stringutils.getCount(txt, "\u200e");
                    int indss = 0;
                    start = 0;
                    end = 0;
                    for (int j = 0; j < count; j++) {
                        if (j == 0) {
                            indss = txt.substring(start).indexOf("\u200e");
                            if (number == 1) {
                                // Marker positions are shifted into block offsets, so a range in
                                // an earlier block comes out negative.
                                start = indss - sumlenght;
                                end = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss - sumlenght;
                            }
                        } else {
                            indss = txt.substring(indss + 1).indexOf("\u200e") + 1 + indss;
                            if (j == (number - 1)) {
                                start = indss - sumlenght;
                                if (number == count) {
                                    end = txt.length() - sumlenght;
                                }
                            } else if (j == number) {
                                end = indss - sumlenght;
                            }
                        }
                    }
                    if (start > 0 && spammyid1.toString().substring(start).startsWith("\u200e ")) {
                        start = start + 2;
                    }
                } else {

                    // Here <R> is removed, while extracted turns it into a newline.
                    String txts = seleBeanlist.get(i).getText().replace("<R>", "").toLowerCase();
                    if (!txt.contains(txts)) {

                        int endnum = 2;
                        // Full-width indents, including one followed by a marker, match on 8
                        // characters for doubled or four-space indents and on 5 otherwise.
                        if (txts.startsWith("\n\u3000\u3000") || txts.startsWith("\u3000\u3000") || txts.startsWith("\n\u3000\n\u3000") || txts.startsWith("\n\u3000\u200e")) {
                            //全角段首
                            start = (txts.startsWith("\n\u3000\u3000\n\u3000\u3000") || txts.startsWith("\n\u3000\u200e\n\u3000\u3000")
                                    ? txt.indexOf(txts.substring(0, 8))
                                    : (txts.startsWith("\n\u3000\u3000\u3000\u3000") || txts.startsWith("\u3000\u3000\u3000\u3000")
                                    ? txt.indexOf(txts.substring(0, 8)) : txt.indexOf(txts.substring(0, 5)))) - sumlenght;

                            // End comes from the last 5, 4 or 2 characters, whichever is found
                            // first. If none is found, end is 0, which skips the bean below.
                            if (txt.contains(txts.substring(txts.length() - 5))) {
                                end = txt.indexOf(txts.substring(txts.length() - 5)) + 5 - sumlenght;
                                endnum = 5;
                            } else if (txt.contains(txts.substring(txts.length() - 4))) {
                                end = txt.indexOf(txts.substring(txts.length() - 4)) + 4 - sumlenght;
                                endnum = 4;
                            } else if (txt.contains(txts.substring(txts.length() - 2))) {
                                end = txt.indexOf(txts.substring(txts.length() - 2)) + 2 - sumlenght;
                            } else {
                                end = 0;
                                endnum = 0;
                            }
                            // End moves to later suffix occurrences until the range is longer than
                            // the bean text. The search resumes at end + sumlenght because txt is
                            // the full text.
                            if ((start >= end || txts.length() + start > end) && start > 0 && Stringutils.getCount(txt, txts.substring(txts.length() - endnum)) > 1) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - endnum)); j++) {
                                    end = end + txt.substring(end + sumlenght).indexOf(txts.substring(txts.length() - endnum)) + endnum;
                                    if (end > txts.length() + start) {
                                        break;
                                    }
                                }
                            }
                            // With a single entry in nRowTextBeanList, the highlight runs to the
                            // end of this block.
                            if (nRowTextBeanList.size() == 1) {
                                end = spammyid1.length();
                            }

                        } else if (txts.startsWith("\n\u3000 \u3000 ") || txts.startsWith("\u3000 \u3000 ") || txts.startsWith("\n\u3000 \n\u3000 ")) {
                            //半角段首
                            int startnum = 12;
                            // Half-width indents match on 18, 24, 20 or 12 leading characters; the
                            // 18-character case is taken when the passage itself opens with that
                            // doubled indent.
                            if (txts.length() >= 18 && txt.startsWith("\n\u3000 \n\u3000 \u3000 ")) {
                                startnum = 18;
                                start = txt.indexOf(txts.substring(0, 18)) - sumlenght;
                            } else if (txts.length() >= 24 && txt.contains(txts.substring(0, 24))) {
                                start = txt.indexOf(txts.substring(0, 24)) - sumlenght;
                                startnum = 24;
                            } else if (txts.length() >= 20 && txt.contains(txts.substring(0, 20))) {
                                start = txt.indexOf(txts.substring(0, 20)) - sumlenght;
                                startnum = 20;
                            } else {
                                start = txt.indexOf(txts.substring(0, 12)) - sumlenght;
                            }

                            int endnum2 = 15;
                            // End comes from the last 15, 8, 6 or 4 characters, longest found
                            // first.
                            if (txts.length() >= 15 && txt.contains(txts.substring(txts.length() - 15))) {
                                txt.indexOf(txts.substring(txts.length() - 15));
                                end = txt.indexOf(txts.substring(txts.length() - 15)) + endnum2 - sumlenght;
                            } else if (txt.contains(txts.substring(txts.length() - 8))) {
                                txt.indexOf(txts.substring(txts.length() - 8));
                                end = txt.indexOf(txts.substring(txts.length() - 8)) + 8 - sumlenght;
                                endnum2 = 8;
                            } else {
                                endnum2 = 6;
                                if (!txt.contains(txts.substring(txts.length() - 6))) {
                                    txt.indexOf(txts.substring(txts.length() - 4));
                                    end = txt.indexOf(txts.substring(txts.length() - 4)) + 4 - sumlenght;
                                    endnum2 = 4;
                                } else {
                                    txt.indexOf(txts.substring(txts.length() - 6));
                                    end = txt.indexOf(txts.substring(txts.length() - 6)) + endnum2 - sumlenght;
                                }
                            }
                            // Both ends are clamped at the block's start, so a range that began in
                            // an earlier block is painted from offset 0 of this one.
                            if (end < 0) {
                                end = 0;
                            }
                            if (start < 0) {
                                start = 0;
                            }
                            // While end is positive it moves to later suffix occurrences until the
                            // range reaches past the bean text's length in full-text terms; an end
                            // of 0 is set to sumlenght instead.
                            if ((start >= end || txts.length() + start > end) && start >= 0 && Stringutils.getCount(txt, txts.substring(txts.length() - endnum2)) > 1) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - endnum2)); j++) {
                                    if (end > 0) {
                                        end = end + txt.substring(end).indexOf(txts.substring(txts.length() - endnum2)) + endnum2;
                                        if (end > txts.length() + start + sumlenght) {
                                            break;
                                        }
                                    } else {
                                        end = sumlenght;
                                    }
                                }
                            }
                            // While the prefix occurs again after start, the loop compares the
                            // prefix's first occurrence in the text, shifted into block offsets,
                            // with end. It stops when that position lies before end and otherwise
                            // moves start to it.
                            if (Stringutils.getCount(txt, txts.substring(0, startnum)) > 1) {
                                int next;
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(0, startnum))
                                        && txt.length() >= start
                                        && txt.substring(start + startnum).contains(txts.substring(0, startnum)); j++, start = next) {
                                    next = txt.indexOf(txts.substring(0, startnum)) - sumlenght;
                                    if (next < end) {
                                        break;
                                    }
                                }
                            }

                        } else {
                            // Plain text matches on its first 2 characters when 7 or fewer long,
                            // otherwise on its first 5; end comes from the last 2.
                            if (txts.length() <= 7) {
                                start = txt.indexOf(txts.substring(0, 2)) - sumlenght;
                            } else {
                                start = txt.indexOf(txts.substring(0, 5)) - sumlenght;
                            }
                            end = txt.indexOf(txts.substring(txts.length() - 2)) + 2 - sumlenght;
                            if ((start > end || txts.length() + start > end) && start > 0 && Stringutils.getCount(txt, txts.substring(txts.length() - 2)) > 1) {
                                for (int j = 0; j < Stringutils.getCount(txt, txts.substring(txts.length() - 2)); j++) {
                                    end = end + txt.substring(end + sumlenght).indexOf(txts.substring(txts.length() - 2)) + 2;
                                    if (end > start) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        start = txt.indexOf(txts) - sumlenght;
                        end = txt.indexOf(txts) + txts.length() - sumlenght;
                    }
                    // A bean ending at or before this block's start is skipped. A bean at 100–140
                    // against a block at 300 gives end −160.
                    if (end <= 0) {
                        continue;
                    }
                }

                // Paints line by line on this block's layout, skipping empty lines, a line that is
                // exactly a newline plus two ideographic spaces, and inverted ranges.
                for (int j = 0; j < staticLayout1.getLineCount(); j++) {

                    boolean isnewline = j + 1 == staticLayout1.getLineCount() ? true : false;

                    int color = issele ? Color.rgb(206, 226, 255) : Color.WHITE;
                    int oldstart = staticLayout1.getLineStart(j);
                    int oldend = staticLayout1.getLineEnd(j);
                    String substring = staticLayout1.getText().subSequence(staticLayout1.getLineStart(j), staticLayout1.getLineEnd(j)).toString();
                    int viewx = getViewx(oldstart, substring);
                    if (substring.endsWith("\n")) {
                        oldend = oldend - 1;
                    }
                    if (substring.endsWith(" ") || substring.endsWith(" \n")) {
                        oldend = oldend - 1;
                    }
                    if (substring.equals("") || substring.equals("\n\u3000\u3000") || start > end) {
                        continue;
                    }
                    if (start >= viewx && end <= oldend) {
                        Log.i("=======", "=====7771===" + substring);
                        spammyid1.setSpan(new NewBackground(staticLayout1, start, end, isnewline, color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sumline1++;

                    } else if (start >= viewx && end >= oldend && start < oldend) {
                        Log.i("=======", "=====7772===" + substring);
                        sumline1++;
                        if ("\u200e".contentEquals(staticLayout1.getText().subSequence(start, oldend))) {
                            continue;
                        }
                        spammyid1.setSpan(new NewBackground(staticLayout1, start, oldend, isnewline, color), start, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else if (start < viewx && end >= oldend && viewx < oldend) {
                        Log.i("=======", "=====7773===" + substring);
                        spammyid1.setSpan(new NewBackground(staticLayout1, viewx, oldend, isnewline, color), viewx, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sumline1++;
                    } else if (start < viewx && end <= oldend && end > viewx) {
                        Log.i("=======", "=====7774===" + substring);
                        spammyid1.setSpan(new NewBackground(staticLayout1, viewx, end, isnewline, color), viewx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sumline1++;
                    }
                    //记录第一个选中内容所在行
                    if (i == 0 && sumline1 == 1 && jumpline != 0) {
                        // Here jumpline changes only if it is already non-zero and this is the
                        // first piece of the first bean.
                        jumpline = j;
                        sumline1++;
                    }


                }


            }
        } else {

            // Selection path. inds is where the selection starts within this block, or 0 if it
            // began earlier. A selection of 250–320 against a block at 300 gives inds 0 and endin
            // 20.
            int inds = 0;
            if (start > sumlenght) {
                inds = start - sumlenght;
            }
            String s = spammyid1.toString().substring(inds);
            if (s.equals("\n")) {
                inds = inds + 1;
            }

            // A selection that ends before this block begins leaves it unpainted.
            int endin = end - sumlenght;
            if (endin < 0) {
                return;
            }
            for (int j = 0; j < staticLayout1.getLineCount(); j++) {

                boolean isnewline = j + 1 == staticLayout1.getLineCount() ? true : false;

                int color = issele ? Color.rgb(206, 226, 255) : Color.WHITE;
                int oldstart = staticLayout1.getLineStart(j);
                int oldend = staticLayout1.getLineEnd(j);
                String substring = staticLayout1.getText().subSequence(staticLayout1.getLineStart(j), staticLayout1.getLineEnd(j)).toString();
                int viewx = getViewx(oldstart, substring);
                if (substring.endsWith("\n")) {
                    oldend = oldend - 1;
                }
                if (substring.endsWith(" ") || substring.endsWith(" \n")) {
                    oldend = oldend - 1;
                }
                if (substring.equals("") || substring.equals("\n")) {

                } else if (inds >= viewx && endin <= oldend) {

                    spammyid1.setSpan(new NewBackground(staticLayout1, inds, endin, isnewline, color), inds, endin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                } else if (inds >= viewx && endin >= oldend && inds < oldend) {


                    if (!"\u200e".contentEquals(staticLayout1.getText().subSequence(inds, oldend))) {
                        spammyid1.setSpan(new NewBackground(staticLayout1, inds, oldend, isnewline, color), inds, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else if (inds < viewx && endin >= oldend && viewx < oldend) {
                    spammyid1.setSpan(new NewBackground(staticLayout1, viewx, oldend, isnewline, color), viewx, oldend, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (inds < viewx && endin <= oldend && endin > viewx) {
                    spammyid1.setSpan(new NewBackground(staticLayout1, viewx, endin, isnewline, color), viewx, endin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }


            }

        }

    }

    //跳过行首缩进，返回文字开始位置
    private int getViewx(int start, String oldstr) {
        int viewx = 0;
        if (oldstr.startsWith("\u3000\u3000")) {
            if (oldstr.startsWith("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000")) {
                viewx = start + 8;
            } else if (oldstr.startsWith("\u3000\u3000\u3000\u3000\u3000\u3000")) {
                viewx = start + 6;
            } else if (oldstr.startsWith("\u3000\u3000\u3000\u3000")) {
                viewx = start + 4;
            } else if (oldstr.startsWith("\u3000\u3000\u3000")) {
                viewx = start + 3;
            } else if (!oldstr.startsWith("\u200e")) {

                viewx = start + 2;
            } else {
                viewx = start + 1;
            }

        } else if (oldstr.startsWith("\u3000 ")) {
            if (oldstr.startsWith("\u3000 \u3000 \u3000 \u3000 ")) {
                viewx = start + 8;
            } else if (oldstr.startsWith("\u3000 \u3000 \u3000 ")) {
                viewx = start + 6;
            } else if (oldstr.startsWith("\u3000 \u3000 ")) {
                viewx = start + 4;
            } else if (oldstr.startsWith("\u3000 ")) {
                viewx = start + 2;
            } else {
                viewx = start;
            }

        } else if (oldstr.startsWith("\u3000")) {
            viewx = start + 1;
        } else {
            viewx = start;
        }
        return viewx;
    }

    /**
     * Image rectangles reflect the last draw and stay null until the matching bitmap has been
     * painted.
     */
    public Rect getImgRecttwo() {
        return imgRecttwo;
    }

    public Rect getImgRectthree() {
        return imgRectthree;
    }

    //获取一共多少行
    public int getStaticone() {
        return staticone;
    }

    /**
     * Line counts shown by the beside, between, second-beside and below blocks in the last draw.
     */
    public int getStatictwo() {
        return statictwo;
    }

    public int getStaticthree() {
        return staticthree;
    }

    public int getStaticfour() {
        return staticfour;
    }

    public int getStaticfive() {
        return staticfive;
    }

    /**
     * Text rectangles are in view coordinates from the last draw.
     */
    public Rect getTextRectwo() {
        return textRectwo;
    }

    public Rect getTextRecthree() {
        return textRecthree;
    }

    public Rect getTextRectfour() {
        return textRecfour;
    }

    public Rect getTextRectfive() {
        return textRecfive;
    }

    public Rect getTextRect() {
        return textRect;
    }

    /**
     * Offsets in showtext where later blocks begin, as recorded by the last draw.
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

    public int getLayoutfour() {
        return layoutfour;
    }

    /**
     * Height computed by the last onMeasure.
     */
    public int getViewheigth() {
        return viewheigth;
    }

    public Rect getImgRect() {
        return imgRect;
    }


    /**
     * Returns the internal list itself; its ImageBean start values may have been moved by
     * onMeasure.
     */
    public List<ImageBean> getImagelist() {
        return imagelist;
    }

    public SpannableStringBuilder getShowtext() {
        return showtext;
    }

    /**
     * In the text-only path this is the whole-passage layout; with images it is the block above
     * the first image.
     */
    public StaticLayout getStaticLayout() {
        return staticLayout;
    }

    public StaticLayout getStaticLayoutwo() {
        return staticLayoutwo;
    }

    public StaticLayout getStaticLayouthree() {
        return staticLayouthree;
    }

    public StaticLayout getStaticLayoutfour() {
        return staticLayoutfour;
    }

    public StaticLayout getStaticLayoutfive() {
        return staticLayoutfive;
    }

    /**
     * Stored in sp. No layout is requested, so the new size takes effect at the next measure.
     */
    public void setTextsize(int text) {

        textsize = text;
    }

    public int getTextsize() {
        return textsize;
    }

    /**
     * Replaces the text, drops the cached block copies along with their highlight spans so the
     * next draw cuts new ones, and posts message 1 to re-measure.
     */
    public void setNewtext(SpannableStringBuilder showtext) {

        this.showtext = showtext;
        spannabletext = null;
        spannabletextwo = null;
        spannabletexthree = null;
        spannabletexfour = null;
        spannabletexfive = null;
        handler.sendEmptyMessage(1);

    }

    @Override
    public Typeface getTypeface() {
        return typeface;
    }

    /**
     * Only stores the typeface for textPaint. Nothing reaches the base TextView, and no redraw is
     * requested.
     */
    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Replaces the text without clearing cached block copies or requesting layout, unlike
     * setNewtext.
     */
    public void setShowtext(SpannableStringBuilder showtext) {

        this.showtext = showtext;

    }

    public void setAlign(Layout.Alignment align) {

        this.align = align;

    }

    public Layout.Alignment getAlign() {
        return align;
    }

    public void setContexts(Context contexts) {
        this.contexts = contexts;

    }

    public Context getContexts() {
        return contexts;
    }

    /**
     * Copies the entries into the internal list, but the ImageBean objects are shared with the
     * caller, so start changes made in onMeasure are visible to it. No redraw is requested.
     */
    public void setImagelist(List<ImageBean> imagelist) {
        this.imagelist.clear();
        this.imagelist.addAll(imagelist);

    }

    /**
     * Beans may be modified while drawing: "phone" beans with empty text get their text filled in.
     * Posts message 0 to redraw.
     */
    public void setSeleBeanlist(List<TextSelectBean> seleBeanlist, boolean issele, boolean isadd) {
        this.seleBeanlist.clear();
        this.seleBeanlist.addAll(seleBeanlist);
        this.issele = issele;
        this.isadd = isadd;
        handler.sendEmptyMessage(0);
    }

    public void setRowTextBeanList(List<NRowTextBean> bean) {

        nRowTextBeanList.clear();
        nRowTextBeanList.addAll(bean);

    }

    public void setStaticLayout(StaticLayout staticLayout) {
        this.staticLayout = staticLayout;
    }

    /**
     * Offsets are into showtext. With no images, a selection is painted only when end is non-zero.
     * Only a redraw is posted; the layout is not re-measured.
     */
    public void setClickColor(int start, int end, boolean issele, boolean isadd) {
        this.start = start;
        this.end = end;
        this.issele = issele;
        this.isadd = isadd;
        handler.sendEmptyMessage(0);
    }

    /**
     * Posting through this handler defers the refresh to the looper of the thread that created the
     * view. Message 0 redraws and message 1 re-measures; both setters and image callbacks use it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    invalidate();
                    break;
                case 1:
                    requestLayout();//重新测量布局
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Converts using the display's scaled density and truncates the result; 16 sp at a scaled
     * density of 2 gives 32 px.
     */
    private int sp2px(int dpVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dpVal, getResources().getDisplayMetrics());
    }


}
