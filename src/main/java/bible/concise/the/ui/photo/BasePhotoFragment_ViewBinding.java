/*
 * Connects the PhotoView with id sv_fragment to BasePhotoFragment.imageView, and clears that field
 * again in unbind.
 */
package bible.concise.the.ui.photo;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

public class BasePhotoFragment_ViewBinding implements Unbinder {
  private BasePhotoFragment target;

  @UiThread
  public BasePhotoFragment_ViewBinding(BasePhotoFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.sv_fragment, "field 'imageView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasePhotoFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
