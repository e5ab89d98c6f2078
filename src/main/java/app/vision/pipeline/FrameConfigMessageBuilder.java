/*
 * Builder for FrameConfigMessage, started from the shared instance that
 * FrameConfigMessage.getDefaultInstance returns.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class FrameConfigMessageBuilder extends o1_2<FrameConfigMessage, FrameConfigMessageBuilder> implements i3_2 {
    public FrameConfigMessageBuilder(EnumMapping mapping) {
        super(FrameConfigMessage.getDefaultInstance());
    }
}
