/*
 * Builder for Settings; the EnumIndexMapA constructor delegates to the private one, which seeds
 * o1_2 with Settings' default instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class SettingsBuilder extends o1_2<Settings, SettingsBuilder> implements i3_2 {
    private SettingsBuilder() {
        super(Settings.getDefaultInstance());
    }

    public SettingsBuilder(EnumIndexMapA enumIndexMapA) {
        this();
    }
}
