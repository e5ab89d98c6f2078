// Stand-in for the measurement library's front end (obfuscated a0_2): its core a, config, worker and
// context, and the consent steps; the new consent goes to the host's preferences, while the
// follow-up consent and data-collection work of the library is not rebuilt here.
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementConfig;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementHost;
import app.measurement.Scheduler;

public class a0_2 {
    public final MeasurementHost a;
    private final MeasurementContext context;
    private long consentTimestamp;

    public a0_2(MeasurementHost a) {
        this.a = a;
        this.context = new MeasurementContext(a);
    }

    public MeasurementConfig e() {
        return a.config;
    }

    public Scheduler k() {
        return a.scheduler;
    }

    public MeasurementContext u() {
        return context;
    }

    public void L(w_2 consent) {
        a.preferences.setConsent(consent);
    }

    public void F(long timestamp, boolean fromConsentUpdate) {
        consentTimestamp = timestamp;
    }

    public static void F0(a0_2 frontEnd) {
    }

    public static void O(a0_2 frontEnd, w_2 consent, long delay, boolean apply, boolean delayed) {
    }

    public static void P(a0_2 frontEnd, w_2 consent, w_2 previous) {
    }
}
