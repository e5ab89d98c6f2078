/*
 * Typed over OptionsMessage and itself through o1_2; both constructors start from OptionsMessage's
 * default instance, and the OrdinalMap7 argument is never read.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class StageMessageBuilder extends o1_2<OptionsMessage, StageMessageBuilder> implements i3_2 {
    private StageMessageBuilder() {
        super(OptionsMessage.getDefaultInstance());
    }

    public StageMessageBuilder(OrdinalMap7 ordinalMap) {
        super(OptionsMessage.getDefaultInstance());
    }
}
