// Stand-in for StarrySky's SongInfo (com.lzx.starrysky, not served): one entry of the play list.
package com.lzx.starrysky;

/**
 * Keeps one play-list entry's id, URL, name and cover as strings, each null until its setter runs.
 */
public class SongInfo {
    private String songId;
    private String songUrl;
    private String songName;
    private String songCover;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }
}
