/*
 * Builds one shared empty instance when the class loads, registers it with u1_2.A under this
 * class, and returns it from C(). The message has no fields of its own.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class AnnotationMessage extends u1_2<AnnotationMessage, AnnotationBuilder> implements i3_2 {
    private static final AnnotationMessage DEFAULT_INSTANCE;

    static {
        AnnotationMessage annotationMessage = new AnnotationMessage();
        DEFAULT_INSTANCE = annotationMessage;
        u1_2.A(AnnotationMessage.class, annotationMessage);
    }

    private AnnotationMessage() {
    }

    public static AnnotationMessage C() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // The switch uses i - 1: w(1, …) gives the byte 1, w(3, …) the u1_2.B result for the
        // shared instance, w(4, …) a new AnnotationMessage, w(5, …) a new AnnotationBuilder and
        // w(6, …) the shared instance. w(2, …) and every other number give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new AnnotationMessage();
            case 4:
                return new AnnotationBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
