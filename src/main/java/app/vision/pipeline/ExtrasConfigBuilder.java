/*
 * Typed over LabelEntry and itself through o1_2; both constructors start from LabelEntry's default
 * instance, and the OrdinalMap4 argument is never read.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ExtrasConfigBuilder extends o1_2<LabelEntry, ExtrasConfigBuilder> implements i3_2 {
    private ExtrasConfigBuilder() {
        super(LabelEntry.getDefaultInstance());
    }

    public ExtrasConfigBuilder(OrdinalMap4 ordinalMap) {
        super(LabelEntry.getDefaultInstance());
    }
}
