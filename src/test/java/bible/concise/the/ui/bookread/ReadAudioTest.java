/*
 * Drives the Read tab's chapter audio end to end under Robolectric: each test opens a ReadFragment
 * in a bare activity, taps the music button, and then runs the NewMusicService that the tap
 * starts. Before any of that, setup asks the backend for the audio versions and registers every
 * chapter URL with the shadow media player, so the player can prepare them. The static create
 * listener keeps the most recently created player's shadow in `player`, and every check reads that
 * field. Waiting is always done through `await`, which runs the main looper until the condition
 * holds, because playback and the backend answer asynchronously.
 */
package bible.concise.the.ui.bookread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.GankService;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.MainLooper;
import bible.concise.the.bean.LoginBean;
import bible.concise.the.bean.SignupBean;
import bible.concise.the.service.NewMusicService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzx.starrysky.StarrySky;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

/**
 * Chapter audio from the Read tab (jobs 24, 25): the audio sheet fetches the recordings and their
 * timings from the backend replacement, NewMusicService runs, and the sheet's own controls act on
 * the player that streams the chapter files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class, qualifiers = "w400dp-h1600dp-port", shadows = ReadAudioTest.Player.class)
public class ReadAudioTest {
    private static final String WEB = "World English Bible";

    /** Robolectric's media player, which also keeps the playback speed set on it. */
    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        /**
         * Starts at 1 and changes only when the app sets playback params on this player.
         */
        float speed = 1f;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            speed = params.getSpeed();
        }
    }

    private ActivityController<FragmentActivity> controller;
    private ReadFragment fragment;
    private ServiceController<NewMusicService> service;
    private Player player;
    /** The chapter files of each recording of WEB, by recording id. */
    private JSONObject files = new JSONObject();

    @Before
    public void openReadTab() throws Exception {
        AppContext.initGreenDao();
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).removrConfig();
        // Each entry in `data` is one recording, with an `id` and an `audioFiles` array in chapter
        // order; these ids are the keys that `playing` and `source` later use.
        for (Object o : JSON.parseObject(Api.getRegister().getAudioVersions(Api.token, "1").execute().body().string()).getJSONArray("data")) {
            JSONArray chapters = ((JSONObject) o).getJSONArray("audioFiles");
            files.put(((JSONObject) o).getString("id"), chapters);
            for (int c = 0; c < chapters.size(); c++) {
                // MediaInfo(60000, 0) makes each chapter file 60 s long with no preparation delay,
                // so a prepared state comes without waiting; a URL not registered here could not
                // be prepared by the shadow.
                ShadowMediaPlayer.addMediaInfo(source(chapters, c), new ShadowMediaPlayer.MediaInfo(60000, 0));
            }
        }
        // A later player replaces an earlier one in this field, so checks always see the player
        // created last.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = (Player) shadow);
        open();
    }

    @After
    public void close() {
        // Null when no test opened the sheet, or when the restart test has already destroyed the
        // service itself.
        if (service != null) {
            service.destroy();
        }
        // Walks the activity back down its lifecycle in order, so the fragment's pause and stop
        // handling runs before it is destroyed.
        controller.pause().stop().destroy();
    }

    private void open() throws InterruptedException {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new ReadFragment();
        // commitNow attaches the fragment at once, so its views exist when the wait below begins.
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "read").commitNow();
        // The chapter is ready once the text list has an adapter with at least one row.
        await(() -> fragment.rcText.getAdapter() != null && fragment.rcText.getAdapter().getItemCount() > 0);
    }

    private static DataSource source(JSONArray chapters, int chapter) {
        // The same URL string that was registered in setup, so equals against the player's data
        // source matches it.
        return DataSource.toDataSource(chapters.getJSONObject(chapter).getString("audioUrl"));
    }

    /** Lets the main thread run, with its clock, until the backend and the event bus have answered and done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        MainLooper.await(done, 400, Duration.ofMillis(50));
    }

    /** The music button opens the audio sheet; the service it starts is run as the system runs it. */
    private void openAudioSheet() throws InterruptedException {
        fragment.ivMusic.performClick();
        // Both conditions are needed: the sheet fills the StarrySky playlist, and only after that
        // does the player reach PREPARED.
        await(() -> !StarrySky.with().getPlayList().isEmpty() && player.getState() == State.PREPARED);
        // Robolectric records started services without running them, so the test takes the intent
        // and drives the service's create and start command itself (flags 0, start id 1).
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NewMusicService.class.getName(), started.getComponent().getClassName());
        service = Robolectric.buildService(NewMusicService.class, started).create().startCommand(0, 1);
    }

    private void play() throws InterruptedException {
        fragment.ivBookPlay.performClick();
        await(() -> player.getState() == State.STARTED);
    }

    /** The sheet's recording picker: the second recording in its list is tapped. */
    private void chooseTheSecondRecording() {
        fragment.ll_audioType.performClick();
        RecyclerView list = fragment.rc_audio;
        // A fresh holder of view type 0 bound to position 1 stands in for the laid-out row; a
        // click on it runs the adapter's own click handling.
        RecyclerView.ViewHolder second = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(second, 1);
        second.itemView.performClick();
    }

    private boolean playing(String recording, int chapter) {
        // True only while playback runs on the given recording's file for that chapter; a paused
        // player or another file gives false.
        return player.getState() == State.STARTED && player.getDataSource().equals(source(files.getJSONArray(recording), chapter));
    }

    @Test
    public void theMusicButtonStartsTheServiceAndThePlayButtonPlaysTheChapter() throws Exception {
        openAudioSheet();
        // The service is expected to have called startForeground with this id.
        assertEquals(999, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("0 Preface", fragment.tvChapter.getText().toString());

        play();
        assertTrue(playing("web-a", 0));
    }

    @Test
    public void pauseAndSpeedReachThePlayer() throws Exception {
        openAudioSheet();
        play();

        fragment.rbSlow.performClick();
        // The slow button must set exactly 0.75 and the double button exactly 2; a delta of 0
        // allows no rounding.
        assertEquals(0.75f, player.speed, 0f);
        fragment.rbDouble.performClick();
        assertEquals(2f, player.speed, 0f);

        fragment.ivBookPlay.performClick();
        // A second tap on the same play button pauses playback.
        await(() -> player.getState() == State.PAUSED);
    }

    @Test
    public void nextChapterMovesThePlayerAndTheShownChapterWhoseSectionsFollowTheTimings() throws Exception {
        openAudioSheet();
        play();

        fragment.ivNextChapter.performClick();
        // the prologue is read in chapter 0's file, after the preface
        await(() -> StarrySky.with().getNowPlayingIndex() == 1 && player.getCurrentPositionRaw() >= 7000);
        // The shown title follows the playlist entry, not the file, since both entries share
        // chapter 0's file.
        assertEquals("0 Prologue", fragment.tvChapter.getText().toString());

        Thread.sleep(1100);  // the button takes no second tap within a second
        fragment.ivNextChapter.performClick();
        // The second tap moves to playlist entry 2, which is chapter 1's own file.
        await(() -> playing("web-a", 1));
        assertEquals("1 The Creation", fragment.tvChapter.getText().toString());
        // its first section is read from second 2 on
        await(() -> "God creates light".equals(fragment.tvSection.getText().toString()));
    }

    @Test
    public void anotherRecordingChosenIsPlayedFromTheSameChapter() throws Exception {
        openAudioSheet();
        play();

        chooseTheSecondRecording();

        // The chapter index stays 0 while the file comes from the second recording's list.
        await(() -> playing("web-b", 0));
        // The chosen recording's id is stored in the app config under User.AUDIOID.
        assertEquals("web-b", AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).getConfig(User.AUDIOID));
    }

    /** The name shown in each link of the audio sheet; a tap on the one at index {@code tap} (if any) is made. */
    private static String links(RecyclerView list, int tap) {
        // Each name is followed by ';', so two links read "A;B;" and an empty list gives "".
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every link is bound into its own new holder, so the text read is exactly what the
            // adapter binds for that index.
            RecyclerView.ViewHolder link = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(link, i);
            names.append(((TextView) link.itemView).getText()).append(';');
            // A tap of -1 matches no index, so the links are only read.
            if (i == tap) {
                link.itemView.performClick();
            }
        }
        return names.toString();
    }

    @Test
    public void theRecordingsLinksShowAndATapOpensTheirPage() throws Exception {
        openAudioSheet();
        assertEquals(View.VISIBLE, fragment.rcAudioIntent.getVisibility());
        assertEquals("John 3:16;", links(fragment.rcAudioIntent, 0));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The link's data is the backend's verse page: base URL, then version, book, chapter and
        // verse.
        assertEquals(BackendServer.shared().baseUrl() + "verse/WEB/JHN/3/16", opened.getDataString());

        chooseTheSecondRecording();
        // After the second recording is chosen, the sheet shows that recording's two links
        // instead.
        assertEquals("Psalm 23;Journey;", links(fragment.rcAudioIntent, -1));
    }

    @Test
    public void aLoggedInListenersPlaceIsKeptByTheServerAndReadBack() throws Exception {
        GankService api = Api.getRegister();
        SignupBean signup = new SignupBean();
        // nanoTime keeps the address unique, so signing up again in a later run does not collide
        // with an earlier account.
        signup.setEmail("listener" + System.nanoTime() + "@example.org");
        signup.setPassword("secret1");
        signup.setConfirmPassword("secret1");
        signup.setNickname("Ann");
        api.getsignup(Api.token, signup).execute().body().close();
        LoginBean login = new LoginBean();
        login.setGrant_type("password");
        login.setUsername(signup.getEmail());
        login.setPassword("secret1");
        // The login answer carries the token under data.token; stored as User.TOKEN, it is what
        // the app sends with the progress it reports.
        String token = JSON.parseObject(api.getlogin(Api.token, login).execute().body().string()).getJSONObject("data").getString("token");
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).setConfig(User.TOKEN, token);
        openAudioSheet();
        play();

        // the seekbar's entries: 0 Preface, 0 Prologue, 1 The Creation and its section, 2 The Sky and the Sea...
        SeekBar.OnSeekBarChangeListener seek = shadowOf(fragment.seekbar).getOnSeekBarChangeListener();
        // Wrapping setProgress in start and stop tracking makes it act like a drag, so the change
        // is handled when the touch ends.
        seek.onStartTrackingTouch(fragment.seekbar);
        // Position 4 counts from 0 over the entries listed above: Preface, Prologue, Creation, its
        // section, then chapter 2.
        fragment.seekbar.setProgress(4);
        seek.onStopTrackingTouch(fragment.seekbar);
        await(() -> playing("web-a", 2));
        // listened into the chapter's first section, then paused
        await(() -> "The expanse".equals(fragment.tvSection.getText().toString()));
        fragment.ivBookPlay.performClick();

        // chapter 2's first section, as the server counts them
        await(() -> progress(api, token).getIntValue("chapter") == 2 && progress(api, token).getIntValue("section") == 1);
        assertEquals("web-a", progress(api, token).getString("audioId"));

        // Destroying the service here and clearing the field keeps close() from destroying it a
        // second time.
        service.destroy();
        service = null;
        close();
        // Reopening keeps the database and config, so the sheet must take its place back from the
        // server's stored progress.
        open();
        openAudioSheet();
        assertEquals("2 The Sky and the Sea", fragment.tvChapter.getText().toString());
        assertEquals("The expanse", fragment.tvSection.getText().toString());
        assertEquals(source(files.getJSONArray("web-a"), 2), player.getDataSource());
        // The restored place is chapter 2's file at 3000 ms, the start of the section shown above.
        assertEquals(3000, player.getCurrentPositionRaw());
    }

    /**
     * Wraps IOException in AssertionError so the call can be made inside the BooleanSupplier
     * lambdas, which cannot throw checked exceptions.
     */
    private static JSONObject progress(GankService api, String token) {
        try {
            // Progress is asked for per version name, here the WEB constant.
            return JSON.parseObject(api.getAudioProgress(token, WEB).execute().body().string()).getJSONObject("data");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
