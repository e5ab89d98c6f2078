/*
 * Mutable record for a language entry: a Long newid beside a string id, a name, plain and
 * localized descriptions, a language group id and name, a selection flag and a default font name.
 * It can be built empty or in one call through the nine-argument constructor, whose parameter
 * order matches the field order. Setters and getters pass values through unchanged.
 */
package bible.concise.the.bean;

public class LangBean {
    /**
     * Boxed Long, so unlike the primitive boolean it can be null; the empty constructor leaves it
     * null.
     */
    private Long newid;
    private String id;
    private String name;
    private String description;
    private String languageGroupId;
    private String languageGroup;
    private String localizedDescription;
    private boolean issele;
    private String defaultFont;
    /**
     * Assigns every argument directly, with no null checks and no copying, so positional arguments
     * must follow the field order exactly.
     */
    public LangBean(Long newid, String id, String name, String description,
            String languageGroupId, String languageGroup,
            String localizedDescription, boolean issele, String defaultFont) {
        this.newid = newid;
        this.id = id;
        this.name = name;
        this.description = description;
        this.languageGroupId = languageGroupId;
        this.languageGroup = languageGroup;
        this.localizedDescription = localizedDescription;
        this.issele = issele;
        this.defaultFont = defaultFont;
    }
    public String getDefaultFont() {
        return this.defaultFont;
    }
    public String getDescription() {
        return this.description;
    }
    public String getId() {
        return this.id;
    }
    /**
     * getIssele and isIssele both read the same issele field, so either accessor gives the same
     * result.
     */
    public boolean getIssele() {
        return this.issele;
    }
    public String getLanguageGroup() {
        return this.languageGroup;
    }
    public String getLanguageGroupId() {
        return this.languageGroupId;
    }
    public String getLocalizedDescription() {
        return this.localizedDescription;
    }
    public String getName() {
        return this.name;
    }
    public Long getNewid() {
        return this.newid;
    }
    public boolean isIssele() {
        return this.issele;
    }
    public void setDefaultFont(String defaultFont) {
        this.defaultFont = defaultFont;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIssele(boolean issele) {
        this.issele = issele;
    }
    public void setLanguageGroup(String languageGroup) {
        this.languageGroup = languageGroup;
    }
    public void setLanguageGroupId(String languageGroupId) {
        this.languageGroupId = languageGroupId;
    }
    public void setLocalizedDescription(String localizedDescription) {
        this.localizedDescription = localizedDescription;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNewid(Long newid) {
        this.newid = newid;
    }
    /**
     * Leaves every reference field null and issele false; all values come later through setters.
     */
    public LangBean() {
    }
    
}
