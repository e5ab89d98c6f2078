/*
 * Holds an image url with an int type, a start value, a width and a height; the ints start at 0,
 * and none of them is checked for range or sign.
 */
package bible.concise.the.bean;

public class ImageBean {
    private String url;
    /**
     * type is a bare int, and this class defines no named values for it.
     */
    private int type;
    private int start;
    private int width;
    private int height;

    public ImageBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
