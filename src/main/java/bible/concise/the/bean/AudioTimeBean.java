/*
 * Holds the numeric positions of AudioTextBean without its two text fields, adding a chapter
 * number next to chapterIndex; all six ints start at 0.
 */
package bible.concise.the.bean;

public class AudioTimeBean {
    private int chapter;
    private int chapterIndex;
    private int section;
    private int sectionIndex;
    /**
     * start and end are plain ints with no order or range rule kept here, so a value of 0 cannot
     * be told apart from one never set.
     */
    private int start;
    private int end;

    public AudioTimeBean() {
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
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
