/*
 * Two private fields with no getters, setters or declared constructors.
 */
package bible.concise.the.bean;

public class UnderLineBean {
    private String text;//划线的文字内容
    private boolean isread;//是否已经读完，图标显示灰色
}
