/*
 * Builder for StreamOptions whose setters write straight into the message held in d_3 through
 * StreamOptions' static setters, then return the builder so calls can be chained.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class OptionsBuilder extends o1_2<StreamOptions, OptionsBuilder> implements i3_2 {
    private OptionsBuilder() {
        super(StreamOptions.getDefaultInstance());
    }

    public final OptionsBuilder setConfig(com.google.android.libraries.vision.visionkit.pipeline.o config) {
        // When f_3 is set, l() runs and f_3 is cleared before the write. A run of setters
        // therefore calls l() at most once until f_3 is set again.
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        StreamOptions.setSource((StreamOptions) this.d_3, config);
        return this;
    }

    public final OptionsBuilder setEnabled(boolean enabled) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        StreamOptions.setEnabled((StreamOptions) this.d_3, enabled);
        return this;
    }

    public OptionsBuilder(EnumIndexMapE enumIndexMapE) {
        this();
    }
}
