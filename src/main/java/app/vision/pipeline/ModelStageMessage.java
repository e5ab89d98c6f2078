/*
 * Builds one shared, field-less instance at class load, registers it with u1_2.A under this class,
 * and returns it from C(). w produces new messages and ModelInfoOptionsBuilder objects.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ModelStageMessage extends u1_2<ModelStageMessage, ModelInfoOptionsBuilder> implements i3_2 {
    private static final ModelStageMessage DEFAULT_INSTANCE;

    static {
        ModelStageMessage modelStageMessage = new ModelStageMessage();
        DEFAULT_INSTANCE = modelStageMessage;
        u1_2.A(ModelStageMessage.class, modelStageMessage);
    }

    private ModelStageMessage() {
    }

    public static ModelStageMessage C() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // Each number is shifted down by one: w(1, …) gives the byte 1, w(4, …) a new
        // ModelStageMessage, w(5, …) a new ModelInfoOptionsBuilder and w(6, …) the shared
        // instance. w(2, …) gives null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new ModelStageMessage();
            case 4:
                return new ModelInfoOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
