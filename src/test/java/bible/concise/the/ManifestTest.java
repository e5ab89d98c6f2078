/*
 * Checks that the merged manifest and the generated R resources load under Robolectric: the
 * package name, the app name string, MainActivity's theme, that the theme turns windowActionBar
 * off, and that the file provider authority resolves.
 */
package bible.concise.the;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void manifestAndGeneratedResourcesLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("bible.concise.the", app.getPackageName());
        assertEquals("Concise Bible", app.getString(R.string.app_name));
        ActivityInfo main = app.getPackageManager().getActivityInfo(
                new android.content.ComponentName(app, "bible.concise.the.ui.main.MainActivity"), 0);
        assertEquals(R.style.AppTheme, main.getThemeResource());
        app.setTheme(R.style.AppTheme);
        TypedArray a = app.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.windowActionBar});
        // The default is true, so reading false proves the theme itself sets windowActionBar to
        // false.
        assertFalse(a.getBoolean(0, true));
        // The TypedArray is recycled after use, as the obtainStyledAttributes contract asks.
        a.recycle();
        assertNotNull(app.getPackageManager().resolveContentProvider("bible.concise.the.fileprovider", 0));
    }
}
