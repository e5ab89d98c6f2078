/*
 * Builds DetectionResult messages; both constructors seed the o1_2 superclass with
 * DetectionResult's default instance, and DetectionResult's w reaches the public one by passing
 * null.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

/**
 * Builder for {@link DetectionResult} messages.
 */
public final class DetectionResultBuilder extends
        o1_2<DetectionResult, DetectionResultBuilder> implements i3_2 {

    private DetectionResultBuilder() {
        super(DetectionResult.getDefaultInstance());
    }

    public DetectionResultBuilder(ProtoEnumMap2 marker) {
        super(DetectionResult.getDefaultInstance());
    }
}
