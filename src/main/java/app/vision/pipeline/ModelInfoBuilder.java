/*
 * Builder for ModelInfo; both constructors pass ModelInfo's shared default instance to the o1_2
 * superclass, so every builder begins from that value.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ModelInfoBuilder extends o1_2<ModelInfo, ModelInfoBuilder> implements i3_2 {
    private ModelInfoBuilder() {
        super(ModelInfo.getDefaultInstance());
    }

    public ModelInfoBuilder(EnumMappingThree mapping) {
        super(ModelInfo.getDefaultInstance());
    }
}
