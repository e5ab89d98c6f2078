/*
 * Looks up each view of the custom dialog layout by id and stores it in the matching public field
 * of a CustomsDialog.Builder.ViewHolder, so the holder is filled as soon as this binding is
 * constructed; unbind later clears the same fields.
 */
package bible.concise.the.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CustomsDialog$Builder$ViewHolder_ViewBinding implements Unbinder {
  private CustomsDialog.Builder.ViewHolder target;

  @UiThread
  public CustomsDialog$Builder$ViewHolder_ViewBinding(CustomsDialog.Builder.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source view or the view is not of
    // the given class, and the quoted field name goes into that error message.
    target.tvMeaage = Utils.findRequiredViewAsType(source, R.id.tv_meaage, "field 'tvMeaage'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ptitle, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.titleline = Utils.findRequiredView(source, R.id.titleline, "field 'titleline'");
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomsDialog.Builder.ViewHolder target = this.target;
    // The binding can be cleared only once, because target is set to null here, so a second unbind
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means that a later access through the holder, such as
    // Builder.getLeftButton, returns null instead of a stale view.
    target.tvMeaage = null;
    target.tvCancle = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.titleline = null;
    target.tvOk = null;
    target.llMain = null;
  }
}
