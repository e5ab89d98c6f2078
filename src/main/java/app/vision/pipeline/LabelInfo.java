/*
 * Message type with an int zzb, a String zze and an int zzf; zze and zzf are read back through
 * getName and getValue. A single default instance is made in the static initializer, and w hands
 * out that instance, new instances or a ShapeBuilder, chosen by case number.
 */
package app.vision.pipeline;

public final class LabelInfo extends com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2<LabelInfo, ShapeBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private static final LabelInfo DEFAULT_INSTANCE;
    private int zzb;
    private String zze = "";
    private int zzf;

    static {
        LabelInfo labelInfo = new LabelInfo();
        DEFAULT_INSTANCE = labelInfo;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.A(LabelInfo.class, labelInfo);
    }

    private LabelInfo() {
    }

    public static LabelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns zze directly; on a new instance that is the initial empty string rather than null.
     */
    public final String getName() {
        return this.zze;
    }

    /**
     * Returns zzf, which is 0 on a new instance because no initializer sets it.
     */
    public final int getValue() {
        return this.zzf;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LabelInfo();
            case 4:
                return new ShapeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
