/*
 * Message type with an int zzb and a Label field zze, neither of which is set by any method here.
 * A single default instance, built in the static initializer, is returned by getDefaultInstance
 * and by w.
 */
package app.vision.pipeline;

public final class ImageSpec extends com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2<ImageSpec, ClassifierBuilder> implements com.google.android.gms.internal.mlkit_vision_internal_vkp.i3_2 {
    private static final ImageSpec DEFAULT_INSTANCE;
    private int zzb;
    private Label zze;

    static {
        ImageSpec imageSpec = new ImageSpec();
        DEFAULT_INSTANCE = imageSpec;
        com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.A(ImageSpec.class, imageSpec);
    }

    private ImageSpec() {
    }

    public static ImageSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object w(int i, Object obj, Object obj2) {
        // Cases are keyed by i - 1: w(4, ...) gives a new ImageSpec, w(5, ...) a new
        // ClassifierBuilder and w(6, ...) DEFAULT_INSTANCE, while w(2, ...) falls through to null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return com.google.android.gms.internal.mlkit_vision_internal_vkp.u1_2.B(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ImageSpec();
            case 4:
                return new ClassifierBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
