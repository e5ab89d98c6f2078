/*
 * Holds a token string and a userId string, both null until their setters run.
 */
package bible.concise.the.bean;

public class LogindataBean {
    private String token;
    private String userId;

    public LogindataBean() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
