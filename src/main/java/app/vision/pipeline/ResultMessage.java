/*
 * Builds one shared, field-less instance at class load, registers it with u1_2.A, and returns it
 * from getDefaultInstance. w produces new messages, new ResultMessageBuilder objects or that
 * instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ResultMessage extends u1_2<ResultMessage, ResultMessageBuilder> implements i3_2 {
    private static final ResultMessage DEFAULT_INSTANCE;

    static {
        ResultMessage resultMessage = new ResultMessage();
        DEFAULT_INSTANCE = resultMessage;
        u1_2.A(ResultMessage.class, resultMessage);
    }

    private ResultMessage() {
    }

    public static ResultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // With i - 1 as the key, w(3, …) gives the u1_2.B result for the shared instance and w(6,
        // …) the shared instance itself; numbers outside 1 and 3 to 6 give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ResultMessage();
            case 4:
                return new ResultMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
