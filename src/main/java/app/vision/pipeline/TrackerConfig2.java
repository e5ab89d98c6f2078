/*
 * Defines the TrackerConfig2 message of tracker settings: an enabled flag, four floats, three ints
 * and presence bits. A default instance is registered with u1_2 at class load. The w method always
 * reports initialized and returns new instances, a TrackerConfigBuilder or that default by method
 * number.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

/**
 * Message holding tracker configuration values.
 */
public final class TrackerConfig2
        extends u1_2<TrackerConfig2, TrackerConfigBuilder>
        implements i3_2 {

    private static final TrackerConfig2 DEFAULT_INSTANCE;

    static {
        TrackerConfig2 trackerConfig = new TrackerConfig2();
        DEFAULT_INSTANCE = trackerConfig;
        u1_2.A(TrackerConfig2.class, trackerConfig);
    }

    private int bitField;
    /**
     * A fresh instance reads enabled true, iouThreshold -1.0, scoreThreshold 0.5, smoothing 0.2,
     * maxAgeFrames 100 and minHitsFrames 1000000, while minScore and maxTracks stay 0; code that
     * tests for unset values must compare against these defaults.
     */
    private boolean enabled = true;
    private float iouThreshold = -1.0F;
    private float minScore;
    private float scoreThreshold = 0.5F;
    private float smoothing = 0.2F;
    private int maxAgeFrames = 100;
    private int minHitsFrames = 1000000;
    private int maxTracks;

    private TrackerConfig2() {}

    @Override
    public final Object w(int method, Object obj1, Object obj2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objectArray = new Object[]{"", "", "", "", "", "", "", "", ""};
                return B(DEFAULT_INSTANCE, "", objectArray);
            case 4:
                return new TrackerConfig2();
            case 5:
                // Passing null selects TrackerConfigBuilder's public ProtoEnumMap4 constructor.
                return new TrackerConfigBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    public static TrackerConfig2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
