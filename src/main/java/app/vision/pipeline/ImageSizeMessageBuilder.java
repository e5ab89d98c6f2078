/*
 * Typed over i and itself through p1_2 rather than o1_2; both constructors start from the value of
 * i.H(), and the OrdinalMap6 argument is never read.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.p1_2;
import com.google.android.libraries.vision.visionkit.pipeline.i;

public final class ImageSizeMessageBuilder extends p1_2<i, ImageSizeMessageBuilder> implements i3_2 {
    private ImageSizeMessageBuilder() {
        super(i.H());
    }

    public ImageSizeMessageBuilder(OrdinalMap6 ordinalMap) {
        super(i.H());
    }
}
