/*
 * Holds a list of event names, a long start time and a bit field, built through
 * ProfileTimingsBuilder. The default instance is created and registered with u1_2.A in the static
 * block.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ProfileTimings extends u1_2<ProfileTimings, ProfileTimingsBuilder> implements i3_2 {
    private static final ProfileTimings DEFAULT_INSTANCE;
    private int bitField;
    private d2_2<String> eventNames_ = u1_2.s();
    private long startTimeMicros;

    static {
        ProfileTimings profileTimings = new ProfileTimings();
        DEFAULT_INSTANCE = profileTimings;
        u1_2.A(ProfileTimings.class, profileTimings);
    }

    private ProfileTimings() {
    }

    public static ProfileTimings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        // After subtracting one, code 1 gives byte 1 and code 3 gives u1_2.B's result for the
        // default instance and a three-entry array. Codes 4 and 5 give a new message and builder,
        // code 6 gives the shared default, and other codes give null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            Object[] objects = new Object[]{"", "", ""};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new ProfileTimings();
        } else {
            if (i == 4) {
                return new ProfileTimingsBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
    }
}
