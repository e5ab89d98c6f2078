/*
 * A single shared instance of this Firebase component factory gathers every
 * MultiFlavorDetectorCreator.Registration in the container into a set. It builds the object it
 * returns from that set.
 */
package vision.internal;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

public final class VisionComponentFactory implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new VisionComponentFactory();

    private VisionComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        Set entries = container.setOf(MultiFlavorDetectorCreator.Registration.class);
        return new com.google.mlkit.vision.common.internal.c(entries);
    }
}
