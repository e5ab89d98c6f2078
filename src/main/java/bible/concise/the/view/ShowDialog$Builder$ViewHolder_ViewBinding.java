/*
 * Fills the three public view fields of a ShowDialog.Builder.ViewHolder by finding tv_meaage,
 * iv_diaclose and rl_show in the source view, failing if any is missing or has the wrong type, and
 * nulls them again on unbind.
 */
package bible.concise.the.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShowDialog$Builder$ViewHolder_ViewBinding implements Unbinder {
  private ShowDialog.Builder.ViewHolder target;

  @UiThread
  public ShowDialog$Builder$ViewHolder_ViewBinding(ShowDialog.Builder.ViewHolder target, View source) {
    this.target = target;

    target.tvMeaage = Utils.findRequiredViewAsType(source, R.id.tv_meaage, "field 'tvMeaage'", TextView.class);
    target.iv_diaclose = Utils.findRequiredViewAsType(source, R.id.iv_diaclose, "field 'iv_diaclose'", ImageView.class);
    target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDialog.Builder.ViewHolder target = this.target;
    // Unbinding works only once: the target is dropped before its fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMeaage = null;
    target.iv_diaclose = null;
    target.rl_show = null;
  }
}
