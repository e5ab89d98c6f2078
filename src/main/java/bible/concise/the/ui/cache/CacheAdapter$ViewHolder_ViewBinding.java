/*
 * Binds the three view fields of a CacheAdapter.ViewHolder to views in its item layout, and clears
 * them again on unbind. The constructor looks up each view by id and type. unbind may run only
 * once, because a second call finds the target already cleared and throws.
 */
package bible.concise.the.ui.cache;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;
import bible.concise.the.view.CustomCircleProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CacheAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Null afterwards means the bindings have been cleared.
     */
    private CacheAdapter.ViewHolder target;

    @UiThread
    public CacheAdapter$ViewHolder_ViewBinding(CacheAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted text names the field in that error.
        target.tv_cachename = Utils.findRequiredViewAsType(source, R.id.tv_cachename, "field 'tv_cachename'", TextView.class);
        target.tv_cachedown = Utils.findRequiredViewAsType(source, R.id.tv_cachedown, "field 'tv_cachedown'", ImageView.class);
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CustomCircleProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CacheAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cachename = null;
        target.tv_cachedown = null;
        target.progressbar = null;
    }
}
