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
import bible.concise.the.ui.font.FontAdapter;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadLinksAdapter;
import bible.concise.the.ui.readadapter.ReadListAdapter;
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

/**
 * Reading screen fragment. Holds the view bindings for the reading, book, about,
 * settings, share and audio panels, together with the adapters and the state
 * fields that drive them.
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
    @BindView(R.id.tv_texturl)
    public TextView tvTexturl;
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
    @BindView(R.id.iv_bookplay)
    public ImageView ivBookplay;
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
    private List<String> photolist = new ArrayList<>();
    private List<String> ImageList = new ArrayList<>();
    private List<String> drawablelist = new ArrayList<>();
    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<DbBookText> dbBookText = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    /**
     * One inner list per entry; each inner list holds the ReadTextBean rows for that entry.
     */
    private List<List<ReadTextBean>> listList = new ArrayList<>();
    private ReadBean readBean = new ReadBean();
    private PadreadBean padreadBean = new PadreadBean();
    private List<MyTextBean> textBeanList = new ArrayList<>();
    private List<ChapterNumBean> chapterlist = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<PadsectionBean> padsectionList = new ArrayList<>();
    private List<VerseRowBean> verseRowList = new ArrayList<>();
    private List<NewVerseNumber> VerseNumberList = new ArrayList<>();
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    /**
     * Nested the same way as listList, one inner list of AudioTextBean per entry.
     */
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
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
    private boolean ispaly = false;
    private String bookid = "";
    private int chapterIndex = 0;
    private String language = "";
    private int chapternumber = 0;
    private boolean ischapterone = true;
    /**
     * Non-zero default of 52, used until a measured value replaces it.
     */
    private int titlehight = 52;
    private int textchapter = 0;
    private int chapternum = 0;
    private int sectionnumber = 0;
    private int progres = 0;
    private int number = 0;
    private int inittype = 0;
    private int nameposition = 0;
    private int cposition = 0;
    private int homeChapter = 0;
    private int homesect = 0;
    private String hometext = "";
    private String copyTexturl = "";
    private int scrolllenght = 0;
    private int inithidden = 0;
    private boolean isphone = false;
    private boolean isvartical = true;
    private boolean isposition = true;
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
    private FontAdapter fontAdapter;
    private ReadListAdapter listAdapter;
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
    private int checktype;
    /**
     * Null until assigned.
     */
    private AppConfig config;
    private NReadItemAdapter nReaddapter;
    /**
     * Both start at 0L; a zero value means the field has not been set yet.
     */
    private long startTime = 0L;
    private long startPlayTime = 0L;
    private List<NameBean> downNameList = new ArrayList<>();
    private int showNumber = 0;

}
