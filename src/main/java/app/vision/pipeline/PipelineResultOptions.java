/*
 * Builder for TrackerState with one chained setter, setResultConfig. That setter runs the f_3
 * guard and passes the given o object unchanged to TrackerState.setResultConfig. The public
 * constructor takes an OptionsModeMap and also starts from the default instance.
 */
package app.vision.pipeline;

public final class PipelineResultOptions extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<TrackerState, PipelineResultOptions> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private PipelineResultOptions() {
        super(TrackerState.getDefaultInstance());
    }

    public final PipelineResultOptions setResultConfig(com.google.android.libraries.vision.visionkit.pipeline.o resultConfig) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        TrackerState.setResultConfig((TrackerState) this.d_3, resultConfig);
        return this;
    }

    public PipelineResultOptions(OptionsModeMap modeMap) {
        super(TrackerState.getDefaultInstance());
    }
}
