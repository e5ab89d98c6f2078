/*
 * Holds an audio id and a version name together with chapter and section numbers; it has the same
 * four fields as AudioProgresBean but is a separate type, so neither can stand in for the other.
 */
package bible.concise.the.bean;

public class AudioProBean {
    private String audioId;
    private String versionName;
    private int chapter;
    private int section;

    public AudioProBean() {
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
