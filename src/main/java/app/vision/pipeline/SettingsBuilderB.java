/*
 * Builder whose o1_2 base is seeded with DetectorConfig's default instance; the EnumIndexMapD
 * constructor delegates to the private one.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class SettingsBuilderB extends o1_2<DetectorConfig, SettingsBuilderB> implements i3_2 {
    private SettingsBuilderB() {
        super(DetectorConfig.getDefaultInstance());
    }

    public SettingsBuilderB(EnumIndexMapD enumIndexMapD) {
        this();
    }
}
