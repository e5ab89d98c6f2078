/*
 * Builds LabelInfo messages; both constructors seed the o1_2 superclass with LabelInfo's default
 * instance, and the public one takes a ProtoEnumMap6 argument.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

/**
 * Builder for {@link LabelInfo} messages.
 */
public final class ShapeBuilder
        extends o1_2<LabelInfo, ShapeBuilder>
        implements i3_2 {

    private ShapeBuilder() {
        super(LabelInfo.getDefaultInstance());
    }

    public ShapeBuilder(ProtoEnumMap6 marker) {
        super(LabelInfo.getDefaultInstance());
    }
}
