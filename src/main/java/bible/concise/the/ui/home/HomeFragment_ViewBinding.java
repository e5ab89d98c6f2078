/*
 * Wires the home screen's views into a HomeFragment, routes clicks on five text views to the
 * fragment's getView(View), and undoes all of it in unbind. The constructor looks up each view in
 * the source tree by resource id and assigns it to a fragment field. A missing required view, or
 * one of the wrong type, makes ButterKnife throw at bind time rather than later. The five
 * clickable views are also kept in fields here so unbind can detach their listeners. unbind may
 * run once: it clears the fragment's fields, the listeners and this object's own reference.
 */
package bible.concise.the.ui.home;

import bible.concise.the.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import bible.concise.the.view.GradationScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, which nulls it; a null value marks that the bindings
     * were already cleared.
     */
    private HomeFragment target;

    /**
     * These five fields keep the views that received a click listener, because unbind has to reach
     * them after the fragment's own fields are nulled.
     */
    private View startReadClickView;
    private View startClickView;
    private View nextJourneyClickView;
    private View startReadyClickView;
    private View japanClickView;

    /**
     * Must run on the UI thread. source is the root of the fragment's layout, and every id used
     * below except tv_wdp must exist in it.
     */
    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", GradationScrollView.class);
        target.iv_hometitle = Utils.findRequiredViewAsType(source, R.id.iv_hometitle, "field 'iv_hometitle'", ImageView.class);
        target.tv_hometitle = Utils.findRequiredViewAsType(source, R.id.tv_hometitle, "field 'tv_hometitle'", TextView.class);
        target.tv_bible = Utils.findRequiredViewAsType(source, R.id.tv_bible, "field 'tv_bible'", TextView.class);
        // The description names both the field and the method, so the error for a missing view
        // points at both bindings. Lookup is split from the castView type check so that the same
        // View can also take the listener.
        View startreadview = Utils.findRequiredView(source, R.id.tv_startread, "field 'tv_startread' and method 'getView'");
        target.tv_startread = Utils.castView(startreadview, R.id.tv_startread, "field 'tv_startread'", TextView.class);
        startReadClickView = startreadview;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap calls getView once. The listener captures the fragment,
        // which is why unbind must clear it.
        startreadview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All five listeners call the same getView, so the view argument is the only thing
                // that tells the clicks apart.
                target.getView(view);
            }
        });
        target.tv_titietext = Utils.findRequiredViewAsType(source, R.id.tv_titietext, "field 'tv_titietext'", TextView.class);
        target.tv_readlister = Utils.findRequiredViewAsType(source, R.id.tv_readlister, "field 'tv_readlister'", TextView.class);
        target.tv_appabout = Utils.findRequiredViewAsType(source, R.id.tv_appabout, "field 'tv_appabout'", TextView.class);
        View startview = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'getView'");
        target.tv_start = Utils.castView(startview, R.id.tv_start, "field 'tv_start'", TextView.class);
        startClickView = startview;
        startview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getView(view);
            }
        });
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        target.tv_nexttext = Utils.findRequiredViewAsType(source, R.id.tv_nexttext, "field 'tv_nexttext'", TextView.class);
        View nextview = Utils.findRequiredView(source, R.id.tv_nextjourney, "field 'tv_nextjourney' and method 'getView'");
        target.tv_nextjourney = Utils.castView(nextview, R.id.tv_nextjourney, "field 'tv_nextjourney'", TextView.class);
        nextJourneyClickView = nextview;
        nextview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getView(view);
            }
        });
        target.tv_ready = Utils.findRequiredViewAsType(source, R.id.tv_ready, "field 'tv_ready'", TextView.class);
        target.tv_readytext = Utils.findRequiredViewAsType(source, R.id.tv_readytext, "field 'tv_readytext'", TextView.class);
        View readyview = Utils.findRequiredView(source, R.id.tv_startready, "field 'tv_startready' and method 'getView'");
        target.tv_startready = Utils.castView(readyview, R.id.tv_startready, "field 'tv_startready'", TextView.class);
        startReadyClickView = readyview;
        readyview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getView(view);
            }
        });
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
        target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
        target.layout_dot = Utils.findRequiredViewAsType(source, R.id.layout_dot, "field 'layout_dot'", LinearLayout.class);
        target.tv_fhtitle = Utils.findRequiredViewAsType(source, R.id.tv_fhtitle, "field 'tv_fhtitle'", TextView.class);
        target.tv_hometitles = Utils.findRequiredViewAsType(source, R.id.tv_hometitles, "field 'tv_hometitles'", TextView.class);
        target.tv_homestart = Utils.findRequiredViewAsType(source, R.id.tv_homestart, "field 'tv_homestart'", TextView.class);
        View japanview = Utils.findRequiredView(source, R.id.tv_japan, "field 'tv_japan' and method 'getView'");
        target.tv_japan = Utils.castView(japanview, R.id.tv_japan, "field 'tv_japan'", TextView.class);
        japanClickView = japanview;
        japanview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.getView(view);
            }
        });
        target.iv_endmac = Utils.findRequiredViewAsType(source, R.id.iv_endmac, "field 'iv_endmac'", ImageView.class);
        // tv_wdp is the only optional binding. If the layout lacks that id, the field is set to
        // null instead of throwing, so code in the fragment that uses it has to allow for null.
        target.tv_wdp = Utils.findOptionalViewAsType(source, R.id.tv_wdp, "field 'tv_wdp'", TextView.class);
        target.rl_hometitle = Utils.findRequiredViewAsType(source, R.id.rl_hometitle, "field 'rl_hometitle'", RelativeLayout.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call leaves target null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulled before anything else, so this object stops referencing the fragment and a
        // repeated unbind is rejected by the check above.
        this.target = null;

        // Dropping the fragment's view references lets the old view hierarchy be collected while
        // the fragment instance lives on.
        target.scrollView = null;
        target.iv_hometitle = null;
        target.tv_hometitle = null;
        target.tv_bible = null;
        target.tv_startread = null;
        target.tv_titietext = null;
        target.tv_readlister = null;
        target.tv_appabout = null;
        target.tv_start = null;
        target.tv_next = null;
        target.tv_nexttext = null;
        target.tv_nextjourney = null;
        target.tv_ready = null;
        target.tv_readytext = null;
        target.tv_startready = null;
        target.tv_end = null;
        target.vp_home = null;
        target.layout_dot = null;
        target.tv_fhtitle = null;
        target.tv_hometitles = null;
        target.tv_homestart = null;
        target.tv_japan = null;
        target.iv_endmac = null;
        target.tv_wdp = null;
        target.rl_hometitle = null;

        // Each listener is removed before its field is dropped. Otherwise the views would keep the
        // anonymous listeners, and through them the fragment.
        startReadClickView.setOnClickListener(null);
        startReadClickView = null;
        startClickView.setOnClickListener(null);
        startClickView = null;
        nextJourneyClickView.setOnClickListener(null);
        nextJourneyClickView = null;
        startReadyClickView.setOnClickListener(null);
        startReadyClickView = null;
        japanClickView.setOnClickListener(null);
        japanClickView = null;
    }
}
