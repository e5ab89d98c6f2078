package bible.concise.the.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {
        @Index(value = "NEWID ASC", unique = true),
})
public class ReadBean {
    @Id(autoincrement = true)
    private Long newid;
    @Index()
    private String bookname;
    @Property(nameInDb = "chapter")
    @Index()
    private int chapter;
    @Index()
    private int section;
    private int versenRow;
    private boolean isvartical;
    private int adapterlenght;
    private int adaptertop;
    @Index()
    private int bookNumber;
    @Index()
    private int chapterNumber;
    @Index()
    private int verseNumber;
    @Index()
    private int type;


    public ReadBean(String bookname, int chapter, int section, int versenRow, int adapterlenght, int adaptertop, int bookNumber, int chapterNumber, int verseNumber, boolean isvartical, int type ) {
        this.bookname = bookname;
        this.chapter = chapter;
        this.section = section;
        this.adapterlenght = adapterlenght;
        this.adaptertop = adaptertop;
        this.bookNumber = bookNumber;
        this.versenRow = versenRow;
        this.chapterNumber = chapterNumber;
        this.verseNumber = verseNumber;
        this.isvartical = isvartical;
        this.type = type;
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

    public boolean getIsvartical() {
        return this.isvartical;
    }

    public Long getNewid() {
        return this.newid;
    }

    public int getSection() {
        return this.section;
    }

    public int getType() {
        return this.type;
    }

    public int getVerseNumber() {
        return this.verseNumber;
    }

    public int getVersenRow() {
        return this.versenRow;
    }

    public boolean isIsvartical() {
        return this.isvartical;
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

    public void setIsvartical(boolean isvartical) {
        this.isvartical = isvartical;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public void setVersenRow(int versenRow) {
        this.versenRow = versenRow;
    }

    @Generated(hash = 1179331877)
    public ReadBean(Long newid, String bookname, int chapter, int section,
                    int versenRow, boolean isvartical, int adapterlenght, int adaptertop,
                    int bookNumber, int chapterNumber, int verseNumber, int type) {
        this.newid = newid;
        this.bookname = bookname;
        this.chapter = chapter;
        this.section = section;
        this.versenRow = versenRow;
        this.isvartical = isvartical;
        this.adapterlenght = adapterlenght;
        this.adaptertop = adaptertop;
        this.bookNumber = bookNumber;
        this.chapterNumber = chapterNumber;
        this.verseNumber = verseNumber;
        this.type = type;
    }

    @Generated(hash = 669794483)
    public ReadBean() {
    }


}
