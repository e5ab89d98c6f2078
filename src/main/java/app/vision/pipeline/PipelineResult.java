/*
 * Message type with a single DetectionResult2 field and a presence-bit int. Its shared default
 * instance is registered through u1_2.A during class loading, and its w method answers integer
 * request codes.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class PipelineResult extends u1_2<PipelineResult, PipelineResultBuilder> implements i3_2 {
    private static final PipelineResult DEFAULT_INSTANCE;
    private int bitField0;
    private DetectionResult2 result;

    public static PipelineResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // Code 1 always yields byte 1, code 3 the u1_2.B result, 4 a new empty PipelineResult, 5 a
        // new PipelineResultBuilder and 6 the shared default; any other code returns null.
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objArr = {"", ""};
                PipelineResult pipelineResult = DEFAULT_INSTANCE;
                return u1_2.B(pipelineResult, "", objArr);
            case 4:
                return new PipelineResult();
            case 5:
                return new PipelineResultBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private PipelineResult() {
    }

    static {
        PipelineResult pipelineResult = new PipelineResult();
        DEFAULT_INSTANCE = pipelineResult;
        u1_2.A(PipelineResult.class, pipelineResult);
    }
}
