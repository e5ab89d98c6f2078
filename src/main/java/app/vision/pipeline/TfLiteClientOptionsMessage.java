/*
 * Holds a client name and a timeout in milliseconds. Each has a static setter that also sets its
 * bit in bitField0, and the timeout setter takes any long, negatives included. One shared instance
 * is built at class load, registered with u1_2.A, and returned by getDefaultInstance. w gives new
 * messages, new TfLiteClientOptions builders or that instance, chosen by request number minus one.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class TfLiteClientOptionsMessage extends u1_2<TfLiteClientOptionsMessage, TfLiteClientOptions> implements i3_2 {
    private static final TfLiteClientOptionsMessage DEFAULT_INSTANCE;
    /**
     * Bit 1 marks clientName as set and bit 2 marks timeoutMillis: setting only the timeout leaves
     * 2, and setting both leaves 3.
     */
    private int bitField0;
    private String clientName = "";
    private long timeoutMillis;

    static {
        TfLiteClientOptionsMessage tfLiteClientOptionsMessage = new TfLiteClientOptionsMessage();
        DEFAULT_INSTANCE = tfLiteClientOptionsMessage;
        u1_2.A(TfLiteClientOptionsMessage.class, tfLiteClientOptionsMessage);
    }

    private TfLiteClientOptionsMessage() {
    }

    public static TfLiteClientOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setClientName(TfLiteClientOptionsMessage message, String clientName) {
        // Throws NullPointerException on null before the name or the bit changes.
        clientName.getClass();
        message.clientName = clientName;
        message.bitField0 |= 1;
    }

    public static void setTimeoutMillis(TfLiteClientOptionsMessage message, long timeoutMillis) {
        message.timeoutMillis = timeoutMillis;
        message.bitField0 |= 2;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new TfLiteClientOptionsMessage();
            case 4:
                return new TfLiteClientOptions(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
