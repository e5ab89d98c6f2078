package bible.concise.the.ui.read;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseNumber;
import bible.concise.the.bean.PadreadBean;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.VerseRowBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadListAdapter;
import bible.concise.the.ui.readadapter.ReadnameAdapter;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.utils.ZipUtils;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.concise.mvp.view.XFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {
    private AppConfig config;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ns_book)
    public NestedScrollView nsBook;
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    @BindView(R.id.tv_bookname)
    public TextView tvBookname;
    @BindView(R.id.tv_bookshow)
    public TextView tvBookshow;
    @BindView(R.id.tv_mask)
    public TextView tvMask;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rc_text)
    public RecyclerView rcText;

    @BindView(R.id.rl_read)
    public RecyclerView rlRead;
    @BindView(R.id.iv_open)
    public ImageView ivOpen;
    @BindView(R.id.iv_bookplay)
    public ImageView ivBookplay;
    @BindView(R.id.tv_table)
    public TextView tvTable;
    @BindView(R.id.drawer_layout)
    public MyDrawerLayout drawerLayout;
    private MyBottomSheetBehavior<NestedScrollView> behavior, readbehavior, aboutbehavior, sharebehavior;
    private BottomSheetBehavior<NestedScrollView> bookbehavior;
    private List<String> photolist = new ArrayList<>();
    private List<String> ImageList = new ArrayList<>();
    private List<String> drawablelist = new ArrayList<>();
    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<DbBookText> dbBookText = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    private List<List<ReadTextBean>> listList = new ArrayList<>();
    private ReadBean readBean = new ReadBean();
    private PadreadBean padreadBean = new PadreadBean();
    private List<ChapterNumBean> chapterlist = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<VerseRowBean> verseRowList = new ArrayList<>();
    private ReadItemAdapter adapter;
    private NReadItemAdapter nReaddapter;
    private ReadListAdapter listAdapter;
    private NameBean modelnamebean = null;
    private ReadnameAdapter readnameAdapter = null;
    private List<NewVerseNumber> VerseNumberList = new ArrayList<>();
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    private String bookname = "", shortname = "", externalLink = "", middle = "", directoryName = "", language = "";
    private int hights, titlehight = 52, textchapter = 0, inittype = 0, checktype, nameposition = 0, last;
    private boolean isphone = false, isvartical = true;
    private String textspace = "";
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

}
