/*
 * Fills a LanguageAdapter row holder's four view fields from the row view by id, and nulls them
 * again on unbind.
 */
package bible.concise.the.ui.language;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.ViewHolder target;

  @UiThread
  public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field tv_itemText is filled from the view id tv_itemlang; the names differ.
    target.tv_itemText = Utils.findRequiredViewAsType(source, R.id.tv_itemlang, "field 'tv_itemText'", TextView.class);
    target.cb_itemlang = Utils.findRequiredViewAsType(source, R.id.cb_itemlang, "field 'cb_itemlang'", CheckBox.class);
    target.ll_lang = Utils.findRequiredViewAsType(source, R.id.ll_lang, "field 'll_lang'", LinearLayout.class);
    target.tv_itemdesc = Utils.findRequiredViewAsType(source, R.id.tv_itemdesc, "field 'tv_itemdesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_itemText = null;
    target.cb_itemlang = null;
    target.ll_lang = null;
    target.tv_itemdesc = null;
  }
}
