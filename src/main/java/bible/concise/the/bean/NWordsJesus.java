/*
 * Describes one span of text by its start offset, its length and the text itself. The three values
 * are set separately, and nothing checks that wordLength equals the length of wordText.
 */
package bible.concise.the.bean;

public class NWordsJesus {
    private int wordStart;
    private int wordLength;
    private String wordText;

    public int getWordLength() {
        return wordLength;
    }

    public int getWordStart() {
        return wordStart;
    }

    public String getWordText() {
        return wordText;
    }

    public void setWordLength(int wordLength) {
        this.wordLength = wordLength;
    }

    public void setWordStart(int wordStart) {
        this.wordStart = wordStart;
    }

    public void setWordText(String wordText) {
        this.wordText = wordText;
    }
}
