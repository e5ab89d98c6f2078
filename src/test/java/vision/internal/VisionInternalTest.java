package vision.internal;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisionInternalTest {

    private static int warnings() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("StreamingFormatChecker");
        return logs.size();
    }

    @Test
    public void bitmapBurstWarnsOncePerFiveSecondsAndOtherFormatsAreIgnored() {
        MlKitContext.initialize(RuntimeEnvironment.getApplication(),
                Collections.singletonList(new CommonComponentRegistrar()));
        StreamingFormatChecker checker = new StreamingFormatChecker();
        InputImage bitmap = InputImage.fromBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 0);
        InputImage nv21 = InputImage.fromByteArray(new byte[24], 4, 4, 0, InputImage.IMAGE_FORMAT_NV21);
        for (int i = 0; i < 4; i++) {
            checker.checkFrame(bitmap);
            checker.checkFrame(nv21);
            ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        }
        assertEquals(0, warnings());
        checker.checkFrame(bitmap); // fifth bitmap frame, 4 s after the first
        assertEquals(1, warnings());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        checker.checkFrame(bitmap); // still a burst, but within 5 s of the last warning
        assertEquals(1, warnings());
        ShadowSystemClock.advanceBy(Duration.ofMillis(4000));
        checker.checkFrame(bitmap); // the window now spans 8 s: no burst
        assertEquals(1, warnings());
        for (int i = 0; i < 4; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            checker.checkFrame(bitmap);
        }
        assertEquals(2, warnings());
    }

    @Test
    public void metadataParcelIsReadBackByFieldIdAndUnknownFieldsAreSkipped() {
        Parcel parcel = Parcel.obtain();
        new VisionImageMetadataParcel(640, 480, 90, 1234L, 17).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        VisionImageMetadataParcel read =
                (VisionImageMetadataParcel) new VisionImageMetadataParcelCreator().createFromParcel(parcel);
        assertEquals(640, read.width);
        assertEquals(480, read.height);
        assertEquals(1234L, read.timestampMillis);
        assertEquals(17, read.rotation);
        parcel.recycle();

        parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 9, "extra", false);
        SafeParcelWriter.writeInt(parcel, 2, 7);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        read = (VisionImageMetadataParcel) new VisionImageMetadataParcelCreator().createFromParcel(parcel);
        assertEquals(0, read.width);
        assertEquals(7, read.height);
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        assertEquals(3, new VisionImageMetadataParcelCreator().newArray(3).length);
    }
}
