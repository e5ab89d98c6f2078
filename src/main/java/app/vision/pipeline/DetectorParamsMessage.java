/*
 * Holds detector settings, several with non-zero starting values: confidence 0.85, minScore 0.3,
 * iouThreshold 0.5, maxResults 5, mode 1, rank -1, and enabled and useNms true. Each static setter
 * writes one field on the message it is given and sets that field's own bit in bitField0, so the
 * bits record which fields were set explicitly. newBuilder returns the result of x on the shared
 * default instance, cast to DetectorParamsMessageBuilder.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.libraries.vision.visionkit.pipeline.e;

public final class DetectorParamsMessage extends u1_2<DetectorParamsMessage, DetectorParamsMessageBuilder> implements i3_2 {
    private static final DetectorParamsMessage DEFAULT_INSTANCE = new DetectorParamsMessage();
    /**
     * Bits set by the setters: 4 maxResults, 8 iouThreshold, 0x20 mode, 0x80 confidence, 0x100
     * useNms; calling setMaxResults with 7 then setUseNms on a new instance leaves bitField0 at
     * 0x104.
     */
    private int bitField0;
    private float confidence = 0.85f;
    private boolean enabled = true;
    private float iouThreshold = 0.5f;
    private int maxResults = 5;
    private int mode = 1;
    private TrackerConfig2 options;
    private float minScore = 0.3f;
    private int rank = -1;
    private float scale;
    private boolean useNms = true;

    private DetectorParamsMessage() {
    }

    static {
        u1_2.A(DetectorParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static DetectorParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DetectorParamsMessageBuilder newBuilder() {
        return (DetectorParamsMessageBuilder) DEFAULT_INSTANCE.x();
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Twelve slots; the eighth is the value of e.g(), the only entry that is not a
                // string literal, and the array goes with the default instance to u1_2.B.
                Object[] objArr = new Object[]{"", "", "", "", "", "", "", e.g(), "", "", "", ""};
                return u1_2.B(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DetectorParamsMessage();
            case 4:
                return new DetectorParamsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Takes the target message as a parameter instead of acting on this; the value is stored
     * exactly as given.
     */
    public static void setMaxResults(DetectorParamsMessage detectorParamsMessage, int maxResults) {
        detectorParamsMessage.bitField0 |= 4;
        detectorParamsMessage.maxResults = maxResults;
    }

    public static void setIouThreshold(DetectorParamsMessage detectorParamsMessage, float iouThreshold) {
        detectorParamsMessage.bitField0 |= 8;
        detectorParamsMessage.iouThreshold = iouThreshold;
    }

    /**
     * Stores the int from mode.a() rather than the e object; a null mode throws
     * NullPointerException before the 0x20 bit is set, so bitField0 is left unchanged.
     */
    public static void setMode(DetectorParamsMessage detectorParamsMessage, e mode) {
        detectorParamsMessage.mode = mode.a();
        detectorParamsMessage.bitField0 |= 0x20;
    }

    public static void setConfidence(DetectorParamsMessage detectorParamsMessage, float confidence) {
        detectorParamsMessage.bitField0 |= 0x80;
        detectorParamsMessage.confidence = confidence;
    }

    public static void setUseNms(DetectorParamsMessage detectorParamsMessage, boolean useNms) {
        detectorParamsMessage.bitField0 |= 0x100;
        detectorParamsMessage.useNms = useNms;
    }
}
