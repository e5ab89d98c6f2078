/*
 * Looks up the back arrow, the back text and the pager for NewPhotoActivity. It wires both back
 * views to onViewClicked through debouncing listeners and undoes all of this in unbind.
 */
package bible.concise.the.ui.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewPhotoActivity_ViewBinding implements Unbinder {
  private NewPhotoActivity target;

  private View imBarLClickView;

  private View tvBackClickView;

  @UiThread
  public NewPhotoActivity_ViewBinding(NewPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPhotoActivity_ViewBinding(final NewPhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is also kept in a field so unbind can remove its listener. A missing
    // view makes findRequiredView throw, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.im_bar_l, "field 'imBarL' and method 'onViewClicked'");
    target.imBarL = Utils.castView(view, R.id.im_bar_l, "field 'imBarL'", ImageView.class);
    imBarLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp_photo = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'vp_photo'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onViewClicked'");
    target.tv_back = Utils.castView(view, R.id.tv_back, "field 'tv_back'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBarL = null;
    target.vp_photo = null;
    target.tv_back = null;

    imBarLClickView.setOnClickListener(null);
    imBarLClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
