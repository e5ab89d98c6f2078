/*
 * Holds the URL string of one audio file, which stays null until setAudioUrl is called.
 */
package bible.concise.the.bean;

public class AudioFilesBean {
    private String audioUrl;

    public AudioFilesBean() {
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
