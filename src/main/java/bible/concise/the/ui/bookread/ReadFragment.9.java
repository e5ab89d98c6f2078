package bible.concise.the.ui.bookread;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.EventBean;
import bible.concise.the.bean.EventBookBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewReadBean;
import bible.concise.the.bean.NewVerseRowBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextSizeBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.service.NewMusicService;
import bible.concise.the.ui.bookadapter.NewFontAdapter;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadListAdapter;
import bible.concise.the.ui.bookadapter.NewReadPadItemAdapter;
import bible.concise.the.utils.Executor;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XNewFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import display.ScreenSize;

import permission.PermissionCallback;
import permission.PermissionRequest;
import player.PlayerManager;
import anim.ViewMover;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*阅读*/
public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {

    public ImageView ivOpen;
    public RecyclerView rlRead;
    public ImageView ivBookPlay;
    public TextView tvMask;
    public MyDrawerLayout drawerLayout;
    public RelativeLayout llReadLeft;
    public RecyclerView rcText;
    public SeekBar seekbar;
    private MyBottomSheetBehavior<NestedScrollView> aboutBehavior;
    private BottomSheetBehavior<NestedScrollView> bookBehavior;
    private MyBottomSheetBehavior<NestedScrollView> behavior;
    private MyBottomSheetBehavior<NestedScrollView> shareBehavior;
    public TextView tvBookName;
    public TextView tvBookShow;
    public TextView tvPopText;
    public TextView tvTitle;
    public DrawableCenterTextView tvCopy;
    public TextView tv_fontTitle;
    public DrawableCenterTextView tvShare;
    public LinearLayout llReadSet;
    public LinearLayout ll_setMain;
    public TextView tv_audioTitle, tv_audioCrTitle;
    public TextView tvTable, tvFootNote, tvTextUrl;
    public TextView tvShowJesus, tvShowFont;
    public TextView tvFont;
    private int height;
    private int heights;
    private int right;
    private boolean isPhone = false;
    private boolean isVertical = true;
    private List<String> imageList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private NewReadItemAdapter adapter;
    private List<ChapterNumBean> chapterList = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<NewVerseRowBean> verseRowList = new ArrayList<>();
    private NewReadPadItemAdapter nReadAdapter;
    private List<ChapterNumBean> chapterPadList = new ArrayList<>();
    private List<SectionBean> sectionPadList = new ArrayList<>();
    private List<NewVerseRowBean> verseRowPadList = new ArrayList<>();
    private NameBean NowNameBean = null;
    private Rect outsize = null;
    private int titleHeight = 52;
    private NewReadListAdapter listAdapter;
    private List<BookListBean> bookListBean = new ArrayList<>(); //整本书目录
    public AppConfig config;
    private NewFontAdapter fontAdapter;
    private String fontName = "";
    private int textChapter = 0;
    private int checkTextSize = 0;
    private List<ShowTextBean> selectTextBeanList = new ArrayList<>(); //复制字符串
    private float speed = 1.0f;
    private boolean isPlay = false; //播放
    private List<SeekBean> seekBeanList = new ArrayList<>(); //存储有数据的进度位置
    private String homeText = "";
    private String copyTextUrl = "";
    private int firstItem = 0;
    private int centerItem = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_fast:
                speed = 1.5f;
                PlayerManager.getInstance().setSpeed(false, speed);
                break;
            case R.id.rb_normal:
                // The larger-text button steps the size offset up to 11 at most; the smaller-text
                // button steps it down to -9. Each step is saved for the current version.
                if (checkTextSize < 11) {
                    checkTextSize++;
                    if (isPhone) {
                        adapter.setTextSize(checkTextSize);
                    }
                    // The pad adapter is always updated, even on a phone, so a switch to landscape
                    // shows the same size.
                    nReadAdapter.setTextSize(checkTextSize);
                    AlldataHelper.upTextsizeBean(new TextSizeBean(NowNameBean.getVersionName(), checkTextSize));
                }
                break;
            case R.id.rb_double:
                speed = 2f;
                PlayerManager.getInstance().setSpeed(false, speed);
                break;
            case R.id.rb_slow:
                speed = 0.75f;
                PlayerManager.getInstance().setSpeed(false, speed);
                break;
            case R.id.rb_normalplay:
                speed = 1.0f;
                PlayerManager.getInstance().setSpeed(false, speed);
                break;
            case R.id.rb_setsmall:
                if (checkTextSize > -9) {
                    checkTextSize--;
                    if (isPhone) {
                        adapter.setTextSize(checkTextSize);
                    }
                    nReadAdapter.setTextSize(checkTextSize);
                    AlldataHelper.upTextsizeBean(new TextSizeBean(NowNameBean.getVersionName(), checkTextSize));
                }
                break;
            case R.id.iv_open:
                showBehavior(5);
                drawerLayout.openDrawer(Gravity.LEFT);
                ivOpen.setVisibility(View.INVISIBLE);
                tvMask.setVisibility(View.VISIBLE);
                // With no chapter data loaded there is nothing to highlight or scroll to, so the
                // drawer opens without a selection.
                if (chapterList.size() == 0 && chapterPadList.size() == 0) {
                    return;
                }
                int firstNum = 0;
                int childCount = rcText.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    // Pick the first child whose bottom edge passes mid-screen; if none does, take
                    // the last child. That row is treated as the current reading position.
                    if (i + 1 == childCount || rcText.getChildAt(i).getBottom() > (height / 2)) {
                        firstNum = rcText.getChildLayoutPosition(rcText.getChildAt(i));
                        break;
                    }
                }
                // 88 is the starting value for both, and it is only replaced when the first
                // visible row lies beyond a section's start.
                int nowSection = 88;
                int nowVer = 88;
                if (isPhone && isVertical) {
                    for (int i = 0; i < sectionList.size(); i++) {
                        // A position before the first section's start leaves the 88 values in
                        // place. The loop then keeps the last section whose start lies before the
                        // position.
                        if (i == 0 && firstNum < sectionList.get(i).getAdapterLength()) {
                            break;
                        }
                        if (firstNum > sectionList.get(i).getAdapterLength()) {
                            nowSection = sectionList.get(i).getSection();
                            nowVer = sectionList.get(i).getVerseRow();
                        }
                    }
                } else {
                    for (int i = 0; i < sectionPadList.size(); i++) {
                        if (i == 0 && firstNum < sectionPadList.get(i).getAdapterLength()) {
                            break;
                        }
                        if (firstNum > sectionPadList.get(i).getAdapterLength()) {
                            nowSection = sectionPadList.get(i).getSection();
                            nowVer = sectionPadList.get(i).getVerseRow();
                        }
                    }
                }
                // The drawer list is offset by one, so the chapter at index n shows at n + 1.
                listAdapter.setNumber(textChapter + 1, nowSection, nowVer);
                LinearLayoutManager manager = (LinearLayoutManager) rlRead.getLayoutManager();
                // The drawer list rows are taken as 50dp tall, so the visible count is the screen
                // height over one row, minus one. For example, 1920px at 3x density gives 1920 /
                // 150 - 1 = 11 rows.
                int num = height / Stringutils.Dp2Px(context, 50) - 1; //计算可见条目数
                // Scroll past the chapter header only when the current section would fall below
                // the visible rows. The negative offset pulls the list up by the overflow, so that
                // row stays on screen. 88 means no section was matched.
                if (nowSection > num && nowSection != 88) {
                    manager.scrollToPositionWithOffset((textChapter + 1), -(nowSection - num) * Stringutils.Dp2Px(context, 50));
                } else {
                    manager.scrollToPositionWithOffset((textChapter + 1), 0);
                }
                break;
            case R.id.iv_fontback:
                ll_setMain.setVisibility(View.VISIBLE);
                // The settings panel slides in from the left while the font panel slides out to
                // the right. Message 10 arrives 10 ms after the 500 ms animations end, so the
                // views settle after both have finished.
                TranslateAnimation inAnimation = new TranslateAnimation(-ll_setMain.getRight(), 0, 0, 0);
                inAnimation.setDuration(500);
                ll_setMain.startAnimation(inAnimation);
                TranslateAnimation outAnimation = new TranslateAnimation(0, llReadSet.getRight(), 0, 0);
                outAnimation.setDuration(500);
                llReadSet.startAnimation(outAnimation);
                handler.sendEmptyMessageDelayed(10, 510);
                List<Fontbean> fonts = AlldataHelper.QueryFont(NowNameBean.getId());
                // When no font is stored for this version, the name of the system font is shown.
                if (fonts != null && fonts.size() > 0) {
                    fontName = fonts.get(0).getName();
                } else {
                    fontName = TextViewUtils.getShowText(context, "systemfont");
                }
                tvShowFont.setText(fontName);
                break;
            case R.id.ll_font:
                setFontView();
                break;
            case R.id.iv_stitle:
            case R.id.iv_nsbook:
            case R.id.iv_nsabout:
            case R.id.iv_nsread:
            case R.id.iv_nsset:
                showBehavior(5);
                break;
            case R.id.tv_bookname:
                setNestShow(1);
                showBehavior(1);
                // Each sheet toggles. Expanding is delayed 100 ms so showBehavior and setNestShow
                // can lay out the content first.
                if (bookBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bookBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    Executor.executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bookBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }, 100);
                    PopWindow();
                }
                break;
            case R.id.iv_bookset:
                showBehavior(3);
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    setWindow();
                    setNestShow(3);
                    Executor.executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }, 100);
                }
                break;
            case R.id.iv_bookplay:
                showPlay();
                break;
            case R.id.tv_bookshow:
                if (aboutBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    aboutBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else {
                    setNestShow(0);
                    tvPopText.setText(NowNameBean.getCopyright());
                    showBehavior(0);
                    Executor.executeDelayed(new Runnable() {
                        @Override
                        public void run() {
                            aboutBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }, 100);
                }
                break;

            case R.id.iv_readclean:
                showBehavior(5);
                tvTextUrl.setText("");
                selectTextBeanList.clear();
                // The phone adapter exists only on phones. Both adapters lose their selection so
                // neither layout keeps stale highlights.
                if (isPhone) {
                    adapter.setSelectText(new ArrayList<>());
                    adapter.setCleanView();
                }
                nReadAdapter.setSelectText(new ArrayList<>());
                nReadAdapter.setCleanView();
                break;
            case R.id.tv_copy:
                copy("Copy");
                copyText(copyTextUrl);
                break;
            case R.id.iv_music:
                // The audio panel opens whether or not permission is granted. The permission
                // request is only asked, and playback is not gated on the result.
                PermissionRequest.with(context)
                        .permission(Manifest.permission.READ_MEDIA_AUDIO)
                        .permission(Manifest.permission.POST_NOTIFICATIONS)
                        .request(new PermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                setMusicView();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                setMusicView();
                            }
                        });
                break;

        }
    }

    /*翻转*/
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The display size is read again here because the window bounds change after rotation.
        outsize = new Rect();
        context.getWindowManager().getDefaultDisplay().getRectSize(outsize);

        MyDrawerLayout.LayoutParams layoutParams = (MyDrawerLayout.LayoutParams) llReadLeft.getLayoutParams();
        // A share sheet still moving during rotation is hidden, and message 18 is posted 500 ms
        // later so the sheet can be rebuilt once the new layout settles.
        if (shareBehavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
            shareBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            handler.sendEmptyMessageDelayed(18, 500);
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Widths are set as whole tenths of a size. With integer division, 1080 / 10 * 6 gives
            // 648 px.
            layoutParams.width = heights / 10 * 6;
            isVertical = false;
        } else {
            isVertical = true;
            if (isPhone) {
                layoutParams.width = right / 10 * 9;
            } else {
                layoutParams.width = right / 10 * 6;
            }
        }

        // An open drawer does not move with the new width by itself, so it is shifted to match the
        // new layout.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            View drawer = drawerLayout.getChildAt(0);
            if (!isVertical && isPhone) {
                ViewMover.translateX(drawer, (right / 10 * 6));
            } else {
                ViewMover.translateX(drawer, (heights / 10 * 9));
            }
        }
        llReadLeft.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams pm = tvTitle.getLayoutParams();
        if (isPhone && isVertical) {
            pm.height = AppContext.titleHeight;
        } else {
            pm.height = Stringutils.Dp2Px(context, 24);
        }
        tvTitle.setLayoutParams(pm);
        setShowWidth();
        setHeight();
        setBottomBackground();
        setNestShow(getNestShow());
        // Tablet landscape uses 90% of the screen height as the page width. Portrait uses 90% of
        // the width. Phone landscape uses nine tenths of the longer side.
        int maxWidths = (int) (ScreenSize.getScreenHeight() * 0.9); //均分平板的宽
        if (isVertical) {
            maxWidths = (int) (ScreenSize.getScreenWidth() * 0.9);//竖版
        } else if (isPhone) { //手机横屏
            maxWidths = Math.max(ScreenSize.getScreenWidth(), ScreenSize.getScreenHeight()) / 10 * 9;
        }
        if (isPhone) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcText.getLayoutManager();
            if (isVertical) {
                setAdapterDate(textChapter);
                rcText.setAdapter(adapter);
                int num = firstItem;
                // Only the first few rows are restored by exact position. Further down, the
                // position is mapped back to a section, because phone and pad layouts index rows
                // differently.
                if (num >= 4) {
                    int nowSection = 0;
                    // The lookup runs on the row list of the layout being left, so centerItem is
                    // read in that layout's indexing. The match is then found in the new layout's
                    // section list.
                    for (int i = 0; i < verseRowPadList.size(); i++) {
                        if (centerItem <= verseRowPadList.get(i).getAdapterLength()) {
                            nowSection = verseRowPadList.get(i).getSection();
                            break;
                        }
                    }
                    for (int i = 0; i < sectionList.size(); i++) {
                        if (nowSection == sectionList.get(i).getSection()) {
                            // Adding one skips the section header row. The half-height offset puts
                            // the section near the middle of the screen.
                            linearLayoutManager.scrollToPositionWithOffset((sectionList.get(i).getAdapterLength() + 1), (height / 2));
                            break;
                        }
                    }
                } else {
                    linearLayoutManager.scrollToPositionWithOffset(num, 0);
                }
            } else {
                setPadAdapterData(textChapter, 9);
                nReadAdapter.setWidth(maxWidths);
                rcText.setAdapter(nReadAdapter);
                int num = firstItem;
                if (num >= 4) {
                    int nowSection = 0;
                    for (int i = 0; i < verseRowList.size(); i++) {
                        if (centerItem <= verseRowList.get(i).getAdapterLength()) {
                            nowSection = verseRowList.get(i).getSection();
                            break;
                        }
                    }
                    for (int i = 0; i < sectionPadList.size(); i++) {
                        if (nowSection == sectionPadList.get(i).getSection()) {
                            linearLayoutManager.scrollToPositionWithOffset((sectionPadList.get(i).getAdapterLength() + 1), (height / 2));
                            break;
                        }
                    }
                } else {
                    linearLayoutManager.scrollToPositionWithOffset(num, 0);
                }
            }
        } else {
            // Tablets keep the same adapter and only get a new page height without the title bar.
            nReadAdapter.setHeight(height - titleHeight);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * This handler runs off the main thread, so titleHeight can change while the UI thread reads
     * it.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(EventBean event) {
        titleHeight = event.getHigt();
    }

    /**
     * A book that arrives before any version data exists is kept in homeText instead of being
     * posted to the handler.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBook(EventBookBean event) { //接收书
        Message message = new Message();
        message.what = 14;
        message.obj = JSON.toJSONString(event);
        config.getConfig(User.BOOKVERSION);
        List<NameBean> AllName = AlldataHelper.getAlldatas();
        if (AllName.size() != 0) {
            // The 300 ms delay passes the book to the main thread as a JSON string in message 14.
            handler.sendMessageDelayed(message, 300);
        } else {
            homeText = JSON.toJSONString(event);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Labels are reloaded on every reveal because the display language may have changed while
        // the fragment was hidden.
        if (!hidden) {
            tvCopy.setText(TextViewUtils.getShowText(context, "copy"));
            tvShare.setText(TextViewUtils.getShowText(context, "share"));
            tv_audioTitle.setText(TextViewUtils.getShowText(context, "audioLangVersionName"));
            tv_audioCrTitle.setText(TextViewUtils.getShowText(context, "audioCopyright"));
            tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
            tvFootNote.setText(TextViewUtils.getShowText(context, "showFootnote"));
            tvShowJesus.setText(TextViewUtils.getShowText(context, "jesusWordsInRed"));
            tvFont.setText(TextViewUtils.getShowText(context, "font"));
            tv_fontTitle.setText(TextViewUtils.getShowText(context, "fontlisttitle"));
            // NowNameBean is null until a version has been loaded. In that case the font label
            // keeps its old text.
            if (NowNameBean != null) {
                List<Fontbean> fonts = AlldataHelper.QueryFont(NowNameBean.getId());
                if (fonts != null && fonts.size() > 0) {
                    fontName = fonts.get(0).getName();
                    tvShowFont.setText(fonts.get(0).getName());
                } else {
                    fontName = TextViewUtils.getShowText(context, "systemfont");
                    tvShowFont.setText(TextViewUtils.getShowText(context, "systemfont"));
                }
            }
            if (fontAdapter != null) {
                fontAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment registers on resume but unregisters only in onDestroy, so the check avoids
        // a second registration on each resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // If the audio panel was showing, the music service is restarted. From Android O,
        // background starts must use startForegroundService.
        if (getNestShow() == 2) {
            if (!Stringutils.isServiceRunning(context, NewMusicService.class.getName())) {  //启动服务
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(new Intent(context, NewMusicService.class));
                } else {
                    context.startService(new Intent(context, NewMusicService.class));
                }
            }
        }
        setBottomBackground();
    }

    @Override
    public void onStart() {
        super.onStart();
        startView();
    }

    public void setFirstView(int num) {
        // Playback is stopped and reset before a new version loads, so no audio from the last
        // version keeps playing.
        PlayerManager.getInstance().stop();
        PlayerManager.getInstance().reset();
        EventBus.getDefault().post(new PlayBean(8, "button"));
        tvBookName.setText(NowNameBean.getVersionName());
        tvBookShow.setText("©");
        setAudioShow();
        int ch = 0;
        // The phone portrait and pad layouts each keep their own saved position, read with key 0
        // or 1.
        if (isPhone && isVertical) {
            List<NewReadBean> adapterData = AlldataHelper.getNewReadData(0);
            if (adapterData.size() > 0) {
                ch = adapterData.get(0).getChapter();
            }
            // A stored chapter of 1000 is mapped to 16 before it is used.
            if (ch == 1000) {
                ch = 16;
            }
            textChapter = ch;
            setAdapterDate(textChapter);
            if (adapterData.size() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
                manager.scrollToPositionWithOffset(adapterData.get(0).getAdapterLength(), adapterData.get(0).getAdapterTop());
            }
        } else {
            List<NewReadBean> adapterData = AlldataHelper.getNewReadData(1);
            if (adapterData.size() > 0) {
                ch = adapterData.get(0).getChapter();
            }
            if (ch == 1000) {
                ch = 16;
            }
            textChapter = ch;
            setPadAdapterData(textChapter, 7);
            if (adapterData.size() > 0) {
                LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
                manager.scrollToPositionWithOffset(adapterData.get(0).getAdapterLength(), adapterData.get(0).getAdapterTop());
            }
        }
        // The cached audio and seek points belong to the old version. Clearing them makes
        // setMusicView fetch audio again.
        audioAllList.clear();
        seekBeanList.clear();
        isPlay = false;
        ivBookPlay.setImageResource(R.mipmap.ic_play);
        seekbar.setProgress(0);
        //刷新图片列表
        imageList = AlldataHelper.queryImageData(NowNameBean.getVersionName());
        bookListBean = AlldataHelper.getBookList(NowNameBean.getVersionName());
        // listAdapter may not exist yet when this runs first. In that case the book list is only
        // kept until the adapter is made.
        if (listAdapter != null) {
            listAdapter.setData(bookListBean);
        }

    }

    /*设置播放控件可见性 *//*显示播放面板*/
    public void setMusicView() {
        // Without a network only a toast is shown. Audio is loaded once and later openings reuse
        // audioAllList.
        if (!NetworkUtils.isNetwork(context)) {
            UIHelper.toastBar(context, TextViewUtils.getShowText(context, "nonetwork"));
        } else {
            setNestShow(2);
            if (audioAllList.size() == 0) {
                UIHelper.startProgressDialog(context);
                String token = config.getConfig(User.TOKEN);
                // A signed-in user gets audio together with saved progress. Otherwise audio is
                // fetched with the shared token from position 0.
                if (token != null && !"".equals(token)) {
                    getP().getAudioProgress(config.getConfig(User.TOKEN), NowNameBean.getVersionName());
                } else {
                    getP().getAudio(Api.token, NowNameBean.getId(), 0);
                }
            } else {
                ReadWindow(0);
            }
        }
    }

}
