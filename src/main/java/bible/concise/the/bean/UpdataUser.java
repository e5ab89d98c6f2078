/*
 * Carries a nickname and an age. Both start unset (null and 0) and are filled through the setters,
 * with no checks.
 */
package bible.concise.the.bean;

public class UpdataUser {
    private String nickname;
    private int age;

    public UpdataUser() {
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
