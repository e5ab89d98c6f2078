/*
 * Serializable data holder for nine display fields: text strings, an int image, chapter and
 * section counts, a version and a verse string. Instances are either built empty and filled
 * through setters, or filled in one call by the nine-argument constructor. No value is validated
 * or derived.
 */
package bible.concise.the.bean;

import java.io.Serializable;

/**
 * Serialization uses the runtime-computed serialVersionUID, which depends on the declared members,
 * so adding or removing a field changes the identifier.
 */
public class HomeViewBean implements Serializable {
    private String title;
    private int image;
    private String chapter;
    private String text;
    private String next;
    private int chapternumber;
    private int sectionnumber;
    private String version;
    private String verseNumber;

    /**
     * Leaves every string null and every int zero; callers fill the fields through setters.
     */
    public HomeViewBean() {
    }

    public String getChapter() {
        return chapter;
    }

    public int getChapternumber() {
        return chapternumber;
    }

    public int getImage() {
        return image;
    }

    public String getNext() {
        return next;
    }

    public int getSectionnumber() {
        return sectionnumber;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getVerseNumber() {
        return verseNumber;
    }

    public String getVersion() {
        return version;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setChapternumber(int chapternumber) {
        this.chapternumber = chapternumber;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setSectionnumber(int sectionnumber) {
        this.sectionnumber = sectionnumber;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerseNumber(String verseNumber) {
        this.verseNumber = verseNumber;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Copies each argument into the same-named field in parameter order. image is an int, not a
     * string, and null strings are stored as given.
     */
    public HomeViewBean(String title, int image, String chapter, String text, String next, int chapternumber, int sectionnumber, String version, String verseNumber) {
        this.title = title;
        this.image = image;
        this.chapter = chapter;
        this.text = text;
        this.next = next;
        this.chapternumber = chapternumber;
        this.sectionnumber = sectionnumber;
        this.version = version;
        this.verseNumber = verseNumber;
    }
}
