/*
 * One shared y1_2 check: this class's h returns true exactly when f on the imported class h gives
 * a non-null result for the number; the constructor is private, so only this class creates
 * instances.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.y1_2;
import com.google.android.libraries.vision.visionkit.pipeline.h;

public final class StageNumberVerifier implements y1_2 {
    public static final y1_2 instance = new StageNumberVerifier();

    private StageNumberVerifier() {
    }

    @Override
    public final boolean h(int i) {
        return h.f(i) != null;
    }
}
