/*
 * Builds ImageSpec messages: both constructors hand ImageSpec's shared default instance to the
 * o1_2 superclass as the starting message, and the public one takes a ProtoEnumMap3 argument.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

/**
 * Builder for {@link ImageSpec} messages.
 */
public final class ClassifierBuilder
        extends o1_2<ImageSpec, ClassifierBuilder>
        implements i3_2 {

    private ClassifierBuilder() {
        super(ImageSpec.getDefaultInstance());
    }

    public ClassifierBuilder(ProtoEnumMap3 marker) {
        super(ImageSpec.getDefaultInstance());
    }
}
