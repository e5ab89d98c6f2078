/*
 * Holds a section name together with four int positions (index, chapter, section and verseRow);
 * each value starts null or 0 and changes only through its setter.
 */
package bible.concise.the.bean;

public class BibleListBean {
    private String sectionName;
    private int index;
    private int chapter;
    private int section;
    /**
     * Because these are primitives, a value of 0 cannot be told apart from one that was never set.
     */
    private int verseRow;

    public BibleListBean() {
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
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

    public int getVerseRow() {
        return verseRow;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }
}
