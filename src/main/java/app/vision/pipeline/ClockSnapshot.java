/*
 * Holds a long timestamp, a bit field and a list of string tags, with one shared default instance
 * that the static block creates and registers through u1_2.A when the class loads. Callers reach
 * that instance through getDefaultInstance, and w serves numbered requests against it.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ClockSnapshot extends u1_2<ClockSnapshot, ClockSnapshotBuilder> implements i3_2 {
    private static final ClockSnapshot DEFAULT_INSTANCE;
    private int bitField;
    private long timestamp;
    private d2_2<String> tags_ = u1_2.s();

    static {
        ClockSnapshot clockSnapshot = new ClockSnapshot();
        DEFAULT_INSTANCE = clockSnapshot;
        u1_2.A(ClockSnapshot.class, clockSnapshot);
    }

    private ClockSnapshot() {
    }

    public static ClockSnapshot getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        // The code is shifted down by one before dispatch. Code 1 gives byte 1, code 3 gives
        // u1_2.B's result for the default and a three-entry array, codes 4 and 5 give a new
        // message and a new builder, code 6 gives the default, and any other code gives null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = new Object[]{"", "", ""};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new ClockSnapshot();
        } else {
            if (i == 4) {
                return new ClockSnapshotBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
    }
}
