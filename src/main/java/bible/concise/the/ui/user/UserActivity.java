/*
 * Account settings screen that shows the user's nickname and email, opens editors for nickname,
 * email and password, starts account deletion, and offers a sign-out popup. initData takes label
 * texts from AlldataHelper for the stored NEWLANGUAGE value, or English defaults when that value
 * is missing. Offline, it fills the profile from cached AppConfig values; online, it asks
 * UserPresent to fetch the profile with the stored token, and the answer comes back through the
 * UserV methods. Editor results return through onActivityResult with request code 101, and a
 * FinshBean event or a landscape orientation closes the screen. Signing out from the popup, like
 * an expired token, clears the stored TOKEN and finishes.
 */
package bible.concise.the.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppManager;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.FinshBean;
import bible.concise.the.bean.UserBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.delete.DeleteAccountActivity;
import bible.concise.the.ui.login.LoginActivity;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.setting.SettingActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements UserV for presenter callbacks and View.OnClickListener for the popup's views; the
 * ButterKnife-bound rows go through OnViewclick instead.
 */
public class UserActivity  extends XActivity<UserPresent> implements UserV, View.OnClickListener {
    @BindView(R.id.ll_change)
    public LinearLayout ll_change;
    @BindView(R.id.ll_nickname)
    public LinearLayout ll_nickname;
    @BindView(R.id.ll_useremail)
    public LinearLayout ll_email;
    @BindView(R.id.ll_delete)
    public LinearLayout ll_delete;
    @BindView(R.id.tv_bar_context)
    public TextView tv_bar_context;
    @BindView(R.id.tv_delete)
    public TextView tv_delete;
    @BindView(R.id.tv_inclueheight)
    public TextView tv_inclueheight;
    @BindView(R.id.tv_username)
    public TextView tv_nicknam;
    @BindView(R.id.tv_useremail)
    public TextView tv_email;
    @BindView(R.id.tv_shownick)
    public TextView tv_shownick;
    @BindView(R.id.tv_showchange)
    public TextView tv_showchange;
    @BindView(R.id.tv_showemail)
    public TextView tv_showemail;
    @BindView(R.id.im_bar_l)
    public ImageView im_bar_l;
    @BindView(R.id.im_bar_r)
    public ImageView im_bar_r;
    /**
     * App-wide settings store, fetched in initData; it holds the language value, the token, and
     * the cached profile fields read when offline.
     */
    private AppConfig config;

    /**
     * Value of User.NEWLANGUAGE passed to every AlldataHelper.getText lookup; it stays null when
     * that setting is missing.
     */
    private String version;
    /**
     * These three hold row captions, not user data, and are passed to SettingActivity; for
     * example, in the fallback case password holds the caption "Change password".
     */
    private String nickname = "";
    private String email = "";
    private String password = "";
    /**
     * Profile passed to SettingActivity; it is set from cached config when offline or by
     * showUserBean when online, so in the online case it stays null until the request succeeds.
     */
    private UserBean userBean;

    /**
     * Caption for the delete row, shown in tv_delete.
     */
    private String delete = "";
    /**
     * Latest popup built by showPopwin; each call replaces it, and onClick dismisses only this
     * one.
     */
    private PopupWindow popsetting = null;

    /**
     * Copied from the launch extra; 1 makes the popup open by itself 200 ms after initData.
     */
    private int showtype = 0;

    /**
     * Starts the screen with the given showtype extra, which initData reads back with 0 as the
     * default.
     */
    public static void launch(Activity activity,int showtype) {
        Router.newIntent(activity)
                .to(UserActivity.class)
                .putInt("showtype",showtype)
                .launch();
    }

    /**
     * Each action first writes a code to the shared static MainActivity.viewType (6 password, 4
     * nickname, 5 email, 10 delete). The three edit rows start SettingActivity with request code
     * 101 and their caption, and its answer arrives in onActivityResult.
     */
    @OnClick({R.id.im_bar_l, R.id.ll_change,R.id.ll_nickname,R.id.ll_useremail,R.id.im_bar_r,R.id.ll_delete})
    public void OnViewclick(View view) {
        switch (view.getId()) {
            case R.id.im_bar_l:
                finish();
                break;
            case R.id.ll_change:
                MainActivity.viewType = 6;
                SettingActivity.launch(this, 101,password,userBean);
                break;
            case R.id.ll_nickname:
                MainActivity.viewType = 4;
                SettingActivity.launch(this, 101,nickname,userBean);
                break;
            case R.id.ll_useremail:
                MainActivity.viewType = 5;
                SettingActivity.launch(this, 101,email,userBean);
                break;
            case R.id.im_bar_r:
                showPopwin();
                break;
            case R.id.ll_delete:
                MainActivity.viewType = 10;
                DeleteAccountActivity.launch(this);
                break;
        }
    }

    /**
     * Builds a fresh full-screen popup with two actions and a backdrop, writing 9 to
     * MainActivity.viewType first. Clipping is turned off so the popup may extend past the screen
     * bounds, and focusable plus outside-touchable let it take key events and outside touches.
     */
    private void showPopwin(){
        MainActivity.viewType = 9;
        View contenview = LayoutInflater.from(context).inflate(R.layout.popwin_user, null, false);
        TextView textView = contenview.findViewById(R.id.tv_viewsign);
        TextView text_quit = contenview.findViewById(R.id.tv_viewquit);
        RelativeLayout rl_user = contenview.findViewById(R.id.rl_user);
        popsetting = new PopupWindow(contenview,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popsetting.setBackgroundDrawable(getResources().getDrawable(R.color.color_0099));
        popsetting.setFocusable(true);
        popsetting.setClippingEnabled(false);
        popsetting.setOutsideTouchable(true);
        popsetting.showAtLocation(contenview, Gravity.BOTTOM, 0, 0);
        // The profileSetting text decides the labels: if it is empty, English fallbacks are used;
        // otherwise the logout and cancel texts are both looked up.
        if ("".equals(AlldataHelper.getText(version, "profileSetting"))) {
            textView.setText("Sign out");
            text_quit.setText("Cancel");
        }else{
            textView.setText(AlldataHelper.getText(version, "logout"));
            text_quit.setText(AlldataHelper.getText(version, "cancel"));
        }
        // All three views route to onClick; rl_user is the backdrop, so tapping it acts like
        // Cancel.
        rl_user.setOnClickListener(this);
        textView.setOnClickListener(this);
        text_quit.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sizes the spacer view to titlehight, a value inherited from XActivity.
        ViewGroup.LayoutParams params = tv_inclueheight.getLayoutParams();
        params.height = titlehight;
        tv_inclueheight.setLayoutParams(params);
        config = AppConfig.getAppConfig(context);
        AppManager.getAppManager().addActivity(this);//加入到管理类中
        // EventBus rejects a second registration of the same subscriber, so the check guards
        // against registering this object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showtype = getIntent().getIntExtra("showtype", 0);
        // With a language setting present, all captions and row labels come from AlldataHelper;
        // otherwise only the fields, the bar title and the delete caption get English defaults,
        // and the three row label views keep their layout text.
        if (config.getConfig(User.NEWLANGUAGE) != null) {
            version = config.getConfig(User.NEWLANGUAGE);
            nickname = AlldataHelper.getText(version, "nickname");
            email = AlldataHelper.getText(version, "email");
            password = AlldataHelper.getText(version, "updatePassword");
            delete = AlldataHelper.getText(version, "deleteAccount");
            tv_bar_context.setText(AlldataHelper.getText(version, "profileSetting"));
            tv_shownick.setText(nickname);
            tv_showchange.setText(password);
            tv_showemail.setText(email);
        } else {
            tv_bar_context.setText("Account Setting");
            nickname = "Nickname";
            email = "Email address";
            password = "Change password";
            delete = "Delete account";
        }
        im_bar_r.setImageResource(R.mipmap.ic_mymore);
        im_bar_r.setVisibility(View.VISIBLE);
        tv_delete.setText(delete);
        // Offline, the profile is rebuilt from cached config; Boolean.valueOf yields false for a
        // missing CONFIRMED value or one other than "true". Online, a progress dialog is shown and
        // the presenter fetches the profile with the stored token, stopping the dialog on either a
        // response or a failure.
        if (!NetworkUtils.isNetwork(context)) {
            userBean = new UserBean();
            userBean.setEmail(config.getConfig(User.USERNAME));
            userBean.setNickname(config.getConfig(User.NICKNAME));
            userBean.setConfirmed(Boolean.valueOf(config.getConfig(User.CONFIRMED)));
            tv_email.setText(config.getConfig(User.USERNAME));
            tv_nicknam.setText(config.getConfig(User.NICKNAME));
        } else {
            UIHelper.startProgressDialog(context);
            getP().getmessage(config.getConfig(User.TOKEN));
        }
        // Message 1 is handled after a 200 ms delay and opens the popup only when showtype is 1.
        handler.sendEmptyMessageDelayed(1,200);
    }

    /**
     * Handler created with the thread that builds the activity: message 0 closes the screen (sent
     * on a FinshBean event), message 1 opens the popup when showtype is 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    UserActivity.this.finish();
                    break;
                case 1:
                    if (showtype == 1){
                        showPopwin();
                    }
                    break;
            }
        }
    };

    /**
     * Only request 101 is handled. Result 102 carries a new nickname in the "nick" extra, which is
     * saved to config, shown, and copied into userBean; result 104 starts LoginActivity and closes
     * this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == 102) {
                config.setConfig(User.NICKNAME, data.getStringExtra("nick"));
                tv_nicknam.setText(data.getStringExtra("nick"));
                userBean.setNickname(config.getConfig(User.NICKNAME));
            }else if (resultCode == 104){
                LoginActivity.launch(context,101);
                finish();
            }

        }
    }

    /**
     * Runs on the main thread for any FinshBean post and closes this screen through the handler's
     * message 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventData(FinshBean bean) {
        handler.sendEmptyMessage(0);
    }

    /**
     * Cancel and the backdrop only dismiss the popup; the sign-out label also overwrites the
     * stored TOKEN with an empty string and finishes. Both paths write 3 to MainActivity.viewType.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_viewquit:
            case R.id.rl_user:
                MainActivity.viewType = 3;
                popsetting.dismiss();
                break;
            case R.id.tv_viewsign:
                MainActivity.viewType = 3;
                popsetting.dismiss();
                config.setConfig(User.TOKEN, "");
                finish();
                break;
        }
    }

    /**
     * Turning to landscape closes the screen, and onStart closes it if it starts in landscape, so
     * it only stays open in other orientations.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE){
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        }
    }

    /**
     * Called by the presenter on HTTP 401: it shows the logintimeout text, or an English message
     * if that text is empty, clears the stored token, and closes.
     */
    @Override
    public void showHttp() {
        if (!"".equals(AlldataHelper.getText(version, "logintimeout"))){
            UIHelper.toastBar(context, AlldataHelper.getText(version, "logintimeout"));
        }else{
            UIHelper.toastBar(context,"Sign in is invalid. Please sign in again.");
        }
        AppConfig.getAppConfig(context).setConfig(User.TOKEN, "");
        finish();
    }

    @Override
    public void showHttpError() {

    }

    /**
     * Keeps a deep copy made by a fastjson round trip, so later edits to this.userBean do not
     * touch the presenter's object; the text views are filled from the argument.
     */
    @Override
    public void showUserBean(UserBean userBean) {
        this.userBean = JSON.parseObject(JSON.toJSONString(userBean), UserBean.class);
        tv_email.setText(userBean.getEmail());
        tv_nicknam.setText(userBean.getNickname());
    }

    /**
     * Creates the UserPresent that initData reaches through getP().
     */
    @Override
    public UserPresent newP() {
        return new UserPresent();
    }
}
