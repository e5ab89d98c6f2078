/*
 * Groups eight int values in a mutable holder with one getter and one setter per field. Among them
 * are a start and an end verse row, and a section with an end section. No constructor is declared,
 * so all fields start at 0. Nothing links the start and end values: no setter checks that
 * startVerseRow is at most endVerseRow, or that section is at most endSection.
 */
package bible.concise.the.bean;

public class NewVerseRowBean {

    private int adapterLength;

    private int chapter;

    private int endSection;

    private int endVerseRow;

    private int section;

    private int startVerseRow;

    /**
     * title is an int like every other field here, not text.
     */
    private int title;

    private int type;


    public int getAdapterLength() {
        return this.adapterLength;
    }

    public int getChapter() {
        return this.chapter;
    }

    public int getEndSection() {
        return this.endSection;
    }

    public int getEndVerseRow() {
        return this.endVerseRow;
    }

    public int getSection() {
        return this.section;
    }

    public int getStartVerseRow() {
        return this.startVerseRow;
    }

    public int getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public void setAdapterLength(int adapterLength) {
        this.adapterLength = adapterLength;
    }


    public void setChapter(int chapter) {
        this.chapter = chapter;
    }


    public void setEndSection(int endSection) {
        this.endSection = endSection;
    }


    public void setEndVerseRow(int endVerseRow) {
        this.endVerseRow = endVerseRow;
    }


    public void setSection(int section) {
        this.section = section;
    }


    public void setStartVerseRow(int startVerseRow) {
        this.startVerseRow = startVerseRow;
    }


    public void setTitle(int title) {
        this.title = title;
    }


    public void setType(int type) {
        this.type = type;
    }

}
