/*
 * Message type holding a model name, a timestamp, presence bits and two lists: one of strings and
 * one of ModelStageMessage. A single empty instance is built at class load, passed to u1_2.A, and
 * returned by getDefaultInstance. ModelInfoBuilder starts from that instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ModelInfo extends u1_2<ModelInfo, ModelInfoBuilder> implements i3_2 {
    private static final ModelInfo DEFAULT_INSTANCE;
    private int bitField0;
    private String modelName;
    private d2_2<ModelStageMessage> stageList;
    private d2_2<String> tagList;
    private long timestamp;

    public static ModelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                // Object table for u1_2.B; ModelStageMessage is the only class object it names.
                Object[] objArr = {"", "", "", "", ModelStageMessage.class, ""};
                ModelInfo modelInfo = DEFAULT_INSTANCE;
                return u1_2.B(modelInfo, "", objArr);
            case 4:
                return new ModelInfo();
            case 5:
                return new ModelInfoBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private ModelInfo() {
        // The name starts as the empty string rather than null, and both lists start from
        // u1_2.s(), in every instance including the default one.
        this.modelName = "";
        this.tagList = u1_2.s();
        this.stageList = u1_2.s();
    }

    static {
        ModelInfo modelInfo = new ModelInfo();
        DEFAULT_INSTANCE = modelInfo;
        u1_2.A(ModelInfo.class, modelInfo);
    }
}
