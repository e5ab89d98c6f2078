/*
 * About screen that shows localized labels, the app version and contact and social links, and logs
 * taps on them to Firebase Analytics. initData binds the views, sizes a spacer under the
 * translucent status bar and fills texts from AlldataHelper using the stored language, falling
 * back to fixed English strings when none is stored. Social URLs come from the same store, and a
 * row stays visible only when its URL is non-empty and ends with the two-character region code.
 * Leaving by back sets MainActivity.viewType to 3 when a login token exists, and the screen closes
 * itself whenever it is in landscape.
 */
package bible.concise.the.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.utils.UrlUtils;

import com.concise.mvp.base.StatusBarUtil;
import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AboutActivity extends XActivity implements View.OnClickListener {

    public ImageView im_bar_l;
    public TextView tvBarContext, tv_term, tv_privacy, tvBarR;
    public TextView tvVerson, tvUpapp;
    public LinearLayout ll_email, ll_fb, ll_ins, ll_tw, ll_term, ll_privacy;
    public TextView tv_score, tv_email, tv_fb, tv_ins, tv_tw, tv_inclueheight;
    public LinearLayout lin_about;
    /**
     * version holds the stored language key passed to every AlldataHelper.getText lookup;
     * languageCode is cut down to its last two characters in initData and used to filter the
     * social links.
     */
    private String version, languageCode;
    /**
     * These defaults last until initData reads the store; a URL left empty keeps its row hidden.
     */
    private String emailaddress = "contact@mail.example";
    private String fburl = "";
    private String insurl = "";
    private String twurl = "";
    /**
     * Loaded in initData; segment and onClick both read it, so they rely on initData having run
     * first.
     */
    private AppConfig config;

    /**
     * Opens the screen through the Router helper with an empty extras bundle.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity).to(AboutActivity.class).data(new Bundle()).launch();
    }

    /**
     * Logs one Firebase event named "Android" with fixed custom dimensions: language code, success
     * status, the "Contact Us" page, the user id (empty string when none is stored), network type,
     * the tapped target passed as event, and the app's instance id.
     */
    private void segment(String event) {
        Bundle params = new Bundle();
        String userid = "";
        if (config.getConfig(User.USERID) != null) {
            userid = config.getConfig(User.USERID);
        }
        params.putString("dimension1", config.getConfig(User.LANGUAESCODE));
        params.putString("dimension2", "Success");
        params.putString("dimension7", "Contact Us");
        params.putString("dimension8", userid);
        params.putString("dimension9", NetworkUtils.NetworkText(context));
        params.putString("dimension16", "Native");
        params.putString("dimension21", event);
        params.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).logEvent("Android", params);
    }

    /**
     * Looks up every view and makes this activity the click listener for the back icon, the term
     * and privacy rows, the email row, the three social rows and the rate label; onClick then
     * dispatches on the view id.
     */
    private void showFinById() {
        tvBarContext = findViewById(R.id.tv_bar_context);

        tvBarR = findViewById(R.id.tv_bar_r);
        im_bar_l = findViewById(R.id.im_bar_l);
        tvVerson = findViewById(R.id.tv_verson);
        tvUpapp = findViewById(R.id.tv_upapp);
        tv_inclueheight = findViewById(R.id.tv_inclueheight);
        tv_term = findViewById(R.id.tv_term);
        tv_privacy = findViewById(R.id.tv_privacy);
        ll_email = findViewById(R.id.ll_email);
        ll_fb = findViewById(R.id.ll_fb);
        ll_ins = findViewById(R.id.ll_ins);
        ll_tw = findViewById(R.id.ll_tw);
        ll_term = findViewById(R.id.ll_term);
        ll_privacy = findViewById(R.id.ll_privacy);
        tv_score = findViewById(R.id.tv_score);
        tv_email = findViewById(R.id.tv_email);
        tv_fb = findViewById(R.id.tv_fb);
        tv_ins = findViewById(R.id.tv_ins);
        tv_tw = findViewById(R.id.tv_tw);
        lin_about = findViewById(R.id.lin_about);
        //设置监听
        im_bar_l.setOnClickListener(this);
        ll_term.setOnClickListener(this);
        ll_privacy.setOnClickListener(this);
        ll_email.setOnClickListener(this);
        ll_ins.setOnClickListener(this);
        ll_fb.setOnClickListener(this);
        ll_tw.setOnClickListener(this);
        tv_score.setOnClickListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        showFinById();
        // Content is laid out under the translucent status bar, so this spacer is set to
        // XActivity.titlehight to keep the title clear; the flags ask for dark status icons and
        // layout beneath the bar.
        ViewGroup.LayoutParams lp = tv_inclueheight.getLayoutParams();
        lp.height = XActivity.titlehight;
        tv_inclueheight.setLayoutParams(lp);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Must come before every config read below and before any click, since segment and onClick
        // use it too.
        config = AppConfig.getAppConfig(context);
        version = config.getConfig(User.NEWLANGUAGE);
        languageCode = config.getConfig(User.LANGUAESCODE);
        // Keeps only the last two characters of the language code, e.g. "en-US" becomes "US"; a
        // code shorter than two characters throws here. With no code yet (no language was ever
        // fetched) the links stay unset and hidden, as in the More tab.
        if (languageCode != null) {
            languageCode = languageCode.substring(languageCode.length() - 2);
        }
        lin_about.setVisibility(View.VISIBLE);
        // Labels come from the stored language when one exists; version was read from this same
        // key, so the follow and rate lookups use the same language as the others.
        if (config.getConfig(User.NEWLANGUAGE) != null) {
            tvBarContext.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "about"));
            tvVerson.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "version") + Stringutils.getVersionName(context));
            tv_term.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "termsOfUse"));
            tv_privacy.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "privacyPolicy"));
            tvUpapp.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "copyright"));
            tv_email.setText(AlldataHelper.getText(version, "followemail"));
            tv_ins.setText(AlldataHelper.getText(version, "followins"));
            tv_tw.setText(AlldataHelper.getText(version, "followtwitter"));
            tv_fb.setText(AlldataHelper.getText(version, "followfacebook"));
            tv_score.setText(AlldataHelper.getText(version, "scorethebible"));
        } else {
            tvBarContext.setText("About");
            tvVerson.setText("Version: " + Stringutils.getVersionName(context));
            tv_term.setText("Terms of Use");
            tv_privacy.setText("Privacy Policy");
            tvUpapp.setText("© 2022 Sample Publisher");
            tv_email.setText("Write us an email");
            tv_ins.setText("Follow us on Instagram");
            tv_tw.setText("Follow us on Twitter");
            tv_fb.setText("Follow us on Facebook");
            tv_score.setText("Rate the app");

        }
        // Reset to the default on each call; the branch below replaces it with the stored address
        // when a language code is stored.
        emailaddress = "contact@mail.example";
        // Only with a stored language code are the address and social URLs looked up; otherwise
        // the URLs stay empty and their rows are hidden below.
        if (config.getConfig(User.LANGUAESCODE) != null) {
            config.getConfig(User.LANGUAESCODE).replace("-", "").toLowerCase();
            emailaddress = AlldataHelper.getText(version, "emailaddress");
            fburl = AlldataHelper.getText(version, "facebookurl");
            insurl = AlldataHelper.getText(version, "instagramurl");
            twurl = AlldataHelper.getText(version, "twitterurl");
        }
        //判断是否显示
        if ("".equals(fburl) || !fburl.endsWith(languageCode)) {
            // A row is hidden when its URL is empty or does not end with the region code: with
            // code "US", a URL ending in "US" keeps the row, one ending in "GB" hides it; endsWith
            // is case-sensitive.
            ll_fb.setVisibility(View.GONE);
        }
        if ("".equals(insurl) || !insurl.endsWith(languageCode)) {
            ll_ins.setVisibility(View.GONE);
        }
        if ("".equals(twurl) || !twurl.endsWith(languageCode)) {
            ll_tw.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_bar_l:
                // Back icon: with a non-empty login token, viewType is set to 3 for MainActivity
                // before finishing; without a token viewType keeps its current value.
                if (config.getConfig(User.TOKEN) != null) {
                    if (!"".equals(config.getConfig(User.TOKEN))) {
                        MainActivity.viewType = 3;
                    }
                }
                finish();
                break;
            case R.id.tv_score:
                UrlUtils.Intentgoogle(context);
                break;
            case R.id.ll_email:
                // Any exception from starting the mail app, such as no app handling mailto, is
                // caught so the tap does nothing visible; the analytics event is logged before the
                // attempt.
                try {
                    segment("Email");
                    Uri uri = Uri.parse("mailto:" + emailaddress);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
            case R.id.ll_fb:
                // Each social row logs its own label first, then opens the URL read in initData
                // through UrlUtils.
                segment("Facebook");
                UrlUtils.Intenturl(fburl, context);
                break;
            case R.id.ll_ins:
                segment("Instgram");
                UrlUtils.Intenturl(insurl, context);
                break;
            case R.id.ll_tw:
                segment("X");
                UrlUtils.Intenturl(twurl, context);
                break;
            case R.id.ll_term:
                // Terms and privacy set viewType 7 or 8 and open a page under Api.apibaseurls in
                // WebActivity, titled with the row's displayed, possibly localized, text; the path
                // always uses "en" whatever the stored language.
                MainActivity.viewType = 7;
                WebActivity.launch(context, Api.apibaseurls + "en" + "/terms", tv_term.getText().toString());
                break;
            case R.id.ll_privacy:
                MainActivity.viewType = 8;
                WebActivity.launch(context, Api.apibaseurls + "en" +"/privacy", tv_privacy.getText().toString());
                break;

        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to landscape closes the screen; onStart does the same when the screen starts
        // already in landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the back icon's viewType rule; returning super's result keeps the
        // normal back handling, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (config.getConfig(User.TOKEN) != null) {
                if (!"".equals(config.getConfig(User.TOKEN))) {
                    MainActivity.viewType = 3;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public Object newP() {
        // No presenter is used, so XActivity receives null here.
        return null;
    }
}
