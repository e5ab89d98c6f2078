// Stand-in for the measurement library's service core (obfuscated e0_2) that components share: it
// hands out the host's parts, counts the components created and initialized, and keeps the last
// event it was given (nothing stores or uploads events here).
package com.google.android.gms.measurement.internal;

import app.measurement.DataHelper;
import app.measurement.MeasurementHost;
import app.measurement.Scheduler;
import app.measurement.UserStore;

public class e0_2 {
    private final MeasurementHost host;
    private final c appMetrics = new c();
    private final m eventManager = new m();
    private int components;
    private int initializedComponents;
    private zzbd lastEvent;

    public e0_2(MeasurementHost host) {
        this.host = host;
    }

    public MeasurementHost n0() {
        return host;
    }

    public g0_2 r0() {
        return host.storage;
    }

    public Scheduler Z() {
        return host.scheduler;
    }

    public c g0() {
        return appMetrics;
    }

    public m m0() {
        return eventManager;
    }

    public DataHelper p0() {
        return host.dataHelper;
    }

    public UserStore q0() {
        return host.userStore;
    }

    public void w0() {
        components++;
    }

    public void v0() {
        initializedComponents++;
    }

    public void t0() {
        host.scheduler.checkOnWorkerThread();
    }

    public void v(zzbd event, String appId) {
        lastEvent = event;
    }
}
