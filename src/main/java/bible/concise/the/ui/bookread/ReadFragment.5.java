package bible.concise.the.ui.bookread;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewReadBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextListBean;
import bible.concise.the.bean.TextSizeBean;
import bible.concise.the.bean.TextViewBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadPadItemAdapter;
import bible.concise.the.ui.photo.NewPhotoActivity;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.ReadUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XNewFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import f0.o0_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reading screen. It shows one text version in a RecyclerView and uses one of two adapters: the
 * phone adapter in portrait on a phone, and the pad adapter everywhere else, including a phone in
 * landscape.
 */
public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {

    //书籍adapter
    private NewReadItemAdapter adapter;
    //书籍配置
    public AppConfig config;
    //平板adapter
    private NewReadPadItemAdapter nReadAdapter;
    //加载更多
    public SmartRefreshLayout refreshLayout;
    //展业文字
    public RecyclerView rcText;
    //书籍名称
    public LinearLayout llBookName;
    //查看
    public LinearLayout ll_nsAbout;
    //功能列表
    public LinearLayout ll_includeRead;
    //全局设置
    public LinearLayout ll_nSetting;
    //底部选择书目
    public RelativeLayout rlBottom;
    //设置功能列表
    public LinearLayout llReadSet;
    //关于按钮
    public TextView tv_icAboutLeft, tv_icAboutRight;
    //设置按钮
    public TextView tv_icSetLeft, tv_icSetRight;
    //左右按钮
    public TextView tv_icLeft, tv_icRight;
    //分享按钮
    public TextView tv_icShareLeft, tv_icShareRight;
    //筛选书籍
    public TextView tv_icBookLeft, tv_icBookRight;


    //判断手机还是平板
    private boolean isPhone = false;

    //判断是否是横竖屏
    private boolean isVertical = true;

    //本地图存储
    private List<String> photoList = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();

    //当前版本集合
    private List<NameBean> nameBeanList = new ArrayList<>();

    //当前版本下面所对应的章
    private List<SectionBean> sectionList = new ArrayList<>();

    //当前选择版本和相关属性
    private NameBean NowNameBean = null;
    //当前播放集
    private int chapterIndex = 0, titleHeight = 52;

    //当前展示的章
    private int textChapter = 0;

    private int checkTextSize = 0;

    //页面宽，高
    private int right, heights, height;

    //选中文字
    private List<ShowTextBean> selectTextBeanList = new ArrayList<>();

    private String homeText = "";

    //手机模式下已显示的文字控件
    private List<TextViewBean> textViewList = new ArrayList<>();

    private void setNestShow(int type) {
        int toBarheight;
        int toBarwidth;
        if (isPhone && !isVertical) {
            // A phone in landscape sizes the panel from the shorter screen side minus 131 dp, not
            // from the version count.
            toBarheight = (Math.min(right, heights) - Stringutils.Dp2Px(context, 131));
            toBarwidth = Stringutils.Dp2Px(context, 610);
        } else {
            // Height grows by 50 dp per version plus 50 dp and is clamped to 250..450 dp. Example:
            // 3 versions give 200, raised to 250; 10 versions give 550, cut to 450.
            toBarheight = (nameBeanList.size() * 50) + 50;
            if (toBarheight > 450) {
                toBarheight = 450;
            } else if (toBarheight < 250) {
                toBarheight = 250;
            }
            toBarheight = Stringutils.Dp2Px(context, toBarheight);
            if (isPhone && isVertical) {
                // -1 is MATCH_PARENT, so the panel fills the width in phone portrait.
                toBarwidth = -1;
            } else {
                toBarwidth = Stringutils.Dp2Px(context, 610);
            }
        }


        if (type == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_nsAbout.getLayoutParams();
            layoutParams.height = toBarheight;
            layoutParams.width = toBarwidth;
            ll_nsAbout.setLayoutParams(layoutParams);
        }
        if (type == 1) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBookName.getLayoutParams();
            layoutParams.height = toBarheight;
            layoutParams.width = toBarwidth;
            llBookName.setLayoutParams(layoutParams);
        }
        if (type == 2) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_includeRead.getLayoutParams();
            layoutParams.width = toBarwidth;
            if (isPhone && !isVertical) {
                layoutParams.height = toBarheight;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ll_includeRead.setLayoutParams(layoutParams);
        }
        // Type 5 resizes both ll_nSetting here and llReadSet below.
        if (type == 3 || type == 5) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_nSetting.getLayoutParams();
            layoutParams.width = toBarwidth;
            ll_nSetting.setLayoutParams(layoutParams);
        }
        if (type == 4) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlBottom.getLayoutParams();
            layoutParams.width = toBarwidth;
            rlBottom.setLayoutParams(layoutParams);
        }
        if (type == 5) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llReadSet.getLayoutParams();
            // llReadSet is 35 dp shorter than the panel that holds it.
            layoutParams.height = toBarheight - Stringutils.Dp2Px(context, 35);
            layoutParams.width = toBarwidth;
            llReadSet.setLayoutParams(layoutParams);
        }

    }

    private void setPadAdapterData(int type, int section) {
        //首章不下拉刷新
        if (type == 0) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }
        //最后一章节不加载更多
        if (type == 16) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        //目录更换
        segment("Read", type, 0);

        // The text size is read from the database for each call, so a size saved for this version
        // applies at the next chapter load.
        List<TextListBean> paddataList = getP().getShowPadList(NowNameBean.getVersionName(), type, photoList);
        if (AlldataHelper.getTextsize(NowNameBean.getVersionName()).size() > 0) {
            checkTextSize = ((TextSizeBean) AlldataHelper.getTextsize(NowNameBean.getVersionName()).get(0)).getTextsize();
        } else {
            checkTextSize = 0;
        }

        // The pad layout measures text at 90% of the width. On a phone, which reaches this path
        // only in landscape, heights is used instead of right.
        int showWidth = (int) ((isPhone ? heights : right) * 0.9);
        // Old line measurements are cleared before setHeight so the new chapter is not laid out
        // with the previous chapter's lines.
        nReadAdapter.cleanLineList();
        nReadAdapter.setHeight((height - titleHeight), checkTextSize, showWidth);
        //同步语言信息
        LanguageInfoBean languageInfoBean = JSON.parseObject(NowNameBean.getLanguageInfo(), LanguageInfoBean.class);
        String indent;

        // A leading space is added only when the language's lead-space value is exactly "U+0020".
        // Any other value gives no indent.
        if (languageInfoBean.getLeadSpaceInfo().getValue().equals("U+0020")) {
            indent = " ";
        } else {
            indent = "";
        }
        //字体路径
        String currFontUrl = getFilepath(AlldataHelper.QueryFont(NowNameBean.getId()));

        nReadAdapter.setSelectText(selectTextBeanList);
        nReadAdapter.setLanguage(NowNameBean.getExternalLink(), NowNameBean.getShortname(), NowNameBean.getNameType(), indent, isCbWord(User.BOOKTEXTNOTE), isCbWord(User.BOOKWORDSINRED), languageInfoBean.getIndent(), currFontUrl);
        nReadAdapter.setData(paddataList);
    }

    //初始化阅读列表
    private void setReadView() {
        // Builds one photo entry per chapter, 0 to 16. The photo viewer receives the whole list.
        for (int i = 0; i < 17; i++) {
            photoList.add(ReadUtils.getPhoto(i));
        }

        rcText.setLayoutManager(new LinearLayoutManager(context));

        int width = (int) (o0_2.g() * 0.9);
        if (isVertical) {
            width = (int) (o0_2.i() * 0.9);
        } else {
            if (isPhone) {
                // The division is on ints, so the width is truncated before multiplying by 9.
                // Example: 2340 / 10 * 9 gives 2106.
                width = (int) (Math.max(o0_2.i(), o0_2.g()) / 10 * 9);
            }
        }


        // The large cache keeps measured rows alive. No item animator is set, so rebinding on
        // selection does not flash the rows.
        rcText.setItemViewCacheSize(1000);
        rcText.setItemAnimator(null);
        if (isPhone) {
            adapter = new NewReadItemAdapter(context);
            adapter.setViewClick(new NewReadItemAdapter.ViewClick() {
                @Override
                public void OnLongView(ShowTextBean showTextBean) {
                    if (showTextBean.isSelect()) {
                        selectTextBeanList.add(showTextBean);
                    } else {
                        // Deselecting removes every stored entry with the same chapter, section
                        // and verse row. Matching is by these fields, not by object identity, so
                        // duplicate entries are all removed.
                        for (Iterator<ShowTextBean> iterator = selectTextBeanList.iterator(); iterator.hasNext(); ) {
                            ShowTextBean item = iterator.next();
                            if (item.getChapter() == showTextBean.getChapter() && item.getSection() == showTextBean.getSection() && item.getVerseRow() == showTextBean.getVerseRow())
                                iterator.remove();
                        }
                    }
                    showUrl();
                    showShare();
                    adapter.setSelectText(selectTextBeanList);
                }

                @Override
                public void OnPhotoView(String url) {
                    // Names ending in ".jpg" open in the photo list, and all others open in the
                    // image list. Each list has its own base URL prefix removed.
                    if (url.endsWith(".jpg")) {
                        NewPhotoActivity.launch(context, url.replace(Api.photoUrl, ""), photoList);
                    } else {
                        NewPhotoActivity.launch(context, url.replace(Api.imageUrl, ""), imageList);
                    }

                }

                @Override
                public void OnShowView(String show) {
                    getP().showDialogView(context, show);
                }

                @Override
                public void OnSkipItem(int chapter) {
                    // The chapter is rebuilt only when it changes. The view scrolls to the top
                    // either way.
                    if (textChapter != chapter) {
                        textChapter = chapter;
                        setAdapterDate(textChapter);
                    }
                    scrollTop();
                }

                @Override
                public void OnSkipUrl(String url, String shortname, String v, ShowTextBean showTextBean) {
                    skipUrl(url, shortname, v, showTextBean);
                }

                @Override
                public void onTextView(TextView textView, int position) {
                    TextViewBean textViewBean = new TextViewBean();
                    textViewBean.setTextView(textView);
                    textViewBean.setPosition(position);
                    // Each bound TextView is recorded together with its adapter position.
                    textViewList.add(textViewBean);
                }

            });
        }
        //android平板模式
        nReadAdapter = new NewReadPadItemAdapter(context, width);

        nReadAdapter.setViewClick(new NewReadPadItemAdapter.ViewClick() {
            @Override
            public void OnLongView(ShowTextBean showTextBean) {
                if (showTextBean.isSelect()) {
                    selectTextBeanList.add(showTextBean);
                } else {
                    for (Iterator<ShowTextBean> iterator = selectTextBeanList.iterator(); iterator.hasNext(); ) {
                        ShowTextBean item = iterator.next();
                        if (item.getChapter() == showTextBean.getChapter() && item.getSection() == showTextBean.getSection() && item.getVerseRow() == showTextBean.getVerseRow())
                            iterator.remove();
                    }
                }
                showUrl();
                showShare();
                nReadAdapter.setSelectText(selectTextBeanList);
            }

            @Override
            public void OnPhotoView(String url) {
                if (url.endsWith(".jpg")) {
                    NewPhotoActivity.launch(context, url.replace(Api.photoUrl, ""), photoList);
                } else {
                    NewPhotoActivity.launch(context, url.replace(Api.imageUrl, ""), imageList);
                }
            }

            @Override
            public void OnShowView(String show) {
                getP().showDialogView(context, show);
            }

            @Override
            public void OnSkipItem(int chapter) {
                if (textChapter != chapter) {
                    textChapter = chapter;
                    setPadAdapterData(textChapter, 9);
                }
                scrollTop();

            }

            @Override
            public void OnSkipUrl(String url, String shortname, String v, ShowTextBean showTextBean) {
                skipUrl(url, shortname, v, showTextBean);
            }

        });

        // The adapter choice must match the check in the scroll listener, or the saved positions
        // would index the wrong data.
        if (isPhone && isVertical) {
            rcText.setAdapter(adapter);
        } else {
            rcText.setAdapter(nReadAdapter);
        }

        // With no stored version, or no rows for it, the data has to be downloaded first. The book
        // names are fetched when some Bible names are already stored; otherwise the Bible names
        // are fetched first.
        if (config.getConfig(User.BOOKVERSION) == null || AlldataHelper.Querydatas(config.getConfig(User.BOOKVERSION)).size() == 0) {
            if (NetworkUtils.isNetwork(context)) {
                UIHelper.startProgressDialog(context);
                if (AlldataHelper.getAllBibleName().size() == 0) {
                    getP().getBibleName(Api.token, 0);
                } else {
                    getP().getBookName(Api.token, 0);
                }
            } else {
                UIHelper.toastBar(context, TextViewUtils.getShowText(context, "nonetwork"));
            }
        } else {
            String name = null;
            nameBeanList = AlldataHelper.getAlldatas();
            if (config.getConfig(User.BOOKVERSION) != null) {
                name = config.getConfig(User.BOOKVERSION);
            } else {
                name = nameBeanList.get(0).getVersionName();
            }

            for (NameBean nameBean : nameBeanList) {
                if (nameBean.getVersionName().equals(name)) {
                    if (nameBean.getHasAudio()) {
                        // chapterIndex starts at the first audio chapter when the selected version
                        // has audio and its first audio time parses.
                        AudioTimeBean audioTimeBean = JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class);
                        if (audioTimeBean != null) {
                            chapterIndex = audioTimeBean.getChapterIndex();
                        }
                    }

                }

                if (nameBean.getVersionName().equals(name)) {
                    // The JSON round trip makes NowNameBean a separate copy of the matching list
                    // entry.
                    NowNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);
                }

            }
            getAudioType();
            getP().getBookName(Api.token, 1);
            // Chapter text is fetched when nothing is stored for this version. Otherwise the first
            // view is shown now, and a pending homeText link is then followed.
            if (AlldataHelper.queryALLData(NowNameBean.getVersionName()).size() == 0)
                getP().getNewAllData(NowNameBean.getVersionName(), 0);
            else {

                setFirstView(0);
                if(!"".equals(homeText)){
                    setUrlSkip(homeText, 4);
                }

            }
        }

        rcText.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // The first attached child is the top visible row. Its layout position and its
                    // top offset are saved below so reading can resume at the same place.
                    int showPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));


                    if (isPhone && isVertical) {
                        // The index is checked against the data size because the first child may
                        // not map to a data row.
                        if (showPosition < adapter.getData().size()) {
                            TextListBean textListBean = (TextListBean) adapter.getData().get(showPosition);
                            ShowTextBean showTextBean = (ShowTextBean) textListBean.getTextBeanList().get(0);
                            // The last argument 0 marks a position saved from the phone adapter; 1
                            // marks the pad adapter. Their rows differ, so a position is only
                            // meaningful for the adapter that saved it.
                            AlldataHelper.upNewReadBean(new NewReadBean(NowNameBean.getVersionName(), showTextBean.getChapter(), showTextBean.getSection(), showTextBean.getVerseRow(), showPosition, recyclerView.getChildAt(0).getTop(), 0));
                        }
                    } else {
                        if (showPosition < nReadAdapter.getData().size()) {
                            TextListBean textListBean = (TextListBean) nReadAdapter.getData().get(showPosition);
                            ShowTextBean showTextBean = (ShowTextBean) textListBean.getTextBeanList().get(0);
                            AlldataHelper.upNewReadBean(new NewReadBean(NowNameBean.getVersionName(), showTextBean.getChapter(), showTextBean.getSection(), showTextBean.getVerseRow(), showPosition, recyclerView.getChildAt(0).getTop(), 1));
                        }
                    }


                    // Finds the section that holds showPosition. Each SectionBean's adapterLength
                    // is taken as the first adapter row of that section. The loop stops at the
                    // first section whose next start is beyond the position. If the position is
                    // before the first section's start, section stays 0. If no next start is
                    // beyond it, the last section is used.
                    int section = 0;
                    for (int i = 0; i < sectionList.size(); i++) {
                        if (i + 1 == sectionList.size()) {
                            section = sectionList.get(i).getSection();
                            break;
                        }
                        // Example: starts at 0, 12 and 30 with position 15. At i=0, 15 is not
                        // below 12. At i=1, 15 is below 30 and at least 12, so the section of
                        // entry 1 is chosen.
                        if (showPosition < sectionList.get(i + 1).getAdapterLength()) {
                            if (showPosition >= sectionList.get(i).getAdapterLength()) {
                                section = sectionList.get(i).getSection();
                            }
                            break;
                        }
                    }
                    segment("Read", textChapter, section);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollTitle(recyclerView);
            }
        });
    }

    //判断横屏竖屏显示控件是否显示
    private void setShowWidth() {
        Configuration mConfiguration = getResources().getConfiguration();
        int currentOrientation = mConfiguration.orientation;
        if (isPhone) {
            int isShowButton = View.GONE;
            // In a phone's landscape layout the left and right button pairs are shown; in portrait
            // they are hidden. Tablets leave them unchanged.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                isShowButton = View.VISIBLE;
            }
            tv_icRight.setVisibility(isShowButton);
            tv_icLeft.setVisibility(isShowButton);
            tv_icAboutLeft.setVisibility(isShowButton);
            tv_icAboutRight.setVisibility(isShowButton);
            tv_icShareRight.setVisibility(isShowButton);
            tv_icShareLeft.setVisibility(isShowButton);
            tv_icSetLeft.setVisibility(isShowButton);
            tv_icSetRight.setVisibility(isShowButton);
            tv_icBookLeft.setVisibility(isShowButton);
            tv_icBookRight.setVisibility(isShowButton);
        }
    }


}
