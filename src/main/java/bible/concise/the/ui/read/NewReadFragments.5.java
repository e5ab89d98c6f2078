package bible.concise.the.ui.read;
import android.text.Html;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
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
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BookUrlBean;
import bible.concise.the.bean.IntentUrlBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.readadapter.AudioAdapter;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadLinksAdapter;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.ShowDialog;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XFragment;
import com.lzx.starrysky.SongInfo;

import screen.ScreenInfo;

import player.AudioPlayer;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    private ReadItemAdapter adapter;
    private AppConfig config;
    private NReadItemAdapter nReaddapter;

    @BindView(R.id.ll_audiocr)
    public LinearLayout ll_audiocr;
    @BindView(R.id.iv_audiocrback)
    public ImageView iv_audiocrback;
    @BindView(R.id.tv_audiocrtitle)
    public TextView tv_audiocrtitle;
    @BindView(R.id.ll_audioshow)
    public LinearLayout ll_audioshow;
    @BindView(R.id.tv_audiotitle)
    public TextView tv_audiotitle;
    @BindView(R.id.ll_playmain)
    public LinearLayout ll_playmain;
    @BindView(R.id.iv_bookplay)
    public ImageView ivBookplay;
    @BindView(R.id.iv_audioback)
    public ImageView iv_audioback;
    @BindView(R.id.ll_audiotype)
    public LinearLayout ll_audiotype;
    @BindView(R.id.rc_audiointent)
    public RecyclerView rcAudioIntent;
    @BindView(R.id.rc_audio)
    public RecyclerView rc_audio;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.tv_chapter)
    public TextView tvChapter;
    @BindView(R.id.tv_readtitle)
    public TextView tvReadtitle;
    @BindView(R.id.tv_Section)
    public TextView tvSection;
    @BindView(R.id.tv_texturl)
    public TextView tvTexturl;
    @BindView(R.id.tv_audioname)
    public TextView tv_audioname;
    @BindView(R.id.tv_audione)
    public ImageView tv_audione;

    private List<BookListBean> bookListBean = new ArrayList<>();//章节列表
    private List<NameBean> list = new ArrayList<>();
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();//听音频时所有段落
    private List<SeekBean> seekBeanList = new ArrayList<>();
    private List<BookUrlBean> bookUrlList = new ArrayList<>();

    private List<AudioBean> audioBeanList = new ArrayList<>();
    private String version = "";
    private String bookname = "";
    private boolean ispaly = false;
    private int chapterIndex = 0;
    private int chapternumber = 0;
    private boolean ischapterone = true;
    private int chapternum = 0;
    private int sectionnumber = 0;
    private int progres = 0;
    private int number = 0;
    private boolean isphone = false;
    private AudioBean audioBean = new AudioBean();
    private String audioid = "";

    private ReadLinksAdapter linksAdapter = null;
    private long startPlayTime =0l;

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
            AudioPlayer.getInstance().setPlayList(list, 0);
            AudioPlayer.getInstance().setVolume(100, false);
            AudioPlayer.reset();
            AudioPlayer.getInstance().pause();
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
                    AudioPlayer.getInstance().setSongId(chapterIndex + "");//设置播放id
                    AudioPlayer.getInstance().pause();
                } else {
                    List<AudioTextBean> audioTextBeanList = audioAllList.get(0);
                    AudioPlayer.getInstance().setSongId(chapterIndex + "");
                    // Paragraph start times are in seconds; multiplying by 1000 gives the player
                    // milliseconds, e.g. a start of 12.5 seeks to 12500.
                    AudioPlayer.getInstance().seekTo((long) (audioTextBeanList.get(audioTextBeanList.size() - 1)
                            .getStart() * 1000), ispaly);//控制音频跳转
                    AudioPlayer.getInstance().pause();
                }
            } else {
                List<AudioTextBean> audioTextBeanList = audioAllList.get(chapterIndex);
                AudioPlayer.getInstance().setSongId(chapterIndex + "");
                AudioPlayer.getInstance().seekTo((long) (audioTextBeanList.get(sectionnumber)
                        .getStart() * 1000), ispaly);//控制音频跳转
                AudioPlayer.getInstance().pause();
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
        final AudioAdapter audioAdapter = new AudioAdapter(context);
        audioAdapter.setData(audioBeanList);
        audioAdapter.setAudioid(audioid);//播放版本
        rc_audio.setAdapter(audioAdapter);
        rc_audio.setLayoutManager(new LinearLayoutManager(context));
        linksAdapter = new ReadLinksAdapter(context,audioBean.getCode());
        audioAdapter.setViewClick(new AudioAdapter.ViewClick() {
            @Override
            public void OnCilckView(AudioBean audioBean1,boolean isChange) {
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
                audioAdapter.setAudioid(audioBean1.getId());
                tv_audioname.setText(audioBean1.getAudioTitle());
                config.setConfig(User.AUDIOID, audioBean1.getId());
                // The chosen version is deep-copied through JSON, so later changes to audioBean do
                // not touch the adapter's list item.
                audioBean = JSON.parseObject(JSON.toJSONString(audioBean1), AudioBean.class);
                audioid = audioBean1.getId();
                // Stop before play so the player restarts on the newly selected version instead of
                // continuing the old stream.
                AudioPlayer.getInstance().stop();
                AudioPlayer.getInstance().play();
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
            int rightScreen = Math.min(ScreenInfo.getWidth(), ScreenInfo.getHeight());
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
            AudioPlayer.getInstance().resume();
        } else {
            AudioPlayer.getInstance().pause();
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
            if (AudioPlayer.getInstance().hasPrevious()) {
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

}
