/*
 * Holds a chapter and a section number, the chapter's text and an adapterLength count; the ints
 * start at 0 and the text at null, and each is set on its own.
 */
package bible.concise.the.bean;

public class ChapterNumBean {
    private int chapter;
    private int section;
    private String chapTerText;
    /**
     * Stored as given; nothing here ties it to the other fields.
     */
    private int adapterLength;

    public ChapterNumBean() {
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public String getChapTerText() {
        return chapTerText;
    }

    public void setChapTerText(String chapTerText) {
        this.chapTerText = chapTerText;
    }

    public int getAdapterLength() {
        return adapterLength;
    }

    public void setAdapterLength(int adapterLength) {
        this.adapterLength = adapterLength;
    }
}
