/*
 * Builder for InferenceOptions, started from the shared instance that
 * InferenceOptions.getDefaultInstance returns.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class InferenceOptionsBuilder extends o1_2<InferenceOptions, InferenceOptionsBuilder> implements i3_2 {
    public InferenceOptionsBuilder(EnumMapping mapping) {
        super(InferenceOptions.getDefaultInstance());
    }
}
