package bible.concise.the.ui.read;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppConfig;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BookUrlBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseNumber;
import bible.concise.the.bean.PadreadBean;
import bible.concise.the.bean.PadsectionBean;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.VerseRowBean;
import bible.concise.the.ui.bookadapter.NewFontAdapter;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadLinksAdapter;
import bible.concise.the.ui.bookadapter.NewReadListAdapter;
import bible.concise.the.ui.readadapter.ReadnameAdapter;
import bible.concise.the.view.ClassicsFooter;
import bible.concise.the.view.ClassicsHeader;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.MyScollView;

import butterknife.BindView;
import com.concise.mvp.view.XFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import bible.concise.the.App.User;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.utils.ZipUtils;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import java.util.Random;
import android.text.Html;
import bible.concise.the.App.Api;
import bible.concise.the.bean.LineshowBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.utils.NetworkUtils;
import com.lzx.starrysky.StarrySky;
import org.greenrobot.eventbus.EventBus;
import bible.concise.the.bean.TextBean;
import bible.concise.the.utils.Executor;
import android.view.animation.TranslateAnimation;
import androidx.recyclerview.widget.GridLayoutManager;
import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.IntentUrlBean;
import bible.concise.the.ui.bookadapter.NewAudioAdapter;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.view.ShowDialog;
import com.lzx.starrysky.SongInfo;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.VieweventBean;
import java.util.Collections;
import java.util.Comparator;
import android.os.Bundle;
import bible.concise.the.App.AppContext;
import com.google.firebase.analytics.FirebaseAnalytics;
import bible.concise.the.bean.ItalicBean;
import bible.concise.the.bean.ReaditemBean;
import bible.concise.the.bean.SmallTextBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.bean.WordJesus;
import android.Manifest;
import android.content.Intent;
import bible.concise.the.bean.EventDownBean;
import bible.concise.the.bean.TextSizeBean;
import bible.concise.the.service.MyService;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.utils.FileUtils;
import com.arialyy.aria.core.Aria;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import java.io.File;
import bible.concise.the.bean.ImageBean;
import bible.concise.the.bean.NRowTextBean;
import bible.concise.the.bean.NTextBean;
import bible.concise.the.bean.NWordsJesus;
import bible.concise.the.bean.PhotosizeBean;
import android.graphics.Color;
import com.concise.mvp.recyclerview.RecyclerItemCallback;
import com.nineoldandroids.view.ViewHelper;
import java.util.Iterator;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.ui.photo.NewPhotoActivity;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.ReadUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import android.util.Log;
import bible.concise.the.bean.ReadshowBean;
import bible.concise.the.utils.ReadTextUtils;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import androidx.core.content.FileProvider;
import bible.concise.the.view.MyLinkedMovementMethod;
import android.text.Spannable;
import bible.concise.the.bean.LineVRowBean;
import butterknife.OnClick;
import bible.concise.the.bean.EventBean;
import bible.concise.the.bean.EventBookBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Environment;
import bible.concise.the.bean.AudioProgresBean;
import bible.concise.the.bean.AudioVersionBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.EventNumberBean;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Reading screen fragment. Holds the view bindings for the reading, book, about,
 * settings, share and audio panels, together with the adapters and the state
 * fields that drive them.
 *
 * Reading screen fragment that switches between a vertical list adapter (adapter) and a left-right
 * adapter (nReaddapter) depending on isphone and isvartical, and drives audio and font side panels
 * with slide animations.
 *
 * Reading screen fragment that flattens the parsed rows of one or two chapters into a single list
 * of NTextBean items for NReadItemAdapter. The chapter and section tables kept here store adapter
 * positions, so they are only valid for the list built by the most recent setLRAdapter call.
 *
 * Reading screen fragment: phones use adapter for portrait and nReaddapter for landscape, while
 * non-phones always lay out through nReaddapter and setNestViews.
 */
public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    @BindView(R.id.tv_icshareleft)
    @Nullable
    public TextView tv_icshareleft;
    @BindView(R.id.tv_icshareright)
    @Nullable
    public TextView tv_icshareright;
    @BindView(R.id.tv_icsetright)
    @Nullable
    public TextView tv_icsetright;
    @BindView(R.id.tv_icsetleft)
    @Nullable
    public TextView tv_icsetleft;
    @BindView(R.id.tv_icaboutright)
    @Nullable
    public TextView tv_icaboutright;
    @BindView(R.id.tv_icaboutleft)
    @Nullable
    public TextView tv_icaboutleft;
    @BindView(R.id.tv_icbookright)
    @Nullable
    public TextView tv_icbookright;
    @BindView(R.id.tv_icbookleft)
    @Nullable
    public TextView tv_icbookleft;
    @BindView(R.id.tv_icright)
    @Nullable
    public TextView tv_icright;
    @BindView(R.id.tv_icleft)
    @Nullable
    public TextView tv_icleft;
    @BindView(R.id.iv_nsabout)
    public ImageView ivNsabout;
    @BindView(R.id.iv_nsset)
    public ImageView ivNsset;
    @BindView(R.id.iv_nsbook)
    public ImageView ivNsbook;
    @BindView(R.id.iv_nsread)
    public ImageView ivNsread;
    /**
     * Optional like the icon views above: null when the layout has no close button.
     */
    @BindView(R.id.iv_showclose)
    @Nullable
    public ImageView ivShowclose;
    @BindView(R.id.tv_showfont)
    public TextView tvShowfont;
    @BindView(R.id.tv_copy)
    public DrawableCenterTextView tvCopy;
    @BindView(R.id.tv_share)
    public DrawableCenterTextView tvShare;
    /**
     * Optional: null when the layout has no footnote label, unlike the footnote checkbox below,
     * which is required.
     */
    @BindView(R.id.tv_showfoot)
    @Nullable
    public TextView tvShowfoot;
    @BindView(R.id.cb_footnote)
    public CheckBox cbFootnote;
    @BindView(R.id.cb_wordred)
    public CheckBox cbWordred;
    /**
     * Both padding labels are optional and may be null independently of each other.
     */
    @BindView(R.id.tv_maxpad)
    @Nullable
    public TextView tv_maxpad;
    @BindView(R.id.tv_pad)
    @Nullable
    public TextView tv_pad;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.cf_bible)
    public ClassicsFooter cfBible;
    @BindView(R.id.ch_bible)
    public ClassicsHeader chBible;
    @BindView(R.id.rc_text)
    public RecyclerView rcText;
    @BindView(R.id.tv_mask)
    public TextView tvMask;
    @BindView(R.id.lin_copy)
    public LinearLayout linCopy;
    @BindView(R.id.tv_titles)
    public TextView tvTitles;
    @BindView(R.id.tv_versele)
    public TextView tvVersele;
    @BindView(R.id.tv_readtitle)
    public TextView tvReadtitle;
    //播放链接
    @BindView(R.id.tv_texturl)
    public TextView tvTexturl;
    //播放进度条
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.ll_font)
    public LinearLayout llFont;
    @BindView(R.id.rc_font)
    public RecyclerView rc_font;
    @BindView(R.id.sc_audio)
    public MyScollView sc_audio;
    @BindView(R.id.rg_textsize)
    public RadioGroup rgTextsize;
    @BindView(R.id.tv_textsize)
    public TextView tvTextsize;
    @BindView(R.id.rb_normal)
    public RadioButton rbNormal;
    @BindView(R.id.rb_fast)
    public RadioButton rbFast;
    @BindView(R.id.rb_double)
    public RadioButton rbDouble;
    @BindView(R.id.rb_slow)
    public RadioButton rbSlow;
    //正常播放
    @BindView(R.id.rb_normalplay)
    public RadioButton rbNormalplay;
    @BindView(R.id.ll_audioshow)
    public LinearLayout ll_audioshow;
    @BindView(R.id.rb_setsmall)
    public RadioButton rbSetsmall;
    @BindView(R.id.ll_playmain)
    public LinearLayout ll_playmain;
    @BindView(R.id.rc_audiointent)
    public RecyclerView rcAudioIntent;
    @BindView(R.id.ll_table)
    public LinearLayout llTable;
    @BindView(R.id.iv_music)
    public ImageView ivMusic;
    @BindView(R.id.tv_audioname)
    public TextView tv_audioname;
    @BindView(R.id.tv_audiotitle)
    public TextView tv_audiotitle;
    @BindView(R.id.ll_audiotype)
    public LinearLayout ll_audiotype;
    @BindView(R.id.ll_audiocr)
    public LinearLayout ll_audiocr;
    @BindView(R.id.iv_audiocrback)
    public ImageView iv_audiocrback;
    @BindView(R.id.iv_audioback)
    public ImageView iv_audioback;
    @BindView(R.id.tv_audiocr)
    public TextView tv_audiocr;
    @BindView(R.id.tv_audiocrtitle)
    public TextView tv_audiocrtitle;
    @BindView(R.id.iv_fontback)
    public ImageView iv_fontback;
    @BindView(R.id.rc_audio)
    public RecyclerView rc_audio;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.iv_upbook)
    public ImageView ivUpbook;
    @BindView(R.id.iv_nextbook)
    public ImageView ivNextbook;
    @BindView(R.id.iv_upchapt)
    public ImageView ivUpchapt;
    @BindView(R.id.iv_nextchapt)
    public ImageView ivNextchapt;
    //开始播放
    @BindView(R.id.iv_bookplay)
    public ImageView ivBookplay;
    //展开目录
    @BindView(R.id.tv_table)
    public TextView tvTable;
    @BindView(R.id.ll_inclueread)
    public LinearLayout ll_inclueread;
    @BindView(R.id.ll_nsabout)
    public LinearLayout ll_nsabout;
    @BindView(R.id.ll_nsetting)
    public LinearLayout ll_nsetting;
    @BindView(R.id.tv_fonttitle)
    public TextView tv_fonttitle;
    @BindView(R.id.ll_setmain)
    public LinearLayout ll_setmain;
    @BindView(R.id.ll_readset)
    public LinearLayout llReadset;
    @BindView(R.id.ll_read)
    public RelativeLayout llRead;
    @BindView(R.id.tv_showjesus)
    public TextView tvShowjesus;
    @BindView(R.id.tv_showtitle)
    public TextView tvShowtitle;
    @BindView(R.id.tv_chapter)
    public TextView tvChapter;
    @BindView(R.id.iv_preadclose)
    public ImageView ivPreadclose;
    @BindView(R.id.iv_readclean)
    public ImageView ivReadclean;
    @BindView(R.id.iv_setclose)
    public ImageView ivSetclose;
    @BindView(R.id.iv_bookclose)
    public ImageView ivBookclose;
    @BindView(R.id.iv_bookset)
    public ImageView ivBookset;
    @BindView(R.id.ns_about)
    public NestedScrollView nsAbout;
    //自定义目录
    @BindView(R.id.drawer_layout)
    public MyDrawerLayout drawerLayout;
    @BindView(R.id.content_frame)
    public RelativeLayout contentFrame;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_audione)
    public ImageView tv_audione;
    @BindView(R.id.ll_bookname)
    public LinearLayout llBookname;
    @BindView(R.id.rl_read)
    public RecyclerView rlRead;
    @BindView(R.id.ns_read)
    public NestedScrollView nsRead;
    @BindView(R.id.ns_book)
    public NestedScrollView nsBook;
    @BindView(R.id.ns_sheet)
    public NestedScrollView nsSheet;
    @BindView(R.id.ns_share)
    public NestedScrollView nsShare;
    @BindView(R.id.iv_readclose)
    public ImageView ivReadclose;
    @BindView(R.id.rl_popwin)
    public RecyclerView rlPopwin;
    @BindView(R.id.tv_poptext)
    public TextView tvPoptext;
    //显示语言书名
    @BindView(R.id.tv_bookname)
    public TextView tvBookname;
    @BindView(R.id.iv_stitle)
    public ImageView ivStitle;
    @BindView(R.id.tv_bookshow)
    public TextView tvBookshow;
    @BindView(R.id.tv_font)
    public TextView tvFont;
    @BindView(R.id.tv_Section)
    public TextView tvSection;
    @BindView(R.id.iv_audionext)
    public ImageView iv_audionext;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_title)
    public RelativeLayout rlTitle;
    @BindView(R.id.ll_readleft)
    public RelativeLayout llReadleft;
    /**
     * Every list field starts as an empty list rather than null, so it can be iterated or measured
     * before any data is loaded.
     */
    /**
     * Whole-page image URLs indexed by chapter; setLRAdapter reads photolist.get(lll), so it needs
     * an entry for every chapter that has a full-page image row.
     */
    private List<String> photolist = new ArrayList<>();
    private List<String> ImageList = new ArrayList<>();
    private List<String> drawablelist = new ArrayList<>();
    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();//章节列表
    private List<DbBookText> dbBookText = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    /**
     * One inner list per entry; each inner list holds the ReadTextBean rows for that entry.
     */
    /**
     * One list of raw rows per chapter, indexed by chapter; setLRAdapter reads
     * listList.get(chapter) up to index chapter + 1.
     */
    //文本适配器数据
    private List<List<ReadTextBean>> listList = new ArrayList<>();
    private ReadBean readBean = new ReadBean();
    private PadreadBean padreadBean = new PadreadBean();
    private List<MyTextBean> textBeanList = new ArrayList<>();
    /**
     * Chapter start markers: each entry pairs a chapter index with the adapter position where its
     * heading row lands.
     */
    private List<ChapterNumBean> chapterlist = new ArrayList<>();
    /**
     * Section heading markers: each entry holds the adapter position of a non-super-title heading,
     * so a section can be scrolled to directly.
     */
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<PadsectionBean> padsectionList = new ArrayList<>();
    private List<VerseRowBean> verseRowList = new ArrayList<>();
    /**
     * Verse index rebuilt on every setLRAdapter call and filled through AddVersionNumber with the
     * adapter position each row is about to take.
     */
    private List<NewVerseNumber> VerseNumberList = new ArrayList<>();
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    /**
     * Nested the same way as listList, one inner list of AudioTextBean per entry.
     */
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();//听音频时所有段落
    private List<SeekBean> seekBeanList = new ArrayList<>();
    private List<BookUrlBean> bookUrlList = new ArrayList<>();
    private List<Fontbean> fontlist = new ArrayList<>();
    private List<AudioBean> audioBeanList = new ArrayList<>();
    /**
     * String state starts as the empty string rather than null, so string methods can be called on
     * it before any value is set.
     */
    private String ids = "";
    /**
     * Null until assigned; callers must check before dereferencing.
     */
    private NameBean modelnamebean = null;
    private NameBean cnamebean = null;
    /**
     * The adapter, popup and bounds rect stay null until they are created.
     */
    private ReadnameAdapter readnameAdapter = null;
    private PopupWindow popsetting = null;
    //滑动的区域
    private Rect outsize = null;
    private String version = "";
    private String nonetwork = "";
    private String bookname = "";
    private String shortname = "";
    /**
     * Starts true, so audio is treated as available until this is set to false.
     */
    private boolean hasAudio = true;
    private String externalLink = "";
    private String middle = "";
    private String directoryName = "";
    //播放暂停
    private boolean ispaly = false;
    private String bookid = "";
    private int chapterIndex = 0;
    private String language = "";
    //阅读播放当前第几章
    private int chapternumber = 0; //记录章
    private boolean ischapterone = true;//是否第一章
    /**
     * Non-zero default of 52, used until a measured value replaces it.
     */
    private int titlehight = 52;
    //文本当前第几章
    private int textchapter = 0;//设置listview展示的第一章编号0开始
    //播放当前章内第几节
    private int chapternum = 0;//textview浏览的章节
    //播放到底第几节 继续播放
    private int sectionnumber = 0;//音频播放章节
    private int progres = 0;
    //记录继续播放到底第几节
    private int number = 0;
        /**
         * inittype stays 0 until the text has been set up, which gates the scroll callbacks.
         */
    private int inittype = 0;
    private int nameposition = 0;
    private int cposition = 0;
    //链接跳转到第几章
    private int homeChapter = 0;
    //点击跳转到第几节
    private int homesect = 0;
    private String hometext = "";
    private String copyTexturl = "";
    private int scrolllenght = 0;
    private int inithidden = 0;
        /**
         * isphone and isvartical pick the adapter and the column width in setReadView. Both must
         * be set before that method runs.
         */
    private boolean isphone = false;
    private boolean isvartical = true;
    private boolean isposition = true;
    /**
     * Separator put between words and row fragments. A single space switches the chapter-0
     * paragraph grouping rule in setLRAdapter; any other value falls through to the language
     * checks.
     */
    //空格
    private String textspace = "";
    private String fontname = "";
    private String showfonttext = "";
    /**
     * Unset until the sheets are attached. Only the book sheet uses the stock BottomSheetBehavior;
     * the read, settings, about and share sheets use MyBottomSheetBehavior, so code that needs its
     * extra members cannot be given the book sheet's behavior.
     */
    private BottomSheetBehavior<NestedScrollView> bookbehavior;
    private MyBottomSheetBehavior<NestedScrollView> readbehavior;
    private MyBottomSheetBehavior<NestedScrollView> behavior;
    private MyBottomSheetBehavior<NestedScrollView> aboutbehavior;
    private MyBottomSheetBehavior<NestedScrollView> sharebehavior;
    /**
     * Playback speed defaults to 0.0f, as Java initializes float fields.
     */
    private float speed;
    /**
     * Holds an empty AudioBean from the start, so it is never null before first use, unlike
     * fontAdapter, listAdapter and adapter below, which stay null until assigned.
     */
    private AudioBean audioBean = new AudioBean();
    private String audioid = "";
    private NewFontAdapter fontAdapter;
    //显示多个章节内容适配器
    private NewReadListAdapter listAdapter;
    //文本适配器
    private ReadItemAdapter adapter;
    /**
     * Null until created.
     */
    private ReadLinksAdapter linksAdapter = null;
    /**
     * Java starts these int fields at 0 until they are assigned.
     */
    private int right;
    private int last;
    private int hight;
    private int hights;
    //字号大小
    private int checktype = 0;
    /**
     * Null until assigned.
     */
    private AppConfig config;
    private NReadItemAdapter nReaddapter;
    /**
     * Both start at 0L; a zero value means the field has not been set yet.
     */
    private long startTime = 0L;
    //播放时间戳, 0为未播放
    private long startPlayTime = 0L;
    private List<NameBean> downNameList = new ArrayList<>();
    private int showNumber = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    setAudioShow();
                    LanguageInfoBean languageInfoBean = null;
                    // The saved version name picks the matching NameBean, and the last match wins.
                    // If nothing matches, language stays empty and the parse result has nothing to
                    // read from.
                    if (config.getConfig(User.BOOKVERSION) != null) {
                        String language = "";
                        for (NameBean nameBean : nameBeanList) {
                            if (config.getConfig(User.BOOKVERSION).equals(nameBean.getVersionName()))
                                language = nameBean.getLanguageInfo();
                        }
                        languageInfoBean = JSON.parseObject(language, LanguageInfoBean.class);
                    } else {
                        // With no saved version the first NameBean is used, so nameBeanList must
                        // not be empty here.
                        languageInfoBean = JSON.parseObject(nameBeanList.get(0).getLanguageInfo(), LanguageInfoBean.class);
                    }
                    language = languageInfoBean.getDescription();
                    // Text is indented with one ASCII space only when the lead-space code point is
                    // U+0020. Any other value means no indent.
                    if (languageInfoBean.getLeadSpaceInfo().getValue().equals("U+0020")) {
                        textspace = " ";
                    } else {
                        textspace = "";
                    }
                    tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
                    tvBookname.setText(bookname);
                    tvBookshow.setText("©");
                    list.addAll(nameBeanList);
                    // With fewer than 16 chapter lists loaded the rest of setup stops here:
                    // adapters, saved position and text size are not applied. The chapter lists
                    // are indexed up to 17 just below.
                    if (listList.size() < 16) {
                        return;
                    }
                    if (listList.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }

                    //获取源文件图片
                    for (int i = 0; i < 18; i++) {
                        List<ReadTextBean> readTextBeans = listList.get(i);
                        for (int j = 0; j < readTextBeans.size(); j++) {
                            ReadTextBean readTextBean = readTextBeans.get(j);
                            if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference()) && !"[]".equals(readTextBean.getReference()) && "o".equals(readTextBean.getDrawing()) && i != 0) {
                                drawablelist.add(readTextBean.getFileName());
                            } else if (i + 1 != 18 && readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && readTextBean.getFileName() != null && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {
                                // The photo added is photolist at index i, the chapter index, not
                                // the entry's own file name. The photolist therefore has to hold
                                // at least one entry per chapter reached.
                                ImageList.add(photolist.get(i));
                            }
                        }
                    }
                    adapter.setLanguage(language, externalLink, shortname, middle, textspace);
                    nReaddapter.setLanguage(language, externalLink, shortname, middle, textspace);
                    // Three layouts follow. A phone in vertical mode uses the vertical adapter and
                    // restores through message 27. A pad uses the pad record and message 31. A
                    // phone in the other orientation uses the phone record with the left-right
                    // adapter and message 31.
                    if (isphone && isvartical) {
                        List<ReadBean> readBeans = AlldataHelper.getreaddata(bookname);
                        if (readBeans.size() > 0) {
                            if (readBeans.get(0).getChapter() > 0) {
                                textchapter = readBeans.get(0).getChapter();
                            } else {
                                textchapter = 0;
                            }
                            // The saved record is copied through a JSON round trip, so later
                            // changes to readBean do not touch the list returned by AlldataHelper.
                            readBean = JSON.parseObject(JSON.toJSONString(readBeans.get(0)), ReadBean.class);
                        }
                        setAdapter(textchapter, 0);
                        if (bookListBean.size() > 0)
                            bookListBean.get(0).setIsshow(true);
                        if (AlldataHelper.getTextsize(bookname).size() > 0) {
                            checktype = AlldataHelper.getTextsize(bookname).get(0).getTextsize();
                            adapter.setTextsize(checktype);
                        } else {
                            checktype = 0;
                            adapter.setTextsize(checktype);
                        }
                        //判断返回时怎样滚动
                        if (readBeans.size() > 0) {
                            // Restoring the scroll is delayed 300 ms so the adapter set just above
                            // has laid out its items first. With no saved record, showManager runs
                            // straight away instead.
                            handler.sendEmptyMessageDelayed(27, 300);
                        } else {
                            showManager();
                        }
                    } else if (!isphone) {
                        List<PadreadBean> padreadBeans = AlldataHelper.getpadreaddata(bookname);
                        if (padreadBeans.size() > 0) {
                            if (padreadBeans.get(0).getChapter() > 0) {
                                textchapter = padreadBeans.get(0).getChapter();
                            } else {
                                textchapter = 0;
                            }
                            padreadBean = JSON.parseObject(JSON.toJSONString(padreadBeans.get(0)), PadreadBean.class);
                        }
                        setLRAdapter(textchapter);
                        if (AlldataHelper.getTextsize(bookname).size() > 0) {
                            checktype = AlldataHelper.getTextsize(bookname).get(0).getTextsize();
                            nReaddapter.setTextsize(checktype);
                        } else {
                            checktype = 0;
                            nReaddapter.setTextsize(checktype);
                        }
                        //判断返回时怎样滚动
                        if (padreadBeans.size() > 0) {
                            handler.sendEmptyMessageDelayed(31, 300);
                        } else {
                            showManager();
                        }
                    } else {
                        List<ReadBean> readBeans = AlldataHelper.getreaddata(bookname);
                        if (readBeans.size() > 0) {
                            if (readBeans.get(0).getChapter() > 0) {
                                textchapter = readBeans.get(0).getChapter();
                            } else {
                                textchapter = 0;
                            }
                            readBean = JSON.parseObject(JSON.toJSONString(readBeans.get(0)), ReadBean.class);
                        }
                        setLRAdapter(textchapter);
                        if (AlldataHelper.getTextsize(bookname).size() > 0) {
                            checktype = AlldataHelper.getTextsize(bookname).get(0).getTextsize();
                            nReaddapter.setTextsize(checktype);
                        } else {
                            checktype = 0;
                            nReaddapter.setTextsize(checktype);
                        }
                        //判断返回时怎样滚动
                        if (readBeans.size() > 0) {
                            handler.sendEmptyMessageDelayed(31, 300);
                        } else {
                            showManager();
                        }
                    }
                    break;
                case 1:
                    // At chapter 0 there is no earlier chapter to pull in, so pull-to-refresh is
                    // turned off. A negative chapter is clamped to 0 before loading.
                    if (textchapter == 0) {
                        refreshLayout.setEnableRefresh(false);
                    }
                    if (textchapter < 0) {
                        textchapter = 0;
                    }
                    if (isphone && isvartical) {
                        setAdapter(textchapter, 0);
                    } else {
                        setLRAdapter(textchapter);
                    }
                    if (selectTextBeanList.size() != 0) {
                        adapter.setSeleText(selectTextBeanList);
                        nReaddapter.setSeleText(selectTextBeanList);
                    }
                    if (isphone) {
                        if (VerseNumberList.size() == 0)
                            return;
                        ((LinearLayoutManager) rcText.getLayoutManager()).scrollToPositionWithOffset(VerseNumberList.get(VerseNumberList.size() - 1).getAdapterlenght(), 0);
                    } else {
                        LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
                        manager.scrollToPositionWithOffset(nReaddapter.getItemCount() - 1, 0);
                        // stackFromEnd is set and the manager assigned again so the pad list stays
                        // pinned to its end. Message 3 then scrolls the rest of the way after 500
                        // ms.
                        manager.setStackFromEnd(true);
                        rcText.setLayoutManager(manager);
                    }
                    handler.sendEmptyMessageDelayed(3, 500);
                    break;
                case 2:
                    ++textchapter;
                    if (isphone && isvartical) {
                        setAdapter(textchapter, 0);
                    } else {
                        setLRAdapter(textchapter);
                    }
                    if (selectTextBeanList.size() != 0) {
                        adapter.setSeleText(selectTextBeanList);
                        nReaddapter.setSeleText(selectTextBeanList);
                    }
                    // Chapter 16 is treated as the last one that can be loaded, so load-more is
                    // turned off on reaching it.
                    if (textchapter == 16) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    showManager();
                    break;
                case 3:
                    // The large offset just pushes the list as far down as it can go. RecyclerView
                    // stops at the end of its content.
                    rcText.scrollBy(0, 800000);
                    break;
                case 4:
                    ivOpen.setVisibility(View.INVISIBLE);
                    tvMask.setVisibility(View.VISIBLE);
                    if (chapterlist.size() == 0)
                        return;
                    // The value 88 marks "no section found". The check before message 5 relies on
                    // it, so the initial value and that check must stay the same.
                    int top = 0, chapter = 0, sections = 88, verserow = 88;
                    for (int i = 0; i < rcText.getChildCount(); i++) {
                        if (i + 1 == rcText.getChildCount()) {
                            top = rcText.getChildLayoutPosition(rcText.getChildAt(i));
                        } else if (rcText.getChildAt(i).getBottom() > (hights - Stringutils.Dp2Px(context, 135) - titlehight) / 2) {
                            top = rcText.getChildLayoutPosition(rcText.getChildAt(i));
                            break;
                        }
                    }
                    // While textchapter is nonzero the chapter is always textchapter + 1 and the
                    // loop body runs once. Otherwise chapter becomes the first index whose next
                    // chapter starts after top, or 1 when only the last entry is left.
                    for (int i = 0; i < chapterlist.size(); i++) {
                        if (textchapter != 0) {
                            chapter = textchapter + 1;
                            break;
                        } else if (i + 1 == chapterlist.size()) {
                            chapter = 1;
                            break;
                        } else if (chapterlist.get(i + 1).getAdapterLength() > top) {
                            chapter = i;
                            break;
                        }
                    }

                    // Finds the section that holds adapter position top. When top is past every
                    // section start, the last section is used. When top falls before the first
                    // section start, sections and verserow stay at 88.
                    for (int i = 0; i < sectionList.size(); i++) {
                        if (i + 1 == sectionList.size()) {
                            sections = sectionList.get(i).getSection();
                            verserow = sectionList.get(i).getVerseRow();
                            break;
                        } else if (top < sectionList.get(i + 1).getAdapterLength()) {
                            if (top >= sectionList.get(i).getAdapterLength()) {
                                sections = sectionList.get(i).getSection();
                                verserow = sectionList.get(i).getVerseRow();
                            }
                            break;
                        }
                    }
                    listAdapter.setNumber(chapter, sections, verserow);
                    listAdapter.notifyDataSetChanged();
                    ((LinearLayoutManager) rlRead.getLayoutManager()).scrollToPositionWithOffset(chapter, 0);
                    // Only when the current section is within two of last, and a real section was
                    // found, does a second, delayed scroll run. By then the first scroll has
                    // settled, so the current item can be pushed further into view.
                    if (sections + 2 >= last && sections != 88) {
                        Message message = new Message();
                        message.what = 5;
                        message.arg1 = last;
                        message.arg2 = sections;
                        handler.sendMessageDelayed(message, 500);
                    }
                    break;
                case 5:
                    int a = msg.arg1;
                    // A zero row count would make the division below throw, so the scroll is
                    // skipped.
                    if (msg.arg1 == 0)
                        return;
                    int number = msg.arg2 - a + 2;
                    // Scrolls the chapter list by a whole number of rows, taking each row as the
                    // view height divided by the count passed in arg1. For example, with hights
                    // 1600, arg1 20 and arg2 23, number is 23 - 20 + 2 = 5 and the list moves 5 *
                    // 80 = 400 pixels.
                    rlRead.scrollBy(0, number * (hights / msg.arg1));
                    break;
                case 6:
                    ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
                    params.height = titlehight;
                    tvTitle.setLayoutParams(params);
                    CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) nsBook.getLayoutParams();
                    // The scroll area height is the view height less the title height, or less
                    // 55dp when the title is 55dp or shorter. That keeps at least 55dp for the
                    // header.
                    if (titlehight > Stringutils.Dp2Px(context, 55))
                        params1.height = hights - titlehight;
                    else
                        params1.height = hights - Stringutils.Dp2Px(context, 55);
                    nsBook.setLayoutParams(params1);
                    break;
                case 7:
                    drawerLayout.closeDrawers();
                    break;
                case 8:
                    if (!isphone) {
                        // Undoes the top offset saved with the reading position, using the pad
                        // record on pads and the phone record on phones. Message 33 is then
                        // counted 100 ms later.
                        rcText.scrollBy(0, -padreadBean.getAdaptertop());
                    } else {
                        rcText.scrollBy(0, -readBean.getAdaptertop());
                    }
                    handler.sendEmptyMessageDelayed(33, 100);
                    break;
                case 9:
                    if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                case 10:
                    if (readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        readbehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                case 11:
                    if (aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        aboutbehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                case 12:
                    if (bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        bookbehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                case 13:
                    if (readnameAdapter != null) {
                        Random random = new Random();
                        // Shows a random number from 30 to 59 for the named item.
                        int a1 = random.nextInt(30) + 30;
                        readnameAdapter.setNumber(msg.obj.toString(), a1);
                    }
                    break;
                case 14:
                    if (readnameAdapter != null) {
                        readnameAdapter.setNumber(msg.obj.toString(), msg.arg1);
                    }
                    // When 100 is reached, the value 101 is sent again after 500 ms, so the 100
                    // state shows briefly before the final one.
                    if (msg.arg1 == 100) {
                        Message message = new Message();
                        message.what = 14;
                        message.arg1 = 101;
                        message.obj = msg.obj.toString();
                        handler.sendMessageDelayed(message, 500);
                    }
                    break;
                case 15:
                    if (sharebehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        sharebehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                case 16:
                    readnameAdapter.notifyDataSetChanged();
                    UIHelper.stopProgressDialog();
                    break;
                case 17:
                    // The chosen version's settings are saved before message 18 reloads, because
                    // the reload reads bookname and the lookups that depend on it.
                    config.setConfig(User.BOOKVERSION, bookname);
                    config.setConfig(User.SHORTNAME, shortname);
                    config.setConfig(User.EXTERNALLINK, externalLink);
                    config.setConfig(User.DIRECTORYNAME, directoryName);
                    config.setConfig(User.MIDDLE, middle);
                    handler.sendEmptyMessage(18);
                    readnameAdapter.notifyDataSetChanged();
                    bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    break;
                case 18:
                    setFirstView();
                    bookListBean = AlldataHelper.getBookList(bookname);
                    if (bookListBean.size() > 0)
                        bookListBean.get(0).setIsshow(true);
                    tvBookname.setText(bookname);
                    tvBookshow.setText("©");
                    listAdapter.setData(bookListBean);
                    dbBookText = AlldataHelper.getBookText(bookname);
                    // The chapter lists are rebuilt for the new version. Each stored text is
                    // gunzipped, parsed as a JSON array, and each element is parsed as a list of
                    // ReadTextBean, then the lists are joined into one per chapter.
                    listList = new ArrayList<>();
                    for (DbBookText bookText : dbBookText) {
                        JSONArray string = JSON.parseArray(ZipUtils.gunzip(bookText.getText()));
                        List<ReadTextBean> readTextBeans = new ArrayList<>();
                        for (int i = 0; i < string.size(); i++) {
                            readTextBeans.addAll(JSON.parseArray(string.get(i).toString(), ReadTextBean.class));
                        }
                        listList.add(readTextBeans);
                    }
                    //获取源文件图片
                    for (int i = 0; i < 18; i++) {
                        List<ReadTextBean> readTextBeans = listList.get(i);
                        for (int j = 0; j < readTextBeans.size(); j++) {
                            ReadTextBean readTextBean = readTextBeans.get(j);
                            if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference()) && !"[]".equals(readTextBean.getReference()) && "o".equals(readTextBean.getDrawing()) && i != 0) {
                                // drawablelist and ImageList are added to here without being
                                // cleared, so they also keep entries from the version loaded
                                // before.
                                drawablelist.add(readTextBean.getFileName());
                            } else if (i + 1 != 18 && readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && readTextBean.getFileName() != null && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {
                                ImageList.add(photolist.get(i));
                            }
                        }
                    }
                    List<ReadBean> readBeans = AlldataHelper.getreaddata(bookname);
                    if (readBeans.size() > 0) {
                        if (readBeans.get(0).getChapter() > 0) {
                            textchapter = readBeans.get(0).getChapter();
                        } else {
                            textchapter = 0;
                        }
                        readBean = JSON.parseObject(JSON.toJSONString(readBeans.get(0)), ReadBean.class);
                    }
                    if (isphone && isvartical) {
                        if (AlldataHelper.getTextsize(bookname).size() > 0) {
                            checktype = AlldataHelper.getTextsize(bookname).get(0).getTextsize();
                            adapter.setTextsize(checktype);
                        } else {
                            checktype = 0;
                            adapter.setTextsize(checktype);
                        }
                        setAdapter(textchapter, 0);
                    } else {
                        if (AlldataHelper.getTextsize(bookname).size() > 0) {
                            checktype = AlldataHelper.getTextsize(bookname).get(0).getTextsize();
                            nReaddapter.setTextsize(checktype);
                        } else {
                            checktype = 0;
                            nReaddapter.setTextsize(checktype);
                        }
                        setLRAdapter(textchapter);
                    }
                    setFont();
                    handler.sendEmptyMessage(19);
                    break;
                case 19:
                    UIHelper.stopProgressDialog();
                    bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    showtitle(rcText);
                    break;
                case 20:
                    Random random = new Random();
                    // Shows a random number from 0 to 19 for the named item.
                    int a2 = random.nextInt(20);
                    readnameAdapter.setNumber(msg.obj.toString(), a2);
                    break;
                case 21:
                    LanguageInfoBean languageInfoBeans = JSON.parseObject(modelnamebean.getLanguageInfo(), LanguageInfoBean.class);
                    readnameAdapter.setLanguages(languageInfoBeans.getDescription(), modelnamebean.getVersionName());
                    handler.sendEmptyMessageDelayed(22, 200);
                    break;
                case 22:
                    // Playback is enabled again only when the version shown differs from the
                    // current one. The switch itself always happens.
                    if (!bookname.equals(modelnamebean.getVersionName())) {
                        ivBookplay.setEnabled(true);
                    }
                    cutVersion(modelnamebean, nameposition, false);
                    break;
                case 23:
                    setFirstView();
                    setFirstdata();
                    break;
                case 24:
                    int number1 = 0;
                    LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
                    String verserows = msg.obj.toString();
                    int verserow1 = 0;
                    if (verserows.contains("-")) {
                        // A range such as 3-5 scrolls to its first verse. Text that is not a
                        // number throws here.
                        verserow1 = Integer.valueOf(verserows.split("-")[0]).intValue();
                    } else {
                        verserow1 = Integer.valueOf(verserows).intValue();
                    }
                    for (int i = 0; i < verseRowList.size(); i++) {
                        // arg1 is one-based and the stored chapter is zero-based, hence the minus
                        // 1. When the verse is not found within the section, the last row of that
                        // section is used instead.
                        if (msg.arg1 - 1 == verseRowList.get(i).getChapter() && msg.arg2 == verseRowList.get(i).getSection()) {
                            if (verserow1 == verseRowList.get(i).getVerseRow()) {
                                number1 = verseRowList.get(i).getAdapterlenght();
                                if (verseRowList.get(i).isIsverseRow())
                                    ++number1;
                                break;
                            } else if (i + 1 < verseRowList.size() && msg.arg2 != verseRowList.get(i + 1).getSection()) {
                                number1 = verseRowList.get(i).getAdapterlenght();
                                break;
                            }
                        }
                    }
                    // The target row is placed halfway down the text area, which is the height
                    // less 145dp.
                    manager.scrollToPositionWithOffset(number1 + 1, (hights - Stringutils.Dp2Px(context, 145)) / 2);
                    break;
                case 25:
                    // Chapter 0 maps arg2 2 and 3 to the first two chapter starts, and any other
                    // value to the top. Only the first two cases correct the saved offset with
                    // message 8.
                    if (msg.arg1 == 0) {
                        LinearLayoutManager manager1 = (LinearLayoutManager) rcText.getLayoutManager();
                        switch (msg.arg2) {
                            case 2:
                                manager1.scrollToPositionWithOffset(chapterlist.get(0).getAdapterLength(), 0);
                                handler.sendEmptyMessageDelayed(8, 100);
                                break;
                            case 3:
                                manager1.scrollToPositionWithOffset(chapterlist.get(1).getAdapterLength(), 0);
                                handler.sendEmptyMessageDelayed(8, 100);
                                break;
                            default:
                                manager1.scrollToPositionWithOffset(0, 0);
                                break;
                        }
                        return;
                    } else {
                        int number2 = 0;
                        for (SectionBean bean : sectionList) {
                            // When several sections match, the last one wins. When none match, the
                            // list scrolls to position 0.
                            if (msg.arg1 - 1 == bean.getChapter() && msg.arg2 == bean.getSection()) {
                                number2 = bean.getAdapterLength();
                            }
                        }
                        ((LinearLayoutManager) rcText.getLayoutManager()).scrollToPositionWithOffset(number2, 0);
                        handler.sendEmptyMessageDelayed(8, 100);
                    }
                    break;
                case 26:
                    UIHelper.stopProgressDialog();
                    if (isphone && isvartical) {
                        adapter.setSeleTexts(selectTextBeanList);
                    } else {
                        nReaddapter.setSeleTexts(selectTextBeanList);
                    }
                    showShare();
                    // An empty selection hides the share sheet that showShare has just shown.
                    if (selectTextBeanList.size() == 0)
                        sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    break;
                case 27:
                    scrollList();
                    break;
                case 28:
                    seekbar.setProgress(msg.arg1);
                    break;
                case 29:
                    rcText.scrollBy(0, nReaddapter.getLineheigth() * nReaddapter.getSeleline());
                    break;
                case 30:
                    nReaddapter.notifyDataSetChanged();
                    break;
                case 31:
                    if (isphone && isvartical) {
                        padsrcoll();
                    } else {
                        padsrcoll();
                    }
                    break;
                case 32:
                    Rect rect = new Rect();
                    context.getWindowManager().getDefaultDisplay().getRectSize(rect);
                    int height = rect.bottom;
                    int tops = 0;
                    // The last child is not checked. If the target position is not found, tops
                    // stays 0 and the scroll is based on the centre line alone.
                    for (int i = 0; i < rcText.getChildCount() - 1; i++) {
                        if (rcText.getChildLayoutPosition(rcText.getChildAt(i)) == msg.arg1) {
                            tops = rcText.getChildAt(i).getBottom();
                            break;
                        }
                    }
                    // Moves the bottom of the chosen row to the middle of the text area, taken
                    // from the display height less 135dp and the title height.
                    rcText.scrollBy(0, -(height - Stringutils.Dp2Px(context, 135) - titlehight) / 2 + tops);
                    UIHelper.stopProgressDialog();
                    break;
                case 33:
                    // Counts the finished restore steps. Message 8 sends this after 100 ms.
                    ++inittype;
                    break;
            }
        }
    };

    /**
     * Main-thread message hub for the reader: what codes play/pause, step chapters and sections,
     * drive font downloads and collapse panels. arg1/arg2/obj meaning depends on the code.
     */
    @SuppressLint("HandlerLeak")
    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://选中进入播放
                    if (NetworkUtils.isNetwork(context)) {
                        showbehanvior(5);
                        homeChapter = msg.arg1;
                        homesect = msg.arg2;
                        hometext = msg.obj.toString();
                        getP().getBookname(Api.token, 2);
                    } else {
                        showbehanvior(5);
                        homeChapter = msg.arg1;
                        homesect = msg.arg2;
                        hometext = msg.obj.toString();
                        setUrlSkip();
                    }
                    break;
                case 1://跳转全部
                    setUrlSkip();
                    break;
                // Advances one chapter. Returns early with no UI change when the player reports it
                // has no next item.
                case 2://播放下一话
                    if (!StarrySky.with().skipToNext()){
                        return;
                    }
                    // While on the first entry with ischapterone set, the UI jumps to bookListBean
                    // index 1 and chapterIndex stays put, so chapterIndex and chapternum drift
                    // apart by one from here on.
                    if (chapternum == 0 && ischapterone) {
                        // Parks sectionnumber on the last section of the current chapter so case 5
                        // sees the end rather than restarting at 0.
                        sectionnumber = audioAllList.get(chapterIndex).size() - 1;
                        chapternum++;
                        chapternumber++;
                        tvChapter.setText(bookListBean.get(1).getChapterNumber()+" "+bookListBean.get(1).getChapterName());
                        showSeekbar("",bookListBean.get(1).getChapterName());
                        tvSection.setText("");
                        segment("Listen",0,1);
                    }else {
                        // Bounded by the player's list size, so a chapter past the end of the
                        // playlist is ignored instead of indexing past audioAllList.
                        if (chapternum < StarrySky.with().getPlayList().size()) {
                            chapternum++;
                            chapternumber++;
                            chapterIndex++;
                            tvSection.setText("");
                            sectionnumber = 0;
                            showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(),bookListBean.get(chapternumber).getChapterNumber()+" "+bookListBean.get(chapternumber).getChapterName());
                            tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " " + bookListBean.get(chapternumber).getChapterName().replace("\r\n", ""));
                            segment("Listen",chapternum,sectionnumber);
                        }

                    }
                    // Runs whether or not the chapter changed, so the timer display is refreshed
                    // after any next attempt.
                    setaudioTime();
                    break;
                case 3: //播放上一话
                    ivBookplay.setEnabled(true);
                    // With the extra leading entry (ischapterone), chapternum 1 or 2 maps back
                    // either to chapterIndex 0 or to bookListBean entry 0, and the player is not
                    // asked to step back.
                    if ((chapternum == 1||chapternum == 2)&&ischapterone){
                        sectionnumber = 0;
                        // Only here does chapterIndex move back; from chapterIndex 0 the view
                        // returns to the intro entry at bookListBean index 0.
                        if (chapterIndex == 1){
                            chapternum--;
                            chapternumber--;
                            chapterIndex--;
                            // Going back resumes at the last section of the earlier chapter, e.g.
                            // a chapter with 12 sections lands on index 11.
                            sectionnumber = audioAllList.get(chapterIndex).size()-1;
                            showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(),bookListBean.get(chapternumber).getChapterNumber()+" "+bookListBean.get(chapternumber).getChapterName());
                            tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber()+" "+bookListBean.get(chapternumber).getChapterName().replace("\r\n",""));
                            tvSection.setText(Html.fromHtml(audioAllList.get(chapterIndex).get(audioAllList.get(chapterIndex).size() - 1).getSectionText()));
                            segment("Listen",chapternum,sectionnumber);
                        }else {
                            chapternum--;
                            chapternumber--;
                            tvChapter.setText(bookListBean.get(0).getChapterNumber()+" "+bookListBean.get(0).getChapterName());
                            showSeekbar("",bookListBean.get(0).getChapterName());
                            tvSection.setText("");
                        }
                        // Also runs after the chapterIndex == 1 branch, so that branch reports
                        // segment twice: once at the last section and once at section 0.
                        segment("Listen",chapternum,0);
                    }else {
                        // Counters move back only when the player actually stepped back, which
                        // keeps them matched to the playing item.
                        if (StarrySky.with().skipToPrevious()) {
                            chapternum--;
                            chapternumber--;
                            chapterIndex--;
                            tvSection.setText("");
                            sectionnumber = 0;
                            showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(),bookListBean.get(chapternumber).getChapterNumber()+" "+bookListBean.get(chapternumber).getChapterName());
                            tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " " + bookListBean.get(chapternumber).getChapterName());
                        }
                    }
                    setaudioTime();
                    break;
                case 4://播放暂停
                    // A disabled play button (set by case 20) blocks toggling until case 3 enables
                    // it again.
                    if (!ivBookplay.isEnabled()){
                        return;
                    }
                    if (ispaly) {
                        segment("Listen",chapternum,sectionnumber);
                        ispaly = false;
                        ivBookplay.setImageResource(R.mipmap.ic_play);
                        // Listening time counts only when the run lasted more than 10 s; e.g. 25
                        // 400 ms is sent as 25 s. Shorter runs keep startPlayTime, so the next
                        // stop measures from the earlier start.
                        if (startPlayTime!=0){
                            long endPlayTime = System.currentTimeMillis();
                            if (endPlayTime-startPlayTime>10000){
                                segmentDuration("read",chapternumber,sectionnumber,(endPlayTime-startPlayTime)/1000,audioBean.getCode());
                                startPlayTime=0;
                            }
                        }
                    }else {
                        startPlayTime = System.currentTimeMillis();
                        ispaly = true;
                        ivBookplay.setImageResource(R.mipmap.ic_newstop);
                    }
                    break;
                // Timed step to the next section. Reaching exactly the section count rolls over to
                // the next chapter through case 2.
                case 5://延时
                    sectionnumber++;
                    // The leading entry has no per-section list to step through, so any tick there
                    // goes straight to the next chapter.
                    if (chapternum == 0 && ischapterone){
                        mhandler.sendEmptyMessage(2);
                        break;
                    }
                    if (sectionnumber == audioAllList.get(chapterIndex).size()) {
                        mhandler.sendEmptyMessage(2);
                    } else if (sectionnumber < audioAllList.get(chapterIndex).size()) {
                        tvSection.setText(Html.fromHtml(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText()));
                        showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(),audioAllList.get(chapterIndex).get(sectionnumber).getChapterText());
                        segment("Listen",chapternum,sectionnumber);
                    }
                    break;
                case 6://字体
                    fontAdapter.notifyDataSetChanged();
                    break;
                // Download progress: obj holds the font URL and arg1 the percent. At 100 the font
                // is marked as shown and case 8 follows after 1.5 s so the finished state stays
                // visible briefly.
                case 7://下载字体
                    fontAdapter.setNumber(msg.obj.toString(), msg.arg1, fontname);
                    if (msg.arg1 == 100) {
                        AlldataHelper.upShowFont(fontname, ids);
                        Message message = new Message();
                        message.what = 8;
                        message.obj = msg.obj.toString();
                        mhandler.sendMessageDelayed(message, 1500);
                    }
                    break;
                case 8:
                    fontAdapter.setNumbers(msg.obj.toString(), -1, fontname);
                    fontAdapter.notifyDataSetChanged();
                    // The font is applied only when both URL and name match the chosen font, so
                    // another font finishing a download does not switch the view.
                    for (Fontbean fontbean : fontlist) {
                        if (msg.obj.toString().equals(fontbean.getUrl()) && fontname.equals(fontbean.getName())) {
                            setFont();
                        }
                    }
                    break;
                case 9:
                    ll_setmain.setVisibility(View.GONE);
                    setFontViewh(2);
                    break;
                case 10:
                    llReadset.setVisibility(View.GONE);
                    // Hides the settings panel and resets its height to 205 dp so it opens at full
                    // size next time.
                    RelativeLayout.LayoutParams flipsLayoutParam2 = (RelativeLayout.LayoutParams) llReadset.getLayoutParams();
                    flipsLayoutParam2.height = Stringutils.Dp2Px(context, 205f);
                    llReadset.setLayoutParams(flipsLayoutParam2);
                    break;
                case 11:
                    ll_playmain.setVisibility(View.GONE);
                    setAudioViewh(2);
                    break;
                case 12:
                    ll_audioshow.setVisibility(View.GONE);
                    // Resets the audio panel to 320 dp. arg1 == 1 also reloads every audio for the
                    // current audioBean, with a progress dialog.
                    RelativeLayout.LayoutParams flipsLayoutParam4 = (RelativeLayout.LayoutParams) ll_audioshow.getLayoutParams();
                    flipsLayoutParam4.height = Stringutils.Dp2Px(context, 320f);
                    ll_audioshow.setLayoutParams(flipsLayoutParam4);
                    if (msg.arg1 == 1){
                        UIHelper.startnProgressDialog(context);
                        getP().getAllAudio(Api.token,audioBean.getId(),3);
                    }
                    break;
                case 13:
                    EventBus.getDefault().post(new PlayBean( 14, "one", chapterIndex, sectionnumber));
                    break;
                case 14:
                    setaudioTime();
                    break;
                // Scrolls to the saved reading spot: finds the saved section, then the line index
                // of the saved verse row, and scrolls by line height times that index.
                case 15:
                    LinearLayoutManager layoutManager = (LinearLayoutManager)  rcText.getLayoutManager();
                    List<LineshowBean> lineshowlist = nReaddapter.getLineshowlist();

                    for (int i = 0; i < lineshowlist.size(); i++) {
                        if (lineshowlist.get(i).getSection() == readBean.getSection()) {
                            int height = 0;
                            // If the verse row occurs more than once, the last match wins; if none
                            // is found, height stays 0 and no scroll happens.
                            for (int j = 0; j < lineshowlist.get(i).getLineVrowList().size(); j++) {
                                if (lineshowlist.get(i).getLineVrowList().get(j).getVersionRow() == readBean.getVersenRow()) {
                                    height = j;
                                }
                            }
                            rcText.scrollBy( 0, nReaddapter.getLineheigth() * height);
                        }
                    }
                    break;
                case 16:
                    ll_audiocr.setVisibility(View.GONE);
                    break;
                case 17:
                    if (isphone) {
                        setNestView(1);
                    }
                    setViewText(1);
                    setFontViewh(1);
                    setAudioViewh(1);
                    break;
                // Resets reader state, e.g. after a language or book change: clears selections in
                // both text adapters, sets the seek bar to 0 and goes back to normal play mode.
                case 18:
                    tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
                    tvTexturl.setText("");
                    ivBookplay.setImageResource(R.mipmap.ic_play);
                    adapter.setLanguage(language, externalLink, shortname, middle,textspace);
                    adapter.setCleanView();
                    adapter.setSeleText(new ArrayList<>());
                    nReaddapter.setLanguage(language, externalLink, shortname, middle,textspace);
                    nReaddapter.setCleanView();
                    nReaddapter.setSeleText(new ArrayList<>());
                    seekbar.setProgress(0);
                    rbNormalplay.setChecked(true);
                    listAdapter.setNumber(0, 0, 0);
                    listAdapter.setData(bookListBean);
                    break;
                // Toggles play and then disables the button until case 3 enables it. Time is
                // logged here whether pausing or starting, once the 10 s threshold is passed.
                case 20:
                    if (ispaly) {
                        segment("Listen",chapternum,sectionnumber);
                        ispaly = false;
                        ivBookplay.setImageResource(R.mipmap.ic_play);
                    }else {
                        ispaly = true;
                        ivBookplay.setImageResource(R.mipmap.ic_newstop);
                    }
                    ivBookplay.setEnabled(false);
                    if (startPlayTime!=0){
                        long endPlayTime = System.currentTimeMillis();
                        if (endPlayTime-startPlayTime>10000){
                            segmentDuration("read",chapternumber,sectionnumber,(endPlayTime-startPlayTime)/1000,audioBean.getCode());
                            startPlayTime=0;
                        }
                    }
                    break;
                // Forced stop, ignored while the button is disabled. Unlike case 4 it always ends
                // in the paused state.
                case 21:
                    if (!ivBookplay.isEnabled()){
                        return;
                    }
                    segment("Listen",chapternum,sectionnumber);
                    ispaly = false;
                    ivBookplay.setImageResource(R.mipmap.ic_play);
                    if (startPlayTime!=0){
                        long endPlayTime = System.currentTimeMillis();
                        if (endPlayTime-startPlayTime>10000){
                            segmentDuration("read",chapternumber,sectionnumber,(endPlayTime-startPlayTime)/1000,audioBean.getCode());
                            startPlayTime=0;
                        }
                    }
                    break;
                // Forced start. It resets startPlayTime without logging any earlier unsent run.
                case 22:
                    startPlayTime = System.currentTimeMillis();
                    ispaly = true;
                    ivBookplay.setImageResource(R.mipmap.ic_newstop);
                    break;
            }

        }
    };



    /**
     * Builds a TextBean for one verse reference and appends it to addAndList, copying the key,
     * book and chapter from book.
     */
    private void AddUrl(String text,List<TextBean> addAndList,BookUrlBean book){
        TextBean  mode =new TextBean();
        // text is the label built so far; this reference is the part after the last "; ".
        mode.setIndex(text.lastIndexOf("; ") < 0 ? 0 : text.lastIndexOf("; ") + 2);
        mode.setText(text.substring(mode.getIndex()));
        mode.setKey(book.getKey());
        mode.setBookname(book.getBiblebook()+"");
        mode.setChapterNumber(book.getChapterNumber());
        // The verse number is the part after the last colon, so "3:16" gives "16". Text without a
        // colon is used whole.
        String string[]=text.split(":");
        mode.setVerseNumber(string[string.length-1]);
        addAndList.add(mode);
    }


    /**
     * Records one verse position, including its adapter length and type, in VerseNumberList. The
     * order of calls is the order of the list.
     */
    private void AddVersionNumber(int chapter,int section,int verseRow,int bookNumber,int chapterNumber,int verseNumber,int adapterlenght,int type) {
        NewVerseNumber verseNumber1 =new NewVerseNumber();
        verseNumber1.setChapter(chapter);
        verseNumber1.setSection(section);
        verseNumber1.setVerseRow(verseRow);
        verseNumber1.setBookNumber(bookNumber);
        verseNumber1.setChapterNumber(chapterNumber);
        verseNumber1.setVerseNumber(verseNumber);
        verseNumber1.setAdapterlenght(adapterlenght);
        verseNumber1.setType(type);
        VerseNumberList.add(verseNumber1);
    }

    /**
     * Appends one row to verseRowList. isVerseRow marks whether the row holds a verse.
     */
    private void AddVersionRow(int chapter,int section,int verseRow,int adapterlenght,boolean isVerseRow) {
        VerseRowBean  verseRowBean =new VerseRowBean();
        verseRowBean.setChapter(chapter);
        verseRowBean.setSection(section);
        verseRowBean.setVerseRow(verseRow);
        verseRowBean.setAdapterlenght(adapterlenght);
        verseRowBean.setIsverseRow(isVerseRow);
        verseRowList.add(verseRowBean);
    }


    /**
     * Shows the version picker. The adapter and RecyclerView setup are built only on the first
     * call; later calls reuse the adapter and just refresh its language, version name and display.
     */
    private void Popwindow(){
        if (readnameAdapter == null) {
            setViewText(2);
            readnameAdapter    = new ReadnameAdapter(context,AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE),"download"),config.getConfig(User.NEWLANGUAGE));
            readnameAdapter.setLanguage(language);
            readnameAdapter.setVersionname(bookname);
            readnameAdapter.setNewLanguage(config.getConfig(User.NEWLANGUAGE));
            rlPopwin.setLayoutManager(new LinearLayoutManager(context));
            rlPopwin.setHasFixedSize(true);
            rlPopwin.setAdapter(readnameAdapter);
            rlPopwin.setItemViewCacheSize(100);
            tvVersele.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE),"versionselect"));
        } else {
            setViewText(2);
            readnameAdapter.setLanguage(language);
            readnameAdapter.setVersionname(bookname);
            readnameAdapter.setNewLanguage(config.getConfig(User.NEWLANGUAGE));
            readnameAdapter.notifyDataSetChanged();
        }
        // Every entry's number is reset to -1 before the list is handed back to the adapter, so
        // each opening starts from the same state no matter what earlier sessions left on the
        // beans.
        readnameAdapter.clearData();
        for (NameBean bean:nameBeanList){
            bean.setNumber(-1);
        }
        readnameAdapter.setData(nameBeanList);
        readnameAdapter.viewClick(new ReadnameAdapter.ViewClick() {
            @Override
            public void OnNameClick(final NameBean model, final int position,ReadnameAdapter.ViewHolder holder,boolean updata) {
                UIHelper.startProgressDialog(context);
                // Offline, a version can be opened only if its book list is already stored
                // locally; otherwise the dialog is closed and the no-network message shown.
                if (!NetworkUtils.isNetwork(context)) {
                    if(AlldataHelper.getBookList(model.getVersionName()).size()==0) {
                        UIHelper.stopProgressDialog();
                        UIHelper.toastBar(context,nonetwork);
                        return;
                    }
                }
                nameposition   = position;
                // The fastjson round trip builds a separate NameBean, so later changes to the
                // adapter's item do not alter the stored selection.
                modelnamebean  = JSON.parseObject(JSON.toJSONString(model), NameBean.class);
                // Updating the version currently being read first drops its stored text and list
                // and records the new version number. Only then is a fresh list requested with
                // type 4.
                if (bookname.equals(model.getVersionName())&&updata) {
                    readnameAdapter.setUpdata(position);
                    showMessage( model);
                    AlldataHelper.deleteText(model.getVersionName());
                    AlldataHelper.deleteList(model.getVersionName());
                    AlldataHelper.UpdataVersion(model.getVersionName(),model.getUpVersion());
                    Executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The pause runs on the executor thread, so the UI is not blocked.
                                // It puts 800 ms between showMessage and the list request.
                                Thread.sleep(800);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            getP().getBibleList(Api.token, model.getId(), model.getVersionName(),4);
                        }
                    });
                } else {
                    // The language description is set only when both the book list and the text
                    // are stored for this version, and this is not an update.
                    if(AlldataHelper.getBookList(model.getVersionName()).size()!=0&&AlldataHelper.getBookText(model.getVersionName()).size()!=0&&!updata) {
                        LanguageInfoBean bean=JSON.parseObject(model.getLanguageInfo(), LanguageInfoBean.class);
                        readnameAdapter.setLanguages(bean.getDescription(),model.getVersionName());
                    }
                    // Choosing a different version than the one shown re-enables the play button.
                    if(!bookname.equals(model.getVersionName())){
                        ivBookplay.setEnabled(true);
                    }
                    Executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // These fields are written on the executor thread just before
                            // cutVersion, which receives the same values as arguments.
                            inittype=0;
                            cnamebean  = JSON.parseObject(JSON.toJSONString(model), NameBean.class);
                            cposition  = position;
                            isposition = updata;
                            cutVersion(cnamebean,cposition,isposition);
                        }
                    });
                }
            }

            @Override
            public void OnUpdataView(NameBean bean,int position) {
                // Updates always need the network; nothing local is used here.
                if (!NetworkUtils.isNetwork(context)) {
                    UIHelper.toastBar(context,nonetwork);
                    return;
                }
                showMessage( bean);
               Executor.execute(new Runnable() {
                   @Override
                   public void run() {
                       try {
                           Thread.sleep(800);
                       } catch (InterruptedException e) {
                           e.printStackTrace();
                       }
                       // The request type tells the presenter whether the updated version is the
                       // one being read (4) or another one (3).
                       if(!bean.getVersionName().equals(bookname)){
                           getP().getBibleList(Api.token, bean.getId(), bean.getVersionName(),3);
                       }else {
                           getP().getBibleList(Api.token, bean.getId(), bean.getVersionName(), 4);
                       }
                   }
               });

            }

            @Override
            public void OnDeleview(NameBean model) {
                showDeleView(model.getVersionName());
            }

            @Override
            public void OnCilckView(final NameBean model, int position) {
                if (!NetworkUtils.isNetwork(context)) {
                    UIHelper.toastBar(context,nonetwork);
                    return;
                }
                // Downloads are queued. Only the first queued entry triggers setDownShow here;
                // entries added while the list is non-empty just wait.
                downNameList.add(model);
                if(downNameList.size()==1){
                    setDownShow(model);
                }
            }
        });
    }

    private void Readwindow(int type) {
        ll_audioshow.setVisibility(View.GONE);
        ll_audiocr.setVisibility(View.GONE);
        ll_playmain.setVisibility(View.VISIBLE);
        if (number == 0) {
            tvReadtitle.setText(bookname);
            tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " " + bookListBean.get(chapternumber).getChapterName());
            int i;
            if (!ischapterone) {
                i = 1;
            } else {
                i = 0;
            }
            List<SongInfo> list = new ArrayList<>();
            // The loop always builds entries for indices up to 16, so audioBean's audio file list,
            // audioAllList and bookListBean each need at least 17 entries or get() throws; when
            // ischapterone is false, index 0 is skipped and the playlist holds 16 songs.
            for (; i < 17; i++) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(i + "");
                if (audioBean.getAudioFiles().get(i).getAudioUrl() != null) {
                    songInfo.setSongUrl(audioBean.getAudioFiles().get(i).getAudioUrl());
                } else {
                    songInfo.setSongUrl("");
                }
                // Each song carries its paragraph timing list serialized as JSON in the cover
                // field, so the paragraph data travels with the playlist entry.
                songInfo.setSongCover(JSON.toJSONString(audioAllList.get(i)));
                songInfo.setSongName(bookListBean.get(i).getChapterNumber() + " " + bookListBean.get(i).getChapterName());
                list.add(songInfo);
            }
            // The player is given the new list, then reset and paused, so opening the window never
            // starts playback by itself.
            StarrySky.with().playMusic(list, 0);
            StarrySky.with().setRepeatMode(100, false);
            StarrySky.reset();
            StarrySky.with().pauseMusic();
            // Seek positions start at chapter 2 instead of 0 when ischapterone is false, so the
            // first two book entries get no seekbar stops.
            int index = ischapterone ? 0 : 2;

            for (int chapter = index; chapter < bookListBean.size(); chapter++) {
                SeekBean firstSmallBean = new SeekBean();
                BookListBean firstBookBean = bookListBean.get(chapter);
                final String chapterName = firstBookBean.getChapterNumber() + " "
                        + firstBookBean.getChapterName().replace("\r\n", "");
                firstSmallBean.setChapterName(chapterName);
                firstSmallBean.setSectionName("");
                firstSmallBean.setChapter(firstBookBean.getIndex());
                // A chapter-heading stop at position 1 records section 2 instead of 0;
                // onStopTrackingTouch reads this section straight back.
                if (chapter == 1) {
                    firstSmallBean.setSection(2);
                } else {
                    firstSmallBean.setSection(0);
                }
                seekBeanList.add(firstSmallBean);
                // Each chapter contributes one heading stop plus one stop per child section,
                // numbered from 1, so the seekbar position maps one to one onto seekBeanList.
                final List<BibleListBean> bibleListBeanList = JSON.parseArray(firstBookBean.getChildren(),
                        BibleListBean.class);
                for (int num = 0; num < bibleListBeanList.size(); num++) {
                    SeekBean secondSmallBean = new SeekBean();
                    secondSmallBean.setChapterName(firstBookBean.getChapterNumber() + " " + firstBookBean
                            .getChapterName());
                    BibleListBean secondBookBean = bibleListBeanList.get(num);
                    secondSmallBean.setSectionName(secondBookBean.getSectionName());
                    secondSmallBean.setChapter(firstBookBean.getIndex());
                    secondSmallBean.setSection(num + 1);
                    seekBeanList.add(secondSmallBean);
                }
            }
            // number gates this block to the first call only; seekBeanList is appended to, not
            // cleared, so running it again would duplicate every stop.
            number++;
        }

        if (type == 4) {//跳转到播放窗口时定位到位置
            // Restores the last saved chapter and section from config; the stored chapter is
            // zero-based while bookListBean is read at chapter + 1.
            AudioProBean audioProBean = JSON.parseObject(config.getConfig(User.AUDIOSHOW), AudioProBean.class);
            chapterIndex = audioProBean.getChapter();
            if (chapterIndex != 0) {
                List<BibleListBean> childrenListList = JSON.parseArray(bookListBean.get(chapterIndex + 1)
                        .getChildren(), BibleListBean.class);
                for (int i = 0; i < childrenListList.size(); i++) {
                    // sectionnumber becomes the 1-based position of the saved section index,
                    // matching the heading-first layout of audioAllList; if no child matches, it
                    // keeps its previous value.
                    if (childrenListList.get(i).getIndex() == audioProBean.getSection()) {
                        sectionnumber = i + 1;
                        break;
                    }
                }
                chapternum = chapterIndex + 1;
                chapternumber = chapterIndex + 1;
            } else {
                // For chapter 0, a saved section equal to the first book entry's section means the
                // very start; anything else is treated as the last paragraph, shown under book
                // entry 1.
                if (audioProBean.getSection() == bookListBean.get(0).getSection()) {
                    sectionnumber = 0;
                    chapternum = 0;
                    chapternumber = 0;
                } else {
                    sectionnumber = audioAllList.get(chapterIndex).size() - 1;
                    chapternum = 1;
                    chapternumber = 1;
                }
            }
            if (chapterIndex == 0) {
                if (chapternum == 0) {
                    StarrySky.with().playMusicById(chapterIndex + "");//设置播放id
                    StarrySky.with().pauseMusic();
                } else {
                    List<AudioTextBean> audioTextBeanList = audioAllList.get(0);
                    StarrySky.with().playMusicById(chapterIndex + "");
                    // Paragraph start times are in seconds; multiplying by 1000 gives the player
                    // milliseconds, e.g. a start of 12.5 seeks to 12500.
                    StarrySky.with().seekTo((long) (audioTextBeanList.get(audioTextBeanList.size() - 1)
                            .getStart() * 1000), ispaly);//控制音频跳转
                    StarrySky.with().pauseMusic();
                }
            } else {
                List<AudioTextBean> audioTextBeanList = audioAllList.get(chapterIndex);
                StarrySky.with().playMusicById(chapterIndex + "");
                StarrySky.with().seekTo((long) (audioTextBeanList.get(sectionnumber)
                        .getStart() * 1000), ispaly);//控制音频跳转
                StarrySky.with().pauseMusic();
            }
            String chapNumCHapName = bookListBean.get(chapternumber).getChapterNumber() + " " + bookListBean
                    .get(chapternumber).getChapterName();
            showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(), chapNumCHapName);
        }
        if (chapternumber != 0) {
            tvReadtitle.setText(bookname);
            tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " "
                    + bookListBean.get(chapternumber).getChapterName());

            // Clamp a negative section to 0, then bounds-check both lists, so a stale position
            // never throws while filling the section text.
            if (sectionnumber < 0) {
                sectionnumber = 0;
            }
            if (chapterIndex < audioAllList.size() && sectionnumber < audioAllList.get(chapterIndex).size()) {
                tvSection.setText(Html.fromHtml(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText()));

            }
        }
        if (seekBeanList.size() > 0) {
            // The seekbar range is 0 to size - 1, so every progress value indexes a valid
            // seekBeanList entry.
            seekbar.setMax(seekBeanList.size() - 1);//设置滚动条最大
        }
        ll_audiotype.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {//展开音频列表
                // With a single audio version there is nothing to choose, so the list is not
                // opened.
                if (audioBeanList.size() == 1) {
                    return;
                }
                setaudioView();
            }
        });
        tv_audione.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//弹出版权框
                showPopout(audioBean.getCopyright());
            }
        });
        iv_audioback.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {//关闭音频列表
                setAudioBack(0);
            }
        });
        //音频语系
        final String AudioLangVersionName = AlldataHelper.getText(version, "audioLangVersionName");
        tv_audiotitle.setText(AudioLangVersionName);
        //版权
        final String audioCopyright = AlldataHelper.getText(version, "audioCopyright");
        tv_audiocrtitle.setText(audioCopyright);
        iv_audiocrback.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {//关闭音频版权框
                ll_playmain.setVisibility(View.VISIBLE);
                TranslateAnimation translateAnimation = new TranslateAnimation(-ll_playmain.getRight(), 0, 0, 0);
                translateAnimation.setDuration(500);
                ll_playmain.startAnimation(translateAnimation);
                TranslateAnimation translateAnimation1 = new TranslateAnimation(0, ll_audiocr.getRight(), 0, 0);
                translateAnimation1.setDuration(500);
                ll_audiocr.startAnimation(translateAnimation1);
                // Message 16 is sent after the same 500 ms as the slide animations, so it lands
                // once they have finished.
                mhandler.sendEmptyMessageDelayed(16, 500);
            }
        });
        final NewAudioAdapter audioAdapter = new NewAudioAdapter(context);
        audioAdapter.setData(audioBeanList);
        audioAdapter.setAudioId(audioid);//播放版本
        rc_audio.setAdapter(audioAdapter);
        rc_audio.setLayoutManager(new LinearLayoutManager(context));
        linksAdapter = new ReadLinksAdapter(context,audioBean.getCode());
        audioAdapter.setViewClick(new NewAudioAdapter.ViewClick() {
            @Override
            public void OnClickView(AudioBean audioBean1,boolean isChange) {
                // Listening time is reported only when more than 10 seconds have passed since
                // startPlayTime, in whole seconds; e.g. 12 700 ms gives diff 12. The timer is
                // cleared only after a report, so shorter spans keep counting.
                if(startPlayTime!=0){
                    long currentPlayTime = System.currentTimeMillis();
                    long diff = ((currentPlayTime- startPlayTime)/1000l);
                    //大于10秒统计
                    if(currentPlayTime- startPlayTime>10*1000){
                        segmentDuration("read",chapternumber,sectionnumber,diff,audioBean.getCode());
                        startPlayTime=0;//时间归0
                    }
                }

                ivBookplay.setEnabled(true);
                audioAdapter.setAudioId(audioBean1.getId());
                tv_audioname.setText(audioBean1.getAudioTitle());
                config.setConfig(User.AUDIOID, audioBean1.getId());
                // The chosen version is deep-copied through JSON, so later changes to audioBean do
                // not touch the adapter's list item.
                audioBean = JSON.parseObject(JSON.toJSONString(audioBean1), AudioBean.class);
                audioid = audioBean1.getId();
                // Stop before play so the player restarts on the newly selected version instead of
                // continuing the old stream.
                StarrySky.with().stopMusic();
                StarrySky.with().restoreMusic();
                setAudioBack(1);
                //设置音频版本链接
                List<IntentUrlBean> listget =JSON.parseArray(audioBean.getLinks(),IntentUrlBean.class);
                linksAdapter.setData(listget);
            }
        });
        List<IntentUrlBean> listget =JSON.parseArray(audioBean.getLinks(),IntentUrlBean.class);
        linksAdapter.setData(listget);
        rcAudioIntent.setAdapter(linksAdapter);
        // The grid has one column per link, so an empty links list would give a span count of 0
        // and the margin math below would divide by zero.
        rcAudioIntent.setLayoutManager(new GridLayoutManager(context,listget.size()));
        RelativeLayout.LayoutParams sl = (RelativeLayout.LayoutParams) rcAudioIntent.getLayoutParams();
        if (isphone) {
            // On phones the usable width is the shorter screen side; on other devices a fixed 610
            // dp is used. The margin centres a 35 dp icon in each column: for 360 px and 4 links
            // it is (90 - 35dp in px) / 2.
            int rightScreen = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
           sl.leftMargin = (rightScreen/listget.size()-Stringutils.Dp2Px(context,35))/2;
           sl.rightMargin = (rightScreen/listget.size()-Stringutils.Dp2Px(context,35))/2;
        } else {
            sl.leftMargin = (Stringutils.Dp2Px(context, 610)/listget.size()-Stringutils.Dp2Px(context, 35))/2;
            sl.rightMargin = (Stringutils.Dp2Px(context, 610)/listget.size()-Stringutils.Dp2Px(context, 35))/2;
        }
        rcAudioIntent.setLayoutParams(sl);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvChapter.setText(seekBeanList.get(progress).getChapterName().replace("\r\n", ""));
                tvSection.setText(Html.fromHtml(seekBeanList.get(progress).getSectionName()));
                // The position is stored here because onStopTrackingTouch reads it from this
                // field, not from the SeekBar.
                NewReadFragments.this.progres = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                ivBookplay.setEnabled(true);//修改按钮为可点击
                chapterIndex = seekBeanList.get(progres).getChapter();
                sectionnumber = seekBeanList.get(progres).getSection();
                // Only chapter 0 with section 0 keeps chapter numbers unshifted; every other stop
                // is shown under book entry chapterIndex + 1, matching the offset used when
                // restoring.
                if (chapterIndex == 0 && sectionnumber == 0) {
                    chapternum = chapterIndex;
                    chapternumber = chapterIndex;
                } else {
                    chapternum = chapterIndex + 1;
                    chapternumber = chapterIndex + 1;
                }
                EventBus.getDefault().post(new PlayBean(13, "seek", chapterIndex, sectionnumber));
                segment("Listen",chapternum,sectionnumber);
                setaudioTime();
            }
        });
        if (type == 1) {
            EventBus.getDefault().post(new PlayBean(11, ""));
        }
        if (type == 4) {
            // Message 13 is sent after 200 ms, giving the restored seek time to take effect.
            mhandler.sendEmptyMessageDelayed(13, 200);
        }
    }

    private void ShowDialogView(String text){
        new ShowDialog.Builder(context)
                //设置message
                .setMessage(text)
                .setDialogOnClickListener(new ShowDialog.Builder.DialogOnClickListener() {
                    @Override
                    public void CloseClick() {
                    }
                }).create().show();
    }
    private void UpAdapter() {
        tvTexturl.setText("");
        bookUrlList.clear();
        selectTextBeanList.clear();
        // Phones keep two adapters with selections, so both are cleared; otherwise only
        // nReaddapter exists to clear.
        if (isphone) {
            adapter.setSeleText(new ArrayList<SelectTextBean>());
            adapter.setCleanView();
            nReaddapter.setSeleText(new ArrayList<SelectTextBean>());
            nReaddapter.setCleanView();
        } else {
            nReaddapter.setSeleText(new ArrayList<SelectTextBean>());
            nReaddapter.setCleanView();
        }
    }

    /**
     * 章节滑动，音频也同步变化
     *
     * @param id
     */
    private void UpChapt(int id) {
        // Keeps the player's state in line with ispaly before the position changes.
        if (ispaly) {
            StarrySky.with().restoreMusic();
        } else {
            StarrySky.with().pauseMusic();
        }
        // With ischapterone, entries 1 and 2 share the first audio track, so stepping back from
        // them is handled here and not through the player's previous-track logic.
        if ((chapternum == 1 || chapternum == 2) && ischapterone) {
            sectionnumber = 0;
            // Going back from chapterIndex 1 lands on the last paragraph of track 0, matching how
            // that track is restored.
            if (chapterIndex == 1) {
                chapternum = chapternum - 1;
                chapternumber = chapternumber - 1;
                chapterIndex = chapterIndex - 1;
                sectionnumber = audioAllList.get(chapterIndex).size() - 1;
                String chapterName = bookListBean.get(chapternumber).getChapterNumber() + " "
                        + bookListBean.get(chapternumber).getChapterName();
                showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(), chapterName);
                EventBus.getDefault().post(new PlayBean(7, ""));
                tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " "
                        + bookListBean.get(chapternumber).getChapterName().replace("\r\n", ""));
                tvSection.setText(Html.fromHtml(
                        audioAllList.get(chapterIndex).get(audioAllList.get(chapterIndex).size() - 1)
                                .getSectionText()));
                segment("Listen",chapternum,sectionnumber);
            } else {
                chapternum = chapternum - 1;
                chapternumber = chapternumber - 1;
                tvChapter.setText(bookListBean.get(0).getChapterNumber() + " "
                        + bookListBean.get(0).getChapterName().replace("\r\n", ""));
                showSeekbar("", bookListBean.get(0).getChapterName());
                tvSection.setText("");
                EventBus.getDefault().post(new PlayBean(0, ""));
            }
            // This is reported even after the branch above has already reported, so going back
            // from chapterIndex 1 sends two segment events.
            segment("Listen",chapternum,0);
        } else {
            // The counters are only decremented when the player has an earlier track, so they
            // cannot move below the playlist's first song.
            if (StarrySky.with().isSkipToPreviousEnabled()) {
                chapternum = chapternum - 1;
                chapternumber = chapternumber - 1;
                chapterIndex = chapterIndex - 1;
                tvSection.setText("");
                // id 4 jumps to the start of the previous chapter; any other id jumps to its last
                // paragraph.
                if (id == 4) {
                    sectionnumber = 0;
                    String chapterName = bookListBean.get(chapternumber).getChapterNumber() + " "
                            + bookListBean.get(chapternumber).getChapterName().replace("\r\n", "");
                    showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(), chapterName);
                    EventBus.getDefault().post(new PlayBean(0, ""));
                    tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " "
                            + bookListBean.get(chapternumber).getChapterName().replace("\r\n", ""));
                } else {
                    //定位到上个节点最后一段
                    sectionnumber = audioAllList.get(chapterIndex).size() - 1;
                    String chapterName = bookListBean.get(chapternumber).getChapterNumber() + " "
                            + bookListBean.get(chapternumber).getChapterName();
                    showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(), chapterName);
                    tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " "
                            + bookListBean.get(chapternumber).getChapterName().replace("\r\n", ""));
                    tvSection.setText(Html.fromHtml(
                            audioAllList.get(chapterIndex).get(audioAllList.get(chapterIndex).size() - 1)
                                    .getSectionText()));
                    EventBus.getDefault().post(new PlayBean(7, ""));
                    segment("Listen",chapternum,sectionnumber);
                }
            }
        }
        // Refreshes the time display after every change of chapter or section.
        setaudioTime();
    }

    /**
     * Clears only the link text and selection lists, leaving the adapters' views as they are,
     * unlike UpAdapter.
     */
    private void Upadapters() {
        tvTexturl.setText("");
        bookUrlList.clear();
        selectTextBeanList.clear();
    }


    /**
     * Switches the reading version to item. If the version is already shown, it only schedules
     * message 19. Otherwise, if the book list or text is not stored yet, or updata is set, it
     * loads in the background. If both are stored, it rebuilds the reader state from the database.
     */
    private void cutVersion(NameBean item, int position, boolean updata) {
        if (bookname.equals(item.getVersionName())) {
            //当前语言，不做处理
            handler.sendEmptyMessageDelayed(19, 100L);
        } else {


            // Listening that lasted over 10 seconds is reported in whole seconds before switching.
            // For example, 25 400 ms is reported as 25. The start time is cleared only when a
            // report is sent.
            if (startPlayTime != 0) {

                long endtime = System.currentTimeMillis();
                if ((endtime - startPlayTime) > 10000) {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {

                            segmentDuration("read", chapternumber, sectionnumber, ((endtime - startPlayTime) / 1000), audioBean.getCode());
                        }
                    };
                    runnable.run();

                    startPlayTime = 0;
                }

            }

            if (AlldataHelper.getBookList(item.getVersionName()).size() == 0 || AlldataHelper.getBookText(item.getVersionName()).size() == 0 || updata) {
                if (updata) {
                    readnameAdapter.setUpdata(position);
                }
                showMessage(item);

                // Database work runs off the main thread after an 800 ms pause. An interrupt skips
                // the rest of the wait but not the work.
                Executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //稍等片刻再处理数据库
                            Thread.sleep(800);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // An update deletes the stored text and list and records the new version
                        // before fetching again. Without an update, only the missing parts are
                        // fetched.
                        if (updata) {
                            AlldataHelper.deleteText(item.getVersionName());
                            AlldataHelper.deleteList(item.getVersionName());
                            AlldataHelper.UpdataVersion(item.getVersionName(), item.getUpVersion());
                            ((NReadPresent) getP()).getBibleList(Api.token, item.getId(), item.getVersionName(), 5);
                        } else {

                            if (AlldataHelper.getBookList(item.getVersionName()).size() == 0) {
                                //获取章节翻译等信息
                                ((NReadPresent) getP()).getBibleList(Api.token, item.getId(), item.getVersionName(), 0);
                                AlldataHelper.UpdataVersion(item.getVersionName(), item.getUpVersion());
                            }

                            if (AlldataHelper.getBookText(item.getVersionName()).size() == 0) {
                                //获取全文
                                ((NReadPresent) getP()).getAllList(Api.token, item.getVersionName(), 5);
                            }
                        }
                    }
                });

            } else {

                LanguageInfoBean bean = JSON.parseObject(item.getLanguageInfo(), LanguageInfoBean.class);
                chapterlist = new ArrayList<>();
                sectionList = new ArrayList<>();
                bookname = item.getVersionName();
                shortname = item.getShortname();
                middle = item.getNameType();
                externalLink = item.getExternalLink();
                directoryName = item.getDirectoryName();
                bookUrlList.clear();
                number = 0;
                chapternum = 0;
                ispaly = false;
                selectTextBeanList.clear();
                language = bean.getDescription();

                // The version uses an ASCII space between copied verses only when its lead space
                // value is exactly "U+0020".
                if (bean.getLeadSpaceInfo().getValue().equals("U+0020")) {
                    textspace = " ";
                } else {
                    textspace = "";
                }
                bookid = item.getId();
                bookListBean = AlldataHelper.getBookList(bookname);

                mhandler.sendEmptyMessage(18);
                for (NameBean nameBean : nameBeanList) {
                    if (nameBean.getVersionName().equals(bookname)) {
                        if (nameBean.getFirstAudioTime() != null) {
                            chapterIndex = JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class).getChapterIndex();
                        }
                    }
                }


                getaudiotype();

                textchapter = 0;
                config.setConfig(User.BOOKVERSION, bookname);
                config.setConfig(User.SHORTNAME, shortname);
                config.setConfig(User.EXTERNALLINK, externalLink);
                config.setConfig(User.DIRECTORYNAME, directoryName);
                config.setConfig(User.MIDDLE, middle);
                // The first chapter is marked as shown, so this expects the stored book list to be
                // non-empty.
                bookListBean.get(0).setIsshow(true);

                listList = new ArrayList<>();
                dbBookText = AlldataHelper.getBookText(bookname);
                // Each stored row is a gzipped JSON array of arrays. These are flattened into one
                // list per row, in row order, and listList follows the stored text order.
                for (DbBookText dbBookText1 : dbBookText) {
                    JSONArray jsts = JSON.parseArray(ZipUtils.gunzip(dbBookText1.getText()));
                    List<ReadTextBean> readTextBeanList = new ArrayList<>();
                    for (int j = 0; j < jsts.size(); j++) {
                        List<ReadTextBean> t = JSON.parseArray(jsts.get(j).toString(), ReadTextBean.class);
                        readTextBeanList.addAll(t);
                    }

                    listList.add(readTextBeanList);
                }
                // Message 23 is sent after listList is rebuilt. Message 19 follows 600 ms later.
                handler.sendEmptyMessage(23);

                handler.sendEmptyMessageDelayed(19, 600L);
                EventBus.getDefault().post(new PlayBean(12, ""));


            }
        }

    }


    private void copy(String type) {

        // Sorts the selected verses before the text and reference are built. For equal chapters, a
        // smaller section returns 1 and equal sections order by verseRow ascending. Every other
        // case returns 1, so the order depends on how the sort compares the pairs.
        Collections.sort(selectTextBeanList, new Comparator<SelectTextBean>() {
            @Override
            public int compare(SelectTextBean o1, SelectTextBean o2) {
                if (o1.getChapter() == o2.getChapter()) {

                    if (o1.getSection() < o2.getSection()) {
                        return 1;
                    } else if (o1.getSection() == o2.getSection()) {
                        if (o1.getVerseRow() < o2.getVerseRow()) {
                            return -1;
                        } else if (o1.getVerseRow() == o2.getVerseRow()) {
                            return 0;
                        }

                    }
                }
                return 1;
            }
        });

        // The reference starts as the book base plus short name and "#", then gets
        // "chapter.section.verse" for the first pick. Later picks in the same chapter and section
        // extend it with "-" for consecutive verses or "," for gaps, and ";" starts a new
        // chapter.section.
        String texturl = Api.apibasebook + shortname + "#";
        String s = "";
        for (int i = 0; i < selectTextBeanList.size(); i++) {

            String str = selectTextBeanList.get(i).getText().replace("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000", "").replace("\u3000\u3000\u3000\u3000\u3000\u3000", "").replace("\u3000\u3000\u3000\u3000", "").replace("\u3000\u3000", "").replace("\u3000\u3000\u3000", "").replace("\u3000 \u3000 \u3000 \u3000 ", " ").replace("\u3000 \u3000 \u3000 ", " ").replace("\u3000 \u3000 ", " ").replace("\u3000 ", " ").replace(" \n", "").replace("\n", "").replace("  ", " ").replace("\u3000", "");
            // A piece that already starts with a space, or the first piece, is appended as is.
            // Other pieces get the version's leading space, which is " " only when the language
            // info gives U+0020.
            if (str.startsWith(" ") || "".equals(s)) {
                s = s + str;
            } else {
                s = s + textspace + str;
            }
            if (i == 0) {
                texturl += selectTextBeanList.get(i).getChapter() + "." + selectTextBeanList.get(i).getSection() + "." + selectTextBeanList.get(i).getVerseRow();
            } else {
                if (selectTextBeanList.get(i).getChapter() == selectTextBeanList.get(i - 1).getChapter() && selectTextBeanList.get(i).getSection() == selectTextBeanList.get(i - 1).getSection()) {
                    // Reads the last one and last two characters of the reference as the previous
                    // verse number. For "...1.2.12", i1 is 2 and i2 is 12, so a next verse of 13
                    // counts as consecutive through i2.
                    String texcharat = texturl.substring(texturl.length() - 1, texturl.length());
                    int i1 = Integer.valueOf(texcharat);

                    // 末尾两位数字，不是数字时保持998
                    int i2 = 998;
                    try {
                         i2 = Integer.valueOf(texturl.substring(texturl.length() - 2, texturl.length()));
                    }catch (Exception e){
                    }

                    // A range is open when "-" sits one or two characters from the end, such as
                    // "3-4" or "3-12". A consecutive verse then replaces the range end after the
                    // last "-", so "1.2.3-4" plus verse 5 becomes "1.2.3-5".
                    if ((i1 + 1 == selectTextBeanList.get(i).getVerseRow() || i2 + 1 == selectTextBeanList.get(i).getVerseRow()) && ("-".equals(texturl.substring(texturl.length() - 2, texturl.length() - 1)) || "-".equals(texturl.substring(texturl.length() - 3, texturl.length() - 2)))) {
                        texturl = texturl.substring(0, texturl.lastIndexOf("-")) + "-" + selectTextBeanList.get(i).getVerseRow();
                    } else if ((i1 + 1 == selectTextBeanList.get(i).getVerseRow() || i2 + 1 == selectTextBeanList.get(i).getVerseRow())) {
                        texturl = texturl + "-" + selectTextBeanList.get(i).getVerseRow();
                    } else {
                        texturl = texturl + "," + selectTextBeanList.get(i).getVerseRow();
                    }
                } else {
                    texturl = texturl + ";" + selectTextBeanList.get(i).getChapter() + "." + selectTextBeanList.get(i).getSection() + "." + selectTextBeanList.get(i).getVerseRow();
                }
            }

        }
        // Double spaces become U+2000. The second replace maps U+2000 to itself and changes
        // nothing.
        s = s.replace("  ", "\u2000").replace("\u2000", "\u2000");
        // Up to two leading ASCII spaces, then one ideographic space and one U+2000, are removed
        // in that fixed order.
        if (s.startsWith(" ")) {
            s = s.substring(1);
        }
        if (s.startsWith(" ")) {
            s = s.substring(1);
        }
        if (s.startsWith("\u3000")) {
            s = s.substring(1);
        }
        if (s.startsWith("\u2000")) {
            s = s.substring(1);
        }
        // The clipboard text is the cleaned verse text with U+E618 removed, then a newline and the
        // reference.
        copyTexturl = s.replace("\ue618", "")+ "\n"+texturl;

        // Each pick is reported with the same final reference. The bookUrlList entries are read by
        // the same index as the selection, but only when bookListBean is empty.
        for (int i = 0; i < selectTextBeanList.size(); i++) {
            if (bookListBean.size() == 0) {
                segmentHttp(type, selectTextBeanList.get(i).getChapter(), selectTextBeanList.get(i).getSection(), selectTextBeanList.get(i).getVerseRow(), bookUrlList.get(i).getKey(), bookUrlList.get(i).getBiblebook() + "", bookUrlList.get(i).getChapterNumber(), bookUrlList.get(i).getVerseNumber() + "", texturl);
            } else {
                segmentHttp(type, selectTextBeanList.get(i).getChapter(), selectTextBeanList.get(i).getSection(), selectTextBeanList.get(i).getVerseRow(), "", "", 0, "", texturl);
            }
        }


    }

    private void copyText(String font) {

        ClipboardManager WEBUtils = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData heb = ClipData.newPlainText(null, font);
        WEBUtils.setPrimaryClip(heb);
        if (!"".equals(AlldataHelper.getText(version, "copySuccessfulTip"))) {
            UIHelper.toastBar(context, AlldataHelper.getText(version, "copySuccessfulTip"));

        } else {
            UIHelper.toastBar(context, "Copied");
        }
    }


    private void extracted() {

        EventBus.getDefault().post(new VieweventBean(true));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rcText.getLayoutParams();

        layoutParams.bottomMargin = 0;
        rcText.setLayoutParams(layoutParams);

    }

    private void getaudiotype() {
        int Audios = 0;
        for (NameBean nameBean : nameBeanList) {
            if (bookname.equals(nameBean.getVersionName())) {
                Audios = nameBean.getAudios();
            }
        }
        if (Audios > 0) {
            hasAudio = true;
        } else {
            hasAudio = false;
        }

    }

    private void initView() {

        version = config.getConfig(User.NEWLANGUAGE);
        outsize = new Rect();


        context.getWindowManager().getDefaultDisplay()
                .getRectSize(outsize);
        //侧滑布局的宽度
        ViewGroup.MarginLayoutParams layoutParams = (MyDrawerLayout.LayoutParams) llReadleft.getLayoutParams();

        // right always holds the shorter screen side and hights the longer one, whatever the
        // current rotation.
        if (outsize.right > outsize.bottom) {
            right = outsize.bottom;
            hights = outsize.right;
        } else {
            right = outsize.right;
            hights = outsize.bottom;
        }
        // The usable height is the screen bottom minus 105 dp. last is how many 50 dp rows fit in
        // it. For example, with 1920 px at density 3, this gives (1920 - 315) / 150 = 10.
        hight = outsize.bottom - Stringutils.Dp2Px(context, 105.0F);
        last = hight / Stringutils.Dp2Px(context, 50.0F);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The integer division comes first, so 1080 / 10 * 6 = 648, not 648.0. The drawer
            // takes 60% of the long side in landscape. In portrait it takes 90% of the short side
            // on phones and 60% otherwise.
            layoutParams.width = hights / 10 * 6;
        } else {
            if (isphone) {
                layoutParams.width = right / 10 * 9;
            } else {
                layoutParams.width = right / 10 * 6;
            }
        }
        llReadleft.setLayoutParams(layoutParams);
        // Item heights are passed to the adapters only on the first call.
        if (showNumber == 0) {
            adapter.setHight(hight);
            nReaddapter.setHight(hight);
            showNumber++;
        }
        rcText.setItemViewCacheSize(1000);

        List<Fontbean> fontbeans = AlldataHelper.QueryFont(bookid);
        if (fontbeans != null && fontbeans.size() > 0) {
            tvShowfont.setText(fontbeans.get(0).getName());
        } else {
            tvShowfont.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "systemfont"));
        }

        tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
        setFont();
    }



    private void nextChapt() {
        // The player is still on the first chapter, so the section index is set to that chapter's
        // last audio entry and the position moves to book list entry 1. chapterIndex stays
        // unchanged in this case.
        if (chapternum == 0 && ischapterone) {
            sectionnumber = audioAllList.get(chapterIndex).size() - 1;
            //这里是因为判断停留在第一章,所以章节如果没变,就加一
            chapternum++;
            chapternumber++;
            tvChapter.setText(bookListBean.get(1).getChapterNumber() + " " + bookListBean.get(1).getChapterName());
            showSeekbar("", bookListBean.get(1).getChapterName());
            tvSection.setText("");
            EventBus.getDefault().post(new PlayBean(4, ""));
            segment("Listen", 0, 1);
        } else {
            // The chapter moves on only while audio is playing. Audio and book indexes both go up
            // by one and the section resets to 0. Past the last chapter, the list lookups go out
            // of range.
            if (StarrySky.with().isPlaying()) {
                chapternum++;
                chapternumber++;
                chapterIndex++;
                tvSection.setText("");
                EventBus.getDefault().post(new PlayBean(1, ""));
                sectionnumber = 0;
                showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(),
                        bookListBean.get(chapternumber).getChapterNumber() + " " + bookListBean.get(chapternumber).getChapterName());
                tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " " + bookListBean.get(chapternumber).getChapterName().replace("\r\n", ""));
                segment("Listen", chapternum, sectionnumber);
            }
        }
        setaudioTime();
    }



    /**
     * 断板书位置处理
     */
    private void padsrcoll() {
        // The saved position is not known yet, so this retries through message 33 every 100 ms.
        if (padreadBean.getBookname() == null) {

            handler.sendEmptyMessageDelayed(33, 100L);

            return;
        }
        int read = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
        // For the same version, the saved adapter position is reused directly. For another
        // version, the position is found by chapter and verse in sectionList. If there is no
        // match, read stays 0.
        if (padreadBean.getBookname().equals(bookname)) {

            layoutManager.scrollToPositionWithOffset(padreadBean.getAdapterlenght(), 0);


            read = padreadBean.getAdapterlenght();
        } else {
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).getChapter() == padreadBean.getChapterNumber() && sectionList.get(i).getSection() == padreadBean.getVerseNumber()) {
                    layoutManager.scrollToPositionWithOffset(sectionList.get(i).getAdapterLength(), 0);

                    read = sectionList.get(i).getAdapterLength();
                    break;
                }
            }
        }
        // Unless the target is the adapter's second-to-last item, message 8 is sent after 300 ms
        // with the position. Otherwise it falls back to message 33.
        if (read != nReaddapter.getItemCount() - 2) {
            Message message = new Message();
            message.what = 8;
            message.arg1 = read;
            handler.sendMessageDelayed(message, 300L);
        } else {
            handler.sendEmptyMessageDelayed(33, 100L);
        }
    }

    /**
     * Restores the saved read position once the list has content. Until readBean has a book name
     * it only re-posts message 33 after 100 ms, so the restore never runs against an empty bean.
     */
    private void scrollList() {
        int toPosition = 0;
        if (readBean.getBookname() == null) {
            handler.sendEmptyMessageDelayed(33, 100);


        } else {
            if (isvartical) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                if (isvartical == readBean.getIsvartical()) {
                    // Same orientation as when the position was saved, so the stored adapter index
                    // is used as is. Message 8 carries that index in arg1 and follows 300 ms
                    // later, after the layout has settled.
                    layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);

                    int i = readBean.getAdapterlenght();
                    Message aMessage = new Message();
                    aMessage.what = 8;
                    aMessage.arg1 = i;
                    handler.sendMessageDelayed(aMessage, 300);

                } else {
                    // Orientation changed but textchapter is 0, so the stored adapter index is
                    // still taken directly.
                    if (textchapter == 0) {
                        layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                        int i = readBean.getAdapterlenght();
                        Message aMessage = new Message();
                        aMessage.what = 8;
                        aMessage.arg1 = i;
                        handler.sendMessageDelayed(aMessage, 300);
                    } else {
                        // Indexes below 3 are used as they are, without looking up a section.
                        if (readBean.getAdapterlenght() < 3) {
                            layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                        } else if (readBean.getType() == 14) {
                            // Type 14 scrolls to the first entry in VerseNumberList whose section
                            // matches. If none matches, the list does not move.
                            for (int i = 0; i < VerseNumberList.size(); i++) {
                                if (VerseNumberList.get(i).getSection() == readBean.getSection()) {
                                    layoutManager.scrollToPositionWithOffset(VerseNumberList.get(i).getAdapterlenght(), 0);
                                    break;
                                }
                            }
                        } else {
                            // Type 11 uses the stored index. Other types look up the row in
                            // verseRowList, because a saved index from the other orientation does
                            // not match this layout.
                            if (readBean.getType()!=11) {
                                for (int i = 0; i < verseRowList.size(); i++) {
                                    if (readBean.getSection() == verseRowList.get(i).getSection()) {


                                        // Takes the first row of the section that reaches the
                                        // saved verse row. For example, with saved row 5 and rows
                                        // 3 and 6 in the section, the row-6 entry is chosen.
                                        if (readBean.getVersenRow() <= verseRowList.get(i).getVerseRow()) {
                                            toPosition = verseRowList.get(i).getAdapterlenght();
                                            break;
                                        } else if (i + 1 >= verseRowList.size() || readBean.getSection() != verseRowList.get(i + 1).getSection()) {
                                            // last row of the section
                                            toPosition = verseRowList.get(i).getAdapterlenght();
                                            break;
                                        }
                                    }
                                }
                                // toPosition stays 0 if no row of the section is found, so the
                                // list then goes to the top.
                                layoutManager.scrollToPositionWithOffset(toPosition, 0);

                            } else {

                                layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                            }

                        }
                        // Every branch with a nonzero textchapter after an orientation change ends
                        // by posting message 33.
                        handler.sendEmptyMessageDelayed(33, 100);
                    }

                }
            } else {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                if (isvartical == readBean.getIsvartical()) {
                    layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                    int i = readBean.getAdapterlenght();
                    // Message 8 is skipped when textchapter is 0 or when the index equals
                    // itemCount - 2, and message 33 is posted instead. The next-to-last adapter
                    // item gets no follow-up 8.
                    if (textchapter != 0 && i != nReaddapter.getItemCount() - 2) {
                        Message aMessage = new Message();
                        aMessage.what = 8;
                        aMessage.arg1 = i;
                        handler.sendMessageDelayed(aMessage, 300);
                    } else {
                        handler.sendEmptyMessageDelayed(33, 100);
                    }
                } else {
                    if (textchapter == 0) {
                        layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                        int i = readBean.getAdapterlenght();
                        Message aMessage = new Message();
                        aMessage.what = 8;
                        aMessage.arg1 = i;
                        handler.sendMessageDelayed(aMessage, 300);
                    } else {
                        if (readBean.getAdapterlenght() < 3) {
                            layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                        } else if (readBean.getType() == 14) {
                            for (int i = 0; i < VerseNumberList.size(); i++) {
                                if (VerseNumberList.get(i).getSection() == readBean.getSection()) {
                                    layoutManager.scrollToPositionWithOffset(VerseNumberList.get(i).getAdapterlenght(), 0);
                                    break;
                                }
                            }
                        } else {
                            if (readBean.getType()!=11){
                            // Horizontal layout looks the position up per section in sectionList,
                            // not per verse row. If no section matches, the list stays where it
                            // is.
                            for (int i = 0; i < sectionList.size(); i++) {
                                if (sectionList.get(i).getSection() == readBean.getSection()) {
                                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(sectionList.get(i).getAdapterLength(), 0);
                                    break;
                                }
                            }
                            // Uses mhandler, not handler, to post message 15 300 ms after the
                            // section scroll.
                            mhandler.sendEmptyMessageDelayed(15, 300);
                            }else {

                                layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);

                            }

                        }
                        handler.sendEmptyMessageDelayed(33, 100);
                    }
                }
            }
        }
    }

    /**
     * Logs one "Android" event with the current book, chapter, language, user and network as
     * dimensions.
     */
    private void segment(String label, int osisChapter, int bookId) {
        // For "Listen" the chapter is lowered by one before logging, but never below 0.
        if ("Listen".equals(label) && (osisChapter > 0)) {
            osisChapter--;
        }
        String userId = "";
        // An unset user id is sent as an empty string, not null.
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        Bundle params = new Bundle();
        params.putString("dimension1", config.getConfig(User.LANGUAESCODE)); // languageSCode
        params.putString("dimension2", "Success");
        params.putString("dimension3", shortname); // ChapterBookShortName
        params.putString("dimension4", String.valueOf(osisChapter)); // Chapter
        params.putString("dimension5", String.valueOf(bookId)); // BookId
        params.putString("dimension7", label);
        params.putString("dimension8", userId); // userId
        params.putString("dimension9", NetworkUtils.NetworkText(context));
        // 来源  native引擎：Native
        params.putString("dimension16", "Native");
        // 语音库编号
        params.putString("dimension18", audioBean.getCode());
        // GA id
        params.putString("instanceId", AppContext.googleId);
        // Reads config, shortname and audioBean from fields, so they must be set before this is
        // called.
        FirebaseAnalytics.getInstance(context).logEvent("Android", params);

    }

    // 列表阅读时长统计
    // 阅读场景：Read & Listen
    private void segmentDuration(String label, int osisChapter, int bookId, long duration, String audioCode) {
        // The built string is never used or logged, so it has no effect.
        new StringBuilder().append("===segmentDuration===").append(label).append("===").append(osisChapter).append("===").append(bookId)
                .append("===").append(duration);
        // Uses the same one-lower chapter rule for "Listen" as segment, so both events report the
        // same chapter.
        if ("Listen".equals(label) && (osisChapter > 0)) {
            osisChapter--;
        }
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        // The duration argument is not put into the bundle. Apart from the audio code passed in,
        // the event carries the same dimensions as segment.
        Bundle params = new Bundle();
        params.putString("dimension1", config.getConfig(User.LANGUAESCODE)); // languageSCode
        params.putString("dimension2", "Success");
        params.putString("dimension3", shortname); // ChapterBookShortName
        params.putString("dimension4", String.valueOf(osisChapter)); // Chapter
        params.putString("dimension5", String.valueOf(bookId)); // BookId
        params.putString("dimension7", label);
        params.putString("dimension8", userId); // userId
        params.putString("dimension9", NetworkUtils.NetworkText(context));
        // 来源  native引擎：Native
        params.putString("dimension16", "Native");
        // 语音库编号
        params.putString("dimension18", audioCode);
        // GA id
        params.putString("instanceId", AppContext.googleId);
        // Uses the same event name "Android" as segment and segmentHttp. The three are told apart
        // only by label and dimensions.
        FirebaseAnalytics.getInstance(context).logEvent("Android", params);
    }

    // 语音加载HTTP请求统计
    // 阅读场景：Listen
    private void segmentHttp(String label, int chapter, int days, int code, String url, String imei, int networkCode, String errMsg, String audioCode) {
        // The chapter here is logged without the "Listen" adjustment, unlike the other two
        // methods.
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        // Another string that is built and thrown away, with no side effect.
        new StringBuilder().append("===3==").append(url).append("=").append(imei).append("=").append(networkCode).append("=")
                .append(errMsg);
        Bundle params = new Bundle();
        params.putString("dimension1", config.getConfig(User.LANGUAESCODE)); // languageSCode
        params.putString("dimension2", "Success");
        params.putString("dimension3", shortname); // ChapterBookShortName
        params.putString("dimension4", String.valueOf(chapter)); // Chapter
        // dimension5 carries days here, where the other two methods put bookId.
        params.putString("dimension5", String.valueOf(days));
        params.putString("dimension6", String.valueOf(code));
        params.putString("dimension7", label);
        params.putString("dimension8", userId); // userId
        params.putString("dimension9", NetworkUtils.NetworkText(context));
        params.putString("dimension10", url); // 请求的地址
        params.putString("dimension11", imei);
        params.putString("dimension12", String.valueOf(networkCode)); // 响应code
        params.putString("dimension13", errMsg); // 响应错误描述
        // The audio code goes to dimension15 here, while the other two methods use dimension18.
        params.putString("dimension15", audioCode); // 语音编号
        // 来源  native引擎：Native
        params.putString("dimension16", "Native");
        // GA id
        params.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).logEvent("Android", params);
    }

    /**
     * Builds the adapter rows for one chapter range of listList and hands them to the adapter. The
     * range is usually [chapter, chapter + 1), but [16, 18) when chapter is 16. When up is 0 it
     * replaces the data; otherwise it adds the rows with addDataup. All per-range lists are
     * recreated first, so recorded positions (textBeanList.size()) start at 0 for each call.
     */
    private void setAdapter(int chapter, int up) {
        // segment is called before anything else, even when listList is empty and the method
        // returns early.
        segment("Read", chapter, 0);

        textBeanList = new ArrayList<>();
        chapterlist = new ArrayList<>();
        sectionList = new ArrayList<>();

        verseRowList = new ArrayList<>();

        VerseNumberList = new ArrayList<>();

        int start = chapter;
        int end;

        // Pull-to-refresh is turned off only for chapter 0, since no earlier range is loaded from
        // there.
        if (chapter == 0) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }
        // For chapter 16, load-more is turned off and the loop runs over indexes 16 and 17. Index
        // 17 is the one that takes the i + 1 == 18 branch. This relies on listList holding at
        // least 18 chapters.
        if (chapter == 16) {
            refreshLayout.setEnableLoadMore(false);
            end = chapter + 2;
        } else {
            refreshLayout.setEnableLoadMore(true);
            end = chapter + 1;
        }

        // With no chapter data nothing is built, and the adapter keeps its previous contents.
        if (listList.size() == 0) {
            return;
        }
        for (int i = start; i < end; i++) {
            List<ReadTextBean> list = listList.get(i);
            // show and text both start as the line-start spacing for the current language and
            // textspace. Many checks below compare against this value to tell whether a buffer
            // still has no words in it.
            String show = Stringutils.getNewSpaceLine(language, textspace);
            String text = Stringutils.getNewSpaceLine(language, textspace);
            List<TextUrlbean> textUrlbeanList = new ArrayList<>();
            List<SmallTextBean> smallTextBeanList = new ArrayList<>();
            List<String> underlineList = new ArrayList<>();
            List<String> notesList = new ArrayList<>();
            List<ItalicBean> italicList = new ArrayList<>();
            List<WordJesus> wordJesusList = new ArrayList<>();
            // wordNumber counts elements since the last row was emitted. Every flush resets it to
            // 0.
            int wordNumber = 0;
            for (int j = 0; j < list.size(); j++) {
                ReadTextBean bean = list.get(j);
                MyTextBean myTextBean = new MyTextBean();
                wordNumber++;


                // This branch runs only for index 17, the last chapter loaded when chapter is 16.
                // Each element becomes its own row. The buffers are then reset, so nothing is
                // carried to the next element.
                if (i + 1 == 18) {
                    // Elements flagged "o" for both drawing and photos are skipped. The exception
                    // is when chapter and section are both 1000; such an element is kept.
                    if ("o".equals(bean.getDrawing()) && "o".equals(bean.getPhotos()) && (bean.getChapter() != 1000 || bean.getSection() != 1000)) {
                        continue;
                    }
                    // oldspace starts from the current show value. It is compared against the
                    // spacing strings so an indent does not add a line break when the row has no
                    // text yet.
                    String oldspace = show;
                    String showtext = "";
                    if (!(bean.getReference() == null || "".equals(bean.getReference()) || "[]".equals(bean.getReference()) || "o".equals(bean.getPhotos()))) {
                        List<ReaditemBean> jsonlist = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                        for (int k = 0; k < jsonlist.size(); k++) {
                            ReaditemBean readItemBean = jsonlist.get(k);
                            if (readItemBean.getSmallCaps() == 1 && !"\u00ab".equals(readItemBean.getElementText())) {
                                smallTextBeanList.add(new SmallTextBean(readItemBean.getElementText(), text.length()));
                                jsonlist.get(k).setElementText(jsonlist.get(k).getElementText().toUpperCase());
                            }
                            if ("<P>".equals(readItemBean.getElementText())) {
                                readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace));
                            } else if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                // <INDENT1> becomes two spacing units. A leading "\n" is added
                                // only when the buffer already holds text rather than just
                                // spacing. Without this check, a paragraph that opens with an
                                // indent would show an empty line.
                                if ((Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)).equals(oldspace) || Stringutils.getNewSpaceLine(language, textspace).equals(oldspace) || oldspace.equals("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                    readItemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                } else {
                                    readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            } else if ("<INDENT2>".equals(readItemBean.getElementText())) {
                                // <INDENT2> becomes three spacing units. The "\n" is left off only
                                // when the buffer holds exactly one unit.
                                if (Stringutils.getNewSpaceLine(language, textspace).equals(oldspace)) {
                                    readItemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                } else {
                                    readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            }
                            // The first element is spaced against an empty ReaditemBean. Each
                            // later element is spaced against the element before it.
                            if (k == 0) {
                                oldspace = oldspace + Stringutils.getNewSpace(new ReaditemBean(), readItemBean, textspace) + readItemBean.getElementText();
                                showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), readItemBean, textspace) + readItemBean.getElementText();
                            } else {
                                oldspace = oldspace + Stringutils.getNewSpace(jsonlist.get(k - 1), readItemBean, textspace) + readItemBean.getElementText();
                                showtext = showtext + Stringutils.getNewSpace(jsonlist.get(k - 1), readItemBean, textspace) + readItemBean.getElementText();
                            }

                        }
                    }
                    TextUrlbean urlbean = new TextUrlbean();
                    if (textUrlbeanList.size() == 0) {
                        urlbean.setLength(oldspace.length() - Stringutils.getCount(oldspace, "\n\u3000 \u3000 \u3000 ") * 7);
                    } else {
                        urlbean.setLength(oldspace.length());
                    }
                    urlbean.setChapter(bean.getChapter());
                    urlbean.setShowtext(showtext);
                    urlbean.setSection(bean.getSection());
                    urlbean.setList(wordJesusList);
                    urlbean.setChapterNumber(bean.getChapterNumber());
                    urlbean.setVerseNumber(bean.getVerseNumber());
                    urlbean.setBookNumber(bean.getBookNumber());
                    urlbean.setVerseRow(bean.getVerseRow());
                    textUrlbeanList.add(urlbean);

                    // Row and verse positions are recorded with textBeanList.size() before the
                    // add, so they equal the index the row is about to take.
                    AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                    AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                    myTextBean.setTextnumber(textUrlbeanList);
                    myTextBean.setContent(Stringutils.showText(oldspace));
                    myTextBean.setType(bean.getType());
                    // setIsSuperTitle(8) is the same value the general text path uses at 870 for
                    // its rows.
                    myTextBean.setNumber(1);
                    myTextBean.setSmallTextList(smallTextBeanList);
                    myTextBean.setIsSuperTitle(8);
                    myTextBean.setUnderline(underlineList);
                    myTextBean.setItalicBeans(italicList);
                    textBeanList.add(myTextBean);


                    myTextBean = new MyTextBean();
                    show = Stringutils.getNewSpaceLine(language, textspace);


                    textUrlbeanList = new ArrayList<>();
                    underlineList = new ArrayList<>();
                    italicList = new ArrayList<>();
                    wordJesusList = new ArrayList<>();
                    wordNumber = 0;

                    // The reference is parsed again here even when the branch above skipped
                    // parsing. A null or single-item result does not add the extra type 23 row.
                    List<ReaditemBean> jsonlist = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                    // A type 12 element whose reference has more than one item gets a second row
                    // of type 23. That row carries book, chapter and verse, and it reuses the
                    // TextUrlbean just built.
                    if (bean.getType() == 12 && !"<p>".equals(bean.getContent()) && !"o".equals(bean.getPhotos()) && (jsonlist != null) && (jsonlist.size() > 1)) {
                        myTextBean.setName(bean.getBookNumber() + "");
                        myTextBean.setContent(Stringutils.showText(bean.getChapterNumber() + ""));
                        myTextBean.setUrl(bean.getVerseNumber() + "");
                        textUrlbeanList.add(urlbean);
                        myTextBean.setTextnumber(textUrlbeanList);
                        myTextBean.setType(23);
                        AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                        AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 23);
                        textBeanList.add(myTextBean);

                        myTextBean = new MyTextBean();
                        show = Stringutils.getNewSpaceLine(language, textspace);
                        textUrlbeanList = new ArrayList<>();
                    }
                } else if (bean.getReference() != null && !"".equals(bean.getReference()) && !"[]".equals(bean.getReference()) && "o".equals(bean.getDrawing()) && i != 0) {
                    // text element that is followed by a drawing
                    List<ReaditemBean> jsonlist = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                    WordJesus wordJesus = new WordJesus();
                    String showtext = "";
                    String show1 = "";
                    for (int x = 0; x < jsonlist.size(); x++) {

                        if (jsonlist.get(x).getUnderline() == 1 || jsonlist.get(x).getUnderline() == 2) {
                            underlineList.add(jsonlist.get(x).getElementText());
                        }

                        // A words-of-Jesus span starts at the first flagged element. The check
                        // against 0 means a span that truly begins at offset 0 would be started
                        // again by the next flagged element.
                        if (jsonlist.get(x).getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                            wordJesus.setWordstart(show.length());
                        }

                        if (jsonlist.get(x).getSmallCaps() == 1) {
                            smallTextBeanList.add(new SmallTextBean(jsonlist.get(x).getElementText(), text.length()));
                            jsonlist.get(x).setElementText(jsonlist.get(x).getElementText().toUpperCase());
                        }


                        if (jsonlist.get(x).getItalic() == 1) {

                            // An italic run ends at the last element, or where the next element is
                            // not italic. The collected text is then stored as one ItalicBean.
                            // getNewSpace reads the element before, so an italic run is assumed
                            // not to start at index 0.
                            if (x == jsonlist.size() - 1 || jsonlist.get(x + 1).getItalic() != 1) {
                                show1 = show1 + Stringutils.getNewSpace(jsonlist.get(x - 1), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                italicList.add(new ItalicBean(show1));
                                show1 = "";
                            } else {
                                if (!show1.equals("")) {
                                    show1 = show1 + Stringutils.getNewSpace(jsonlist.get(x - 1), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                } else {
                                    show1 = jsonlist.get(x).getElementText();
                                }
                            }
                        }


                        // A list that starts with <P> or <INDENT1> closes the pending row first.
                        // The new row then starts with the matching indent.
                        if (x == 0 && ("<P>".equals(jsonlist.get(x).getElementText()) || "<INDENT1>".equals(jsonlist.get(x).getElementText()))) {
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                            myTextBean.setContent(Stringutils.showText(show));
                            myTextBean.setType(bean.getType());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setItalicBeans(italicList);
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setIsSuperTitle(jsonlist.get(x).getIsSuperTitle());
                            myTextBean.setUnderline(underlineList);
                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();

                            if ("<INDENT1>".equals(jsonlist.get(x).getElementText())) {
                                show = Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace);
                            } else if ("<P>".equals(jsonlist.get(x).getElementText()) && "<INDENT1>".equals(jsonlist.get(x + 1).getElementText())) {
                                show = "\n" + Stringutils.getNewSpaceLine(language, textspace);
                            } else {
                                show = Stringutils.getNewSpaceLine(language, textspace);
                            }
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            italicList = new ArrayList<>();
                            wordNumber = 0;
                        } else if (jsonlist.get(x).getConstructionType() == 5) {
                            // section title: flush the pending text first
                            if (!(Stringutils.getNewSpaceLine(language, textspace)).equals(show)) {
                                myTextBean.setType(list.get(j - 1).getType());
                                myTextBean.setTextnumber(textUrlbeanList);
                                myTextBean.setContent(Stringutils.showText(show));
                                myTextBean.setNotes(notesList);
                                AddVersionRow(i, list.get(j - 1).getSection(), list.get(j - 1).getVerseRow(), textBeanList.size(), true);
                                AddVersionNumber(i, list.get(j - 1).getSection(), list.get(j - 1).getVerseRow(), list.get(j - 1).getBookNumber(), list.get(j - 1).getChapterNumber(), list.get(j - 1).getVerseNumber(), textBeanList.size(), list.get(j - 1).getType());
                                myTextBean.setUnderline(underlineList);
                                myTextBean.setSmallTextList(smallTextBeanList);
                                textBeanList.add(myTextBean);
                                myTextBean = new MyTextBean();
                                show = Stringutils.getNewSpaceLine(language, textspace);
                                textUrlbeanList = new ArrayList<>();
                                notesList = new ArrayList<>();
                                smallTextBeanList = new ArrayList<>();
                            }
                            // Super titles (isSuperTitle != 0) are recorded with 88 in place of
                            // the section, and they are not added to sectionList. sectionList
                            // therefore lists only normal section titles, with their position in
                            // textBeanList.
                            if (jsonlist.get(x).getIsSuperTitle() == 0) {
                                AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), true);
                            } else {
                                AddVersionRow(i, 88, bean.getVerseRow(), textBeanList.size(), true);
                            }
                            // Section title rows are recorded with type 14 and use the title text
                            // rather than the element text.
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 14);

                            if (jsonlist.get(x).getIsSuperTitle() == 0) {
                                SectionBean sectionBean = new SectionBean();
                                sectionBean.setChapter(i);
                                sectionBean.setSection(bean.getSection());
                                sectionBean.setAdapterLength(textBeanList.size());
                                sectionBean.setVerseRow(bean.getVerseRow());
                                sectionList.add(sectionBean);
                            }
                            notesList.add(jsonlist.get(x).getNotes());
                            myTextBean.setContent(Stringutils.showText(jsonlist.get(x).getTitleText()));
                            myTextBean.setType(14);
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);

                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            wordNumber = 0;
                            smallTextBeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                        } else if (x == 0 && ("<INDENT1>").equals(jsonlist.get(x).getElementText())) {
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                            myTextBean.setContent(Stringutils.showText(show));
                            myTextBean.setType(bean.getType());
                            myTextBean.setNumber(1);
                            myTextBean.setIsSuperTitle(jsonlist.get(x).getIsSuperTitle());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setUnderline(underlineList);

                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            show = ("<INDENT1>").equals(jsonlist.get(x).getElementText()) ? Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) : Stringutils.getNewSpaceLine(language, textspace);
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            wordNumber = 0;
                        } else {
                            if (("<P>").equals(jsonlist.get(x).getElementText())) {
                                jsonlist.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace));
                            } else if (("<INDENT1>").equals(jsonlist.get(x).getElementText())) {
                                if ((Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)).equals(show) || Stringutils.getNewSpaceLine(language, textspace).equals(show) || show.equals("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                    jsonlist.get(x).setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    // When an indent opens a row, show is reduced to "" or "\n".
                                    // This stops the line-start spacing from being counted twice,
                                    // since the element text now holds the indent.
                                    show = show.equals("\n" + Stringutils.getNewSpaceLine(language, textspace)) ? "\n" : "";
                                } else {
                                    jsonlist.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            } else if (("<INDENT2>").equals(jsonlist.get(x).getElementText())) {
                                if (Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                    jsonlist.get(x).setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                } else {
                                    jsonlist.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            }

                            if (jsonlist.get(x).getNotes() != null && !"".equals(jsonlist.get(x).getNotes())) {


                                // A note marker "[1]" is added once. If the title already contains
                                // one, it is not added again.
                                if (Stringutils.showText(jsonlist.get(x).getTitleText()).contains("[1]")) {
                                    myTextBean.setContent(Stringutils.showText("" + jsonlist.get(x).getTitleText()));
                                } else {
                                    myTextBean.setContent(Stringutils.showText(jsonlist.get(x).getTitleText() + "[1]"));
                                    jsonlist.get(x).setElementText(jsonlist.get(x).getElementText() + "[1]");
                                }
                                notesList.add(jsonlist.get(x).getNotes());
                            } else {
                                myTextBean.setContent(Stringutils.showText(jsonlist.get(x).getTitleText()));
                            }

                            // Elements that are pure indent strings are appended without a
                            // separating space. Other elements get getNewSpace unless the buffer
                            // or the previous element is only spacing.
                            if (!(jsonlist.get(x).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                if (x == 0) {
                                    if (!(show.equals(Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                        show = show + Stringutils.getNewSpace(new ReaditemBean(), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                        showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                    } else {
                                        show = jsonlist.get(x).getElementText();
                                        showtext = jsonlist.get(x).getElementText();
                                    }
                                } else {
                                    if (!(jsonlist.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                        show = show + Stringutils.getNewSpace(jsonlist.get(x - 1), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                        showtext = showtext + Stringutils.getNewSpace(jsonlist.get(x - 1), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                    } else {
                                        show = show + jsonlist.get(x).getElementText();
                                        showtext = showtext + jsonlist.get(x).getElementText();
                                    }
                                }
                            } else {
                                show = show + jsonlist.get(x).getElementText();
                                showtext = showtext + jsonlist.get(x).getElementText();
                            }
                        }
                        // The span length is updated after each flagged element is appended, so it
                        // tracks the end offset in show.
                        if (jsonlist.get(x).getWordsOfJesus() == 1) {
                            wordJesus.setWordlegth(show.length());
                        }
                        // A span is closed and a new one started when the next element is not
                        // flagged. This is skipped for the last two positions; the final span is
                        // added after the loop.
                        if (x < jsonlist.size() - 2 && jsonlist.get(x + 1).getWordsOfJesus() != 1) {
                            wordJesusList.add(wordJesus);
                            wordJesus = new WordJesus();
                        }
                    }
                    wordJesusList.add(wordJesus);
                    TextUrlbean urlbean = new TextUrlbean();
                    if (textUrlbeanList.size() == 0) {
                        urlbean.setLength(show.length() - Stringutils.getCount(show, "\n\u3000 \u3000 \u3000 ") * 7);
                    } else {
                        urlbean.setLength(show.length());
                    }
                    urlbean.setChapter(bean.getChapter());
                    urlbean.setSection(bean.getSection());
                    urlbean.setShowtext(showtext);
                    urlbean.setVerseRow(bean.getVerseRow());
                    urlbean.setChapterNumber(bean.getChapterNumber());
                    urlbean.setVerseNumber(bean.getVerseNumber());
                    urlbean.setBookNumber(bean.getBookNumber());
                    urlbean.setList(wordJesusList);
                    textUrlbeanList.add(urlbean);
                    // Pending text is emitted as its own row only if show holds more than the
                    // line-start spacing. The drawing row is added after it.
                    if (!(Stringutils.getNewSpaceLine(language, textspace)).equals(show)) {
                        AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                        AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                        myTextBean.setType(bean.getType());
                        myTextBean.setContent(Stringutils.showText(show));
                        myTextBean.setNumber(textUrlbeanList.size());
                        myTextBean.setIsSuperTitle(jsonlist.get(0).getIsSuperTitle());
                        myTextBean.setTextnumber(textUrlbeanList);
                        myTextBean.setNotes(notesList);
                        myTextBean.setSmallTextList(smallTextBeanList);
                        myTextBean.setUnderline(underlineList);
                        myTextBean.setItalicBeans(italicList);
                        textBeanList.add(myTextBean);
                        myTextBean = new MyTextBean();
                        wordJesusList = new ArrayList<>();
                        wordNumber = 0;

                        underlineList = new ArrayList<>();
                        smallTextBeanList = new ArrayList<>();
                        textUrlbeanList = new ArrayList<>();
                        notesList = new ArrayList<>();
                        italicList = new ArrayList<>();
                    }
                    // The drawing row is always type 22 and holds the file name as its url. show
                    // is reset afterwards, so the next element starts a new row.
                    AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                    AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 22);
                    myTextBean.setType(22);
                    myTextBean.setUrl(bean.getFileName());
                    textBeanList.add(myTextBean);
                    show = Stringutils.getNewSpaceLine(language, textspace);

                } else if (bean.getReference() != null && !"".equals(bean.getReference()) && !"[]".equals(bean.getReference()) && i != 0 && !"o".equals(bean.getPhotos())) {
                    List<ReaditemBean> jsonlist = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                    // A reference made of a single item with null text ends the whole method. No
                    // rows are handed to the adapter for this call.
                    if (jsonlist.size() == 1 && jsonlist.get(0).getElementText() == null) {
                        return;
                    }
                    WordJesus wordJesus = new WordJesus();
                    String show1 = "";
                    String showtext = "";
                    for (int x = 0; x < jsonlist.size(); x++) {
                        ReaditemBean readItemBean = jsonlist.get(x);
                        if (readItemBean.getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                            wordJesus.setWordstart(show.length());
                        }
                        if (readItemBean.getUnderline() == 1 || readItemBean.getUnderline() == 2) {
                            underlineList.add(readItemBean.getElementText());
                        }
                        if (readItemBean.getSmallCaps() == 1 && !"\u00ab".equals(readItemBean.getElementText())) {
                            smallTextBeanList.add(new SmallTextBean(readItemBean.getElementText(), text.length()));
                            readItemBean.setElementText(readItemBean.getElementText().toUpperCase());
                        }

                        if (readItemBean.getItalic() == 1) {
                            if (x == jsonlist.size() - 1 || jsonlist.get(x + 1).getItalic() != 1) {
                                show1 = show1 + Stringutils.getNewSpace(jsonlist.get(x - 1), readItemBean, textspace) + readItemBean.getElementText();
                                italicList.add(new ItalicBean(show1));
                                show1 = "";
                            } else {
                                if (!show1.equals("")) {
                                    show1 = show1 + Stringutils.getNewSpace(jsonlist.get(x - 1), readItemBean, textspace) + readItemBean.getElementText();
                                } else {
                                    show1 = readItemBean.getElementText();
                                }
                            }
                        }

                        if (x == 0 && ("<P>".equals(readItemBean.getElementText()) || "<INDENT1>".equals(readItemBean.getElementText()))) {
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                            myTextBean.setContent(Stringutils.showText(show));
                            myTextBean.setType(bean.getType());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setItalicBeans(italicList);
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setIsSuperTitle(readItemBean.getIsSuperTitle());
                            myTextBean.setUnderline(underlineList);
                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                show = Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace);
                            } else if ("<P>".equals(readItemBean.getElementText()) && "<INDENT1>".equals(jsonlist.get(x + 1).getElementText())) {
                                show = "\n" + Stringutils.getNewSpaceLine(language, textspace);
                            } else {
                                show = Stringutils.getNewSpaceLine(language, textspace);
                            }
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            italicList = new ArrayList<>();
                            wordNumber = 0;
                        } else if (readItemBean.getConstructionType() != 5) {
                            if ("<P>".equals(readItemBean.getElementText())) {
                                readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace));
                            } else if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                if ((Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)).equals(show) || Stringutils.getNewSpaceLine(language, textspace).equals(show) || show.equals("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                    readItemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    show = show.equals("\n" + Stringutils.getNewSpaceLine(language, textspace)) ? "\n" : "";
                                } else {
                                    readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            } else if ("<INDENT2>".equals(readItemBean.getElementText())) {
                                if (Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                    readItemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                } else {
                                    readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            }
                            if (readItemBean.getNotes() != null && !"".equals(readItemBean.getNotes())) {
                                // A note adds "[1]" to the visible text, and its note goes into
                                // notesList in the same order. The marker and the notes list stay
                                // aligned.
                                readItemBean.setElementText(readItemBean.getElementText() + "[1]");
                                notesList.add(readItemBean.getNotes());
                            }
                            // Null text and the literal string "null" add nothing to show.
                            if (readItemBean.getElementText() != null && !"null".equals(readItemBean.getElementText())) {
                                if (!(readItemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                    if (x == 0) {
                                        if (!(show.equals(Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                            // After a trailing em dash the next word is joined
                                            // with no space.
                                            if (show.endsWith("\u2014")) {
                                                show = show + readItemBean.getElementText();
                                                showtext = showtext + readItemBean.getElementText();
                                            } else {
                                                show = show + Stringutils.getNewSpace(new ReaditemBean(), readItemBean, textspace) + readItemBean.getElementText();
                                                showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), readItemBean, textspace) + readItemBean.getElementText();
                                            }
                                        } else {
                                            show = "" + readItemBean.getElementText();
                                            showtext = "" + readItemBean.getElementText();
                                        }
                                    } else {
                                        if (!(jsonlist.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                            show = show + Stringutils.getNewSpace(jsonlist.get(x - 1), readItemBean, textspace) + readItemBean.getElementText();
                                            showtext = showtext + Stringutils.getNewSpace(jsonlist.get(x - 1), readItemBean, textspace) + readItemBean.getElementText();
                                        } else {
                                            show = show + readItemBean.getElementText();
                                            showtext = showtext + readItemBean.getElementText();
                                        }
                                    }
                                } else {
                                    show = show + readItemBean.getElementText();
                                    showtext = showtext + readItemBean.getElementText();
                                }
                            }
                        } else {
                            // section title: flush the pending text first
                            if (!Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                // If no TextUrlbean exists yet, one is built for the pending text
                                // before the row is emitted. Without it the row would have no tap
                                // ranges. showtext is then cleared so the title does not carry it
                                // over.
                                if (textUrlbeanList.size() == 0) {
                                    TextUrlbean urlbean = new TextUrlbean();
                                    if (textUrlbeanList.size() == 0) {
                                        urlbean.setLength(show.length() - Stringutils.getCount(show, "\n\u3000 \u3000 \u3000 ") * 7);
                                    } else {
                                        urlbean.setLength(show.length());
                                    }
                                    urlbean.setChapter(bean.getChapter());
                                    urlbean.setSection(bean.getSection());
                                    urlbean.setShowtext(showtext);
                                    urlbean.setList(wordJesusList);
                                    urlbean.setChapterNumber(bean.getChapterNumber());
                                    urlbean.setVerseNumber(bean.getVerseNumber());
                                    urlbean.setBookNumber(bean.getBookNumber());
                                    urlbean.setVerseRow(bean.getVerseRow());
                                    textUrlbeanList.add(urlbean);
                                    showtext = "";
                                }
                                AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), true);
                                // The pending row takes its type from the element before it (j -
                                // 1).
                                AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), list.get(j - 1).getType());
                                myTextBean.setType(list.get(j - 1).getType());
                                myTextBean.setTextnumber(textUrlbeanList);
                                myTextBean.setContent(Stringutils.showText(show));
                                myTextBean.setNotes(notesList);
                                myTextBean.setSmallTextList(smallTextBeanList);
                                myTextBean.setUnderline(underlineList);
                                textBeanList.add(myTextBean);
                                myTextBean = new MyTextBean();
                                Stringutils.getNewSpaceLine(language, textspace);
                                underlineList = new ArrayList<>();
                                smallTextBeanList = new ArrayList<>();
                                notesList = new ArrayList<>();
                                textUrlbeanList = new ArrayList<>();
                                wordNumber = 0;
                            }
                            if (readItemBean.getIsSuperTitle() == 0) {
                                AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), true);
                            } else {
                                // Here 88 is passed in the verse-row slot, whereas at 286 it is
                                // passed in the section slot.
                                AddVersionRow(i, bean.getSection(), 88, textBeanList.size(), true);
                            }
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 14);
                            if (readItemBean.getIsSuperTitle() == 0) {
                                SectionBean sectionBean = new SectionBean();
                                sectionBean.setChapter(i);
                                sectionBean.setSection(bean.getSection());
                                sectionBean.setAdapterLength(textBeanList.size());
                                sectionBean.setVerseRow(bean.getVerseRow());
                                sectionList.add(sectionBean);
                            }
                            if (readItemBean.getNotes() != null && !"".equals(readItemBean.getNotes())) {
                                if (Stringutils.showText(readItemBean.getTitleText()).contains("[1]")) {
                                    myTextBean.setContent(Stringutils.showText("" + readItemBean.getTitleText()));
                                } else {
                                    myTextBean.setContent(Stringutils.showText(readItemBean.getTitleText() + "[1]"));
                                }
                                notesList.add(readItemBean.getNotes());
                            } else {
                                myTextBean.setContent(Stringutils.showText(readItemBean.getTitleText()));
                            }
                            myTextBean.setType(14);
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setNotes(notesList);
                            myTextBean.setIsSuperTitle(readItemBean.getIsSuperTitle());
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setUnderline(underlineList);
                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            show = Stringutils.getNewSpaceLine(language, textspace);
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            wordNumber = 0;
                        }
                        if (jsonlist.get(x).getWordsOfJesus() == 1) {
                            wordJesus.setWordlegth(show.length());
                        }
                        if (x < jsonlist.size() - 2 && jsonlist.get(x + 1).getWordsOfJesus() != 1) {
                            wordJesusList.add(wordJesus);
                            wordJesus = new WordJesus();
                        }
                    }
                    wordJesusList.add(wordJesus);
                    TextUrlbean urlbean = new TextUrlbean();
                    if (textUrlbeanList.size() == 0) {
                        urlbean.setLength(show.length() - Stringutils.getCount(show, "\n\u3000 \u3000 \u3000 ") * 7);
                    } else {
                        urlbean.setLength(show.length());
                    }
                    urlbean.setChapter(bean.getChapter());
                    urlbean.setSection(bean.getSection());
                    urlbean.setShowtext(showtext);
                    urlbean.setList(wordJesusList);
                    urlbean.setChapterNumber(bean.getChapterNumber());
                    urlbean.setVerseNumber(bean.getVerseNumber());
                    urlbean.setBookNumber(bean.getBookNumber());
                    urlbean.setVerseRow(bean.getVerseRow());
                    textUrlbeanList.add(urlbean);
                    // the last element of the chapter closes the pending text
                    if (j + 1 == list.size()) {
                        AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                        AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                        myTextBean.setTextnumber(textUrlbeanList);
                        myTextBean.setContent(Stringutils.showText(show));
                        myTextBean.setType(bean.getType());
                        myTextBean.setNotes(notesList);
                        myTextBean.setSmallTextList(smallTextBeanList);
                        myTextBean.setUnderline(underlineList);
                        myTextBean.setItalicBeans(italicList);
                        textBeanList.add(myTextBean);
                        myTextBean = new MyTextBean();
                        show = Stringutils.getNewSpaceLine(language, textspace);
                        underlineList = new ArrayList<>();
                        notesList = new ArrayList<>();
                        textUrlbeanList = new ArrayList<>();
                        smallTextBeanList = new ArrayList<>();
                        italicList = new ArrayList<>();
                        wordNumber = 0;
                    }
                    // wordJesusList is reset after each element, because each TextUrlbean owns the
                    // spans of its own element.
                    wordJesusList = new ArrayList<>();
                } else {
                    if (i == 0) {
                        // On chapter 0, with textspace set, the second-to-last element only adds a
                        // TextUrlbean of its own length and emits no row. The last element then
                        // emits the row.
                        if (!"".equals(textspace)) {
                            if (j + 2 == list.size()) {
                                String showtext = "";
                                if (!(bean.getReference() == null || "".equals(bean.getReference()) || "[]".equals(bean.getReference()) || "o".equals(bean.getPhotos()))) {
                                    List<ReaditemBean> readItood = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                                    String text1 = "";
                                    for (int k = 0; k < readItood.size(); k++) {
                                        if (k == 0) {
                                            text1 = text1 + Stringutils.getNewSpace(new ReaditemBean(), readItood.get(k), textspace) + readItood.get(k).getElementText();
                                            showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), readItood.get(k), textspace) + readItood.get(k).getElementText();
                                        } else {
                                            text1 = text1 + Stringutils.getNewSpace(readItood.get(k - 1), readItood.get(k), textspace) + readItood.get(k).getElementText();
                                            showtext = showtext + Stringutils.getNewSpace(readItood.get(k - 1), readItood.get(k), textspace) + readItood.get(k).getElementText();
                                        }
                                    }
                                    text = text1;
                                } else {
                                    // No usable reference leaves text empty, so the TextUrlbean
                                    // length is 0.
                                    text = "";
                                }
                                TextUrlbean urlbean = new TextUrlbean();
                                urlbean.setLength(text.length());
                                urlbean.setChapter(bean.getChapter());
                                urlbean.setSection(bean.getSection());
                                urlbean.setShowtext(showtext);
                                urlbean.setVerseRow(bean.getVerseRow());
                                urlbean.setChapterNumber(bean.getChapterNumber());
                                urlbean.setVerseNumber(bean.getVerseNumber());
                                urlbean.setBookNumber(bean.getBookNumber());
                                textUrlbeanList.add(urlbean);
                                continue;
                            }
                        }
                    }
                    // Type 12 photo elements become type 22 rows with the chapter's photo. This
                    // needs photolist to have an entry at index i. Elements with chapter or
                    // section 1000 are left out.
                    if (bean.getType() == 12 && "o".equals(bean.getPhotos()) && bean.getFileName() != null && !"".equals(bean.getFileName()) && bean.getChapter() != 1000 && bean.getSection() != 1000) {
                        myTextBean.setType(22);
                        myTextBean.setUrl(photolist.get(i));
                    } else {
                        myTextBean.setType(bean.getType());
                        if (!(bean.getContentFootnotes() == null || "".equals(bean.getContentFootnotes()))) {
                            notesList.add(bean.getContentFootnotes());
                        }
                    }

                    if (bean.getReference() != null && !"".equals(bean.getReference()) && !("[]").equals(bean.getReference()) && !"o".equals(bean.getPhotos())) {
                        List<ReaditemBean> readItemBeans = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                        if (readItemBeans.size() > 0) {
                            if (readItemBeans.get(0).getElementText() != null && !"null".equals(readItemBeans.get(0).getElementText()) && !"".equals(readItemBeans.get(0).getElementText())) {
                                WordJesus wordJesus = new WordJesus();
                                String showtext = "";
                                for (int x = 0; x < readItemBeans.size(); x++) {
                                    if (readItemBeans.get(x).getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                                        wordJesus.setWordstart(text.length());
                                    }
                                    if (readItemBeans.get(x).getUnderline() == 1 || readItemBeans.get(x).getUnderline() == 2) {
                                        underlineList.add(readItemBeans.get(x).getElementText());
                                    }

                                    if (readItemBeans.get(x).getSmallCaps() == 1) {
                                        smallTextBeanList.add(new SmallTextBean(readItemBeans.get(x).getElementText(), text.length()));
                                        readItemBeans.get(x).setElementText(readItemBeans.get(x).getElementText().toUpperCase());
                                    }

                                    if ("<P>".equals(readItemBeans.get(x).getElementText())) {
                                        // On chapter 0 a <P> is removed rather than turned into a
                                        // line break.
                                        if (i == 0) {
                                            readItemBeans.get(x).setElementText("");
                                        } else {
                                            readItemBeans.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace));
                                        }
                                    } else if (("<INDENT1>").equals(readItemBeans.get(x).getElementText())) {
                                        // Unlike the other paths, this one does not check for a
                                        // "\n"-prefixed show value before dropping the line break.
                                        if ((Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)).equals(show) || Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                            readItemBeans.get(x).setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                            show = "";
                                        } else {
                                            readItemBeans.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        }
                                    } else if ("<INDENT2>".equals(readItemBeans.get(x).getElementText())) {
                                        if (Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                            readItemBeans.get(x).setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        } else {
                                            readItemBeans.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        }
                                    }


                                    if (readItemBeans.get(x).getElementText() != null && !"null".equals(readItemBeans.get(x).getElementText())) {
                                        if (readItemBeans.get(x).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))) {
                                            text = text + readItemBeans.get(x).getElementText();
                                            showtext = showtext + readItemBeans.get(x).getElementText();
                                        } else if (x == 0) {
                                            text = text + Stringutils.getNewSpace(new ReaditemBean(), readItemBeans.get(x), textspace) + readItemBeans.get(x).getElementText();
                                            showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), readItemBeans.get(x), textspace) + readItemBeans.get(x).getElementText();
                                        } else {
                                            if (readItemBeans.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || text.equals(Stringutils.getNewSpaceLine(language, textspace)) || text.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))) {
                                                text = text + readItemBeans.get(x).getElementText();
                                                showtext = showtext + readItemBeans.get(x).getElementText();
                                            } else {
                                                text = text + Stringutils.getNewSpace(readItemBeans.get(x - 1), readItemBeans.get(x), textspace) + readItemBeans.get(x).getElementText();
                                                showtext = showtext + Stringutils.getNewSpace(readItemBeans.get(x - 1), readItemBeans.get(x), textspace) + readItemBeans.get(x).getElementText();
                                            }
                                        }
                                    }

                                    if (readItemBeans.get(x).getWordsOfJesus() == 1) {
                                        wordJesus.setWordlegth(text.length());
                                    }
                                    if (x < readItemBeans.size() - 2 && readItemBeans.get(x + 1).getWordsOfJesus() != 1) {
                                        wordJesusList.add(wordJesus);
                                        wordJesus = new WordJesus();
                                    }
                                }
                                wordJesusList.add(wordJesus);

                                TextUrlbean urlbean = new TextUrlbean();
                                if (textUrlbeanList.size() == 0) {
                                    urlbean.setLength(show.length() - Stringutils.getCount(show, "\n\u3000 \u3000 \u3000 ") * 7);
                                } else {
                                    urlbean.setLength(show.length());
                                }
                                urlbean.setChapter(bean.getChapter());
                                urlbean.setShowtext(showtext);
                                urlbean.setLength(text.length());
                                urlbean.setSection(bean.getSection());
                                urlbean.setVerseRow(bean.getVerseRow());
                                urlbean.setList(wordJesusList);
                                urlbean.setChapterNumber(bean.getChapterNumber());
                                urlbean.setVerseNumber(bean.getVerseNumber());
                                urlbean.setBookNumber(bean.getBookNumber());
                                textUrlbeanList.add(urlbean);
                                wordJesusList = new ArrayList<>();
                            }
                        }
                    } else {
                        // For types 1, 2, 3, 4, 5 and 12 without a reference, the content replaces
                        // text entirely. Other types add to show.
                        if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 12 || bean.getType() == 3) {
                            text = bean.getContent();
                        } else if (bean.getType() == 4 || bean.getType() == 5) {
                            text = bean.getContent();
                        } else {
                            if (!("<p>".equals(bean.getContent()))) {
                                // A space-joined textspace goes in only before the second and
                                // later pieces of the same row.
                                if (textUrlbeanList.size() == 0) {
                                    show = show + Stringutils.showText(bean.getContent());
                                } else {
                                    show = show + textspace + Stringutils.showText(bean.getContent());
                                }

                                if (bean.getContent().contains("<wj>")) {
                                    // The <wj> tags are removed from show. The span is then
                                    // located by searching for the stripped content, so the first
                                    // match in show is taken as the span.
                                    show = show.replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", "");
                                    String text1 = bean.getContent().replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", "");
                                    WordJesus wordJesus = new WordJesus();
                                    wordJesus.setWordstart(show.indexOf(text1));
                                    // The stored length is the end offset (start + length),
                                    // matching how other paths store the end position.
                                    wordJesus.setWordlegth(show.indexOf(text1) + text1.length());
                                    wordJesusList.add(wordJesus);
                                }


                                TextUrlbean urlbean = new TextUrlbean();
                                urlbean.setLength(show.length());
                                urlbean.setChapter(bean.getChapter());
                                urlbean.setSection(bean.getSection());
                                urlbean.setVerseRow(bean.getVerseRow());
                                urlbean.setChapterNumber(bean.getChapterNumber());
                                urlbean.setVerseNumber(bean.getVerseNumber());
                                urlbean.setBookNumber(bean.getBookNumber());
                                urlbean.setList(wordJesusList);
                                textUrlbeanList.add(urlbean);
                                wordJesusList = new ArrayList<>();
                            }
                        }
                    }
                    myTextBean.setName(bean.getName());
                    if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 12 || bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 5) {
                        // Rows that hold only spacing, or spacing followed by "null", are skipped.
                        // The last element is still emitted so the pending data is not lost.
                        if ((Stringutils.getNewSpaceLine(language, textspace) + "null").equals(text) || Stringutils.getNewSpaceLine(language, textspace).equals(text)) {
                            if (!(j + 1 == list.size())) {
                                continue;
                            }
                        }
                        // chapterlist stores the position in textBeanList of each type 5 row. It
                        // also stores the position of a type 3 row on chapter 0.
                        if (bean.getType() == 5) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(i);
                            chapterNumBean.setAdapterLength(textBeanList.size());
                            chapterlist.add(chapterNumBean);
                        }
                        if (bean.getType() == 3 && i == 0) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(i);
                            chapterNumBean.setAdapterLength(textBeanList.size());
                            chapterlist.add(chapterNumBean);
                        }


                        // A text row is emitted when it has content and is not marked with 1000. A
                        // photo row (type 22) is always emitted. Otherwise, any pending show text
                        // is emitted instead.
                        if ((bean.getChapter() != 1000 && bean.getSection() != 1000 && !Stringutils.getNewSpaceLine(language, textspace).equals(text) && !"".equals(text)) || myTextBean.getType() == 22) {
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), myTextBean.getType());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setIsSuperTitle(8);
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setUnderline(underlineList);
                            myTextBean.setContent(Stringutils.showText("" + text));
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setUnderline(underlineList);
                            textBeanList.add(myTextBean);

                            myTextBean = new MyTextBean();
                            text = Stringutils.getNewSpaceLine(language, textspace);
                            smallTextBeanList = new ArrayList<>();
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            wordNumber = 0;
                            underlineList = new ArrayList<>();
                        } else if (!(Stringutils.getNewSpaceLine(language, textspace).equals(show)) && !"".equals(show)) {

                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setContent(Stringutils.showText(show));
                            myTextBean.setType(bean.getType());
                            myTextBean.setNotes(notesList);
                            myTextBean.setUnderline(underlineList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            show = Stringutils.getNewSpaceLine(language, textspace);
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            wordNumber = 0;
                        }
                        List<ReaditemBean> referenceList = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                        // On chapter 0, type 12 elements with two or more reference items make a
                        // type 23 row. Its url is a verse or a "from-to" verse range. This reads
                        // list.get(j - 1), so j must be at least 1.
                        if (bean.getType() == 12 && !"<p>".equals(bean.getContent()) && i == 0 && !"o".equals(bean.getPhotos()) && (referenceList != null) && (referenceList.size() >= 2) && bean.getBookNumber() != 0) {
                            myTextBean.setName(bean.getBookNumber() + "");
                            myTextBean.setContent(Stringutils.showText(bean.getChapterNumber() + ""));
                            List<ReaditemBean> listtitle = JSON.parseArray(list.get(j - 1).getReference(), ReaditemBean.class);
                            List<ReaditemBean> listtitle1 = new ArrayList<>();
                            if (j + 1 < list.size()) {
                                listtitle1 = JSON.parseArray(list.get(j + 1).getReference(), ReaditemBean.class);
                            }
                            if (!(list.get(j - 1).getType() == 12 && !"<p>".equals(list.get(j - 1).getContent()) && (i == 0)) || "o".equals(list.get(j - 1).getPhotos()) || (listtitle == null) || (listtitle.size() < 2)) {
                                if ((j + 1 < list.size()) && (list.get(j + 1).getType() == 12 && !"<p>".equals(list.get(j + 1).getContent()) && (i == 0)) && "o".equals(list.get(j + 1).getPhotos())) {
                                    if (listtitle1.size() >= 2) {
                                        myTextBean.setUrl(bean.getVerseNumber() + "-" + list.get(j + 1).getVerseNumber());
                                    } else {
                                        myTextBean.setUrl(bean.getVerseNumber() + "");
                                    }
                                } else {
                                    myTextBean.setUrl(bean.getVerseNumber() + "");
                                }
                            } else {
                                // When the previous element also qualifies, the url becomes
                                // "previous-current". For example, verses 3 and 4 give "3-4".
                                myTextBean.setUrl(list.get(j - 1).getVerseNumber() + "-" + bean.getVerseNumber());
                            }
                            // If the next element has a book number and two or more reference
                            // items, this row is skipped. The following element then produces the
                            // row.
                            if (!(j + 1 == list.size()) && list.get(j + 1).getBookNumber() != 0 && listtitle1.size() >= 2) {
                                continue;
                            }
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 23);

                            TextUrlbean urlbean = new TextUrlbean();
                            urlbean.setLength(show.length());
                            urlbean.setChapter(bean.getChapter());
                            urlbean.setSection(bean.getSection());
                            urlbean.setVerseRow(bean.getVerseRow());
                            urlbean.setChapterNumber(bean.getChapterNumber());
                            urlbean.setVerseNumber(bean.getVerseNumber());
                            urlbean.setBookNumber(bean.getBookNumber());
                            urlbean.setList(wordJesusList);
                            textUrlbeanList.add(urlbean);
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setType(23);
                            textBeanList.add(myTextBean);

                            myTextBean = new MyTextBean();
                            show = Stringutils.getNewSpaceLine(language, textspace);
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            wordNumber = 0;
                        }
                    } else if (bean.getType() == 13) {
                        // Type 13 closes the pending show text as a row with the previous
                        // element's type and position data. j must be at least 1.
                        AddVersionRow(i, list.get(j - 1).getSection(), list.get(j - 1).getVerseRow(), textBeanList.size(), false);
                        AddVersionNumber(i, list.get(j - 1).getSection(), list.get(j - 1).getVerseRow(), list.get(j - 1).getBookNumber(), list.get(j - 1).getChapterNumber(), list.get(j - 1).getVerseNumber(), textBeanList.size(), list.get(j - 1).getType());
                        myTextBean.setTextnumber(textUrlbeanList);
                        myTextBean.setNotes(notesList);
                        myTextBean.setSmallTextList(smallTextBeanList);
                        myTextBean.setUnderline(underlineList);
                        myTextBean.setType(list.get(j - 1).getType());
                        myTextBean.setContent(Stringutils.showText(show));
                        textBeanList.add(myTextBean);
                        myTextBean = new MyTextBean();
                        show = Stringutils.getNewSpaceLine(language, textspace);
                        textUrlbeanList = new ArrayList<>();
                        notesList = new ArrayList<>();
                        wordJesusList = new ArrayList<>();
                        underlineList = new ArrayList<>();
                        smallTextBeanList = new ArrayList<>();
                        wordNumber = 0;
                    }
                }
            }
        }

        // shorten the recorded lengths by the markup that is not displayed
        for (int w = 0; w < textBeanList.size(); w++) {
            MyTextBean bean = textBeanList.get(w);
            if (textBeanList.get(w).getContent() != null && textBeanList.get(w).getContent().contains("</a>")) {
                if (textBeanList.get(w).getTextnumber() != null && textBeanList.get(w).getTextnumber().size() > 0) {
                    for (int t = 0; t < textBeanList.get(w).getTextnumber().size(); t++) {
                        TextUrlbean urlbean = textBeanList.get(w).getTextnumber().get(t);
                        if (urlbean.getLength() > textBeanList.get(w).getContent().indexOf("<a")) {
                            // A length past the opening "<a" tag loses the whole opening tag,
                            // taken as "<a" up to the next ">" after it, plus 4 for "</a>".
                            // For example, with an opening tag of 20 characters, a length of 100
                            // becomes 100 - 20 - 4 = 76. Only the first link in the content is
                            // measured, and only lengths beyond its start are touched.
                            int lenth = urlbean.getLength() - textBeanList.get(w).getContent().substring(textBeanList.get(w).getContent().indexOf("<a"), textBeanList.get(w).getContent().indexOf(">", textBeanList.get(w).getContent().indexOf("<a")) + 1).length() - 4;
                            urlbean.setLength(lenth);
                        }
                    }
                }
            }
            // Ranges that start at chapter 0 or 15 take this branch; every other range takes the
            // else branch. Both branches apply the same 9-per-tag reduction to each entry.
            if (bean.getTextnumber() != null && (chapter == 0 || chapter == 15)) {
                for (int d = 0; d < bean.getTextnumber().size(); d++) {
                    // "<u1>" is turned into "<u2>" before counting, so both underline kinds go
                    // through one tag pair. The replace runs on every pass of the loop. After the
                    // first pass it changes nothing, because no "<u1>" is left.
                    bean.setContent(bean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>"));

                    // A length longer than the content would make substring throw, so that entry
                    // is left as it is.
                    if (bean.getTextnumber().get(d).getLength() > bean.getContent().length()) {
                        continue;
                    }
                    if (d == 0) {
                        if (bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()).contains("<u2>")) {
                            int ocn = Stringutils.getCount(bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()), "<u2>");
                            // Each "<u2>" before the cut is taken to have a matching "</u2>".
                            // Together they are 4 + 5 = 9 hidden characters, so two underlined
                            // runs before the cut take 18 off the length.
                            bean.getTextnumber().get(d).setLength(bean.getTextnumber().get(d).getLength() - ocn * 9);
                        }

                    } else {
                        if (bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()).contains("<u2>")) {
                            int ocn = Stringutils.getCount(bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()), "<u2>");
                            bean.getTextnumber().get(d).setLength(bean.getTextnumber().get(d).getLength() - ocn * 9);
                        }
                    }
                }
            } else {
                if (bean.getTextnumber() != null) {
                    for (int d = 0; d < bean.getTextnumber().size(); d++) {
                        bean.setContent(bean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>"));
                        if (bean.getTextnumber().get(d).getLength() > bean.getContent().length()) {
                            continue;
                        }
                        if (d == 0 || d == 1 || d == 2) {
                            if (bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()).contains("<u2>")) {
                                int ocn = Stringutils.getCount(bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()), "<u2>");
                                bean.getTextnumber().get(d).setLength(bean.getTextnumber().get(d).getLength() - ocn * 9);
                            }
                        } else {
                            if (bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()).contains("<u2>")) {
                                int ocn = Stringutils.getCount(bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()), "<u2>");
                                bean.getTextnumber().get(d).setLength(bean.getTextnumber().get(d).getLength() - ocn * 9);
                            }
                        }
                    }

                }
            }
        }
        // The chapter is set before the data, so the adapter can use it while binding the new
        // rows.
        adapter.setChapter(textchapter);
        // For up == 0 the list is replaced; the clearData call is skipped only for chapter 0.
        // Otherwise the rows go in through addDataup.
        if (up == 0) {
            if (chapter == 0) {
                adapter.setData(textBeanList);
            } else {
                adapter.clearData();
                adapter.setData(textBeanList);
            }
        } else {
            adapter.addDataup(textBeanList);
        }

    }

    /**
     * Slides the play panel in from the left while the audio list slides out to the right. Message
     * 12 carries the chapter and is sent after the 500 ms animation ends.
     */
    private void setAudioBack(int chapter) {
        ll_playmain.setVisibility(View.VISIBLE);
        TranslateAnimation mHiddenAction = new TranslateAnimation(-ll_playmain.getRight(), 0, 0f, 0f);
        mHiddenAction.setDuration(500);
        ll_playmain.startAnimation(mHiddenAction);

        TranslateAnimation mHiddensAction = new TranslateAnimation(0f, ll_audioshow.getRight(), 0, 0f);
        mHiddensAction.setDuration(500);
        ll_audioshow.startAnimation(mHiddensAction);
        Message message = new Message();
        message.what = 12;
        message.arg1 = chapter;
        mhandler.sendMessageDelayed(message, 500);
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
     * Sizes the audio panel to its list: 50 dp per item plus 45 dp, kept within 320..450 dp. For
     * example, 3 items give 195, raised to 320; 9 items give 495, lowered to 450. In phone
     * landscape it follows the refresh layout height instead, shorter by 35 dp when arg1 is 1 or
     * MainActivity.showView is 1, otherwise taller by 20 dp.
     */
    private void setAudioViewh(int arg1) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_audioshow.getLayoutParams();
        int height = (50 * audioBeanList.size()) + 45;
        if (height < 320) {
            height = 320;
        } else if (height > 450) {
            height = 450;
        }
        if (!isphone) {
            layoutParams.height = Stringutils.Dp2Px(context, height);
            ll_audioshow.setLayoutParams(layoutParams);
        } else {
            if (isvartical) {
                layoutParams.height = Stringutils.Dp2Px(context, height);
                ll_audioshow.setLayoutParams(layoutParams);
            } else {
                if (arg1 == 1 || MainActivity.showView == 1) {
                    layoutParams.height = refreshLayout.getHeight() - Stringutils.Dp2Px(context, 35.0F);
                } else {
                    layoutParams.height = refreshLayout.getHeight() + Stringutils.Dp2Px(context, 20.0F);
                }
                ll_audioshow.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Closes whichever bottom sheet is expanded; the read sheet is only closed while the audio
     * section is showing. extracted() can run twice if both sheets were open.
     */
    private void setCopyRightNs() {
        if (aboutbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            extracted();
        }
        if (readbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && ll_audiocr.getVisibility() == View.VISIBLE) {
            readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            extracted();
        }
    }

    /**
     * Must run before setFirstdata, setFont and the height methods, since they all branch on
     * isphone and isvartical. A device counts as a phone when the layout for the current
     * orientation has no tv_maxpad (landscape) or tv_pad (portrait) view, so these optional views
     * mark the tablet layouts.
     */
    private void setCreateView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitles.setVisibility(View.VISIBLE);
        int i = getResources().getConfiguration().orientation;
        // 2 is landscape and 1 is portrait; any other orientation value leaves isphone and
        // isvartical unchanged.
        if (i == 2) {
            if (tv_maxpad == null) {
                isphone = true;
            } else {
                isphone = false;
            }
            isvartical = false;
        } else if (i == 1) {
            if (tv_pad == null) {
                isphone = true;
            } else {
                isphone = false;
            }
            isvartical = true;
        }
    }

    /**
     * Records the new version, then waits one second on a worker thread before asking the
     * presenter for the chapter list and the full data of that version. Both presenter calls run
     * off the UI thread.
     */
    private void setDownShow(NameBean bean) {

        showMessage(bean);
        AlldataHelper.UpdataVersions(bean.getVersionName(), bean.getUpVersion());
        Executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getP().getBibleList(Api.token, bean.getId(), bean.getVersionName(), 1);
                getP().getAllList(Api.token, bean.getVersionName(), 1);
            }
        });
    }

    /**
     * Resets playback and per-book state before a new book is shown. Chapter index 1 starts
     * chapternumber at 2 and clears ischapterone; any other index starts at 0.
     */
    private void setFirstView() {
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayList();
        if (chapterIndex == 1) {
            chapternumber = 2;
            ischapterone = false;
        } else {
            chapternumber = 0;
            ischapterone = true;
        }
        speed = 1f;
        sectionnumber = 0;
        seekBeanList.clear();
        audioAllList.clear();
        tvBookname.setText(bookname);
        tvBookshow.setText("©");
        setAudioShow();
    }

    /**
     * Restores the saved reading position and text size for bookname. Only a phone in portrait
     * uses the list adapter and scrolls to the saved position; phone landscape and tablets both
     * use the left-right adapter.
     */
    private void setFirstdata() {
        if (isphone) {
            if (isvartical) {
                List<ReadBean> readBeanList = AlldataHelper.getreaddata(bookname);
                if (readBeanList.size() > 0) {
                    if (readBeanList.get(0).getChapter() > 0) {
                        textchapter = readBeanList.get(0).getChapter();
                    } else {
                        textchapter = 0;
                    }
                    // Copies the stored row through a JSON round trip so readBean holds its own
                    // object rather than the one returned by the query.
                    readBean = JSON.parseObject(JSON.toJSONString(readBeanList.get(0)), ReadBean.class);
                }
                adapter.clearData();
                setAdapter(textchapter, 0);
                setFont();
                if (AlldataHelper.getTextsize(bookname).size() > 0) {
                    List<TextSizeBean> textSizeBeans = AlldataHelper.getTextsize(bookname);
                    checktype = textSizeBeans.get(0).getTextsize();
                    adapter.setTextsize(checktype);
                } else {
                    checktype = 0;
                    adapter.setTextsize(0);
                }
                // With no saved position there is nothing to scroll to, so showManager runs
                // instead of scrollList.
                if (readBeanList.size() > 0) {
                    scrollList();
                } else {
                    showManager();
                }
            } else {
                List<PadreadBean> padreadBeans = AlldataHelper.getpadreaddata(bookname);
                if (padreadBeans.size() > 0) {
                    if (padreadBeans.get(0).getChapter() > 0) {
                        textchapter = padreadBeans.get(0).getChapter();
                    } else {
                        textchapter = 0;
                    }
                    padreadBean = JSON.parseObject(JSON.toJSONString(padreadBeans.get(0)), PadreadBean.class);
                }
                nReaddapter.clearData();
                setLRAdapter(textchapter);
                setFont();
                if (AlldataHelper.getTextsize(bookname).size() > 0) {
                    List<TextSizeBean> textSizeBeans = AlldataHelper.getTextsize(bookname);
                    checktype = textSizeBeans.get(0).getTextsize();
                    nReaddapter.setTextsize(checktype);
                } else {
                    checktype = 0;
                    nReaddapter.setTextsize(0);
                }
            }
        } else {
            List<PadreadBean> padreadBean = AlldataHelper.getpadreaddata(bookname);
            if (padreadBean.size() > 0) {
                if (padreadBean.get(0).getChapter() > 0) {
                    textchapter = padreadBean.get(0).getChapter();
                } else {
                    textchapter = 0;
                }
                this.padreadBean = JSON.parseObject(JSON.toJSONString(padreadBean.get(0)), PadreadBean.class);
            }
            nReaddapter.clearData();
            setLRAdapter(textchapter);
            setFont();
            if (AlldataHelper.getTextsize(bookname).size() > 0) {
                List<TextSizeBean> textSizeBeans = AlldataHelper.getTextsize(bookname);
                checktype = textSizeBeans.get(0).getTextsize();
                nReaddapter.setTextsize(checktype);
            } else {
                checktype = 0;
                nReaddapter.setTextsize(0);
            }
        }
        // Message 33 is sent 100 ms later, after the adapters have been refilled above.
        handler.sendEmptyMessageDelayed(33, 100);
    }

    /**
     * Does nothing until at least one font is known. On phones both adapters get the font because
     * either may be shown after rotation; tablets only have the left-right adapter.
     */
    private void setFont() {
        if (AlldataHelper.GetFontAllList() != null && AlldataHelper.GetFontAllList().size() > 0) {
            List<Fontbean> QueryPayLine = AlldataHelper.QueryFont(bookid);
            if (tvShowfont != null) {
                if (QueryPayLine != null && QueryPayLine.size() > 0) {
                    tvShowfont.setText(QueryPayLine.get(0).getName());
                } else {
                    // An empty translation for "systemfont" falls back to the English label.
                    if ("".equals( AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "systemfont"))) {
                        tvShowfont.setText("System Font");
                    } else {
                        tvShowfont.setText( AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "systemfont"));
                    }
                }
            }
            if (QueryPayLine != null && QueryPayLine.size() > 0) {
                String url = QueryPayLine.get(0).getUrl();
                // The cached font file keeps the extension of the download URL, e.g. a URL ending
                // in ".ttf" and name "A" gives ".../ConciseBible/font/A.ttf". A URL with no dot
                // uses the whole URL as the extension.
                String[] urls = url.split("\\.");
                String decoder = AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/font/" + QueryPayLine.get(0).getName() + "." + urls[urls.length - 1];
                // If the chosen font has not been downloaded yet, the adapters keep their previous
                // font.
                if (FileUtils.isFileExists(new File(decoder))) {
                    if (isphone) {
                        adapter.setfont(true, decoder);
                        nReaddapter.setfont(true, decoder);
                    } else {
                        nReaddapter.setfont(true, decoder);
                    }
                }
            } else {
                if (isphone) {
                    adapter.setfont(false, "");
                    nReaddapter.setfont(false, "");
                } else {
                    nReaddapter.setfont(false, "");
                }
            }
            if (isphone) {
                adapter.notifyDataSetChanged();
                nReaddapter.notifyDataSetChanged();
            } else {
                nReaddapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Swaps the settings panel for the font panel. Message 9 is sent at 520 ms, just after the 500
     * ms animations. Each call registers Aria again, starts MyService and replaces the adapter
     * callbacks.
     */
    private void setFontView(String id, String fonts) {
        ids = id;
        fontname = fonts;
        llReadset.setVisibility(View.VISIBLE);
        TranslateAnimation mHiddenAction = new TranslateAnimation(0f, -ll_setmain.getRight(), 0, 0f);
        mHiddenAction.setDuration(500);
        ll_setmain.startAnimation(mHiddenAction);

        TranslateAnimation mHiddensAction = new TranslateAnimation(ll_setmain.getRight(), 0f, 0, 0f);
        mHiddensAction.setDuration(500);
        llReadset.startAnimation(mHiddensAction);
        mhandler.sendEmptyMessageDelayed(9, 520);
        fontAdapter.notifyDataSetChanged();
        Aria.download(this).register();
        Aria.download(this).setMaxSpeed(999999);
        context.startService(new Intent(context, MyService.class));
        fontAdapter.setViewClick(new NewFontAdapter.ViewClick() {
            @Override
            public void onClickView(Fontbean fontbean, int i, boolean isCheck, int type) {
                if (isCheck) {
                    fontname = fontbean.getName();
                }
                // The download event is posted whether permission is granted or denied. Type 2
                // never posts a download.
                XXPermissions.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> list, boolean b) {
                        if (type != 2) {
                            EventBus.getDefault().post(new EventDownBean(fontbean.getUrl(), fontbean.getPath(), 0));
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> list, boolean b) {
                        if (type != 2) {
                            EventBus.getDefault().post(new EventDownBean(fontbean.getUrl(), fontbean.getPath(), 0));
                        }
                    }
                });
            }

            @Override
            public void onCheckedChanged(String bookname, String bookid, int position, Fontbean fontbean) {
                // Only a font that is already downloaded can be selected. The showfont flags are
                // reset for every font so exactly one is marked, at position, which must index
                // into fontlist.
                if (fontbean.isDownload()) {
                    fontname = fontbean.getName();
                    AlldataHelper.upShowFont(fontname, ids);
                    for (Fontbean fontbean1 : fontlist) {
                        fontbean1.setShowfont(false);
                    }
                    fontAdapter.setFontName(fontname);
                    fontlist.get(position).setShowfont(true);
                    // Message 6 is posted only after the font list has processed the change.
                    rc_font.post(new Runnable() {
                        @Override
                        public void run() {
                            mhandler.sendEmptyMessage(6);
                        }
                    });
                    setFont();
                }
            }
        });
        iv_fontback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_setmain.setVisibility(View.VISIBLE);
                TranslateAnimation mHiddenAction = new TranslateAnimation(-ll_setmain.getRight(), 0, 0f, 0f);
                mHiddenAction.setDuration(500);
                ll_setmain.startAnimation(mHiddenAction);
                TranslateAnimation mHiddensAction = new TranslateAnimation(0f, llReadset.getRight(), 0, 0f);
                mHiddensAction.setDuration(500);
                llReadset.startAnimation(mHiddensAction);

                // Message 10 is sent after the 500 ms slide back finishes.
                mhandler.sendEmptyMessageDelayed(10, 510);
                List<Fontbean> QueryPayLine = AlldataHelper.QueryFont(bookid);
                if (QueryPayLine != null && QueryPayLine.size() > 0) {
                    tvShowfont.setText(QueryPayLine.get(0).getName());
                } else {
                    // Unlike setFont, this path shows the translated text even when it is empty.
                    tvShowfont.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "systemfont"));
                }
            }
        });
    }

    /**
     * Same sizing rule as setAudioViewh, but for the font panel. Note the clamps are not the
     * bounds themselves: under 240 dp becomes 205, over 450 becomes 415, and 11 px are then
     * subtracted. For example, 3 fonts give 150, then 205 dp.
     */
    private void setFontViewh(int arg1) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llReadset.getLayoutParams();
        int fontheight = (50 * fontlist.size());
        if (fontheight < 240) {
            fontheight = 205;
        } else if (fontheight > 450) {
            fontheight = 415;
        }
        if (!isphone) {
            layoutParams.height = Stringutils.Dp2Px(context, fontheight) - 11;
            llReadset.setLayoutParams(layoutParams);
        } else {
            if (isvartical) {
                layoutParams.height = Stringutils.Dp2Px(context, fontheight) - 11;
                llReadset.setLayoutParams(layoutParams);
            } else {
                if (arg1 == 1 || MainActivity.showView == 1) {
                    layoutParams.height = refreshLayout.getHeight() - Stringutils.Dp2Px(context, 35.0F);
                } else {
                    layoutParams.height = refreshLayout.getHeight() + Stringutils.Dp2Px(context, 20.0F);
                }
                llReadset.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Builds the adapter list for chapter index chapter, plus chapter + 1 when chapter is 16, so
     * both load as one list. Rows are appended in input order; each marker list records
     * nTextBeanList.size() before the matching add, which is the index the row will take. Chapter
     * 0, chapter 15 and chapter 17 each use their own rules; every other chapter uses the shared
     * rules at the end of the loop. The adapter receives the new list even when it is empty. If
     * listList is empty, the refresh flags are still set but the adapter is not touched.
     */
    private void setLRAdapter(int chapter) {
        List<NTextBean> nTextBeanList = new ArrayList<>();
        // The marker lists are replaced, not cleared, so positions from a previous build never mix
        // with this one.
        chapterlist = new ArrayList<>();
        sectionList = new ArrayList<>();
        VerseNumberList = new ArrayList<>();
        // Exclusive upper bound of chapter indexes to build: normally just the requested chapter,
        // e.g. chapter 4 builds index 4 only.
        int Noe = chapter + 1;
        // There is nothing before chapter 0, so pull-to-refresh is turned off there.
        if (chapter == 0) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }
        // Chapter 16 also builds chapter 17 (Noe = 18), which is why load-more is turned off
        // there.
        if (chapter == 16) {
            refreshLayout.setEnableLoadMore(false);
            Noe = chapter + 2;
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // This check comes after the refresh flags so the flags always match the requested
        // chapter, even before any data has loaded.
        if (listList.size() == 0) {
            return;
        }
        // Each pass builds one chapter. Pending state (current bean, row fragments, notes, spans)
        // is reset between passes, so nothing carries across a chapter boundary.
        for (int lll = chapter; lll < Noe; lll++) {
            List<ReadTextBean> readTextBeanList = listList.get(lll);
            List<NWordsJesus> nWordsJesusList = new ArrayList<>();
            List<NRowTextBean> nRowTextBeanList = new ArrayList<>();
            List<ImageBean> imageBeanList = new ArrayList<>();
            List<String> notesList = new ArrayList<>();
            List<String> underlineList = new ArrayList<>();
            List<SmallTextBean> smallTextBeanList = new ArrayList<>();
            List<ItalicBean> italicBeans = new ArrayList<>();
            NTextBean nTextBean = new NTextBean();
            // Text of the paragraph being built. Every offset stored in a SmallTextBean,
            // NWordsJesus or ImageBean is measured against this string or against the row contexts
            // before it, so it must be reset to "" only after a row has been emitted.
            String elementText = "";
            for (int jjj = 0; jjj < readTextBeanList.size(); jjj++) {
                ReadTextBean readTextBean = readTextBeanList.get(jjj);
                // Chapter 0 rules: heading types 1 to 3, paragraphs from type-12 references,
                // whole-page images, type-11 lines and type-13 closers. Any other type is skipped
                // without clearing elementText.
                if (lll == 0) {
                    if (jjj + 1 == readTextBeanList.size()) {
                    }
                    if (readTextBean.getType() == 1 || readTextBean.getType() == 2
                            || readTextBean.getType() == 3) {
                        // Type 3 marks a chapter start: its adapter position is recorded before
                        // the row is added, so it equals the index of the row itself.
                        if (readTextBean.getType() == 3) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(lll);
                            chapterNumBean.setAdapterLength(nTextBeanList.size());
                            chapterlist.add(chapterNumBean);
                        }
                        nTextBean.setContent(readTextBean.getContent());
                        nTextBean.setType(readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        // After each emitted item the bean and the fragment and span lists are
                        // renewed. The emitted bean keeps its own list references, so they must
                        // not be reused.
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                    } else if (readTextBean.getType() == 12 && !"o".equals(readTextBean.getPhotos())) {
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference())) {
                            // A reference that is empty, "[]" or null is skipped, and the row then
                            // adds nothing to the list.
                            if (!"[]".equals(readTextBean.getReference()) && !"o".equals(readTextBean.getPhotos())) {
                                List<ReaditemBean> readitemBeanList = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                                // A reference with exactly one item produces no text in chapter 0;
                                // only references with two or more items build a paragraph.
                                if (readitemBeanList.size() == 1) {
                                } else {
                                    NWordsJesus nWordsJesus = new NWordsJesus();
                                    for (int itemXX = 0; itemXX < readitemBeanList.size(); itemXX++) {
                                        ReaditemBean readitemBean = readitemBeanList.get(itemXX);
                                        // A words-of-Jesus span begins at the current end of
                                        // elementText. The start is set only at the span's first
                                        // element, before any of its text is collected.
                                        if (readitemBean.getWordsOfJesus() == 1 && nWordsJesus.getWordText() == null) {
                                            nWordsJesus.setWordStart(elementText.length());
                                        }
                                        if (readitemBeanList.get(itemXX).getSmallCaps() == 1) {
                                            // The small-caps offset is taken before the word is
                                            // appended, so it points at the first character of
                                            // that word. The word is then uppercased and added to
                                            // the text in uppercase.
                                            SmallTextBean smallTextBean = new SmallTextBean(readitemBeanList.get(itemXX).getElementText(), elementText.length());
                                            smallTextBeanList.add(smallTextBean);
                                            readitemBeanList.get(itemXX).setElementText(readitemBeanList.get(itemXX).getElementText().toUpperCase());
                                        }
                                        // Paragraph markers "<P>" are dropped from the chapter-0
                                        // text entirely.
                                        if (!"<P>".equals(readitemBean.getElementText())) {
                                            if (itemXX == 0) {
                                                // The first item of a reference only gets textspace
                                                // before it when earlier rows are already pending,
                                                // e.g. "a" then "b" with textspace " " gives "a b".
                                                if (nRowTextBeanList.size() == 0) {
                                                    elementText = elementText + readitemBeanList.get(itemXX).getElementText();
                                                } else {
                                                    elementText = elementText + textspace + readitemBeanList.get(itemXX).getElementText();
                                                }
                                            } else {
                                                // Between items, getNewSpace decides the separator
                                                // from the previous and the current item.
                                                elementText = elementText + Stringutils.getNewSpace(readitemBeanList.get(itemXX - 1), readitemBean, textspace) + readitemBeanList.get(itemXX).getElementText();
                                            }
                                        }
                                        if (readitemBeanList.get(itemXX).getWordsOfJesus() == 1) {
                                            // wordLength holds the end offset of the span in
                                            // elementText, not a character count.
                                            nWordsJesus.setWordLength(elementText.length());
                                            nWordsJesus.setWordText(nWordsJesus.getWordText() != null ? nWordsJesus.getWordText() + Stringutils.getNewSpace(readitemBeanList.get(itemXX - 1), readitemBean, textspace) + readitemBean.getElementText() : readitemBean.getElementText());
                                        }
                                        // A span is closed and a new one started when the next
                                        // item is not words of Jesus. The last two items are left
                                        // to the add after the loop, which always appends the
                                        // final span, even an empty one.
                                        if (itemXX < readitemBeanList.size() - 2) {
                                            if (readitemBeanList.get(itemXX + 1).getWordsOfJesus() != 1) {
                                                nWordsJesusList.add(nWordsJesus);
                                                nWordsJesus = new NWordsJesus();
                                            }
                                        }
                                    }
                                    nWordsJesusList.add(nWordsJesus);
                                    nRowTextBean.setChapter(readTextBean.getChapter());
                                    nRowTextBean.setSection(readTextBean.getSection());
                                    nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                                    nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                                    nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                                    nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                                    // The row text is prefixed with U+200E (LEFT-TO-RIGHT MARK) to
                                    // keep its direction left to right.
                                    nRowTextBean.setContext("\u200E" + elementText);
                                    nRowTextBean.setWordsJesuses(nWordsJesusList);
                                    nRowTextBeanList.add(nRowTextBean);
                                    // Grouping depends on the separator. With a space, each
                                    // paragraph is emitted at once except when jjj + 2 equals the
                                    // row count, in which case it stays pending and is merged with
                                    // the next row.
                                    if (textspace.equals(" ")) {
                                        if (jjj + 2 != readTextBeanList.size()) {
                                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                                            nTextBean.setType(readTextBean.getType());
                                            nTextBeanList.add(nTextBean);
                                            nTextBean = new NTextBean();
                                            nRowTextBeanList = new ArrayList<>();
                                            nWordsJesusList = new ArrayList<>();
                                        }
                                    } else if ("Japanese".equals(language)) {
                                        if (readTextBean.getVerseRow() != 12) {
                                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                                            nTextBean.setType(readTextBean.getType());
                                            nTextBeanList.add(nTextBean);
                                            nTextBean = new NTextBean();
                                            nRowTextBeanList = new ArrayList<>();
                                            nWordsJesusList = new ArrayList<>();
                                        }
                                    } else {
                                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                                        nTextBean.setType(readTextBean.getType());
                                        nTextBeanList.add(nTextBean);
                                        nTextBean = new NTextBean();
                                        nRowTextBeanList = new ArrayList<>();
                                        nWordsJesusList = new ArrayList<>();
                                    }
                                    // After a paragraph of two or more items in chapter 0, a
                                    // type-23 verse label row may follow. Its content is the
                                    // chapter number and its url is the verse label.
                                    if (readTextBean.getType() == 12 && !"<p>".equals(readTextBean.getContent()) && lll == 0
                                        && !"o".equals(readTextBean.getPhotos()) && readitemBeanList.size() >= 2) {
                                        if (readTextBean.getBookNumber() != 0) {
                                            nTextBean.setBookNumber(readTextBean.getBookNumber());
                                            nTextBean.setContent(Stringutils.showText(readTextBean.getChapterNumber() + ""));
                                            // Assumes jjj >= 1: the previous row is looked at to
                                            // decide whether the label shows a range.
                                            List<ReaditemBean> readitem = JSON.parseArray(readTextBeanList.get(jjj - 1).getReference(), ReaditemBean.class);
                                            List<ReaditemBean> readitemBeanList2 = new ArrayList<>();
                                            if (jjj + 1 < readTextBeanList.size()) {
                                                readitemBeanList2 = JSON.parseArray(readTextBeanList.get(jjj + 1).getReference(), ReaditemBean.class);
                                            }
                                            // If the previous row is also a multi-item paragraph,
                                            // the label is a range ending here, e.g. verses 3 and
                                            // 4 give "3-4".
                                            if (readTextBeanList.get(jjj - 1).getType() == 12 && !"<p>".equals(readTextBeanList.get(jjj - 1).getContent()) && lll == 0 && !"o".equals(readTextBeanList.get(jjj - 1).getPhotos()) && readitem != null && readitem.size() >= 2) {
                                                nTextBean.setUrl(readTextBeanList.get(jjj - 1).getVerseNumber() + "-" + (readTextBean.getVerseNumber()));
                                            } else if (jjj + 1 < readTextBeanList.size() && readTextBeanList.get(jjj + 1).getType() == 12 && !"<p>".equals(readTextBeanList.get(jjj + 1).getContent()) && lll == 0 && !"o".equals(readTextBeanList.get(jjj + 1).getPhotos())) {
                                                if (readitemBeanList2.size() >= 2) {
                                                    nTextBean.setUrl((readTextBean.getVerseNumber()) + "-" + readTextBeanList.get(jjj + 1).getVerseNumber());
                                                } else {
                                                    nTextBean.setUrl(readTextBean.getVerseNumber() + "");
                                                }
                                            } else {
                                                nTextBean.setUrl(readTextBean.getVerseNumber() + "");
                                            }
                                            // No label is emitted when the next row exists, has a
                                            // non-zero book number and has at least two items; in
                                            // that case the next row's label covers this verse
                                            // too.
                                            if ((jjj + 1 != readTextBeanList.size() && readTextBeanList.get(jjj + 1).getBookNumber() != 0) && readitemBeanList2.size() >= 2) {
                                            } else {
                                                nTextBean.setType(23);
                                                nTextBeanList.add(nTextBean);
                                                nTextBean = new NTextBean();
                                                nRowTextBeanList = new ArrayList<>();
                                                nWordsJesusList = new ArrayList<>();
                                                elementText = "";
                                            }
                                        }
                                    }
                                    // Reset at this point so the next reference starts a new
                                    // paragraph, whether or not a row was emitted.
                                    elementText = "";
                                }
                            }
                        }
                        // The continue skips the shared reset below, which this branch has already
                        // done itself.
                        continue;
                    } else if (readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {//整张图片
                        // The image URL comes from photolist for this chapter, not from the row's
                        // own file name.
                        nTextBean.setUrl(photolist.get(lll));
                        nTextBean.setType(22);
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                    } else if (readTextBean.getType() == 11) {
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        // The raw content is also added to elementText, but the fragment itself
                        // stores the showTexts form.
                        elementText = elementText + readTextBean.getContent();
                        // Only the first fragment of a paragraph has no leading separator.
                        if (nRowTextBeanList.size() == 0) {
                            nRowTextBean.setContext("\u200E" + Stringutils.showTexts(readTextBean.getContent()));
                        } else {
                            nRowTextBean.setContext("\u200E" + textspace + Stringutils.showTexts(readTextBean.getContent()));
                        }
                        nRowTextBean.setChapter(readTextBean.getChapter());
                        nRowTextBean.setSection(readTextBean.getSection());
                        nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                        nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                        nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                        nRowTextBean.setWordsJesuses(nWordsJesusList);
                        nRowTextBeanList.add(nRowTextBean);
                        // The continue keeps elementText intact so later fragments are still
                        // measured against it.
                        continue;
                    } else if (readTextBean.getType() == 13) {
                        // Type 13 closes the pending paragraph, even one with no fragments.
                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                        nTextBean.setType(readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                    } else {
                        continue;
                    }
                    // Shared reset for the chapter-0 branches that did not continue.
                    elementText = "";
                } else if (lll == 17) {
                    // Drawing or photo rows are skipped here unless both chapter and section are
                    // 1000.
                    if ("o".equals(readTextBean.getDrawing()) || "o".equals(readTextBean.getPhotos())) {
                        if (readTextBean.getChapter() != 1000) {
                            continue;
                        }
                        if (readTextBean.getSection() != 1000) {
                            continue;
                        }
                    }
                    // A null reference skips the row. Any other string must parse as a JSON array,
                    // otherwise parseArray throws.
                    if (readTextBean.getType() == 12 && readTextBean.getReference() != null) {
                        List<ReaditemBean> readitemBeanList = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        for (int tr = 0; tr < readitemBeanList.size(); tr++) {
                            ReaditemBean readitemBean = readitemBeanList.get(tr);
                            if (readitemBeanList.get(tr).getSmallCaps() == 1) {
                                SmallTextBean smallTextBean = new SmallTextBean(readitemBeanList.get(tr).getElementText(), elementText.length());
                                smallTextBeanList.add(smallTextBean);
                                readitemBeanList.get(tr).setElementText(readitemBeanList.get(tr).getElementText().toUpperCase());
                            }
                            // In chapter 17 "<P>" becomes the opening spacing from getSpacestart,
                            // and both indent markers become plain line breaks.
                            if ("<P>".equals(readitemBean.getElementText())) {
                                readitemBean.setElementText(Stringutils.getSpacestart(language, textspace));
                            } else if ("<INDENT1>".equals(readitemBean.getElementText())) {
                                readitemBean.setElementText("\n");
                            } else if ("<INDENT2>".equals(readitemBean.getElementText())) {
                                readitemBean.setElementText("\n");
                            }
                            // A line break, the first item, or any item after a line break is
                            // appended with no separator. Only word-to-word joins use getNewSpace.
                            if (readitemBean.getElementText().equals("\n")) {
                                elementText = elementText + readitemBean.getElementText();
                            } else if (tr == 0) {
                                elementText = elementText + readitemBean.getElementText();
                            } else if (readitemBeanList.get(tr - 1).getElementText().equals("\n")) {
                                elementText = elementText + readitemBean.getElementText();
                            } else {
                                elementText = elementText + Stringutils.getNewSpace(readitemBeanList.get(tr - 1), readitemBean, textspace) + readitemBean.getElementText();
                            }
                        }
                        nRowTextBean.setChapter(readTextBean.getChapter());
                        nRowTextBean.setSection(readTextBean.getSection());
                        nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                        nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                        nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                        nRowTextBean.setContext("\u200E" + elementText);
                        nRowTextBean.setWordsJesuses(nWordsJesusList);
                        nRowTextBeanList.add(nRowTextBean);
                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                        nTextBean.setType(readTextBean.getType());
                        nTextBean.setChapter(readTextBean.getChapter());
                        nTextBean.setSmallTextList(smallTextBeanList);
                        // Both AddVersionNumber calls read nTextBeanList.size() right before their
                        // own add, so the paragraph and its label get consecutive positions, e.g.
                        // 10 and 11.
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        NTextBean nTextBeanno = new NTextBean();
                        List<NRowTextBean> nRowTextBeanno = new ArrayList<>();
                        List<NWordsJesus> nWordsJesusno = new ArrayList<>();
                        nTextBeanno.setBookNumber(readTextBean.getBookNumber());
                        // The label row carries the chapter number as content and the single verse
                        // number as url; chapter 17 never shows ranges.
                        nTextBeanno.setContent(Stringutils.showText(readTextBean.getChapterNumber() + ""));
                        nTextBeanno.setUrl(readTextBean.getVerseNumber() + "");
                        nTextBeanno.setType(23);
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 23);
                        nTextBeanList.add(nTextBeanno);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        elementText = "";
                    }
                } else if (lll == 15) {
                    if (readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {//整张图片
                        nTextBean.setUrl(photolist.get(lll));
                        nTextBean.setType(22);
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 22);
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        elementText = "";
                    } else if (readTextBean.getType() == 5 || readTextBean.getType() == 3) {
                        if (readTextBean.getType() == 5) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(lll);
                            chapterNumBean.setAdapterLength(nTextBeanList.size());
                            chapterlist.add(chapterNumBean);
                        }
                        nTextBean.setContent(readTextBean.getContent());
                        nTextBean.setType(readTextBean.getType());
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        elementText = "";
                    } else if (readTextBean.getType() == 11) {
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        // Content holding "<f" goes through showTexts before being measured; other
                        // content is appended as is.
                        if (readTextBean.getContent().contains("<f")) {
                            elementText = elementText + Stringutils.showTexts(readTextBean.getContent());
                        } else {
                            elementText = elementText + readTextBean.getContent();
                        }
                        if (readTextBean.getContentFootnotes() != null && !"".equals(readTextBean.getContentFootnotes())) {
                            notesList.add(readTextBean.getContentFootnotes());
                        }
                        // wordStart and wordLength are the indexes of "<wj>" and "</wj>" in
                        // elementText, found before the tags are removed. They therefore count the
                        // tag characters, e.g. "ab<wj>cd</wj>" gives 2 and 8.
                        if (readTextBean.getContent().contains("<wj>")) {
                            NWordsJesus nWordsJesus = new NWordsJesus();
                            nWordsJesus.setWordStart(elementText.indexOf("<wj>"));
                            nWordsJesus.setWordLength(elementText.indexOf("</wj>"));
                            nWordsJesus.setWordText(readTextBean.getContent().substring(readTextBean.getContent().indexOf("<wj>") + 4, readTextBean.getContent().indexOf("</wj>")));
                            nWordsJesusList.add(nWordsJesus);
                            // 如果不是常规段落，则需要把文件中wj的标签去掉
                            readTextBean.setContent(readTextBean.getContent().replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", ""));
                        }

                        if (nRowTextBeanList.size() == 0) {
                            nRowTextBean.setContext("\u200E" + Stringutils.showTexts(readTextBean.getContent()));
                        } else {
                            nRowTextBean.setContext("\u200E" + textspace + Stringutils.showTexts(readTextBean.getContent()));
                        }
                        nRowTextBean.setChapter(readTextBean.getChapter());
                        nRowTextBean.setSection(readTextBean.getSection());
                        nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                        nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                        nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                        nRowTextBean.setWordsJesuses(nWordsJesusList);
                        nRowTextBeanList.add(nRowTextBean);
                        nTextBean.setType(readTextBean.getType());
                        // Precondition: a type-11 row is never the last row of the chapter,
                        // because the row after it is read. The paragraph is emitted only when
                        // that next row is type 12; otherwise the fragments stay pending for a
                        // type-13 closer.
                        if (readTextBeanList.get(jjj + 1).getType() == 12) {
                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                            nTextBean.setNotes(notesList);
                            AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                            nTextBeanList.add(nTextBean);
                            nTextBean = new NTextBean();
                            imageBeanList = new ArrayList<>();
                            nRowTextBeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            nWordsJesusList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            elementText = "";
                        }
                    } else if (readTextBean.getType() == 13) {
                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                        // A type-13 closer has no verse data of its own. The previous row's verse
                        // values, and the pending bean's section and book, are used instead, so
                        // jjj must be at least 1.
                        AddVersionNumber(lll, nTextBean.getSection(), readTextBeanList.get(jjj - 1).getVerseRow(), nTextBean.getBookNumber(), readTextBeanList.get(jjj - 1).getChapterNumber(), readTextBeanList.get(jjj - 1).getVerseNumber(), nTextBeanList.size(), nTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        elementText = "";
                    } else if (readTextBean.getType() == 12 && readTextBean.getReference() != null) {
                        // With exactly two images already pending, the current paragraph is
                        // emitted before a new drawing row begins, so one bean never holds more
                        // than those two images plus the new one.
                        if ("o".equals(readTextBean.getDrawing()) && imageBeanList.size() == 2) {
                            nTextBean.setType(readTextBean.getType());
                            nTextBean.setImagebeanList(imageBeanList);
                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                            nTextBean.setNotes(notesList);
                            nTextBean.setSmallTextList(smallTextBeanList);
                            nTextBean.setItalicBeans(italicBeans);
                            nTextBean.setUnderline(underlineList);
                            AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                            nTextBeanList.add(nTextBean);
                            nTextBean = new NTextBean();
                            imageBeanList = new ArrayList<>();
                            nRowTextBeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            nWordsJesusList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            italicBeans = new ArrayList<>();
                            elementText = "";
                        }
                        List<ReaditemBean> readitemBeanList = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                        NWordsJesus nWordsJesus = new NWordsJesus();
                        // Section 1000 rows contribute no text; only their drawing, if any, and an
                        // empty fragment are added.
                        if (readTextBean.getSection() != 1000) {
                            String italicText = "";
                            for (int ii = 0; ii < readitemBeanList.size(); ii++) {
                                ReaditemBean readitemBean = readitemBeanList.get(ii);
                                // Heading item (标题): pending fragments are flushed first, so the
                                // heading row lands after the text that came before it in the same
                                // reference.
                                if (readitemBean.getConstructionType() == 5) {//标题
                                    if (nRowTextBeanList.size() > 0) {
                                        nTextBean.setType(readTextBean.getType());
                                        nTextBean.setImagebeanList(imageBeanList);
                                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                                        nTextBean.setNotes(notesList);
                                        nTextBean.setUnderline(underlineList);
                                        nTextBean.setSmallTextList(smallTextBeanList);
                                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                        nTextBeanList.add(nTextBean);
                                        nTextBean = new NTextBean();
                                        imageBeanList = new ArrayList<>();
                                        nRowTextBeanList = new ArrayList<>();
                                        notesList = new ArrayList<>();
                                        nWordsJesusList = new ArrayList<>();
                                        underlineList = new ArrayList<>();
                                        smallTextBeanList = new ArrayList<>();
                                        italicBeans = new ArrayList<>();
                                    }
                                    // Only non-super-title headings (非大标题) go into sectionList.
                                    // Their adapterLength is the index the heading row is about to
                                    // take.
                                    if (readitemBean.getIsSuperTitle() == 0) { //非大标题
                                        SectionBean sectionBean = new SectionBean();
                                        sectionBean.setChapter(lll);
                                        sectionBean.setSection(readTextBean.getSection());
                                        sectionBean.setAdapterLength(nTextBeanList.size());
                                        sectionBean.setVerseRow(readTextBean.getVerseRow());
                                        sectionList.add(sectionBean);
                                    }
                                    if (readitemBean.getNotes() != null && !"".equals(readitemBean.getNotes())) {
                                        notesList.add(readitemBean.getNotes());
                                    }
                                    // The heading is emitted as its own type-14 row, together with
                                    // any notes collected so far.
                                    nTextBean.setContent(Stringutils.showTexts(readitemBean.getTitleText()));
                                    nTextBean.setIsSuperTitle(readitemBean.getIsSuperTitle());
                                    nTextBean.setNotes(notesList);
                                    nTextBean.setType(14);
                                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 14);
                                    nTextBeanList.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    nRowTextBeanList = new ArrayList<>();
                                    nWordsJesusList = new ArrayList<>();
                                    notesList = new ArrayList<>();
                                    elementText = "";
                                } else {
                                    if (readitemBean.getWordsOfJesus() == 1 && nWordsJesus.getWordText() == null) {
                                        nWordsJesus.setWordStart(elementText.length());
                                    }
                                    // Underline values 1 and 2 both record the raw word. The word
                                    // is recorded before any uppercasing or note marker is
                                    // applied.
                                    if (readitemBean.getUnderline() == 2 || readitemBean.getUnderline() == 1) {
                                        underlineList.add(readitemBean.getElementText());
                                    }
                                    if (readitemBean.getSmallCaps() == 1) {
                                        SmallTextBean smallTextBean = new SmallTextBean(readitemBean.getElementText(), elementText.length());
                                        smallTextBeanList.add(smallTextBean);
                                        readitemBean.setElementText(readitemBean.getElementText().toUpperCase());
                                    }
                                    // Consecutive italic items are joined into one ItalicBean. A
                                    // run ends at the first item whose next item is not italic,
                                    // e.g. three italic words in a row give one bean. Joining
                                    // reads the previous item, so an italic run must not start at
                                    // index 0 unless it is a single-item run with later items.
                                    if (readitemBean.getItalic() == 1) {
                                        if (ii < readitemBeanList.size() - 1 && readitemBeanList.get(ii + 1).getItalic() == 1) {
                                            if (!italicText.equals("")) {
                                                italicText = italicText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                            } else {
                                                italicText = readitemBean.getElementText();
                                            }
                                        } else {
                                            italicText = italicText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                            ItalicBean italicBean = new ItalicBean(italicText);
                                            italicBeans.add(italicBean);
                                            italicText = "";
                                        }
                                    }
                                    // Layout markers become spacing: "<P>" becomes the opening
                                    // indent. "<INDENT1>" becomes two indent units, with a line
                                    // break only when text is already pending. "<INDENT2>" always
                                    // becomes a line break plus three units.
                                    if ("<P>".equals(readitemBean.getElementText())) {
                                        readitemBean.setElementText(Stringutils.getSpacestart(language, textspace));
                                    } else if ("<INDENT1>".equals(readitemBean.getElementText())) {
                                        if (nRowTextBeanList.size() > 0 || !"".equals(elementText)) {
                                            readitemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        } else {
                                            readitemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        }
                                    } else if ("<INDENT2>".equals(readitemBean.getElementText())) {
                                        readitemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    }
                                    // An item with a note gets the marker U+E618: it replaces
                                    // "[1]" when the title text contains "[1]", otherwise it is
                                    // appended. The note text goes into notesList, so markers and
                                    // notes line up by order.
                                    if (readitemBean.getNotes() != null && !"".equals(readitemBean.getNotes())) {
                                        if (Stringutils.showText(readitemBean.getTitleText()).contains("[1]")) {
                                            readitemBean.setElementText(readitemBean.getElementText().replace("[1]", "\ue618"));
                                        } else {
                                            readitemBean.setElementText(readitemBean.getElementText() + "\ue618");
                                        }
                                        notesList.add(readitemBean.getNotes());
                                    }
                                    // The equality checks spot items that are now pure spacing
                                    // from the marker rewrite above. Such items are appended
                                    // without a word separator, and LRM is added after them when
                                    // they open the text.
                                    if (!readitemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBean.getElementText().equals(Stringutils.getSpacestart(language, textspace))) {
                                        // The first item of a reference gets LRM before it. It
                                        // gets a leading separator only when nothing is pending
                                        // yet.
                                        if (ii == 0) {
                                            if (!"".equals(elementText)) {
                                                elementText = elementText + "\u200E" + readitemBean.getElementText();
                                            } else {
                                                elementText = elementText + "\u200E" + Stringutils.getNewSpace(new ReaditemBean(), readitemBean, textspace) + readitemBean.getElementText();
                                            }
                                        } else if (!readitemBeanList.get(ii - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !readitemBeanList.get(ii - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !readitemBeanList.get(ii - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !readitemBeanList.get(ii - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace))
                                                && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !elementText.equals(Stringutils.getSpacestart(language, textspace))
                                                && readitemBeanList.get(ii - 1).getConstructionType() != 5) {
                                            // A word separator is used only when neither the
                                            // previous item nor the pending text is pure spacing,
                                            // and the previous item was not a heading.
                                            elementText = elementText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                        } else {
                                            if ("".equals(elementText)) {
                                                elementText = elementText + "\u200E" + readitemBean.getElementText();
                                            } else {
                                                elementText = elementText + readitemBean.getElementText();
                                            }
                                        }
                                    } else {
                                        if (ii == 0) {
                                            elementText = elementText + readitemBean.getElementText() + "\u200E";
                                        } else {
                                            if ("".equals(elementText)) {
                                                elementText = elementText + readitemBean.getElementText() + "\u200E";
                                            } else {
                                                elementText = elementText + readitemBean.getElementText();
                                            }
                                        }
                                    }
                                    if (readitemBeanList.get(ii).getWordsOfJesus() == 1) {
                                        nWordsJesus.setWordLength(elementText.length());
                                        nWordsJesus.setWordText(nWordsJesus.getWordText() != null ? nWordsJesus.getWordText() + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText() : readitemBean.getElementText());
                                    }
                                    if (ii < readitemBeanList.size() - 2) {
                                        if (readitemBeanList.get(ii + 1).getWordsOfJesus() != 1) {
                                            nWordsJesusList.add(nWordsJesus);
                                            nWordsJesus = new NWordsJesus();
                                        }
                                    }
                                }
                            }
                        }
                        // Drawing rows attach an inline image. Its start offset counts all pending
                        // fragment texts plus the current elementText, e.g. fragments "ab" and
                        // "cde" with "fg" pending give 7.
                        if ("o".equals(readTextBean.getDrawing())) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setUrl(Api.imageUrl + readTextBean.getFileName());
                            imageBean.setType(0);
                            if (nRowTextBeanList.size() > 0) {
                                int ss = 0;
                                for (int ff = 0; ff < nRowTextBeanList.size(); ff++) {
                                    ss = ss + nRowTextBeanList.get(ff).getContext().length();
                                }
                                imageBean.setStart(ss + elementText.length());
                            } else {
                                imageBean.setStart(elementText.length());
                            }
                            // Image size comes from the first stored entry for the file name. With
                            // no entry, width and height keep the ImageBean defaults.
                            List<PhotosizeBean> photofiles = AlldataHelper.QueryPhotoSize(readTextBean.getFileName());
                            if (photofiles != null && photofiles.size() > 0) {
                                imageBean.setWidth(photofiles.get(0).getWidth());
                                imageBean.setHeight(photofiles.get(0).getHeight());
                            }
                            imageBeanList.add(imageBean);
                        }
                        // The last open span is always added, so every paragraph row ends with at
                        // least one NWordsJesus, possibly empty.
                        nWordsJesusList.add(nWordsJesus);
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        // Unlike type-11 fragments, this fragment takes elementText as built,
                        // without an extra LRM prefix.
                        nRowTextBean.setContext(elementText);
                        nRowTextBean.setChapter(readTextBean.getChapter());
                        nRowTextBean.setSection(readTextBean.getSection());
                        nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                        nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                        nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                        nRowTextBean.setWordsJesuses(nWordsJesusList);
                        nRowTextBeanList.add(nRowTextBean);
                        // Look-ahead: if the first or second item of the next row is a heading,
                        // the paragraph is emitted now so the heading starts a new row. A next
                        // row whose reference does not parse to a list does not close it here.
                        if (jjj < readTextBeanList.size() - 1) {
                            List<ReaditemBean> readitemBeanList2 = JSON.parseArray(readTextBeanList.get(jjj + 1).getReference(), ReaditemBean.class);
                            if (readitemBeanList2 != null && readitemBeanList2.size() > 1) {
                                if (readitemBeanList2.get(0).getConstructionType() == 5 || readitemBeanList2.get(1).getConstructionType() == 5) {
                                    nTextBean.setType(readTextBean.getType());
                                    nTextBean.setImagebeanList(imageBeanList);
                                    nTextBean.setnRowTextBeans(nRowTextBeanList);
                                    nTextBean.setNotes(notesList);
                                    nTextBean.setUnderline(underlineList);
                                    nTextBean.setSmallTextList(smallTextBeanList);
                                    nTextBean.setItalicBeans(italicBeans);
                                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                    nTextBeanList.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    imageBeanList = new ArrayList<>();
                                    nRowTextBeanList = new ArrayList<>();
                                    notesList = new ArrayList<>();
                                    nWordsJesusList = new ArrayList<>();
                                    underlineList = new ArrayList<>();
                                    smallTextBeanList = new ArrayList<>();
                                    italicBeans = new ArrayList<>();
                                }
                            }
                            elementText = "";
                        } else {
                            // On the last row, or for section 1000, the pending paragraph is
                            // emitted so nothing is left unflushed at the end of the chapter.
                            if (jjj < readTextBeanList.size() && (readTextBean.getSection() == 1000 || jjj == readTextBeanList.size() - 1)) {
                                nTextBean.setType(readTextBean.getType());
                                nTextBean.setImagebeanList(imageBeanList);
                                nTextBean.setnRowTextBeans(nRowTextBeanList);
                                nTextBean.setNotes(notesList);
                                nTextBean.setSmallTextList(smallTextBeanList);
                                nTextBean.setItalicBeans(italicBeans);
                                nTextBean.setUnderline(underlineList);
                                AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                nTextBeanList.add(nTextBean);
                                nTextBean = new NTextBean();
                                imageBeanList = new ArrayList<>();
                                nRowTextBeanList = new ArrayList<>();
                                notesList = new ArrayList<>();
                                nWordsJesusList = new ArrayList<>();
                                underlineList = new ArrayList<>();
                                smallTextBeanList = new ArrayList<>();
                                italicBeans = new ArrayList<>();
                            }
                        }
                        elementText = "";
                    }
                } else if (readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {//整张图片
                    nTextBean.setUrl(photolist.get(lll));
                    nTextBean.setType(22);
                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 22);
                    nTextBeanList.add(nTextBean);
                    nTextBean = new NTextBean();
                    nRowTextBeanList = new ArrayList<>();
                    nWordsJesusList = new ArrayList<>();
                    elementText = "";
                } else if (readTextBean.getType() == 5 || readTextBean.getType() == 3) {
                    if (readTextBean.getType() == 5) {
                        ChapterNumBean chapterNumBean = new ChapterNumBean();
                        chapterNumBean.setChapter(lll);
                        chapterNumBean.setAdapterLength(nTextBeanList.size());
                        chapterlist.add(chapterNumBean);
                    }
                    nTextBean.setContent(readTextBean.getContent());
                    nTextBean.setType(readTextBean.getType());
                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                    nTextBeanList.add(nTextBean);
                    nTextBean = new NTextBean();
                    nRowTextBeanList = new ArrayList<>();
                    nWordsJesusList = new ArrayList<>();
                    elementText = "";
                } else if (readTextBean.getType() == 11) {
                    NRowTextBean nRowTextBean = new NRowTextBean();
                    if (readTextBean.getContent().contains("<f")) {
                        elementText = elementText + Stringutils.showTexts(readTextBean.getContent());
                    } else {
                        elementText = elementText + readTextBean.getContent();
                    }
                    if (readTextBean.getContentFootnotes() != null && !"".equals(readTextBean.getContentFootnotes())) {
                        notesList.add(readTextBean.getContentFootnotes());
                    }
                    // Same tag handling as chapter 15: offsets include the "<wj>" and "</wj>"
                    // characters and are taken before the tags are stripped.
                    if (readTextBean.getContent().contains("<wj>")) {
                        NWordsJesus nWordsJesus = new NWordsJesus();
                        nWordsJesus.setWordStart(elementText.indexOf("<wj>"));
                        nWordsJesus.setWordLength(elementText.indexOf("</wj>"));
                        nWordsJesus.setWordText(readTextBean.getContent().substring(readTextBean.getContent().indexOf("<wj>") + 4, readTextBean.getContent().indexOf("</wj>")));
                        nWordsJesusList.add(nWordsJesus);
                        // 如果不是常规段落，则需要把文件中wj的标签去掉
                        readTextBean.setContent(readTextBean.getContent().replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", ""));
                    }
                    if (nRowTextBeanList.size() == 0) {
                        nRowTextBean.setContext("\u200E" + Stringutils.showTexts(readTextBean.getContent()));
                    } else {
                        nRowTextBean.setContext("\u200E" + textspace + Stringutils.showTexts(readTextBean.getContent()));
                    }
                    nRowTextBean.setChapter(readTextBean.getChapter());
                    nRowTextBean.setSection(readTextBean.getSection());
                    nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                    nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                    nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                    nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                    nRowTextBean.setWordsJesuses(nWordsJesusList);
                    nRowTextBeanList.add(nRowTextBean);
                    nTextBean.setType(readTextBean.getType());
                    // The next row is read here too, so a type-11 row must not be last in its
                    // chapter.
                    if (readTextBeanList.get(jjj + 1).getType() == 12) {
                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                        nTextBean.setNotes(notesList);
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        imageBeanList = new ArrayList<>();
                        nRowTextBeanList = new ArrayList<>();
                        notesList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        underlineList = new ArrayList<>();
                        elementText = "";
                    }
                } else if (readTextBean.getType() == 13) {
                    nTextBean.setnRowTextBeans(nRowTextBeanList);
                    // The closer takes its verse values from the previous row and its section and
                    // book from the pending bean.
                    AddVersionNumber(lll, nTextBean.getSection(), readTextBeanList.get(jjj - 1).getVerseRow(), nTextBean.getBookNumber(), readTextBeanList.get(jjj - 1).getChapterNumber(), readTextBeanList.get(jjj - 1).getVerseNumber(), nTextBeanList.size(), nTextBean.getType());
                    nTextBeanList.add(nTextBean);
                    nTextBean = new NTextBean();
                    nRowTextBeanList = new ArrayList<>();
                    nWordsJesusList = new ArrayList<>();
                    elementText = "";
                } else if (readTextBean.getType() == 12 && readTextBean.getReference() != null) {
                    List<ReaditemBean> readitemBeanList = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                    NWordsJesus nWordsJesus = new NWordsJesus();
                    if (readTextBean.getSection() != 1000) {
                        String italicText = "";
                        for (int ii = 0; ii < readitemBeanList.size(); ii++) {
                            ReaditemBean readitemBean = readitemBeanList.get(ii);
                            // Heading item (标题): the same flush-then-heading order as chapter 15.
                            if (readitemBean.getConstructionType() == 5) {//标题
                                if (nRowTextBeanList.size() > 0) {
                                    // Only in chapter 8: pending text that still has visible
                                    // characters after removing line breaks, ideographic and ASCII
                                    // spaces and LRM is kept as an extra fragment before the
                                    // flush, so it is not lost.
                                    if (lll == 8 && !"".equals(elementText) && !"".equals(elementText.replace("\n", "").replace("　", "").replace(" ", "").replace("\u200E", ""))) {
                                        NRowTextBean nRowTextBeans = new NRowTextBean();
                                        nRowTextBeans.setContext(elementText);
                                        nRowTextBeans.setChapter(readTextBean.getChapter());
                                        nRowTextBeans.setSection(readTextBean.getSection());
                                        nRowTextBeans.setVerseRow(readTextBean.getVerseRow());
                                        nRowTextBeans.setChapterNumber(readTextBean.getChapterNumber());
                                        nRowTextBeans.setVerseNumber(readTextBean.getVerseNumber());
                                        nRowTextBeans.setBookNumber(readTextBean.getBookNumber());
                                        nRowTextBeans.setWordsJesuses(nWordsJesusList);
                                        nRowTextBeanList.add(nRowTextBeans);
                                    }
                                    nTextBean.setType(readTextBean.getType());
                                    nTextBean.setImagebeanList(imageBeanList);
                                    nTextBean.setnRowTextBeans(nRowTextBeanList);
                                    nTextBean.setNotes(notesList);
                                    nTextBean.setUnderline(underlineList);
                                    nTextBean.setSmallTextList(smallTextBeanList);
                                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                    nTextBeanList.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    imageBeanList = new ArrayList<>();
                                    nRowTextBeanList = new ArrayList<>();
                                    notesList = new ArrayList<>();
                                    nWordsJesusList = new ArrayList<>();
                                    underlineList = new ArrayList<>();
                                    smallTextBeanList = new ArrayList<>();
                                    italicBeans = new ArrayList<>();
                                }
                                // Only non-super-title headings (非大标题) are recorded as sections.
                                if (readitemBean.getIsSuperTitle() == 0) { //非大标题
                                    SectionBean sectionBean = new SectionBean();
                                    sectionBean.setChapter(lll);
                                    sectionBean.setSection(readTextBean.getSection());
                                    sectionBean.setAdapterLength(nTextBeanList.size());
                                    sectionBean.setVerseRow(readTextBean.getVerseRow());
                                    sectionList.add(sectionBean);
                                }
                                if (readitemBean.getNotes() != null && !"".equals(readitemBean.getNotes())) {
                                    notesList.add(readitemBean.getNotes());
                                }
                                nTextBean.setContent(Stringutils.showTexts(readitemBean.getTitleText()));
                                nTextBean.setIsSuperTitle(readitemBean.getIsSuperTitle());
                                nTextBean.setNotes(notesList);
                                nTextBean.setType(14);
                                AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 14);
                                nTextBeanList.add(nTextBean);
                                nTextBean = new NTextBean();
                                nRowTextBeanList = new ArrayList<>();
                                nWordsJesusList = new ArrayList<>();
                                // Unlike chapter 15, italic spans are also reset after a heading,
                                // so they do not carry into the next paragraph.
                                italicBeans = new ArrayList<>();
                                notesList = new ArrayList<>();
                                elementText = "";
                            } else {
                                // Here a span's start is the total length of the pending fragment
                                // texts, not the current elementText length, and it is reset for
                                // every words-of-Jesus item.
                                if (readitemBean.getWordsOfJesus() == 1) {
                                    String nnn = "";
                                    for (int mm = 0; mm < nRowTextBeanList.size(); mm++) {
                                        NRowTextBean nRowTextBeans = nRowTextBeanList.get(mm);
                                        if (mm == 0) {
                                            nnn = nRowTextBeans.getContext();
                                        } else {
                                            nnn = nnn + nRowTextBeans.getContext();
                                        }
                                    }
                                    nWordsJesus.setWordStart(nnn.length());
                                }
                                if (readitemBean.getUnderline() == 2 || readitemBean.getUnderline() == 1) {
                                    underlineList.add(readitemBean.getElementText());
                                }
                                if (readitemBean.getSmallCaps() == 1) {
                                    SmallTextBean smallTextBean = new SmallTextBean(readitemBean.getElementText(), elementText.length());
                                    smallTextBeanList.add(smallTextBean);
                                    readitemBean.setElementText(readitemBean.getElementText().toUpperCase());
                                }
                                if (readitemBean.getItalic() == 1) {
                                    if (ii < readitemBeanList.size() - 1 && readitemBeanList.get(ii + 1).getItalic() == 1) {
                                        if (!italicText.equals("")) {
                                            italicText = italicText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                        } else {
                                            italicText = readitemBean.getElementText();
                                        }
                                    } else {
                                        italicText = italicText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                        ItalicBean italicBean = new ItalicBean(italicText);
                                        italicBeans.add(italicBean);
                                        italicText = "";
                                    }
                                }
                                if ("<P>".equals(readitemBean.getElementText())) {
                                    readitemBean.setElementText(Stringutils.getSpacestart(language, textspace));
                                } else if ("<INDENT1>".equals(readitemBean.getElementText())) {
                                    // "<INDENT1>" has no leading line break only at the very start
                                    // of a paragraph, with no fragments and no pending text.
                                    if (nRowTextBeanList.size() <= 0 && "".equals(elementText)) {
                                        readitemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    } else {
                                        readitemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    }
                                } else if ("<INDENT2>".equals(readitemBean.getElementText())) {
                                    readitemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                                if (readitemBean.getNotes() != null && !"".equals(readitemBean.getNotes())) {
                                    if (Stringutils.showText(readitemBean.getTitleText()).contains("[1]")) {
                                        readitemBean.setElementText(readitemBean.getElementText().replace("[1]", "\ue618"));
                                    } else {
                                        readitemBean.setElementText(readitemBean.getElementText() + "\ue618");
                                    }
                                    notesList.add(readitemBean.getNotes());
                                }
                                if (!readitemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                        && !readitemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                        && !readitemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                        && !readitemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                        && !readitemBean.getElementText().equals(Stringutils.getSpacestart(language, textspace))
                                        && !readitemBean.getElementText().equals(Stringutils.getSpacestart(language, textspace))) {
                                    if (ii == 0) {
                                        if (!"".equals(elementText)) {
                                            elementText = elementText + "\u200E" + readitemBean.getElementText();
                                        } else {
                                            // No leading separator is added when the previous
                                            // fragment ends with an em dash, so the text continues
                                            // directly after the dash.
                                            if (nRowTextBeanList.size() > 0 && nRowTextBeanList.get(nRowTextBeanList.size() - 1).getContext().endsWith("—")) {
                                                elementText = elementText + "\u200E" + readitemBean.getElementText();
                                            } else {
                                                elementText = elementText + "\u200E" + Stringutils.getNewSpace(new ReaditemBean(), readitemBean, textspace) + readitemBean.getElementText();
                                            }
                                        }
                                    } else if (!readitemBeanList.get(ii - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBeanList.get(ii - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBeanList.get(ii - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBeanList.get(ii - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace))
                                            && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !elementText.equals(Stringutils.getSpacestart(language, textspace))
                                            && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace) + "\u200E")
                                            && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + "\u200E")
                                            && !elementText.equals(Stringutils.getSpacestart(language, textspace) + "\u200E")
                                            && readitemBeanList.get(ii - 1).getConstructionType() != 5) {
                                        elementText = elementText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                    } else {
                                        if ("".equals(elementText)) {
                                            elementText = elementText + "\u200E" + readitemBean.getElementText();
                                        } else {
                                            elementText = elementText + readitemBean.getElementText();
                                        }
                                    }
                                } else {
                                    if (ii == 0) {
                                        elementText = elementText + readitemBean.getElementText() + "\u200E";
                                    } else {
                                        if ("".equals(elementText)) {
                                            elementText = elementText + readitemBean.getElementText() + "\u200E";
                                        } else {
                                            elementText = elementText + readitemBean.getElementText();
                                        }
                                    }
                                }
                                if (readitemBeanList.get(ii).getWordsOfJesus() == 1) {
                                    nWordsJesus.setWordLength(elementText.length());
                                    nWordsJesus.setWordText(nWordsJesus.getWordText() != null ? nWordsJesus.getWordText() + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText() : readitemBean.getElementText());
                                }
                                if (ii < readitemBeanList.size() - 2) {
                                    if (readitemBeanList.get(ii + 1).getWordsOfJesus() != 1) {
                                        nWordsJesusList.add(nWordsJesus);
                                        nWordsJesus = new NWordsJesus();
                                    }
                                }
                            }
                        }
                    }
                    // Inline image start offset: for example, fragments of lengths 4 and 6 with
                    // "xyz" pending give 13.
                    if ("o".equals(readTextBean.getDrawing())) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setUrl(Api.imageUrl + readTextBean.getFileName());
                        imageBean.setType(0);
                        if (nRowTextBeanList.size() > 0) {
                            int ss = 0;
                            for (int ff = 0; ff < nRowTextBeanList.size(); ff++) {
                                ss = ss + nRowTextBeanList.get(ff).getContext().length();
                            }
                            imageBean.setStart(ss + elementText.length());
                        } else {
                            imageBean.setStart(elementText.length());
                        }
                        List<PhotosizeBean> photofiles = AlldataHelper.QueryPhotoSize(readTextBean.getFileName());
                        if (photofiles != null && photofiles.size() > 0) {
                            imageBean.setWidth(photofiles.get(0).getWidth());
                            imageBean.setHeight(photofiles.get(0).getHeight());
                        }
                        imageBeanList.add(imageBean);
                    }
                    nWordsJesusList.add(nWordsJesus);
                    NRowTextBean nRowTextBean = new NRowTextBean();
                    nRowTextBean.setContext(elementText);
                    nRowTextBean.setChapter(readTextBean.getChapter());
                    nRowTextBean.setSection(readTextBean.getSection());
                    nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                    nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                    nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                    nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                    nRowTextBean.setWordsJesuses(nWordsJesusList);
                    nRowTextBeanList.add(nRowTextBean);
                    // Heading look-ahead: the next row's first or second item decides whether the
                    // paragraph is emitted now.
                    if (jjj < readTextBeanList.size() - 1) {
                        List<ReaditemBean> readitemBeanList2 = JSON.parseArray(readTextBeanList.get(jjj + 1).getReference(), ReaditemBean.class);
                        if (readitemBeanList2 != null && readitemBeanList2.size() > 1) {
                            if (readitemBeanList2.get(0).getConstructionType() == 5 || readitemBeanList2.get(1).getConstructionType() == 5) {
                                nTextBean.setType(readTextBean.getType());
                                nTextBean.setImagebeanList(imageBeanList);
                                nTextBean.setnRowTextBeans(nRowTextBeanList);
                                nTextBean.setNotes(notesList);
                                nTextBean.setUnderline(underlineList);
                                nTextBean.setSmallTextList(smallTextBeanList);
                                nTextBean.setItalicBeans(italicBeans);
                                AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                nTextBeanList.add(nTextBean);
                                nTextBean = new NTextBean();
                                imageBeanList = new ArrayList<>();
                                nRowTextBeanList = new ArrayList<>();
                                notesList = new ArrayList<>();
                                nWordsJesusList = new ArrayList<>();
                                underlineList = new ArrayList<>();
                                smallTextBeanList = new ArrayList<>();
                                italicBeans = new ArrayList<>();
                            }
                        }
                        elementText = "";
                    } else {
                        // End of chapter or section 1000: the pending paragraph is emitted.
                        if (jjj < readTextBeanList.size() && (readTextBean.getSection() == 1000 || jjj == readTextBeanList.size() - 1)) {
                            nTextBean.setType(readTextBean.getType());
                            nTextBean.setImagebeanList(imageBeanList);
                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                            nTextBean.setNotes(notesList);
                            nTextBean.setSmallTextList(smallTextBeanList);
                            nTextBean.setItalicBeans(italicBeans);
                            nTextBean.setUnderline(underlineList);
                            AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                            nTextBeanList.add(nTextBean);
                            nTextBean = new NTextBean();
                            imageBeanList = new ArrayList<>();
                            nRowTextBeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            nWordsJesusList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            italicBeans = new ArrayList<>();
                        }
                    }
                    elementText = "";
                }
            }
        }
        // The adapter is given the new list together with a reset state: no jump targets and
        // selection line 0. This runs even when nothing was built.
        nReaddapter.setChapter(textchapter);
        nReaddapter.setJumpList(new ArrayList<>());
        nReaddapter.setSeleline(0);
        nReaddapter.setData(nTextBeanList);
    }

    /**
     * 左侧目录
     */
    private void setLeftView() {
        listAdapter = new NewReadListAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        rlRead.setLayoutManager(layoutManager);
        rlRead.setAdapter(listAdapter);
        // With no stored book version, the list is left empty and nothing is requested.
        if (config.getConfig(User.BOOKVERSION) != null) {
            // The book list is read from the local database when present. Otherwise it is fetched
            // through the presenter starting from index 0, and the adapter is filled later.
            if (AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION)).size() == 0) {
                getP().getBibleList(Api.token, bookid, bookname, 0);
            } else {
                bookListBean = AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION));
                listAdapter.setData(bookListBean);
            }

        }
        //使右侧侧滑透明
        drawerLayout.setDrawerElevation(1f);
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        //禁止滑动
        drawerLayout.setDrawerLockMode(1);
        drawerLayout.addDrawerListener(new MyDrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Child 0 of the drawer is assumed to be the main content view.
                View mContent = drawerLayout.getChildAt(0);
                float offset = drawerView.getMeasuredWidth() * slideOffset;
                ViewHelper.setTranslationX(mContent, offset);
                // At offset 0 the drawer is fully closed, so the open button returns and the mask
                // hides. This mirrors onDrawerClosed, so both paths restore the same state.
                if (slideOffset == 0) {
                    ivOpen.setVisibility(View.VISIBLE);
                    tvMask.setVisibility(View.GONE);
                }
            }


            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                ivOpen.setVisibility(View.VISIBLE);
                tvMask.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        listAdapter.setOnDownItem(new NewReadListAdapter.OnDownItem() {
            @Override
            public void onClickList(int pos, int child, BibleListBean bean) {
                // Nothing is loaded yet, so there is no chapter to show. Returning early also
                // keeps chapterlist.get() and the adapter calls below from running on empty data.
                if (listList.size() == 0) {
                    return;
                }
                listAdapter.setNumber(child, bean.getSection(), bean.getVerseRow());
                listAdapter.notifyDataSetChanged();
                adapter.clearData();
                int navigate = 0;
                // Child 0 is the first entry and keeps textchapter at 0. Every other child maps to
                // textchapter = child - 1, so children 0 and 1 both show chapter 0.
                if (child == 0) {
                    textchapter = child;
                    setAdapter(textchapter, 0);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                    // Jumps to where the first chapter starts in the adapter. This needs
                    // chapterlist to hold at least one entry once listList is non-empty.
                    linearLayoutManager.scrollToPositionWithOffset(chapterlist.get(0).getAdapterLength(), 0);

                } else if (pos == 1 && child == 0) {
                    textchapter = child - 1;
                    setAdapter(textchapter, 0);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(chapterlist.get(1).getAdapterLength(), 0);
                } else {
                    textchapter = child - 1;
                    // Only a phone held upright uses the single-column setAdapter. Tablets and
                    // landscape phones use setLRAdapter.
                    if (isphone && isvartical) {
                        setAdapter(textchapter, 0);
                    } else {
                        setLRAdapter(textchapter);
                    }

                }
                // Finds the row of the tapped verse. If no SectionBean matches chapter child - 1,
                // section and verse row, navigate stays 0 and the list scrolls to the top. If
                // several match, the last one wins.
                for (SectionBean sectionBean : sectionList) {
                    if (child - 1 == sectionBean.getChapter() && bean.getSection() == sectionBean.getSection()
                            && bean.getVerseRow() == sectionBean.getVerseRow()) {
                        navigate = sectionBean.getAdapterLength();
                    }
                }
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(navigate, 0);
                // The same row is sent again as message 32 after 300 ms, after the scroll just
                // above. Message 7 follows at 500 ms, so the two always run in that order.
                Message message = new Message();
                message.what = 32;
                message.arg1 = navigate;
                handler.sendMessageDelayed(message, 300);
                handler.sendEmptyMessageDelayed(7, 500);
            }

            public void OnItemList(int postion) {

            }
        });
        listAdapter.setRecItemClick(new RecyclerItemCallback<BookListBean, NewReadListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BookListBean model, int tag, NewReadListAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (listList.size() == 0) {
                    return;
                }
                // Marks the whole book row as selected. The section value 88 and verse row 0 are
                // passed exactly as the tapped-verse path passes a real section.
                listAdapter.setNumber(position, 88, 0);
                listAdapter.notifyDataSetChanged();

                adapter.clearData();
                LinearLayoutManager linearLayoutManager;
                // Positions 0 and 1 both load chapter 0 but scroll to different offsets:
                // chapterlist entry 0 and entry 1. Any other position p loads chapter p - 1 and
                // scrolls to the top.
                if (position == 0) {

                    textchapter = position;

                    if (isphone && isvartical) {
                        setAdapter(textchapter, 0);
                    } else {
                        setLRAdapter(textchapter);
                    }

                    linearLayoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(chapterlist.get(0).getAdapterLength(), 0);
                    Message message = new Message();
                    message.what = 32;
                    message.arg1 = 0;
                    handler.sendMessageDelayed(message, 300);
                } else if (position == 1) {
                    textchapter = position - 1;
                    if (isphone && isvartical) {
                        setAdapter(textchapter, 0);
                    } else {
                        setLRAdapter(textchapter);
                    }

                    linearLayoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(chapterlist.get(1).getAdapterLength(), 0);
                    Message message = new Message();
                    message.what = 32;
                    // Message 32 carries the same offset as the scroll above. For position 0 that
                    // offset is sent as 0 instead.
                    message.arg1 = chapterlist.get(1).getAdapterLength();
                    handler.sendMessageDelayed(message, 300);
                } else {
                    textchapter = position - 1;


                    if (isphone && isvartical) {
                        setAdapter(textchapter, 0);
                    } else {
                        setLRAdapter(textchapter);
                    }
                    linearLayoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                    linearLayoutManager.scrollToPositionWithOffset(0, 0);

                }
                handler.sendEmptyMessageDelayed(7, 500);
            }
        });

    }

    /**
     * 设置ll_nsabout、scrollview及音频区域的高度
     */
    private void setNestView(int state) {
        int Mheight = 0;

        int muhieglt;
        // A phone in landscape sizes the panel from the refresh layout. Its measured height is 0
        // before the first layout pass, so this only works once the view has been laid out.
        if (isphone && !isvartical) {
            // State 1 or MainActivity.showView == 1 uses the bare refresh height. Otherwise 55 dp
            // is added. In both cases 11 raw pixels, not dp, are added afterwards.
            if (state == 1 || MainActivity.showView == 1) {
                Mheight = refreshLayout.getHeight();
            } else {
                Mheight =
                        refreshLayout.getHeight() + Stringutils.Dp2Px(context, 55);
            }
            Mheight = Mheight + 11;

        } else {
            // Height grows by 50 dp per name and is clamped to 250..450 dp. For example, 3 names
            // give 200, which is raised to 250; 10 names give 550, which is lowered to 450.
            int height = nameBeanList.size() * 50 + 50;
            if (height > 450) {
                height = 450;
            } else if (height < 250) {
                height = 250;
            }
            Mheight = Stringutils.Dp2Px(context, height);
        }
        LinearLayout.LayoutParams param =
                (LinearLayout.LayoutParams) ll_nsabout.getLayoutParams();
        param.height = Mheight;
        ll_nsabout.setLayoutParams(param);

        // In portrait the scroll area wraps its content and the audio controls are fixed at 300
        // dp. In landscape this is swapped: the scroll area gets a computed height and the
        // controls wrap.
        if (isvartical) {
            LinearLayout.LayoutParams param2 =
                    (LinearLayout.LayoutParams) sc_audio.getLayoutParams();
            param2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            sc_audio.setLayoutParams(param2);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) ll_audiocr.getLayoutParams();
            int rheight = Stringutils.Dp2Px(context, 300);
            params.height = rheight;
            ll_audiocr.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams param2 =
                    (LinearLayout.LayoutParams) sc_audio.getLayoutParams();
            if (state == 1 || MainActivity.showView == 1) {
                // Same state test as above, but the offset is -35 dp or +20 dp, followed by the
                // same +11 px.
                muhieglt =
                        refreshLayout.getHeight() - Stringutils.Dp2Px(context, 35);
            } else {
                muhieglt =
                        refreshLayout.getHeight() + Stringutils.Dp2Px(context, 20);
            }

            muhieglt = muhieglt + 11;
            param2.height = muhieglt;
            sc_audio.setLayoutParams(param2);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) ll_audiocr.getLayoutParams();

            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            ll_audiocr.setLayoutParams(params);
        }


    }

    /**
     * Portrait-only version of setNestView: it applies the same 250..450 dp clamp and leaves
     * ll_audiocr untouched.
     */
    private void setNestViews() {
        int height = nameBeanList.size() * 50 + 50;
        if (height > 450) {
            height = 450;
        } else if (height < 250) {
            height = 250;
        }
        LinearLayout.LayoutParams param =
                (LinearLayout.LayoutParams) ll_nsabout.getLayoutParams();
        param.height = Stringutils.Dp2Px(context, height);
        ll_nsabout.setLayoutParams(param);

        LinearLayout.LayoutParams param2 =
                (LinearLayout.LayoutParams) sc_audio.getLayoutParams();
        param2.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        sc_audio.setLayoutParams(param2);
    }

    private void setNetwork() {

        // The no-network message is looked up by the key "nonetwork" so it follows the current
        // text language.
        nonetwork = TextViewUtils.getShowText(context, "nonetwork");
    }

    private void setOnClick() {
        rbSetsmall.setOnClickListener(this);
        rbNormal.setOnClickListener(this);
        llFont.setOnClickListener(this);
        // These NoDoubleClickListener handlers act on onNoDoubleClick, so a second tap in quick
        // succession does not move two sections or chapters.
        ivBookplay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showPlay();
            }
        });
        ivNextbook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {


                // While the first chapter of the first book is showing, "next" always moves to the
                // next chapter instead of the next section.
                if (chapterIndex == 0 && ischapterone) {
                    nextChapt();
                } else if (sectionnumber + 1 == audioAllList.get(chapterIndex).size()) {
                    if (StarrySky.with().isPlaying()) {
                        sectionnumber++;
                    }
                    nextChapt();

                } else if (sectionnumber + 1 < audioAllList.get(chapterIndex).size()) {


                    sectionnumber++;

                    tvSection.setText(Html.fromHtml(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText()));

                    showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(), audioAllList.get(chapterIndex).get(sectionnumber).getChapterText());

                    EventBus.getDefault().post(new PlayBean(5, ""));
                    segment("Listen", chapternum, sectionnumber);
                    setaudioTime();
                }
            }
        });
        ivUpbook.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Re-enables play, so going backwards always leaves the play button usable.
                ivBookplay.setEnabled(true);
                // On the first chapter, or at section 0, "previous" changes chapter instead
                // (UpChapt(2)). Otherwise it steps one section back and posts player event 6.
                if (chapterIndex == 0 && ischapterone) {
                    UpChapt(2);
                } else if (sectionnumber == 0) {
                    UpChapt(2);
                } else {
                    sectionnumber--;
                    showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(), audioAllList.get(chapterIndex).get(sectionnumber).getChapterText());
                    tvSection.setText(Html.fromHtml(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText()));
                    EventBus.getDefault().post(new PlayBean(6, ""));
                    segment("Listen", chapternum, sectionnumber);
                    setaudioTime();
                }
            }
        });
        rbSlow.setOnClickListener(this);
        rbNormalplay.setOnClickListener(this);
        rbFast.setOnClickListener(this);
        rbDouble.setOnClickListener(this);
        ivNextchapt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                nextChapt();
            }
        });
        ivUpchapt.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ivBookplay.setEnabled(true);
                // The chapter-level "previous" passes 4, while the section-level one passes 2.
                // Keep these values distinct when changing UpChapt.
                UpChapt(4);
            }
        });

        ivStitle.setOnClickListener(this);
        ivNsset.setOnClickListener(this);
        ivReadclean.setOnClickListener(this);
        ivNsabout.setOnClickListener(this);
        ivNsbook.setOnClickListener(this);
        ivNsread.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

        private void setReadView() {
                for (int i = 0; i < 17; i++) {
                        photolist.add(ReadUtils.getPhoto(i));
                }
                adapter = new ReadItemAdapter(context);
                Rect outRect = new Rect();
                context.getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(outRect);


                // Portrait uses 90% of the screen width for the multi-column adapter. In landscape
                // a phone takes 90% of the longer side, rounded down to a tenth first, so a
                // 2340x1080 phone gets 2340 / 10 * 9 = 2106. A tablet takes 90% of the screen
                // height.
                if (isvartical) {
                        nReaddapter = new NReadItemAdapter(context, (int) (ScreenUtils.getScreenWidth() * 0.9));
                } else {
                        if (isphone) {
                                int screenwdith = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / 10 * 9;
                                nReaddapter = new NReadItemAdapter(context, screenwdith);
                        } else {
                                nReaddapter = new NReadItemAdapter(context, (int) (ScreenUtils.getScreenHeight() * 0.9));
                        }
                }
                rcText.setLayoutManager(new LinearLayoutManager(context));
                // A cache of 1000 keeps item views of a long chapter out of rebinding while
                // scrolling back and forth.
                rcText.setItemViewCacheSize(1000);
                // Only a phone in portrait gets the single-column ReadItemAdapter. Every other
                // case binds nReaddapter, so the listeners set below on whichever adapter is not
                // bound stay inactive until that adapter is set.
                if (isphone && isvartical) {
                        rcText.setAdapter(adapter);
                } else {
                        rcText.setAdapter(nReaddapter);
                }
                rcText.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (inittype != 0) {
                                        setCopyRightNs();
                                        showtitle(recyclerView);
                                }
                        }
                });
                // There is no local text when no version is stored or the stored version has no
                // rows. Then the text has to come from the network, and the full version-name list
                // is fetched first if the name table is empty.
                if (config.getConfig(User.BOOKVERSION) == null ||
                        (AlldataHelper.Querydatas(config.getConfig(User.BOOKVERSION))).size() == 0) {
                        if (NetworkUtils.isNetwork(context)) {
                                UIHelper.startProgressDialog(context);
                                if (AlldataHelper.getAllBibleName().size() == 0) {
                                        getP().getBiblename(Api.token);
                                } else {
                                        getP().getBookname(Api.token, 0);
                                }
                        } else {
                                UIHelper.toastBar(context, nonetwork);
                        }
                } else {
                        // The database reads and gunzip parsing run off the main thread. Results
                        // go back to the UI through handler message 0, and the fields written here
                        // are read later on the main thread.
                        Executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                        nameBeanList = AlldataHelper.getAlldatas();
                                        if (config.getConfig(User.BOOKVERSION) != null) {
                                                bookname = config.getConfig(User.BOOKVERSION);
                                                shortname = config.getConfig(User.SHORTNAME);
                                                externalLink = config.getConfig(User.EXTERNALLINK);
                                                directoryName = config.getConfig(User.DIRECTORYNAME);
                                                middle = config.getConfig(User.MIDDLE);
                                        } else {
                                                // This branch assumes getAlldatas() returned at
                                                // least one entry. An empty list throws here.
                                                bookname = nameBeanList.get(0).getVersionName();
                                                shortname = nameBeanList.get(0).getShortname();
                                                middle = nameBeanList.get(0).getNameType();
                                                externalLink = nameBeanList.get(0).getExternalLink();
                                                directoryName = nameBeanList.get(0).getDirectoryName();
                                        }
                                        // Only the entry whose version name equals bookname sets
                                        // chapterIndex, bookid and language. If no entry matches,
                                        // they keep their earlier values.
                                        for (NameBean nameBean : nameBeanList) {
                                                if (nameBean.getVersionName().equals(bookname)) {
                                                        if (nameBean.getHasAudio()) {
                                                                // Audio timing is only parsed for versions that have
                                                                // audio. A null parse result leaves chapterIndex
                                                                // unchanged.
                                                                AudioTimeBean audioTimeBean = com.alibaba.fastjson.JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class);
                                                                if (audioTimeBean != null) {
                                                                        chapterIndex = audioTimeBean.getChapterIndex();
                                                                }
                                                        }


                                                }
                                                if (nameBean.getVersionName().equals(bookname)) {
                                                        bookid = nameBean.getId();
                                                        // A null LanguageInfo parse would throw on
                                                        // getDescription(). This step relies on every
                                                        // matching version carrying language info.
                                                        LanguageInfoBean languageInfoBean = com.alibaba.fastjson.JSON.parseObject(nameBean.getLanguageInfo(), LanguageInfoBean.class);
                                                        language = languageInfoBean.getDescription();
                                                }
                                        }
                                        getaudiotype();
                                        // When chapterIndex is 1, the reading starts two positions
                                        // in and is not treated as chapter one. Every other value
                                        // starts at 0 with ischapterone set.
                                        if (chapterIndex == 1) {
                                                chapternumber = 2;
                                                ischapterone = false;
                                        } else {
                                                chapternumber = 0;
                                                ischapterone = true;

                                        }

                                        // This emptiness check uses the stored BOOKVERSION, but
                                        // the load below uses bookname. The two agree only when
                                        // BOOKVERSION is set.
                                        if (AlldataHelper.getBookText(config.getConfig(User.BOOKVERSION)).size() == 0) {
                                                getP().getAllList(Api.token, bookname, 0);
                                        } else {
                                                dbBookText = AlldataHelper.getBookText(bookname);
                                                listList = new ArrayList<>();

                                                for (int i = 0; i < dbBookText.size(); i++) {
                                                        List<ReadTextBean> textBeans = new ArrayList<>();
                                                        // Each stored row is a gzipped JSON array of
                                                        // strings, and each string is itself a JSON array of
                                                        // ReadTextBean. The inner lists are concatenated, so
                                                        // listList holds one flat list per stored row, in
                                                        // row order.
                                                        List<String> serchTextBeanList = com.alibaba.fastjson.JSON.parseArray(ZipUtils.gunzip(dbBookText.get(i).getText()), String.class);
                                                        for (int j = 0; j < serchTextBeanList.size(); j++) {
                                                                textBeans.addAll(com.alibaba.fastjson.JSON.parseArray(serchTextBeanList.get(j).toString(), ReadTextBean.class));
                                                        }
                                                        listList.add(textBeans);
                                                }
                                                handler.sendEmptyMessage(0);
                                        }

                                        // The version names are refreshed from the network on both
                                        // branches, after the local text has been queued for
                                        // display.
                                        getP().getBookname(Api.token, 1);
                                }
                        });

                }
                // Words in red and notes both default to on when no setting is stored. Any stored
                // string other than "true" turns them off. These settings only go to
                // ReadItemAdapter.
                if (config.getConfig(User.BOOKWORDSINRED) != null) {
                        adapter.setWordred(Boolean.parseBoolean(config.getConfig(User.BOOKWORDSINRED)));
                } else {
                        adapter.setWordred(true);
                }
                if (config.getConfig(User.BOOKTEXTNOTE) != null) {
                        adapter.setNotes(Boolean.parseBoolean(config.getConfig(User.BOOKTEXTNOTE)));
                } else {
                        adapter.setNotes(true);
                }
                // Pull-down refresh stays off until the first load-more. After that, pulling down
                // steps textchapter back by one and asks the handler for message 1. Load-more asks
                // for message 2 after one second.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                        @Override
                        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.finishLoadMore();
                                handler.sendEmptyMessageDelayed(2, 1000);
                        }

                        @Override
                        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                textchapter = textchapter - 1;
                                refreshLayout.finishRefresh();
                                handler.sendEmptyMessageDelayed(1, 1200);
                        }
                });

                adapter.setViewClick(new ReadItemAdapter.ViewClick() {
                        @Override
                        public void OnLongView(MyTextBean myTextBean, String s, int position, int line) {
                                // The touched segment is looked up by its index in the verse's
                                // segment list, so position must be within that list.
                                TextUrlbean textUrlbean = myTextBean.getTextnumber().get(position);
                                // A segment that is now selected adds one entry to the shared
                                // selection list. A segment that is now deselected removes every
                                // entry with the same chapter, section and verse row. Decrementing
                                // i keeps the loop from skipping the element that shifts into the
                                // removed slot.
                                if (myTextBean.getTextnumber().get(position).isSelect()) {
                                        SelectTextBean bean = new SelectTextBean();
                                        bean.setText(s);
                                        bean.setChapter(textUrlbean.getChapter());
                                        bean.setSection(textUrlbean.getSection());
                                        bean.setVerseRow(textUrlbean.getVerseRow());
                                        bean.setVerseNumber(textUrlbean.getVerseNumber());
                                        // The source tag records whether the selection came from
                                        // the single-column ("phone") layout or the multi-column
                                        // ("pad") one.
                                        bean.setSource("phone");
                                        selectTextBeanList.add(bean);
                                        showUrl(textUrlbean, 0, line);
                                } else {
                                        for (int i = 0; i < selectTextBeanList.size(); i++) {
                                                SelectTextBean bean = selectTextBeanList.get(i);
                                                if (bean.getChapter() == textUrlbean.getChapter() && bean.getSection() == textUrlbean.getSection() && bean.getVerseRow() == textUrlbean.getVerseRow()) {

                                                        selectTextBeanList.remove(i);
                                                        i--;
                                                }
                                        }
                                        showUrl(textUrlbean, 1, line);
                                }

                                showShare();
                                adapter.setSeleText(selectTextBeanList);

                        }

                        @Override
                        public void OnPhotoView(String url) {
                                setCopyRightNs();
                                // Images ending in .jpg open with ImageList, and all others open
                                // with drawablelist.
                                if (url.endsWith(".jpg")) {
                                        NewPhotoActivity.launch(context, url, ImageList);
                                } else {
                                        NewPhotoActivity.launch(context, url, drawablelist);
                                }
                        }

                        @Override
                        public void OnShowView(String imageUrl) {
                                ShowDialogView(imageUrl);
                        }

                        // Jumping to a chapter rebuilds the list from its start and scrolls to the
                        // top. The shared selection is then reapplied so that highlights survive
                        // the rebuild.
                        @Override
                        public void OnSkipItem(int bknumber) {
                                textchapter = bknumber;
                                setAdapter(bknumber, 0);
                                if (selectTextBeanList.size() != 0) {
                                        adapter.setSeleText(selectTextBeanList);

                                }
                                ((LinearLayoutManager) rcText.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }

                        @Override
                        public void OnSkipUrl(int position, int chapter, int section, MyTextBean myTextBean) {
                                // The external link is a template. Its placeholders {{bookName}},
                                // {{chapter}} and {{verse}} are filled with the book key and the
                                // numbers. For example, chapter 3 and verse 16 give
                                // ".../{{bookName}}/3/16" with the key in place of the book name.
                                // The lookup assumes at least one book name matches shortname and
                                // position.
                                List<BiblenameBean> nameBeans = AlldataHelper.getBibleName(shortname, position + "");
                                String url = externalLink.replace("{{bookName}}", nameBeans.get(0).getKey()).replace("{{chapter}}", chapter + "").replace("{{verse}}", section + "");
                                // The cast requires this fragment to be hosted by MainActivity.
                                WebActivity.launch((MainActivity) context, url, "");

                                // Analytics report the first segment of the tapped verse together
                                // with the link target.
                                segmentHttp("Hyperlink Click", myTextBean.getTextnumber().get(0).getChapter(), myTextBean.getTextnumber().get(0).getSection(), myTextBean.getTextnumber().get(0).getVerseRow(), nameBeans.get(0).getKey(), nameBeans.get(0).getBookName(), chapter, section + "", url);
                        }
                });

                // The multi-column adapter keeps the same selection rules as the single-column one
                // and writes into the same selectTextBeanList, so a selection survives a switch
                // between layouts.
                nReaddapter.setViewClick(new NReadItemAdapter.ViewClick() {
                        @Override
                        public void OnLongView(NTextBean nTextBean, String s, NRowTextBean nRowTextBean, int line) {


                                if (nRowTextBean.isSelect()) {
                                        SelectTextBean selectTextBean = new SelectTextBean();
                                        selectTextBean.setText(s);
                                        selectTextBean.setChapter(nRowTextBean.getChapter());
                                        selectTextBean.setSection(nRowTextBean.getSection());
                                        selectTextBean.setVerseRow(nRowTextBean.getVerseRow());
                                        selectTextBean.setVerseNumber(nRowTextBean.getVerseNumber());
                                        selectTextBean.setSource("pad");
                                        selectTextBeanList.add(selectTextBean);
                                        showNewUrl(nRowTextBean, 0, line);
                                } else {
                                        for (int i = 0; i < selectTextBeanList.size(); i++) {
                                                SelectTextBean selectTextBean = selectTextBeanList.get(i);
                                                if (selectTextBean.getChapter() == nRowTextBean.getChapter() && selectTextBean.getSection() == nRowTextBean.getSection() && selectTextBean.getVerseRow() == nRowTextBean.getVerseRow()) {
                                                        selectTextBeanList.remove(i);
                                                        i--;
                                                }
                                        }
                                        showNewUrl(nRowTextBean, 1, line);
                                }
                                showShare();
                                nReaddapter.setSeleText(selectTextBeanList);
                        }

                        @Override
                        public void OnPhotoView(String url) {
                                setCopyRightNs();
                                if (url.endsWith(".jpg")) {
                                        NewPhotoActivity.launch(context, url, ImageList);
                                } else {
                                        // Images that are not .jpg have Api.imageUrl stripped
                                        // before launch. This differs from the single-column
                                        // handler, which passes the url unchanged.
                                        NewPhotoActivity.launch(context, url.replace(Api.imageUrl, ""), drawablelist);
                                }
                        }

                        @Override
                        public void OnShowView(String imageUrl) {
                                ShowDialogView(imageUrl);
                        }

                        @Override
                        public void OnSkipItem(int bknumber) {
                                textchapter = bknumber;
                                // Jumping to a chapter in the multi-column layout rebuilds through
                                // setLRAdapter, which takes no start offset.
                                setLRAdapter(bknumber);
                                if (selectTextBeanList.size() != 0) {
                                        nReaddapter.setSeleText(selectTextBeanList);

                                }
                                ((LinearLayoutManager) rcText.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }

                        @Override
                        public void OnSkipUrl(int position, int chapter, int section, NTextBean nTextBean) {
                                List<BiblenameBean> nameBeans = AlldataHelper.getBibleName(shortname, position + "");
                                String url = externalLink.replace("{{bookName}}", nameBeans.get(0).getKey()).replace("{{chapter}}", chapter + "").replace("{{verse}}", section + "");
                                WebActivity.launch((MainActivity) context, url, "");
                                segmentHttp("Hyperlink Click",
                                        nTextBean.getnRowTextBeans().get(0).getChapter(),
                                        nTextBean.getnRowTextBeans().get(0).getSection(),
                                        nTextBean.getnRowTextBeans().get(0).getVerseRow(), nameBeans.get(0).getKey(), nameBeans.get(0).getBookName(), chapter, section + "", url);

                        }
                });

        }


    /**
     * Reloads the reading screen for the version stored under User.BOOKVERSION, then restores the
     * reading position held in homeChapter, homesect and hometext. Playback state is reset only
     * when the version actually changed. Text comes from the local database when the version is
     * cached there; otherwise it is requested through the presenter.
     */
    private void setUrlSkip() {
        drawerLayout.closeDrawers();
        Log.i("++++++11++++", bookname + config.getConfig(User.BOOKVERSION));
        boolean islanguage = false;
        // islanguage is true when the configured version is the one already shown. In that case
        // only the cached audio lists are dropped, and the playback reset further down is skipped.
        if (bookname.equals(config.getConfig(User.BOOKVERSION))) {
            audioAllList.clear();
            islanguage = true;
        }
        bookname = config.getConfig(User.BOOKVERSION);
        shortname = config.getConfig(User.SHORTNAME);
        tvBookname.setText(bookname);
        // Only the NameBean whose version name matches the configured version is applied. If none
        // matches, bookid, language and the link fields keep their previous values.
        for (NameBean nameBean : nameBeanList) {
            if (config.getConfig(User.BOOKVERSION).equals(nameBean.getVersionName())) {

                LanguageInfoBean info = JSON.parseObject(nameBean.getLanguageInfo(), LanguageInfoBean.class);
                // The adapters are rebuilt only when the language description differs from the
                // current one. This compares against the old value, so it must run before language
                // is overwritten below.
                if (!language.equals(info.getDescription())) {
                    UpAdapter();
                }
                bookid = nameBean.getId();
                language = info.getDescription();
                // The leading space is a single ASCII space only when the version declares U+0020.
                // Any other value, or none, means verses get no leading space.
                if (info.getLeadSpaceInfo().getValue().equals("U+0020")) {
                    textspace = " ";
                } else {
                    textspace = "";
                }
                shortname = nameBean.getShortname();
                tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
                middle = nameBean.getNameType();
                externalLink = nameBean.getExternalLink();
                directoryName = nameBean.getDirectoryName();
                // The resolved fields are written back to config so later reads of these keys see
                // the same version as this screen.
                config.setConfig(User.BOOKVERSION, bookname);
                config.setConfig(User.SHORTNAME, shortname);
                config.setConfig(User.EXTERNALLINK, externalLink);
                config.setConfig(User.DIRECTORYNAME, directoryName);
                config.setConfig(User.MIDDLE, middle);
                getaudiotype();
                // A version switch restarts playback from scratch. The stored first-audio chapter
                // is taken, play and pause go back to idle, the seek bar goes to 0, and the first
                // view is rebuilt.
                if (!islanguage) {
                    if (nameBean.getVersionName().equals(bookname)) {
                        if (nameBean.getHasAudio()) {
                            if (nameBean.getFirstAudioTime() != null) {
                                AudioTimeBean timeBean = JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class);
                                chapterIndex = timeBean.getChapterIndex();
                            }
                        }
                    }
                    ispaly = false;
                    chapternum = 0;
                    number = 0;
                    tvTexturl.setText("");
                    ivBookplay.setImageResource(R.mipmap.ic_play);
                    rbNormalplay.setChecked(true);
                    seekbar.setProgress(0);
                    setFirstView();
                }
            }
        }
        Log.i("==========", bookname + "=9999=" + AlldataHelper.getBookList(bookname).size());
        // An empty local book list means the version has not been downloaded yet. Both lists are
        // requested from the presenter and nothing below runs until they arrive.
        if (AlldataHelper.getBookList(bookname).size() == 0) {
            getP().getBibleList(Api.token, bookid, bookname, 0);
            getP().getAllList(Api.token, bookname, 2);
        } else {
            if (readnameAdapter != null) {
                readnameAdapter.setLanguages(directoryName, bookname);
            }
            bookListBean = AlldataHelper.getBookList(bookname);
            // Marks the first book as expanded. The size check above guarantees an element exists
            // here.
            bookListBean.get(0).setIsshow(true);
            // The phone in portrait uses the single-column adapter; every other layout uses
            // nReaddapter. The same test picks the adapter everywhere below, so both branches must
            // stay in step.
            if (isphone && isvartical) {
                adapter.setLanguage(language, externalLink, shortname, middle, textspace);
                adapter.clearData();
            } else {
                nReaddapter.setLanguage(language, externalLink, shortname, middle, textspace);
                nReaddapter.clearData();
            }
            listAdapter.setData(bookListBean);

            // A fresh list is built rather than cleared, so any holder of the old list keeps its
            // contents.
            listList = new ArrayList<>();
            dbBookText = AlldataHelper.getBookText(bookname);
            for (DbBookText dbBookText : dbBookText) {
                // Each stored row is gzip-compressed JSON holding an array of arrays. The inner
                // arrays are flattened into one ReadTextBean list per row, so listList has one
                // entry per stored chapter.
                String s = ZipUtils.gunzip(dbBookText.getText());
                JSONArray array = JSON.parseArray(s);
                List<ReadTextBean> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    list.addAll(JSON.parseArray(array.get(i).toString(), ReadTextBean.class));
                }
                listList.add(list);
            }
            // homeChapter is 1-based and textchapter is 0-based. A homeChapter of 0 gives -1,
            // which is clamped to 0 below.
            textchapter = homeChapter - 1;
            // The saved text size for this version wins; with no saved row, size type 0 is used.
            if (AlldataHelper.getTextsize(bookname).size() > 0) {
                checktype = AlldataHelper.getTextsize(bookname).get(0).getTextsize();
            } else {
                checktype = 0;
            }
            Log.i("=========", textchapter + "");
            if (textchapter < 0) {
                textchapter = 0;
            }

            if (isphone && isvartical) {
                adapter.setTextsize(checktype);
                setAdapter(textchapter,0);
            } else {
                nReaddapter.setTextsize(checktype);
                setLRAdapter(textchapter);
            }

            // setFont runs after the adapter has its data and text size, so the font is applied to
            // the rows just bound.
            setFont();
            if (isphone && isvartical) {
                // hometext takes one of two forms. It is either a plain verse row list such as "7"
                // or "7-9", or "web$" followed by a reference string. Each form posts a different
                // delayed message (24 or 25) so the list can lay out first.
                if (!hometext.startsWith("web")){
                Message aMessage = new Message();
                aMessage.what = 24;
                aMessage.arg1 = homeChapter;
                aMessage.arg2 = homesect;
                aMessage.obj = hometext;
                handler.sendMessageDelayed(aMessage, 300);
                }else {
                    Message aMessage=new Message();
                    aMessage.what=25;
                    aMessage.arg1=homeChapter;
                    // A homesect of 0 is sent as 88 in arg2 for message 25, so the handler can
                    // tell "no section given" apart from a real section.
                    if(homesect==0){
                        aMessage.arg2=88;
                    }else {
                        aMessage.arg2=homesect;
                    }
                    handler.sendMessageDelayed(aMessage,200);
                }
                String url = "";
                if (hometext.startsWith("web")){
                    // Only the part after the first '$' is kept as the reference. A "web" value
                    // without '$' throws ArrayIndexOutOfBoundsException here.
                    url = hometext.split("\\$")[1];
                }
                // Counts the dots in the reference. At least two dots, meaning
                // chapter.section.rows, are needed for it to be parsed below.
                int dount=Stringutils.getCount(url,".");
                if (!hometext.startsWith("web")) {
                    List<Integer> row = new ArrayList<>();
                    if (hometext.contains("-")) {
                        // A range is inclusive at both ends. For example, "7-9" gives min 7 and
                        // max 10, so rows 7, 8 and 9 are added. Non-numeric parts throw
                        // NumberFormatException.
                        int min = Integer.valueOf(hometext.split("-")[0]);
                        int max = Integer.valueOf(hometext.split("-")[1]) + 1;
                        for (int j = min; j < max; j++) {
                            row.add(j);
                        }

                    } else {
                        row.add(Integer.valueOf(hometext));
                    }

                    // Matches go only against the rows currently bound in textBeanList, within
                    // section homesect.
                    for (int k = 0; k < textBeanList.size(); k++) {
                        if (textBeanList.get(k).getTextnumber()!=null) {
                            for (int l = 0; l < textBeanList.get(k).getTextnumber().size(); l++) {
                                TextUrlbean bean = textBeanList.get(k).getTextnumber().get(l);
                                for (Integer integer : row) {
                                    if (bean.getSection() == homesect && bean.getVerseRow() == integer) {
                                        SelectTextBean selectTextBean = new SelectTextBean();
                                        TextUrlbean i = textBeanList.get(k).getTextnumber().get(l);
                                        selectTextBean.setText(i.getShowtext());
                                        selectTextBean.setChapter(bean.getChapter());
                                        selectTextBean.setSection(bean.getSection());
                                        selectTextBean.setVerseRow(bean.getVerseRow());
                                        selectTextBean.setVerseNumber(bean.getVerseNumber());
                                        selectTextBean.setSource("web");

                                        boolean isTrue = true;
                                        // A verse already selected, compared by chapter, section
                                        // and row, is not added again. This keeps repeated calls
                                        // from stacking duplicate highlights.
                                        for (int j = 0; j < selectTextBeanList.size(); j++) {
                                            SelectTextBean bean1 = selectTextBeanList.get(j);
                                            if (bean1.getChapter() == selectTextBean.getChapter() && bean1.getSection() == selectTextBean.getSection() && bean1.getVerseRow() == selectTextBean.getVerseRow()) {
                                                isTrue = false;
                                                break;
                                            }
                                        }
                                        if (isTrue) {
                                            selectTextBeanList.add(selectTextBean);
                                            showUrl(bean, 3, l);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Message 26 is delayed by 500 ms so showUrl's highlighting is in place before
                    // the handler uses selectTextBeanList.
                    handler.sendEmptyMessageDelayed(26, 500);


                } else {
                    // Reference format: entries are separated by ';'. Each entry is
                    // chapter.section.rows, and rows is a comma list of single numbers or
                    // inclusive ranges. For example, "2.3.4-6,8" selects chapter 2, section 3,
                    // rows 4, 5, 6 and 8.
                    if (url.contains(".")&&dount>1) {
                        List<ReadshowBean> row = new ArrayList<>();
                        String[] data = url.split(";");

                        for (int k = 0; k < data.length; k++) {
                            String[] arr = data[k].split("\\.");
                            // The rows are taken from the last dot-separated part, while the
                            // chapter and section always come from parts 0 and 1.
                            String read = arr[arr.length - 1];
                            String[] row1 = read.split(",");
                            for (int i = 0; i < row1.length; i++) {
                                if (row1[i].contains("-")) {
                                    int min = Integer.valueOf(row1[i].split("-")[0]);
                                    int max = Integer.valueOf(row1[i].split("-")[1]) + 1;
                                    for (int j = min; j < max; j++) {
                                        ReadshowBean showBean = new ReadshowBean();
                                        showBean.setChapter(Integer.valueOf(arr[0]));
                                        showBean.setSection(Integer.valueOf(arr[1]));
                                        showBean.setVerseRow(j);
                                        row.add(showBean);
                                    }

                                } else {
                                    ReadshowBean showBean = new ReadshowBean();
                                    showBean.setChapter(Integer.valueOf(arr[0]));
                                    showBean.setSection(Integer.valueOf(arr[1]));
                                    showBean.setVerseRow(Integer.valueOf(row1[i]));
                                    row.add(showBean);
                                }
                            }


                        }
                        //一期的赋值布尔
                        boolean yiqi = false;
                        // yiqi is true only when there are at least two rows and all of them share
                        // one chapter. A single row stays false and goes through the whole-book
                        // search.
                        if (row.size() > 1) {
                            yiqi = true;
                            for (int k = 0; k <row.size() ; k++) {
                                if(k==0){
                                    if(row.get(k).getChapter()!=row.get(k+1).getChapter()){
                                        yiqi=false;
                                    }
                                }else {
                                    if(row.get(k).getChapter()!=row.get(k-1).getChapter()){
                                        yiqi=false;
                                    }
                                }
                            }
                        }
                        // The selection is replaced, not merged, for web references. This differs
                        // from the plain row path, which appends with duplicate checks.
                        selectTextBeanList = new ArrayList<>();
                        //是一期并且row的章节相同
                        if (yiqi) {

                            for (int i = 0; i < textBeanList.size(); i++) {
                                if (textBeanList.get(i).getTextnumber()!=null) {
                                    for (int j = 0; j < textBeanList.get(i).getTextnumber().size(); j++) {
                                        TextUrlbean bean = textBeanList.get(i).getTextnumber().get(j);

                                        for (ReadshowBean integer : row) {
                                            if (bean.getSection() == integer.getSection() && bean.getVerseRow() == integer.getVerseRow()) {
                                                SelectTextBean selectTextBean = new SelectTextBean();
                                                if (j == 0) {
                                                    TextUrlbean txt = textBeanList.get(i).getTextnumber().get(0);
                                                    // A TextUrlbean length is the end offset of that
                                                    // verse in the content. The first verse is
                                                    // content[0, length).
                                                    String text = textBeanList.get(i).getContent().substring(0, txt.getLength());
                                                    selectTextBean.setText(text);
                                                } else {
                                                    // When the content holds the line break plus
                                                    // ideographic-space indent, the slice skips 7
                                                    // characters past the previous verse's end. For
                                                    // example, previous end 40 and this end 90 give
                                                    // substring(47, 90).
                                                    if (textBeanList.get(i).getContent().contains("\n　 　 　 ")){
                                                        String text = textBeanList.get(i).getContent().substring(textBeanList.get(i).getTextnumber().get(j - 1).getLength() + 7, bean.getLength());
                                                        selectTextBean.setText(text);
                                                    } else {
                                                        String text = textBeanList.get(i).getContent().substring(textBeanList.get(i).getTextnumber().get(j - 1).getLength(), bean.getLength());
                                                        selectTextBean.setText(text);
                                                    }

                                                }
                                                selectTextBean.setChapter(bean.getChapter());
                                                selectTextBean.setSection(bean.getSection());
                                                selectTextBean.setVerseRow(bean.getVerseRow());
                                                selectTextBean.setVerseNumber(bean.getVerseNumber());
                                                selectTextBean.setSource("web");
                                                selectTextBeanList.add(selectTextBean);
                                                showUrl(bean, 3, j);
                                            }
                                        }
                                    }
                                }


                            }

                            handler.sendEmptyMessageDelayed(26, 500);
                        } else {
                            // For rows spread over several chapters, the whole book is rebuilt
                            // from listList and chapter is compared too, because the bound rows
                            // cover only one chapter.
                            List<MyTextBean> mylistBean = ReadTextUtils.setAdapters(listList, bookname, language, textspace);
                            Log.i("=====mylistbean==", mylistBean.size() + "");
                            for (int i = 0; i < mylistBean.size(); i++) {
                                if (mylistBean.get(i).getTextnumber()!=null) {
                                    for (int j = 0; j < mylistBean.get(i).getTextnumber().size(); j++) {
                                        TextUrlbean bean = mylistBean.get(i).getTextnumber().get(j);

                                        for (ReadshowBean integer : row) {
                                            if (bean.getChapter() == integer.getChapter() && bean.getSection() == integer.getSection() && bean.getVerseRow() == integer.getVerseRow()) {
                                                SelectTextBean selectTextBean = new SelectTextBean();
                                                if (j == 0) {
                                                    Log.i("======" + mylistBean.get(i).getContent(), bean.getLength() + "");
                                                    // If a stored end offset runs past the content, the
                                                    // whole content is used instead of throwing from
                                                    // substring.
                                                    if (bean.getLength() > mylistBean.get(i).getContent().length()) {
                                                        selectTextBean.setText(mylistBean.get(i).getContent());
                                                    } else {
                                                        String text = mylistBean.get(i).getContent().substring(0, bean.getLength());
                                                        selectTextBean.setText(text);
                                                    }

                                                } else {
                                                    if (mylistBean.get(i).getContent().contains("\n　 　 　 ")){
                                                        String text = mylistBean.get(i).getContent().substring(mylistBean.get(i).getTextnumber().get(j - 1).getLength() + 7, bean.getLength());
                                                        selectTextBean.setText(text);
                                                    } else {
                                                        String text = mylistBean.get(i).getContent().substring(mylistBean.get(i).getTextnumber().get(j - 1).getLength(), bean.getLength());
                                                        selectTextBean.setText(text);
                                                    }

                                                }
                                                selectTextBean.setChapter(bean.getChapter());
                                                selectTextBean.setSection(bean.getSection());
                                                selectTextBean.setVerseRow(bean.getVerseRow());
                                                selectTextBean.setVerseNumber(bean.getVerseNumber());
                                                selectTextBean.setSource("web");
                                                selectTextBeanList.add(selectTextBean);
                                                showUrl(bean, 3, j);
                                            }
                                        }
                                    }
                                }

                            }

                            handler.sendEmptyMessageDelayed(26, 500);
                        }
                    } else {
                        // A web reference without a parsable chapter.section.rows part clears the
                        // selection and notifies the handler at once, with no delay.
                        selectTextBeanList=new ArrayList<>();
                        handler.sendEmptyMessage(26);
                    }
                }

            } else {
                String url="";
                if (hometext.startsWith("web")){
                    url = hometext.split("\\$")[1];
                }
                Log.i("==texturl==",hometext);
                int dount=Stringutils.getCount(url,".");
                if (!hometext.startsWith("web")) {
                    List<Integer> row = new ArrayList<>();
                    if (hometext.contains("-")) {
                        int min = Integer.valueOf(hometext.split("-")[0]);
                        int max = Integer.valueOf(hometext.split("-")[1]) + 1;
                        for (int j = min; j < max; j++) {
                            row.add(j);
                        }

                    } else {
                        row.add(Integer.valueOf(hometext));
                    }

                    // In the non-portrait layout, verses are NRowTextBean rows that carry their
                    // own text, so no offset slicing is needed.
                    for (int k = 0; k < nReaddapter.getdata().size(); k++) {
                        if (nReaddapter.getdata().get(k).getnRowTextBeans()!=null) {
                            for (int l = 0; l < nReaddapter.getdata().get(k).getnRowTextBeans().size(); l++) {
                                NRowTextBean bean = nReaddapter.getdata().get(k).getnRowTextBeans().get(l);
                                for (Integer integer : row) {
                                    if (bean.getSection() == homesect && bean.getVerseRow() == integer) {
                                        SelectTextBean selectTextBean = new SelectTextBean();
                                        selectTextBean.setText(bean.getContext());
                                        selectTextBean.setChapter(bean.getChapter());
                                        selectTextBean.setSection(bean.getSection());
                                        selectTextBean.setVerseRow(bean.getVerseRow());
                                        selectTextBean.setVerseNumber(bean.getVerseNumber());
                                        selectTextBean.setSource("web");

                                        boolean isTrue = true;
                                        for (int j = 0; j < selectTextBeanList.size(); j++) {
                                            SelectTextBean bean1 = selectTextBeanList.get(j);
                                            if (bean1.getChapter() == selectTextBean.getChapter() && bean1.getSection() == selectTextBean.getSection() && bean1.getVerseRow() == selectTextBean.getVerseRow()) {
                                                isTrue = false;
                                                break;
                                            }
                                        }
                                        if (isTrue) {
                                            selectTextBeanList.add(selectTextBean);
                                            showNewUrl(bean, 3, l);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    handler.sendEmptyMessageDelayed(26, 500);


                } else {
                    if (url.contains(".")&&dount>1) {
                        List<ReadshowBean> row = new ArrayList<>();
                        String[] data = url.split(";");

                        for (int k = 0; k < data.length; k++) {
                            String[] arr = data[k].split("\\.");
                            String read = arr[arr.length - 1];
                            String[] row1 = read.split(",");
                            for (int i = 0; i < row1.length; i++) {
                                if (row1[i].contains("-")) {
                                    int min = Integer.valueOf(row1[i].split("-")[0]);
                                    int max = Integer.valueOf(row1[i].split("-")[1]) + 1;
                                    for (int j = min; j < max; j++) {
                                        ReadshowBean showBean = new ReadshowBean();
                                        showBean.setChapter(Integer.valueOf(arr[0]));
                                        showBean.setSection(Integer.valueOf(arr[1]));
                                        showBean.setVerseRow(j);
                                        row.add(showBean);
                                    }

                                } else {
                                    ReadshowBean showBean = new ReadshowBean();
                                    showBean.setChapter(Integer.valueOf(arr[0]));
                                    showBean.setSection(Integer.valueOf(arr[1]));
                                    showBean.setVerseRow(Integer.valueOf(row1[i]));
                                    row.add(showBean);
                                }
                            }


                        }
                        //一期的赋值布尔
                        boolean yiqi = false;
                        if (row.size() > 1) {
                            yiqi = true;
                            for (int k = 0; k <row.size() ; k++) {
                                if(k==0){
                                    if(row.get(k).getChapter()!=row.get(k+1).getChapter()){
                                        yiqi=false;
                                    }
                                }else {
                                    if(row.get(k).getChapter()!=row.get(k-1).getChapter()){
                                        yiqi=false;
                                    }
                                }
                            }
                        }
                        selectTextBeanList = new ArrayList<>();
                        Log.i("==texturl==",yiqi+"==="+textBeanList.size());
                        //是一期并且row的章节相同
                        if (yiqi) {

                            for (int i = 0; i < nReaddapter.getdata().size(); i++) {
                                if (nReaddapter.getdata().get(i).getnRowTextBeans()!=null) {
                                    for (int j = 0; j < nReaddapter.getdata().get(i).getnRowTextBeans().size(); j++) {
                                        NRowTextBean bean = nReaddapter.getdata().get(i).getnRowTextBeans().get(j);

                                        for (ReadshowBean integer : row) {
                                            if (bean.getSection() == integer.getSection() && bean.getVerseRow() == integer.getVerseRow()) {
                                                SelectTextBean selectTextBean = new SelectTextBean();
                                                selectTextBean.setText(bean.getContext());
                                                selectTextBean.setChapter(bean.getChapter());
                                                selectTextBean.setSection(bean.getSection());
                                                selectTextBean.setVerseRow(bean.getVerseRow());
                                                selectTextBean.setVerseNumber(bean.getVerseNumber());
                                                selectTextBean.setSource("web");

                                                selectTextBeanList.add(selectTextBean);
                                                showNewUrl(bean, 3, j);
                                            }
                                        }
                                    }
                                }


                            }
                            Log.i("==texturl==",selectTextBeanList.size()+"");
                            handler.sendEmptyMessageDelayed(26, 500);
                        } else {
                            // The multi-chapter case rebuilds the whole book in the row-based form
                            // used by nReaddapter.
                            List<NTextBean> mylistBean = ReadTextUtils.setLRAdapter(listList, language, textspace);
                            for (int i = 0; i < mylistBean.size(); i++) {
                                if (mylistBean.get(i).getnRowTextBeans()!=null) {
                                    for (int j = 0; j < mylistBean.get(i).getnRowTextBeans().size(); j++) {
                                        NRowTextBean bean = mylistBean.get(i).getnRowTextBeans().get(j);

                                        for (ReadshowBean integer : row) {
                                            if (bean.getChapter() == integer.getChapter() && bean.getSection() == integer.getSection() && bean.getVerseRow() == integer.getVerseRow()) {
                                                SelectTextBean selectTextBean = new SelectTextBean();
                                                selectTextBean.setText(bean.getContext());
                                                selectTextBean.setChapter(bean.getChapter());
                                                selectTextBean.setSection(bean.getSection());
                                                selectTextBean.setVerseRow(bean.getVerseRow());
                                                selectTextBean.setVerseNumber(bean.getVerseNumber());
                                                selectTextBean.setSource("web");

                                                selectTextBeanList.add(selectTextBean);
                                                showNewUrl(bean, 3, j);
                                            }
                                        }
                                    }
                                }


                            }
                            Log.i("==texturl==",selectTextBeanList.size()+"");
                            handler.sendEmptyMessageDelayed(26, 500);
                        }
                    } else {
                        selectTextBeanList=new ArrayList<>();
                        handler.sendEmptyMessage(26);
                    }
                }
                // Scrolls to the start of section homesect. sectionList maps each section to its
                // adapter position. If the section is not found, or sits at position 0, section 1
                // is used instead.
                if (!hometext.startsWith("web")) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                    int position = 0;
                    for (SectionBean bean : sectionList) {
                        if (homesect == bean.getSection()) {
                            position = bean.getAdapterLength();

                        }
                    }
                    if (position == 0) {
                        for (SectionBean bean : sectionList) {
                            if (1 == bean.getSection()) {
                                position = bean.getAdapterLength();

                            }
                        }
                    }

                    // Position + 1 and an offset of half of (visible bottom minus 145dp) place the
                    // target roughly mid-screen. outsize must already be measured, or this throws
                    // NullPointerException.
                    layoutManager.scrollToPositionWithOffset(position + 1, (outsize.bottom - Stringutils.Dp2Px(context, 145)) / 2);
                    // Message 29 follows one second later, after the scroll and the highlighting
                    // posted above.
                    handler.sendEmptyMessageDelayed(29, 1000);
                } else {
                    LinearLayoutManager layoutManager= (LinearLayoutManager) rcText.getLayoutManager();
                    int position=0;
                    for (SectionBean bean: sectionList){
                        if(homesect==bean.getSection()){
                            position=bean.getAdapterLength();

                        }
                    }
                    if(position==0){
                        for (SectionBean bean: sectionList){
                            if(1==bean.getSection()){
                                position=bean.getAdapterLength();

                            }
                        }
                    }

                    layoutManager.scrollToPositionWithOffset(position + 1, (outsize.bottom - Stringutils.Dp2Px(context, 145)) / 2);
                    handler.sendEmptyMessageDelayed(29, 1000);

                    }
            }
        }
        Log.i("++++++11++++", islanguage + "");
        // These steps run only when the version changed. They re-enable the play button and post
        // PlayBean 12 so listeners reset for the new version.
        if (!islanguage) {
            ivBookplay.setEnabled(true);
            EventBus.getDefault().post(new PlayBean(12, ""));
            // startPlayTime is 0 when nothing is playing. A session is reported only if it ran
            // more than 10 seconds, and the duration is sent in whole seconds. For example, 25400
            // ms gives 25. The timestamp is then reset so the same session is not reported twice.
            if (startPlayTime != 0) {
                long time = System.currentTimeMillis();

                if (time - startPlayTime > 10000) {
                    Log.i("===segmentDuration===", time + "===" + startPlayTime + "==" + (time - startPlayTime));
                    segmentDuration("read", chapternumber, sectionnumber, (time - startPlayTime) / 1000, audioBean.getCode());
                    startPlayTime = 0;
                }
            }
        }
    }

    private void setViewText(int type) {
        // The method stops here when the fragment is not attached, before any view or window is
        // touched.
        if (context == null) {
            return;
        }
        WindowManager wm = context.getWindowManager();
        Rect rect = new Rect();
        wm.getDefaultDisplay().getRectSize(rect);
        // The full display height is stored in hights for use by other code; this method does not
        // read it.
        hights = rect.bottom;

        ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();
        layoutParams.height = AppContext.titleHeight;
        tvTitle.setLayoutParams(layoutParams);

        CoordinatorLayout.LayoutParams param = (CoordinatorLayout.LayoutParams) nsBook.getLayoutParams();
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llBookname.getLayoutParams();
        // The size from the name count applies to every device except a phone held sideways, where
        // the sheet instead matches the height of the refresh area.
        if (!isphone || isvartical) {
            // The sheet height follows the number of names at 50 dp each plus 50 dp, kept between
            // 250 and 450 dp. For example, 3 names give 200, raised to 250; 6 names give 350, kept
            // as is; 10 names give 550, cut to 450.
            int ss = nameBeanList.size() * 50 + 50;
            if (ss > 450) {
                ss = 450;
            } else if (ss < 250) {
                ss = 250;
            }
            param.height = Stringutils.Dp2Px(context, (float) ss);
            params1.height = Stringutils.Dp2Px(context, (float) ss);
        } else {
            // The extra 55 dp is added only when neither type nor MainActivity.showView is 1. The
            // refresh height is in pixels, so this 55 dp is converted first, while the fixed 11 is
            // added as raw pixels.
            if (type == 1 || MainActivity.showView == 1) {
                // getHeight() is 0 until the layout has been measured, so calling this before the
                // first layout gives a sheet of only 11 px.
                param.height = refreshLayout.getHeight() + 11;
                params1.height = refreshLayout.getHeight() + 11;
            } else {
                param.height = refreshLayout.getHeight() + Stringutils.Dp2Px(context, (float) 55) + 11;
                params1.height = refreshLayout.getHeight() + Stringutils.Dp2Px(context, (float) 55) + 11;
            }
        }

        nsBook.setLayoutParams(param);
        llBookname.setLayoutParams(params1);
    }

    private void setViewbackg() {
        if (isphone && isvartical) {
            llBookname.setBackground(context.getDrawable(R.drawable.background_gradphone));
            ll_nsabout.setBackground(context.getDrawable(R.drawable.background_gradphone));
            ll_inclueread.setBackground(context.getDrawable(R.drawable.background_gradphone));
            rlBottom.setBackground(context.getDrawable(R.drawable.background_gradphone));
            ll_nsetting.setBackground(context.getDrawable(R.drawable.background_gradphone));
        } else {
            llBookname.setBackground(context.getDrawable(R.drawable.background_grad));
            ll_nsabout.setBackground(context.getDrawable(R.drawable.background_grad));
            ll_inclueread.setBackground(context.getDrawable(R.drawable.background_grad));
            rlBottom.setBackground(context.getDrawable(R.drawable.background_grad));
            ll_nsetting.setBackground(context.getDrawable(R.drawable.background_grad));
        }
    }

    private void setWindow() {
        llReadset.setVisibility(View.GONE);
        ll_setmain.setVisibility(View.VISIBLE);
        // A missing stored value turns footnotes on by default; the same applies to the red-words
        // option below.
        if (config.getConfig(User.BOOKTEXTNOTE) != null) {
            cbFootnote.setChecked(Boolean.parseBoolean(config.getConfig(User.BOOKTEXTNOTE)));
        } else {
            cbFootnote.setChecked(true);
        }
        if (config.getConfig(User.BOOKWORDSINRED) != null) {
            cbWordred.setChecked(Boolean.parseBoolean(config.getConfig(User.BOOKWORDSINRED)));
        } else {
            cbWordred.setChecked(true);
        }
        // Labels are taken from the language table only when its footnote entry is not empty.
        // Otherwise all four labels fall back to fixed English text.
        if (!"".equals(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "showFootnote"))) {
            tvShowfoot.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "showFootnote"));
            tvShowjesus.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "jesusWordsInRed"));
            tvFont.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "font"));
            // The font name is shown only when the full font table has rows and a font is stored
            // for bookid; in every other case the system font label is used.
            if (AlldataHelper.GetFontAllList() != null && AlldataHelper.GetFontAllList().size() > 0) {
                List<Fontbean> fontbeans = AlldataHelper.QueryFont(bookid);
                if (fontbeans != null && fontbeans.size() > 0) {
                    tvShowfont.setText(fontbeans.get(0).getName());
                } else {
                    tvShowfont.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "systemfont"));
                }
            } else {
                tvShowfont.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "systemfont"));
            }
        } else {
            tvShowfoot.setText("Show footnote");
            tvShowjesus.setText("Show words of Jesus in red");
            tvFont.setText("Font");
            tvShowfont.setText("System Font");
        }
        // When more than one entry has the same shortname, the last one wins. If none matches, ids
        // keeps the value from the previous call.
        for (NameBean nameBean : list) {
            if (nameBean.getShortname().equals(shortname)) {
                ids = nameBean.getId();
            }
        }

        if (!"".equals(AlldataHelper.getText(version, "systemfont"))) {
            showfonttext = AlldataHelper.getText(version, "systemfont");
            tv_fonttitle.setText(AlldataHelper.getText(version, "fontlisttitle"));
        } else {
            showfonttext = "System Font";
            tv_fonttitle.setText("Fonts");
        }
        fontname = showfonttext;
        fontAdapter = new NewFontAdapter(context, ids, version, tvShowfont.getText().toString());
        rc_font.setLayoutManager(new LinearLayoutManager(context));
        rc_font.setAdapter(fontAdapter);
        // With a cache of 1000 views, font rows are almost never recycled, so their per-row state
        // stays with its view.
        rc_font.setItemViewCacheSize(1000);
        config.setConfig(User.BOOKID, ids);

        // The directory is created before either branch runs, because both branches build file
        // paths inside it.
        String downloadPath = AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/font/";
        FileUtils.createOrExistsDir(downloadPath);
        // When online, the presenter fetches the font list and fills the adapter. When offline,
        // the list is built only from rows already stored for ids.
        if (NetworkUtils.isNetwork(context)) {
            UIHelper.startProgressDialog(context);
            getP().getFontVersion(Api.token, ids, downloadPath);
        } else {
            List<Fontbean> fontbeans = AlldataHelper.GetFontList(ids);
            for (Fontbean fontbean : fontbeans) {
                // Each local file name is the font name plus the last dot part of its URL. For
                // example, name "X" with a URL ending in "a.ttf" gives downloadPath + "X.ttf". A
                // URL with no dot uses the whole URL as the extension.
                String[] split = fontbean.getUrl().split("\\.");
                fontbean.setPath(downloadPath + fontbean.getName() + "." + split[split.length - 1]);
                fontbean.setBookid(ids);
                fontbean.setNumber(-1);
            }
            // The system font entry is always placed first and marked as downloaded. fontname was
            // just set to showfonttext, so it is always marked as the current font.
            Fontbean fontbean = new Fontbean();
            fontbean.setDownload(true);
            fontbean.setName(showfonttext);
            fontbean.setNumber(-1);
            if (fontname.equals(showfonttext)) {
                fontbean.setShowfont(true);
            }
            // fontlist is a field and is not cleared here, so each offline call appends again to
            // what is already in it.
            fontlist.add(fontbean);
            fontlist.addAll(fontbeans);
            fontAdapter.setData(fontlist);
        }

        // Both listeners are set only after the saved states are loaded into the checkboxes, so
        // loading the saved values does not go through them on first setup. Each change updates
        // both adapters, saves the value locally and sends "1" or "0" to the server.
        cbWordred.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.setWordred(isChecked);
                nReaddapter.setWordred(isChecked);
                config.setConfig(User.BOOKWORDSINRED, isChecked + "");
                if (isChecked) {
                    getP().setSetting(config.getConfig(User.TOKEN), "jesusWordsInRed", "1");
                } else {
                    getP().setSetting(config.getConfig(User.TOKEN), "jesusWordsInRed", "0");
                }
                Upadapters();
            }
        });

        cbFootnote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                adapter.setNotes(isChecked);
                nReaddapter.setNotes(isChecked);
                config.setConfig(User.BOOKTEXTNOTE, isChecked + "");
                if (isChecked) {
                    getP().setSetting(config.getConfig(User.TOKEN), "footnote", "1");
                } else {
                    getP().setSetting(config.getConfig(User.TOKEN), "footnote", "0");
                }
                Upadapters();
            }
        });
    }

    private void setaudioTime() {
        // Progress is sent only to a logged-in user, that is, one with a non-empty token.
        if (sectionnumber > list.size()) {
            return;
        }
        if (config.getConfig(User.TOKEN) != null && !"".equals(config.getConfig(User.TOKEN))) {
            AudioProBean audioProBean = new AudioProBean();
            audioProBean.setChapter(chapterIndex);
            // Chapter 0 takes its section from the first or second book entry, depending on
            // chapternum. Other chapters read the children of entry chapterIndex + 1, which is one
            // past the chapter index.
            if (chapterIndex == 0) {
                if (chapternum == 0) {
                    audioProBean.setSection(bookListBean.get(0).getSection());
                } else {
                    audioProBean.setSection(bookListBean.get(1).getSection());
                }
            } else {
                List<BibleListBean> listBeans = JSON.parseArray(bookListBean.get(chapterIndex + 1).getChildren(), BibleListBean.class);
                // sectionnumber counts from 1 against the children list. A value of 0 means the
                // chapter start, and any other n uses child n - 1.
                if (sectionnumber == 0) {
                    audioProBean.setSection(0);
                } else {
                    audioProBean.setSection(listBeans.get(sectionnumber - 1).getIndex());
                }
            }
            audioProBean.setAudioId(audioBean.getId());
            audioProBean.setVersionName(bookname);
            getP().setAudioProgress(config.getConfig(User.TOKEN), audioProBean);
        }
    }

    private void setaudioUrl() {
        int chapterNumber = 0;
        // When ischapterone is false, entry 0 is left out and the playlist starts at entry 1.
        if (!ischapterone) {
            chapterNumber = 1;
        }
        // ispaly is copied before the player calls run, so the final resume or pause follows the
        // state at entry.
        boolean play = ispaly;
        List<SongInfo> audioList = new ArrayList<>();
        // The loop always reads entries up to index 16, so audioFiles, audioAllList and
        // bookListBean must each hold at least 17 entries.
        for (int j = chapterNumber; j < 17; j++) {
            SongInfo songInfo = new SongInfo();
            // The song id is the list index as text, which is why playById below is given "" +
            // chapterIndex.
            songInfo.setSongId(j + "");
            // A missing URL becomes an empty string, so the entry still keeps its place in the
            // playlist.
            if (audioBean.getAudioFiles().get(j).getAudioUrl() != null) {
                songInfo.setSongUrl(audioBean.getAudioFiles().get(j).getAudioUrl());
            } else {
                songInfo.setSongUrl("");
            }
            // The timed text for each chapter travels with the song as JSON in its cover field.
            songInfo.setSongCover(JSON.toJSONString(audioAllList.get(j)));
            songInfo.setSongName(bookListBean.get(j).getChapterNumber() + " " + bookListBean.get(j).getChapterName());
            audioList.add(songInfo);
        }
        StarrySky.with().playMusic(audioList, 0);
        StarrySky.with().setRepeatMode(100, false);
        StarrySky.with().onDerailleur(false, speed);
        if (chapterIndex == 0) {
            if (chapternum == 0) {
                StarrySky.with().playMusicById("" + chapterIndex);
                StarrySky.with().pauseMusic();
            } else {
                List<AudioTextBean> audioTextBeans = this.audioAllList.get(0);
                StarrySky.with().playMusicById("" + chapterIndex);
                // Start times are in seconds and seekTo takes milliseconds. For example, 12.5 s
                // becomes 12500 ms. Chapter 0 with chapternum not 0 jumps to the start of its last
                // text line.
                StarrySky.with().seekTo((long) (audioTextBeans.get(audioTextBeans.size() - 1).getStart() * 1000), ispaly);
                // Every branch pauses after seeking, so whether playback goes on depends only on
                // the play check at the end.
                StarrySky.with().pauseMusic();
            }
        } else {
            List<AudioTextBean> audioTextBeans = this.audioAllList.get(chapterIndex);
            StarrySky.with().playMusicById("" + chapterIndex);
            StarrySky.with().seekTo((long) (audioTextBeans.get(sectionnumber).getStart() * 1000), ispaly);
            StarrySky.with().pauseMusic();
        }
        EventBus.getDefault().post(new PlayBean(19, ""));
        if (play) {
            StarrySky.with().restoreMusic();
        } else {
            StarrySky.with().pauseMusic();
        }
    }

    private void setaudioView() {
        ll_audioshow.setVisibility(View.VISIBLE);
        // The player bar slides left by its own right edge while the audio bar slides in from that
        // same distance. Both animations take 500 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(0.0F, -ll_playmain.getRight(), 0.0F, 0.0F);
        mHiddenAction.setDuration(500);
        ll_playmain.startAnimation(mHiddenAction);
        TranslateAnimation mShowAction = new TranslateAnimation(ll_playmain.getRight(), 0.0F, 0.0F, 0.0F);
        mShowAction.setDuration(500);
        ll_audioshow.startAnimation(mShowAction);
        // Message 11 is timed to match the 500 ms animations, so it fires as they finish.
        mhandler.sendEmptyMessageDelayed(11, 500);
    }

    private void setbehavior() {
        behavior = MyBottomSheetBehavior.from(nsSheet);
        behavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // extracted() runs only when the last open sheet closes, meaning all five
                    // sheets are hidden. Every callback below repeats this check against the other
                    // four.
                    if (bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && sharebehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        extracted();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // An offset of exactly 1 means the sheet is fully expanded, and only then is the
                // expanded icon shown.
                if (slideOffset == 1) {
                    ivNsset.setImageResource(R.mipmap.ic_bj);
                } else {
                    ivNsset.setImageResource(R.mipmap.ic_line);
                }
            }
        });

        readbehavior = MyBottomSheetBehavior.from(nsRead);
        readbehavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN && aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && sharebehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        extracted();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (slideOffset == 1) {
                    ivNsread.setImageResource(R.mipmap.ic_bj);
                } else {
                    ivNsread.setImageResource(R.mipmap.ic_line);
                }
            }
        });
        // The book sheet uses the standard behavior, while the other four use
        // MyBottomSheetBehavior.
        bookbehavior = BottomSheetBehavior.from(nsBook);
        bookbehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The name adapter is told about the expanded state only if it exists.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (readnameAdapter != null) {
                        readnameAdapter.setClick();
                    }
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN && aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && sharebehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        extracted();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (slideOffset == 1) {
                    ivNsbook.setImageResource(R.mipmap.ic_bj);
                } else {
                    ivNsbook.setImageResource(R.mipmap.ic_line);
                }

            }
        });
        aboutbehavior = MyBottomSheetBehavior.from(nsAbout);
        aboutbehavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN && readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && sharebehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        extracted();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (slideOffset == 1) {
                    ivNsabout.setImageResource(R.mipmap.ic_bj);
                } else {
                    ivNsabout.setImageResource(R.mipmap.ic_line);
                }
            }
        });

        sharebehavior = MyBottomSheetBehavior.from(nsShare);
        sharebehavior.addBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN && readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        extracted();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (slideOffset == 1) {
                    ivStitle.setImageResource(R.mipmap.ic_bj);
                } else {
                    ivStitle.setImageResource(R.mipmap.ic_line);
                }
            }
        });
        // Hiding runs only after all five behaviors are assigned, because every state callback
        // reads the other four.
        showbehanvior(BottomSheetBehavior.STATE_HIDDEN);

    }

    /**
     * The side icon views are shown only in landscape and only when isphone is set. They are
     * nullable bindings, so this must not run on layouts that lack them.
     */
    private void setshowWidth() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (isphone) {
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                tv_icright.setVisibility(View.VISIBLE);
                tv_icleft.setVisibility(View.VISIBLE);
                tv_icaboutleft.setVisibility(View.VISIBLE);
                tv_icaboutright.setVisibility(View.VISIBLE);
                tv_icshareright.setVisibility(View.VISIBLE);
                tv_icshareleft.setVisibility(View.VISIBLE);
                tv_icsetleft.setVisibility(View.VISIBLE);
                tv_icsetright.setVisibility(View.VISIBLE);
                tv_icbookleft.setVisibility(View.VISIBLE);
                tv_icbookright.setVisibility(View.VISIBLE);
            } else {
                tv_icright.setVisibility(View.GONE);
                tv_icleft.setVisibility(View.GONE);
                tv_icaboutleft.setVisibility(View.GONE);
                tv_icaboutright.setVisibility(View.GONE);
                tv_icshareright.setVisibility(View.GONE);
                tv_icshareleft.setVisibility(View.GONE);
                tv_icsetleft.setVisibility(View.GONE);
                tv_icsetright.setVisibility(View.GONE);
                tv_icbookleft.setVisibility(View.GONE);
                tv_icbookright.setVisibility(View.GONE);
            }
        }
    }

    private void shareText() {
        File picStickerFile = new File(AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/bible_share.jpg");
        Uri picuri;
        Intent it = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            picuri = FileProvider.getUriForFile(context, "bible.concise.the.fileprovider", picStickerFile);
            if (picuri != null) {
                it.putExtra(Intent.EXTRA_STREAM, picuri);
                it.setType("image/*");
                it.putExtra("sms_body", copyTexturl);

            } else {
                it.setType("text/plain");
            }

        } else {
            picuri = Uri.fromFile(picStickerFile);
            if (picuri != null) {
                it.putExtra(Intent.EXTRA_STREAM, picuri);
                it.setType("image/*");
                it.putExtra("sms_body", copyTexturl);

            } else {
                it.setType("text/plain");
            }
        }
        // The share text is always attached, and also goes in sms_body when an image Uri is
        // present.
        it.putExtra(Intent.EXTRA_TEXT, copyTexturl);
        startActivity(Intent.createChooser(it, tvShare.getText().toString()));
    }

    /**
     * Full-screen confirmation popup. "Yes" deletes the text, list, read data and text size stored
     * for name, then resets its number in the adapter. "No" only restores the adapter's number
     * state.
     */
    private void showDeleView(final String name) {
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);
        LinearLayout llmain = (LinearLayout) popView.findViewById(R.id.ll_main);
        TextView ttitle = (TextView) popView.findViewById(R.id.tv_ptitle);
        TextView tmessage = (TextView) popView.findViewById(R.id.tv_meaage);
        TextView tfone = (TextView) popView.findViewById(R.id.tv_cancle);
        final TextView tftwo = (TextView) popView.findViewById(R.id.tv_ok);
        // The popup is focusable and outside-touchable, so touching outside or pressing back
        // dismisses it. With clipping disabled it can also cover the system bars.
        popsetting = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popsetting.setBackgroundDrawable(getResources().getDrawable(R.color.color_0099));
        popsetting.setFocusable(true);
        popsetting.setClippingEnabled(false);
        popsetting.setOutsideTouchable(true);
        popsetting.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        llmain.setVisibility(View.VISIBLE);
        ttitle.setText(AlldataHelper.getText(version, "delete"));
        tmessage.setText(AlldataHelper.getText(version, "deletecurrentcontent"));
        tfone.setText(AlldataHelper.getText(version, "yes"));
        tftwo.setText(AlldataHelper.getText(version, "no"));
        tfone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                AlldataHelper.deleteText(name);
                AlldataHelper.deleteList(name);
                AlldataHelper.deleReaddata(name);
                AlldataHelper.deleTextsize(name);
                readnameAdapter.setNumber(name, -1);
                popsetting.dismiss();
            }
        });
        tftwo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                readnameAdapter.setNumbers(name);
                popsetting.dismiss();
            }
        });
    }

    /**
     * Returns the list to its first item; the layout manager must be a LinearLayoutManager.
     */
    private void showManager() {
        LinearLayoutManager ma = (LinearLayoutManager) rcText.getLayoutManager();
        ma.scrollToPosition(0);
    }

    /**
     * Sends message 20 at once and message 13 after 400 ms, both carrying the version name, so the
     * two handler steps run in that order with a gap between them.
     */
    private void showMessage(NameBean dataBean) {
        Message message = new Message();
        message.what = 20;
        message.obj = dataBean.getVersionName();
        handler.sendMessage(message);
        Message messages = new Message();
        messages.what = 13;
        messages.obj = dataBean.getVersionName();
        handler.sendMessageDelayed(messages, 400);
    }

    private void showNewUrl(final NRowTextBean beans, final int type, final int location) {
        String urlbook = shortname;
        List<BiblenameBean> beannames = AlldataHelper.getBibleName(urlbook, beans.getBookNumber() + "");
        if (beannames.size() > 0) {
            // Types 0 and 3 add the verse to the selection; any other type removes it. Nothing
            // changes when the book number has no name row.
            if (type == 0 || type == 3) {
                BookUrlBean bean = new BookUrlBean();
                bean.setKey(beannames.get(0).getKey());
                // The value of middle picks which book-name form appears in the reference text.
                // Any value other than "middle" or "short" falls back to the long name.
                if ("middle".equals(middle)) {
                    bean.setName(beannames.get(0).getMiddle());
                } else if ("short".equals(middle)) {
                    bean.setName(beannames.get(0).getShortName());

                } else {
                    bean.setName(beannames.get(0).getLongName());
                }
                bean.setChapterNumber(beans.getChapterNumber());
                bean.setVerseNumber(beans.getVerseNumber());
                bean.setVerseRow(beans.getVerseRow());
                bean.setPosition(location);
                bean.setBiblebook(beans.getBookNumber());
                bookUrlList.add(bean);
            } else {
                // Removal matches on chapter and verse only, not book. It steps back after each
                // remove so the entry that slides into slot i is still checked.
                for (int i = 0; i < bookUrlList.size(); i++) {
                    if (beans.getChapterNumber() == bookUrlList.get(i).getChapterNumber() && beans.getVerseNumber() == bookUrlList.get(i).getVerseNumber()) {
                        bookUrlList.remove(i);
                        i--;
                    }

                }
            }
            // Type 3 skips sorting, so entries added that way stay in insertion order until a
            // later call sorts them.
            if (type != 3) {
                Collections.sort(bookUrlList, new Comparator<BookUrlBean>() {
                    @Override
                    public int compare(BookUrlBean o1, BookUrlBean o2) {
                        // Orders by adapter position, then chapter, then verse, so the reference
                        // string reads in text order.
                        if (o1.getPosition() < o2.getPosition()) {
                            return -1;
                        } else if (o1.getPosition() == o2.getPosition()) {
                            if (o1.getChapterNumber() < o2.getChapterNumber()) {
                                return -1;
                            } else if (o1.getChapterNumber() == o2.getChapterNumber()) {
                                if (o1.getVerseNumber() < o2.getVerseNumber()) {
                                    return -1;
                                } else if (o1.getVerseRow() == o2.getVerseRow()) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                            return 1;
                        }

                        return 1;
                    }
                });
            }

            // Regroups bookUrlList by book name, in the order each name first appears. Entries
            // keep their sorted order within a name. The size guard stops copying once every entry
            // has been taken, so an entry is never added twice.
            List<BookUrlBean> bookList = new ArrayList<>();
            for (int i = 0; i < bookUrlList.size(); i++) {
                if (i == 0) {
                    for (int j = 0; j < bookUrlList.size(); j++) {
                        if (bookUrlList.get(i).getName().equals(bookUrlList.get(j).getName()) && bookList.size() != bookUrlList.size()) {
                            bookList.add(bookUrlList.get(j));
                        }

                    }
                } else {
                    boolean isAdd = true;
                    for (int j = 0; j < bookList.size(); j++) {
                        if (bookUrlList.get(i).getName().equals(bookList.get(j).getName())) {
                            isAdd = false;
                        }
                    }
                    if (isAdd) {
                        for (int j = 0; j < bookUrlList.size(); j++) {
                            if (bookUrlList.get(i).getName().equals(bookUrlList.get(j).getName()) && bookList.size() != bookUrlList.size()) {
                                bookList.add(bookUrlList.get(j));
                            }
                        }
                    }
                }
            }
            String text = "";
            List<TextBean> textBeanList = new ArrayList<>();
            for (int i = 0; i < bookList.size(); i++) {
                if (i == 0) {
                    text = bookList.get(i).getName() + " " + bookList.get(i).getChapterNumber() + ":" + bookList.get(i).getVerseNumber();
                } else {
                    if (bookList.get(i).getName().equals(bookList.get(i - 1).getName()) && bookList.get(i).getChapterNumber() == bookList.get(i - 1).getChapterNumber()) {
                        // Collapses runs of consecutive verses into one range. For example, verses
                        // 3, 4, 5 and 7 of one chapter build "John 3:3", then "John 3:3-4", then
                        // "John 3:3-5" (the trailing "-4" is replaced), then "John 3:3-5,7". The
                        // substring test checks whether the character just before the previous
                        // verse number is "-", meaning that verse already closes a range.
                        if (bookList.get(i - 1).getVerseNumber() + 1 == bookList.get(i).getVerseNumber() && "-".equals(text.substring(text.length() - (bookList.get(i - 1).getVerseNumber() + "").length() - 1, text.length() - (bookList.get(i - 1).getVerseNumber() + "").length()))) {
                            text = text.substring(0, (text.length() - (("-" + bookList.get(i - 1).getVerseNumber()).length()))) + "-" + bookList.get(i).getVerseNumber();
                        } else if (bookList.get(i - 1).getVerseNumber() + 1 == bookList.get(i).getVerseNumber()) {
                            text += "-" + bookList.get(i).getVerseNumber();
                        } else {
                            text += "," + bookList.get(i).getVerseNumber();
                        }
                    } else if (bookList.get(i).getName().equals(bookList.get(i - 1).getName())) {
                        AddUrl(text, textBeanList, bookList.get(i - 1));
                        text += "; " + bookList.get(i).getChapterNumber() + ":" + bookList.get(i).getVerseNumber();
                    } else {
                        AddUrl(text, textBeanList, bookList.get(i - 1));
                        text += "; " + bookList.get(i).getName() + " " + bookList.get(i).getChapterNumber() + ":" + bookList.get(i).getVerseNumber();
                    }
                }
                // The last segment is never closed by a later bean, so it is handed to AddUrl
                // here. A single selection reaches this through the size check as well.
                if (bookList.size() == 1) {
                    AddUrl(text, textBeanList, bookList.get(i));
                } else if (i + 1 == bookList.size()) {
                    AddUrl(text, textBeanList, bookList.get(i));
                }
            }
            // Each TextBean gives a start index and a text length inside the built string, and its
            // clickable span covers exactly that range. The index has to match the string produced
            // above.
            final SpannableStringBuilder str = new SpannableStringBuilder(text);
            for (final TextBean index : textBeanList) {

                str.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        // Fills the {{bookName}}, {{chapter}} and {{verse}} placeholders of
                        // externalLink from the clicked segment, opens the result in WebActivity,
                        // and logs the click.
                        String link = externalLink.replace("{{bookName}}", index.getKey()).replace("{{chapter}}", index.getChapterNumber() + "").replace("{{verse}}", index.getVerseNumber() + "");
                        WebActivity.launch((MainActivity) context, link,"");
                        segmentHttp("Hyperlink Click", beans.getChapter(), beans.getSection(), beans.getVerseRow(), index.getKey(), index.getBookname(), index.getChapterNumber(), index.getVerseNumber(), link);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF8B1A51);//设置可点击文本颜色
                        ds.setUnderlineText(false); //去掉下划线
                    }
                }, index.getIndex(), index.getIndex() + index.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Paints every ";" separator black so it does not take the link colour. indexcount
            // moves one past each match so the next search starts after it.
            int core = Stringutils.getCount(str.toString(), ";");
            int indexcount = 0;
            for (int j = 0; j < core; j++) {
                if (j == 0) {
                    str.setSpan(new ForegroundColorSpan(Color.BLACK), str.toString().indexOf(";"), str.toString().indexOf(";") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    indexcount = str.toString().indexOf(";");
                } else {
                    str.setSpan(new ForegroundColorSpan(Color.BLACK), indexcount + str.toString().substring(indexcount).indexOf(";"), indexcount + str.toString().substring(indexcount).indexOf(";") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    indexcount = indexcount + str.toString().substring(indexcount).indexOf(";");
                }
                indexcount = indexcount + 1;
            }

            // Setting the movement method is what lets the ClickableSpans react to taps.
            tvTexturl.setTextSize(14);
            //设置内容
            tvTexturl.setText(str, TextView.BufferType.SPANNABLE);

            //设置内容可响应超链接
            tvTexturl.setMovementMethod(MyLinkedMovementMethod.getInstance());
        }

    }

    /**
     * Toggles playback. Stopping logs a Listen event and, if playback lasted more than 10 seconds,
     * also logs the duration in whole seconds. For example, 25,400 ms is logged as 25. Shorter
     * sessions leave startPlayTime set.
     */
    private void showPlay() {
        if (ispaly) {
            segment("Listen", chapternum, sectionnumber);
            ispaly = false;
            ivBookplay.setImageResource(R.mipmap.ic_play);
            if (startPlayTime != 0) {
                long endTime = System.currentTimeMillis();
                if (endTime - startPlayTime > 10 * 1000) {
                    segmentDuration("read", chapternumber, sectionnumber, (endTime - startPlayTime) / 1000, audioBean.getCode());
                    startPlayTime = 0;
                }
            }
        } else {
            ispaly = true;
            ivBookplay.setImageResource(R.mipmap.ic_newstop);
            startPlayTime = System.currentTimeMillis();
        }
        setaudioTime();
        // Other components learn about the toggle through this PlayBean event whichever way it
        // went.
        EventBus.getDefault().post(new PlayBean(2, ""));

    }

    /**
     * Slides the play bar out to the left while the audio bar slides in from the right, both over
     * 500 ms. Message 11 is sent after 500 ms so it arrives when the animations end.
     */
    private void showPopout(String texts) {
        ll_audiocr.setVisibility(View.VISIBLE);
        TranslateAnimation palyplacel = new TranslateAnimation(0, -ll_playmain.getRight(), 0, 0);
        palyplacel.setDuration(500);
        ll_playmain.startAnimation(palyplacel);
        TranslateAnimation palyplacer = new TranslateAnimation(ll_playmain.getRight(), 0, 0, 0);
        palyplacer.setDuration(500);
        ll_audiocr.startAnimation(palyplacer);
        mhandler.sendEmptyMessageDelayed(11, 500);
        tv_audiocr.setText(texts);

    }

    /**
     * Compares chapter names with "\r\n" removed. Only the first match is sent to the handler, as
     * message 28 carrying its index.
     */
    private void showSeekbar(String secion, String name) {
        for (int j = 0; j < seekBeanList.size(); j++) {
            if (secion.equals(seekBeanList.get(j).getSectionName()) && name.equals(seekBeanList.get(j).getChapterName().replace("\r\n", ""))) {
                Message messages = new Message();
                messages.what = 28;
                messages.arg1 = j;
                handler.sendMessage(messages);
                break;
            }
        }

    }

    /**
     * With a selection present, opens the share sheet if it is hidden and lifts the list 50 dp
     * above it. With no selection, clears the highlight in whichever adapter is active and hides
     * the sheet.
     */
    private void showShare() {
        if (selectTextBeanList.size() > 0) {
            if (sharebehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                showbehanvior(4);
                EventBus.getDefault().post(new VieweventBean(false));
                handler.sendEmptyMessageAtTime(15, 20);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rcText.getLayoutParams();
                linearParams.bottomMargin = Stringutils.Dp2Px(context, 50);
                rcText.setLayoutParams(linearParams);
            }
        } else {
            if (isphone) {
                adapter.setSeleText(new ArrayList<SelectTextBean>());
            } else {
                nReaddapter.setSeleText(new ArrayList<SelectTextBean>());

            }
            sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // The bottom margin and the view event are reset only when every bottom sheet is
            // hidden, so another open sheet keeps its space.
            if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN && readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                EventBus.getDefault().post(new VieweventBean(true));
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rcText.getLayoutParams();
                linearParams.bottomMargin = 0;
                rcText.setLayoutParams(linearParams);
            }

        }
    }

    private void showtitle(RecyclerView rv_list) {
        //手机竖屏
        if (isphone && isvartical) {
            int firstPosition = rv_list.getChildLayoutPosition(rv_list.getChildAt(0));
            int firstPositionShow = 0;

            for (int j = 0; j < chapterlist.size(); j++) {
                // The first visible item comes before the first chapter boundary, so no floating
                // chapter title is shown.
                if ((j == 0 && (firstPosition < chapterlist.get(j).getAdapterLength()))) {
                    break;
                } else if (textchapter == 0) {
                    if (j + 1 == chapterlist.size() || chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                        firstPositionShow = 1;
                        break;
                    }
                } else {
                    if (j + 1 == chapterlist.size()) {
                        firstPositionShow = 1;
                        break;
                    }
                }
            }

            int textWhere = 0;
            for (int j = 0; j < chapterlist.size(); j++) {
                // When a chapter was chosen explicitly, the title index is textchapter + 1 and
                // does not follow the scroll.
                if (textchapter != 0) {
                    textWhere = textchapter + 1;
                    break;
                } else if (j + 1 == chapterlist.size()) {
                    textWhere = 1;
                    break;
                } else if (chapterlist.get(j).getAdapterLength() <= firstPosition && chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                    textWhere = j;
                    break;
                }
            }

            // The index check stops get() from running past the chapter title list.
            if (firstPositionShow != 0 && textWhere < bookListBean.size()) {
                tvShowtitle.setVisibility(View.VISIBLE);
                tvShowtitle.setText(bookListBean.get(textWhere).getChapterNumber() + " " + bookListBean.get(textWhere).getChapterName());
            } else {
                tvShowtitle.setVisibility(View.GONE);
            }

            // 88 is the section value saved when no verse entry contains the first visible
            // position.
            int SectionWhere = 88;
            NewVerseNumber newVerseNumber = new NewVerseNumber();

            // VerseNumberList is expected to be sorted by rising adapterlenght. This finds the
            // entry whose range contains firstPosition; the last entry is used once the search
            // passes all the boundaries.
            for (int j = 0; j < VerseNumberList.size(); j++) {
                if (j + 1 == VerseNumberList.size()) {
                    newVerseNumber = VerseNumberList.get(j);
                    break;
                } else if (firstPosition < VerseNumberList.get(j + 1).getAdapterlenght()) {
                    if (firstPosition >= VerseNumberList.get(j).getAdapterlenght()) {
                        SectionWhere = VerseNumberList.get(j).getSection();
                        newVerseNumber = VerseNumberList.get(j);
                    }
                    break;
                }
            }

            // getChildAt(0) is null while the list has no laid-out children. The save is skipped
            // then so there is no null dereference.
            if (rv_list.getChildAt(0) != null) {
                AlldataHelper.updataReadBean(new ReadBean(bookname, chapterlist.get(0).getChapter(), SectionWhere, newVerseNumber.getVerseRow(), newVerseNumber.getAdapterlenght(), rv_list.getChildAt(0).getTop(), newVerseNumber.getBookNumber(), newVerseNumber.getChapterNumber(), newVerseNumber.getVerseNumber(), true, newVerseNumber.getType()));
            }

            // The analytics event is sent only when the visible verse entry changes, not on every
            // scroll callback.
            if (textWhere != 66) {
                if (scrolllenght != newVerseNumber.getAdapterlenght()){
                    segment("Read", textWhere, SectionWhere);
                    scrolllenght = newVerseNumber.getAdapterlenght();
                }
            }
        } else {
            //横屏&&padread
            if (!isphone) {
                int firstPosition = rv_list.getChildLayoutPosition(rv_list.getChildAt(0));
                int chapterWhere = 0;
                int firstPositionShow = 0;

                for (int j = 0; j < chapterlist.size(); j++) {
                    if ((j == 0 && (firstPosition < chapterlist.get(j).getAdapterLength()))) {
                        break;
                    } else if (textchapter == 0) {
                        if (j + 1 == chapterlist.size()) {
                            chapterWhere = 1;
                            firstPositionShow = 1;
                            break;
                        }
                        if (chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                            chapterWhere = j;
                            firstPositionShow = 1;
                            break;
                        }
                    } else {
                        if (j + 1 == chapterlist.size()) {
                            chapterWhere = j;
                            firstPositionShow = 1;
                            break;
                        }
                    }
                }

                int textWhere = 0;
                if (textchapter != 0) {
                    textWhere = textchapter + 1;
                } else {
                    textWhere = chapterWhere;
                }

                if (firstPositionShow != 0 && textWhere < bookListBean.size()) {
                    tvShowtitle.setVisibility(View.VISIBLE);
                    tvShowtitle.setText(bookListBean.get(textWhere).getChapterNumber() + " " + bookListBean.get(textWhere).getChapterName());
                } else {
                    tvShowtitle.setVisibility(View.GONE);
                }

                int SectionWhere = 88;
                // Like the verse search, but over sectionList, which must be sorted by adapter
                // length. The last section is taken when firstPosition is past every boundary.
                for (int j = 0; j < sectionList.size(); j++) {
                    if (j + 1 == sectionList.size()) {
                        SectionWhere = sectionList.get(j).getSection();
                        break;
                    } else if (firstPosition < sectionList.get(j + 1).getAdapterLength()) {
                        if (firstPosition >= sectionList.get(j).getAdapterLength()) {
                            SectionWhere = sectionList.get(j).getSection();
                        }
                        break;
                    }
                }

                if (rv_list.getChildAt(0) != null) {
                    // Tablet mode saves an adapter position and offset only. The trailing zeros
                    // leave the verse fields empty.
                    AlldataHelper.uppadread(new PadreadBean(bookname, chapterlist.get(0).getChapter(), SectionWhere, firstPosition, rv_list.getChildAt(0).getTop(), 0, 0, 0));
                }

                // Tablet mode reports when the first visible position changes, because it has no
                // verse list.
                if (scrolllenght != firstPosition){
                    segment("Read", textWhere, SectionWhere);
                    scrolllenght = firstPosition;
                }
            } else {
                int firstPosition = rv_list.getChildLayoutPosition(rv_list.getChildAt(0));
                int chapterWhere = 0;

                for (int j = 0; j < chapterlist.size(); j++) {
                    if (textchapter != 0) {
                        chapterWhere = textchapter + 1;
                        break;
                    } else if (j + 1 == chapterlist.size()) {
                        chapterWhere = 1;
                        break;
                    } else if (chapterlist.get(j).getAdapterLength() <= firstPosition && chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                        chapterWhere = j;
                        break;
                    }

                }

                int firstPositionShow = 0;
                for (int j = 0; j < chapterlist.size(); j++) {
                    if ((j == 0 && (firstPosition < chapterlist.get(j).getAdapterLength()))) {
                        firstPositionShow = 0;
                        break;
                    } else if (textchapter == 0) {
                        if (j + 1 == chapterlist.size() || chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                            firstPositionShow = 1;
                            break;
                        }
                    } else {
                        if (j + 1 == chapterlist.size()) {
                            firstPositionShow = 1;
                            break;
                        }
                    }
                }

                int SectionWhere = 88;
                NewVerseNumber newVerseNumber = new NewVerseNumber();

                for (int j = 0; j < VerseNumberList.size(); j++) {
                    if (j + 1 == VerseNumberList.size()) {
                        SectionWhere = VerseNumberList.get(j).getSection();
                        newVerseNumber = VerseNumberList.get(j);
                        break;
                    } else if (firstPosition < VerseNumberList.get(j + 1).getAdapterlenght()) {
                        if (firstPosition >= VerseNumberList.get(j).getAdapterlenght()) {
                            SectionWhere = VerseNumberList.get(j).getSection();
                            newVerseNumber = VerseNumberList.get(j);
                        }
                        break;
                    }
                }

                if (firstPositionShow != 0 && chapterWhere < bookListBean.size()) {
                    tvShowtitle.setVisibility(View.VISIBLE);
                    tvShowtitle.setText(bookListBean.get(chapterWhere).getChapterNumber() + " " + bookListBean.get(chapterWhere).getChapterName());
                } else {
                    tvShowtitle.setVisibility(View.GONE);
                }

                List<LineshowBean> lineList = nReaddapter.getLineshowlist();

                int newfirst = 0;
                int newSectionWhere = SectionWhere;
                for (int j = 0; j < lineList.size(); j++) {
                    if (firstPosition == lineList.get(j).getPosition()) {
                        // Finds which text line of the first item is at the top of the viewport:
                        // the item's negative top offset divided by the line height. The division
                        // is done in integers before ceil, so ceil has no effect. Line 0 and
                        // out-of-range indexes keep newfirst at 0.
                        int lineWhere = (int) Math.ceil(-rv_list.getChildAt(0).getTop() / nReaddapter.getLineheigth());

                        if (lineWhere < lineList.get(j).getLineVrowList().size() && lineWhere > 0) {
                            newfirst = ((LineVRowBean) lineList.get(j).getLineVrowList().get(lineWhere)).getVersionRow();
                            newSectionWhere = ((LineVRowBean) lineList.get(j).getLineVrowList().get(lineWhere)).getSection();
                            break;
                        }
                    }
                }

                // Stores the reading position so it can be restored: the first visible adapter
                // position and the pixel offset of its top.
                if (rv_list.getChildAt(0) != null) {
                    AlldataHelper.updataReadBean(new ReadBean(bookname, chapterlist.get(0).getChapter(), newSectionWhere, newfirst, firstPosition, rv_list.getChildAt(0).getTop(), 0, 0, 0, false, newVerseNumber.getType()));
                }
            }
        }
    }

    /**
     * Builds the clickable reference line from bookUrlList. Nothing happens if the book number has
     * no name entry for the current short name.
     */
    private void showUrl(TextUrlbean textUrlbean, int isfirst, int pos) {
        List<BiblenameBean> biblenameBeans = AlldataHelper.getBibleName(shortname, textUrlbean.getBookNumber() + "");
        if (biblenameBeans.size() > 0) {
            // Modes 0 and 3 add a reference. Every other mode removes all entries with the same
            // chapter and verse. The text is rebuilt from the whole list either way.
            if ((isfirst == 0 || isfirst == 3)) {
                BookUrlBean bookUrlBean = new BookUrlBean();
                bookUrlBean.setKey(biblenameBeans.get(0).getKey());
                // The book label follows the name-style setting: "middle", "short", or the long
                // name by default.
                if ("middle".equals(middle)){
                    bookUrlBean.setName(biblenameBeans.get(0).getMiddle());
                } else if ("short".equals(middle)){
                    bookUrlBean.setName(biblenameBeans.get(0).getShortName());
                } else {
                    bookUrlBean.setName(biblenameBeans.get(0).getLongName());
                }
                bookUrlBean.setChapterNumber(textUrlbean.getChapterNumber());
                bookUrlBean.setVerseNumber(textUrlbean.getVerseNumber());
                bookUrlBean.setVerseRow(textUrlbean.getVerseRow());
                bookUrlBean.setPosition(pos);
                bookUrlBean.setBiblebook(textUrlbean.getBookNumber());
                bookUrlList.add(bookUrlBean);
            } else {
                for (int i = 0; i < bookUrlList.size(); i++) {
                    if (textUrlbean.getChapterNumber() == bookUrlList.get(i).getChapterNumber() && textUrlbean.getVerseNumber() == bookUrlList.get(i).getVerseNumber()) {
                        bookUrlList.remove(i);
                        i--;
                    }
                }
            }

            if (isfirst != 3) {
                // Sorts by position, then chapter, then verse. When the verse number is not
                // smaller, only verseRow decides between 0 and 1, so a larger verse with the same
                // verseRow compares as equal. Mode 3 adds without sorting.
                Collections.sort(bookUrlList, new Comparator<BookUrlBean>() {
                    @Override
                    public int compare(BookUrlBean lhs, BookUrlBean rhs) {
                        int result;
                        if (lhs.getPosition() < rhs.getPosition()) {
                            result = -1;
                        } else if (lhs.getPosition() == rhs.getPosition()) {
                            if (lhs.getChapterNumber() < rhs.getChapterNumber()) {
                                result = -1;
                            } else if (lhs.getChapterNumber() == rhs.getChapterNumber()) {
                                if (lhs.getVerseNumber() < rhs.getVerseNumber()) {
                                    result = -1;
                                } else if (lhs.getVerseRow() == rhs.getVerseRow()) {
                                    result = 0;
                                } else {
                                    result = 1;
                                }
                            } else {
                                result = 1;
                            }
                        } else {
                            result = 1;
                        }
                        return result;
                    }
                });
            }

            // Regroups the sorted list so that every entry for a book name follows the first entry
            // with that name. Books keep the order in which they first appear. The size check
            // stops adding once every entry has been copied.
            List<BookUrlBean> newbooklist = new ArrayList<>();
            for (int i = 0; i < bookUrlList.size(); i++) {
                if (i == 0) {
                    for (int j = 0; j < bookUrlList.size(); j++) {
                        if (bookUrlList.get(i).getName().equals(bookUrlList.get(j).getName()) && newbooklist.size() != bookUrlList.size()) {
                            newbooklist.add(bookUrlList.get(j));
                        }
                    }
                } else {
                    boolean add = true;
                    for (int j = 0; j < newbooklist.size(); j++) {
                        if (bookUrlList.get(i).getName().equals(newbooklist.get(j).getName())) {
                            add = false;
                        }
                    }

                    if (add) {
                        for (int j = 0; j < bookUrlList.size(); j++) {
                            if (bookUrlList.get(i).getName().equals(bookUrlList.get(j).getName()) && newbooklist.size() != bookUrlList.size()) {
                                newbooklist.add(bookUrlList.get(j));
                            }
                        }
                    }
                }
            }

            String toptext1 = "";
            List<TextBean> textBeans = new ArrayList<>();
            for (int i = 0; i < newbooklist.size(); i++) {
                BookUrlBean bookUrlBean1 = newbooklist.get(i);
                BookUrlBean bookUrlBeani = newbooklist.get(0);
//                用;区分书籍(******)
//                用-连接连续经节, 用,分隔独立经节
                if (i == 0) {
                    toptext1 = bookUrlBeani.getName() + " " + bookUrlBeani.getChapterNumber() + ":" + bookUrlBeani.getVerseNumber();
                } else {
                    int befor = i - 1;
                    if (bookUrlBean1.getName().equals(newbooklist.get(befor).getName()) && bookUrlBean1.getChapterNumber() == newbooklist.get(befor).getChapterNumber()) {
                        // Joining a run that already ends in "-N": strip the "-N" just written and
                        // put "-M" in its place, so 1:3,4,5 reads "1:3-5" and not "1:3-4-5". The
                        // substring tests that the character just before the last verse number is
                        // a dash.
                        if (newbooklist.get(befor).getVerseNumber() + 1 == bookUrlBean1.getVerseNumber() &&
                                (("-").equals(toptext1.substring(toptext1.length() - (newbooklist.get(befor).getVerseNumber() + "").length() - 1, toptext1.length() - (newbooklist.get(befor).getVerseNumber() + "").length()))
                                )
                        ) {
                            // Cuts off the dash plus the previous verse number, then appends the
                            // new end of the range. Example: "John 3:16-17" followed by verse 18
                            // becomes "John 3:16-18".
                            toptext1 = toptext1.substring(0, toptext1.length() - ("-" + newbooklist.get(befor).getVerseNumber()).length()) + "-" + newbooklist.get(i).getVerseNumber();
                        } else if (newbooklist.get(befor).getVerseNumber() + 1 == bookUrlBean1.getVerseNumber()) {
                            toptext1 = toptext1 + "-" + newbooklist.get(i).getVerseNumber();
                        } else {
                            toptext1 = toptext1 + "," + newbooklist.get(i).getVerseNumber();
                        }

                    } else if (bookUrlBean1.getName().equals(newbooklist.get(befor).getName())) {
                        AddUrl(toptext1, textBeans, newbooklist.get(befor));
                        toptext1 = toptext1 + "; " + bookUrlBean1.getChapterNumber() + ":" + bookUrlBean1.getVerseNumber();
                    } else {
                        AddUrl(toptext1, textBeans, newbooklist.get(befor));
                        toptext1 = toptext1 + "; " + bookUrlBean1.getName() + " " + bookUrlBean1.getChapterNumber() + ":" + bookUrlBean1.getVerseNumber();
                    }
                }

                // A single reference or the last entry still has to be linked, because the
                // branches above only link when a group is closed.
                if (newbooklist.size() == 1) {
                    AddUrl(toptext1, textBeans, bookUrlBean1);
                } else if (i + 1 == newbooklist.size()) {
                    AddUrl(toptext1, textBeans, bookUrlBean1);
                }
            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(toptext1);
            for (TextBean textBean : textBeans) {
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The link is made by filling the {{bookName}}, {{chapter}} and {{verse}}
                        // placeholders of externalLink with the values of the clicked reference.
                        String a = externalLink.replace("{{bookName}}", textBean.getKey()).replace("{{chapter}}", textBean.getChapterNumber() + "").replace("{{verse}}", textBean.getVerseNumber() + "");
                        WebActivity.launch((MainActivity) context, a, "");
                        segmentHttp("Hyperlink Click", textUrlbean.getChapter(), textUrlbean.getSection(), textUrlbean.getVerseRow(), textBean.getKey(), textBean.getBookname(), textBean.getChapterNumber(), textBean.getVerseNumber(), a);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Link text is drawn in a fixed opaque colour with no underline. The
                        // semicolon separators are painted black below.
                        int wordColor = 0xFF8B1A51;
                        ds.setColor(wordColor);
                        ds.setUnderlineText(false);
                    }
                }, textBean.getIndex(), textBean.getIndex() + textBean.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int geshu = Stringutils.getCount(stringBuilder.toString(), ";");

            // Each pass searches from just after the previous semicolon, so every separator is
            // coloured once. The count of semicolons bounds the loop, so indexOf never returns -1
            // here.
            int index_first = 0; //下一次查找;的起始位置
            for (int i = 0; i < geshu; i++) {
                if (i == 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), stringBuilder.toString().indexOf(";"), stringBuilder.toString().indexOf(";") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index_first = (stringBuilder.toString().indexOf(";")) + 1;
                } else {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), stringBuilder.toString().substring(index_first).indexOf(";") + index_first, stringBuilder.toString().substring(index_first).indexOf(";") + index_first + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int index_second = stringBuilder.toString().substring(index_first).indexOf(";") + index_first; //后一个;的出现位置
                    index_first = index_second + 1; //再更新下一次循环的first变量
                }
            }

            tvTexturl.setTextSize(14);
            tvTexturl.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            tvTexturl.setMovementMethod(MyLinkedMovementMethod.getInstance());
        }
    }

    /**
     * Hides every bottom sheet except the one at index pos: 0 about, 1 book, 2 read, 3 settings, 4
     * share. Any other value, such as 5, hides them all.
     */
    private void showbehanvior(int pos) {
        if (pos != 0) {
            aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (pos != 1) {
            bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (pos != 2) {
            readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (pos != 3) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (pos != 4) {
            sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @OnClick({R.id.tv_bookshow, R.id.iv_bookset, R.id.tv_bookname, R.id.iv_open, R.id.iv_music})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bookshow:
                if (isphone) {
                    setNestView(2);
                } else {
                    setNestViews();
                }

                for (NameBean bean : nameBeanList) {
                    if (bookname.equals(bean.getVersionName())) {
                        tvPoptext.setText(bean.getCopyright());
                        showbehanvior(0);
                        // Tapping again closes an open sheet. A hidden sheet is opened after a 50
                        // ms handler message, and the VieweventBean tells listeners whether the
                        // sheet closed (true) or opened (false).
                        if (aboutbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            EventBus.getDefault().post(new VieweventBean(true));
                            aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        } else if (aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                            EventBus.getDefault().post(new VieweventBean(false));
                            handler.sendEmptyMessageDelayed(11, 50);
                        }
                        break;
                    }
                }
                break;
            case R.id.tv_bookname:
                Popwindow();
                showbehanvior(1);
                if (bookbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    EventBus.getDefault().post(new VieweventBean(true));
                    bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else if (bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    EventBus.getDefault().post(new VieweventBean(false));
                    handler.sendEmptyMessageDelayed(12, 50);
                }
                break;
            case R.id.iv_open:
                // All sheets are closed before the drawer opens, so none stays over it.
                showbehanvior(5);
                drawerLayout.openDrawer(Gravity.LEFT);
                handler.sendEmptyMessage(4);
                break;
            case R.id.iv_bookset:
                setWindow();
                showbehanvior(3);
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    EventBus.getDefault().post(new VieweventBean(true));
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    EventBus.getDefault().post(new VieweventBean(false));
                    handler.sendEmptyMessageDelayed(9, 50);
                }
                break;
            case R.id.iv_music: {
                // The music view opens whether the permissions are granted or denied, so a refusal
                // does not block playback controls.
                XXPermissions.with(context)
                        .permission("android.permission.READ_MEDIA_AUDIO")
                        .permission("android.permission.POST_NOTIFICATIONS")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                setMusicView();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                setMusicView();
                            }
                        });
            }
            break;
            default:
                break;
        }
    }


	@Override
	public void initData(Bundle savedInstanceState) {
		// Guarded so that re-running initData does not register twice, which EventBus rejects with
		// an exception.
		if (!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		this.config = AppConfig.getAppConfig(context);
		// Order matters: network text and read data are set before the drawer, bottom sheets and
		// click handlers that rely on them, and setshowWidth runs after the layout exists.
		setCreateView();
		setNetwork();
		setReadView();
		setLeftView();
		setbehavior();
		setOnClick();
		setshowWidth();
		setViewbackg();

	}

	/**
	 * Runs on the main thread and only turns player events into handler messages, so UI work stays
	 * inside mhandler; any type not listed is dropped.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getEventData(PlayBean bean) {
		// Types 1 and 9 both map to message 2.
		if ("receiver".equals(bean.getText())) {
			if (bean.getType() == 0) {
				mhandler.sendEmptyMessage(3);
			} else if (bean.getType() == 1) {
				mhandler.sendEmptyMessage(2);
			} else if (bean.getType() == 2) {
				mhandler.sendEmptyMessage(4);
			}else if (bean.getType() == 8) {
				mhandler.sendEmptyMessage(5);
			}else if (bean.getType() == 9) {
				mhandler.sendEmptyMessage(2);
			}else if (bean.getType() == 20) {
				mhandler.sendEmptyMessage(20);
			}
		} else if ("audiotime".equals(bean.getText())) {
			mhandler.sendEmptyMessage(14);
		} else if ("appContext".equals(bean.getText())) {
			// Only types 967 and 968 are forwarded for the "appContext" text.
			if (bean.getType() == 967) {
				mhandler.sendEmptyMessage(21);
			}else if (bean.getType() == 968){
				mhandler.sendEmptyMessage(22);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_nsbook://目录
				bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.iv_nsread://播放
				readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.iv_stitle:
				sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.iv_nsabout://关于
				aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.iv_nsset://设置
				behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				break;
			case R.id.rb_normalplay://正常
				speed = 1.0f;
				StarrySky.with().onDerailleur(false, 1.0f);
				break;
			case R.id.rb_fast://快
				speed = 1.5f;
				StarrySky.with().onDerailleur(false, 1.5f);
				break;
			case R.id.rb_double://双倍
				speed = 2.0f;
				StarrySky.with().onDerailleur(false, 2.0f);
				break;
			case R.id.rb_slow://慢
				speed = 0.75f;
				StarrySky.with().onDerailleur(false, 0.75f);
				break;
			case R.id.tv_copy://复制
				copy("Copy");
				copyText(copyTexturl);
				break;
			case R.id.tv_share://分享
				copy("Share");
				shareText();
				break;
			case R.id.rb_normal://+
				// Text size step is kept between -9 and 11; each change updates both adapters so
				// switching orientation keeps the size, and it is stored per book name.
				if (checktype < 11) {
					checktype++;
					adapter.setTextsize(checktype);
					nReaddapter.setTextsize(checktype);
					AlldataHelper.upTextsizeBean(new TextSizeBean(bookname, checktype));
					Upadapters();
				}
				break;
			case R.id.rb_setsmall://-
				if (checktype > -9) {
					checktype--;
					adapter.setTextsize(checktype);
					nReaddapter.setTextsize(checktype);
					AlldataHelper.upTextsizeBean(new TextSizeBean(bookname, checktype));
					Upadapters();
				}
				break;
			case R.id.iv_readclean:
				sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				extracted();
				UpAdapter();
				break;
			case R.id.ll_font:
				// The font panel opens for every entry whose short name matches, so duplicate
				// short names open it more than once.
				for (NameBean bean : list) {
					if (bean.getShortname().equals(shortname)) {
						setFontView(bean.getId(), tvShowfont.getText().toString());
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Rebuilds the drawer width and reading layout on rotation: landscape uses 6/10 of hights,
	 * portrait uses 9/10 of right on phones and 6/10 elsewhere.
	 */
	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		boolean ispad = false;
		MyDrawerLayout.LayoutParams layoutParams = (MyDrawerLayout.LayoutParams) llReadleft.getLayoutParams();
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Integer division truncates first, for example hights 1080 gives 108 * 6 = 648.
			layoutParams.width = (hights / 10) * 6;
			ispad = true;
			isvartical = false;
		} else {
			if (isphone) {
				layoutParams.width = (right / 10) * 9;
			} else {
				layoutParams.width = (right / 10) * 6;
			}
			isvartical = true;
		}
		// An open drawer has its content view shifted by the same width, so the content moves with
		// the new drawer size.
		if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
			View views = drawerLayout.getChildAt(0);
			if (ispad) {
				ViewHelper.setTranslationX(views, (hights / 10) * 6);
			} else {
				if (isphone) {
					ViewHelper.setTranslationX(views, (right / 10) * 9);
				} else {
					ViewHelper.setTranslationX(views, (right / 10) * 6);
				}
			}
		}
		llReadleft.setLayoutParams(layoutParams);
		setshowWidth();
		// Screen size is read again after rotation; max and min give the long and short edge
		// whatever the orientation.
		outsize = new Rect();
		context.getWindowManager().getDefaultDisplay().getRectSize(outsize);
		if (isphone) {
			// The saved read position for this book, if any, is copied into readBean through a
			// JSON round trip; an empty list keeps the previous readBean.
			List<ReadBean> list = AlldataHelper.getreaddata(bookname);
			if (list.size() > 0) {
				readBean = JSON.parseObject(JSON.toJSONString(list.get(0)), ReadBean.class);
			}
			Rect outSizes = new Rect();
			context.getWindowManager().getDefaultDisplay().getRectSize(outSizes);
			int maxw = Math.max(outSizes.right, outSizes.bottom);
			int maxh = Math.min(outSizes.right, outSizes.bottom);
			// In portrait the long edge minus 105dp is the text height; in landscape the page
			// width is 9/10 of the long edge and the height is the short edge minus 10dp.
			if (isvartical) {
				inittype = 0;
				rcText.setAdapter(adapter);
				adapter.setTextsize(checktype);
				setAdapter(textchapter, inittype);
				adapter.setSeleTexts(selectTextBeanList);
				adapter.setHight(maxw - Stringutils.Dp2Px(context, 105));
				if (list.size() > 0) {
					// With a saved position, message 27 is sent after 300ms so the list has laid
					// out before it scrolls; with none, showManager runs right away.
					handler.sendEmptyMessageDelayed(27, 300);
				} else {
					showManager();
				}
				if (tvTitle.getVisibility() == View.VISIBLE) {
					ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
					params.height = AppContext.titleHeight;
					tvTitle.setLayoutParams(params);
				}
			} else {
				inittype = 0;
				rcText.setAdapter(nReaddapter);
				nReaddapter.setTextsize(checktype);
				setLRAdapter(textchapter);
				nReaddapter.setSeleTexts(selectTextBeanList);
				nReaddapter.setWidth((maxw / 10) * 9);
				nReaddapter.setHight(maxh - Stringutils.Dp2Px(context, 10));
				if (list.size() > 0) {
					handler.sendEmptyMessageDelayed(27, 300);
				} else {
					showManager();
				}
				if (tvTitle.getVisibility() == View.VISIBLE) {
					ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
					params.height = Stringutils.Dp2Px(context, 24);
					tvTitle.setLayoutParams(params);
				}
			}
		} else {
			List<PadreadBean> list = AlldataHelper.getpadreaddata(bookname);
			Rect outSizes = new Rect();
			context.getWindowManager().getDefaultDisplay().getRectSize(outSizes);
			int maxw = Math.max(outSizes.right, outSizes.bottom);
			int maxh = Math.min(outSizes.right, outSizes.bottom);
			if (isvartical) {
				nReaddapter.setHight(maxw - Stringutils.Dp2Px(context, 105));
			} else {
				nReaddapter.setHight(maxh - Stringutils.Dp2Px(context, 105));
			}
			if (list.size() > 0) {
				padreadBean = JSON.parseObject(JSON.toJSONString(list.get(0)), PadreadBean.class);
			}
			setNestViews();
		}
		// Message 17 is delayed 100ms so it runs after the new layout params are applied.
		mhandler.sendEmptyMessageDelayed(17, 100);
		setViewbackg();

		//音频链接底部适配
		if (audioBean.getLinks() != null) {
			// An empty links array makes urlBeans.size() zero and the division below throws.
			List<IntentUrlBean> urlBeans = JSON.parseArray(audioBean.getLinks(), IntentUrlBean.class);
			RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) rcAudioIntent.getLayoutParams();
			if (isphone) {
				layoutParam.leftMargin = (Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / urlBeans.size() - Stringutils.Dp2Px(context, 35)) / 2;
				layoutParam.rightMargin = (Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / urlBeans.size() - Stringutils.Dp2Px(context, 35)) / 2;
			} else {
				layoutParam.leftMargin = (Stringutils.Dp2Px(context, 610) / urlBeans.size() - Stringutils.Dp2Px(context, 35)) / 2;
				layoutParam.rightMargin = (Stringutils.Dp2Px(context, 610) / urlBeans.size() - Stringutils.Dp2Px(context, 35)) / 2;
			}
			layoutParam.width = LinearLayout.LayoutParams.MATCH_PARENT;
			rcAudioIntent.setLayoutParams(layoutParam);
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the root view reference once destroyed so the view tree is not held by this
		// fragment.
		if (this.rootView != null) {
			this.rootView = null;
		}
	}

	/**
	 * Runs on a background thread and only stores the title height for later layout.
	 */
	@Subscribe(threadMode = ThreadMode.BACKGROUND)
	public void onEvent(EventBean bean) {
		titlehight = bean.getHigt();
	}

	/**
	 * A chapter jump is packed as what 0: arg1 is the chapter, arg2 the section, and obj is the
	 * verse, followed by "$" and the text when the text is not empty.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	public void onEventbook(EventBookBean bean) {
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = bean.getChapter();
		msg.arg2 = bean.getSection();
		if ("".equals(bean.getText())) {
			msg.obj = bean.getVerse();
		} else {
			msg.obj = bean.getVerse() + "$" + bean.getText();
		}
		mhandler.sendMessage(msg);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Each time the fragment is shown, the menu labels, language, network state and text
		// options are refreshed.
		if (!hidden) {
			startTime = System.currentTimeMillis();
			//菜单栏设置成文字设置
			if (!"".equals(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "copy"))) {
				tvCopy.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "copy"));
				tvShare.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "share"));
			} else {
				tvCopy.setText("Copy");
				tvShare.setText("Share");
			}
			version = config.getConfig(User.NEWLANGUAGE);
			if (NetworkUtils.isNetwork(context)) {
				if (AlldataHelper.QueryAlldatas().size() == 0) {
					setReadView();
				}
				if (config.getConfig(User.BOOKVERSION) != null) {
					// The full text is fetched only when nothing is held in memory or stored for
					// the selected version.
					if (dbBookText != null && dbBookText.size() == 0 && AlldataHelper.getBookText(config.getConfig(User.BOOKVERSION)).size() == 0) {
						UIHelper.startProgressDialog(context);
						getP().getAllList(Api.token, bookname, 0);
					}
				}
			}
			// The first show only restores the position, with message 27 on phones and 31 on other
			// devices.
			if (inithidden == 0) {
				if (isphone) {
					handler.sendEmptyMessageDelayed(27, 300);
				} else {
					handler.sendEmptyMessageDelayed(31, 300);
				}
				inithidden += 1;
			}
			setNetwork();
			if (config != null && config.getConfig(User.BOOKWORDSINRED) != null) {
				// Only the phone portrait adapter is adapter; every other layout uses nReaddapter.
				if (isphone && isvartical) {
					adapter.setTextNotes(Boolean.parseBoolean(config.getConfig(User.BOOKWORDSINRED)), Boolean.parseBoolean(config.getConfig(User.BOOKTEXTNOTE)));
				} else {
					nReaddapter.setTextNotes(Boolean.parseBoolean(config.getConfig(User.BOOKWORDSINRED)), Boolean.parseBoolean(config.getConfig(User.BOOKTEXTNOTE)));
				}
			}
			if (!isphone && nReaddapter != null) {
				handler.sendEmptyMessageDelayed(30, 500);
			}
			tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// A session of more than 5 seconds resets startTime on pause.
		if (System.currentTimeMillis() - startTime > 5000) {
			startTime = 0;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// initView runs on every start, not only the first one.
		initView();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/*
	 * 音频设置
	 */
	public void setMusicView() {
		if (isphone) {
			setNestView(2);
		} else {
			setNestViews();
		}
		if (!NetworkUtils.isNetwork(context)) {
			UIHelper.toastBar(context, nonetwork);
		} else {
			// Audio is loaded on first use, with the saved progress when a login token exists and
			// by book id otherwise; after loading, the button toggles the player sheet.
			if (audioAllList.size() == 0) {
				UIHelper.startProgressDialog(context);
				if (config.getConfig(User.TOKEN) != null && !"".equals(config.getConfig(User.TOKEN))) {
					getP().getAudioProgress(config.getConfig(User.TOKEN), bookname);
				} else {
					getP().getAudio(Api.token, bookid, 0);
				}
			} else {
				Readwindow(0);
				showbehanvior(2);
				// The VieweventBean is posted before the sheet changes state, true when closing
				// and false when opening; opening is done by message 10 after 50ms.
				if (readbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {//打开弹窗关闭
					EventBus.getDefault().post(new VieweventBean(true));
					readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
				} else if (readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
					EventBus.getDefault().post(new VieweventBean(false));
					handler.sendEmptyMessageDelayed(10, 50);
				}
			}
		}
	}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nread;
    }

    /**
     * 书的名称
     *
     * @param bean
     * @param type
     */
    @Override
    public void showBookname(BooknameBean bean, int type) {
        // The type decides the flow: 0 is the first load and picks the default version, 1
        // refreshes the version list and marks the versions that have updates, 2 checks whether
        // the current version needs its text downloaded again, and anything else wipes all stored
        // book data and reloads the current version.
        if (type == 0) {
            // The database is rewritten only when its row count differs from the server list, so a
            // same-sized list with changed contents is not stored again.
            if (AlldataHelper.getAlldatas().size() != bean.getData().size()) {
                AlldataHelper.InsertNamebean(bean.getData());//书的名字入库
            }
            LanguageInfoBean languagebean = new LanguageInfoBean();
            nameBeanList = bean.getData();
            // If several versions share the configured language group, the last one in the list
            // wins.
            for (NameBean namebean : nameBeanList) {
                //默认阅读
                if (namebean.getLanguageGroupId().equals(config.getConfig(User.LANGUAGEGROU))) {
                    bookname = namebean.getVersionName();
                    shortname = namebean.getShortname();
                    middle = namebean.getNameType();
                    bookid = namebean.getId();
                    externalLink = namebean.getExternalLink();
                    directoryName = namebean.getDirectoryName();
                    languagebean = JSON.parseObject(namebean.getLanguageInfo(), LanguageInfoBean.class);
                    tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
                    // bookname was set from this namebean just above, so this check only depends
                    // on getHasAudio.
                    if (namebean.getVersionName().equals(bookname) && namebean.getHasAudio()) {
                        AudioTimeBean audioTimeBean = JSON.parseObject(namebean.getFirstAudioTime(), AudioTimeBean.class);
                        chapterIndex = audioTimeBean.getChapterIndex();

                    }
                    getaudiotype();
                }
                // Font paths take their extension from the last dot in the URL, e.g. ".../a.ttf"
                // with name "Song" gives ".../ConciseBible/font/Song.ttf". A URL without a dot
                // gives the whole URL as the extension.
                List<Fontbean> fontlist = JSON.parseArray(namebean.getFonts(), Fontbean.class);//字体
                for (Fontbean bean1 : fontlist) {
                    String[] split = bean1.getUrl().split("\\.");
                    bean1.setPath(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/font/" + bean1.getName() + "." + split[split.length - 1]);
                    bean1.setBookid(namebean.getId());
                    bean1.setNumber(-1);
                }
                AlldataHelper.InsertFont(fontlist, namebean.getId());


            }

            // No version matched the language group, so the first entry is used; this expects
            // getData() to be non-empty.
            if ("".equals(bookname)) {
                bookname = bean.getData().get(0).getVersionName();
                shortname = bean.getData().get(0).getShortname();
                middle = bean.getData().get(0).getNameType();
                bookid = bean.getData().get(0).getId();
                externalLink = bean.getData().get(0).getExternalLink();
                directoryName = bean.getData().get(0).getDirectoryName();
                languagebean = JSON.parseObject(bean.getData().get(0).getLanguageInfo(), LanguageInfoBean.class);
                tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
            }
            // "U+0020" is the Unicode code point of a space, and it means each text line starts
            // with one space.
            if ("U+0020".equals(languagebean.getLeadSpaceInfo().getValue())) {
                textspace = " ";
            } else {
                textspace = "";
            }
            config.setConfig(User.BOOKVERSION, bookname);
            config.setConfig(User.MIDDLE, middle);
            config.setConfig(User.SHORTNAME, shortname);
            config.setConfig(User.DIRECTORYNAME, directoryName);
            language = languagebean.getDescription();
            adapter.setLanguage(language, externalLink, shortname, middle, textspace);
            nReaddapter.setLanguage(language, externalLink, shortname, middle, textspace);
            // On type 0 this fetches both the table of contents and all the chapter text for the
            // chosen version.
            getP().getBibleList(Api.token, bookid, bookname, 0);
            getP().getAllList(Api.token, bookname, 0);
            list.addAll(bean.getData());


        } else if (type == 1) {
            if (AlldataHelper.getAlldatas().size() != bean.getData().size()) {
                AlldataHelper.updateNamebean(bean.getData());//书的名字入库
            }

            List<NameBean> oldlist = new ArrayList<>();
            oldlist.addAll(nameBeanList);
            nameBeanList = bean.getData();
            for (int i = 0; i < nameBeanList.size(); i++) {
                for (int j = 0; j < oldlist.size(); j++) {
                    // Entries are matched by version name. The update flag and the number are
                    // carried over from the old list, and the upVersion copied from the old entry
                    // overwrites the value set two lines above.
                    if (oldlist.get(j).getVersionName().equals(nameBeanList.get(i).getVersionName())) {

                        if (oldlist.get(j).getVersion().equals(nameBeanList.get(i).getVersion())) {
                            nameBeanList.get(i).setUpdata(false);

                        } else {
                            nameBeanList.get(i).setUpdata(true);
                            nameBeanList.get(i).setUpVersion(nameBeanList.get(i).getVersion());

                        }
                        nameBeanList.get(i).setNumber(oldlist.get(j).getNumber());
                        nameBeanList.get(i).setUpVersion(oldlist.get(j).getUpVersion());

                    }
                }
            }
            getaudiotype();
            setAudioShow();
            Popwindow();//显示版本


        } else if (type == 2) {
            // The cached audio text is dropped when the stored version differs from the one this
            // fragment shows.
            if (!bookname.equals(config.getConfig(User.BOOKVERSION))) {
                audioAllList.clear();
            }
            boolean ifupdata = false;
            // This local shadows the field, so the comparisons below use the configured version,
            // not the field.
            String bookname = config.getConfig(User.BOOKVERSION);
            if (AlldataHelper.getBookList(bookname).size() != 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    for (int j = 0; j < nameBeanList.size(); j++) {
                        if (nameBeanList.get(j).getVersionName().equals(bean.getData().get(i).getVersionName())) {
                            // A mismatch between the local version and the server's upVersion for
                            // the current book marks it for update; the check only runs when a
                            // table of contents is stored.
                            if (!nameBeanList.get(j).getVersion().equals(bean.getData().get(i).getUpVersion())) {
                                if (bookname.equals(nameBeanList.get(j).getVersionName())) {
                                    ifupdata = true;
                                }
                            }

                        }
                    }
                }
            }

            if (ifupdata) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    NameBean bean1 = bean.getData().get(i);
                    if (bookname.equals(bean1.getVersionName())) {
                        // Stored text is deleted and the version number is saved before the
                        // download starts, so the new text replaces the old text instead of being
                        // appended to it.
                        AlldataHelper.deleteText(bean1.getVersionName());
                        AlldataHelper.UpdataVersion(bean1.getVersionName(), bean1.getVersion());
                    }

                }
                getP().getAllList(Api.token, bookname, 2);
            } else {
                mhandler.sendEmptyMessage(1);

            }


        } else {
            // All stored text, lists, reading data and text sizes are deleted for every previously
            // known version before the new list is taken.
            for (int i = 0; i < nameBeanList.size(); i++) {
                String bookname = nameBeanList.get(i).getVersionName();
                AlldataHelper.deleteText(bookname);
                AlldataHelper.deleteList(bookname);
                AlldataHelper.deleReaddata(bookname);
                AlldataHelper.deleTextsize(bookname);

            }

            nameBeanList = bean.getData();
            for (int j = 0; j < nameBeanList.size(); j++) {

                NameBean nameBean = nameBeanList.get(j);
                if (bookname.equals(nameBean.getVersionName())) {

                    UIHelper.startProgressDialog(context);
                    AlldataHelper.UpdataVersion(nameBean.getVersionName(), nameBean.getUpVersion());
                    // The presenter calls run on a background thread while the progress dialog
                    // stays shown; it is closed from showBookDown.
                    Executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            getP().getBibleList(Api.token, nameBean.getId(), nameBean.getVersionName(), 0);
                            getP().getAllList(Api.token, nameBean.getVersionName(), 0);
                        }
                    });


                }
            }
        }
    }


    /**
     * 按章节分组音频时间
     *
     * @param namelist
     * @param type
     */
    @Override
    public void showAllAudio(List<AudioTimeBean> namelist, int type) {
        // Groups namelist into runs of consecutive equal chapterIndex, one inner list per run; a
        // chapter that reappears after another one starts a new group rather than joining the
        // earlier one. For indices 0,0,1,1,1,2 this yields three groups of sizes 2, 3 and 1.
        List<List<AudioTimeBean>> lists = new ArrayList<>();
        List<AudioTimeBean> nlist = new ArrayList<>();
        // An empty list returns before namelist.get(0), and audioAllList is left as it was.
        if (namelist.size() == 0) {
            return;
        }
        int cpin = namelist.get(0).getChapterIndex();
        for (int i = 0; i < namelist.size(); i++) {

            if (cpin != namelist.get(i).getChapterIndex()) {
                lists.add(nlist);
                nlist = new ArrayList<>();
                cpin = namelist.get(i).getChapterIndex();
            }
            nlist.add(namelist.get(i));
            // The run being built is only added here on the last element, so a single-element
            // input still produces one group.
            if (i == namelist.size() - 1) {
                lists.add(nlist);
            }
        }
        audioAllList.clear();
        // Without a table of contents no chapter titles can be looked up, so audioAllList stays
        // cleared and neither Readwindow nor setaudioUrl runs.
        if (bookListBean.size() == 0) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {

            List<AudioTimeBean> list = lists.get(i);

            List<AudioTextBean> templist = new ArrayList<>();
            // The first group is handled apart from the others: its chapter position is shifted by
            // one only when ischapterone is false, and it keys on getSection rather than
            // getSectionIndex.
            if (i == 0) {
                for (int j = 0; j < list.size(); j++) {
                    int pospin = list.get(j).getChapterIndex();
                    if (!ischapterone) {
                        pospin = pospin + 1;
                    }
                    if (templist.size() == 0) {
                        AudioTextBean textBean = new AudioTextBean();
                        textBean.setStart(list.get(j).getStart());
                        textBean.setSection(list.get(j).getSection());
                        textBean.setChapterText(bookListBean.get(pospin).getChapterNumber() + " " + bookListBean.get(pospin).getChapterName());
                        List<BibleListBean> children = JSON.parseArray(bookListBean.get(i).getChildren(), BibleListBean.class);//获取小节信息
                        textBean.setSectionText("");
                        templist.add(textBean);
                    } else {
                        // A new AudioTextBean is made only when the section changes, so
                        // consecutive timings of one section collapse into a single entry that
                        // keeps the first start time.
                        if (templist.get(templist.size() - 1).getSection() != list.get(j).getSection()) {
                            AudioTextBean textBean = new AudioTextBean();
                            textBean.setStart(list.get(j).getStart());
                            textBean.setSection(list.get(j).getSection());
                            textBean.setChapterText(bookListBean.get(pospin).getChapterNumber() + " " + bookListBean.get(pospin + 1).getChapterName());
                            List<BibleListBean> children = JSON.parseArray(bookListBean.get(i).getChildren(), BibleListBean.class);//获取小节信息
                            textBean.setSectionText("");
                            templist.add(textBean);
                        }

                    }
                }
                audioAllList.add(templist);
            } else {
                for (int j = 0; j < list.size(); j++) {

                    // Later groups always read bookListBean one past the audio chapter index, so
                    // audio chapter 0 maps to table entry 1; bookListBean must hold at least
                    // chapterIndex + 2 entries.
                    int pospin = list.get(j).getChapterIndex() + 1;
                    if (templist.size() == 0) {
                        AudioTextBean textBean = new AudioTextBean();
                        textBean.setStart(list.get(j).getStart());
                        textBean.setSection(list.get(j).getSectionIndex());
                        textBean.setChapterText(bookListBean.get(pospin).getChapterNumber() + " " + bookListBean.get(pospin).getChapterName().replace("\r\n", ""));
                        List<BibleListBean> children = JSON.parseArray(bookListBean.get(i + 1).getChildren(), BibleListBean.class);//获取小节信息
                        if (list.get(j).getSectionIndex() != 0) {
                            textBean.setSectionText(children.get(list.get(0).getSectionIndex() - 1).getSectionName());

                        } else {
                            textBean.setSectionText("");

                        }
                        templist.add(textBean);
                    } else {
                        if (templist.get(templist.size() - 1).getSection() != list.get(j).getSectionIndex()) {
                            AudioTextBean textBean = new AudioTextBean();
                            textBean.setStart(list.get(j).getStart());
                            textBean.setSection(list.get(j).getSectionIndex());
                            textBean.setChapterText(bookListBean.get(pospin).getChapterNumber() + " " + bookListBean.get(pospin).getChapterName().replace("\r\n", ""));
                            List<BibleListBean> children = JSON.parseArray(bookListBean.get(i + 1).getChildren(), BibleListBean.class);//获取小节信息
                            // The section index is treated as 1-based against children; an index
                            // past the end falls back to the last child's name, and index 0 or an
                            // empty children list gives an empty section text.
                            if (list.get(j).getSectionIndex() != 0 && children.size() != 0) {
                                if (list.get(j).getSectionIndex() - 1 < children.size()) {

                                    textBean.setSectionText(children.get(list.get(j).getSectionIndex() - 1).getSectionName());
                                } else {
                                    textBean.setSectionText(children.get(children.size() - 1).getSectionName());
                                }
                            } else {
                                textBean.setSectionText("");

                            }

                            templist.add(textBean);
                        }

                    }
                }
                audioAllList.add(templist);
            }

        }

        // Type 3 means audio is being switched, so the playback URL is set instead of opening the
        // reading window.
        if (type != 3) {
            Readwindow(type);
        } else {

            setaudioUrl();
        }


        if (type == 0 || type == 4) {
            bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // 3 and 5 are BottomSheetBehavior STATE_EXPANDED and STATE_HIDDEN. An expanded reading
            // sheet is closed; a hidden one is reopened through handler message 10 after 50 ms.
            if (readbehavior.getState() == 3) {
                EventBus.getDefault().post(new VieweventBean(true));
                readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else if (readbehavior.getState() == 5) {
                EventBus.getDefault().post(new VieweventBean(false));
                handler.sendEmptyMessageDelayed(10, 50);
            }


        }
    }

    @Override
    public void showAnubmber(List<AudioVersionBean> namelist, int type) {

    }

    @Override
    public void showAudioTime(List<AudioTimeBean> namelist, int type, int size, int position) {

    }

    @Override
    public void showAudio(List<AudioBean> namelist, int type) {
        if (namelist.size() == 0) {
            return;
        }


        audioBeanList.clear();
        // The saved audio id is kept only if the new list still has it; otherwise the first entry
        // is used.
        if (config.getConfig(User.AUDIOID) == null) {
            audioid = namelist.get(0).getId();
        } else {
            boolean ifhas = false;
            for (AudioBean audioBean1 : namelist) {
                if (audioBean1.getId().equals(config.getConfig(User.AUDIOID))) {
                    ifhas = true;
                }
            }
            if (ifhas) {
                audioid = config.getConfig(User.AUDIOID);
            } else {
                audioid = namelist.get(0).getId();
            }
        }

        for (AudioBean audioBean1 : namelist) {
            if (audioBean1.getId().equals(audioid)) {
                tv_audioname.setText(audioBean1.getAudioTitle());
                // Serialising to JSON and parsing back gives a separate AudioBean, so later edits
                // do not touch the list entry.
                audioBean = JSON.parseObject(JSON.toJSONString(audioBean1), AudioBean.class);
                break;
            }
        }
        // The next-audio button is hidden when only one audio choice exists.
        if (namelist.size() == 1) {
            iv_audionext.setVisibility(View.GONE);
        } else {
            iv_audionext.setVisibility(View.VISIBLE);
        }
        audioBeanList.addAll(namelist);


        getP().getAllAudio(Api.token, audioid, type);//获取所有时间


    }

    @Override
    public void showAudioProgress(AudioProgresBean namelist) {
        // The progress is saved before the audio list is requested again with type 4, which later
        // resets the sheets in showAllAudio.
        config.setConfig(User.AUDIOSHOW, JSON.toJSONString(namelist));
        config.setConfig(User.AUDIOID, namelist.getAudioId());
        getP().getAudio(Api.token, bookid, 4);
    }


    /**
     * 书籍目录
     *
     * @param bean
     */
    @Override
    public void showBookList(List<BookListBean> bean, String bookname, int type) {
        if (AlldataHelper.getBookList(bookname).size() != bean.size()) {
            AlldataHelper.InsertList(bean, bookname); //目录入库
        }

        // Type 0 and type 4 refresh the visible list and mark the first chapter as shown; the
        // adapter gets the server list while bookListBean comes from the database.
        if (type == 0 || type == 4) {
            if (bean.size() != 0) {
                bean.get(0).setIsshow(true);
            }

            bookListBean = AlldataHelper.getBookList(bookname);
            if (bookListBean.size() > 0) {
                bookListBean.get(0).setIsshow(true);
            }
            listAdapter.setData(bean);
        }
        // For types other than 0 and 1 the full text is fetched next, passing the same type along.
        if (type == 0 || type == 1) {
        } else {
            getP().getAllList(Api.token, bookname, type);
        }

    }


    @Override
    public void showBookDown(String namelist, int type) {
        // Types 0 and 2 send no progress message; the others report 100 through handler message
        // 14.
        if (type != 2 && type != 0) {
            Message message = new Message();
            message.what = 14;
            message.arg1 = 100;
            message.obj = namelist;
            handler.sendMessage(message);
        }
        if (type == 0) {
            config.setConfig(User.BOOKVERSION, namelist);
            config.setConfig(User.SHORTNAME, shortname);
            config.setConfig(User.EXTERNALLINK, externalLink);
            config.setConfig(User.DIRECTORYNAME, directoryName);
            config.setConfig(User.MIDDLE, middle);
            handler.sendEmptyMessage(18);
        } else if (type == 1) {
            UIHelper.stopProgressDialog();
            // Each matching entry is removed and the index is stepped back, so neighbouring
            // duplicates are not skipped.
            for (int i = 0; i < downNameList.size(); i++) {
                if (downNameList.get(i).getVersionName().equals(namelist)) {
                    downNameList.remove(i);
                    i = i - 1;
                }
            }
            if (downNameList.size() > 0) {
                setDownShow(downNameList.get(0));
            }
        } else if (type == 2) {
            if (readnameAdapter != null) {
                readnameAdapter.setUpdataName(namelist);
            }
            mhandler.sendEmptyMessageDelayed(1, 500);
        } else if (type == 3) {
            handler.sendEmptyMessageDelayed(16, 1000);
        } else if (type == 4) {
            handler.sendEmptyMessageDelayed(17, 1000);
        } else if (type == 5) {
            handler.sendEmptyMessageDelayed(21, 1000);
        } else {
            UIHelper.stopProgressDialog();
        }

    }

    @Override
    public void showFailuer(Call<ResponseBody> call, Throwable ex) {

    }

    @Override
    public void showSuccess(String fontname, String bookid, String path) {

        // The first entry is always the built-in font named by showfonttext, marked as already
        // downloaded; the fetched fonts follow it.
        fontlist.clear();
        List<Fontbean> list = JSON.parseArray(fontname, Fontbean.class);//字体

        for (Fontbean bean : list) {
            String[] split = bean.getUrl().split("\\.");
            bean.setPath(path + bean.getName() + "." + split[split.length - 1]);
            bean.setBookid(bookid);
            bean.setNumber(-1);
        }
        AlldataHelper.InsertFont(list, bookid);
        Fontbean bean = new Fontbean();
        bean.setDownload(true);
        bean.setName(showfonttext);
        bean.setNumber(-1);
        if (this.fontname.equals(showfonttext)) {
            bean.setShowfont(true);
        }
        this.fontlist.add(bean);
        this.fontlist.addAll(list);
        fontAdapter.setData(this.fontlist);
    }


    @Override
    public void showToken() {
        //token 失效，清除本地 token
        UIHelper.stopProgressDialog();
        // The token is cleared with an empty string, not removed.
        AppConfig.getAppConfig(context).setConfig(User.TOKEN, "");

    }

    @Override
    public void showbiblename() {
        //没获取到书英文名字
        getP().getBookname(Api.token, 0);
    }


    @Override
    public NReadPresent newP() {
        return new NReadPresent();
    }


    /**
     * This runs on an EventBus background thread, so the work is passed to mhandler as message 7.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getEventData(EventNumberBean bean) {
        Message msg = new Message();
        msg.what = 7;
        msg.obj = bean.getUrl();
        msg.arg1 = bean.getNumber();
        mhandler.sendMessage(msg);

    }

}
