/*
 * Holds three ints: a line, a versionRow and a section. Each defaults to zero until set, and no
 * constructor or check relates them.
 */
package bible.concise.the.bean;

public class LineVRowBean {
    private int line;
    private int versionRow;
    private int section;

    public int getLine() {
        return line;
    }

    public int getSection() {
        return section;
    }

    public int getVersionRow() {
        return versionRow;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setVersionRow(int versionRow) {
        this.versionRow = versionRow;
    }
}
