/*
 * Holds a nested ImageSpec, a verbose flag, a mode string, a tg_2 timing value and a bit field,
 * with StageMessageBuilder as its builder type. The static block registers its default instance
 * with u1_2.A when the class loads.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.tg_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class OptionsMessage extends u1_2<OptionsMessage, StageMessageBuilder> implements i3_2 {
    private static final OptionsMessage DEFAULT_INSTANCE;
    private int bitField;
    private ImageSpec nested;
    private boolean verbose;
    private String mode_ = "";
    private tg_2 timing_;

    static {
        OptionsMessage optionsMessage = new OptionsMessage();
        DEFAULT_INSTANCE = optionsMessage;
        u1_2.A(OptionsMessage.class, optionsMessage);
    }

    private OptionsMessage() {
    }

    public static OptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        // Code 1 always yields byte 1 because this type caches no flag. Code 3 passes five entries
        // to u1_2.B, codes 4 and 5 build fresh objects, code 6 returns the default, and anything
        // else returns null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = new Object[]{"", "", "", "", ""};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new OptionsMessage();
        } else {
            if (i == 4) {
                return new StageMessageBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
    }
}
