// Stand-in for StarrySky's PlayerControl (com.lzx.starrysky, not served): plays a list of songs
// through android.media.MediaPlayer and reports the playback stages to the global listener.
package com.lzx.starrysky;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.Log;

import com.lzx.starrysky.manager.PlaybackStage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlayerControl {
    private final StarrySkyInstall config;
    private final List<SongInfo> playList = new ArrayList<>();
    private int index = -1;
    private MediaPlayer player;
    private boolean prepared;

    PlayerControl(StarrySkyInstall config) {
        this.config = config;
    }

    /** Replaces the play list and plays the song at index. */
    public void playMusic(List<SongInfo> songs, int index) {
        SongInfo current = getNowPlayingSongInfo();
        playList.clear();
        playList.addAll(songs);
        play(index, current);
    }

    public void skipToNext() {
        if (index + 1 < playList.size()) {
            play(index + 1, getNowPlayingSongInfo());
        }
    }

    public void skipToPrevious() {
        if (index > 0) {
            play(index - 1, getNowPlayingSongInfo());
        }
    }

    public void pauseMusic() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            report(PlaybackStage.PAUSE);
        }
    }

    public void restoreMusic() {
        if (player != null && prepared && !player.isPlaying()) {
            player.start();
            report(PlaybackStage.PLAYING);
        }
    }

    public void stopMusic() {
        if (player != null) {
            release();
            report(PlaybackStage.IDLE);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public List<SongInfo> getPlayList() {
        return playList;
    }

    private void play(int position, SongInfo previous) {
        release();
        if (position < 0 || position >= playList.size()) {
            index = -1;
            return;
        }
        index = position;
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
                mp.start();
                report(PlaybackStage.PLAYING);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> report(PlaybackStage.IDLE));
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

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void report(String stage) {
        if (config.debug) {
            Log.d("StarrySky", stage + " " + (getNowPlayingSongInfo() == null ? "" : getNowPlayingSongInfo().getSongId()));
        }
        if (config.globalPlaybackStageListener != null) {
            config.globalPlaybackStageListener.onPlaybackStageChange(new PlaybackStage(stage));
        }
    }
}
