/*
 * Carries four int values (adapterlenght, chapter, section, verseRow), each with a getter and a
 * setter. With no declared constructor they all start at 0, and the setters store any value
 * without a check.
 */
package bible.concise.the.bean;

public class PadsectionBean {
    private int adapterlenght;

    private int chapter;

    private int section;

    private int verseRow;


    public int getAdapterlenght() {
        return this.adapterlenght;
    }

    public int getChapter() {
        return this.chapter;
    }

    public int getSection() {
        return this.section;
    }

    public int getVerseRow() {
        return this.verseRow;
    }

    public void setAdapterlenght(int adapterlenght) {
        this.adapterlenght = adapterlenght;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }
}
