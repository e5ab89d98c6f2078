package bible.concise.the.ui.read;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.font.FontAdapter;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadnameAdapter;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lzx.starrysky.SongInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import player.AudioPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    @BindView(R.id.tv_showfoot)
    @Nullable
    public TextView tvShowfoot;
    @BindView(R.id.tv_showjesus)
    public TextView tvShowjesus;
    @BindView(R.id.cb_footnote)
    public CheckBox cbFootnote;
    @BindView(R.id.cb_wordred)
    public CheckBox cbWordred;
    @BindView(R.id.tv_font)
    public TextView tvFont;
    @BindView(R.id.tv_showfont)
    public TextView tvShowfont;
    @BindView(R.id.tv_fonttitle)
    public TextView tv_fonttitle;
    @BindView(R.id.rc_font)
    public RecyclerView rc_font;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.ll_setmain)
    public LinearLayout ll_setmain;
    @BindView(R.id.ll_inclueread)
    public LinearLayout ll_inclueread;
    @BindView(R.id.ll_nsabout)
    public LinearLayout ll_nsabout;
    @BindView(R.id.ll_nsetting)
    public LinearLayout ll_nsetting;
    @BindView(R.id.iv_nsset)
    public ImageView ivNsset;
    @BindView(R.id.iv_nsbook)
    public ImageView ivNsbook;
    @BindView(R.id.iv_nsabout)
    public ImageView ivNsabout;
    @BindView(R.id.iv_nsread)
    public ImageView ivNsread;
    @BindView(R.id.iv_stitle)
    public ImageView ivStitle;
    @BindView(R.id.ns_share)
    public NestedScrollView nsShare;
    @BindView(R.id.ns_sheet)
    public NestedScrollView nsSheet;
    @BindView(R.id.ns_read)
    public NestedScrollView nsRead;
    @BindView(R.id.ns_about)
    public NestedScrollView nsAbout;
    @BindView(R.id.ns_book)
    public NestedScrollView nsBook;
    @BindView(R.id.ll_readset)
    public LinearLayout llReadset;

    private MyBottomSheetBehavior<NestedScrollView> behavior;
    private MyBottomSheetBehavior<NestedScrollView> readbehavior;
    private BottomSheetBehavior<NestedScrollView> bookbehavior;
    private MyBottomSheetBehavior<NestedScrollView> aboutbehavior;
    private MyBottomSheetBehavior<NestedScrollView> sharebehavior;
    @BindView(R.id.ll_playmain)
    public LinearLayout ll_playmain;
    @BindView(R.id.ll_audioshow)
    public LinearLayout ll_audioshow;
    @BindView(R.id.ll_bookname)
    public LinearLayout llBookname;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    private ReadItemAdapter adapter;
    private NReadItemAdapter nReaddapter;
    private FontAdapter fontAdapter;
    private int hights;
    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private List<Fontbean> fontlist = new ArrayList<>();
    private ReadnameAdapter readnameAdapter = null;
    private String version = "";
    private String bookname = "";
    private String shortname = "";
    private boolean ispaly = false;
    private String bookid = "";
    private int chapterIndex = 0;
    private int chapternumber = 0;
    private boolean ischapterone = true;
    private int chapternum = 0;
    private int sectionnumber = 0;
    private float speed;
    private boolean isphone = false;
    private boolean isvartical = true;
    private AudioBean audioBean = new AudioBean();

    private AppConfig config;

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

    private String fontname = "";
    private String showfonttext = "";
    private String ids = "";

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
        fontAdapter = new FontAdapter(context, ids, version, tvShowfont.getText().toString());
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
        AudioPlayer.getInstance().setPlayList(audioList, 0);
        AudioPlayer.getInstance().setRepeatMode(100, false);
        AudioPlayer.getInstance().setSpeed(false, speed);
        if (chapterIndex == 0) {
            if (chapternum == 0) {
                AudioPlayer.getInstance().playById("" + chapterIndex);
                AudioPlayer.getInstance().pause();
            } else {
                List<AudioTextBean> audioTextBeans = this.audioAllList.get(0);
                AudioPlayer.getInstance().playById("" + chapterIndex);
                // Start times are in seconds and seekTo takes milliseconds. For example, 12.5 s
                // becomes 12500 ms. Chapter 0 with chapternum not 0 jumps to the start of its last
                // text line.
                AudioPlayer.getInstance().seekTo((long) (audioTextBeans.get(audioTextBeans.size() - 1).getStart() * 1000), ispaly);
                // Every branch pauses after seeking, so whether playback goes on depends only on
                // the play check at the end.
                AudioPlayer.getInstance().pause();
            }
        } else {
            List<AudioTextBean> audioTextBeans = this.audioAllList.get(chapterIndex);
            AudioPlayer.getInstance().playById("" + chapterIndex);
            AudioPlayer.getInstance().seekTo((long) (audioTextBeans.get(sectionnumber).getStart() * 1000), ispaly);
            AudioPlayer.getInstance().pause();
        }
        EventBus.getDefault().post(new PlayBean(19, ""));
        if (play) {
            AudioPlayer.getInstance().resume();
        } else {
            AudioPlayer.getInstance().pause();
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
}
