/*
 * Builder for ClassifierOptions with no setters of its own; both constructors start it from
 * ClassifierOptions.getDefaultInstance(), and the public one takes a ThresholdModeMap.
 */
package app.vision.pipeline;

public final class ClassifierOptionsBuilder extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<ClassifierOptions, ClassifierOptionsBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private ClassifierOptionsBuilder() {
        super(ClassifierOptions.getDefaultInstance());
    }

    public ClassifierOptionsBuilder(ThresholdModeMap modeMap) {
        super(ClassifierOptions.getDefaultInstance());
    }
}
