/*
 * Drives the account and info screen: a left menu of profile, language, about and share rows, and,
 * in layouts that have a right-hand pane, panels for account settings, nickname, email, password,
 * account deletion, the language list, about links and an embedded web page. Clicks validate input
 * and send requests through the MinePresent presenter, and the MineV callbacks apply the replies
 * to the views and to AppConfig, which holds the token, nickname and language settings. A Handler
 * runs view resets by message code. The static MainActivity.viewType records the open panel so
 * that initData can rebuild it and onConfigurationChanged can hand it to a separate activity. Text
 * comes from AlldataHelper's localized table, keyed by the chosen language id, with built-in
 * English fallbacks when no language is chosen.
 */
package bible.concise.the.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.EventLangBean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.bean.PasswordBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.UserBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.about.AboutActivity;
import bible.concise.the.ui.delete.DeleteAccountActivity;
import bible.concise.the.ui.language.LanguageActivity;
import bible.concise.the.ui.language.LanguageAdapter;
import bible.concise.the.ui.login.LoginActivity;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.setting.SettingActivity;
import bible.concise.the.ui.user.UserActivity;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.utils.TimeCount;
import bible.concise.the.utils.UrlUtils;
import bible.concise.the.view.CustomsDialog;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XLazyFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.segment.analytics.Traits;

import com.lzx.starrysky.StarrySky;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the MineV view of MinePresent: menu clicks and lifecycle calls send requests through
 * getP(), and the overridden callbacks such as showUserBean, ShowList, OnError, showDele and
 * showPassword apply the answers. Much of the state lives outside the fragment, in AppConfig and
 * in the static MainActivity.viewType, so it survives the fragment being recreated.
 */
public class MineFragment extends XLazyFragment<MinePresent> implements MineV {
    @BindView(R.id.tv_mylang)
    public TextView tv_mylang;
    @BindView(R.id.tv_mysetting)
    public TextView tv_mysetting;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_about)
    public TextView tv_about;
    @BindView(R.id.tv_share)
    public TextView tv_share;
    @BindView(R.id.ll_setting)
    public LinearLayout ll_setting;
    @BindView(R.id.ll_language)
    public LinearLayout ll_language;
    @BindView(R.id.ll_about)
    public LinearLayout ll_about;
    @BindView(R.id.rl_mytask)
    public RelativeLayout rl_mytask;
    @BindView(R.id.ll_share)
    public LinearLayout ll_share;
    @BindView(R.id.tv_mineshow)
    public TextView tv_mineshow;
    @BindView(R.id.tv_minelogin)
    public TextView tv_mineLogin;
    /**
     * tv_rtitle doubles as the layout switch. When it is null, menu rows launch separate
     * activities; when it is present, the fragment swaps panels in its own right-hand area and
     * sets this title.
     */
    @BindView(R.id.tv_rtitle)
    @Nullable
    public TextView tv_rtitle;
    @BindView(R.id.iv_more)
    @Nullable
    public ImageView iv_more;
    @BindView(R.id.rc_language)
    @Nullable
    public RecyclerView rc_language;
    @BindView(R.id.iv_vmore)
    @Nullable
    public ImageView iv_vmore;

    @BindView(R.id.iv_back)
    @Nullable
    public ImageView iv_back;
    @BindView(R.id.tv_email)
    @Nullable
    public TextView tvEmail;
    @BindView(R.id.tv_ins)
    @Nullable
    public TextView tvIns;
    @BindView(R.id.tv_tw)
    @Nullable
    public TextView tvTw;
    @BindView(R.id.tv_fb)
    @Nullable
    public TextView tvFb;
    @BindView(R.id.tv_verson)
    @Nullable
    public TextView tvVerson;
    @BindView(R.id.tv_term)
    @Nullable
    public TextView tvTerm;
    @BindView(R.id.tv_privacy)
    @Nullable
    public TextView tvPrivacy;
    @BindView(R.id.tv_score)
    @Nullable
    public TextView tvScore;
    @BindView(R.id.tv_upapp)
    @Nullable
    public TextView tvUpapp;
    @BindView(R.id.ll_email)
    @Nullable
    public LinearLayout llEmail;
    @BindView(R.id.ll_ins)
    @Nullable
    public LinearLayout llIns;
    @BindView(R.id.ll_tw)
    @Nullable
    public LinearLayout llTw;
    @BindView(R.id.ll_fb)
    @Nullable
    public LinearLayout llFb;
    @BindView(R.id.ll_privacy)
    @Nullable
    public LinearLayout llPrivacy;
    @BindView(R.id.ll_term)
    @Nullable
    public LinearLayout llTerm;
    @BindView(R.id.sv_mine)
    @Nullable
    public ScrollView sv_mine;

    @BindView(R.id.ll_snickname)
    @Nullable
    public LinearLayout ll_snickname;

    @BindView(R.id.et_nickname)
    @Nullable
    public EditText et_nickname;

    @BindView(R.id.ll_semail)
    @Nullable
    public LinearLayout ll_seamil;

    @BindView(R.id.et_newemail)
    @Nullable
    public EditText et_newemail;

    @BindView(R.id.et_emailpass)
    @Nullable
    public EditText et_emailpass;


    @BindView(R.id.tv_save)
    @Nullable
    public TextView tv_save;

    @BindView(R.id.lin_about)
    @Nullable
    public LinearLayout linAbout;

    @BindView(R.id.ll_spassword)
    @Nullable
    public LinearLayout ll_spassword;

    @BindView(R.id.et_oldpass)
    @Nullable
    public EditText et_oldpass;

    @BindView(R.id.et_newpass)
    @Nullable
    public EditText et_newpass;

    @BindView(R.id.et_confirm)
    @Nullable
    public EditText et_confirm;

    @BindView(R.id.iv_twosee)
    @Nullable
    public ImageView iv_twosee;

    @BindView(R.id.iv_threesee)
    @Nullable
    public ImageView iv_threesee;

    @BindView(R.id.iv_foursee)
    @Nullable
    public ImageView iv_foursee;


    @BindView(R.id.ll_user)
    @Nullable
    public LinearLayout ll_user;

    @BindView(R.id.tv_username)
    @Nullable
    public TextView tv_username;

    @BindView(R.id.tv_useremail)
    @Nullable
    public TextView tv_useremail;


    @BindView(R.id.tv_shownick)
    @Nullable
    public TextView tv_shownick;

    @BindView(R.id.tv_showchange)
    @Nullable
    public TextView tv_showchange;


    @BindView(R.id.tv_showemail)
    @Nullable
    public TextView tv_showemail;

    @BindView(R.id.tv_signout)
    @Nullable
    public TextView tv_signout;

    @BindView(R.id.ll_change)
    @Nullable
    public LinearLayout ll_change;

    @BindView(R.id.ll_delete)
    @Nullable
    public LinearLayout ll_delete;

    @BindView(R.id.ll_nickname)
    @Nullable
    public LinearLayout ll_nickname;

    @BindView(R.id.ll_useremail)
    @Nullable
    public LinearLayout ll_useremail;

    @BindView(R.id.tv_delete)
    @Nullable
    public TextView tv_delete;
    @BindView(R.id.wb_mine)
    @Nullable
    public WebView wb_mine;

    @BindView(R.id.tv_minemaxpad)
    @Nullable
    public TextView tv_minemaxpad;

    @BindView(R.id.tv_showmax)
    @Nullable
    public TextView tv_showmax;

    @BindView(R.id.iv_see)
    @Nullable
    public ImageView iv_see;

    @BindView(R.id.tv_minepad)
    @Nullable
    public TextView tv_minepad;

    @BindView(R.id.ll_deleView)
    @Nullable
    public LinearLayout ll_deleView;

    @BindView(R.id.tv_deleteac)
    @Nullable
    public TextView tv_deleteac;

    @BindView(R.id.tv_deletetexts)
    @Nullable
    public TextView tv_deletetext;

    @BindView(R.id.et_deleteps)
    @Nullable
    public EditText et_deleteps;

    @BindView(R.id.iv_delesee)
    @Nullable
    public ImageView iv_delesee;


    /**
     * Created anew in setLangView; ShowList and handler message 2 call into it, so those paths
     * expect the language panel to have been built first.
     */
    private LanguageAdapter adapter;

    /**
     * Kept so onConfigurationChanged can tell whether the sign-out popup is showing, and so
     * onDestroy can dismiss it.
     */
    private PopupWindow popout = null;
    /**
     * Backing list for the language adapter: setLangView clears it before each fill, and ShowList
     * appends the server list to it.
     */
    private List<LangBean> langBeanList = new ArrayList<>();
    /**
     * Id of the chosen language, used as the key for most AlldataHelper.getText lookups; refreshed
     * from User.NEWLANGUAGE in setAllText, setMineView and on language selection.
     */
    private String version;
    /**
     * Current account data: filled by showUserBean from the server, or built from cached config by
     * setUserView when offline. The nickname, email and delete flows read it, so they expect one
     * of those to have run.
     */
    private UserBean userBean;
    /**
     * Whether taps in the language list take effect; setLangView sets it false only when offline
     * with no cached languages, so the single placeholder entry cannot be chosen.
     */
    private boolean isclick = true;

    /**
     * Mail address for the contact row; setAboutView overwrites it with the localized value once a
     * language code is stored.
     */
    private String emailaddress = "en@mail.example";
    /**
     * Social link URLs from the localized table; an empty value, or one not ending in the
     * two-letter language suffix, hides its row in setAboutView.
     */
    private String fburl = "";
    private String insurl = "";
    private String twurl = "";
    /**
     * Localized labels and messages, all loaded by setAllText. They hold empty strings until that
     * runs, so it has to come before any panel or toast that uses them.
     */
    private String nickname = "";
    private String email = "";
    private String uppassword = "";
    private String usersetting = "";
    private String SignOut = "";
    private String about = "";
    private String nonetwork = "";
    private String inputEmail = "";
    private String invalidEmail = "";
    private String passwordlengthpattern = "";
    private String inputNicknameMessage = "";
    private String wrongPassword = "";
    private String registerEmailExists = "";
    private String logintimeout = "";
    private String verify = "";
    private String invalidConfirmPassword = "";
    private String inputNewPassword = "";
    private String confirmPassword = "";
    private String inputOldPassword = "";
    private String newemail = "";
    private String password = "";
    private String oldPassword = "";
    private String newPassword = "";
    private String confirm = "";
    private String delete = "";
    private String deleteText = "";
    private String deleteTitle = "";
    private String deletedialogtitle = "";
    private String deletedialogtext = "";
    private String deletedialogaccount = "";
    private String deletedialogno = "";
    private String inputPassword="";
    private boolean issave = false;
    //密码显示开关
    private boolean see = false;
    /**
     * Same toggle role as see, one flag for each field of the change-password panel: old, new and
     * confirm.
     */
    private boolean seetwo = false;
    private boolean seethree = false;
    private boolean seefour = false;
    //是否是手机，是否显示状态
    private boolean isphone = false;
    /**
     * Mirrors the hidden argument of onHiddenChanged; true means hidden, which stops
     * onConfigurationChanged from launching activities.
     */
    private boolean isshow = false;
    /**
     * App settings store, assigned at the start of initData; most methods read the token, language
     * and user fields from it.
     */
    public AppConfig config;
    /**
     * 0 while the in-fragment web view shows the terms, 1 for privacy; onConfigurationChanged uses
     * it to reopen the same page.
     */
    private int webtype = 0;
/**
 * Last two characters of the stored language code, e.g. "pt-br" gives "br"; setAboutView compares
 * the endings of the link URLs against it.
 */
private String languageCode;
    /**
     * Display size in pixels, filled in initData from the default display.
     */
    private Rect outsize;

    /**
     * Logs one Firebase Analytics event named "Android". Its bundle carries the language code, the
     * network type, the stored user id (an empty string when none is stored), the app instance id
     * and the given event label; the other entries are fixed values.
     */
    private void segment(String event) {
        String id = "";
        if (config.getConfig(User.USERID) != null) {
            id = config.getConfig(User.USERID);
        }
        Bundle bundle = new Bundle();
        bundle.putString("dimension1", config.getConfig(User.LANGUAESCODE));
        bundle.putString("dimension2", "Success");
        bundle.putString("dimension7", "Contact Us");
        bundle.putString("dimension8", id);
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));
        bundle.putString("dimension16", "Native");
        bundle.putString("dimension21", event);
        bundle.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).logEvent("Android", bundle);
    }

    /**
     * Validates the change-email form before ReviseEmail is sent. The checks run in this order:
     * network, empty address, address format, password rule. Only the first failure is toasted;
     * e.g. an empty address while offline shows just the no-network message.
     */
    private boolean isfill() {
        String newemail = et_newemail.getText().toString();
        String passw = et_emailpass.getText().toString();
        if (!NetworkUtils.isNetwork(context)) {
            UIHelper.toastBar(context, nonetwork);
            return false;
        }
        if (newemail.isEmpty()) {
            UIHelper.toastBar(context, inputEmail);
            return false;
        }
        if (!Stringutils.isEmail(newemail)) {
            UIHelper.toastBar(context, invalidEmail);
            return false;
        }
        if (!Stringutils.IsPassword(passw)) {
            UIHelper.toastBar(context, passwordlengthpattern);
            return false;
        }
        return true;
    }

    @OnClick({2131231096, 2131231011, 2131231097})
    @Optional
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                // Opens the account panel: highlights the profile row, hides the language and
                // about panels and the three editors, then loads the user data.
                setViewChick(2);
                tv_rtitle.setText(usersetting);
                rc_language.setVisibility(View.GONE);
                linAbout.setVisibility(View.GONE);
                ll_user.setVisibility(View.VISIBLE);
                iv_vmore.setVisibility(View.VISIBLE);
                setVisibility(0);
                setUserView();
                break;
            case R.id.ll_setting:
                // Mode 0 opens the account screen as its own activity.
                UserActivity.launch(context, 0);
                break;
        }
    }

    /**
     * 修改用户信息
     */
    private void updatanick() {
        // Runs from the confirm icon while the nickname panel shows. The edited name is written
        // into userBean before the request, so OnSuccess can store it; userBean must already be
        // set by setUserView or showUserBean.
        if (!NetworkUtils.isNetwork(context)) {
            UIHelper.toastBar(context, nonetwork);
            return;
        }
        if (et_nickname.getText().toString().isEmpty()) {

            UIHelper.toastBar(context, inputNicknameMessage);
            return;
        }
        userBean.setNickname(et_nickname.getText().toString());
        getP().ReviseNick(config.getConfig(User.TOKEN), userBean);

    }

    @OnClick({2131231517, 2131231101, 2131231089, 2131231070, 2131231076, 2131231071, 2131231104, 2131231482,
            2131231496, 2131231107, 2131231083, 2131231064, 2131230989, 2131231038, 2131231068, 2131231405, 2131230996})
    @Optional
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_score:
                UrlUtils.Intentgoogle(context);
                break;
            case R.id.ll_change:
                // Each editor entry records its panel code in MainActivity.viewType (4 nickname, 5
                // email, 6 password, 10 delete) so that initData can reopen the same panel after
                // the fragment is recreated.
                MainActivity.viewType = 6;
                setChange();
                break;
            case R.id.ll_nickname:
                MainActivity.viewType = 4;
                setNickName();
                break;
            case R.id.ll_useremail:
                MainActivity.viewType = 5;
                setEmailView();
                break;
            case R.id.ll_email:
                // startActivity throws when no app handles ACTION_SENDTO for mailto; the catch
                // turns that into a silent no-op instead of a crash.
                try {
                    segment("Email");
                    Uri uri = Uri.parse("mailto:" + emailaddress);
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(it);
                } catch (Exception exception) {

                }

                break;
            case R.id.ll_tw:
                segment("X");
                UrlUtils.Intenturl(twurl, context);
                break;
            case R.id.ll_fb:
                segment("Facebook");
                UrlUtils.Intenturl(fburl, context);
                break;
            case R.id.ll_ins:
                segment("Instgram");
                UrlUtils.Intenturl(insurl, context);
                break;
            case R.id.ll_privacy:


                // webtype is set after the page opens; onConfigurationChanged reads it to reopen
                // the matching page in WebActivity.
                setWebView(Api.apibaseurls + "en/privacy", tvPrivacy.getText().toString());
                webtype = 1;
                break;
            case R.id.ll_term:
                setWebView(Api.apibaseurls + "en/terms", tvTerm.getText().toString());
                webtype = 0;
                break;
            case R.id.iv_back:
                // Back from the web page returns to the about panel; back from any editor or from
                // the delete panel returns to the account panel.
                if (wb_mine == null || wb_mine.getVisibility() == View.VISIBLE) {
                    iv_back.setVisibility(View.GONE);
                    wb_mine.setVisibility(View.GONE);
                    tv_rtitle.setText(about);
                    ll_user.setVisibility(View.GONE);
                    rc_language.setVisibility(View.GONE);
                    linAbout.setVisibility(View.VISIBLE);
                } else {
                    // setVisibility(1) hides the three editors but leaves iv_back to the next
                    // line. The password fields are cleared so typed passwords do not reappear
                    // when a panel is reopened.
                    setVisibility(1);
                    iv_back.setVisibility(View.GONE);
                    ll_deleView.setVisibility(View.GONE);
                    ll_user.setVisibility(View.VISIBLE);
                    iv_vmore.setVisibility(View.VISIBLE);
                    iv_vmore.setImageResource(R.mipmap.ic_mymore);
                    tv_rtitle.setText(usersetting);
                    et_emailpass.setText("");
                    et_oldpass.setText("");
                    et_newpass.setText("");
                    et_confirm.setText("");
                    et_deleteps.setText("");
                    setUserView();
                }
                break;
            case R.id.iv_vmore:
                // The top-right icon changes meaning with the visible panel: on the account panel
                // it opens the sign-out popup, and on an editor it submits. The checks run in this
                // order and the first visible panel wins.
                if (ll_user.getVisibility() == View.VISIBLE) {
                    showPopout();
                } else if (ll_snickname.getVisibility() == View.VISIBLE) {
                    updatanick();

                } else if (ll_spassword.getVisibility() == View.VISIBLE) {
                    updataPass();
                } else if (ll_seamil.getVisibility() == View.VISIBLE) {
                    if (isfill()) {
                        // Sent only after isfill passes, with the new address and the password
                        // typed for it.
                        getP().ReviseEmail(
                                config.getConfig(User.TOKEN),
                                et_newemail.getText().toString(),
                                et_emailpass.getText().toString(), 0);
                    }

                }
                break;
            case R.id.ll_delete:
                MainActivity.viewType = 10;
                setDeleView();
                break;
            case R.id.tv_deleteac:
                // Local checks come first: network, empty password, then the password rule,
                // toasting the first failure. Passing them only sends DeletePassword; the deletion
                // itself is requested later from the dialog in showDialog.
                String dps = et_deleteps.getText().toString();
                if (!NetworkUtils.isNetwork(context)) {
                    UIHelper.toastBar(context, nonetwork);
                } else if (dps.isEmpty()) {
                    UIHelper.toastBar(context, inputPassword);
                } else if (!Stringutils.IsPassword(dps)) {
                    UIHelper.toastBar(context, wrongPassword);
                } else {
                    getP().DeletePassword(config.getConfig(User.TOKEN), et_deleteps.getText().toString());
                }
                break;

        }
    }

    /**
     * Shows the change-password panel and masks all three fields. Each eye icon gets a fresh
     * listener on every call, while the seetwo, seethree and seefour flags keep their last value
     * between calls.
     */
    private void setChange() {
        ll_spassword.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.GONE);
        linAbout.setVisibility(View.GONE);
        rc_language.setVisibility(View.GONE);
        iv_vmore.setImageResource(R.mipmap.ic_nconfirm);
        iv_back.setVisibility(View.VISIBLE);
        tv_rtitle.setText(password);
        et_oldpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_newpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());


        SpannableString oprd = new SpannableString(oldPassword);
        SpannableString npwd = new SpannableString(newPassword);
        SpannableString cpwd = new SpannableString(confirm);

        et_oldpass.setHint(oprd);
        et_newpass.setHint(npwd);
        et_confirm.setHint(cpwd);
        iv_twosee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seetwo) {
                    seetwo = false;
                    et_oldpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // After the transformation change the cursor is put back at the end of the
                    // text, using the trimmed length.
                    et_oldpass.setSelection(et_oldpass.getText().toString().trim().length());
                    iv_twosee.setImageResource(R.mipmap.ic_newnsee);
                } else {
                    seetwo = true;
                    et_oldpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_oldpass.setSelection(et_oldpass.getText().toString().trim().length());
                    iv_twosee.setImageResource(R.mipmap.ic_newsee);
                }
            }
        });
        iv_threesee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seethree) {
                    seethree = false;
                    et_newpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_newpass.setSelection(et_newpass.getText().toString().trim().length());
                    iv_threesee.setImageResource(R.mipmap.ic_newnsee);
                } else {
                    seethree = true;
                    et_newpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_newpass.setSelection(et_newpass.getText().toString().trim().length());
                    iv_threesee.setImageResource(R.mipmap.ic_newsee);
                }
            }
        });

        iv_foursee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seefour) {
                    seefour = false;
                    et_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_confirm.setSelection(et_confirm.getText().toString().trim().length());
                    iv_foursee.setImageResource(R.mipmap.ic_newnsee);
                } else {
                    seefour = true;
                    et_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_confirm.setSelection(et_confirm.getText().toString().trim().length());
                    iv_foursee.setImageResource(R.mipmap.ic_newsee);
                }
            }
        });
    }

    /**
     * Shows the delete-account panel. iv_vmore is hidden because this panel submits through its
     * own tv_deleteac button, and the password hint reuses the password label.
     */
    private void setDeleView() {
        ll_user.setVisibility(View.GONE);
        linAbout.setVisibility(View.GONE);
        rc_language.setVisibility(View.GONE);
        iv_vmore.setVisibility(View.GONE);
        ll_deleView.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.VISIBLE);
        tv_rtitle.setText(deleteTitle);
        SpannableString psee = new SpannableString(password);
        et_deleteps.setHint(psee);
        tv_deleteac.setText(delete);
        tv_deletetext.setText(deleteText);
    }

    /**
     * Shows the change-email panel, prefilled with the current address. The verify button is
     * hidden once userBean reports a confirmed address; otherwise it sends getConfirm, and
     * OnConfirm starts the countdown on it.
     */
    private void setEmailView() {
        ll_seamil.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.GONE);
        linAbout.setVisibility(View.GONE);
        rc_language.setVisibility(View.GONE);
        iv_vmore.setImageResource(R.mipmap.ic_nconfirm);
        iv_back.setVisibility(View.VISIBLE);
        tv_rtitle.setText(email);
        et_newemail.setText(userBean.getEmail());
        et_emailpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        SpannableString nsee = new SpannableString(newemail);
        SpannableString psee = new SpannableString(password);
        et_newemail.setHint(nsee);
        et_emailpass.setHint(psee);
        if (userBean.isConfirmed()) {
            tv_save.setVisibility(View.GONE);
        }
        tv_save.setText(verify);
        tv_save.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (!NetworkUtils.isNetwork(context)) {
                    UIHelper.toastBar(context, nonetwork);
                } else {
                    getP().getConfirm(config.getConfig(User.TOKEN));
                }

            }
        });
        // Toggles the email password between masked and plain text, keeping its state in the see
        // flag.
        iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (see) {
                    see = false;
                    et_emailpass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_emailpass.setSelection(et_emailpass.getText().toString().trim().length());
                    iv_see.setImageResource(R.mipmap.ic_newnsee);
                } else {
                    see = true;
                    et_emailpass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_emailpass.setSelection(et_emailpass.getText().toString().trim().length());
                    iv_see.setImageResource(R.mipmap.ic_newsee);
                }
            }
        });
    }

    /**
     * Shows the nickname editor, prefilled with userBean's name, and switches the top-right icon
     * to a confirm mark that onViewClicked routes to updatanick.
     */
    private void setNickName() {
        ll_snickname.setVisibility(View.VISIBLE);
        ll_user.setVisibility(View.GONE);
        linAbout.setVisibility(View.GONE);
        rc_language.setVisibility(View.GONE);
        iv_back.setVisibility(View.VISIBLE);
        tv_rtitle.setText(nickname);
        et_nickname.setText(userBean.getNickname());
        iv_vmore.setImageResource(R.mipmap.ic_nconfirm);
        SpannableString nsee = new SpannableString(nickname);
        et_nickname.setHint(nsee);

    }


    //密码修改
    private void updataPass() {
        // Checks run in order and stop at the first toast.
        String oldpas = et_oldpass.getText().toString();
        String newpas = et_newpass.getText().toString();
        String confirmpas = et_confirm.getText().toString();
        if (!NetworkUtils.isNetwork(context)) {
            UIHelper.toastBar(context, nonetwork);
        } else if (oldpas.isEmpty()) {
            UIHelper.toastBar(context, inputOldPassword);
        } else if (newpas.isEmpty()) {
            UIHelper.toastBar(context, inputNewPassword);
        } else if (confirmpas.isEmpty()) {
            UIHelper.toastBar(context, confirmPassword);
        } else if (!Stringutils.IsPassword(newpas)) {
            UIHelper.toastBar(context, passwordlengthpattern);
        } else if (!confirmpas.equals(newpas)) {
            //新密码和确认密码不一致返回
            UIHelper.toastBar(context, invalidConfirmPassword);
        } else {
            //修改提交服务器
            PasswordBean passwordBean = new PasswordBean();
            passwordBean.setOldPassword(oldpas);
            passwordBean.setNewPassword(newpas);
            passwordBean.setConfirmPassword(confirmpas);
            // The 1 is passed as the tag; OnPassSuccess clears the stored username only when its
            // tag is 0.
            getP().ChangePass(config.getConfig(User.TOKEN), passwordBean, 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresent newP() {
        return new MinePresent();
    }

    /**
     * Relabels the left menu in the chosen language. Then, for ty 0 with no panel recorded in
     * viewType, it picks a default panel through showMoreView. ty is also handed to setSingText,
     * where 1 keeps the current highlight.
     */
    private void setMineView(int ty) {
        if (config.getConfig(User.NEWLANGUAGE) != null) {
            version = config.getConfig(User.NEWLANGUAGE);
            setSingText(ty);
            tv_mysetting.setText(AlldataHelper.getText(version, "profileSetting"));
            tv_mylang.setText(AlldataHelper.getText(version, "language"));
            tv_about.setText(AlldataHelper.getText(version, "about"));
            tv_share.setText(AlldataHelper.getText(version, "share"));
            tv_mineshow.setText(AlldataHelper.getText(version, "me"));
        }
        if (ty == 0 && MainActivity.viewType == 0) {
            showMoreView();
        }
    }

    /**
     * Sets the login row: a sign-in prompt when there is no token, otherwise the stored nickname.
     */
    private void setSingText(int ty) {
        if (config.getConfig(User.TOKEN) == null || "".equals(config.getConfig(User.TOKEN))) {
            // An empty localized string falls back to the English prompt; otherwise a leading
            // space is added before the localized text.
            if ("".equals(AlldataHelper.getText(version, "signinup"))) {
                tv_mineLogin.setText("Sign in or Sign up");
            } else {
                tv_mineLogin.setText(" " + AlldataHelper.getText(version, "signinup"));
            }

        } else {
            tv_mineLogin.setText(config.getConfig(User.NICKNAME));
            // With a token, the profile row is highlighted only when ty is not 1, the layout has
            // the right-hand pane, and no panel is recorded in viewType.
            if (ty != 1) {
                if (tv_rtitle != null && MainActivity.viewType == 0) {
                    setViewChick(2);
                }
            }
        }

    }

    /**
     * Attaches the listeners of the four menu rows, once, from initData. Each row either launches
     * a separate activity, in the layout without tv_rtitle, or swaps panels in place, and records
     * its panel code in viewType first.
     */
    private void setNoDoubleClick() {

        rl_mytask.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (config.getConfig(User.TOKEN) == null || "".equals(config.getConfig(User.TOKEN))) {
                    // Request code 101 is matched in onActivityResult, where result 101 loads the
                    // signed-in account.
                    startActivityForResult(new Intent().setClass(context, LoginActivity.class), 101);
                } else {
                    MainActivity.viewType = 3;
                    if (tv_rtitle != null) {
                        setViewChick(2);
                        tv_rtitle.setText(AlldataHelper.getText(version, "profileSetting"));
                        rc_language.setVisibility(View.GONE);
                        linAbout.setVisibility(View.GONE);
                        ll_user.setVisibility(View.VISIBLE);
                        iv_vmore.setVisibility(View.VISIBLE);
                        iv_vmore.setImageResource(R.mipmap.ic_mymore);
                        // The web view and the delete panel are hidden too, since either may still
                        // be visible from an earlier row.
                        wb_mine.setVisibility(View.GONE);
                        ll_deleView.setVisibility(View.GONE);
                        setUserView();
                    } else {
                        UserActivity.launch(context, 0);
                    }

                }

            }
        });
        ll_about.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MainActivity.viewType = 1;
                if (tv_rtitle == null) {
                    AboutActivity.launch(context);
                } else {
                    setViewChick(0);
                    tv_rtitle.setText(AlldataHelper.getText(version, "about"));
                    rc_language.setVisibility(View.GONE);
                    linAbout.setVisibility(View.VISIBLE);
                    ll_user.setVisibility(View.GONE);
                    iv_vmore.setVisibility(View.GONE);
                    ll_deleView.setVisibility(View.GONE);
                    wb_mine.setVisibility(View.GONE);
                    // setVisibility(0) also closes any editor still open and hides the back arrow.
                    setVisibility(0);
                    setAboutView();


                }

            }
        });
        ll_language.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MainActivity.viewType = 2;
                if (tv_rtitle == null) {
                    LanguageActivity.launch(context);
                } else {
                    setViewChick(1);
                    tv_rtitle.setText(AlldataHelper.getText(version, "language"));
                    rc_language.setVisibility(View.VISIBLE);
                    linAbout.setVisibility(View.GONE);
                    ll_user.setVisibility(View.GONE);
                    iv_vmore.setVisibility(View.GONE);
                    ll_deleView.setVisibility(View.GONE);
                    wb_mine.setVisibility(View.GONE);
                    setVisibility(0);
                    setLangView();
                }


            }
        });
        ll_share.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setAction(Intent.ACTION_SEND);
                if (config.getConfig(User.NEWLANGUAGE) != null) {
                    shareIntent.putExtra(Intent.EXTRA_TEXT, AlldataHelper.getText(version, "sharetext"));
                } else {
                    // Fallback share text, used while no language has been chosen.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I love using the Concise Bible app, and would like to recommend it to you. I think you will like it, too. It will help you understand the central theme of the Bible and more! Get it here: https://app.example");
                }

                shareIntent.setType("text/plain");
                // The chooser title reuses the current share label.
                startActivity(Intent.createChooser(shareIntent, tv_share.getText().toString()));

            }
        });

    }

    /**
     * Chooses the default right-hand panel from the login state: about when signed out, account
     * settings when signed in. Signed out with no language stored leaves the panels as they are.
     */
    private void showMoreView() {
        if (config.getConfig(User.TOKEN) == null || "".equals(config.getConfig(User.TOKEN))) {
            if (config.getConfig(User.NEWLANGUAGE) != null) {
                setSingText(0);
                if (tv_rtitle != null) {
                    iv_more.setVisibility(View.GONE);
                    ll_user.setVisibility(View.GONE);
                    iv_vmore.setVisibility(View.GONE);
                    ll_deleView.setVisibility(View.GONE);
                    linAbout.setVisibility(View.VISIBLE);
                    tv_rtitle.setText(about);
                    if (linAbout.getVisibility() == View.VISIBLE) {
                        setViewChick(0);
                        MainActivity.viewType = 1;
                    } else {
                        setViewChick(1);
                        MainActivity.viewType = 2;
                    }
                }

            }
        } else {
            tv_mineLogin.setText(config.getConfig(User.NICKNAME));
            if (tv_rtitle != null) {
                iv_more.setVisibility(View.VISIBLE);
                ll_user.setVisibility(View.VISIBLE);
                iv_vmore.setVisibility(View.VISIBLE);
                rc_language.setVisibility(View.GONE);
                linAbout.setVisibility(View.GONE);
                ll_deleView.setVisibility(View.GONE);
                tv_rtitle.setText(usersetting);
                MainActivity.viewType = 3;
                setUserView();
            }
        }

        // In the two-pane layout iv_more always ends hidden, with the next-arrow image, whichever
        // branch ran.
        if (tv_rtitle != null) {
            iv_more.setImageResource(R.mipmap.ic_next);
            iv_more.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Setup order matters here: config is read right after this line, setAllText fills the
        // labels and version before setAboutView uses them, and viewType is replayed last, once
        // every view is prepared.
        tv_title.setVisibility(View.VISIBLE);
        config = AppConfig.getAppConfig(context);
        // In the single-pane layout a signed-in user is fetched with tag 0, which showUserBean
        // only stores and shows on the login row.
        if (config.getConfig(User.TOKEN) != null && !"".equals(config.getConfig(User.TOKEN)) && tv_rtitle == null) {
            getP().getmessage(config.getConfig(User.TOKEN), 0);
        }
        // Message 0 sizes the title bar to AppContext.titleHeight on the handler's thread.
        handler.sendEmptyMessage(0);
        setNoDoubleClick();
        languageCode=config.getConfig(User.LANGUAESCODE);
        if (languageCode != null) {
            // Keeps the last two characters, so the stored code must be at least two characters
            // long.
            languageCode = languageCode.substring(languageCode.length() - 2);
        }
        // The fragment counts as a phone when the marker view for the current orientation is
        // absent: tv_minemaxpad in landscape, tv_minepad in portrait. Any other orientation leaves
        // isphone false.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (tv_minemaxpad == null) {
                isphone = true;
            } else {
                isphone = false;
            }
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (tv_minepad == null) {
                isphone = true;
            } else {
                isphone = false;
            }
        }
        if (tv_rtitle != null) {
            // The in-fragment web view exists only in the two-pane layout. It runs JavaScript,
            // allows zoom, fits pages to the view width and loads without the cache.
            wb_mine.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            wb_mine.getSettings().setJavaScriptEnabled(true);
            wb_mine.getSettings().setSupportZoom(true);
            wb_mine.getSettings().setBuiltInZoomControls(true);
            wb_mine.getSettings().setUseWideViewPort(true);
            wb_mine.getSettings().setLoadWithOverviewMode(true);
            wb_mine.getSettings().setDomStorageEnabled(true);
            wb_mine.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            wb_mine.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }
        outsize = new Rect();
        context.getWindowManager().getDefaultDisplay().getRectSize(outsize);
        setAllText();
        if (tv_rtitle != null) {
            setAboutView();
        }
        // Replays the panel recorded in MainActivity.viewType so the same screen returns after
        // recreation. Codes 4 to 6 first refetch the user with tags 2 to 4, and showUserBean opens
        // the matching editor when the reply arrives.
        if (isphone) {
            if (tv_rtitle != null) {
                if (MainActivity.viewType == 2) {
                    setViewChick(1);
                    tv_rtitle.setText(AlldataHelper.getText(version, "language"));
                    rc_language.setVisibility(View.VISIBLE);
                    linAbout.setVisibility(View.GONE);
                    ll_user.setVisibility(View.GONE);
                    iv_vmore.setVisibility(View.GONE);
                    ll_deleView.setVisibility(View.GONE);
                    setVisibility(0);
                    setLangView();
                } else if (MainActivity.viewType == 1) {
                    setViewChick(0);
                    tv_rtitle.setText(AlldataHelper.getText(version, "about"));
                    rc_language.setVisibility(View.GONE);
                    linAbout.setVisibility(View.VISIBLE);
                    ll_user.setVisibility(View.GONE);
                    iv_vmore.setVisibility(View.GONE);
                    ll_deleView.setVisibility(View.GONE);
                    setVisibility(0);
                    setAboutView();

                } else if (MainActivity.viewType == 3) {
                    setViewChick(2);
                    tv_rtitle.setText(AlldataHelper.getText(version, "profileSetting"));
                    rc_language.setVisibility(View.GONE);
                    linAbout.setVisibility(View.GONE);
                    ll_user.setVisibility(View.VISIBLE);
                    iv_vmore.setVisibility(View.VISIBLE);
                    ll_deleView.setVisibility(View.GONE);
                    setUserView();
                } else if (MainActivity.viewType == 4) {//昵称的修改
                    setViewChick(2);
                    getP().getmessage(config.getConfig(User.TOKEN), 2);
                } else if (MainActivity.viewType == 5) {//邮箱的修改
                    setViewChick(2);
                    getP().getmessage(config.getConfig(User.TOKEN), 3);
                } else if (MainActivity.viewType == 6) {//密码的修改
                    setViewChick(2);
                    getP().getmessage(config.getConfig(User.TOKEN), 4);
                } else if (MainActivity.viewType == 7) {//term页面
                    setViewChick(0);
                    setWebView(Api.apibaseurls + "en/terms", tvTerm.getText().toString());
                    webtype = 0;
                } else if (MainActivity.viewType == 8) {//保密政策页面
                    setViewChick(0);
                    setWebView(Api.apibaseurls + "en/privacy", tvPrivacy.getText().toString());
                    webtype = 1;
                } else if (MainActivity.viewType == 9) {
                    setViewChick(2);
                    tv_rtitle.setText(AlldataHelper.getText(version, "profileSetting"));
                    rc_language.setVisibility(View.GONE);
                    linAbout.setVisibility(View.GONE);
                    ll_user.setVisibility(View.VISIBLE);
                    iv_vmore.setVisibility(View.VISIBLE);
                    ll_deleView.setVisibility(View.GONE);
                    // Code 9 means the sign-out popup was open, so it is shown again over the
                    // account panel.
                    showPopout();

                }else if(MainActivity.viewType == 10){
                    rc_language.setVisibility(View.GONE);
                    linAbout.setVisibility(View.GONE);
                    setDeleView();
                }

            }

        }

    }

    /**
     * Shows a terms or privacy page: as WebActivity in the single-pane layout, or in the
     * in-fragment web view in the two-pane layout. The in-fragment view loads only with a network;
     * without one the panel still opens, with a no-network toast.
     */
    private void setWebView(String url, String text) {
        if (tv_rtitle == null) {
            WebActivity.launch(context, url, tvPrivacy.getText().toString());
        } else {
            linAbout.setVisibility(View.GONE);
            wb_mine.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            rc_language.setVisibility(View.GONE);
            ll_user.setVisibility(View.GONE);
            tv_rtitle.setText(text);
            if (NetworkUtils.isNetwork(context)) {
                wb_mine.loadUrl(url);
            } else {
                UIHelper.toastBar(context, nonetwork);
            }
        }
    }

    /**
     * Reloads every cached label and message in the current language through
     * TextViewUtils.getShowText. It runs in initData, in onStart and after a language change
     * (handler message 2).
     */
    private void setAllText() {
        if (config.getConfig(User.NEWLANGUAGE) != null) {
            version = config.getConfig(User.NEWLANGUAGE);
        }
        usersetting = TextViewUtils.getShowText(context, "profileSetting");
        nickname = TextViewUtils.getShowText(context, "nickname");
        email = TextViewUtils.getShowText(context, "email");
        uppassword = TextViewUtils.getShowText(context, "updatePassword");
        SignOut = TextViewUtils.getShowText(context, "logout");
        about = TextViewUtils.getShowText(context, "about");
        nonetwork = TextViewUtils.getShowText(context, "nonetwork");
        inputEmail = TextViewUtils.getShowText(context, "inputEmailMessage");
        invalidEmail = TextViewUtils.getShowText(context, "invalidEmailMessage");
        passwordlengthpattern = TextViewUtils.getShowText(context, "passwordlengthpattern");
        inputNicknameMessage = TextViewUtils.getShowText(context, "inputNicknameMessage");
        wrongPassword = TextViewUtils.getShowText(context, "wrongPassword");
        registerEmailExists = TextViewUtils.getShowText(context, "registerEmailExists");
        logintimeout = TextViewUtils.getShowText(context, "logintimeout");
        verify = TextViewUtils.getShowText(context, "verify");
        invalidConfirmPassword = TextViewUtils.getShowText(context, "invalidConfirmPasswordMessage");
        inputNewPassword = TextViewUtils.getShowText(context, "inputNewPasswordMessage");
        confirmPassword = TextViewUtils.getShowText(context, "confirmPasswordMessage");
        inputOldPassword = TextViewUtils.getShowText(context, "inputOldPasswordMessage");
        newemail = TextViewUtils.getShowText(context, "newemail");
        password = TextViewUtils.getShowText(context, "password");
        oldPassword = TextViewUtils.getShowText(context, "oldPassword");
        newPassword = TextViewUtils.getShowText(context, "newPassword");
        confirm = TextViewUtils.getShowText(context, "confirmPassword");
        deleteTitle = TextViewUtils.getShowText(context, "deleteAccount");
        delete = TextViewUtils.getShowText(context, "deleteAccountButton");
        deleteText = TextViewUtils.getShowText(context, "deleteAccountDescription");
        deletedialogtitle = TextViewUtils.getShowText(context, "deleteAccountAlertTitle");
        deletedialogtext = TextViewUtils.getShowText(context, "deleteAccountAlertDescription");
        deletedialogaccount = TextViewUtils.getShowText(context, "deleteAccountAlertButton");
        deletedialogno =  TextViewUtils.getShowText(context, "cancel");
        inputPassword=TextViewUtils.getShowText(context,"inputPasswordMessage");

    }



    /**
     * Fills the about panel texts and link rows; with no language chosen, built-in English labels
     * are used.
     */
    private void setAboutView() {
        languageCode = config.getConfig(User.LANGUAESCODE);
        if (languageCode != null) {
            languageCode = languageCode.substring(languageCode.length() - 2);
        }

        if (config.getConfig(User.NEWLANGUAGE) != null) {
            tvVerson.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "version") + Stringutils.getVersionName(context));
            tvTerm.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "termsOfUse"));
            tvPrivacy.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "privacyPolicy"));
            tvUpapp.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "copyright"));
            tvEmail.setText(AlldataHelper.getText(version, "followemail"));
            tvIns.setText(AlldataHelper.getText(version, "followins"));
            tvTw.setText(AlldataHelper.getText(version, "followtwitter"));
            tvFb.setText(AlldataHelper.getText(version, "followfacebook"));
            tvScore.setText(AlldataHelper.getText(version, "scorethebible"));
        } else {
            tvVerson.setText("Version: " + Stringutils.getVersionName(context));
            tvTerm.setText("Terms of Use");
            tvPrivacy.setText("Privacy Policy");
            tvUpapp.setText("© 2022 Example Publisher");
            tvEmail.setText("Write us an email");
            tvIns.setText("Follow us on Instagram");
            tvTw.setText("Follow us on Twitter");
            tvFb.setText("Follow us on Facebook");
            tvScore.setText("Rate the app");
        }

        // The address and URLs come from the localized table only once a language code is stored;
        // until then the field defaults stay, and the empty URLs hide all three rows.
        if (config.getConfig(User.LANGUAESCODE) != null) {
            emailaddress = AlldataHelper.getText(version, "emailaddress");
            fburl = AlldataHelper.getText(version, "facebookurl");
            insurl = AlldataHelper.getText(version, "instagramurl");
            twurl = AlldataHelper.getText(version, "twitterurl");
        }
        // A row shows only when its URL is non-empty and ends with languageCode, e.g. a URL ending
        // in "br" with code "br"; any other ending hides it.
        if (!"".equals(fburl) && fburl.endsWith(languageCode)) {
            llFb.setVisibility(View.VISIBLE);
        } else {
            llFb.setVisibility(View.GONE);
        }
        if (!"".equals(insurl)&& insurl.endsWith(languageCode)) {
            llIns.setVisibility(View.VISIBLE);
        } else {
            llIns.setVisibility(View.GONE);
        }
        if (!"".equals(twurl)&& twurl.endsWith(languageCode)) {
            llTw.setVisibility(View.VISIBLE);
        } else {
            llTw.setVisibility(View.GONE);
        }

    }


    /**
     * Labels the account panel, then loads the user. Offline, userBean is rebuilt from cached
     * config and the two text views are filled directly. Online, a progress dialog opens and
     * getmessage with tag 1 refreshes the name and email in showUserBean.
     */
    private void setUserView() {
        if (tv_rtitle != null) {
            tv_rtitle.setText(usersetting);
            tv_shownick.setText(nickname);
            tv_showchange.setText(uppassword);
            tv_deletetext.setText(deleteTitle);
            tv_showemail.setText(email);
            tv_signout.setText(SignOut);
            tv_delete.setText(deleteTitle);


        }
        if (!NetworkUtils.isNetwork(context)) {
            userBean = new UserBean();
            userBean.setEmail(config.getConfig(User.USERNAME));
            userBean.setNickname(config.getConfig(User.NICKNAME));
            // Boolean.valueOf gives true only for the text "true", ignoring case; null or any
            // other text gives false.
            userBean.setConfirmed(Boolean.valueOf(config.getConfig(User.CONFIRMED)));
            tv_useremail.setText(config.getConfig(User.USERNAME));
            tv_username.setText(config.getConfig(User.NICKNAME));
        } else {
            UIHelper.startProgressDialog(context);
            getP().getmessage(config.getConfig(User.TOKEN), 1);
        }


    }

    //用于切换是否选中
    private void setViewChick(int type) {
        // Marks one menu row as selected: 0 about, 1 language, any other value the profile row.
        // The selected row gets the FDFDFD background, and the about or language text also turns
        // purple; the other rows are reset to white with black text.
        if (type == 0) {
            ll_about.setBackgroundColor(context.getColor(R.color.color_FDFDFD));
            rl_mytask.setBackgroundColor(context.getColor(R.color.white));
            ll_language.setBackgroundColor(context.getColor(R.color.white));
            tv_about.setTextColor(context.getColor(R.color.colorpurple));
            tv_mylang.setTextColor(context.getColor(R.color.black));
        } else if (type == 1) {
            ll_about.setBackgroundColor(context.getColor(R.color.white));
            rl_mytask.setBackgroundColor(context.getColor(R.color.white));
            ll_language.setBackgroundColor(context.getColor(R.color.color_FDFDFD));
            tv_mylang.setTextColor(context.getColor(R.color.colorpurple));
            tv_about.setTextColor(context.getColor(R.color.black));
        } else {
            ll_about.setBackgroundColor(context.getColor(R.color.white));
            ll_language.setBackgroundColor(context.getColor(R.color.white));
            tv_about.setTextColor(context.getColor(R.color.black));
            tv_mylang.setTextColor(context.getColor(R.color.black));
            rl_mytask.setBackgroundColor(context.getColor(R.color.color_FDFDFD));
        }
    }

    /**
     * Hides the nickname, email and password editors. ty 0 also hides the back arrow; any other
     * value leaves it to the caller.
     */
    private void setVisibility(int ty) {
        if (ty == 0) {
            iv_back.setVisibility(View.GONE);
        }

        ll_snickname.setVisibility(View.GONE);
        ll_seamil.setVisibility(View.GONE);
        ll_spassword.setVisibility(View.GONE);


    }

    @Override
    public void showHttp() {
        // Handles an expired session: a toast, then the stored token is cleared, and message 1
        // resets the panels to the signed-out state through showMoreView.
        UIHelper.toastBar(context, logintimeout);
        AppConfig.getAppConfig(context).setConfig(User.TOKEN, "");
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showUserBean(UserBean mGitUser, int tag) {
        // The fastjson round trip gives an independent copy, so later edits such as updatanick's
        // setNickname do not change the object that was passed in.
        userBean = JSON.parseObject(JSON.toJSONString(mGitUser), UserBean.class);
        config.setConfig(User.NICKNAME, userBean.getNickname());
        // Stored as the text "true" or "false", which setUserView reads back with Boolean.valueOf
        // when offline.
        config.setConfig(User.CONFIRMED, userBean.isConfirmed() + "");
        tv_mineLogin.setText(mGitUser.getNickname());
        if (tv_rtitle != null) {
            // The tag picks the follow-up: 1 fills the account panel, 2 to 4 open the nickname,
            // email or password editor, and 0 or any other value only updates the stored data and
            // the login row.
            if (tag == 1) {
                tv_useremail.setText(mGitUser.getEmail());
                tv_username.setText(mGitUser.getNickname());
            } else if (tag == 2) {
                setNickName();
            } else if (tag == 3) {
                setEmailView();
            } else if (tag == 4) {
                setChange();
            }


        }

    }

    @Override
    public void OnConfirm() {
        // Starts the countdown on the verify button.
        timeCount.start();
    }

    @Override
    public void OnSuccess() {
        // Closes the nickname editor and returns to the account panel, then saves the new name
        // from userBean into config and shows it on both name views.
        ll_snickname.setVisibility(View.GONE);
        ll_user.setVisibility(View.VISIBLE);
        iv_vmore.setVisibility(View.VISIBLE);
        iv_vmore.setImageResource(R.mipmap.ic_mymore);
        config.setConfig(User.NICKNAME, userBean.getNickname());
        tv_username.setText(userBean.getNickname());
        setSingText(0);
        userBean.setNickname(config.getConfig(User.NICKNAME));
    }

    @Override
    public void OnPassSuccess(int tag) {
        // Tag 0 also clears the stored username. Every tag clears the token, and message 1 then
        // resets the panels to the signed-out state.
        if (tag == 0) {
            config.setConfig(User.USERNAME, "");
        }
        config.setConfig(User.TOKEN, "");
        handler.sendEmptyMessage(1);
    }

    @Override
    public void showHttpError() {
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void OnError(String msg, int ty) {
        // For ty 0, msg is parsed as JSON and its "msg" field is checked before its "error" field.
        // getString throws when a key is missing, so a body without "msg" never reaches the
        // EMAIL_EXISTS check and the exception is only printed. Other ty values compare msg itself
        // with EMAIL_EXISTS. Unmatched errors show nothing.
        try {
            if (ty == 0) {
                JSONObject jsonObjects = new JSONObject(msg);
                if ("Wrong Password.".equals(jsonObjects.getString("msg"))) {
                    UIHelper.toastBar(context, wrongPassword);
                } else if ("EMAIL_EXISTS".equals(jsonObjects.getString("error"))) {
                    UIHelper.toastBar(context, registerEmailExists);
                }
            } else {
                if ("EMAIL_EXISTS".equals(msg)) {

                    UIHelper.toastBar(context, registerEmailExists);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFailuer() {

    }

    /**
     * Countdown for the verify button, built with 60*1000 and 100. Each onstart disables the
     * button and shows the millisecond value as whole seconds by integer division, e.g. 45900
     * shows "45"; onend restores the verify label and enables the button again.
     */
    public TimeCount timeCount = new TimeCount(60 * 1000, 100) {
        @Override
        public void onstart(long ms) {
            if (!issave) {
                tv_save.setEnabled(false);
                tv_save.setText(ms / 1000 + "");
            }


        }

        @Override
        public void onend() {
            if (!issave) {
                tv_save.setText(verify);
                tv_save.setEnabled(true);
            }


        }
    };

    /**
     * Runs UI work by message code: 0 sets the title height, 1 returns to the default panel, 2
     * refreshes after a language change, 3 clears the stored login after showDele succeeds, 4
     * opens the delete confirmation dialog.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The title view's height is replaced by AppContext.titleHeight; the other
                    // layout params are kept.
                    ViewGroup.LayoutParams params = tv_title.getLayoutParams();
                    params.height = AppContext.titleHeight;
                    tv_title.setLayoutParams(params);
                    break;
                case 1:
                    // linAbout exists only in the two-pane layout; the null check lets message 1
                    // run in either layout.
                    if (linAbout != null) {
                        linAbout.setVisibility(View.VISIBLE);
                        setVisibility(0);
                    }

                    showMoreView();

                    break;
                case 2:
                    setAllText();
                    // Passing 1 keeps setSingText from changing the row highlight, so the language
                    // row stays selected.
                    setMineView(1);
                    tv_rtitle.setText(AlldataHelper.getText(version, "language"));
                    adapter.setLanguage(config.getConfig(User.NEWLANGUAGE));
                    adapter.setData(langBeanList);
                    // EventLangBean(2, id) tells EventBus subscribers elsewhere that the language
                    // changed.
                    EventBus.getDefault().post(new EventLangBean(2, "" + config.getConfig(User.NEWLANGUAGE)));
                    break;
                case 3:
                    // Clears the token, username and nickname, then chains to message 1 so the
                    // signed-out panel shows.
                    config.setConfig(User.TOKEN, "");
                    config.setConfig(User.USERNAME, "");
                    config.setConfig(User.NICKNAME, "");
                    handler.sendEmptyMessage(1);
                    break;
                case 4:
                    showDialog();
                    break;
            }
        }
    };

    /**
     * Replaces the stored language table with the server list, then marks the current selection.
     * With no language chosen yet, the entry named "English" is marked, and the saved id, group
     * and code are taken from that same entry.
     */
    @Override
    public void ShowList(List<LangBean> langBeanList) {
        // The local table is emptied before the insert, so it holds only the latest server list.
        AlldataHelper.deleteLang();
        AlldataHelper.Insetlang(langBeanList);
        if (config.getConfig(User.NEWLANGUAGE) != null) {
            for (int i = 0; i < langBeanList.size(); i++) {
                if (config.getConfig(User.NEWLANGUAGE).equals(langBeanList.get(i).getId())) {
                    langBeanList.get(i).setIssele(true);
                }
            }
        } else {
            for (int i = 0; i < langBeanList.size(); i++) {
                if ("English".equals(langBeanList.get(i).getName())) {
                    langBeanList.get(i).setIssele(true);
                    // If several entries are named English, each one is marked, and the id, group
                    // and code of the last one end up saved.
                    config.setConfig(User.NEWLANGUAGE, langBeanList.get(i).getId());
                    config.setConfig(User.LANGUAGEGROU, langBeanList.get(i).getLanguageGroupId());
                    try {
                        // The language group arrives as a JSON string and only its "code" field is
                        // saved; a parse failure leaves the previous code in place.
                        JSONObject jsonObject = new JSONObject(langBeanList.get(i).getLanguageGroup());
                        config.setConfig(User.LANGUAESCODE, jsonObject.getString("code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        // Appends to the shared list, relying on setLangView having cleared it before the request.
        this.langBeanList.addAll(langBeanList);
        this.adapter.setData(this.langBeanList);


    }

    /**
     * Builds the language list with a new adapter. Offline it reads the cached table and marks the
     * chosen entry, or English when none is chosen. Online it clears the list, opens a progress
     * dialog and requests both the language list and the "app" text data.
     */
    private void setLangView() {
        adapter = new LanguageAdapter(context);
        adapter.setLanguage(config.getConfig(User.NEWLANGUAGE));
        rc_language.setAdapter(adapter);
        rc_language.setLayoutManager(new LinearLayoutManager(context));
        if (!NetworkUtils.isNetwork(context)) {
            langBeanList.clear();
            List<LangBean> beanList = AlldataHelper.QueryLang();
            // With no cache, one unsaved English entry is shown as selected and isclick is set
            // false, so tapping it does nothing.
            if (beanList == null || beanList.size() <= 0) {
                isclick = false;
                List<LangBean> beanLis = new ArrayList<>();
                LangBean bean = new LangBean();
                bean.setIssele(true);
                bean.setName("English");
                beanLis.add(bean);
                this.langBeanList.addAll(beanLis);
                adapter.setData(this.langBeanList);
                tv_rtitle.setText("Language");
            } else {
                isclick = true;
                if (config.getConfig(User.NEWLANGUAGE) != null) {
                    for (int i = 0; i < beanList.size(); i++) {
                        if (config.getConfig(User.NEWLANGUAGE).equals(beanList.get(i).getId())) {
                            beanList.get(i).setIssele(true);
                        }
                    }
                } else {
                    for (int i = 0; i < beanList.size(); i++) {
                        if ("English".equals(beanList.get(i).getName())) {
                            beanList.get(i).setIssele(true);
                        }
                    }
                }
                this.langBeanList.addAll(beanList);
                adapter.setData(this.langBeanList);
            }

        } else {
            isclick = true;
            UIHelper.startProgressDialog(context);
            langBeanList.clear();
            getP().getLangList(Api.token);
            getP().getLangData(Api.token, "app");
        }

        // The listener is attached to the adapter made above, so it is set again each time the
        // panel is built.
        adapter.setViewClick(new LanguageAdapter.ViewClick() {
            @Override
            public void OnCilckView(LangBean bean, boolean check) {
                if (isclick) {

                    if (check) {

                        // Appending "" turns a missing setting into "null", so the comparison
                        // never throws and a first choice always counts as a change. Re-tapping
                        // the current language does nothing.
                        if (!bean.getId().equals(config.getConfig(User.NEWLANGUAGE) + "")) {
                            config.setConfig(User.NEWLANGUAGE, bean.getId());
                            config.setConfig(User.LANGUAGEGROU, bean.getLanguageGroupId());
                            version = config.getConfig(User.NEWLANGUAGE);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(bean.getLanguageGroup());
                                config.setConfig(User.LANGUAESCODE, jsonObject.getString("code"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only entries whose id equals the new id stay selected; all others
                            // are cleared before message 2 refreshes the adapter.
                            for (int i = 0; i < langBeanList.size(); i++) {
                                if (bean.getId().equals(langBeanList.get(i).getId())) {
                                    langBeanList.get(i).setIssele(true);
                                } else {
                                    langBeanList.get(i).setIssele(false);
                                }
                            }
                            handler.sendEmptyMessage(2);
                        }
                    }
                }

            }
        });
    }

    @Override
    public void ShowData(List<LangDataBean> dataBeansList) {
        // Replaces the cached text data with the server list, deleting the old rows before
        // inserting the new ones.
        AlldataHelper.deleLang();
        AlldataHelper.InsertLang(dataBeansList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the login screen. Result 101 means signed in: settings are fetched, the
        // user is loaded, and the account panel opens in the two-pane layout. Result 102 carries a
        // new nickname; 104 starts login again.
        if (requestCode == 101) {
            if (resultCode == 101) {
                String username = config.getConfig(User.USERNAME);
                String nickname = config.getConfig(User.NICKNAME);
                config.getConfig(User.USERID);
                Traits traits = new Traits();
                traits.putUsername(username);
                traits.putName(nickname);
                getP().getSetting(config.getConfig(User.TOKEN));
                setUserView();
                if (tv_rtitle != null) {
                    iv_vmore.setImageResource(R.mipmap.ic_mymore);
                    setViewChick(2);
                    tv_rtitle.setText(AlldataHelper.getText(version, "profileSetting"));
                    rc_language.setVisibility(View.GONE);
                    linAbout.setVisibility(View.GONE);
                    ll_user.setVisibility(View.VISIBLE);
                    iv_vmore.setVisibility(View.VISIBLE);


                }
                // A PlayBean(8, "audiotime") event is posted only when the player reports playing
                // or paused.
                if (StarrySky.with().isPlaying() || StarrySky.with().isPaused()) {
                    EventBus.getDefault().post(new PlayBean(8, "audiotime"));
                }

            } else if (resultCode == 102) {
                // Result 102 expects data with a "nick" extra and userBean already set.
                config.setConfig(User.NICKNAME, data.getStringExtra("nick"));
                tv_username.setText(data.getStringExtra("nick"));
                userBean.setNickname(config.getConfig(User.NICKNAME));
            } else if (resultCode == 104) {
                // viewType is reset to 0 first so that no earlier panel is replayed.
                MainActivity.viewType = 0;
                LoginActivity.launch(context, 101);
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isshow = hidden;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start, relabels the menu and picks a default panel; setAllText then reloads the
        // cached strings.
        setMineView(0);
        setAllText();
    }

    @Override
    public void showDele(String result) {
        // statusCode 200 posts message 3, which signs out locally. Otherwise "invalid password"
        // maps to the localized message and any other server text is toasted as it is. A body that
        // is not JSON, or lacks statusCode or msg, is only printed.
        try {
            JSONObject jsonObjects = new JSONObject(result);
            if (jsonObjects.getInt("statusCode") == 200) {
                handler.sendEmptyMessage(3);
            } else {
                String g = jsonObjects.getString("msg");
                if ("invalid password".equals(g)) {
                    UIHelper.toastBar(context, wrongPassword);
                } else {
                    UIHelper.toastBar(context, g);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog for deleting the account: the left button sends DeleteAccount with the
     * password still in et_deleteps, and the right button has no action of its own.
     */
    public void showDialog() {
        CustomsDialog.Builder builder = new CustomsDialog.Builder(context);
        builder.setTitle(deletedialogtitle)
                .setMessage(deletedialogtext)
                .setLeftText(deletedialogaccount)
                .setRightText(deletedialogno)
                .setDialogOnClickListener(new CustomsDialog.Builder.DialogOnClickListener() {
                    @Override
                    public void leftOnClick() {
                        getP().DeleteAccount(config.getConfig(User.TOKEN),
                                et_deleteps.getText().toString());
                    }

                    @Override
                    public void rightOnClick() {

                    }
                }).create().show();
    }

    @Override
    public void showPassword(String result) {
        // Same reply handling as showDele, but success posts message 4, which opens showDialog;
        // this is the step between the password check and the delete request.
        try {
            JSONObject jsonObjects = new JSONObject(result);
            if (jsonObjects.getInt("statusCode") == 200) {
                handler.sendEmptyMessage(4);

            } else {

                String g = jsonObjects.getString("msg");
                if ("invalid password".equals(g)) {
                    UIHelper.toastBar(context, wrongPassword);
                } else {
                    UIHelper.toastBar(context, g);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reacts only when isphone is true and the fragment is not hidden. When the new
        // orientation is not landscape, the visible panel is reopened as its own activity, and
        // viewType records it so initData can restore it later. The first visible panel in this
        // order wins.
        if (isphone && !isshow) {
            int ori = newConfig.orientation; //获取屏幕方向
            if (ori != Configuration.ORIENTATION_LANDSCAPE) {
                if (linAbout != null && linAbout.getVisibility() == View.VISIBLE) {
                    AboutActivity.launch(context);
                    MainActivity.viewType = 1;

                } else if (rc_language != null && rc_language.getVisibility() == View.VISIBLE) {
                    LanguageActivity.launch(context);
                    MainActivity.viewType = 2;
                } else if (ll_user != null && ll_user.getVisibility() == View.VISIBLE) {
                    // An open popup becomes code 9 and UserActivity mode 1; otherwise the plain
                    // account screen, code 3, mode 0.
                    if (popout != null && popout.isShowing()) {
                        MainActivity.viewType = 9;
                        UserActivity.launch(context, 1);
                    } else {
                        MainActivity.viewType = 3;
                        UserActivity.launch(context, 0);
                    }


                } else if (ll_snickname != null && ll_snickname.getVisibility() == View.VISIBLE) {
                    // Editors open UserActivity first and the SettingActivity editor on top of it,
                    // passing the panel title and userBean.
                    UserActivity.launch(context, 0);
                    SettingActivity.launch(context, 101, nickname, userBean);
                    MainActivity.viewType = 4;
                } else if (ll_seamil != null && ll_seamil.getVisibility() == View.VISIBLE) {
                    UserActivity.launch(context, 0);
                    SettingActivity.launch(context, 101, email, userBean);
                    MainActivity.viewType = 5;
                } else if (ll_spassword != null && ll_spassword.getVisibility() == View.VISIBLE) {
                    UserActivity.launch(context, 0);
                    SettingActivity.launch(context, 101, password, userBean);
                    MainActivity.viewType = 6;
                } else if (wb_mine != null && wb_mine.getVisibility() == View.VISIBLE) {
                    // AboutActivity is opened beneath the WebActivity, which reopens terms or
                    // privacy according to webtype.
                    AboutActivity.launch(context);
                    if (webtype == 0) {
                        MainActivity.viewType = 7;
                        WebActivity.launch(context, Api.apibaseurls + "en/terms", tvTerm.getText().toString());
                    } else {
                        MainActivity.viewType = 8;
                        WebActivity.launch(context, Api.apibaseurls + "en/privacy", tvPrivacy.getText().toString());
                    }
                }else if(ll_deleView!=null&& ll_deleView.getVisibility() == View.VISIBLE){
                    UserActivity.launch(context, 0);
                    DeleteAccountActivity.launch(context);
                    MainActivity.viewType = 10;
                }
            }
            // loginType is incremented on every configuration change that passes the isphone and
            // isshow check, whatever the orientation.
            MainActivity.loginType++;
        }
    }

    /**
     * Shows the sign-out sheet as a full-screen popup with a transparent background, and sets
     * viewType to 1 when it opens. Sign out clears only the stored token, relabels the login row
     * and shows the about panel; cancel and taps on rl_out just dismiss it.
     */
    private void showPopout() {
        View view =
                LayoutInflater.from(context).inflate(R.layout.popwin_out, null, false);
        TextView tv_songselet = view.findViewById(R.id.tv_vsignout);
        TextView quit = view.findViewById(R.id.tv_vquit);
        RelativeLayout rl_out = view.findViewById(R.id.rl_out);


        popout = new PopupWindow(view,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        popout.setBackgroundDrawable((getResources().getDrawable(R.color.white_00)));
        // Focusable lets the popup take the back key, and outside touches are allowed to dismiss
        // it.
        popout.setFocusable(true);
        popout.setClippingEnabled(true);
        popout.setOutsideTouchable(true);

        MainActivity.viewType = 1;
        popout.showAtLocation(
                view, Gravity.BOTTOM, 0, 0);
        // English labels are used when the profileSetting text is empty.
        if ("".equals(AlldataHelper.getText(version, "profileSetting"))) {
            tv_songselet.setText("Sign out");
            quit.setText("Cancel");
        } else {
            tv_songselet.setText(AlldataHelper.getText(version, "logout"));
            quit.setText(AlldataHelper.getText(version, "cancel"));
        }

        tv_songselet.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popout.dismiss();
                config.setConfig(User.TOKEN, "");
                setSingText(0);
                iv_more.setVisibility(View.GONE);
                setViewChick(0);
                ll_user.setVisibility(View.GONE);
                iv_vmore.setVisibility(View.GONE);
                // A signed-out user gets the about panel in place of the account panel, with the
                // about row highlighted.
                linAbout.setVisibility(View.VISIBLE);
                tv_rtitle.setText(about);
                setVisibility(0);
                setAboutView();
            }
        });
        quit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                popout.dismiss();

            }
        });
        rl_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popout.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup is dismissed here only when isphone is true.
        if (isphone) {
            if (popout != null) {
                popout.dismiss();
            }
        }

    }

}
