// Stand-in for the measurement library's service client component (obfuscated c0_2): it gives the
// host's stores and logger, and keeps the service it was connected to (none until J is called).
package com.google.android.gms.measurement.internal;

import app.measurement.DataHelper;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementPreferences;
import app.measurement.UserStore;

public class c0_2 {
    private final MeasurementHost host;
    private g service;

    public c0_2(MeasurementHost host) {
        this.host = host;
    }

    public MeasurementPreferences h() {
        return host.preferences;
    }

    public UserStore r() {
        return host.userStore;
    }

    public MeasurementLogger n() {
        return host.logger;
    }

    public DataHelper i() {
        return host.dataHelper;
    }

    public static g B(c0_2 client) {
        return client.service;
    }

    /** Called after a successful service call; there is no idle timer to restart here. */
    public static void s0(c0_2 client) {
    }

    public boolean g0() {
        return service != null;
    }

    public void J(g service) {
        this.service = service;
    }
}
