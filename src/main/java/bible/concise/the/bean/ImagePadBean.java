/*
 * Mutable holder that locates an image-like item by file name, URL, chapter, section, a start
 * offset and a row index, along with its width and height. Setters store values without checks,
 * and nothing ties the fields to one another.
 */
package bible.concise.the.bean;

public class ImagePadBean {
    private String fileName;//文件名字
    private int chapter;
    private int section;//节
    private int start;
    private String url;
    private int verseRow;//第几行
    /**
     * Width and height are set to zero, the same as Java's default for int, so an unset size reads
     * as 0 rather than as a separate marker value.
     */
    private int width = 0;
    private int height = 0;

    public int getChapter() {
        return chapter;
    }

    public String getFileName() {
        return fileName;
    }

    public int getHeight() {
        return height;
    }

    public int getSection() {
        return section;
    }

    public int getStart() {
        return start;
    }

    public String getUrl() {
        return url;
    }

    public int getVerseRow() {
        return verseRow;
    }

    public int getWidth() {
        return width;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
