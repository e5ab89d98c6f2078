/*
 * Drives the More tab (the MineFragment that hostMine builds) under Robolectric with BackendApp as
 * the application. It covers choosing a language, both through LanguageActivity on a phone and
 * through the in-place list on a sw600dp screen, and it covers the About screen's links and the
 * share entry. Each screen a click starts is read back with shadowOf(...).getNextStartedActivity()
 * and built with Robolectric.buildActivity, so a test can carry on inside it. Loading that happens
 * off the click is polled with AccountScreensTest.waitFor before anything is asserted.
 */
package bible.concise.the.ui.mine;

import static bible.concise.the.ui.mine.AccountScreensTest.hostMine;
import static bible.concise.the.ui.mine.AccountScreensTest.mine;
import static bible.concise.the.ui.mine.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.bean.EventLangBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.about.AboutActivity;
import bible.concise.the.ui.language.LanguageActivity;
import bible.concise.the.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The More tab's language, about and share entries against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class MoreTabTest {
    private Context app;
    private AppConfig config;

    @Before
    public void setUp() {
        // Both the database session and the stored config are reset before every test. That is why
        // chosenLanguageIsStoredAndRelabelsTheApp can expect the default "1" before any row is
        // tapped.
        AppContext.daoSession = null;
        app = AppContext.getContext();
        config = AppConfig.getAppConfig(app);
        config.removrConfig();
    }

    /** Taps a row of a language list, laid out first. */
    private static void tapRow(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. Without this
        // pass, findViewHolderForAdapterPosition would return null. The 1080x1920 size only needs
        // to be tall enough to hold the row being tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The position must be one of the rows bound in this layout. Otherwise the holder is null
        // and the call throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** LanguageActivity as the More tab opens it, with the languages and sentences loaded. */
    private LanguageActivity languages(ActivityController<FragmentActivity> host) {
        // On a phone the language entry starts LanguageActivity. The captured intent is replayed
        // so the activity gets the same extras.
        mine(host).ll_language.performClick();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        // Both conditions are needed. The list must hold its two languages, and the "language"
        // text of language "2" must be stored, because tapping row 1 relabels the bar from that
        // text.
        waitFor(() -> language.rc_language.getAdapter().getItemCount() == 2
                && "Idioma".equals(AlldataHelper.getText("2", "language")));
        return language;
    }

    @Test
    public void chosenLanguageIsStoredAndRelabelsTheApp() {
        ActivityController<FragmentActivity> host = hostMine();
        LanguageActivity language = languages(host);
        // nothing chosen yet: English is taken
        assertEquals("1", config.getConfig(User.NEWLANGUAGE));

        // Row 1 is the second language. Choosing it stores three related keys together: the
        // language id "2", the group "g2" and the code "es".
        tapRow(language.rc_language, 1);
        assertEquals("2", config.getConfig(User.NEWLANGUAGE));
        assertEquals("g2", config.getConfig(User.LANGUAGEGROU));
        assertEquals("es", config.getConfig(User.LANGUAESCODE));
        assertEquals("Idioma", language.tv_bar_context.getText().toString());

        // back on the More tab
        host.pause().stop().restart().start().resume();
        assertEquals("Idioma", mine(host).tv_mylang.getText().toString());
    }

    public static class Posted {
        final List<EventLangBean> events = new ArrayList<>();

        @Subscribe
        public void onEvent(EventLangBean event) {
            events.add(event);
        }
    }

    /**
     * The sw600dp qualifier selects the tablet layout. There the language list (rc_language) lives
     * inside MineFragment, and no separate activity is started.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLanguageListPostsTheNewLanguage() {
        Posted subscriber = new Posted();
        List<EventLangBean> posted = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            MineFragment mine = mine(hostMine());
            mine.ll_language.performClick();
            waitFor(() -> mine.rc_language.getAdapter().getItemCount() == 2
                    && "Idioma".equals(AlldataHelper.getText("2", "language")));

            tapRow(mine.rc_language, 1);
            // The event may arrive after the click returns. The test waits for it before reading
            // the stored id and the two labels.
            waitFor(() -> !posted.isEmpty());
            assertEquals("2", config.getConfig(User.NEWLANGUAGE));
            assertEquals("Idioma", mine.tv_mylang.getText().toString());
            assertEquals("Idioma", mine.tv_rtitle.getText().toString());
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus even when
            // an assertion fails.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void aboutOpensBeforeAnyLanguageWasFetched() {
        ActivityController<FragmentActivity> host = hostMine();
        mine(host).ll_about.performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        assertEquals("About", about.tvBarContext.getText().toString());
        // With nothing fetched yet, the title falls back to "About" and the ll_fb entry stays
        // hidden. Compare aboutLinksAndShareStartTheirIntents, where it is shown.
        assertFalse(about.ll_fb.isShown());
    }

    @Test
    public void aboutLinksAndShareStartTheirIntents() {
        ActivityController<FragmentActivity> host = hostMine();
        // Opening and closing the language list first loads the languages. The About screen then
        // has data, which is why ll_fb is shown later in this test.
        languages(host).finish();
        host.pause().stop().restart().start().resume();
        FragmentActivity activity = host.get();

        mine(host).ll_about.performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        about.ll_term.performClick();
        // Each click on the About screen starts its own activity. Each intent is taken from the
        // About activity's shadow, while the share entry's intent comes from the host.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is the API base followed by "en/terms", where "en" is the language code used
        // here.
        assertEquals(Api.apibaseurls + "en/terms", web.getStringExtra("url"));
        assertEquals("Terms of Use", web.getStringExtra("title"));

        about.ll_email.performClick();
        Intent mail = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@concise.example", mail.getDataString());

        assertTrue(about.ll_fb.isShown());
        about.ll_fb.performClick();
        assertEquals("https://facebook.example/concise/en", shadowOf(about).getNextStartedActivity().getDataString());

        about.tv_score.performClick();
        assertEquals("market://details?id=bible.concise.the", shadowOf(about).getNextStartedActivity().getDataString());

        mine(host).ll_share.performClick();
        // The started intent wraps the ACTION_SEND intent in EXTRA_INTENT, the way a chooser
        // carries its target. So the share text is read from the inner intent.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("I am reading the Bible in short passages with this app. Try it too!",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
