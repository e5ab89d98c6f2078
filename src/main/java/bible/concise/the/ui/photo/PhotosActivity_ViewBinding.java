/*
 * Binds PhotosActivity's back arrow, back text, photo view and left and right arrows. It routes
 * the four clickable views to onViewClicked and releases them in unbind. Views are found under the
 * given source view, and a missing required view throws while binding.
 */
package bible.concise.the.ui.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class PhotosActivity_ViewBinding implements Unbinder {
  private PhotosActivity target;

  private View imBarLClickView;

  private View icLeftClickView;

  private View icRightClickView;

  private View tvBackClickView;

  @UiThread
  public PhotosActivity_ViewBinding(PhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosActivity_ViewBinding(final PhotosActivity target, View source) {
    this.target = target;

    View view;
    // Each click passes through a DebouncingOnClickListener, which filters out rapid repeat clicks
    // before onViewClicked runs. The view is kept in a field so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.im_bar_l, "field 'imBarL' and method 'onViewClicked'");
    target.imBarL = Utils.castView(view, R.id.im_bar_l, "field 'imBarL'", ImageView.class);
    imBarLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo view gets no listener, so no reference to it is kept for unbind.
    target.imPhone = Utils.findRequiredViewAsType(source, R.id.im_phone, "field 'imPhone'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.ic_left, "field 'ic_left' and method 'onViewClicked'");
    target.ic_left = Utils.castView(view, R.id.ic_left, "field 'ic_left'", ImageView.class);
    icLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_right, "field 'ic_right' and method 'onViewClicked'");
    target.ic_right = Utils.castView(view, R.id.ic_right, "field 'ic_right'", ImageView.class);
    icRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Clears target first so a second unbind throws, then nulls the five view fields and removes
    // each stored click listener.
    PhotosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBarL = null;
    target.imPhone = null;
    target.ic_left = null;
    target.ic_right = null;
    target.tv_back = null;

    imBarLClickView.setOnClickListener(null);
    imBarLClickView = null;
    icLeftClickView.setOnClickListener(null);
    icLeftClickView = null;
    icRightClickView.setOnClickListener(null);
    icRightClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
