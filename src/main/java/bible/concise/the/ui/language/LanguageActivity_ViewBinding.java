/*
 * Fills LanguageActivity's four view fields from its layout by id and nulls them again on unbind.
 * The one-argument constructor searches the window's decor view; the two-argument form searches
 * any given root view.
 */
package bible.concise.the.ui.language;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.tv_inclueheight = Utils.findRequiredViewAsType(source, R.id.tv_inclueheight, "field 'tv_inclueheight'", TextView.class);
    target.tv_bar_context = Utils.findRequiredViewAsType(source, R.id.tv_bar_context, "field 'tv_bar_context'", TextView.class);
    target.rc_language = Utils.findRequiredViewAsType(source, R.id.rc_language, "field 'rc_language'", RecyclerView.class);
    target.im_bar_l = Utils.findRequiredViewAsType(source, R.id.im_bar_l, "field 'im_bar_l'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // unbind works once; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_inclueheight = null;
    target.tv_bar_context = null;
    target.rc_language = null;
    target.im_bar_l = null;
  }
}
