/*
 * U replaces the stored app instance id, null included, and keeps no earlier value.
 */
package app.measurement;

/** Keeps the app instance id last fetched from the measurement service. */
public class UserStore {
    private String appInstanceId;

    public void U(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }
}
