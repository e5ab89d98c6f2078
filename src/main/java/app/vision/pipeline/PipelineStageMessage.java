/*
 * Groups a stage's sub-messages (detector, tracker, output, dimensions, filter, extras and
 * stageType) and an enabled flag, with a shared default instance registered at class load.
 * PipelineStageMessageBuilder.setDetector calls the static setDetector here on the message it
 * holds, which stores the options and sets bit 1 in bitField0. newBuilder returns the result of x
 * on the default instance, cast to PipelineStageMessageBuilder.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class PipelineStageMessage extends u1_2<PipelineStageMessage, PipelineStageMessageBuilder> implements i3_2 {
    private static final PipelineStageMessage DEFAULT_INSTANCE = new PipelineStageMessage();
    private int bitField0;
    private InferenceOptions extras;
    private TimingParams filter;
    private DetectorOptions2 detector;
    private boolean enabled;
    private SizeMessage dimensions;
    private LabelList output;
    private ScoreOptions stageType;
    private TrackerConfig tracker;

    private PipelineStageMessage() {
    }

    static {
        u1_2.A(PipelineStageMessage.class, DEFAULT_INSTANCE);
    }

    public static PipelineStageMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PipelineStageMessageBuilder newBuilder() {
        return (PipelineStageMessageBuilder) DEFAULT_INSTANCE.x();
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", "", "", "", "", ""};
                return u1_2.B(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PipelineStageMessage();
            case 4:
                return new PipelineStageMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setDetector(PipelineStageMessage pipelineStageMessage, DetectorOptions2 detectorOptions) {
        // getClass() on a null detectorOptions throws NullPointerException here, before the field
        // or the bit changes, so a failed call leaves the message as it was.
        detectorOptions.getClass();
        pipelineStageMessage.detector = detectorOptions;
        // The bit is set only after the field has been written.
        pipelineStageMessage.bitField0 |= 1;
    }
}
