/*
 * Empty final class implementing x1_2 for the pipeline type o.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.x1_2;

public final class OutputTypeVerifier implements x1_2<com.google.android.libraries.vision.visionkit.pipeline.o> {
}
