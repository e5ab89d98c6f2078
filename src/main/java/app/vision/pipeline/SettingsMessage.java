/*
 * Builds one shared, field-less instance at class load, registers it with u1_2.A under this class,
 * and returns it from C(). w produces new messages, new SettingsBuilder2 objects or that instance.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class SettingsMessage extends u1_2<SettingsMessage, SettingsBuilder2> implements i3_2 {
    private static final SettingsMessage DEFAULT_INSTANCE;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        u1_2.A(SettingsMessage.class, settingsMessage);
    }

    private SettingsMessage() {
    }

    public static SettingsMessage C() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // With i - 1 as the key, w(1, …) gives the byte 1 and w(5, …) a new SettingsBuilder2,
        // while w(2, …) and numbers above 6 give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return u1_2.B(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
