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
import h9.f;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.a_2;

/**
 * Reading screen fragment. Two main-thread handlers drive it: handler covers paging, downloads and
 * panels, and mHandler covers audio playback state. Both are anonymous inner classes, so they keep
 * a reference to the fragment for as long as messages are queued.
 */
public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {

    private MyBottomSheetBehavior<NestedScrollView> aboutBehavior;
    private NewReadItemAdapter adapter;
    private MyBottomSheetBehavior<NestedScrollView> behavior;
    private BottomSheetBehavior<NestedScrollView> bookBehavior;
    public CheckBox cbFootnote;
    public CheckBox cbWordRed;
    public ClassicsFooter cfBible;
    public ClassicsHeader chBible;
    public AppConfig config;
    public RelativeLayout contentFrame;
    public MyDrawerLayout drawerLayout;
    private NewFontAdapter fontAdapter;
    private int height = 0;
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
    private NewReadListAdapter listAdapter;
    public LinearLayout llBookName;
    public LinearLayout llFont;
    public RelativeLayout llRead;
    public RelativeLayout llReadLeft;
    public LinearLayout llReadSet;
    public LinearLayout llTable;
    public LinearLayout ll_audioCr;
    public LinearLayout ll_audioShow;
    public RelativeLayout ll_audioType;
    public LinearLayout ll_includeRead;
    public LinearLayout ll_nSetting;
    public LinearLayout ll_nsAbout;
    public LinearLayout ll_playMain;
    public LinearLayout ll_setMain;
    private NewReadPadItemAdapter nReadAdapter;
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
    public RecyclerView rcText;
    public RecyclerView rc_audio;
    public RecyclerView rc_font;
    private MyBottomSheetBehavior<NestedScrollView> readBehavior;
    public SmartRefreshLayout refreshLayout;
    public RadioGroup rgTextSize;
    private int right = 0;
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
    public TextView tv_icAboutLeft;
    public TextView tv_icAboutRight;
    public TextView tv_icBookLeft;
    public TextView tv_icBookRight;
    public TextView tv_icLeft;
    public TextView tv_icRight;
    public TextView tv_icSetLeft;
    public TextView tv_icSetRight;
    public TextView tv_icShareLeft;
    public TextView tv_icShareRight;
    public TextView tv_maxPad;
    public TextView tv_pad;
    private boolean isPhone = false;
    private boolean isVertical = true;
    private List<String> photoList = new ArrayList<>();
    private List<String> imageList = new ArrayList<>();
    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private List<ChapterNumBean> chapterList = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<NewVerseRowBean> verseRowList = new ArrayList<>();
    private List<ChapterNumBean> chapterPadList = new ArrayList<>();
    private List<SectionBean> sectionPadList = new ArrayList<>();
    private List<NewVerseRowBean> verseRowPadList = new ArrayList<>();
    private NameBean NowNameBean = null;
    private NewReadNameAdapter readNameAdapter = null;
    private int chapterIndex = 0;
    private int chapterNumber = 0;
    private boolean hasAudio = true;
    private Rect outsize;
    private int number = 0;
    private int titleHeight = 52;
    private String audioId = "";
    private List<NameBean> downNameList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<AudioBean> audioBeanList = new ArrayList<>();
    private AudioBean audioBean = new AudioBean();
    private String showFontText = "";
    private List<Fontbean> fontList = new ArrayList<>();
    private String fontName = "";
    private int textChapter = 0;
    private NameBean modelNameBean = null;
    private int modelPosition = 0;
    private int checkTextSize = 0;
    private List<ShowTextBean> selectTextBeanList = new ArrayList<>();
    private float speed = 1.0f;
    private boolean isPlay = false;
    private long startPlayTime = 0;
    private int sectionNumber = 0;
    private List<SeekBean> seekBeanList = new ArrayList<>();
    private String homeText = "";
    private String copyTextUrl = "";
    private int firstItem = 0;
    private int centerItem = 0;

    //用在两个标识点之间
    private List<TextViewBean> textViewList = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Pull-down loads the previous chapter. The index drops before loading, and
                // refresh is switched off at chapter 0 so it can never go below zero.
                case 0://下拉刷新
                    textChapter--;
                    if (textChapter == 0) {
                        refreshLayout.setEnableRefresh(false);
                    }
                    if (isPhone) {
                        if (isVertical) {
                            setAdapterDate(textChapter);
                            LinearLayoutManager manager1 = (LinearLayoutManager) rcText.getLayoutManager();
                            // The earlier chapter replaces the list, so it jumps to the last item.
                            // The reader then lands at the end of the earlier chapter, next to
                            // where they were reading.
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
                // Pull-up loads the next chapter. Load-more is switched off once the index reaches
                // 16, so 16 is the highest chapter index this path ever requests.
                case 1://上拉加载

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
                    // This check runs after the data is set, so chapter 16 itself still loads
                    // before further loading is turned off.
                    if (textChapter == 16) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    scrollTop();
                    break;
                case 3:
                    drawerLayout.closeDrawers();
                    break;
                // On 100 it re-posts the same key with arg1 101 after 500 ms. The adapter
                // therefore gets a second update that marks the download as past completion.
                case 4://版本列表的进度显示，100 时延迟再刷新一次
                    if (readNameAdapter != null) {
                        readNameAdapter.setNumber(msg.obj.toString(), msg.arg1);
                    }
                    if (msg.arg1 == 100) {
                        Message message = new Message();
                        message.what = 4;
                        message.arg1 = 101;
                        message.obj = msg.obj.toString();
                        handler.sendMessageDelayed(message, 500);
                    }
                    break;
                case 5:
                    cutVersion(modelNameBean, modelPosition);
                    break;
                case 7://字体下载的进度显示
                    if (fontAdapter != null) {
                        fontAdapter.setNumber(msg.obj.toString(), msg.arg1, fontName);
                    }
                    // Font download finished. The shown font is stored for the current version
                    // before the delayed message 8 fires, so NowNameBean must be non-null here.
                    if (msg.arg1 == 100) {
                        AlldataHelper.upShowFont(fontName, NowNameBean.getId());
                        Message message = new Message();
                        message.what = 8;
                        message.obj = msg.obj.toString();
                        // The 1500 ms delay lets the adapter show the 100% state before message 8
                        // clears it with -1.
                        handler.sendMessageDelayed(message, 1500);
                    }
                    break;
                case 8://下载完成
                    if (fontAdapter != null) {
                        fontAdapter.setNumbers(msg.obj.toString(), -1, fontName);
                        fontAdapter.notifyDataSetChanged();
                    }
                    // The font is applied only when both the URL and the selected font name match.
                    // A finished download for a font the user has since switched away from is
                    // ignored.
                    for (Fontbean fontbean : fontList) {
                        if (msg.obj.toString().equals(fontbean.getUrl()) && fontName.equals(fontbean.getName())) {
                            setFont();
                        }
                    }
                    break;
                case 9:
                    ll_setMain.setVisibility(View.GONE);
                    setNestShow(5);
                    break;
                case 10:
                    llReadSet.setVisibility(View.GONE);
                    //设置linearlayout高度
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llReadSet.getLayoutParams();
                    // The panel is hidden, and its height is reset to 205 dp so it opens at that
                    // size next time.
                    layoutParams1.height = Stringutils.Dp2Px(context, 205);
                    llReadSet.setLayoutParams(layoutParams1);
                    break;
                case 16://设置段落标题
                    String str = msg.obj.toString();
                    // An empty title hides the view entirely, so no blank line is left above the
                    // text.
                    if (!"".equals(str)) {
                        tvShowTitle.setVisibility(View.VISIBLE);
                        tvShowTitle.setText(str);
                    } else {
                        tvShowTitle.setVisibility(View.GONE);
                    }
                    break;
                // arg1 picks the item position and arg2 the marker index inside it. The list
                // scrolls down by the height of the line holding marker arg2 + 1.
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
                                    // Line height is taken from line 0 and assumed uniform. For
                                    // example, a match on line 3 with 40 px lines scrolls by 120
                                    // px.
                                    int lineHeight = layout.getLineBottom(0) - layout.getLineTop(0);//行高
                                    // Counts the markers up to the end of line j. The first line
                                    // whose count equals arg2 + 1 is the line holding that marker.
                                    if (msg.arg2 + 1 == Stringutils.getCount(contentText.substring(0, lineEnd), "\u200E")) {
                                        contentTop = lineHeight * j;//内容高度
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Scrolling is relative to the current position. The caller must already have
                    // brought the target item to the top for the offset to land correctly.
                    rcText.scrollBy(0, contentTop);
                    break;
                case 18:
                    shareBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case 12:
                    ll_audioCr.setVisibility(View.GONE);
                    break;
                case 11:
                    ll_playMain.setVisibility(View.GONE);
                    break;
                // The tip is hidden first. arg1 == 1 then shows a progress dialog and requests the
                // audio for the current audioBean again, with request type 3.
                case 13://隐藏音频提示，arg1 为 1 时重新获取音频
                    ll_audioShow.setVisibility(View.GONE);
                    if (msg.arg1 == 1) {
                        UIHelper.startnProgressDialog(context);
                        ((ReadPresent) getP()).getAllAudio(Api.token, audioBean.getId(), 3);
                    }
                    break;
                // homeText is saved before any network call so that a later update flow can still
                // use it.
                case 14:
                    showBehavior(5);
                    homeText = msg.obj.toString();
                    //当前版本是否有可更新的版本
                    boolean isDown = false;
                    String bookVersion = config.getConfig(User.BOOKVERSION);
                    for (int m = 0; m < nameBeanList.size(); m++) {
                        if (nameBeanList.get(m).getVersionName().equals(bookVersion)) {
                            // An update counts only when upVersion is non-empty and differs from
                            // version. An empty upVersion means there is nothing to update.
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
                        setUrlSkip(homeText, 1);
                    }

                    break;
                // Finds the line index for section arg1 and verse row arg2. With no match
                // lineNumber stays 0 and no scroll happens.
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
                    // Offset equals the line index times the adapter's fixed line height. For
                    // example, line 5 at 48 px scrolls by 240 px.
                    rcText.scrollBy(0, lineNumber* nReadAdapter.getHeight());
                    break;
            }
        }
    };

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Flips only the local flag and icon. It does not record play time, unlike case
                // 10.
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
                    // Advances only if the player reports it can continue. Otherwise the chapter
                    // and section stay unchanged.
                    if (!f.u().J()) {
                        return;
                    }
                    chapterNumber++;
                    //新的章节播放
                    sectionNumber = 0;
                    // Guards the labels against running past the last chapter, though
                    // chapterNumber has already been incremented.
                    if (bookListBean.size() > chapterNumber) {
                        tvChapter.setText(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""));
                        showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), "");
                        tvSection.setText("");
                    }
                    break;
                case 2://上一个播放
                    // chapterIndex is the lower bound for going back. At that chapter the request
                    // is ignored and the play button state is left alone.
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
                    // The next section is shown only if it exists in this chapter's audio list.
                    // Otherwise only a string is built and nothing is shown.
                    if (audioAllList.get(chapterNumber).size() > sectionNumber) {
                        tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));
                        showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(sectionNumber).getSectionText());
                    } else {
                        new StringBuilder().append("====异常====").append(chapterNumber).append("==").append(sectionNumber);
                    }
                    break;
                // When stopping, a play session is reported only if it ran longer than 10 s. For
                // example, 25 000 ms is sent as 25 seconds.
                case 10://播放切换，停止时记录播放时长
                    if (isPlay) {
                        ivBookPlay.setImageResource(R.mipmap.ic_play);
                        isPlay = false;
                        if (startPlayTime != 0) {
                            long endTime = System.currentTimeMillis();

                            if (endTime - startPlayTime > 10000) {
                                segmentDuration("read", chapterNumber, sectionNumber, (endTime - startPlayTime) / 1000, audioBean.getCode());
                                // startPlayTime resets only after a report. A stop under 10 s
                                // keeps the old start time until the next play overwrites it.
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
                    // Posts an event asking playback to continue from the current chapter and
                    // section.
                    a_2.f().q(new PlayBean(11, "one", chapterNumber, sectionNumber));
                    break;
                case 13://播放状态回调
                    // 967 means stopped and 968 means playing; only the icon and flag change. 966
                    // syncs chapterNumber from the player's own index.
                    if (msg.arg1 == 967) {
                        ivBookPlay.setImageResource(R.mipmap.ic_play);
                        isPlay = false;
                    } else if (msg.arg1 == 968) {
                        ivBookPlay.setImageResource(R.mipmap.ic_newstop);
                        isPlay = true;
                    } else if (msg.arg1 == 966) {
                        chapterNumber = f.u().r();
                    }
                    break;
            }
        }
    };

}
