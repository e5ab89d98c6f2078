package bible.concise.the.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {
        @Index(value = "NEWID ASC", unique = true),
})
public class PadreadBean {
    @Id(autoincrement = true)
    private Long newid;
    @Index()
    private String bookname;
    @Property(nameInDb = "chapter")
    @Index()
    private int chapter;
    @Index()
    private int section;
    private int adapterlenght;
    private int adaptertop;
    @Index()
    private int bookNumber;
    @Index()
    private int chapterNumber;
    @Index()
    private int verseNumber;

    public PadreadBean(Long newid, String bookname, int chapter, int section, int adapterlenght, int adaptertop, int bookNumber, int chapterNumber, int verseNumber) {
        this.newid = newid;
        this.bookname = bookname;
        this.chapter = chapter;
        this.section = section;
        this.adapterlenght = adapterlenght;
        this.adaptertop = adaptertop;
        this.bookNumber = bookNumber;
        this.chapterNumber = chapterNumber;
        this.verseNumber = verseNumber;
    }

    public int getAdapterlenght() {
        return this.adapterlenght;
    }

    public int getAdaptertop() {
        return this.adaptertop;
    }

    public int getBookNumber() {
        return this.bookNumber;
    }

    public String getBookname() {
        return this.bookname;
    }

    public int getChapter() {
        return this.chapter;
    }

    public int getChapterNumber() {
        return this.chapterNumber;
    }


    public Long getNewid() {
        return this.newid;
    }

    public int getSection() {
        return this.section;
    }

    public int getVerseNumber() {
        return this.verseNumber;
    }

    public void setAdapterlenght(int adapterlenght) {
        this.adapterlenght = adapterlenght;
    }

    public void setAdaptertop(int adaptertop) {
        this.adaptertop = adaptertop;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }


    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    @Generated(hash = 981669391)
    public PadreadBean(String bookname, int chapter, int section, int adapterlenght, int adaptertop,
                       int bookNumber, int chapterNumber, int verseNumber) {
        this.bookname = bookname;
        this.chapter = chapter;
        this.section = section;
        this.adapterlenght = adapterlenght;
        this.adaptertop = adaptertop;
        this.bookNumber = bookNumber;
        this.chapterNumber = chapterNumber;
        this.verseNumber = verseNumber;
    }

    @Generated(hash = 1482753552)
    public PadreadBean() {
    }


}
