/*
 * Mutable holder that pairs one string value with two int positions. With no explicit constructor,
 * the string starts null and both ints start at zero until their setters run.
 */
package bible.concise.the.bean;

public class HomeSlideBean {
    private String verseNumber;//每日一节值
    private int chapternumber;//读取章节数
    private int sectionnumber;//要读取的节数

    public int getChapternumber() {
        return chapternumber;
    }

    public int getSectionnumber() {
        return sectionnumber;
    }

    public String getVerseNumber() {
        return verseNumber;
    }

    public void setChapternumber(int chapternumber) {
        this.chapternumber = chapternumber;
    }

    public void setSectionnumber(int sectionnumber) {
        this.sectionnumber = sectionnumber;
    }

    public void setVerseNumber(String verseNumber) {
        this.verseNumber = verseNumber;
    }
}
