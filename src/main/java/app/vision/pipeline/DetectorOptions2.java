/*
 * Holds one optional field, the client options, whose setter stores the message and sets bit 1 of
 * bitField0 to mark it given. A shared instance built at class load is registered with u1_2.A and
 * returned by getDefaultInstance. w hands out new messages, new ModelSpecBuilder objects or that
 * instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class DetectorOptions2 extends u1_2<DetectorOptions2, ModelSpecBuilder> implements i3_2 {
    private static final DetectorOptions2 DEFAULT_INSTANCE;
    private int bitField0;
    private TfLiteClientOptionsMessage clientOptions;

    static {
        DetectorOptions2 detectorOptions2 = new DetectorOptions2();
        DEFAULT_INSTANCE = detectorOptions2;
        u1_2.A(DetectorOptions2.class, detectorOptions2);
    }

    private DetectorOptions2() {
    }

    public static DetectorOptions2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setClientOptions(DetectorOptions2 message, TfLiteClientOptionsMessage clientOptions) {
        // getClass() throws NullPointerException on null before either write, so a failed call
        // leaves the field and the bit unchanged.
        clientOptions.getClass();
        message.clientOptions = clientOptions;
        message.bitField0 |= 1;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // As in the other messages, i - 1 picks the case: w(4, …) gives a new DetectorOptions2 and
        // w(6, …) the shared instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new DetectorOptions2();
            case 4:
                return new ModelSpecBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
