/*
 * Mutable holder of a chapter, section and verse number as ints. With only the empty constructor,
 * each starts at 0 and is filled through its setter.
 */
package bible.concise.the.bean;

public class ShowVerseBean {
    private int chapter;
    private int section;
    private int verse;

    public ShowVerseBean() {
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

    public int getVerse() {
        return verse;
    }

    public void setVerse(int verse) {
        this.verse = verse;
    }
}
