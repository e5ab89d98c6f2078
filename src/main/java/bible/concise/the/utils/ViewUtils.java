/*
 * Raises or lowers a RecyclerView's fling speed limit by writing its private mMaxFlingVelocity
 * field through reflection.
 */
package bible.concise.the.utils;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

/**
 * 通过反射设置RecyclerView的最大滑动速度
 */

public class ViewUtils {
    public static void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            // getDeclaredField only finds fields declared by the runtime class itself, so for a
            // RecyclerView subclass it throws, the error is printed, and nothing changes.
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
