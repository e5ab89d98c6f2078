/*
 * Binds the seven child views of the custom dialog layout to the public fields of
 * CustomDialog.Builder.ViewHolder by resource id, and clears them again on unbind. Each lookup
 * requires the view to exist with the stated type; otherwise ButterKnife throws an
 * IllegalStateException that names the field.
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

public class CustomDialog$Builder$ViewHolder_ViewBinding implements Unbinder {
  private CustomDialog.Builder.ViewHolder target;

  @UiThread
  public CustomDialog$Builder$ViewHolder_ViewBinding(CustomDialog.Builder.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMeaage = Utils.findRequiredViewAsType(source, R.id.tv_meaage, "field 'tvMeaage'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.titleline = Utils.findRequiredView(source, R.id.titleline, "field 'titleline'");
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so a binding can be released only
    // once; clearing the fields drops the holder's references to the views.
    CustomDialog.Builder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeaage = null;
    target.tvCancle = null;
    target.tvTitle = null;
    target.viewLine = null;
    target.titleline = null;
    target.tvOk = null;
    target.llMain = null;
  }
}
