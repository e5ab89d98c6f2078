/*
 * Carries a piece of selected text with its source and its place: chapter, section, verse number
 * and verse row, plus a number and a length. All fields are independent and are set one by one,
 * starting at 0 or null.
 */
package bible.concise.the.bean;

public class SelectTextBean {
    private int chapter;
    /**
     * length is stored as given and is not computed from text, so it can disagree with
     * text.length() unless the caller keeps the two matched.
     */
    private int length;
    private int number;
    private int section;
    private String source;
    private String text;
    private int verseNumber;
    private int verseRow;

    public int getChapter() {
        return chapter;
    }

    public int getLength() {
        return length;
    }

    public int getNumber() {
        return number;
    }

    public int getSection() {
        return section;
    }

    public String getSource() {
        return source;
    }

    public String getText() {
        return text;
    }

    public int getVerseNumber() {
        return verseNumber;
    }

    public int getVerseRow() {
        return verseRow;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }
}
