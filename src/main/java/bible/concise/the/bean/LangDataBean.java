/*
 * Mutable holder for one text entry: a Long newid, a string id, a key, a platform string and the
 * sentences text. It is filled either by the five-argument constructor, whose parameters follow
 * the field order, or by setters after the empty constructor.
 */
package bible.concise.the.bean;

public class LangDataBean {
    /**
     * Boxed Long, so it stays null until a value is set.
     */
    private Long newid;
    private String id;
    private String key;
    private String platform;
    private String sentences;
    /**
     * Stores each argument unchanged, with no null or format checks.
     */
    public LangDataBean(Long newid, String id, String key, String platform,
            String sentences) {
        this.newid = newid;
        this.id = id;
        this.key = key;
        this.platform = platform;
        this.sentences = sentences;
    }
    public String getId() {
        return this.id;
    }
    public String getKey() {
        return this.key;
    }
    public Long getNewid() {
        return this.newid;
    }
    public String getPlatform() {
        return this.platform;
    }
    public String getSentences() {
        return this.sentences;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setKey(String key) {
        this.key = key;
    }
    public void setNewid(Long newid) {
        this.newid = newid;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setSentences(String sentences) {
        this.sentences = sentences;
    }
    public LangDataBean() {
    }
   
}
