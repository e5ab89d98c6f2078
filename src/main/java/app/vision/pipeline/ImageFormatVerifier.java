/*
 * Singleton int check that returns true exactly when a_2.f returns a non-null value for that int;
 * INSTANCE holds the instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.y1_2;

public final class ImageFormatVerifier implements y1_2 {
    public static final y1_2 INSTANCE = new ImageFormatVerifier();

    private ImageFormatVerifier() {
    }

    @Override
    public final boolean h(int i) {
        return com.google.android.libraries.vision.visionkit.pipeline.a_2.f(i) != null;
    }
}
