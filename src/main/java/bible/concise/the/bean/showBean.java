/*
 * Holds a text element with a category string, an int type and an int count. The class gives no
 * meaning to type values, so how they map is set by the code that uses it.
 */
package bible.concise.the.bean;

public class showBean {
    private String elementText;//文字内容
    private String category;
    private int type;//类型区分
    /**
     * Starts at 0 and changes only through setCount, since there is no increment method.
     */
    private int count;//数量

    public String getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public String getElementText() {
        return elementText;
    }

    public int getType() {
        return type;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setElementText(String elementText) {
        this.elementText = elementText;
    }

    public void setType(int type) {
        this.type = type;
    }
}
