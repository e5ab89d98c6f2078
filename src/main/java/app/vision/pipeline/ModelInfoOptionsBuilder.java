/*
 * Builder for ModelStageMessage whose two constructors both start from ModelStageMessage.C(); the
 * public one takes an EnumMappingThree and the private one takes nothing.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ModelInfoOptionsBuilder extends o1_2<ModelStageMessage, ModelInfoOptionsBuilder> implements i3_2 {
    private ModelInfoOptionsBuilder() {
        super(ModelStageMessage.C());
    }

    public ModelInfoOptionsBuilder(EnumMappingThree mapping) {
        super(ModelStageMessage.C());
    }
}
