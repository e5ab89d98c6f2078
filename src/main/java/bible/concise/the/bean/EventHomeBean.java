/*
 * Carries a view name, a chapter and a section number and a verse string, set together by the
 * four-argument constructor or one by one by setters.
 */
package bible.concise.the.bean;

public class EventHomeBean {
    private String viewname;
    private int chapter;
    private int section;
    private String verse;

    public EventHomeBean() {
    }

    /**
     * Arguments follow field order; viewname and verse are both Strings, so swapping them compiles
     * without error.
     */
    public EventHomeBean(String viewname, int chapter, int section, String verse) {
        this.viewname = viewname;
        this.chapter = chapter;
        this.section = section;
        this.verse = verse;
    }

    public String getViewname() {
        return viewname;
    }

    public void setViewname(String viewname) {
        this.viewname = viewname;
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
}
