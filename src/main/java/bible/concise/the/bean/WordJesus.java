/*
 * Marks one span by a start offset and a length, so the span ends at wordstart + wordlegth. For
 * example, start 4 and length 3 covers offsets 4 to 6.
 */
package bible.concise.the.bean;

public class WordJesus {
    //开始区域
    private int wordstart;
    //区域长度
    private int wordlegth;
    public int getWordlegth() {
        return wordlegth;
    }

    public int getWordstart() {
        return wordstart;
    }

    public void setWordlegth(int wordlegth) {
        this.wordlegth = wordlegth;
    }

    public void setWordstart(int wordstart) {
        this.wordstart = wordstart;
    }
}
