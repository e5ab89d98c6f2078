/*
 * Builder for the pipeline type n, seeded in both constructors with the value of n.G(); the public
 * constructor takes an EnumMappingTwo and the private one takes none.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class PipelineBuilder extends o1_2<com.google.android.libraries.vision.visionkit.pipeline.n, PipelineBuilder> implements i3_2 {
    private PipelineBuilder() {
        super(com.google.android.libraries.vision.visionkit.pipeline.n.G());
    }

    public PipelineBuilder(EnumMappingTwo mapping) {
        super(com.google.android.libraries.vision.visionkit.pipeline.n.G());
    }
}
