/*
 * Parses the user from the intent's JSON and loads every message text once. The title then decides
 * which one of the three form blocks (nickname, email, password) becomes visible. The right bar
 * button runs save, which checks only the visible block and sends one presenter request. Answers
 * come back through the SettingV callbacks: OnSuccess for a nickname, OnPassSuccess for an email
 * or password, OnConfirm for a verification mail, and OnError and showHttp for failures. The
 * visibility of the blocks is the shared state that both save and OnPassSuccess branch on.
 */
package bible.concise.the.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.PasswordBean;
import bible.concise.the.bean.UserBean;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.utils.TimeCount;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one part of the profile: the nickname, the email address or the password. The caller
 * passes the label of the row it came from as the title, and that label picks the form; the right
 * bar button saves. A saved nickname goes back with result 102 ("nick"); a changed email or
 * password ends the session and returns 104, which sends the caller to sign in again.
 */
public class SettingActivity extends XActivity<SettingPresent> implements SettingV {
    /**
     * A spacer whose height initData sets from the inherited titlehight.
     */
    @BindView(R.id.tv_inclueheight)
    public TextView tv_inclueheight;
    @BindView(R.id.im_bar_l)
    public ImageView im_bar_l;
    @BindView(R.id.im_bar_r)
    public ImageView im_bar_r;
    @BindView(R.id.tv_bar_context)
    public TextView tv_bar_context;
    /**
     * Exactly one of ll_nickname, ll_email and ll_password is made visible in initData; the other
     * two keep their layout visibility.
     */
    @BindView(R.id.ll_nickname)
    public LinearLayout ll_nickname;
    @BindView(R.id.ll_email)
    public LinearLayout ll_email;
    @BindView(R.id.ll_password)
    public LinearLayout ll_password;
    @BindView(R.id.et_nickname)
    public EditText et_nicknam;
    @BindView(R.id.et_oldpass)
    public EditText et_oldpass;
    @BindView(R.id.et_newpass)
    public EditText et_newpass;
    @BindView(R.id.et_confirm)
    public EditText et_confirm;
    @BindView(R.id.et_newemail)
    public EditText et_newmail;
    /**
     * The current password that must accompany a new email address.
     */
    @BindView(R.id.et_emailpass)
    public EditText et_emailpass;
    /**
     * The verification-mail button of the email form; the countdown disables it and writes the
     * remaining seconds on it.
     */
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.tv_newemail)
    public TextView tv_newemail;
    @BindView(R.id.iv_see)
    public ImageView iv_see;
    @BindView(R.id.iv_twosee)
    public ImageView iv_twosee;
    @BindView(R.id.iv_threesee)
    public ImageView iv_threesee;
    @BindView(R.id.iv_foursee)
    public ImageView iv_foursee;
    @BindView(R.id.tv_emailpass)
    public TextView tv_emailpass;

    /**
     * App settings store. It supplies the token sent with each request and receives the cleared
     * token and user name when the session ends.
     */
    private AppConfig config;
    /**
     * The screen's copy of the caller's user, never null after initData. The nickname that save
     * writes into it is what OnSuccess returns.
     */
    private UserBean userBean;
    /**
     * Message texts, empty until initData loads them by key.
     */
    private String nonetwork = "";
    private String inputNicknameMessage = "";
    private String inputEmail = "";
    private String invalidEmail = "";
    private String passwordlengthpattern = "";
    private String inputOldPassword = "";
    private String inputNewPassword = "";
    private String confirmPassword = "";
    private String invalidConfirmPassword = "";
    private String wrongPassword = "";
    private String registerEmailExists = "";
    private String logintimeout = "";
    private String verify = "";

    /**
     * title is the label of the profile row (nickname, email, or a password label); the user is
     * handed over as JSON.
     */
    public static void launch(Activity activity, int requestCode, String title, UserBean userBean) {
        // The user travels as a JSON string, and initData parses it back with the same library
        // into a UserBean.
        Router.newIntent(activity)
                .to(SettingActivity.class)
                .putString("title", title)
                .putString("user", JSON.toJSONString(userBean))
                .requestCode(requestCode)
                .launch();
    }

    @OnClick(R.id.im_bar_l)
    public void OnCilckView(View v) {
        // The left bar button closes without setResult, so the caller gets the default cancelled
        // result and nothing is saved.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresent newP() {
        return new SettingPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ViewGroup.LayoutParams params = tv_inclueheight.getLayoutParams();
        params.height = titlehight;
        tv_inclueheight.setLayoutParams(params);
        config = AppConfig.getAppConfig(context);
        userBean = JSON.parseObject(getIntent().getStringExtra("user"), UserBean.class);
        // When the extra is absent or parses to null, an empty UserBean keeps the later getters
        // from failing: nickname and email read as null and confirmed as false.
        if (userBean == null) {
            userBean = new UserBean();
        }
        // All texts are fetched once here by key, so the checks in save and the callbacks just
        // read these fields.
        nonetwork = TextViewUtils.getShowText(context, "nonetwork");
        inputNicknameMessage = TextViewUtils.getShowText(context, "inputNicknameMessage");
        inputEmail = TextViewUtils.getShowText(context, "inputEmailMessage");
        invalidEmail = TextViewUtils.getShowText(context, "invalidEmailMessage");
        passwordlengthpattern = TextViewUtils.getShowText(context, "passwordlengthpattern");
        inputOldPassword = TextViewUtils.getShowText(context, "inputOldPasswordMessage");
        inputNewPassword = TextViewUtils.getShowText(context, "inputNewPasswordMessage");
        confirmPassword = TextViewUtils.getShowText(context, "confirmPasswordMessage");
        invalidConfirmPassword = TextViewUtils.getShowText(context, "invalidConfirmPasswordMessage");
        wrongPassword = TextViewUtils.getShowText(context, "wrongPassword");
        registerEmailExists = TextViewUtils.getShowText(context, "registerEmailExists");
        logintimeout = TextViewUtils.getShowText(context, "logintimeout");
        verify = TextViewUtils.getShowText(context, "verify");

        // The title is both the bar text and the selector of the form, so it must equal one of the
        // label texts exactly.
        String title = getIntent().getStringExtra("title");
        tv_bar_context.setText(title);
        im_bar_r.setImageResource(R.mipmap.ic_nconfirm);
        im_bar_r.setVisibility(View.VISIBLE);
        // The callers pass the same labels as their rows show: nickname and email, and for the
        // password either "password" or "updatePassword", so the password form is the fallback.
        if (TextViewUtils.getShowText(context, "nickname").equals(title)) {
            ll_nickname.setVisibility(View.VISIBLE);
            et_nicknam.setText(userBean.getNickname());
            et_nicknam.setHint(new SpannableString(title));
        } else if (TextViewUtils.getShowText(context, "email").equals(title)) {
            ll_email.setVisibility(View.VISIBLE);
            et_newmail.setText(userBean.getEmail());
            tv_newemail.setText(TextViewUtils.getShowText(context, "newemail"));
            tv_emailpass.setText(TextViewUtils.getShowText(context, "password"));
            et_newmail.setHint(new SpannableString(TextViewUtils.getShowText(context, "newemail")));
            et_emailpass.setHint(new SpannableString(TextViewUtils.getShowText(context, "password")));
            // A confirmed address needs no verification mail.
            if (userBean.isConfirmed()) {
                tv_save.setVisibility(View.GONE);
            }
            // The text and listener are set even when the button is hidden, so making it visible
            // needs nothing more.
            tv_save.setText(verify);
            tv_save.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (!NetworkUtils.isNetwork(context)) {
                        UIHelper.toastBar(context, nonetwork);
                    } else {
                        // Requests a verification mail; on success OnConfirm starts the 60 s
                        // countdown that disables this button.
                        getP().getConfirm(config.getConfig(User.TOKEN));
                    }
                }
            });
        } else {
            ll_password.setVisibility(View.VISIBLE);
            et_oldpass.setHint(new SpannableString(TextViewUtils.getShowText(context, "oldPassword")));
            et_newpass.setHint(new SpannableString(TextViewUtils.getShowText(context, "newPassword")));
            et_confirm.setHint(new SpannableString(TextViewUtils.getShowText(context, "confirmPassword")));
        }
        // All four password fields are masked, even those in hidden blocks, so whichever form
        // shows starts masked.
        setSee(iv_see, et_emailpass);
        setSee(iv_twosee, et_oldpass);
        setSee(iv_threesee, et_newpass);
        setSee(iv_foursee, et_confirm);
        // This single listener saves for all three forms; save works out which one from the
        // visible block.
        im_bar_r.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                save();
            }
        });
    }

    /**
     * The password starts masked; each tap on the eye shows or masks it and keeps the cursor at the
     * end.
     */
    private void setSee(final ImageView eye, final EditText field) {
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read from the field itself rather than a separate flag, so the
                // first tap after setSee masks it always unmasks.
                boolean masked = field.getTransformationMethod() instanceof PasswordTransformationMethod;
                if (masked) {
                    field.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye.setImageResource(R.mipmap.ic_newsee);
                } else {
                    field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye.setImageResource(R.mipmap.ic_newnsee);
                }
                // The cursor goes to the trimmed length, not the raw one: for "abc  " it lands at
                // 3, before the trailing spaces.
                field.setSelection(field.getText().toString().trim().length());
            }
        });
    }

    /**
     * Checks the open form in order and stops at the first message; only a form that passes is
     * sent.
     */
    private void save() {
        // The token is read fresh on each save rather than kept from initData.
        String token = config.getConfig(User.TOKEN);
        // The network check comes before any field check, so offline only the nonetwork text
        // appears.
        if (!NetworkUtils.isNetwork(context)) {
            UIHelper.toastBar(context, nonetwork);
        } else if (ll_nickname.getVisibility() == View.VISIBLE) {
            // Only an empty nickname is rejected; one made of spaces passes.
            if (et_nicknam.getText().toString().isEmpty()) {
                UIHelper.toastBar(context, inputNicknameMessage);
            } else {
                // The nickname is written into userBean before the request. If the request fails,
                // this copy keeps the new name anyway.
                userBean.setNickname(et_nicknam.getText().toString());
                getP().ReviseNick(token, userBean);
            }
        } else if (ll_email.getVisibility() == View.VISIBLE) {
            String newemail = et_newmail.getText().toString();
            if (newemail.isEmpty()) {
                UIHelper.toastBar(context, inputEmail);
            } else if (!Stringutils.isEmail(newemail)) {
                UIHelper.toastBar(context, invalidEmail);
            } else if (!Stringutils.IsPassword(et_emailpass.getText().toString())) {
                UIHelper.toastBar(context, passwordlengthpattern);
            } else {
                // The password goes only through IsPassword, so its message is always
                // passwordlengthpattern, not a separate empty-field text.
                getP().ReviseEmail(token, newemail, et_emailpass.getText().toString());
            }
        } else {
            String oldpas = et_oldpass.getText().toString();
            String newpas = et_newpass.getText().toString();
            String confirmpas = et_confirm.getText().toString();
            // The checks stop at the first failure. With the old password filled, a new one of
            // "abc" that IsPassword rejects, and the confirm field empty, only
            // passwordlengthpattern shows.
            if (oldpas.isEmpty()) {
                UIHelper.toastBar(context, inputOldPassword);
            } else if (newpas.isEmpty()) {
                UIHelper.toastBar(context, inputNewPassword);
            } else if (!Stringutils.IsPassword(newpas)) {
                UIHelper.toastBar(context, passwordlengthpattern);
            } else if (confirmpas.isEmpty()) {
                UIHelper.toastBar(context, confirmPassword);
            } else if (!confirmpas.equals(newpas)) {
                UIHelper.toastBar(context, invalidConfirmPassword);
            } else {
                // confirmpas equals newpas at this point, but it is still sent as its own field.
                PasswordBean passwordBean = new PasswordBean();
                passwordBean.setOldPassword(oldpas);
                passwordBean.setNewPassword(newpas);
                passwordBean.setConfirmPassword(confirmpas);
                getP().ChangePass(token, passwordBean);
            }
        }
    }

    /**
     * The session has expired: the token is cleared and the caller is told to sign in again.
     */
    @Override
    public void showHttp() {
        UIHelper.toastBar(context, logintimeout);
        // An empty token is what marks the session as gone for the screens that read it next.
        config.setConfig(User.TOKEN, "");
        setResult(104);
        finish();
    }

    @Override
    public void onFailure() {
    }

    /**
     * flag 0 gets the whole body, flag 1 only its error code.
     */
    @Override
    public void OnError(String error, int flag) {
        try {
            if (flag == 0) {
                // A body that is not JSON throws JSONException, which is only printed, so the user
                // sees no message.
                JSONObject json = new JSONObject(error);
                // msg is checked before error, so a body with msg "Wrong Password." shows
                // wrongPassword whatever its error is. A body without msg throws at getString and
                // never reaches the EMAIL_EXISTS check.
                if ("Wrong Password.".equals(json.getString("msg"))) {
                    UIHelper.toastBar(context, wrongPassword);
                } else if ("EMAIL_EXISTS".equals(json.getString("error"))) {
                    UIHelper.toastBar(context, registerEmailExists);
                }
            } else if ("EMAIL_EXISTS".equals(error)) {
                UIHelper.toastBar(context, registerEmailExists);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnSuccess() {
        // The nickname returned is the one save just sent, taken from userBean rather than from
        // the response.
        setResult(102, new Intent().putExtra("nick", userBean.getNickname()));
        finish();
    }

    /**
     * The server ends the session after an email or password change; a new email also drops the
     * stored user name.
     */
    @Override
    public void OnPassSuccess() {
        // The email block still being visible is what tells an email change from a password change
        // here.
        if (ll_email.getVisibility() == View.VISIBLE) {
            config.setConfig(User.USERNAME, "");
        }
        config.setConfig(User.TOKEN, "");
        setResult(104);
        finish();
    }

    @Override
    public void OnConfirm() {
        // Starts the countdown that disables tv_save; only the email form shows that button.
        timeCount.start();
    }

    /**
     * 60 s before another verification mail can be asked for; the button shows the seconds left.
     */
    public TimeCount timeCount = new TimeCount(60 * 1000, 100) {
        @Override
        public void onstart(long ms) {
            tv_save.setEnabled(false);
            // Integer division drops the fraction: at 59999 ms left the button shows 59.
            tv_save.setText(ms / 1000 + "");
        }

        @Override
        public void onend() {
            tv_save.setText(verify);
            // Text and enabled state come back together, so the button reads verify again only
            // when it can be tapped.
            tv_save.setEnabled(true);
        }
    };

    /**
     * Like the other profile screens this one is portrait only and closes on a turn to landscape,
     * where the More tab shows the form itself.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled before the screen is gone so no later tick or end callback touches tv_save.
        timeCount.cancel();
        // Back on the profile screen.
        MainActivity.viewType = 3;
    }
}
