/*
 * Wraps a list of LabelEntry values and uses OutputConfigBuilder as its builder type. The static
 * block builds the default instance and registers it with u1_2.A before getDefaultInstance or w
 * can hand it out.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class LabelList extends u1_2<LabelList, OutputConfigBuilder> implements i3_2 {
    private static final LabelList DEFAULT_INSTANCE;
    private d2_2<LabelEntry> labels_ = u1_2.s();

    static {
        LabelList labelList = new LabelList();
        DEFAULT_INSTANCE = labelList;
        u1_2.A(LabelList.class, labelList);
    }

    private LabelList() {
    }

    public static LabelList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // The array handed to u1_2.B for code 3 carries LabelEntry.class in its second slot,
            // the only class reference this message supplies.
            Object[] objects = new Object[]{"", LabelEntry.class};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new LabelList();
        } else {
            if (i == 4) {
                return new OutputConfigBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
    }
}
