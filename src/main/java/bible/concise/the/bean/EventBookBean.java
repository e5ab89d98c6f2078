/*
 * Carries a chapter and a section number together with a verse string and a text string, set all
 * at once through the four-argument constructor or one by one through setters.
 */
package bible.concise.the.bean;

public class EventBookBean {
    private int chapter;
    private int section;
    /**
     * The verse is a String rather than an int, so its format is not checked here.
     */
    private String verse;
    private String text;

    public EventBookBean() {
    }

    public EventBookBean(int chapter, int section, String verse, String text) {
        this.chapter = chapter;
        this.section = section;
        this.verse = verse;
        this.text = text;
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

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
