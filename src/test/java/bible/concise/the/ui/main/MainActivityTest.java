/*
 * Starts MainActivity as the launcher would, on a tall portrait screen. It checks tab switching,
 * the back key, deep links routed through OpenActivity, and the in-app update check. Play's review
 * and update managers are replaced by PlayFakes shadows, with the Play core package instrumented
 * so that the shadows apply. PlayFakes.availableVersionCode decides whether an update is offered.
 * Helpers tell which tagged fragment is added and visible, and collect the text of every shown
 * view under a root, so the Read tab's content can be searched without knowing its layout.
 */
package bible.concise.the.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.MainLooper;
import bible.concise.the.PlayFakes;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.open.OpenActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app from its launcher, as the host starts it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class, qualifiers = "w400dp-h1600dp-port",
        shadows = {PlayFakes.Review.class, PlayFakes.AppUpdate.class}, instrumentedPackages = "com.google.android.play.core")
public class MainActivityTest {

    @Before
    public void freshInstall() {
        // AppConfig keeps the first test's preferences for the whole run
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).removrConfig();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        MainLooper.await(done, 400, Duration.ofMillis(50));
    }

    // A hidden fragment stays added, so the hidden check is what tells the current tab from the
    // others.
    private static boolean shows(MainActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f != null && f.isAdded() && !f.isHidden();
    }

    private static String texts(View v) {
        // isShown is false when the view or any ancestor is not visible, so such a subtree
        // contributes no text.
        if (!v.isShown()) {
            return "";
        }
        // Each TextView adds its text plus a newline, and children follow depth-first, so the
        // result reads in view-tree order.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Opens a link the way the system does: OpenActivity, then the MainActivity that it starts. */
    private static MainActivity openLink(MainActivity running, String link) {
        // The running MainActivity is returned and the started intent is never delivered to it, so
        // later checks rely on the running activity reacting to the link by itself.
        Robolectric.buildActivity(OpenActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        return running;
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsFragmentAndBackGoesToTheLauncher() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.rb_home.isChecked() && shows(main, "home"));

        main.rb_newRead.performClick();
        await(() -> shows(main, "read") && !shows(main, "home"));
        main.rb_my.performClick();
        await(() -> shows(main, "my") && !shows(main, "read"));
        main.rb_home.performClick();
        await(() -> shows(main, "home") && !shows(main, "my"));

        // Back on the top level sends the user to the launcher's home screen instead of finishing
        // the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aBookLinkOpensTheReadTabAtThatBooksChapterAndAHomeLinkTheHomeTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rb_newRead.performClick();
        // Two stored versions and the "Preface" text mean the Read tab has loaded before any link
        // arrives.
        await(() -> AlldataHelper.getAlldatas().size() == 2 && texts(main.vp_main).contains("Preface"));

        // "#3.13" points into chapter 3 of RV1909, and the checked text is from that chapter.
        openLink(main, Api.apibaseurls + "es/bible/es/RV1909#3.13");
        await(() -> texts(main.vp_main).contains("Produzca la tierra hierba verde"));
        assertTrue(main.rb_newRead.isChecked());
        AppConfig config = AppConfig.getAppConfig(main);
        assertEquals("Reina-Valera 1909", config.getConfig(User.BOOKVERSION));
        assertEquals("RV1909", config.getConfig(User.SHORTNAME));
        // A link ending in "#" (also as a bare segment) opens the version at its start; "3." opens chapter 3.
        openLink(main, Api.apibaseurls + "es/bible/es/RV1909#");
        // Both conditions are needed: "Prefacio" appearing could still leave chapter 3 on screen.
        await(() -> texts(main.vp_main).contains("Prefacio") && !texts(main.vp_main).contains("Produzca la tierra"));
        openLink(main, Api.apibaseurls + "es/bible/es/RV1909#3.");
        await(() -> texts(main.vp_main).contains("Produzca la tierra hierba verde"));
        openLink(main, Api.apibaseurls + "es/bible/es/RV1909/#");
        await(() -> texts(main.vp_main).contains("Prefacio") && !texts(main.vp_main).contains("Produzca la tierra"));
        // The bare "/#" form keeps the same version selected.
        assertEquals("RV1909", config.getConfig(User.SHORTNAME));

        openLink(main, Api.apibaseurls + "en/home");
        await(() -> main.rb_home.isChecked() && shows(main, "home") && !shows(main, "read"));
    }

    @Test
    public void anAvailableUpdateStartsThePlayUpdateFlowAndNoneDoesNot() throws InterruptedException {
        // A code of 0 offers no update and 2 does; the looper is idled fully after the first start
        // so a missing dialog is not just a pending one.
        PlayFakes.availableVersionCode = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PlayFakes.appUpdateManager.isConfirmationDialogVisible());

        PlayFakes.availableVersionCode = 2;
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> PlayFakes.appUpdateManager.isConfirmationDialogVisible());
    }
}
