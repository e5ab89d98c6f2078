/*
 * Wraps a list of NameBean under data, stored as passed and null until setData is called.
 */
package bible.concise.the.bean;

import java.util.List;

public class BooknameBean {
    private List<NameBean> data;

    public BooknameBean() {
    }

    public List<NameBean> getData() {
        return data;
    }

    public void setData(List<NameBean> data) {
        this.data = data;
    }
}
