/*
 * Binds the reading-row holder's view fields to views in its item layout through ButterKnife, and
 * clears them again on unbind.
 */
package bible.concise.the.ui.read;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;
import bible.concise.the.view.MyImageView;
import bible.concise.the.view.MyTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NReadItemAdapter$NReadItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null to mark the binding released.
   */
  private NReadItemAdapter.NReadItemHolder target;

  @UiThread
  public NReadItemAdapter$NReadItemHolder_ViewBinding(NReadItemAdapter.NReadItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, naming the
    // field string in the message.
    target.tv_titleread = Utils.findRequiredViewAsType(source, R.id.tv_titleread, "field 'tv_titleread'", TextView.class);
    target.tv_chapteritem = Utils.findRequiredViewAsType(source, R.id.tv_chapteritem, "field 'tv_chapteritem'", TextView.class);
    // Typed as MyTextView because the relayout and selection runnables call getShowtext,
    // setNewtext and setSeleBeanlist on it.
    target.tv_textitem = Utils.findRequiredViewAsType(source, R.id.tv_textitem, "field 'tv_textitem'", MyTextView.class);
    target.tv_urlitem = Utils.findRequiredViewAsType(source, R.id.tv_urlitem, "field 'tv_urlitem'", TextView.class);
    target.iv_photoitem = Utils.findRequiredViewAsType(source, R.id.iv_photoitem, "field 'iv_photoitem'", MyImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_showtitle = Utils.findRequiredViewAsType(source, R.id.tv_showtitle, "field 'tv_showtitle'", TextView.class);
    target.tv_itembottom = Utils.findRequiredViewAsType(source, R.id.tv_itembottom, "field 'tv_itembottom'", TextView.class);
    target.rl_text = Utils.findRequiredViewAsType(source, R.id.rl_text, "field 'rl_text'", RelativeLayout.class);
  }

  /**
   * CallSuper requires subclasses that override unbind to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    NReadItemAdapter.NReadItemHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from keeping references to the views after unbinding.
    target.tv_titleread = null;
    target.tv_chapteritem = null;
    target.tv_textitem = null;
    target.tv_urlitem = null;
    target.iv_photoitem = null;
    target.tv_title = null;
    target.tv_showtitle = null;
    target.tv_itembottom = null;
    target.rl_text = null;
  }
}
