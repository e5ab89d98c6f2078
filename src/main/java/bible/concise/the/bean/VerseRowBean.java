/*
 * Groups a row id, two position numbers, an index and a boolean flag into one mutable holder with
 * plain getters and setters.
 */
package bible.concise.the.bean;

public class VerseRowBean {
    private int verseRow;//第几句id
    private int chapter;//书
    private int section;//章
    /**
     * No bounds check is done here, so any int is accepted, including one outside the range of
     * what it indexes.
     */
    private int adapterlenght;//章节集合位置
    private boolean isverseRow;//判断是否搜索的内容

    public int getAdapterlenght() {
        return adapterlenght;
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

    /**
     * The getter is named isIsverseRow because the field name already begins with "is", and the
     * setter keeps the same prefix.
     */
    public boolean isIsverseRow() {
        return isverseRow;
    }

    public void setAdapterlenght(int adapterlenght) {
        this.adapterlenght = adapterlenght;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setIsverseRow(boolean isverseRow) {
        this.isverseRow = isverseRow;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }
}
