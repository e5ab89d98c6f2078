/*
 * Binds SignupActivity's view fields to the matching ids in its layout, and sends taps on
 * tv_clause and im_bar_l to onViewClick through debouncing listeners. unbind sets the fields to
 * null, removes the two listeners and clears the target. Calling unbind a second time throws.
 */
package bible.concise.the.ui.signup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SignupActivity_ViewBinding implements Unbinder {
    private SignupActivity target;

    private View tvClauseView;
    private View imBarLView;

    @UiThread
    public SignupActivity_ViewBinding(SignupActivity target) {
        // The window's decor view is used as the root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignupActivity_ViewBinding(final SignupActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or the view has a different type.
        target.et_sigemail = Utils.findRequiredViewAsType(source, R.id.et_sigemail, "field 'et_sigemail'", TextView.class);
        target.et_sigpassw = Utils.findRequiredViewAsType(source, R.id.et_sigpassw, "field 'et_sigpassw'", EditText.class);
        target.et_sigpassword = Utils.findRequiredViewAsType(source, R.id.et_sigpassword, "field 'et_sigpassword'", EditText.class);
        target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", TextView.class);
        target.cb_agree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cb_agree'", CheckBox.class);
        View view;
        // The lookup and the cast are done separately so this view can also be kept in
        // tvClauseView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_clause, "field 'tv_clause' and method 'onViewClick'");
        target.tv_clause = Utils.castView(view, R.id.tv_clause, "field 'tv_clause'", TextView.class);
        tvClauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.iv_see = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'iv_see'", ImageView.class);
        target.iv_twosee = Utils.findRequiredViewAsType(source, R.id.iv_twosee, "field 'iv_twosee'", ImageView.class);
        target.bt_sigunp = Utils.findRequiredViewAsType(source, R.id.bt_sigunp, "field 'bt_sigunp'", TextView.class);
        target.tv_inclueheight = Utils.findRequiredViewAsType(source, R.id.tv_inclueheight, "field 'tv_inclueheight'", TextView.class);
        target.tv_bar_context = Utils.findRequiredViewAsType(source, R.id.tv_bar_context, "field 'tv_bar_context'", TextView.class);
        view = Utils.findRequiredView(source, R.id.im_bar_l, "field 'im_bar_l' and method 'onViewClick'");
        target.im_bar_l = Utils.castView(view, R.id.im_bar_l, "field 'im_bar_l'", ImageView.class);
        imBarLView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignupActivity target = this.target;
        // Setting target to null first makes a repeated unbind hit this exception instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_sigemail = null;
        target.et_sigpassw = null;
        target.et_sigpassword = null;
        target.et_nickname = null;
        target.cb_agree = null;
        target.tv_clause = null;
        target.iv_see = null;
        target.iv_twosee = null;
        target.bt_sigunp = null;
        target.tv_inclueheight = null;
        target.tv_bar_context = null;
        target.im_bar_l = null;

        // The listeners are removed so the views no longer refer to the activity through their
        // click handlers.
        tvClauseView.setOnClickListener(null);
        tvClauseView = null;
        imBarLView.setOnClickListener(null);
        imBarLView = null;
    }
}
