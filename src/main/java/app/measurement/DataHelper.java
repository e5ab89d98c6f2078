/*
 * Passes a result to a receiver by calling its i method. S and Q both go through deliver, which
 * catches a RemoteException from that call and logs it at warn level instead of rethrowing it, so
 * a failed receiver never stops the caller.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.m2_2;

/**
 * Hands results to the receivers that asked for them; a receiver that fails is logged.
 */
public class DataHelper {
    private final MeasurementLogger logger;

    public DataHelper(MeasurementLogger logger) {
        this.logger = logger;
    }

    public void S(m2_2 receiver, String value) {
        deliver(receiver, value);
    }

    public void Q(m2_2 receiver, long value) {
        deliver(receiver, value);
    }

    private void deliver(m2_2 receiver, Object value) {
        try {
            receiver.i(value);
        } catch (RemoteException e) {
            logger.warn().logWithOne("Error returning result to the receiver", e);
        }
    }
}
