/*
 * Butter Knife binding for ForgotActivity: looks up each @BindView field by id in the given root
 * view and assigns it. unbind clears those fields again. findRequiredViewAsType fails if an id is
 * missing or has another widget type, so any layout change must keep these ids and types.
 */
package bible.concise.the.ui.forgot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  @UiThread
  public ForgotActivity_ViewBinding(ForgotActivity target) {
    // Uses the window's decor view as the root, so every view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotActivity_ViewBinding(ForgotActivity target, View source) {
    this.target = target;

    target.et_forgotname = Utils.findRequiredViewAsType(source, R.id.et_forgotname, "field 'et_forgotname'", TextView.class);
    target.bt_forgot = Utils.findRequiredViewAsType(source, R.id.bt_forgot, "field 'bt_forgot'", TextView.class);
    target.tv_inclueheight = Utils.findRequiredViewAsType(source, R.id.tv_inclueheight, "field 'tv_inclueheight'", TextView.class);
    target.tv_bar_context = Utils.findRequiredViewAsType(source, R.id.tv_bar_context, "field 'tv_bar_context'", TextView.class);
    target.im_bar_l = Utils.findRequiredViewAsType(source, R.id.im_bar_l, "field 'im_bar_l'", ImageView.class);
    target.tv_showfg = Utils.findRequiredViewAsType(source, R.id.tv_showfg, "field 'tv_showfg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotActivity target = this.target;
    // unbind may run only once. target is set to null before the fields are cleared, so a second
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_forgotname = null;
    target.bt_forgot = null;
    target.tv_inclueheight = null;
    target.tv_bar_context = null;
    target.im_bar_l = null;
    target.tv_showfg = null;
  }
}
