/*
 * Holds an old, a new and a confirmation password, each a String that stays null until its setter
 * runs; the class itself compares none of them.
 */
package bible.concise.the.bean;

public class PasswordBean {
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    public PasswordBean() {
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
