/*
 * Defines the TimingParams message, which holds a long timeout, a float threshold and presence
 * bits, and registers a default instance with u1_2 at class load. Its w always reports initialized
 * and returns new instances, a TimingParamsBuilder or the default by method number.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

/**
 * Message holding timing parameters.
 */
public final class TimingParams
        extends u1_2<TimingParams, TimingParamsBuilder>
        implements i3_2 {

    private static final TimingParams DEFAULT_INSTANCE;

    static {
        TimingParams parameters = new TimingParams();
        DEFAULT_INSTANCE = parameters;
        u1_2.A(TimingParams.class, parameters);
    }

    private int bitField;
    private long timeoutUs;
    /**
     * This defaults to 0.5 rather than 0, so an unset threshold reads 0.5.
     */
    private float threshold = 0.5F;

    private TimingParams() {}

    /**
     * Generated dispatch for the message runtime, keyed by method number.
     */
    @Override
    public final Object w(int method, Object obj1, Object obj2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] strings = new Object[]{"", "", ""};
                return B(DEFAULT_INSTANCE, "", strings);
            case 4:
                return new TimingParams();
            case 5:
                // Passing null selects TimingParamsBuilder's public ProtoEnumMap constructor.
                return new TimingParamsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        // Method numbers with no case fall out of the switch and return null.
        return null;
    }

    public static TimingParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
