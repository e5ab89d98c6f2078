/*
 * Callable that, on each call, builds a new lb_2 named "internal.remoteConfig", backed by a new
 * RemoteConfigFunction holding the stored manager.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.lb_2;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    private com.google.android.gms.measurement.internal.m remoteConfigManager;
    /**
     * Passed unchanged into every RemoteConfigFunction this callable creates.
     */
    private String appId;

    @Override
    public final Object call() {
        return new lb_2("internal.remoteConfig", new RemoteConfigFunction(this.remoteConfigManager, this.appId));
    }

    public RemoteConfigCallable(com.google.android.gms.measurement.internal.m remoteConfigManager, String appId) {
        this.remoteConfigManager = remoteConfigManager;
        this.appId = appId;
    }
}
