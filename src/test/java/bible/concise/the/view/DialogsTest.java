/*
 * Drives three dialog types and checks what is shown and what each button does. CustomDialog is
 * made through its Builder, which also exposes the message view and both buttons. VerDialog is
 * shown once setOnDialog returns, so the test fetches it with ShadowDialog.getLatestDialog.
 * UIHelper keeps one shared progress dialog between its start and stop calls. Button clicks are
 * appended to a list, so their order is checked along with each dialog's visibility.
 */
package bible.concise.the.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bible.concise.the.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    /**
     * Dialogs built from this activity take R.style.AppTheme. Each call makes a new activity, so
     * tests share no window.
     */
    private static Activity activity() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    @Test
    public void customDialogButtonsCloseItAndTellTheScreen() {
        List<String> clicks = new ArrayList<>();
        CustomDialog.Builder builder = new CustomDialog.Builder(activity())
                .setMessage("Delete this version?").setLeftText("Cancel").setRightText("OK")
                .setDialogOnClickListener(new CustomDialog.Builder.DialogOnClickListener() {
                    @Override
                    public void leftOnClick() {
                        clicks.add("left");
                    }

                    @Override
                    public void rightOnClick() {
                        clicks.add("right");
                    }
                });
        CustomDialog dialog = builder.create();
        dialog.show();
        assertEquals("Delete this version?", builder.getMessageView().getText().toString());
        // No title is set on the builder, so tv_title stays GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_title).getVisibility());

        // Each button reports to the listener and also dismisses the dialog. That is why the
        // dialog is shown again before the left button is tried.
        builder.getRightButton().performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        builder.getLeftButton().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("right", "left"), clicks);
    }

    @Test
    public void versionDialogOffersTheUpdateAndOnlyAnOptionalOneCanBeDeclined() {
        List<String> clicks = new ArrayList<>();
        VerDialog.DialogOnClickListener listener = new VerDialog.DialogOnClickListener() {
            @Override
            public void setUPOnClick() {
                clicks.add("up");
            }

            @Override
            public void setNOOnClick() {
                clicks.add("no");
            }
        };
        // With false the update is forced: btn_no is hidden, and btn_yes records "up" but leaves
        // the dialog showing.
        new VerDialog(activity(), "2.0", "New chapters", false).setOnDialog(listener);
        AlertDialog forced = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.btn_no).getVisibility());
        forced.findViewById(R.id.btn_yes).performClick();
        assertTrue(forced.isShowing());

        // With true the update is optional, so btn_no records "no" and dismisses the dialog.
        new VerDialog(activity(), "2.0", "New chapters", true).setOnDialog(listener);
        AlertDialog optional = (AlertDialog) ShadowDialog.getLatestDialog();
        optional.findViewById(R.id.btn_no).performClick();
        assertFalse(optional.isShowing());
        assertEquals(List.of("up", "no"), clicks);
    }

    @Test
    public void uiHelperShowsOneProgressDialogUntilStopped() {
        Activity activity = activity();
        UIHelper.startProgressDialog(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ProgressDialog);
        assertTrue(shown.isShowing());
        // A second start while the dialog is showing reuses it, so the latest dialog is still the
        // same instance.
        UIHelper.startProgressDialog(activity);
        assertSame(shown, ShadowDialog.getLatestDialog());

        UIHelper.stopProgressDialog();
        assertFalse(shown.isShowing());
        // After stop, a start builds a new dialog. The final stop leaves nothing showing for later
        // tests.
        UIHelper.startProgressDialog(activity);
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        UIHelper.stopProgressDialog();
    }
}
