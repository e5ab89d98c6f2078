/*
 * Final class implementing x1_2 for pipeline type m, declaring no members.
 */
package app.vision.pipeline;

public final class PipelineListenerImpl implements com.google.android.gms.internal.mlkit_vision_internal_vkp.x1_2<com.google.android.libraries.vision.visionkit.pipeline.m> {
}
