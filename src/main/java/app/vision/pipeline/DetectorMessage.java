/*
 * Holds a count, a name, a tg_2 header and a maxSize that starts at 93, with one shared default
 * instance registered with u1_2 at class load; w hands out that instance, new empty instances or a
 * DetectorMessageBuilder by integer code.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.tg_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class DetectorMessage extends u1_2<DetectorMessage, DetectorMessageBuilder> implements i3_2 {
    private static final DetectorMessage DEFAULT_INSTANCE = new DetectorMessage();
    private int bitField0;
    private int count;
    private tg_2 header;
    private int maxSize = 93;
    private String name = "";

    private DetectorMessage() {
    }

    static {
        // Static initialisers run in source order, so DEFAULT_INSTANCE is already built when it is
        // registered here; moving this block above the field would register null.
        u1_2.A(DetectorMessage.class, DEFAULT_INSTANCE);
    }

    public static DetectorMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // The code is shifted down by one: code 1 returns byte 1, code 4 a new message, code 5 a
        // builder, code 6 the default instance, and any other code null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"", "", "", "", ""};
                return u1_2.B(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DetectorMessage();
            case 4:
                return new DetectorMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
