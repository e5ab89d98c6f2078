/*
 * Immutable pair set once in the constructor; start 4 with length 3 covers characters 4, 5 and 6.
 */
package bible.concise.the.view;

/**
 * One underlined range of a row's text: where it starts and how many characters it covers.
 */
public class UnderLineOptions {
    public final int start;
    public final int length;

    public UnderLineOptions(int start, int length) {
        this.start = start;
        this.length = length;
    }
}
