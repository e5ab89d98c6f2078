/*
 * Builder for AnnotationMessage whose two constructors both pass the value returned by
 * AnnotationMessage.C() to the o1_2 superclass.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class AnnotationBuilder extends o1_2<AnnotationMessage, AnnotationBuilder> implements i3_2 {
    private AnnotationBuilder() {
        super(AnnotationMessage.C());
    }

    public AnnotationBuilder(EnumMapping mapping) {
        super(AnnotationMessage.C());
    }
}
