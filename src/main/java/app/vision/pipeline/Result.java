/*
 * Holds a list of LabelInfo items, a label string and a bit field, with ResultBuilder as its
 * builder. getItemsList exposes the items field directly, and w answers the numbered requests for
 * the registered default instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import java.util.List;

public final class Result extends u1_2<Result, ResultBuilder> implements i3_2 {
    private static final Result DEFAULT_INSTANCE;
    private int bitField;
    private d2_2<LabelInfo> items_ = u1_2.s();
    private String label_ = "";

    static {
        Result result = new Result();
        DEFAULT_INSTANCE = result;
        u1_2.A(Result.class, result);
    }

    private Result() {
    }

    public static Result getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the items_ field itself, with no copy made here, so callers see the very list this
     * message holds. On a fresh instance that is the list from u1_2.s().
     */
    public final List<LabelInfo> getItemsList() {
        return this.items_;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = new Object[]{"", "", LabelInfo.class, ""};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new Result();
        } else {
            if (i == 4) {
                return new ResultBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
    }
}
