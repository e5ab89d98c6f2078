/*
 * Fetches the app instance id for a caller that blocks until it is ready. The task runs while
 * holding the monitor of a shared AtomicReference, writes the result into it and calls notify, so
 * a thread waiting on that same object can wake and read the id. Consent denial clears the stored
 * id and sets the reference to null. A missing service interface or a RemoteException leaves the
 * reference holding whatever it held before.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.c0_2;
import com.google.android.gms.measurement.internal.g;
import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

public final class AppInstanceIdSyncFetcher implements Runnable {
    private final AtomicReference appInstanceIdRef;
    private final zzo serviceMetadata;
    private final c0_2 measurementService;

    public AppInstanceIdSyncFetcher(c0_2 measurementService, AtomicReference appInstanceIdRef, zzo serviceMetadata) {
        this.appInstanceIdRef = appInstanceIdRef;
        this.serviceMetadata = serviceMetadata;
        this.measurementService = measurementService;
    }

    @Override
    public final void run() {
        // Lock is implicitly obtained by using synchronized block
        // on the guarded object in the method body.
        synchronized (this.appInstanceIdRef) {
            // notify requires owning this object's monitor, so the whole body sits inside the
            // synchronized block; calling it outside would throw IllegalMonitorStateException.
            try {
                g serviceInterface;
                if (!this.measurementService.h().M().B()) {
                    this.measurementService.n().warn().log("Analytics storage consent denied; will not get app instance id");
                    this.measurementService.r().U(null);
                    this.measurementService.h().i.b(null);
                    this.appInstanceIdRef.set(null);
                    return;
                }
                serviceInterface = c0_2.B(this.measurementService);
                if (serviceInterface == null) {
                    this.measurementService.n().error().log("Failed to get app instance id");
                    return;
                }
                Preconditions.checkNotNull(this.serviceMetadata);
                // The reference is written first and then read back, so the id stored below is
                // exactly the value the waiting thread will see.
                this.appInstanceIdRef.set(serviceInterface.V(this.serviceMetadata));
                String appInstanceId = (String) this.appInstanceIdRef.get();
                if (appInstanceId != null) {
                    this.measurementService.r().U(appInstanceId);
                    this.measurementService.h().i.b(appInstanceId);
                }
                c0_2.s0(this.measurementService);
                return;
            } catch (RemoteException remoteException) {
                this.measurementService.n().error().logWithOne("Failed to get app instance id", remoteException);
                return;
            } finally {
                // Runs on every exit, including the early returns, so a waiter is woken even when
                // no id was obtained; notify wakes only one waiting thread.
                this.appInstanceIdRef.notify();
            }
        }
    }
}
