/*
 * Mutable holder of three ints: chapter, section and verseRow. It has only the empty constructor,
 * so every field is 0 until a caller fills it through the setters.
 */
package bible.concise.the.bean;

public class ReadshowBean {
    private int chapter;
    private int section;
    private int verseRow;

    public ReadshowBean() {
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
