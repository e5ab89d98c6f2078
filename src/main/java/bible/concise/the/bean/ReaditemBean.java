/*
 * Holds one text element with its display attributes: the element and title strings, construction
 * ids and type, spacing ids, row positions and formatting markers. It has only the implicit
 * no-argument constructor, so instances start with every int at 0 and every String null. They are
 * then filled field by field through setters that store values unchecked.
 */
package bible.concise.the.bean;

public class ReaditemBean {
    /**
     * The two construction ids are separate Strings; nothing here relates constructionId2 to
     * constructionId, so a caller that needs both must set both.
     */
    private String constructionId;
    private String constructionId2;
    private int constructionType;
    private String elementText;
    /**
     * followSpaceId and leadSpaceId share their names with ReferenceBean fields, but the two
     * classes share no type, so moving values between them means calling each getter and setter in
     * turn.
     */
    private int followSpaceId;
    private String id;
    /**
     * This marker, like italic, quotation, smallCaps, underline and wordsOfJesus, is an int rather
     * than a boolean; the class attaches no meaning to particular numbers and passes any int
     * through unchanged.
     */
    private int isSuperTitle;
    private int italic;
    private int leadSpaceId;
    private String notes;
    private int quotation;
    /**
     * rowId and wordRow are independent ints; neither is derived from the other or from id.
     */
    private int rowId;
    private int smallCaps;
    private String titleText;
    private int underline;
    private int wordRow;
    private int wordsOfJesus;

    public String getConstructionId() {
        return constructionId;
    }

    public String getConstructionId2() {
        return constructionId2;
    }

    public int getConstructionType() {
        return constructionType;
    }

    public String getElementText() {
        return elementText;
    }

    public int getFollowSpaceId() {
        return followSpaceId;
    }

    public String getId() {
        return id;
    }

    public int getIsSuperTitle() {
        return isSuperTitle;
    }

    public int getItalic() {
        return italic;
    }

    public int getLeadSpaceId() {
        return leadSpaceId;
    }

    public String getNotes() {
        return notes;
    }

    public int getQuotation() {
        return quotation;
    }

    public int getRowId() {
        return rowId;
    }

    public int getSmallCaps() {
        return smallCaps;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getUnderline() {
        return underline;
    }

    public int getWordRow() {
        return wordRow;
    }

    public int getWordsOfJesus() {
        return wordsOfJesus;
    }

    public void setConstructionId(String constructionId) {
        this.constructionId = constructionId;
    }

    public void setConstructionId2(String constructionId2) {
        this.constructionId2 = constructionId2;
    }

    public void setConstructionType(int constructionType) {
        this.constructionType = constructionType;
    }

    public void setElementText(String elementText) {
        this.elementText = elementText;
    }

    public void setFollowSpaceId(int followSpaceId) {
        this.followSpaceId = followSpaceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSuperTitle(int isSuperTitle) {
        this.isSuperTitle = isSuperTitle;
    }

    public void setItalic(int italic) {
        this.italic = italic;
    }

    public void setLeadSpaceId(int leadSpaceId) {
        this.leadSpaceId = leadSpaceId;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setQuotation(int quotation) {
        this.quotation = quotation;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSmallCaps(int smallCaps) {
        this.smallCaps = smallCaps;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setUnderline(int underline) {
        this.underline = underline;
    }

    public void setWordRow(int wordRow) {
        this.wordRow = wordRow;
    }

    public void setWordsOfJesus(int wordsOfJesus) {
        this.wordsOfJesus = wordsOfJesus;
    }
}
