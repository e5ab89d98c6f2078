package bible.concise.the.ui.read;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import bible.concise.the.bean.BookUrlBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PadreadBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.VieweventBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadnameAdapter;
import bible.concise.the.utils.Executor;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.utils.ZipUtils;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.concise.mvp.view.XFragment;

import audio.AudioPlayer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    @BindView(R.id.tv_Section)
    public TextView tvSection;
    @BindView(R.id.tv_chapter)
    public TextView tvChapter;
    @BindView(R.id.ll_readleft)
    public RelativeLayout llReadleft;
    @BindView(R.id.tv_table)
    public TextView tvTable;
    @BindView(R.id.tv_showfont)
    public TextView tvShowfont;
    @BindView(R.id.rc_text)
    public RecyclerView rcText;

    private ReadItemAdapter adapter;
    private NReadItemAdapter nReaddapter;

    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<DbBookText> dbBookText = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    private List<List<ReadTextBean>> listList = new ArrayList<>();
    private PadreadBean padreadBean = new PadreadBean();
    private List<ChapterNumBean> chapterlist = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();
    private List<BookUrlBean> bookUrlList = new ArrayList<>();
    private ReadnameAdapter readnameAdapter = null;

    private Rect outsize = null;
    private String version = "";
    private String bookname = "";
    private String shortname = "";
    private boolean hasAudio = true;
    private String externalLink = "";
    private String middle = "";
    private String directoryName = "";
    private boolean ispaly = false;
    private String bookid = "";
    private int hight;
    private int right;
    private int hights;
    private int last;
    private AppConfig config;
    private int chapterIndex = 0;
    private String language = "";
    private int chapternumber = 0; //记录章
    private boolean ischapterone = true;

    private int textchapter = 0;

    private int chapternum = 0;
    private int sectionnumber = 0;
    private int number = 0;
    private String copyTexturl = "";
    private boolean isphone = false;
    private String textspace = "";

    private AudioBean audioBean = new AudioBean();
    private long startPlayTime = 0;
    private int showNumber = 0;


    /**
     * Switches the reading version to item. If the version is already shown, it only schedules
     * message 19. Otherwise, if the book list or text is not stored yet, or updata is set, it
     * loads in the background. If both are stored, it rebuilds the reader state from the database.
     */
    private void cutVersion(NameBean item, int position, boolean updata) {
        if (bookname.equals(item.getVersionName())) {
            //当前语言，不做处理
            handler.sendEmptyMessageDelayed(19, 100L);
        } else {


            // Listening that lasted over 10 seconds is reported in whole seconds before switching.
            // For example, 25 400 ms is reported as 25. The start time is cleared only when a
            // report is sent.
            if (startPlayTime != 0) {

                long endtime = System.currentTimeMillis();
                if ((endtime - startPlayTime) > 10000) {

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {

                            segmentDuration("read", chapternumber, sectionnumber, ((endtime - startPlayTime) / 1000), audioBean.getCode());
                        }
                    };
                    runnable.run();

                    startPlayTime = 0;
                }

            }

            if (AlldataHelper.getBookList(item.getVersionName()).size() == 0 || AlldataHelper.getBookText(item.getVersionName()).size() == 0 || updata) {
                if (updata) {
                    readnameAdapter.setUpdata(position);
                }
                showMessage(item);

                // Database work runs off the main thread after an 800 ms pause. An interrupt skips
                // the rest of the wait but not the work.
                Executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //稍等片刻再处理数据库
                            Thread.sleep(800);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // An update deletes the stored text and list and records the new version
                        // before fetching again. Without an update, only the missing parts are
                        // fetched.
                        if (updata) {
                            AlldataHelper.deleteText(item.getVersionName());
                            AlldataHelper.deleteList(item.getVersionName());
                            AlldataHelper.UpdataVersion(item.getVersionName(), item.getUpVersion());
                            ((NReadPresent) getP()).getBibleList(Api.token, item.getId(), item.getVersionName(), 5);
                        } else {

                            if (AlldataHelper.getBookList(item.getVersionName()).size() == 0) {
                                //获取章节翻译等信息
                                ((NReadPresent) getP()).getBibleList(Api.token, item.getId(), item.getVersionName(), 0);
                                AlldataHelper.UpdataVersion(item.getVersionName(), item.getUpVersion());
                            }

                            if (AlldataHelper.getBookText(item.getVersionName()).size() == 0) {
                                //获取全文
                                ((NReadPresent) getP()).getAllList(Api.token, item.getVersionName(), 5);
                            }
                        }
                    }
                });

            } else {

                LanguageInfoBean bean = JSON.parseObject(item.getLanguageInfo(), LanguageInfoBean.class);
                chapterlist = new ArrayList<>();
                sectionList = new ArrayList<>();
                bookname = item.getVersionName();
                shortname = item.getShortname();
                middle = item.getNameType();
                externalLink = item.getExternalLink();
                directoryName = item.getDirectoryName();
                bookUrlList.clear();
                number = 0;
                chapternum = 0;
                ispaly = false;
                selectTextBeanList.clear();
                language = bean.getDescription();

                // The version uses an ASCII space between copied verses only when its lead space
                // value is exactly "U+0020".
                if (bean.getLeadSpaceInfo().getValue().equals("U+0020")) {
                    textspace = " ";
                } else {
                    textspace = "";
                }
                bookid = item.getId();
                bookListBean = AlldataHelper.getBookList(bookname);

                mhandler.sendEmptyMessage(18);
                for (NameBean nameBean : nameBeanList) {
                    if (nameBean.getVersionName().equals(bookname)) {
                        if (nameBean.getFirstAudioTime() != null) {
                            chapterIndex = JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class).getChapterIndex();
                        }
                    }
                }


                getaudiotype();

                textchapter = 0;
                config.setConfig(User.BOOKVERSION, bookname);
                config.setConfig(User.SHORTNAME, shortname);
                config.setConfig(User.EXTERNALLINK, externalLink);
                config.setConfig(User.DIRECTORYNAME, directoryName);
                config.setConfig(User.MIDDLE, middle);
                // The first chapter is marked as shown, so this expects the stored book list to be
                // non-empty.
                bookListBean.get(0).setIsshow(true);

                listList = new ArrayList<>();
                dbBookText = AlldataHelper.getBookText(bookname);
                // Each stored row is a gzipped JSON array of arrays. These are flattened into one
                // list per row, in row order, and listList follows the stored text order.
                for (DbBookText dbBookText1 : dbBookText) {
                    JSONArray jsts = JSON.parseArray(ZipUtils.gunzip(dbBookText1.getText()));
                    List<ReadTextBean> readTextBeanList = new ArrayList<>();
                    for (int j = 0; j < jsts.size(); j++) {
                        List<ReadTextBean> t = JSON.parseArray(jsts.get(j).toString(), ReadTextBean.class);
                        readTextBeanList.addAll(t);
                    }

                    listList.add(readTextBeanList);
                }
                // Message 23 is sent after listList is rebuilt. Message 19 follows 600 ms later.
                handler.sendEmptyMessage(23);

                handler.sendEmptyMessageDelayed(19, 600L);
                EventBus.getDefault().post(new PlayBean(12, ""));


            }
        }

    }


    private void copy(String type) {

        // Sorts the selected verses before the text and reference are built. For equal chapters, a
        // smaller section returns 1 and equal sections order by verseRow ascending. Every other
        // case returns 1, so the order depends on how the sort compares the pairs.
        Collections.sort(selectTextBeanList, new Comparator<SelectTextBean>() {
            @Override
            public int compare(SelectTextBean o1, SelectTextBean o2) {
                if (o1.getChapter() == o2.getChapter()) {

                    if (o1.getSection() < o2.getSection()) {
                        return 1;
                    } else if (o1.getSection() == o2.getSection()) {
                        if (o1.getVerseRow() < o2.getVerseRow()) {
                            return -1;
                        } else if (o1.getVerseRow() == o2.getVerseRow()) {
                            return 0;
                        }

                    }
                }
                return 1;
            }
        });

        // The reference starts as the book base plus short name and "#", then gets
        // "chapter.section.verse" for the first pick. Later picks in the same chapter and section
        // extend it with "-" for consecutive verses or "," for gaps, and ";" starts a new
        // chapter.section.
        String texturl = Api.apibasebook + shortname + "#";
        String s = "";
        for (int i = 0; i < selectTextBeanList.size(); i++) {

            String str = selectTextBeanList.get(i).getText().replace("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000", "").replace("\u3000\u3000\u3000\u3000\u3000\u3000", "").replace("\u3000\u3000\u3000\u3000", "").replace("\u3000\u3000", "").replace("\u3000\u3000\u3000", "").replace("\u3000 \u3000 \u3000 \u3000 ", " ").replace("\u3000 \u3000 \u3000 ", " ").replace("\u3000 \u3000 ", " ").replace("\u3000 ", " ").replace(" \n", "").replace("\n", "").replace("  ", " ").replace("\u3000", "");
            // A piece that already starts with a space, or the first piece, is appended as is.
            // Other pieces get the version's leading space, which is " " only when the language
            // info gives U+0020.
            if (str.startsWith(" ") || "".equals(s)) {
                s = s + str;
            } else {
                s = s + textspace + str;
            }
            if (i == 0) {
                texturl += selectTextBeanList.get(i).getChapter() + "." + selectTextBeanList.get(i).getSection() + "." + selectTextBeanList.get(i).getVerseRow();
            } else {
                if (selectTextBeanList.get(i).getChapter() == selectTextBeanList.get(i - 1).getChapter() && selectTextBeanList.get(i).getSection() == selectTextBeanList.get(i - 1).getSection()) {
                    // Reads the last one and last two characters of the reference as the previous
                    // verse number. For "...1.2.12", i1 is 2 and i2 is 12, so a next verse of 13
                    // counts as consecutive through i2.
                    String texcharat = texturl.substring(texturl.length() - 1, texturl.length());
                    int i1 = Integer.valueOf(texcharat);

                    // 末尾两位数字，不是数字时保持998
                    int i2 = 998;
                    try {
                         i2 = Integer.valueOf(texturl.substring(texturl.length() - 2, texturl.length()));
                    }catch (Exception e){
                    }

                    // A range is open when "-" sits one or two characters from the end, such as
                    // "3-4" or "3-12". A consecutive verse then replaces the range end after the
                    // last "-", so "1.2.3-4" plus verse 5 becomes "1.2.3-5".
                    if ((i1 + 1 == selectTextBeanList.get(i).getVerseRow() || i2 + 1 == selectTextBeanList.get(i).getVerseRow()) && ("-".equals(texturl.substring(texturl.length() - 2, texturl.length() - 1)) || "-".equals(texturl.substring(texturl.length() - 3, texturl.length() - 2)))) {
                        texturl = texturl.substring(0, texturl.lastIndexOf("-")) + "-" + selectTextBeanList.get(i).getVerseRow();
                    } else if ((i1 + 1 == selectTextBeanList.get(i).getVerseRow() || i2 + 1 == selectTextBeanList.get(i).getVerseRow())) {
                        texturl = texturl + "-" + selectTextBeanList.get(i).getVerseRow();
                    } else {
                        texturl = texturl + "," + selectTextBeanList.get(i).getVerseRow();
                    }
                } else {
                    texturl = texturl + ";" + selectTextBeanList.get(i).getChapter() + "." + selectTextBeanList.get(i).getSection() + "." + selectTextBeanList.get(i).getVerseRow();
                }
            }

        }
        // Double spaces become U+2000. The second replace maps U+2000 to itself and changes
        // nothing.
        s = s.replace("  ", "\u2000").replace("\u2000", "\u2000");
        // Up to two leading ASCII spaces, then one ideographic space and one U+2000, are removed
        // in that fixed order.
        if (s.startsWith(" ")) {
            s = s.substring(1);
        }
        if (s.startsWith(" ")) {
            s = s.substring(1);
        }
        if (s.startsWith("\u3000")) {
            s = s.substring(1);
        }
        if (s.startsWith("\u2000")) {
            s = s.substring(1);
        }
        // The clipboard text is the cleaned verse text with U+E618 removed, then a newline and the
        // reference.
        copyTexturl = s.replace("\ue618", "")+ "\n"+texturl;

        // Each pick is reported with the same final reference. The bookUrlList entries are read by
        // the same index as the selection, but only when bookListBean is empty.
        for (int i = 0; i < selectTextBeanList.size(); i++) {
            if (bookListBean.size() == 0) {
                segmentHttp(type, selectTextBeanList.get(i).getChapter(), selectTextBeanList.get(i).getSection(), selectTextBeanList.get(i).getVerseRow(), bookUrlList.get(i).getKey(), bookUrlList.get(i).getBiblebook() + "", bookUrlList.get(i).getChapterNumber(), bookUrlList.get(i).getVerseNumber() + "", texturl);
            } else {
                segmentHttp(type, selectTextBeanList.get(i).getChapter(), selectTextBeanList.get(i).getSection(), selectTextBeanList.get(i).getVerseRow(), "", "", 0, "", texturl);
            }
        }


    }

    private void copyText(String font) {

        ClipboardManager WEBUtils = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData heb = ClipData.newPlainText(null, font);
        WEBUtils.setPrimaryClip(heb);
        if (!"".equals(AlldataHelper.getText(version, "copySuccessfulTip"))) {
            UIHelper.toastBar(context, AlldataHelper.getText(version, "copySuccessfulTip"));

        } else {
            UIHelper.toastBar(context, "Copied");
        }
    }


    private void extracted() {

        EventBus.getDefault().post(new VieweventBean(true));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rcText.getLayoutParams();

        layoutParams.bottomMargin = 0;
        rcText.setLayoutParams(layoutParams);

    }

    private void getaudiotype() {
        int Audios = 0;
        for (NameBean nameBean : nameBeanList) {
            if (bookname.equals(nameBean.getVersionName())) {
                Audios = nameBean.getAudios();
            }
        }
        if (Audios > 0) {
            hasAudio = true;
        } else {
            hasAudio = false;
        }

    }

    private void initView() {

        version = config.getConfig(User.NEWLANGUAGE);
        outsize = new Rect();


        context.getWindowManager().getDefaultDisplay()
                .getRectSize(outsize);
        //侧滑布局的宽度
        ViewGroup.MarginLayoutParams layoutParams = (MyDrawerLayout.LayoutParams) llReadleft.getLayoutParams();

        // right always holds the shorter screen side and hights the longer one, whatever the
        // current rotation.
        if (outsize.right > outsize.bottom) {
            right = outsize.bottom;
            hights = outsize.right;
        } else {
            right = outsize.right;
            hights = outsize.bottom;
        }
        // The usable height is the screen bottom minus 105 dp. last is how many 50 dp rows fit in
        // it. For example, with 1920 px at density 3, this gives (1920 - 315) / 150 = 10.
        hight = outsize.bottom - Stringutils.Dp2Px(context, 105.0F);
        last = hight / Stringutils.Dp2Px(context, 50.0F);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The integer division comes first, so 1080 / 10 * 6 = 648, not 648.0. The drawer
            // takes 60% of the long side in landscape. In portrait it takes 90% of the short side
            // on phones and 60% otherwise.
            layoutParams.width = hights / 10 * 6;
        } else {
            if (isphone) {
                layoutParams.width = right / 10 * 9;
            } else {
                layoutParams.width = right / 10 * 6;
            }
        }
        llReadleft.setLayoutParams(layoutParams);
        // Item heights are passed to the adapters only on the first call.
        if (showNumber == 0) {
            adapter.setHight(hight);
            nReaddapter.setHight(hight);
            showNumber++;
        }
        rcText.setItemViewCacheSize(1000);

        List<Fontbean> fontbeans = AlldataHelper.QueryFont(bookid);
        if (fontbeans != null && fontbeans.size() > 0) {
            tvShowfont.setText(fontbeans.get(0).getName());
        } else {
            tvShowfont.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE), "systemfont"));
        }

        tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
        setFont();
    }



    private void nextChapt() {
        // The player is still on the first chapter, so the section index is set to that chapter's
        // last audio entry and the position moves to book list entry 1. chapterIndex stays
        // unchanged in this case.
        if (chapternum == 0 && ischapterone) {
            sectionnumber = audioAllList.get(chapterIndex).size() - 1;
            //这里是因为判断停留在第一章,所以章节如果没变,就加一
            chapternum++;
            chapternumber++;
            tvChapter.setText(bookListBean.get(1).getChapterNumber() + " " + bookListBean.get(1).getChapterName());
            showSeekbar("", bookListBean.get(1).getChapterName());
            tvSection.setText("");
            EventBus.getDefault().post(new PlayBean(4, ""));
            segment("Listen", 0, 1);
        } else {
            // The chapter moves on only while audio is playing. Audio and book indexes both go up
            // by one and the section resets to 0. Past the last chapter, the list lookups go out
            // of range.
            if (AudioPlayer.getInstance().isPlaying()) {
                chapternum++;
                chapternumber++;
                chapterIndex++;
                tvSection.setText("");
                EventBus.getDefault().post(new PlayBean(1, ""));
                sectionnumber = 0;
                showSeekbar(audioAllList.get(chapterIndex).get(sectionnumber).getSectionText(),
                        bookListBean.get(chapternumber).getChapterNumber() + " " + bookListBean.get(chapternumber).getChapterName());
                tvChapter.setText(bookListBean.get(chapternumber).getChapterNumber() + " " + bookListBean.get(chapternumber).getChapterName().replace("\r\n", ""));
                segment("Listen", chapternum, sectionnumber);
            }
        }
        setaudioTime();
    }



    /**
     * 断板书位置处理
     */
    private void padsrcoll() {
        // The saved position is not known yet, so this retries through message 33 every 100 ms.
        if (padreadBean.getBookname() == null) {

            handler.sendEmptyMessageDelayed(33, 100L);

            return;
        }
        int read = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
        // For the same version, the saved adapter position is reused directly. For another
        // version, the position is found by chapter and verse in sectionList. If there is no
        // match, read stays 0.
        if (padreadBean.getBookname().equals(bookname)) {

            layoutManager.scrollToPositionWithOffset(padreadBean.getAdapterlenght(), 0);


            read = padreadBean.getAdapterlenght();
        } else {
            for (int i = 0; i < sectionList.size(); i++) {
                if (sectionList.get(i).getChapter() == padreadBean.getChapterNumber() && sectionList.get(i).getSection() == padreadBean.getVerseNumber()) {
                    layoutManager.scrollToPositionWithOffset(sectionList.get(i).getAdapterLength(), 0);

                    read = sectionList.get(i).getAdapterLength();
                    break;
                }
            }
        }
        // Unless the target is the adapter's second-to-last item, message 8 is sent after 300 ms
        // with the position. Otherwise it falls back to message 33.
        if (read != nReaddapter.getItemCount() - 2) {
            Message message = new Message();
            message.what = 8;
            message.arg1 = read;
            handler.sendMessageDelayed(message, 300L);
        } else {
            handler.sendEmptyMessageDelayed(33, 100L);
        }
    }

}
