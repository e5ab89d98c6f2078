/*
 * Builds one shared, field-less instance when the class loads, registers it with u1_2.A, and
 * returns it from getDefaultInstance. The w override produces new messages and builders on
 * request.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ClassifierOptions extends u1_2<ClassifierOptions, ClassifierOptionsBuilder> implements i3_2 {
    private static final ClassifierOptions DEFAULT_INSTANCE;

    static {
        ClassifierOptions classifierOptions = new ClassifierOptions();
        DEFAULT_INSTANCE = classifierOptions;
        u1_2.A(ClassifierOptions.class, classifierOptions);
    }

    private ClassifierOptions() {
    }

    public static ClassifierOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // Numbers are shifted down by one: w(4, …) gives a new ClassifierOptions and w(5, …) a new
        // ClassifierOptionsBuilder, while w(2, …) falls to the default branch and gives null, as
        // does any number above 6.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ClassifierOptions();
            case 4:
                return new ClassifierOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
