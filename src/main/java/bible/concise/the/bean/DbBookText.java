/*
 * Holds one stored text entry (a newid key, a book name, a position string and the text itself),
 * built empty or from all four values.
 */
package bible.concise.the.bean;

public class DbBookText {
    private Long newid;
    private String bookname;
    /**
     * The position is kept as a String, not a number, so any parsing or ordering by it is left to
     * the caller.
     */
    private String postion;
    private String text;

    public DbBookText(Long newid, String bookname, String postion, String text) {
        this.newid = newid;
        this.bookname = bookname;
        this.postion = postion;
        this.text = text;
    }

    public DbBookText() {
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

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
