/*
 * Subclass of BottomSheetBehavior that adds no behaviour of its own; from() lets a screen fetch it
 * from a sheet view and get the subclass type back.
 */
package bible.concise.the.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom-sheet behaviour of the reading screen's sheets (settings, read, about, share), named in
 * their layouts as app:layout_behavior; states and BottomSheetCallback are BottomSheetBehavior's.
 */
public class MyBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * For creating the behaviour in code.
     */
    public MyBottomSheetBehavior() {
    }

    /**
     * CoordinatorLayout calls this constructor when it builds the behaviour named in XML.
     */
    public MyBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behaviour of a sheet placed in a CoordinatorLayout with this class as its behaviour. */
    @SuppressWarnings("unchecked")
    public static <V extends View> MyBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a CoordinatorLayout's children carry a behaviour; a sheet using plain
        // BottomSheetBehavior fails the second check instead.
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof MyBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with MyBottomSheetBehavior");
        }
        return (MyBottomSheetBehavior<V>) behavior;
    }
}
