/*
 * Setter-free builder for ThresholdOptions. ThresholdOptions.w creates it through the public
 * constructor with a null ProtoEnumMap7, and both constructors start from the default instance.
 */
package app.vision.pipeline;

public final class ThresholdOptionsBuilder extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<ThresholdOptions, ThresholdOptionsBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private ThresholdOptionsBuilder() {
        super(ThresholdOptions.getDefaultInstance());
    }

    public ThresholdOptionsBuilder(ProtoEnumMap7 modeMap) {
        super(ThresholdOptions.getDefaultInstance());
    }
}
