/*
 * Binds a MineFragment to the views of its inflated layout with Butter Knife: the constructor
 * looks up each view by resource id, stores it in the fragment's fields and wires click handlers,
 * and unbind later clears all of it. Some ids must exist in the layout and fail fast if absent,
 * while others are optional and may leave the fragment field null. Clicks on ll_setting, iv_more
 * and ll_share go to the fragment's OnViewClick, and every other wired view goes to onViewClicked.
 * The instance keeps its own references to each clicked view so unbind can detach exactly the
 * listeners it attached. Construct on the UI thread once per inflated view tree, and call unbind
 * at most once.
 */
package bible.concise.the.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the bound fragment plus one reference per view that received a click listener; the
 * fragment's own view fields are set and cleared from here rather than by the fragment itself.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect a second call
   * and refuse it.
   */
  private MineFragment target;

  /**
   * Each view* field is set only when a listener was attached to that view, so a null here means
   * the optional view was absent and unbind has nothing to detach for it.
   */
  private View viewSetting;

  private View viewMore;

  /**
   * Like viewSetting, set unconditionally because ll_share is looked up as a required view.
   */
  private View viewShare;

  private View viewEmail;

  private View viewFb;

  private View viewIns;

  private View viewTw;

  private View viewScore;

  private View viewTerm;

  private View viewPrivacy;

  private View viewVerson;

  private View viewUserEmail;

  private View viewNickname;

  private View viewChange;

  private View viewSignout;

  private View viewBack;

  private View viewVmore;

  private View viewDelete;

  private View viewDeleteAc;

  private View viewDeleSee;

  /**
   * Binds every field in one pass over the source tree; a required view that is missing or has the
   * wrong class throws IllegalStateException from Butter Knife, leaving the fragment partly bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup plus cast in a single call; the description string names the field in any
    // error message.
    target.tv_mineLogin = Utils.findRequiredViewAsType(source, R.id.tv_minelogin, "field 'tv_mineLogin'", TextView.class);
    // Split into find and cast rather than one call because the raw View is needed again below,
    // both to store in viewSetting and to attach the listener.
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    viewSetting = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers the fragment's
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Routes to OnViewClick, the same handler used by iv_more and ll_share; the fragment is
        // expected to tell them apart by the id of the passed view.
        target.OnViewClick(v);
      }
    });
    target.tv_mysetting = Utils.findRequiredViewAsType(source, R.id.tv_mysetting, "field 'tv_mysetting'", TextView.class);
    target.tv_mylang = Utils.findRequiredViewAsType(source, R.id.tv_mylang, "field 'tv_mylang'", TextView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tv_about'", TextView.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    // Plain findViewById instead of a required lookup, so this layout may lack iv_more; castView
    // then passes a null view through as null via Class.cast.
    view = source.findViewById(R.id.iv_more);
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // The listener and viewMore are set only when the view exists, which is what lets unbind skip
    // absent views by checking viewMore for null.
    if (view != null) {
      viewMore = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.OnViewClick(v);
        }
      });
    }
    // Required, so the listener below is attached without a null check, and unbind later detaches
    // it the same way.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClick(v);
      }
    });
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.tv_mineshow = Utils.findRequiredViewAsType(source, R.id.tv_mineshow, "field 'tv_mineshow'", TextView.class);
    // Found but given no click listener, so the fragment only reads or changes this view; it never
    // receives clicks routed from here.
    target.rl_mytask = Utils.findRequiredViewAsType(source, R.id.rl_mytask, "field 'rl_mytask'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_language = Utils.findRequiredViewAsType(source, R.id.ll_language, "field 'll_language'", LinearLayout.class);
    // Optional lookup with no listener: if tv_rtitle is missing from the layout, the fragment's
    // field is simply null and the fragment must check it before use.
    target.tv_rtitle = Utils.findOptionalViewAsType(source, R.id.tv_rtitle, "field 'tv_rtitle'", TextView.class);
    target.tvEmail = Utils.findOptionalViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // Start of the optional clickable views; from here on each listener calls onViewClicked rather
    // than OnViewClick, with the same null guard pattern as iv_more.
    view = source.findViewById(R.id.ll_email);
    target.llEmail = Utils.castView(view, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    if (view != null) {
      viewEmail = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // onViewClicked receives the clicked view, so a single method serves all the rows below,
          // distinguished by id.
          target.onViewClicked(v);
        }
      });
    }
    target.tvFb = Utils.findOptionalViewAsType(source, R.id.tv_fb, "field 'tvFb'", TextView.class);
    view = source.findViewById(R.id.ll_fb);
    target.llFb = Utils.castView(view, R.id.ll_fb, "field 'llFb'", LinearLayout.class);
    if (view != null) {
      viewFb = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tvIns = Utils.findOptionalViewAsType(source, R.id.tv_ins, "field 'tvIns'", TextView.class);
    view = source.findViewById(R.id.ll_ins);
    target.llIns = Utils.castView(view, R.id.ll_ins, "field 'llIns'", LinearLayout.class);
    if (view != null) {
      viewIns = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tvTw = Utils.findOptionalViewAsType(source, R.id.tv_tw, "field 'tvTw'", TextView.class);
    view = source.findViewById(R.id.ll_tw);
    target.llTw = Utils.castView(view, R.id.ll_tw, "field 'llTw'", LinearLayout.class);
    if (view != null) {
      viewTw = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // The TextView itself is the click target here, not an enclosing row as with the LinearLayout
    // items above.
    view = source.findViewById(R.id.tv_score);
    target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
    if (view != null) {
      viewScore = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tvTerm = Utils.findOptionalViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    view = source.findViewById(R.id.ll_term);
    target.llTerm = Utils.castView(view, R.id.ll_term, "field 'llTerm'", LinearLayout.class);
    if (view != null) {
      viewTerm = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tvPrivacy = Utils.findOptionalViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view = source.findViewById(R.id.ll_privacy);
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    if (view != null) {
      viewPrivacy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // Also clickable directly, using the same guarded pattern; viewVerson keeps the reference for
    // unbind.
    view = source.findViewById(R.id.tv_verson);
    target.tvVerson = Utils.castView(view, R.id.tv_verson, "field 'tvVerson'", TextView.class);
    if (view != null) {
      viewVerson = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tvUpapp = Utils.findOptionalViewAsType(source, R.id.tv_upapp, "field 'tvUpapp'", TextView.class);
    target.linAbout = Utils.findOptionalViewAsType(source, R.id.lin_about, "field 'linAbout'", LinearLayout.class);
    // RecyclerView bound as an optional field only; any adapter or layout manager setup happens in
    // the fragment, not in this constructor.
    target.rc_language = Utils.findOptionalViewAsType(source, R.id.rc_language, "field 'rc_language'", RecyclerView.class);
    target.ll_user = Utils.findOptionalViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    view = source.findViewById(R.id.ll_useremail);
    target.ll_useremail = Utils.castView(view, R.id.ll_useremail, "field 'll_useremail'", LinearLayout.class);
    if (view != null) {
      viewUserEmail = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tv_showemail = Utils.findOptionalViewAsType(source, R.id.tv_showemail, "field 'tv_showemail'", TextView.class);
    target.tv_useremail = Utils.findOptionalViewAsType(source, R.id.tv_useremail, "field 'tv_useremail'", TextView.class);
    view = source.findViewById(R.id.ll_nickname);
    target.ll_nickname = Utils.castView(view, R.id.ll_nickname, "field 'll_nickname'", LinearLayout.class);
    if (view != null) {
      viewNickname = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tv_shownick = Utils.findOptionalViewAsType(source, R.id.tv_shownick, "field 'tv_shownick'", TextView.class);
    target.tv_username = Utils.findOptionalViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    view = source.findViewById(R.id.ll_change);
    target.ll_change = Utils.castView(view, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    if (view != null) {
      viewChange = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.tv_showchange = Utils.findOptionalViewAsType(source, R.id.tv_showchange, "field 'tv_showchange'", TextView.class);
    // A sign-out TextView; when present its clicks reach onViewClicked like the other account
    // rows.
    view = source.findViewById(R.id.tv_signout);
    target.tv_signout = Utils.castView(view, R.id.tv_signout, "field 'tv_signout'", TextView.class);
    if (view != null) {
      viewSignout = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.ll_snickname = Utils.findOptionalViewAsType(source, R.id.ll_snickname, "field 'll_snickname'", LinearLayout.class);
    view = source.findViewById(R.id.iv_back);
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    if (view != null) {
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // The EditText fields from here are bound without listeners, so any text handling is left to
    // the fragment.
    target.et_nickname = Utils.findOptionalViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    target.ll_seamil = Utils.findOptionalViewAsType(source, R.id.ll_semail, "field 'll_seamil'", LinearLayout.class);
    target.et_newemail = Utils.findOptionalViewAsType(source, R.id.et_newemail, "field 'et_newemail'", EditText.class);
    target.et_emailpass = Utils.findOptionalViewAsType(source, R.id.et_emailpass, "field 'et_emailpass'", EditText.class);
    // Optional ImageView bound without a listener here, unlike iv_delesee below, so clicks on it
    // are not routed by this class.
    target.iv_see = Utils.findOptionalViewAsType(source, R.id.iv_see, "field 'iv_see'", ImageView.class);
    target.tv_save = Utils.findOptionalViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
    target.ll_spassword = Utils.findOptionalViewAsType(source, R.id.ll_spassword, "field 'll_spassword'", LinearLayout.class);
    target.et_oldpass = Utils.findOptionalViewAsType(source, R.id.et_oldpass, "field 'et_oldpass'", EditText.class);
    target.et_newpass = Utils.findOptionalViewAsType(source, R.id.et_newpass, "field 'et_newpass'", EditText.class);
    target.et_confirm = Utils.findOptionalViewAsType(source, R.id.et_confirm, "field 'et_confirm'", EditText.class);
    target.iv_twosee = Utils.findOptionalViewAsType(source, R.id.iv_twosee, "field 'iv_twosee'", ImageView.class);
    target.iv_threesee = Utils.findOptionalViewAsType(source, R.id.iv_threesee, "field 'iv_threesee'", ImageView.class);
    target.iv_foursee = Utils.findOptionalViewAsType(source, R.id.iv_foursee, "field 'iv_foursee'", ImageView.class);
    target.tv_minemaxpad = Utils.findOptionalViewAsType(source, R.id.tv_minemaxpad, "field 'tv_minemaxpad'", TextView.class);
    target.tv_minepad = Utils.findOptionalViewAsType(source, R.id.tv_minepad, "field 'tv_minepad'", TextView.class);
    target.tv_showmax = Utils.findOptionalViewAsType(source, R.id.tv_showmax, "field 'tv_showmax'", TextView.class);
    view = source.findViewById(R.id.iv_vmore);
    target.iv_vmore = Utils.castView(view, R.id.iv_vmore, "field 'iv_vmore'", ImageView.class);
    if (view != null) {
      viewVmore = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // Optional WebView field; its settings and loading are left to the fragment.
    target.wb_mine = Utils.findOptionalViewAsType(source, R.id.wb_mine, "field 'wb_mine'", WebView.class);
    view = source.findViewById(R.id.ll_delete);
    target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    if (view != null) {
      viewDelete = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // Field and resource id differ in name here, so renaming either one needs the other side
    // checked.
    target.tv_deletetext = Utils.findOptionalViewAsType(source, R.id.tv_deletetexts, "field 'tv_deletetext'", TextView.class);
    target.tv_delete = Utils.findOptionalViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view = source.findViewById(R.id.tv_deleteac);
    target.tv_deleteac = Utils.castView(view, R.id.tv_deleteac, "field 'tv_deleteac'", TextView.class);
    if (view != null) {
      viewDeleteAc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.et_deleteps = Utils.findOptionalViewAsType(source, R.id.et_deleteps, "field 'et_deleteps'", EditText.class);
    // Optional and clickable; viewDeleSee records it so unbind can remove the listener.
    view = source.findViewById(R.id.iv_delesee);
    target.iv_delesee = Utils.castView(view, R.id.iv_delesee, "field 'iv_delesee'", ImageView.class);
    if (view != null) {
      viewDeleSee = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.ll_deleView = Utils.findOptionalViewAsType(source, R.id.ll_deleView, "field 'll_deleView'", LinearLayout.class);
    // Last lookup; after it the fragment's fields hold every view found in this tree, with
    // optional ones possibly null.
    target.sv_mine = Utils.findOptionalViewAsType(source, R.id.sv_mine, "field 'sv_mine'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so the fragment can still be reached after this.target is
    // cleared.
    MineFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this binding no longer holds the fragment even if a later
    // line throws.
    this.target = null;

    // Nulling each bound field stops the fragment from keeping views after its view tree is gone;
    // any fragment code reading these fields after unbind sees null.
    target.tv_mineLogin = null;
    target.ll_setting = null;
    target.tv_mysetting = null;
    target.tv_mylang = null;
    target.tv_about = null;
    target.ll_about = null;
    target.iv_more = null;
    target.ll_share = null;
    target.tv_share = null;
    target.tv_mineshow = null;
    target.rl_mytask = null;
    target.tv_title = null;
    target.ll_language = null;
    target.tv_rtitle = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvFb = null;
    target.llFb = null;
    target.tvIns = null;
    target.llIns = null;
    target.tvTw = null;
    target.llTw = null;
    target.tvScore = null;
    target.tvTerm = null;
    target.llTerm = null;
    target.tvPrivacy = null;
    target.llPrivacy = null;
    target.tvVerson = null;
    target.tvUpapp = null;
    target.linAbout = null;
    target.rc_language = null;
    target.ll_user = null;
    target.ll_useremail = null;
    target.tv_showemail = null;
    target.tv_useremail = null;
    target.ll_nickname = null;
    target.tv_shownick = null;
    target.tv_username = null;
    target.ll_change = null;
    target.tv_showchange = null;
    target.tv_signout = null;
    target.ll_snickname = null;
    target.iv_back = null;
    target.et_nickname = null;
    target.ll_seamil = null;
    target.et_newemail = null;
    target.et_emailpass = null;
    target.iv_see = null;
    target.tv_save = null;
    target.ll_spassword = null;
    target.et_oldpass = null;
    target.et_newpass = null;
    target.et_confirm = null;
    target.iv_twosee = null;
    target.iv_threesee = null;
    target.iv_foursee = null;
    target.tv_minemaxpad = null;
    target.tv_minepad = null;
    target.tv_showmax = null;
    target.iv_vmore = null;
    target.wb_mine = null;
    target.ll_delete = null;
    target.tv_deletetext = null;
    target.tv_delete = null;
    target.tv_deleteac = null;
    target.et_deleteps = null;
    target.iv_delesee = null;
    target.ll_deleView = null;
    target.sv_mine = null;

    // Required views need no null check because the constructor either set viewSetting or threw.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    // Optional views are checked first, since their reference stays null when the layout lacked
    // the view.
    if (viewMore != null) {
      viewMore.setOnClickListener(null);
      viewMore = null;
    }
    // Same reasoning as viewSetting: ll_share was required, so viewShare is always non-null at
    // this point.
    viewShare.setOnClickListener(null);
    viewShare = null;
    // Removing the listener drops the anonymous class, which holds the fragment, from the view;
    // clearing the field then drops this binding's own hold on the view.
    if (viewEmail != null) {
      viewEmail.setOnClickListener(null);
      viewEmail = null;
    }
    if (viewFb != null) {
      viewFb.setOnClickListener(null);
      viewFb = null;
    }
    if (viewIns != null) {
      viewIns.setOnClickListener(null);
      viewIns = null;
    }
    if (viewTw != null) {
      viewTw.setOnClickListener(null);
      viewTw = null;
    }
    if (viewScore != null) {
      viewScore.setOnClickListener(null);
      viewScore = null;
    }
    if (viewTerm != null) {
      viewTerm.setOnClickListener(null);
      viewTerm = null;
    }
    if (viewPrivacy != null) {
      viewPrivacy.setOnClickListener(null);
      viewPrivacy = null;
    }
    if (viewVerson != null) {
      viewVerson.setOnClickListener(null);
      viewVerson = null;
    }
    if (viewUserEmail != null) {
      viewUserEmail.setOnClickListener(null);
      viewUserEmail = null;
    }
    if (viewNickname != null) {
      viewNickname.setOnClickListener(null);
      viewNickname = null;
    }
    if (viewChange != null) {
      viewChange.setOnClickListener(null);
      viewChange = null;
    }
    if (viewSignout != null) {
      viewSignout.setOnClickListener(null);
      viewSignout = null;
    }
    if (viewBack != null) {
      viewBack.setOnClickListener(null);
      viewBack = null;
    }
    if (viewVmore != null) {
      viewVmore.setOnClickListener(null);
      viewVmore = null;
    }
    if (viewDelete != null) {
      viewDelete.setOnClickListener(null);
      viewDelete = null;
    }
    if (viewDeleteAc != null) {
      viewDeleteAc.setOnClickListener(null);
      viewDeleteAc = null;
    }
    // Last optional view; after this block every view* field is null and the instance cannot be
    // unbound again.
    if (viewDeleSee != null) {
      viewDeleSee.setOnClickListener(null);
      viewDeleSee = null;
    }
  }
}
