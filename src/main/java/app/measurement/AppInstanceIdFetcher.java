/*
 * Fetches the app instance id off the caller's thread and hands it back through
 * measurementHandler. Without analytics storage consent it clears the stored id; otherwise it asks
 * the service interface for the id, stores any non-null result and calls c0_2.s0. The finally
 * block delivers the result on every exit, and that result is null when consent is missing, no
 * interface is available, the remote call fails or the service returns null.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.measurement.internal.c0_2;
import com.google.android.gms.measurement.internal.g;
import com.google.android.gms.measurement.internal.zzo;

public final class AppInstanceIdFetcher implements Runnable {
    private final zzo serviceMetadata;
    private final m2_2 measurementHandler;
    private final c0_2 measurementService;

    public AppInstanceIdFetcher(c0_2 measurementService, zzo serviceMetadata, m2_2 measurementHandler) {
        this.serviceMetadata = serviceMetadata;
        this.measurementHandler = measurementHandler;
        this.measurementService = measurementService;
    }
    @Override
    public final void run() {
        // Starts as null so the early returns and the exception path all hand null to the finally
        // block.
        String hashedAppInstanceId = null;
        try {
            if (!this.measurementService.h().M().B()) {
                this.measurementService.n().warn().log("Analytics storage consent denied; will not get app instance id");
                this.measurementService.r().U(null);
                this.measurementService.h().i.b(null);
                return;
            }
            g serviceInterface = c0_2.B(this.measurementService);
            if (serviceInterface == null) {
                this.measurementService.n().error().log("Failed to get app instance id");
                return;
            }
            // A null serviceMetadata throws here, and the finally block still delivers null.
            Preconditions.checkNotNull(this.serviceMetadata);
            hashedAppInstanceId = serviceInterface.V(this.serviceMetadata);
            // A null id leaves the previously stored id in place, unlike the consent-denied
            // branch, which clears it.
            if (hashedAppInstanceId != null) {
                this.measurementService.r().U(hashedAppInstanceId);
                this.measurementService.h().i.b(hashedAppInstanceId);
            }
            c0_2.s0(this.measurementService);
        } catch (RemoteException remoteException) {
            this.measurementService.n().error().logWithOne("Failed to get app instance id", remoteException);
        } finally {
            this.measurementService.i().S(this.measurementHandler, hashedAppInstanceId);
        }
    }
}
