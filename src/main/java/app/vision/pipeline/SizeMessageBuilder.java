/*
 * Typed over SizeMessage and itself through o1_2; both constructors start from SizeMessage's
 * default instance, and the OrdinalMap2 argument is never read, so the null from SizeMessage.w is
 * ignored.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class SizeMessageBuilder extends o1_2<SizeMessage, SizeMessageBuilder> implements i3_2 {
    private SizeMessageBuilder() {
        super(SizeMessage.getDefaultInstance());
    }

    public SizeMessageBuilder(OrdinalMap2 ordinalMap) {
        super(SizeMessage.getDefaultInstance());
    }
}
