/*
 * Nests two small holders, ApkInfo with a visible flag and LatestApk with an appUrl, and keeps one
 * of each; each reference is null until its setter runs.
 */
package bible.concise.the.bean;

/**
 * The "data" object of v1/apk/latests: whether the installed version is still supported, and
 * where the latest build is.
 */
public class NewVersionBean {
    private ApkInfo apkInfo;
    private LatestApk latestApk;

    public NewVersionBean() {
    }

    public ApkInfo getApkInfo() {
        return apkInfo;
    }

    public void setApkInfo(ApkInfo apkInfo) {
        this.apkInfo = apkInfo;
    }

    public LatestApk getLatestApk() {
        return latestApk;
    }

    public void setLatestApk(LatestApk latestApk) {
        this.latestApk = latestApk;
    }

    public static class ApkInfo {
        /**
         * Starts false until setVisible is called.
         */
        private boolean visible;

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    public static class LatestApk {
        /**
         * Starts null until setAppUrl is called, so check it before use.
         */
        private String appUrl;

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }
    }
}
