/*
 * Holds two ints, level_ and priority_, plus a bit field, with SettingsBuilder as its builder type
 * and a default instance registered through u1_2.A.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class Settings extends u1_2<Settings, SettingsBuilder> implements i3_2 {
    private static final Settings DEFAULT_INSTANCE;
    private int bitField;
    /**
     * Fresh instances, including the default, start at level 1 and priority 5 rather than 0.
     */
    private int level_ = 1;
    private int priority_ = 5;

    static {
        Settings settings = new Settings();
        DEFAULT_INSTANCE = settings;
        u1_2.A(Settings.class, settings);
    }

    private Settings() {
    }

    public static Settings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int methodToInvoke, Object obj, Object obj2) {
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            // The third entry is the result of the static call g on the visionkit pipeline class
            // j, made anew each time code 3 is handled.
            Object[] objects = new Object[]{"", "", com.google.android.libraries.vision.visionkit.pipeline.j.g(), ""};
            return u1_2.B(DEFAULT_INSTANCE, "", objects);
        } else if (i == 3) {
            return new Settings();
        } else {
            if (i == 4) {
                return new SettingsBuilder(null);
            }
            if (i == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }
    }
}
