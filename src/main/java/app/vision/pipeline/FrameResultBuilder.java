/*
 * Builder for FrameResult; both constructors end up seeding the o1_2 base with FrameResult's
 * shared default instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class FrameResultBuilder extends o1_2<FrameResult, FrameResultBuilder> implements i3_2 {
    private FrameResultBuilder() {
        super(FrameResult.getDefaultInstance());
    }

    public FrameResultBuilder(OrdinalMap10 ordinalMap10) {
        this();
    }
}
