/*
 * Pairs a chapter number and a section number with their display names. The numbers default to 0
 * and the names to null. Nothing keeps a name in step with its number, so setting one without the
 * other leaves them mismatched.
 */
package bible.concise.the.bean;

public class SeekBean {
    private int chapter;
    private String chapterName;
    private int section;
    private String sectionName;

    public int getChapter() {
        return chapter;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getSection() {
        return section;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
