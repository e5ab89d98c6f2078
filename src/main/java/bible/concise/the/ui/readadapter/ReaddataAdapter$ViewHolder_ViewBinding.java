/*
 * Attaches a ReaddataAdapter.ViewHolder's text view and row layout to the views found by id in its
 * item view, and clears both on unbind. A second unbind throws, because the first one has already
 * dropped the target.
 */
package bible.concise.the.ui.readadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReaddataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReaddataAdapter.ViewHolder target;

  @UiThread
  public ReaddataAdapter$ViewHolder_ViewBinding(ReaddataAdapter.ViewHolder target, View source) {
    this.target = target;

    // The text view is looked up under R.id.tv_itemdata, although the field is named tv_itemlist.
    target.tv_itemlist = Utils.findRequiredViewAsType(source, R.id.tv_itemdata, "field 'tv_itemlist'", TextView.class);
    target.ll_itemdata = Utils.findRequiredViewAsType(source, R.id.ll_itemdata, "field 'll_itemdata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReaddataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_itemlist = null;
    target.ll_itemdata = null;
  }
}
