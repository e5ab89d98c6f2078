/*
 * Holds four String values: a version number, a name, a URL and an id. Every field is null until
 * it is set. The class has no comparison logic, so any check of one versionNumber against another
 * must be done by the caller.
 */
package bible.concise.the.bean;

public class VersionBean {
    private String versionNumber;//版本號碼
    private String appName;//更新实体内容
    private String appUrl;//更新实体内容
    private String id;

    public String getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
