/*
 * Mutable record for one row of text: a section, a verse number, a row index, the text, a chapter
 * and a chapter number, a book number, a list of NWordsJesus spans and a selection flag. The ints
 * default to zero, the list to null and the flag to false until setters run.
 */
package bible.concise.the.bean;

import java.util.List;

public class NRowTextBean {
    private int section;
    private int verseNumber;//节
    private int verseRow;//行
    private String context;//内容
    private List<NWordsJesus> wordsJesuses;
    private int chapter;//章节
    /**
     * Kept apart from chapter; both are plain ints set independently, and nothing checks that they
     * agree.
     */
    private int chapterNumber;
    private int bookNumber;

    public int getBookNumber() {
        return bookNumber;
    }

    public int getChapter() {
        return chapter;
    }

    public int getChapterNumber() {
        return chapterNumber;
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

    /**
     * Reads the isSelect field declared below; in Java, field position does not affect access from
     * methods.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * The explicit false matches the boolean default, so a new row starts unselected.
     */
    private boolean isSelect = false;

    public int getSection() {
        return section;
    }

    public int getVerseNumber() {
        return verseNumber;
    }

    public int getVerseRow() {
        return verseRow;
    }

    public String getContext() {
        return context;
    }

    /**
     * Returns the stored list reference, which stays null until setWordsJesuses runs.
     */
    public List<NWordsJesus> getWordsJesuses() {
        return wordsJesuses;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setWordsJesuses(List<NWordsJesus> wordsJesuses) {
        this.wordsJesuses = wordsJesuses;
    }
}
