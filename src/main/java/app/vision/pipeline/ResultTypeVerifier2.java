/*
 * Singleton int check that returns true exactly when the static f of pipeline type o gives a
 * non-null value for that int; INSTANCE holds the instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.y1_2;

public final class ResultTypeVerifier2 implements y1_2 {
    public static final y1_2 INSTANCE = new ResultTypeVerifier2();

    private ResultTypeVerifier2() {
    }

    @Override
    public final boolean h(int i) {
        return com.google.android.libraries.vision.visionkit.pipeline.o.f(i) != null;
    }
}
