/*
 * Wraps a single size int and a bitField0 int, both 0 in a new instance, with a shared default
 * instance registered with u1_2 at class load; w returns that instance, new instances or a
 * SizeMessageBuilder by integer code.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class SizeMessage extends u1_2<SizeMessage, SizeMessageBuilder> implements i3_2 {
    private static final SizeMessage DEFAULT_INSTANCE = new SizeMessage();
    private int bitField0;
    private int size;

    private SizeMessage() {
    }

    static {
        // Static initialisers run in source order, so DEFAULT_INSTANCE is already built when it is
        // registered here.
        u1_2.A(SizeMessage.class, DEFAULT_INSTANCE);
    }

    public static SizeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", ""};
                return u1_2.B(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SizeMessage();
            case 4:
                return new SizeMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
