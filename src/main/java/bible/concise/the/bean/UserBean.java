/*
 * Holds a user's nickname, email, age and a confirmed flag. SettingActivity receives it as JSON
 * through fastjson and reads confirmed to hide its verification button. Fastjson maps properties
 * through these getters and setters, so renaming one changes the JSON key.
 */
package bible.concise.the.bean;

public class UserBean {
    private String nickname;
    private String email;
    private int age;
    private boolean confirmed;

    public UserBean() {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
