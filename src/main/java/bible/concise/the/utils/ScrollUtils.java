/*
 * Brings the item at position into view on a RecyclerView, using the layout positions of its first
 * and last attached children to pick a strategy.
 */
package bible.concise.the.utils;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollUtils {
    public static void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        final int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        final int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后;
            int movePosition = position - firstItem;
            // The index among the attached children: with position 12 and first visible item 10 it
            // is child 2, and that child's top offset is the scroll distance that aligns it with
            // the top edge.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();

                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后;
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
