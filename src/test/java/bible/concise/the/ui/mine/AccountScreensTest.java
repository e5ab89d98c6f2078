/*
 * Runs the account screens (log-in, sign-up, profile, settings, deletion and password reset) as
 * real activities, each built from the intent that the screen before it started. The checks cover
 * toasts, stored AppConfig values, result codes and the account as the server itself reports it.
 * Static helpers make accounts and log in straight through the API, so a test can begin signed in.
 * waitFor idles the main looper until answers that arrive asynchronously are in. Screens are
 * chained by hand: each started intent is taken from the starter's shadow and passed to
 * Robolectric.buildActivity, and results go back through receiveResult.
 */
package bible.concise.the.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.GankService;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.R;
import bible.concise.the.bean.LoginBean;
import bible.concise.the.bean.SignupBean;
import bible.concise.the.ui.delete.DeleteAccountActivity;
import bible.concise.the.ui.forgot.ForgotActivity;
import bible.concise.the.ui.login.LoginActivity;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.setting.SettingActivity;
import bible.concise.the.ui.signup.SignupActivity;
import bible.concise.the.ui.user.UserActivity;
import bible.concise.the.view.TextViewUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.concise.mvp.net.XApi;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens as the More tab starts them, against the backend replacement: sign-up, log-in,
 * profile edits and account deletion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class AccountScreensTest {
    /**
     * Seven characters mixing letters and digits, so sign-up accepts it where "abc1" is refused.
     */
    static final String PASSWORD = "secret1";

    private Context app;

    @Before
    public void setUp() {
        // The session is held in a static field, so it is cleared to keep the previous test's one
        // from carrying over.
        AppContext.daoSession = null;
        app = AppContext.getContext();
        // AppConfig is one per process and outlives the test's application: start each test signed out
        AppConfig.getAppConfig(app).removrConfig();
    }

    /** Runs the main looper until done holds, while the answers of the backend come in. */
    static void waitFor(BooleanSupplier done) {
        // Up to 1000 rounds of idling the looper and sleeping 10 ms, about ten seconds of sleep;
        // the sleep gives answers from other threads time to arrive, and the final assert fails
        // the test if done never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The text of the last toast bar. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Null only when no toast was shown; otherwise the text is read from the toast_text view
        // of the toast's custom view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The More tab, hosted under the tag MainActivity gives it. */
    static ActivityController<FragmentActivity> hostMine() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFragment(), "my").commitNow();
        return host;
    }

    static MineFragment mine(ActivityController<FragmentActivity> host) {
        return (MineFragment) host.get().getSupportFragmentManager().findFragmentByTag("my");
    }

    /** A new account on the server; returns its e-mail. */
    static String account(String nickname) throws IOException {
        SignupBean signup = new SignupBean();
        // A unique address built from System.nanoTime, so a new account never meets an address
        // already registered.
        signup.setEmail("reader" + System.nanoTime() + "@example.org");
        signup.setPassword(PASSWORD);
        signup.setConfirmPassword(PASSWORD);
        signup.setNickname(nickname);
        // Only the side effect matters, so the body is just closed.
        Api.getRegister().getsignup(Api.token, signup).execute().body().close();
        return signup.getEmail();
    }

    /** The server's answer to a log-in with these credentials. */
    static JSONObject login(String email, String password) throws IOException {
        LoginBean login = new LoginBean();
        login.setGrant_type("password");
        login.setUsername(email);
        login.setPassword(password);
        // The body is parsed whatever the status, so callers can read msg or statusCode from a
        // refused log-in too.
        return JSON.parseObject(Api.getRegister().getlogin(Api.token, login).execute().body().string());
    }

    /** Logs in and stores the session as LoginActivity does; returns the token. */
    static String loggedIn(Context context, String email) throws IOException {
        // Token and userId come from data; USERNAME is set to the e-mail, the value later tests
        // compare with it.
        JSONObject data = login(email, PASSWORD).getJSONObject("data");
        AppConfig config = AppConfig.getAppConfig(context);
        config.setConfig(User.TOKEN, data.getString("token"));
        config.setConfig(User.USERID, data.getString("userId"));
        config.setConfig(User.USERNAME, email);
        return data.getString("token");
    }

    /** The profile screen as the More tab opens it for a logged-in user, with its profile loaded. */
    static UserActivity profile(String nickname) {
        ActivityController<FragmentActivity> host = hostMine();
        // For a signed-in user the account row starts UserActivity; the wait on the nickname means
        // the profile request has answered.
        mine(host).rl_mytask.performClick();
        UserActivity user = Robolectric.buildActivity(UserActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> nickname.equals(user.tv_nicknam.getText().toString()));
        return user;
    }

    @Test
    public void newAccountSignsUpLogsInAndShowsItsNickname() {
        ActivityController<FragmentActivity> host = hostMine();
        MineFragment mine = mine(host);
        mine.rl_mytask.performClick();
        // Signed out, the row starts LoginActivity for a result; the intent is kept so the result
        // can be handed back later.
        ShadowActivity.IntentForResult toLogin = shadowOf(host.get()).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin.intent).setup().get();

        login.tvSingup.performClick();
        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        String email = "new" + System.nanoTime() + "@example.org";
        signup.et_sigemail.setText(email);
        signup.et_sigpassw.setText(PASSWORD);
        signup.et_sigpassword.setText(PASSWORD);
        signup.et_nickname.setText("Hannah");
        signup.cb_agree.setChecked(true);
        signup.bt_sigunp.performClick();
        // The sign-up screen finishing is the sign of success; the toast then confirms it.
        waitFor(signup::isFinishing);
        assertEquals("Account registered.", toast());

        login.etUsername.setText(email);
        login.etPassword.setText(PASSWORD);
        login.tvLogin.performClick();
        waitFor(login::isFinishing);
        // A successful log-in finishes with result code 101.
        assertEquals(101, shadowOf(login).getResultCode());
        AppConfig config = AppConfig.getAppConfig(app);
        assertFalse(config.getConfig(User.TOKEN).isEmpty());
        assertEquals(email, config.getConfig(User.USERNAME));

        // back on the More tab: the profile is read and the reader settings are pulled
        shadowOf(host.get()).receiveResult(toLogin.intent, 101, null);
        waitFor(() -> "Hannah".equals(mine.tv_mineLogin.getText().toString())
                && config.getConfig(User.BOOKTEXTNOTE) != null);
        assertEquals("Hannah", config.getConfig(User.NICKNAME));
        // A new account's reader settings come back true for both footnotes and words in red.
        assertEquals("true", config.getConfig(User.BOOKTEXTNOTE));
        assertEquals("true", config.getConfig(User.BOOKWORDSINRED));
    }

    @Test
    public void wrongPasswordShowsTheMessageAndStoresNoToken() throws IOException {
        String email = account("Ann");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etUsername.setText(email);
        login.etPassword.setText("wrong1");
        login.tvLogin.performClick();
        waitFor(() -> toast() != null);
        assertEquals("Incorrect password.", toast());
        // getConfig gives null for a key never set, unlike the "" left by a sign-out in other
        // tests.
        assertNull(AppConfig.getAppConfig(app).getConfig(User.TOKEN));
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyEmailAndShortPasswordAreRefusedBeforeAnyRequest() throws IOException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPassword.setText(PASSWORD);
        login.tvLogin.performClick();
        // shown at once: no answer of the server was waited for
        assertEquals("Please enter your email address.", toast());

        SignupActivity signup = Robolectric.buildActivity(SignupActivity.class).setup().get();
        String email = "short" + System.nanoTime() + "@example.org";
        signup.et_sigemail.setText(email);
        signup.et_sigpassw.setText("abc1");
        signup.et_sigpassword.setText("abc1");
        signup.et_nickname.setText("Ann");
        signup.cb_agree.setChecked(true);
        signup.bt_sigunp.performClick();
        // Checked on the client: the log-in below finds no user, so the four-character password
        // never created an account.
        assertEquals("Password must contain at least digits and letters, and length at least 6 digits.", toast());
        assertEquals("invalid username", login(email, "abc1").getString("msg"));
    }

    @Test
    public void changedNicknameReachesTheServerAndShows() throws IOException {
        String token = loggedIn(app, account("Ann"));
        UserActivity user = profile("Ann");

        user.ll_nickname.performClick();
        // One SettingActivity serves several edits; the row tapped on the profile decides which
        // panel shows, here the nickname panel.
        ShadowActivity.IntentForResult toSetting = shadowOf(user).getNextStartedActivityForResult();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, toSetting.intent).setup().get();
        assertTrue(setting.ll_nickname.isShown());
        assertEquals("Ann", setting.et_nicknam.getText().toString());
        setting.et_nicknam.setText("Annie");
        setting.im_bar_r.performClick();
        waitFor(setting::isFinishing);

        assertEquals(102, shadowOf(setting).getResultCode());
        // Result 102 carries the new nickname back in its intent, and the profile shows it.
        shadowOf(user).receiveResult(toSetting.intent, 102, shadowOf(setting).getResultIntent());
        assertEquals("Annie", user.tv_nicknam.getText().toString());
        assertEquals("Annie", AppConfig.getAppConfig(app).getConfig(User.NICKNAME));
        // The server is asked directly, to confirm that the change reached it.
        JSONObject me = JSON.parseObject(Api.getRegister().getMessage(token).execute().body().string());
        assertEquals("Annie", me.getJSONObject("data").getString("nickname"));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletProfilePanelChangesTheNickname() throws IOException {
        String token = loggedIn(app, account("Ann"));
        // viewType is static and its value carries between tests in this process, so it is set
        // before the tab is hosted.
        MainActivity.viewType = 0;
        MineFragment mine = mine(hostMine());
        // signed in, the right pane opens on the profile
        waitFor(() -> "Ann".equals(mine.tv_username.getText().toString()));

        mine.ll_nickname.performClick();
        assertTrue(mine.ll_snickname.isShown());
        mine.et_nickname.setText("Annie");
        // a bound view takes one tap per frame
        shadowOf(Looper.getMainLooper()).idle();
        mine.iv_vmore.performClick();
        waitFor(() -> "Annie".equals(mine.tv_username.getText().toString()));
        // Both the profile pane's name and the tab's log-in line show the new nickname.
        assertEquals("Annie", mine.tv_mineLogin.getText().toString());
        JSONObject me = JSON.parseObject(Api.getRegister().getMessage(token).execute().body().string());
        assertEquals("Annie", me.getJSONObject("data").getString("nickname"));
    }

    @Test
    public void changedPasswordLogsOutAndAsksForTheNewOne() throws IOException {
        String email = account("Ann");
        loggedIn(app, email);
        UserActivity user = profile("Ann");

        user.ll_change.performClick();
        ShadowActivity.IntentForResult toSetting = shadowOf(user).getNextStartedActivityForResult();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, toSetting.intent).setup().get();
        assertTrue(setting.ll_password.isShown());
        setting.et_oldpass.setText(PASSWORD);
        setting.et_newpass.setText("secret2");
        setting.et_confirm.setText("secret2");
        setting.im_bar_r.performClick();
        waitFor(setting::isFinishing);

        // A changed password leaves the token as "", which signs the user out.
        assertEquals("", AppConfig.getAppConfig(app).getConfig(User.TOKEN));
        // The result code is passed on as it was set; on it the profile finishes and opens
        // LoginActivity.
        shadowOf(user).receiveResult(toSetting.intent, shadowOf(setting).getResultCode(), null);
        assertTrue(user.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        // Status 200 for the new password shows that the server changed it.
        assertEquals(200, login(email, "secret2").getIntValue("statusCode"));
    }

    @Test
    public void deletedAccountIsRemovedAndLoggedOut() throws IOException {
        String email = account("Ann");
        loggedIn(app, email);
        UserActivity user = profile("Ann");

        user.ll_delete.performClick();
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class,
                shadowOf(user).getNextStartedActivity()).setup().get();
        delete.et_deleteps.setText(PASSWORD);
        delete.tv_delete.performClick();
        // the password is checked first; then the confirmation dialog asks
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // In this dialog, tv_cancle is the button that confirms the deletion.
        confirm.findViewById(R.id.tv_cancle).performClick();
        waitFor(delete::isFinishing);

        AppConfig config = AppConfig.getAppConfig(app);
        assertEquals("", config.getConfig(User.TOKEN));
        assertEquals("", config.getConfig(User.USERNAME));
        // One more idle lets the profile screen act on the sign-out before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(user.isFinishing());
        // The server no longer knows the address, so the account is gone there too.
        assertEquals("invalid username", login(email, PASSWORD).getString("msg"));
    }

    @Test
    public void deletingWithTheServerOutOfReachSaysSo() throws Exception {
        loggedIn(app, account("Ann"));
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        delete.et_deleteps.setText(PASSWORD);
        // the app's requests go to a loopback port that nothing listens on
        Field service = Api.class.getDeclaredField("gankService");
        service.setAccessible(true);
        Object backend = service.get(null);
        int closed;
        // Port 0 lets the system pick a free port; closing the socket leaves that port with
        // nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        service.set(null, XApi.getInstance().getRetrofit("http://127.0.0.1:" + closed + "/", true).create(GankService.class));
        try {
            delete.tv_delete.performClick();
            // The expected text is looked up as the app looks it up, through TextViewUtils with
            // its key.
            waitFor(() -> TextViewUtils.getShowText(app, "nonetwork").equals(toast()));
        } finally {
            service.set(null, backend);
        }
    }

    @Test
    public void expiredSessionLogsOut() throws IOException {
        loggedIn(app, account("Ann"));
        // A token the server rejects, so the profile request answers as a lapsed session.
        AppConfig.getAppConfig(app).setConfig(User.TOKEN, "expired");
        // Built from a plain intent, because profile() would wait for a nickname that never comes.
        UserActivity user = Robolectric.buildActivity(UserActivity.class, new Intent(app, UserActivity.class)).setup().get();
        waitFor(user::isFinishing);
        assertEquals("Sign in is invalid. Please sign in again.", toast());
        assertEquals("", AppConfig.getAppConfig(app).getConfig(User.TOKEN));
    }

    @Test
    public void nicknameSavedWithAnExpiredSessionLogsOut() throws IOException {
        loggedIn(app, account("Ann"));
        UserActivity user = profile("Ann");
        user.ll_nickname.performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(user).getNextStartedActivityForResult().intent).setup().get();
        // The token is replaced only after the settings screen has opened, so only the save meets
        // the rejection.
        AppConfig.getAppConfig(app).setConfig(User.TOKEN, "expired");
        setting.et_nicknam.setText("Annie");
        setting.im_bar_r.performClick();
        // the server answers 401: the user is told and signed out
        waitFor(setting::isFinishing);
        assertEquals("Sign in is invalid. Please sign in again.", toast());
        assertEquals("", AppConfig.getAppConfig(app).getConfig(User.TOKEN));
        // The same 104 result that a successful e-mail change ends with below.
        assertEquals(104, shadowOf(setting).getResultCode());
    }

    @Test
    public void changedEmailNeedsThePasswordAndLogsOut() throws IOException {
        String email = account("Ann");
        loggedIn(app, email);
        UserActivity user = profile("Ann");

        user.ll_email.performClick();
        // The intent is kept so a second settings screen can be built from it.
        Intent toSetting = shadowOf(user).getNextStartedActivityForResult().intent;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, toSetting).setup().get();
        assertTrue(setting.ll_email.isShown());
        // The field opens filled with the current e-mail.
        assertEquals(email, setting.et_newmail.getText().toString());
        String newEmail = "moved" + System.nanoTime() + "@example.org";
        setting.et_newmail.setText(newEmail);
        setting.et_emailpass.setText("wrong1");
        setting.im_bar_r.performClick();
        waitFor(() -> toast() != null);
        assertEquals("Incorrect password.", toast());
        // A wrong password is refused and the screen stays open for another try.
        assertFalse(setting.isFinishing());

        // again on a new screen: the save button lets one tap a second through
        SettingActivity saved = Robolectric.buildActivity(SettingActivity.class, toSetting).setup().get();
        saved.et_newmail.setText(newEmail);
        saved.et_emailpass.setText(PASSWORD);
        saved.im_bar_r.performClick();
        waitFor(saved::isFinishing);
        assertEquals(104, shadowOf(saved).getResultCode());
        AppConfig config = AppConfig.getAppConfig(app);
        assertEquals("", config.getConfig(User.TOKEN));
        assertEquals("", config.getConfig(User.USERNAME));
        // The account now logs in under the new address.
        assertEquals(200, login(newEmail, PASSWORD).getIntValue("statusCode"));
    }

    @Test
    public void signOutClearsTheToken() throws IOException {
        loggedIn(app, account("Ann"));
        UserActivity user = profile("Ann");
        user.im_bar_r.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_viewsign).performClick();
        assertTrue(user.isFinishing());
        assertEquals("", AppConfig.getAppConfig(app).getConfig(User.TOKEN));
    }

    @Test
    public void forgottenPasswordSendsTheResetMailOnlyToAnAccount() throws IOException {
        String email = account("Ann");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.tvForgot.performClick();
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        forgot.et_forgotname.setText("nobody" + System.nanoTime() + "@example.org");
        forgot.bt_forgot.performClick();
        waitFor(() -> toast() != null);
        // An unregistered address gets this toast and no mail.
        assertEquals("The email address you entered is not registered.", toast());

        // A fresh screen from the same intent, so the first attempt's state does not carry over.
        forgot = Robolectric.buildActivity(ForgotActivity.class, forgot.getIntent()).setup().get();
        forgot.et_forgotname.setText(email);
        forgot.bt_forgot.performClick();
        // startsWith, because only the start of the toast's text is fixed.
        waitFor(() -> toast().startsWith("Email delivery successful"));
        // no second mail until the 30 s are over
        assertFalse(forgot.bt_forgot.isEnabled());
    }
}
