/*
 * Holds one record of 23 fields: ten int positions, twelve String fields and a long verseId, in a
 * mutable bean with one getter and one setter per field. It declares no constructor, so a new
 * instance has every number at 0 and every String at null until a setter runs. Getters return the
 * stored values unchanged, and setters accept null or any number. Its fields overlap those of
 * NowTextBean, but it adds name and url and has no newid, reference or rules.
 */
package bible.concise.the.bean;

public class PhotoBean {

    private int bookNumber;

    private int chapter;

    /**
     * chapterIndex, sectionIndex and verseIndex are stored beside chapter, section and verseRow as
     * independent fields; setting one never updates the other.
     */
    private int chapterIndex;

    private int chapterNumber;

    private String content;

    private String contentFootnotes;

    private String drawing;

    private String fileName;

    /**
     * id is a String and is not tied to the numeric verseId below; the two can hold unrelated
     * values.
     */
    private String id;

    private String name;

    private String notes;

    private String photos;

    private int section;

    private int sectionIndex;

    private String tag;

    private int type;

    /**
     * url is kept as a plain String and its format is never checked.
     */
    private String url;

    private String verse;

    /**
     * verseId is a primitive long here, while NowTextBean keeps verseId as a String. Moving a
     * value between the two needs a parse or format step, and a long can never be null, so an
     * unset one reads as 0.
     */
    private long verseId;

    private int verseIndex;

    private int verseNumber;

    private int verseRow;

    private String versionName;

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

    public String getName() {
        return this.name;
    }

    public String getNotes() {
        return this.notes;
    }

    public String getPhotos() {
        return this.photos;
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

    public String getUrl() {
        return this.url;
    }

    public String getVerse() {
        return this.verse;
    }

    public long getVerseId() {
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

    public void setName(String name) {
        this.name = name;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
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

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public void setVerseId(long verseId) {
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

}
