/*
 * Builder for DetectorParamsMessage: its constructor hands the superclass that message type's
 * shared default instance, taken from getDefaultInstance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class DetectorParamsMessageBuilder extends o1_2<DetectorParamsMessage, DetectorParamsMessageBuilder> implements i3_2 {
    public DetectorParamsMessageBuilder(EnumMapping mapping) {
        super(DetectorParamsMessage.getDefaultInstance());
    }
}
