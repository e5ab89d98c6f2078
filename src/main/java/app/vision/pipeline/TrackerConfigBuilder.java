/*
 * Builds TrackerConfig2 messages; both constructors seed the o1_2 superclass with TrackerConfig2's
 * default instance, and TrackerConfig2's w reaches the public one by passing null.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

/**
 * Builder for {@link TrackerConfig2} messages.
 */
public final class TrackerConfigBuilder extends
        o1_2<TrackerConfig2, TrackerConfigBuilder>
        implements i3_2 {

    private TrackerConfigBuilder() {
        super(TrackerConfig2.getDefaultInstance());
    }

    public TrackerConfigBuilder(ProtoEnumMap4 marker) {
        super(TrackerConfig2.getDefaultInstance());
    }
}
