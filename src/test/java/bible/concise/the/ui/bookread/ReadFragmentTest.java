/*
 * Drives the Read tab inside a bare FragmentActivity, or for one test inside MainActivity, and
 * checks what its chapter list shows after taps, scrolls and sheet clicks, and what ends up in the
 * database, the clipboard, started intents and the backend's reader settings. Every test starts
 * from the setup below, which opens the tab and waits for the preface. Tests call close() and
 * open() mid-way to check what survives a return. Helpers walk the view tree for shown text
 * (texts, textView, padText). Others turn words into a touch point through the TextView's Layout
 * (tap, tapNoteMark, touch) or bind adapter rows by hand (row, versionRow) so rows off the screen
 * can still be clicked.
 */
package bible.concise.the.ui.bookread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.GankService;
import bible.concise.the.App.User;
import bible.concise.the.BackendApp;
import bible.concise.the.MainLooper;
import bible.concise.the.PlayFakes;
import bible.concise.the.R;
import bible.concise.the.bean.LoginBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.SignupBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.service.MyService;
import bible.concise.the.ui.bookadapter.NewFontAdapter;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadNameAdapter;
import bible.concise.the.ui.bookadapter.NewReadPadItemAdapter;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.photo.NewPhotoActivity;
import bible.concise.the.view.NewMyPadTextView;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Read tab hosted as the app hosts it (a fragment tagged "read"), reading from the backend
 * replacement; a tall phone screen so that a chapter's rows are laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendApp.class, qualifiers = "w400dp-h1600dp-port")
public class ReadFragmentTest {
    /**
     * Version names as they appear in the title view and as the keys that the AlldataHelper
     * queries take.
     */
    private static final String WEB = "World English Bible";
    private static final String RV = "Reina-Valera 1909";

    private ActivityController<FragmentActivity> controller;
    /**
     * Reassigned by each open(), and in the MainActivity test to the fragment found under the tag
     * "read"; views such as rcText are read straight off its fields.
     */
    private ReadFragment fragment;

    @Before
    public void openReadTab() throws Exception {
        // a fresh install: new database, no settings left by an earlier test
        AppContext.initGreenDao();
        // Cleared before open() so that the fragment's first reads find no stored settings.
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).removrConfig();
        open();
        // Tests begin with chapter 0 laid out, which is the one holding the preface.
        await(() -> shown().contains("Preface"));
    }

    @After
    public void close() {
        // Every test that calls close() itself then reopens or replaces the controller, so this
        // never ends the same activity twice.
        controller.pause().stop().destroy();
    }

    private void open() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so commitNow() below brings
        // the fragment straight to the resumed state.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        fragment = new ReadFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "read").commitNow();
        // Only the row count is checked, so this accepts both the phone adapter and the pad
        // adapter.
        await(() -> fragment.rcText.getAdapter() != null && fragment.rcText.getAdapter().getItemCount() > 0);
    }

    /** Lets the main thread run, with its clock, until the backend has answered and done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        MainLooper.await(done, 400, Duration.ofMillis(50));
    }

    private String shown() {
        return texts(fragment.rcText);
    }

    /**
     * Depth-first join of every visible TextView's text, one per line. A hidden or gone view drops
     * its whole subtree. Inside a RecyclerView only rows that are attached as children count.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The shown text view whose text holds the given words. */
    private static TextView textView(View v, String words) {
        // Gives the first match in depth-first order and, unlike texts, ignores visibility; gives
        // null when no TextView holds the words.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(words)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) v).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int verseMarks(CharSequence text, int end) {
        int marks = 0;
        for (int i = 0; i < end; i++) {
            marks += text.charAt(i) == '\u200e' ? 1 : 0;
        }
        return marks;
    }

    /**
     * A tap on the verse that holds the given words, as a finger gives it: down, then a click, at a
     * point of its line that the view's own layout maps into that verse (verses are led by U+200E).
     */
    private void tap(String words) {
        TextView tv = textView(fragment.rcText, words);
        CharSequence text = tv.getText();
        int at = text.toString().indexOf(words);
        // The verse number of the words, counted by the marks that come before them.
        int verse = verseMarks(text, at);
        Layout layout = tv.getLayout();
        int line = layout.getLineForOffset(at);
        float x = layout.getLineLeft(line);
        // Steps right in half-pixel steps until the layout maps x into the same verse as the
        // words, so the tap lands on that verse's first point on this line; if no step matches, x
        // ends at the line's right edge.
        while (x < layout.getLineRight(line)) {
            // x is used as a view coordinate, so the left padding is removed before asking the
            // layout.
            int offset = layout.getOffsetForHorizontal(line, x - tv.getPaddingLeft());
            // Offset 0 is skipped because verseMarks of offset 0 is always 0.
            if (offset > 0 && verseMarks(text, offset) == verse) {
                break;
            }
            x += 0.5f;
        }
        // The middle of the line, shifted by the top padding into the view's own coordinates.
        touch(tv, x, (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + tv.getPaddingTop());
    }

    /** A finger's tap at a point of the view, counted from its edges: down, then a click. */
    private static void touch(TextView tv, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is dispatched and no ACTION_UP is sent; the click handler then runs
        // through performClick with that down point delivered.
        tv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        tv.performClick();
    }

    /** Taps the right half of the note mark that ends the words, at the middle of its line; gives the note opened, or null. */
    private static String tapNoteMark(TextView tv, String words) {
        // Offset of the last character of the words; callers end the words with the note mark.
        // Example: for "\"day\"" followed by the two mark characters, this is the start plus 6,
        // the second mark character.
        int mark = tv.getText().toString().indexOf(words) + words.length() - 1;
        Layout layout = tv.getLayout();
        int line = layout.getLineForOffset(mark);
        // Three quarters of the way from the mark's left edge to the next character's edge, which
        // is inside its right half. Example: edges at 100 and 112 give (100 + 336) / 4 = 109.
        float x = (layout.getPrimaryHorizontal(mark) + 3 * layout.getPrimaryHorizontal(mark + 1)) / 4;
        // ShadowDialog keeps the last dialog shown, even one from an earlier tap, so a note counts
        // as opened only if the latest dialog changed across the tap.
        Dialog before = ShadowDialog.getLatestDialog();
        touch(tv, tv.getPaddingLeft() + x, tv.getPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
        Dialog note = ShadowDialog.getLatestDialog();
        return note == before ? null : ((TextView) note.findViewById(R.id.tv_meaage)).getText().toString();
    }

    private static ClickableSpan span(TextView tv, String words) {
        Spanned text = (Spanned) tv.getText();
        int at = text.toString().indexOf(words);
        // The first clickable span over the first character of the words; the array index throws,
        // and the test fails, when no span covers it.
        return text.getSpans(at, at + 1, ClickableSpan.class)[0];
    }

    private Intent nextStarted() {
        // Each call takes the next intent started from the host, so repeated calls see later
        // starts in turn.
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    private void nextChapter() throws InterruptedException {
        // Loads the chapter after the preface; the wait on Genesis 1:1 ties this helper to a start
        // at chapter 0.
        fragment.refreshLayout.autoLoadMore();
        await(() -> shown().contains("God created the heavens and the earth."));
    }

    private <H extends RecyclerView.ViewHolder> H row(RecyclerView list, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<H> adapter = (RecyclerView.Adapter<H>) list.getAdapter();
        // A fresh holder is created and bound for any position without layout, so rows beyond the
        // screen can be clicked; the holder is never attached to the list.
        H holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /** The row of the version sheet that offers the named version. */
    private NewReadNameAdapter.ViewHolder versionRow(String versionName) {
        // Clicks the title each time to open the sheet, then binds rows until a name matches; an
        // AssertionError carrying the name means no row offers it.
        fragment.tvBookName.performClick();
        for (int i = 0; i < fragment.rlPoPWin.getAdapter().getItemCount(); i++) {
            NewReadNameAdapter.ViewHolder row = row(fragment.rlPoPWin, i);
            if (versionName.equals(row.tv_itemName.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(versionName);
    }

    @Test
    public void openingStoresTheVersionsAndShowsTheFirstChapter() throws InterruptedException {
        // the book list may be stored after the first chapter shows
        await(() -> !AlldataHelper.getBookList(WEB).isEmpty());
        // Two version rows are stored on opening; only WEB's books and verses are expected so far.
        assertEquals(2, AlldataHelper.getAlldatas().size());
        assertFalse(AlldataHelper.getBookList(WEB).isEmpty());
        assertFalse(AlldataHelper.getAllText(WEB).isEmpty());
        assertTrue(fragment.rcText.getAdapter() instanceof NewReadItemAdapter);
        assertEquals(WEB, fragment.tvBookName.getText().toString());
        assertTrue(shown().contains("In the beginning was the Word"));
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp-port")
    public void aTabletShowsTheChapterThroughItsOwnRows() throws InterruptedException {
        // The sw600dp qualifier makes the fragment use the pad adapter, whose rows hold
        // NewMyPadTextView; their text is read through getShowText by padText.
        assertTrue(fragment.rcText.getAdapter() instanceof NewReadPadItemAdapter);
        await(() -> padText(fragment.rcText).contains("In the beginning was the Word"));
    }

    private static String padText(View v) {
        // A pad view that has show text gives that text and stops the descent; otherwise its
        // children are joined, and visibility is not checked.
        if (v instanceof NewMyPadTextView && ((NewMyPadTextView) v).getShowText() != null) {
            return ((NewMyPadTextView) v).getShowText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(padText(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void theChapterReadIsShownAgainOnReturn() throws InterruptedException {
        fragment.ivOpen.performClick();
        // Entry 4 of the contents is chapter 3.
        row(fragment.rlRead, 4).itemView.performClick();
        await(() -> shown().contains("Let the earth yield grass"));
        // A small scroll is made before waiting for the read record, so the record is stored
        // before the host is closed.
        fragment.rcText.smoothScrollBy(0, 30);
        await(() -> !AlldataHelper.getNewReadData(0).isEmpty());

        close();
        // The new fragment in a new activity must come back to chapter 3, so the position was read
        // from the database, not kept by the old fragment.
        open();
        await(() -> shown().contains("Let the earth yield grass"));
    }

    @Test
    public void aLinkInTheTextOpensItsChapter() throws InterruptedException {
        TextView preface = textView(fragment.rcText, "Begin with");
        // The link's onClick is called directly with the preface view instead of a touch on its
        // text.
        span(preface, "the Creation").onClick(preface);
        await(() -> shown().contains("God created the heavens and the earth."));
    }

    @Test
    public void aChapterPhotoOpensFullScreen() throws InterruptedException {
        // findViewById gives the first photo view in the list, which belongs to chapter 0.
        fragment.rcText.findViewById(R.id.iv_photoitem).performClick();
        Intent intent = nextStarted();
        assertEquals(NewPhotoActivity.class.getName(), intent.getComponent().getClassName());
        // one of chapter 0's photos, opened among one photo of each chapter
        assertTrue(intent.getStringExtra("url").startsWith("00-"));
        assertEquals(17, intent.getStringArrayListExtra("list").size());

        // The started intent is handed to a real NewPhotoActivity to check that the image is
        // decoded to a bitmap.
        FragmentActivity photos = Robolectric.buildActivity(NewPhotoActivity.class, intent).setup().get();
        await(() -> ((ImageView) photos.findViewById(R.id.sv_fragment)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theCopyrightSheetShowsTheVersionsCopyright() {
        fragment.tvBookShow.performClick();
        assertEquals("The World English Bible is in the public domain.", fragment.tvPopText.getText().toString());
    }

    @Test
    public void updatingAVersionFetchesItAgain() throws InterruptedException {
        // The verse count before the update, to compare with the count after fetching again.
        int verses = AlldataHelper.getAllText(WEB).size();
        // the stored copy is older than the one the server has
        for (NameBean bean : AlldataHelper.getAlldatas()) {
            // Every stored version row is set to "0" so that it counts as older than the fetched
            // "1" that the wait below expects.
            bean.setVersion("0");
            AppContext.getDaoSession().update(bean);
        }
        close();
        open();
        // the version list, fetched again on return, is stored over the old one
        await(() -> "1".equals(AlldataHelper.Querydatas(WEB).get(0).getVersion()));
        NewReadNameAdapter.ViewHolder web = versionRow(WEB);
        assertEquals(View.VISIBLE, web.tv_upData.getVisibility());

        web.tv_upData.performClick();
        // Done when the book list is back and the verse count equals the count from before, so the
        // text fetched again neither lost rows nor added extra ones.
        await(() -> !AlldataHelper.getBookList(WEB).isEmpty() && AlldataHelper.getAllText(WEB).size() == verses);
    }

    @Test
    public void sharingSendsTheVersesWithTheSharedPicture() throws InterruptedException {
        nextChapter();
        tap("Let there be light");
        fragment.tvShare.performClick();

        // The started intent is a wrapper; the actual send intent is read from its EXTRA_INTENT.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("content://bible.concise.the.fileprovider/share/ConciseBible/bible_share.jpg",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        // The text keeps the verse's leading space, then a newline and the book link with its
        // reference suffix.
        assertEquals(" God said, \"Let there be light,\" and there was light.\n" + Api.apibasebook + "WEB#1.1.3",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void footnotesOffHidesTheirMarksAndIsSentToTheReadersSettings() throws Exception {
        // A throwaway account is made straight through the API, and only its token is stored; that
        // is enough for the fragment to send settings to the server.
        GankService api = Api.getRegister();
        SignupBean signup = new SignupBean();
        signup.setEmail("reader" + System.nanoTime() + "@example.org");
        signup.setPassword("secret1");
        signup.setConfirmPassword("secret1");
        signup.setNickname("Ann");
        api.getsignup(Api.token, signup).execute().body().close();
        LoginBean login = new LoginBean();
        login.setGrant_type("password");
        login.setUsername(signup.getEmail());
        login.setPassword("secret1");
        String token = JSON.parseObject(api.getlogin(Api.token, login).execute().body().string()).getJSONObject("data").getString("token");
        AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).setConfig(User.TOKEN, token);
        // While footnotes are on, the note mark character is in the shown text.
        assertTrue(shown().contains("\ue618"));

        fragment.ivBookSet.performClick();
        // Unchecking applies at once: the marks vanish, the local setting turns "false", and the
        // server's footnote value is polled until it is 0.
        fragment.cbFootnote.setChecked(false);

        await(() -> !shown().contains("\ue618"));
        assertEquals("false", AppConfig.getAppConfig(RuntimeEnvironment.getApplication()).getConfig(User.BOOKTEXTNOTE));
        await(() -> readerSetting(api, token, "footnote") == 0);
    }

    /**
     * Fetches the settings again on each call; an IOException becomes an AssertionError so that
     * this can run inside a BooleanSupplier, which cannot throw checked exceptions.
     */
    private static int readerSetting(GankService api, String token, String key) {
        try {
            return JSON.parseObject(api.GetSettings(token).execute().body().string()).getJSONObject("data").getIntValue(key);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Native graphics and a 370dp width give real glyph widths, so the line break that this test
     * relies on falls where the test asserts it.
     */
    @Test
    @Config(qualifiers = "w370dp-h1600dp-port")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapOnANoteMarkOpensItsNoteAlsoAtTheEndOfALine() throws InterruptedException {
        nextChapter();
        TextView day = textView(fragment.rcText, "\"day\"");
        Layout layout = day.getLayout();
        // Each note mark is two characters.
        String mark = "\ue618\ue618";
        // at this width, Genesis 1:5's mark ends its line: only a comma follows it there
        int after = day.getText().toString().indexOf("\"day\"" + mark) + 7;
        assertEquals(", ", day.getText().toString().substring(after, layout.getLineEnd(layout.getLineForOffset(after))));
        assertEquals("The word can also mean a period of time.", tapNoteMark(day, "\"day\"" + mark));
        // A second verse's note is opened the same way; tapNoteMark compares dialogs per tap, so
        // the earlier note does not count.
        assertEquals("Or, wind.", tapNoteMark(textView(fragment.rcText, "Spirit"), "Spirit" + mark));
        // a tap in the first line's indent neither opens a note nor selects the verse
        Dialog before = ShadowDialog.getLatestDialog();
        LeadingMarginSpan indent = ((Spanned) day.getText()).getSpans(0, 1, LeadingMarginSpan.class)[0];
        touch(day, day.getPaddingLeft() + indent.getLeadingMargin(true) / 2f, day.getPaddingTop() + layout.getLineBottom(0) / 2f);
        assertSame(before, ShadowDialog.getLatestDialog());
        // An empty reference line means no verse was selected.
        assertEquals("", fragment.tvTextUrl.getText().toString());
    }

    @Test
    public void theFontListOffersTheSystemFontAndTheVersionsFonts() throws InterruptedException {
        fragment.ivBookSet.performClick();
        // Two entries: the system font and the single font that GetFontList("1") returns.
        await(() -> fragment.rc_font.getAdapter().getItemCount() == 2);
        assertEquals(1, AlldataHelper.GetFontList("1").size());
    }

    @Test
    public void aFontNotStoredIsDownloadedAndTheTextIsDrawnWithIt() throws InterruptedException {
        fragment.ivBookSet.performClick();
        fragment.llFont.performClick();
        // the system runs the service that the font sheet starts
        ServiceController<MyService> service = Robolectric.buildService(MyService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        // Position 1 is the first version font, after the system font at 0; its download icon
        // shows while its file is not stored.
        await(() -> fragment.rc_font.findViewHolderForAdapterPosition(1) != null);
        NewFontAdapter.ViewHolder font = (NewFontAdapter.ViewHolder) fragment.rc_font.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, font.iv_fontdown.getVisibility());

        // A tap on the name of a font that is not stored is expected to download it and draw the
        // text with it.
        font.tv_fontname.performClick();

        File file = new File(AlldataHelper.GetFontList("1").get(0).getPath());
        // a typeface made from a file is named after it
        await(() -> file.getName().equals(shadowOf(textView(fragment.rcText, "In the beginning was the Word").getTypeface())
                .getFontDescription().getFamilyName()));
        // The service is destroyed only after the typeface has changed; the file is checked after
        // that.
        service.destroy();
        assertTrue(file.isFile());
        // the stored row, not the list's copy of it
        AppContext.getDaoSession().clearAllIdentityScopes();
        assertTrue(AlldataHelper.GetFontList("1").get(0).getDownload());
    }

    @Test
    public void loadingMoreShowsTheNextChapter() throws InterruptedException {
        nextChapter();
        // After loading more, the preface row is no longer among the shown rows.
        assertFalse(shown().contains("Preface"));
    }

    @Test
    public void tableOfContentsJumpsToTheChosenChapter() throws InterruptedException {
        fragment.ivOpen.performClick();
        // Waits for more than four entries so that row 4 exists.
        await(() -> fragment.rlRead.getAdapter().getItemCount() > 4);
        // entry 0 is the introduction, entry c + 1 is chapter c: entry 4 is chapter 3, "Plants"
        row(fragment.rlRead, 4).itemView.performClick();
        await(() -> shown().contains("Let the earth yield grass"));
        assertTrue(shown().contains("Plants"));
    }

    @Test
    public void switchingVersionShowsTheOtherVersionsText() throws InterruptedException {
        versionRow(RV).tv_itemName.performClick();
        await(() -> shown().contains("En el principio era el Verbo"));
        assertEquals(RV, fragment.tvBookName.getText().toString());
        // The WEB text is gone, so the rows were replaced, not added to.
        assertFalse(shown().contains("In the beginning was the Word"));
    }

    @Test
    public void deletingADownloadedVersionRemovesItsRows() throws InterruptedException {
        versionRow(RV).tv_itemDown.performClick();
        // Waits for both RV's verses and its book list, because the test checks both tables.
        await(() -> !AlldataHelper.getAllText(RV).isEmpty() && !AlldataHelper.getBookList(RV).isEmpty());

        versionRow(RV).iv_delete.performClick();
        PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // In this popup, tv_cancle is the button that confirms the delete, as the asserts below
        // show.
        dialog.getContentView().findViewById(R.id.tv_cancle).performClick();

        assertTrue(AlldataHelper.getAllText(RV).isEmpty());
        assertTrue(AlldataHelper.getBookList(RV).isEmpty());
        // WEB's rows stay in place.
        assertFalse(AlldataHelper.getAllText(WEB).isEmpty());
    }

    @Test
    public void twoSelectedVersesAreCopiedWithTheirReference() throws InterruptedException {
        nextChapter();
        tap("Let there be light");
        // The second tap adds verse 5 to the selection instead of replacing verse 3.
        tap("called the light");
        // Verses of one chapter share one reference, joined by a comma.
        assertEquals("Gen. 1:3,5", fragment.tvTextUrl.getText().toString());

        fragment.tvCopy.performClick();

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Verses are joined by a space, and the link follows after a newline.
        assertEquals(" God said, \"Let there be light,\" and there was light. God called the light \"day\", and the darkness he"
                + " called \"night\". There was evening and there was morning, the first day.\n" + Api.apibasebook + "WEB#1.1.3,5", copied);
    }

    /**
     * The Play core classes are instrumented and shadowed by PlayFakes for the MainActivity host
     * that this test starts.
     */
    @Test
    @Config(shadows = {PlayFakes.Review.class, PlayFakes.AppUpdate.class}, instrumentedPackages = "com.google.android.play.core")
    @SuppressWarnings("unchecked")
    public void versesOfTwoBooksAreLinkedAndCopiedInReadingOrder() throws InterruptedException {
        // in the app's own host: the reference links open its web screen
        close();
        // A double cast, since ActivityController<MainActivity> is not an
        // ActivityController<FragmentActivity>; close() in @After works on it either way.
        controller = (ActivityController<FragmentActivity>) (ActivityController<?>) Robolectric.buildActivity(MainActivity.class).setup();
        ((MainActivity) controller.get()).rb_newRead.performClick();
        // MainActivity creates the tab's fragment, so the wait looks it up by tag and assigns it;
        // rcText stays null until the fragment's view exists.
        await(() -> (fragment = (ReadFragment) controller.get().getSupportFragmentManager().findFragmentByTag("read")) != null
                && fragment.rcText != null && shown().contains("Preface") && fragment.rlRead.getAdapter().getItemCount() > 1);
        // John 1:2 in the preface, then Genesis 1:3 in chapter 1
        tap("The same was in the beginning with God.");
        nextChapter();
        tap("Let there be light");
        // The reference line lists Genesis before John even though John was tapped first.
        assertEquals("Gen. 1:3; John 1:2", fragment.tvTextUrl.getText().toString());

        span(fragment.tvTextUrl, "Gen.").onClick(fragment.tvTextUrl);
        // Each reference span opens the web screen at verse/version/book/chapter/verse under
        // apibaseurls.
        assertEquals(Api.apibaseurls + "verse/WEB/GEN/1/3", nextStarted().getStringExtra("url"));

        // copied in reading order: the preface's verse first
        fragment.tvCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The link suffix instead keeps reading order, chapter 0 before chapter 1, joined by ";".
        assertEquals(Api.apibasebook + "WEB#0.1.2;1.1.3", copied.substring(copied.lastIndexOf('\n') + 1));
        assertTrue(copied.startsWith(" The same was in the beginning with God."));

        // Genesis 2:3 in chapter 7: each reference links to its own chapter, and "; " to none
        fragment.ivOpen.performClick();
        await(() -> fragment.rlRead.getAdapter().getItemCount() > 8);
        // Entry 8 is chapter 7, by the rule that entry c + 1 is chapter c.
        row(fragment.rlRead, 8).itemView.performClick();
        await(() -> shown().contains("God blessed the seventh day"));
        tap("God blessed the seventh day");
        // A second Genesis chapter joins the Genesis reference without repeating the book name.
        assertEquals("Gen. 1:3; 2:3; John 1:2", fragment.tvTextUrl.getText().toString());
        span(fragment.tvTextUrl, "Gen.").onClick(fragment.tvTextUrl);
        assertEquals(Api.apibaseurls + "verse/WEB/GEN/1/3", nextStarted().getStringExtra("url"));
        span(fragment.tvTextUrl, "2:3").onClick(fragment.tvTextUrl);
        assertEquals(Api.apibaseurls + "verse/WEB/GEN/2/3", nextStarted().getStringExtra("url"));
        // Offset 9 lies in the "; " between the first two references, and no span covers it.
        assertEquals(0, ((Spanned) fragment.tvTextUrl.getText()).getSpans(9, 9, ClickableSpan.class).length);
    }

    @Test
    public void largerTextIsShownAndKeptForTheVersion() throws InterruptedException {
        float before = textView(fragment.rcText, "In the beginning was the Word").getTextSize();
        fragment.ivBookSet.performClick();
        // The click enlarges the text; the size stored for WEB becomes 1.
        fragment.rbNormal.performClick();
        await(() -> textView(fragment.rcText, "In the beginning was the Word").getTextSize() > before);
        assertEquals(1, AlldataHelper.getTextsize(WEB).get(0).getTextsize());

        close();
        // After reopening, the larger size is read back for the version, so it did not live only
        // in the old views.
        open();
        await(() -> textView(fragment.rcText, "In the beginning was the Word") != null);
        assertTrue(textView(fragment.rcText, "In the beginning was the Word").getTextSize() > before);
    }
}
