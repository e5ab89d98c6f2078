package bible.concise.the.ui.bookread;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.EventBookBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseRowBean;
import bible.concise.the.bean.NowTextBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.ShowVerseBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.bookadapter.NewFontAdapter;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadListAdapter;
import bible.concise.the.ui.bookadapter.NewReadPadItemAdapter;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XNewFragment;
import h9.f;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.a_2;

public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {
    public CheckBox cbWordRed;
    public CheckBox cbFootnote;
    public LinearLayout ll_setMain;
    public TextView tvFootNote;
    public TextView tvShowJesus, tvFont, tv_fontTitle;
    public TextView tvShowFont;

    public LinearLayout llReadSet;
    public RecyclerView rc_font;

    private int height;
    private int heights;
    private int right;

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

    private List<BookListBean> bookListBean = new ArrayList<>();

    public TextView tvBookName;
    public TextView tvBookShow;
    public TextView tvShowTitle;

    private NewReadItemAdapter adapter;
    private NewReadPadItemAdapter nReadAdapter;
    private NewReadListAdapter listAdapter;
    public RecyclerView rcText;
    public MyDrawerLayout drawerLayout;
    public SeekBar seekbar;
    public ImageView ivBookPlay;
    public AppConfig config;

    private String showFontText = "";
    private List<Fontbean> fontList = new ArrayList<>();
    private NewFontAdapter fontAdapter;
    private String fontName = "";
    private int textChapter = 0;
    private List<ShowTextBean> selectTextBeanList = new ArrayList<>();
    private boolean isPhone = false;
    private boolean isVertical = true;
    private boolean isPlay = false;
    private List<SeekBean> seekBeanList = new ArrayList<>();

    private void setUrlSkip(String url, int isApp) {
        EventBookBean bookBean = JSON.parseObject(url, EventBookBean.class);
        drawerLayout.closeDrawers();
        // This fast path is taken only when the link comes from the app and the shown version
        // still equals the saved BOOKVERSION. It reloads just the chapter, and only if the chapter
        // changed.
        if (isApp == 1 && NowNameBean != null && NowNameBean.getVersionName().equals(config.getConfig(User.BOOKVERSION))) {
            if (textChapter != bookBean.getChapter()) {
                textChapter = bookBean.getChapter();
                if (isPhone && isVertical) {
                    setAdapterDate(textChapter);
                } else {
                    setPadAdapterData(textChapter, 2);
                }
            }
        } else {
            // A version switch resets playback state and every cached list before the matching
            // NameBean is reloaded below.
            f.u().t0();
            f.u().k();
            textChapter = bookBean.getChapter();
            audioAllList.clear();
            fontList.clear();
            // Only the entry whose version name equals the saved BOOKVERSION is applied. If none
            // match, NowNameBean keeps its previous value, which may be null.
            for (NameBean nameBean : nameBeanList) {
                if (config.getConfig(User.BOOKVERSION).equals(nameBean.getVersionName())) {
                    chapterList = new ArrayList<>();
                    sectionList = new ArrayList<>();
                    // The bean is copied through a JSON round trip, so later changes to
                    // NowNameBean do not touch the entry in nameBeanList.
                    NowNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);
                    tvBookName.setText(NowNameBean.getVersionName());
                    config.setConfig(User.BOOKVERSION, NowNameBean.getVersionName());
                    config.setConfig(User.MIDDLE, NowNameBean.getNameType());
                    config.setConfig(User.SHORTNAME, NowNameBean.getShortname());
                    config.setConfig(User.DIRECTORYNAME, NowNameBean.getDirectoryName());
                    ivBookPlay.setImageResource(R.mipmap.ic_play);
                    selectTextBeanList.clear();

                    bookListBean = AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION));

                    listAdapter.setNumber(0, 0, 0);
                    listAdapter.setData(bookListBean);

                    getAudioType();
                    setAudioShow();//章节播放

                    tvBookName.setText(NowNameBean.getVersionName());
                    tvBookShow.setText("©");

                    audioAllList.clear();
                    seekBeanList.clear();
                    isPlay = false;
                    seekbar.setProgress(0);

                    //获取某版本书籍图片地址
                    imageList = AlldataHelper.queryImageData(NowNameBean.getVersionName());
                    //页面显示书籍名称列表
                    bookListBean = AlldataHelper.getBookList(NowNameBean.getVersionName());
                    if (listAdapter != null) listAdapter.setData(bookListBean);
                    a_2.f().q(new PlayBean(8, "button"));
                }
            }

            // When no local text exists for this version, data is requested from the presenter and
            // the method returns early. Scrolling and selection are then skipped.
            if (AlldataHelper.getAllText(NowNameBean.getVersionName()).size() == 0) {
                getP().getBibleList(NowNameBean.getId(), NowNameBean.getVersionName(), 1);
                getP().getNewAllData(NowNameBean.getVersionName(), 6);//行转列文字信息
                return;
            } else {
                UIHelper.stopProgressDialog();
                if (isPhone && isVertical) {
                    setAdapterDate(textChapter);
                } else {
                    setPadAdapterData(textChapter, 3);
                }
                if (tvShowTitle.getVisibility() == View.VISIBLE) {
                    if (isPhone && isVertical) {
                        // This assumes the chapter list was filled by the adapter setup just
                        // above. An empty list would throw here.
                        tvShowTitle.setText(chapterList.get(0).getChapTerText());
                    } else {
                        tvShowTitle.setText(chapterPadList.get(0).getChapTerText());
                    }
                }
            }
        }

        String sub = bookBean.getText();
        if ("app".equals(sub)) {
            List<ShowVerseBean> verseBeanList = new ArrayList<>();
            // The "app" form carries only verse numbers, taken from the "verse" field. Chapter and
            // section come from the bean's own fields.
            if (bookBean.getVerse().contains("-")) {
                String[] vArray = bookBean.getVerse().split("-");
                // A range such as "3-7" selects every verse from 3 through 7 inclusive. If the
                // first bound is larger than the last, the loop adds nothing.
                for (int j = Integer.parseInt(vArray[0]); j <= Integer.parseInt(vArray[vArray.length - 1]); j++) {
                    ShowVerseBean bean = new ShowVerseBean();
                    bean.setChapter(bookBean.getChapter());
                    bean.setSection(bookBean.getSection());
                    bean.setVerse(j);
                    verseBeanList.add(bean);
                }
            } else {
                ShowVerseBean bean = new ShowVerseBean();
                bean.setChapter(bookBean.getChapter());
                bean.setSection(bookBean.getSection());
                bean.setVerse(Integer.parseInt(bookBean.getVerse()));
                verseBeanList.add(bean);
            }
            // Verses that have no row in the current version are skipped, so selectTextBeanList
            // can hold fewer entries than verseBeanList.
            for (int i = 0; i < verseBeanList.size(); i++) {
                ShowVerseBean verseBean = verseBeanList.get(i);
                NowTextBean nowSelectBean = AlldataHelper.queryVerseRow(NowNameBean.getVersionName(), verseBean);
                if (nowSelectBean != null) {
                    ShowTextBean itemSelectBean = getP().selectBean(nowSelectBean);
                    selectTextBeanList.add(itemSelectBean);
                }
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();

            // removeSelect runs after the new selections are collected and before they are handed
            // to the adapter.
            removeSelect();
            if (isPhone && isVertical) {
                int position = 0;
                for (int i = 0; i < verseRowList.size(); i++) {
                    if (bookBean.getChapter() == verseRowList.get(i).getChapter() &&
                            bookBean.getSection() >= verseRowList.get(i).getSection() &&
                            bookBean.getSection() <= verseRowList.get(i).getEndSection() &&
                            verseRowList.get(i).getTitle() == 0 &&
                            verseBeanList.get(0).getVerse() >= verseRowList.get(i).getStartVerseRow() &&
                            verseBeanList.get(0).getVerse() <= verseRowList.get(i).getEndVerseRow()) {
                        position = verseRowList.get(i).getAdapterLength();
                        break;
                    }
                }
                // Without a break, the last entry in the row whose verse matches wins. The value
                // stays 0 if none match.
                int subPosition = 0;
                // This assumes position is a valid adapter index. It falls back to 0 when no verse
                // row matched.
                for (int i = 0; i < adapter.getData().get(position).getTextBeanList().size(); i++) {
                    ShowTextBean itemBean = adapter.getData().get(position).getTextBeanList().get(i);
                    if (itemBean.getVerseRow() == verseBeanList.get(0).getVerse()) {
                        subPosition = i;
                    }
                }

                // The target row is centred in the space left after 145dp is taken from the
                // measured height. For example, heights=1800px and 145dp=435px give an offset of
                // (1800-435)/2 = 682.
                layoutManager.scrollToPositionWithOffset(position, (heights - Stringutils.Dp2Px(context, 145)) / 2);
                adapter.setSelectList(selectTextBeanList);
                // The delay gives the scroll time to settle before the handler reacts to row and
                // sub-item positions in message 17.
                Message message = new Message();
                message.what = 17;
                message.arg1 = position;
                message.arg2 = subPosition;
                handler.sendMessageDelayed(message, 500);
            } else {
                // Unlike the phone loop above, this pad loop has no break and no title filter, so
                // the last matching row wins, not the first.
                int position = 0;
                for (int i = 0; i < verseRowPadList.size(); i++) {
                    if (bookBean.getChapter() == verseRowPadList.get(i).getChapter() &&
                            bookBean.getSection() >= verseRowPadList.get(i).getSection() &&
                            bookBean.getSection() <= verseRowPadList.get(i).getEndSection() &&
                            verseBeanList.get(0).getVerse() >= verseRowPadList.get(i).getStartVerseRow() &&
                            verseBeanList.get(0).getVerse() <= verseRowPadList.get(i).getEndVerseRow()) {
                        position = verseRowPadList.get(i).getAdapterLength();
                    }
                }
                if (isVertical) {
                    layoutManager.scrollToPositionWithOffset(position, (heights - Stringutils.Dp2Px(context, 145)) / 2);
                } else {
                    layoutManager.scrollToPositionWithOffset(position, (right - Stringutils.Dp2Px(context, 145)) / 2);
                }
                nReadAdapter.setSelectList(selectTextBeanList);
                Message message = new Message();
                message.what = 15;
                message.arg1 = bookBean.getSection();
                message.arg2 = verseBeanList.get(0).getVerse();
                handler.sendMessageDelayed(message, 300);
            }
        } else {
            // The number of dots decides the link form. No dot scrolls to the top, one dot means
            // "chapter.section", and two or more means full "chapter.section.verse" references.
            int dot = Stringutils.getCount(bookBean.getVerse(), ".");
            if (dot == 0) {
                scrollTop();
            } else if (dot == 1) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                int position = 0;
                // Chapter 0 is looked up among chapter headers, and any other chapter among
                // section headers. The +1 moves past the header row. Note that this branch checks
                // isPhone alone, not isPhone && isVertical.
                if (bookBean.getChapter() == 0) {
                    List<ChapterNumBean> chapterBeans = new ArrayList<>();
                    if (isPhone) {
                        chapterBeans.addAll(chapterList);
                    } else {
                        chapterBeans.addAll(chapterPadList);
                    }
                    for (int i = 0; i < chapterBeans.size(); i++) {
                        if (chapterBeans.get(i).getSection() == bookBean.getSection()) {
                            position = chapterBeans.get(i).getAdapterLength() + 1;
                        }
                    }
                } else {
                    List<SectionBean> sectionBeans = new ArrayList<>();
                    if (isPhone && isVertical) {
                        sectionBeans.addAll(sectionList);
                    } else {
                        sectionBeans.addAll(sectionPadList);
                    }
                    for (int i = 0; i < sectionBeans.size(); i++) {
                        if (sectionBeans.get(i).getSection() == bookBean.getSection()) {
                            position = sectionBeans.get(i).getAdapterLength() + 1;
                        }
                    }
                }

                layoutManager.scrollToPositionWithOffset(position, (height) / 2);
            } else {
                List<ShowVerseBean> verseBeanList = new ArrayList<>();
                String verse = bookBean.getVerse();
                String[] strings;
                // Several references are separated by ";". Each one is "chapter.section.verse",
                // where the verse part may be a ","-list of single numbers or "a-b" ranges. For
                // example, "1.2.3-5,8" gives verses 3, 4, 5 and 8 of chapter 1, section 2.
                if (verse.contains(";")) {
                    strings = verse.split(";");
                } else {
                    strings = new String[1];
                    strings[0] = verse;
                }
                for (int i = 0; i < strings.length; i++) {
                    String text = strings[i];
                    if (text.contains(",")) {
                        // The verse list is taken only from the last dot-separated field. Chapter
                        // and section are always fields 0 and 1.
                        String[] split1 = text.split("\\.");
                        String[] split2 = split1[split1.length - 1].split(",");
                        for (int j = 0; j < split2.length; j++) {
                            String childText = split2[j];
                            if (childText.contains("-")) {
                                String[] vArray = childText.split("-");
                                for (int k = Integer.parseInt(vArray[0]); k <= Integer.parseInt(vArray[vArray.length - 1]); k++) {
                                    ShowVerseBean bean = new ShowVerseBean();
                                    bean.setChapter(Integer.parseInt(split1[0]));
                                    bean.setSection(Integer.parseInt(split1[1]));
                                    bean.setVerse(k);
                                    verseBeanList.add(bean);
                                }

                            } else {
                                ShowVerseBean bean = new ShowVerseBean();
                                bean.setChapter(Integer.parseInt(split1[0]));
                                bean.setSection(Integer.parseInt(split1[1]));
                                bean.setVerse(Integer.parseInt(childText));
                                verseBeanList.add(bean);
                            }
                        }

                    } else {
                        String[] split1 = text.split("\\.");
                        if (text.contains("-")) {
                            String[] vArray = split1[split1.length - 1].split("-");
                            for (int k = Integer.parseInt(vArray[0]); k <= Integer.parseInt(vArray[vArray.length - 1]); k++) {
                                ShowVerseBean bean = new ShowVerseBean();
                                bean.setChapter(Integer.parseInt(split1[0]));
                                bean.setSection(Integer.parseInt(split1[1]));
                                bean.setVerse(k);
                                verseBeanList.add(bean);
                            }

                        } else {
                            ShowVerseBean bean = new ShowVerseBean();
                            bean.setChapter(Integer.parseInt(split1[0]));
                            bean.setSection(Integer.parseInt(split1[1]));
                            bean.setVerse(Integer.parseInt(split1[split1.length - 1]));
                            verseBeanList.add(bean);
                        }
                    }
                }
                for (int i = 0; i < verseBeanList.size(); i++) {
                    ShowVerseBean verseBean = verseBeanList.get(i);
                    NowTextBean nowSelectBean = AlldataHelper.queryVerseRow(NowNameBean.getVersionName(), verseBean);
                    if (nowSelectBean != null) {
                        ShowTextBean itemSelectBean = getP().selectBean(nowSelectBean);
                        selectTextBeanList.add(itemSelectBean);
                    }
                }
                removeSelect();
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                if (isPhone && isVertical) {
                    int position = 0;
                    for (int i = 0; i < verseRowList.size(); i++) {
                        if (verseBeanList.get(0).getChapter() == verseRowList.get(i).getChapter() &&
                                verseBeanList.get(0).getSection() >= verseRowList.get(i).getSection() &&
                                verseBeanList.get(0).getSection() <= verseRowList.get(i).getEndSection() &&
                                verseRowList.get(i).getTitle() == 0 &&
                                verseBeanList.get(0).getVerse() >= verseRowList.get(i).getStartVerseRow()
                                && verseBeanList.get(0).getVerse() <= verseRowList.get(i).getEndVerseRow()) {
                            position = verseRowList.get(i).getAdapterLength();
                            break;
                        }
                    }


                    layoutManager.scrollToPositionWithOffset(position, (heights - Stringutils.Dp2Px(context, 145)) / 2);

                    adapter.setSelectList(selectTextBeanList);
                } else {
                    //新版平板
                    int nowPosition = 0;
                    // Both lists must be non-empty before this block runs. Otherwise the pad view
                    // neither scrolls nor sets a selection.
                    if (verseBeanList.size() > 0 && verseRowPadList.size() > 0) {
                        for (int i = 0; i < verseRowPadList.size(); i++) {
                            if (verseBeanList.get(0).getChapter() == verseRowPadList.get(i).getChapter() &&
                                    verseBeanList.get(0).getSection() >= verseRowPadList.get(i).getSection() &&
                                    verseBeanList.get(0).getSection() <= verseRowPadList.get(i).getEndSection() &&
                                    verseBeanList.get(0).getVerse() >= verseRowPadList.get(i).getStartVerseRow() &&
                                    verseBeanList.get(0).getVerse() <= verseRowPadList.get(i).getEndVerseRow()) {
                                nowPosition = verseRowPadList.get(i).getAdapterLength();
                            }
                        }
                        nReadAdapter.setSelectList(selectTextBeanList);
                        // On the pad, the matched row is scrolled to the top with offset 0, not
                        // centred.
                        layoutManager.scrollToPositionWithOffset(nowPosition, 0);
                        Message message = new Message();
                        message.what = 15;
                        message.arg1 = bookBean.getSection();
                        message.arg2 = verseBeanList.get(0).getVerse();
                        handler.sendMessageDelayed(message, 100);
                    }
                }
            }
        }

        //显示选中的操作
        showUrl();
        //显示选中的分享
        showShare();
    }


    private void setWindow() {
        llReadSet.setVisibility(View.GONE);
        ll_setMain.setVisibility(View.VISIBLE);

        cbFootnote.setChecked(isCbWord(User.BOOKTEXTNOTE));
        cbWordRed.setChecked(isCbWord(User.BOOKWORDSINRED));
        tvFootNote.setText(TextViewUtils.getShowText(context, "showFootnote"));
        tvShowJesus.setText(TextViewUtils.getShowText(context, "jesusWordsInRed"));
        tvFont.setText(TextViewUtils.getShowText(context, "font"));

        List<Fontbean> listAll = AlldataHelper.GetFontAllList();
        // When any font exists at all, the list is narrowed to the fonts chosen for this book. If
        // that result is empty, the system font label is shown.
        if (listAll != null && !listAll.isEmpty()) {
            //查询某本书是否设置了字体
            listAll = AlldataHelper.QueryFont(NowNameBean.getId());
        }
        showFontText = TextViewUtils.getShowText(context, "systemfont");
        String fName = showFontText;
        if (listAll != null && !listAll.isEmpty()) {
            fName = listAll.get(0).getName();
        }
        tvShowFont.setText(fName);

        tv_fontTitle.setText(TextViewUtils.getShowText(context, "fontlisttitle"));
        // fontName is always reset to the system font label here, so the system entry below is
        // always marked as shown.
        fontName = showFontText;
        fontAdapter = new NewFontAdapter(context, NowNameBean.getId(), config.getConfig(User.NEWLANGUAGE), tvShowFont.getText().toString());
        rc_font.setLayoutManager(new LinearLayoutManager(context));
        rc_font.setAdapter(fontAdapter);
        rc_font.setItemViewCacheSize(1000);

        config.setConfig(User.BOOKID, NowNameBean.getId());
        // The save path already ends in a separator after getExternalCacheDir, so the joined path
        // contains a doubled slash.
        String mSavePath = AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/font/";
        FileUtils.createOrExistsDir(mSavePath);
        // When online, the font list comes from the presenter. When offline, it is rebuilt from
        // the database, with paths pointing into the local font folder.
        if (NetworkUtils.isNetwork(context)) {
            UIHelper.startProgressDialog(context);
            getP().getFontVersion(Api.token, NowNameBean.getId(), mSavePath);
        } else {
            fontList.clear();
            List<Fontbean> list = AlldataHelper.GetFontList(NowNameBean.getId());
            for (Fontbean bean : list) {
                // The file extension comes from the last dot-separated part of the URL, and the
                // file is named after the font. For example, name "Song" with a URL ending ".ttf"
                // gives "Song.ttf".
                String[] names = bean.getUrl().split("\\.");
                String filename = bean.getName() + "." + names[names.length - 1];
                String fontPath = mSavePath + filename;
                bean.setPath(fontPath);
                bean.setBookid(NowNameBean.getId());
                bean.setNumber(-1);
            }
            Fontbean fontbean = new Fontbean();
            //是否下载成功 完成下载为true 默认按钮选中是false
            fontbean.setDownload(true);
            fontbean.setName(showFontText);
            fontbean.setNumber(-1);
            if (fontName.equals(showFontText)) {
                fontbean.setShowfont(true);
            }

            // The system font entry is always first, followed by the book's stored fonts.
            fontList.add(fontbean);
            fontList.addAll(list);
            fontAdapter.setData(fontList);
        }
        cbWordRed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The phone adapter is updated only on phones, but the pad adapter is always
                // updated. Both adapters must therefore exist on phones.
                if (isPhone) {
                    adapter.setTextStyle(b, cbFootnote.isChecked());
                }
                nReadAdapter.setTextStyle(b, cbFootnote.isChecked());
                // The setting is stored as the string "true" or "false", while the server is sent
                // "1" or "0".
                config.setConfig(User.BOOKWORDSINRED, b + "");
                if (b) {

                    getP().setSetting(config.getConfig(User.TOKEN), "jesusWordsInRed", "1");
                } else {
                    getP().setSetting(config.getConfig(User.TOKEN), "jesusWordsInRed", "0");
                }
            }
        });
        cbFootnote.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isPhone) {
                    adapter.setTextStyle(cbWordRed.isChecked(), b);
                }
                nReadAdapter.setTextStyle(cbWordRed.isChecked(), b);
                config.setConfig(User.BOOKTEXTNOTE, b + "");
                if (b) {
                    getP().setSetting(config.getConfig(User.TOKEN), "footnote", "1");
                } else {
                    getP().setSetting(config.getConfig(User.TOKEN), "footnote", "0");
                }
            }
        });
    }


}
