/*
 * Pairs a book name with a text size and an optional Long id. Three constructors let it be built
 * with all values, without the id, or empty.
 */
package bible.concise.the.bean;

public class TextSizeBean {
    /**
     * A boxed Long, so it stays null when either shorter constructor is used, and toString then
     * prints newid=null.
     */
    private Long newid;
    private String bookname;//bookname
    private int textsize;//textSize

    public TextSizeBean(Long newid, String bookname, int textsize) {
        this.newid = newid;
        this.bookname = bookname;
        this.textsize = textsize;
    }

    public String getBookname() {
        return bookname;
    }

    public Long getNewid() {
        return newid;
    }

    public int getTextsize() {
        return textsize;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public void setTextsize(int textsize) {
        this.textsize = textsize;
    }

    @Override
    public String toString() {
        // For example, new TextSizeBean(3L, "x", 18) gives TextSizeBean{newid=3, bookname='x',
        // textsize=18}.
        return "TextSizeBean{" +
                "newid=" + newid +
                ", bookname='" + bookname + '\'' +
                ", textsize=" + textsize +
                '}';
    }

    public TextSizeBean(String bookname, int textsize) {
        this.bookname = bookname;
        this.textsize = textsize;
    }

    /**
     * Leaves bookname null and textsize 0 until the setters are called.
     */
    public TextSizeBean() {
    }
}
