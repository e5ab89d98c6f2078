/*
 * Typed over ResultSet and itself through o1_2; both constructors start from ResultSet's default
 * instance, and the OrdinalMap8 argument is never read.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ImageStageBuilder extends o1_2<ResultSet, ImageStageBuilder> implements i3_2 {
    private ImageStageBuilder() {
        super(ResultSet.getDefaultInstance());
    }

    public ImageStageBuilder(OrdinalMap8 ordinalMap) {
        super(ResultSet.getDefaultInstance());
    }
}
