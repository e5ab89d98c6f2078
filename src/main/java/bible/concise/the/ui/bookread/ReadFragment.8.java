package bible.concise.the.ui.bookread;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppConfig;
import bible.concise.the.R;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.EventNumberBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.view.ClassicsFooter;
import bible.concise.the.view.ClassicsHeader;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.MyScollView;
import bible.concise.the.view.TextViewUtils;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XNewFragment;
import com.lzx.starrysky.SongInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import playback.PlayerListener;
import playback.PlayerManager;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {


    public CheckBox cbFootnote;
    public CheckBox cbWordRed;

    public ClassicsFooter cfBible;
    public ClassicsHeader chBible;
    public LinearLayout llReadSet;
    public LinearLayout linCopy;
    public LinearLayout llFont;
    public RelativeLayout llReadLeft;

    public ImageView ivMusic;
    public ImageView ivNextBook;
    public ImageView ivNextChapter;

    public ImageView ivPreadClose;
    public ImageView ivReadClean;
    public ImageView ivReadClose;

    public ImageView ivSetClose;
    public ImageView ivNsAbout;


    public RecyclerView rcAudioIntent;

    public LinearLayout llBookName;
    public LinearLayout llTable;
    public ImageView ivOpen;
    public ImageView ivBookSet;
    public ImageView ivShowClose;
    public ImageView ivUpChapter;
    public ImageView ivUpBook;
    public ImageView ivBookPlay;
    public ImageView ivBookClose;

    public RelativeLayout llRead;
    public LinearLayout ll_playMain;
    public MyDrawerLayout drawerLayout;

    public NestedScrollView nsAbout;

    public RelativeLayout rlBottom;

    public RelativeLayout rlTitle;

    public RecyclerView rcText;
    public RecyclerView rlPoPWin;
    public RecyclerView rlRead;
    public NestedScrollView nsRead;
    public NestedScrollView nsSheet;
    public NestedScrollView nsShare;
    public NestedScrollView nsBook;

    public DrawableCenterTextView tvCopy;
    public TextView tvFont;
    public TextView tvBookShow;
    public DrawableCenterTextView tvShare;
    public TextView tvShowFont;
    public TextView tvShowFoot;

    public TextView tvSection;
    public TextView tvShowJesus;
    public TextView tvPopText;
    public TextView tvBookName;
    public TextView tvChapter;
    public TextView tvReadTitle;
    public TextView tvFootNote;
    public TextView tvTable;
    public TextView tvTextUrl;
    public TextView tvTitle;

    public ImageView ivNsBook;

    public TextView tvTextSize;

    public ImageView ivNsRead;
    public ImageView ivNsSet;


    public AppConfig config;
    public RadioGroup rgTextSize;
    public RadioButton rbSetSmall;
    public RadioButton rbNormal;

    public RadioButton rbSlow;
    public RadioButton rbNormalPlay;
    public RadioButton rbFast;
    public RadioButton rbDouble;
    public ImageView ivSTitle;

    public SmartRefreshLayout refreshLayout;
    public RelativeLayout contentFrame;
    public TextView tvTitles;
    public RelativeLayout ll_audioType;
    public LinearLayout ll_setMain;
    public LinearLayout ll_nsAbout;
    public TextView tvMask;
    public LinearLayout ll_audioShow;
    public TextView tvShowTitle;
    public TextView tv_audioName;
    public ImageView iv_audioBack;
    public ImageView tv_audioOne;
    public TextView tv_audioTitle;
    public RecyclerView rc_audio;
    public ImageView iv_audioNext;
    public RecyclerView rc_font;

    public TextView tv_icRight;

    public TextView tv_icLeft;
    public ImageView iv_fontBack;
    public TextView tv_fontTitle;
    public TextView tv_icBookRight;
    public TextView tv_icBookLeft;
    public TextView tv_icAboutLeft;
    public TextView tv_icAboutRight;
    public TextView tv_icShareLeft;
    public TextView tv_icShareRight;
    public TextView tv_icSetRight;
    public TextView tv_icSetLeft;


    public MyScollView sc_audio;
    public TextView tv_audioCr;
    public TextView tv_audioCrTitle;

    public LinearLayout ll_audioCr;

    public ImageView iv_audioCrBack;
    public TextView tv_maxPad;

    public TextView tv_pad;

    public LinearLayout ll_nSetting;
    public LinearLayout ll_includeRead;

    public SeekBar seekbar;


    private boolean isPhone = false;
    //是否是竖版
    private boolean isVertical = true;
    /**
     * chapterNumber selects which playlist entry supplies the subtitles in the progress listener.
     * sectionNumber keeps the last matched section index.
     */
    private int chapterNumber = 0;
    private int sectionNumber = 0;

    /**
     * This binds every view from rootView and registers click handlers, so it must run after
     * rootView exists. It also decides the layout flags from the current orientation.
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

        // Share first copies the selection and then opens the share action. The no-double-click
        // wrapper stops a fast second tap from starting the share twice.
        tvShare.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //复制并分享
                copy("Share");
                shareText();

            }
        });
        // These replace the listeners set on the same four buttons above, since a view keeps only
        // its last click listener. The chapter and book buttons therefore go through the
        // double-click guard and not through onClick.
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


        // Labels come from TextViewUtils by key rather than from fixed strings.
        tvCopy.setText(TextViewUtils.getShowText(context, "copy"));
        tvShare.setText(TextViewUtils.getShowText(context, "share"));

        // The layout form is found by which views are present. A landscape layout without
        // tv_maxpad, or a portrait layout without tv_pad, counts as a phone. Any orientation other
        // than these two leaves both flags at their defaults, which are phone false and vertical
        // true.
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
     * This runs on an EventBus background thread, so the data is passed as message 7 to handler to
     * get back onto the handler's thread before any views are touched. The url goes in obj and the
     * number in arg1.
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
     * Play events are forwarded to mHandler. For "receiver" and "nextSection" the event type is
     * used as the message code. For "appContext" the type is passed in arg1 of message 13 instead.
     * Any other text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMusicData(PlayBean str) {
        new StringBuilder().append("=======").append(JSON.toJSONString(str));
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
     * The order matters here. The config must be loaded and the views bound before the setup calls
     * that use them run. The progress listener is registered last, under the key "read".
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
        PlayerManager.getInstance().addPlayProgressListener(new PlayerListener() {
            @Override
            public void onPlayProgress(long currentPos, long duration) {

                // Positions arrive in milliseconds and are rounded to whole seconds, so 2499 ms
                // becomes 2 and 2500 ms becomes 3. The subtitle start and end times are compared
                // in these same second units.
                int pos = Math.round(currentPos / 1000.f);
                Math.round(duration / 1000.f);


                // An empty playlist gives no track to look up subtitles for, so returning here
                // avoids an index error on the get call below.
                if (PlayerManager.getInstance().getPlayList().size() == 0) {
                    return;
                } else {

                    // The subtitle list is read from the song cover field of the track at
                    // chapterNumber, not of the track that is currently playing. chapterNumber is
                    // set to 0 here and nothing in this class changes it, so only the first
                    // playlist entry is parsed. A cover that is not a JSON array makes parseArray
                    // throw inside the progress callback.
                    List<AudioTextBean> srt = JSON.parseArray(((SongInfo) PlayerManager.getInstance().getPlayList().get(chapterNumber)).getSongCover(), AudioTextBean.class);

                    for (int i = 0; i < srt.size(); i++) {
                        int startTime = (int) srt.get(i).getStart();
                        int endTime = (int) srt.get(i).getEnd();
                        int index = srt.get(i).getChapterIndex();

                        // An entry with chapter index 0 is a chapter heading. The first heading
                        // whose start has passed sets the chapter label and stops the scan, so any
                        // section entries later in the list are not reached on that tick.
                        if (index == 0) {
                            if (pos > startTime) {
                                String chapter = srt.get(i).getChapterText();
                                new StringBuilder().append("===========000下一章4==").append(srt.get(i).getChapterText());
                                tvChapter.setText(chapter);

                                return;
                            }
                        } else {
                            String chapter = srt.get(i).getSectionText();


                            // Section entries match only strictly inside their window. With start
                            // 10 and end 20, positions 11 to 19 match and 10 and 20 do not. A
                            // position that falls on a boundary, or in a gap between entries,
                            // leaves the labels unchanged until a later tick.
                            if (pos > startTime && pos < endTime) {
                                new StringBuilder().append("===========000下一章6==").append(srt.get(i).getChapterText());
                                sectionNumber = srt.get(i).getSectionIndex();
                                tvChapter.setText(srt.get(i).getChapterText());
                                // Section text is treated as HTML markup, so tags in the subtitle
                                // data are rendered as formatting rather than shown literally.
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

        // A missing key counts as on. Any stored value other than "true", ignoring case, counts as
        // off, so an empty or malformed entry disables the option rather than enabling it.
        if (config.getConfig(str) != null) {
            return Boolean.parseBoolean(config.getConfig(str));
        } else {
            return true;
        }
    }



}
