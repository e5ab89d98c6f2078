/*
 * Butter Knife binding for BaseHomeFragment: finds its views in the fragment's root view. Clicks
 * on tv_fhnext and iv_fhnext go to getView through DebouncingOnClickListener, which drops clicks
 * that follow another in quick succession. Both clickable views are kept in fields so unbind can
 * detach their listeners as well as clear the fragment's fields.
 */
package bible.concise.the.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseHomeFragment_ViewBinding implements Unbinder {
  private BaseHomeFragment target;

  private View tvFhnextView;

  private View ivFhnextView;

  @UiThread
  public BaseHomeFragment_ViewBinding(final BaseHomeFragment target, View source) {
    this.target = target;

    target.tv_fhchaper = Utils.findRequiredViewAsType(source, R.id.tv_fhchaper, "field 'tv_fhchaper'", TextView.class);
    target.tv_fhtext = Utils.findRequiredViewAsType(source, R.id.tv_fhtext, "field 'tv_fhtext'", TextView.class);
    View view;
    // tv_fhnext is both a bound field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_fhnext, "field 'tv_fhnext' and method 'getView'");
    target.tv_fhnext = Utils.castView(view, R.id.tv_fhnext, "field 'tv_fhnext'", TextView.class);
    tvFhnextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getView(clicked);
      }
    });
    target.iv_fhview = Utils.findRequiredViewAsType(source, R.id.iv_fhview, "field 'iv_fhview'", ImageView.class);
    // iv_fhnext has no field in the fragment; the view is kept here only so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.iv_fhnext, "method 'getView'");
    ivFhnextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseHomeFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_fhchaper = null;
    target.tv_fhtext = null;
    target.tv_fhnext = null;
    target.iv_fhview = null;

    // Removing the listeners stops these views from calling the fragment after unbind.
    tvFhnextView.setOnClickListener(null);
    tvFhnextView = null;
    ivFhnextView.setOnClickListener(null);
    ivFhnextView = null;
  }
}
