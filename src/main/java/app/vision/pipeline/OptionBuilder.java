/*
 * Builder for ScoreOptions; both constructors start from ScoreOptions' shared default instance,
 * and the public one takes an EnumMappingFour.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class OptionBuilder extends o1_2<ScoreOptions, OptionBuilder> implements i3_2 {
    private OptionBuilder() {
        super(ScoreOptions.getDefaultInstance());
    }

    public OptionBuilder(EnumMappingFour mapping) {
        super(ScoreOptions.getDefaultInstance());
    }
}
