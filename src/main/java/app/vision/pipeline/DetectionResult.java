/*
 * Defines the DetectionResult message, which holds two repeated fields of xs and ql entries, a bq
 * field and presence bits. One default instance is created and registered with u1_2 when the class
 * loads. The w method returns that default, a fresh instance or a new DetectionResultBuilder,
 * depending on the method number. getDefaultInstance exposes the same object that the builder
 * starts from.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.bq;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.ql;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.xs;

/**
 * Message holding detections and labels.
 */
public final class DetectionResult
        extends u1_2<DetectionResult, DetectionResultBuilder>
        implements i3_2 {

    private static final DetectionResult DEFAULT_INSTANCE;

    static {
        // DEFAULT_INSTANCE is assigned before u1_2.A runs, so the field is already set when
        // registration takes place.
        DetectionResult detectionResult = new DetectionResult();
        DEFAULT_INSTANCE = detectionResult;
        u1_2.A(DetectionResult.class, detectionResult);
    }

    /** Detections */
    private d2_2<xs> detections = s();
    /** Labels */
    private d2_2<ql> labels = s();
    /** Presence bits of the optional fields */
    private int bitField;
    private bq model;

    private DetectionResult() {}

    /**
     * Generated dispatch for the message runtime, keyed by method number.
     */
    @Override
    public final Object w(int method, Object obj, Object obj2) {
        switch (method) {
            case 1:
                // Method 1 always answers 1, because this message keeps no cached initialization
                // byte, unlike DetectorConfig.
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", "", "", xs.class, "", ql.class};
                // The only non-string entries in the table are xs.class and ql.class, which match
                // the element types of the two repeated fields.
                return B(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new DetectionResult();
            case 5:
                // Passing null selects the builder's public ProtoEnumMap2 constructor, which
                // starts from this class's default instance.
                return new DetectionResultBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                // Any other method number returns null and changes no state.
                return null;
        }
    }

    public static DetectionResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
