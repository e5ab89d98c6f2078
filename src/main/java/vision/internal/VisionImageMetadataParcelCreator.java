/*
 * Rebuilds VisionImageMetadataParcel objects from parcels in the SafeParcel layout, where each
 * value carries a field id and a size. Fields are read in whatever order they appear, unknown ids
 * are skipped, and a field absent from the parcel keeps zero.
 */
package vision.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class VisionImageMetadataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int height = 0;
        int width = 0;
        int rotation = 0;
        int format = 0;
        long timestamp = 0L;
        // end is the position just past this object, so reading stops there and leaves any later
        // data in the parcel unread.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    height = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    rotation = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position is not exactly end, which marks the parcel as malformed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Argument order differs from the field ids: timestamp, id 4, comes before format, id 5.
        return new VisionImageMetadataParcel(height, width, rotation, timestamp, format);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VisionImageMetadataParcel[size];
    }
}
