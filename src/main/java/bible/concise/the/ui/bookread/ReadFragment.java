package bible.concise.the.ui.bookread;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Layout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LineVRowBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseRowBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextViewBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.bookadapter.NewFontAdapter;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadListAdapter;
import bible.concise.the.ui.bookadapter.NewReadNameAdapter;
import bible.concise.the.ui.bookadapter.NewReadPadItemAdapter;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.ClassicsFooter;
import bible.concise.the.view.ClassicsHeader;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.MyScollView;
import bible.concise.the.view.UIHelper;
import com.concise.mvp.view.XNewFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lzx.starrysky.StarrySky;
import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.os.Build;
import android.view.animation.TranslateAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.IntentUrlBean;
import bible.concise.the.bean.TextBean;
import bible.concise.the.service.NewMusicService;
import bible.concise.the.ui.bookadapter.NewAudioAdapter;
import bible.concise.the.ui.readadapter.ReadLinksAdapter;
import bible.concise.the.utils.Executor;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.view.TextViewUtils;
import com.alibaba.fastjson.JSON;
import com.lzx.starrysky.SongInfo;
import com.blankj.utilcode.util.ScreenUtils;
import org.greenrobot.eventbus.EventBus;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import bible.concise.the.App.AppContext;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.TextListBean;
import bible.concise.the.bean.TextSizeBean;
import bible.concise.the.utils.FileUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import bible.concise.the.bean.AudioFilesBean;
import bible.concise.the.bean.EventDownBean;
import bible.concise.the.service.MyService;
import com.arialyy.aria.core.Aria;
import com.concise.mvp.recyclerview.RecyclerItemCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.nineoldandroids.view.ViewHelper;
import android.content.res.Configuration;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.NewReadBean;
import bible.concise.the.ui.photo.NewPhotoActivity;
import bible.concise.the.utils.ReadUtils;
import java.util.Iterator;
import android.widget.CompoundButton;
import bible.concise.the.bean.EventBookBean;
import bible.concise.the.bean.NowTextBean;
import bible.concise.the.bean.ShowVerseBean;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.PopupWindow;
import androidx.core.content.FileProvider;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.view.MyLinkedMovementMethod;
import bible.concise.the.bean.EventNumberBean;
import com.lzx.starrysky.OnPlayProgressListener;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import android.Manifest;
import bible.concise.the.bean.EventBean;
import android.os.Environment;
import bible.concise.the.bean.AudioProgresBean;
import bible.concise.the.bean.BooknameBean;

/**
 * Reading screen fragment. Two main-thread handlers drive it: handler covers paging, downloads and
 * panels, and mHandler covers audio playback state. Both are anonymous inner classes, so they keep
 * a reference to the fragment for as long as messages are queued.
 *
 * Reading screen fragment. isPhone together with isVertical picks the layout: a phone held upright
 * uses adapter, chapterList and sectionList; every other case uses nReadAdapter, chapterPadList
 * and sectionPadList.
 *
 * Reading screen. It shows one text version in a RecyclerView and uses one of two adapters: the
 * phone adapter in portrait on a phone, and the pad adapter everywhere else, including a phone in
 * landscape.
 *
 * Screen that reads a Bible version: it keeps the version list, the table of contents, the chapter
 * and section lists for phone and pad layouts, and the audio timings grouped by chapter. The
 * presenter answers through the show* callbacks, and the int argument in each one says which flow
 * started the request.
 */
/*阅读*/
public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {

    private MyBottomSheetBehavior<NestedScrollView> aboutBehavior;
    //书籍adapter
    private NewReadItemAdapter adapter;//手机适配器
    /**
     * Settings sheet over nsSheet, number 3. getNestShow reports 3 only while the font list
     * (llReadSet) is hidden, so the same sheet with its font list open is sized as case 5.
     */
    private MyBottomSheetBehavior<NestedScrollView> behavior;
    /**
     * Version list sheet, number 1. Unlike the other four sheets it is a plain
     * BottomSheetBehavior, and tv_bookname toggles it.
     */
    private BottomSheetBehavior<NestedScrollView> bookBehavior;
    public CheckBox cbFootnote;
    public CheckBox cbWordRed;
    public ClassicsFooter cfBible;
    public ClassicsHeader chBible;
    //书籍配置
    public AppConfig config;//声明参数配置对象
    public RelativeLayout contentFrame;
    public MyDrawerLayout drawerLayout;
    /**
     * Font list adapter, created in setWindow, so it stays null until the settings sheet has been
     * opened; handler cases 7 and 8 and onHiddenChanged check for null before using it.
     */
    private NewFontAdapter fontAdapter;
    //页面宽，高
    private int height = 0;
    /**
     * Longer screen side in pixels. setHeight sets it together with right (the shorter side), so
     * both keep their meaning in either orientation; drawer widths and scroll offsets pick one or
     * the other by orientation.
     */
    private int heights = 0;
    public ImageView ivBookClose;
    public ImageView ivBookPlay;
    public ImageView ivBookSet;
    public ImageView ivMusic;
    public ImageView ivNextBook;
    public ImageView ivNextChapter;
    public ImageView ivNsAbout;
    public ImageView ivNsBook;
    public ImageView ivNsRead;
    public ImageView ivNsSet;
    public ImageView ivOpen;
    public ImageView ivPreadClose;
    public ImageView ivReadClean;
    public ImageView ivReadClose;
    public ImageView ivSTitle;
    public ImageView ivSetClose;
    public ImageView ivShowClose;
    public ImageView ivUpBook;
    public ImageView ivUpChapter;
    public ImageView iv_audioBack;
    public ImageView iv_audioCrBack;
    public ImageView iv_audioNext;
    public ImageView iv_fontBack;
    public LinearLayout linCopy;
    /**
     * Contents drawer adapter, created once in setLeftView; its setNumber calls mark the entry to
     * highlight.
     */
    private NewReadListAdapter listAdapter;//目录列表适配器
    //书籍名称
    public LinearLayout llBookName;
    public LinearLayout llFont;
    public RelativeLayout llRead;
    public RelativeLayout llReadLeft;
    //设置功能列表
    public LinearLayout llReadSet;
    public LinearLayout llTable;
    public LinearLayout ll_audioCr;
    public LinearLayout ll_audioShow;
    public RelativeLayout ll_audioType;
    //功能列表
    public LinearLayout ll_includeRead;
    //全局设置
    public LinearLayout ll_nSetting;
    //查看
    public LinearLayout ll_nsAbout;
    public LinearLayout ll_playMain;
    public LinearLayout ll_setMain;
    //平板adapter
    private NewReadPadItemAdapter nReadAdapter;//平板适配器
    public NestedScrollView nsAbout;
    public NestedScrollView nsBook;
    public NestedScrollView nsRead;
    public NestedScrollView nsShare;
    public NestedScrollView nsSheet;
    public RadioButton rbDouble;
    public RadioButton rbFast;
    public RadioButton rbNormal;
    public RadioButton rbNormalPlay;
    public RadioButton rbSetSmall;
    public RadioButton rbSlow;
    public RecyclerView rcAudioIntent;
    //展业文字
    public RecyclerView rcText;
    public RecyclerView rc_audio;
    public RecyclerView rc_font;
    private MyBottomSheetBehavior<NestedScrollView> readBehavior;
    //加载更多
    public SmartRefreshLayout refreshLayout;
    public RadioGroup rgTextSize;
    /**
     * Shorter screen side in pixels; see heights.
     */
    private int right = 0;
    //底部选择书目
    public RelativeLayout rlBottom;
    public RecyclerView rlPoPWin;
    public RecyclerView rlRead;
    public RelativeLayout rlTitle;
    public MyScollView sc_audio;
    public SeekBar seekbar;
    private MyBottomSheetBehavior<NestedScrollView> shareBehavior;
    public TextView tvBookName;
    public TextView tvBookShow;
    public TextView tvChapter;
    public DrawableCenterTextView tvCopy;
    public TextView tvFont;
    public TextView tvFootNote;
    public TextView tvMask;
    public TextView tvPopText;
    public TextView tvReadTitle;
    public TextView tvSection;
    public DrawableCenterTextView tvShare;
    public TextView tvShowFont;
    public TextView tvShowFoot;
    public TextView tvShowJesus;
    public TextView tvShowTitle;
    public TextView tvTable;
    public TextView tvTextSize;
    public TextView tvTextUrl;
    public TextView tvTitle;
    public TextView tvTitles;
    public TextView tv_audioCr;
    public TextView tv_audioCrTitle;
    public TextView tv_audioName;
    public ImageView tv_audioOne;
    public TextView tv_audioTitle;
    public TextView tv_fontTitle;
    //关于按钮
    public TextView tv_icAboutLeft;
    public TextView tv_icAboutRight;
    //筛选书籍
    public TextView tv_icBookLeft;
    public TextView tv_icBookRight;
    //左右按钮
    public TextView tv_icLeft;
    public TextView tv_icRight;
    //设置按钮
    public TextView tv_icSetLeft;
    public TextView tv_icSetRight;
    //分享按钮
    public TextView tv_icShareLeft;
    public TextView tv_icShareRight;
    public TextView tv_maxPad;
    public TextView tv_pad;
    //判断手机还是平板
    private boolean isPhone = false;
    //判断是否是横竖屏
    //是否是竖版
    private boolean isVertical = true;
    //本地图存储
    private List<String> photoList = new ArrayList<>();
    /**
     * Image names of the current version, reread from AlldataHelper.queryImageData whenever a
     * version is loaded; OnPhotoView hands it to the viewer for links that do not end in .jpg.
     */
    private List<String> imageList = new ArrayList<>();
    //当前版本集合
    private List<NameBean> nameBeanList = new ArrayList<>();
    /**
     * Playback timings: one inner list per playlist song, so the outer index equals the song id
     * and chapterNumber. Each inner list holds section entries with start and end times in
     * seconds. showAllAudio fills it, and while it is empty setMusicView fetches audio again.
     */
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    //上下关联的实体
    private List<ChapterNumBean> chapterList = new ArrayList<>();//目录列表章节列表
    //当前版本下面所对应的章
    private List<SectionBean> sectionList = new ArrayList<>();//目录列表段落列表
    /**
     * Verse-row ranges for the phone adapter; setUrlSkip matches a chapter, section and verse
     * against them to find the adapter row to scroll to.
     */
    private List<NewVerseRowBean> verseRowList = new ArrayList<>();//目录列表经文列表
    /**
     * The pad adapter's chapter starts; getAdapterLength gives positions in nReadAdapter.
     */
    private List<ChapterNumBean> chapterPadList = new ArrayList<>();//pad章节列表
    private List<SectionBean> sectionPadList = new ArrayList<>();//pad段落列表
    private List<NewVerseRowBean> verseRowPadList = new ArrayList<>();//pad经文列表
    //当前选择版本和相关属性
    private NameBean NowNameBean = null;
    /**
     * Version list adapter, created on the first PopWindow call and reused afterwards; download
     * progress reaches it through handler case 4 and showBookItem.
     */
    private NewReadNameAdapter readNameAdapter = null;
    //当前播放集
    private int chapterIndex = 0;
    /**
     * Index of the chapter now playing. The same index addresses bookListBean, audioAllList and
     * the StarrySky playlist, whose song ids are the index as text, so the three must line up.
     */
    private int chapterNumber = 0;
    /**
     * Whether the current version has any recording; setAudioShow greys out and disables ivMusic
     * when it is false.
     */
    private boolean hasAudio = true;
    private Rect outsize = null;
    /**
     * Last seekbar progress seen by onProgressChanged; onStopTrackingTouch reads it to pick the
     * seek target.
     */
    private int number = 0;
    /**
     * Starts at 52 and is replaced by the value carried by each EventBean; setPadAdapterData
     * subtracts it from height before handing the height to nReadAdapter.
     */
    private int titleHeight = 52;
    /**
     * Id of the selected recording. showAudio takes the stored AUDIOID when the server still lists
     * that id, otherwise the first recording.
     */
    private String audioId = "";
    /**
     * Download queue of versions. Only the head is fetched (setDownShow); showBookItem with flag 1
     * removes the finished one and starts the new head.
     */
    private List<NameBean> downNameList = new ArrayList<>();
    /**
     * Contents of the current version, one entry per contents row. Playback indexes it with
     * chapterNumber, and the drawer shows it through listAdapter.
     */
    private List<BookListBean> bookListBean = new ArrayList<>(); //整本书目录
    private List<AudioBean> audioBeanList = new ArrayList<>();
    /**
     * Recording in use, held as a JSON round-trip copy of the list entry. Its audio files give
     * each song its URL, and its code goes into analytics.
     */
    private AudioBean audioBean = new AudioBean();
    /**
     * Localised label for the system font. setWindow sets it, and it names the synthetic first row
     * of the font list.
     */
    private String showFontText = "";
    private List<Fontbean> fontList = new ArrayList<>();
    /**
     * Name of the font being applied or downloaded; handler case 8 calls setFont only when a
     * finished download carries this name.
     */
    private String fontName = "";
    //当前展示的章
    private int textChapter = 0;
    /**
     * Copy of the version row tapped in the version list. It is saved with modelPosition for
     * handler case 5, which passes both to cutVersion after a delay.
     */
    private NameBean modelNameBean = null;
    private int modelPosition = 0;
    /**
     * Text size step of the current version, stored per version through TextSizeBean. onClick
     * keeps it between -9 and 11, and 0 is used when nothing is stored.
     */
    private int checkTextSize = 0;
    //选中文字
    private List<ShowTextBean> selectTextBeanList = new ArrayList<>(); //复制字符串
    /**
     * Playback speed factor, applied again through onDerailleur whenever a playlist is built or a
     * speed button is tapped.
     */
    private float speed = 1.0f;
    /**
     * Whether playback is on as far as the UI knows; showPlay and mHandler cases 0, 10 and 13 flip
     * it.
     */
    private boolean isPlay = false; //播放
    /**
     * Time in milliseconds when playback last started. 0 means no timed session; a stop more than
     * 10 s later logs the listening time.
     */
    private long startPlayTime = 0;
    /**
     * Section index within the playing chapter, where 0 is the chapter's opening entry; it selects
     * the entry in audioAllList.get(chapterNumber).
     */
    private int sectionNumber = 0;
    /**
     * Seekbar positions: one per chapter heading plus one per section, built once by ReadWindow.
     * Seekbar position i maps to entry i.
     */
    private List<SeekBean> seekBeanList = new ArrayList<>(); //存储有数据的进度位置
    /**
     * JSON of an EventBookBean link waiting to be opened. It is kept while no version is stored
     * yet and read again once the first load ends.
     */
    private String homeText = "";
    /**
     * Text and reference link last built by copy; copyText and shareText send it.
     */
    private String copyTextUrl = "";
    /**
     * Adapter position of the top visible row, updated by scrollTitle on every scroll;
     * onConfigurationChanged uses it to restore the place after the adapter is swapped.
     */
    private int firstItem = 0;
    /**
     * Adapter position of the row at the middle of the list: the first child whose bottom passes
     * height / 2, or else the last child. scrollTitle updates it as well.
     */
    private int centerItem = 0;

    //用在两个标识点之间
    //手机模式下已显示的文字控件
    private List<TextViewBean> textViewList = new ArrayList<>();

    /**
     * Message codes: 0 previous chapter, 1 next chapter, 3 close drawer, 4 and 7 download
     * progress, 5 switch version, 8 font done, 9 to 13 finish panel slides, 14 open a book link,
     * 15 and 17 scroll inside a page, 16 set the floating title, 18 reopen the share sheet. Many
     * arrive with delays matched to the 500 ms panel slides.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://下拉刷新
                    // The page index drops before loading, so the previous chapter replaces the
                    // list. At page 0 pull-down is switched off because no page comes before it.
                    textChapter--;
                    if (textChapter == 0) {
                        refreshLayout.setEnableRefresh(false);
                    }
                    // A phone in landscape takes the pad adapter path, the same as a tablet.
                    if (isPhone) {
                        if (isVertical) {
                            setAdapterDate(textChapter);
                            LinearLayoutManager manager1 = (LinearLayoutManager) rcText.getLayoutManager();
                            // Jumping to the last row puts the end of the earlier chapter in view,
                            // next to the point the reader pulled from.
                            manager1.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                        } else {
                            setPadAdapterData(textChapter, 0);
                            LinearLayoutManager manager2 = (LinearLayoutManager) rcText.getLayoutManager();
                            manager2.scrollToPositionWithOffset(nReadAdapter.getItemCount() - 1, 0);
                        }
                    } else {
                        setPadAdapterData(textChapter, 0);
                        LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
                        manager.scrollToPositionWithOffset(nReadAdapter.getItemCount() - 1, 0);

                    }
                    break;
                case 1://上拉加载

                    // Moves one chapter forward. Pages run from 0 to 16, so reaching 16 turns
                    // load-more off. Example: from page 15 the page becomes 16 and load-more is
                    // disabled.
                    textChapter++;
                    if (isPhone) {
                        if (isVertical) {
                            setAdapterDate(textChapter);
                        } else {
                            setPadAdapterData(textChapter, 1);
                        }
                    } else {
                        setPadAdapterData(textChapter, 1);
                    }
                    if (textChapter == 16) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // The next chapter opens at its first row.
                    scrollTop();
                    break;
                case 3:
                    // Sent 500 ms after a contents tap, so the drawer closes once the scroll has
                    // been requested.
                    drawerLayout.closeDrawers();
                    break;
                case 4://版本列表的进度显示，100 时延迟再刷新一次
                    if (readNameAdapter != null) {
                        readNameAdapter.setNumber(msg.obj.toString(), msg.arg1);
                    }
                    if (msg.arg1 == 100) {
                        Message message = new Message();
                        message.what = 4;
                        // The resend carries 101 instead of 100, so it skips this branch: the
                        // progress row is refreshed once more and the chain stops.
                        message.arg1 = 101;
                        message.obj = msg.obj.toString();
                        handler.sendMessageDelayed(message, 500);
                    }
                    break;
                // Switches to modelNameBean after the delay set by the version list or by
                // showBookItem flags 2 and 3, so cutVersion can check stored data that has already
                // been written.
                case 5:
                    cutVersion(modelNameBean, modelPosition);
                    break;
                case 7://字体下载的进度显示
                    if (fontAdapter != null) {
                        fontAdapter.setNumber(msg.obj.toString(), msg.arg1, fontName);
                    }
                    if (msg.arg1 == 100) {
                        // At 100 % the font is recorded for the current version, and case 8 resets
                        // the row 1.5 s later.
                        AlldataHelper.upShowFont(fontName, NowNameBean.getId());
                        Message message = new Message();
                        message.what = 8;
                        message.obj = msg.obj.toString();
                        handler.sendMessageDelayed(message, 1500);
                    }
                    break;
                case 8://下载完成
                    if (fontAdapter != null) {
                        fontAdapter.setNumbers(msg.obj.toString(), -1, fontName);
                        fontAdapter.notifyDataSetChanged();
                    }
                    // Both the finished URL and the current fontName must match a list entry. A
                    // download of another font updates its own row but does not change the reading
                    // font.
                    for (Fontbean fontbean : fontList) {
                        if (msg.obj.toString().equals(fontbean.getUrl()) && fontName.equals(fontbean.getName())) {
                            setFont();
                        }
                    }
                    break;
                // Runs 520 ms after setFontView starts its slide: the settings main panel goes
                // away, and setNestShow(5) sizes the font list for this screen.
                case 9:
                    ll_setMain.setVisibility(View.GONE);
                    setNestShow(5);
                    break;
                case 10:
                    // Undoes case 9 after the slide back: the font list is hidden and its height
                    // returns to 205 dp.
                    llReadSet.setVisibility(View.GONE);
                    //设置linearlayout高度
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llReadSet.getLayoutParams();
                    layoutParams1.height = Stringutils.Dp2Px(context, 205);
                    llReadSet.setLayoutParams(layoutParams1);
                    break;
                case 16://设置段落标题
                    // An empty title hides the floating header instead of showing a blank bar.
                    String str = msg.obj.toString();
                    if (!"".equals(str)) {
                        tvShowTitle.setVisibility(View.VISIBLE);
                        tvShowTitle.setText(str);
                    } else {
                        tvShowTitle.setVisibility(View.GONE);
                    }
                    break;
                case 17://两个标识点之间处理
                    int contentTop = 0;
                    for (int i = 0; i < textViewList.size(); i++) {
                        TextViewBean viewBean = textViewList.get(i);
                        String contentText = viewBean.getTextView().getText().toString();
                        if (msg.arg1 == viewBean.getPosition()) {
                            if (Stringutils.getCount(contentText, "\u200E") > 2) {
                                Layout layout = viewBean.getTextView().getLayout();
                                for (int j = 0; j < layout.getLineCount(); j++) {
                                    int lineEnd = layout.getLineEnd(j);
                                    int lineHeight = layout.getLineBottom(0) - layout.getLineTop(0);//行高
                                    if (msg.arg2 + 1 == Stringutils.getCount(contentText.substring(0, lineEnd), "\u200E")) {
                                        contentTop = lineHeight * j;//内容高度
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // When no line matches, contentTop stays 0 and the list does not move.
                    rcText.scrollBy(0, contentTop);
                    break;
                case 18:
                    // onConfigurationChanged sends this 500 ms after it hid a share sheet that was
                    // still settling during rotation.
                    shareBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case 12:
                    ll_audioCr.setVisibility(View.GONE);
                    break;
                // Hides the main player panel once it has slid out of view.
                case 11:
                    ll_playMain.setVisibility(View.GONE);
                    break;
                case 13://隐藏音频提示，arg1 为 1 时重新获取音频
                    ll_audioShow.setVisibility(View.GONE);
                    if (msg.arg1 == 1) {
                        // arg1 1 comes from setAudioBack(1) after another recording was picked.
                        // Flag 3 routes the answer through showAllAudio to setAudioUrl, which
                        // rebuilds the playlist at the same chapter and section.
                        UIHelper.startnProgressDialog(context);
                        ((ReadPresent) getP()).getAllAudio(Api.token, audioBean.getId(), 3);
                    }
                    break;
                case 14:
                    // Opens a book link: all sheets are hidden, and the link JSON is kept in
                    // homeText for the later steps.
                    showBehavior(5);
                    homeText = msg.obj.toString();
                    //当前版本是否有可更新的版本
                    boolean isDown = false;
                    // isDown is set when the stored version has a non-empty upVersion that differs
                    // from its version, meaning a newer text is known.
                    String bookVersion = config.getConfig(User.BOOKVERSION);
                    for (int m = 0; m < nameBeanList.size(); m++) {
                        if (nameBeanList.get(m).getVersionName().equals(bookVersion)) {
                            if (!nameBeanList.get(m).getUpVersion().equals(nameBeanList.get(m).getVersion()) && !"".equals(nameBeanList.get(m).getUpVersion())) {
                                isDown = true;
                            }
                        }
                    }
                    //有网，并且可更新
                    if (NetworkUtils.isNetwork(context) && isDown) {
                        /**更新版本信息*/
                        ((ReadPresent) getP()).getBookName(Api.token, 2);
                    } else {
                        // Offline or already up to date: the link opens at once, and isApp 1 lets
                        // setUrlSkip keep the loaded text when the version is unchanged. The
                        // online path goes through getBookName flag 2 and showBookName, which also
                        // ends in setUrlSkip.
                        setUrlSkip(homeText, 1);
                    }

                    break;
                case 15://段落滚动显示
                    int lineNumber =0;
                    for (int i = 0; i < nReadAdapter.getLineShowList().size(); i++) {
                        LineVRowBean lineBean = (LineVRowBean) nReadAdapter.getLineShowList().get(i);
                        if (msg.arg1 == lineBean.getSection()) {
                            if (msg.arg2 == lineBean.getVersionRow()) {
                                lineNumber = lineBean.getLine();
                                break;
                            }
                        }
                    }
                    rcText.scrollBy(0, lineNumber* nReadAdapter.getHeight());
                    break;
            }
        }
    };

    /**
     * Playback messages, mostly relayed by getMusicData: 0 toggle the play icon, 1 and 2 next or
     * previous chapter, 3 next section, 10 toggle with timing, 12 announce the position, 13 apply
     * a player state carried in arg1.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://播放/暂停切换
                    if (isPlay) {
                        isPlay = false;
                        ivBookPlay.setImageResource(R.mipmap.ic_play);
                    } else {
                        isPlay = true;
                        ivBookPlay.setImageResource(R.mipmap.ic_newstop);
                    }
                    break;
                case 1://下一个播放
                    // When the player reports no next song, the labels stay as they are.
                    if (!StarrySky.with().isSkipToNextEnabled()) {
                        return;
                    }
                    // The section resets to 0, and the labels change only while chapterNumber is
                    // still inside bookListBean.
                    chapterNumber++;
                    //新的章节播放
                    sectionNumber = 0;
                    if (bookListBean.size() > chapterNumber) {
                        tvChapter.setText(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""));
                        showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), "");
                        tvSection.setText("");
                    }
                    break;
                case 2://上一个播放
                    // chapterIndex is the first chapter with audio, so stepping back stops there.
                    if (chapterIndex == chapterNumber) {
                        return;
                    }
                    ivBookPlay.setEnabled(true);
                    chapterNumber--;
                    sectionNumber = 0;
                    tvChapter.setText(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""));
                    showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), "");
                    tvSection.setText("");
                    break;
                case 3://下一节播放
                    sectionNumber++;
                    // Past the chapter's last section nothing changes here.
                    if (audioAllList.get(chapterNumber).size() > sectionNumber) {
                        tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));
                        showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(sectionNumber).getSectionText());
                    } else {
                    }
                    break;
                case 10://播放切换，停止时记录播放时长
                    if (isPlay) {
                        ivBookPlay.setImageResource(R.mipmap.ic_play);
                        isPlay = false;
                        if (startPlayTime != 0) {
                            long endTime = System.currentTimeMillis();

                            // Only sessions over 10 s are logged, in whole seconds. Example:
                            // 25,400 ms is sent as 25. startPlayTime returns to 0 only after a
                            // logged session.
                            if (endTime - startPlayTime > 10000) {
                                segmentDuration("read", chapterNumber, sectionNumber, (endTime - startPlayTime) / 1000, audioBean.getCode());
                                startPlayTime = 0;
                            }
                        }
                    } else {
                        ivBookPlay.setImageResource(R.mipmap.ic_newstop);
                        isPlay = true;
                        startPlayTime = System.currentTimeMillis();
                    }
                    //防止双击
                    ivBookPlay.setEnabled(false);
                    break;
                case 12:
                    // Tells the playback side which chapter and section to use; ReadWindow sends
                    // it 200 ms after positioning a resumed session.
                    EventBus.getDefault().post(new PlayBean(11, "one", chapterNumber, sectionNumber));
                    break;
                case 13://播放状态回调
                    // The arg1 codes are compared as they arrive: 967 shows the play icon and
                    // clears isPlay, 968 shows the stop icon and sets isPlay, and 966 takes
                    // chapterNumber from the player's current index.
                    if (msg.arg1 == 967) {
                        ivBookPlay.setImageResource(R.mipmap.ic_play);
                        isPlay = false;
                    } else if (msg.arg1 == 968) {
                        ivBookPlay.setImageResource(R.mipmap.ic_newstop);
                        isPlay = true;
                    } else if (msg.arg1 == 966) {
                        chapterNumber = StarrySky.with().getNowPlayingIndex();
                    }
                    break;
            }
        }
    };


    /**
     * Adds one link entry for showUrl. Book number, chapter and key come from the entry and name
     * row passed in, not from the label text.
     */
    private void AddUrl(String tagStr, List<TextBean> texList, ShowTextBean showTextBean, BiblenameBean biblenameBean) {
        TextBean textBean = new TextBean();
        // tagStr is the label built so far; this entry's own reference is the part after the
        // last "; ", so each link covers only its own reference.
        textBean.setIndex(tagStr.lastIndexOf("; ") < 0 ? 0 : tagStr.lastIndexOf("; ") + 2);
        textBean.setText(tagStr.substring(textBean.getIndex()));
        textBean.setKey(biblenameBean.getKey());
        textBean.setBookname(showTextBean.getBookNumber() + "");
        textBean.setChapterNumber(showTextBean.getChapterNumber());
        // The verse is the text after the last ":", so a range stays as text. Example: "John 3:16;
        // 4:2-5" gives the text "4:2-5" and the verse "2-5".
        String[] split = tagStr.split(":");
        textBean.setVerseNumber(split[split.length - 1]);
        texList.add(textBean);
    }


    /**
     * Fills the version list sheet. The adapter is created on the first call. Every call marks the
     * current version, sets every row's progress to -1 and binds the row callbacks again, so no
     * earlier download progress shows when the sheet opens.
     */
    private void PopWindow() {
        if (readNameAdapter == null) {
            readNameAdapter = new NewReadNameAdapter(context);
            readNameAdapter.setVersionName(NowNameBean.getVersionName(), config.getConfig(User.NEWLANGUAGE));
            rlPoPWin.setLayoutManager(new LinearLayoutManager(context));
            rlPoPWin.setAdapter(readNameAdapter);
            rlPoPWin.setItemViewCacheSize(100);
        } else {
            readNameAdapter.setVersionName(NowNameBean.getVersionName(), config.getConfig(User.NEWLANGUAGE));
        }
        for (NameBean nameBean1 : nameBeanList) {
            nameBean1.setNumber(-1);
        }
        readNameAdapter.setData(nameBeanList);
        readNameAdapter.viewClick(new NewReadNameAdapter.ViewClick() {
            @Override
            public void OnDeleteView(NameBean nameBean) {
                // Deletion waits for the confirmation popup built by showDeleteView.
                showDeleteView(nameBean.getVersionName(), nameBean.getId());

            }

            @Override
            public void OnUpDataView(final NameBean nameBean, final int number) {
                // The row has dropped the book list; the verses go too, then the version is
                // fetched again as a download is.
                AlldataHelper.deleteAllText(nameBean.getVersionName());
                OnClickView(nameBean, number);
            }

            @Override
            public void OnNameClick(NameBean nameBean, int postion, NewReadNameAdapter.ViewHolder viewHolder, final boolean isPhone) {
                // Without network a version can be opened only when its book list is stored.
                if (!NetworkUtils.isNetwork(context) && AlldataHelper.getBookList(nameBean.getVersionName()).size() == 0) {
                    UIHelper.toastBar(context, TextViewUtils.getShowText(context, "nonetwork"));
                } else {
                    modelPosition = postion;
                    // The JSON round trip copies the row, so later changes to nameBeanList do not
                    // reach the saved copy.
                    modelNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);
                    // isPhone here is the adapter's own argument, not the field. When it is true,
                    // the version's stored text and lists are dropped, its version is set to
                    // upVersion and the book list is fetched with flag 2. That flag runs on
                    // through getNewAllData and showBookItem 2 to handler case 5.
                    if (isPhone) {
                        UIHelper.startProgressDialog(context);
                        AlldataHelper.deleteText(nameBean.getVersionName());
                        AlldataHelper.deleteList(nameBean.getVersionName());
                        AlldataHelper.UpdataVersion(nameBean.getVersionName(), nameBean.getUpVersion());
                        AlldataHelper.deleteAllText(nameBean.getVersionName());
                        getP().getBibleList(nameBean.getId(), nameBean.getVersionName(), 2);
                    } else {
                        // When both parts are stored, the row is marked and the switch runs 200 ms
                        // later through case 5; otherwise cutVersion starts the missing downloads.
                        if (AlldataHelper.getBookList(nameBean.getVersionName()).size() != 0 && AlldataHelper.getAllText(nameBean.getVersionName()).size() != 0) {
                            readNameAdapter.setVersionName(nameBean.getVersionName(), config.getConfig(User.NEWLANGUAGE));
                            handler.sendEmptyMessageDelayed(5, 200);
                        } else {
                            UIHelper.startProgressDialog(context);
                            cutVersion(nameBean, postion);
                        }
                    }
                }
            }

            @Override
            public void OnClickView(NameBean nameBean, int postion) {
                if (!NetworkUtils.isNetwork(context)) {
                    UIHelper.toastBar(context, TextViewUtils.getShowText(context, "nonetwork"));
                } else {
                    // Taps are queued and only the first starts a download at once; the others
                    // start one by one as each finishes in showBookItem flag 1. The row shows 0 %
                    // meanwhile.
                    downNameList.add(nameBean);
                    if (readNameAdapter != null) {
                        readNameAdapter.setNumber(nameBean.getVersionName(), 0);
                    }
                    if (downNameList.size() == 1) {
                        setDownShow(nameBean);
                    }
                }

            }
        });

    }

    /**
     * Opens or closes the audio sheet and prepares playback. type 1 resumes the position saved in
     * User.AUDIOSHOW; any other type leaves the position as it is.
     */
    private void ReadWindow(int type) {
        showBehavior(2);
        // Tapping while the sheet is expanded closes it; otherwise it expands after a 50 ms pause
        // run on Executor. The setup below runs in both cases.
        if (readBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            readBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (readBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED || readBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            Executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    readBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
        // The playlist is built only when the player holds none, and a non-zero chapterIndex
        // becomes 2. Each audioAllList group becomes one song: its id is the group index, its URL
        // is the audio file of the group's first chapter index ("" when missing), and its cover
        // carries the group's timings as JSON, which the progress listener in initData parses
        // back.
        if (StarrySky.with().getPlayList().size() == 0) {
            if (chapterIndex != 0) {
                chapterIndex = 2;
            }
            tvChapter.setText(bookListBean.get(chapterIndex).getChapterNumber() + " " + bookListBean.get(chapterIndex).getChapterName());
            tvSection.setText(Html.fromHtml(audioAllList.get(chapterIndex).get(0).getSectionText()));
            List<SongInfo> playList = new ArrayList<>();
            for (int c = 0; c < audioAllList.size(); c++) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(c + "");
                if (audioBean.getAudioFiles().get(audioAllList.get(c).get(0).getChapterIndex()).getAudioUrl() != null) {
                    songInfo.setSongUrl(audioBean.getAudioFiles().get(audioAllList.get(c).get(0).getChapterIndex()).getAudioUrl());
                } else {
                    songInfo.setSongUrl("");
                }
                songInfo.setSongCover(JSON.toJSONString(audioAllList.get(c)));
                songInfo.setSongName(bookListBean.get(c).getChapterNumber() + " " + bookListBean.get(c).getChapterName());
                playList.add(songInfo);
            }
            // playMusic hands over the list, reset and prepare follow, and chapterNumber starts at
            // chapterIndex.
            StarrySky.with().playMusic(playList, 0);
            StarrySky.with().setRepeatMode(100, false);
            StarrySky.reset();
            StarrySky.with().prepare();
            chapterNumber = chapterIndex;
            StarrySky.with().onDerailleur(false, speed);
        }
        // Built once per version; setFirstView and setUrlSkip clear it. From chapterIndex on, each
        // chapter gives a heading entry with section 0 and an empty section name, then one entry
        // per child section numbered from 1. Example: chapterIndex 2 and a chapter with 3 sections
        // give (2,0), (2,1), (2,2) and (2,3) at positions 0 to 3.
        if (seekBeanList.size() == 0) {
            for (int c = chapterIndex; c < bookListBean.size(); c++) {
                SeekBean bean13 = new SeekBean();
                BookListBean b = bookListBean.get(c);
                bean13.setChapterName(b.getChapterNumber() + " " + b.getChapterName().replace("\r\n", ""));
                bean13.setSectionName("");
                bean13.setChapter(c);
                bean13.setSection(0);
                seekBeanList.add(bean13);
                List<BibleListBean> listBeanList = JSON.parseArray(b.getChildren(), BibleListBean.class);
                for (int j = 0; j < listBeanList.size(); j++) {
                    SeekBean bean2 = new SeekBean();
                    bean2.setChapterName(b.getChapterNumber() + " " + b.getChapterName());
                    bean2.setSectionName(listBeanList.get(j).getSectionName());
                    bean2.setChapter(c);
                    bean2.setSection(j + 1);
                    seekBeanList.add(bean2);
                }
            }
            // The maximum is size - 1, so each seekbar step lands on exactly one entry.
            seekbar.setMax(seekBeanList.size() - 1);
        }
        // The music service is started when it is not running; from Android O it has to be started
        // as a foreground service.
        if (!Stringutils.isServiceRunning(context, NewMusicService.class.getName())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, NewMusicService.class));
            } else {
                context.startService(new Intent(context, NewMusicService.class));
            }
        }
        if (type == 1) {
            AudioProBean audioProBean = JSON.parseObject(config.getConfig(User.AUDIOSHOW), AudioProBean.class);
            // Reverses setAudioTime, which stores chapterNumber - 1. A saved chapter 0 maps to
            // song 0, or to song 1 when a section was saved; any other saved chapter c maps to
            // song c + 1 at the saved section. Example: chapter 4, section 2 resumes song 5 at
            // section 2.
            if (audioProBean.getChapter() == 0) {
                if (audioProBean.getSection() == 0) {
                    chapterNumber = 0;
                } else {
                    chapterNumber = 1;
                }
                sectionNumber = 0;
            } else {
                chapterNumber = audioProBean.getChapter() + 1;
                sectionNumber = audioProBean.getSection();
            }
            tvChapter.setText(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName());
            tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));
            StarrySky.with().playMusicById(chapterNumber + "");
            // Song 1 seeks to its saved section even at section 0; other songs seek only for a
            // section above 0. Start times are in seconds, so 12.5 becomes 12,500 ms.
            if (chapterNumber == 1) {
                AudioTextBean bookListBean1 = audioAllList.get(chapterNumber).get(sectionNumber);
                StarrySky.with().seekTo((long) (bookListBean1.getStart() * 1000.0), isPlay);
            } else {
                if (sectionNumber != 0) {
                    AudioTextBean bookListBean1 = audioAllList.get(chapterNumber).get(sectionNumber);
                    StarrySky.with().seekTo((long) (bookListBean1.getStart() * 1000.0), isPlay);
                }
            }
            StarrySky.with().prepare();
            showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(sectionNumber).getSectionText());
            // See mHandler case 12.
            mHandler.sendEmptyMessageDelayed(12, 200);
        }
        ll_audioShow.setVisibility(View.GONE);
        ll_audioCr.setVisibility(View.GONE);
        ll_playMain.setVisibility(View.VISIBLE);
        tv_audioTitle.setText(TextViewUtils.getShowText(context, "audioLangVersionName"));
        tv_audioCrTitle.setText(TextViewUtils.getShowText(context, "audioCopyright"));
        // This local adapter shadows the field; it lists the recording's links.
        ReadLinksAdapter adapter = new ReadLinksAdapter(context, audioBean.getCode());
        List<IntentUrlBean> list = JSON.parseArray(audioBean.getLinks(), IntentUrlBean.class);
        adapter.setData(list);
        rcAudioIntent.setAdapter(adapter);
        // The grid has one column per link, and the margins centre a 35 dp icon in its column:
        // (edge / n - 35 dp) / 2. Example: a 1080 px edge, 3 links and 105 px for 35 dp give (360
        // - 105) / 2 = 127 px. Phones use the shorter screen side, tablets a 610 dp panel.
        if (list.size() > 0) {
            rcAudioIntent.setLayoutManager(new GridLayoutManager(context, list.size()));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rcAudioIntent.getLayoutParams();
            if (isPhone) {
                int minEdge = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                params.leftMargin = ((minEdge / list.size()) - Stringutils.Dp2Px(context, 35)) / 2;
                params.rightMargin = ((minEdge / list.size()) - Stringutils.Dp2Px(context, 35)) / 2;
            } else {
                params.leftMargin = ((Stringutils.Dp2Px(context, 610) / list.size()) - Stringutils.Dp2Px(context, 35)) / 2;
                params.rightMargin = ((Stringutils.Dp2Px(context, 610) / list.size()) - Stringutils.Dp2Px(context, 35)) / 2;
            }
            rcAudioIntent.setLayoutParams(params);
            rcAudioIntent.setVisibility(View.VISIBLE);
        } else {
            rcAudioIntent.setVisibility(View.GONE);
        }
        // Recording list. Picking a recording stores its id, copies it, stops and releases the
        // player, and slides back with setAudioBack(1), which fetches the new timings; the link
        // grid then shows the new links.
        final NewAudioAdapter audioAdapter = new NewAudioAdapter(context);
        audioAdapter.setData(audioBeanList);
        audioAdapter.setAudioId(audioId);
        rc_audio.setAdapter(audioAdapter);
        rc_audio.setLayoutManager(new LinearLayoutManager(context));
        audioAdapter.setViewClick(new NewAudioAdapter.ViewClick() {
            @Override
            public void OnClickView(AudioBean audioBean, boolean isClick) {
                ivBookPlay.setEnabled(true);
                audioAdapter.setAudioId(audioBean.getId());
                tv_audioName.setText(audioBean.getAudioTitle());
                config.setConfig(User.AUDIOID, audioBean.getId());
                ReadFragment.this.audioBean = JSON.parseObject(JSON.toJSONString(audioBean), AudioBean.class);
                audioId = audioBean.getId();
                StarrySky.with().stopMusic();
                StarrySky.with().release();
                setAudioBack(1);
                List<IntentUrlBean> list = JSON.parseArray(ReadFragment.this.audioBean.getLinks(), IntentUrlBean.class);
                adapter.setData(list);
            }

        });
        // With a single recording there is nothing to choose, so the list does not open. Otherwise
        // both panels slide for 500 ms, and case 11 hides the main panel 510 ms later.
        ll_audioType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (audioBeanList.size() == 1) {
                    return;
                }
                ll_audioShow.setVisibility(View.VISIBLE);
                TranslateAnimation mAnimation = new TranslateAnimation(0, -ll_playMain.getRight(), 0, 0);
                mAnimation.setDuration(500);
                ll_playMain.startAnimation(mAnimation);
                TranslateAnimation mAnimation2 = new TranslateAnimation(ll_playMain.getRight(), 0, 0, 0);
                mAnimation2.setDuration(500);
                ll_audioShow.startAnimation(mAnimation2);
                handler.sendEmptyMessageDelayed(11, 510);
            }
        });
        iv_audioCrBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_playMain.setVisibility(View.VISIBLE);
                TranslateAnimation mAnimation = new TranslateAnimation(-ll_playMain.getRight(), 0, 0, 0);
                mAnimation.setDuration(500);
                ll_playMain.startAnimation(mAnimation);
                TranslateAnimation mAnimation2 = new TranslateAnimation(0, ll_audioCr.getRight(), 0, 0);
                mAnimation2.setDuration(500);
                ll_audioCr.startAnimation(mAnimation2);
                handler.sendEmptyMessageDelayed(12, 500);
            }
        });
        iv_audioBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setAudioBack(0);
            }
        });
        tv_audioOne.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ll_audioCr.setVisibility(View.VISIBLE);
                TranslateAnimation mAnimation = new TranslateAnimation(0, -ll_playMain.getRight(), 0, 0);
                mAnimation.setDuration(500);
                ll_playMain.startAnimation(mAnimation);
                TranslateAnimation mAnimation2 = new TranslateAnimation(ll_playMain.getRight(), 0, 0, 0);
                mAnimation2.setDuration(500);
                ll_audioCr.startAnimation(mAnimation2);
                handler.sendEmptyMessageDelayed(11, 510);
                tv_audioCr.setText(audioBean.getCopyright());
            }
        });
        // Dragging only updates the labels. On release, the seek is posted as PlayBean 5 "seek"
        // with the chapter and section of entry number, and it is logged as Listen.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                if (seekBeanList.size() > 0) {
                    tvChapter.setText(seekBeanList.get(progress).getChapterName().replace("\r\n", ""));
                    tvSection.setText(Html.fromHtml(seekBeanList.get(progress).getSectionName()));
                }
                number = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBeanList.size() > 0) {
                    chapterNumber = seekBeanList.get(number).getChapter();
                    sectionNumber = seekBeanList.get(number).getSection();
                    tvChapter.setText(seekBeanList.get(number).getChapterName().replace("\r\n", ""));
                    tvSection.setText(Html.fromHtml(seekBeanList.get(number).getSectionName()));
                    ivBookPlay.setEnabled(true);
                    EventBus.getDefault().post(new PlayBean(5, "seek", chapterNumber, sectionNumber));
                    segment("Listen", chapterNumber, sectionNumber);
                }
            }
        });
    }

    /**
     * Swaps the grip icon: one image when the sheet is fully expanded (offset 1.0), the other at
     * any other offset.
     */
    private void bottomSheetImage(float slideOffset, ImageView iv) {
        if (slideOffset == 1.0) {
            iv.setImageResource(R.mipmap.ic_bj);
        } else {
            iv.setImageResource(R.mipmap.ic_line);
        }
    }

    /**
     * Builds copyTextUrl from the selection and logs one event per selected verse under type
     * ("Copy" or "Share"). Sorting by chapter, section and verse row puts the text in reading
     * order.
     */
    private void copy(String type) {
        Collections.sort(selectTextBeanList, new Comparator<ShowTextBean>() {
                    @Override
                    public int compare(ShowTextBean s1, ShowTextBean s2) {
                        int res = Integer.compare(s1.getChapter(), s2.getChapter());
                        if (res != 0) {
                            return res;
                        }
                        res = Integer.compare(s1.getSection(), s2.getSection());
                        if (res != 0) {
                            return res;
                        }
                        return Integer.compare(s1.getVerseRow(), s2.getVerseRow());
                    }
                }
        );
        String space = " ";
        String text = "";
        LanguageInfoBean languageInfoBean = JSON.parseObject(NowNameBean.getLanguageInfo(), LanguageInfoBean.class);
        // A lead space value of "U+0020" joins the pieces with a space; any other value joins them
        // directly.
        if (languageInfoBean.getLeadSpaceInfo().getValue().equals("U+0020")) {
            space = " ";
        } else {
            space = "";

        }

        // The link starts with Api.apibasebook, the short name and "#". It then gets
        // "chapter.section.verse" for the first verse, "-" or "," for later verses of the same
        // section, and ";" before a verse from another section.
        String shortName = Api.apibasebook + NowNameBean.getShortname() + "#";

        for (int i = 0; i < selectTextBeanList.size(); i++) {
            // Type 12 entries take their text from getReference().getTexts(); all others use
            // getContent().
            if (selectTextBeanList.get(i).getType() == 12) {
                text = text + space + selectTextBeanList.get(i).getReference().getTexts();
            } else {
                text = text + space + selectTextBeanList.get(i).getContent();
            }
            if (i == 0) {
                shortName = shortName + selectTextBeanList.get(i).getChapter() + "." + selectTextBeanList.get(i).getSection() + "." + selectTextBeanList.get(i).getVerseRow();
            } else if (selectTextBeanList.get(i).getChapter() == selectTextBeanList.get(i - 1).getChapter() && selectTextBeanList.get(i).getSection() == selectTextBeanList.get(i - 1).getSection()) {
                // Consecutive verses of the same section are joined into a range, others are separated by commas
                int verseRow = Integer.parseInt(shortName.substring(shortName.length() - 1));
                // verseRowTwo reads the last two characters so verse numbers of two digits are
                // handled. When they are not a number, such as ".4", it stays 0.
                int verseRowTwo = 0;
                try {
                    verseRowTwo = Integer.parseInt(shortName.substring(shortName.length() - 2));
                } catch (Exception e) {

                }
                // The tail of the link is read back as the previous verse. Example for verses 4,
                // 5, 6 and 9 of section 2.3: "2.3.4", then "2.3.4-5"; at 6 the tail "5" matches
                // and "-" sits before it, so "-5" is replaced, giving "2.3.4-6"; 9 is not next,
                // giving "2.3.4-6,9".
                if ((verseRow + 1 == selectTextBeanList.get(i).getVerseRow() || verseRowTwo + 1 == selectTextBeanList.get(i).getVerseRow()) && ("-".equals(shortName.substring(shortName.length() - 2, shortName.length() - 1)) || "-".equals(shortName.substring(shortName.length() - 3, shortName.length() - 2)))) {
                    shortName = shortName.substring(0, shortName.lastIndexOf("-")) + "-" + selectTextBeanList.get(i).getVerseRow();
                } else if (verseRow + 1 == selectTextBeanList.get(i).getVerseRow() || verseRowTwo + 1 == selectTextBeanList.get(i).getVerseRow()) {
                    shortName = shortName + "-" + selectTextBeanList.get(i).getVerseRow();
                } else {
                    shortName = shortName + "," + selectTextBeanList.get(i).getVerseRow();
                }

            } else {
                shortName = shortName + ";" + selectTextBeanList.get(i).getChapter() + "." + selectTextBeanList.get(i).getSection() + "." + selectTextBeanList.get(i).getVerseRow();
            }
        }
        copyTextUrl = text.replace("\ue618", "") + "\n" + shortName;
        for (int i = 0; i < selectTextBeanList.size(); i++) {

            // Each verse looks up its book key and number; when no name row exists, both are sent
            // empty.
            List<BiblenameBean> biblenameBeanList = AlldataHelper.getBibleName(NowNameBean.getShortname(), selectTextBeanList.get(i).getBookNumber() + "");
            if (biblenameBeanList != null && biblenameBeanList.size() > 0) {
                segmentHttp(type, selectTextBeanList.get(i).getChapter(), selectTextBeanList.get(i).getSection(), selectTextBeanList.get(i).getVerseRow(), biblenameBeanList.get(0).getKey(), biblenameBeanList.get(0).getBookNumber() + "", selectTextBeanList.get(i).getChapterNumber(), selectTextBeanList.get(i).getVerseNumber() + "", shortName);
            } else {
                segmentHttp(type, selectTextBeanList.get(i).getChapter(), selectTextBeanList.get(i).getSection(), selectTextBeanList.get(i).getVerseRow(), "", "", selectTextBeanList.get(i).getChapterNumber(), selectTextBeanList.get(i).getVerseNumber() + "", shortName);

            }
        }
    }

    /**
     * Puts text on the clipboard as plain text and shows the copied tip.
     */
    private void copyText(String text) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
        UIHelper.toastBar(context, TextViewUtils.getShowText(context, "copySuccessfulTip"));
    }

    /**
     * Makes nameBean the current version when both its book list and its verses are stored.
     * Otherwise it starts the missing fetches and waits to be called again. Choosing the version
     * already shown only closes the sheets.
     */
    private void cutVersion(final NameBean nameBean, int chapterSize) {
        if (NowNameBean.getVersionName().equals(nameBean.getVersionName())) {
            showBehavior(5);
            return;
        }
        if (AlldataHelper.getBookList(nameBean.getVersionName()).size() != 0 && AlldataHelper.getAllText(nameBean.getVersionName()).size() != 0) {
            UIHelper.stopProgressDialog();
            // The lists get new objects, and selection, audio timings and fonts are emptied, so
            // none of the old version's state is carried over.
            chapterList = new ArrayList<>();
            sectionList = new ArrayList<>();
            selectTextBeanList.clear();
            audioAllList.clear();
            fontList.clear();

            NowNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);

            tvBookName.setText(NowNameBean.getVersionName());
            config.setConfig(User.BOOKVERSION, NowNameBean.getVersionName());
            config.setConfig(User.MIDDLE, NowNameBean.getNameType());
            config.setConfig(User.SHORTNAME, NowNameBean.getShortname());
            config.setConfig(User.DIRECTORYNAME, NowNameBean.getDirectoryName());
            ivBookPlay.setImageResource(R.mipmap.ic_play);

            // The book list is read back under the name just saved in config.
            bookListBean = AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION));
            listAdapter.setNumber(0, 0, 0);
            listAdapter.setData(bookListBean);
            textChapter = 0;
            getAudioType();
            setAudioShow();
            showBehavior(5);
            // The title below reads entry 0 of the chapter list of the active layout.
            setFirstView(2);
            if (tvShowTitle.getVisibility() == View.VISIBLE) {
                if (isPhone && isVertical) {
                    tvShowTitle.setText(chapterList.get(0).getChapTerText());
                } else {
                    tvShowTitle.setText(chapterPadList.get(0).getChapTerText());
                }
            }
            EventBus.getDefault().post(new PlayBean(8, "button"));
        } else {
            if (AlldataHelper.getBookList(nameBean.getVersionName()).size() == 0) {

                // A missing book list is fetched with flag 0 and the version number recorded.
                // Missing verses use flag 3, whose showBookItem answer marks the row done and
                // retries the switch through case 5.
                getP().getBibleList(nameBean.getId(), nameBean.getVersionName(), 0);
                AlldataHelper.UpdataVersion(nameBean.getVersionName(), nameBean.getUpVersion());
            }
            if (readNameAdapter != null)
                readNameAdapter.setNumber(nameBean.getVersionName(), 0);
            if (AlldataHelper.getAllText(nameBean.getVersionName()).size() == 0) {

                getP().getNewAllData(nameBean.getVersionName(), 3);
            }
        }
    }

    /**
     * hasAudio follows the audios count of the version row that matches NowNameBean. The last
     * match wins, and no match gives false.
     */
    private void getAudioType() {
        int audioNumber = 0;
        for (int i = 0; i < nameBeanList.size(); i++) {
            if (NowNameBean.getVersionName().equals(nameBeanList.get(i).getVersionName())) {
                audioNumber = nameBeanList.get(i).getAudios();
            }
        }
        if (audioNumber > 0) {
            hasAudio = true;
        } else {

            hasAudio = false;
        }
    }

    /**
     * Returns the cached file of the first font in the list when that file exists, else "". The
     * extension is the URL's text after its last dot. Example: name "Serif" and a URL ending in
     * "a.ttf" give ConciseBible/font/Serif.ttf under the external cache.
     */
    private static String getFilepath(List<Fontbean> fontList) {
        String path = "";
        if (fontList != null && fontList.size() > 0) {
            String[] url = fontList.get(0).getUrl().split("\\.");
            String lastStr = url[url.length - 1];
            String showPath = AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/font/" + fontList.get(0).getName() + "." + lastStr;
            if (FileUtils.isFileExists(new File(showPath))) {
                path = showPath;
            }
        }
        return path;

    }

    /**
     * Returns the showBehavior number of the expanded sheet, checked in this order, or 5 when none
     * matches. The settings sheet with its font list open does not count as 3, so it usually ends
     * as 5, which setNestShow sizes as settings plus font list.
     */
    private int getNestShow() {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED && llReadSet.getVisibility() == View.GONE) {
            return 3;
        } else if (aboutBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return 0;
        } else if (readBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return 2;
        } else if (shareBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return 4;
        } else if (bookBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return 1;
        }
        return 5;
    }


    private void nextChapter() {

        // The gate on isSkipToNextEnabled() is checked before anything changes, so when it fails
        // the chapter index stays put.
        if (!StarrySky.with().isSkipToNextEnabled()) return;


        // The chapter moves on and the section resets, the labels and seekbar follow, then
        // PlayBean 1 is posted and the move is logged.
        chapterNumber = chapterNumber + 1;
        sectionNumber = 0;
        tvChapter.setText(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""));
        tvSection.setText("");
        showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), "");
        EventBus.getDefault().post(new PlayBean(1, "button"));

        segment("Listen", chapterNumber, sectionNumber);
    }

    private void nextSection() {

        // Songs 0 and 1 step as whole chapters; elsewhere the last section moves to the next
        // chapter. Example: a song with 4 section entries at section 3 has 3 + 1 == 4, so
        // nextChapter runs.
        if (chapterNumber < 2 || sectionNumber + 1 == audioAllList.get(chapterNumber).size()) {
            nextChapter();
        } else {
            sectionNumber = sectionNumber + 1;
            tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));

            showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(sectionNumber).getSectionText());
            EventBus.getDefault().post(new PlayBean(3, "button"));
            segment("Listen", chapterNumber, sectionNumber);
        }
    }

    /**
     * Drops any entry whose chapter, section and verse row match an earlier one, keeping the
     * first; the order of what remains is unchanged.
     */
    private void removeSelect() {
        List<ShowTextBean> list = new ArrayList<>();
        for (ShowTextBean selectText : selectTextBeanList) {
            boolean isAdd = true;
            for (ShowTextBean showText : list) {
                if (selectText.getChapter() == showText.getChapter() && selectText.getSection() == showText.getSection() && selectText.getVerseRow() == showText.getVerseRow()) {
                    isAdd = false;
                }
            }
            if (isAdd) {
                list.add(selectText);
            }
        }
        selectTextBeanList.clear();
        selectTextBeanList.addAll(list);
    }

    /**
     * Updates firstItem and centerItem, then picks the chapter heading to float over the text: the
     * last chapter entry, in list order, whose start position is not after firstItem. Handler case
     * 16 applies the text.
     */
    private void scrollTitle(final RecyclerView rv) {
        firstItem = rv.getChildLayoutPosition(rv.getChildAt(0));
        int count = rcText.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i + 1 == count || (rcText.getChildAt(i).getBottom() > height / 2)) {
                centerItem = rcText.getChildLayoutPosition(rcText.getChildAt(i));
                break;
            }
        }
        String showStr = "";
        if (isPhone && isVertical) {
            for (int i = 0; i < chapterList.size(); i++) {
                if (firstItem >= chapterList.get(i).getAdapterLength()) {
                    showStr = chapterList.get(i).getChapTerText();
                }
            }
        } else {
            for (int i = 0; i < chapterPadList.size(); i++) {
                if (firstItem >= chapterPadList.get(i).getAdapterLength()) {
                    showStr = chapterPadList.get(i).getChapTerText();
                }
            }
        }
        Message msg = new Message();
        msg.what = 16;
        msg.obj = showStr;
        handler.sendMessage(msg);
    }

    /**
     * Scrolls the text list to its first row with no offset.
     */
    private void scrollTop() {
        LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
        manager.scrollToPositionWithOffset(0, 0);
    }

    /**
     * Logs one Firebase "Android" event with language, version, two position numbers, type, user,
     * network and recording code; a missing user id is sent as "".
     */
    private void segment(String type, int number1, int number2) {
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        Bundle bundle = new Bundle();
        bundle.putString("dimension1", config.getConfig(User.LANGUAESCODE));
        bundle.putString("dimension2", "Success");
        bundle.putString("dimension3", NowNameBean.getShortname());
        bundle.putString("dimension4", String.valueOf(number1));
        bundle.putString("dimension5", String.valueOf(number2));
        bundle.putString("dimension7", type);
        bundle.putString("dimension8", userId);
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));
        bundle.putString("dimension16", "Native");
        bundle.putString("dimension18", audioBean.getCode());
        bundle.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).logEvent("Android", bundle);
    }

    private void segmentDuration(String type, int number1, int number2, long ems, String audioCode) {
        // For "Listen" the chapter is sent one lower, down to 0; other types pass it unchanged.
        if ("Listen".equals(type) && number1 > 0) {
            number1 = number1 - 1;
        }
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        Bundle bundle = new Bundle();
        bundle.putString("dimension1", config.getConfig(User.LANGUAESCODE));
        bundle.putString("dimension2", "Success");
        bundle.putString("dimension3", NowNameBean.getShortname());
        bundle.putString("dimension4", String.valueOf(number1));
        bundle.putString("dimension5", String.valueOf(number2));
        bundle.putString("dimension7", type);
        bundle.putString("dimension8", userId);
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));
        bundle.putString("dimension16", "Native");
        bundle.putString("dimension18", audioCode);
        bundle.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).logEvent("Android", bundle);
    }

    /**
     * Sends the same event as segment plus the verse row, book key and number, chapter and verse
     * numbers and the reference link; no recording code is sent.
     */
    private void segmentHttp(String type, int number1, int number2, int number3, String key, String bookNumber, int chapterNumber, String verseNumber, String shortName) {
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        Bundle bundle = new Bundle();
        bundle.putString("dimension1", config.getConfig(User.LANGUAESCODE));
        bundle.putString("dimension2", "Success");

        bundle.putString("dimension3", NowNameBean.getShortname());
        bundle.putString("dimension4", String.valueOf(number1));
        bundle.putString("dimension5", String.valueOf(number2));
        bundle.putString("dimension6", String.valueOf(number3));

        bundle.putString("dimension7", type);
        bundle.putString("dimension8", userId);
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));
        bundle.putString("dimension10", key);
        bundle.putString("dimension11", bookNumber);
        bundle.putString("dimension12", String.valueOf(chapterNumber));
        bundle.putString("dimension13", verseNumber);
        bundle.putString("dimension15", shortName);
        bundle.putString("dimension16", "Native");
        bundle.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).logEvent("Android", bundle);
    }

    /**
     * Loads page nectNumber into the phone adapter. Pull-down is off at page 0 and load-more off
     * at page 16. textViewList is cleared first because the adapter reports the text views of the
     * new rows through onTextView. Size, language and selection settings reach the adapter before
     * setData.
     */
    private void setAdapterDate(int nectNumber) {

        if (nectNumber == 0) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }

        if (nectNumber == 16) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        segment("Read", nectNumber, 0);
        textViewList.clear();
        List<TextListBean> list = getP().getShowList(NowNameBean.getVersionName(), nectNumber, photoList);
        // The stored text size of the version, or 0 when none is stored.
        if (AlldataHelper.getTextsize(NowNameBean.getVersionName()).size() > 0) {
            checkTextSize = ((TextSizeBean) AlldataHelper.getTextsize(NowNameBean.getVersionName()).get(0)).getTextsize();
        } else {
            checkTextSize = 0;
        }
        adapter.setHeight(height, checkTextSize);
        String space = " ";
        LanguageInfoBean languageInfoBean = JSON.parseObject(NowNameBean.getLanguageInfo(), LanguageInfoBean.class);
        // Same space rule as copy.
        if (languageInfoBean.getLeadSpaceInfo().getValue().equals("U+0020")) {
            space = " ";
        } else {
            space = "";
        }
        // "" when the version has no downloaded font.
        String addr = getFilepath(AlldataHelper.QueryFont(NowNameBean.getId()));
        adapter.setSelectText(selectTextBeanList);
        adapter.setLanguage(NowNameBean.getExternalLink(), NowNameBean.getShortname(), NowNameBean.getNameType(), space, isCbWord(User.BOOKTEXTNOTE), isCbWord(User.BOOKWORDSINRED), languageInfoBean.getIndent(), nectNumber, addr);
        adapter.setData(list);
    }

    /**
     * Slides the main player panel back in and the recording list out over 500 ms. 510 ms later
     * case 13 hides the list and, for type 1, fetches the new recording's timings.
     */
    private void setAudioBack(int type) {

        ll_playMain.setVisibility(View.VISIBLE);
        TranslateAnimation ch1 = new TranslateAnimation(-ll_playMain.getRight(), 0, 0, 0);
        ch1.setDuration(500);
        ll_playMain.startAnimation(ch1);

        TranslateAnimation ch = new TranslateAnimation(0, ll_audioShow.getRight(), 0, 0);
        ch.setDuration(500);
        ll_audioShow.startAnimation(ch);
        Message msg = new Message();
        msg.what = 13;
        msg.arg1 = type;
        handler.sendMessageDelayed(msg, 510);
    }

    private void setAudioShow() {
        if (hasAudio) {
            ivMusic.setImageResource(R.mipmap.ic_music);
            ivMusic.setEnabled(true);
        } else {
            ivMusic.setImageResource(R.mipmap.ic_gmusic);
            ivMusic.setEnabled(false);
        }
    }

    /**
     * Saves the listening position to the server, and only when a token exists. The stored chapter
     * is chapterNumber - 1, with 0 kept as 0. Song 1 stores its contents row's section; later
     * songs store the index of child section sectionNumber - 1, or 0 at the chapter start.
     * Example: song 5 at section 2 stores chapter 4 with the index of child 1.
     */
    private void setAudioTime() {
        if (config.getConfig(User.TOKEN) == null || "".equals(config.getConfig(User.TOKEN))) {
            return;
        }
        AudioProBean bean = new AudioProBean();
        List<BibleListBean> list = JSON.parseArray(bookListBean.get(chapterNumber).getChildren(), BibleListBean.class);
        if (chapterNumber == 0) {
            bean.setChapter(chapterNumber);
            bean.setSection(0);
        } else {
            bean.setChapter(chapterNumber - 1);
            if (chapterNumber == 1) {
                int chapter = bookListBean.get(chapterNumber).getSection();
                bean.setSection(chapter);
            } else {
                int section;
                if (sectionNumber == 0) {
                    section = 0;
                } else {
                    section = list.get(sectionNumber - 1).getIndex();
                }
                bean.setSection(section);
            }
        }
        bean.setAudioId(audioBean.getId());
        bean.setVersionName(NowNameBean.getVersionName());
        getP().setAudioProgress(config.getConfig(User.TOKEN), bean);
    }

    /**
     * Rebuilds the playlist for a newly chosen recording and jumps to the same song and section.
     * As in ReadWindow, a non-zero chapterIndex becomes 2.
     */
    private void setAudioUrl() {
        if (chapterIndex != 0) {
            chapterIndex = 2;
        }
        // The local copy keeps the play state from before the rebuild, so playback resumes or
        // stays paused as it was.
        boolean isPlay = this.isPlay;
        List<SongInfo> list = new ArrayList<>();
        for (int i = 0; i < audioAllList.size(); i++) {
            SongInfo info = new SongInfo();
            info.setSongId(i + "");
            if (((AudioFilesBean) audioBean.getAudioFiles().get(audioAllList.get(i).get(0).getChapterIndex())).getAudioUrl() != null) {
                info.setSongUrl(((AudioFilesBean) audioBean.getAudioFiles().get(audioAllList.get(i).get(0).getChapterIndex())).getAudioUrl());
            } else {
                info.setSongUrl("");
            }
            info.setSongCover(JSON.toJSONString(audioAllList.get(i)));
            info.setSongName(bookListBean.get(i).getChapterNumber() + " " + bookListBean.get(i).getChapterName());
            list.add(info);
        }
        StarrySky.with().playMusic(list, 0);

        List<AudioTextBean> list1 = audioAllList.get(chapterNumber);
        StarrySky.with().playMusicById(chapterNumber + "");
        // Seeks only when the section exists in the new timings; start seconds are multiplied by
        // 1000.
        if (sectionNumber < list1.size()) {

            StarrySky.with().seekTo((long) (list1.get(sectionNumber).getStart() * 1000), this.isPlay);
        }
        StarrySky.with().onDerailleur(false, speed);
        StarrySky.with().setRepeatMode(100, false);
        StarrySky.refresh();

        // PlayBean 9 is posted before the resume or pause below.
        EventBus.getDefault().post(new PlayBean(9, "receiver"));
        //暂停 播放控制
        if (isPlay) {
            StarrySky.with().restoreMusic();
        } else {
            StarrySky.with().pauseMusic();
        }
    }

    /**
     * Binds the five sheets. Every state change runs showBottomMain, and dragging a sheet down to
     * offset 0 hides it instead of leaving it collapsed. After that all sheets are hidden
     * (STATE_HIDDEN is 5, which matches no sheet number) and pull-down stays off until a later
     * page loads.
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
        refreshLayout.setEnableRefresh(false);
        // Both gestures stop the spinner at once and load the next or previous chapter through
        // handler cases 1 and 0 after 1000 or 1200 ms. Loading more turns pull-down on because an
        // earlier chapter now exists.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.setEnableRefresh(true);
                refreshlayout.finishLoadMore();
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh();
                handler.sendEmptyMessageDelayed(0, 1200);
            }
        });
    }

    /**
     * Does nothing while detached (context null). Phone portrait uses the phone gradient; all
     * other layouts use the other gradient.
     */
    private void setBottomBackground() {
        if (context == null) {
            return;
        }
        Drawable background;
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
     * Records the version's new number, then fetches its book list and verses with flag 1;
     * showBookItem 1 then moves the download queue on.
     */
    private void setDownShow(NameBean bean) {
        AlldataHelper.UpdataVersions(bean.getVersionName(), bean.getUpVersion());
        getP().getBibleList(bean.getId(), bean.getVersionName(), 1);
        getP().getNewAllData(bean.getVersionName(), 1);
    }

    /**
     * Shows the chosen font name, or the system font label when none is stored, and passes the
     * font file path to the adapters; the phone adapter exists only on phones.
     */
    private void setFont() {
        List<Fontbean> FontList = AlldataHelper.QueryFont(NowNameBean.getId());
        if (tvShowFont != null) {
            if (FontList == null || FontList.size() <= 0) {
                tvShowFont.setText(TextViewUtils.getShowText(context, "systemfont"));
            } else {
                tvShowFont.setText(FontList.get(0).getName());
            }
        }
        String filepath = getFilepath(FontList);
        if (isPhone) {
            adapter.setFont(filepath);
        }
        nReadAdapter.setFont(filepath);
    }

    /**
     * Slides from settings to the font list, and case 9 ends the move 520 ms later. It starts
     * MyService and registers this fragment with Aria before binding the font rows.
     */
    private void setFontView() {
        llReadSet.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0, -ll_setMain.getRight(), 0, 0);
        animation.setDuration(500);
        ll_setMain.startAnimation(animation);
        TranslateAnimation animation1 = new TranslateAnimation(ll_setMain.getRight(), 0, 0, 0);
        animation1.setDuration(500);
        llReadSet.startAnimation(animation1);
        handler.sendEmptyMessageDelayed(9, 520);
        context.startService(new Intent(context, MyService.class));
        Aria.download(this).register();
        Aria.download(this).setMaxSpeed(999999);
        fontAdapter.setViewClick(new NewFontAdapter.ViewClick() {
            @Override
            public void onCheckedChanged(String version, String type, int ids, Fontbean bean) {
                // Only a downloaded font can be chosen. The choice is stored for the version, and
                // only its row stays marked.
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
                // Storage permission is requested, and a download event is posted whether it is
                // granted or denied, except for type 2. Progress comes back through getEventData
                // and handler case 7.
                if (isDown) {
                    fontName = bean.getName();
                }
                XXPermissions.with(context).permission("android.permission.WRITE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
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
     * Measures the display: right takes the shorter side, heights the longer one, and height is
     * the bottom minus 110 dp. Example: a 1080 × 2340 px display at 3× density gives height 2340 -
     * 330 = 2010. The title bar uses AppContext.titleHeight in phone portrait and 24 dp elsewhere.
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

    /**
     * Builds the contents drawer. The book list comes from storage, or is fetched for NowNameBean
     * with flag 0 when none is stored. initData calls this after setReadView, which sets
     * NowNameBean from storage when a version is stored.
     */
    private void setLeftView() {
        listAdapter = new NewReadListAdapter(context);
        rlRead.setLayoutManager(new LinearLayoutManager(context));
        rlRead.setAdapter(listAdapter);
        if (config.getConfig(User.BOOKVERSION) != null) {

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
                // The page content moves with the drawer by its width times the slide fraction. At
                // 0 the open button comes back and the mask goes away.
                ViewHelper.setTranslationX(drawerLayout.getChildAt(0), view.getMeasuredWidth() * v);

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
                // Items 0 and 1 share page 0, and item n opens page n - 1. Example: item 5 loads
                // page 4. The list then jumps to the row after the section start, placed half the
                // height down.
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
                    manager.scrollToPositionWithOffset(sectionList.get(ids).getAdapterLength() + 1, height / 2);
                } else {
                    manager.scrollToPositionWithOffset(sectionPadList.get(ids).getAdapterLength() + 1, height / 2);
                }
                handler.sendEmptyMessageDelayed(3, 500);
            }
        });
        listAdapter.setRecItemClick(new RecyclerItemCallback<BookListBean, NewReadListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BookListBean model, int tag, NewReadListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Positions 0 and 1 show page 0 at the chapter start. Other positions load page
                // position - 1, or only scroll to its top when it is already shown. The 88 passed
                // to setNumber is also the value iv_open keeps when it finds no section.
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

    /**
     * Sizes the panel for sheet type. Phone landscape: the height is the shorter side minus 131 dp
     * and the width 610 dp. Otherwise the height is 50 dp per version plus 50, held between 250
     * and 450 dp, and the width is full width on phone portrait or 610 dp. Example: 3 versions
     * give 200, raised to 250 dp; 10 give 550, cut to 450 dp.
     */
    private void setNestShow(int type) {
        int toBarheight;
        int toBarwidth;
        if (isPhone && !isVertical) {
            toBarheight = (Math.min(right, heights) - Stringutils.Dp2Px(context, 131));
            toBarwidth = Stringutils.Dp2Px(context, 610);
        } else {
            toBarheight = (nameBeanList.size() * 50) + 50;
            if (toBarheight > 450) {
                toBarheight = 450;
            } else if (toBarheight < 250) {
                toBarheight = 250;
            }
            toBarheight = Stringutils.Dp2Px(context, toBarheight);
            if (isPhone && isVertical) {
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
        // Types 3 and 5 both set the settings width; type 5 also sizes the font list 35 dp shorter
        // than the panel.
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
            layoutParams.height = toBarheight - Stringutils.Dp2Px(context, 35);
            layoutParams.width = toBarwidth;
            llReadSet.setLayoutParams(layoutParams);
        }

    }

    /**
     * Pad version of setAdapterDate for page type; phones reach it only in landscape. The row
     * width is 90 % of the longer side on phones and 90 % of the shorter side on tablets.
     */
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

        List<TextListBean> paddataList = getP().getShowPadList(NowNameBean.getVersionName(), type, photoList);
        if (AlldataHelper.getTextsize(NowNameBean.getVersionName()).size() > 0) {
            checkTextSize = ((TextSizeBean) AlldataHelper.getTextsize(NowNameBean.getVersionName()).get(0)).getTextsize();
        } else {
            checkTextSize = 0;
        }

        int showWidth = (int) ((isPhone ? heights : right) * 0.9);
        // The previous page's line list is cleared before the new data arrives.
        nReadAdapter.cleanLineList();
        nReadAdapter.setHeight((height - titleHeight), checkTextSize, showWidth);
        //同步语言信息
        LanguageInfoBean languageInfoBean = JSON.parseObject(NowNameBean.getLanguageInfo(), LanguageInfoBean.class);
        String indent;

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
        // Seventeen photo names, one per page 0 to 16, are loaded for the presenter and the photo
        // viewer.
        for (int i = 0; i < 17; i++) {
            photoList.add(ReadUtils.getPhoto(i));
        }

        rcText.setLayoutManager(new LinearLayoutManager(context));

        // Pad row width: 90 % of the screen height on a landscape tablet, 90 % of the width in
        // portrait, and 9/10 of the longer side on a landscape phone.
        int width = (int) (ScreenUtils.getScreenHeight() * 0.9);
        if (isVertical) {
            width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        } else {
            if (isPhone) {
                width = (int) (Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / 10 * 9);
            }
        }


        rcText.setItemViewCacheSize(1000);
        rcText.setItemAnimator(null);
        // The phone adapter is built only on phones. The pad adapter below is built on every
        // device, since landscape phones use it too.
        if (isPhone) {
            adapter = new NewReadItemAdapter(context);
            adapter.setViewClick(new NewReadItemAdapter.ViewClick() {
                @Override
                public void OnLongView(ShowTextBean showTextBean) {
                    // Selecting adds the entry; unselecting removes every entry with the same
                    // chapter, section and verse row. The reference line and the share sheet are
                    // rebuilt after each change.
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
                    adapter.setSelectText(selectTextBeanList);
                }

                @Override
                public void OnPhotoView(String url) {
                    // .jpg links open with the photo list after the photoUrl prefix is removed;
                    // other links open with the version's images after the imageUrl prefix is
                    // removed.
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
                    // A link to another page loads that page first; either way the list goes back
                    // to the top.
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

                // The text views reported here are what handler case 17 searches when it scrolls
                // inside a verse.
                @Override
                public void onTextView(TextView textView, int position) {
                    TextViewBean textViewBean = new TextViewBean();
                    textViewBean.setTextView(textView);
                    textViewBean.setPosition(position);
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

        if (isPhone && isVertical) {
            rcText.setAdapter(adapter);
        } else {
            rcText.setAdapter(nReadAdapter);
        }

        // First run, or a version with no stored data. Offline shows a toast. Online fetches the
        // Bible name table first when it is empty (flag 0), else the version list directly.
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
            // A version is stored: the saved one becomes current, and its first audio chapter sets
            // chapterIndex. getBookName flag 1 refreshes the version list to mark updates. Missing
            // verse data is fetched with flag 0; otherwise the saved page opens and any pending
            // link follows.
            nameBeanList = AlldataHelper.getAlldatas();
            if (config.getConfig(User.BOOKVERSION) != null) {
                name = config.getConfig(User.BOOKVERSION);
            } else {
                name = nameBeanList.get(0).getVersionName();
            }

            for (NameBean nameBean : nameBeanList) {
                if (nameBean.getVersionName().equals(name)) {
                    if (nameBean.getHasAudio()) {
                        AudioTimeBean audioTimeBean = JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class);
                        if (audioTimeBean != null) {
                            chapterIndex = audioTimeBean.getChapterIndex();
                        }
                    }

                }

                if (nameBean.getVersionName().equals(name)) {
                    NowNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);
                }

            }
            getAudioType();
            getP().getBookName(Api.token, 1);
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
                // When scrolling stops, the top row's first verse and its offset are saved as the
                // reading place, mode 0 for phone portrait and 1 otherwise; setFirstView reads it
                // back by mode.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    int showPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));


                    if (isPhone && isVertical) {
                        if (showPosition < adapter.getData().size()) {
                            TextListBean textListBean = (TextListBean) adapter.getData().get(showPosition);
                            ShowTextBean showTextBean = (ShowTextBean) textListBean.getTextBeanList().get(0);
                            AlldataHelper.upNewReadBean(new NewReadBean(NowNameBean.getVersionName(), showTextBean.getChapter(), showTextBean.getSection(), showTextBean.getVerseRow(), showPosition, recyclerView.getChildAt(0).getTop(), 0));
                        }
                    } else {
                        if (showPosition < nReadAdapter.getData().size()) {
                            TextListBean textListBean = (TextListBean) nReadAdapter.getData().get(showPosition);
                            ShowTextBean showTextBean = (ShowTextBean) textListBean.getTextBeanList().get(0);
                            AlldataHelper.upNewReadBean(new NewReadBean(NowNameBean.getVersionName(), showTextBean.getChapter(), showTextBean.getSection(), showTextBean.getVerseRow(), showPosition, recyclerView.getChildAt(0).getTop(), 1));
                        }
                    }


                    // Finds the section whose start is at or before the top row and whose next
                    // start is after it; past the last start it takes the last section. Example:
                    // starts 0, 12 and 30 with top row 15 give the second section.
                    int section = 0;
                    for (int i = 0; i < sectionList.size(); i++) {
                        if (i + 1 == sectionList.size()) {
                            section = sectionList.get(i).getSection();
                            break;
                        }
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
                // Every scroll step refreshes the floating title and the first and centre
                // positions.
                scrollTitle(recyclerView);
            }
        });
    }

    //判断横屏竖屏显示控件是否显示
    private void setShowWidth() {
        Configuration mConfiguration = getResources().getConfiguration();
        int currentOrientation = mConfiguration.orientation;
        // On phones the side arrow labels of every sheet are shown only in landscape; tablets keep
        // them as laid out.
        if (isPhone) {
            int isShowButton = View.GONE;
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

    /**
     * Opens a book link passed as EventBookBean JSON. isApp 1, with the stored version already
     * loaded, only changes page; other values reload the stored version from scratch. A getText of
     * "app" selects the verse or range in getVerse; other texts read getVerse either as
     * "chapter.section" to scroll to or as a verse list to select.
     */
    private void setUrlSkip(String url, int isApp) {
        EventBookBean bookBean = JSON.parseObject(url, EventBookBean.class);
        drawerLayout.closeDrawers();
        if (isApp == 1 && NowNameBean != null && NowNameBean.getVersionName().equals(config.getConfig(User.BOOKVERSION))) {
            if (textChapter != bookBean.getChapter()) {
                textChapter = bookBean.getChapter();
                if (isPhone && isVertical) {
                    setAdapterDate(textChapter);
                } else {
                    setPadAdapterData(textChapter, 2);
                }
            }
        } else {
            // Music stops, and the playlist, timings, fonts, seek entries and selection are reset
            // before the stored version is copied in.
            StarrySky.with().stopMusic();
            StarrySky.with().clearPlayList();
            textChapter = bookBean.getChapter();
            audioAllList.clear();
            fontList.clear();
            for (NameBean nameBean : nameBeanList) {
                if (config.getConfig(User.BOOKVERSION).equals(nameBean.getVersionName())) {
                    chapterList = new ArrayList<>();
                    sectionList = new ArrayList<>();
                    NowNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);
                    tvBookName.setText(NowNameBean.getVersionName());
                    config.setConfig(User.BOOKVERSION, NowNameBean.getVersionName());
                    config.setConfig(User.MIDDLE, NowNameBean.getNameType());
                    config.setConfig(User.SHORTNAME, NowNameBean.getShortname());
                    config.setConfig(User.DIRECTORYNAME, NowNameBean.getDirectoryName());
                    ivBookPlay.setImageResource(R.mipmap.ic_play);
                    selectTextBeanList.clear();

                    bookListBean = AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION));

                    listAdapter.setNumber(0, 0, 0);
                    listAdapter.setData(bookListBean);

                    getAudioType();
                    setAudioShow();//章节播放

                    tvBookName.setText(NowNameBean.getVersionName());
                    tvBookShow.setText("©");

                    audioAllList.clear();
                    seekBeanList.clear();
                    isPlay = false;
                    seekbar.setProgress(0);

                    //获取某版本书籍图片地址
                    imageList = AlldataHelper.queryImageData(NowNameBean.getVersionName());
                    //页面显示书籍名称列表
                    bookListBean = AlldataHelper.getBookList(NowNameBean.getVersionName());
                    if (listAdapter != null) listAdapter.setData(bookListBean);
                    EventBus.getDefault().post(new PlayBean(8, "button"));
                }
            }

            // Without stored verses the version is fetched (book list with flag 1, verses with
            // flag 6). showBookItem 6 calls this method again with isApp 3, so the early return
            // leaves the link to that call.
            if (AlldataHelper.getAllText(NowNameBean.getVersionName()).size() == 0) {
                getP().getBibleList(NowNameBean.getId(), NowNameBean.getVersionName(), 1);
                getP().getNewAllData(NowNameBean.getVersionName(), 6);//行转列文字信息
                return;
            } else {
                UIHelper.stopProgressDialog();
                if (isPhone && isVertical) {
                    setAdapterDate(textChapter);
                } else {
                    setPadAdapterData(textChapter, 3);
                }
                if (tvShowTitle.getVisibility() == View.VISIBLE) {
                    if (isPhone && isVertical) {
                        tvShowTitle.setText(chapterList.get(0).getChapTerText());
                    } else {
                        tvShowTitle.setText(chapterPadList.get(0).getChapTerText());
                    }
                }
            }
        }

        String sub = bookBean.getText();
        if ("app".equals(sub)) {
            List<ShowVerseBean> verseBeanList = new ArrayList<>();
            // "a-b" selects every verse from a to b; a single number selects one verse.
            if (bookBean.getVerse().contains("-")) {
                String[] vArray = bookBean.getVerse().split("-");
                for (int j = Integer.parseInt(vArray[0]); j <= Integer.parseInt(vArray[vArray.length - 1]); j++) {
                    ShowVerseBean bean = new ShowVerseBean();
                    bean.setChapter(bookBean.getChapter());
                    bean.setSection(bookBean.getSection());
                    bean.setVerse(j);
                    verseBeanList.add(bean);
                }
            } else {
                ShowVerseBean bean = new ShowVerseBean();
                bean.setChapter(bookBean.getChapter());
                bean.setSection(bookBean.getSection());
                bean.setVerse(Integer.parseInt(bookBean.getVerse()));
                verseBeanList.add(bean);
            }
            for (int i = 0; i < verseBeanList.size(); i++) {
                ShowVerseBean verseBean = verseBeanList.get(i);
                NowTextBean nowSelectBean = AlldataHelper.queryVerseRow(NowNameBean.getVersionName(), verseBean);
                if (nowSelectBean != null) {
                    ShowTextBean itemSelectBean = getP().selectBean(nowSelectBean);
                    selectTextBeanList.add(itemSelectBean);
                }
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();

            // Entries already selected are dropped as duplicates after the new ones are added.
            removeSelect();
            if (isPhone && isVertical) {
                // Phone portrait: the first non-title range covering the chapter, section and
                // first verse gives the row, and subPosition is that verse's place among the row's
                // entries (last match). The row is placed (heights - 145 dp) / 2 from the top, and
                // case 17 scrolls within it 500 ms later.
                int position = 0;
                for (int i = 0; i < verseRowList.size(); i++) {
                    if (bookBean.getChapter() == verseRowList.get(i).getChapter() &&
                            bookBean.getSection() >= verseRowList.get(i).getSection() &&
                            bookBean.getSection() <= verseRowList.get(i).getEndSection() &&
                            verseRowList.get(i).getTitle() == 0 &&
                            verseBeanList.get(0).getVerse() >= verseRowList.get(i).getStartVerseRow() &&
                            verseBeanList.get(0).getVerse() <= verseRowList.get(i).getEndVerseRow()) {
                        position = verseRowList.get(i).getAdapterLength();
                        break;
                    }
                }
                int subPosition = 0;
                for (int i = 0; i < adapter.getData().get(position).getTextBeanList().size(); i++) {
                    ShowTextBean itemBean = adapter.getData().get(position).getTextBeanList().get(i);
                    if (itemBean.getVerseRow() == verseBeanList.get(0).getVerse()) {
                        subPosition = i;
                    }
                }

                layoutManager.scrollToPositionWithOffset(position, (heights - Stringutils.Dp2Px(context, 145)) / 2);
                adapter.setSelectList(selectTextBeanList);
                Message message = new Message();
                message.what = 17;
                message.arg1 = position;
                message.arg2 = subPosition;
                handler.sendMessageDelayed(message, 500);
            } else {
                int position = 0;
                for (int i = 0; i < verseRowPadList.size(); i++) {
                    if (bookBean.getChapter() == verseRowPadList.get(i).getChapter() &&
                            bookBean.getSection() >= verseRowPadList.get(i).getSection() &&
                            bookBean.getSection() <= verseRowPadList.get(i).getEndSection() &&
                            verseBeanList.get(0).getVerse() >= verseRowPadList.get(i).getStartVerseRow() &&
                            verseBeanList.get(0).getVerse() <= verseRowPadList.get(i).getEndVerseRow()) {
                        position = verseRowPadList.get(i).getAdapterLength();
                    }
                }
                if (isVertical) {
                    layoutManager.scrollToPositionWithOffset(position, (heights - Stringutils.Dp2Px(context, 145)) / 2);
                } else {
                    layoutManager.scrollToPositionWithOffset(position, (right - Stringutils.Dp2Px(context, 145)) / 2);
                }
                nReadAdapter.setSelectList(selectTextBeanList);
                Message message = new Message();
                message.what = 15;
                message.arg1 = bookBean.getSection();
                message.arg2 = verseBeanList.get(0).getVerse();
                handler.sendMessageDelayed(message, 300);
            }
        } else {
            // The number of dots in getVerse picks the form: none opens the page top, one means
            // chapter.section, and more means verse references.
            int dot = Stringutils.getCount(bookBean.getVerse(), ".");
            if (dot == 0) {
                scrollTop();
            } else if (dot == 1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                int position = 0;
                // Chapter 0 targets a chapter list entry by section (the phone list on any phone);
                // other chapters target a section entry. The row after the start is placed half
                // the height down.
                if (bookBean.getChapter() == 0) {
                    List<ChapterNumBean> chapterBeans = new ArrayList<>();
                    if (isPhone) {
                        chapterBeans.addAll(chapterList);
                    } else {
                        chapterBeans.addAll(chapterPadList);
                    }
                    for (int i = 0; i < chapterBeans.size(); i++) {
                        if (chapterBeans.get(i).getSection() == bookBean.getSection()) {
                            position = chapterBeans.get(i).getAdapterLength() + 1;
                        }
                    }
                } else {
                    List<SectionBean> sectionBeans = new ArrayList<>();
                    if (isPhone && isVertical) {
                        sectionBeans.addAll(sectionList);
                    } else {
                        sectionBeans.addAll(sectionPadList);
                    }
                    for (int i = 0; i < sectionBeans.size(); i++) {
                        if (sectionBeans.get(i).getSection() == bookBean.getSection()) {
                            position = sectionBeans.get(i).getAdapterLength() + 1;
                        }
                    }
                }

                layoutManager.scrollToPositionWithOffset(position, (height) / 2);
            } else {
                // Verse references are "chapter.section.verse" groups split by ";", with "," lists
                // and "-" ranges in the verse part. Example: "2.3.4-6,9;2.5.1" selects 2.3.4,
                // 2.3.5, 2.3.6, 2.3.9 and 2.5.1.
                List<ShowVerseBean> verseBeanList = new ArrayList<>();
                String verse = bookBean.getVerse();
                String[] strings;
                if (verse.contains(";")) {
                    strings = verse.split(";");
                } else {
                    strings = new String[1];
                    strings[0] = verse;
                }
                for (int i = 0; i < strings.length; i++) {
                    String text = strings[i];
                    if (text.contains(",")) {
                        String[] split1 = text.split("\\.");
                        String[] split2 = split1[split1.length - 1].split(",");
                        for (int j = 0; j < split2.length; j++) {
                            String childText = split2[j];
                            if (childText.contains("-")) {
                                String[] vArray = childText.split("-");
                                for (int k = Integer.parseInt(vArray[0]); k <= Integer.parseInt(vArray[vArray.length - 1]); k++) {
                                    ShowVerseBean bean = new ShowVerseBean();
                                    bean.setChapter(Integer.parseInt(split1[0]));
                                    bean.setSection(Integer.parseInt(split1[1]));
                                    bean.setVerse(k);
                                    verseBeanList.add(bean);
                                }

                            } else {
                                ShowVerseBean bean = new ShowVerseBean();
                                bean.setChapter(Integer.parseInt(split1[0]));
                                bean.setSection(Integer.parseInt(split1[1]));
                                bean.setVerse(Integer.parseInt(childText));
                                verseBeanList.add(bean);
                            }
                        }

                    } else {
                        String[] split1 = text.split("\\.");
                        if (text.contains("-")) {
                            String[] vArray = split1[split1.length - 1].split("-");
                            for (int k = Integer.parseInt(vArray[0]); k <= Integer.parseInt(vArray[vArray.length - 1]); k++) {
                                ShowVerseBean bean = new ShowVerseBean();
                                bean.setChapter(Integer.parseInt(split1[0]));
                                bean.setSection(Integer.parseInt(split1[1]));
                                bean.setVerse(k);
                                verseBeanList.add(bean);
                            }

                        } else {
                            ShowVerseBean bean = new ShowVerseBean();
                            bean.setChapter(Integer.parseInt(split1[0]));
                            bean.setSection(Integer.parseInt(split1[1]));
                            bean.setVerse(Integer.parseInt(split1[split1.length - 1]));
                            verseBeanList.add(bean);
                        }
                    }
                }
                for (int i = 0; i < verseBeanList.size(); i++) {
                    ShowVerseBean verseBean = verseBeanList.get(i);
                    NowTextBean nowSelectBean = AlldataHelper.queryVerseRow(NowNameBean.getVersionName(), verseBean);
                    if (nowSelectBean != null) {
                        ShowTextBean itemSelectBean = getP().selectBean(nowSelectBean);
                        selectTextBeanList.add(itemSelectBean);
                    }
                }
                removeSelect();
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                if (isPhone && isVertical) {
                    int position = 0;
                    for (int i = 0; i < verseRowList.size(); i++) {
                        if (verseBeanList.get(0).getChapter() == verseRowList.get(i).getChapter() &&
                                verseBeanList.get(0).getSection() >= verseRowList.get(i).getSection() &&
                                verseBeanList.get(0).getSection() <= verseRowList.get(i).getEndSection() &&
                                verseRowList.get(i).getTitle() == 0 &&
                                verseBeanList.get(0).getVerse() >= verseRowList.get(i).getStartVerseRow()
                                && verseBeanList.get(0).getVerse() <= verseRowList.get(i).getEndVerseRow()) {
                            position = verseRowList.get(i).getAdapterLength();
                            break;
                        }
                    }


                    layoutManager.scrollToPositionWithOffset(position, (heights - Stringutils.Dp2Px(context, 145)) / 2);

                    adapter.setSelectList(selectTextBeanList);
                } else {
                    //新版平板
                    int nowPosition = 0;
                    if (verseBeanList.size() > 0 && verseRowPadList.size() > 0) {
                        for (int i = 0; i < verseRowPadList.size(); i++) {
                            if (verseBeanList.get(0).getChapter() == verseRowPadList.get(i).getChapter() &&
                                    verseBeanList.get(0).getSection() >= verseRowPadList.get(i).getSection() &&
                                    verseBeanList.get(0).getSection() <= verseRowPadList.get(i).getEndSection() &&
                                    verseBeanList.get(0).getVerse() >= verseRowPadList.get(i).getStartVerseRow() &&
                                    verseBeanList.get(0).getVerse() <= verseRowPadList.get(i).getEndVerseRow()) {
                                nowPosition = verseRowPadList.get(i).getAdapterLength();
                            }
                        }
                        nReadAdapter.setSelectList(selectTextBeanList);
                        layoutManager.scrollToPositionWithOffset(nowPosition, 0);
                        Message message = new Message();
                        message.what = 15;
                        message.arg1 = bookBean.getSection();
                        message.arg2 = verseBeanList.get(0).getVerse();
                        handler.sendMessageDelayed(message, 100);
                    }
                }
            }
        }

        //显示选中的操作
        showUrl();
        //显示选中的分享
        showShare();
    }


    /**
     * Prepares the settings sheet: both switches from config, the font label, a new font adapter,
     * then the font list from the server when online or from storage when offline.
     */
    private void setWindow() {
        llReadSet.setVisibility(View.GONE);
        ll_setMain.setVisibility(View.VISIBLE);

        cbFootnote.setChecked(isCbWord(User.BOOKTEXTNOTE));
        cbWordRed.setChecked(isCbWord(User.BOOKWORDSINRED));
        tvFootNote.setText(TextViewUtils.getShowText(context, "showFootnote"));
        tvShowJesus.setText(TextViewUtils.getShowText(context, "jesusWordsInRed"));
        tvFont.setText(TextViewUtils.getShowText(context, "font"));

        // When any font is stored at all, the label shows this version's font, or the system label
        // when the version has none.
        List<Fontbean> listAll = AlldataHelper.GetFontAllList();
        if (listAll != null && !listAll.isEmpty()) {
            //查询某本书是否设置了字体
            listAll = AlldataHelper.QueryFont(NowNameBean.getId());
        }
        showFontText = TextViewUtils.getShowText(context, "systemfont");
        String fName = showFontText;
        if (listAll != null && !listAll.isEmpty()) {
            fName = listAll.get(0).getName();
        }
        tvShowFont.setText(fName);

        tv_fontTitle.setText(TextViewUtils.getShowText(context, "fontlisttitle"));
        // fontName starts as the system label here, so the synthetic first row is marked.
        fontName = showFontText;
        fontAdapter = new NewFontAdapter(context, NowNameBean.getId(), config.getConfig(User.NEWLANGUAGE), tvShowFont.getText().toString());
        rc_font.setLayoutManager(new LinearLayoutManager(context));
        rc_font.setAdapter(fontAdapter);
        rc_font.setItemViewCacheSize(1000);

        config.setConfig(User.BOOKID, NowNameBean.getId());
        String mSavePath = AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/font/";
        FileUtils.createOrExistsDir(mSavePath);
        if (NetworkUtils.isNetwork(context)) {
            UIHelper.startProgressDialog(context);
            getP().getFontVersion(Api.token, NowNameBean.getId(), mSavePath);
        } else {
            // Offline: each stored font gets its path under the cache font folder, the version id
            // and progress -1, and the system row goes first, as in showFontList.
            fontList.clear();
            List<Fontbean> list = AlldataHelper.GetFontList(NowNameBean.getId());
            for (Fontbean bean : list) {
                String[] names = bean.getUrl().split("\\.");
                String filename = bean.getName() + "." + names[names.length - 1];
                String fontPath = mSavePath + filename;
                bean.setPath(fontPath);
                bean.setBookid(NowNameBean.getId());
                bean.setNumber(-1);
            }
            Fontbean fontbean = new Fontbean();
            //是否下载成功 完成下载为true 默认按钮选中是false
            fontbean.setDownload(true);
            fontbean.setName(showFontText);
            fontbean.setNumber(-1);
            if (fontName.equals(showFontText)) {
                fontbean.setShowfont(true);
            }

            fontList.add(fontbean);
            fontList.addAll(list);
            fontAdapter.setData(fontList);
        }
        // Each switch updates both adapters (the phone adapter only on phones), stores "true" or
        // "false" and sends "1" or "0" as the server setting.
        cbWordRed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isPhone) {
                    adapter.setTextStyle(b, cbFootnote.isChecked());
                }
                nReadAdapter.setTextStyle(b, cbFootnote.isChecked());
                config.setConfig(User.BOOKWORDSINRED, b + "");
                if (b) {

                    getP().setSetting(config.getConfig(User.TOKEN), "jesusWordsInRed", "1");
                } else {
                    getP().setSetting(config.getConfig(User.TOKEN), "jesusWordsInRed", "0");
                }
            }
        });
        cbFootnote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isPhone) {
                    adapter.setTextStyle(cbWordRed.isChecked(), b);
                }
                nReadAdapter.setTextStyle(cbWordRed.isChecked(), b);
                config.setConfig(User.BOOKTEXTNOTE, b + "");
                if (b) {
                    getP().setSetting(config.getConfig(User.TOKEN), "footnote", "1");
                } else {
                    getP().setSetting(config.getConfig(User.TOKEN), "footnote", "0");
                }
            }
        });
    }

    /**
     * Shares copyTextUrl together with the share image in the external cache. From Android N the
     * file goes through the app's FileProvider authority; before that a file URI is used.
     */
    private void shareText() {
        String fileName = AppContext.getContext().getExternalCacheDir()
                + java.io.File.separator + "/ConciseBible/bible_share.jpg";
        File file = new File(fileName);
        Intent intent = new Intent(Intent.ACTION_SEND);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context,
                    "bible.concise.the.fileprovider", file);
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.putExtra("sms_body", copyTextUrl);
            } else {
                intent.setType("text/plain");
            }
        } else {
            Uri uri = Uri.fromFile(file);
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.putExtra("sms_body", copyTextUrl);
            } else {
                intent.setType("text/plain");
            }

        }


        // The text goes in EXTRA_TEXT on every path, and also in "sms_body" when a URI is
        // attached.
        intent.putExtra(Intent.EXTRA_TEXT, copyTextUrl);
        Intent chooser = Intent.createChooser(intent, tvShare.getText().toString());
        startActivity(chooser);
    }


    /**
     * Hides every sheet whose number differs from size; the kept sheet is not expanded here.
     * Numbers: 0 about, 1 version list, 2 audio, 3 settings, 4 share; 5 hides all.
     */
    private void showBehavior(int size) {

        if (size != 0) {
            aboutBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (size != 1) {
            bookBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        }

        if (size != 2) {
            readBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        }

        if (size != 3) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        }

        if (size != 4) {
            shareBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }


        setBottomBackground();

    }

    /**
     * Once all five sheets are hidden, the text list's bottom margin returns to 0.
     */
    private void showBottomMain() {
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN &&
                bookBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN &&
                aboutBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN &&
                readBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN &&
                shareBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rcText.getLayoutParams();
            params.bottomMargin = 0;
            rcText.setLayoutParams(params);
        }
    }


    /**
     * Confirmation popup before a stored version is deleted. The button labelled "yes" (tvCancle)
     * deletes the version's book list, reading place, text size, font and verses and clears the
     * row's progress. The "no" button (tvOk) calls setNumbers on the row. Both buttons close the
     * popup.
     */
    private void showDeleteView(final String text, final String id) {
        final View views = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);
        LinearLayout llMain = (LinearLayout) views.findViewById(R.id.ll_main);
        TextView tvPtitle = (TextView) views.findViewById(R.id.tv_ptitle);//标题
        TextView tvMeaage = (TextView) views.findViewById(R.id.tv_meaage);//提示
        TextView tvCancle = (TextView) views.findViewById(R.id.tv_cancle);//第一个按钮
        TextView tvOk = (TextView) views.findViewById(R.id.tv_ok);//第二个按钮
        // 设置PopupWindow的View


        final PopupWindow popSetting = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popSetting.setBackgroundDrawable(getResources().getDrawable(R.color.color_0099));
        popSetting.setFocusable(true);// 使其聚集
        popSetting.setClippingEnabled(false);
        popSetting.setOutsideTouchable(true);// 设置是否允许在外点击使其消失
        popSetting.showAtLocation(views, Gravity.BOTTOM, 0, 0);
        llMain.setVisibility(View.VISIBLE);
        tvPtitle.setText(TextViewUtils.getShowText(context, "delete"));
        tvMeaage.setText(TextViewUtils.getShowText(context, "deletecurrentcontent"));
        tvCancle.setText(TextViewUtils.getShowText(context, "yes"));
        tvOk.setText(TextViewUtils.getShowText(context, "no"));


        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {


                AlldataHelper.deleteList(text);
                AlldataHelper.deleReaddata(text);
                AlldataHelper.deleTextsize(text);
                AlldataHelper.deleteFont(id);
                AlldataHelper.deleteAllText(text);


                readNameAdapter.setNumber(text, -1);

                popSetting.dismiss();


            }
        });

        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                readNameAdapter.setNumbers(text);
                popSetting.dismiss();
            }
        });

    }






    /**
     * Play button: toggles isPlay and the icon and logs a session over 10 s when stopping. It then
     * saves the position with setAudioTime and posts PlayBean 0.
     */
    private void showPlay() {

        if (isPlay) {
            isPlay = false;
            ivBookPlay.setImageResource(R.mipmap.ic_play);
            if (startPlayTime != 0) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - startPlayTime > 10 * 1000) {
                    segmentDuration("read", chapterNumber, sectionNumber, (currentTime - startPlayTime) / 1000, audioBean.getCode());
                    startPlayTime = 0;
                }
            }

        } else {


            isPlay = true;
            ivBookPlay.setImageResource(R.mipmap.ic_newstop);
            startPlayTime = System.currentTimeMillis();
        }


        setAudioTime();


        EventBus.getDefault().post(new PlayBean(0, "button"));
    }

    /**
     * Moves the seekbar to the first entry with the same section name and chapter name (line
     * breaks removed); chapter moves pass "" to land on the heading entry. With no match the
     * seekbar stays where it is.
     */
    private void showSeekbar(String playText, String playLan) {

        for (int i = 0; i < seekBeanList.size(); i++) {
            if (playLan.equals(seekBeanList.get(i).getSectionName()) && playText.equals(seekBeanList.get(i).getChapterName().replace("\r\n", ""))) {
                seekbar.setProgress(i);

                break;
            }
        }
    }


    /**
     * An empty selection clears both adapters' selection and hides the share sheet; otherwise
     * every other sheet closes and the share sheet is sized and expanded.
     */
    private void showShare() {

        if (selectTextBeanList.size() == 0) {
            if (adapter != null) {
                adapter.setSelectText(new ArrayList<ShowTextBean>());
            }
            nReadAdapter.setSelectText(new ArrayList<ShowTextBean>());

            shareBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {

            showBehavior(4);
            setNestShow(4);
            shareBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }


    }


    /**
     * Builds the clickable reference line for the selection. The second sort, by book only, is
     * stable (Collections.sort), so the final order is book, then chapter, chapter number, verse
     * number and verse row. Entries with book 0 are skipped.
     */
    private void showUrl() {

        Collections.sort(selectTextBeanList, new Comparator<ShowTextBean>() {
            @Override
            public int compare(ShowTextBean s1, ShowTextBean s2) {
                int res = Integer.compare(s1.getChapter(), s2.getChapter());
                if (res != 0) {
                    return res;
                }
                res = Integer.compare(s1.getChapterNumber(), s2.getChapterNumber());
                if (res != 0) {
                    return res;
                }
                res = Integer.compare(s1.getVerseNumber(), s2.getVerseNumber());
                if (res != 0) {
                    return res;
                }
                return Integer.compare(s1.getVerseRow(), s2.getVerseRow());
            }
        });
        Collections.sort(selectTextBeanList, new Comparator<ShowTextBean>() {
            @Override
            public int compare(ShowTextBean s1, ShowTextBean s2) {
                return Integer.compare(s1.getBookNumber(), s2.getBookNumber());
            }
        });
        String texts = "";
        List<TextBean> textBeanList = new ArrayList<>();

        for (int i = 0; i < selectTextBeanList.size(); i++) {
            ShowTextBean showTextBean = selectTextBeanList.get(i);
            if (showTextBean.getBookNumber() != 0) {
                List<BiblenameBean> bibleName = AlldataHelper.getBibleName(NowNameBean.getShortname(), "" + showTextBean.getBookNumber());
                String fullname = "";
                // The book name form follows the version's name type: "middle", "short", or else
                // the long name.
                if ("middle".equals(NowNameBean.getNameType())) {
                    fullname = bibleName.get(0).getMiddle();
                } else if ("short".equals(NowNameBean.getNameType())) {
                    fullname = bibleName.get(0).getShortName();
                } else {


                    fullname = bibleName.get(0).getLongName();


                }
                if (i == 0) {
                    texts = fullname + " " + showTextBean.getChapterNumber() + ":" + showTextBean.getVerseNumber();
                } else {

                    // Same book and chapter number: the verse extends a range or starts a list.
                    // Example: verses 3, 4, 5 and 7 of John 2 give "John 2:3", then "John 2:3-4",
                    // then "John 2:3-5" (the "-4" tail is replaced), then "John 2:3-5,7".
                    if (showTextBean.getBookNumber() == selectTextBeanList.get(i - 1).getBookNumber() &&
                            showTextBean.getChapterNumber() == selectTextBeanList.get(i - 1).getChapterNumber()) {

                        if (selectTextBeanList.get(i - 1).getVerseNumber() + 1 == showTextBean.getVerseNumber() &&
                                "-".equals(texts.substring(texts.length() - ("" + selectTextBeanList.get(i - 1).getVerseNumber()).length() - 1,
                                        texts.length() - ("" + selectTextBeanList.get(i - 1).getVerseNumber()).length()))) {

                            texts = texts.substring(0, texts.length() - ("-" + selectTextBeanList.get(i - 1).getVerseNumber()).length()) + "-" + showTextBean.getVerseNumber();

                        } else if (selectTextBeanList.get(i - 1).getVerseNumber() + 1 == showTextBean.getVerseNumber()) {

                            texts = texts + "-" + showTextBean.getVerseNumber();

                        } else {
                            texts = texts + "," + showTextBean.getVerseNumber();
                        }


                    } else if (showTextBean.getBookNumber() == selectTextBeanList.get(i - 1).getBookNumber()) {

                        // The reference for the previous chapter is recorded, with that entry's
                        // chapter, before "; c:v" is appended. AddUrl therefore sees the text
                        // only up to this point.
                        AddUrl(texts, textBeanList, selectTextBeanList.get(i - 1), bibleName.get(0));

                        texts = texts + "; " + showTextBean.getChapterNumber() + ":" + showTextBean.getVerseNumber();

                    } else {
                        // When the book changes, the link is recorded for the previous entry, with
                        // the name row of that entry's own book.
                        AddUrl(texts, textBeanList, selectTextBeanList.get(i - 1), AlldataHelper.getBibleName(NowNameBean.getShortname(), "" + selectTextBeanList.get(i - 1).getBookNumber()).get(0));
                        if ("".equals(texts)) {


                            texts = fullname + " " + showTextBean.getChapterNumber() + ":" + showTextBean.getVerseNumber();
                        } else {

                            texts = texts + "; " + fullname + " " + showTextBean.getChapterNumber() + ":" + showTextBean.getVerseNumber();
                        }
                    }
                }
                // The last entry, or a single entry, records its link once the label is complete.
                if (selectTextBeanList.size() == 1) {
                    AddUrl(texts, textBeanList, showTextBean, bibleName.get(0));
                } else if (i + 1 == selectTextBeanList.size()) {
                    AddUrl(texts, textBeanList, showTextBean, bibleName.get(0));
                }
            }
        }


        SpannableStringBuilder style = new SpannableStringBuilder(texts);

        // Each link span runs from its TextBean index over the length of its text. A tap fills the
        // version's external link template with the book key, chapter and verse.
        for (final TextBean index : textBeanList) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = NowNameBean.getExternalLink().replace("{{bookName}}", index.getKey())

                            .replace("{{chapter}}", index.getChapterNumber() + "")
                            .replace("{{verse}}", index.getVerseNumber() + "");


                    WebActivity.launch((MainActivity) context, url, "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(0xFF8B1A51);


                    ds.setUnderlineText(false);
                }
            };
            style.setSpan(clickableSpan, index.getIndex(), index.getIndex() + index.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // The ";" separators are coloured black one by one; f holds the position just after the
        // last one handled.
        int i = Stringutils.getCount(style.toString(), ";");
        int f = 0;
        for (int j = 0; j < i; j++) {
            if (j == 0) {
                style.setSpan(new ForegroundColorSpan(Color.BLACK), style.toString().indexOf(";"), style.toString().indexOf(";") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                f = style.toString().indexOf(";");
            } else {

                style.setSpan(new ForegroundColorSpan(Color.BLACK), style.toString().substring(f).indexOf(";") + f, style.toString().substring(f).indexOf(";") + f + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                f = f + style.toString().substring(f).indexOf(";");
            }
            f++;

        }

        tvTextUrl.setTextSize(14);
        tvTextUrl.setText(style, TextView.BufferType.SPANNABLE);
        tvTextUrl.setMovementMethod(MyLinkedMovementMethod.getInstance());


    }


    /**
     * Opens the external link for book number load, chapter html and verse id, then logs
     * "Hyperlink Click". html must parse as an integer for the log.
     */
    private void skipUrl(String load, String html, String id, ShowTextBean showTextBean) {
        List<BiblenameBean> bibleName = AlldataHelper.getBibleName(NowNameBean.getShortname(), "" + load);
        String url = NowNameBean.getExternalLink().replace("{{bookName}}", bibleName.get(0).getKey())
                .replace("{{chapter}}", html + "")
                .replace("{{verse}}", id + "");

        WebActivity.launch((MainActivity) context, url, "");

        //数据埋点
        segmentHttp("Hyperlink Click", showTextBean.getChapter(), showTextBean.getSection(), showTextBean.getVerseRow(), bibleName.get(0).getKey(),
                bibleName.get(0).getBookName(), Integer.parseInt(html), id + "", url);

    }


    /**
     * Sets the drawer width for the current orientation: 6/10 of the longer side in landscape,
     * 9/10 of the shorter side in phone portrait, 6/10 on tablets. The division comes first, so
     * 1080 px gives 108 × 9 = 972 px. The font label and title height are refreshed too.
     */
    private void startView() {
        MyDrawerLayout.LayoutParams params = (MyDrawerLayout.LayoutParams) llReadLeft.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //是横屏
            params.width = heights / 10 * 6;
        } else {
            //是竖屏
            if (isPhone) {
                params.width = right / 10 * 9;

            } else {
                params.width = right / 10 * 6;

            }
        }
        llReadLeft.setLayoutParams(params);
        rcText.setItemViewCacheSize(1000);
        if (NowNameBean != null) {
            List<Fontbean> list = AlldataHelper.QueryFont(NowNameBean.getId());

            if (list != null && list.size() > 0) {
                fontName = list.get(0).getName();
            } else {
                fontName = TextViewUtils.getShowText(context, "systemfont");
            }
            tvShowFont.setText(fontName);
            //设置目录
            tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
        }
        ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();

        if (isPhone && isVertical) {
            layoutParams.height = AppContext.titleHeight;
        } else {
            layoutParams.height = Stringutils.Dp2Px(context, 24);

        }
        tvTitle.setLayoutParams(layoutParams);


    }

    /**
     * Steps the player back one chapter. size 0 goes to the chapter start (PlayBean 2); size 1
     * goes to its last section (PlayBean 7), for stepping back from a section start. At
     * chapterIndex nothing moves.
     */
    private void upChapter(int size) {

        ivBookPlay.setEnabled(true);

        if (chapterIndex == chapterNumber) {
            return;
        }
        chapterNumber = chapterNumber - 1;

        tvChapter.setText(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""));
        if (size == 0) {
            showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), "");
            sectionNumber = 0;
            tvSection.setText("");
            EventBus.getDefault().post(new PlayBean(2, "button"));
        } else {

            if (audioAllList.get(chapterNumber).size() == 1) {
                sectionNumber = 0;
            } else {
                // A group with a single entry plays from section 0; otherwise the last entry's
                // section number is used.
                sectionNumber = audioAllList.get(chapterNumber).get(audioAllList.get(chapterNumber).size() - 1).getSection();
            }
            showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(audioAllList.get(chapterNumber).size() - 1).getSectionText());
            tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));
            EventBus.getDefault().post(new PlayBean(7, "button"));
        }
        segment("Listen", chapterNumber, sectionNumber);
    }


    /**
     * Steps back one section. Songs 0 and 1 step whole chapters, section 0 steps to the previous
     * chapter's last section, and otherwise the section drops by one and PlayBean 4 is posted.
     */
    private void upSection() {

        ivBookPlay.setEnabled(true);


        if (chapterNumber < 2) {
            upChapter(0);
        } else {
            if (sectionNumber == 0) {
                upChapter(1);
            } else {
                sectionNumber = sectionNumber - 1;

                tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));
                showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(sectionNumber).getSectionText());

                EventBus.getDefault().post(new PlayBean(4, "button"));

                segment("Listen", chapterNumber, sectionNumber);
            }
        }


    }

    /**
     * Binds the views and click listeners, then decides the layout mode.
     */
    public void ViewById() {
        tvTitle = this.rootView.findViewById(R.id.tv_title);
        ivOpen = this.rootView.findViewById(R.id.iv_open);
        tvBookShow = this.rootView.findViewById(R.id.tv_bookshow);
        tvBookName = this.rootView.findViewById(R.id.tv_bookname);
        ivMusic = this.rootView.findViewById(R.id.iv_music);
        ivBookSet = this.rootView.findViewById(R.id.iv_bookset);
        rlTitle = this.rootView.findViewById(R.id.rl_title);
        chBible = this.rootView.findViewById(R.id.ch_bible);
        rcText = this.rootView.findViewById(R.id.rc_text);
        cfBible = this.rootView.findViewById(R.id.cf_bible);
        refreshLayout = this.rootView.findViewById(R.id.refreshLayout);
        tvMask = this.rootView.findViewById(R.id.tv_mask);
        tvShowTitle = this.rootView.findViewById(R.id.tv_showtitle);
        llRead = this.rootView.findViewById(R.id.ll_read);
        contentFrame = this.rootView.findViewById(R.id.content_frame);
        tvTitles = this.rootView.findViewById(R.id.tv_titles);
        tvTable = this.rootView.findViewById(R.id.tv_table);
        llTable = this.rootView.findViewById(R.id.ll_table);
        rlRead = this.rootView.findViewById(R.id.rl_read);
        llReadLeft = this.rootView.findViewById(R.id.ll_readleft);
        drawerLayout = this.rootView.findViewById(R.id.drawer_layout);
        ivNsSet = this.rootView.findViewById(R.id.iv_nsset);
        ivSetClose = this.rootView.findViewById(R.id.iv_setclose);
        rbSetSmall = this.rootView.findViewById(R.id.rb_setsmall);
        rbNormal = this.rootView.findViewById(R.id.rb_normal);
        rgTextSize = this.rootView.findViewById(R.id.rg_textsize);
        tvTextSize = this.rootView.findViewById(R.id.tv_textsize);
        tvFont = this.rootView.findViewById(R.id.tv_font);
        tvShowFont = this.rootView.findViewById(R.id.tv_showfont);
        tvFootNote = this.rootView.findViewById(R.id.tv_footnote);
        llFont = this.rootView.findViewById(R.id.ll_font);
        cbFootnote = this.rootView.findViewById(R.id.cb_footnote);
        tvShowFoot = this.rootView.findViewById(R.id.tv_showfoot);
        cbWordRed = this.rootView.findViewById(R.id.cb_wordred);
        tvShowJesus = this.rootView.findViewById(R.id.tv_showjesus);
        llReadSet = this.rootView.findViewById(R.id.ll_readset);
        ll_setMain = this.rootView.findViewById(R.id.ll_setmain);
        nsSheet = this.rootView.findViewById(R.id.ns_sheet);
        ivNsRead = this.rootView.findViewById(R.id.iv_nsread);
        tvReadTitle = this.rootView.findViewById(R.id.tv_readtitle);
        ivPreadClose = this.rootView.findViewById(R.id.iv_preadclose);
        tvChapter = this.rootView.findViewById(R.id.tv_chapter);
        tvSection = this.rootView.findViewById(R.id.tv_Section);
        ivUpBook = this.rootView.findViewById(R.id.iv_upbook);
        ivUpChapter = this.rootView.findViewById(R.id.iv_upchapt);
        ivBookPlay = this.rootView.findViewById(R.id.iv_bookplay);
        ivNextBook = this.rootView.findViewById(R.id.iv_nextbook);
        ivNextChapter = this.rootView.findViewById(R.id.iv_nextchapt);
        seekbar = this.rootView.findViewById(R.id.seekbar);
        rbSlow = this.rootView.findViewById(R.id.rb_slow);
        rbNormalPlay = this.rootView.findViewById(R.id.rb_normalplay);
        rbFast = this.rootView.findViewById(R.id.rb_fast);
        rbDouble = this.rootView.findViewById(R.id.rb_double);
        nsRead = this.rootView.findViewById(R.id.ns_read);
        ivNsBook = this.rootView.findViewById(R.id.iv_nsbook);
        ivBookClose = this.rootView.findViewById(R.id.iv_bookclose);
        rlPoPWin = this.rootView.findViewById(R.id.rl_popwin);
        llBookName = this.rootView.findViewById(R.id.ll_bookname);
        nsBook = this.rootView.findViewById(R.id.ns_book);
        ivNsAbout = this.rootView.findViewById(R.id.iv_nsabout);
        ivShowClose = this.rootView.findViewById(R.id.iv_showclose);
        tvPopText = this.rootView.findViewById(R.id.tv_poptext);
        nsAbout = this.rootView.findViewById(R.id.ns_about);
        ivSTitle = this.rootView.findViewById(R.id.iv_stitle);
        tvTextUrl = this.rootView.findViewById(R.id.tv_texturl);
        ivReadClose = this.rootView.findViewById(R.id.iv_readclose);
        ivReadClean = this.rootView.findViewById(R.id.iv_readclean);
        tvCopy = this.rootView.findViewById(R.id.tv_copy);
        tvShare = this.rootView.findViewById(R.id.tv_share);
        linCopy = this.rootView.findViewById(R.id.lin_copy);
        rlBottom = this.rootView.findViewById(R.id.rl_bottom);
        nsShare = this.rootView.findViewById(R.id.ns_share);
        tv_pad = this.rootView.findViewById(R.id.tv_pad);
        tv_maxPad = this.rootView.findViewById(R.id.tv_maxpad);
        tv_icLeft = this.rootView.findViewById(R.id.tv_icleft);
        tv_icRight = this.rootView.findViewById(R.id.tv_icright);
        tv_icAboutLeft = this.rootView.findViewById(R.id.tv_icaboutleft);
        tv_icAboutRight = this.rootView.findViewById(R.id.tv_icaboutright);
        tv_icShareLeft = this.rootView.findViewById(R.id.tv_icshareleft);
        tv_icShareRight = this.rootView.findViewById(R.id.tv_icshareright);
        tv_icSetLeft = this.rootView.findViewById(R.id.tv_icsetleft);
        tv_icSetRight = this.rootView.findViewById(R.id.tv_icsetright);
        tv_icBookLeft = this.rootView.findViewById(R.id.tv_icbookleft);
        tv_icBookRight = this.rootView.findViewById(R.id.tv_icbookright);
        tv_fontTitle = this.rootView.findViewById(R.id.tv_fonttitle);
        iv_fontBack = this.rootView.findViewById(R.id.iv_fontback);
        rc_font = this.rootView.findViewById(R.id.rc_font);
        ll_nsAbout = this.rootView.findViewById(R.id.ll_nsabout);
        ll_audioType = this.rootView.findViewById(R.id.ll_audiotype);
        tv_audioName = this.rootView.findViewById(R.id.tv_audioname);
        tv_audioOne = this.rootView.findViewById(R.id.tv_audione);
        ll_playMain = this.rootView.findViewById(R.id.ll_playmain);
        ll_audioShow = this.rootView.findViewById(R.id.ll_audioshow);
        iv_audioBack = this.rootView.findViewById(R.id.iv_audioback);
        tv_audioTitle = this.rootView.findViewById(R.id.tv_audiotitle);
        rc_audio = this.rootView.findViewById(R.id.rc_audio);
        sc_audio = this.rootView.findViewById(R.id.sc_audio);
        iv_audioNext = this.rootView.findViewById(R.id.iv_audionext);
        ll_audioCr = this.rootView.findViewById(R.id.ll_audiocr);
        tv_audioCr = this.rootView.findViewById(R.id.tv_audiocr);
        iv_audioCrBack = this.rootView.findViewById(R.id.iv_audiocrback);
        tv_audioCrTitle = this.rootView.findViewById(R.id.tv_audiocrtitle);
        ll_includeRead = this.rootView.findViewById(R.id.ll_inclueread);
        ll_nSetting = this.rootView.findViewById(R.id.ll_nsetting);
        rcAudioIntent = this.rootView.findViewById(R.id.rc_audiointent);


        iv_fontBack.setOnClickListener(this);


        tvBookName.setOnClickListener(this);
        ivMusic.setOnClickListener(this);
        ivOpen.setOnClickListener(this);
        ivBookSet.setOnClickListener(this);


        tvBookShow.setOnClickListener(this);


        rbSetSmall.setOnClickListener(this);
        rbNormal.setOnClickListener(this);


        ivReadClean.setOnClickListener(this);
        llFont.setOnClickListener(this);
        ivNsSet.setOnClickListener(this);

        ivNsRead.setOnClickListener(this);
        ivNsBook.setOnClickListener(this);
        ivNsAbout.setOnClickListener(this);
        ivSTitle.setOnClickListener(this);

        ivUpChapter.setOnClickListener(this);
        ivUpBook.setOnClickListener(this);
        ivBookPlay.setOnClickListener(this);


        ivNextBook.setOnClickListener(this);
        ivNextChapter.setOnClickListener(this);


        rbSlow.setOnClickListener(this);
        rbNormalPlay.setOnClickListener(this);
        rbFast.setOnClickListener(this);
        rbDouble.setOnClickListener(this);


        tvCopy.setOnClickListener(this);

        // Share first rebuilds copyTextUrl, logging it as "Share", and then sends it.
        tvShare.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //复制并分享
                copy("Share");
                shareText();

            }
        });
        // These listeners replace the plain ones set above on the same four views, because a view
        // keeps only one click listener.
        ivUpChapter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                upChapter(0);
            }
        });
        ivUpBook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                upSection();
            }
        });
        ivNextBook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                nextSection();
            }
        });
        ivNextChapter.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                nextChapter();
            }
        });


        tvCopy.setText(TextViewUtils.getShowText(context, "copy"));
        tvShare.setText(TextViewUtils.getShowText(context, "share"));

        // The layout mode depends on which marker view the inflated layout contains: in landscape
        // a missing tv_maxPad means a phone, and in portrait a missing tv_pad does.
        int mScreenConfig = getResources().getConfiguration().orientation;
        if (mScreenConfig== Configuration.ORIENTATION_LANDSCAPE){
            if(tv_maxPad==null){
                isPhone = true;
            }else {
                isPhone = false;
            }
            isVertical = false;
        }else if (mScreenConfig== Configuration.ORIENTATION_PORTRAIT){
            if(tv_pad==null){
                isPhone = true;
            }else {
                isPhone = false;
            }
            isVertical = true;
        }

    }

    /**
     * Download progress arrives on a background thread and is handed to handler case 7 on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getEventData(EventNumberBean message) {
        Message message2=new Message();
        message2.what=7;
        message2.obj=message.getUrl();
        message2.arg1=message.getNumber();
        handler.sendMessage(message2);
    }


    /**
     * Player events: "receiver" and "nextSection" send their type as the message code, while
     * "appContext" sends code 13 with the type in arg1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMusicData(PlayBean str) {
        if ("receiver".equals(str.getText())) {
            mHandler.sendEmptyMessage(str.getType());
        } else if ("nextSection".equals(str.getText())) {
            mHandler.sendEmptyMessage(str.getType());
        } else if ("appContext".equals(str.getText())) {
            Message msg = new Message();
            msg.what = 13;
            msg.arg1 = str.getType();
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Order matters. Views and sheets come before setHeight, which measures the sizes setReadView
     * needs, and setReadView can set NowNameBean, which setLeftView reads. The progress listener
     * then keeps the labels in step with playback.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        config = AppConfig.getAppConfig(context);
        ViewById();
        setBehavior();
        setHeight();
        setReadView();
        setLeftView();//设置左侧页面
        setBottomBackground();
        StarrySky.with().addPlayProgressListener(new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long currentPos, long duration) {

                // Position in whole seconds. The current song's cover holds its timings. A
                // first-group entry (chapterIndex 0) updates the chapter label once pos passes its
                // start; other entries update section and labels while pos is strictly between
                // start and end. Example: start 30 and end 45 match pos 31 to 44.
                int pos = Math.round(currentPos / 1000.f);
                Math.round(duration / 1000.f);


                if (StarrySky.with().getPlayList().size() == 0) {
                    return;
                } else {

                    List<AudioTextBean> srt = JSON.parseArray(((SongInfo) StarrySky.with().getPlayList().get(chapterNumber)).getSongCover(), AudioTextBean.class);

                    for (int i = 0; i < srt.size(); i++) {
                        int startTime = (int) srt.get(i).getStart();
                        int endTime = (int) srt.get(i).getEnd();
                        int index = srt.get(i).getChapterIndex();

                        if (index == 0) {
                            if (pos > startTime) {
                                String chapter = srt.get(i).getChapterText();
                                tvChapter.setText(chapter);

                                return;
                            }
                        } else {
                            String chapter = srt.get(i).getSectionText();


                            if (pos > startTime && pos < endTime) {
                                sectionNumber = srt.get(i).getSection();
                                tvChapter.setText(srt.get(i).getChapterText());
                                tvSection.setText(Html.fromHtml(chapter));
                                return;
                            }
                        }

                    }

                }


            }
        }, "read");


    }


    /**
     * 读取配置中的布尔开关，未设置时默认为 true
     *
     * @param str 配置键
     * @return 开关状态
     */
    public boolean isCbWord(String str) {

        if (config.getConfig(str) != null) {
            return Boolean.parseBoolean(config.getConfig(str));
        } else {
            return true;
        }
    }

    /**
     * Dispatches the plain click listeners bound in ViewById.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_fast:
                // The speed buttons set 0.75, 1, 1.5 or 2 and apply it at once.
                speed = 1.5f;
                StarrySky.with().onDerailleur(false, speed);
                break;
            case R.id.rb_normal:
                // Text size steps up to 11 and down to -9, and each step is stored for the
                // version.
                if (checkTextSize < 11) {
                    checkTextSize++;
                    if (isPhone) {
                        adapter.setTextSize(checkTextSize);
                    }
                    nReadAdapter.setTextSize(checkTextSize);
                    AlldataHelper.upTextsizeBean(new TextSizeBean(NowNameBean.getVersionName(), checkTextSize));
                }
                break;
            case R.id.rb_double:
                speed = 2f;
                StarrySky.with().onDerailleur(false, speed);
                break;
            case R.id.rb_slow:
                speed = 0.75f;
                StarrySky.with().onDerailleur(false, speed);
                break;
            case R.id.rb_normalplay:
                speed = 1.0f;
                StarrySky.with().onDerailleur(false, speed);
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
                // Opens the drawer and marks the chapter and section shown at the middle of the
                // text.
                showBehavior(5);
                drawerLayout.openDrawer(Gravity.LEFT);
                ivOpen.setVisibility(View.INVISIBLE);
                tvMask.setVisibility(View.VISIBLE);
                if (chapterList.size() == 0 && chapterPadList.size() == 0) {
                    return;
                }
                int firstNum = 0;
                int childCount = rcText.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    if (i + 1 == childCount || rcText.getChildAt(i).getBottom() > (height / 2)) {
                        firstNum = rcText.getChildLayoutPosition(rcText.getChildAt(i));
                        break;
                    }
                }
                // 88 stays when the middle row comes before the first section start; otherwise the
                // last section whose start is before it wins.
                int nowSection = 88;
                int nowVer = 88;
                if (isPhone && isVertical) {
                    for (int i = 0; i < sectionList.size(); i++) {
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
                listAdapter.setNumber(textChapter + 1, nowSection, nowVer);
                LinearLayoutManager manager = (LinearLayoutManager) rlRead.getLayoutManager();
                // Rows are 50 dp, so num is the number of rows that fit, minus one; a section
                // further down is scrolled up by whole rows. Example: height 2010 px and 150 px
                // rows give 12, and section 15 moves the list 3 × 150 = 450 px up.
                int num = height / Stringutils.Dp2Px(context, 50) - 1; //计算可见条目数
                if (nowSection > num && nowSection != 88) {
                    manager.scrollToPositionWithOffset((textChapter + 1), -(nowSection - num) * Stringutils.Dp2Px(context, 50));
                } else {
                    manager.scrollToPositionWithOffset((textChapter + 1), 0);
                }
                break;
            case R.id.iv_fontback:
                // Slides back from the font list; case 10 hides the list 510 ms later, and the
                // label reloads the stored font.
                ll_setMain.setVisibility(View.VISIBLE);
                TranslateAnimation inAnimation = new TranslateAnimation(-ll_setMain.getRight(), 0, 0, 0);
                inAnimation.setDuration(500);
                ll_setMain.startAnimation(inAnimation);
                TranslateAnimation outAnimation = new TranslateAnimation(0, llReadSet.getRight(), 0, 0);
                outAnimation.setDuration(500);
                llReadSet.startAnimation(outAnimation);
                handler.sendEmptyMessageDelayed(10, 510);
                List<Fontbean> fonts = AlldataHelper.QueryFont(NowNameBean.getId());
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
                // Toggles the version sheet. Opening sizes it, fills it with PopWindow and expands
                // it 100 ms later.
                setNestShow(1);
                showBehavior(1);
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
                // Toggles settings the same way; setWindow fills the sheet before it is sized.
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
                // Clears the selection and the reference text in both adapters.
                showBehavior(5);
                tvTextUrl.setText("");
                selectTextBeanList.clear();
                if (isPhone) {
                    adapter.setSelectText(new ArrayList<>());
                    adapter.setCleanView();
                }
                nReadAdapter.setSelectText(new ArrayList<>());
                nReadAdapter.setCleanView();
                break;
            case R.id.tv_copy:
                // copy builds copyTextUrl first, then it goes to the clipboard.
                copy("Copy");
                copyText(copyTextUrl);
                break;
            case R.id.iv_music:
                // Audio and notification permissions are requested, and the player opens whether
                // they are granted or denied.
                XXPermissions.with(context)
                        .permission(Manifest.permission.READ_MEDIA_AUDIO)
                        .permission(Manifest.permission.POST_NOTIFICATIONS)
                        .request(new OnPermissionCallback() {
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

        outsize = new Rect();
        context.getWindowManager().getDefaultDisplay().getRectSize(outsize);

        MyDrawerLayout.LayoutParams layoutParams = (MyDrawerLayout.LayoutParams) llReadLeft.getLayoutParams();
        // A share sheet still settling during rotation is hidden and reopened by case 18 after 500
        // ms.
        if (shareBehavior.getState() == BottomSheetBehavior.STATE_SETTLING) {
            shareBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            handler.sendEmptyMessageDelayed(18, 500);
        }
        // The drawer width follows startView's rule, and the content of an open drawer is moved by
        // the new width.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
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

        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            View drawer = drawerLayout.getChildAt(0);
            if (!isVertical && isPhone) {
                ViewHelper.setTranslationX(drawer, (right / 10 * 6));
            } else {
                ViewHelper.setTranslationX(drawer, (heights / 10 * 9));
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
        // Sizes are measured again before setNestShow resizes whichever sheet is open.
        setShowWidth();
        setHeight();
        setBottomBackground();
        setNestShow(getNestShow());
        int maxWidths = (int) (ScreenUtils.getScreenHeight() * 0.9); //均分平板的宽
        if (isVertical) {
            maxWidths = (int) (ScreenUtils.getScreenWidth() * 0.9);//竖版
        } else if (isPhone) { //手机横屏
            maxWidths = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / 10 * 9;
        }
        // Phones switch adapters. firstItem and centerItem still hold positions in the old
        // adapter, so the centre row is looked up in the old layout's verse ranges
        // (verseRowPadList when turning upright, verseRowList when turning sideways), and the same
        // section is found in the new layout's section list. When firstItem is below 4 the old
        // position is used directly.
        if (isPhone) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcText.getLayoutManager();
            if (isVertical) {
                setAdapterDate(textChapter);
                rcText.setAdapter(adapter);
                int num = firstItem;
                if (num >= 4) {
                    int nowSection = 0;
                    for (int i = 0; i < verseRowPadList.size(); i++) {
                        if (centerItem <= verseRowPadList.get(i).getAdapterLength()) {
                            nowSection = verseRowPadList.get(i).getSection();
                            break;
                        }
                    }
                    for (int i = 0; i < sectionList.size(); i++) {
                        if (nowSection == sectionList.get(i).getSection()) {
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
            // Tablets keep their adapter and only receive the new height.
            nReadAdapter.setHeight(height - titleHeight);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(EventBean event) {
        // Runs on a background thread; the next setPadAdapterData call uses the new height.
        titleHeight = event.getHigt();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBook(EventBookBean event) { //接收书
        Message message = new Message();
        message.what = 14;
        message.obj = JSON.toJSONString(event);
        config.getConfig(User.BOOKVERSION);
        List<NameBean> AllName = AlldataHelper.getAlldatas();
        if (AllName.size() != 0) {
            handler.sendMessageDelayed(message, 300);
        } else {
            homeText = JSON.toJSONString(event);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On showing again, the labels are read again for the current language, and the font label
        // is read from storage.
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
        // Registration happens here after a check, so repeated resumes register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // While the audio sheet is open, the music service is started again if it is not running.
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

    /**
     * Loads the current version at its saved reading place. Playback is stopped and cleared first.
     * Phone portrait reads mode 0 and other layouts mode 1, and a saved chapter of 1000 becomes
     * page 16. The row and offset saved by the scroll listener restore the place.
     */
    public void setFirstView(int num) {
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayList();
        EventBus.getDefault().post(new PlayBean(8, "button"));
        tvBookName.setText(NowNameBean.getVersionName());
        tvBookShow.setText("©");
        setAudioShow();
        int ch = 0;
        if (isPhone && isVertical) {
            List<NewReadBean> adapterData = AlldataHelper.getNewReadData(0);
            if (adapterData.size() > 0) {
                ch = adapterData.get(0).getChapter();
            }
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
        // Audio timings and seek entries are cleared, so the audio sheet fetches them again for
        // this version.
        audioAllList.clear();
        seekBeanList.clear();
        isPlay = false;
        ivBookPlay.setImageResource(R.mipmap.ic_play);
        seekbar.setProgress(0);
        //刷新图片列表
        imageList = AlldataHelper.queryImageData(NowNameBean.getVersionName());
        bookListBean = AlldataHelper.getBookList(NowNameBean.getVersionName());
        if (listAdapter != null) {
            listAdapter.setData(bookListBean);
        }

    }

    /*设置播放控件可见性 *//*显示播放面板*/
    public void setMusicView() {
        // Opens the audio sheet, fetching audio first when no timings are loaded. With a token the
        // saved position is fetched, and the chain getAudioProgress, showAudioProgress, getAudio
        // flag 1 ends in ReadWindow(1). Without a token getAudio flag 0 leads to ReadWindow(0).
        if (!NetworkUtils.isNetwork(context)) {
            UIHelper.toastBar(context, TextViewUtils.getShowText(context, "nonetwork"));
        } else {
            setNestShow(2);
            if (audioAllList.size() == 0) {
                UIHelper.startProgressDialog(context);
                String token = config.getConfig(User.TOKEN);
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

    @Override
    public ReadPresent newP() {
        return new ReadPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookread;
    }

    /**
     * Turns server timings into audioAllList. Entries are grouped by chapter, and each group
     * becomes songs of section entries with start and end seconds and label texts. Flag i picks
     * the next step: 0 and 1 open the sheet through ReadWindow, and any other value rebuilds the
     * playlist through setAudioUrl.
     */
    @Override
    public void showAllAudio(List<AudioTimeBean> list, int i) {
        List<AudioTimeBean> list1;
        List<List<AudioTimeBean>> allAudioList = new ArrayList<>();
        List<AudioTimeBean> audioTimeBeanList = new ArrayList<>();
        if (list.size() == 0){
            return;
        }
        // group the audio timings by chapter
        int chapter = list.get(0).getChapterIndex();
        for (int j = 0; j < list.size(); j++) {
            if (chapter != list.get(j).getChapter()) {
                allAudioList.add(audioTimeBeanList);
                audioTimeBeanList = new ArrayList<>();
                chapter = list.get(j).getChapter();
            }
            audioTimeBeanList.add(list.get(j));
            if (j+1==list.size()){
                allAudioList.add(audioTimeBeanList);
            }
        }
        audioAllList.clear();
        if (bookListBean.size()==0){
            return;
        }
        for (int k = 0; k < allAudioList.size(); k++) {
            list1 = allAudioList.get(k);
            List<AudioTextBean> audioTextList = new ArrayList<>();
            AudioTextBean audioTextBean = new AudioTextBean();
            // The first group gets one entry per run of equal sections. a grows by one for each
            // new run to name the next contents row, starting one higher when chapterIndex is 2. A
            // run ends at the next run's start; the last run ends at its own end time.
            if (k == 0) {
                for (int j = 0; j < list1.size(); j++) {
                    int a = list1.get(j).getChapterIndex();
                    if (chapterIndex == 2){
                        a++;
                    }
                    if (j == 0) {
                        audioTextBean.setStart(list1.get(j).getStart());
                        audioTextBean.setSection(list1.get(j).getSection());
                        audioTextBean.setChapterIndex(k);
                        audioTextBean.setChapterText(bookListBean.get(a).getChapterNumber() + " " + bookListBean.get(a).getChapterName());
                        audioTextBean.setSectionText("");
                    } else if (list1.get(j - 1).getSection() != list1.get(j).getSection()) {
                        audioTextBean.setEnd(list1.get(j).getStart());
                        audioTextList.add(audioTextBean);
                        audioTextBean = new AudioTextBean();
                        a++;
                        audioTextBean.setStart(list1.get(j).getStart());
                        audioTextBean.setSection(list1.get(j).getSection());
                        audioTextBean.setChapterText(bookListBean.get(a).getChapterNumber() + " " + bookListBean.get(a).getChapterName());
                        audioTextBean.setChapterIndex(k);
                        audioTextBean.setSectionText("");
                    } else if (j + 1 == list1.size()) {
                        audioTextBean.setEnd(list1.get(j).getEnd());
                        audioTextList.add(audioTextBean);
                    }
                }
                // The first group is split: every entry but the last forms one song, and the last
                // forms the next song. Example: entries e0, e1 and e2 give [e0, e1] and [e2].
                List<AudioTextBean> audioTextList1 = new ArrayList<>();
                for (int l = 0; l < audioTextList.size(); l++) {

                    if (l + 1 == audioTextList.size()){
                        audioAllList.add(audioTextList1);
                        audioTextList1 = new ArrayList<>();
                    }
                    audioTextList1.add(audioTextList.get(l));
                }
                audioAllList.add(audioTextList1);
            } else {
                // Later groups use section indexes. The chapter label comes from contents row
                // chapterIndex + 1, and the section name from child sectionIndex - 1 of row k + 1,
                // held to the last child on later runs; index 0 has no section text.
                for (int j = 0; j < list1.size(); j++) {
                    int a = list1.get(j).getChapterIndex();
                    a++;
                    if (j == 0) {
                        audioTextBean.setStart(list1.get(j).getStart());
                        audioTextBean.setSection(list1.get(j).getSectionIndex());
                        audioTextBean.setChapterIndex(k);
                        audioTextBean.setChapterText(bookListBean.get(a).getChapterNumber() + " " + bookListBean.get(a).getChapterName().replace("\r\n", ""));
                        List<BibleListBean> bookList = JSON.parseArray(bookListBean.get(k + 1).getChildren(), BibleListBean.class);
                        if(list1.get(j).getSectionIndex()!=0){
                            audioTextBean.setSectionText(bookList.get(list1.get(j).getSectionIndex() - 1).getSectionName());
                        }else{
                            audioTextBean.setSectionText("");
                        }
                    } else if (list1.get(j - 1).getSectionIndex() != list1.get(j).getSectionIndex()) {
                        audioTextBean.setEnd(list1.get(j).getStart());
                        audioTextList.add(audioTextBean);
                        audioTextBean = new AudioTextBean();

                        audioTextBean.setStart(list1.get(j).getStart());
                        audioTextBean.setSection(list1.get(j).getSectionIndex());
                        audioTextBean.setChapterIndex(k);
                        audioTextBean.setChapterText(bookListBean.get(a).getChapterNumber() + " " + bookListBean.get(a).getChapterName().replace("\r\n", ""));
                        List<BibleListBean> bookList = JSON.parseArray(bookListBean.get(k + 1).getChildren(), BibleListBean.class);
                        if(list1.get(j).getSectionIndex()!=0 &&bookList.size()!=0){
                            if(list1.get(j).getSectionIndex()-1<bookList.size()){
                                audioTextBean.setSectionText(bookList.get(list1.get(j).getSectionIndex()-1).getSectionName());
                            }else{
                                audioTextBean.setSectionText(bookList.get(bookList.size()-1).getSectionName());
                            }
                        }else{
                            audioTextBean.setSectionText("");
                        }
                    } else if (j + 1 == list1.size()) {
                        audioTextBean.setEnd(list1.get(j).getEnd());
                        audioTextList.add(audioTextBean);
                    }

                }
                audioAllList.add(audioTextList);
            }
        }
        if (i == 0||i==1) {
            ReadWindow(i);
        }else{
            setAudioUrl();
        }
    }

    /**
     * Chooses the recording: the stored AUDIOID when the server still lists it, else the first. It
     * copies that bean, hides the next arrow when only one recording exists, and fetches its
     * timings with the same flag.
     */
    @Override
    public void showAudio(List<AudioBean> audioList, int i) {
        if (audioList.size() == 0) {
            return;
        }
        audioBeanList.clear();
        boolean flase = false;
        if (config.getConfig(User.AUDIOID) == null) {
            audioId = audioList.get(0).getId();
        } else {
            for (AudioBean audioBean : audioList) {
                if (audioBean.getId().equals(config.getConfig(User.AUDIOID))) flase = true;
            }
            if (flase) {
                audioId = config.getConfig(User.AUDIOID);
            } else {
                audioId = audioList.get(0).getId();
            }
        }

        for (AudioBean audioBean : audioList) {
            if (audioBean.getId().equals(audioId)) {
                tv_audioName.setText(audioBean.getAudioTitle());
                this.audioBean = JSON.parseObject(JSON.toJSONString(audioBean), AudioBean.class);
                break;
            }
        }

        if (audioList.size() == 1) {
            iv_audioNext.setVisibility(View.GONE);
        } else {
            iv_audioNext.setVisibility(View.VISIBLE);
        }
        audioBeanList.addAll(audioList);
        getP().getAllAudio(Api.token, audioId, i);
    }

    @Override
    public void showAudioProgress(AudioProgresBean audioProgresBean) {
        // Stores the server's saved position for ReadWindow(1) and makes its recording current,
        // then fetches the recordings with flag 1.
        config.setConfig(User.AUDIOSHOW, JSON.toJSONString(audioProgresBean));
        config.setConfig(User.AUDIOID, audioProgresBean.getAudioId());
        getP().getAudio(Api.token, NowNameBean.getId(), 1);
    }

    @Override
    public void showBibleName(int id) {
        getP().getBookName(Api.token, id);
    }

    /**
     * Verse data of version nameBean is now stored, and the flag tells which flow asked. Any
     * non-zero flag shows 100 % on the version row (case 4). 0: first load, so open the saved page
     * and any pending link. 1: a queued download is done, so start the next. 2 and 3: switch
     * through case 5 after 1.2 s, and 3 also marks the row. 6: reopen the pending link with a full
     * reload.
     */
    @Override
    public void showBookItem(String nameBean, int BANDNAME) {
        UIHelper.stopProgressDialog();
        if(BANDNAME != 0){
            Message msg = new Message();
            msg.what = 4;
            msg.arg1 = 100;
            msg.obj = nameBean;
            handler.sendMessage(msg);
        }
        if (BANDNAME == 0) {
            nameBeanList = AlldataHelper.getAlldatas();
            setFirstView(1);
            if(!"".equals(homeText)){
                setUrlSkip(homeText,4);
            }
        } else if (BANDNAME == 1) {
            UIHelper.stopProgressDialog();
            Iterator<NameBean> it = downNameList.iterator();
            while (it.hasNext()) {
                NameBean next = it.next();
                if (next.getVersionName().equals(nameBean)) {
                    it.remove();
                }
            }
            if (downNameList.size() > 0) {
                setDownShow(downNameList.get(0));
            }
        } else if (BANDNAME == 2) {
            handler.sendEmptyMessageDelayed(5, 1200);
        } else if (BANDNAME == 3) {
            if (readNameAdapter != null) {
                readNameAdapter.setNumber(nameBean,100);
                readNameAdapter.setVersionName(nameBean,config.getConfig(User.NEWLANGUAGE));
            }
            handler.sendEmptyMessageDelayed(5, 1200);
        } else if (BANDNAME == 6) {
            setUrlSkip(homeText,3);
        }
    }

    @Override
    public void showBookList(List<BookListBean> list, String bandName, int BANDNAME) {
        // Flags 0 and 1 show the list in the drawer with its first entry open; other flags go on
        // to fetch the verses with the same flag.
        if (BANDNAME == 0 || BANDNAME == 1) {
            if(list.size()!=0){
                list.get(0).setIsshow(true);
            }
            bookListBean.clear();
            bookListBean.addAll(list);
            listAdapter.setData(list);

        }
        if (BANDNAME != 0 && BANDNAME != 1) {
            getP().getNewAllData(bandName, BANDNAME);
        }
    }

    @Override
    public void showBookName(BooknameBean booknameBean, int BANDNAME) {
        // Flags 0 and 4: versions are stored when the count changed, and the version of the saved
        // language group is picked. Each version's fonts are stored with download paths, the first
        // version is the fallback, and the choice is saved. Flag 0 also fetches its book list and
        // verses.
        if (BANDNAME == 0 || BANDNAME == 4) {
            if (AlldataHelper.getAlldatas().size() != booknameBean.getData().size()) {
                AlldataHelper.InsertNamebean(booknameBean.getData());
            }
            nameBeanList = booknameBean.getData();
            for (NameBean nameBean : booknameBean.getData()) {
                if (nameBean.getLanguageGroupId().equals(config.getConfig(User.LANGUAGEGROU))) {
                    NowNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);
                    tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
                    if (nameBean.getVersionName().equals(nameBean.getBookName())) {
                        if (nameBean.getHasAudio()) {
                            AudioTimeBean audioTimeBean = JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class);
                            chapterIndex = audioTimeBean.getChapterIndex();
                        }
                    }
                    getAudioType();
                }

                if (nameBean.getFonts() != null) {
                    List<Fontbean> list = JSON.parseArray(nameBean.getFonts(), Fontbean.class);
                    for (int i = 0; i < list.size(); i++) {
                        Fontbean fontbean = list.get(i);
                        String fontUrl = fontbean.getUrl();
                        int index = fontUrl.split("\\.").length;
                        String fontHz = fontUrl.split("\\.")[index - 1];
                        fontbean.setPath(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/font/" + fontbean.getName() + "." + fontHz);
                        fontbean.setBookid(nameBean.getId());
                        fontbean.setNumber(-1);
                    }
                    AlldataHelper.InsertFont(list, nameBean.getId());
                }
            }
            if (NowNameBean == null) {
                NowNameBean = JSON.parseObject(JSON.toJSONString(booknameBean.getData().get(0)), NameBean.class);
                tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
            }
            config.setConfig(User.BOOKVERSION, NowNameBean.getVersionName());
            config.setConfig(User.MIDDLE, NowNameBean.getNameType());
            config.setConfig(User.SHORTNAME, NowNameBean.getShortname());
            config.setConfig(User.DIRECTORYNAME, NowNameBean.getDirectoryName());
            if (BANDNAME == 0) {
                getP().getBibleList(NowNameBean.getId(), NowNameBean.getVersionName(), 0);
                getP().getNewAllData(NowNameBean.getVersionName(), 0);
            }
        } else if (BANDNAME == 1) {
            // Flag 1 refresh: each new row is compared with the old row of the same name. A
            // different version marks the row for update and sets upVersion to the new version,
            // and the old progress is carried over. The current version's external link reaches
            // the adapters when it changed.
            AlldataHelper.updateNamebean(booknameBean.getData());
            List<NameBean> mapList = new ArrayList<>();
            mapList.addAll(nameBeanList);
            nameBeanList = booknameBean.getData();
            String urlOne = "";
            for (int i = 0; i < nameBeanList.size(); i++) {
                for (int j = 0; j < mapList.size(); j++) {
                    if (mapList.get(j).getVersionName().equals(nameBeanList.get(i).getVersionName())) {
                        if (mapList.get(j).getVersion().equals(nameBeanList.get(i).getVersion())) {
                            nameBeanList.get(i).setUpdata(false);
                        } else {
                            nameBeanList.get(i).setUpdata(true);
                            nameBeanList.get(i).setUpVersion(nameBeanList.get(i).getVersion());
                        }
                        nameBeanList.get(i).setNumber(mapList.get(j).getNumber());
                    }
                    if (NowNameBean.getVersionName().equals(nameBeanList.get(i).getVersionName())) {
                        urlOne = nameBeanList.get(i).getExternalLink();
                    }
                }
            }
            getAudioType();
            setAudioShow();
            PopWindow();
            if (adapter != null) {
                if (!urlOne.equals(NowNameBean.getExternalLink())) {
                    NowNameBean.setExternalLink(urlOne);
                    adapter.setUrl(urlOne);
                }
            }
            if (nReadAdapter != null) {
                if (!urlOne.equals(NowNameBean.getExternalLink())) {
                    NowNameBean.setExternalLink(urlOne);
                    nReadAdapter.setUrl(urlOne);
                }
            }


        } else if (BANDNAME == 2) {
            // Flag 2, from handler case 14: when the stored version has a different server
            // version, its verses are dropped, the version is saved and the verses are fetched
            // with flag 6. Otherwise the pending link opens with isApp 2.
            boolean flase = false;
            if (!NowNameBean.getVersionName().equals(config.getConfig(User.BOOKVERSION))) {
                audioAllList.clear();
            }
            if (AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION)).size() != 0) {
                for (int i = 0; i < booknameBean.getData().size(); i++) {
                    for (int j = 0; j < nameBeanList.size(); j++) {
                        if (nameBeanList.get(j).getVersionName().equals(booknameBean.getData().get(i).getVersionName())) {
                            if (!nameBeanList.get(j).getUpVersion().equals(booknameBean.getData().get(i).getVersion())) {
                                if (config.getConfig(User.BOOKVERSION).equals(nameBeanList.get(j).getVersionName())) {
                                    flase = true;
                                }
                            }
                        }
                    }
                }
            }
            if (flase) {
                for (int i = 0; i < booknameBean.getData().size(); i++) {
                    NameBean item = booknameBean.getData().get(i);
                    if (config.getConfig(User.BOOKVERSION).equals(item.getVersionName())) {
                        String bookname = item.getVersionName();
                        AlldataHelper.deleteText(bookname);
                        AlldataHelper.UpdataVersion(item.getVersionName(), item.getVersion());
                    }
                }
                getP().getNewAllData(config.getConfig(User.BOOKVERSION), 6);
            } else {
                setUrlSkip(homeText,2);
            }
        }
        // Flag 4 opens the pending link through case 14 once the version list is stored.
        if (BANDNAME == 4) {
            Message msg = new Message();
            msg.what=14;
            msg.obj = homeText;
            handler.sendMessage(msg);
        }
    }

    @Override
    public void showFontList(List<Fontbean> list) {
        // The system font row comes first, marked when fontName is the system label, followed by
        // the server's fonts.
        fontList.clear();
        Fontbean fontbean = new Fontbean();
        fontbean.setDownload(true);
        fontbean.setName(showFontText);
        fontbean.setNumber(-1);
        if(fontName.equals(showFontText)){
            fontbean.setShowfont(true);
        }
        fontList.add(fontbean);
        fontList.addAll(list);
        fontAdapter.setData(fontList);
    }


    @Override
    public void showHttp() {
        // Clears the stored token.
        AppConfig.getAppConfig(context).setConfig(User.TOKEN, "");
    }

    @Override
    public void showListMessage(List<ChapterNumBean> chapterList1, List<SectionBean> sectionList1, List<NewVerseRowBean> verseRowList1) {
        // Contents are replaced in place, so the list objects held in the fields stay the same.
        chapterList.clear();
        chapterList.addAll(chapterList1);
        sectionList.clear();
        sectionList.addAll(sectionList1);
        verseRowList.clear();
        verseRowList.addAll(verseRowList1);
    }

    @Override
    public void showPadListMessage(List<ChapterNumBean> chapterList, List<SectionBean> sectionList, List<NewVerseRowBean> verseRowList) {
        chapterPadList.clear();
        chapterPadList.addAll(chapterList);
        sectionPadList.clear();
        sectionPadList.addAll(sectionList);
        verseRowPadList.clear();
        verseRowPadList.addAll(verseRowList);
    }

}
