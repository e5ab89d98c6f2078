/*
 * Built once at class load in the static initializer, then read by indexing with a y_2 constant's
 * ordinal.
 */
package app.measurement;

/**
 * Maps each consent state constant to its switch case index.
 */
public final class ConsentStateSwitchMap {
    /**
     * Sized from values() at class load. A slot not assigned below stays 0, which matches no case;
     * for example, the slot at DENIED's ordinal holds 3.
     */
    public static final int[] $SwitchMap$com$google$android$gms$measurement$internal$y_2 = new int[com.google.android.gms.measurement.internal.y_2.values().length];

    static {
        // Each assignment is guarded on its own, so a constant absent at run time raises
        // NoSuchFieldError that is swallowed, leaving only that slot at 0.
        try {
            $SwitchMap$com$google$android$gms$measurement$internal$y_2[com.google.android.gms.measurement.internal.y_2.UNINITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$measurement$internal$y_2[com.google.android.gms.measurement.internal.y_2.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$measurement$internal$y_2[com.google.android.gms.measurement.internal.y_2.DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$measurement$internal$y_2[com.google.android.gms.measurement.internal.y_2.GRANTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }

    public ConsentStateSwitchMap() {
    }

}
