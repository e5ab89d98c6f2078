/*
 * Holds a header, extras, two boxes of type os and a bit field, with one default instance that the
 * static block registers through u1_2.A. Unlike the simpler messages here, it keeps a cached
 * initialization flag, which w both reports for code 1 and rewrites on its fallthrough branch.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.me_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.os;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zj;

public final class FrameResult extends u1_2<FrameResult, FrameResultBuilder> implements i3_2 {
    private static final FrameResult DEFAULT_INSTANCE;
    private int bitField;
    private zj header;
    private me_2 extras;
    private os primaryBox;
    private os secondaryBox;
    /**
     * The value 2 means not yet computed; w later stores 0 or 1 here.
     */
    private byte memoizedIsInitialized = 2;

    static {
        FrameResult frameResult = new FrameResult();
        DEFAULT_INSTANCE = frameResult;
        u1_2.A(FrameResult.class, frameResult);
    }

    private FrameResult() {
    }

    public static FrameResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i == 2) {
            Object[] objects = new Object[]{"", "", "", "", ""};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new FrameResult();
        } else {
            if (i == 4) {
                return new FrameResultBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            // Any code other than 1, 3, 4, 5 or 6 lands here. A null obj stores 0, any other obj
            // stores 1, and null is returned.
            this.memoizedIsInitialized = obj == null ? (byte) 0 : 1;
            return null;
        }
    }
}
