/*
 * Holds a label string, a type int and a mode int, with a shared default instance registered with
 * u1_2 at class load; w returns that instance, new instances or a FrameConfigMessageBuilder by
 * integer code.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.libraries.vision.visionkit.pipeline.h;

public final class FrameConfigMessage extends u1_2<FrameConfigMessage, FrameConfigMessageBuilder> implements i3_2 {
    private static final FrameConfigMessage DEFAULT_INSTANCE = new FrameConfigMessage();
    private int bitField0;
    private String label = "";
    /**
     * Starts at 2 rather than 0, so every new instance, the default one included, already carries
     * mode 2.
     */
    private int mode = 2;
    private int type;

    private FrameConfigMessage() {
    }

    static {
        u1_2.A(FrameConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static FrameConfigMessage getDefaultInstance() {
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
                // Five slots; the third is the value of h.g() and the rest are string literals,
                // handed with the default instance to u1_2.B.
                Object[] objArr = new Object[]{"", "", h.g(), "", ""};
                return u1_2.B(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new FrameConfigMessage();
            case 4:
                return new FrameConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
