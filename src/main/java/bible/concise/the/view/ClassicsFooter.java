/*
 * Footer view for SmartRefreshLayout's load-more gesture: one centred TextView whose wording the
 * layout updates through onStateChanged as the pull crosses the release point and loading starts.
 */
package bible.concise.the.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-up footer of the reading list, where pulling up goes to the next chapter: a line of text
 * that follows the pull.
 */
public class ClassicsFooter extends SimpleComponent implements RefreshFooter {
    private final TextView title;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        // 16 dp in pixels, e.g. 32 px at density 2.0, above and below the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(0, pad, 0, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The text spans the full width and is centred in the footer.
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
        // Set before any state change so the footer already reads correctly when it first appears.
        title.setText("Pull up for the next chapter");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (newState == RefreshState.PullUpToLoad) {
            title.setText("Pull up for the next chapter");
        } else if (newState == RefreshState.ReleaseToLoad) {
            title.setText("Release for the next chapter");
        } else if (newState == RefreshState.Loading || newState == RefreshState.LoadReleased) {
            title.setText("Loading...");
        }
    }
}
