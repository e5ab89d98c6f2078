/*
 * An empty x1_2 implementation typed to p; it adds no members.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.x1_2;
import com.google.android.libraries.vision.visionkit.pipeline.p;

public final class ResultConverter implements x1_2<p> {

}
