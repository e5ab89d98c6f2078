/*
 * Carries only a password string, which is null until setPassword is called.
 */
package bible.concise.the.bean;

public class DeleteBean {
    private String password;

    public DeleteBean() {
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
