/*
 * Holds one display-ready text record. It has the same position and text fields as ReadTextBean,
 * plus a parsed ReferenceBean, its Rule list, a display string for the verse, a version name and a
 * selection flag. Everything is set through setters after the implicit no-argument constructor,
 * with no copying or checks, so the bean is a mutable record shared by whoever holds it. Compared
 * with ShowTextBeans, the reference and rules here are typed objects instead of Strings.
 */
package bible.concise.the.bean;

import java.util.List;

public class ShowTextBean {
    private int bookNumber;
    private int chapter;
    private int chapterIndex;
    private int chapterNumber;
    private String content;
    private String contentFootnotes;
    private String drawing;
    private String fileName;
    private String id;
    private String notes;
    private String photos;
    /**
     * A typed ReferenceBean, where ReadTextBean and ShowTextBeans hold reference as a String;
     * nothing here converts between the two forms.
     */
    private ReferenceBean reference;
    /**
     * Kept separately from reference.getRules(); setting one does not update the other, so the two
     * lists can differ unless a caller sets both from the same source.
     */
    private List<ReferenceBean.Rule> rules;
    private int section;
    private int sectionIndex;
    private String tag;
    private int type;
    private String verse;
    /**
     * A String here, although ReadTextBean stores verseId as a long.
     */
    private String verseId;
    private int verseIndex;
    private int verseNumber;
    private int verseRow;
    /**
     * A separate String beside verse; it is not built from verse or any other field, so it stays
     * null until setVerseShow is called.
     */
    private String verseShow;
    private String versionName;
    /**
     * Explicitly starts false; with the isSelect and setSelect pair, bean-style tools see this as
     * a boolean property named select rather than isSelect.
     */
    private boolean isSelect = false;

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

    public String getNotes() {
        return notes;
    }

    public String getPhotos() {
        return photos;
    }

    public ReferenceBean getReference() {
        return reference;
    }

    public List<ReferenceBean.Rule> getRules() {
        return rules;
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

    public String getVerseId() {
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

    public String getVerseShow() {
        return verseShow;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * A plain read of the flag; changing it is left to callers through setSelect, which makes no
     * other change.
     */
    public boolean isSelect() {
        return isSelect;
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

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setReference(ReferenceBean reference) {
        this.reference = reference;
    }

    public void setRules(List<ReferenceBean.Rule> rules) {
        this.rules = rules;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public void setVerseShow(String verseShow) {
        this.verseShow = verseShow;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
