/*
 * Chained builder for ResultFlags, and the type that ResultFlags.newBuilder returns. Each setter
 * runs the f_3 guard, forwards d_3 to the matching ResultFlags static setter and returns this.
 */
package app.vision.pipeline;

public final class ImageSpecBuilder extends com.google.android.gms.internal.mlkit_vision_internal_vkp.o1_2<ResultFlags, ImageSpecBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private ImageSpecBuilder() {
        super(ResultFlags.getDefaultInstance());
    }

    public final ImageSpecBuilder setUseCache(boolean z) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        ResultFlags.setUseCache((ResultFlags) this.d_3, z);
        return this;
    }

    /**
     * With a null str the guard still runs first, then ResultFlags.setModelName throws
     * NullPointerException before the message changes.
     */
    public final ImageSpecBuilder setModelName(String str) {
        if (this.f_3) {
            l();
            this.f_3 = false;
        }
        ResultFlags.setModelName((ResultFlags) this.d_3, str);
        return this;
    }

    public ImageSpecBuilder(ProtoEnumMap8 modeMap) {
        super(ResultFlags.getDefaultInstance());
    }
}
