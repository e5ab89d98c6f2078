/*
 * Fills the five view fields of a NewFontAdapter.ViewHolder by looking up each id in the source
 * view as the field's type, and nulls them again on unbind. Utils.findRequiredViewAsType throws if
 * a view is missing or has another type, so the item layout must contain all five ids.
 */
package bible.concise.the.ui.bookadapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;
import bible.concise.the.view.CustomCircleProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewFontAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, which marks the bindings as cleared.
   */
  private NewFontAdapter.ViewHolder target;

  @UiThread
  public NewFontAdapter$ViewHolder_ViewBinding(NewFontAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted string only names the field in the error raised when the lookup fails.
    target.tv_fontname = Utils.findRequiredViewAsType(source, R.id.tv_fontname, "field 'tv_fontname'", TextView.class);
    target.iv_fontdown = Utils.findRequiredViewAsType(source, R.id.iv_fontdown, "field 'iv_fontdown'", ImageView.class);
    target.progress_font = Utils.findRequiredViewAsType(source, R.id.progress_font, "field 'progress_font'", CustomCircleProgressBar.class);
    target.cb_itemfont = Utils.findRequiredViewAsType(source, R.id.cb_itemfont, "field 'cb_itemfont'", CheckBox.class);
    target.rl_itemfont = Utils.findRequiredViewAsType(source, R.id.rl_itemfont, "field 'rl_itemfont'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a second unbind call hits the null check and
    // throws.
    NewFontAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fontname = null;
    target.iv_fontdown = null;
    target.progress_font = null;
    target.cb_itemfont = null;
    target.rl_itemfont = null;
  }
}
