package bible.concise.the.ui.read;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioProgresBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.AudioVersionBean;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.EventNumberBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.VieweventBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.font.FontAdapter;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadListAdapter;
import bible.concise.the.ui.readadapter.ReadnameAdapter;
import bible.concise.the.utils.Executor;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import me.f0_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    private ReadItemAdapter adapter;
    private ReadListAdapter listAdapter;
    private NReadItemAdapter nReaddapter;
    private FontAdapter fontAdapter;
    private MyBottomSheetBehavior<NestedScrollView> readbehavior;
    private MyBottomSheetBehavior<NestedScrollView> behavior;
    private MyBottomSheetBehavior<NestedScrollView> aboutbehavior;
    private MyBottomSheetBehavior<NestedScrollView> sharebehavior;
    private BottomSheetBehavior<NestedScrollView> bookbehavior;
    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private List<Fontbean> fontlist = new ArrayList<>();
    private List<AudioBean> audioBeanList = new ArrayList<>();
    private ReadnameAdapter readnameAdapter = null;
    private String bookname = "";
    private String shortname = "";
    private String externalLink = "";
    private String middle = "";
    private String directoryName = "";
    private String bookid = "";
    private int chapterIndex = 0;
    private String language = "";
    private boolean ischapterone = true;
    private String textspace = "";

    private String fontname = "";
    private String showfonttext = "";
    private AppConfig config;
    private AudioBean audioBean = new AudioBean();
    private String audioid = "";
    private List<NameBean> downNameList = new ArrayList<>();

    @BindView(R.id.iv_audionext)
    public ImageView iv_audionext;
    @BindView(R.id.tv_table)
    public TextView tvTable;
    @BindView(R.id.tv_audioname)
    public TextView tv_audioname;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nread;
    }

    /**
     * 书的名称
     *
     * @param bean
     * @param type
     */
    @Override
    public void showBookname(BooknameBean bean, int type) {
        new StringBuilder().append("+++++++").append(type).append(bookname);
        // The type decides the flow: 0 is the first load and picks the default version, 1
        // refreshes the version list and marks the versions that have updates, 2 checks whether
        // the current version needs its text downloaded again, and anything else wipes all stored
        // book data and reloads the current version.
        if (type == 0) {
            // The database is rewritten only when its row count differs from the server list, so a
            // same-sized list with changed contents is not stored again.
            if (AlldataHelper.getAlldatas().size() != bean.getData().size()) {
                AlldataHelper.InsertNamebean(bean.getData());//书的名字入库
            }
            LanguageInfoBean languagebean = new LanguageInfoBean();
            nameBeanList = bean.getData();
            // If several versions share the configured language group, the last one in the list
            // wins.
            for (NameBean namebean : nameBeanList) {
                //默认阅读
                if (namebean.getLanguageGroupId().equals(config.getConfig(User.LANGUAGEGROU))) {
                    bookname = namebean.getVersionName();
                    shortname = namebean.getShortname();
                    middle = namebean.getNameType();
                    bookid = namebean.getId();
                    externalLink = namebean.getExternalLink();
                    directoryName = namebean.getDirectoryName();
                    languagebean = JSON.parseObject(namebean.getLanguageInfo(), LanguageInfoBean.class);
                    tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
                    // bookname was set from this namebean just above, so this check only depends
                    // on getHasAudio.
                    if (namebean.getVersionName().equals(bookname) && namebean.getHasAudio()) {
                        AudioTimeBean audioTimeBean = JSON.parseObject(namebean.getFirstAudioTime(), AudioTimeBean.class);
                        chapterIndex = audioTimeBean.getChapterIndex();

                    }
                    getaudiotype();
                }
                // Font paths take their extension from the last dot in the URL, e.g. ".../a.ttf"
                // with name "Song" gives ".../ConciseBible/font/Song.ttf". A URL without a dot
                // gives the whole URL as the extension.
                List<Fontbean> fontlist = JSON.parseArray(namebean.getFonts(), Fontbean.class);//字体
                for (Fontbean bean1 : fontlist) {
                    String[] split = bean1.getUrl().split("\\.");
                    bean1.setPath(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/font/" + bean1.getName() + "." + split[split.length - 1]);
                    bean1.setBookid(namebean.getId());
                    bean1.setNumber(-1);
                }
                AlldataHelper.InsertFont(fontlist, namebean.getId());


            }

            // No version matched the language group, so the first entry is used; this expects
            // getData() to be non-empty.
            if ("".equals(bookname)) {
                bookname = bean.getData().get(0).getVersionName();
                shortname = bean.getData().get(0).getShortname();
                middle = bean.getData().get(0).getNameType();
                bookid = bean.getData().get(0).getId();
                externalLink = bean.getData().get(0).getExternalLink();
                directoryName = bean.getData().get(0).getDirectoryName();
                languagebean = JSON.parseObject(bean.getData().get(0).getLanguageInfo(), LanguageInfoBean.class);
                tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
            }
            // "U+0020" is the Unicode code point of a space, and it means each text line starts
            // with one space.
            if ("U+0020".equals(languagebean.getLeadSpaceInfo().getValue())) {
                textspace = " ";
            } else {
                textspace = "";
            }
            new StringBuilder().append("+++++++").append(type).append(bookname);
            config.setConfig(User.BOOKVERSION, bookname);
            config.setConfig(User.MIDDLE, middle);
            config.setConfig(User.SHORTNAME, shortname);
            config.setConfig(User.DIRECTORYNAME, directoryName);
            language = languagebean.getDescription();
            adapter.setLanguage(language, externalLink, shortname, middle, textspace);
            nReaddapter.setLanguage(language, externalLink, shortname, middle, textspace);
            // On type 0 this fetches both the table of contents and all the chapter text for the
            // chosen version.
            getP().getBibleList(Api.token, bookid, bookname, 0);
            getP().getAllList(Api.token, bookname, 0);
            list.addAll(bean.getData());


        } else if (type == 1) {
            if (AlldataHelper.getAlldatas().size() != bean.getData().size()) {
                AlldataHelper.updateNamebean(bean.getData());//书的名字入库
            }

            List<NameBean> oldlist = new ArrayList<>();
            oldlist.addAll(nameBeanList);
            nameBeanList = bean.getData();
            for (int i = 0; i < nameBeanList.size(); i++) {
                for (int j = 0; j < oldlist.size(); j++) {
                    // Entries are matched by version name. The update flag and the number are
                    // carried over from the old list, and the upVersion copied from the old entry
                    // overwrites the value set two lines above.
                    if (oldlist.get(j).getVersionName().equals(nameBeanList.get(i).getVersionName())) {

                        if (oldlist.get(j).getVersion().equals(nameBeanList.get(i).getVersion())) {
                            nameBeanList.get(i).setUpdata(false);

                        } else {
                            nameBeanList.get(i).setUpdata(true);
                            nameBeanList.get(i).setUpVersion(nameBeanList.get(i).getVersion());

                        }
                        nameBeanList.get(i).setNumber(oldlist.get(j).getNumber());
                        nameBeanList.get(i).setUpVersion(oldlist.get(j).getUpVersion());

                    }
                }
            }
            getaudiotype();
            setAudioShow();
            Popwindow();//显示版本


        } else if (type == 2) {
            new StringBuilder().append("==========").append(bookname).append(config.getConfig(User.BOOKVERSION));
            // The cached audio text is dropped when the stored version differs from the one this
            // fragment shows.
            if (!bookname.equals(config.getConfig(User.BOOKVERSION))) {
                audioAllList.clear();
            }
            boolean ifupdata = false;
            // This local shadows the field, so the comparisons below use the configured version,
            // not the field.
            String bookname = config.getConfig(User.BOOKVERSION);
            if (AlldataHelper.getBookList(bookname).size() != 0) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    for (int j = 0; j < nameBeanList.size(); j++) {
                        if (nameBeanList.get(j).getVersionName().equals(bean.getData().get(i).getVersionName())) {
                            // A mismatch between the local version and the server's upVersion for
                            // the current book marks it for update; the check only runs when a
                            // table of contents is stored.
                            if (!nameBeanList.get(j).getVersion().equals(bean.getData().get(i).getUpVersion())) {
                                if (bookname.equals(nameBeanList.get(j).getVersionName())) {
                                    ifupdata = true;
                                }
                            }

                        }
                    }
                }
            }

            if (ifupdata) {
                for (int i = 0; i < bean.getData().size(); i++) {
                    NameBean bean1 = bean.getData().get(i);
                    if (bookname.equals(bean1.getVersionName())) {
                        // Stored text is deleted and the version number is saved before the
                        // download starts, so the new text replaces the old text instead of being
                        // appended to it.
                        AlldataHelper.deleteText(bean1.getVersionName());
                        AlldataHelper.UpdataVersion(bean1.getVersionName(), bean1.getVersion());
                    }

                }
                getP().getAllList(Api.token, bookname, 2);
            } else {
                mhandler.sendEmptyMessage(1);

            }


        } else {
            // All stored text, lists, reading data and text sizes are deleted for every previously
            // known version before the new list is taken.
            for (int i = 0; i < nameBeanList.size(); i++) {
                String bookname = nameBeanList.get(i).getVersionName();
                AlldataHelper.deleteText(bookname);
                AlldataHelper.deleteList(bookname);
                AlldataHelper.deleReaddata(bookname);
                AlldataHelper.deleTextsize(bookname);

            }

            nameBeanList = bean.getData();
            for (int j = 0; j < nameBeanList.size(); j++) {

                NameBean nameBean = nameBeanList.get(j);
                if (bookname.equals(nameBean.getVersionName())) {

                    UIHelper.startProgressDialog(context);
                    AlldataHelper.UpdataVersion(nameBean.getVersionName(), nameBean.getUpVersion());
                    // The presenter calls run on a background thread while the progress dialog
                    // stays shown; it is closed from showBookDown.
                    Executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            getP().getBibleList(Api.token, nameBean.getId(), nameBean.getVersionName(), 0);
                            getP().getAllList(Api.token, nameBean.getVersionName(), 0);
                        }
                    });


                }
            }
        }
    }


    /**
     * 按章节分组音频时间
     *
     * @param namelist
     * @param type
     */
    @Override
    public void showAllAudio(List<AudioTimeBean> namelist, int type) {
        // Groups namelist into runs of consecutive equal chapterIndex, one inner list per run; a
        // chapter that reappears after another one starts a new group rather than joining the
        // earlier one. For indices 0,0,1,1,1,2 this yields three groups of sizes 2, 3 and 1.
        List<List<AudioTimeBean>> lists = new ArrayList<>();
        List<AudioTimeBean> nlist = new ArrayList<>();
        // An empty list returns before namelist.get(0), and audioAllList is left as it was.
        if (namelist.size() == 0) {
            return;
        }
        int cpin = namelist.get(0).getChapterIndex();
        for (int i = 0; i < namelist.size(); i++) {

            if (cpin != namelist.get(i).getChapterIndex()) {
                lists.add(nlist);
                nlist = new ArrayList<>();
                cpin = namelist.get(i).getChapterIndex();
            }
            nlist.add(namelist.get(i));
            // The run being built is only added here on the last element, so a single-element
            // input still produces one group.
            if (i == namelist.size() - 1) {
                lists.add(nlist);
            }
        }
        audioAllList.clear();
        new StringBuilder().append("=======").append(lists.size());
        // Without a table of contents no chapter titles can be looked up, so audioAllList stays
        // cleared and neither Readwindow nor setaudioUrl runs.
        if (bookListBean.size() == 0) {
            return;
        }
        for (int i = 0; i < lists.size(); i++) {

            List<AudioTimeBean> list = lists.get(i);

            List<AudioTextBean> templist = new ArrayList<>();
            // The first group is handled apart from the others: its chapter position is shifted by
            // one only when ischapterone is false, and it keys on getSection rather than
            // getSectionIndex.
            if (i == 0) {
                for (int j = 0; j < list.size(); j++) {
                    int pospin = list.get(j).getChapterIndex();
                    if (!ischapterone) {
                        pospin = pospin + 1;
                    }
                    if (templist.size() == 0) {
                        AudioTextBean textBean = new AudioTextBean();
                        textBean.setStart(list.get(j).getStart());
                        textBean.setSection(list.get(j).getSection());
                        textBean.setChapterText(bookListBean.get(pospin).getChapterNumber() + " " + bookListBean.get(pospin).getChapterName());
                        List<BibleListBean> children = JSON.parseArray(bookListBean.get(i).getChildren(), BibleListBean.class);//获取小节信息
                        textBean.setSectionText("");
                        templist.add(textBean);
                    } else {
                        // A new AudioTextBean is made only when the section changes, so
                        // consecutive timings of one section collapse into a single entry that
                        // keeps the first start time.
                        if (templist.get(templist.size() - 1).getSection() != list.get(j).getSection()) {
                            AudioTextBean textBean = new AudioTextBean();
                            textBean.setStart(list.get(j).getStart());
                            textBean.setSection(list.get(j).getSection());
                            textBean.setChapterText(bookListBean.get(pospin).getChapterNumber() + " " + bookListBean.get(pospin + 1).getChapterName());
                            List<BibleListBean> children = JSON.parseArray(bookListBean.get(i).getChildren(), BibleListBean.class);//获取小节信息
                            textBean.setSectionText("");
                            templist.add(textBean);
                        }

                    }
                }
                audioAllList.add(templist);
            } else {
                for (int j = 0; j < list.size(); j++) {

                    // Later groups always read bookListBean one past the audio chapter index, so
                    // audio chapter 0 maps to table entry 1; bookListBean must hold at least
                    // chapterIndex + 2 entries.
                    int pospin = list.get(j).getChapterIndex() + 1;
                    if (templist.size() == 0) {
                        AudioTextBean textBean = new AudioTextBean();
                        textBean.setStart(list.get(j).getStart());
                        textBean.setSection(list.get(j).getSectionIndex());
                        textBean.setChapterText(bookListBean.get(pospin).getChapterNumber() + " " + bookListBean.get(pospin).getChapterName().replace("\r\n", ""));
                        new StringBuilder().append("=======").append(i);
                        List<BibleListBean> children = JSON.parseArray(bookListBean.get(i + 1).getChildren(), BibleListBean.class);//获取小节信息
                        if (list.get(j).getSectionIndex() != 0) {
                            textBean.setSectionText(children.get(list.get(0).getSectionIndex()).getSectionName());

                        } else {
                            textBean.setSectionText("");

                        }
                        templist.add(textBean);
                    } else {
                        if (templist.get(templist.size() - 1).getSection() != list.get(j).getSectionIndex()) {
                            AudioTextBean textBean = new AudioTextBean();
                            textBean.setStart(list.get(j).getStart());
                            textBean.setSection(list.get(j).getSectionIndex());
                            textBean.setChapterText(bookListBean.get(pospin).getChapterNumber() + " " + bookListBean.get(pospin).getChapterName().replace("\r\n", ""));
                            List<BibleListBean> children = JSON.parseArray(bookListBean.get(i + 1).getChildren(), BibleListBean.class);//获取小节信息
                            // The section index is treated as 1-based against children; an index
                            // past the end falls back to the last child's name, and index 0 or an
                            // empty children list gives an empty section text.
                            if (list.get(j).getSectionIndex() != 0 && children.size() != 0) {
                                if (list.get(j).getSectionIndex() - 1 < children.size()) {

                                    textBean.setSectionText(children.get(list.get(j).getSectionIndex() - 1).getSectionName());
                                } else {
                                    new StringBuilder().append("=======").append(i);
                                    textBean.setSectionText(children.get(children.size() - 1).getSectionName());
                                }
                            } else {
                                textBean.setSectionText("");

                            }

                            templist.add(textBean);
                        }

                    }
                }
                audioAllList.add(templist);
            }

        }

        // Type 3 means audio is being switched, so the playback URL is set instead of opening the
        // reading window.
        if (type != 3) {
            Readwindow(type);
        } else {

            setaudioUrl();
        }


        if (type == 0 || type == 4) {
            bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // 3 and 5 are BottomSheetBehavior STATE_EXPANDED and STATE_HIDDEN. An expanded reading
            // sheet is closed; a hidden one is reopened through handler message 10 after 50 ms.
            if (readbehavior.getState() == 3) {
                EventBus.getDefault().post(new VieweventBean(true));
                readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            } else if (readbehavior.getState() == 5) {
                EventBus.getDefault().post(new VieweventBean(false));
                handler.sendEmptyMessageDelayed(10, 50);
            }


        }
    }

    @Override
    public void showAnubmber(List<AudioVersionBean> namelist, int type) {

    }

    @Override
    public void showAudioTime(List<AudioTimeBean> namelist, int type, int size, int position) {

    }

    @Override
    public void showAudio(List<AudioBean> namelist, int type) {
        if (namelist.size() == 0) {
            return;
        }


        audioBeanList.clear();
        // The saved audio id is kept only if the new list still has it; otherwise the first entry
        // is used.
        if (config.getConfig(User.AUDIOID) == null) {
            audioid = namelist.get(0).getId();
        } else {
            boolean ifhas = false;
            for (AudioBean audioBean1 : namelist) {
                if (audioBean1.getId().equals(config.getConfig(User.AUDIOID))) {
                    ifhas = true;
                }
            }
            if (ifhas) {
                audioid = config.getConfig(User.AUDIOID);
            } else {
                audioid = namelist.get(0).getId();
            }
        }

        for (AudioBean audioBean1 : namelist) {
            if (audioBean1.getId().equals(audioid)) {
                tv_audioname.setText(audioBean1.getAudioTitle());
                // Serialising to JSON and parsing back gives a separate AudioBean, so later edits
                // do not touch the list entry.
                audioBean = JSON.parseObject(JSON.toJSONString(audioBean1), AudioBean.class);
                break;
            }
        }
        // The next-audio button is hidden when only one audio choice exists.
        if (namelist.size() == 1) {
            iv_audionext.setVisibility(View.GONE);
        } else {
            iv_audionext.setVisibility(View.VISIBLE);
        }
        audioBeanList.addAll(namelist);
        new StringBuilder().append("======").append(audioid);


        getP().getAllAudio(Api.token, audioid, type);//获取所有时间


    }

    @Override
    public void showAudioProgress(AudioProgresBean namelist) {
        // The progress is saved before the audio list is requested again with type 4, which later
        // resets the sheets in showAllAudio.
        config.setConfig(User.AUDIOSHOW, JSON.toJSONString(namelist));
        config.setConfig(User.AUDIOID, namelist.getAudioId());
        getP().getAudio(Api.token, bookid, 4);
    }


    /**
     * 书籍目录
     *
     * @param bean
     */
    @Override
    public void showBookList(List<BookListBean> bean, String bookname, int type) {
        if (AlldataHelper.getBookList(bookname).size() != bean.size()) {
            AlldataHelper.InsertList(bean, bookname); //目录入库
        }

        // Type 0 and type 4 refresh the visible list and mark the first chapter as shown; the
        // adapter gets the server list while bookListBean comes from the database.
        if (type == 0 || type == 4) {
            if (bean.size() != 0) {
                bean.get(0).setIsshow(true);
            }

            bookListBean = AlldataHelper.getBookList(bookname);
            if (bookListBean.size() > 0) {
                bookListBean.get(0).setIsshow(true);
            }
            listAdapter.setData(bean);
        }
        // For types other than 0 and 1 the full text is fetched next, passing the same type along.
        if (type == 0 || type == 1) {
        } else {
            getP().getAllList(Api.token, bookname, type);
        }

    }


    @Override
    public void showBookDown(String namelist, int type) {
        // Types 0 and 2 send no progress message; the others report 100 through handler message
        // 14.
        if (type != 2 && type != 0) {
            Message message = new Message();
            message.what = 14;
            message.arg1 = 100;
            message.obj = namelist;
            handler.sendMessage(message);
        }
        if (type == 0) {
            config.setConfig(User.BOOKVERSION, namelist);
            config.setConfig(User.SHORTNAME, shortname);
            config.setConfig(User.EXTERNALLINK, externalLink);
            config.setConfig(User.DIRECTORYNAME, directoryName);
            config.setConfig(User.MIDDLE, middle);
            handler.sendEmptyMessage(18);
        } else if (type == 1) {
            UIHelper.stopProgressDialog();
            // Each matching entry is removed and the index is stepped back, so neighbouring
            // duplicates are not skipped.
            for (int i = 0; i < downNameList.size(); i++) {
                if (downNameList.get(i).getVersionName().equals(namelist)) {
                    downNameList.remove(i);
                    i = i - 1;
                }
            }
            if (downNameList.size() > 0) {
                setDownShow(downNameList.get(0));
            }
        } else if (type == 2) {
            if (readnameAdapter != null) {
                readnameAdapter.setUpdataName(namelist);
            }
            mhandler.sendEmptyMessageDelayed(1, 500);
        } else if (type == 3) {
            handler.sendEmptyMessageDelayed(16, 1000);
        } else if (type == 4) {
            handler.sendEmptyMessageDelayed(17, 1000);
        } else if (type == 5) {
            handler.sendEmptyMessageDelayed(21, 1000);
        } else {
            UIHelper.stopProgressDialog();
        }

    }

    @Override
    public void showFailuer(Call<f0_2> call, Throwable ex) {

    }

    @Override
    public void showSuccess(String fontname, String bookid, String path) {

        // The first entry is always the built-in font named by showfonttext, marked as already
        // downloaded; the fetched fonts follow it.
        fontlist.clear();
        List<Fontbean> list = JSON.parseArray(fontname, Fontbean.class);//字体

        for (Fontbean bean : list) {
            String[] split = bean.getUrl().split("\\.");
            bean.setPath(path + bean.getName() + "." + split[split.length - 1]);
            bean.setBookid(bookid);
            bean.setNumber(-1);
        }
        AlldataHelper.InsertFont(list, bookid);
        Fontbean bean = new Fontbean();
        bean.setDownload(true);
        bean.setName(showfonttext);
        bean.setNumber(-1);
        if (this.fontname.equals(showfonttext)) {
            bean.setShowfont(true);
        }
        this.fontlist.add(bean);
        this.fontlist.addAll(list);
        fontAdapter.setData(this.fontlist);
    }


    @Override
    public void showToken() {
        //token 失效，清除本地 token
        UIHelper.stopProgressDialog();
        // The token is cleared with an empty string, not removed.
        AppConfig.getAppConfig(context).setConfig(User.TOKEN, "");

    }

    @Override
    public void showbiblename() {
        //没获取到书英文名字
        getP().getBookname(Api.token, 0);
    }


    @Override
    public NReadPresent newP() {
        return new NReadPresent();
    }


    /**
     * This runs on an EventBus background thread, so the work is passed to mhandler as message 7.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void getEventData(EventNumberBean bean) {
        Message msg = new Message();
        msg.what = 7;
        msg.obj = bean.getUrl();
        msg.arg1 = bean.getNumber();
        mhandler.sendMessage(msg);

    }

}
