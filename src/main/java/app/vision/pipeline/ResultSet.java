/*
 * Holds an Object payload with an int case marker starting at 0, a list of qc_2 items and a bit
 * field, built through ImageStageBuilder. Its static block registers the default instance with
 * u1_2.A.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.qc_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ResultSet extends u1_2<ResultSet, ImageStageBuilder> implements i3_2 {
    private static final ResultSet DEFAULT_INSTANCE;
    private int bitField;
    private Object payload;
    private int payloadCase_ = 0;
    /**
     * Starts at 2 and is returned for code 1. The fallthrough branch of w overwrites it with 0 for
     * a null obj and 1 otherwise.
     */
    private byte memoizedIsInitialized = 2;
    private d2_2<qc_2> itemList_ = u1_2.s();

    static {
        ResultSet resultSet = new ResultSet();
        DEFAULT_INSTANCE = resultSet;
        u1_2.A(ResultSet.class, resultSet);
    }

    private ResultSet() {
    }

    public static ResultSet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i == 2) {
            // qc_2.class sits last in the array given to u1_2.B, the same type as the elements of
            // itemList_.
            Object[] objects = new Object[]{"", "", "", "", qc_2.class};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new ResultSet();
        } else {
            if (i == 4) {
                return new ImageStageBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
            return null;
        }
    }
}
