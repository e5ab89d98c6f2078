/*
 * Defines the DetectorConfig message, which holds an sj source, zj options, a FrameResult, an
 * enabled flag and presence bits. The default instance is built and registered with u1_2 at class
 * load. The w method serves new instances, builders and that default by method number. Unlike
 * messages that always report themselves initialized, it caches an initialization byte: w returns
 * that byte, and any unlisted method number overwrites it.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.sj;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zj;

/**
 * Message holding detector options.
 */
public final class DetectorConfig
        extends u1_2<DetectorConfig, SettingsBuilderB>
        implements i3_2 {

    /**
     * The instance is created in the field initializer, so it already exists when the static block
     * registers it.
     */
    private static final DetectorConfig DEFAULT_INSTANCE = new DetectorConfig();

    static {
        u1_2.A(DetectorConfig.class, DEFAULT_INSTANCE);
    }

    /** Presence bits of the optional fields */
    private int bitField;
    private sj sourceConfig;
    private zj detectorOptions;
    private FrameResult nodeConfig;
    private boolean enabled;
    /** Cached initialization state: 2 unknown, 1 initialized, 0 not initialized */
    private byte memoizedIsInitialized = 2;

    private DetectorConfig() {}

    /** {@inheritDoc} */
    @Override
    public final Object w(
            int method,
            Object obj,
            Object obj2) {
        switch (method) {
            case 1:
                // This returns the cached byte, which stays 2 until a call with an unlisted method
                // number stores 0 or 1.
                return memoizedIsInitialized;
            case 3:
                Object[] strings = new Object[]{"", "", "", "", ""};
                return B(DEFAULT_INSTANCE, "", strings);
            case 4:
                return new DetectorConfig();
            case 5:
                return new SettingsBuilderB(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Unlisted method numbers, 2 included, record a result here: a null obj stores 0
                // and anything else stores 1, and a later method 1 call returns that byte.
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static DetectorConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
