/*
 * Shows a sign-in screen that checks the typed email and password locally, passes them to
 * LoginPresent, and reacts to the presenter through the LoginV callbacks. initData fills the
 * labels and messages from AlldataHelper text for the stored language code, or from fixed English
 * strings when none is stored. It then pre-fills saved credentials and wires the sign-in button. A
 * successful reply stores the token, user id and username in AppConfig, logs a Firebase Analytics
 * event, sets result 101 and MainActivity's static flags, then closes the screen. The back key and
 * the bar's left icon also write those flags before leaving.
 */
package bible.concise.the.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.LogindataBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.forgot.ForgotActivity;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.signup.SignupActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * @描述:登录页面，注册按钮跳转SignupActivity，忘记密码跳转ForgotActivity
 */
public class LoginActivity extends XActivity<LoginPresent> implements LoginV {

    /**
     * The bound fields below are assigned by LoginActivity_ViewBinding from these layout ids, and
     * unbind sets them back to null.
     */
    @BindView(R.id.et_username)
    public EditText etUsername;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_signup)
    public TextView tvSingup;
    @BindView(R.id.tv_forgot)
    public TextView tvForgot;
    @BindView(R.id.tv_inclueheight)
    public TextView tv_inclueheight;
    @BindView(R.id.tv_bar_context)
    public TextView tv_bar_context;
    @BindView(R.id.im_bar_l)
    public ImageView im_bar_l;
    @BindView(R.id.tv_or)
    public TextView tv_or;
    @BindView(R.id.iv_see)
    public ImageView iv_see;

    /**
     * Set in initData and read again in showSuccess, so showSuccess depends on initData having run
     * first.
     */
    private AppConfig config;
    /**
     * Holds the stored language code used as the AlldataHelper lookup key for messages; it stays
     * empty when no code is stored.
     */
    private String version = "";

    /**
     * Messages shown by isinput and showError; they start empty until initData assigns localized
     * or English text.
     */
    private String nonetwork = "", inputEmail = "", invalidEmail = "", inputPassword = "", invalidUsername = "", wrongPassword = "";

    /**
     * The presenter is called only when isinput accepts the fields, and the untrimmed text of both
     * fields is sent as typed.
     */
    private void initView() {
        tvLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (isinput()) {
                    getP().getLogin(etUsername.getText().toString(), etPassword.getText().toString());
                }
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, with one toast each: network,
     * empty email, email format, then empty password. For example, with no network and an empty
     * email field, only the no-network message appears. The password is checked only for being
     * empty.
     */
    private boolean isinput() {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        if (!NetworkUtils.isNetwork(context)) {
            UIHelper.toastBar(context, nonetwork);
            return false;
        }
        if (username.isEmpty()) {
            UIHelper.toastBar(context, inputEmail);
            return false;
        }
        if (!Stringutils.isEmail(username)) {
            UIHelper.toastBar(context, invalidEmail);
            return false;
        }
        if (password.isEmpty()) {
            UIHelper.toastBar(context, inputPassword);
            return false;
        }
        return true;
    }


    /**
     * @功能描述: 启动登录界面
     */
    public static void launch(Activity activity, int type) {
        // The type argument becomes the request code, and showSuccess later sets result code 101
        // for the caller.
        Router.newIntent(activity)
                .to(LoginActivity.class)
                .data(new Bundle())
                .requestCode(type)
                .launch();
    }

    /**
     * LoginActivity_ViewBinding forwards clicks from these three views here. The sign-up and
     * forgot links open other screens without finishing this one, while the bar's left icon sets
     * MainActivity.viewType to 0 and then finishes.
     */
    @OnClick({R.id.tv_signup, R.id.tv_forgot, R.id.im_bar_l})
    public void OnViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_signup:
                SignupActivity.launch(context);
                break;
            case R.id.tv_forgot:
                ForgotActivity.launch(context);
                break;
            case R.id.im_bar_l:
                MainActivity.viewType = 0;
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Gives the spacer view the shared XActivity.titlehight value as its height.
        ViewGroup.LayoutParams params = tv_inclueheight.getLayoutParams();
        params.height = XActivity.titlehight;
        tv_inclueheight.setLayoutParams(params);
        config = AppConfig.getAppConfig(context);
        // The stored language code decides where all text comes from. When it is present, each
        // label, hint and message is looked up in AlldataHelper by key. Otherwise fixed English
        // messages are used and only the title is set, so the other labels keep their layout text.
        if (config.getConfig(User.NEWLANGUAGE) != null) {
            version = config.getConfig(User.NEWLANGUAGE);
            tv_bar_context.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "login"));
            SpannableString email = new SpannableString(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "email"));
            etUsername.setHint(email);
            SpannableString password = new SpannableString(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "password"));
            etPassword.setHint(password);
            tvSingup.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "register"));
            tvForgot.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "forgotPassword"));
            tvLogin.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "login"));
            tv_or.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "or"));
            nonetwork = AlldataHelper.getText(version, "nonetwork");
            inputEmail = AlldataHelper.getText(version, "inputEmailMessage");
            invalidEmail = AlldataHelper.getText(version, "invalidEmailMessage");
            inputPassword = AlldataHelper.getText(version, "inputPasswordMessage");
            invalidUsername = AlldataHelper.getText(version, "invalidUsername");
            wrongPassword = AlldataHelper.getText(version, "wrongPassword");
        } else {
            nonetwork = "No internet connection. Please check your internet connection and try again.";
            inputEmail = "Please enter your email address.";
            invalidEmail = "The email address you entered is invalid.";
            inputPassword = "Please enter your password.";
            invalidUsername = "Incorrect email address.";
            wrongPassword = "Incorrect password.";
            tv_bar_context.setText("Sign in");
        }
        // The form is pre-filled only when a username is stored, and the password field is filled
        // from User.PASSWORD in the same step.
        if (config.getConfig(User.USERNAME) != null) {
            etUsername.setText(config.getConfig(User.USERNAME));
            etPassword.setText(config.getConfig(User.PASSWORD));
        }
        initView();

        // The password starts masked, which matches issee starting as false.
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Each tap flips issee, switches between masked and plain text, and swaps the eye icon.
        // The cursor then goes to the trimmed length, so text "abc  " places it at 3, not 5.
        iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issee) {
                    issee = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().trim().length());
                    iv_see.setImageResource(R.mipmap.ic_newnsee);
                } else {
                    issee = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPassword.setSelection(etPassword.getText().toString().trim().length());
                    iv_see.setImageResource(R.mipmap.ic_newsee);
                }
            }
        });

    }

    /**
     * True while the password is shown as plain text; only the iv_see listener reads and flips it.
     */
    private boolean issee=false;
    @Override
    public LoginPresent newP() {
        return new LoginPresent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears MainActivity.loginType before the default key handling runs; other
        // keys pass straight through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MainActivity.loginType = 0;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the presenter's raw error text to a message. Only the exact strings "invalid username"
     * and "invalid password" are recognized. Anything else, including null or a server msg worded
     * differently, shows a fixed English fallback.
     */
    @Override
    public void showError(String msg) {
        if ("invalid username".equals(msg)) {
            UIHelper.toastBar(context, invalidUsername);
        } else if ("invalid password".equals(msg)) {
            UIHelper.toastBar(context, wrongPassword);
        } else {
            UIHelper.toastBar(context, "Please try again later!");
        }

    }

    @Override
    public void showFailuer() {
    }

    /**
     * Receives the text of the response's data field from LoginPresent.
     */
    @Override
    public void showSuccess(String data) {
        // The id is read before the new one is saved below, so the event carries the id from an
        // earlier sign-in, or an empty string when none is stored.
        String userid = "";
        if (config.getConfig(User.USERID)!=null){
            userid = config.getConfig(User.USERID);
        }
        // The event is logged under the name Android, with fixed dimension keys and constant
        // values such as Success and Sign In.
        Bundle params = new Bundle();
        params.putString("dimension1", config.getConfig(User.LANGUAESCODE));//语言
        params.putString("dimension2", "Success");
        params.putString("dimension3", "");
        params.putString("dimension4", "");
        params.putString("dimension5", "");
        params.putString("dimension6", "");
        params.putString("dimension7", "Sign In");
        params.putString("dimension8", userid);//userid
        params.putString("dimension9", NetworkUtils.NetworkText(context));//网络
        params.putString("dimension10", "");
        params.putString("dimension11", "");
        params.putString("dimension12", "");
        params.putString("dimension13", "");
        params.putString("dimension15", "");
        params.putString("dimension16", "Native");
        params.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(this).logEvent("Android", params);
        // The token and user id come from the parsed data, but the saved username is the one typed
        // in the field, not a value from the response.
        LogindataBean bean = JSON.parseObject(data, LogindataBean.class);
        config.setConfig(User.TOKEN, bean.getToken());
        config.setConfig(User.USERID, bean.getUserId());
        config.setConfig(User.USERNAME, etUsername.getText().toString());
        // Result 101 and MainActivity.viewType 3 mark this exit as different from the bar-icon
        // exit, which sets viewType to 0.
        setResult(101);
        MainActivity.loginType = 0;
        MainActivity.viewType = 3;
        finish();
    }

}
