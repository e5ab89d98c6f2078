/*
 * Carries three display settings in a mutable holder: two int flags and a font size stored as a
 * String, which is null until setFontSize is called.
 */
package bible.concise.the.bean;

public class TextSettingBean {
    //设置界面的选项
    private int footnote;//页下脚注
    private String fontSize;//字体大小
    /**
     * Stored as an int rather than a boolean, so which values mean on and off is decided by the
     * code that sets and reads it.
     */
    private int jesusWordsInRed;//耶稣的话用红色字体表示之打卡或关闭

    public String getFontSize() {
        return fontSize;
    }

    public int getFootnote() {
        return footnote;
    }

    public int getJesusWordsInRed() {
        return jesusWordsInRed;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public void setFootnote(int footnote) {
        this.footnote = footnote;
    }

    public void setJesusWordsInRed(int jesusWordsInRed) {
        this.jesusWordsInRed = jesusWordsInRed;
    }
}
