// Stand-in for the measurement library's event parcel zzbd, reduced to the event's name.
package com.google.android.gms.measurement.internal;

public class zzbd {
    public final String name;

    public zzbd(String name) {
        this.name = name;
    }
}
