// Stand-in for the measurement library's app metadata parcel zzo, reduced to the app's package name.
package com.google.android.gms.measurement.internal;

public class zzo {
    public final String packageName;

    public zzo(String packageName) {
        this.packageName = packageName;
    }
}
