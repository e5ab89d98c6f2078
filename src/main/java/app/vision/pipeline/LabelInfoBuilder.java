/*
 * Setter-free builder over ModelSpec; both constructors start from ModelSpec.getDefaultInstance(),
 * and ModelSpec.w creates one with a null DetectorModeMap.
 */
package app.vision.pipeline;

public final class LabelInfoBuilder extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<ModelSpec, LabelInfoBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private LabelInfoBuilder() {
        super(ModelSpec.getDefaultInstance());
    }

    public LabelInfoBuilder(DetectorModeMap modeMap) {
        super(ModelSpec.getDefaultInstance());
    }
}
