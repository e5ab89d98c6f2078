/*
 * Binds the single text view of the popup layout to ViewHolder.tv_poptext, throwing if it is
 * missing or is not a TextView, and clears it on unbind. A second unbind throws because target is
 * already null.
 */
package bible.concise.the.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomOperateDialog$Builder$ViewHolder_ViewBinding implements Unbinder {
  private CustomOperateDialog.Builder.ViewHolder target;

  @UiThread
  public CustomOperateDialog$Builder$ViewHolder_ViewBinding(
      CustomOperateDialog.Builder.ViewHolder target, View source) {
    this.target = target;

    target.tv_poptext = Utils.findRequiredViewAsType(source, R.id.tv_poptext, "field 'tv_poptext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomOperateDialog.Builder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_poptext = null;
  }
}
