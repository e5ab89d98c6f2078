/*
 * Password-reset screen where the user enters an email address. The send button checks, in order,
 * for a network connection, empty input and email format, and only then asks ForgotPresent to send
 * the request. The presenter returns the raw response text to showSuccess, which picks one of
 * three toast messages from the JSON. On success it also starts a 30-second countdown that
 * disables the button. Labels and messages come from AlldataHelper for the language stored under
 * User.NEWLANGUAGE, with English text used when none is stored.
 */
package bible.concise.the.ui.forgot;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.utils.TimeCount;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgotActivity extends XActivity<ForgotPresent> implements ForgotV {
    @BindView(R.id.et_forgotname)
    public TextView et_forgotname;
    @BindView(R.id.bt_forgot)
    public TextView bt_forgot;

    @BindView(R.id.tv_inclueheight)
    public TextView tv_inclueheight;

    @BindView(R.id.tv_bar_context)
    public TextView tv_bar_context;
    @BindView(R.id.im_bar_l)
    public ImageView im_bar_l;
    @BindView(R.id.tv_showfg)
    public TextView tv_showfg;

    private AppConfig config;
    /**
     * Opens this screen from another activity through the Router, with an empty Bundle.
     */
    public static void launch(Activity from) {
        Router.newIntent (from).to(ForgotActivity.class).data(new Bundle ()).launch();
    }
    /**
     * The user-facing messages below are filled in by initData, either from the stored language or
     * from the English defaults.
     */
    private String nonetwork = "";
    private String inputEmail = "";
    private String invalidEmail = "";
    private String EmailNotRegistered = "";
    private String EmailSendSuccessfully = "";
    private String EmailSendFailed = "";
    /**
     * Language key read from User.NEWLANGUAGE; it is null when none is stored. onend also uses it
     * to relabel the button.
     */
    private String version;
    @Override
    public void initData(Bundle savedInstanceState) {
        // Sizes the spacer view to titlehight, taken from the base activity, so the content starts
        // below the title area.
        ViewGroup.LayoutParams lp = tv_inclueheight.getLayoutParams();
        lp.height = titlehight;
        tv_inclueheight.setLayoutParams(lp);
       config = AppConfig.getAppConfig(context);
       if (config.getConfig(User.NEWLANGUAGE)!=null){
           version = config.getConfig(User.NEWLANGUAGE);
           tv_bar_context.setText(AlldataHelper.getText(version, "forgotPassword"));
           // The stored text holds a literal backslash-n sequence, which is turned into a real
           // line break here.
           tv_showfg.setText(AlldataHelper.getText(version, "showforgot").replace("\\n","\n"));
           SpannableString sp = new SpannableString(AlldataHelper.getText(version,"email")   );
           et_forgotname.setHint(sp);
           bt_forgot.setText(AlldataHelper.getText(version, "send"));
           nonetwork = AlldataHelper.getText(version, "nonetwork");
           inputEmail = AlldataHelper.getText(version, "inputEmailMessage");
           invalidEmail = AlldataHelper.getText(version, "invalidEmailMessage");
           EmailNotRegistered = AlldataHelper.getText(version, "forgotPasswordEmailNotRegistered");
           EmailSendSuccessfully = AlldataHelper.getText(version, "forgotPasswordEmailSendSuccessfully");
           EmailSendFailed = AlldataHelper.getText(version, "forgotPasswordEmailSendFailed");
       }else {
           nonetwork = "No internet connection. Please check your internet connection and try again.";
           inputEmail = "Please enter your email address.";
           invalidEmail = "The email address you entered is invalid.";
           EmailNotRegistered = "The email address you entered is not registered.";
           EmailSendSuccessfully = "Email delivery successful. Please check your email.";
           EmailSendFailed = "Email delivery failed. Please try again later.";
           tv_bar_context.setText("Forgot Password");
       }
        // Checks run in order and stop at the first failure. isEmpty does not trim, so input of
        // only spaces skips the empty message and fails the email-format check instead.
        bt_forgot.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {
                if (!NetworkUtils.isNetwork(context)) {
                    UIHelper.toastBar(context, nonetwork);
                }else {
                    if (et_forgotname.getText().toString().isEmpty()){
                        UIHelper.toastBar(context,inputEmail);
                    }else {
                    if (!Stringutils.isEmail(et_forgotname.getText().toString())){
                        UIHelper.toastBar(context,invalidEmail);

                    }else {
                        // The request is sent only after all three checks pass; the presenter
                        // reports back through showSuccess.
                        getP().getForgot(et_forgotname.getText().toString());
                    }
                    }
                }
            }
        });

        im_bar_l.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void showSuccess(String result) {
        // The contains checks on the raw text run before getString, so each key is read only when
        // its name appears in the body. For example, {"data":"Invalid parameter"} gives the
        // not-registered toast and {"statusCode":"422"} gives the failed toast. Anything else,
        // such as {"data":"ok"}, counts as success.
        try {
            JSONObject object = new JSONObject(result);
            if (result.contains("data") && "Invalid parameter".equals(object.getString("data"))) {

                UIHelper.toastBar(context, EmailNotRegistered);
            } else if (result.contains("statusCode") && "422".equals(object.getString("statusCode"))) {

                UIHelper.toastBar(context, EmailSendFailed);
            } else {
                UIHelper.toastBar(context, EmailSendSuccessfully);
                // The countdown blocks another send until it ends.
                timeCount.start();
            }
        } catch (JSONException e) {
            // On unparsable JSON no toast is shown and the countdown does not start.
            e.printStackTrace();
        }
    }

    /**
     * Countdown started by showSuccess. While it runs, the button is disabled and shows the whole
     * seconds left by integer division, so 12,345 ms left reads "12".
     */
    public TimeCount timeCount = new TimeCount(30000L, 100L) {

        @Override
        public void onstart(long millisUntilFinished) {
            bt_forgot.setEnabled(false);
            bt_forgot.setText("" + millisUntilFinished / 1000L);
        }

        @Override
        public void onend() {
            // Restores the localized send label and enables the button again.
            bt_forgot.setText(AlldataHelper.getText(version,"send"));
            bt_forgot.setEnabled(true);
        }
    };
    @Override
    public void showFailuer() {

    }

    @Override
    public ForgotPresent newP() {
        return new ForgotPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot;
    }

}
