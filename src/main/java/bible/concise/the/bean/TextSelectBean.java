/*
 * Holds one passage record: its id, reference label, text, two position numbers, a row id, a verse
 * number and the start and end offsets of a marked span. It has only plain getters and setters
 * with no validation, so nothing checks that start is not past end or that either offset falls
 * inside text.
 */
package bible.concise.the.bean;

public class TextSelectBean {
    // 经文id
    private int number;
    // 经文引用
    private String source;
    // 经文内容
    private String text = "";
    // 书
    private int chapter;
    // 章
    private int section;
    // 第几句id,方便更新数据库
    private int verseRow;
    // 第几节
    private int verseNumber;
    //选中文字起点
    private int start;
    //选中文字终点
    private int end;




    public int getChapter() {
        return chapter;
    }

    public int getEnd() {
        return end;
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

    public int getStart() {
        return start;
    }

    /**
     * Returns an empty string rather than null until setText is called, because the field starts
     * as "". Callers can take its length without a null check unless null was passed in.
     */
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

    public void setEnd(int end) {
        this.end = end;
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

    public void setStart(int start) {
        this.start = start;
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
