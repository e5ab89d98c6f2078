/*
 * Looks up the required RecyclerView with id rc_item in the holder's item view and stores it on
 * the holder; unbind clears that reference again.
 */
package bible.concise.the.ui.readadapter;

import bible.concise.the.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadtextAdapter$ReadtextViewHolder_ViewBinding implements Unbinder {
  private ReadtextAdapter.ReadtextViewHolder target;

  @UiThread
  public ReadtextAdapter$ReadtextViewHolder_ViewBinding(ReadtextAdapter.ReadtextViewHolder target,
      View source) {
    this.target = target;

    target.rc_item = Utils.findRequiredViewAsType(source, R.id.rc_item, "field 'rc_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadtextAdapter.ReadtextViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_item = null;
  }
}
