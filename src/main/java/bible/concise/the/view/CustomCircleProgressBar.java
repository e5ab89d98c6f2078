/*
 * Draws a circular progress ring. A full circle in the inside color serves as a track, and an arc
 * in the outside color is drawn over it, sweeping progress divided by maxProgress times 360
 * degrees. The constructor reads sizes, colors, progress and start direction from XML attributes.
 * onMeasure sizes the view from radius and stroke width unless the parent fixes a size, and onDraw
 * paints from the current fields. setProgress clamps the value and animates the arc up from zero,
 * while setNewProgress only stores the clamped value; the nested enum maps a direction id to the
 * arc's start angle.
 */
package bible.concise.the.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import bible.concise.the.R;
import bible.concise.the.utils.DimenUtil;

public class CustomCircleProgressBar extends View {
    /**
     * Holds the most recent progress animation; each setProgress call that animates replaces it
     * with a new one.
     */
    private ValueAnimator animator;
    private int insideColor;
    private int maxProgress;
    private int outsideColor;
    private float outsideRadius;
    private Paint paint;
    /**
     * Current value drawn by onDraw, in the same units as maxProgress; written directly by the
     * setters and again on every animation frame.
     */
    private float progress;
    private String progressText;
    private Rect rect;
    private int progressTextColor;
    private float progressTextSize;
    private float progressWidth;
    /**
     * Direction id from DirectionEnum that decides where the arc starts; defaults to BOTTOM.
     */
    private int direction;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);

        // 获取自定义样式
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomCircleProgressBar, defstyle, 0);
        // Every attribute falls back to a default when XML leaves it out: a purple ring, 60dp
        // radius, 14dp text, 10dp stroke, progress 50 of 100, and an arc starting at the bottom.
        this.outsideColor = attributes.getColor(R.styleable.CustomCircleProgressBar_outside_color
                , ContextCompat.getColor(getContext(),R.color.colorpurple));
        this.outsideRadius = attributes.getDimension(R.styleable.CustomCircleProgressBar_outside_radius,
                DimenUtil.dp2px(getContext(),60));
        this.insideColor = attributes.getColor(R.styleable.CustomCircleProgressBar_inside_color,ContextCompat.getColor(getContext(),R.color.inside_color));
        this.progressTextColor = attributes.getColor(R.styleable.CustomCircleProgressBar_progress_text_color,
                ContextCompat.getColor(getContext(),R.color.colorpurple));
        this.progressTextSize = attributes.getDimension(R.styleable.CustomCircleProgressBar_progress_text_size,DimenUtil.dp2px(getContext(),14));
        this.progressWidth = attributes.getDimension(R.styleable.CustomCircleProgressBar_progress_width, DimenUtil.dp2px(getContext(),10));
        this.progress = (float) attributes.getFloat(R.styleable.CustomCircleProgressBar_progress, 50);
        this.maxProgress = attributes.getInt(R.styleable.CustomCircleProgressBar_maxProgress, 100);
        this.direction = attributes.getInt(R.styleable.CustomCircleProgressBar_direction, CustomCircleProgressBar.DirectionEnum.BOTTOM.getDirection());
        // Returns the TypedArray to the framework pool; no attribute can be read from it after
        // this.
        attributes.recycle();
        // One Paint is reused by every onDraw call instead of being allocated per frame.
        paint = new Paint();
    }
    // 获取宽度和高度
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under EXACTLY the parent's size is used as is. Under AT_MOST or UNSPECIFIED the view
        // asks for the ring's diameter plus one stroke width, because the stroke is centered on
        // the radius and half of it spills past each side. With the defaults that is 120dp + 10dp
        // = 130dp.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthPx = widthMode != MeasureSpec.EXACTLY ? (int) (this.progressWidth + this.outsideRadius * 2f) : width;
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightPx = heightMode != MeasureSpec.EXACTLY ? (int) (this.progressWidth + this.outsideRadius * 2f) : height;
        setMeasuredDimension(widthPx, heightPx);
    }

    // 在画布中画
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width is used as both the x and the y of the center, so the ring is placed as
        // if the view were square.
        int width = getWidth() / 2;
        paint.setColor(this.insideColor);
        // 笔触样式 空心
        paint.setStyle(Paint.Style.STROKE);
        // 笔触宽度
        paint.setStrokeWidth(this.progressWidth);
        // 消除锯齿
        paint.setAntiAlias(true);
        // The full circle is the track; the arc drawn next over it keeps the same stroke settings
        // and only changes color.
        canvas.drawCircle(width, width, this.outsideRadius, paint);
        paint.setColor(this.outsideColor);
        RectF oval = new RectF(width - outsideRadius, width - outsideRadius
                , width + outsideRadius, width + outsideRadius);
        // Angles run clockwise from the 3 o'clock position. With the defaults, progress 50 of 100
        // gives a sweep of 50 / 100 * 360 = 180 degrees starting at 90, the bottom, so the arc
        // covers the left half.
        canvas.drawArc(oval, DirectionEnum.getDegree(direction), progress / maxProgress * 360, false, paint);
    }

    // 开启动画
    private void startAnim(float radius) {
        // Animates progress from 0 up to the given value over 500 ms at constant speed. Each frame
        // writes the field and requests a redraw through postInvalidate, which may be called from
        // any thread.
        animator = ObjectAnimator.ofFloat(0f, radius);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                // 刷新view
                postInvalidate();
            }
        });

        animator.setDuration(500);
        // 线性值返回
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }


    public int getInsideColor() {
        return this.insideColor;
    }

    public synchronized int getMaxProgress() {
        return this.maxProgress;
    }

    public int getOutsideColor() {
        return this.outsideColor;
    }

    public float getOutsideRadius() {
        return this.outsideRadius;
    }

    public synchronized float getProgress() {
        return this.progress;
    }

    public int getProgressTextColor() {
        return this.progressTextColor;
    }

    public float getProgressTextSize() {
        return this.progressTextSize;
    }

    public float getProgressWidth() {
        return this.progressWidth;
    }

    public void setInsideColor(int insideColor) {
        this.insideColor = insideColor;
    }

    public synchronized void setMaxProgress(int maxProgress) {
        if (maxProgress < 0) {
            throw new IllegalArgumentException("maxProgress should not be less than 0");
        }
        this.maxProgress = maxProgress;
    }

    /**
     * Throws on negative input and clamps to maxProgress like setProgress, but stores the value
     * without animation and without requesting a redraw, so it shows on the next draw.
     */
    public synchronized void setNewProgress(int i) {
        if (i < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        } else {
            if (i > this.maxProgress) {
                i = this.maxProgress;
            }
            this.progress = (float) i;
        }
    }

    public void setOutsideColor(int outsideColor) {
        this.outsideColor = outsideColor;
    }

    public void setOutsideRadius(float outsideRadius) {
        this.outsideRadius = outsideRadius;
    }

    /**
     * Negative input throws, and values above maxProgress are clamped, so with maxProgress 100 a
     * call with 150 stores 100. The value is stored at once and, unless it is exactly 1, the arc
     * is then animated from 0 up to it, which overwrites progress frame by frame.
     */
    public synchronized void setProgress(int i) {
        if (i < 0) {
            throw new IllegalArgumentException("progress should not be less than 0");
        } else {
            if (i > this.maxProgress) {
                i = this.maxProgress;
            }
            this.progress = (float) i;
            if (i != 1) {
                startAnim(i);
            }
        }
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
    }

    public void setProgressTextSize(float progressTextSize) {
        this.progressTextSize = progressTextSize;
    }

    public void setProgressWidth(float progressWidth) {
        this.progressWidth = progressWidth;
    }

    // 获取显示进度
    private String getProgressText() {
        // Gives the percentage of maxProgress, truncated toward zero: progress 37.5 of 100 gives
        // (int) 37.5 = 37, shown as "37%".
        return (int)((this.progress / (float) this.maxProgress) * 100) + "%";
    }

    /**
     * Pairs each direction id used by the direction attribute with the start angle in degrees that
     * is passed to drawArc.
     */
    public enum DirectionEnum {
        LEFT(0,180f),
        TOP(1,270f),
        RIGHT(2,0),
        BOTTOM(3,90f);

        private final int direction;
        private final float degree;

        private DirectionEnum(int direction,float degree) {
            this.direction = direction;
            this.degree = degree;
        }


        /**
         * True when the given id equals this constant's direction id.
         */
        public boolean equalsDescription(int description) {
            if (this.direction == description){
                return true;
            }else {
                return false;
            }
        }

        public float getDegree() {
            return degree;
        }
        public int getDirection() {
            return direction;
        }

        /**
         * 通过方向的id 返回angle
         * @param direction 方向
         *
         * @return angle
         */
        public static float getDegree(int direction){
            // Because getDirection falls back to RIGHT, an unknown id yields RIGHT's 0 degrees.
            DirectionEnum directionEnum = getDirection(direction);
            if (directionEnum == null){
                return 0;
            }
            return directionEnum.getDegree();
        }

        public static DirectionEnum getDirection(int direction) {
            // Scans the four constants in order; an id that matches none, such as 7, returns RIGHT
            // rather than null.
            DirectionEnum[] directionEnums = values();
            for (DirectionEnum directionEnum : directionEnums){
                if (directionEnum.equalsDescription(direction)) {
                    return directionEnum;
                }
            }
            return DirectionEnum.RIGHT;
        }
    }
}
