/*
 * Carries the values of a sign-up form: email, password, the repeated password, nickname and age.
 * The setters store each value exactly as given, with no checks here. Nothing here compares
 * password with confirmPassword. The strings stay null and age stays 0 until set.
 */
package bible.concise.the.bean;

public class SignupBean {
    private String email;
    private String password;
    private String confirmPassword;
    private String nickname;
    private int age;

    public SignupBean() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
