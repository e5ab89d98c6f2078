/*
 * Looks up the stored session id and returns it through the callback. It answers null when the
 * feature is disabled, when analytics storage consent is denied (per its log message), or when no
 * usable id is stored.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.wf_2;
import com.google.android.gms.measurement.internal.a0_2;

public final class SessionIdFetchTask implements Runnable {

    private final m2_2 callback;
    private final a0_2 service;

    public SessionIdFetchTask(a0_2 service, m2_2 callback) {
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        MeasurementContext context = service.u();
        Long sessionId;
        if (!wf_2.a() || !context.getConfig().t(MeasurementFlags.SESSION_ID_ENABLED)) {
            context.getLogger().M().log("getSessionId has been disabled.");
            sessionId = null;
        } else if (!context.getPreferences().M().B()) {
            context.getLogger().M().log("Analytics storage consent denied; will not get session id");
            sessionId = null;
        } else if (!context.getPreferences().z(context.getClock().a()) && context.getPreferences().s.a() != 0L) {
            sessionId = context.getPreferences().s.a();
        } else {
            sessionId = null;
        }
        if (sessionId != null) {
            service.a.L().Q(callback, sessionId);
            return;
        }
        // A null answer goes straight to the callback, and a RemoteException from it is logged,
        // not rethrown.
        try {
            callback.i(null);
        } catch (RemoteException e) {
            service.a.n().G().logWithOne("getSessionId failed with exception", e);
        }
    }
}
