/*
 * Message type with one shared empty instance, made and passed to u1_2.A when the class loads, and
 * a w method that answers integer request codes. Its state is a presence-bit int plus one payload
 * object with a case tag. ResultBuilder2 is the builder type that w creates on code 5.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class DetectionResult2 extends u1_2<DetectionResult2, ResultBuilder2> implements i3_2 {
    private static final DetectionResult2 DEFAULT_INSTANCE;
    private int bitField0;
    private Object payload;
    /**
     * Starts at 0 in every new instance, the default instance included, with payload left null.
     */
    private int payloadCase = 0;

    public static DetectionResult2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                // Object table passed with the default instance to u1_2.B; the two class objects
                // it names are ClockSnapshot and ProfileTimings.
                Object[] objArr = {"", "", "", ClockSnapshot.class, ProfileTimings.class};
                DetectionResult2 detectionResult2 = DEFAULT_INSTANCE;
                return u1_2.B(detectionResult2, "", objArr);
            case 4:
                return new DetectionResult2();
            case 5:
                return new ResultBuilder2(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private DetectionResult2() {
    }

    static {
        DetectionResult2 detectionResult2 = new DetectionResult2();
        DEFAULT_INSTANCE = detectionResult2;
        u1_2.A(DetectionResult2.class, detectionResult2);
    }
}
