/*
 * Holds a reference into the text: a book number, chapter number, verse number and row, a
 * position, plus a key and a name; all five ints start at 0 and both strings at null.
 */
package bible.concise.the.bean;

public class BookUrlBean {
    private int biblebook;
    private int chapterNumber;
    private String key;
    private String name;
    /**
     * position, verseNumber and verseRow are independent values with no rule here linking them, so
     * a caller must set each one.
     */
    private int position;
    private int verseNumber;
    private int verseRow;

    public BookUrlBean() {
    }

    public int getBiblebook() {
        return biblebook;
    }

    public void setBiblebook(int biblebook) {
        this.biblebook = biblebook;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getVerseNumber() {
        return verseNumber;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public int getVerseRow() {
        return verseRow;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }
}
