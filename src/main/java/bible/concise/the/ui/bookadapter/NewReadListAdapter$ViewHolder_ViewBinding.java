/*
 * Fills the four view fields of a NewReadListAdapter.ViewHolder from the source view, each looked
 * up by id and cast to its field type, and nulls them on unbind. A missing or wrongly typed view
 * makes Utils.findRequiredViewAsType throw. unbind may run only once after construction.
 */
package bible.concise.the.ui.bookadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewReadListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private NewReadListAdapter.ViewHolder target;

  @UiThread
  public NewReadListAdapter$ViewHolder_ViewBinding(NewReadListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_itemList = Utils.findRequiredViewAsType(source, R.id.tv_itemlist, "field 'tv_itemList'", TextView.class);
    // rl_itemList is looked up as a RecyclerView that holds the nested list.
    target.rl_itemList = Utils.findRequiredViewAsType(source, R.id.rl_itemlist, "field 'rl_itemList'", RecyclerView.class);
    target.iv_itemList = Utils.findRequiredViewAsType(source, R.id.iv_itemlist, "field 'iv_itemList'", ImageView.class);
    target.ll_itemList = Utils.findRequiredViewAsType(source, R.id.ll_itemlist, "field 'll_itemList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReadListAdapter.ViewHolder target = this.target;
    // A second unbind finds the field already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_itemList = null;
    target.rl_itemList = null;
    target.iv_itemList = null;
    target.ll_itemList = null;
  }
}
