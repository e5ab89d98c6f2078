/*
 * ButterKnife binding for UserActivity: the constructor looks up each annotated view under the
 * source view, stores it in the activity's public field, and wires the six clickable views to
 * OnViewclick through debouncing listeners. References to those six views are kept so unbind can
 * detach their listeners after clearing every field and the target. Field names and ids do not
 * always match; for example, tv_nicknam is bound to R.id.tv_username and ll_email to
 * R.id.ll_useremail.
 */
package bible.concise.the.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private UserActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View imBarLView;
  private View imBarRView;
  private View changeView;
  private View nicknameView;
  private View emailView;
  private View deleteView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   */
  @UiThread
  public UserActivity_ViewBinding(UserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserActivity_ViewBinding(final UserActivity target, View source) {
    this.target = target;

    View view;
    target.tv_bar_context = Utils.findRequiredViewAsType(source, R.id.tv_bar_context, "field 'tv_bar_context'", TextView.class);
    target.tv_inclueheight = Utils.findRequiredViewAsType(source, R.id.tv_inclueheight, "field 'tv_inclueheight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_bar_l, "field 'im_bar_l' and method 'OnViewclick'");
    target.im_bar_l = Utils.castView(view, R.id.im_bar_l, "field 'im_bar_l'", ImageView.class);
    imBarLView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // post has run, then forwards to OnViewclick with the clicked view, whose id selects the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_bar_r, "field 'im_bar_r' and method 'OnViewclick'");
    target.im_bar_r = Utils.castView(view, R.id.im_bar_r, "field 'im_bar_r'", ImageView.class);
    imBarRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewclick(v);
      }
    });
    target.tv_nicknam = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_nicknam'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_useremail, "field 'tv_email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'll_change' and method 'OnViewclick'");
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'll_nickname' and method 'OnViewclick'");
    target.ll_nickname = Utils.castView(view, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_useremail, "field 'll_email' and method 'OnViewclick'");
    target.ll_email = Utils.castView(view, R.id.ll_useremail, "field 'll_email'", LinearLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewclick(v);
      }
    });
    target.tv_shownick = Utils.findRequiredViewAsType(source, R.id.tv_shownick, "field 'tv_shownick'", TextView.class);
    target.tv_showchange = Utils.findRequiredViewAsType(source, R.id.tv_showchange, "field 'tv_showchange'", TextView.class);
    target.tv_showemail = Utils.findRequiredViewAsType(source, R.id.tv_showemail, "field 'tv_showemail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'OnViewclick'");
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewclick(v);
      }
    });
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
  }

  /**
   * May be called only once, since a second call throws. It clears the fields so the activity no
   * longer holds the views, then removes the listeners so the views no longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bar_context = null;
    target.tv_inclueheight = null;
    target.im_bar_l = null;
    target.im_bar_r = null;
    target.tv_nicknam = null;
    target.tv_email = null;
    target.ll_change = null;
    target.ll_nickname = null;
    target.ll_email = null;
    target.tv_shownick = null;
    target.tv_showchange = null;
    target.tv_showemail = null;
    target.ll_delete = null;
    target.tv_delete = null;

    imBarLView.setOnClickListener(null);
    imBarLView = null;
    imBarRView.setOnClickListener(null);
    imBarRView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
