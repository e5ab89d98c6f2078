/*
 * Shows a selectable list of languages and saves the chosen one in app config. When the network is
 * available, initData asks LanguagePresent for both the language list and the language text data.
 * These come back through ShowList and ShowData and are written to AlldataHelper. Offline, the
 * cached list is used instead, or a single English row with switching turned off. A pick made in
 * LanguageAdapter updates NEWLANGUAGE, LANGUAGEGROU and LANGUAESCODE, re-marks the rows, and posts
 * to the handler so the adapter redraws.
 */
package bible.concise.the.ui.language;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LanguageActivity extends XActivity<LanguagePresent> implements LanguageV {
    @BindView(R.id.tv_inclueheight)
    public TextView tv_inclueheight;
    @BindView(R.id.tv_bar_context)
    public TextView tv_bar_context;
    @BindView(R.id.rc_language)
    public RecyclerView rc_language;
    @BindView(R.id.im_bar_l)
    public ImageView im_bar_l;

    /**
     * Set at the start of initData; ShowList, the click listener and the handler all read it, and
     * they run after initData.
     */
    private AppConfig config;
    private LanguageAdapter adapter;
    /**
     * The list the adapter shows; ShowList and the offline path append to it, and the click
     * listener flips issele on its items.
     */
    private List<LangBean> langBeanList = new ArrayList<>();
    /**
     * Gates the click listener; it is false only when the offline fallback row is shown.
     */
    private boolean isclick = true;

    public static void launch(Activity context) {
        Router.newIntent(context)
                .to(LanguageActivity.class)
                .data(new Bundle())
                .launch();
    }

    @Override
    public LanguagePresent newP() {
        return new LanguagePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_language;
    }

    @Override
    public void showFailuer() {

    }

    @Override
    public void ShowData(List<LangDataBean> result) {
        // Cached language text is replaced wholesale: old rows are deleted before the new result
        // is inserted.
        AlldataHelper.deleLang();
        AlldataHelper.InsertLang(result);
    }

    @Override
    public void ShowList(List<LangBean> result) {
        // Same delete-then-insert for the language list, so a later offline start in initData
        // reads this latest list.
        AlldataHelper.deleteLang();
        AlldataHelper.Insetlang(result);
        // With a saved language, the row whose id equals it is marked. Otherwise the row named
        // "English" is marked and its id, group id and the "code" field of its languageGroup JSON
        // are saved. If no row matches, nothing is marked.
        if (null != config.getConfig(User.NEWLANGUAGE)) {
            for (int i = 0; i < result.size(); i++) {
                if (config.getConfig(User.NEWLANGUAGE).equals(result.get(i).getId())) {
                    result.get(i).setIssele(true);
                }
            }
        } else {
            for (int i = 0; i < result.size(); i++) {
                if ("English".equals(result.get(i).getName())) {
                    result.get(i).setIssele(true);
                    config.setConfig(User.NEWLANGUAGE, result.get(i).getId());
                    config.setConfig(User.LANGUAGEGROU, result.get(i).getLanguageGroupId());
                    try {
                        JSONObject json = new JSONObject(result.get(i).getLanguageGroup());
                        config.setConfig(User.LANGUAESCODE, json.getString("code"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Appends to the existing list rather than replacing it.
        langBeanList.addAll(result);
        adapter.setData(langBeanList);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the spacer view's height to titlehight.
        ViewGroup.LayoutParams layoutParams = tv_inclueheight.getLayoutParams();
        layoutParams.height = titlehight;
        tv_inclueheight.setLayoutParams(layoutParams);
        config = AppConfig.getAppConfig(context);
        // The title is the localized "language" text for the saved language; when the lookup
        // returns an empty string, the literal "Language" is used.
        if ("".equals(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "language"))) {
            tv_bar_context.setText("Language");
        } else {
            tv_bar_context.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "language"));
        }
        // Back arrow: viewType becomes 3 when a non-empty token is stored, otherwise 1, then the
        // screen closes.
        im_bar_l.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (config.getConfig(User.TOKEN) != null && !"".equals(config.getConfig(User.TOKEN))) {
                    MainActivity.viewType = 3;
                } else {
                    MainActivity.viewType = 1;
                }
                finish();
            }
        });
        adapter = new LanguageAdapter(context);
        adapter.setLanguage(config.getConfig(User.NEWLANGUAGE));
        rc_language.setAdapter(adapter);
        rc_language.setLayoutManager(new LinearLayoutManager(this));
        // Online, a progress dialog is shown and both requests are fired; getLangData stops the
        // dialog in either callback, while getLangList stops it only on failure.
        if (NetworkUtils.isNetwork(context)) {
            isclick = true;
            UIHelper.startProgressDialog(context);
            getP().getLangList(Api.token);
            getP().getLangData(Api.token, "app");
        } else {
            // This local list shadows the field. It marks the saved language or English, but
            // unlike ShowList it saves nothing to config.
            List<LangBean> langBeanList = AlldataHelper.QueryLang();
            if (null != langBeanList && langBeanList.size() > 0) {
                isclick = true;
                if (null != config.getConfig(User.NEWLANGUAGE)) {
                    for (int i = 0; i < langBeanList.size(); i++) {
                        if (config.getConfig(User.NEWLANGUAGE).equals(langBeanList.get(i).getId())) {
                            langBeanList.get(i).setIssele(true);
                        }
                    }
                } else {
                    for (int i = 0; i < langBeanList.size(); i++) {
                        if ("English".equals(langBeanList.get(i).getName())) {
                            langBeanList.get(i).setIssele(true);
                        }
                    }

                }
                this.langBeanList.addAll(langBeanList);
                adapter.setData(this.langBeanList);
            } else {
                // Offline with no cached languages: show a single English entry and disable switching
                isclick = false;
                List<LangBean> LaLists = new ArrayList<>();
                LangBean langBean = new LangBean();
                langBean.setIssele(true);
                langBean.setName("English");
                LaLists.add(langBean);

                this.langBeanList.addAll(LaLists);
                adapter.setData(this.langBeanList);
                tv_bar_context.setText("Language");
            }

        }
        // A pick counts only when isclick is true, the callback reports checked, and the id
        // differs from the stored one; appending "" turns a null config value into "null".
        // Example: stored "5", tapping row "7" saves 7, marks row 7 and clears the rest; tapping
        // row "5" does nothing.
        adapter.setViewClick(new LanguageAdapter.ViewClick() {
            @Override
            public void OnCilckView(LangBean langBean, boolean issele) {
                if (isclick) {
                    if (issele && !langBean.getId().equals(config.getConfig(User.NEWLANGUAGE) + "")) {
                        config.setConfig(User.NEWLANGUAGE, langBean.getId());
                        config.setConfig(User.LANGUAGEGROU, langBean.getLanguageGroupId());
                        try {
                            JSONObject json = new JSONObject(langBean.getLanguageGroup());
                            config.setConfig(User.LANGUAESCODE, json.getString("code"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        for (int i = 0; i < langBeanList.size(); i++) {
                            if (langBean.getId().equals(langBeanList.get(i).getId())) {
                                langBeanList.get(i).setIssele(true);
                            } else {
                                langBeanList.get(i).setIssele(false);
                            }
                        }
                        // The title is re-read for the newly saved language.
                        tv_bar_context.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "language"));
                        // The redraw runs as a handler message, after the adapter's listener has
                        // returned.
                        handler.sendEmptyMessage(0);
                    }
                }
            }
        });
    }


    /**
     * Gives the adapter the new language id, so descriptions use that key, then rebinds the list
     * with the updated issele flags.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            adapter.setLanguage(config.getConfig(User.NEWLANGUAGE));
            adapter.setData(langBeanList);
        }
    };

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Turning to landscape closes the screen without setting viewType.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same viewType rule as the arrow; the key still goes to super
        // for the default handling, and other keys pass straight through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (config.getConfig(User.TOKEN) != null && !"".equals(config.getConfig(User.TOKEN))) {
                MainActivity.viewType = 3;
            } else {
                MainActivity.viewType = 1;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
