/*
 * Holds an enabled flag, a single label name, a list of label names and a bit field, paired with
 * ExtrasConfigBuilder as its builder type. The static block creates a default instance and
 * registers it with u1_2.A, and w returns that instance for code 6.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class LabelEntry extends u1_2<LabelEntry, ExtrasConfigBuilder> implements i3_2 {
    private static final LabelEntry DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private String labelName_ = "";
    private d2_2<String> labelNames_ = u1_2.s();

    static {
        LabelEntry labelEntry = new LabelEntry();
        DEFAULT_INSTANCE = labelEntry;
        u1_2.A(LabelEntry.class, labelEntry);
    }

    private LabelEntry() {
    }

    public static LabelEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        // After subtracting one, code 1 answers byte 1 because no initialization flag is cached
        // here. Code 5 creates an ExtrasConfigBuilder, and any code that no branch handles returns
        // null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = new Object[]{"", "", "", ""};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new LabelEntry();
        } else {
            if (i == 4) {
                return new ExtrasConfigBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
    }
}
