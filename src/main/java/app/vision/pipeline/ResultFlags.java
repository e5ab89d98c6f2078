/*
 * Message with a boolean zze and a String zzf; its static setters also record in the bit mask zzb
 * which of the two has been written. One default instance is built in the static initializer.
 * newBuilder returns an ImageSpecBuilder, whose setters call these static setters.
 */
package app.vision.pipeline;

public final class ResultFlags extends com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2<ResultFlags, ImageSpecBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private static final ResultFlags DEFAULT_INSTANCE;
    private int zzb;
    private boolean zze;
    private String zzf = "";

    static {
        ResultFlags resultFlags = new ResultFlags();
        DEFAULT_INSTANCE = resultFlags;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.A(ResultFlags.class, resultFlags);
    }

    private ResultFlags() {
    }

    public static ImageSpecBuilder newBuilder() {
        return (ImageSpecBuilder) DEFAULT_INSTANCE.x();
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ResultFlags();
            case 4:
                return new ImageSpecBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ResultFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setUseCache(ResultFlags message, boolean z) {
        // Bit value 1 belongs to zze and 2 to zzf, so after setUseCache and setModelName on a
        // fresh message zzb is 3; repeating either call leaves the mask unchanged.
        message.zzb |= 1;
        message.zze = z;
    }

    public static void setModelName(ResultFlags message, String str) {
        // Throws NullPointerException for a null str before zzb or zzf change.
        str.getClass();
        message.zzb |= 2;
        message.zzf = str;
    }
}
