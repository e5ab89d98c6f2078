package bible.concise.the.ui.read;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LineshowBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.font.FontAdapter;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadListAdapter;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;
import com.concise.mvp.view.XFragment;

import player.AudioPlayer;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV ,View.OnClickListener{

    private ReadListAdapter listAdapter;
    private List<BookListBean> bookListBean = new ArrayList<>();
    private ReadItemAdapter adapter;
    private ReadBean readBean = new ReadBean();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private FontAdapter fontAdapter;
    private List<Fontbean> fontlist = new ArrayList<>();
    private String shortname = "";
    private String externalLink = "";
    private String middle = "";
    private boolean ispaly = false;
    private int chapterIndex = 0;
    private String language = "";
    private int chapternumber = 0;
    private boolean ischapterone = true;
    private int chapternum = 0;
    private int sectionnumber = 0;
    private int homeChapter = 0;
    private int homesect = 0;
    private String hometext = "";
    private boolean isphone = false;
    private String textspace = "";
    private String fontname = "";
    private String ids = "";
    private AudioBean audioBean = new AudioBean();
    private NReadItemAdapter nReaddapter;
    private long startPlayTime=0;
    @BindView(R.id.rc_text)
    public RecyclerView rcText;
    @BindView(R.id.ll_audiocr)
    public LinearLayout ll_audiocr;
    @BindView(R.id.ll_readset)
    public LinearLayout llReadset;
    @BindView(R.id.ll_setmain)
    public LinearLayout ll_setmain;
    @BindView(R.id.tv_Section)
    public TextView tvSection;
    @BindView(R.id.iv_bookplay)
    public ImageView ivBookplay;
    @BindView(R.id.tv_texturl)
    public TextView tvTexturl;
    @BindView(R.id.rb_normalplay)
    public RadioButton rbNormalplay;
    @BindView(R.id.tv_table)
    public TextView tvTable;
    @BindView(R.id.ll_playmain)
    public LinearLayout ll_playmain;
    @BindView(R.id.ll_audioshow)
    public LinearLayout ll_audioshow;
    @BindView(R.id.tv_chapter)
    public TextView tvChapter;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;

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
                    if (!AudioPlayer.getInstance().playNext()){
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
                        if (chapternum < AudioPlayer.getInstance().getPlayList().size()) {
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
                        if (AudioPlayer.getInstance().playPrevious()) {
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

}
