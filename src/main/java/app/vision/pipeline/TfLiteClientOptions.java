/*
 * Chained builder for TfLiteClientOptionsMessage. Its setters run the f_3 guard, call the matching
 * static setter on TfLiteClientOptionsMessage with the message in d_3, and return this.
 * ModelSpecBuilder.setClientOptions accepts this builder and reads its message through o().
 */
package app.vision.pipeline;

public final class TfLiteClientOptions extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<TfLiteClientOptionsMessage, TfLiteClientOptions> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private TfLiteClientOptions() {
        super(TfLiteClientOptionsMessage.getDefaultInstance());
    }

    public final TfLiteClientOptions setClientName(String str) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        TfLiteClientOptionsMessage.setClientName((TfLiteClientOptionsMessage) this.d_3, "MobileObjectLocalizerV3_1TfLiteClient");
        return this;
    }

    public final TfLiteClientOptions setTimeoutMillis(long j) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        TfLiteClientOptionsMessage.setTimeoutMillis((TfLiteClientOptionsMessage) this.d_3, 300000L);
        return this;
    }

    /**
     * Public constructor taking a LabelModeMap; it starts from the same default message as the
     * private one.
     */
    public TfLiteClientOptions(LabelModeMap modeMap) {
        super(TfLiteClientOptionsMessage.getDefaultInstance());
    }
}
