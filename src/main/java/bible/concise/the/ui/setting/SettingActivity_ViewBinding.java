/*
 * Binds the settings screen's views to SettingActivity's fields by id, using Butter Knife's Utils,
 * and sends taps on im_bar_l to OnCilckView through a debouncing listener. The constructor looks
 * up every view under one root view. It fails at once if an id is missing or has the wrong type.
 * unbind reverses this by nulling each field and detaching the click listener, and it may run only
 * once per binding.
 */
package bible.concise.the.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind checks for that to detect a second call.
   */
  private SettingActivity target;

  /**
   * Held so unbind can remove the click listener from the same view without searching for it
   * again.
   */
  private View viewImBarL;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity window;
    // the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tv_inclueheight = Utils.findRequiredViewAsType(source, R.id.tv_inclueheight, "field 'tv_inclueheight'", TextView.class);
    // This view feeds both a field and a click handler, so its error text names both.
    view = Utils.findRequiredView(source, R.id.im_bar_l, "field 'im_bar_l' and method 'OnCilckView'");
    target.im_bar_l = Utils.castView(view, R.id.im_bar_l, "field 'im_bar_l'", ImageView.class);
    viewImBarL = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on the left bar
    // icon usually reaches OnCilckView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnCilckView(v);
      }
    });
    target.im_bar_r = Utils.findRequiredViewAsType(source, R.id.im_bar_r, "field 'im_bar_r'", ImageView.class);
    target.tv_bar_context = Utils.findRequiredViewAsType(source, R.id.tv_bar_context, "field 'tv_bar_context'", TextView.class);
    target.ll_nickname = Utils.findRequiredViewAsType(source, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
    target.ll_password = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    // The field is named et_nicknam while the id is et_nickname; the error text follows the field
    // name.
    target.et_nicknam = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nicknam'", EditText.class);
    target.et_oldpass = Utils.findRequiredViewAsType(source, R.id.et_oldpass, "field 'et_oldpass'", EditText.class);
    target.et_newpass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'et_newpass'", EditText.class);
    target.et_confirm = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'et_confirm'", EditText.class);
    target.et_newmail = Utils.findRequiredViewAsType(source, R.id.et_newemail, "field 'et_newmail'", EditText.class);
    target.et_emailpass = Utils.findRequiredViewAsType(source, R.id.et_emailpass, "field 'et_emailpass'", EditText.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.tv_newemail = Utils.findRequiredViewAsType(source, R.id.tv_newemail, "field 'tv_newemail'", TextView.class);
    target.iv_see = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'iv_see'", ImageView.class);
    target.iv_twosee = Utils.findRequiredViewAsType(source, R.id.iv_twosee, "field 'iv_twosee'", ImageView.class);
    target.iv_threesee = Utils.findRequiredViewAsType(source, R.id.iv_threesee, "field 'iv_threesee'", ImageView.class);
    target.iv_foursee = Utils.findRequiredViewAsType(source, R.id.iv_foursee, "field 'iv_foursee'", ImageView.class);
    target.tv_emailpass = Utils.findRequiredViewAsType(source, R.id.tv_emailpass, "field 'tv_emailpass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later call hits the check above.
    this.target = null;

    target.tv_inclueheight = null;
    target.im_bar_l = null;
    target.im_bar_r = null;
    target.tv_bar_context = null;
    target.ll_nickname = null;
    target.ll_email = null;
    target.ll_password = null;
    target.et_nicknam = null;
    target.et_oldpass = null;
    target.et_newpass = null;
    target.et_confirm = null;
    target.et_newmail = null;
    target.et_emailpass = null;
    target.tv_save = null;
    target.tv_newemail = null;
    target.iv_see = null;
    target.iv_twosee = null;
    target.iv_threesee = null;
    target.iv_foursee = null;
    target.tv_emailpass = null;

    // Detaching the anonymous listener drops its captured reference to the activity.
    viewImBarL.setOnClickListener(null);
    viewImBarL = null;
  }
}
