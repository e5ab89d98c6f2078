/*
 * Describes one book by a newid key, a number, a key string and three name forms; it is built
 * either empty for filling by setters or from all seven values in one constructor call.
 */
package bible.concise.the.bean;

public class BiblenameBean {
    /**
     * A boxed Long, so null is possible, while bookNumber is a primitive that defaults to 0.
     */
    private Long newid;
    private String bookName;
    private int bookNumber;
    private String key;
    private String longName;
    private String middle;
    private String shortName;

    /**
     * Arguments are positional in field order; five of them are Strings, so swapping bookName,
     * key, longName, middle or shortName compiles without error and stores values in the wrong
     * fields.
     */
    public BiblenameBean(Long newid, String bookName, int bookNumber, String key, String longName, String middle, String shortName) {
        this.newid = newid;
        this.bookName = bookName;
        this.bookNumber = bookNumber;
        this.key = key;
        this.longName = longName;
        this.middle = middle;
        this.shortName = shortName;
    }

    public BiblenameBean() {
    }

    public Long getNewid() {
        return newid;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

}
