/*
 * Hosts HomeFragment inside a plain AppCompatActivity, in a Spanish locale unless a test overrides
 * it. The tests check how the first start picks a language, relabelling after a change, the slide
 * carousel, the partner link and the update dialog. A Listener registered on the default EventBus
 * before each test collects the EventHomeBean events that Home posts. The After method unregisters
 * it and clears the shared settings and progress dialog, so every test starts as a fresh install.
 * Helpers host the fragment, wait for the Spanish title, read a slide from the pager's adapter
 * once its views exist, and tap a view before running the looper briefly.
 */
package bible.concise.the.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.MainLooper;
import bible.concise.the.R;
import bible.concise.the.bean.EventHomeBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Home tab hosted as MainActivity hosts it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class, qualifiers = "es-rES")
public class HomeFragmentTest {

    /** What the Read tab and MainActivity would hear from Home. */
    public static class Listener {
        /**
         * Events are kept in posting order, so index 0 is the first one Home sent during the test.
         */
        final List<EventHomeBean> events = new ArrayList<>();

        /**
         * EventBus finds this method by its annotation and delivers only to public subscriber
         * methods, so it and its class must stay public.
         */
        @Subscribe
        public void onEvent(EventHomeBean event) {
            events.add(event);
        }
    }

    /**
     * One listener per test instance: registering it in the Before method and unregistering it in
     * the After method keeps one test's events out of another's list.
     */
    private final Listener listener = new Listener();
    private AppConfig config;

    @Before
    public void freshStart() {
        AppContext.daoSession = null;
        config = AppConfig.getAppConfig(RuntimeEnvironment.getApplication());
        // With every setting removed, Home finds no language stored and picks one itself, as on a
        // first start.
        config.removrConfig();
        EventBus.getDefault().register(listener);
    }

    /** The settings and the progress dialog are app-wide statics: leave them as found. */
    @After
    public void stopListening() {
        EventBus.getDefault().unregister(listener);
        UIHelper.stopProgressDialog();
        config.removrConfig();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        MainLooper.await(done, 500, Duration.ofMillis(10));
    }

    private static HomeFragment host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment and creates its views before returning, so callers can
        // read its fields at once; "home" is the tag MainActivityTest looks for.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home, "home").commitNow();
        return home;
    }

    private static HomeFragment hostInSpanish() throws InterruptedException {
        HomeFragment home = host();
        // Waiting for the Spanish title means the language was chosen and applied before the
        // caller goes on.
        await(() -> "La Palabra de Dios".equals(home.tv_hometitles.getText().toString()));
        return home;
    }

    /** The page the pager shows now (a rebuild replaces the pages). */
    private static BaseHomeFragment slide(HomeFragment home, int page) throws InterruptedException {
        // A slide's tv_fhnext stays null until its view is created; the page is read from the
        // adapter again afterwards because a rebuild may have replaced it.
        await(() -> ((BaseHomeFragment) ((HomeFragment.ViewPagerAdapter) home.vp_home.getAdapter()).getItem(page)).tv_fhnext != null);
        return (BaseHomeFragment) ((HomeFragment.ViewPagerAdapter) home.vp_home.getAdapter()).getItem(page);
    }

    private static void tap(TextView view) {
        view.performClick();
        // Ten milliseconds of looper time lets the work the click posted run before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void firstStartPicksTheSystemLanguageAndRelabelsForAnother() throws Exception {
        HomeFragment home = hostInSpanish();
        // Under es-rES the first start stores language "2", group "g2" and code "es".
        assertEquals("2", config.getConfig(User.NEWLANGUAGE));
        assertEquals("g2", config.getConfig(User.LANGUAGEGROU));
        assertEquals("es", config.getConfig(User.LANGUAESCODE));
        assertEquals(2, AlldataHelper.QueryLang().size());
        // Two languages came back from the server, and the first slide already shows its Spanish
        // text.
        assertEquals("En el principio", slide(home, 0).tv_fhchaper.getText().toString());

        // another language, as the language screen stores it; Home relabels when shown again
        config.setConfig(User.NEWLANGUAGE, "1");
        config.setConfig(User.LANGUAGEGROU, "g1");
        config.setConfig(User.LANGUAESCODE, "en");
        // Hiding and then showing the fragment replays a return to Home from another tab; the new
        // language takes effect on that show.
        home.getParentFragmentManager().beginTransaction().hide(home).commitNow();
        home.getParentFragmentManager().beginTransaction().show(home).commitNow();
        await(() -> "The Word of God".equals(home.tv_hometitles.getText().toString()));
        assertEquals("Start Reading Now", home.tv_startread.getText().toString());
        assertEquals("In the beginning", slide(home, 0).tv_fhchaper.getText().toString());
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void firstStartWithAnUnlistedLocalePicksTheFirstLanguage() throws Exception {
        host();
        await(() -> AlldataHelper.QueryLang().size() == 2);
        assertEquals("1", config.getConfig(User.NEWLANGUAGE));
        assertEquals("g1", config.getConfig(User.LANGUAGEGROU));
    }

    @Test
    public void removedHomeStopsItsCarousel() throws Exception {
        HomeFragment home = hostInSpanish();
        home.getParentFragmentManager().beginTransaction().remove(home).commitNow();
        // the carousel steps every 25 s, the button widths wait 1.5 s: neither may touch the unbound views
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    }

    @Test
    public void slideTapSetsItsVersionAndOpensTheReadTab() throws Exception {
        // The versions are stored first so the slide's version name can be resolved to its short
        // name on tap.
        String versions = Api.getRegister().getBiblename(Api.token).execute().body().string();
        AlldataHelper.InsertNamebean(JSON.parseArray(JSON.parseObject(versions).getString("data"), NameBean.class));
        HomeFragment home = hostInSpanish();

        // Slide 1 points at Reina-Valera 1909, chapter 8, section 1, verse "1", and the tap sends
        // a "fragment" event carrying that place.
        tap(slide(home, 1).tv_fhnext);
        assertEquals("Reina-Valera 1909", config.getConfig(User.BOOKVERSION));
        assertEquals("RV1909", config.getConfig(User.SHORTNAME));
        EventHomeBean event = listener.events.get(0);
        assertEquals("fragment", event.getViewname());
        assertEquals(8, event.getChapter());
        assertEquals(1, event.getSection());
        assertEquals("1", event.getVerse());

        // The start button posts a second event, "read", after the slide's event.
        tap(home.tv_startread);
        assertEquals("read", listener.events.get(1).getViewname());
    }

    @Test
    public void partnerLinkOpensTheWebScreen() throws Exception {
        HomeFragment home = hostInSpanish();
        tap(home.tv_nextjourney);
        Intent intent = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        // The link is built on the API base URL with the English "en/journey" path, even though
        // the app is showing Spanish.
        String url = Api.apibaseurls + "en/journey";
        assertEquals(url, intent.getStringExtra("url"));

        // The started intent carries only the url; the title extra is added here to check that the
        // web screen shows it in its bar.
        intent.putExtra("title", "Camino");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Camino", ((TextView) web.findViewById(R.id.tv_bar_context)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void updateDialogShowsOnlyForAnUnsupportedVersion() throws Exception {
        // the current version (1.0) is still supported
        hostInSpanish();
        // Waiting for the picture size list means Home's startup answers are in, so a missing
        // dialog is not just a late one.
        await(() -> AlldataHelper.QueryPhotoSizeList().size() == 1);
        assertEquals("tree.png", AlldataHelper.QueryPhotoSizeList().get(0).getName());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Context app = RuntimeEnvironment.getApplication();
        // Lowering the installed versionName to 0.9 puts the app on a version the server no longer
        // supports.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        // A second Home is hosted so that the version check runs again with the new versionName.
        hostInSpanish();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Esta versión de la aplicación ya no es compatible. Actualícela.",
                ((TextView) dialog.getWindow().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    @Test
    public void offlineSlideTapShowsTheNoNetworkMessage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the app see itself offline from the start.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeFragment home = host();
        // Offline, no language list is ever fetched, so the slide keeps its English label despite
        // the Spanish locale.
        assertEquals("Continue Reading", slide(home, 0).tv_fhnext.getText().toString());

        tap(slide(home, 0).tv_fhnext);
        assertEquals("No internet connection. Please check your internet connection and try again.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        // Neither an event nor a stored language: the tap stopped at the network check and only
        // showed the toast.
        assertTrue(listener.events.isEmpty());
        assertTrue(AlldataHelper.QueryLang().isEmpty());
    }
}
