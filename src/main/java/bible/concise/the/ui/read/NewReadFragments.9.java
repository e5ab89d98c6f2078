package bible.concise.the.ui.read;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.EventDownBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PadreadBean;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.TextSizeBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.service.MyService;
import bible.concise.the.ui.font.FontAdapter;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.utils.Executor;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyBottomSheetBehavior;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.arialyy.aria.core.Aria;
import com.concise.mvp.view.XFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import permission.PermissionCallback;
import permission.PermissionRequester;

import audio.PlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

/**
 * Reading screen fragment that switches between a vertical list adapter (adapter) and a left-right
 * adapter (nReaddapter) depending on isphone and isvartical, and drives audio and font side panels
 * with slide animations.
 */
public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    private ReadItemAdapter adapter;
    private NReadItemAdapter nReaddapter;
    private FontAdapter fontAdapter;
    private List<NameBean> list = new ArrayList<>();
    private ReadBean readBean = new ReadBean();
    private PadreadBean padreadBean = new PadreadBean();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private List<SeekBean> seekBeanList = new ArrayList<>();
    private List<Fontbean> fontlist = new ArrayList<>();
    private List<AudioBean> audioBeanList = new ArrayList<>();
    private AppConfig config;
    private String bookname = "";
    private boolean hasAudio = true;
    private String bookid = "";
    private int chapterIndex = 0;
    private int chapternumber = 0;
    private boolean ischapterone = true;
    private int textchapter = 0;
    private int sectionnumber = 0;
    private int checktype;
    private boolean isphone = false;
    private boolean isvartical = true;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_bookname)
    public TextView tvBookname;
    @BindView(R.id.tv_bookshow)
    public TextView tvBookshow;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_titles)
    public TextView tvTitles;
    @BindView(R.id.iv_music)
    public ImageView ivMusic;
    @BindView(R.id.rc_font)
    public RecyclerView rc_font;
    @BindView(R.id.tv_showfont)
    public TextView tvShowfont;
    @BindView(R.id.ll_playmain)
    public LinearLayout ll_playmain;
    @BindView(R.id.ll_audiocr)
    public LinearLayout ll_audiocr;
    @BindView(R.id.ll_audioshow)
    public LinearLayout ll_audioshow;
    @BindView(R.id.ll_setmain)
    public LinearLayout ll_setmain;
    @BindView(R.id.ll_readset)
    public LinearLayout llReadset;
    @BindView(R.id.iv_fontback)
    public ImageView iv_fontback;
    private float speed;
    @BindView(R.id.tv_pad)
    @Nullable
    public TextView tv_pad;
    @BindView(R.id.tv_maxpad)
    @Nullable
    public TextView tv_maxpad;
    private MyBottomSheetBehavior<NestedScrollView> aboutbehavior;
    private MyBottomSheetBehavior<NestedScrollView> readbehavior;
    private String fontname = "";
    private String ids = "";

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
        PlayerManager.getInstance().stop();
        PlayerManager.getInstance().reset();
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
        fontAdapter.setViewClick(new FontAdapter.ViewClick() {
            @Override
            public void OnCilckView(Fontbean fontbean, int i, boolean isCheck, int type) {
                if (isCheck) {
                    fontname = fontbean.getName();
                }
                // The download event is posted whether permission is granted or denied. Type 2
                // never posts a download.
                PermissionRequester.with(context).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).request(new PermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> list, boolean b) {
                        if (type != 2) {
                            EventBus.getDefault().q(new EventDownBean(fontbean.getUrl(), fontbean.getPath(), 0));
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> list, boolean b) {
                        if (type != 2) {
                            EventBus.getDefault().q(new EventDownBean(fontbean.getUrl(), fontbean.getPath(), 0));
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
                    fontAdapter.setFontname(fontname);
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

}
