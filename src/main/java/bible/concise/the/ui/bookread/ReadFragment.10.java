package bible.concise.the.ui.bookread;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioProgresBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.BibleListBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseRowBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.bookadapter.NewFontAdapter;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadListAdapter;
import bible.concise.the.ui.bookadapter.NewReadNameAdapter;
import bible.concise.the.ui.bookadapter.NewReadPadItemAdapter;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XNewFragment;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Screen that reads a Bible version: it keeps the version list, the table of contents, the chapter
 * and section lists for phone and pad layouts, and the audio timings grouped by chapter. The
 * presenter answers through the show* callbacks, and the int argument in each one says which flow
 * started the request.
 */
public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {

    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private NewReadListAdapter listAdapter;//目录列表适配器
    private List<ChapterNumBean> chapterList = new ArrayList<>();//目录列表章节列表
    private List<SectionBean> sectionList = new ArrayList<>();//目录列表段落列表
    private List<NewVerseRowBean> verseRowList = new ArrayList<>();//目录列表经文列表
    private NewReadItemAdapter adapter;//手机适配器
    private List<ChapterNumBean> chapterPadList = new ArrayList<>();//pad章节列表
    private List<SectionBean> sectionPadList = new ArrayList<>();//pad段落列表
    private List<NewVerseRowBean> verseRowPadList = new ArrayList<>();//pad经文列表
    private NewReadPadItemAdapter nReadAdapter;//平板适配器

    private NameBean NowNameBean = null;
    public TextView tvTable;
    private NewReadNameAdapter readNameAdapter = null;
    private int chapterIndex = 0;
    public AppConfig config;//声明参数配置对象
    private String audioId = "";
    private List<NameBean> downNameList = new ArrayList<>();
    public ImageView iv_audioNext;
    private List<BookListBean> bookListBean = new ArrayList<>();
    public TextView tv_audioName;
    private List<AudioBean> audioBeanList = new ArrayList<>();
    private AudioBean audioBean = new AudioBean();
    private NewFontAdapter fontAdapter;
    private String showFontText = "";
    private List<Fontbean> fontList = new ArrayList<>();
    private String fontName = "";
    private String homeText = "";

    @Override
    public ReadPresent newP() {
        return new ReadPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookread;
    }

    /**
     * Turns the flat timing list into audioAllList, one list of AudioTextBean spans per chapter.
     * The i argument picks what runs next: 0 or 1 opens the reading window, and any other value
     * only sets the audio URL.
     */
    @Override
    public void showAllAudio(List<AudioTimeBean> list, int i) {
        List<AudioTimeBean> list1;
        List<List<AudioTimeBean>> allAudioList = new ArrayList<>();
        List<AudioTimeBean> audioTimeBeanList = new ArrayList<>();
        // An empty timing list returns before audioAllList is cleared, so the earlier chapters'
        // spans stay in place.
        if (list.size() == 0){
            return;
        }
        // group the audio timings by chapter
        int chapter = list.get(0).getChapterIndex();
        // Timings must arrive sorted by chapter. A new group starts whenever the chapter changes,
        // and the last group is added when j reaches the final element, because no later change
        // would close it.
        for (int j = 0; j < list.size(); j++) {
            if (chapter != list.get(j).getChapter()) {
                allAudioList.add(audioTimeBeanList);
                audioTimeBeanList = new ArrayList<>();
                chapter = list.get(j).getChapter();
            }
            audioTimeBeanList.add(list.get(j));
            if (j+1==list.size()){
                allAudioList.add(audioTimeBeanList);
            }
        }
        audioAllList.clear();
        // Chapter and section titles come from bookListBean, so nothing is built until the book
        // list has been loaded. audioAllList has already been cleared at this point.
        if (bookListBean.size()==0){
            return;
        }
        for (int k = 0; k < allAudioList.size(); k++) {
            list1 = allAudioList.get(k);
            List<AudioTextBean> audioTextList = new ArrayList<>();
            AudioTextBean audioTextBean = new AudioTextBean();
            // The first group is the opening part before chapter 1. Each section change moves to
            // the next bookListBean entry, so the titles are taken in table-of-contents order.
            if (k == 0) {
                for (int j = 0; j < list1.size(); j++) {
                    int a = list1.get(j).getChapterIndex();
                    // When the first audio chapter index is 2, the title lookup is shifted by one
                    // entry.
                    if (chapterIndex == 2){
                        a++;
                    }
                    // A span runs from the start of its first timing to the start of the next
                    // section. The final span ends at the end of the last timing.
                    if (j == 0) {
                        audioTextBean.setStart(list1.get(j).getStart());
                        audioTextBean.setSection(list1.get(j).getSection());
                        audioTextBean.setChapterIndex(k);
                        audioTextBean.setChapterText(bookListBean.get(a).getChapterNumber() + " " + bookListBean.get(a).getChapterName());
                        audioTextBean.setSectionText("");
                    } else if (list1.get(j - 1).getSection() != list1.get(j).getSection()) {
                        audioTextBean.setEnd(list1.get(j).getStart());
                        audioTextList.add(audioTextBean);
                        audioTextBean = new AudioTextBean();
                        a++;
                        audioTextBean.setStart(list1.get(j).getStart());
                        audioTextBean.setSection(list1.get(j).getSection());
                        audioTextBean.setChapterText(bookListBean.get(a).getChapterNumber() + " " + bookListBean.get(a).getChapterName());
                        audioTextBean.setChapterIndex(k);
                        audioTextBean.setSectionText("");
                    } else if (j + 1 == list1.size()) {
                        audioTextBean.setEnd(list1.get(j).getEnd());
                        audioTextList.add(audioTextBean);
                    }
                }
                // Splits the opening spans so that the last one becomes its own chapter list. For
                // example, 3 spans produce [s0, s1] followed by [s2]. With a single span, an empty
                // list is added first.
                List<AudioTextBean> audioTextList1 = new ArrayList<>();
                for (int l = 0; l < audioTextList.size(); l++) {

                    if (l + 1 == audioTextList.size()){
                        audioAllList.add(audioTextList1);
                        audioTextList1 = new ArrayList<>();
                    }
                    audioTextList1.add(audioTextList.get(l));
                }
                audioAllList.add(audioTextList1);
            } else {
                for (int j = 0; j < list1.size(); j++) {
                    // For real chapters, bookListBean entry 0 is the opening part, so chapter
                    // index c maps to entry c+1. For example, chapter index 0 maps to entry 1.
                    int a = list1.get(j).getChapterIndex();
                    a++;
                    if (j == 0) {
                        audioTextBean.setStart(list1.get(j).getStart());
                        audioTextBean.setSection(list1.get(j).getSectionIndex());
                        audioTextBean.setChapterIndex(k);
                        audioTextBean.setChapterText(bookListBean.get(a).getChapterNumber() + " " + bookListBean.get(a).getChapterName().replace("\r\n", ""));
                        // Section names come from the JSON children of entry k+1, which is the
                        // same shift by one as for the chapter title.
                        List<BibleListBean> bookList = JSON.parseArray(bookListBean.get(k + 1).getChildren(), BibleListBean.class);
                        if(list1.get(j).getSectionIndex()!=0){
                            audioTextBean.setSectionText(bookList.get(list1.get(0).getSectionIndex()).getSectionName());
                        }else{
                            audioTextBean.setSectionText("");
                        }
                    } else if (list1.get(j - 1).getSectionIndex() != list1.get(j).getSectionIndex()) {
                        audioTextBean.setEnd(list1.get(j).getStart());
                        audioTextList.add(audioTextBean);
                        audioTextBean = new AudioTextBean();

                        audioTextBean.setStart(list1.get(j).getStart());
                        audioTextBean.setSection(list1.get(j).getSectionIndex());
                        audioTextBean.setChapterIndex(k);
                        audioTextBean.setChapterText(bookListBean.get(a).getChapterNumber() + " " + bookListBean.get(a).getChapterName().replace("\r\n", ""));
                        List<BibleListBean> bookList = JSON.parseArray(bookListBean.get(k + 1).getChildren(), BibleListBean.class);
                        // Section index 0 means no section heading. Index n maps to child n-1, and
                        // an index past the end uses the last child's name, so a short children
                        // list does not throw.
                        if(list1.get(j).getSectionIndex()!=0 &&bookList.size()!=0){
                            if(list1.get(j).getSectionIndex()-1<bookList.size()){
                                audioTextBean.setSectionText(bookList.get(list1.get(j).getSectionIndex()-1).getSectionName());
                            }else{
                                audioTextBean.setSectionText(bookList.get(bookList.size()-1).getSectionName());
                            }
                        }else{
                            audioTextBean.setSectionText("");
                        }
                    } else if (j + 1 == list1.size()) {
                        audioTextBean.setEnd(list1.get(j).getEnd());
                        audioTextList.add(audioTextBean);
                    }

                }
                audioAllList.add(audioTextList);
            }
        }
        // Modes 0 and 1 come from the reading flow and open the window. Any other mode only
        // refreshes the audio source.
        if (i == 0||i==1) {
            ReadWindow(i);
        }else{
            setAudioUrl();
        }
    }

    /**
     * Picks the audio track to play: the saved AUDIOID if it is still in the list, otherwise the
     * first track. An empty list leaves the current state untouched.
     */
    @Override
    public void showAudio(List<AudioBean> audioList, int i) {
        if (audioList.size() == 0) {
            return;
        }
        audioBeanList.clear();
        boolean flase = false;
        if (config.getConfig(User.AUDIOID) == null) {
            audioId = audioList.get(0).getId();
        } else {
            for (AudioBean audioBean : audioList) {
                if (audioBean.getId().equals(config.getConfig(User.AUDIOID))) flase = true;
            }
            if (flase) {
                audioId = config.getConfig(User.AUDIOID);
            } else {
                audioId = audioList.get(0).getId();
            }
        }

        for (AudioBean audioBean : audioList) {
            if (audioBean.getId().equals(audioId)) {
                tv_audioName.setText(audioBean.getAudioTitle());
                // A JSON round trip gives this.audioBean its own object, separate from the list
                // element.
                this.audioBean = JSON.parseObject(JSON.toJSONString(audioBean), AudioBean.class);
                break;
            }
        }

        // The next-track button is pointless with only one track.
        if (audioList.size() == 1) {
            iv_audioNext.setVisibility(View.GONE);
        } else {
            iv_audioNext.setVisibility(View.VISIBLE);
        }
        audioBeanList.addAll(audioList);
        // Loads the timings for the chosen track. The mode i is passed through to showAllAudio.
        getP().getAllAudio(Api.token, audioId, i);
    }

    @Override
    public void showAudioProgress(AudioProgresBean audioProgresBean) {
        // Saves the progress and the track id first, so that showAudio, called through getAudio
        // with mode 1, picks this track.
        config.setConfig(User.AUDIOSHOW, JSON.toJSONString(audioProgresBean));
        config.setConfig(User.AUDIOID, audioProgresBean.getAudioId());
        getP().getAudio(Api.token, NowNameBean.getId(), 1);
    }

    @Override
    public void showBibleName(int id) {
        getP().getBookName(Api.token, id);
    }

    /**
     * BANDNAME selects the flow: 0 is first load, 1 is a finished download in the queue, 2 and 3
     * are updates, and 6 is re-fetched text after a version change. Every nonzero mode also posts
     * message 4 with arg1 = 100 and the version name.
     */
    @Override
    public void showBookItem(String nameBean, int BANDNAME) {
        UIHelper.stopProgressDialog();
        if(BANDNAME != 0){
            Message msg = new Message();
            msg.what = 4;
            msg.arg1 = 100;
            msg.obj = nameBean;
            handler.sendMessage(msg);
        }
        if (BANDNAME == 0) {
            // First load reads the versions from the local database. homeText, when set, is a
            // pending jump that is applied once the view exists.
            nameBeanList = AlldataHelper.getAlldatas();
            setFirstView(1);
            if(!"".equals(homeText)){
                setUrlSkip(homeText,4);
            }
        } else if (BANDNAME == 1) {
            UIHelper.stopProgressDialog();
            // Removes the finished version from the download queue and starts the next one. Each
            // version is downloaded one at a time.
            Iterator<NameBean> it = downNameList.iterator();
            while (it.hasNext()) {
                NameBean next = it.next();
                if (next.getVersionName().equals(nameBean)) {
                    it.remove();
                }
            }
            if (downNameList.size() > 0) {
                setDownShow(downNameList.get(0));
            }
        } else if (BANDNAME == 2) {
            handler.sendEmptyMessageDelayed(5, 1200);
        } else if (BANDNAME == 3) {
            if (readNameAdapter != null) {
                readNameAdapter.setNumber(nameBean,100);
                readNameAdapter.setVersionName(nameBean,config.getConfig(User.NEWLANGUAGE));
            }
            // Message 5 is delayed by 1200 ms after the adapter is marked at 100.
            handler.sendEmptyMessageDelayed(5, 1200);
        } else if (BANDNAME == 6) {
            setUrlSkip(homeText,3);
        }
    }

    @Override
    public void showBookList(List<BookListBean> list, String bandName, int BANDNAME) {
        if (BANDNAME == 0 || BANDNAME == 1) {
            if(list.size()!=0){
                list.get(0).setIsshow(true);
            }
            bookListBean.clear();
            bookListBean.addAll(list);
            listAdapter.setData(list);

        }
        if (BANDNAME != 0 && BANDNAME != 1) {
            getP().getNewAllData(bandName, BANDNAME);
        }
    }

    /**
     * Modes 0 and 4 load the version list, 1 refreshes it and flags updates, and 2 checks whether
     * the version being read must be re-downloaded.
     */
    @Override
    public void showBookName(BooknameBean booknameBean, int BANDNAME) {
        if (BANDNAME == 0 || BANDNAME == 4) {
            // Inserts into the database only when the local count differs from the server count.
            if (AlldataHelper.getAlldatas().size() != booknameBean.getData().size()) {
                AlldataHelper.InsertNamebean(booknameBean.getData());
            }
            nameBeanList = booknameBean.getData();
            for (NameBean nameBean : booknameBean.getData()) {
                // The current version is the entry in the saved language group. If several match,
                // the last one wins. With no match, the first entry is used further down.
                if (nameBean.getLanguageGroupId().equals(config.getConfig(User.LANGUAGEGROU))) {
                    NowNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);
                    tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
                    if (nameBean.getVersionName().equals(nameBean.getBookName())) {
                        if (nameBean.getHasAudio()) {
                            AudioTimeBean audioTimeBean = JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class);
                            chapterIndex = audioTimeBean.getChapterIndex();
                        }
                    }
                    getAudioType();
                }

                if (nameBean.getFonts() != null) {
                    List<Fontbean> list = JSON.parseArray(nameBean.getFonts(), Fontbean.class);
                    for (int i = 0; i < list.size(); i++) {
                        Fontbean fontbean = list.get(i);
                        String fontUrl = fontbean.getUrl();
                        // The font file extension is the text after the last dot of the URL. For
                        // example, ".../song.ttf" gives "ttf", and the font is stored under
                        // /ConciseBible/font/ with that extension. Number -1 marks the font as not
                        // downloaded.
                        int index = fontUrl.split("\\.").length;
                        String fontHz = fontUrl.split("\\.")[index - 1];
                        fontbean.setPath(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/font/" + fontbean.getName() + "." + fontHz);
                        fontbean.setBookid(nameBean.getId());
                        fontbean.setNumber(-1);
                    }
                    AlldataHelper.InsertFont(list, nameBean.getId());
                }
            }
            if (NowNameBean == null) {
                NowNameBean = JSON.parseObject(JSON.toJSONString(booknameBean.getData().get(0)), NameBean.class);
                tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
            }
            // The chosen version is persisted, so later modes compare against BOOKVERSION.
            config.setConfig(User.BOOKVERSION, NowNameBean.getVersionName());
            config.setConfig(User.MIDDLE, NowNameBean.getNameType());
            config.setConfig(User.SHORTNAME, NowNameBean.getShortname());
            config.setConfig(User.DIRECTORYNAME, NowNameBean.getDirectoryName());
            if (BANDNAME == 0) {
                getP().getBibleList(NowNameBean.getId(), NowNameBean.getVersionName(), 0);
                getP().getNewAllData(NowNameBean.getVersionName(), 0);
            }
        } else if (BANDNAME == 1) {
            AlldataHelper.updateNamebean(booknameBean.getData());
            // Keeps the old list so that each new entry can copy its download number and be
            // flagged for update when its version string has changed. upVersion records the new
            // version.
            List<NameBean> mapList = new ArrayList<>();
            mapList.addAll(nameBeanList);
            nameBeanList = booknameBean.getData();
            String urlOne = "";
            for (int i = 0; i < nameBeanList.size(); i++) {
                for (int j = 0; j < mapList.size(); j++) {
                    if (mapList.get(j).getVersionName().equals(nameBeanList.get(i).getVersionName())) {
                        if (mapList.get(j).getVersion().equals(nameBeanList.get(i).getVersion())) {
                            nameBeanList.get(i).setUpdata(false);
                        } else {
                            nameBeanList.get(i).setUpdata(true);
                            nameBeanList.get(i).setUpVersion(nameBeanList.get(i).getVersion());
                        }
                        nameBeanList.get(i).setNumber(mapList.get(j).getNumber());
                    }
                    if (NowNameBean.getVersionName().equals(nameBeanList.get(i).getVersionName())) {
                        urlOne = nameBeanList.get(i).getExternalLink();
                    }
                }
            }
            getAudioType();
            setAudioShow();
            PopWindow();
            // The link is pushed to whichever reading adapter exists, and only when it changed.
            if (adapter != null) {
                if (!urlOne.equals(NowNameBean.getExternalLink())) {
                    NowNameBean.setExternalLink(urlOne);
                    adapter.setUrl(urlOne);
                }
            }
            if (nReadAdapter != null) {
                if (!urlOne.equals(NowNameBean.getExternalLink())) {
                    NowNameBean.setExternalLink(urlOne);
                    nReadAdapter.setUrl(urlOne);
                }
            }


        } else if (BANDNAME == 2) {
            boolean flase = false;
            // Switching to another version drops the cached audio spans.
            if (!NowNameBean.getVersionName().equals(config.getConfig(User.BOOKVERSION))) {
                audioAllList.clear();
            }
            // The update check runs only if the current version's text is stored locally. It
            // compares the stored upVersion with the server version.
            if (AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION)).size() != 0) {
                for (int i = 0; i < booknameBean.getData().size(); i++) {
                    for (int j = 0; j < nameBeanList.size(); j++) {
                        if (nameBeanList.get(j).getVersionName().equals(booknameBean.getData().get(i).getVersionName())) {
                            if (!nameBeanList.get(j).getUpVersion().equals(booknameBean.getData().get(i).getVersion())) {
                                if (config.getConfig(User.BOOKVERSION).equals(nameBeanList.get(j).getVersionName())) {
                                    flase = true;
                                }
                            }
                        }
                    }
                }
            }
            if (flase) {
                for (int i = 0; i < booknameBean.getData().size(); i++) {
                    NameBean item = booknameBean.getData().get(i);
                    if (config.getConfig(User.BOOKVERSION).equals(item.getVersionName())) {
                        String bookname = item.getVersionName();
                        // Deletes the stored text and records the new version before re-fetching
                        // in mode 6. The text then arrives back in showBookItem.
                        AlldataHelper.deleteText(bookname);
                        AlldataHelper.UpdataVersion(item.getVersionName(), item.getVersion());
                    }
                }
                getP().getNewAllData(config.getConfig(User.BOOKVERSION), 6);
            } else {
                setUrlSkip(homeText,2);
            }
        }
        if (BANDNAME == 4) {
            Message msg = new Message();
            msg.what=14;
            msg.obj = homeText;
            handler.sendMessage(msg);
        }
    }

    /**
     * The first row is always the built-in font. It counts as downloaded, and it is highlighted
     * when it is the font in use.
     */
    @Override
    public void showFontList(List<Fontbean> list) {
        fontList.clear();
        Fontbean fontbean = new Fontbean();
        fontbean.setDownload(true);
        fontbean.setName(showFontText);
        fontbean.setNumber(-1);
        if(fontName.equals(showFontText)){
            fontbean.setShowfont(true);
        }
        fontList.add(fontbean);
        fontList.addAll(list);
        fontAdapter.setData(fontList);
    }


    @Override
    public void showHttp() {
        // Clears the stored token, so the next request has to sign in again.
        AppConfig.getAppConfig(context).setConfig(User.TOKEN, "");
    }

    @Override
    public void showListMessage(List<ChapterNumBean> chapterList1, List<SectionBean> sectionList1, List<NewVerseRowBean> verseRowList1) {
        chapterList.clear();
        chapterList.addAll(chapterList1);
        sectionList.clear();
        sectionList.addAll(sectionList1);
        verseRowList.clear();
        verseRowList.addAll(verseRowList1);
    }

    @Override
    public void showPadListMessage(List<ChapterNumBean> chapterList, List<SectionBean> sectionList, List<NewVerseRowBean> verseRowList) {
        chapterPadList.clear();
        chapterPadList.addAll(chapterList);
        sectionPadList.clear();
        sectionPadList.addAll(sectionList);
        verseRowPadList.clear();
        verseRowPadList.addAll(verseRowList);
    }
}
