/*
 * Chained builder for PipelineConfig, assembling it from stage, detector, tracker and output
 * settings. Each setter runs the shared guard (if f_3 is set, call l() and clear f_3) before it
 * writes into the message in d_3 through a static setter on PipelineConfig, and then returns this.
 * Three setters take builders rather than messages: a DetectorOptions, an ls and a
 * DetectorParamsMessageBuilder. Each stores the value its builder's o() returns, cast to the
 * matching message type.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.ls;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.os;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.qt;

public final class PipelineOptions extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<PipelineConfig, PipelineOptions> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private PipelineOptions() {
        super(PipelineConfig.getDefaultInstance());
    }

    /**
     * Takes an already built PipelineStageMessage and passes it on as is, with no o() conversion.
     */
    public final PipelineOptions setInputSpec(PipelineStageMessage pipelineStageMessage) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        PipelineConfig.setInputSpec((PipelineConfig) this.d_3, pipelineStageMessage);
        return this;
    }

    public final PipelineOptions setCallbackConfig(com.google.android.libraries.vision.visionkit.pipeline.c callbackConfig) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        PipelineConfig.setCallbackConfig((PipelineConfig) this.d_3, callbackConfig);
        return this;
    }

    public final PipelineOptions setPipelineName(String str) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        PipelineConfig.setPipelineName((PipelineConfig) this.d_3, str);
        return this;
    }

    public final PipelineOptions setDetectorConfig(ls detectorConfig) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        PipelineConfig.setDetectorConfig((PipelineConfig) this.d_3, (os) detectorConfig.o());
        return this;
    }

    /**
     * Links the two builders: the value from DetectorOptions.o() is cast to
     * DetectorOptionsMessage, the message type DetectorOptions builds. A null argument throws
     * NullPointerException after the guard has run.
     */
    public final PipelineOptions setDetectorOptions(DetectorOptions detectorOptions) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        PipelineConfig.setDetectorOptions((PipelineConfig) this.d_3, (DetectorOptionsMessage) detectorOptions.o());
        return this;
    }

    public final PipelineOptions setEnabled(boolean z) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        PipelineConfig.setEnabled((PipelineConfig) this.d_3, z);
        return this;
    }

    public final PipelineOptions setTrackerConfig(qt trackerConfig) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        PipelineConfig.setTrackerConfig((PipelineConfig) this.d_3, trackerConfig);
        return this;
    }

    /**
     * The same builder-to-message step as setDetectorOptions, here casting the o() result to
     * DetectorParamsMessage.
     */
    public final PipelineOptions setOutputConfig(DetectorParamsMessageBuilder outputConfig) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        PipelineConfig.setOutputConfig((PipelineConfig) this.d_3, (DetectorParamsMessage) outputConfig.o());
        return this;
    }

    /**
     * Public constructor taking a ModelSpecModeMap; like the private one, it starts from
     * PipelineConfig's default instance.
     */
    public PipelineOptions(ModelSpecModeMap modeMap) {
        super(PipelineConfig.getDefaultInstance());
    }
}
