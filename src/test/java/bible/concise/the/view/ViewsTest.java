/*
 * Exercises the app's custom views and text spans by laying them out at fixed sizes, then checking
 * what they report or draw. The scroll, drawer and sheet tests listen for callbacks. The drawer
 * and sheet tests inflate the reading screen's layout and call settle, so animations finish before
 * states are read. The span tests draw a StaticLayout or TextView into RectCanvas, which keeps
 * only rectangles in the span's colour. Their edges are then compared with the layout's line
 * metrics. The movement-method test sends made-up touches at positions taken from the layout.
 */
package bible.concise.the.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import bible.concise.the.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * EXACTLY specs plus layout at the origin give the view exactly width by height, whatever its
     * content asks for.
     */
    private static void layout(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Canvas that keeps the rectangles drawn in the given colour. */
    private static class RectCanvas extends Canvas {
        /**
         * Rectangles are kept in draw order, so index 0 is the first background drawn.
         */
        final List<RectF> rects = new ArrayList<>();
        final int color;

        RectCanvas(int color) {
            // The bitmap only backs the canvas. Recording happens in drawRect whatever the drawn
            // bounds are, even for views taller than 400.
            super(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
            this.color = color;
        }

        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            // Filtering by colour leaves out text and other paint. Only this four-float drawRect
            // overload is recorded.
            if (paint.getColor() == color) {
                rects.add(new RectF(left, top, right, bottom));
            }
        }
    }

    @Test
    public void gradationScrollViewReportsEachScroll() {
        GradationScrollView scrollView = new GradationScrollView(activity);
        View content = new View(activity);
        // A 1000-pixel child in a 100-pixel viewport leaves room to scroll down to 80.
        content.setMinimumHeight(1000);
        scrollView.addView(content);
        activity.setContentView(scrollView);
        layout(scrollView, 100, 100);
        int[] seen = new int[2];
        // Each callback overwrites seen, so after two scrolls it holds the last y and the y before
        // it.
        scrollView.setScrollViewListener((v, x, y, oldx, oldy) -> {
            seen[0] = y;
            seen[1] = oldy;
        });
        scrollView.scrollTo(0, 50);
        scrollView.scrollTo(0, 80);
        // An oldy of 50 shows the second report carries the first scroll's position, not 0.
        assertArrayEquals(new int[]{80, 50}, seen);
    }

    /** The reading screen's layout, with the drawer, sheets and refresh header it declares. */
    private View readingLayout() {
        AppCompatActivity reader = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        reader.setContentView(R.layout.fragment_bookread);
        View root = reader.findViewById(R.id.drawer_layout);
        // A fixed 480 by 800 size gives the drawer and sheets known bounds to move within.
        layout(root, 480, 800);
        return root;
    }

    /** Lets animations run: time passes and frames are drawn. */
    private static void settle(View root) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // Forty steps of 50 ms advance two seconds of main-looper time. Drawing the whole tree
        // each step runs the computeScroll work that moves dragged views such as drawers and
        // sheets.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.getRootView().draw(canvas);
        }
    }

    @Test
    public void drawerLockedClosedStillOpensFromItsButton() {
        View root = readingLayout();
        MyDrawerLayout drawer = root.findViewById(R.id.drawer_layout);
        List<String> events = new ArrayList<>();
        drawer.addDrawerListener(new MyDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float offset) {
            }

            @Override
            public void onDrawerOpened(View view) {
                events.add("opened");
            }

            @Override
            public void onDrawerClosed(View view) {
                events.add("closed");
            }

            @Override
            public void onDrawerStateChanged(int state) {
            }
        });
        // The lock only blocks gestures: openDrawer called from code still opens the drawer, as
        // the asserts below show.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.START));
        // ll_readleft carries MyDrawerLayout.LayoutParams, so the layout places that panel
        // directly in MyDrawerLayout.
        assertTrue(root.findViewById(R.id.ll_readleft).getLayoutParams() instanceof MyDrawerLayout.LayoutParams);

        drawer.openDrawer(Gravity.START);
        settle(root);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        drawer.closeDrawers();
        settle(root);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Each listener call arrives once, after its animation settles, giving exactly one open
        // and one close.
        assertEquals(List.of("opened", "closed"), events);
    }

    @Test
    public void bottomSheetBehaviourMovesBetweenStatesAndTellsItsCallback() {
        View root = readingLayout();
        NestedScrollView sheet = root.findViewById(R.id.ns_sheet);
        // from finds the behavior that the layout sets on ns_sheet. ns_book has none, so from
        // throws IllegalArgumentException.
        MyBottomSheetBehavior<NestedScrollView> behavior = MyBottomSheetBehavior.from(sheet);
        try {
            MyBottomSheetBehavior.from((View) root.findViewById(R.id.ns_book));
            fail();
        } catch (IllegalArgumentException expected) {
        }

        List<Integer> states = new ArrayList<>();
        behavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                states.add(state);
            }

            @Override
            public void onSlide(View view, float offset) {
            }
        });
        // Each setState first reports STATE_SETTLING while the sheet moves, then the target state.
        // Two calls therefore give four callbacks.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        settle(root);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        settle(root);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
        assertEquals(List.of(BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_HIDDEN), states);
    }

    @Test
    public void lineBackgroundsCutTheLineSpacingExceptOnTheLastLine() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20);
        // Three short paragraphs at width 120 with 20-pixel text wrap to more than two lines. The
        // 1.5 spacing multiplier adds space under each line.
        String text = "word word\nword word\nword word";
        int color = 0xFFCEE2FF;
        SpannableString spanned = new SpannableString(text);
        StaticLayout layout = new StaticLayout(spanned, paint, 120, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0f, false);
        int lines = layout.getLineCount();
        assertTrue(lines > 2);
        int firstEnd = layout.getLineEnd(0) - 1;
        int lastStart = layout.getLineStart(lines - 1);
        // As the asserts below show, the span built with false stops 4 pixels above its line's
        // bottom. The one built with true reaches the bottom of the last line.
        spanned.setSpan(new NewLineBackground(layout, 1, firstEnd, false, color, 4), 1, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanned.setSpan(new NewLineBackground(layout, lastStart, text.length(), true, color, 4), lastStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RectCanvas canvas = new RectCanvas(color);
        layout.draw(canvas);

        // Exactly one rectangle comes from each single-line span.
        assertEquals(2, canvas.rects.size());
        RectF first = canvas.rects.get(0);
        // Left and right follow the characters' horizontal positions and the top is the line top.
        // The bottom works out to getLineBottom(0) minus 4.
        assertEquals(layout.getPrimaryHorizontal(1), first.left, 0.01);
        assertEquals(layout.getPrimaryHorizontal(firstEnd), first.right, 0.01);
        assertEquals(layout.getLineTop(0), first.top, 0.01);
        assertEquals(layout.getLineBottom(0) - 4, first.bottom, 0.01);
        assertEquals(layout.getLineBottom(lines - 1), canvas.rects.get(1).bottom, 0.01);

        // NewBackground stops a line that has another after it at the text's descent.
        SpannableString again = new SpannableString(text);
        StaticLayout layout2 = new StaticLayout(again, paint, 120, Layout.Alignment.ALIGN_NORMAL, 1.5f, 0f, false);
        again.setSpan(new NewBackground(layout2, 0, firstEnd, false, color), 0, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RectCanvas canvas2 = new RectCanvas(color);
        layout2.draw(canvas2);
        // NewBackground ends at baseline plus font descent. That is above getLineBottom, because
        // the 1.5 multiplier adds room below the descent.
        assertEquals(layout2.getLineBaseline(0) + paint.getFontMetricsInt().descent, canvas2.rects.get(0).bottom, 0.01);
        assertTrue(canvas2.rects.get(0).bottom < layout2.getLineBottom(0));
    }

    @Test
    public void typefaceSpanSetsTheFontAndFakesTheStyleItLacks() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        // MONOSPACE is a plain face, so the italic that the bold-italic paint asked for is faked
        // by a text skew of -0.25.
        new CustomTypefaceSpan("", Typeface.MONOSPACE).updateDrawState(paint);
        assertSame(Typeface.MONOSPACE, paint.getTypeface());
        assertEquals(-0.25f, paint.getTextSkewX(), 0.001);
    }

    @Test
    public void myLineBackgroundDrawsThroughTheTextViewsOwnLayout() {
        UnderlineTextView view = new UnderlineTextView(activity);
        view.setTextSize(20);
        // Thirty extra pixels of line spacing leave a gap under each line for the background to
        // stop short of.
        view.setLineSpacing(30, 1f);
        String text = "word word\nword word";
        view.setText(text);
        activity.setContentView(view);
        layout(view, 150, 600);
        Layout layout = view.getLayout();
        int end = layout.getLineEnd(0) - 1;
        SpannableString spanned = new SpannableString(text);
        // MyLineBackground is given the view rather than a layout, so it draws against the view's
        // current layout.
        spanned.setSpan(new MyLineBackground(view, 0, end, true, Color.RED), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(spanned);
        layout(view, 150, 600);
        RectCanvas canvas = new RectCanvas(Color.RED);
        view.draw(canvas);

        assertEquals(1, canvas.rects.size());
        RectF rect = canvas.rects.get(0);
        assertEquals(view.getLayout().getPrimaryHorizontal(end), rect.right, 0.01);
        assertTrue(rect.bottom < view.getLayout().getLineBottom(0));
    }

    @Test
    public void linkedMovementMethodRunsLinksAndLeavesOtherTouches() {
        TextView view = new TextView(activity);
        view.setTextSize(20);
        boolean[] clicked = new boolean[1];
        SpannableString text = new SpannableString("link and then some plain words");
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked[0] = true;
            }
        }, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(text);
        view.setMovementMethod(MyLinkedMovementMethod.getInstance());
        activity.setContentView(view);
        // A 2000-pixel width keeps the whole string on one line, so each getPrimaryHorizontal
        // offset maps to the intended character.
        layout(view, 2000, 200);
        Layout layout = view.getLayout();
        float y = layout.getLineTop(0) + 2;
        // Offset 20 falls in the plain words, outside the link span at 0 to 4.
        float plainX = layout.getPrimaryHorizontal(20);
        MyLinkedMovementMethod method = MyLinkedMovementMethod.getInstance();
        android.text.Spannable buffer = (android.text.Spannable) view.getText();

        // A touch away from any link returns false, so the view's normal handling goes on, and
        // nothing is clicked.
        assertFalse(method.onTouchEvent(view, buffer, touch(MotionEvent.ACTION_UP, plainX, y)));
        assertFalse(clicked[0]);
        // A down on the link is consumed without a click; only the up that follows runs onClick.
        assertTrue(method.onTouchEvent(view, buffer, touch(MotionEvent.ACTION_DOWN, layout.getPrimaryHorizontal(1), y)));
        assertFalse(clicked[0]);
        assertTrue(method.onTouchEvent(view, buffer, touch(MotionEvent.ACTION_UP, layout.getPrimaryHorizontal(1), y)));
        assertTrue(clicked[0]);
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Event and down times are equal because each event stands alone, with metastate 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
