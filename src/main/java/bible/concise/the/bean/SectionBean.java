/*
 * Holds four ints: chapter, section, verse row and an adapter length. Each starts at 0 and changes
 * only through its setter, with no relation enforced between them; adapterLength is stored as
 * given and is never computed from the others.
 */
package bible.concise.the.bean;

public class SectionBean {

    private int chapter;
    private int section;
    private int verseRow;
    private int adapterLength;

    public int getAdapterLength() {
        return adapterLength;
    }

    public int getChapter() {
        return chapter;
    }

    public int getSection() {
        return section;
    }

    public int getVerseRow() {
        return verseRow;
    }

    public void setAdapterLength(int adapterLength) {
        this.adapterLength = adapterLength;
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
