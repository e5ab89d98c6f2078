/*
 * Mutable holder for one piece of text content: an id, a content string, an int type, a name, a
 * number, a URL, and styling lists for TextUrlbean links, underlines, ItalicBean ranges,
 * SmallTextBean ranges and notes, plus an int isSuperTitle. Only the default constructor exists,
 * so every list starts null rather than empty, and readers must check for null before iterating.
 */
package bible.concise.the.bean;

import java.util.List;

public class MyTextBean {
    private int id;
    private String content;
    private int type;
    private String name;
    private int number;
    /**
     * A list of TextUrlbean entries, separate from the int number field above.
     */
    private List<TextUrlbean> textnumber;
    private List<String> underline;
    private String url;
    private List<ItalicBean> italicBeans;
    private List<SmallTextBean> smallTextList;
    /**
     * An int rather than a boolean, so any value can be stored; nothing here limits it to 0 or 1.
     */
    private int isSuperTitle;
    private List<String> notes;

    /**
     * Returns the stored list itself, so edits made through the returned list change this bean's
     * notes.
     */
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

    public List<ItalicBean> getItalicBeans() {
        return italicBeans;
    }

    public void setItalicBeans(List<ItalicBean> italicBeans) {
        this.italicBeans = italicBeans;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    /**
     * Returns the live list reference, or null if it was never set.
     */
    public List<TextUrlbean> getTextnumber() {
        return textnumber;
    }

    public int getType() {
        return type;
    }

    public List<String> getUnderline() {
        return underline;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setTextnumber(List<TextUrlbean> textnumber) {
        this.textnumber = textnumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnderline(List<String> underline) {
        this.underline = underline;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
