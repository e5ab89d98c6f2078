/*
 * Plays three chapters from the backend's audio list through StarrySky, with each song's section
 * timings carried as JSON in its cover, then starts NewMusicService and reads its foreground
 * notification by applying the notification's RemoteViews. PlayBeans tagged "appContext" are
 * recorded as stages, and the tests wait for particular stage values before going on.
 * ShadowMediaPlayer gives every URL a 60 s duration, so the playhead moves with the main looper's
 * clock. Teardown removes the task and destroys the service.
 */
package bible.concise.the.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppContext;
import bible.concise.the.BackendApp;
import bible.concise.the.MainLooper;
import bible.concise.the.R;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.receiver.NotificationReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Chapter audio (jobs 24-26): the music service, its notification and the notification's buttons, through the player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class)
public class NewMusicServiceTest {
    /**
     * Stage values from PlayBeans the app posts with the text "appContext", in the order they
     * arrive.
     */
    private final List<Integer> stages = new ArrayList<>();
    private final Context context = AppContext.getContext();
    private ServiceController<NewMusicService> service;

    @Subscribe
    public void onStage(PlayBean bean) {
        if ("appContext".equals(bean.getText())) {
            stages.add(bean.getType());
        }
    }

    /** One section of a chapter's timings, as the reader keeps them in a song's cover. */
    private static AudioTextBean section(int chapter, String title, String text, int start, int end) {
        AudioTextBean bean = new AudioTextBean();
        bean.setChapterIndex(chapter);
        bean.setChapterText(title);
        bean.setSectionText(text);
        bean.setStart(start);
        bean.setEnd(end);
        return bean;
    }

    /** Plays the first three chapters of the backend's recording, as the reader's audio sheet does, then starts the service. */
    @Before
    public void playChapters() throws Exception {
        // Resetting the throttle keeps the receiver from dropping the first button broadcast of a
        // test.
        AppContext.lastClickTime = 0;
        EventBus.getDefault().register(this);
        // Takes the audioFiles of the first audio version that the backend lists for "1".
        JSONArray files = JSON.parseObject(Api.getRegister().getAudioVersions(Api.token, "1").execute().body().string())
                .getJSONArray("data").getJSONObject(0).getJSONArray("audioFiles");
        List<SongInfo> list = new ArrayList<>();
        for (int c = 0; c < 3; c++) {
            String url = files.getJSONObject(c).getString("audioUrl");
            // Robolectric's media player needs info registered for each data source: here a 60000
            // ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
            List<AudioTextBean> sections = new ArrayList<>();
            // Timings are in seconds: 0 to 10 has no section text, 10 to 30 is the first section
            // and 30 to 60 the second. A playhead at 12 s therefore shows "First section".
            sections.add(section(c + 1, "Chapter " + (c + 1), "", 0, 10));
            sections.add(section(c + 1, "Chapter " + (c + 1), "First section", 10, 30));
            sections.add(section(c + 1, "Chapter " + (c + 1), "Second section", 30, 60));
            SongInfo song = new SongInfo();
            song.setSongId(c + "");
            song.setSongUrl(url);
            // The cover holds the timings as a JSON string, for the service to parse.
            song.setSongCover(JSON.toJSONString(sections));
            list.add(song);
        }
        StarrySky.with().playMusic(list, 0);
        // Waiting for this stage before starting the service means the notification is built from
        // a song that is already playing.
        waitFor(() -> stages.contains(968));
        service = Robolectric.buildService(NewMusicService.class).create().startCommand(0, 1);
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        // The service runs its task-removal path first, then Robolectric destroys it.
        service.get().onTaskRemoved(null);
        service.destroy();
    }

    /** Runs the main looper (and so the async event deliveries) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 10 ms, with the helper's real sleeps in between.
        MainLooper.await(condition, 100, Duration.ofMillis(10));
    }

    private String shown(int id) {
        // The latest foreground notification is used, so the text reflects the service's most
        // recent update; its content view is inflated into a throwaway FrameLayout to read what
        // the user would see.
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void startedServiceShowsThePlayingChapterAndFollowsItsSections() throws Exception {
        assertTrue(StarrySky.with().isPlaying());
        assertEquals(999, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("Chapter 1", shown(R.id.tv_ntitle));
        assertEquals("", shown(R.id.tv_ntext));

        // 12 s puts the playhead inside 10 to 30, so the first section is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        waitFor(() -> "First section".equals(shown(R.id.tv_ntext)));
        // Another 20 s brings the playhead to 32 s, which falls in the 30 to 60 window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor(() -> "Second section".equals(shown(R.id.tv_ntext)));

        // The notification's channel lets it show; seeking back follows the playhead back a section.
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("566").getImportance());
        // 15000 ms lies within 10 to 30 s, so the shown text goes back to the first section.
        StarrySky.with().seekTo(15000, true);
        waitFor(() -> "First section".equals(shown(R.id.tv_ntext)));
        assertTrue(StarrySky.with().isPlaying());
    }

    @Test
    public void playBeansAndNotificationButtonsActOnThePlayer() throws Exception {
        // A PlayBean of type 0 from "button" toggles playback, so playing stops here.
        EventBus.getDefault().post(new PlayBean(0, "button"));
        waitFor(() -> stages.contains(967));
        assertFalse(StarrySky.with().isPlaying());

        // A next tap while paused moves to index 1 and leaves the player paused.
        context.sendBroadcast(new Intent(context, NotificationReceiver.class).setAction("next"));
        waitFor(() -> StarrySky.with().getNowPlayingIndex() == 1);
        assertEquals("Chapter 2", shown(R.id.tv_ntitle));
        assertTrue(stages.contains(966));
        assertFalse(StarrySky.with().isPlaying());

        // Clearing the list makes the wait below see a new stage, not the one recorded during
        // setup.
        stages.clear();
        context.sendBroadcast(new Intent(context, NotificationReceiver.class).setAction("play"));
        waitFor(() -> stages.contains(968));
        assertTrue(StarrySky.with().isPlaying());
    }
}
