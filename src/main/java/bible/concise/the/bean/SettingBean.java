/*
 * Holds display and user settings: font family and size, a footnote option, an option for words of
 * Jesus in red, an id and a user string. Setters store values unchecked. The two options start at
 * 0 and the strings at null.
 */
package bible.concise.the.bean;

public class SettingBean {
    private String fontFamily;
    /**
     * fontSize is a String, not a number, so any arithmetic on it needs parsing first.
     */
    private String fontSize;
    private int footnote;
    private String id;
    private int jesusWordsInRed;
    private String user;

    public String getFontFamily() {
        return fontFamily;
    }

    public String getFontSize() {
        return fontSize;
    }

    public int getFootnote() {
        return footnote;
    }

    public String getId() {
        return id;
    }

    public int getJesusWordsInRed() {
        return jesusWordsInRed;
    }

    public String getUser() {
        return user;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setFootnote(int footnote) {
        this.footnote = footnote;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJesusWordsInRed(int jesusWordsInRed) {
        this.jesusWordsInRed = jesusWordsInRed;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
