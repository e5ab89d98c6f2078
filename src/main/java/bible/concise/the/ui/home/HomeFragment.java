/*
 * Shows the app's home screen: localized headings and buttons, a six-page auto-advancing slide
 * carousel with dot indicators, and a title bar that fades in as the page scrolls. initData loads
 * config, fills the views through setViewText (which rebuilds the carousel via setViewpager) and
 * asks the presenter for version, photo and language data. The presenter answers through the HomeV
 * callbacks, which cache data in AlldataHelper and post message 2 so the page is rebuilt in the
 * stored language. UI changes that come from listeners, delays or EventBus are funnelled through
 * the main-thread handler by message code, and the fields version and language carry the language
 * state between these steps.
 */
package bible.concise.the.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.EventBean;
import bible.concise.the.bean.EventHomeBean;
import bible.concise.the.bean.EventLangBean;
import bible.concise.the.bean.HomeSlideBean;
import bible.concise.the.bean.HomeViewBean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVersionBean;
import bible.concise.the.bean.UrlBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.GradationScrollView;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;
import bible.concise.the.view.VerDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XLazyFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.nightwhistler.htmlspanner.HtmlSpanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * ========================
 * Class Name:HomeFragment
 * Description:主页
 * ========================
 */
public class HomeFragment extends XLazyFragment<HomePresent> implements HomeV {
    @BindView(R.id.rl_hometitle)
    public RelativeLayout rl_hometitle;//头部布局
    @BindView(R.id.iv_hometitle)
    public ImageView iv_hometitle;
    @BindView(R.id.tv_hometitle)
    public TextView tv_hometitle;//标题
    @BindView(R.id.tv_hometitles)
    public TextView tv_hometitles;
    @BindView(R.id.tv_homestart)
    public TextView tv_homestart;
    @BindView(R.id.scrollView)
    public GradationScrollView scrollView;
    @BindView(R.id.vp_home)
    public ViewPager vp_home;
    @BindView(R.id.layout_dot)
    public LinearLayout layout_dot;
    @BindView(R.id.tv_bible)
    public TextView tv_bible;
    @BindView(R.id.tv_titietext)
    public TextView tv_titietext;
    @BindView(R.id.tv_startread)
    public TextView tv_startread;
    @BindView(R.id.tv_start)
    public TextView tv_start;

    @BindView(R.id.tv_readlister)
    public TextView tv_readlister;
    @BindView(R.id.tv_appabout)
    public TextView tv_appabout;

    @BindView(R.id.tv_next)
    public TextView tv_next;
    @BindView(R.id.tv_nexttext)
    public TextView tv_nexttext;//内容
    @BindView(R.id.tv_nextjourney)
    public TextView tv_nextjourney;//开启之旅
    @BindView(R.id.tv_ready)
    public TextView tv_ready;

    @BindView(R.id.tv_readytext)
    public TextView tv_readytext;
    @BindView(R.id.tv_startready)
    public TextView tv_startready;

    @BindView(R.id.tv_fhtitle)
    public TextView tv_fhtitle;
    @BindView(R.id.tv_end)
    public TextView tv_end;
    /*日本文本*/
    @BindView(R.id.tv_japan)
    public TextView tv_japan;
    @BindView(R.id.iv_endmac)
    public ImageView iv_endmac;
    /**
     * Nullable because only some layout variants contain this view; getMipmap uses its presence to
     * pick the slide image set.
     */
    @BindView(R.id.tv_wdp)
    @Nullable
    public TextView tv_wdp;
    /**
     * 图片轮播定时
     */
    private final static int PAGE_DELAY = 25000;
    /**
     * Created by startAutoScroll together with runnable; both stay null until then, which
     * resetAutoScroll and onDestroy check.
     */
    private Handler handlers;
    private Runnable runnable;
    /**
     * Written as the position of every cached page in showBookText and never changed in this
     * class.
     */
    private int pagesize = 0;
    private String bookname = "";
    /**
     * titlehight comes from the EventBus EventBean and is used by messages 1 and 5; imageHeight is
     * read once the banner is laid out and is the scroll distance over which the title fades in.
     */
    private int titlehight = 0, imageHeight;
    private List<BaseHomeFragment> fragment = new ArrayList<>();
    private List<File> files;
    private AppConfig config;
    /**
     * version is the language id used as the key for AlldataHelper.getText; language is the id
     * that the last setViewText ran with, and onStart and onHiddenChanged compare the two to
     * decide whether to reload.
     */
    private String version, language = "";
    /**
     * 界面消息处理
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each what code is one UI task; posting a message moves work from background EventBus
            // or listener threads onto the main thread, or delays it until layout has finished.
            switch (msg.what) {
                case 0://更新滑动改变文字颜色与透明度
                    int scrollY = msg.arg1;
                    // Alpha 0 makes the title fully transparent at the top, so the colour channels
                    // given here never show.
                    if (scrollY <= 0) {
                        tv_hometitle.setBackgroundColor(Color.argb(0, 227, 29, 26));//AGB由全透明到不透明
                    } else if (scrollY > 0 && scrollY <= imageHeight) {
                        // Alpha grows linearly with scroll distance: with imageHeight 300 and
                        // scrollY 150, scale is 0.5 and alpha 127, a half-opaque white bar.
                        float scale = (float) scrollY / imageHeight;
                        float alpha = (255 * scale);
                        tv_hometitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    } else {
                        tv_hometitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    }
                    break;
                case 1://设置标题栏的高度
                    ViewGroup.LayoutParams layoutParams;
                    layoutParams = tv_hometitle.getLayoutParams();
                    // titlehight is set by onEvent just before this message is sent.
                    layoutParams.height = titlehight;
                    tv_hometitle.setLayoutParams(layoutParams);

                    break;
                case 2://取config对应的语种重新加载页面
                    // Re-reads the language id before setViewText, because every
                    // AlldataHelper.getText lookup there is keyed by version.
                    version = config.getConfig(User.NEWLANGUAGE);
                    // Other screens hear of the language change first; concatenating with "" turns
                    // a null id into the text "null" and never into a null string.
                    EventBus.getDefault().post(new EventLangBean(1, config.getConfig(User.NEWLANGUAGE) + ""));
                    setViewText();

                    break;
                case 3:
                    //两个按钮宽度统一为较宽者
                    if (tv_japan.getVisibility() == View.GONE)
                        return;
                    int wh = tv_startready.getWidth();
                    int jh = tv_japan.getWidth();
                    LinearLayout.LayoutParams paramj;
                    paramj = (LinearLayout.LayoutParams) tv_startready.getLayoutParams();
                    // The measured widths are only valid after layout, which is why setViewText
                    // sends this message 1500 ms after resetting both buttons; for example, 200
                    // and 260 make both buttons 260 wide.
                    paramj.width = Math.max(wh, jh);
                    tv_startready.setLayoutParams(paramj);
                    paramj = (LinearLayout.LayoutParams) tv_japan.getLayoutParams();
                    paramj.width = Math.max(wh, jh);
                    tv_japan.setLayoutParams(paramj);
                    break;
                case 4://显示加载中，缺少语言数据时重新获取语言列表
                    UIHelper.startProgressDialog(context);
                    // An empty "nonetwork" entry is taken to mean the text table for this language
                    // is not loaded yet, so the list is fetched again with state 1, which keeps
                    // the chosen language.
                    if ("".equals(AlldataHelper.getText(version, "nonetwork"))) {
                        getP().getLangList(Api.token, 1);
                    }

                    break;
                case 5:
                    int homeheight = rl_hometitle.getMeasuredHeight();
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_hometitle.getLayoutParams();
                    // The banner covers the measured title layout plus the extra height from
                    // titlehight, so it reaches behind the title bar.
                    lp.height = homeheight + titlehight;
                    iv_hometitle.setLayoutParams(lp);
                    //显示图片
                    iv_hometitle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv_hometitle.setImageResource(R.mipmap.ic_banner);
                    break;
            }
        }
    };
    /**
     * 轮播id
     */
    private int pos = 0;
    public boolean isLast = true;
    private boolean isScrolling = false;//是否轮播

    /**
     * Maps a slide number 1 to 5 to its image; any other value, including 6, gives the sixth
     * image, and a layout that has tv_wdp uses the alternate set.
     */
    private int getMipmap(int i) {
        /*根据布局中是否有tv_wdp选择轮播背景图*/
        if (tv_wdp == null) {
            if (i == 1)
                return R.mipmap.ic_slideone;
            else if (i == 2)
                return R.mipmap.ic_slidetwo;
            else if (i == 3)
                return R.mipmap.ic_slidethree;
            else if (i == 4)
                return R.mipmap.ic_slidefour;
            else if (i == 5)
                return R.mipmap.ic_slidefive;
            else
                return R.mipmap.ic_slidesix;
        } else {
            if (i == 1)
                return R.mipmap.ic_slideones;
            else if (i == 2)
                return R.mipmap.ic_slidetwos;
            else if (i == 3)
                return R.mipmap.ic_slidethrees;
            else if (i == 4)
                return R.mipmap.ic_slidefours;
            else if (i == 5)
                return R.mipmap.ic_slidefives;
            else return R.mipmap.ic_slidesixs;
        }

    }
    private void ininLister() {
        // The banner height is 0 until the first layout pass, so it is read from a global layout
        // callback rather than straight away.
        iv_hometitle.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first makes this run once; otherwise every later
                        // layout would add another scroll listener.
                        iv_hometitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // 获取imageView高度 == 标题栏初始背景透明，随着滑动进行透明度渐变
                        imageHeight = iv_hometitle.getHeight();
                        //scrollview滑动监听
                        scrollView.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
                            @Override
                            public void onScrollChanged(GradationScrollView scrollView, int x,
                                                        int y, int oldx, int oldy) {
                                // Scroll callbacks only pass the new y offset on; message 0 turns
                                // it into the title's background alpha.
                                Message msg = new Message();
                                msg.what = 0;
                                msg.arg1 = y;
                                handler.sendMessage(msg);

                            }
                        });

                    }

                });


    }

    /**
     * 重新启动轮播
     */
    private void resetAutoScroll() {
        // 开始自动滚动
        if (handlers == null || runnable == null)
            return;
        // Removing the pending run first means only one countdown is ever queued, so a manual
        // swipe gets a full 25 seconds before the next automatic move.
        if (isScrolling) {
            handlers.removeCallbacks(runnable);
        }
        isScrolling = true;
        handlers.postDelayed(runnable, PAGE_DELAY);
    }

    private void segmentHttp(String title, String Link, String cta) {
        //收集统计参数
        String idmd5 = config.getConfig(User.USERID) == null ? "" : config.getConfig(User.USERID);
        // The keys are custom analytics dimensions whose meaning is given in the trailing
        // comments; every event is logged under the single name "Android".
        Bundle bundle = new Bundle();
        bundle.putString("dimension1", config.getConfig(User.LANGUAESCODE));//Language
        bundle.putString("dimension2", "Success");//status
        bundle.putString("dimension7", title);//Heading
        bundle.putString("dimension8", idmd5);//userId
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));
        bundle.putString("dimension15", Link);//Link
        bundle.putString("dimension16", "Native");//Category
        bundle.putString("dimension20", cta);//CallToAction
        bundle.putString("instanceId", AppContext.googleId);
        //调用eventlog
        FirebaseAnalytics.getInstance(context).logEvent("Android", bundle);

    }

    //设置语言，刷新数据
    private void setViewText() {
        //设置字体
        String languageFont = "";
        // The font setting is looked up only when a language id is stored; otherwise languageFont
        // stays empty and the asset fonts are used.
        if (config.getConfig(User.NEWLANGUAGE) != null && !"".equals(config.getConfig(User.NEWLANGUAGE))) {

            languageFont = AlldataHelper.queryLangFont(config.getConfig(User.NEWLANGUAGE));
        }
        Typeface typeface, typeface1;
        // typeface is used for headings and typeface1 for body text and buttons; the two Chinese
        // script codes get MONOSPACE, and other languages that use the system font get DEFAULT.
        if ("System".equals(languageFont)) {
            if ("zh-Hans".equals(config.getConfig(User.LANGUAESCODE)) || "zh-Hant".equals(config.getConfig(User.LANGUAESCODE)))
                typeface = typeface1 = Typeface.MONOSPACE;
            else typeface = typeface1 = Typeface.DEFAULT;
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), "museoslab.ttf");
            typeface1 = Typeface.createFromAsset(context.getAssets(), "museosans.ttf");
        }

        tv_hometitles.setTypeface(typeface);
        tv_homestart.setTypeface(typeface1);
        tv_bible.setTypeface(typeface);
        tv_titietext.setTypeface(typeface1);
        tv_startread.setTypeface(typeface1);
        tv_readlister.setTypeface(typeface);
        tv_appabout.setTypeface(typeface1);
        tv_start.setTypeface(typeface1);


        tv_fhtitle.setTypeface(typeface);
        tv_next.setTypeface(typeface);
        tv_nexttext.setTypeface(typeface1);
        tv_nextjourney.setTypeface(typeface1);


        tv_ready.setTypeface(typeface);
        tv_readytext.setTypeface(typeface1);
        tv_startready.setTypeface(typeface1);

        tv_end.setTypeface(typeface1);
        //设置内容
        String homeSection1Title = TextViewUtils.getShowText(context, "homeSection1Title");//home的title（1）
        String homeSection1Content = TextViewUtils.getShowText(context, "homeSection1Content");//home的title（2）
        String homeSection2Title = TextViewUtils.getShowText(context, "homeSection2Title");//bible（1）
        String homeSection2Content = TextViewUtils.getShowText(context, "homeSection2Content");//bible（2）
        String homeSection2Button = TextViewUtils.getShowText(context, "homeSection2Button");//bibleRead
        String homeSection3Title = TextViewUtils.getShowText(context, "homeSection3Title");//读经
        String homeSection3Content = TextViewUtils.getShowText(context, "homeSection3Content");//关于app
        String homeSection3Button = TextViewUtils.getShowText(context, "homeSection3Button");//开始阅读
        String homeSection5Title = TextViewUtils.getShowText(context, "homeSection5Title");//下一旅程（1）
        String homeSection5Content = TextViewUtils.getShowText(context, "homeSection5Content");//下一旅程（2）
        String homeSection5Button = TextViewUtils.getShowText(context, "homeSection5Button");//开始旅程（3）
        String homeSecrion6Title = TextViewUtils.getShowText(context, "homeSecrion6Title");//准备好了（1）
        String homeSection6Content1 = TextViewUtils.getShowText(context, "homeSection6Content1");//准备好了（2）
        String homeSection6Button1 = TextViewUtils.getShowText(context, "homeSection6Button1");//访问bible（3）
        String homeSection6Content2 = TextViewUtils.getShowText(context, "homeSection6Content2");//：未发表的（4）
        String homeSection6Button2 = TextViewUtils.getShowText(context, "homeSection6Button2");//日本版（5）


        // Each string may carry inline HTML styling, which HtmlSpanner turns into spans for the
        // TextView.
        tv_hometitles.setText(new HtmlSpanner().fromHtml(homeSection1Title));
        tv_homestart.setText(new HtmlSpanner().fromHtml(homeSection1Content));
        tv_bible.setText(new HtmlSpanner().fromHtml(homeSection2Title));
        tv_titietext.setText(new HtmlSpanner().fromHtml(homeSection2Content));
        tv_startread.setText(new HtmlSpanner().fromHtml(homeSection2Button));
        tv_readlister.setText(new HtmlSpanner().fromHtml(homeSection3Title));
        tv_appabout.setText(new HtmlSpanner().fromHtml(homeSection3Content));
        tv_start.setText(new HtmlSpanner().fromHtml(homeSection3Button));


        tv_next.setText(new HtmlSpanner().fromHtml(homeSection5Title));
        tv_nexttext.setText(new HtmlSpanner().fromHtml(homeSection5Content));
        tv_nextjourney.setText(new HtmlSpanner().fromHtml(homeSection5Button));


        tv_ready.setText(new HtmlSpanner().fromHtml(homeSecrion6Title));
        tv_readytext.setText(new HtmlSpanner().fromHtml(homeSection6Content1));
        tv_startready.setText(new HtmlSpanner().fromHtml(homeSection6Button1));

        tv_end.setText(new HtmlSpanner().fromHtml(homeSection6Content2));
        // A limit of 6 keeps all six slide pages alive off screen, so the carousel does not
        // rebuild pages while it loops.
        vp_home.setOffscreenPageLimit(6);
        // setViewText can run many times, and without clearing, each run would add another page
        // listener to the one pager.
        vp_home.clearOnPageChangeListeners();
        fragment = new ArrayList<>();
        // The dots are rebuilt in setViewpager; if it returns early the carousel is left with no
        // dots and an empty fragment list.
        layout_dot.removeAllViews();//清除所有原始视图

        tv_japan.setText(new HtmlSpanner().fromHtml(homeSection6Button2));

        // The extra button is shown only when the current language has a non-empty URL under
        // "jaendurl"; its click handler opens that URL.
        if (AlldataHelper.getText(version, "jaendurl") != null && !"".equals(AlldataHelper.getText(version, "jaendurl"))) {
            tv_japan.setVisibility(View.VISIBLE);
        } else {
            tv_japan.setVisibility(View.GONE);
        }
        /*用配置文件中的*/
        if ("hi".equals(config.getConfig(User.LANGUAESCODE))) {//hi
            iv_endmac.setImageResource(R.mipmap.ic_macbookhi);
        } else if ("zh-Hant".equals(config.getConfig(User.LANGUAESCODE))) {//zh-Hant
            iv_endmac.setImageResource(R.mipmap.ic_macbookzhhant);
        } else if ("ja".equals(config.getConfig(User.LANGUAESCODE))) {//ja
            iv_endmac.setImageResource(R.mipmap.ic_macbookja);
        } else if ("zh-Hans".equals(config.getConfig(User.LANGUAESCODE))) {//zh-Hans
            iv_endmac.setImageResource(R.mipmap.ic_macbookzhhans);
        } else if ("es".equals(config.getConfig(User.LANGUAESCODE))) {//es
            iv_endmac.setImageResource(R.mipmap.ic_macbookes);
        } else
            iv_endmac.setImageResource(R.mipmap.ic_macbook);

        LinearLayout.LayoutParams paramj;
        paramj = (LinearLayout.LayoutParams) tv_startready.getLayoutParams();
        // Both buttons go back to WRAP_CONTENT so message 3 measures their natural widths for the
        // new text, not widths left over from the previous language.
        paramj.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tv_startready.setLayoutParams(paramj);
        paramj = (LinearLayout.LayoutParams) tv_japan.getLayoutParams();
        paramj.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        tv_japan.setLayoutParams(paramj);

        handler.sendEmptyMessageDelayed(3, 1500);
        // The carousel is rebuilt after the static texts so that it uses the same version key.
        setViewpager();
        // language is updated only when an id exists, so with no id stored it keeps its previous
        // value and later comparisons still run.
        if (config.getConfig(User.NEWLANGUAGE) != null) {
            language = config.getConfig(User.NEWLANGUAGE);
        }
    }


    /*
    可以滑动的页面
     */
    private void setViewpager() {


        String calltoaction, buttontext, title1, title2, title3, title4, title5, title6;
        String content1, content2, content3, content4, content5, content6;
        String homeslidepageone, homeslidepagetwo, homeslidepagethree, homeslidepagefour, homeslidepagefive, homeslidepagesix;
        // A non-empty "homeSection2Title" is taken to mean the language's text table is loaded;
        // otherwise the English texts and verse references below are used.
        if (!"".equals(AlldataHelper.getText(version, "homeSection2Title"))) {

            calltoaction = AlldataHelper.getText(version, "homeSection4Title");
            title1 = AlldataHelper.getText(version, "homeSection4#1Title");
            content1 = AlldataHelper.getText(version, "homeSection4#1Content");
            buttontext = AlldataHelper.getText(version, "homeSection4Button");
            title2 = AlldataHelper.getText(version, "homeSection4#2Title");
            content2 = AlldataHelper.getText(version, "homeSection4#2Content");
            title3 = AlldataHelper.getText(version, "homeSection4#3Title");
            content3 = AlldataHelper.getText(version, "homeSection4#3Content");
            title4 = AlldataHelper.getText(version, "homeSection4#4Title");
            content4 = AlldataHelper.getText(version, "homeSection4#4Content");
            title5 = AlldataHelper.getText(version, "homeSection4#5Title");
            content5 = AlldataHelper.getText(version, "homeSection4#5Content");
            title6 = AlldataHelper.getText(version, "homeSection4#6Title");
            content6 = AlldataHelper.getText(version, "homeSection4#6Content");
            homeslidepageone = AlldataHelper.getText(version, "homeslidepageone");
            homeslidepagetwo = AlldataHelper.getText(version, "homeslidepagetwo");
            homeslidepagethree = AlldataHelper.getText(version, "homeslidepagethree");
            homeslidepagefour = AlldataHelper.getText(version, "homeslidepagefour");
            homeslidepagefive = AlldataHelper.getText(version, "homeslidepagefive");
            homeslidepagesix = AlldataHelper.getText(version, "homeslidepagesix");
        } else {
            calltoaction = "<span style=\"color: #8b1a51; font-weight: bold; font-size: 2.1em; line-height: 1.5em;\">From the Bible</span>";
            buttontext = "<span style=\"font-weight: bold; font-size: 1.2em;\">Continue Reading</span>";
            title1 = "<span style=\"font-size: 1.5em; font-weight: bold; line-height: 1.5em;\">Jesus reveals the one doorway that leads to God.</span>";
            content1 = "<span style=\"font-size: 1.2em; line-height: 1.5em;\">“‘Lord,’ Thomas said, ‘we don’t know where You’re going. How can we know the way?’ Jesus told him, ‘I am the way, the truth, and the life. No one comes to the Father except through Me.’”</span>";
            // Each slide's target is a JSON object with chapter number, section number and a verse
            // number or range such as "7-8", parsed into HomeSlideBean below.
            homeslidepageone = "{\"chapternumber\": 8,\"sectionnumber\":2,\"verseNumber\":\"7-8\"}";

            title2 = "<span style=\"font-size: 1.5em; font-weight: bold; line-height: 1.5em;\">The birth of Jesus is predicted with accuracy — 700 years prior.</span>";
            content2 = "<span style=\"font-size: 1.2em; line-height: 1.5em;\">“Therefore, the L<small>ORD</small> Himself will give you a sign: The virgin will conceive, have a son, and name him Immanuel.”";
            homeslidepagetwo = "{\"chapternumber\": 4,\"sectionnumber\":2,\"verseNumber\":\"1\"}";

            title3 = "\"<span style=\"font-size: 1.5em; font-weight: bold; line-height: 1.5em;\">Jesus’ origin and oneness with God the Father is revealed.</span>";
            content3 = "<span style=\"font-size: 1.2em; line-height: 1.5em;\">“In the beginning was the Word, and the Word was with God, and the Word was God. He was with God in the beginning. All things were created through Him, and apart from Him not one thing was created that has been created.”</span>";
            homeslidepagethree = "{\"chapternumber\": 5,\"sectionnumber\":1,\"verseNumber\":\"1-3\"}";

            title4 = "<span style=\"font-size: 1.5em; font-weight: bold; line-height: 1.5em;\">The human struggle of life and death is summed up simply.</span>";
            content4 = "<span style=\"font-size: 1.2em; line-height: 1.5em;\">“For the wages of sin is death, but the gift of God is eternal life in Christ Jesus our Lord.”</span>";
            homeslidepagefour = "{\"chapternumber\": 12,\"sectionnumber\":7,\"verseNumber\":\"7\"}";

            title5 = "<span style=\"font-size: 1.5em; font-weight: bold; line-height: 1.5em;\">God provides a plan for living in a world corrupted by sin.</span>";
            content5 = "<span style=\"font-size: 1.2em; line-height: 1.5em;\">“Do not be conformed to this age, but be transformed by the renewing of your mind, so that you may discern what is the good, pleasing, and perfect will of God.”</span>";
            homeslidepagefive = "{\"chapternumber\": 13,\"sectionnumber\":1,\"verseNumber\":\"2\"}";

            title6 = "<span style=\"font-size: 1.5em; font-weight: bold; line-height: 1.5em;\">God promises to come close to everyone who asks Him to.</span>";
            content6 = "<span style=\"font-size: 1.2em; line-height: 1.5em;\">“The L<small>ORD</small> is near to all who call on him, to all who call on him in truth.”</span>";
            homeslidepagesix = "{\"chapternumber\": 16,\"sectionnumber\":10,\"verseNumber\":\"18\"}";
        }
        // The language group id is passed to each slide together with its chapter, section and
        // verse numbers.
        String slidegroup = config.getConfig(User.LANGUAGEGROU);
        tv_fhtitle.setText(new HtmlSpanner().fromHtml(calltoaction));
        List<HomeViewBean> homeViewBeanList = new ArrayList<>();

        // A localized table without slide references yields an empty string here, and the method
        // stops before parsing, leaving no pages.
        if ("".equals(homeslidepageone)) return;
        HomeSlideBean hompage1 = JSON.parseObject(homeslidepageone, HomeSlideBean.class);
        HomeSlideBean hompage2 = JSON.parseObject(homeslidepagetwo, HomeSlideBean.class);
        HomeSlideBean hompage3 = JSON.parseObject(homeslidepagethree, HomeSlideBean.class);
        HomeSlideBean hompage4 = JSON.parseObject(homeslidepagefour, HomeSlideBean.class);
        HomeSlideBean hompage5 = JSON.parseObject(homeslidepagefive, HomeSlideBean.class);
        HomeSlideBean hompage6 = JSON.parseObject(homeslidepagesix, HomeSlideBean.class);
        // All six slides share the heading and button text and differ in image, title, content and
        // target verse.
        homeViewBeanList.add(new HomeViewBean(calltoaction, getMipmap(1), title1, content1, buttontext, hompage1.getChapternumber(), hompage1.getSectionnumber(), slidegroup, hompage1.getVerseNumber()));
        homeViewBeanList.add(new HomeViewBean(calltoaction, getMipmap(2), title2, content2, buttontext, hompage2.getChapternumber(), hompage2.getSectionnumber(), slidegroup, hompage2.getVerseNumber()));
        homeViewBeanList.add(new HomeViewBean(calltoaction, getMipmap(3), title3, content3, buttontext, hompage3.getChapternumber(), hompage3.getSectionnumber(), slidegroup, hompage3.getVerseNumber()));
        homeViewBeanList.add(new HomeViewBean(calltoaction, getMipmap(4), title4, content4, buttontext, hompage4.getChapternumber(), hompage4.getSectionnumber(), slidegroup, hompage4.getVerseNumber()));
        homeViewBeanList.add(new HomeViewBean(calltoaction, getMipmap(5), title5, content5, buttontext, hompage5.getChapternumber(), hompage5.getSectionnumber(), slidegroup, hompage5.getVerseNumber()));
        homeViewBeanList.add(new HomeViewBean(calltoaction, getMipmap(6), title6, content6, buttontext, hompage6.getChapternumber(), hompage6.getSectionnumber(), slidegroup, hompage6.getVerseNumber()));
        for (int i = 0; i < homeViewBeanList.size(); i++) {
            BaseHomeFragment baseHomeFragment = BaseHomeFragment.getInstance(BaseHomeFragment.class, homeViewBeanList.get(i));
            fragment.add(baseHomeFragment);
        }

        // getChildFragmentManager fails when the fragment is not attached, so the new pages are
        // kept in the list but not shown.
        if (!isAdded()) {
            return;
        }
        final FragmentManager manager = getChildFragmentManager();
        // When rebuilding, the old child pages are removed first so the new adapter does not pick
        // up stale pages kept by the manager; commitAllowingStateLoss lets this run even after
        // state has been saved.
        if (vp_home.getAdapter() != null) {
            // 移除所有的fragment，使用新的adapter
            FragmentTransaction tf = manager.beginTransaction();
            List<Fragment> mFragmens = manager.getFragments();
            if (mFragmens != null && mFragmens.size() > 0) {
                for (int i = 0; i < mFragmens.size(); i++) {
                    tf.remove(mFragmens.get(i));
                }
            }
            tf.commitAllowingStateLoss();
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(manager, fragment);
        vp_home.setAdapter(adapter);
        // Sets mChildCount to 6, so the next six getItemPosition calls return POSITION_NONE and
        // every page is recreated.
        adapter.notifyDataSetChanged();
        //添加轮播指示符
        for (int m = 0; m < fragment.size(); m++) {
            ImageView dotgd = new ImageView(context);
            if (m == 0) {
                dotgd.setImageResource(R.drawable.page_on);//选中圆点
            } else {
                dotgd.setImageResource(R.drawable.page_off);//未选中圆点
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The left and right margins set here are then replaced by 18, so each dot ends up
            // with 18 on both sides and 0 above and below.
            lp.setMargins(10, 0, 10, 0);
            lp.leftMargin = 18;
            lp.rightMargin = 18;
            dotgd.setLayoutParams(lp);
            layout_dot.addView(dotgd);
        }


        vp_home.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 2 is settling, meaning a swipe is moving to another page; state 1
                // (dragging) falls to the last branch and sets isLast to true.
                if (state == 2) {
                    isLast = false;

                } else if (state == 0 && isLast) {
                    // Reaching idle straight after a drag with no settling means the swipe did not
                    // change page, which happens at an end; on page 5 of 6 it jumps to page 0, and
                    // on page 0 to page 5, without animation, so the carousel wraps.
                    if (fragment.size() != 1 && pos == fragment.size() - 1) {

                        vp_home.setCurrentItem(0, false);
                    } else if (fragment.size() != 1 && pos == 0) {
                        vp_home.setCurrentItem(fragment.size() - 1, false);

                    }
                } else {

                    isLast = true;

                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                resetAutoScroll();//重新启动定时

                // pos is the only record of the current page; the auto-scroll runnable and the
                // wrap logic both read it.
                pos = position;
                // Dot m is child m of layout_dot because the dots were added in page order, so
                // only the selected page's dot shows as on.
                for (int m = 0; m < fragment.size(); m++) {
                    ImageView dotgd = (ImageView) layout_dot.getChildAt(m);
                    if (m == position) {
                        dotgd.setImageResource(R.drawable.page_on);//选中圆点
                    } else {
                        dotgd.setImageResource(R.drawable.page_off);//未选中圆点
                    }
                }

            }
        });
    }

    /**
     * 开启首页滚动
     */
    private void startAutoScroll() {
        // Each call makes a new handler and runnable; earlier ones are cancelled only through the
        // removeCallbacks calls on the current pair.
        handlers = new Handler();

        runnable = new Runnable() {
            @Override
            public void run() {
                // The last page goes back to page 0 without animation; other pages slide to the
                // next one, and the runnable then posts itself again so the cycle repeats every
                // PAGE_DELAY.
                if (pos == fragment.size() - 1) {

                    vp_home.setCurrentItem(0, false);
                } else {
                    vp_home.setCurrentItem(pos + 1, true);//顺滑切换
                }
                handlers.postDelayed(this, PAGE_DELAY);
            }
        };

        isScrolling = true;
        handlers.postDelayed(runnable, PAGE_DELAY);//延迟25秒后滚动图片
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        config = AppConfig.getAppConfig(context);
        // A missing colour setting is given "white" before any view reads it.
        if (config.getConfig(User.APPCOLOR) == null) {
            config.setConfig(User.APPCOLOR, "white");
        }//给颜色一个初始值
        version = config.getConfig(User.NEWLANGUAGE);
        // Runs with whatever language is stored; on first launch version is null and setViewpager
        // falls back to the English slides until ShowView triggers a rebuild.
        setViewText();

        getP().getVersion(Api.token, Stringutils.getVersionName(context), "googlePlay");
        // Photos are requested only while the local photo table is empty; ShowAllPhoto ignores the
        // result.
        if (AlldataHelper.QueryPhotoSizeList().size() == 0) {
            getP().getAllPhoto(Api.token);
        }


        if (NetworkUtils.isNetwork(context)) {
            // State 0, used when no language is chosen or the language table is empty, makes
            // ShowList match the device locale; state 1 keeps the stored choice.
            if (config.getConfig(User.NEWLANGUAGE) == null || AlldataHelper.QueryLang().size() == 0) {
                UIHelper.startProgressDialog(context);
            getP().getLangList(Api.token,0);
            }else
            {
                getP().getLangList(Api.token,1);
            }
        }

        // Both are started last, after setViewText has built the views they depend on.
        ininLister();
        startAutoScroll();

    }


    /**
     * 创建presenter
     */
    @Override
    public HomePresent newP() {
        return new HomePresent();
    }

    @Override
    public void onDestoryLazy() {
        super.onDestoryLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the carousel and drops pending UI messages so no callback touches views after
        // destruction.
        if (handlers != null && runnable != null) {
            handlers.removeCallbacks(runnable);
            isScrolling = false;
        }
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /************************************EventBus********************************************/
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(EventBean eventBean) {
        // The EventBean arrives on a background thread, so the height is stored here and applied
        // on the main thread by message 1 after 100 ms.
        titlehight = eventBean.getHigt();
        handler.sendEmptyMessageDelayed(1, 100);//延迟设置标题栏高度
    }

    @Override
    public void onHiddenChanged(boolean isVisible) {
        super.onHiddenChanged(isVisible);
        // For onHiddenChanged a false argument means the fragment has just become shown; true
        // means it is now hidden, and the carousel timer is then stopped.
        if (!isVisible) {
            // Message 5 is delayed so that rl_hometitle has been measured before the banner height
            // is computed from it.
            handler.sendEmptyMessageDelayed(5, 200);

            boolean isNetwork = NetworkUtils.isNetwork(context);
            if (isNetwork) {
                //缺少语言或文本数据时重新获取
                if (config.getConfig(User.NEWLANGUAGE) == null || "".equals(AlldataHelper.getText(version, "nonetwork")) || AlldataHelper.getAllBibleName().size() == 0) {
                    handler.sendEmptyMessage(4);
                }
            }

            // A language changed on another screen is noticed by comparing against the id used in
            // the last setViewText; a null stored id compares as "null".
            if (language != null&&!language.equals(config.getConfig(User.NEWLANGUAGE) + "")) {
                handler.sendEmptyMessage(2);
            }
            // Returning to the screen starts a fresh 25-second countdown.
            startAutoScroll();
        } else {

            if (handlers != null && runnable != null) {

                handlers.removeCallbacks(runnable);
                isScrolling = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // version is refreshed first so that both the check and the rebuild from message 2 use the
        // stored language id.
        version = config.getConfig(User.NEWLANGUAGE);
        if (language != null&&!language.equals(version + "")) {
            handler.sendEmptyMessage(2);

        }
    }

    //网络连接成功
    @Override
    public void ShowView() {

        // Called once language data has arrived; message 2 then redraws every text in the stored
        // language.
        UIHelper.stopProgressDialog();//关闭加载指示
        handler.sendEmptyMessage(2);


    }


    @Override
    public void showBookList(List<BookListBean> booklist, String version) {
        // A size mismatch is treated as out of date, and the list for that version is inserted
        // again.
        if (AlldataHelper.getBookList(version).size() != booklist.size()) {
            AlldataHelper.InsertList(booklist, version);
        }
    }

    @Override
    public void showBookText(String booktext, String bookid) {
        // Book text is fetched one page per response: each stored page triggers the request for
        // the next index until 17 are stored, then one request for page 1000; that reply makes 18
        // and stops the chain, for example counts 1, 2 … 16 request pages 1 … 16 and count 17
        // requests page 1000.
        if (AlldataHelper.getBookText(bookid).size() < 18) {
            DbBookText dbBookText = new DbBookText();
            dbBookText.setPostion(pagesize + "");
            dbBookText.setText(booktext);
            dbBookText.setBookname(bookid);
            AlldataHelper.InsertText(dbBookText);
            int pageindex = AlldataHelper.getBookText(bookid).size();
            if (pageindex < 17) {
                getP().getbooktext(Api.token, bookid, pageindex, bookid);
            } else if (pageindex == 17) {
                getP().getbooktext(Api.token, bookid, 1000, bookid);
            }
        }
    }


    @Override
    public void ShowList(List<LangBean> langlist, int state) {

        //获取手机的语种
        AlldataHelper.deleteLang();
        AlldataHelper.Insetlang(langlist);
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= 24) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }

        // Forms a tag such as "en-US" from the device locale, compared literally with each group's
        // "languages" entries.
        String language = locale.getLanguage() + "-" + locale.getCountry();
        if (state == 0) {//state:0代表第一次进入，重新获取语言
            //将手机语言匹配app语言
            for (int i = 0; i < langlist.size(); i++) {
                try {
                    JSONObject jsonObject = new JSONObject(langlist.get(i).getLanguageGroup());
                    List<String> list = JSON.parseArray(jsonObject.getString("languages"), String.class);
                    // The loop does not stop at a match, so if several groups list the same tag
                    // the last one wins; a malformed group is skipped after logging.
                    for (int g = 0; g < list.size(); g++) {
                        if (language.equals(list.get(g))) {

                            config.setConfig(User.NEWLANGUAGE, langlist.get(i).getId());
                            config.setConfig(User.LANGUAGEGROU, langlist.get(i).getLanguageGroupId());
                            config.setConfig(User.LANGUAESCODE, jsonObject.getString("code"));

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }

        }
        // With no locale match, or on a state 1 call with nothing stored, the first language in
        // the list becomes the default.
        if (config.getConfig(User.NEWLANGUAGE) == null) {

            config.setConfig(User.NEWLANGUAGE, langlist.get(0).getId());
            config.setConfig(User.LANGUAGEGROU, langlist.get(0).getLanguageGroupId());
            try {
                JSONObject jsonObject = new JSONObject(langlist.get(0).getLanguageGroup());
                config.setConfig(User.LANGUAESCODE, jsonObject.getString("code"));
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        // Requests the app's text data for the chosen language, whose arrival leads to ShowView.
        getP().getLangData(Api.token,"app");


    }

    @Override
    public void ShowVersion(NewVersionBean data) {
        // Runs only when the server marks this build as not visible; the dialog offers the latest
        // APK URL and the "notsupported" message.
        if (data.getApkInfo() != null && !data.getApkInfo().isVisible()) {
            final String msg = TextViewUtils.getShowText(context, "notsupported");
            final VerDialog verDialog = new VerDialog(context, data.getLatestApk().getAppUrl(), msg, false);
            verDialog.setOnDialog(new VerDialog.DialogOnClickListener() {
                @Override
                public void setUPOnClick() {
                    // The upgrade button opens this app's store listing through a market: URI.
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=bible.concise.the"));
                    startActivity(intent);
                }

                @Override
                public void setNOOnClick() {
                }
            });
            // All cached text is deleted so it is not shown by an unsupported build.
            AlldataHelper.deleteAllText();
        }
    }

    @Override
    public void ShowAllPhoto(List<UrlBean> data) {
    }


    @Override
    public void showBookname(BooknameBean data) {
        // Names are stored only when the count differs, and the first entry's version name and id
        // choose the bible list to request next, whose result goes to showBookList.
        if (AlldataHelper.getAlldatas().size() != data.getData().size()) {
            AlldataHelper.InsertNamebean(data.getData());
        }
        bookname = ((NameBean) data.getData().get(0)).getVersionName();
        getP().getBibleList(Api.token, ((NameBean) data.getData().get(0)).getId(), bookname);


    }


    /**
     * 滑动切换的adapter
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Number of upcoming getItemPosition calls that must still return POSITION_NONE;
         * notifyDataSetChanged sets it to the page count so that every existing page is dropped
         * and rebuilt.
         */
        public int mChildCount = 0;
        private List<BaseHomeFragment> list;

        public ViewPagerAdapter(FragmentManager fm, List<BaseHomeFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public int getItemPosition(Object object) {
            // Each call uses up one forced rebuild; once the count reaches 0, the base class's
            // default answer applies again.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public void notifyDataSetChanged() {
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

    }

        /**
         * Handles the five call-to-action buttons: two open the reading screen through EventBus,
         * and the others open a web page and log the click to analytics.
         */
        @OnClick({R.id.tv_japan, R.id.tv_nextjourney, R.id.tv_startread, R.id.tv_start, R.id.tv_startready})
    public void getView(View view) {
        switch (view.getId()) {
            case R.id.tv_japan:
                // Opens the language's "jaendurl" address; the button is visible only when that
                // address is non-empty.
                WebActivity.launch(context, AlldataHelper.getText(version, "jaendurl"), "");
                segmentHttp("Take the Next Step", AlldataHelper.getText(version, "jaendurl"), "Find Church");

                break;
            case R.id.tv_startread:
            case R.id.tv_start:
                // The home screen does not navigate itself; whatever handles EventHomeBean with
                // "read" switches to reading.
                EventBus.getDefault().post(new EventHomeBean("read", 0, 0, ""));
                break;
            case R.id.tv_nextjourney:
                String urlj = "https://knowgod.com/en/kgp/0";
                // With a language code set, the localized "startjourneyurl" is used and also
                // logged; otherwise a fixed default address is opened and logged.
                if (config.getConfig(User.LANGUAESCODE) != null) {
                    urlj = AlldataHelper.getText(version, "startjourneyurl");
                    WebActivity.launch(context, urlj, "");
                } else {
                    WebActivity.launch(context, "https://knowgod.com/en/kgp/0", "");
                }
                //跳转到WebView界面
                segmentHttp("Take the Next Step", urlj, "Start Journey");
                break;
            case R.id.tv_startready:
                String urls = "https://www.bible.com/";
                // Same pattern with "visitbibleurl"; only the fallback launch passes a page title.
                if (config.getConfig(User.LANGUAESCODE) != null) {
                    urls = AlldataHelper.getText(version, "visitbibleurl");
                    WebActivity.launch(context, urls, "");
                } else {
                    WebActivity.launch(context, "https://www.bible.com/", "Visit Bible");
                }
                //跳转到WebView界面
                segmentHttp("Take the Next Step", urls, "");
                break;
        }
    }
}
