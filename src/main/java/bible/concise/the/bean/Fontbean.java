/*
 * Holds one font entry (a newid key, a book id, a name, a url and a local path, a number, and two
 * flags), filled by setters or all at once by the eight-argument constructor.
 */
package bible.concise.the.bean;

public class Fontbean {
    /**
     * A boxed Long, so it may be null, unlike number, which starts at 0.
     */
    private Long newid;
    private String bookid;
    private String name;
    private String url;
    private String path;
    private int number;
    /**
     * Both flags start false; download can be read through getDownload and isDownload alike, while
     * showfont has only getShowfont.
     */
    private boolean download;
    private boolean showfont;

    /**
     * Arguments are positional in field order; bookid, name, url and path are all Strings, and
     * download and showfont are both booleans, so a swap compiles unnoticed.
     */
    public Fontbean(Long newid, String bookid, String name, String url, String path, int number, boolean download, boolean showfont) {
        this.newid = newid;
        this.bookid = bookid;
        this.name = name;
        this.url = url;
        this.path = path;
        this.number = number;
        this.download = download;
        this.showfont = showfont;
    }

    public Fontbean() {
    }

    public Long getNewid() {
        return newid;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean getDownload() {
        return download;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean getShowfont() {
        return showfont;
    }

    public void setShowfont(boolean showfont) {
        this.showfont = showfont;
    }

}
