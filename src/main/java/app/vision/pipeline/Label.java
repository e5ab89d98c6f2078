/*
 * Defines the Label message, a string name plus presence bits, with a default instance registered
 * with u1_2 at class load. Its w always reports initialized and returns new instances, a
 * LabelBuilder or the default by method number.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

/**
 * Message holding a label name.
 */
public final class Label
        extends u1_2<Label, LabelBuilder>
        implements i3_2 {

    private static final Label DEFAULT_INSTANCE;

    static {
        Label label = new Label();
        DEFAULT_INSTANCE = label;
        u1_2.A(Label.class, label);
    }

    private int bitField;
    private String name = "";

    private Label() {}

    @Override
    public final Object w(int method, Object obj1, Object obj2) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] objects = new Object[]{"", ""};
                return B(DEFAULT_INSTANCE, "", objects);
            case 4:
                return new Label();
            case 5:
                // Passing null selects LabelBuilder's public ProtoEnumMap3 constructor.
                return new LabelBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
        }
        // This is reached by method numbers that have no case; no state changes.
        return null;
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
