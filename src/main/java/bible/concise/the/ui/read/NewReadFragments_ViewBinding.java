/*
 * Binds the views of a reading screen's layout into fields of a NewReadFragments object, and later
 * releases them. The constructor looks up each view by resource id in the given root view and
 * stores it in the matching target field. Five of these views also get click listeners that all
 * forward to the target's OnViewClick. unbind() must run at most once after construction: it nulls
 * every bound field, removes the five listeners and clears the target reference, so a second call
 * fails.
 */
package bible.concise.the.ui.read;

import bible.concise.the.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.view.ClassicsFooter;
import bible.concise.the.view.ClassicsHeader;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.MyScollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the state that ties one NewReadFragments instance to one view hierarchy. The constructor
 * fills the target's fields and records the clickable views, and unbind() undoes both. Each
 * instance serves a single bind and unbind cycle.
 */
public class NewReadFragments_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind(). A null value means the bindings were already
     * released, which unbind() checks to reject a repeat call.
     */
    private NewReadFragments target;

    /**
     * Kept so that unbind() can reach the clickable views and remove their listeners after the
     * target's own fields have been nulled. These five fields are non-null between construction
     * and unbind(), because a missing view would have made the constructor throw.
     */
    private View ivOpenClickView;
    private View tvBookshowClickView;
    private View tvBooknameClickView;
    private View ivMusicClickView;
    private View ivBooksetClickView;

    @UiThread
    public NewReadFragments_ViewBinding(final NewReadFragments target, View source) {
        this.target = target;

        // findRequiredViewAsType combines the lookup and the cast, and throws with the given
        // description if the id is absent or the view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description names both the field and the click method. A failure message therefore
        // shows that the view is needed for the listener as well as for the field.
        View view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'OnViewClick'");
        // castView checks the found view against ImageView and reports this field's name if the
        // class does not match. The untyped view is still kept in the local variable for the
        // listener below.
        target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        // Recorded so that unbind() can remove the listener set on the next line.
        ivOpenClickView = view;
        // A DebouncingOnClickListener drops rapid repeat clicks that arrive before it re-enables
        // itself, so fast double taps reach OnViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five clickable views call this same method with the clicked view. The target
                // has to tell them apart, for example by v.getId(), because nothing here passes
                // any other context.
                target.OnViewClick(v);
            }
        });
        // The local variable is reused for each clickable view. Its value is saved in the matching
        // ClickView field before being overwritten, so earlier views stay reachable for unbind().
        view = Utils.findRequiredView(source, R.id.tv_bookshow, "field 'tvBookshow' and method 'OnViewClick'");
        target.tvBookshow = Utils.castView(view, R.id.tv_bookshow, "field 'tvBookshow'", TextView.class);
        tvBookshowClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bookname, "field 'tvBookname' and method 'OnViewClick'");
        target.tvBookname = Utils.castView(view, R.id.tv_bookname, "field 'tvBookname'", TextView.class);
        tvBooknameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_music, "field 'ivMusic' and method 'OnViewClick'");
        target.ivMusic = Utils.castView(view, R.id.iv_music, "field 'ivMusic'", ImageView.class);
        ivMusicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bookset, "field 'ivBookset' and method 'OnViewClick'");
        target.ivBookset = Utils.castView(view, R.id.iv_bookset, "field 'ivBookset'", ImageView.class);
        ivBooksetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        // From here on the views are bound to fields only and get no listener here. Any click
        // handling for them has to be set up by the target itself.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // ClassicsHeader and ClassicsFooter are this app's own view classes, and the layout must
        // declare them with these exact classes or the cast throws.
        target.chBible = Utils.findRequiredViewAsType(source, R.id.ch_bible, "field 'chBible'", ClassicsHeader.class);
        target.rcText = Utils.findRequiredViewAsType(source, R.id.rc_text, "field 'rcText'", RecyclerView.class);
        target.cfBible = Utils.findRequiredViewAsType(source, R.id.cf_bible, "field 'cfBible'", ClassicsFooter.class);
        // Bound as the SmartRefreshLayout type from the library, so the layout element for this id
        // must be that class or a subclass.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvMask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tvMask'", TextView.class);
        target.tvShowtitle = Utils.findRequiredViewAsType(source, R.id.tv_showtitle, "field 'tvShowtitle'", TextView.class);
        // Cast to RelativeLayout rather than LinearLayout. The layout element with this id must be
        // a RelativeLayout, and changing either side alone makes binding throw.
        target.llRead = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'llRead'", RelativeLayout.class);
        target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", RelativeLayout.class);
        target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
        target.tvTable = Utils.findRequiredViewAsType(source, R.id.tv_table, "field 'tvTable'", TextView.class);
        target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
        // Cast to RecyclerView, so the element with this id must be a RecyclerView even though its
        // field sits among layout containers.
        target.rlRead = Utils.findRequiredViewAsType(source, R.id.rl_read, "field 'rlRead'", RecyclerView.class);
        target.llReadleft = Utils.findRequiredViewAsType(source, R.id.ll_readleft, "field 'llReadleft'", RelativeLayout.class);
        // Bound as the app's MyDrawerLayout class, so a plain DrawerLayout in the layout would
        // fail the cast.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
        target.ivNsset = Utils.findRequiredViewAsType(source, R.id.iv_nsset, "field 'ivNsset'", ImageView.class);
        target.ivSetclose = Utils.findRequiredViewAsType(source, R.id.iv_setclose, "field 'ivSetclose'", ImageView.class);
        target.rbSetsmall = Utils.findRequiredViewAsType(source, R.id.rb_setsmall, "field 'rbSetsmall'", RadioButton.class);
        target.rbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'rbNormal'", RadioButton.class);
        target.rgTextsize = Utils.findRequiredViewAsType(source, R.id.rg_textsize, "field 'rgTextsize'", RadioGroup.class);
        target.tvTextsize = Utils.findRequiredViewAsType(source, R.id.tv_textsize, "field 'tvTextsize'", TextView.class);
        target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
        target.tvShowfont = Utils.findRequiredViewAsType(source, R.id.tv_showfont, "field 'tvShowfont'", TextView.class);
        target.llFont = Utils.findRequiredViewAsType(source, R.id.ll_font, "field 'llFont'", LinearLayout.class);
        target.cbFootnote = Utils.findRequiredViewAsType(source, R.id.cb_footnote, "field 'cbFootnote'", CheckBox.class);
        // An optional lookup: if the layout has no view with this id the field is set to null
        // instead of throwing. Code in the target that uses tvShowfoot must handle null.
        target.tvShowfoot = Utils.findOptionalViewAsType(source, R.id.tv_showfoot, "field 'tvShowfoot'", TextView.class);
        // Back to required lookups. Only the ids bound with findOptionalViewAsType may be missing
        // from the layout.
        target.cbWordred = Utils.findRequiredViewAsType(source, R.id.cb_wordred, "field 'cbWordred'", CheckBox.class);
        target.tvShowjesus = Utils.findRequiredViewAsType(source, R.id.tv_showjesus, "field 'tvShowjesus'", TextView.class);
        target.llReadset = Utils.findRequiredViewAsType(source, R.id.ll_readset, "field 'llReadset'", LinearLayout.class);
        target.ll_setmain = Utils.findRequiredViewAsType(source, R.id.ll_setmain, "field 'll_setmain'", LinearLayout.class);
        target.nsSheet = Utils.findRequiredViewAsType(source, R.id.ns_sheet, "field 'nsSheet'", NestedScrollView.class);
        target.ivNsread = Utils.findRequiredViewAsType(source, R.id.iv_nsread, "field 'ivNsread'", ImageView.class);
        target.tvReadtitle = Utils.findRequiredViewAsType(source, R.id.tv_readtitle, "field 'tvReadtitle'", TextView.class);
        target.ivPreadclose = Utils.findRequiredViewAsType(source, R.id.iv_preadclose, "field 'ivPreadclose'", ImageView.class);
        target.tvChapter = Utils.findRequiredViewAsType(source, R.id.tv_chapter, "field 'tvChapter'", TextView.class);
        target.tvSection = Utils.findRequiredViewAsType(source, R.id.tv_Section, "field 'tvSection'", TextView.class);
        target.ivUpbook = Utils.findRequiredViewAsType(source, R.id.iv_upbook, "field 'ivUpbook'", ImageView.class);
        target.ivUpchapt = Utils.findRequiredViewAsType(source, R.id.iv_upchapt, "field 'ivUpchapt'", ImageView.class);
        target.ivBookplay = Utils.findRequiredViewAsType(source, R.id.iv_bookplay, "field 'ivBookplay'", ImageView.class);
        target.ivNextbook = Utils.findRequiredViewAsType(source, R.id.iv_nextbook, "field 'ivNextbook'", ImageView.class);
        target.ivNextchapt = Utils.findRequiredViewAsType(source, R.id.iv_nextchapt, "field 'ivNextchapt'", ImageView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.rbSlow = Utils.findRequiredViewAsType(source, R.id.rb_slow, "field 'rbSlow'", RadioButton.class);
        target.rbNormalplay = Utils.findRequiredViewAsType(source, R.id.rb_normalplay, "field 'rbNormalplay'", RadioButton.class);
        target.rbFast = Utils.findRequiredViewAsType(source, R.id.rb_fast, "field 'rbFast'", RadioButton.class);
        target.rbDouble = Utils.findRequiredViewAsType(source, R.id.rb_double, "field 'rbDouble'", RadioButton.class);
        target.nsRead = Utils.findRequiredViewAsType(source, R.id.ns_read, "field 'nsRead'", NestedScrollView.class);
        target.ivNsbook = Utils.findRequiredViewAsType(source, R.id.iv_nsbook, "field 'ivNsbook'", ImageView.class);
        target.ivBookclose = Utils.findRequiredViewAsType(source, R.id.iv_bookclose, "field 'ivBookclose'", ImageView.class);
        target.rlPopwin = Utils.findRequiredViewAsType(source, R.id.rl_popwin, "field 'rlPopwin'", RecyclerView.class);
        target.llBookname = Utils.findRequiredViewAsType(source, R.id.ll_bookname, "field 'llBookname'", LinearLayout.class);
        target.nsBook = Utils.findRequiredViewAsType(source, R.id.ns_book, "field 'nsBook'", NestedScrollView.class);
        target.ivNsabout = Utils.findRequiredViewAsType(source, R.id.iv_nsabout, "field 'ivNsabout'", ImageView.class);
        target.tvVersele = Utils.findRequiredViewAsType(source, R.id.tv_versele, "field 'tvVersele'", TextView.class);
        // Optional like tvShowfoot, so ivShowclose is null when the inflated layout lacks the id.
        target.ivShowclose = Utils.findOptionalViewAsType(source, R.id.iv_showclose, "field 'ivShowclose'", ImageView.class);
        target.tvPoptext = Utils.findRequiredViewAsType(source, R.id.tv_poptext, "field 'tvPoptext'", TextView.class);
        target.nsAbout = Utils.findRequiredViewAsType(source, R.id.ns_about, "field 'nsAbout'", NestedScrollView.class);
        target.ivStitle = Utils.findRequiredViewAsType(source, R.id.iv_stitle, "field 'ivStitle'", ImageView.class);
        target.tvTexturl = Utils.findRequiredViewAsType(source, R.id.tv_texturl, "field 'tvTexturl'", TextView.class);
        target.ivReadclose = Utils.findRequiredViewAsType(source, R.id.iv_readclose, "field 'ivReadclose'", ImageView.class);
        target.ivReadclean = Utils.findRequiredViewAsType(source, R.id.iv_readclean, "field 'ivReadclean'", ImageView.class);
        // Both copy and share views use the app's DrawableCenterTextView class, and a plain
        // TextView under these ids would fail the cast.
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", DrawableCenterTextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", DrawableCenterTextView.class);
        target.linCopy = Utils.findRequiredViewAsType(source, R.id.lin_copy, "field 'linCopy'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.nsShare = Utils.findRequiredViewAsType(source, R.id.ns_share, "field 'nsShare'", NestedScrollView.class);
        // This run of ids is optional. A layout that lacks any of them still binds, and the
        // matching fields stay null, so the target has to null-check each one before use.
        target.tv_pad = Utils.findOptionalViewAsType(source, R.id.tv_pad, "field 'tv_pad'", TextView.class);
        target.tv_maxpad = Utils.findOptionalViewAsType(source, R.id.tv_maxpad, "field 'tv_maxpad'", TextView.class);
        target.tv_icleft = Utils.findOptionalViewAsType(source, R.id.tv_icleft, "field 'tv_icleft'", TextView.class);
        target.tv_icright = Utils.findOptionalViewAsType(source, R.id.tv_icright, "field 'tv_icright'", TextView.class);
        target.tv_icaboutleft = Utils.findOptionalViewAsType(source, R.id.tv_icaboutleft, "field 'tv_icaboutleft'", TextView.class);
        target.tv_icaboutright = Utils.findOptionalViewAsType(source, R.id.tv_icaboutright, "field 'tv_icaboutright'", TextView.class);
        target.tv_icshareleft = Utils.findOptionalViewAsType(source, R.id.tv_icshareleft, "field 'tv_icshareleft'", TextView.class);
        target.tv_icshareright = Utils.findOptionalViewAsType(source, R.id.tv_icshareright, "field 'tv_icshareright'", TextView.class);
        target.tv_icsetleft = Utils.findOptionalViewAsType(source, R.id.tv_icsetleft, "field 'tv_icsetleft'", TextView.class);
        target.tv_icsetright = Utils.findOptionalViewAsType(source, R.id.tv_icsetright, "field 'tv_icsetright'", TextView.class);
        target.tv_icbookleft = Utils.findOptionalViewAsType(source, R.id.tv_icbookleft, "field 'tv_icbookleft'", TextView.class);
        target.tv_icbookright = Utils.findOptionalViewAsType(source, R.id.tv_icbookright, "field 'tv_icbookright'", TextView.class);
        // Required again from here to the end. A missing id in the rest of the constructor throws
        // as the earlier required lookups do.
        target.tv_fonttitle = Utils.findRequiredViewAsType(source, R.id.tv_fonttitle, "field 'tv_fonttitle'", TextView.class);
        target.iv_fontback = Utils.findRequiredViewAsType(source, R.id.iv_fontback, "field 'iv_fontback'", ImageView.class);
        target.rc_font = Utils.findRequiredViewAsType(source, R.id.rc_font, "field 'rc_font'", RecyclerView.class);
        target.ll_nsabout = Utils.findRequiredViewAsType(source, R.id.ll_nsabout, "field 'll_nsabout'", LinearLayout.class);
        target.ll_audiotype = Utils.findRequiredViewAsType(source, R.id.ll_audiotype, "field 'll_audiotype'", LinearLayout.class);
        target.tv_audioname = Utils.findRequiredViewAsType(source, R.id.tv_audioname, "field 'tv_audioname'", TextView.class);
        // Despite the tv_ prefix this field is cast to ImageView, so the element under tv_audione
        // must be an ImageView.
        target.tv_audione = Utils.findRequiredViewAsType(source, R.id.tv_audione, "field 'tv_audione'", ImageView.class);
        target.ll_playmain = Utils.findRequiredViewAsType(source, R.id.ll_playmain, "field 'll_playmain'", LinearLayout.class);
        target.ll_audioshow = Utils.findRequiredViewAsType(source, R.id.ll_audioshow, "field 'll_audioshow'", LinearLayout.class);
        target.iv_audioback = Utils.findRequiredViewAsType(source, R.id.iv_audioback, "field 'iv_audioback'", ImageView.class);
        target.tv_audiotitle = Utils.findRequiredViewAsType(source, R.id.tv_audiotitle, "field 'tv_audiotitle'", TextView.class);
        target.rc_audio = Utils.findRequiredViewAsType(source, R.id.rc_audio, "field 'rc_audio'", RecyclerView.class);
        // Bound as the app's MyScollView class, spelled as it stands, so the layout must use that
        // exact class for sc_audio.
        target.sc_audio = Utils.findRequiredViewAsType(source, R.id.sc_audio, "field 'sc_audio'", MyScollView.class);
        target.iv_audionext = Utils.findRequiredViewAsType(source, R.id.iv_audionext, "field 'iv_audionext'", ImageView.class);
        target.ll_audiocr = Utils.findRequiredViewAsType(source, R.id.ll_audiocr, "field 'll_audiocr'", LinearLayout.class);
        target.tv_audiocr = Utils.findRequiredViewAsType(source, R.id.tv_audiocr, "field 'tv_audiocr'", TextView.class);
        target.iv_audiocrback = Utils.findRequiredViewAsType(source, R.id.iv_audiocrback, "field 'iv_audiocrback'", ImageView.class);
        target.tv_audiocrtitle = Utils.findRequiredViewAsType(source, R.id.tv_audiocrtitle, "field 'tv_audiocrtitle'", TextView.class);
        target.ll_inclueread = Utils.findRequiredViewAsType(source, R.id.ll_inclueread, "field 'll_inclueread'", LinearLayout.class);
        target.ll_nsetting = Utils.findRequiredViewAsType(source, R.id.ll_nsetting, "field 'll_nsetting'", LinearLayout.class);
        // Last binding. Once this returns without throwing, every required field on the target is
        // non-null and the five click views are recorded.
        target.rcAudioIntent = Utils.findRequiredViewAsType(source, R.id.rc_audiointent, "field 'rcAudioIntent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable for the nulling below after the field itself
        // has been cleared.
        NewReadFragments target = this.target;
        // This is the once-only rule: after one unbind, or if the target was never set, no further
        // call is accepted.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even if a later step throws, a repeat call is
        // still rejected by the check above.
        this.target = null;

        // Each bound field is set to null so the fragment stops holding references to the views
        // after its hierarchy is released. Code that reads these fields after unbind() sees null,
        // including the fields that were always required.
        target.tvTitle = null;
        target.ivOpen = null;
        target.tvBookshow = null;
        target.tvBookname = null;
        target.ivMusic = null;
        target.ivBookset = null;
        target.rlTitle = null;
        target.chBible = null;
        target.rcText = null;
        target.cfBible = null;
        target.refreshLayout = null;
        target.tvMask = null;
        target.tvShowtitle = null;
        target.llRead = null;
        target.contentFrame = null;
        target.tvTitles = null;
        target.tvTable = null;
        target.llTable = null;
        target.rlRead = null;
        target.llReadleft = null;
        target.drawerLayout = null;
        target.ivNsset = null;
        target.ivSetclose = null;
        target.rbSetsmall = null;
        target.rbNormal = null;
        target.rgTextsize = null;
        target.tvTextsize = null;
        target.tvFont = null;
        target.tvShowfont = null;
        target.llFont = null;
        target.cbFootnote = null;
        // Optional fields are nulled the same way whether or not their view was found at bind
        // time.
        target.tvShowfoot = null;
        target.cbWordred = null;
        target.tvShowjesus = null;
        target.llReadset = null;
        target.ll_setmain = null;
        target.nsSheet = null;
        target.ivNsread = null;
        target.tvReadtitle = null;
        target.ivPreadclose = null;
        target.tvChapter = null;
        target.tvSection = null;
        target.ivUpbook = null;
        target.ivUpchapt = null;
        target.ivBookplay = null;
        target.ivNextbook = null;
        target.ivNextchapt = null;
        target.seekbar = null;
        target.rbSlow = null;
        target.rbNormalplay = null;
        target.rbFast = null;
        target.rbDouble = null;
        target.nsRead = null;
        target.ivNsbook = null;
        target.ivBookclose = null;
        target.rlPopwin = null;
        target.llBookname = null;
        target.nsBook = null;
        target.ivNsabout = null;
        target.tvVersele = null;
        target.ivShowclose = null;
        target.tvPoptext = null;
        target.nsAbout = null;
        target.ivStitle = null;
        target.tvTexturl = null;
        target.ivReadclose = null;
        target.ivReadclean = null;
        target.tvCopy = null;
        target.tvShare = null;
        target.linCopy = null;
        target.rlBottom = null;
        target.nsShare = null;
        // The optional ids bound in the constructor are all reset here too, so a later bind starts
        // from null for every one.
        target.tv_pad = null;
        target.tv_maxpad = null;
        target.tv_icleft = null;
        target.tv_icright = null;
        target.tv_icaboutleft = null;
        target.tv_icaboutright = null;
        target.tv_icshareleft = null;
        target.tv_icshareright = null;
        target.tv_icsetleft = null;
        target.tv_icsetright = null;
        target.tv_icbookleft = null;
        target.tv_icbookright = null;
        target.tv_fonttitle = null;
        target.iv_fontback = null;
        target.rc_font = null;
        target.ll_nsabout = null;
        target.ll_audiotype = null;
        target.tv_audioname = null;
        target.tv_audione = null;
        target.ll_playmain = null;
        target.ll_audioshow = null;
        target.iv_audioback = null;
        target.tv_audiotitle = null;
        target.rc_audio = null;
        target.sc_audio = null;
        target.iv_audionext = null;
        target.ll_audiocr = null;
        target.tv_audiocr = null;
        target.iv_audiocrback = null;
        target.tv_audiocrtitle = null;
        target.ll_inclueread = null;
        target.ll_nsetting = null;
        // Last field reset. After this the target holds no view references from this binding.
        target.rcAudioIntent = null;

        // Listeners are removed through the saved views, because the target's fields for them were
        // just nulled. Without this step a view that stays alive could still call OnViewClick on
        // the fragment.
        ivOpenClickView.setOnClickListener(null);
        // Dropping the saved view lets the view be released, and since the target check above
        // fails on any repeat call, these fields are never dereferenced again.
        ivOpenClickView = null;
        tvBookshowClickView.setOnClickListener(null);
        tvBookshowClickView = null;
        tvBooknameClickView.setOnClickListener(null);
        tvBooknameClickView = null;
        ivMusicClickView.setOnClickListener(null);
        ivMusicClickView = null;
        ivBooksetClickView.setOnClickListener(null);
        ivBooksetClickView = null;
    }
}
