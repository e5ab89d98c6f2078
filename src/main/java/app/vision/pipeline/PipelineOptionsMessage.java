/*
 * Holds a name, three d2_2 string lists (aliases, tags and labels), an sj sensorInfo, a wv timing
 * and a bitField0 int, with a shared default instance registered with u1_2 at class load; w hands
 * out that instance, new instances or a PipelineOptionsMessageBuilder by integer code.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.sj;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.wv;

public final class PipelineOptionsMessage extends u1_2<PipelineOptionsMessage, PipelineOptionsMessageBuilder> implements i3_2 {
    private static final PipelineOptionsMessage DEFAULT_INSTANCE = new PipelineOptionsMessage();
    private int bitField0;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2<String> aliases = u1_2.s();
    private String name = "";
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2<String> tags = u1_2.s();
    /**
     * sensorInfo and timing have no initialiser, so both stay null in a new instance until
     * assigned.
     */
    private sj sensorInfo;
    private com.google.android.gms.internal.mlkit_vision_internal_vkp.d2_2<String> labels = u1_2.s();
    private wv timing;

    private PipelineOptionsMessage() {
    }

    static {
        u1_2.A(PipelineOptionsMessage.class, DEFAULT_INSTANCE);
    }

    public static PipelineOptionsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // Code 1 returns byte 1; code 2 and any code outside 1 to 6 return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // All seven slots are string literals, handed with the default instance to u1_2.B.
                Object[] objArr = new Object[]{"", "", "", "", "", "", ""};
                return u1_2.B(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new PipelineOptionsMessage();
            case 4:
                return new PipelineOptionsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
