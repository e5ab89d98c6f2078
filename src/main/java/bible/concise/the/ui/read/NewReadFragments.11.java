package bible.concise.the.ui.read;
import android.graphics.Color;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadListAdapter;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.MyScollView;
import bible.concise.the.view.TextViewUtils;

import butterknife.BindView;
import com.concise.mvp.recyclerview.RecyclerItemCallback;
import com.concise.mvp.view.XFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import player.PlayerManager;
import viewanim.ViewAnimUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    @BindView(R.id.rc_text)
    public RecyclerView rcText;
    @BindView(R.id.drawer_layout)
    public MyDrawerLayout drawerLayout;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.sc_audio)
    public MyScollView sc_audio;
    @BindView(R.id.rl_read)
    public RecyclerView rlRead;
    @BindView(R.id.tv_Section)
    public TextView tvSection;
    private ReadItemAdapter adapter;
    private ReadListAdapter listAdapter;
    @BindView(R.id.rb_setsmall)
    public RadioButton rbSetsmall;
    @BindView(R.id.rb_normal)
    public RadioButton rbNormal;
    @BindView(R.id.ll_font)
    public LinearLayout llFont;
    @BindView(R.id.iv_nsbook)
    public ImageView ivNsbook;
    @BindView(R.id.iv_nsread)
    public ImageView ivNsread;
    @BindView(R.id.iv_nsabout)
    public ImageView ivNsabout;
    @BindView(R.id.iv_nsset)
    public ImageView ivNsset;
    @BindView(R.id.iv_bookplay)
    public ImageView ivBookplay;
    @BindView(R.id.iv_nextbook)
    public ImageView ivNextbook;
    @BindView(R.id.iv_upbook)
    public ImageView ivUpbook;
    @BindView(R.id.rb_slow)
    public RadioButton rbSlow;
    @BindView(R.id.rb_normalplay)
    public RadioButton rbNormalplay;
    @BindView(R.id.rb_fast)
    public RadioButton rbFast;
    @BindView(R.id.rb_double)
    public RadioButton rbDouble;
    @BindView(R.id.ll_audiocr)
    public LinearLayout ll_audiocr;
    @BindView(R.id.ll_nsabout)
    public LinearLayout ll_nsabout;
    @BindView(R.id.iv_nextchapt)
    public ImageView ivNextchapt;
    @BindView(R.id.iv_upchapt)
    public ImageView ivUpchapt;
    @BindView(R.id.iv_stitle)
    public ImageView ivStitle;
    @BindView(R.id.iv_readclean)
    public ImageView ivReadclean;
    @BindView(R.id.tv_copy)
    public DrawableCenterTextView tvCopy;
    @BindView(R.id.tv_share)
    public DrawableCenterTextView tvShare;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.tv_mask)
    public TextView tvMask;

    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    private List<List<ReadTextBean>> listList = new ArrayList<>();
    private List<ChapterNumBean> chapterlist = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private AppConfig config;

    private String nonetwork = "";
    private String bookname = "";
    private String bookid = "";
    private int chapterIndex = 0;
    private boolean ischapterone = true;//是否第一章
    private int textchapter = 0;//设置listview展示的第一章编号0开始
    private int chapternum = 0;//textview浏览的章节
    private int sectionnumber = 0;//音频播放章节

    private boolean isphone = false;
    private boolean isvartical = true;

    /**
     * 左侧目录
     */
    private void setLeftView() {
        listAdapter = new ReadListAdapter(context);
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
                ViewAnimUtils.setTranslationX(mContent, offset);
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
        listAdapter.setOnDownItem(new ReadListAdapter.OnDownItem() {
            @Override
            public void onClicklist(int pos, int child, BibleListBean bean) {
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

            @Override
            public void OnItemList(int postion) {

            }
        });
        listAdapter.setRecItemClick(new RecyclerItemCallback<BookListBean, ReadListAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, BookListBean model, int tag, ReadListAdapter.ViewHolder holder) {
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
                    if (PlayerManager.getInstance().isPlaying()) {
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
}
