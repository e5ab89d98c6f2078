/*
 * Builder for ProfileTimings. Its public constructor delegates to the private one, which seeds the
 * o1_2 base with the default instance; ProfileTimings.w passes null to it.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ProfileTimingsBuilder extends o1_2<ProfileTimings, ProfileTimingsBuilder> implements i3_2 {
    private ProfileTimingsBuilder() {
        super(ProfileTimings.getDefaultInstance());
    }

    public ProfileTimingsBuilder(OrdinalMap9 ordinalMap9) {
        this();
    }
}
