/*
 * Checks that PhotosActivity's arrow buttons step through a list of stored pictures and wrap
 * around at both ends. Two stub files, a wide photo and a square drawing, are copied into
 * ConciseBible/.images on external storage. The activity is launched with a two-name list and the
 * drawing as the current picture. Which file is on screen is told apart by the shape of the
 * decoded bitmap.
 */
package bible.concise.the.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import bible.concise.the.MainLooper;
import bible.concise.the.R;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PhotosActivity over pictures of the downloaded picture set. */
@RunWith(RobolectricTestRunner.class)
public class PhotosActivityTest {

    /**
     * Polls through MainLooper.await with 1000 and Duration.ZERO until the condition holds.
     */
    static void waitFor(BooleanSupplier done) {
        MainLooper.await(done, 1000, Duration.ZERO);
    }

    /** Waits for a picture and tells whether it is the wide photo (160x90) rather than the square drawing. */
    private static boolean showsWide(PhotosActivity photos) {
        // The test waits until the view holds a BitmapDrawable, meaning a decoded picture, before
        // reading its size.
        waitFor(() -> photos.imPhone.getDrawable() instanceof BitmapDrawable);
        Drawable shown = photos.imPhone.getDrawable();
        // The photo is 160x90, so this is true for it. The square drawing has equal sides, so it
        // gives false.
        return shown.getIntrinsicWidth() > shown.getIntrinsicHeight();
    }

    @Test
    public void arrowsStepThroughTheStoredPicturesAndWrapAround() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "ConciseBible/.images");
        folder.mkdirs();
        // REPLACE_EXISTING lets the copy succeed when the file is already in the folder, instead
        // of throwing FileAlreadyExistsException.
        Files.copy(new File("stubs/backend-data/photo/00-01.jpg").toPath(), new File(folder, "00-01.jpg").toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.copy(new File("stubs/backend-data/drawing/tree.png").toPath(), new File(folder, "tree.png").toPath(), StandardCopyOption.REPLACE_EXISTING);

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The start is "tree.png", which is index 1 and the last name in the list.
        PhotosActivity.launch(from, "tree.png", new ArrayList<>(Arrays.asList("00-01.jpg", "tree.png")));
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        assertEquals(false, showsWide(photos));

        // right from the last picture goes back to the first, left from the first to the last
        photos.findViewById(R.id.ic_right).performClick();
        // Right from index 1 wraps to index 0, the wide "00-01.jpg". Left then wraps from 0 back
        // to 1, the square drawing.
        assertEquals(true, showsWide(photos));
        photos.findViewById(R.id.ic_left).performClick();
        assertEquals(false, showsWide(photos));
    }
}
