/*
 * Holds login input (a grant_type string, a username and a password) plus a boxed newid key, built
 * empty or from all four values at once.
 */
package bible.concise.the.bean;

public class LoginBean {
    private Long newid;
    private String grant_type;
    private String username;
    private String password;

    /**
     * Arguments follow field order; the three Strings grant_type, username and password can be
     * swapped without a compile error.
     */
    public LoginBean(Long newid, String grant_type, String username, String password) {
        this.newid = newid;
        this.grant_type = grant_type;
        this.username = username;
        this.password = password;
    }

    public LoginBean() {
    }

    public Long getNewid() {
        return newid;
    }

    public void setNewid(Long newid) {
        this.newid = newid;
    }

    public String getGrant_type() {
        return grant_type;
    }

    public void setGrant_type(String grant_type) {
        this.grant_type = grant_type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
