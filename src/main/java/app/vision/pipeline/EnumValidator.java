/*
 * Singleton check that accepts an int exactly when the static method f of the visionkit pipeline
 * class j returns a non-null value for it.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.y1_2;

public final class EnumValidator implements y1_2 {
    public static final y1_2 INSTANCE = new EnumValidator();

    private EnumValidator() {
    }

    @Override
    public final boolean h(int i) {
        return com.google.android.libraries.vision.visionkit.pipeline.j.f(i) != null;
    }
}
