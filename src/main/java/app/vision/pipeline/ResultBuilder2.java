/*
 * Builder for DetectionResult2 that starts from DetectionResult2's shared default instance in
 * either constructor; the public constructor takes a DetectorModeMap2.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ResultBuilder2 extends o1_2<DetectionResult2, ResultBuilder2> implements i3_2 {
    private ResultBuilder2() {
        super(DetectionResult2.getDefaultInstance());
    }

    public ResultBuilder2(DetectorModeMap2 mapping) {
        super(DetectionResult2.getDefaultInstance());
    }
}
