/*
 * Header view for SmartRefreshLayout's pull-down gesture: one centred TextView whose wording the
 * layout updates through onStateChanged as the pull crosses the release point and refreshing
 * starts.
 */
package bible.concise.the.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-down header of the reading list, where pulling down goes to the previous chapter: a line
 * of text that follows the pull.
 */
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {
    private final TextView title;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // 16 dp in pixels, e.g. 32 px at density 2.0, above and below the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(0, pad, 0, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The text spans the full width and is centred in the header.
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
        // Set before any state change so the header already reads correctly when it first appears.
        title.setText("Pull down for the previous chapter");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.PullDownToRefresh) {
            title.setText("Pull down for the previous chapter");
        } else if (newState == RefreshState.ReleaseToRefresh) {
            title.setText("Release for the previous chapter");
        } else if (newState == RefreshState.Refreshing || newState == RefreshState.RefreshReleased) {
            title.setText("Loading...");
        }
    }
}
