/*
 * Builder for ClockSnapshot whose private constructor seeds its o1_2 base with ClockSnapshot's
 * shared default instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ClockSnapshotBuilder extends o1_2<ClockSnapshot, ClockSnapshotBuilder> implements i3_2 {
    private ClockSnapshotBuilder() {
        super(ClockSnapshot.getDefaultInstance());
    }

    /**
     * Delegates to the private constructor; ClockSnapshot.w calls it with null.
     */
    public ClockSnapshotBuilder(EnumIndexMapC enumIndexMapC) {
        this();
    }
}
