/*
 * Builds Label messages; both constructors seed the o1_2 superclass with Label's default instance,
 * and Label's w reaches the public one by passing null.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

/**
 * Builder for {@link Label} messages.
 */
public final class LabelBuilder
        extends o1_2<Label, LabelBuilder>
        implements i3_2 {

    private LabelBuilder() {
        super(Label.getDefaultInstance());
    }

    public LabelBuilder(ProtoEnumMap3 marker) {
        super(Label.getDefaultInstance());
    }
}
