/*
 * Holds a single string value, which is null until setValue is called.
 */
package bible.concise.the.bean;

public class FollowSpaceInfo {
    private String value;

    public FollowSpaceInfo() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
