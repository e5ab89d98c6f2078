/*
 * Supplies a shared, stateless Callable whose call always returns null.
 */
package vision.internal;

import com.google.mlkit.vision.common.internal.MobileVisionBaseFields;

import java.util.concurrent.Callable;

public final class NullResultCallable implements Callable {
    public static final Callable INSTANCE = new NullResultCallable();

    private NullResultCallable() {
    }

    @Override
    public final Object call() {
        int ignored = MobileVisionBaseFields.zza;
        return null;
    }
}
