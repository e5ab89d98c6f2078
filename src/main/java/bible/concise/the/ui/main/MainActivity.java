/*
 * Hosts the app's home, reading and "more" tabs as fragments in one container. A tab switch hides
 * every tab, then shows the chosen fragment or adds it the first time. EventBus events arrive on
 * the main thread and are mostly relayed through a Handler, often after a short delay. That delay
 * lets a fragment transaction run before a follow-up book event is posted. At startup, onCreate
 * restores tagged fragments, copies a share image in the background, and asks Google Play for
 * review and update info. The fragment fields are shared by the tab listener, the event handlers
 * and onConfigurationChanged, which rebuilds some of them in place.
 */
package bible.concise.the.ui.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.AppManager;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.EventBean;
import bible.concise.the.bean.EventBookBean;
import bible.concise.the.bean.EventHomeBean;
import bible.concise.the.bean.EventLangBean;
import bible.concise.the.bean.OpenBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.bookread.ReadFragment;
import bible.concise.the.ui.home.HomeFragment;
import bible.concise.the.ui.mine.MineFragment;
import bible.concise.the.utils.Executor;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.GsonUtils;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewInfo;
import com.gyf.immersionbar.ImmersionBar;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import com.google.android.gms.tasks.OnCompleteListener;

/**
 * The activity is the listener for the tab RadioGroup, so every setChecked call that changes a tab
 * button's state also runs onCheckedChanged and its fragment transaction.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    public FrameLayout vp_main;
    public RadioGroup rb_main;
    public RadioButton rb_home, rb_newRead, rb_my;
    public TextView tv_main, tv_showMain, tv_showMax;
    public static int viewType = 0, loginType = 0, showView = 0;
    private AppConfig config;
    private ReviewManager manager;
    private String version;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Home, reading and mine fragments; each stays null until it is added or found by tag, and
     * hideFragment hides whichever ones are non-null.
     */
    private Fragment fragment = null, fragmentTwo = null, fragmentThree = null;
    /**
     * Position text from the last opened item, such as "3.16"; handler case 2 sets it and case 0
     * parses it into chapter and verse.
     */
    private String hashValue = "";
    private AppUpdateManager appUpdateManager;
    private Context context = null;
    /**
     * True when the layout for the current orientation lacks its marker TextView;
     * onConfigurationChanged then also rebuilds the mine fragment.
     */
    private boolean isPhone = false;
    private ReviewInfo reviewInfo = null;

    /**
     * Copies the bundled asset bible_share.jpg into ConciseBible under the external cache dir in
     * 1024-byte chunks, overwriting any earlier copy; onCreate runs it on the Executor so the disk
     * work stays off the main thread.
     */
    private void copyFile() {
        try {

            InputStream is = getAssets().open("bible_share.jpg");
            FileUtils.createOrExistsDir(AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/");
            File file = new File(AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/", "bible_share.jpg");

            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] bt = new byte[1024];
            int ch;
            while ((ch = is.read(bt)) != -1) {
                outputStream.write(bt, 0, ch);
            }
            outputStream.close();
            is.close();
        } catch (IOException e) {
            // the share image is left out when it cannot be copied
        }
    }

    /**
     * Adds a hide for each existing fragment to the caller's transaction without committing it, so
     * the caller can show or add exactly one tab in the same commit.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
        if (fragmentTwo != null) {
            transaction.hide(fragmentTwo);
        }
        if (fragmentThree != null) {
            transaction.hide(fragmentThree);
        }
    }

    // 0: open the position held in hashValue, 1: forward a book event, 2: open a shared item,
    // 3: launch the review flow, 4: refresh the tab labels
    @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!"".equals(hashValue)) {
                        // numberZero is true when the text before the first dot is all digits, as
                        // with "3" in "3.16"; when it is false, nothing is posted at all.
                        boolean numberZero = hashValue.split("\\.")[0].matches("\\d+");
                        int chapter = 0, verse = 0;
                        if (hashValue.contains(".")) {
                            // "0.5" gives chapter 0 and "12.4" gives chapter 12; a non-numeric
                            // first part also yields 0, but that case is never posted.
                            chapter = hashValue.startsWith("0.") ? 0 : (numberZero ? Integer.parseInt(hashValue.split("\\.")[0]) : 0);
                            // The -1 limit keeps a trailing empty field, so "3." splits into "3"
                            // and "" rather than just "3"; index 1 then exists, and the empty
                            // string leaves verse at 0.
                            if (hashValue.split("\\.", -1)[1].matches("\\d+")) {
                                verse = Integer.valueOf(hashValue.split("\\.")[1]);
                            }
                        } else {
                            // With no dot the whole text is the chapter, so "12" posts chapter 12,
                            // verse 0.
                            chapter = numberZero ? Integer.valueOf(hashValue) : 0;
                        }
                        if (numberZero) {
                            EventBus.getDefault().post(new EventBookBean(chapter, verse, hashValue, "web"));
                        }
                    } else {
                        // With no stored position, a default event at chapter 0, verse 0, text "0"
                        // is posted.
                        EventBus.getDefault().post(new EventBookBean(  0,   0, "0", "web"));
                    }
                    break;
                case 1:
                    // Relays a delayed EventHomeBean: arg1 is the chapter, arg2 the section and
                    // obj the verse text.
                    EventBus.getDefault().post(new EventBookBean(msg.arg1, msg.arg2, msg.obj.toString(), "app"));
                    break;
                case 2:
                    setMainView();
                    if (fragmentManager != null) {
                        fragmentManager = getSupportFragmentManager();
                    }
                    // msg.obj is the JSON string that onEventOpen built from an OpenBean; it is
                    // parsed back into one here.
                    OpenBean openBean = GsonUtils.getPerson(msg.obj.toString(), OpenBean.class);
                    hashValue = openBean.getText();
                    // Checking the reading tab runs onCheckedChanged when its state changes, which
                    // may already add or show fragmentTwo before the transaction below.
                    rb_newRead.setChecked(true);

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if ("read".equals(openBean.getType())) {
                        if (fragmentTwo == null) {
                            fragmentTwo = new ReadFragment();
                            transaction.add(R.id.vp_main, fragmentTwo, "read").commit();
                            // Commits run asynchronously, so the 200 ms delay lets this
                            // transaction execute before case 0 posts the position.
                            handler.sendEmptyMessageDelayed(0, 200);
                        } else {
                            transaction.show(fragmentTwo).commit();
                            handler.sendEmptyMessageDelayed(0, 200);
                        }
                    } else {
                        // Any type other than "read" goes to the home tab; checking rb_home then
                        // runs onCheckedChanged, which hides the reading fragment that the earlier
                        // setChecked showed.
                        if (fragment == null) {
                            fragment = new HomeFragment();
                            transaction.add(R.id.vp_main, fragment, "home").commit();
                        } else {
                            transaction.show(fragment).commit();
                        }
                        viewshow();
                        rb_home.setChecked(true);
                    }
                    break;
                case 3:
                    // Runs only after setGooglePlay has stored a ReviewInfo, so the flow is always
                    // launched from this main-thread handler.
                    if (reviewInfo != null) {
                        manager.launchReviewFlow(MainActivity.this, reviewInfo).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override public void onComplete(@NonNull Task<Void> task) {
                                // the outcome of the review flow is not used
                            }
                        });
                    }
                    break;
                case 4:
                    setMainView();
                    break;
            }
        }
    };

    /**
     * Starts the update flow with update type 0 and request code 1000; any failure to launch is
     * printed and otherwise ignored.
     */
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, this, 1000);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Requests review info as soon as the activity is created; on success the info is stored and
     * message 3 launches the flow, and on failure nothing happens.
     */
    private void setGooglePlay() {
        manager = ReviewManagerFactory.create(context);
        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Binds the views, registers with EventBus once, reads the cutout insets and styles the status
     * bar. The isRegistered check avoids the error EventBus raises on a second register. onCreate
     * calls this right after setContentView, so the layout must already be set.
     */
    public void ViewById() {
        vp_main = findViewById(R.id.vp_main);
        rb_main = findViewById(R.id.rg_main);
        rb_home = findViewById(R.id.rb_home);
        rb_newRead = findViewById(R.id.rb_newRead);
        rb_my = findViewById(R.id.rb_my);
        tv_main = findViewById(R.id.tv_main);
        tv_showMain = findViewById(R.id.tv_showmain);
        tv_showMax = findViewById(R.id.tv_showmax);
        getWindow().setSoftInputMode(32);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getNotchParams();
        AppManager.getAppManager().addActivity(this);
        ImmersionBar.with(this).titleBar(R.id.tv_title).navigationBarColor(R.color.white).statusBarDarkFont(false).init();
    }

    /**
     * Posted to the decor view so it runs after layout, when root insets exist; below API 23, or
     * when the insets are null, nothing is set or posted.
     */
    @TargetApi(Build.VERSION_CODES.P) public void getNotchParams() {
        View decorView = getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsets windowInsets = decorView.getRootWindowInsets();
                    if (windowInsets == null) return;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            // The first non-zero safe inset, in the order top, right, bottom,
                            // left, becomes the title height; top 0 and right 80 gives 80, and if
                            // all are zero the previous value stays.
                            if (displayCutout.getSafeInsetTop() != 0) {
                                AppContext.titleHeight = displayCutout.getSafeInsetTop();
                            } else if (displayCutout.getSafeInsetRight() != 0) {
                                AppContext.titleHeight = displayCutout.getSafeInsetRight();
                            } else if (displayCutout.getSafeInsetBottom() != 0) {
                                AppContext.titleHeight = displayCutout.getSafeInsetBottom();
                            } else if (displayCutout.getSafeInsetLeft() != 0) {
                                AppContext.titleHeight = displayCutout.getSafeInsetLeft();
                            }
                            // Posted whenever a cutout object exists, even when no inset changed
                            // the value.
                            EventBus.getDefault().post(new EventBean(AppContext.titleHeight));
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts a fresh transaction for each tab change, hides every tab, then shows the chosen
     * fragment or adds it under its tag on first use; the home tab gets light status bar text and
     * the others dark.
     */
    @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        switch (i) {
            case R.id.rb_home:
                ImmersionBar.with(this).statusBarDarkFont(false).init();
                if (fragment == null) {
                    fragment = new HomeFragment();
                    transaction.add(R.id.vp_main, fragment, "home").commit();
                } else {
                    transaction.show(fragment).commit();
                }
                viewshow();
                break;
            case R.id.rb_newRead:
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                if (fragmentTwo == null) {
                    fragmentTwo = new ReadFragment();
                    transaction.add(R.id.vp_main, fragmentTwo, "read").commit();
                } else {
                    transaction.show(fragmentTwo).commit();
                }
                viewshow();
                break;
            case R.id.rb_my:
                ImmersionBar.with(this).statusBarDarkFont(true).init();
                if (fragmentThree == null) {
                    fragmentThree = new MineFragment();
                    transaction.add(R.id.vp_main, fragmentThree, "my").commit();
                } else {
                    transaction.show(fragmentThree).commit();
                }
                viewshow();
                break;
        }
    }

    /**
     * Views and the tab listener are wired before the fragment manager is used, and "en" is stored
     * as the language when none is set.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewById();
        context = this;
        config = AppConfig.getAppConfig(this);
        AppContext.initGreenDao();

        if (config.getConfig(User.LANGUAGE) == null) {
            config.setConfig(User.LANGUAGE, "en");
        }
        rb_main.setOnCheckedChangeListener(this);
        fragmentManager = getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();

        // isPhone comes from which marker view the inflated layout contains: a missing tv_showmax
        // in landscape, or a missing tv_showmain in portrait, makes it true, and other
        // orientations leave it false.
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (tv_showMax == null) {
                isPhone = true;
            } else {
                isPhone = false;
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (tv_showMain == null) {
                isPhone = true;
            } else {
                isPhone = false;
            }
        }
        if (AlldataHelper.getAllTextNumber().size() == 0) {
            AlldataHelper.deleteVersion();
        }

        // After the activity is recreated, the fragment manager may already hold the tabs'
        // fragments under their tags. Adding them again would stack second copies.
        Fragment homeFragment = fragmentManager.findFragmentByTag("home");
        if (homeFragment == null) {
            fragment = new HomeFragment();
            fragmentManager.beginTransaction().add(R.id.vp_main, fragment, "home").commit();
        } else {
            fragment = homeFragment;
        }
        // The reading and mine fragments are only looked up; on a fresh start they stay null and
        // are created when their tab is first chosen.
        fragmentTwo = fragmentManager.findFragmentByTag("read");
        fragmentThree = fragmentManager.findFragmentByTag("my");
        Executor.execute(new Runnable() {
            @Override public void run() {
                copyFile();
            }
        });
        // This key has moved to Settings.Global: Android logs that and leaves it unchanged,
        // without a permission check, so the call neither throws nor writes.
        Settings.System.putInt(getContentResolver(), Settings.Global.WIFI_SLEEP_POLICY, Settings.Global.WIFI_SLEEP_POLICY_NEVER);
        setGooglePlay();
        appUpdateManager = AppUpdateManagerFactory.create(context);
        // Runs only when the update info request succeeds. Status 2 with type 1 allowed starts the
        // update flow, status 3 shows a toast, and any other status does nothing.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener((appUpdateInfo) -> {
            if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                startAppUpdateFlexible(appUpdateInfo);
            } else if (appUpdateInfo.updateAvailability() == 3) {
                UIHelper.toastBar(context, "正在更新中");
            }
        });
    }

    /**
     * Reads the NEWLANGUAGE setting and relabels the three tab buttons through TextViewUtils with
     * the keys home, read and more; runs on every resume and whenever a language event arrives.
     */
    private void setMainView() {
        version = config.getConfig(User.NEWLANGUAGE);
        rb_home.setText(TextViewUtils.getShowText(context, "home"));
        rb_newRead.setText(TextViewUtils.getShowText(context, "read"));
        rb_my.setText(TextViewUtils.getShowText(context, "more"));

    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventLangBean book) {
        // A language change is routed through handler message 4, which calls setMainView.
        handler.sendEmptyMessage(4);
    }

    /**
     * Opens the reading tab at a book position. Unless the event comes from the read view, the
     * position is relayed as message 1 after 200 ms, so the reading fragment's transaction can run
     * first.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventHomeBean book) {
        FragmentTransaction transaction;
        if (!"read".equals(book.getViewname())) {
            Message message = new Message();
            message.what = 1;
            message.arg1 = book.getChapter();
            message.arg2 = book.getSection();
            message.obj = book.getVerse();
            handler.sendMessageDelayed(message, 200);
        }
        // Checking the reading tab may already run onCheckedChanged and create fragmentTwo; the
        // transaction below then hides all tabs and shows it, or adds it if it is still null.
        rb_newRead.setChecked(true);
        transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        if (fragmentTwo == null) {
            fragmentTwo = new ReadFragment();
            transaction.add(R.id.vp_main, fragmentTwo, "read").commit();
        } else {
            transaction.show(fragmentTwo).commit();
        }
    }

    /**
     * Makes the tab bar and tv_main visible again after a tab is chosen.
     */
    private void viewshow() {
        rb_main.setVisibility(View.VISIBLE);
        tv_main.setVisibility(View.VISIBLE);
    }

    /**
     * The OpenBean is sent as a JSON string after 100 ms and rebuilt in handler case 2.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN) public void onEventOpen(OpenBean book) {
        Message message = new Message();
        message.what = 2;
        message.obj = JSON.toJSONString(book);
        handler.sendMessageDelayed(message, 100);
    }

    /**
     * Back sends the user to the home screen instead of finishing, so this activity and its
     * fragments stay alive; other keys take the default path.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override public void onResume() {
        super.onResume();
        setMainView();
    }

    /**
     * Runs when the activity handles a configuration change itself instead of being recreated.
     * Home is always dropped and re-added only if its tab is checked; on phones mine is handled
     * the same way, and the reading fragment is kept. Rotating a phone with home checked removes
     * mine and rebuilds only home; mine returns when its tab is next chosen.
     */
    @Override public void onConfigurationChanged(@NonNull Configuration config) {
        super.onConfigurationChanged(config);
        transaction = fragmentManager.beginTransaction();
        if (isPhone) {
            if (fragmentThree != null) {
                transaction.remove(fragmentThree);
                fragmentThree = null;
            }
            if (rb_my.isChecked()) {
                fragmentThree = new MineFragment();
                // The transaction is committed once, after both fragments are handled.
                transaction.add(R.id.vp_main, fragmentThree, "my");
            }
        }
        if (fragment != null) {
            transaction.remove(fragment);
            fragment = null;
        }
        if (rb_home.isChecked()) {
            fragment = new HomeFragment();
            transaction.add(R.id.vp_main, fragment, "home");
        }
        transaction.commit();
    }
}
