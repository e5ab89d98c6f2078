/*
 * Small message type with presence bits, a boolean and a score-name string. Its shared default
 * instance is registered with u1_2.A at class load and returned by getDefaultInstance.
 * OptionBuilder builds from that instance, and w answers integer request codes.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2;

public final class ScoreOptions extends u1_2<ScoreOptions, OptionBuilder> implements i3_2 {
    private static final ScoreOptions DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled;
    private String scoreName;

    public static ScoreOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        switch (i) {
            case 1:
                return (byte) 1;
            case 3:
                // Three-entry table passed with the default instance to u1_2.B.
                Object[] objArr = {"", "", ""};
                ScoreOptions scoreOptions = DEFAULT_INSTANCE;
                return u1_2.B(scoreOptions, "", objArr);
            case 4:
                return new ScoreOptions();
            case 5:
                return new OptionBuilder(null);
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private ScoreOptions() {
        // scoreName starts non-null in every instance, the default instance included; enabled
        // stays false.
        this.scoreName = "";
    }

    static {
        ScoreOptions scoreOptions = new ScoreOptions();
        DEFAULT_INSTANCE = scoreOptions;
        u1_2.A(ScoreOptions.class, scoreOptions);
    }
}
