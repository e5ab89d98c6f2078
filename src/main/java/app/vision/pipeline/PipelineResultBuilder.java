/*
 * Builder for PipelineResult, started from the shared instance that
 * PipelineResult.getDefaultInstance returns.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class PipelineResultBuilder extends o1_2<PipelineResult, PipelineResultBuilder> implements i3_2 {
    public PipelineResultBuilder(EnumMapping mapping) {
        super(PipelineResult.getDefaultInstance());
    }
}
