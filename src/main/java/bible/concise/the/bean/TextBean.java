/*
 * Holds a text entry with its book name, key and text, an int chapter number, an int index and a
 * verse number. All fields are independent and are set one at a time, starting at 0 or null.
 */
package bible.concise.the.bean;

public class TextBean {
    private String bookname;
    private int chapterNumber;
    private int index;
    private String key;
    private String text;
    /**
     * The verse number is a String here while the chapter number is an int, so sorting by it as
     * text puts "10" before "9".
     */
    private String verseNumber;

    public String getBookname() {
        return bookname;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public String getVerseNumber() {
        return verseNumber;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVerseNumber(String verseNumber) {
        this.verseNumber = verseNumber;
    }
}
