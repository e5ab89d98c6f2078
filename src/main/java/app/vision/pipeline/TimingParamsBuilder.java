/*
 * Builds TimingParams messages; both constructors seed the o1_2 superclass with TimingParams'
 * default instance, and TimingParams' w reaches the public one by passing null.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

/**
 * Builder for {@link TimingParams} messages.
 */
public final class TimingParamsBuilder
        extends o1_2<TimingParams, TimingParamsBuilder>
        implements i3_2 {

    private TimingParamsBuilder() {
        super(TimingParams.getDefaultInstance());
    }

    public TimingParamsBuilder(ProtoEnumMap marker) {
        super(TimingParams.getDefaultInstance());
    }
}
