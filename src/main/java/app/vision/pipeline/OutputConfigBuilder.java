/*
 * Typed over LabelList and itself through o1_2; both constructors start from LabelList's default
 * instance, and the OrdinalMap4 argument is never read, as in ExtrasConfigBuilder.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class OutputConfigBuilder extends o1_2<LabelList, OutputConfigBuilder> implements i3_2 {
    private OutputConfigBuilder() {
        super(LabelList.getDefaultInstance());
    }

    public OutputConfigBuilder(OrdinalMap4 ordinalMap) {
        super(LabelList.getDefaultInstance());
    }
}
