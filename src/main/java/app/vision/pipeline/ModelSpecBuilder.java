/*
 * Builder for DetectorOptions2. Its setter takes a TfLiteClientOptions builder, runs the f_3
 * guard, and stores that builder's o() result cast to TfLiteClientOptionsMessage. The public
 * constructor takes a LabelModeMap.
 */
package app.vision.pipeline;

public final class ModelSpecBuilder extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<DetectorOptions2, ModelSpecBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private ModelSpecBuilder() {
        super(DetectorOptions2.getDefaultInstance());
    }

    public final ModelSpecBuilder setClientOptions(TfLiteClientOptions clientOptions) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        DetectorOptions2.setClientOptions((DetectorOptions2) this.d_3, (TfLiteClientOptionsMessage) clientOptions.o());
        return this;
    }

    public ModelSpecBuilder(LabelModeMap modeMap) {
        super(DetectorOptions2.getDefaultInstance());
    }
}
