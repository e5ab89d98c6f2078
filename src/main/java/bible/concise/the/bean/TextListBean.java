/*
 * Wraps a list of ShowTextBean together with an int type. The list is stored and returned as the
 * same reference and is null until set, so callers share it and may change it.
 */
package bible.concise.the.bean;

import java.util.List;

public class TextListBean {
    private List<ShowTextBean>textBeanList;
    private int type;

    public List<ShowTextBean> getTextBeanList() {
        return textBeanList;
    }

    public int getType() {
        return type;
    }

    public void setTextBeanList(List<ShowTextBean> textBeanList) {
        this.textBeanList = textBeanList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
