/*
 * Typed over DetectorMessage and itself through o1_2; both constructors start from
 * DetectorMessage's shared default instance, and the OrdinalMap1 argument is never read, so the
 * null passed by DetectorMessage.w is ignored.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class DetectorMessageBuilder extends o1_2<DetectorMessage, DetectorMessageBuilder> implements i3_2 {
    private DetectorMessageBuilder() {
        super(DetectorMessage.getDefaultInstance());
    }

    public DetectorMessageBuilder(OrdinalMap1 ordinalMap) {
        super(DetectorMessage.getDefaultInstance());
    }
}
