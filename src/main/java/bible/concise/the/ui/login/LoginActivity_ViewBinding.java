/*
 * Connects LoginActivity's annotated fields and click method to the views of its layout, and later
 * undoes that link. The constructor finds each view by id under the given root, which defaults to
 * the window's decor view, and casts it to the field's type. For the sign-up, forgot and bar-icon
 * views it also installs a DebouncingOnClickListener that calls OnViewClick. unbind clears the
 * fields and listeners, and a second call throws IllegalStateException.
 */
package bible.concise.the.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listeners from these three clickable views.
   */
  private View signupView;
  private View forgotView;
  private View imBarLView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup takes a description that butterknife puts into the error it throws when a view
    // id is missing or has the wrong type.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    // A view that is both a field and a click source is found once and then cast, so the same View
    // object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSingup' and method 'OnViewClick'");
    target.tvSingup = Utils.castView(view, R.id.tv_signup, "field 'tvSingup'", TextView.class);
    signupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'OnViewClick'");
    target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
    forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tv_inclueheight = Utils.findRequiredViewAsType(source, R.id.tv_inclueheight, "field 'tv_inclueheight'", TextView.class);
    target.tv_bar_context = Utils.findRequiredViewAsType(source, R.id.tv_bar_context, "field 'tv_bar_context'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_bar_l, "field 'im_bar_l' and method 'OnViewClick'");
    target.im_bar_l = Utils.castView(view, R.id.im_bar_l, "field 'im_bar_l'", ImageView.class);
    imBarLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
    target.tv_or = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tv_or'", TextView.class);
    target.iv_see = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'iv_see'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvSingup = null;
    target.tvForgot = null;
    target.tv_inclueheight = null;
    target.tv_bar_context = null;
    target.im_bar_l = null;
    target.tv_or = null;
    target.iv_see = null;

    // Listeners are removed through the stored view references, because the target fields were
    // already nulled above.
    signupView.setOnClickListener(null);
    signupView = null;
    forgotView.setOnClickListener(null);
    forgotView = null;
    imBarLView.setOnClickListener(null);
    imBarLView = null;
  }
}
