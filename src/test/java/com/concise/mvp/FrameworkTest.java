/*
 * Checks the mvp framework through app classes. ForgotActivity, an XActivity, must bind its views
 * and attach a presenter, then release both on destroy. Router must build launch intents with
 * extras and request codes. The adapter base class, here LanguageAdapter, must pass data changes
 * through to its RecyclerView. Robolectric runs the activity lifecycle and records every started
 * intent for inspection.
 */
package com.concise.mvp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.LangBean;
import bible.concise.the.ui.forgot.ForgotActivity;
import bible.concise.the.ui.forgot.ForgotPresent;
import bible.concise.the.ui.language.LanguageAdapter;

import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameworkTest {

    @Test
    public void activityBindsItsLayoutAttachesItsPresenterAndLetsGoOnDestroy() {
        // setup runs create, start and resume, so views are bound and the presenter exists before
        // the checks.
        ActivityController<ForgotActivity> controller = Robolectric.buildActivity(ForgotActivity.class).setup();
        ForgotActivity activity = controller.get();

        // The field holds the very view found by id, so binding happens after the layout is set.
        assertSame(activity.findViewById(R.id.bt_forgot), activity.bt_forgot);
        assertEquals("Forgot Password", activity.tv_bar_context.getText().toString());
        // titlehight is static on XActivity, and the included spacer's height is set from it.
        assertTrue(XActivity.titlehight > 0);
        assertEquals(XActivity.titlehight, activity.tv_inclueheight.getLayoutParams().height);
        // getP gives back the same presenter on every call, and that presenter's getV is this
        // activity.
        ForgotPresent present = activity.getP();
        assertSame(activity, present.getV());
        assertSame(present, activity.getP());

        // After destroy the presenter's view is null and bound fields are cleared, so neither
        // keeps the activity.
        controller.destroy();
        assertNull(present.getV());
        assertNull(activity.bt_forgot);
    }

    @Test
    public void routerStartsTheNamedActivityWithItsExtras() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(from);

        // With no request code, launch shows up as a plain start rather than a for-result one.
        ForgotActivity.launch(from);
        assertEquals(ForgotActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("01-01.jpg", "01-02.jpg"));
        // Setting requestCode makes launch a for-result start, which the shadow records with code
        // 7.
        Router.newIntent(from).to(ForgotActivity.class).putString("url", "01-02.jpg").putInt("type", 2)
                .putSerializable("list", pictures).requestCode(7).launch();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        Intent intent = started.intent;
        assertEquals(ForgotActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("01-02.jpg", intent.getStringExtra("url"));
        assertEquals(2, intent.getIntExtra("type", 0));
        // The list passed to putSerializable reads back through getStringArrayListExtra, equal by
        // content.
        assertEquals(pictures, intent.getStringArrayListExtra("list"));
    }

    @Test
    public void adapterDataCallsReachTheRecyclerView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        LanguageAdapter adapter = new LanguageAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);

        // RecyclerView only creates rows during layout, so each change is followed by a layout
        // pass before rows are read.
        adapter.setData(Arrays.asList(lang("English", true), lang("Español", false)));
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("English", rowText(list, 0));

        List<LangBean> before = new ArrayList<>();
        before.add(lang("Deutsch", false));
        // addDataup puts the new items ahead of the current ones: the count goes from 2 to 3 and
        // Deutsch becomes position 0.
        adapter.addDataup(before);
        layout(list);
        assertEquals(3, adapter.getItemCount());
        assertEquals("Deutsch", rowText(list, 0));

        // After clearData and a layout pass, no rows remain.
        adapter.clearData();
        layout(list);
        assertEquals(0, list.getChildCount());
    }

    private static LangBean lang(String name, boolean selected) {
        LangBean bean = new LangBean();
        bean.setName(name);
        bean.setIssele(selected);
        return bean;
    }

    private static String rowText(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition only finds rows that have been laid out, so callers lay
        // out first.
        LanguageAdapter.ViewHolder holder = (LanguageAdapter.ViewHolder) list.findViewHolderForAdapterPosition(position);
        return holder.tv_itemText.getText().toString();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
