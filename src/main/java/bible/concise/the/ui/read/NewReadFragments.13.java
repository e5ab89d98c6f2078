package bible.concise.the.ui.read;

import android.graphics.Rect;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.NRowTextBean;
import bible.concise.the.bean.NTextBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.ReadshowBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadListAdapter;
import bible.concise.the.ui.readadapter.ReadnameAdapter;
import bible.concise.the.utils.ReadTextUtils;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.utils.ZipUtils;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.TextViewUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.concise.mvp.view.XFragment;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {
    //文本适配器
    private ReadItemAdapter adapter;
    //展开目录
    @BindView(R.id.tv_table)
    public TextView tvTable;
    //显示多个章节内容适配器
    private ReadListAdapter listAdapter;
    //自定义目录
    @BindView(R.id.drawer_layout)
    public MyDrawerLayout drawerLayout;

    //播放链接
    @BindView(R.id.tv_texturl)
    public TextView tvTexturl;
    @BindView(R.id.rc_text)
    public RecyclerView rcText;
    //开始播放
    @BindView(R.id.iv_bookplay)
    public ImageView ivBookplay;
    //显示语言书名
    @BindView(R.id.tv_bookname)
    public TextView tvBookname;
    //播放进度条
    @BindView(R.id.seekbar)
    public SeekBar seekbar;
    //正常播放
    @BindView(R.id.rb_normalplay)
    public RadioButton rbNormalplay;
    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<DbBookText> dbBookText = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    //文本适配器数据
    private List<List<ReadTextBean>> listList = new ArrayList<>();
    private List<MyTextBean> textBeanList = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();

    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private ReadnameAdapter readnameAdapter = null;

    //滑动的区域
    private Rect outsize = null;
    private String bookname = "";
    private String shortname = "";
    private String externalLink = "";
    private String middle = "";
    private String directoryName = "";
    //播放暂停
    private boolean ispaly = false;
    private AppConfig config;
    private String bookid = "";
    private int chapterIndex = 0;
    private String language = "";
    //阅读播放当前第几章
    private int chapternumber = 0;
    //文本当前第几章
    private int textchapter = 0;
    //播放当前章内第几节
    private int chapternum = 0;
    //播放到底第几节 继续播放
    private int sectionnumber = 0;
    //记录继续播放到底第几节
    private int number = 0;
    //链接跳转到第几章
    private int homeChapter = 0;
    //点击跳转到第几节
    private int homesect = 0;
    private String hometext = "";
    private boolean isphone = false;
    private boolean isvartical = true;
    //空格
    private String textspace = "";
    private AudioBean audioBean = new AudioBean();
    //播放时间戳, 0为未播放
    private long startPlayTime = 0;
    private NReadItemAdapter nReaddapter;
    //字号大小
    private int checktype = 0;


    /**
     * Reloads the reading screen for the version stored under User.BOOKVERSION, then restores the
     * reading position held in homeChapter, homesect and hometext. Playback state is reset only
     * when the version actually changed. Text comes from the local database when the version is
     * cached there; otherwise it is requested through the presenter.
     */
    private void setUrlSkip() {
        drawerLayout.closeDrawers();
        Log.i("++++++11++++", bookname + config.getConfig(User.BOOKVERSION));
        boolean islanguage = false;
        // islanguage is true when the configured version is the one already shown. In that case
        // only the cached audio lists are dropped, and the playback reset further down is skipped.
        if (bookname.equals(config.getConfig(User.BOOKVERSION))) {
            audioAllList.clear();
            islanguage = true;
        }
        bookname = config.getConfig(User.BOOKVERSION);
        shortname = config.getConfig(User.SHORTNAME);
        tvBookname.setText(bookname);
        // Only the NameBean whose version name matches the configured version is applied. If none
        // matches, bookid, language and the link fields keep their previous values.
        for (NameBean nameBean : nameBeanList) {
            if (config.getConfig(User.BOOKVERSION).equals(nameBean.getVersionName())) {

                LanguageInfoBean info = JSON.parseObject(nameBean.getLanguageInfo(), LanguageInfoBean.class);
                // The adapters are rebuilt only when the language description differs from the
                // current one. This compares against the old value, so it must run before language
                // is overwritten below.
                if (!language.equals(info.getDescription())) {
                    UpAdapter();
                }
                bookid = nameBean.getId();
                language = info.getDescription();
                // The leading space is a single ASCII space only when the version declares U+0020.
                // Any other value, or none, means verses get no leading space.
                if (info.getLeadSpaceInfo().getValue().equals("U+0020")) {
                    textspace = " ";
                } else {
                    textspace = "";
                }
                shortname = nameBean.getShortname();
                tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
                middle = nameBean.getNameType();
                externalLink = nameBean.getExternalLink();
                directoryName = nameBean.getDirectoryName();
                // The resolved fields are written back to config so later reads of these keys see
                // the same version as this screen.
                config.setConfig(User.BOOKVERSION, bookname);
                config.setConfig(User.SHORTNAME, shortname);
                config.setConfig(User.EXTERNALLINK, externalLink);
                config.setConfig(User.DIRECTORYNAME, directoryName);
                config.setConfig(User.MIDDLE, middle);
                getaudiotype();
                // A version switch restarts playback from scratch. The stored first-audio chapter
                // is taken, play and pause go back to idle, the seek bar goes to 0, and the first
                // view is rebuilt.
                if (!islanguage) {
                    if (nameBean.getVersionName().equals(bookname)) {
                        if (nameBean.getHasAudio()) {
                            if (nameBean.getFirstAudioTime() != null) {
                                AudioTimeBean timeBean = JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class);
                                chapterIndex = timeBean.getChapterIndex();
                            }
                        }
                    }
                    ispaly = false;
                    chapternum = 0;
                    number = 0;
                    tvTexturl.setText("");
                    ivBookplay.setImageResource(R.mipmap.ic_play);
                    rbNormalplay.setChecked(true);
                    seekbar.setProgress(0);
                    setFirstView();
                }
            }
        }
        Log.i("==========", bookname + "=9999=" + AlldataHelper.getBookList(bookname).size());
        // An empty local book list means the version has not been downloaded yet. Both lists are
        // requested from the presenter and nothing below runs until they arrive.
        if (AlldataHelper.getBookList(bookname).size() == 0) {
            getP().getBibleList(Api.token, bookid, bookname, 0);
            getP().getAllList(Api.token, bookname, 2);
        } else {
            if (readnameAdapter != null) {
                readnameAdapter.setLanguages(directoryName, bookname);
            }
            bookListBean = AlldataHelper.getBookList(bookname);
            // Marks the first book as expanded. The size check above guarantees an element exists
            // here.
            bookListBean.get(0).setIsshow(true);
            // The phone in portrait uses the single-column adapter; every other layout uses
            // nReaddapter. The same test picks the adapter everywhere below, so both branches must
            // stay in step.
            if (isphone && isvartical) {
                adapter.setLanguage(language, externalLink, shortname, middle, textspace);
                adapter.clearData();
            } else {
                nReaddapter.setLanguage(language, externalLink, shortname, middle, textspace);
                nReaddapter.clearData();
            }
            listAdapter.setData(bookListBean);

            // A fresh list is built rather than cleared, so any holder of the old list keeps its
            // contents.
            listList = new ArrayList<>();
            dbBookText = AlldataHelper.getBookText(bookname);
            for (DbBookText dbBookText : dbBookText) {
                // Each stored row is gzip-compressed JSON holding an array of arrays. The inner
                // arrays are flattened into one ReadTextBean list per row, so listList has one
                // entry per stored chapter.
                String s = ZipUtils.gunzip(dbBookText.getText());
                JSONArray array = JSON.parseArray(s);
                List<ReadTextBean> list = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    list.addAll(JSON.parseArray(array.get(i).toString(), ReadTextBean.class));
                }
                listList.add(list);
            }
            // homeChapter is 1-based and textchapter is 0-based. A homeChapter of 0 gives -1,
            // which is clamped to 0 below.
            textchapter = homeChapter - 1;
            // The saved text size for this version wins; with no saved row, size type 0 is used.
            if (AlldataHelper.getTextsize(bookname).size() > 0) {
                checktype = AlldataHelper.getTextsize(bookname).get(0).getTextsize();
            } else {
                checktype = 0;
            }
            Log.i("=========", textchapter + "");
            if (textchapter < 0) {
                textchapter = 0;
            }

            if (isphone && isvartical) {
                adapter.setTextsize(checktype);
                setAdapter(textchapter,0);
            } else {
                nReaddapter.setTextsize(checktype);
                setLRAdapter(textchapter);
            }

            // setFont runs after the adapter has its data and text size, so the font is applied to
            // the rows just bound.
            setFont();
            if (isphone && isvartical) {
                // hometext takes one of two forms. It is either a plain verse row list such as "7"
                // or "7-9", or "web$" followed by a reference string. Each form posts a different
                // delayed message (24 or 25) so the list can lay out first.
                if (!hometext.startsWith("web")){
                Message aMessage = new Message();
                aMessage.what = 24;
                aMessage.arg1 = homeChapter;
                aMessage.arg2 = homesect;
                aMessage.obj = hometext;
                handler.sendMessageDelayed(aMessage, 300);
                }else {
                    Message aMessage=new Message();
                    aMessage.what=25;
                    aMessage.arg1=homeChapter;
                    // A homesect of 0 is sent as 88 in arg2 for message 25, so the handler can
                    // tell "no section given" apart from a real section.
                    if(homesect==0){
                        aMessage.arg2=88;
                    }else {
                        aMessage.arg2=homesect;
                    }
                    handler.sendMessageDelayed(aMessage,200);
                }
                String url = "";
                if (hometext.startsWith("web")){
                    // Only the part after the first '$' is kept as the reference. A "web" value
                    // without '$' throws ArrayIndexOutOfBoundsException here.
                    url = hometext.split("\\$")[1];
                }
                // Counts the dots in the reference. At least two dots, meaning
                // chapter.section.rows, are needed for it to be parsed below.
                int dount=Stringutils.getCount(url,".");
                if (!hometext.startsWith("web")) {
                    List<Integer> row = new ArrayList<>();
                    if (hometext.contains("-")) {
                        // A range is inclusive at both ends. For example, "7-9" gives min 7 and
                        // max 10, so rows 7, 8 and 9 are added. Non-numeric parts throw
                        // NumberFormatException.
                        int min = Integer.valueOf(hometext.split("-")[0]);
                        int max = Integer.valueOf(hometext.split("-")[1]) + 1;
                        for (int j = min; j < max; j++) {
                            row.add(j);
                        }

                    } else {
                        row.add(Integer.valueOf(hometext));
                    }

                    // Matches go only against the rows currently bound in textBeanList, within
                    // section homesect.
                    for (int k = 0; k < textBeanList.size(); k++) {
                        if (textBeanList.get(k).getTextnumber()!=null) {
                            for (int l = 0; l < textBeanList.get(k).getTextnumber().size(); l++) {
                                TextUrlbean bean = textBeanList.get(k).getTextnumber().get(l);
                                for (Integer integer : row) {
                                    if (bean.getSection() == homesect && bean.getVerseRow() == integer) {
                                        SelectTextBean selectTextBean = new SelectTextBean();
                                        TextUrlbean i = textBeanList.get(k).getTextnumber().get(l);
                                        selectTextBean.setText(i.getShowtext());
                                        selectTextBean.setChapter(bean.getChapter());
                                        selectTextBean.setSection(bean.getSection());
                                        selectTextBean.setVerseRow(bean.getVerseRow());
                                        selectTextBean.setVerseNumber(bean.getVerseNumber());
                                        selectTextBean.setSource("web");

                                        boolean isTrue = true;
                                        // A verse already selected, compared by chapter, section
                                        // and row, is not added again. This keeps repeated calls
                                        // from stacking duplicate highlights.
                                        for (int j = 0; j < selectTextBeanList.size(); j++) {
                                            SelectTextBean bean1 = selectTextBeanList.get(j);
                                            if (bean1.getChapter() == selectTextBean.getChapter() && bean1.getSection() == selectTextBean.getSection() && bean1.getVerseRow() == selectTextBean.getVerseRow()) {
                                                isTrue = false;
                                                break;
                                            }
                                        }
                                        if (isTrue) {
                                            selectTextBeanList.add(selectTextBean);
                                            showUrl(bean, 3, l);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Message 26 is delayed by 500 ms so showUrl's highlighting is in place before
                    // the handler uses selectTextBeanList.
                    handler.sendEmptyMessageDelayed(26, 500);


                } else {
                    // Reference format: entries are separated by ';'. Each entry is
                    // chapter.section.rows, and rows is a comma list of single numbers or
                    // inclusive ranges. For example, "2.3.4-6,8" selects chapter 2, section 3,
                    // rows 4, 5, 6 and 8.
                    if (url.contains(".")&&dount>1) {
                        List<ReadshowBean> row = new ArrayList<>();
                        String[] data = url.split(";");

                        for (int k = 0; k < data.length; k++) {
                            String[] arr = data[k].split("\\.");
                            // The rows are taken from the last dot-separated part, while the
                            // chapter and section always come from parts 0 and 1.
                            String read = arr[arr.length - 1];
                            String[] row1 = read.split(",");
                            for (int i = 0; i < row1.length; i++) {
                                if (row1[i].contains("-")) {
                                    int min = Integer.valueOf(row1[i].split("-")[0]);
                                    int max = Integer.valueOf(row1[i].split("-")[1]) + 1;
                                    for (int j = min; j < max; j++) {
                                        ReadshowBean showBean = new ReadshowBean();
                                        showBean.setChapter(Integer.valueOf(arr[0]));
                                        showBean.setSection(Integer.valueOf(arr[1]));
                                        showBean.setVerseRow(j);
                                        row.add(showBean);
                                    }

                                } else {
                                    ReadshowBean showBean = new ReadshowBean();
                                    showBean.setChapter(Integer.valueOf(arr[0]));
                                    showBean.setSection(Integer.valueOf(arr[1]));
                                    showBean.setVerseRow(Integer.valueOf(row1[i]));
                                    row.add(showBean);
                                }
                            }


                        }
                        //一期的赋值布尔
                        boolean yiqi = false;
                        // yiqi is true only when there are at least two rows and all of them share
                        // one chapter. A single row stays false and goes through the whole-book
                        // search.
                        if (row.size() > 1) {
                            yiqi = true;
                            for (int k = 0; k <row.size() ; k++) {
                                if(k==0){
                                    if(row.get(k).getChapter()!=row.get(k+1).getChapter()){
                                        yiqi=false;
                                    }
                                }else {
                                    if(row.get(k).getChapter()!=row.get(k-1).getChapter()){
                                        yiqi=false;
                                    }
                                }
                            }
                        }
                        // The selection is replaced, not merged, for web references. This differs
                        // from the plain row path, which appends with duplicate checks.
                        selectTextBeanList = new ArrayList<>();
                        //是一期并且row的章节相同
                        if (yiqi) {

                            for (int i = 0; i < textBeanList.size(); i++) {
                                if (textBeanList.get(i).getTextnumber()!=null) {
                                    for (int j = 0; j < textBeanList.get(i).getTextnumber().size(); j++) {
                                        TextUrlbean bean = textBeanList.get(i).getTextnumber().get(j);

                                        for (ReadshowBean integer : row) {
                                            if (bean.getSection() == integer.getSection() && bean.getVerseRow() == integer.getVerseRow()) {
                                                SelectTextBean selectTextBean = new SelectTextBean();
                                                if (j == 0) {
                                                    TextUrlbean txt = textBeanList.get(i).getTextnumber().get(0);
                                                    // A TextUrlbean length is the end offset of that
                                                    // verse in the content. The first verse is
                                                    // content[0, length).
                                                    String text = textBeanList.get(i).getContent().substring(0, txt.getLength());
                                                    selectTextBean.setText(text);
                                                } else {
                                                    // When the content holds the line break plus
                                                    // ideographic-space indent, the slice skips 7
                                                    // characters past the previous verse's end. For
                                                    // example, previous end 40 and this end 90 give
                                                    // substring(47, 90).
                                                    if (textBeanList.get(i).getContent().contains("\n　 　 　 ")){
                                                        String text = textBeanList.get(i).getContent().substring(textBeanList.get(i).getTextnumber().get(j - 1).getLength() + 7, bean.getLength());
                                                        selectTextBean.setText(text);
                                                    } else {
                                                        String text = textBeanList.get(i).getContent().substring(textBeanList.get(i).getTextnumber().get(j - 1).getLength(), bean.getLength());
                                                        selectTextBean.setText(text);
                                                    }

                                                }
                                                selectTextBean.setChapter(bean.getChapter());
                                                selectTextBean.setSection(bean.getSection());
                                                selectTextBean.setVerseRow(bean.getVerseRow());
                                                selectTextBean.setVerseNumber(bean.getVerseNumber());
                                                selectTextBean.setSource("web");
                                                selectTextBeanList.add(selectTextBean);
                                                showUrl(bean, 3, j);
                                            }
                                        }
                                    }
                                }


                            }

                            handler.sendEmptyMessageDelayed(26, 500);
                        } else {
                            // For rows spread over several chapters, the whole book is rebuilt
                            // from listList and chapter is compared too, because the bound rows
                            // cover only one chapter.
                            List<MyTextBean> mylistBean = ReadTextUtils.setAdapters(listList, bookname, language, textspace);
                            Log.i("=====mylistbean==", mylistBean.size() + "");
                            for (int i = 0; i < mylistBean.size(); i++) {
                                if (mylistBean.get(i).getTextnumber()!=null) {
                                    for (int j = 0; j < mylistBean.get(i).getTextnumber().size(); j++) {
                                        TextUrlbean bean = mylistBean.get(i).getTextnumber().get(j);

                                        for (ReadshowBean integer : row) {
                                            if (bean.getChapter() == integer.getChapter() && bean.getSection() == integer.getSection() && bean.getVerseRow() == integer.getVerseRow()) {
                                                SelectTextBean selectTextBean = new SelectTextBean();
                                                if (j == 0) {
                                                    Log.i("======" + mylistBean.get(i).getContent(), bean.getLength() + "");
                                                    // If a stored end offset runs past the content, the
                                                    // whole content is used instead of throwing from
                                                    // substring.
                                                    if (bean.getLength() > mylistBean.get(i).getContent().length()) {
                                                        selectTextBean.setText(mylistBean.get(i).getContent());
                                                    } else {
                                                        String text = mylistBean.get(i).getContent().substring(0, bean.getLength());
                                                        selectTextBean.setText(text);
                                                    }

                                                } else {
                                                    if (mylistBean.get(i).getContent().contains("\n　 　 　 ")){
                                                        String text = mylistBean.get(i).getContent().substring(mylistBean.get(i).getTextnumber().get(j - 1).getLength() + 7, bean.getLength());
                                                        selectTextBean.setText(text);
                                                    } else {
                                                        String text = mylistBean.get(i).getContent().substring(mylistBean.get(i).getTextnumber().get(j - 1).getLength(), bean.getLength());
                                                        selectTextBean.setText(text);
                                                    }

                                                }
                                                selectTextBean.setChapter(bean.getChapter());
                                                selectTextBean.setSection(bean.getSection());
                                                selectTextBean.setVerseRow(bean.getVerseRow());
                                                selectTextBean.setVerseNumber(bean.getVerseNumber());
                                                selectTextBean.setSource("web");
                                                selectTextBeanList.add(selectTextBean);
                                                showUrl(bean, 3, j);
                                            }
                                        }
                                    }
                                }

                            }

                            handler.sendEmptyMessageDelayed(26, 500);
                        }
                    } else {
                        // A web reference without a parsable chapter.section.rows part clears the
                        // selection and notifies the handler at once, with no delay.
                        selectTextBeanList=new ArrayList<>();
                        handler.sendEmptyMessage(26);
                    }
                }

            } else {
                String url="";
                if (hometext.startsWith("web")){
                    url = hometext.split("\\$")[1];
                }
                Log.i("==texturl==",hometext);
                int dount=Stringutils.getCount(url,".");
                if (!hometext.startsWith("web")) {
                    List<Integer> row = new ArrayList<>();
                    if (hometext.contains("-")) {
                        int min = Integer.valueOf(hometext.split("-")[0]);
                        int max = Integer.valueOf(hometext.split("-")[1]) + 1;
                        for (int j = min; j < max; j++) {
                            row.add(j);
                        }

                    } else {
                        row.add(Integer.valueOf(hometext));
                    }

                    // In the non-portrait layout, verses are NRowTextBean rows that carry their
                    // own text, so no offset slicing is needed.
                    for (int k = 0; k < nReaddapter.getdata().size(); k++) {
                        if (nReaddapter.getdata().get(k).getnRowTextBeans()!=null) {
                            for (int l = 0; l < nReaddapter.getdata().get(k).getnRowTextBeans().size(); l++) {
                                NRowTextBean bean = nReaddapter.getdata().get(k).getnRowTextBeans().get(l);
                                for (Integer integer : row) {
                                    if (bean.getSection() == homesect && bean.getVerseRow() == integer) {
                                        SelectTextBean selectTextBean = new SelectTextBean();
                                        selectTextBean.setText(bean.getContext());
                                        selectTextBean.setChapter(bean.getChapter());
                                        selectTextBean.setSection(bean.getSection());
                                        selectTextBean.setVerseRow(bean.getVerseRow());
                                        selectTextBean.setVerseNumber(bean.getVerseNumber());
                                        selectTextBean.setSource("web");

                                        boolean isTrue = true;
                                        for (int j = 0; j < selectTextBeanList.size(); j++) {
                                            SelectTextBean bean1 = selectTextBeanList.get(j);
                                            if (bean1.getChapter() == selectTextBean.getChapter() && bean1.getSection() == selectTextBean.getSection() && bean1.getVerseRow() == selectTextBean.getVerseRow()) {
                                                isTrue = false;
                                                break;
                                            }
                                        }
                                        if (isTrue) {
                                            selectTextBeanList.add(selectTextBean);
                                            showNewUrl(bean, 3, l);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    handler.sendEmptyMessageDelayed(26, 500);


                } else {
                    if (url.contains(".")&&dount>1) {
                        List<ReadshowBean> row = new ArrayList<>();
                        String[] data = url.split(";");

                        for (int k = 0; k < data.length; k++) {
                            String[] arr = data[k].split("\\.");
                            String read = arr[arr.length - 1];
                            String[] row1 = read.split(",");
                            for (int i = 0; i < row1.length; i++) {
                                if (row1[i].contains("-")) {
                                    int min = Integer.valueOf(row1[i].split("-")[0]);
                                    int max = Integer.valueOf(row1[i].split("-")[1]) + 1;
                                    for (int j = min; j < max; j++) {
                                        ReadshowBean showBean = new ReadshowBean();
                                        showBean.setChapter(Integer.valueOf(arr[0]));
                                        showBean.setSection(Integer.valueOf(arr[1]));
                                        showBean.setVerseRow(j);
                                        row.add(showBean);
                                    }

                                } else {
                                    ReadshowBean showBean = new ReadshowBean();
                                    showBean.setChapter(Integer.valueOf(arr[0]));
                                    showBean.setSection(Integer.valueOf(arr[1]));
                                    showBean.setVerseRow(Integer.valueOf(row1[i]));
                                    row.add(showBean);
                                }
                            }


                        }
                        //一期的赋值布尔
                        boolean yiqi = false;
                        if (row.size() > 1) {
                            yiqi = true;
                            for (int k = 0; k <row.size() ; k++) {
                                if(k==0){
                                    if(row.get(k).getChapter()!=row.get(k+1).getChapter()){
                                        yiqi=false;
                                    }
                                }else {
                                    if(row.get(k).getChapter()!=row.get(k-1).getChapter()){
                                        yiqi=false;
                                    }
                                }
                            }
                        }
                        selectTextBeanList = new ArrayList<>();
                        Log.i("==texturl==",yiqi+"==="+textBeanList.size());
                        //是一期并且row的章节相同
                        if (yiqi) {

                            for (int i = 0; i < nReaddapter.getdata().size(); i++) {
                                if (nReaddapter.getdata().get(i).getnRowTextBeans()!=null) {
                                    for (int j = 0; j < nReaddapter.getdata().get(i).getnRowTextBeans().size(); j++) {
                                        NRowTextBean bean = nReaddapter.getdata().get(i).getnRowTextBeans().get(j);

                                        for (ReadshowBean integer : row) {
                                            if (bean.getSection() == integer.getSection() && bean.getVerseRow() == integer.getVerseRow()) {
                                                SelectTextBean selectTextBean = new SelectTextBean();
                                                selectTextBean.setText(bean.getContext());
                                                selectTextBean.setChapter(bean.getChapter());
                                                selectTextBean.setSection(bean.getSection());
                                                selectTextBean.setVerseRow(bean.getVerseRow());
                                                selectTextBean.setVerseNumber(bean.getVerseNumber());
                                                selectTextBean.setSource("web");

                                                selectTextBeanList.add(selectTextBean);
                                                showNewUrl(bean, 3, j);
                                            }
                                        }
                                    }
                                }


                            }
                            Log.i("==texturl==",selectTextBeanList.size()+"");
                            handler.sendEmptyMessageDelayed(26, 500);
                        } else {
                            // The multi-chapter case rebuilds the whole book in the row-based form
                            // used by nReaddapter.
                            List<NTextBean> mylistBean = ReadTextUtils.setLRAdapter(listList, language, textspace);
                            for (int i = 0; i < mylistBean.size(); i++) {
                                if (mylistBean.get(i).getnRowTextBeans()!=null) {
                                    for (int j = 0; j < mylistBean.get(i).getnRowTextBeans().size(); j++) {
                                        NRowTextBean bean = mylistBean.get(i).getnRowTextBeans().get(j);

                                        for (ReadshowBean integer : row) {
                                            if (bean.getChapter() == integer.getChapter() && bean.getSection() == integer.getSection() && bean.getVerseRow() == integer.getVerseRow()) {
                                                SelectTextBean selectTextBean = new SelectTextBean();
                                                selectTextBean.setText(bean.getContext());
                                                selectTextBean.setChapter(bean.getChapter());
                                                selectTextBean.setSection(bean.getSection());
                                                selectTextBean.setVerseRow(bean.getVerseRow());
                                                selectTextBean.setVerseNumber(bean.getVerseNumber());
                                                selectTextBean.setSource("web");

                                                selectTextBeanList.add(selectTextBean);
                                                showNewUrl(bean, 3, j);
                                            }
                                        }
                                    }
                                }


                            }
                            Log.i("==texturl==",selectTextBeanList.size()+"");
                            handler.sendEmptyMessageDelayed(26, 500);
                        }
                    } else {
                        selectTextBeanList=new ArrayList<>();
                        handler.sendEmptyMessage(26);
                    }
                }
                // Scrolls to the start of section homesect. sectionList maps each section to its
                // adapter position. If the section is not found, or sits at position 0, section 1
                // is used instead.
                if (!hometext.startsWith("web")) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                    int position = 0;
                    for (SectionBean bean : sectionList) {
                        if (homesect == bean.getSection()) {
                            position = bean.getAdapterLength();

                        }
                    }
                    if (position == 0) {
                        for (SectionBean bean : sectionList) {
                            if (1 == bean.getSection()) {
                                position = bean.getAdapterLength();

                            }
                        }
                    }

                    // Position + 1 and an offset of half of (visible bottom minus 145dp) place the
                    // target roughly mid-screen. outsize must already be measured, or this throws
                    // NullPointerException.
                    layoutManager.scrollToPositionWithOffset(position + 1, (outsize.bottom - Stringutils.Dp2Px(context, 145)) / 2);
                    // Message 29 follows one second later, after the scroll and the highlighting
                    // posted above.
                    handler.sendEmptyMessageDelayed(29, 1000);
                } else {
                    LinearLayoutManager layoutManager= (LinearLayoutManager) rcText.getLayoutManager();
                    int position=0;
                    for (SectionBean bean: sectionList){
                        if(homesect==bean.getSection()){
                            position=bean.getAdapterLength();

                        }
                    }
                    if(position==0){
                        for (SectionBean bean: sectionList){
                            if(1==bean.getSection()){
                                position=bean.getAdapterLength();

                            }
                        }
                    }

                    layoutManager.scrollToPositionWithOffset(position + 1, (outsize.bottom - Stringutils.Dp2Px(context, 145)) / 2);
                    handler.sendEmptyMessageDelayed(29, 1000);

                    }
            }
        }
        Log.i("++++++11++++", islanguage + "");
        // These steps run only when the version changed. They re-enable the play button and post
        // PlayBean 12 so listeners reset for the new version.
        if (!islanguage) {
            ivBookplay.setEnabled(true);
            EventBus.getDefault().post(new PlayBean(12, ""));
            // startPlayTime is 0 when nothing is playing. A session is reported only if it ran
            // more than 10 seconds, and the duration is sent in whole seconds. For example, 25400
            // ms gives 25. The timestamp is then reset so the same session is not reported twice.
            if (startPlayTime != 0) {
                long time = System.currentTimeMillis();

                if (time - startPlayTime > 10000) {
                    Log.i("===segmentDuration===", time + "===" + startPlayTime + "==" + (time - startPlayTime));
                    segmentDuration("read", chapternumber, sectionnumber, (time - startPlayTime) / 1000, audioBean.getCode());
                    startPlayTime = 0;
                }
            }
        }
    }


}
