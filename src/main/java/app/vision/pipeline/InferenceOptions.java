/*
 * Message type holding an int zzb, a String zzf that starts empty rather than null, and a boolean
 * zze, with one shared default instance built in the static initializer. Its w method answers by
 * case number.
 */
package app.vision.pipeline;

public final class InferenceOptions extends com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2<InferenceOptions, InferenceOptionsBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private static final InferenceOptions DEFAULT_INSTANCE;
    private int zzb;
    private String zzf = "";
    private boolean zze;

    static {
        InferenceOptions inferenceOptions = new InferenceOptions();
        DEFAULT_INSTANCE = inferenceOptions;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.A(InferenceOptions.class, inferenceOptions);
    }

    private InferenceOptions() {
    }

    public static InferenceOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // Switches on i - 1: w(1, ...) gives the byte 1, w(3, ...) the value u1_2.B returns, w(4,
        // ...) a new InferenceOptions, w(5, ...) an InferenceOptionsBuilder and w(6, ...)
        // DEFAULT_INSTANCE. w(2, ...) and unlisted values return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new InferenceOptions();
            case 4:
                return new InferenceOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
