package bible.concise.the.ui.read;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.AppContext;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.NewVerseNumber;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.VerseRowBean;
import bible.concise.the.utils.NetworkUtils;

import butterknife.BindView;
import com.concise.mvp.view.XFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    private ReadBean readBean = new ReadBean();

    private AppConfig config;
    private String shortname = "";
    @BindView(R.id.rc_text)
    public RecyclerView rcText;
    private NReadItemAdapter nReaddapter;

    private List<SectionBean> sectionList = new ArrayList<>();
    private List<VerseRowBean> verseRowList = new ArrayList<>();
    private List<NewVerseNumber> VerseNumberList = new ArrayList<>();

    private int textchapter = 0;

    private boolean isvartical = true;
    private AudioBean audioBean = new AudioBean();

    /**
     * Restores the saved read position once the list has content. Until readBean has a book name
     * it only re-posts message 33 after 100 ms, so the restore never runs against an empty bean.
     */
    private void scrollList() {
        int toPosition = 0;
        if (readBean.getBookname() == null) {
            handler.sendEmptyMessageDelayed(33, 100);


        } else {
            if (isvartical) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                if (isvartical == readBean.getIsvartical()) {
                    // Same orientation as when the position was saved, so the stored adapter index
                    // is used as is. Message 8 carries that index in arg1 and follows 300 ms
                    // later, after the layout has settled.
                    layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);

                    int i = readBean.getAdapterlenght();
                    Message aMessage = new Message();
                    aMessage.what = 8;
                    aMessage.arg1 = i;
                    handler.sendMessageDelayed(aMessage, 300);

                } else {
                    // Orientation changed but textchapter is 0, so the stored adapter index is
                    // still taken directly.
                    if (textchapter == 0) {
                        layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                        int i = readBean.getAdapterlenght();
                        Message aMessage = new Message();
                        aMessage.what = 8;
                        aMessage.arg1 = i;
                        handler.sendMessageDelayed(aMessage, 300);
                    } else {
                        // Indexes below 3 are used as they are, without looking up a section.
                        if (readBean.getAdapterlenght() < 3) {
                            layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                        } else if (readBean.getType() == 14) {
                            // Type 14 scrolls to the first entry in VerseNumberList whose section
                            // matches. If none matches, the list does not move.
                            for (int i = 0; i < VerseNumberList.size(); i++) {
                                if (VerseNumberList.get(i).getSection() == readBean.getSection()) {
                                    layoutManager.scrollToPositionWithOffset(VerseNumberList.get(i).getAdapterlenght(), 0);
                                    break;
                                }
                            }
                        } else {
                            // Type 11 uses the stored index. Other types look up the row in
                            // verseRowList, because a saved index from the other orientation does
                            // not match this layout.
                            if (readBean.getType()!=11) {
                                for (int i = 0; i < verseRowList.size(); i++) {
                                    if (readBean.getSection() == verseRowList.get(i).getSection()) {


                                        // Takes the first row of the section that reaches the
                                        // saved verse row. For example, with saved row 5 and rows
                                        // 3 and 6 in the section, the row-6 entry is chosen.
                                        if (readBean.getVersenRow() <= verseRowList.get(i).getVerseRow()) {
                                            toPosition = verseRowList.get(i).getAdapterlenght();
                                            break;
                                        } else if (i + 1 >= verseRowList.size() || readBean.getSection() != verseRowList.get(i + 1).getSection()) {
                                            // last row of the section
                                            toPosition = verseRowList.get(i).getAdapterlenght();
                                            break;
                                        }
                                    }
                                }
                                // toPosition stays 0 if no row of the section is found, so the
                                // list then goes to the top.
                                layoutManager.scrollToPositionWithOffset(toPosition, 0);

                            } else {

                                layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                            }

                        }
                        // Every branch with a nonzero textchapter after an orientation change ends
                        // by posting message 33.
                        handler.sendEmptyMessageDelayed(33, 100);
                    }

                }
            } else {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcText.getLayoutManager();
                if (isvartical == readBean.getIsvartical()) {
                    layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                    int i = readBean.getAdapterlenght();
                    // Message 8 is skipped when textchapter is 0 or when the index equals
                    // itemCount - 2, and message 33 is posted instead. The next-to-last adapter
                    // item gets no follow-up 8.
                    if (textchapter != 0 && i != nReaddapter.getItemCount() - 2) {
                        Message aMessage = new Message();
                        aMessage.what = 8;
                        aMessage.arg1 = i;
                        handler.sendMessageDelayed(aMessage, 300);
                    } else {
                        handler.sendEmptyMessageDelayed(33, 100);
                    }
                } else {
                    if (textchapter == 0) {
                        layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                        int i = readBean.getAdapterlenght();
                        Message aMessage = new Message();
                        aMessage.what = 8;
                        aMessage.arg1 = i;
                        handler.sendMessageDelayed(aMessage, 300);
                    } else {
                        if (readBean.getAdapterlenght() < 3) {
                            layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);
                        } else if (readBean.getType() == 14) {
                            for (int i = 0; i < VerseNumberList.size(); i++) {
                                if (VerseNumberList.get(i).getSection() == readBean.getSection()) {
                                    layoutManager.scrollToPositionWithOffset(VerseNumberList.get(i).getAdapterlenght(), 0);
                                    break;
                                }
                            }
                        } else {
                            if (readBean.getType()!=11){
                            // Horizontal layout looks the position up per section in sectionList,
                            // not per verse row. If no section matches, the list stays where it
                            // is.
                            for (int i = 0; i < sectionList.size(); i++) {
                                if (sectionList.get(i).getSection() == readBean.getSection()) {
                                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(sectionList.get(i).getAdapterLength(), 0);
                                    break;
                                }
                            }
                            // Uses mhandler, not handler, to post message 15 300 ms after the
                            // section scroll.
                            mhandler.sendEmptyMessageDelayed(15, 300);
                            }else {

                                layoutManager.scrollToPositionWithOffset(readBean.getAdapterlenght(), 0);

                            }

                        }
                        handler.sendEmptyMessageDelayed(33, 100);
                    }
                }
            }
        }
    }

    /**
     * Logs one "Android" event with the current book, chapter, language, user and network as
     * dimensions.
     */
    private void segment(String label, int osisChapter, int bookId) {
        // For "Listen" the chapter is lowered by one before logging, but never below 0.
        if ("Listen".equals(label) && (osisChapter > 0)) {
            osisChapter--;
        }
        String userId = "";
        // An unset user id is sent as an empty string, not null.
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        Bundle params = new Bundle();
        params.putString("dimension1", config.getConfig(User.LANGUAESCODE)); // languageSCode
        params.putString("dimension2", "Success");
        params.putString("dimension3", shortname); // ChapterBookShortName
        params.putString("dimension4", String.valueOf(osisChapter)); // Chapter
        params.putString("dimension5", String.valueOf(bookId)); // BookId
        params.putString("dimension7", label);
        params.putString("dimension8", userId); // userId
        params.putString("dimension9", NetworkUtils.NetworkText(context));
        // 来源  native引擎：Native
        params.putString("dimension16", "Native");
        // 语音库编号
        params.putString("dimension18", audioBean.getCode());
        // GA id
        params.putString("instanceId", AppContext.googleId);
        // Reads config, shortname and audioBean from fields, so they must be set before this is
        // called.
        FirebaseAnalytics.getInstance(context).logEvent("Android", params);

    }

    // 列表阅读时长统计
    // 阅读场景：Read & Listen
    private void segmentDuration(String label, int osisChapter, int bookId, long duration, String audioCode) {
        // The built string is never used or logged, so it has no effect.
        new StringBuilder().append("===segmentDuration===").append(label).append("===").append(osisChapter).append("===").append(bookId)
                .append("===").append(duration);
        // Uses the same one-lower chapter rule for "Listen" as segment, so both events report the
        // same chapter.
        if ("Listen".equals(label) && (osisChapter > 0)) {
            osisChapter--;
        }
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        // The duration argument is not put into the bundle. Apart from the audio code passed in,
        // the event carries the same dimensions as segment.
        Bundle params = new Bundle();
        params.putString("dimension1", config.getConfig(User.LANGUAESCODE)); // languageSCode
        params.putString("dimension2", "Success");
        params.putString("dimension3", shortname); // ChapterBookShortName
        params.putString("dimension4", String.valueOf(osisChapter)); // Chapter
        params.putString("dimension5", String.valueOf(bookId)); // BookId
        params.putString("dimension7", label);
        params.putString("dimension8", userId); // userId
        params.putString("dimension9", NetworkUtils.NetworkText(context));
        // 来源  native引擎：Native
        params.putString("dimension16", "Native");
        // 语音库编号
        params.putString("dimension18", audioCode);
        // GA id
        params.putString("instanceId", AppContext.googleId);
        // Uses the same event name "Android" as segment and segmentHttp. The three are told apart
        // only by label and dimensions.
        FirebaseAnalytics.getInstance(context).logEvent("Android", params);
    }

    // 语音加载HTTP请求统计
    // 阅读场景：Listen
    private void segmentHttp(String label, int chapter, int days, int code, String url, String imei, int networkCode, String errMsg, String audioCode) {
        // The chapter here is logged without the "Listen" adjustment, unlike the other two
        // methods.
        String userId = "";
        if (config.getConfig(User.USERID) != null) {
            userId = config.getConfig(User.USERID);
        }
        // Another string that is built and thrown away, with no side effect.
        new StringBuilder().append("===3==").append(url).append("=").append(imei).append("=").append(networkCode).append("=")
                .append(errMsg);
        Bundle params = new Bundle();
        params.putString("dimension1", config.getConfig(User.LANGUAESCODE)); // languageSCode
        params.putString("dimension2", "Success");
        params.putString("dimension3", shortname); // ChapterBookShortName
        params.putString("dimension4", String.valueOf(chapter)); // Chapter
        // dimension5 carries days here, where the other two methods put bookId.
        params.putString("dimension5", String.valueOf(days));
        params.putString("dimension6", String.valueOf(code));
        params.putString("dimension7", label);
        params.putString("dimension8", userId); // userId
        params.putString("dimension9", NetworkUtils.NetworkText(context));
        params.putString("dimension10", url); // 请求的地址
        params.putString("dimension11", imei);
        params.putString("dimension12", String.valueOf(networkCode)); // 响应code
        params.putString("dimension13", errMsg); // 响应错误描述
        // The audio code goes to dimension15 here, while the other two methods use dimension18.
        params.putString("dimension15", audioCode); // 语音编号
        // 来源  native引擎：Native
        params.putString("dimension16", "Native");
        // GA id
        params.putString("instanceId", AppContext.googleId);
        FirebaseAnalytics.getInstance(context).logEvent("Android", params);
    }

}
