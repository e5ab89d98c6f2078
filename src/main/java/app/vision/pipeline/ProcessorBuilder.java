/*
 * Builds InferenceOptions messages; both constructors seed the o1_2 superclass with the
 * InferenceOptions default instance, and the public one takes a ProtoEnumMap5 argument.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

/**
 * Builder for {@link InferenceOptions} messages.
 */
public final class ProcessorBuilder
        extends o1_2<InferenceOptions, ProcessorBuilder>
        implements i3_2 {

    private ProcessorBuilder() {
        super(InferenceOptions.getDefaultInstance());
    }

    public ProcessorBuilder(ProtoEnumMap5 marker) {
        super(InferenceOptions.getDefaultInstance());
    }
}
