package bible.concise.the.ui.bookread;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextListBean;
import bible.concise.the.bean.TextSizeBean;
import bible.concise.the.bean.TextViewBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadListAdapter;
import bible.concise.the.ui.bookadapter.NewReadNameAdapter;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.TextViewUtils;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XNewFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import h9.f;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.greenrobot.eventbus.a_2;

public class ReadFragment extends XNewFragment <ReadPresent> implements ReadV, View.OnClickListener {

    public AppConfig config;

    private int height;
    private boolean isPhone = false;
    private boolean isVertical = true;

    private List<String> photoList = new ArrayList<>();

    private List<NameBean> nameBeanList = new ArrayList<>();
    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();

    private List<ChapterNumBean> chapterList = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<ChapterNumBean> chapterPadList = new ArrayList<>();
    private NameBean NowNameBean = null;
    private NewReadNameAdapter readNameAdapter = null;
    private int chapterNumber = 0;
    private boolean hasAudio = true;
    private List<BookListBean> bookListBean = new ArrayList<>();
    private AudioBean audioBean = new AudioBean();
    private List<Fontbean> fontList = new ArrayList<>();
    private int textChapter = 0;
    private int checkTextSize = 0;
    private List<ShowTextBean> selectTextBeanList = new ArrayList<>();
    private int sectionNumber = 0;
    private String copyTextUrl = "";
    private int firstItem = 0;
    private int centerItem = 0;


    public SmartRefreshLayout refreshLayout;
    public RecyclerView rcText;
    public ImageView ivBookPlay, ivMusic;
    public TextView tvBookName, tvShowTitle, tvChapter, tvSection;
    private NewReadItemAdapter adapter;
    private NewReadListAdapter listAdapter;
    private List<TextViewBean> textViewList = new ArrayList<>();

    private BottomSheetBehavior<NestedScrollView> bookBehavior;
    private MyBottomSheetBehavior<NestedScrollView> aboutBehavior;
    private MyBottomSheetBehavior<NestedScrollView> readBehavior;
    private MyBottomSheetBehavior<NestedScrollView> shareBehavior;
    private MyBottomSheetBehavior<NestedScrollView> behavior;
    public LinearLayout llReadSet, ll_playMain, ll_audioShow;

    private void copy(String type) {
        // The list is sorted before text and reference are built, because range detection only
        // compares each verse with the one before it. Within one chapter and section, a lower
        // verse row sorts first and equal rows compare equal.
        Collections.sort(selectTextBeanList, new Comparator<ShowTextBean>() {
                    @Override
                    public int compare(ShowTextBean s1, ShowTextBean s2) {
                        if (s1.getChapter() == s2.getChapter()) {
                            if (s1.getSection() < s2.getSection()) {
                                return 1;
                            }
                            if (s1.getSection() == s2.getSection()) {
                                if (s1.getVerseRow() < s2.getVerseRow()) {
                                    return -1;
                                }
                                if (s1.getVerseRow() == s2.getVerseRow()) {
                                    return 0;
                                }
                            }
                        }
                        return 1;
                    }
                }
        );
        String space = " ";
        String text = "";
        // The language's lead-space setting decides whether selected verses are joined with a
        // single space or run together with no separator.
        LanguageInfoBean languageInfoBean = JSON.parseObject(NowNameBean.getLanguageInfo(), LanguageInfoBean.class);
        if (languageInfoBean.getLeadSpaceInfo().getValue().equals("U+0020")) {
            space = " ";
        } else {
            space = "";

        }

        // The reference starts as the share base plus the version short name and "#", and each
        // verse appends chapter.section.verseRow.
        String shortName = Api.apibasebook + NowNameBean.getShortname() + "#";

        for (int i = 0; i < selectTextBeanList.size(); i++) {
            if (selectTextBeanList.get(i).getType() == 12) {
                text = text + space + selectTextBeanList.get(i).getReference().getTexts();
            } else {
                text = text + space + selectTextBeanList.get(i).getContent();
            }
            // The first verse always writes a full chapter.section.verseRow reference. Later
            // verses in the same chapter and section extend it, and any other verse starts a new
            // reference after ";".
            if (i == 0) {
                shortName = shortName + selectTextBeanList.get(i).getChapter() + "." + selectTextBeanList.get(i).getSection() + "." + selectTextBeanList.get(i).getVerseRow();
            } else if (selectTextBeanList.get(i).getChapter() == selectTextBeanList.get(i - 1).getChapter() && selectTextBeanList.get(i).getSection() == selectTextBeanList.get(i - 1).getSection()) {
                // Consecutive verses of the same section are joined into a range, others are separated by commas
                int verseRow = Integer.parseInt(shortName.substring(shortName.length() - 1));
                // The verse row is read back from the reference text itself. verseRow takes the
                // last character and verseRowTwo the last two; a non-numeric pair leaves
                // verseRowTwo at 0.
                int verseRowTwo = 0;
                try {
                    verseRowTwo = Integer.parseInt(shortName.substring(shortName.length() - 2));
                } catch (Exception e) {

                }
                // This extends an open range by replacing its last two characters. Selecting
                // 3.1.4, 3.1.5 and 3.1.6 gives "#3.1.4", then "#3.1.4-5" (4+1 matches 5), then
                // "-5" is cut and "-6" appended, giving "#3.1.4-6".
                if ((verseRow + 1 == selectTextBeanList.get(i).getVerseRow() || verseRowTwo + 1 == selectTextBeanList.get(i).getVerseRow()) && ("-".equals(shortName.substring(shortName.length() - 2, shortName.length() - 1)) || "-".equals(shortName.substring(shortName.length() - 3, shortName.length() - 2)))) {
                    shortName = shortName.substring(0, shortName.length() - 2) + "-" + selectTextBeanList.get(i).getVerseRow();
                } else if (verseRow + 1 == selectTextBeanList.get(i).getVerseRow() || verseRowTwo + 1 == selectTextBeanList.get(i).getVerseRow()) {
                    shortName = shortName + "-" + selectTextBeanList.get(i).getVerseRow();
                } else {
                    shortName = shortName + "," + selectTextBeanList.get(i).getVerseRow();
                }

            } else {
                shortName = shortName + ";" + selectTextBeanList.get(i).getChapter() + "." + selectTextBeanList.get(i).getSection() + "." + selectTextBeanList.get(i).getVerseRow();
            }
        }
        copyTextUrl = text.replace("\ue618", "") + "\n" + shortName;
        // One analytics event is sent per selected verse, each carrying the same combined
        // reference. The book key and number come from the first matching Bible name row, or are
        // empty when there is none.
        for (int i = 0; i < selectTextBeanList.size(); i++) {

            List<BiblenameBean> biblenameBeanList = AlldataHelper.getBibleName(NowNameBean.getShortname(), selectTextBeanList.get(i).getBookNumber() + "");
            if (biblenameBeanList != null && biblenameBeanList.size() > 0) {
                segmentHttp(type, selectTextBeanList.get(i).getChapter(), selectTextBeanList.get(i).getSection(), selectTextBeanList.get(i).getVerseRow(), biblenameBeanList.get(0).getKey(), biblenameBeanList.get(0).getBookNumber() + "", selectTextBeanList.get(i).getChapterNumber(), selectTextBeanList.get(i).getVerseNumber() + "", shortName);
            } else {
                segmentHttp(type, selectTextBeanList.get(i).getChapter(), selectTextBeanList.get(i).getSection(), selectTextBeanList.get(i).getVerseRow(), "", "", selectTextBeanList.get(i).getChapterNumber(), selectTextBeanList.get(i).getVerseNumber() + "", shortName);

            }
        }
    }

    private void copyText(String text) {
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
        UIHelper.toastBar(context, TextViewUtils.getShowText(context, "copySuccessfulTip"));
    }

    private void cutVersion(final NameBean nameBean, int chapterSize) {
        // Choosing the version already shown only closes the sheets; nothing is reloaded.
        if (NowNameBean.getVersionName().equals(nameBean.getVersionName())) {
            showBehavior(5);
            return;
        }
        // The switch happens only when both the book list and the full text of the target version
        // are already stored. Otherwise the missing part is requested and the current version
        // stays active.
        if (AlldataHelper.getBookList(nameBean.getVersionName()).size() != 0 && AlldataHelper.getAllText(nameBean.getVersionName()).size() != 0) {
            UIHelper.stopProgressDialog();
            chapterList = new ArrayList<>();
            sectionList = new ArrayList<>();
            selectTextBeanList.clear();
            audioAllList.clear();
            fontList.clear();

            // A JSON round trip gives NowNameBean its own copy of the chosen entry, so changes to
            // the list item do not reach it.
            NowNameBean = JSON.parseObject(JSON.toJSONString(nameBean), NameBean.class);

            tvBookName.setText(NowNameBean.getVersionName());
            config.setConfig(User.BOOKVERSION, NowNameBean.getVersionName());
            config.setConfig(User.MIDDLE, NowNameBean.getNameType());
            config.setConfig(User.SHORTNAME, NowNameBean.getShortname());
            config.setConfig(User.DIRECTORYNAME, NowNameBean.getDirectoryName());
            ivBookPlay.setImageResource(R.mipmap.ic_play);

            // The book list is reloaded from the version just saved to config, so config must be
            // written before this call.
            bookListBean = AlldataHelper.getBookList(config.getConfig(User.BOOKVERSION));
            listAdapter.setNumber(0, 0, 0);
            listAdapter.setData(bookListBean);
            textChapter = 0;
            getAudioType();
            setAudioShow();
            showBehavior(5);
            setFirstView(2);
            // The title is taken from the first chapter entry. This expects setFirstView to have
            // filled chapterList or chapterPadList for the current layout.
            if (tvShowTitle.getVisibility() == View.VISIBLE) {
                if (isPhone && isVertical) {
                    tvShowTitle.setText(chapterList.get(0).getChapTerText());
                } else {
                    tvShowTitle.setText(chapterPadList.get(0).getChapTerText());
                }
            }
            a_2.f().q(new PlayBean(8, "button"));
        } else {
            if (AlldataHelper.getBookList(nameBean.getVersionName()).size() == 0) {

                getP().getBibleList(nameBean.getId(), nameBean.getVersionName(), 0);
                AlldataHelper.UpdataVersion(nameBean.getVersionName(), nameBean.getUpVersion());
            }
            // The name adapter is marked with the version being fetched while its data downloads.
            if (readNameAdapter != null)
                readNameAdapter.setNumber(nameBean.getVersionName(), 0);
            if (AlldataHelper.getAllText(nameBean.getVersionName()).size() == 0) {

                getP().getNewAllData(nameBean.getVersionName(), 3);
            }
        }
    }

    private void getAudioType() {
        int audioNumber = 0;
        // Every match is checked, so if a version name appears twice the last entry decides. No
        // match leaves hasAudio false.
        for (int i = 0; i < nameBeanList.size(); i++) {
            if (NowNameBean.getVersionName().equals(nameBeanList.get(i).getVersionName())) {
                audioNumber = nameBeanList.get(i).getAudios();
            }
        }
        if (audioNumber > 0) {
            hasAudio = true;
        } else {

            hasAudio = false;
        }
    }

    private static String getFilepath(List<Fontbean> fontList) {
        String path = "";
        if (fontList != null && fontList.size() > 0) {
            // The file extension is the text after the last "." in the font URL; "a/b.ttf" gives
            // "ttf". An empty path means no cached font file exists, so the default font is used.
            String[] url = fontList.get(0).getUrl().split("\\.");
            String lastStr = url[url.length - 1];
            String showPath = AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/font/" + fontList.get(0).getName() + "." + lastStr;
            if (FileUtils.isFileExists(new File(showPath))) {
                path = showPath;
            }
        }
        return path;

    }

    /**
     * These codes name the expanded sheet, checked in this order: 3 for the main sheet with
     * llReadSet hidden, 0 for about, 2 for read, 4 for share, 1 for book, and 5 when none is
     * expanded.
     */
    private int getNestShow() {
        if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED && llReadSet.getVisibility() == View.GONE) {
            return 3;
        } else if (aboutBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return 0;
        } else if (readBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return 2;
        } else if (shareBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return 4;
        } else if (bookBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            return 1;
        }
        return 5;
    }


    private void nextChapter() {

        // The gate on f.u().J() is checked before anything changes, so when it fails the chapter
        // index stays put.
        if (!f.u().J()) return;


        chapterNumber = chapterNumber + 1;
        sectionNumber = 0;
        // Line breaks in the chapter name are dropped so the title stays on one line.
        tvChapter.setText(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""));
        tvSection.setText("");
        showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), "");
        a_2.f().q(new PlayBean(1, "button"));

        segment("Listen", chapterNumber, sectionNumber);
    }

    private void nextSection() {

        // For chapter indexes below 2, and after the last section, playback moves on to the next
        // chapter instead of the next section.
        if (chapterNumber < 2 || sectionNumber + 1 == audioAllList.get(chapterNumber).size()) {
            nextChapter();
        } else {
            sectionNumber = sectionNumber + 1;
            // Section text is HTML and is rendered through Html.fromHtml.
            tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));

            showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(sectionNumber).getSectionText());
            a_2.f().q(new PlayBean(3, "button"));
            segment("Listen", chapterNumber, sectionNumber);
        }
    }

    private void removeSelect() {
        // Duplicates with the same chapter, section and verse row are dropped. The first
        // occurrence is kept and the original order is preserved.
        List<ShowTextBean> list = new ArrayList<>();
        for (ShowTextBean selectText : selectTextBeanList) {
            boolean isAdd = true;
            for (ShowTextBean showText : list) {
                if (selectText.getChapter() == showText.getChapter() && selectText.getSection() == showText.getSection() && selectText.getVerseRow() == showText.getVerseRow()) {
                    isAdd = false;
                }
            }
            if (isAdd) {
                list.add(selectText);
            }
        }
        selectTextBeanList.clear();
        selectTextBeanList.addAll(list);
    }

    private void scrollTitle(final RecyclerView rv) {
        // The centre item is the first visible child whose bottom lies past half the stored
        // height, or the last child if none does.
        firstItem = rv.getChildLayoutPosition(rv.getChildAt(0));
        int count = rcText.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i + 1 == count || (rcText.getChildAt(i).getBottom() > height / 2)) {
                centerItem = rcText.getChildLayoutPosition(rcText.getChildAt(i));
                break;
            }
        }
        String showStr = "";
        if (isPhone && isVertical) {
            // The title is the last chapter whose adapter start position is at or before the first
            // visible item. This relies on the entries being in ascending adapter order.
            for (int i = 0; i < chapterList.size(); i++) {
                if (firstItem >= chapterList.get(i).getAdapterLength()) {
                    showStr = chapterList.get(i).getChapTerText();
                }
            }
        } else {
            for (int i = 0; i < chapterPadList.size(); i++) {
                if (firstItem >= chapterPadList.get(i).getAdapterLength()) {
                    showStr = chapterPadList.get(i).getChapTerText();
                }
            }
        }
        // The title is handed to the handler as message 16 rather than set here during the scroll
        // callback.
        Message msg = new Message();
        msg.what = 16;
        msg.obj = showStr;
        handler.sendMessage(msg);
    }

    private void scrollTop() {
        LinearLayoutManager manager = (LinearLayoutManager) rcText.getLayoutManager();
        manager.scrollToPositionWithOffset(0, 0);
    }

    private void segment(String type, int number1, int number2) {
        String userId = "";
        // A missing user id is sent as an empty string.
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        Bundle bundle = new Bundle();
        bundle.putString("dimension1", config.getConfig(User.LANGUAESCODE));
        bundle.putString("dimension2", "Success");
        bundle.putString("dimension3", NowNameBean.getShortname());
        bundle.putString("dimension4", String.valueOf(number1));
        bundle.putString("dimension5", String.valueOf(number2));
        bundle.putString("dimension7", type);
        bundle.putString("dimension8", userId);
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));
        bundle.putString("dimension16", "Native");
        bundle.putString("dimension18", audioBean.getCode());
        bundle.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).c("Android", bundle);
    }

    private void segmentDuration(String type, int number1, int number2, long ems, String audioCode) {
        // For "Listen" events the first number is reported one lower when it is positive; for
        // example 5 becomes 4, while 0 stays 0.
        if ("Listen".equals(type) && number1 > 0) {
            number1 = number1 - 1;
        }
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        Bundle bundle = new Bundle();
        bundle.putString("dimension1", config.getConfig(User.LANGUAESCODE));
        bundle.putString("dimension2", "Success");
        bundle.putString("dimension3", NowNameBean.getShortname());
        bundle.putString("dimension4", String.valueOf(number1));
        bundle.putString("dimension5", String.valueOf(number2));
        bundle.putString("dimension7", type);
        bundle.putString("dimension8", userId);
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));
        bundle.putString("dimension16", "Native");
        bundle.putString("dimension18", audioCode);
        bundle.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).c("Android", bundle);
    }

    private void segmentHttp(String type, int number1, int number2, int number3, String key, String bookNumber, int chapterNumber, String verseNumber, String shortName) {
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        Bundle bundle = new Bundle();
        bundle.putString("dimension1", config.getConfig(User.LANGUAESCODE));
        bundle.putString("dimension2", "Success");

        bundle.putString("dimension3", NowNameBean.getShortname());
        bundle.putString("dimension4", String.valueOf(number1));
        bundle.putString("dimension5", String.valueOf(number2));
        bundle.putString("dimension6", String.valueOf(number3));

        bundle.putString("dimension7", type);
        bundle.putString("dimension8", userId);
        bundle.putString("dimension9", NetworkUtils.NetworkText(context));
        bundle.putString("dimension10", key);
        bundle.putString("dimension11", bookNumber);
        bundle.putString("dimension12", String.valueOf(chapterNumber));
        bundle.putString("dimension13", verseNumber);
        bundle.putString("dimension15", shortName);
        bundle.putString("dimension16", "Native");
        bundle.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).c("Android", bundle);
    }

    private void setAdapterDate(int nectNumber) {

        // Pull-to-refresh is turned off at index 0 and load-more is turned off at index 16, so
        // paging cannot go past either end.
        if (nectNumber == 0) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }

        if (nectNumber == 16) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        segment("Read", nectNumber, 0);
        textViewList.clear();
        List<TextListBean> list = getP().getShowList(NowNameBean.getVersionName(), nectNumber, photoList);
        // The stored text size for the version is used when one exists, and 0 when none does.
        if (AlldataHelper.getTextsize(NowNameBean.getVersionName()).size() > 0) {
            checkTextSize = ((TextSizeBean) AlldataHelper.getTextsize(NowNameBean.getVersionName()).get(0)).getTextsize();
        } else {
            checkTextSize = 0;
        }
        adapter.setHeight(height, checkTextSize);
        String space = " ";
        LanguageInfoBean languageInfoBean = JSON.parseObject(NowNameBean.getLanguageInfo(), LanguageInfoBean.class);
        if (languageInfoBean.getLeadSpaceInfo().getValue().equals("U+0020")) {
            space = " ";
        } else {
            space = "";
        }
        // The font path is empty when no font is cached for this version.
        String addr = getFilepath(AlldataHelper.QueryFont(NowNameBean.getId()));
        adapter.setSelectText(selectTextBeanList);
        adapter.setLanguage(NowNameBean.getExternalLink(), NowNameBean.getShortname(), NowNameBean.getNameType(), space, isCbWord(User.BOOKTEXTNOTE), isCbWord(User.BOOKWORDSINRED), languageInfoBean.getIndent(), nectNumber, addr);
        adapter.setData(list);
    }

    /**
     * Two 500 ms slides run here: the player bar comes in from the left while the audio panel
     * moves out to the right.
     */
    private void setAudioBack(int type) {

        ll_playMain.setVisibility(View.VISIBLE);
        TranslateAnimation ch1 = new TranslateAnimation(-ll_playMain.getRight(), 0, 0, 0);
        ch1.setDuration(500);
        ll_playMain.startAnimation(ch1);

        TranslateAnimation ch = new TranslateAnimation(0, ll_audioShow.getRight(), 0, 0);
        ch.setDuration(500);
        ll_audioShow.startAnimation(ch);
        Message msg = new Message();
        msg.what = 13;
        msg.arg1 = type;
        // Message 13 carries the type and is sent 510 ms later, so it runs only after both 500 ms
        // animations have finished.
        handler.sendMessageDelayed(msg, 510);
    }

    private void setAudioShow() {
        // Without audio the music button is greyed out and disabled.
        if (hasAudio) {
            ivMusic.setImageResource(R.mipmap.ic_music);
            ivMusic.setEnabled(true);
        } else {
            ivMusic.setImageResource(R.mipmap.ic_gmusic);
            ivMusic.setEnabled(false);
        }
    }


}
