/*
 * Runs as a foreground service that shows a custom notification with previous, play and next
 * buttons for the StarrySky player and keeps its chapter and section text in step with playback.
 * Control requests arrive as PlayBean events over EventBus, and getEventData turns them into
 * Handler messages. handleMessage maps each message code to player calls and edits to the shared
 * RemoteViews, then re-posts notification 999. The progress listener added in onCreate parses the
 * current item's sections and posts codes 1, 6 or 10 back through the same paths. All of these
 * read and write the same fields: audioTexts, currentIndex, cuttenText, songId and playing.
 */
package bible.concise.the.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import bible.concise.the.R;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.receiver.NotificationReceiver;
import bible.concise.the.ui.main.MainActivity;

import com.alibaba.fastjson.JSON;
import com.lzx.starrysky.SongInfo;

import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.StarrySky;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMusicService extends Service {

    private boolean switching = true;
    /**
     * Local mirror of the play state, first read from StarrySky.isPlaying() in initNotification
     * and flipped by cases 0 and 10. Cases 1, 2, 5 and 7 use it to choose restoreMusic or
     * pauseMusic and as the second argument to seekTo.
     */
    private boolean playing;
    /**
     * Sections of the current item, parsed from the JSON array stored in the song's cover field;
     * element 0 always supplies the chapter title shown in the notification.
     */
    private List<AudioTextBean> audioTexts = new ArrayList<>();
    private NotificationManager notificationManager;
    private Notification notification;
    private Context context;
    /**
     * Position in audioTexts of the section whose text is displayed; every get on it throws if it
     * falls outside 0..size-1.
     */
    private int currentIndex = 0;

    /**
     * Section text currently displayed. The progress listener compares each section against it to
     * detect a change; while it is empty, the first section the playback time falls inside
     * triggers case 6.
     */
    private String cuttenText = "";
    /**
     * Parsed with Integer.parseInt from the current song id, so a non-numeric id throws
     * NumberFormatException. The progress listener also uses it as an index into getPlayList().
     */
    private int songId = 0;
    /**
     * The three broadcast PendingIntents share this request code but stay distinct because their
     * intents carry different actions ("up", "play", "next").
     */
    private static final int REQUEST_CODE = 1;
    /**
     * A single RemoteViews serves as both the collapsed and expanded content, so changing it and
     * calling notify(999, notification) repaints both.
     */
    private RemoteViews bigRemoteViews = null;


    /**
     * Must run before any handler message is handled, because every case dereferences
     * bigRemoteViews and notificationManager, which are assigned only here.
     */
    private void initNotification() {

        bigRemoteViews = new RemoteViews(getPackageName(), R.layout.notification);

        bigRemoteViews.setImageViewResource(R.id.ic_icon, R.mipmap.ic_logo);

        SongInfo songInfo = StarrySky.with().getNowPlayingSongInfo();
        if (songInfo != null) {

            // currentIndex is still 0 at this point, so the first section's text is shown; an
            // empty array would make get(0) throw.
            audioTexts = JSON.parseArray(songInfo.getSongCover(), AudioTextBean.class);

            songId = Integer.parseInt(songInfo.getSongId());
            bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
            bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(audioTexts.get(currentIndex).getSectionText()));
        }

        // The button shows ic_stop while playing, which acts as pause, and ic_play otherwise.
        playing = StarrySky.with().isPlaying();
        if (playing) {
            bigRemoteViews.setImageViewResource(R.id.iv_nplay, R.mipmap.ic_stop);
        } else {
            bigRemoteViews.setImageViewResource(R.id.iv_nplay, R.mipmap.ic_play);
        }


        Intent intent = new Intent(context, MainActivity.class);//点击跳转
        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used there
        // and FLAG_UPDATE_CURRENT below it.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // Each button broadcasts to NotificationReceiver with its own action and a "type" extra: 0
        // for the up button, 1 for play and 2 for next.
        Intent intentUp = new Intent(context, NotificationReceiver.class);
        intentUp.putExtra("type", 0);
        intentUp.setAction("up");
        PendingIntent pendingIntentUp;
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntentUp = PendingIntent.getBroadcast(context, REQUEST_CODE, intentUp, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentUp = PendingIntent.getBroadcast(context, REQUEST_CODE, intentUp, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        bigRemoteViews.setOnClickPendingIntent(R.id.iv_nup, pendingIntentUp);
        Intent intentPlay = new Intent(context, NotificationReceiver.class);
        intentPlay.putExtra("type", 1);
        intentPlay.setAction("play");
        PendingIntent pendingIntentPlay;
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntentPlay = PendingIntent.getBroadcast(context, REQUEST_CODE, intentPlay, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentPlay = PendingIntent.getBroadcast(context, REQUEST_CODE, intentPlay, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        bigRemoteViews.setOnClickPendingIntent(R.id.iv_nplay, pendingIntentPlay);

        Intent intentNext = new Intent(context, NotificationReceiver.class);
        intentNext.putExtra("type", 2);
        intentNext.setAction("next");
        PendingIntent pendingIntentNext;
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntentNext = PendingIntent.getBroadcast(context, REQUEST_CODE, intentNext, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntentNext = PendingIntent.getBroadcast(context, REQUEST_CODE, intentNext, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        bigRemoteViews.setOnClickPendingIntent(R.id.iv_nnext, pendingIntentNext);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // From API 26 a channel is required. startForeground makes the service foreground under id
        // 999, and every later notify and cancel call reuses that id.
        if (Build.VERSION.SDK_INT >= 26) {


            // IMPORTANCE_LOW keeps the channel silent; the channel id must match the one passed
            // to the builder.
            NotificationChannel notificationChannel = new NotificationChannel("566", "bible", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(0xffff0000);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "566");

            builder.setSmallIcon(R.mipmap.ic_logo)
                    .setAutoCancel(false)
                    .setContent(bigRemoteViews)
                    .setCustomBigContentView(bigRemoteViews)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true);

            notification = builder.build();
            startForeground(999, notification);

        } else {


            // Below API 26 the notification is only posted, not ongoing, and the service is not
            // made foreground.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            builder.setSmallIcon(R.mipmap.ic_logo)
                    .setAutoCancel(false);

            builder.setContent(bigRemoteViews)
                    .setCustomBigContentView(bigRemoteViews)
                    .setContentIntent(pendingIntent);

            notification = builder.build();

            notificationManager.notify(999, notification);
        }
    }

    /**
     * ASYNC mode delivers on a background thread, so work is forwarded to the handler. "button"
     * and "receiver" use the bean's type as the message code, "seek" always becomes code 5 with
     * chapter and section in arg1 and arg2, and "one" keeps the type with those args. Any other
     * text is ignored; for example PlayBean(1, "receiver") becomes message 1.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getEventData(PlayBean playBean) {

        if ("button".equals(playBean.getText()) || "receiver".equals(playBean.getText())) {
            handler.sendEmptyMessage(playBean.getType());
        } else if ("seek".equals(playBean.getText())) {
            Message msg = new Message();
            msg.what = 5;
            msg.arg1 = playBean.getChapternuber();
            msg.arg2 = playBean.getSectionnubmer();
            handler.sendMessage(msg);
        } else if ("one".equals(playBean.getText())) {
            Message msg = new Message();
            msg.what = playBean.getType();
            msg.arg1 = playBean.getChapternuber();
            msg.arg2 = playBean.getSectionnubmer();
            handler.sendMessage(msg);
        }
    }

    // 按消息类型控制播放并刷新通知栏
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Reloads the title and section text from the current item, then toggles playback.
                // If nothing is loaded it returns without changing state or icon.
                case 0:
                    SongInfo songInfo = StarrySky.with().getNowPlayingSongInfo();

                    if (songInfo == null) {
                        return;
                    }
                    audioTexts = JSON.parseArray(songInfo.getSongCover(), AudioTextBean.class);
                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    songId = Integer.parseInt(songInfo.getSongId());
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(audioTexts.get(currentIndex).getSectionText()));


                    // The toggle trusts the local playing flag rather than asking the player.
                    if (playing) {
                        playing = false;
                        StarrySky.with().pauseMusic();
                        bigRemoteViews.setImageViewResource(R.id.iv_nplay, R.mipmap.ic_play);
                        notificationManager.notify(999, notification);
                    } else {
                        playing = true;
                        StarrySky.with().restoreMusic();
                        bigRemoteViews.setImageViewResource(R.id.iv_nplay, R.mipmap.ic_stop);
                        notificationManager.notify(999, notification);
                    }
                    break;
                case 1:

                    // The play state is re-applied after skipToNext so the new item keeps playing or stays
                    // paused as before.
                    StarrySky.with().skipToNext();
                    if (playing) {
                        StarrySky.with().restoreMusic();
                    } else {
                        StarrySky.with().pauseMusic();
                    }
                    SongInfo songInfo1 = StarrySky.with().getNowPlayingSongInfo();

                    if (songInfo1 == null) {
                        return;
                    }
                    // After the skip the display restarts at section 0. If that section does not
                    // start at 0 seconds, playback seeks to it; for example, a start of 12.5 gives
                    // seekTo(12500).
                    currentIndex = 0;
                    audioTexts = JSON.parseArray(songInfo1.getSongCover(), AudioTextBean.class);
                    songId = Integer.parseInt(songInfo1.getSongId());
                    cuttenText = audioTexts.get(currentIndex).getSectionText();
                    if (audioTexts.get(0).getStart() != 0) {
                        StarrySky.with().seekTo((long) ((audioTexts.get(0).getStart()) * 1000), playing);
                    }

                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(cuttenText));
                    notificationManager.notify(999, notification);
                    break;
                case 2:

                    // Mirror of case 1 for the previous item: it resets to section 0 and seeks to
                    // its start when that start is non-zero.
                    switching = true;
                    StarrySky.with().skipToPrevious();
                    if (playing) {
                        StarrySky.with().restoreMusic();

                    } else {
                        StarrySky.with().pauseMusic();

                    }
                    // Unlike case 1 there is no null check here, so getNowPlayingSongInfo() must
                    // return an item after skipToPrevious.
                    SongInfo songInfo2 = StarrySky.with().getNowPlayingSongInfo();
                    currentIndex = 0;
                    songId = Integer.parseInt(songInfo2.getSongId());
                    audioTexts = JSON.parseArray(songInfo2.getSongCover(), AudioTextBean.class);
                    cuttenText = audioTexts.get(currentIndex).getSectionText();
                    if (audioTexts.get(0).getStart() != 0) {
                        StarrySky.with().seekTo((long) ((audioTexts.get(0).getStart()) * 1000), playing);
                    }

                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(cuttenText));
                    notificationManager.notify(999, notification);
                    break;
                case 3:
                    // Moves to the next section of the same item and seeks to its start. No bound
                    // check is made, so a following section must exist.
                    currentIndex++;
                    cuttenText = audioTexts.get(currentIndex).getSectionText();
                    StarrySky.with().seekTo((long) ((audioTexts.get(currentIndex).getStart()) * 1000), playing);

                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(cuttenText));
                    notificationManager.notify(999, notification);
                    break;
                case 4:
                    switching = true;
                    // isSkipToPreviousEnabled() decides whether the previous step is taken; when
                    // it returns false nothing changes.
                    if (!StarrySky.with().isSkipToPreviousEnabled()) {
                        return;
                    }
                    // currentIndex must be at least 1 here, or get(-1) throws.
                    currentIndex--;
                    cuttenText = audioTexts.get(currentIndex).getSectionText();
                    StarrySky.with().seekTo((long) ((audioTexts.get(currentIndex).getStart()) * 1000), playing);
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(cuttenText));
                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    notificationManager.notify(999, notification);

                    break;
                case 5:

                    switching = true;
                    // arg1 is used both as the string passed to playMusicById and as the index into
                    // getPlayList(); arg2 picks the section.
                    StarrySky.with().playMusicById(msg.arg1 + "");
                    // The notification is repainted before playback is restored or paused, and the
                    // final seek lands on the chosen section's start.
                    SongInfo songInfo3 = StarrySky.with().getPlayList().get(msg.arg1);
                    audioTexts = JSON.parseArray(songInfo3.getSongCover(), AudioTextBean.class);

                    currentIndex = msg.arg2;
                    cuttenText = audioTexts.get(currentIndex).getSectionText();
                    songId = Integer.parseInt(songInfo3.getSongId());
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(cuttenText));
                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    notificationManager.notify(999, notification);
                    if (playing) {
                        StarrySky.with().restoreMusic();
                    } else {
                        StarrySky.with().pauseMusic();
                    }
                    StarrySky.with().seekTo((long) ((audioTexts.get(currentIndex).getStart()) * 1000), playing);
                    break;
                case 6:
                    // Posted by the progress listener with the matching section index in arg1.
                    // Playback is already inside that section, so only the displayed text changes
                    // and no seek is made.
                    currentIndex = msg.arg1;
                    cuttenText = audioTexts.get(currentIndex).getSectionText();

                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(cuttenText));
                    notificationManager.notify(999, notification);
                    break;

                case 7:
                    if (!StarrySky.with().isSkipToPreviousEnabled()) {
                        return;
                    }
                    StarrySky.with().skipToPrevious();
                    SongInfo songInfo4 = StarrySky.with().getNowPlayingSongInfo();
                    audioTexts = JSON.parseArray(songInfo4.getSongCover(), AudioTextBean.class);
                    // Lands on the last section of the previous item; with 5 sections currentIndex
                    // becomes 4. The conditional seek fires only for a one-section item whose
                    // start is non-zero, and the seek two steps later moves to the last section's
                    // start in every case.
                    currentIndex = audioTexts.size() - 1;
                    if (audioTexts.get(0).getStart() != 0 && currentIndex == 0) {
                        StarrySky.with().seekTo((long) ((audioTexts.get(0).getStart()) * 1000), playing);
                    }
                    cuttenText = audioTexts.get(currentIndex).getSectionText();
                    songId = Integer.parseInt(songInfo4.getSongId());
                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(audioTexts.get(currentIndex).getSectionText()));
                    StarrySky.with().seekTo((long) ((audioTexts.get(currentIndex).getStart()) * 1000), playing);
                    if (playing) {
                        StarrySky.with().restoreMusic();
                    } else {
                        StarrySky.with().pauseMusic();
                    }
                    notificationManager.notify(999, notification);
                    break;
                case 8:
                    // Stop state: resets playback fields and removes the notification. On API 26
                    // and above, stopForeground(true) also drops the foreground status taken in
                    // initNotification.
                    playing = false;
                    switching = true;
                    currentIndex = 0;
                    cuttenText = "";
                    if (Build.VERSION.SDK_INT >= 26) {
                        stopForeground(true);
                    }
                    notificationManager.cancel(999);
                    break;
                case 9:
                    // Only re-parses the sections of the current item; the notification is not
                    // repainted.
                    switching = false;
                    if (StarrySky.with().getNowPlayingSongInfo() == null) {
                        return;
                    }
                    audioTexts = JSON.parseArray(StarrySky.with().getNowPlayingSongInfo().getSongCover(), AudioTextBean.class);
                    break;
                case 10:

                    // Same toggle as case 0 but without reloading texts. The progress listener
                    // posts this code near the end of the last item, which pauses playback if it
                    // is playing.
                    if (playing) {
                        playing = false;
                        StarrySky.with().pauseMusic();
                        bigRemoteViews.setImageViewResource(R.id.iv_nplay, R.mipmap.ic_play);
                        notificationManager.notify(999, notification);
                    } else {

                        playing = true;
                        StarrySky.with().restoreMusic();
                        bigRemoteViews.setImageViewResource(R.id.iv_nplay, R.mipmap.ic_stop);
                        notificationManager.notify(999, notification);
                    }
                    switching = true;
                    break;
                case 11:


                    // No null check, so a current item must exist, and arg2 must be a valid
                    // section index.
                    audioTexts = JSON.parseArray(StarrySky.with().getNowPlayingSongInfo().getSongCover(), AudioTextBean.class);
                    currentIndex = msg.arg2;
                    cuttenText = audioTexts.get(currentIndex).getSectionText();
                    bigRemoteViews.setTextViewText(R.id.tv_ntitle, audioTexts.get(0).getChapterText());
                    bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(audioTexts.get(currentIndex).getSectionText()));
                    notificationManager.notify(999, notification);
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        // context is assigned before initNotification because the intents and builder there use
        // it.
        super.onCreate();
        context = this;
        initNotification();

        StarrySky.with().addPlayProgressListener(new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long currentPos, long maxPos) {

                // Positions arrive in milliseconds and are rounded to whole seconds; for example,
                // 61500 ms becomes 62 and 61499 ms becomes 61.
                int time = Math.round(currentPos / 1000f);
                int duration = Math.round(maxPos / 1000f);

                // 播放接近结尾时切换下一首或暂停
                if (duration > 0 && time >= duration - 2) {

                    // With duration 120, any tick at time 118 or later posts 1 when a next item is
                    // enabled and 10 otherwise. The event is posted again on every tick while this
                    // window lasts.
                    if (StarrySky.with().isSkipToNextEnabled()) {
                        EventBus.getDefault().post(new PlayBean(1, "receiver"));
                    } else {
                        EventBus.getDefault().post(new PlayBean(10, "receiver"));
                    }

                    return;
                }
                // Returns before indexing an empty playlist.
                if (StarrySky.with().getPlayList().size() == 0) {
                    return;
                }

                // songId is used here as a position in the list returned by getPlayList(), so it must stay a
                // valid index into that list or this get throws.
                SongInfo songInfo = StarrySky.with().getPlayList().get(songId);
                // Replaces the shared audioTexts on every tick with the sections of the item at
                // songId.
                audioTexts = JSON.parseArray(songInfo.getSongCover(), AudioTextBean.class);
                for (int x = 0; x < audioTexts.size(); x++) {
                    // Start and end are truncated to whole seconds, so a section from 10.8 to 20.2
                    // covers times 11 through 19, since both comparisons below are strict.
                    int Start = (int) audioTexts.get(x).getStart();
                    int end = (int) audioTexts.get(x).getEnd();

                    // A section with chapterIndex 0 is acted on only when it is the last element
                    // and the time has passed its end; songId then advances and message 1 skips to
                    // the next item.
                    if (audioTexts.get(x).getChapterIndex() == 0) {


                        if (time > end && x + 1 == audioTexts.size()) {
                            songId++;
                            handler.sendEmptyMessage(1);
                            break;
                        }
                    } else {
                        String indextext = audioTexts.get(x).getSectionText();


                        // When the time falls inside a section whose text differs from the one
                        // shown, case 6 is posted with that index and the scan stops. If the text
                        // already matches, the same text is simply redrawn.
                        if (time > Start && time < end && !cuttenText.equals(indextext)) {
                            handler.sendMessage(handler.obtainMessage(6, x, 0));
                            break;
                        }

                        if (time > Start && time < end) {
                            bigRemoteViews.setTextViewText(R.id.tv_ntext, Html.fromHtml(cuttenText));
                            notificationManager.notify(999, notification);
                        }
                    }
                }
            }
        }, "server");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStartCommand, so no event reaches a destroyed service.
        notificationManager.cancel(999);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand can run many times, so registration is guarded. The service receives no
        // events until it has been started, not just created. START_STICKY asks the system to
        // recreate it after it is killed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {

        // Swiping the app away stops playback, empties the playlist, removes notification 999 and
        // stops the service.
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayList();
        notificationManager.cancel(999);
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service works only when started.
        return null;
    }
}
