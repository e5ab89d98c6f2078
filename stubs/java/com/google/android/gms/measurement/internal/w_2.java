// Stand-in for the measurement library's consent settings (obfuscated w_2), reduced to the analytics
// storage state: B() tells whether it is granted, which it is unless it was denied.
package com.google.android.gms.measurement.internal;

public class w_2 {
    private final y_2 analyticsStorage;

    public w_2(y_2 analyticsStorage) {
        this.analyticsStorage = analyticsStorage;
    }

    public boolean B() {
        return analyticsStorage != y_2.DENIED;
    }
}
