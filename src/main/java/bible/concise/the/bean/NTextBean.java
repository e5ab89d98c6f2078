/*
 * Mutable content block whose int type marks its kind. It carries text, an image list, underline
 * strings, italic and small-text ranges, notes, a list of NRowTextBean rows, book, chapter and
 * section positions, and a left margin. Only the default constructor exists, so all lists begin
 * null and all ints zero. Nothing checks that the type matches the fields that are filled.
 */
package bible.concise.the.bean;

import java.util.List;

public class NTextBean {
    /**
     * The type code is stored as given; setType accepts any int, including values outside the
     * listed ones.
     */
    private int type;//1是正文，2是标题，3是副标题，4是注释，5是把图片；
    private String content;//内容
    private List<ImageBean> imagebeanList;
    private List<String> underline;//划线集合
    private int section;
    private String url;//注释连接
    /**
     * A block of rows; each NRowTextBean in it carries its own chapter and book numbers, which are
     * not synchronised with this bean's fields.
     */
    private List<NRowTextBean> nRowTextBeans;
    private int bookNumber;
    private int chapter;
    private List<ItalicBean> italicBeans;
    private List<SmallTextBean> smallTextList;
    private int isSuperTitle;
    private List<String> notes;
    /**
     * The field name starts with an uppercase L while the setter parameter is lowercase, so the
     * setter assigns it without this and nothing is shadowed. The explicit zero equals the
     * default.
     */
    private int Leftmargin = 0;

    public int getLeftmargin() {
        return Leftmargin;
    }

    public void setLeftmargin(int leftmargin) {
        Leftmargin = leftmargin;
    }

    public List<String> getNotes() {
        return notes;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public int getIsSuperTitle() {
        return isSuperTitle;
    }

    public void setIsSuperTitle(int isSuperTitle) {
        this.isSuperTitle = isSuperTitle;
    }

    public List<SmallTextBean> getSmallTextList() {
        return smallTextList;
    }

    public void setSmallTextList(List<SmallTextBean> smallTextList) {
        this.smallTextList = smallTextList;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getBookNumber() {
        return bookNumber;
    }

    public void setBookNumber(int bookNumber) {
        this.bookNumber = bookNumber;
    }

    /**
     * Returns the stored list reference, or null if setnRowTextBeans was never called.
     */
    public List<NRowTextBean> getnRowTextBeans() {
        return nRowTextBeans;
    }

    public void setnRowTextBeans(List<NRowTextBean> nRowTextBeans) {
        this.nRowTextBeans = nRowTextBeans;
    }

    public List<ItalicBean> getItalicBeans() {
        return italicBeans;
    }

    public void setItalicBeans(List<ItalicBean> italicBeans) {
        this.italicBeans = italicBeans;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<ImageBean> getImagebeanList() {
        return imagebeanList;
    }

    public List<String> getUnderline() {
        return underline;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Accepts any int without range checking.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImagebeanList(List<ImageBean> imagebeanList) {
        this.imagebeanList = imagebeanList;
    }

    public void setUnderline(List<String> underline) {
        this.underline = underline;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
