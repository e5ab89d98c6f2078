/*
 * Rebuilds a zzaj from a SafeParcel. It reads the object header to find where the data ends, takes
 * field 1 as a Bundle and skips every other field. If field 1 is absent, the Bundle stays null; if
 * field 1 repeats, the last one wins.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaj;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }

        // Fails if reading did not stop exactly at the header's end position.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzaj(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaj[size];
    }
}
