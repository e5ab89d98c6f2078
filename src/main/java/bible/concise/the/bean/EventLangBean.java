/*
 * Carries an int type code with a language string, filled by the two-argument constructor or by
 * setters; otherwise type is 0 and language is null.
 */
package bible.concise.the.bean;

public class EventLangBean {
    private int type;
    private String language;

    public EventLangBean() {
    }

    public EventLangBean(int type, String language) {
        this.type = type;
        this.language = language;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
