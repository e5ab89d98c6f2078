/*
 * Builder for ResultMessage2 with four chaining setters. Each setter takes another builder-like
 * object, casts its o() result to the target field's type and stores it through a static setter on
 * ResultMessage2. Each one first runs l() and clears f_3 when f_3 is set.
 */
package app.vision.pipeline;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2;

public final class ResultBuilderB extends o1_2<ResultMessage2, ResultBuilderB> implements i3_2 {
    private ResultBuilderB() {
        super(ResultMessage2.getDefaultInstance());
    }

    public final ResultBuilderB setHeader(PipelineOptions pipelineOptions) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        // The cast throws ClassCastException if o() returns something other than a PipelineConfig.
        ResultMessage2.setHeader((ResultMessage2) this.d_3, (PipelineConfig) pipelineOptions.o());
        return this;
    }

    /**
     * The setter names differ from their targets: setBody stores a TrackerState, setOptions a
     * StreamOptions, and setStatus a ResultFlags.
     */
    public final ResultBuilderB setBody(PipelineResultOptions pipelineResultOptions) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        ResultMessage2.setTracker((ResultMessage2) this.d_3, (TrackerState) pipelineResultOptions.o());
        return this;
    }

    public final ResultBuilderB setOptions(OptionsBuilder optionsBuilder) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        ResultMessage2.setDetector((ResultMessage2) this.d_3, (StreamOptions) optionsBuilder.o());
        return this;
    }

    public final ResultBuilderB setStatus(ImageSpecBuilder imageSpecBuilder) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        ResultMessage2.setResult((ResultMessage2) this.d_3, (ResultFlags) imageSpecBuilder.o());
        return this;
    }

    public ResultBuilderB(EnumIndexMapF enumIndexMapF) {
        this();
    }
}
