/*
 * Holds eight int values in a plain mutable object, with one getter and one setter per field. No
 * constructor is declared, so the default one leaves every field at 0 until a setter runs. No
 * setter checks its argument, and chapter and chapterNumber are stored as separate fields, so
 * setting one never changes the other.
 */
package bible.concise.the.bean;

public class NewVerseNumber {
    /**
     * Spelled adapterlenght here, so the accessors are getAdapterlenght and setAdapterlenght,
     * unlike adapterLength in NewReadBean; copying between the two must map the names by hand.
     */
    private int adapterlenght;

    private int bookNumber;

    private int chapter;

    private int chapterNumber;

    private int section;

    private int type;

    private int verseNumber;
    private int verseRow;


    public int getAdapterlenght() {
        return adapterlenght;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public int getChapter() {
        return chapter;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public int getSection() {
        return section;
    }

    public int getType() {
        return type;
    }

    public int getVerseNumber() {
        return verseNumber;
    }

    public int getVerseRow() {
        return verseRow;
    }

    public void setAdapterlenght(int adapterlenght) {
        this.adapterlenght = adapterlenght;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }


}
