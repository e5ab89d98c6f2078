/*
 * Reads the current book version from the app config and takes the id of its first stored name
 * row. It asks the presenter for that id's font list, and when the JSON answer arrives it stores
 * the rows under the same id. Every path, including a missing version, ends in finish.
 */
package bible.concise.the.ui.font;

import android.os.Bundle;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XActivity;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * The font screen FontPresent answers. Nothing in the app starts it (the reader's settings sheet
 * lists fonts itself): it asks for the fonts of the version in use, keeps them as that version's
 * font rows, where the reader's font list finds them, and closes.
 */
public class FontActivity extends XActivity<FontPresent> implements FontV {
    /**
     * Set in initData before the request and read again in showSuccess, so the saved rows carry
     * the id that was asked for.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public FontPresent newP() {
        return new FontPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String version = AppConfig.getAppConfig(context).getConfig(User.BOOKVERSION);
        List<NameBean> names = version == null ? null : AlldataHelper.Querydatas(version);
        // With no stored version, or no name rows for it, there is no id to ask with, so the
        // screen closes without sending anything.
        if (names == null || names.isEmpty()) {
            finish();
            return;
        }
        id = names.get(0).getId();
        getP().getFontVersion(Api.token, id);
    }

    @Override
    public void showSuccess(String result) {
        // Each font is saved as <name>.<extension of its url> in the reader's font folder.
        List<Fontbean> list = JSON.parseArray(result, Fontbean.class);
        for (Fontbean bean : list) {
            // The extension is the text after the last dot of the URL: for a url ending
            // "fonts/serif.ttf" and name Serif, the path ends "font/Serif.ttf". A URL with no dot
            // yields the whole URL as the extension.
            String[] split = bean.getUrl().split("\\.");
            bean.setPath(getExternalCacheDir() + File.separator + "/ConciseBible/font/" + bean.getName() + "." + split[split.length - 1]);
            bean.setBookid(id);
            // Every fetched row gets number -1 and the bookid used for the request before the
            // batch insert.
            bean.setNumber(-1);
        }
        AlldataHelper.InsertFont(list, id);
        finish();
    }

    @Override
    public void showFailuer(Call<ResponseBody> call, Throwable t) {
        // Any failure shows the nonetwork text and closes the screen; the request is not retried.
        UIHelper.toastBar(context, TextViewUtils.getShowText(context, "nonetwork"));
        finish();
    }
}
