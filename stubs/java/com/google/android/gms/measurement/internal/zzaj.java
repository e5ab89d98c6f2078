// Stand-in for the measurement library's event parameters parcel zzaj, built from a Bundle.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class zzaj {
    private final Bundle params;

    public zzaj(Bundle params) {
        this.params = params;
    }
}
