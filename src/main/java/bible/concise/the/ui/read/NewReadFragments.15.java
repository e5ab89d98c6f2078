package bible.concise.the.ui.read;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppContext;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookUrlBean;
import bible.concise.the.bean.NRowTextBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.TextBean;
import bible.concise.the.bean.VieweventBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.readadapter.ReadnameAdapter;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyLinkedMovementMethod;

import butterknife.BindView;
import com.concise.mvp.view.XFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {
    private MyBottomSheetBehavior<NestedScrollView> aboutbehavior;
    private ReadItemAdapter adapter;
    private MyBottomSheetBehavior<NestedScrollView> behavior;
    private BottomSheetBehavior<NestedScrollView> bookbehavior;
    private MyBottomSheetBehavior<NestedScrollView> readbehavior;
    private MyBottomSheetBehavior<NestedScrollView> sharebehavior;

    @BindView(R.id.rc_text)
    public RecyclerView rcText;

    @BindView(R.id.iv_bookplay)
    public ImageView ivBookplay;
    @BindView(R.id.ll_audiocr)
    public LinearLayout ll_audiocr;

    @BindView(R.id.ll_playmain)
    public LinearLayout ll_playmain;
    @BindView(R.id.tv_audiocr)
    public TextView tv_audiocr;
    @BindView(R.id.tv_share)
    public DrawableCenterTextView tvShare;
    @BindView(R.id.tv_texturl)
    public TextView tvTexturl;
    @BindView(R.id.tv_icaboutleft)
    @Nullable
    public TextView tv_icaboutleft;
    @BindView(R.id.tv_icaboutright)
    @Nullable
    public TextView tv_icaboutright;
    @BindView(R.id.tv_icbookleft)
    @Nullable
    public TextView tv_icbookleft;
    @BindView(R.id.tv_icbookright)
    @Nullable
    public TextView tv_icbookright;
    @BindView(R.id.tv_icleft)
    @Nullable
    public TextView tv_icleft;
    @BindView(R.id.tv_icright)
    @Nullable
    public TextView tv_icright;
    @BindView(R.id.tv_icsetleft)
    @Nullable
    public TextView tv_icsetleft;
    @BindView(R.id.tv_icsetright)
    @Nullable
    public TextView tv_icsetright;
    @BindView(R.id.tv_icshareleft)
    @Nullable
    public TextView tv_icshareleft;
    @BindView(R.id.tv_icshareright)
    @Nullable
    public TextView tv_icshareright;
    private NReadItemAdapter nReaddapter;

    private List<NameBean> list = new ArrayList<>();
    private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
    private List<SeekBean> seekBeanList = new ArrayList<>();
    private List<BookUrlBean> bookUrlList = new ArrayList<>();
    private ReadnameAdapter readnameAdapter = null;
    private PopupWindow popsetting = null;
    private String version = "";
    private String shortname = "";
    private String externalLink = "";
    private String middle = "";
    private boolean ispaly = false;
    private String copyTexturl = "";
    private boolean isphone = false;

    private AudioBean audioBean = new AudioBean();

    private long startPlayTime = 0;

    /**
     * The side icon views are shown only in landscape and only when isphone is set. They are
     * nullable bindings, so this must not run on layouts that lack them.
     */
    private void setshowWidth() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (isphone) {
            if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                tv_icright.setVisibility(View.VISIBLE);
                tv_icleft.setVisibility(View.VISIBLE);
                tv_icaboutleft.setVisibility(View.VISIBLE);
                tv_icaboutright.setVisibility(View.VISIBLE);
                tv_icshareright.setVisibility(View.VISIBLE);
                tv_icshareleft.setVisibility(View.VISIBLE);
                tv_icsetleft.setVisibility(View.VISIBLE);
                tv_icsetright.setVisibility(View.VISIBLE);
                tv_icbookleft.setVisibility(View.VISIBLE);
                tv_icbookright.setVisibility(View.VISIBLE);
            } else {
                tv_icright.setVisibility(View.GONE);
                tv_icleft.setVisibility(View.GONE);
                tv_icaboutleft.setVisibility(View.GONE);
                tv_icaboutright.setVisibility(View.GONE);
                tv_icshareright.setVisibility(View.GONE);
                tv_icshareleft.setVisibility(View.GONE);
                tv_icsetleft.setVisibility(View.GONE);
                tv_icsetright.setVisibility(View.GONE);
                tv_icbookleft.setVisibility(View.GONE);
                tv_icbookright.setVisibility(View.GONE);
            }
        }
    }

    private int chapternumber = 0;
    private int chapternum = 0;
    private int sectionnumber = 0;

    private void shareText() {
        File picStickerFile = new File(AppContext.getContext().getExternalCacheDir() + File.separator + "/ConciseBible/bible_share.jpg");
        Uri picuri;
        Intent it = new Intent(Intent.ACTION_SEND);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            picuri = FileProvider.getUriForFile(context, "bible.concise.the.fileprovider", picStickerFile);
            if (picuri != null) {
                it.putExtra(Intent.EXTRA_STREAM, picuri);
                it.setType("image/*");
                it.putExtra("sms_body", copyTexturl);

            } else {
                it.setType("text/plain");
            }

        } else {
            picuri = Uri.fromFile(picStickerFile);
            if (picuri != null) {
                it.putExtra(Intent.EXTRA_STREAM, picuri);
                it.setType("image/*");
                it.putExtra("sms_body", copyTexturl);

            } else {
                it.setType("text/plain");
            }
        }
        // The share text is always attached, and also goes in sms_body when an image Uri is
        // present.
        it.putExtra(Intent.EXTRA_TEXT, copyTexturl);
        startActivity(Intent.createChooser(it, tvShare.getText().toString()));
    }

    /**
     * Full-screen confirmation popup. "Yes" deletes the text, list, read data and text size stored
     * for name, then resets its number in the adapter. "No" only restores the adapter's number
     * state.
     */
    private void showDeleView(final String name) {
        View popView = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);
        LinearLayout llmain = (LinearLayout) popView.findViewById(R.id.ll_main);
        TextView ttitle = (TextView) popView.findViewById(R.id.tv_ptitle);
        TextView tmessage = (TextView) popView.findViewById(R.id.tv_meaage);
        TextView tfone = (TextView) popView.findViewById(R.id.tv_cancle);
        final TextView tftwo = (TextView) popView.findViewById(R.id.tv_ok);
        // The popup is focusable and outside-touchable, so touching outside or pressing back
        // dismisses it. With clipping disabled it can also cover the system bars.
        popsetting = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popsetting.setBackgroundDrawable(getResources().getDrawable(R.color.color_0099));
        popsetting.setFocusable(true);
        popsetting.setClippingEnabled(false);
        popsetting.setOutsideTouchable(true);
        popsetting.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
        llmain.setVisibility(View.VISIBLE);
        ttitle.setText(AlldataHelper.getText(version, "delete"));
        tmessage.setText(AlldataHelper.getText(version, "deletecurrentcontent"));
        tfone.setText(AlldataHelper.getText(version, "yes"));
        tftwo.setText(AlldataHelper.getText(version, "no"));
        tfone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                AlldataHelper.deleteText(name);
                AlldataHelper.deleteList(name);
                AlldataHelper.deleReaddata(name);
                AlldataHelper.deleTextsize(name);
                readnameAdapter.setNumber(name, -1);
                popsetting.dismiss();
            }
        });
        tftwo.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                readnameAdapter.setNumbers(name);
                popsetting.dismiss();
            }
        });
    }

    /**
     * Returns the list to its first item; the layout manager must be a LinearLayoutManager.
     */
    private void showManager() {
        LinearLayoutManager ma = (LinearLayoutManager) rcText.getLayoutManager();
        ma.scrollToPosition(0);
    }

    /**
     * Sends message 20 at once and message 13 after 400 ms, both carrying the version name, so the
     * two handler steps run in that order with a gap between them.
     */
    private void showMessage(NameBean dataBean) {
        Message message = new Message();
        message.what = 20;
        message.obj = dataBean.getVersionName();
        handler.sendMessage(message);
        Message messages = new Message();
        messages.what = 13;
        messages.obj = dataBean.getVersionName();
        handler.sendMessageDelayed(messages, 400);
    }

    private void showNewUrl(final NRowTextBean beans, final int type, final int location) {
        String urlbook = shortname;
        List<BiblenameBean> beannames = AlldataHelper.getBibleName(urlbook, beans.getBookNumber() + "");
        if (beannames.size() > 0) {
            // Types 0 and 3 add the verse to the selection; any other type removes it. Nothing
            // changes when the book number has no name row.
            if (type == 0 || type == 3) {
                BookUrlBean bean = new BookUrlBean();
                bean.setKey(beannames.get(0).getKey());
                // The value of middle picks which book-name form appears in the reference text.
                // Any value other than "middle" or "short" falls back to the long name.
                if ("middle".equals(middle)) {
                    bean.setName(beannames.get(0).getMiddle());
                } else if ("short".equals(middle)) {
                    bean.setName(beannames.get(0).getShortName());

                } else {
                    bean.setName(beannames.get(0).getLongName());
                }
                bean.setChapterNumber(beans.getChapterNumber());
                bean.setVerseNumber(beans.getVerseNumber());
                bean.setVerseRow(beans.getVerseRow());
                bean.setPosition(location);
                bean.setBiblebook(beans.getBookNumber());
                bookUrlList.add(bean);
            } else {
                // Removal matches on chapter and verse only, not book. It steps back after each
                // remove so the entry that slides into slot i is still checked.
                for (int i = 0; i < bookUrlList.size(); i++) {
                    if (beans.getChapterNumber() == bookUrlList.get(i).getChapterNumber() && beans.getVerseNumber() == bookUrlList.get(i).getVerseNumber()) {
                        bookUrlList.remove(i);
                        i--;
                    }

                }
            }
            // Type 3 skips sorting, so entries added that way stay in insertion order until a
            // later call sorts them.
            if (type != 3) {
                Collections.sort(bookUrlList, new Comparator<BookUrlBean>() {
                    @Override
                    public int compare(BookUrlBean o1, BookUrlBean o2) {
                        // Orders by adapter position, then chapter, then verse, so the reference
                        // string reads in text order.
                        if (o1.getPosition() < o2.getPosition()) {
                            return -1;
                        } else if (o1.getPosition() == o2.getPosition()) {
                            if (o1.getChapterNumber() < o2.getChapterNumber()) {
                                return -1;
                            } else if (o1.getChapterNumber() == o2.getChapterNumber()) {
                                if (o1.getVerseNumber() < o2.getVerseNumber()) {
                                    return -1;
                                } else if (o1.getVerseRow() == o2.getVerseRow()) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                            return 1;
                        }

                        return 1;
                    }
                });
            }

            // Regroups bookUrlList by book name, in the order each name first appears. Entries
            // keep their sorted order within a name. The size guard stops copying once every entry
            // has been taken, so an entry is never added twice.
            List<BookUrlBean> bookList = new ArrayList<>();
            for (int i = 0; i < bookUrlList.size(); i++) {
                if (i == 0) {
                    for (int j = 0; j < bookUrlList.size(); j++) {
                        if (bookUrlList.get(i).getName().equals(bookUrlList.get(j).getName()) && bookList.size() != bookUrlList.size()) {
                            bookList.add(bookUrlList.get(j));
                        }

                    }
                } else {
                    boolean isAdd = true;
                    for (int j = 0; j < bookList.size(); j++) {
                        if (bookUrlList.get(i).getName().equals(bookList.get(j).getName())) {
                            isAdd = false;
                        }
                    }
                    if (isAdd) {
                        for (int j = 0; j < bookUrlList.size(); j++) {
                            if (bookUrlList.get(i).getName().equals(bookUrlList.get(j).getName()) && bookList.size() != bookUrlList.size()) {
                                bookList.add(bookUrlList.get(j));
                            }
                        }
                    }
                }
            }
            String text = "";
            List<TextBean> textBeanList = new ArrayList<>();
            for (int i = 0; i < bookList.size(); i++) {
                if (i == 0) {
                    text = bookList.get(i).getName() + " " + bookList.get(i).getChapterNumber() + ":" + bookList.get(i).getVerseNumber();
                } else {
                    if (bookList.get(i).getName().equals(bookList.get(i - 1).getName()) && bookList.get(i).getChapterNumber() == bookList.get(i - 1).getChapterNumber()) {
                        // Collapses runs of consecutive verses into one range. For example, verses
                        // 3, 4, 5 and 7 of one chapter build "John 3:3", then "John 3:3-4", then
                        // "John 3:3-5" (the trailing "-4" is replaced), then "John 3:3-5,7". The
                        // substring test checks whether the character just before the previous
                        // verse number is "-", meaning that verse already closes a range.
                        if (bookList.get(i - 1).getVerseNumber() + 1 == bookList.get(i).getVerseNumber() && "-".equals(text.substring(text.length() - (bookList.get(i - 1).getVerseNumber() + "").length() - 1, text.length() - (bookList.get(i - 1).getVerseNumber() + "").length()))) {
                            text = text.substring(0, (text.length() - (("-" + bookList.get(i - 1).getVerseNumber()).length()))) + "-" + bookList.get(i).getVerseNumber();
                        } else if (bookList.get(i - 1).getVerseNumber() + 1 == bookList.get(i).getVerseNumber()) {
                            text += "-" + bookList.get(i).getVerseNumber();
                        } else {
                            text += "," + bookList.get(i).getVerseNumber();
                        }
                    } else if (bookList.get(i).getName().equals(bookList.get(i - 1).getName())) {
                        AddUrl(text, textBeanList, bookList.get(i));
                        text += "; " + bookList.get(i).getChapterNumber() + ":" + bookList.get(i).getVerseNumber();
                    } else {
                        AddUrl(text, textBeanList, bookList.get(i - 1));
                        text += "; " + bookList.get(i).getName() + " " + bookList.get(i).getChapterNumber() + ":" + bookList.get(i).getVerseNumber();
                    }
                }
                // The last segment is never closed by a later bean, so it is handed to AddUrl
                // here. A single selection reaches this through the size check as well.
                if (bookList.size() == 1) {
                    AddUrl(text, textBeanList, bookList.get(i));
                } else if (i + 1 == bookList.size()) {
                    AddUrl(text, textBeanList, bookList.get(i));
                }
            }
            // Each TextBean gives a start index and a text length inside the built string, and its
            // clickable span covers exactly that range. The index has to match the string produced
            // above.
            final SpannableStringBuilder str = new SpannableStringBuilder(text);
            for (final TextBean index : textBeanList) {

                str.setSpan(new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        // Fills the {{bookName}}, {{chapter}} and {{verse}} placeholders of
                        // externalLink from the clicked segment, opens the result in WebActivity,
                        // and logs the click.
                        String link = externalLink.replace("{{bookName}}", index.getKey()).replace("{{chapter}}", index.getChapterNumber() + "").replace("{{verse}}", index.getVerseNumber() + "");
                        WebActivity.launch((MainActivity) context, link,"");
                        segmentHttp("Hyperlink Click", beans.getChapter(), beans.getSection(), beans.getVerseRow(), index.getKey(), index.getBookname(), index.getChapterNumber(), index.getVerseNumber(), link);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(0xFF8B1A51);//设置可点击文本颜色
                        ds.setUnderlineText(false); //去掉下划线
                    }
                }, index.getIndex(), index.getIndex() + index.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Paints every ";" separator black so it does not take the link colour. indexcount
            // moves one past each match so the next search starts after it.
            int core = Stringutils.getCount(str.toString(), ";");
            int indexcount = 0;
            for (int j = 0; j < core; j++) {
                if (j == 0) {
                    str.setSpan(new ForegroundColorSpan(Color.BLACK), str.toString().indexOf(";"), str.toString().indexOf(";") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    indexcount = str.toString().indexOf(";");
                } else {
                    str.setSpan(new ForegroundColorSpan(Color.BLACK), indexcount + str.toString().substring(indexcount).indexOf(";"), indexcount + str.toString().substring(indexcount).indexOf(";") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    indexcount = indexcount + str.toString().substring(indexcount).indexOf(";");
                }
                indexcount = indexcount + 1;
            }

            // Setting the movement method is what lets the ClickableSpans react to taps.
            tvTexturl.setTextSize(14);
            //设置内容
            tvTexturl.setText(str, TextView.BufferType.SPANNABLE);

            //设置内容可响应超链接
            tvTexturl.setMovementMethod(MyLinkedMovementMethod.getInstance());
        }

    }

    /**
     * Toggles playback. Stopping logs a Listen event and, if playback lasted more than 10 seconds,
     * also logs the duration in whole seconds. For example, 25,400 ms is logged as 25. Shorter
     * sessions leave startPlayTime set.
     */
    private void showPlay() {
        if (ispaly) {
            segment("Listen", chapternum, sectionnumber);
            ispaly = false;
            ivBookplay.setImageResource(R.mipmap.ic_play);
            if (startPlayTime != 0) {
                long endTime = System.currentTimeMillis();
                if (endTime - startPlayTime > 10 * 1000) {
                    segmentDuration("read", chapternumber, sectionnumber, (endTime - startPlayTime) / 1000, audioBean.getCode());
                    startPlayTime = 0;
                }
            }
        } else {
            ispaly = true;
            ivBookplay.setImageResource(R.mipmap.ic_newstop);
            startPlayTime = System.currentTimeMillis();
        }
        setaudioTime();
        // Other components learn about the toggle through this PlayBean event whichever way it
        // went.
        EventBus.getDefault().q(new PlayBean(2, ""));

    }

    /**
     * Slides the play bar out to the left while the audio bar slides in from the right, both over
     * 500 ms. Message 11 is sent after 500 ms so it arrives when the animations end.
     */
    private void showPopout(String texts) {
        ll_audiocr.setVisibility(View.VISIBLE);
        TranslateAnimation palyplacel = new TranslateAnimation(0, -ll_playmain.getRight(), 0, 0);
        palyplacel.setDuration(500);
        ll_playmain.startAnimation(palyplacel);
        TranslateAnimation palyplacer = new TranslateAnimation(ll_playmain.getRight(), 0, 0, 0);
        palyplacer.setDuration(500);
        ll_audiocr.startAnimation(palyplacer);
        mhandler.sendEmptyMessageDelayed(11, 500);
        tv_audiocr.setText(texts);

    }

    /**
     * Compares chapter names with "\r\n" removed. Only the first match is sent to the handler, as
     * message 28 carrying its index.
     */
    private void showSeekbar(String secion, String name) {
        for (int j = 0; j < seekBeanList.size(); j++) {
            if (secion.equals(seekBeanList.get(j).getSectionName()) && name.equals(seekBeanList.get(j).getChapterName().replace("\r\n", ""))) {
                Message messages = new Message();
                messages.what = 28;
                messages.arg1 = j;
                handler.sendMessage(messages);
                break;
            }
        }

    }

    /**
     * With a selection present, opens the share sheet if it is hidden and lifts the list 50 dp
     * above it. With no selection, clears the highlight in whichever adapter is active and hides
     * the sheet.
     */
    private void showShare() {
        if (selectTextBeanList.size() > 0) {
            if (sharebehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                showbehanvior(4);
                EventBus.getDefault().q(new VieweventBean(false));
                handler.sendEmptyMessageAtTime(15, 20);
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rcText.getLayoutParams();
                linearParams.bottomMargin = Stringutils.Dp2Px(context, 50);
                rcText.setLayoutParams(linearParams);
            }
        } else {
            if (isphone) {
                adapter.setSeleText(new ArrayList<SelectTextBean>());
            } else {
                nReaddapter.setSeleText(new ArrayList<SelectTextBean>());

            }
            sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // The bottom margin and the view event are reset only when every bottom sheet is
            // hidden, so another open sheet keeps its space.
            if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN && readbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN && aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                EventBus.getDefault().q(new VieweventBean(true));
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) rcText.getLayoutParams();
                linearParams.bottomMargin = 0;
                rcText.setLayoutParams(linearParams);
            }

        }
    }


}
