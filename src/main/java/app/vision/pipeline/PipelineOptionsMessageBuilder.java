/*
 * Builder for PipelineOptionsMessage: its constructor hands the superclass the shared instance
 * that PipelineOptionsMessage.getDefaultInstance returns.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class PipelineOptionsMessageBuilder extends o1_2<PipelineOptionsMessage, PipelineOptionsMessageBuilder> implements i3_2 {
    public PipelineOptionsMessageBuilder(EnumMapping mapping) {
        super(PipelineOptionsMessage.getDefaultInstance());
    }
}
