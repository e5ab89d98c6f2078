/*
 * Wraps one string value, which stays null until setValue assigns it.
 */
package bible.concise.the.bean;

public class LeadSpaceInfo {
    private String value;

    public LeadSpaceInfo() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
