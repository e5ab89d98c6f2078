/*
 * Builder for SettingsMessage seeded with SettingsMessage.C() in both constructors; the public one
 * takes an EnumMapping.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class SettingsBuilder2 extends o1_2<SettingsMessage, SettingsBuilder2> implements i3_2 {
    private SettingsBuilder2() {
        super(SettingsMessage.C());
    }

    public SettingsBuilder2(EnumMapping mapping) {
        super(SettingsMessage.C());
    }
}
