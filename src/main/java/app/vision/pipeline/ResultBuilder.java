/*
 * Builder for Result; the constructor taking EnumIndexMapB delegates to the private one, which
 * seeds o1_2 with Result's default instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ResultBuilder extends o1_2<Result, ResultBuilder> implements i3_2 {
    private ResultBuilder() {
        super(Result.getDefaultInstance());
    }

    public ResultBuilder(EnumIndexMapB enumIndexMapB) {
        this();
    }
}
