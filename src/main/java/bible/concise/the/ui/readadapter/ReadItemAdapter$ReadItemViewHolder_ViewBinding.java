/*
 * Fills the nine view fields of a ReadItemAdapter.ReadItemViewHolder from its item view by
 * resource id, and clears them again in unbind. Each Utils.findRequiredViewAsType call throws,
 * naming the field, when the id is missing from the layout or the view has another type. The
 * layout ids and these lookups must therefore change together.
 */
package bible.concise.the.ui.readadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;
import bible.concise.the.view.UnderlineTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadItemAdapter$ReadItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder bound in the constructor. It becomes null once unbind runs, which is how a second
   * unbind is detected.
   */
  private ReadItemAdapter.ReadItemViewHolder target;

  @UiThread
  public ReadItemAdapter$ReadItemViewHolder_ViewBinding(ReadItemAdapter.ReadItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_chapteritem = Utils.findRequiredViewAsType(source, R.id.tv_chapteritem, "field 'tv_chapteritem'", TextView.class);
    // The layout must declare this id as an UnderlineTextView, not a plain TextView, or the lookup
    // fails.
    target.tv_textitem = Utils.findRequiredViewAsType(source, R.id.tv_textitem, "field 'tv_textitem'", UnderlineTextView.class);
    target.tv_titleread = Utils.findRequiredViewAsType(source, R.id.tv_titleread, "field 'tv_titleread'", TextView.class);
    target.tv_itembottom = Utils.findRequiredViewAsType(source, R.id.tv_itembottom, "field 'tv_itembottom'", TextView.class);
    target.iv_draweritem = Utils.findRequiredViewAsType(source, R.id.iv_draweritem, "field 'iv_draweritem'", ImageView.class);
    target.iv_photoitem = Utils.findRequiredViewAsType(source, R.id.iv_photoitem, "field 'iv_photoitem'", ImageView.class);
    target.tv_urlitem = Utils.findRequiredViewAsType(source, R.id.tv_urlitem, "field 'tv_urlitem'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_showtitle = Utils.findRequiredViewAsType(source, R.id.tv_showtitle, "field 'tv_showtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadItemAdapter.ReadItemViewHolder target = this.target;
    // A binding can be cleared only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item's views.
    target.tv_chapteritem = null;
    target.tv_textitem = null;
    target.tv_titleread = null;
    target.tv_itembottom = null;
    target.iv_draweritem = null;
    target.iv_photoitem = null;
    target.tv_urlitem = null;
    target.tv_title = null;
    target.tv_showtitle = null;
  }
}
