/*
 * Links each of the ten fields of a ReadnameAdapter.ViewHolder to the view with the matching id
 * inside the row layout, cast to the field's type, and nulls them all again on unbind. The binding
 * keeps the holder only from construction until unbind, and a second unbind throws.
 */
package bible.concise.the.ui.readadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;
import bible.concise.the.view.CustomCircleProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReadnameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReadnameAdapter.ViewHolder target;

  @UiThread
  public ReadnameAdapter$ViewHolder_ViewBinding(ReadnameAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_itemname = Utils.findRequiredViewAsType(source, R.id.tv_itemname, "field 'tv_itemname'", TextView.class);
    target.tv_itemdesc = Utils.findRequiredViewAsType(source, R.id.tv_itemdesc, "field 'tv_itemdesc'", TextView.class);
    // tv_itemdown and tv_updata are ImageViews and tv_itempross is a CustomCircleProgressBar,
    // despite their prefixes. The class passed in each lookup must match the field's declared
    // type.
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.tv_itemdown = Utils.findRequiredViewAsType(source, R.id.tv_itemdown, "field 'tv_itemdown'", ImageView.class);
    target.tv_itempross = Utils.findRequiredViewAsType(source, R.id.tv_itempross, "field 'tv_itempross'", CustomCircleProgressBar.class);
    target.iv_dele = Utils.findRequiredViewAsType(source, R.id.iv_dele, "field 'iv_dele'", ImageView.class);
    target.ll_itembn = Utils.findRequiredViewAsType(source, R.id.ll_itembn, "field 'll_itembn'", LinearLayout.class);
    target.iv_bookname = Utils.findRequiredViewAsType(source, R.id.iv_bookname, "field 'iv_bookname'", ImageView.class);
    target.tv_updata = Utils.findRequiredViewAsType(source, R.id.tv_updata, "field 'tv_updata'", ImageView.class);
    target.tv_audionumber = Utils.findRequiredViewAsType(source, R.id.tv_audionumber, "field 'tv_audionumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadnameAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are, so a repeated unbind fails this check instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_itemname = null;
    target.tv_itemdesc = null;
    target.iv_play = null;
    target.tv_itemdown = null;
    target.tv_itempross = null;
    target.iv_dele = null;
    target.ll_itembn = null;
    target.iv_bookname = null;
    target.tv_updata = null;
    target.tv_audionumber = null;
  }
}
