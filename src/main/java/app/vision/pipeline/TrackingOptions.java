/*
 * Message type holding presence bits, a tracker-options message, an int tracking mode and a
 * DetectorMessage. Its shared default instance is registered with u1_2.A at class load and
 * returned by getDefaultInstance. Its w method answers integer codes and creates a
 * TrackingOptionsBuilder on code 5.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.yl;

public final class TrackingOptions extends u1_2<TrackingOptions, TrackingOptionsBuilder> implements i3_2 {
    private static final TrackingOptions DEFAULT_INSTANCE;
    private int bitField0;
    private yl trackerOptions;
    private int trackingMode;
    private DetectorMessage trackingState;

    public static TrackingOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                // The third entry comes from a_2.g(), placed among empty strings;
                // ImageFormatVerifier checks ints against the same a_2 type.
                Object[] objArr = {"", "", com.google.android.libraries.vision.visionkit.pipeline.a_2.g(), "", ""};
                TrackingOptions trackingOptions = DEFAULT_INSTANCE;
                return u1_2.B(trackingOptions, "", objArr);
            case 4:
                return new TrackingOptions();
            case 5:
                return new TrackingOptionsBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Sets nothing, so a new instance has trackingMode 0, bitField0 0 and both message fields
     * null.
     */
    private TrackingOptions() {
    }

    static {
        TrackingOptions trackingOptions = new TrackingOptions();
        DEFAULT_INSTANCE = trackingOptions;
        u1_2.A(TrackingOptions.class, trackingOptions);
    }
}
