/*
 * Holds one audio entry's text attributes and the list of its files, each an AudioFilesBean; all
 * fields start null and are filled only through the setters.
 */
package bible.concise.the.bean;

import java.util.List;

public class AudioBean {
    private String id;
    private String audioTitle;
    private String code;
    private String copyright;
    private String links;
    /**
     * The default constructor leaves this list null, and setAudioFiles stores the caller's list
     * itself, so later changes to that list show through getAudioFiles.
     */
    private List<AudioFilesBean> audioFiles;

    public AudioBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public List<AudioFilesBean> getAudioFiles() {
        return audioFiles;
    }

    public void setAudioFiles(List<AudioFilesBean> audioFiles) {
        this.audioFiles = audioFiles;
    }
}
