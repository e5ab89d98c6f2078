/*
 * Holds a Long id, a name, and a pixel width and height. The four-argument constructor fills all
 * four at once. The empty constructor leaves the id and name null and both sizes at 0 until the
 * setters run.
 */
package bible.concise.the.bean;

public class PhotosizeBean {
    /**
     * A boxed Long, so unlike the int sizes it can stay null.
     */
    private Long newid;
    private String name;
    private int width;
    private int height;

    public PhotosizeBean(Long newid, String name, int width, int height) {
        this.newid = newid;
        this.name = name;
        this.width = width;
        this.height = height;
    }

    public PhotosizeBean() {
    }

    public Long getNewid() {
        return newid;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
