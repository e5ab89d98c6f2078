/*
 * Message type with an int zzb and three nested fields of types jn, mn and dn, plus a shared
 * default instance made in the static initializer. It has no setters. w supplies, by case number,
 * the default instance, new ModelSpec objects, a LabelInfoBuilder, or the value u1_2.B gives for
 * the default instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.dn;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.jn;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.mn;

public final class ModelSpec extends com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2<ModelSpec, LabelInfoBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private static final ModelSpec DEFAULT_INSTANCE;
    private int zzb;
    /**
     * zze, zzf and zzg start as null, the Java default for object fields, so a new ModelSpec holds
     * none of the three.
     */
    private jn zze;
    private mn zzf;
    private dn zzg;

    static {
        // DEFAULT_INSTANCE is assigned before u1_2.A receives the object, so any read of that
        // field during the call already finds it.
        ModelSpec modelSpec = new ModelSpec();
        DEFAULT_INSTANCE = modelSpec;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.A(ModelSpec.class, modelSpec);
    }

    private ModelSpec() {
    }

    public static ModelSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ModelSpec();
            case 4:
                return new LabelInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
