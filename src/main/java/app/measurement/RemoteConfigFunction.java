/*
 * Keeps the remote config manager and the app id passed to its constructor in final fields, so
 * each function object stays bound to one manager and one app.
 */
package app.measurement;

/**
 * Stand-in for the measurement library's "internal.remoteConfig" script function: the component and
 * app id it is bound to; the script engine that would call it is not here.
 */
public class RemoteConfigFunction {
    private final com.google.android.gms.measurement.internal.m remoteConfigManager;
    private final String appId;

    public RemoteConfigFunction(com.google.android.gms.measurement.internal.m remoteConfigManager, String appId) {
        this.remoteConfigManager = remoteConfigManager;
        this.appId = appId;
    }
}
