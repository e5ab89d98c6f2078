/*
 * Describes one displayed piece of text: its position numbers, the shown string with a stored
 * length, a list of WordJesus spans marking ranges inside it, and a selected flag. Length is set
 * separately and is not derived from showtext, so whoever fills the bean must keep the two in
 * step.
 */
package bible.concise.the.bean;

import java.util.List;

public class TextUrlbean {
    // 书
    private int chapter;
    // 章
    private int section;
    // 第几节
    private int verseRow;
    // 章区域
    private int chapterNumber;
    // 节
    private int verseNumber;
    //书
    private int bookNumber;
    //当前文字内容
    private String showtext;
    //耶稣话的区域
    private List<WordJesus> list;
    //当前文字长度
    private int length;
    //判断是否是当前选中数据
    private boolean isSelect = false;

    /**
     * False for every new instance; setSelect is the only way to change it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up through
     * getList.
     */
    public void setList(List<WordJesus> list) {
        this.list = list;
    }



    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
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

    /**
     * Returns null if setList was never called, so code that loops over the spans needs a null
     * check first.
     */
    public List<WordJesus> getList() {
        return list;
    }

    public int getSection() {
        return section;
    }

    public String getShowtext() {
        return showtext;
    }

    public int getVerseNumber() {
        return verseNumber;
    }

    public int getVerseRow() {
        return verseRow;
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

    public void setShowtext(String showtext) {
        this.showtext = showtext;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }
}
