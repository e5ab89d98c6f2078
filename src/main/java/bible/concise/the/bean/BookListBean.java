/*
 * Holds one chapter row of a book, filled either by setters or all at once by the eight-argument
 * constructor.
 */
package bible.concise.the.bean;

public class BookListBean {
    private Long newid;
    private String bookname;
    private int chapterNumber;
    private String chapterName;
    /**
     * children is a single String, not a list; any structure inside it is up to whoever writes and
     * reads it.
     */
    private String children;
    private int index;
    private int section;
    /**
     * The flag starts false; getIsshow and isIsshow both return it, so readers that expect either
     * accessor name find it.
     */
    private boolean isshow;

    /**
     * Argument order follows the field order; bookname, chapterName and children are all Strings,
     * and index and section are both ints, so a swap compiles unnoticed.
     */
    public BookListBean(Long newid, String bookname, int chapterNumber, String chapterName, String children, int index, int section, boolean isshow) {
        this.newid = newid;
        this.bookname = bookname;
        this.chapterNumber = chapterNumber;
        this.chapterName = chapterName;
        this.children = children;
        this.index = index;
        this.section = section;
        this.isshow = isshow;
    }

    public BookListBean() {
    }

    public Long getNewid() {
        return newid;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public boolean getIsshow() {
        return isshow;
    }

    public boolean isIsshow() {
        return isshow;
    }

    public void setIsshow(boolean isshow) {
        this.isshow = isshow;
    }

}
