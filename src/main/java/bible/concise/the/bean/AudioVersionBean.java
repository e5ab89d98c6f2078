/*
 * Holds an audio version's id and name plus a newid key, built either empty or from all three
 * values at once.
 */
package bible.concise.the.bean;

public class AudioVersionBean {
    /**
     * newid is a boxed Long, so it can be null, unlike the int fields of the other beans.
     */
    private Long newid;
    private String id;
    private String versionName;

    public AudioVersionBean(Long newid, String id, String versionName) {
        this.newid = newid;
        this.id = id;
        this.versionName = versionName;
    }

    public AudioVersionBean() {
    }

    public Long getNewid() {
        return newid;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
