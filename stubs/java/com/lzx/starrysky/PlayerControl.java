// Stand-in for StarrySky's PlayerControl (com.lzx.starrysky, not served): plays a list of songs
// through android.media.MediaPlayer, reports the playback stages to the global listener and the
// position to the progress listeners (about once a second while playing).
package com.lzx.starrysky;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzx.starrysky.manager.PlaybackStage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerControl {
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final StarrySkyInstall config;
    private final List<SongInfo> playList = new ArrayList<>();
    private final Map<Object, OnPlayProgressListener> progressListeners = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = this::tick;
    private int index = -1;
    private MediaPlayer player;
    private boolean prepared;
    /** Whether the song starts (or goes on) once it is prepared. */
    private boolean playWhenReady;
    /** Position to go to once the song is prepared, or -1. */
    private long pendingSeek = -1;
    private float speed = 1f;
    private boolean loop;
    private String stage = PlaybackStage.IDLE;

    PlayerControl(StarrySkyInstall config) {
        this.config = config;
    }

    /** Replaces the play list and plays the song at index. */
    public void playMusic(List<SongInfo> songs, int index) {
        SongInfo current = getNowPlayingSongInfo();
        playList.clear();
        playList.addAll(songs);
        play(index, current, true);
    }

    /** Plays the song of the play list with this id. */
    public void playMusicById(String songId) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getSongId().equals(songId)) {
                if (i == index && player != null) {
                    restoreMusic();
                } else {
                    play(i, getNowPlayingSongInfo(), true);
                }
                return;
            }
        }
    }

    /**
     * Loads the now-playing song, if it is not loaded, and holds it ready without starting it: a
     * song that playMusic is still loading waits for restoreMusic; one already playing goes on.
     */
    public void prepare() {
        if (player == null && getNowPlayingSongInfo() != null) {
            play(index, null, false);
        } else if (!isPlaying()) {
            playWhenReady = false;
        }
    }

    /** Moves to the next song; false when there is none. */
    public boolean skipToNext() {
        if (!isSkipToNextEnabled()) {
            return false;
        }
        play((index + 1) % playList.size(), getNowPlayingSongInfo(), true);
        return true;
    }

    /** Moves to the previous song; false when there is none. */
    public boolean skipToPrevious() {
        if (!isSkipToPreviousEnabled()) {
            return false;
        }
        play((index + playList.size() - 1) % playList.size(), getNowPlayingSongInfo(), true);
        return true;
    }

    public boolean isSkipToNextEnabled() {
        return index >= 0 && (index + 1 < playList.size() || loop);
    }

    public boolean isSkipToPreviousEnabled() {
        return index > 0 || index == 0 && loop;
    }

    public void pauseMusic() {
        if (playWhenReady) {
            playWhenReady = false;
            if (isPlaying()) {
                player.pause();
            }
            report(PlaybackStage.PAUSE);
        }
    }

    /** Goes on playing the now-playing song, loading it again after a stop. */
    public void restoreMusic() {
        if (player == null) {
            if (getNowPlayingSongInfo() != null) {
                play(index, null, true);
            }
        } else if (!playWhenReady) {
            playWhenReady = true;
            if (prepared) {
                start();
            }
        }
    }

    public void stopMusic() {
        if (player != null) {
            release();
            report(PlaybackStage.IDLE);
        }
    }

    /** Frees the media player; the play list stays. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        playWhenReady = false;
        pendingSeek = -1;
    }

    public void clearPlayList() {
        release();
        playList.clear();
        index = -1;
    }

    /** Goes to pos (ms) in the now-playing song; isPlayWhenPaused starts it if it is paused. */
    public void seekTo(long pos, boolean isPlayWhenPaused) {
        if (player == null) {
            return;
        }
        if (prepared) {
            player.seekTo((int) pos);
        } else {
            pendingSeek = pos;
        }
        if (isPlayWhenPaused) {
            restoreMusic();
        }
    }

    /** Playback speed: multiple itself, or (refer) multiple times the current speed. */
    public void onDerailleur(boolean refer, float multiple) {
        speed = refer ? speed * multiple : multiple;
        if (isPlaying()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    /** Plays the list in order; isLoop goes on from the last song to the first. Only REPEAT_MODE_NONE (100) is played. */
    public void setRepeatMode(int repeatMode, boolean isLoop) {
        // repeatMode is ignored, so a one-song, shuffle or reverse mode that StarrySky would apply
        // plays here as the list in order.
        loop = isLoop;
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public boolean isPaused() {
        return PlaybackStage.PAUSE.equals(stage);
    }

    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public int getNowPlayingIndex() {
        return index;
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    public void addPlayProgressListener(OnPlayProgressListener listener) {
        addPlayProgressListener(listener, null);
    }

    /** A listener added under a tag replaces the one that had it. */
    public void addPlayProgressListener(OnPlayProgressListener listener, String tag) {
        progressListeners.put(tag != null ? tag : listener, listener);
    }

    private void play(int position, SongInfo previous, boolean start) {
        release();
        if (position < 0 || position >= playList.size()) {
            index = -1;
            return;
        }
        index = position;
        playWhenReady = start;
        SongInfo song = playList.get(position);
        if (previous != null && previous != song) {
            report(PlaybackStage.SWITCH);
        }
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mediaPlayer.setOnPreparedListener(mp -> {
            if (mp == player) {
                prepared = true;
                if (pendingSeek >= 0) {
                    mp.seekTo((int) pendingSeek);
                    pendingSeek = -1;
                }
                if (playWhenReady) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (!skipToNext()) {
                release();
                report(PlaybackStage.IDLE);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            report(PlaybackStage.ERROR);
            return true;
        });
        try {
            mediaPlayer.setDataSource(song.getSongUrl());
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            release();
            report(PlaybackStage.ERROR);
        }
    }

    private void start() {
        if (speed != 1f) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        player.start();
        report(PlaybackStage.PLAYING);
        main.removeCallbacks(progressTick);
        main.post(progressTick);
    }

    private void tick() {
        if (isPlaying()) {
            main.postDelayed(progressTick, PROGRESS_INTERVAL_MS);
            long position = player.getCurrentPosition();
            long duration = player.getDuration();
            for (OnPlayProgressListener listener : new ArrayList<>(progressListeners.values())) {
                listener.onPlayProgress(position, duration);
            }
        }
    }

    private void report(String stage) {
        this.stage = stage;
        if (config.debug) {
            Log.d("StarrySky", stage + " " + (getNowPlayingSongInfo() == null ? "" : getNowPlayingSongInfo().getSongId()));
        }
        if (config.globalPlaybackStageListener != null) {
            config.globalPlaybackStageListener.onPlaybackStageChange(new PlaybackStage(stage));
        }
    }
}
