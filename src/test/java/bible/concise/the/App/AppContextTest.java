/*
 * Starts the app's AppContext under Robolectric and checks its startup work: base URLs, the
 * greenDAO session and bible database file, and the analytics instance id that arrives later on
 * the main thread. It also checks that the concise.backend system property redirects every base
 * URL. Finally it checks that player actions through StarrySky reach EventBus subscribers as
 * PlayBean events.
 */
package bible.concise.the.App;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import bible.concise.the.bean.PlayBean;

import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    /**
     * Clears the property after each test, so a later application start falls back to the default
     * URLs.
     */
    @After
    public void clearBackend() {
        System.clearProperty("concise.backend");
    }

    @Test
    public void applicationStartsWithBaseUrlsAndOpensBibleDb() throws Exception {
        // Robolectric creates the manifest's application, which must be AppContext and must be
        // what getContext returns.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        assertSame(RuntimeEnvironment.getApplication(), AppContext.getContext());
        assertEquals("https://app-backend.example/api/client/", Api.apibaseurl);
        assertEquals("https://media-storage.example/drawing/", Api.imageUrl);

        // Nulling the static session forces getDaoSession to build a new one, after which the
        // bible database file under external storage must exist with content.
        AppContext.daoSession = null;
        assertNotNull(AppContext.getDaoSession().getNameBeanDao());
        File db = new File(Environment.getExternalStorageDirectory(), "ConciseBible/greendao/bible.db");
        assertTrue(db.length() > 0);

        // The analytics instance id arrives on the main thread from a background request.
        for (int i = 0; i < 200 && AppContext.googleId == null; i++) {
            // Polls up to 200 times at 10 ms, about two seconds, running main-looper tasks on each
            // pass so the posted result can be delivered.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(AppContext.googleId);
    }

    @Test
    public void backendPropertyPointsEveryBaseUrlAtIt() {
        // onCreate is run again after the property is set, so every base URL is rebuilt from it
        // with its own path suffix.
        System.setProperty("concise.backend", "http://127.0.0.1:8080/");
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("http://127.0.0.1:8080/api/client/", Api.apibaseurl);
        assertEquals("http://127.0.0.1:8080/", Api.apibaseurls);
        assertEquals("http://127.0.0.1:8080/books/", Api.apibasebook);
        assertEquals("http://127.0.0.1:8080/photo/", Api.photoUrl);
        assertEquals("http://127.0.0.1:8080/drawing/", Api.imageUrl);
    }

    /**
     * EventBus subscriber that records each PlayBean's type in the order the events are posted;
     * EventBus requires the class and method to be public.
     */
    public static class Stages {
        final List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onPlay(PlayBean bean) {
            types.add(bean.getType());
        }
    }

    /**
     * Registers media info with ShadowMediaPlayer for the song's URL, so Robolectric's player can
     * prepare it as 60000 ms long; without this the data source is unknown to the shadow.
     */
    private static SongInfo song(String id) {
        SongInfo song = new SongInfo();
        song.setSongId(id);
        song.setSongUrl("http://127.0.0.1/audio/" + id + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getSongUrl()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return song;
    }

    @Test
    public void playerStagesArePostedAsPlayBeans() {
        Stages stages = new Stages();
        EventBus.getDefault().register(stages);
        try {
            // Plays two songs from index 0, then pauses, restores and skips. The expected list
            // gives the exact order of PlayBean types these steps post.
            StarrySky.with().playMusic(Arrays.asList(song("0"), song("1")), 0);
            shadowOf(Looper.getMainLooper()).idle();
            StarrySky.with().pauseMusic();
            StarrySky.with().restoreMusic();
            StarrySky.with().skipToNext();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Arrays.asList(968, 967, 968, 966, 968), stages.types);
            // Skipping moved playback from song "0" to song "1".
            assertEquals("1", StarrySky.with().getNowPlayingSongInfo().getSongId());
            StarrySky.with().stopMusic();
        } finally {
            // Unregistering in finally keeps the subscriber from receiving events in other tests
            // even when an assertion fails.
            EventBus.getDefault().unregister(stages);
        }
    }
}
