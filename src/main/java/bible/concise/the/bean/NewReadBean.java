package bible.concise.the.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;

@Entity(indexes = {
        @Index(value = "newId ASC", unique = true),
})
public class NewReadBean {

    @Id(autoincrement = true)
    private Long newId;
    @Index()
    private String bookName;
    @Index()
    private int chapter;
    @Index()
    private int section;
    @Index()
    private int verseRow;
    @Index()
    private int adapterLength;
    private int adapterTop;
    private int type;


    public NewReadBean(String bookName, int chapter, int section, int verseRow, int adapterLength, int adapterTop, int type) {
        this.bookName = bookName;
        this.chapter = chapter;
        this.section = section;
        this.verseRow = verseRow;
        this.adapterLength = adapterLength;
        this.adapterTop = adapterTop;
        this.type = type;
    }

    public int getAdapterLength() {
        return this.adapterLength;
    }

    public int getAdapterTop() {
        return this.adapterTop;
    }

    public String getBookName() {
        return this.bookName;
    }

    public int getChapter() {
        return this.chapter;
    }

    public Long getNewId() {
        return this.newId;
    }

    public int getSection() {
        return this.section;
    }

    public int getType() {
        return this.type;
    }

    public int getVerseRow() {
        return this.verseRow;
    }

    public void setAdapterLength(int adapterLength) {
        this.adapterLength = adapterLength;
    }

    public void setAdapterTop(int adapterTop) {
        this.adapterTop = adapterTop;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setNewId(Long newId) {
        this.newId = newId;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }

    @Generated(hash = 267062228)
    public NewReadBean(Long newId, String bookName, int chapter, int section,
                       int verseRow, int adapterLength, int adapterTop, int type) {
        this.newId = newId;
        this.bookName = bookName;
        this.chapter = chapter;
        this.section = section;
        this.verseRow = verseRow;
        this.adapterLength = adapterLength;
        this.adapterTop = adapterTop;
        this.type = type;
    }

    @Generated(hash = 718877709)
    public NewReadBean() {
    }

}
