/*
 * Carries one text record with its position (chapter, section and verse indexes and numbers, verse
 * row, book number), its text fields and its attachment strings. It can be built in one step
 * through the all-argument constructor, or built empty through the no-argument constructor and
 * then filled by setters. Both paths only store values, with no checks and no derived fields.
 * Every getter returns the field as last stored, so a caller sees exactly what the constructor or
 * the latest setter put in.
 */
package bible.concise.the.bean;

public class ReadTextBean {
    /**
     * Boxed Long, unlike the primitive number fields, so it can hold null; unboxing the result of
     * getNewid into a long when it is null throws a NullPointerException.
     */
    private Long newid;
    private String id;
    private int chapterIndex;
    private int sectionIndex;
    private int verseIndex;
    private int chapter;
    private int section;
    private int verseRow;
    /**
     * A primitive long here, whereas ShowTextBean and ShowTextBeans keep verseId as a String, so
     * moving a value between them needs an explicit conversion such as String.valueOf or
     * Long.parseLong.
     */
    private long verseId;
    private String verse;
    private int bookNumber;
    private int chapterNumber;
    private int verseNumber;
    private int type;
    private String name;
    private String content;
    private String contentFootnotes;
    private String fileName;
    private String drawing;
    private String photos;
    private String notes;
    private String tag;
    /**
     * Held as a plain String; ShowTextBean keeps reference as a ReferenceBean instead, so carrying
     * this value across needs a parse step that this class does not perform.
     */
    private String reference;

    /**
     * Arguments are assigned purely by position, and many neighbours share a type (runs of ints,
     * runs of Strings), so swapping two of them still compiles but silently stores values in the
     * wrong fields; keep every caller in the exact declared order when a parameter is added or
     * moved.
     */
    public ReadTextBean(Long newid, String id, int chapterIndex, int sectionIndex, int verseIndex, int chapter, int section, int verseRow, long verseId, String verse, int bookNumber, int chapterNumber, int verseNumber, int type, String name, String content, String contentFootnotes, String fileName, String drawing, String photos, String notes, String tag, String reference) {
        this.newid = newid;
        this.id = id;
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
        this.name = name;
        this.content = content;
        this.contentFootnotes = contentFootnotes;
        this.fileName = fileName;
        this.drawing = drawing;
        this.photos = photos;
        this.notes = notes;
        this.tag = tag;
        this.reference = reference;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public int getChapter() {
        return chapter;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public String getContent() {
        return content;
    }

    public String getContentFootnotes() {
        return contentFootnotes;
    }

    public String getDrawing() {
        return drawing;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Long getNewid() {
        return newid;
    }

    public String getNotes() {
        return notes;
    }

    public String getPhotos() {
        return photos;
    }

    public String getReference() {
        return reference;
    }

    public int getSection() {
        return section;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getVerse() {
        return verse;
    }

    public long getVerseId() {
        return verseId;
    }

    public int getVerseIndex() {
        return verseIndex;
    }

    public int getVerseNumber() {
        return verseNumber;
    }

    public int getVerseRow() {
        return verseRow;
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

    /**
     * Leaves every int and verseId at 0, and newid and every String at null, until setters run, so
     * readers must expect nulls on a bean built this way.
     */
    public ReadTextBean() {
    }
}
