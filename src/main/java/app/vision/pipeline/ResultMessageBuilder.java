/*
 * Typed over ResultMessage and itself through o1_2; both constructors start from ResultMessage's
 * default instance, and the OrdinalMap5 argument is never read.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ResultMessageBuilder extends o1_2<ResultMessage, ResultMessageBuilder> implements i3_2 {
    private ResultMessageBuilder() {
        super(ResultMessage.getDefaultInstance());
    }

    public ResultMessageBuilder(OrdinalMap5 ordinalMap) {
        super(ResultMessage.getDefaultInstance());
    }
}
