/*
 * Typed over PipelineStageMessage and itself through o1_2; setDetector forwards to
 * PipelineStageMessage.setDetector on the message held in d_3 and returns this for chaining, and
 * the OrdinalMap3 constructor argument is never read.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class PipelineStageMessageBuilder extends o1_2<PipelineStageMessage, PipelineStageMessageBuilder> implements i3_2 {
    private PipelineStageMessageBuilder() {
        super(PipelineStageMessage.getDefaultInstance());
    }

    public final PipelineStageMessageBuilder setDetector(DetectorOptions2 detectorOptions) {
        // When f_3 is set, l() runs and f_3 is cleared before the held message is changed, so l()
        // is not run again until f_3 is set once more.
        if (this.f_3) {
            this.l();
            this.f_3 = false;
        }
        PipelineStageMessage.setDetector((PipelineStageMessage) this.d_3, detectorOptions);
        return this;
    }

    public PipelineStageMessageBuilder(OrdinalMap3 ordinalMap) {
        super(PipelineStageMessage.getDefaultInstance());
    }
}
