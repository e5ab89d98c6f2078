/*
 * One page of the home pager showing a chapter title, text, a next link and an image from a
 * serialized HomeViewBean in the fragment arguments. Tapping the next link or arrow looks up the
 * Bible version for the bean's language, or English when the bean has none. It saves that
 * version's name and short name in AppConfig, then posts an EventHomeBean with the bean's chapter,
 * section and verse. The fonts depend on whether the stored language maps to "System".
 */
package bible.concise.the.ui.home;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.EventHomeBean;
import bible.concise.the.bean.HomeViewBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.concise.mvp.view.XFragment;

import java.util.List;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.greenrobot.eventbus.EventBus;

public class BaseHomeFragment extends XFragment {
    @BindView(R.id.tv_fhchaper)
    public TextView tv_fhchaper;
    @BindView(R.id.tv_fhtext)
    public TextView tv_fhtext;
    @BindView(R.id.tv_fhnext)
    public TextView tv_fhnext;
    @BindView(R.id.iv_fhview)
    public ImageView iv_fhview;
    /**
     * Set from the arguments in initData; getView reads it, so clicks depend on initData having
     * run first.
     */
    private HomeViewBean bean;
    private AppConfig config;
    /**
     * Stores the bean under the "bean" argument key, which initData reads back.
     */
    public static BaseHomeFragment getInstance(Class<? extends BaseHomeFragment> createFragmentClass, HomeViewBean bean) {
        BaseHomeFragment fragment = new BaseHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.iv_fhnext,R.id.tv_fhnext})
    public void getView(View clicked){
        switch (clicked.getId()){
            case R.id.iv_fhnext:
            case R.id.tv_fhnext:
                // Book count of the matching version. An entry matches when its language group id
                // equals the bean's version, or when the bean has no version and the entry's book
                // name is "en". If several entries match, the last one's count is kept.
                int a = 0;
                List<NameBean> alldatas = AlldataHelper.getAlldatas();
                if (alldatas.size()>0){
                    for (NameBean bean :alldatas){
                        if (this.bean.getVersion()!=null){
                            if (this.bean.getVersion().equals(bean.getLanguageGroupId())){
                                a= AlldataHelper.getBookList(bean.getVersionName()).size();
                            }
                        } else {
                            if ("en".equals(bean.getBookName())){
                                a= AlldataHelper.getBookList(bean.getVersionName()).size();
                            }
                        }
                    }
                }
                // The no-network toast appears only when offline and no books are stored locally
                // for the matched version. With a > 0 the page continues while offline.
                if (!NetworkUtils.isNetwork(context)&& a== 0){
                    UIHelper.toastBar(context, TextViewUtils.getShowText(context,"nonetwork"));
                }else {
                    // Uses the same matching as the first loop; each match overwrites the config,
                    // so the last matching entry wins.
                    if (alldatas.size() > 0) {
                        for (NameBean bean : alldatas) {
                            if (this.bean.getVersion() != null) {
                                if (this.bean.getVersion().equals(bean.getLanguageGroupId())) {
                                    config.setConfig(User.BOOKVERSION, bean.getVersionName());
                                    config.setConfig(User.SHORTNAME, bean.getShortname());
                                }
                            } else {
                                if ("en".equals(bean.getBookName())) {
                                    config.setConfig(User.BOOKVERSION, bean.getVersionName());
                                    config.setConfig(User.SHORTNAME, bean.getShortname());
                                }
                            }
                        }
                    }
                    // Posted even when no entry matched, in which case BOOKVERSION and SHORTNAME
                    // keep their earlier values.
                    EventBus.getDefault().post(new EventHomeBean("fragment", this.bean.getChapternumber() ,this.bean.getSectionnumber(), this.bean.getVerseNumber()));

                }
                break;
            default:
                break;
        }
    }
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_viewhome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        bean = new HomeViewBean();
        // The new HomeViewBean is replaced at once by the deserialized argument.
        bean = (HomeViewBean) arguments.getSerializable("bean");
        // HtmlSpanner turns the HTML strings into styled spans.
        tv_fhchaper.setText(new HtmlSpanner().fromHtml(bean.getChapter()));
        tv_fhtext.setText(new HtmlSpanner().fromHtml(bean.getText()));
        tv_fhnext.setText(new HtmlSpanner().fromHtml(bean.getNext()));
        iv_fhview.setImageResource(bean.getImage());

        // Chapter title uses museoslab.ttf; text and next link use museosans.ttf
        Typeface typeface1 = null;
        Typeface typeface2 = null;
        config = AppConfig.getAppConfig(context);
        String language = "";
        // Empty when no language is stored or it is an empty string; otherwise it is the font name
        // queryLangFont returns for that language.
        language = config.getConfig(User.NEWLANGUAGE)!=null&& !"".equals(config.getConfig(User.NEWLANGUAGE))?AlldataHelper.queryLangFont(config.getConfig(User.NEWLANGUAGE)):"";
        if ("System".equals(language)) {
            // With "System", the Chinese codes zh-Hans and zh-Hant get monospace and every other
            // code gets the default typeface.
            if ("zh-Hans".equals(config.getConfig(User.LANGUAESCODE))||"zh-Hant".equals(config.getConfig(User.LANGUAESCODE))){
                typeface1 = Typeface.MONOSPACE;
                typeface2 = Typeface.MONOSPACE;
            }else {
                typeface1 = Typeface.DEFAULT;
                typeface2 = Typeface.DEFAULT;
            }
        }else {
            // Any other value, including an empty one, loads the bundled asset fonts.
            typeface1  = Typeface.createFromAsset(context.getAssets(), "museoslab.ttf");
            typeface2  = Typeface.createFromAsset(context.getAssets(), "museosans.ttf");
        }
        tv_fhchaper.setTypeface(typeface1);
        tv_fhtext.setTypeface(typeface2);
        tv_fhnext.setTypeface(typeface2);

    }

}
