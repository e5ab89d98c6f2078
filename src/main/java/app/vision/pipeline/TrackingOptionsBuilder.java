/*
 * Builder for TrackingOptions whose constructor seeds its o1_2 superclass with TrackingOptions'
 * shared default instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class TrackingOptionsBuilder extends o1_2<TrackingOptions, TrackingOptionsBuilder> implements i3_2 {
    public TrackingOptionsBuilder(EnumMapping mapping) {
        super(TrackingOptions.getDefaultInstance());
    }
}
