/*
 * An empty x1_2 implementation typed to e; it adds no members.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.x1_2;
import com.google.android.libraries.vision.visionkit.pipeline.e;

public final class DetectorTypeConverter implements x1_2<e> {

}
