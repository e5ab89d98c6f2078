package bible.concise.the.ui.bookread;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.IntentUrlBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.service.NewMusicService;
import bible.concise.the.ui.bookadapter.NewAudioAdapter;
import bible.concise.the.ui.bookadapter.NewReadNameAdapter;
import bible.concise.the.ui.readadapter.ReadLinksAdapter;
import bible.concise.the.utils.Executor;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XNewFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lzx.starrysky.SongInfo;

import util.ScreenUtils;
import music.MusicManager;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {
    public AppConfig config;
    private boolean isPhone = false;
    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private NameBean NowNameBean = null;
    private NewReadNameAdapter readNameAdapter = null;
    private int chapterIndex = 0;
    private int chapterNumber = 0;
    private int number = 0;
    private String audioId = "";
    private List<NameBean> downNameList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<AudioBean> audioBeanList = new ArrayList<>();
    private AudioBean audioBean = new AudioBean();
    private NameBean modelNameBean = null;
    private int modelPosition = 0;
    private float speed = 1.0f;
    private boolean isPlay = false;
    private int sectionNumber = 0;
    public RecyclerView rlPoPWin;
    public RelativeLayout ll_audioType;
    public TextView tvChapter, tvSection;
    public ImageView ivBookPlay, tv_audioOne, iv_audioBack, iv_audioCrBack;
    public RecyclerView rcAudioIntent, rc_audio;
    public TextView tv_audioName, tv_audioTitle, tv_audioCrTitle, tv_audioCr;
    public SeekBar seekbar;
    public LinearLayout ll_playMain, ll_audioShow, ll_audioCr;
    private List<SeekBean> seekBeanList = new ArrayList<>();


    private void AddUrl(String tagStr, List<TextBean> texList, ShowTextBean showTextBean, BiblenameBean biblenameBean) {
        TextBean textBean = new TextBean();
        // indexOf of a string within itself is 0 for any non-null string, so every entry built
        // here gets index 0.
        textBean.setIndex(tagStr.indexOf(tagStr));
        textBean.setText(tagStr);
        textBean.setKey(biblenameBean.getKey());
        textBean.setBookname(showTextBean.getBookNumber() + "");
        textBean.setChapterNumber(showTextBean.getChapterNumber());
        String[] split = tagStr.split(":");
        // The verse number is the text after the last colon, so "3:16" gives "16"; with no colon
        // the whole tag is used.
        textBean.setVerseNumber(split[split.length - 1]);
        texList.add(textBean);
    }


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
        // Every number is reset to -1 before the data is handed to the adapter, so no stale
        // per-item value is shown.
        for (NameBean nameBean1 : nameBeanList) {
            nameBean1.setNumber(-1);
        }
        readNameAdapter.setData(nameBeanList);
        readNameAdapter.viewClick(new NewReadNameAdapter.ViewClick() {
            @Override
            public void OnDeleteView(NameBean nameBean) {
                showDeleteView(nameBean.getVersionName(), nameBean.getId());

            }

            @Override
            public void OnUpDataView(final NameBean nameBean, final int number) {
            }

            @Override
            public void OnNameClick(NameBean nameBean, int postion, NewReadNameAdapter.ViewHolder viewHolder, final boolean isPhone) {
                // Going offline is allowed only if this version's book list is already stored
                // locally.
                if (!NetworkUtils.isNetwork(context) && AlldataHelper.getBookList(nameBean.getVersionName()).size() == 0) {
                    UIHelper.toastBar(context, TextViewUtils.getShowText(context, "nonetwork"));
                } else {
                    modelPosition = postion;
                    // The JSON round trip stores a separate copy, so later changes the adapter
                    // makes to the clicked bean do not change modelNameBean.
                    modelNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);
                    // The phone path wipes the stored text and lists and records the new version
                    // before downloading again with type 2.
                    if (isPhone) {
                        UIHelper.startProgressDialog(context);
                        AlldataHelper.deleteText(nameBean.getVersionName());
                        AlldataHelper.deleteList(nameBean.getVersionName());
                        AlldataHelper.UpdataVersion(nameBean.getVersionName(), nameBean.getUpVersion());
                        AlldataHelper.deleteAllText(nameBean.getVersionName());
                        getP().getBibleList(nameBean.getId(), nameBean.getVersionName(), 2);
                    } else {
                        // Switching locally needs both the book list and the full text stored.
                        // Otherwise the version is downloaded through cutVersion.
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
                    // Versions are queued in downNameList. Only the first one queued starts its
                    // download display here.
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


    private MyBottomSheetBehavior<NestedScrollView> readBehavior;

    private void ReadWindow(int type) {
        showBehavior(2);
        // The sheet toggles: an expanded sheet hides, and a collapsed or hidden one expands.
        if (readBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            readBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else if (readBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED || readBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            // The expand runs on a background task after a 50 ms pause, so showBehavior(2) has
            // taken effect before the state changes.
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
        // The play list is built only when the player has none, so reopening the sheet keeps the
        // current queue and position.
        if (MusicManager.getInstance().getPlayList().size() == 0) {
            // Any nonzero chapterIndex is replaced by 2 before it is used for the title and the
            // first section text.
            if (chapterIndex != 0) {
                chapterIndex = 2;
            }
            tvChapter.setText(bookListBean.get(chapterIndex).getChapterNumber() + " " + bookListBean.get(chapterIndex).getChapterName());
            tvSection.setText(Html.fromHtml(audioAllList.get(chapterIndex).get(0).getSectionText()));
            List<SongInfo> playList = new ArrayList<>();
            for (int c = 0; c < audioAllList.size(); c++) {
                SongInfo songInfo = new SongInfo();
                songInfo.setSongId(c + "");
                // The audio file is chosen by the first section's own chapterIndex, not by the
                // loop counter c, so every inner list must hold at least one section.
                if (audioBean.getAudioFiles().get(audioAllList.get(c).get(0).getChapterIndex()).getAudioUrl() != null) {
                    songInfo.setSongUrl(audioBean.getAudioFiles().get(audioAllList.get(c).get(0).getChapterIndex()).getAudioUrl());
                } else {
                    songInfo.setSongUrl("");
                }
                songInfo.setSongCover(JSON.toJSONString(audioAllList.get(c)));
                songInfo.setSongName(bookListBean.get(c).getChapterNumber() + " " + bookListBean.get(c).getChapterName());
                playList.add(songInfo);
            }
            // The list is set, then the player is reset and prepared, and only then does play
            // start with the current speed.
            MusicManager.getInstance().setPlayList(playList, 0);
            MusicManager.getInstance().setCacheSize(100, false);
            MusicManager.reset();
            MusicManager.getInstance().prepare();
            // chapterNumber follows the index the titles were taken from, so later seeks start
            // from the chapter shown.
            chapterNumber = chapterIndex;
            MusicManager.getInstance().play(false, speed);
        }
        // The seek list is built only once, starting at chapterIndex. Each chapter adds a header
        // entry (section 0) and then one entry per section (section j+1). Two chapters with 2 and
        // 3 sections give 3 + 4 = 7 entries, so the bar's max is 6.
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
            // The max is size - 1 because progress is used directly as an index into seekBeanList.
            seekbar.setMax(seekBeanList.size() - 1);
        }
        // The service is started only when it is not already running, so repeated opens do not
        // start it twice.
        if (!Stringutils.isServiceRunning(context, NewMusicService.class.getName())) {
            // From Android O on, a service started while the app may be in the background has to
            // be started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, NewMusicService.class));
            } else {
                context.startService(new Intent(context, NewMusicService.class));
            }
        }
        // Type 1 restores the last saved audio position from config before showing the player.
        if (type == 1) {
            AudioProBean audioProBean = JSON.parseObject(config.getConfig(User.AUDIOSHOW), AudioProBean.class);
            // Saved positions map onto chapterNumber like this: chapter 0 with section 0 goes to
            // 0; chapter 0 with any other section goes to 1 at section 0; chapter n goes to n + 1
            // and keeps its section.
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
            MusicManager.getInstance().setCurrentSongId(chapterNumber + "");
            // Chapter 1 always seeks, even at section 0. Other chapters seek only when a section
            // past the first was saved.
            if (chapterNumber == 1) {
                AudioTextBean bookListBean1 = audioAllList.get(chapterNumber).get(sectionNumber);
                // getStart is in seconds and seekTo takes milliseconds, so a start of 12.5 becomes
                // 12500.
                MusicManager.getInstance().seekTo((long) (bookListBean1.getStart() * 1000.0), isPlay);
            } else {
                if (sectionNumber != 0) {
                    AudioTextBean bookListBean1 = audioAllList.get(chapterNumber).get(sectionNumber);
                    MusicManager.getInstance().seekTo((long) (bookListBean1.getStart() * 1000.0), isPlay);
                }
            }
            MusicManager.getInstance().prepare();
            showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(sectionNumber).getSectionText());
            // The 12 message is posted 200 ms later, so it runs after prepare and the seekbar
            // setup.
            mHandler.sendEmptyMessageDelayed(12, 200);
        }
        ll_audioShow.setVisibility(View.GONE);
        ll_audioCr.setVisibility(View.GONE);
        ll_playMain.setVisibility(View.VISIBLE);
        tv_audioTitle.setText(TextViewUtils.getShowText(context, "audioLangVersionName"));
        tv_audioCrTitle.setText(TextViewUtils.getShowText(context, "audioCopyright"));
        ReadLinksAdapter adapter = new ReadLinksAdapter(context, audioBean.getCode());
        List<IntentUrlBean> list = JSON.parseArray(audioBean.getLinks(), IntentUrlBean.class);
        adapter.setData(list);
        rcAudioIntent.setAdapter(adapter);
        // One grid column is made per link. The side margins center a 35dp icon in each column's
        // share of the width. For example, a 1080 px edge, 3 links and 105 px icons give (360 -
        // 105) / 2 = 127 px per side.
        if (list.size() > 0) {
            rcAudioIntent.setLayoutManager(new GridLayoutManager(context, list.size()));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rcAudioIntent.getLayoutParams();
            if (isPhone) {
                int minEdge = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                params.leftMargin = ((minEdge / list.size()) - Stringutils.Dp2Px(context, 35)) / 2;
                params.rightMargin = ((minEdge / list.size()) - Stringutils.Dp2Px(context, 35)) / 2;
            } else {
                // On non-phone layouts a fixed 610dp width is split among the links instead of the
                // screen edge.
                params.leftMargin = ((Stringutils.Dp2Px(context, 610) / list.size()) - Stringutils.Dp2Px(context, 35)) / 2;
                params.rightMargin = ((Stringutils.Dp2Px(context, 610) / list.size()) - Stringutils.Dp2Px(context, 35)) / 2;
            }
            rcAudioIntent.setLayoutParams(params);
            rcAudioIntent.setVisibility(View.VISIBLE);
        } else {
            rcAudioIntent.setVisibility(View.GONE);
        }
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
                // The chosen audio is stored as a JSON copy, separate from the adapter's bean.
                ReadFragment.this.audioBean = JSON.parseObject(JSON.toJSONString(audioBean), AudioBean.class);
                audioId = audioBean.getId();
                // The old track is stopped and released before setAudioBack(1) switches the view
                // for the new audio.
                MusicManager.getInstance().stop();
                MusicManager.getInstance().release();
                setAudioBack(1);
                List<IntentUrlBean> list = JSON.parseArray(ReadFragment.this.audioBean.getLinks(), IntentUrlBean.class);
                adapter.setData(list);
            }

        });
        ll_audioType.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // With only one audio version there is nothing to choose, so the picker panel is
                // not opened.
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
                // The 510 ms delay lands just after the 500 ms slide animations end.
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
                // A 500 ms delay matches the length of the slide-back animation.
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
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // The titles update while dragging only once the seek list exists. number keeps
                // the last progress for the release handler.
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
                // The actual seek is posted only when the finger is released, not on every
                // progress change while dragging.
                if (seekBeanList.size() > 0) {
                    chapterNumber = seekBeanList.get(number).getChapter();
                    sectionNumber = seekBeanList.get(number).getSection();
                    tvChapter.setText(seekBeanList.get(number).getChapterName().replace("\r\n", ""));
                    tvSection.setText(Html.fromHtml(seekBeanList.get(number).getSectionName()));
                    ivBookPlay.setEnabled(true);
                    // The seek is sent through EventBus as type 5, "seek", with the chapter and
                    // section taken from the chosen seek entry.
                    EventBus.getDefault().post(new PlayBean(5, "seek", chapterNumber, sectionNumber));
                    segment("Listen", chapterNumber, sectionNumber);
                }
            }
        });
    }

    private void bottomSheetImage(float slideOffset, ImageView iv) {
        // A slide offset of exactly 1.0 means the sheet is fully expanded, and only then is the
        // ic_bj image shown.
        if (slideOffset == 1.0) {
            iv.setImageResource(R.mipmap.ic_bj);
        } else {
            iv.setImageResource(R.mipmap.ic_line);
        }
    }
}
