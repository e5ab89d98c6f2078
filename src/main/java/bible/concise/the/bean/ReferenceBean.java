/*
 * Describes one reference element: its construction type, spacing ids, super-title marker, a Start
 * int, text strings and a list of Rule entries. Rule is a static nested class, so it can be
 * created without a ReferenceBean instance. Both classes are mutable holders whose setters store
 * exactly what they are given. ShowTextBean reuses this type and its Rule list directly.
 */
package bible.concise.the.bean;

import java.util.List;

public class ReferenceBean {

    private int constructionType;
    private int followSpaceId;
    private int isSuperTitle;
    private int leadSpaceId;
    /**
     * The capitalised field name is kept as it stands, while the accessor pair is getStart and
     * setStart; code that looks the field up by its declared name must use Start, and
     * property-style access uses start.
     */
    private int Start;
    private String texts;
    private String titleText;
    private List<Rule> rules;

    public int getConstructionType() {
        return constructionType;
    }

    public int getFollowSpaceId() {
        return followSpaceId;
    }

    public int getIsSuperTitle() {
        return isSuperTitle;
    }

    public int getLeadSpaceId() {
        return leadSpaceId;
    }

    /**
     * Returns the stored list object itself, so changes a caller makes to it show up in this bean;
     * it is null until setRules is called.
     */
    public List<Rule> getRules() {
        return rules;
    }

    public int getStart() {
        return Start;
    }

    public String getTexts() {
        return texts;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setConstructionType(int constructionType) {
        this.constructionType = constructionType;
    }

    public void setFollowSpaceId(int followSpaceId) {
        this.followSpaceId = followSpaceId;
    }

    public void setIsSuperTitle(int isSuperTitle) {
        this.isSuperTitle = isSuperTitle;
    }

    public void setLeadSpaceId(int leadSpaceId) {
        this.leadSpaceId = leadSpaceId;
    }

    /**
     * Stores the caller's list reference without copying, so later edits to that list by the
     * caller are visible through getRules.
     */
    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public void setStart(int Start) {
        this.Start = Start;
    }

    public void setTexts(String texts) {
        this.texts = texts;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    /**
     * Because it is static, instances are built with new ReferenceBean.Rule() and carry no link to
     * an enclosing ReferenceBean.
     */
    public static class Rule {

        private String book;
        /**
         * book, chapter and verse are Strings here, unlike the int chapter fields of the other
         * beans, so numeric comparisons on them need parsing first.
         */
        private String chapter;
        private String content;
        private int count;
        private String footnoteDirection;
        private String notes;
        private int size;
        private String type;
        private String verse;

        public String getBook() {
            return book;
        }

        public String getChapter() {
            return chapter;
        }

        public String getContent() {
            return content;
        }

        public int getCount() {
            return count;
        }

        public String getFootnoteDirection() {
            return footnoteDirection;
        }

        public String getNotes() {
            return notes;
        }

        public int getSize() {
            return size;
        }

        public String getType() {
            return type;
        }

        public String getVerse() {
            return verse;
        }

        public void setBook(String book) {
            this.book = book;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setFootnoteDirection(String footnoteDirection) {
            this.footnoteDirection = footnoteDirection;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVerse(String verse) {
            this.verse = verse;
        }
    }
}
