/*
 * Mutable holder of an id, a version string, a hasAudio flag and an audios count. Setters store
 * values as given, so the flag and the count are not kept in step with each other.
 */
package bible.concise.the.bean;

public class LatestDataVersion {
    private String id;
    private String version;
    private boolean hasAudio;
    private int audios;

    public int getAudios() {
        return audios;
    }

    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public boolean isHasAudio() {
        return hasAudio;
    }

    public void setAudios(int audios) {
        this.audios = audios;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
