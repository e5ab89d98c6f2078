/*
 * One shared y1_2 check: h returns true exactly when p.f gives a non-null result for the number;
 * the constructor is private, so only this class creates instances.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.y1_2;
import com.google.android.libraries.vision.visionkit.pipeline.p;

public final class ResultTypeVerifier implements y1_2 {
    public static final y1_2 instance = new ResultTypeVerifier();

    private ResultTypeVerifier() {
    }

    @Override
    public final boolean h(int i) {
        return p.f(i) != null;
    }
}
