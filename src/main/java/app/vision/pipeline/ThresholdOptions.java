/*
 * Message with an int zzb and a boolean zze that is false on a new instance, with no setters in
 * this class. One default instance is created in the static initializer and handed back by
 * getDefaultInstance and by w.
 */
package app.vision.pipeline;

public final class ThresholdOptions extends com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2<ThresholdOptions, ThresholdOptionsBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private static final ThresholdOptions DEFAULT_INSTANCE;
    private int zzb;
    private boolean zze;

    static {
        ThresholdOptions thresholdOptions = new ThresholdOptions();
        DEFAULT_INSTANCE = thresholdOptions;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.A(ThresholdOptions.class, thresholdOptions);
    }

    private ThresholdOptions() {
    }

    public static ThresholdOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // w(4, ...) lands on case 3 and returns a new ThresholdOptions; w(5, ...) returns a
        // ThresholdOptionsBuilder made with a null argument; w(2, ...) or any unlisted number
        // gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ThresholdOptions();
            case 4:
                return new ThresholdOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
