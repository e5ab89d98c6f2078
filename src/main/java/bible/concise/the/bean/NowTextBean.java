package bible.concise.the.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;

@Entity(indexes = {
        @Index(value = "newid ASC", unique = true),
})
public class NowTextBean {
    @Id(autoincrement = true)
    private Long newid;
    private String id;

    @Index()
    private String versionName;
    @Index()
    private int chapterIndex;
    @Index()
    private int sectionIndex;
    @Index()
    private int verseIndex;


    @Index()
    private int chapter;
    @Index()
    private int section;
    @Index()
    private int verseRow;
    private String verseId;
    private String verse;
    @Index()
    private int bookNumber;
    @Index()
    private int chapterNumber;
    @Index()
    private int verseNumber;
    @Index()
    private int type;
    @Property(nameInDb = "content")
    private String content;
    private String contentFootnotes;
    private String fileName;
    private String drawing;
    private String photos;
    private String notes;
    private String tag;
    private String reference;
    private String rules;

    public NowTextBean(Long newid, String id, String versionName, int chapterIndex, int sectionIndex, int verseIndex, int chapter, int section, int verseRow, String verseId, String verse, int bookNumber, int chapterNumber, int verseNumber, int type, String content, String contentFootnotes, String fileName, String drawing, String photos, String notes, String tag, String reference, String rules) {
        this.newid = newid;
        this.id = id;
        this.versionName = versionName;
        this.chapterIndex = chapterIndex;
        this.sectionIndex = sectionIndex;
        this.verseIndex = verseIndex;
        this.chapter = chapter;
        this.section = section;
        this.verseRow = verseRow;
        this.verseId = verseId;
        this.verse = verse;
        this.bookNumber = bookNumber;
        this.chapterNumber = chapterNumber;
        this.verseNumber = verseNumber;
        this.type = type;
        this.content = content;
        this.contentFootnotes = contentFootnotes;
        this.fileName = fileName;
        this.drawing = drawing;
        this.photos = photos;
        this.notes = notes;
        this.tag = tag;
        this.reference = reference;
        this.rules = rules;
    }

    public int getBookNumber() {
        return this.bookNumber;
    }

    public int getChapter() {
        return this.chapter;
    }

    public int getChapterIndex() {
        return this.chapterIndex;
    }


    public int getChapterNumber() {
        return this.chapterNumber;
    }

    public String getContent() {
        return this.content;
    }

    public String getContentFootnotes() {
        return this.contentFootnotes;
    }

    public String getDrawing() {
        return this.drawing;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getId() {
        return this.id;
    }

    public Long getNewid() {
        return this.newid;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getPhotos() {
        return this.photos;
    }

    public String getReference() {
        return this.reference;
    }

    public String getRules() {
        return this.rules;
    }

    public int getSection() {
        return this.section;
    }

    public int getSectionIndex() {
        return this.sectionIndex;
    }

    public String getTag() {
        return this.tag;
    }

    public int getType() {
        return this.type;
    }

    public String getVerse() {
        return this.verse;
    }

    public String getVerseId() {
        return this.verseId;
    }

    public int getVerseIndex() {
        return this.verseIndex;
    }

    public int getVerseNumber() {
        return this.verseNumber;
    }

    public int getVerseRow() {
        return this.verseRow;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentFootnotes(String contentFootnotes) {
        this.contentFootnotes = contentFootnotes;
    }

    public void setDrawing(String drawing) {
        this.drawing = drawing;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public void setVerseId(String verseId) {
        this.verseId = verseId;
    }

    public void setVerseIndex(int verseIndex) {
        this.verseIndex = verseIndex;
    }

    public void setVerseNumber(int verseNumber) {
        this.verseNumber = verseNumber;
    }

    public void setVerseRow(int verseRow) {
        this.verseRow = verseRow;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Generated(hash = 411884842)
    public NowTextBean() {
    }


}
