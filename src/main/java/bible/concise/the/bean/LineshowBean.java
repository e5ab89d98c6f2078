/*
 * Groups a position and a section with a list of LineVRowBean entries. Its only constructor
 * requires all three values, so no empty form exists.
 */
package bible.concise.the.bean;

import java.util.List;

public class LineshowBean {
    private int position;
    private int section;
    private List<LineVRowBean> lineVrowList;

    /**
     * Keeps the list reference it is given, so later changes the caller makes to that list also
     * appear through getLineVrowList; a null list is accepted.
     */
    public LineshowBean(int position, int section, List<LineVRowBean> lineVrowList) {
        this.position = position;
        this.section = section;
        this.lineVrowList = lineVrowList;
    }

    public List<LineVRowBean> getLineVrowList() {
        return lineVrowList;
    }

    public int getPosition() {
        return position;
    }

    public int getSection() {
        return section;
    }

    public void setLineVrowList(List<LineVRowBean> lineVrowList) {
        this.lineVrowList = lineVrowList;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
