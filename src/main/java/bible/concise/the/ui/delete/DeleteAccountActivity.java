/*
 * Lets a signed-in user delete their account by entering their password, in two requests. The
 * delete button first checks for a network, a non-empty password and Stringutils.IsPassword, then
 * asks the presenter to check the password. A 200 statusCode in that reply posts message 1, which
 * shows a confirmation dialog. Confirming sends the deletion request, and a 200 statusCode there
 * posts message 0: the stored token, user name and nickname are blanked, a FinshBean(0) event is
 * posted and the screen closes. Any other status shows the server's msg, except "invalid
 * password", which shows the local wrong-password text.
 */
package bible.concise.the.ui.delete;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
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
import bible.concise.the.bean.FinshBean;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.CustomsDialog;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DeleteAccountActivity extends XActivity<DeleteAccountPresent> implements DeleteAccountV, View.OnClickListener {

    public ImageView im_bar_l;
    public TextView tv_bar_context;
    public TextView tv_deleteText;
    public TextView tv_delete;
    public EditText et_deleteps;
    public ImageView iv_deleteSee;
    public TextView tv_inClueHeight;
    public LinearLayout ll_deleteView;

    /**
     * Set in initData. The click, dialog and handler paths read from it, so they rely on initData
     * having run.
     */
    private AppConfig config;
    private String version;
    /**
     * Display texts, fetched by key in initData and empty until then.
     */
    private String deleteTitle = "";
    private String delete = "";
    private String deleteText = "";
    private String deleteDialogTitle = "";
    private String deleteDialogText = "";
    private String deleteDialogAccount = "";
    private String inputPassword = "";
    private String wrongPassword = "";
    private String noNetWork = "";
    private String cancel = "";

    /**
     * True while the password is shown in plain text. It starts false to match the masking set in
     * initData.
     */
    private boolean isSee = false;

    /**
     * Created with the constructing thread's looper, the main thread for an activity, so both
     * outcomes run there. Message 0 means the account was deleted and message 1 means the password
     * was accepted.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The keys are set to empty strings rather than removed.
                    config.setConfig(User.TOKEN, "");
                    config.setConfig(User.USERNAME, "");
                    config.setConfig(User.NICKNAME, "");
                    EventBus.getDefault().post(new FinshBean(0));
                    finish();
                    break;
                case 1:
                    showDialog();
                    break;
            }
        }
    };

    /**
     * Opens the screen with an empty extras bundle. Nothing is read from it here.
     */
    public static void launch(Activity context) {
        Router.newIntent(context).to(DeleteAccountActivity.class).data(new Bundle()).launch();
    }

    /**
     * Must run before any other use of these views. The back icon, eye icon and delete button all
     * route their clicks to onClick.
     */
    private void showFindById() {
        tv_bar_context = findViewById(R.id.tv_bar_context);
        im_bar_l = findViewById(R.id.im_bar_l);
        tv_deleteText = findViewById(R.id.tv_deletetexts);
        tv_delete = findViewById(R.id.tv_deleteac);
        et_deleteps = findViewById(R.id.et_deleteps);
        iv_deleteSee = findViewById(R.id.iv_delesee);
        tv_inClueHeight = findViewById(R.id.tv_inclueheight);
        ll_deleteView = findViewById(R.id.ll_deleView);
        im_bar_l.setOnClickListener(this);
        iv_deleteSee.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showFindById();

        // Sets the spacer's height to the inherited titlehight value.
        ViewGroup.LayoutParams layoutParams = tv_inClueHeight.getLayoutParams();
        layoutParams.height = titlehight;
        tv_inClueHeight.setLayoutParams(layoutParams);

        config = AppConfig.getAppConfig(context);
        ll_deleteView.setVisibility(View.VISIBLE);
        version = config.getConfig(User.NEWLANGUAGE);
        // Every text comes from TextViewUtils by key.
        inputPassword = TextViewUtils.getShowText(context, "inputPasswordMessage");
        deleteTitle = TextViewUtils.getShowText(context, "deleteAccount");
        delete = TextViewUtils.getShowText(context, "deleteAccountButton");
        deleteText = TextViewUtils.getShowText(context, "deleteAccountDescription");
        SpannableString spannableString = new SpannableString(TextViewUtils.getShowText(context, "password"));
        et_deleteps.setHint(spannableString);
        deleteDialogTitle = TextViewUtils.getShowText(context, "deleteAccountAlertTitle");
        deleteDialogText = TextViewUtils.getShowText(context, "deleteAccountAlertDescription");
        cancel = TextViewUtils.getShowText(context, "cancel");
        deleteDialogAccount = TextViewUtils.getShowText(context, "deleteAccountAlertButton");
        wrongPassword = TextViewUtils.getShowText(context, "wrongPassword");
        noNetWork = TextViewUtils.getShowText(context, "nonetwork");

        tv_bar_context.setText(deleteTitle);
        tv_delete.setText(delete);
        tv_deleteText.setText(deleteText);
        et_deleteps.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.im_bar_l) {
            finish();
        } else if (id == R.id.iv_delesee) {
            // Toggles masking. Changing the transformation method can move the cursor, so
            // etSelection puts it back at the end.
            if (isSee) {
                isSee = false;
                et_deleteps.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etSelection();
                iv_deleteSee.setImageResource(R.mipmap.ic_newnsee);
            } else {
                isSee = true;
                et_deleteps.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etSelection();
                iv_deleteSee.setImageResource(R.mipmap.ic_newsee);
            }
        } else if (id == R.id.tv_deleteac) {
            // The checks run in order (network, then empty, then format), so only one message is
            // shown. For example, an empty password while offline shows the no-network text.
            String password = et_deleteps.getText().toString();
            if (!NetworkUtils.isNetwork(context)) {
                UIHelper.toastBar(context, noNetWork);
            } else if (password.isEmpty()) {
                UIHelper.toastBar(context, inputPassword);
            } else {
                if (Stringutils.IsPassword(password)) {
                    // The first request only checks the password. The deletion itself is sent from
                    // the dialog.
                    getP().DeletePassword(config.getConfig(User.TOKEN), et_deleteps.getText().toString());
                } else {
                    UIHelper.toastBar(context, wrongPassword);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_delete;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning to landscape closes the screen and drops the typed password.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs however the screen closes: back, landscape or after deletion.
        MainActivity.viewType = 3;
    }

    /**
     * A 200 statusCode goes through the handler to the confirmation dialog. Malformed JSON, or a
     * missing statusCode or msg, is only logged, so the user sees nothing.
     */
    @Override
    public void showPassword(String json) {
        try {
            JSONObject object = new JSONObject(json);
            int status = object.getInt("statusCode");
            if (status == 200) {
                handler.sendEmptyMessage(1);
            } else {
                String message = object.getString("msg");
                if ("invalid password".equals(message)) {
                    UIHelper.toastBar(context, wrongPassword);
                } else {
                    UIHelper.toastBar(context, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as showPassword, but a 200 statusCode posts message 0, which clears the session
     * and closes the screen.
     */
    @Override
    public void showDele(String json) {
        try {
            JSONObject object = new JSONObject(json);
            int status = object.getInt("statusCode");
            if (status == 200) {
                handler.sendEmptyMessage(0);
            } else {
                String message = object.getString("msg");
                if ("invalid password".equals(message)) {
                    UIHelper.toastBar(context, wrongPassword);
                } else {
                    UIHelper.toastBar(context, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request in either step is reported as no network.
     */
    @Override
    public void showFailuer() {
        UIHelper.toastBar(context, noNetWork);
    }

    @Override
    public DeleteAccountPresent newP() {
        return new DeleteAccountPresent();
    }

    /**
     * Puts the cursor after the trimmed length, so trailing spaces stay after it. For example,
     * "abc  " places it at 3.
     */
    private void etSelection() {
        Editable selectionEt = et_deleteps.getText();
        Selection.setSelection(selectionEt, et_deleteps.getText().toString().trim().length());
    }

    /**
     * The left button sends the deletion with the password field's current text. The right button
     * does nothing here.
     */
    public void showDialog() {
        new CustomsDialog.Builder(context)
                .setTitle(deleteDialogTitle)
                .setMessage(deleteDialogText)
                .setLeftText(deleteDialogAccount)
                .setRightText(cancel)
                .setDialogOnClickListener(new CustomsDialog.Builder.DialogOnClickListener() {
                    @Override
                    public void leftOnClick() {
                        getP().DeleteAccount(config.getConfig(User.TOKEN), et_deleteps.getText().toString());
                    }

                    @Override
                    public void rightOnClick() {
                    }
                })
                .create().show();
    }
}
