package bible.concise.the.ui.bookread;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioFilesBean;
import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.EventDownBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.service.MyService;
import bible.concise.the.ui.bookadapter.NewFontAdapter;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadListAdapter;
import bible.concise.the.ui.bookadapter.NewReadPadItemAdapter;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.TextViewUtils;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.concise.mvp.recyclerview.RecyclerItemCallback;
import com.concise.mvp.view.XNewFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lzx.starrysky.SongInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import permission.PermissionCallback;
import permission.Permissions;
import player.AudioPlayer;
import java.util.ArrayList;
import java.util.List;

import refreshapi.RefreshLayoutHandle;
import refreshlistener.RefreshLoadMoreListener;
import org.greenrobot.eventbus.EventBus;
import viewhelper.ViewHelper;

/**
 * Reading screen fragment. isPhone together with isVertical picks the layout: a phone held upright
 * uses adapter, chapterList and sectionList; every other case uses nReadAdapter, chapterPadList
 * and sectionPadList.
 */
public  class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {
    public LinearLayout ll_includeRead, llBookName, ll_setMain, ll_nsAbout, ll_nSetting;
    public LinearLayout llReadSet;
    public RelativeLayout rlBottom;
    public TextView tvShowFont, tvMask, tvTitle;
    public MyDrawerLayout drawerLayout;
    public RecyclerView rcText;
    public RecyclerView rlRead;
    public SmartRefreshLayout refreshLayout;
    public ImageView ivNsBook, ivNsRead, ivNsSet, ivNsAbout, ivSTitle, ivOpen;
    public NestedScrollView nsSheet, nsRead, nsBook, nsAbout, nsShare;
    private boolean isPhone = false, isVertical = true;
    private NewReadItemAdapter adapter;
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private NewReadPadItemAdapter nReadAdapter;
    //上下关联的实体
    private List<ChapterNumBean> chapterList = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<ChapterNumBean> chapterPadList = new ArrayList<>();
    private List<SectionBean> sectionPadList = new ArrayList<>();
    private NameBean NowNameBean = null;
    public AppConfig config;
    private int chapterIndex = 0, chapterNumber = 0;
    private Rect outsize = null;
    private List<BookListBean> bookListBean = new ArrayList<>();
    private AudioBean audioBean = new AudioBean();
    private MyBottomSheetBehavior<NestedScrollView> behavior, readBehavior, aboutBehavior, shareBehavior;
    private BottomSheetBehavior<NestedScrollView> bookBehavior;
    private NewFontAdapter fontAdapter;
    private List<Fontbean> fontList = new ArrayList<>();
    private String fontName = "";
    private int right, heights, height;
    private int textChapter = 0;
    private float speed = 1f;
    private boolean isPlay = false;
    private NewReadListAdapter listAdapter;
    private int sectionNumber = 0;

    /**
     * Sends reading progress to the server. It does nothing when no login token is stored, or when
     * the token is an empty string.
     */
    private void setAudioTime() {
        if (config.getConfig(User.TOKEN) == null || "".equals(config.getConfig(User.TOKEN))) {
            return;
        }
        AudioProBean bean = new AudioProBean();
        // Needs chapterNumber to be a valid index into bookListBean, so the book list has to be
        // loaded before progress is saved.
        List<BibleListBean> list = JSON.parseArray(bookListBean.get(chapterNumber).getChildren(), BibleListBean.class);
        // Entry 0 is saved as chapter 0, section 0. Later entries save chapter one lower, so
        // bookListBean position 3 is stored as chapter 2.
        if (chapterNumber == 0) {
            bean.setChapter(chapterNumber);
            bean.setSection(0);
        } else {
            bean.setChapter(chapterNumber - 1);
            // Entry 1 takes its section straight from its BookListBean, not from the children
            // list.
            if (chapterNumber == 1) {
                int chapter = bookListBean.get(chapterNumber).getSection();
                bean.setSection(chapter);
            } else {
                int section;
                // sectionNumber 0 saves section 0. Otherwise the previous child's index is saved,
                // so sectionNumber 3 stores list.get(2).getIndex().
                if (sectionNumber == 0) {
                    section = 0;
                } else {
                    section = list.get(sectionNumber - 1).getIndex();
                }
                bean.setSection(section);
            }
        }
        bean.setAudioId(audioBean.getId());
        // NowNameBean must already be set here, or this throws.
        bean.setVersionName(NowNameBean.getVersionName());
        getP().setAudioProgress(config.getConfig(User.TOKEN), bean);
    }

    private void setAudioUrl() {
        // Any chapterIndex other than 0 is forced to 2, so after this call it can only be 0 or 2.
        if (chapterIndex != 0) {
            chapterIndex = 2;
        }
        // The local copy keeps the play flag as it was on entry. This decides whether playback
        // resumes or pauses at the end, even though a later post may start other code.
        boolean isPlay = this.isPlay;
        List<SongInfo> list = new ArrayList<>();
        // Builds one SongInfo per entry of audioAllList, with song ids "0", "1", and so on.
        // Because the ids match the list positions, selectSong(chapterNumber + "") can find the
        // current chapter by its position.
        for (int i = 0; i < audioAllList.size(); i++) {
            SongInfo info = new SongInfo();
            info.setSongId(i + "");
            // The audio file is picked by the chapter index of the entry's first text item, so
            // every inner list must hold at least one item.
            if (((AudioFilesBean) audioBean.getAudioFiles().get(audioAllList.get(i).get(0).getChapterIndex())).getAudioUrl() != null) {
                info.setSongUrl(((AudioFilesBean) audioBean.getAudioFiles().get(audioAllList.get(i).get(0).getChapterIndex())).getAudioUrl());
            } else {
                // A missing URL becomes an empty string, so the song is still added and the ids
                // stay in step with positions.
                info.setSongUrl("");
            }
            // The full timing list is stored as JSON in the cover field so that other code can
            // read section start times from the SongInfo.
            info.setSongCover(JSON.toJSONString(audioAllList.get(i)));
            // The song name reads bookListBean by the same index, so bookListBean must have at
            // least as many entries as audioAllList.
            info.setSongName(bookListBean.get(i).getChapterNumber() + " " + bookListBean.get(i).getChapterName());
            list.add(info);
        }
        AudioPlayer.with().setPlayList(list, 0);

        List<AudioTextBean> list1 = audioAllList.get(chapterNumber);
        AudioPlayer.with().selectSong(chapterNumber + "");
        // The seek happens only when the section exists in this chapter. Start times are in
        // seconds, so a start of 12.5 seeks to 12500 ms.
        if (sectionNumber < list1.size()) {

            AudioPlayer.with().seekTo((long) (list1.get(sectionNumber).getStart() * 1000), this.isPlay);
        }
        AudioPlayer.with().setSpeed(false, speed);
        AudioPlayer.with().setVolume(100, false);
        AudioPlayer.refresh();

        EventBus.getDefault().post(new PlayBean(9, "receiver"));
        //暂停 播放控制
        if (isPlay) {
            AudioPlayer.with().resume();
        } else {
            AudioPlayer.with().pause();
        }
    }

    /**
     * Attaches a callback to each of the five bottom sheets. Any state change calls
     * showBottomMain, and a slide offset of exactly 0 forces that sheet to HIDDEN, so it never
     * rests collapsed.
     */
    private void setBehavior() {
        behavior = MyBottomSheetBehavior.from(nsSheet);
        behavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                showBottomMain();
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                bottomSheetImage(v, ivNsSet);
                if (v == 0) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

            }
        });
        readBehavior = MyBottomSheetBehavior.from(nsRead);
        readBehavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                showBottomMain();
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                bottomSheetImage(v, ivNsRead);
                if (v == 0) {
                    readBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        bookBehavior = BottomSheetBehavior.from(nsBook);
        bookBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                showBottomMain();
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                bottomSheetImage(v, ivNsBook);
                if (v == 0) {
                    bookBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        aboutBehavior = MyBottomSheetBehavior.from(nsAbout);
        aboutBehavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                showBottomMain();
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                bottomSheetImage(v, ivNsAbout);
                if (v == 0) {
                    aboutBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        shareBehavior = MyBottomSheetBehavior.from(nsShare);
        shareBehavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                showBottomMain();
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                bottomSheetImage(v, ivSTitle);
                if (v == 0) {
                    shareBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        });
        showBehavior(BottomSheetBehavior.STATE_HIDDEN);
        // Pull-to-refresh starts off. It is turned on only after a load-more gesture.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new RefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayoutHandle refreshlayout) {
                refreshlayout.setEnableRefresh(true);
                refreshlayout.finishLoadMore();
                // The load-more and refresh gestures only finish the animation and post a delayed
                // handler message: 1 after 1000 ms, or 0 after 1200 ms. Any navigation happens in
                // the handler.
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayoutHandle refreshlayout) {
                refreshlayout.finishRefresh();
                handler.sendEmptyMessageDelayed(0, 1200);
            }
        });
    }

    private void setBottomBackground() {
        // Returns early when the fragment has no context, since the drawables cannot be loaded
        // without it.
        if (context == null) {
            return;
        }
        Drawable background;
        // A phone held upright gets the phone gradient. Tablets and landscape screens get the
        // other one. All five panels share one Drawable instance.
        if (isPhone && isVertical) {
            background = context.getDrawable(R.drawable.background_gradphone);
        } else {
            background = context.getDrawable(R.drawable.background_grad);
        }

        llBookName.setBackground(background);
        ll_nsAbout.setBackground(background);
        ll_includeRead.setBackground(background);
        rlBottom.setBackground(background);
        ll_nSetting.setBackground(background);
    }

    /**
     * Records the new upVersion, then reloads the book list and all text for this version. The
     * last argument 1 marks the call as coming from a download.
     */
    private void setDownShow(NameBean bean) {
        AlldataHelper.UpdataVersions(bean.getVersionName(), bean.getUpVersion());
        getP().getBibleList(bean.getId(), bean.getVersionName(), 1);
        getP().getNewAllData(bean.getVersionName(), 1);
    }

    private void setFont() {
        List<Fontbean> FontList = AlldataHelper.QueryFont(NowNameBean.getId());
        if (tvShowFont != null) {
            // With no stored font, the label shows the system font text, and getFilepath gets the
            // null or empty list.
            if (FontList == null || FontList.size() <= 0) {
                tvShowFont.setText(TextViewUtils.getShowText(context, "systemfont"));
            } else {
                tvShowFont.setText(FontList.get(0).getName());
            }
        }
        String filepath = getFilepath(FontList);
        // The phone adapter is updated only on phones. The pad adapter is always updated, so it
        // must already exist.
        if (isPhone) {
            adapter.setFont(filepath);
        }
        nReadAdapter.setFont(filepath);
    }

    private void setFontView() {
        llReadSet.setVisibility(View.VISIBLE);
        // Slides the settings menu out to the left while the font panel slides in from the right,
        // each over 500 ms. Message 9 comes 20 ms after both finish.
        TranslateAnimation animation = new TranslateAnimation(0, -ll_setMain.getRight(), 0, 0);
        animation.setDuration(500);
        ll_setMain.startAnimation(animation);
        TranslateAnimation animation1 = new TranslateAnimation(ll_setMain.getRight(), 0, 0, 0);
        animation1.setDuration(500);
        llReadSet.startAnimation(animation1);
        handler.sendEmptyMessageDelayed(9, 520);
        context.startService(new Intent(context, MyService.class));
        // Registers this fragment with the Aria download manager for font downloads.
        Aria.download(this).register();
        Aria.download(this).setMaxSpeed(999999);
        fontAdapter.setViewClick(new NewFontAdapter.ViewClick() {
            @Override
            public void onCheckedChanged(String version, String type, int ids, Fontbean bean) {
                // A font that is not downloaded is ignored here. A downloaded one is saved for
                // this version, becomes the only font marked shown, and is applied.
                if (bean.isDownload()) {
                    fontName = bean.getName();
                    AlldataHelper.upShowFont(fontName, NowNameBean.getId());
                    for (Fontbean fonts : fontList) {
                        fonts.setShowfont(false);
                    }
                    fontAdapter.setFontName(fontName);
                    fontList.get(ids).setShowfont(true);
                    setFont();
                }
            }

            @Override
            public void onClickView(Fontbean bean, int ids, boolean isDown, int type) {
                if (isDown) {
                    fontName = bean.getName();
                }
                // The download event is posted whether storage permission is granted or denied. A
                // type of 2 never posts one.
                Permissions.with(context).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> list, boolean b) {
                        if (type != 2) {
                            EventBus.getDefault().post(new EventDownBean(bean.getUrl(), bean.getPath(), 0));
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> list, boolean b) {
                        if (type != 2) {
                            EventBus.getDefault().post(new EventDownBean(bean.getUrl(), bean.getPath(), 0));
                        }
                    }
                });
            }
        });
    }

    /**
     * right holds the shorter side of the screen and heights the longer one, whatever the
     * rotation. height is the screen bottom minus 110 dp, and half of it is used as the scroll
     * offset that brings a chosen verse toward the middle of the screen.
     */
    private void setHeight() {
        ViewGroup.LayoutParams mLayPars = tvTitle.getLayoutParams();
        mLayPars.height = AppContext.titleHeight;
        tvTitle.setLayoutParams(mLayPars);
        outsize = new Rect();

        context.getWindowManager().getDefaultDisplay().getRectSize(outsize);
        if (outsize.width() > outsize.height()) {
            right = outsize.height();
            heights = outsize.width();
        } else {
            right = outsize.width();
            heights = outsize.height();
        }
        height = outsize.bottom - Stringutils.Dp2Px(context, 110f);
        ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
        if (isPhone && isVertical) {
            params.height = AppContext.titleHeight;
        } else {
            params.height = Stringutils.Dp2Px(context, 24f);
        }
        tvTitle.setLayoutParams(params);
    }

    private void setLeftView() {
        listAdapter = new NewReadListAdapter(context);
        rlRead.setLayoutManager(new LinearLayoutManager(context));
        rlRead.setAdapter(listAdapter);
        if (config.getConfig(User.BOOKVERSION) != null) {

            // The book list is fetched from the server only when the local database has none for
            // the stored version. Otherwise the stored list is used directly.
            if (AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION)).size() == 0) {
                getP().getBibleList(NowNameBean.getId(), NowNameBean.getVersionName(), 0);
            } else {
                bookListBean = AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION));
                listAdapter.setData(bookListBean);
            }
        }
        drawerLayout.setDrawerElevation(1);
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        // 1: drawer locked closed
        drawerLayout.setDrawerLockMode(1);
        drawerLayout.addDrawerListener(new MyDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                // The content view moves with the drawer by the drawer's width times the slide
                // fraction, so the drawer pushes the content instead of covering it.
                ViewHelper.setTranslationX(drawerLayout.getChildAt(0), view.getMeasuredWidth() * v);

                // When the drawer is fully closed, the open button shows again and the mask is
                // removed.
                if (v == 0) {
                    ivOpen.setVisibility(View.VISIBLE);
                    tvMask.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {

            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        });
        listAdapter.setOnDownItem(new NewReadListAdapter.OnDownItem() {
            /**
             * 子条目点击事件
             *
             * @param ids  父条目 id
             * @param item 子条目 id
             */
            @Override
            public void onClickList(int ids, int item, BibleListBean section) {
                listAdapter.setNumber(item, ids + 1, section.getVerseRow());
                // Items 0 and 1 both map to text chapter 0. Later items shift down by one, so item
                // 4 becomes text chapter 3.
                if (item == 0 || item == 1) {
                    textChapter = 0;
                } else {
                    textChapter = item - 1;
                }
                //竖屏手机加载器数据
                if (isPhone && isVertical) {
                    setAdapterDate(textChapter);
                } else {
                    setPadAdapterData(textChapter, 4);
                }
                LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
                if (isPhone && isVertical) {
                    // The scroll target is the section's adapter offset plus one. Both section
                    // lists must already hold index ids, so the adapter data is set first.
                    manager.scrollToPositionWithOffset(sectionList.get(ids).getAdapterLength() + 1, height / 2);
                } else {
                    manager.scrollToPositionWithOffset(sectionPadList.get(ids).getAdapterLength() + 1, height / 2);
                }
                // Message 3 follows 500 ms later, after the scroll.
                handler.sendEmptyMessageDelayed(3, 500);
            }
        });
        listAdapter.setRecItemClick(new RecyclerItemCallback<BookListBean, NewReadListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BookListBean model, int tag, NewReadListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The value 88 is passed as the second argument on chapter taps, where section
                // taps pass ids + 1.
                listAdapter.setNumber(position, 88, 0);
                if (position == 0 || position == 1) {
                    textChapter = 0;
                    if (isPhone && isVertical) {
                        setAdapterDate(textChapter);
                    } else {
                        setPadAdapterData(textChapter, 5);
                    }
                    LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
                    if (isPhone && isVertical) {
                        manager.scrollToPositionWithOffset(chapterList.get(position).getAdapterLength() + 1, height / 2);
                    } else {
                        manager.scrollToPositionWithOffset(chapterPadList.get(position).getAdapterLength() + 1, height / 2);
                    }
                } else {
                    // Tapping the chapter that is already loaded only scrolls to the top. Any
                    // other chapter is reloaded first.
                    if (textChapter == position - 1) {
                        scrollTop();
                    } else {
                        textChapter = position - 1;
                        if (isPhone && isVertical) {
                            setAdapterDate(textChapter);
                        } else {
                            setPadAdapterData(textChapter, 6);
                        }
                        scrollTop();
                    }
                }
                handler.sendEmptyMessageDelayed(3, 500);
            }
        });
    }
}
