/*
 * Pairs chapter and section positions with their text, plus a start and an end value; each field
 * is set on its own through its setter, with ints starting at 0 and strings at null.
 */
package bible.concise.the.bean;

public class AudioTextBean {
    /**
     * chapterIndex and sectionIndex are kept apart from section, and all three are set and read
     * independently.
     */
    private int chapterIndex;
    private String chapterText;
    private int section;
    private int sectionIndex;
    private String sectionText;
    /**
     * start and end are stored as given, and nothing here checks that start is at most end or that
     * either is non-negative.
     */
    private int start;
    private int end;

    public AudioTextBean() {
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public String getChapterText() {
        return chapterText;
    }

    public void setChapterText(String chapterText) {
        this.chapterText = chapterText;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public String getSectionText() {
        return sectionText;
    }

    public void setSectionText(String sectionText) {
        this.sectionText = sectionText;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }
}
