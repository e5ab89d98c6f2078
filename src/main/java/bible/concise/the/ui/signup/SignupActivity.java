/*
 * Runs the sign-up screen. initData loads the on-screen texts and error messages for the saved
 * language, or English defaults when none is saved, and builds the agreement line with two
 * tappable links. It also wires the password show/hide icons and the register button. On a tap,
 * setSigunp checks the form, a progress dialog opens, and SignupPresent.getSignup sends the
 * request. The presenter reports back through onSuccess or onError, and both close the dialog.
 */
package bible.concise.the.ui.signup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class SignupActivity extends XActivity<SignupPresent> implements SignupV {
    @BindView(R.id.et_sigemail)
    public TextView et_sigemail;
    @BindView(R.id.et_sigpassw)
    public EditText et_sigpassw;

    @BindView(R.id.cb_agree)
    public CheckBox cb_agree;

    @BindView(R.id.tv_clause)
    public TextView tv_clause;
    @BindView(R.id.iv_see)
    public ImageView iv_see;
    @BindView(R.id.iv_twosee)
    public ImageView iv_twosee;

    @BindView(R.id.bt_sigunp)
    public TextView bt_sigunp;

    @BindView(R.id.et_nickname)
    public TextView et_nickname;

    @BindView(R.id.et_sigpassword)
    public EditText et_sigpassword;

    /**
     * Read in initData and used again in onSuccess to fill the analytics language field.
     */
    private AppConfig config;
    /**
     * Every message field stays empty until initData fills it, so setSigunp and the callbacks show
     * blank toasts if they run before initData.
     */
    private String nonetwork = "";
    private String inputEmail = ""  ;
    private String invalidEmail = "" ;
    private String inputPassword = "" ;
    private String invalidUsername = "";
    private String wrongPassword = "";
    private String confirmPassword = "" ;
    private String invalidConfirmPassword = "" ;
    private String passwordlengthpattern = "" ;

    private String inputNicknameMessage = ""  ;
    private String agreementMessage = "";
    private String registerEmailExists = "" ;
    private String registerSuccessfully = "" ;

    /**
     * Language setting used as the lookup key for every AlldataHelper.getText call in initData.
     */
    private String version;
    @BindView(R.id.tv_inclueheight)
    public TextView tv_inclueheight;
    @BindView(R.id.tv_bar_context)
    public TextView tv_bar_context;
    @BindView(R.id.im_bar_l)
    public ImageView im_bar_l;

    /**
     * A transparent highlight colour stops the tapped clickable span from being left with a
     * coloured selection background.
     */
    private void avoidHintColor(View v) {
        if (v instanceof TextView)
            ((TextView) v).setHighlightColor(this.getResources().getColor(android.R.color.transparent));
    }


    /**
     * Starts this screen with an empty extras bundle, so it needs nothing from the caller.
     */
    public static void launch(Activity from) {
        Router.newIntent(from)
                .to(SignupActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // With ADJUST_PAN the window slides up to keep the focused field above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The spacer view gets the titlehight value as its height before any text is set.
        ViewGroup.LayoutParams layoutParams =  tv_inclueheight.getLayoutParams();
        layoutParams.height = titlehight;
        tv_inclueheight.setLayoutParams(layoutParams);

        config = AppConfig.getAppConfig(context);
        version = config.getConfig(User.NEWLANGUAGE);

        // The same config value as version; its null check picks between localized texts and the
        // English defaults below.
        String title =  config.getConfig(User.NEWLANGUAGE);
        SpannableString sptext;
        // These English link names stay in use when no language is saved, and they are also what
        // indexOf looks for in the agreement sentence.
        String termsOfUse="Terms of Use";
        String privacyPolicy ="Privacy Policy";
        String oldText;
        if (title!=null){
            tv_bar_context.setText(AlldataHelper.getText(version,"register"));
            sptext = new SpannableString(AlldataHelper.getText(version,"email"));
            et_sigemail.setHint(sptext);
            sptext = new SpannableString(AlldataHelper.getText(version,"password"));
            et_sigpassw.setHint(sptext);
            sptext = new SpannableString(AlldataHelper.getText(version,"confirmPassword"));
            et_sigpassword.setHint(sptext);
            sptext = new SpannableString(AlldataHelper.getText(version,"nickname"));
            et_nickname.setHint(sptext);
            bt_sigunp.setText(AlldataHelper.getText(version,"register"));

            termsOfUse= AlldataHelper.getText(version,"termsOfUse");;
            privacyPolicy = AlldataHelper.getText(version,"privacyPolicy");

            // The localized sentence has its {{termsOfUse}} and {{privacyPolicy}} placeholders
            // replaced by the link names, so the names can be found again when the spans are
            // placed.
            oldText = AlldataHelper.getText(version,"signupReadAndAgree").replace("{{termsOfUse}}",termsOfUse).replace("{{privacyPolicy}}",privacyPolicy);

            nonetwork = AlldataHelper.getText(version,"nonetwork");
            inputEmail = AlldataHelper.getText(version,"inputEmailMessage");
            invalidEmail = AlldataHelper.getText(version,"invalidEmailMessage");
            inputPassword = AlldataHelper.getText(version,"inputPasswordMessage");
            invalidUsername = AlldataHelper.getText(version,"invalidUsername");
            wrongPassword = AlldataHelper.getText(version,"wrongPassword");
            confirmPassword = AlldataHelper.getText(version,"confirmPasswordMessage");
            invalidConfirmPassword = AlldataHelper.getText(version,"invalidConfirmPasswordMessage");
            passwordlengthpattern = AlldataHelper.getText(version,"passwordlengthpattern");

            inputNicknameMessage = AlldataHelper.getText(version,"inputNicknameMessage");
            agreementMessage = AlldataHelper.getText(version,"agreementMessage");
            registerEmailExists = AlldataHelper.getText(version,"registerEmailExists");
            registerSuccessfully = AlldataHelper.getText(version,"registerSuccessfully");

        }else{
            // These fixed English texts stand in for every localized message when no language
            // setting is saved.
            nonetwork = "No internet connection. Please check your internet connection and try again.";
            inputEmail = "Please enter your email address.";
            invalidEmail = "The email address you entered is invalid.";
            inputPassword = "Please enter your password.";
            invalidUsername = "Incorrect email address.";
            wrongPassword = "Incorrect password.";
            confirmPassword = "The two passwords entered do not match.";
            invalidConfirmPassword = "The two passwords entered do not match.";
            passwordlengthpattern = "Password must contain at least digits and letters, and length at least 6 digits.";
            inputNicknameMessage = "Please enter your nickname.";
            agreementMessage = "Please agree to the Terms of Use and Privacy Policy.";
            registerEmailExists = "This email address is taken. Please try another one.";
            registerSuccessfully = "Account registered.";
            oldText = "I read and agree to the {{termsOfUse}} and {{privacyPolicy}}".replace("{{termsOfUse}}",termsOfUse).replace("{{privacyPolicy}}",privacyPolicy);

            // In this branch the hints and button keep the texts from the layout, because only the
            // title is set.
            tv_bar_context.setText("Sign up");
        }
        // The span bounds come from indexOf, so the sentence must contain each link name; a
        // missing name gives a start of -1, which setSpan rejects.
        SpannableString spannableString = new SpannableString(oldText);

        // A final copy is made so the anonymous span can use it as the title of the web page.
        final String finalTermsOfUse = termsOfUse;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The link is marked only by its colour, not by an underline.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#8b1a51"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                avoidHintColor(widget);
                // The page path is always the English terms page, whatever the language; only the
                // page title is localized.
                WebActivity.launch(context, Api.apibaseurls +"en/terms",finalTermsOfUse);
            }
        }, oldText.indexOf(termsOfUse), oldText.indexOf(termsOfUse) + termsOfUse.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        final String finalPrivacyPolicy = privacyPolicy;
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#8b1a51"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                avoidHintColor(widget);
                WebActivity.launch(context, Api.apibaseurls +"en/privacy",finalPrivacyPolicy);
            }
        }, oldText.indexOf(privacyPolicy), oldText.indexOf(privacyPolicy) + privacyPolicy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is required for taps on the ClickableSpans to reach their onClick.
        tv_clause.setText(spannableString);
        tv_clause.setMovementMethod(LinkMovementMethod.getInstance());

        bt_sigunp.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The request is sent only when every check in setSigunp passes.
                if (setSigunp()){
                    // The dialog is stopped in onSuccess and in onError.
                    UIHelper.startProgressDialog(context);
                    // The email, password and nickname are sent untrimmed; the confirm field is
                    // not sent because the presenter copies the password into it.
                    getP().getSignup(et_sigemail.getText().toString(),et_sigpassw.getText().toString(),et_nickname.getText().toString());
                }
            }
        });
        // Both password fields start masked, which matches issee and seetwo starting false.
        et_sigpassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        et_sigpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // issee is true while the first password is shown as plain text; each tap flips it
                // and swaps the icon.
                if (issee){
                    issee = false;
                    et_sigpassw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // The cursor is placed after the text again once the transformation method has
                    // changed.
                    et_sigpassw.setSelection(et_sigpassw.getText().toString().trim().length());
                    iv_see.setImageResource(R.mipmap.ic_newnsee);
                }else{
                    issee = true;
                    et_sigpassw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_sigpassw.setSelection(et_sigpassw.getText().toString().trim().length());
                    iv_see.setImageResource(R.mipmap.ic_newsee);
                }
            }
        });
        iv_twosee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // seetwo plays the same role for the confirm-password field as issee does for the
                // first one.
                if (seetwo){
                    seetwo = false;
                    et_sigpassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_sigpassword.setSelection(et_sigpassword.getText().toString().trim().length());
                    iv_twosee.setImageResource(R.mipmap.ic_newnsee);
                }else{
                    seetwo = true;
                    et_sigpassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_sigpassword.setSelection(et_sigpassword.getText().toString().trim().length());
                    iv_twosee.setImageResource(R.mipmap.ic_newsee);
                }
            }
        });
    }

    private boolean issee = false;
    private boolean seetwo = false;

    /**
     * Checks the fields in a fixed order, toasts the message for the first failure and returns
     * false. For example, a valid email with two different passwords stops at the mismatch check,
     * so the password pattern is never tested. The nickname check uses isEmpty only, so a nickname
     * of spaces passes.
     */
    private boolean setSigunp(){
        String email = et_sigemail.getText().toString();
        String password = et_sigpassw.getText().toString();
        String confpassw = et_sigpassword.getText().toString();
        String nickname = et_nickname.getText().toString();
        // Connectivity is checked before any field, so an offline user sees only the no-network
        // message.
        if (!NetworkUtils.isNetwork(context)){
            UIHelper.toastBar(context,nonetwork );
            return false;
        } else if (email.isEmpty()){
            UIHelper.toastBar(context,inputEmail);
            return false;
        } else if (!Stringutils.isEmail(email)){
            UIHelper.toastBar(context, invalidEmail);
            return false;
        } else if (password.isEmpty()){
            UIHelper.toastBar(context, inputPassword);
            return false;
        } else if (confpassw.isEmpty()){
            UIHelper.toastBar(context, confirmPassword);
            return false;
        } else if (!password.equals(confpassw)){
            UIHelper.toastBar(context,invalidConfirmPassword );
            return false;
        }else if (!Stringutils.IsPassword(password)){
            UIHelper.toastBar(context,  passwordlengthpattern);
            return false;
        }else if (nickname.isEmpty()){
            UIHelper.toastBar(context, inputNicknameMessage);
            return false;
        }
        else if (!cb_agree.isChecked()){
            UIHelper.toastBar(context, agreementMessage);
            return false;
        }
        return true;
    }

    /**
     * tv_clause is bound here, but only the back icon is handled; the link taps are handled by the
     * spans.
     */
    @OnClick({R.id.tv_clause, R.id.im_bar_l})
    public void onViewClick(View view) {
        int id = view.getId();

        if (id == R.id.im_bar_l) {
            finish();
        }
    }


    /**
     * Any body without the substring "error" counts as success, as does an empty error code.
     */
    @Override
    public void onSuccess(String result) {

        // The progress dialog is closed before parsing, so it still closes when the body is not
        // valid JSON.
        try {
            UIHelper.stopProgressDialog();
            // The body is parsed before the error check, so a non-JSON body ends in the catch with
            // no toast and the screen stays open.
            JSONObject stringobj = new JSONObject(result);

            if (result.contains("error")){
                // If "error" appears in the text but is not a key, getString throws and the catch
                // only prints the trace.
                String error= stringobj.getString("error");
                // The EMAIL_EXISTS code gets its localized message, and any other non-empty code
                // shows the server's "msg" field.
                if ("EMAIL_EXISTS".equals(error)){
                    UIHelper.toastBar(context,registerEmailExists);
                }else if (!error.isEmpty()){
                    UIHelper.toastBar(context, stringobj.getString("msg"));
                }else{
                    // The success event is built the same way here and in the branch with no
                    // error, then the screen closes.
                    Bundle bundle = new Bundle();
                    bundle.putString("dimension1",config.getConfig(User.LANGUAESCODE));
                    bundle.putString("dimension2","Success");
                    bundle.putString("dimension3","");
                    bundle.putString("dimension4","");
                    bundle.putString("dimension5","");
                    bundle.putString("dimension6","");
                    bundle.putString("dimension7","Register");
                    bundle.putString("dimension8","");
                    bundle.putString("dimension9",NetworkUtils.NetworkText(context));
                    bundle.putString("dimension10","");
                    bundle.putString("dimension11","");
                    bundle.putString("dimension12","");
                    bundle.putString("dimension13","");
                    bundle.putString("dimension15","");
                    bundle.putString("dimension16","Native");
                    bundle.putString("instanceId",AppContext.googleId);
                    // The event is logged under the name "Android", and the empty dimension fields
                    // are sent as empty strings.
                    FirebaseAnalytics.getInstance(this).logEvent("Android", bundle);
                    UIHelper.toastBar(context, registerSuccessfully);
                    finish();
                }
            }else{
                Bundle bundle = new Bundle();
                bundle.putString("dimension1",config.getConfig(User.LANGUAESCODE));
                bundle.putString("dimension2","Success");
                bundle.putString("dimension3","");
                bundle.putString("dimension4","");
                bundle.putString("dimension5","");
                bundle.putString("dimension6","");
                bundle.putString("dimension7","Register");
                bundle.putString("dimension8","");
                bundle.putString("dimension9",NetworkUtils.NetworkText(context));
                bundle.putString("dimension10","");
                bundle.putString("dimension11","");
                bundle.putString("dimension12","");
                bundle.putString("dimension13","");
                bundle.putString("dimension15","");
                bundle.putString("dimension16","Native");
                bundle.putString("instanceId",AppContext.googleId);
                FirebaseAnalytics.getInstance(this).logEvent("Android", bundle);
                UIHelper.toastBar(context, registerSuccessfully);
                finish();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Call<ResponseBody> call, Throwable t) {
        // Every failure shows the no-network message, including HTTP error responses that the
        // presenter wraps as IOExceptions.
        UIHelper.stopProgressDialog();
        UIHelper.toastBar(context, nonetwork);
    }

    @Override
    public SignupPresent newP() {
        // Gives the presenter whose getSignup the register button calls.
        return new SignupPresent();
    }

    @Override
    public int getLayoutId() {
        // The layout that holds the view ids looked up by SignupActivity_ViewBinding.
        return R.layout.activity_signup;
    }
}
