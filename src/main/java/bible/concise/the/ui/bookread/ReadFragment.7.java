package bible.concise.the.ui.bookread;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.App.AppContext;
import bible.concise.the.R;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioTextBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.PlayBean;
import bible.concise.the.bean.SeekBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.TextBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.bookadapter.NewReadItemAdapter;
import bible.concise.the.ui.bookadapter.NewReadNameAdapter;
import bible.concise.the.ui.bookadapter.NewReadPadItemAdapter;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.NoDoubleClickListener;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.DrawableCenterTextView;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.MyLinkedMovementMethod;
import bible.concise.the.view.TextViewUtils;
import com.concise.mvp.view.XNewFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class ReadFragment extends XNewFragment<ReadPresent> implements ReadV, View.OnClickListener {

    public DrawableCenterTextView tvShare;
    public SeekBar seekbar;
    public TextView tvTable, tvShowFont, tvTextUrl;
    public TextView tvTitle, tvChapter, tvSection;
    public ImageView ivBookPlay;

    private MyBottomSheetBehavior<NestedScrollView> readBehavior, behavior, aboutBehavior, shareBehavior;
    private BottomSheetBehavior<NestedScrollView> bookBehavior;

    public RecyclerView rcText;
    public RelativeLayout llReadLeft;

    private NewReadPadItemAdapter nReadAdapter;
    private NewReadItemAdapter adapter;
    private int heights, right;
    private boolean isPhone = false;
    private boolean isVertical = true;


    private List<List<AudioTextBean>> audioAllList = new ArrayList<>();


    private NameBean NowNameBean = null;
    private NewReadNameAdapter readNameAdapter = null;
    private int chapterIndex = 0;
    private int chapterNumber = 0;
    private List<BookListBean> bookListBean = new ArrayList<>();
    private AudioBean audioBean = new AudioBean();
    private String fontName = "";

    private List<ShowTextBean> selectTextBeanList = new ArrayList<>();
    private boolean isPlay = false;

    private long startPlayTime = 0;

    private int sectionNumber = 0;
    private List<SeekBean> seekBeanList = new ArrayList<>();
    private String copyTextUrl = "";

    private void shareText() {
        String fileName = AppContext.getContext().getExternalCacheDir()
                + java.io.File.separator + "/ConciseBible/bible_share.jpg";
        File file = new File(fileName);
        Intent intent = new Intent(Intent.ACTION_SEND);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(context,
                    "bible.concise.the.fileprovider", file);
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.putExtra("sms_body", copyTextUrl);
            } else {
                intent.setType("text/plain");
            }
        } else {
            Uri uri = Uri.fromFile(file);
            if (uri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                intent.putExtra("sms_body", copyTextUrl);
            } else {
                intent.setType("text/plain");
            }

        }


        // The link text is added as EXTRA_TEXT in every case, including when an image stream is
        // attached.
        intent.putExtra(Intent.EXTRA_TEXT, copyTextUrl);
        Intent chooser = Intent.createChooser(intent, tvShare.getText().toString());
        startActivity(chooser);
    }


    /**
     * This hides every bottom sheet except the one at the given slot: 0 about, 1 book, 2 read, 3
     * main, 4 share. Any other value hides all five.
     */
    private void showBehavior(int size) {

        if (size != 0) {
            aboutBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (size != 1) {
            bookBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        }

        if (size != 2) {
            readBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        }

        if (size != 3) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        }

        if (size != 4) {
            shareBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }


        setBottomBackground();

    }

    private void showBottomMain() {
        // The list's bottom margin is reset only when all five sheets are hidden. If even one is
        // still visible, the margin stays as it is.
        if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN &&
                bookBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN &&
                aboutBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN &&
                readBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN &&
                shareBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rcText.getLayoutParams();
            params.bottomMargin = 0;
            rcText.setLayoutParams(params);
        }
    }


    private void showDeleteView(final String text, final String id) {
        final View views = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);
        LinearLayout llMain = (LinearLayout) views.findViewById(R.id.ll_main);
        TextView tvPtitle = (TextView) views.findViewById(R.id.tv_ptitle);//标题
        TextView tvMeaage = (TextView) views.findViewById(R.id.tv_meaage);//提示
        TextView tvCancle = (TextView) views.findViewById(R.id.tv_cancle);//第一个按钮
        TextView tvOk = (TextView) views.findViewById(R.id.tv_ok);//第二个按钮
        // 设置PopupWindow的View


        final PopupWindow popSetting = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Setting a background drawable is what lets the popup close on an outside touch or on
        // back, together with setOutsideTouchable.
        popSetting.setBackgroundDrawable(getResources().getDrawable(R.color.color_0099));
        popSetting.setFocusable(true);// 使其聚集
        popSetting.setClippingEnabled(false);
        popSetting.setOutsideTouchable(true);// 设置是否允许在外点击使其消失
        popSetting.showAtLocation(views, Gravity.BOTTOM, 0, 0);
        llMain.setVisibility(View.VISIBLE);
        tvPtitle.setText(TextViewUtils.getShowText(context, "delete"));
        tvMeaage.setText(TextViewUtils.getShowText(context, "deletecurrentcontent"));
        tvCancle.setText(TextViewUtils.getShowText(context, "yes"));
        tvOk.setText(TextViewUtils.getShowText(context, "no"));


        tvCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {


                // Choosing the button labelled "yes" removes the list, the read data, the text
                // size, the font and all text for this name. After that the adapter entry is
                // marked with -1.
                AlldataHelper.deleteList(text);
                AlldataHelper.deleReaddata(text);
                AlldataHelper.deleTextsize(text);
                AlldataHelper.deleteFont(id);
                AlldataHelper.deleteAllText(text);


                readNameAdapter.setNumber(text, -1);

                popSetting.dismiss();


            }
        });

        tvOk.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                readNameAdapter.setNumbers(text);
                popSetting.dismiss();
            }
        });

    }






    private void showPlay() {

        if (isPlay) {
            isPlay = false;
            ivBookPlay.setImageResource(R.mipmap.ic_play);
            if (startPlayTime != 0) {
                long currentTime = System.currentTimeMillis();
                // A listening segment is reported only if it lasted more than 10 seconds, with the
                // duration in whole seconds. Shorter sessions keep startPlayTime, so the next stop
                // measures from that earlier start.
                if (currentTime - startPlayTime > 10 * 1000) {
                    segmentDuration("read", chapterNumber, sectionNumber, (currentTime - startPlayTime) / 1000, audioBean.getCode());
                    startPlayTime = 0;
                }
            }

        } else {


            isPlay = true;
            ivBookPlay.setImageResource(R.mipmap.ic_newstop);
            startPlayTime = System.currentTimeMillis();
        }


        setAudioTime();


        // The button flips the play state and the icon locally first, then posts the same
        // PlayBean(0) for either direction. The receiver has to toggle to match.
        EventBus.getDefault().post(new PlayBean(0, "button"));
    }

    private void showSeekbar(String playText, String playLan) {

        // The seekbar position equals the index of the first SeekBean whose section and chapter
        // names match. If nothing matches, the progress is left unchanged.
        for (int i = 0; i < seekBeanList.size(); i++) {
            // Chapter names are compared with "\r\n" removed, matching how the callers build
            // playText.
            if (playLan.equals(seekBeanList.get(i).getSectionName()) && playText.equals(seekBeanList.get(i).getChapterName().replace("\r\n", ""))) {
                seekbar.setProgress(i);

                break;
            }
        }
    }


    private void showShare() {

        // An empty selection clears the highlights in both adapters and hides the share sheet.
        // adapter may be null here, but nReadAdapter is assumed to exist.
        if (selectTextBeanList.size() == 0) {
            if (adapter != null) {
                adapter.setSelectText(new ArrayList<ShowTextBean>());
            }
            nReadAdapter.setSelectText(new ArrayList<ShowTextBean>());

            shareBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {

            showBehavior(4);
            setNestShow(4);
            shareBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }


    }


    private void showUrl() {

        Collections.sort(selectTextBeanList, new Comparator<ShowTextBean>() {
            @Override
            public int compare(ShowTextBean s1, ShowTextBean s2) {
                int res = Integer.compare(s1.getChapter(), s2.getChapter());
                if (res != 0) {
                    return res;
                }
                res = Integer.compare(s1.getChapterNumber(), s2.getChapterNumber());
                if (res != 0) {
                    return res;
                }
                res = Integer.compare(s1.getVerseNumber(), s2.getVerseNumber());
                if (res != 0) {
                    return res;
                }
                return Integer.compare(s1.getVerseRow(), s2.getVerseRow());
            }
        });
        // This second sort is stable, so it groups entries by book number while keeping the
        // chapter, verse and row order from the first sort inside each book. Swapping the two
        // sorts would lose that inner order.
        Collections.sort(selectTextBeanList, new Comparator<ShowTextBean>() {
            @Override
            public int compare(ShowTextBean s1, ShowTextBean s2) {
                return Integer.compare(s1.getBookNumber(), s2.getBookNumber());
            }
        });
        String texts = "";
        List<TextBean> textBeanList = new ArrayList<>();

        for (int i = 0; i < selectTextBeanList.size(); i++) {
            ShowTextBean showTextBean = selectTextBeanList.get(i);
            // Entries with book number 0 are skipped entirely. They add no text and no link.
            if (showTextBean.getBookNumber() != 0) {
                // bibleName.get(0) below assumes the lookup returns at least one row for this
                // book. An empty result throws.
                List<BiblenameBean> bibleName = AlldataHelper.getBibleName(NowNameBean.getShortname(), "" + showTextBean.getBookNumber());
                String fullname = "";
                if ("middle".equals(NowNameBean.getNameType())) {
                    fullname = bibleName.get(0).getMiddle();
                } else if ("short".equals(NowNameBean.getNameType())) {
                    fullname = bibleName.get(0).getShortName();
                } else {


                    fullname = bibleName.get(0).getLongName();


                }
                if (i == 0) {
                    texts = fullname + " " + showTextBean.getChapterNumber() + ":" + showTextBean.getVerseNumber();
                } else {

                    // The label is built as one running string. Verses in the same book and
                    // chapter are joined with "-" for neighbours and "," otherwise. A new chapter
                    // appends "; c:v", and a new book appends "; name c:v".
                    if (showTextBean.getBookNumber() == selectTextBeanList.get(i - 1).getBookNumber() &&
                            showTextBean.getChapterNumber() == selectTextBeanList.get(i - 1).getChapterNumber()) {

                        // A run is extended only when the previous verse was the end of a dash
                        // range. The text just before that verse's digits must be "-". Example:
                        // "John 3:16-17" followed by verse 18 becomes "John 3:16-18" instead of
                        // "John 3:16-17-18".
                        if (selectTextBeanList.get(i - 1).getVerseNumber() + 1 == showTextBean.getVerseNumber() &&
                                "-".equals(texts.substring(texts.length() - ("" + selectTextBeanList.get(i - 1).getVerseNumber()).length() - 1,
                                        texts.length() - ("" + selectTextBeanList.get(i - 1).getVerseNumber()).length()))) {

                            // This cuts off "-" plus the previous verse's digits before appending
                            // the new end. Example: "-17" is three characters, so "John 3:16-17"
                            // is cut to "John 3:16" and "-18" is added.
                            texts = texts.substring(0, texts.length() - ("-" + selectTextBeanList.get(i - 1).getVerseNumber()).length()) + "-" + showTextBean.getVerseNumber();

                        } else if (selectTextBeanList.get(i - 1).getVerseNumber() + 1 == showTextBean.getVerseNumber()) {

                            texts = texts + "-" + showTextBean.getVerseNumber();

                        } else {
                            texts = texts + "," + showTextBean.getVerseNumber();
                        }


                    } else if (showTextBean.getBookNumber() == selectTextBeanList.get(i - 1).getBookNumber()) {

                        // The reference for the previous chapter is recorded before "; c:v" is
                        // appended. AddUrl therefore sees the text only up to this point.
                        AddUrl(texts, textBeanList, showTextBean, bibleName.get(0));

                        texts = texts + "; " + showTextBean.getChapterNumber() + ":" + showTextBean.getVerseNumber();

                    } else {
                        // When the book changes, the link is recorded for the previous entry, but
                        // with the current entry's name row from bibleName.
                        AddUrl(texts, textBeanList, selectTextBeanList.get(i - 1), bibleName.get(0));
                        if ("".equals(texts)) {


                            texts = fullname + " " + showTextBean.getChapterNumber() + ":" + showTextBean.getVerseNumber();
                        } else {

                            texts = texts + "; " + fullname + " " + showTextBean.getChapterNumber() + ":" + showTextBean.getVerseNumber();
                        }
                    }
                }
                // The last entry, or a single entry, never reaches a later iteration that would
                // record it, so its link is added here.
                if (selectTextBeanList.size() == 1) {
                    AddUrl(texts, textBeanList, showTextBean, bibleName.get(0));
                } else if (i + 1 == selectTextBeanList.size()) {
                    AddUrl(texts, textBeanList, showTextBean, bibleName.get(0));
                }
            }
        }


        SpannableStringBuilder style = new SpannableStringBuilder(texts);

        for (final TextBean index : textBeanList) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The placeholders {{bookName}}, {{chapter}} and {{verse}} in the external
                    // link template are filled from this span's TextBean when it is tapped.
                    String url = NowNameBean.getExternalLink().replace("{{bookName}}", index.getKey())

                            .replace("{{chapter}}", index.getChapterNumber() + "")
                            .replace("{{verse}}", index.getVerseNumber() + "");


                    WebActivity.launch((MainActivity) context, url, "");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The colour value is ARGB with a full-alpha 0xFF prefix. Underlines are
                    // turned off so links look like plain coloured text.
                    ds.setColor(0xFF8B1A51);


                    ds.setUnderlineText(false);
                }
            };
            // Each TextBean span starts at its index and covers its text's length inside the built
            // label. Those offsets must match the final string, or setSpan throws for out-of-range
            // bounds.
            style.setSpan(clickableSpan, index.getIndex(), index.getIndex() + index.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        // Every ";" separator is painted black so it does not take on the link colour. f holds the
        // index just past the last ";" handled, so each search continues after it.
        int i = Stringutils.getCount(style.toString(), ";");
        int f = 0;
        for (int j = 0; j < i; j++) {
            if (j == 0) {
                style.setSpan(new ForegroundColorSpan(Color.BLACK), style.toString().indexOf(";"), style.toString().indexOf(";") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                f = style.toString().indexOf(";");
            } else {

                // indexOf on the substring is relative to f, so f is added back to get the
                // absolute position in the full string.
                style.setSpan(new ForegroundColorSpan(Color.BLACK), style.toString().substring(f).indexOf(";") + f, style.toString().substring(f).indexOf(";") + f + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                f = f + style.toString().substring(f).indexOf(";");
            }
            f++;

        }

        tvTextUrl.setTextSize(14);
        tvTextUrl.setText(style, TextView.BufferType.SPANNABLE);
        tvTextUrl.setMovementMethod(MyLinkedMovementMethod.getInstance());


    }


    private void skipUrl(String load, String html, String id, ShowTextBean showTextBean) {
        List<BiblenameBean> bibleName = AlldataHelper.getBibleName(NowNameBean.getShortname(), "" + load);
        String url = NowNameBean.getExternalLink().replace("{{bookName}}", bibleName.get(0).getKey())
                .replace("{{chapter}}", html + "")
                .replace("{{verse}}", id + "");

        WebActivity.launch((MainActivity) context, url, "");

        //数据埋点
        segmentHttp("Hyperlink Click", showTextBean.getChapter(), showTextBean.getSection(), showTextBean.getVerseRow(), bibleName.get(0).getKey(),
                bibleName.get(0).getBookName(), Integer.parseInt(html), id + "", url);

    }


    private void startView() {
        MyDrawerLayout.LayoutParams params = (MyDrawerLayout.LayoutParams) llReadLeft.getLayoutParams();
        // The drawer width is 60% of heights in landscape. In portrait it is 90% of right on
        // phones and 60% on larger devices. Integer division is done first, so 1080 / 10 * 9 =
        // 972.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //是横屏
            params.width = heights / 10 * 6;
        } else {
            //是竖屏
            if (isPhone) {
                params.width = right / 10 * 9;

            } else {
                params.width = right / 10 * 6;

            }
        }
        llReadLeft.setLayoutParams(params);
        // A large view cache keeps the bound verse rows instead of rebinding them while scrolling.
        rcText.setItemViewCacheSize(1000);
        if (NowNameBean != null) {
            List<Fontbean> list = AlldataHelper.QueryFont(NowNameBean.getId());

            // The font name falls back to the localized "systemfont" label when no font is stored
            // for this name id.
            if (list != null && list.size() > 0) {
                fontName = list.get(0).getName();
            } else {
                fontName = TextViewUtils.getShowText(context, "systemfont");
            }
            tvShowFont.setText(fontName);
            //设置目录
            tvTable.setText(TextViewUtils.getShowText(context, "directoryName"));
        }
        ViewGroup.LayoutParams layoutParams = tvTitle.getLayoutParams();

        // Only a phone in portrait uses the app-wide title height. Every other layout uses a fixed
        // 24dp.
        if (isPhone && isVertical) {
            layoutParams.height = AppContext.titleHeight;
        } else {
            layoutParams.height = Stringutils.Dp2Px(context, 24);

        }
        tvTitle.setLayoutParams(layoutParams);


    }

    private void upChapter(int size) {

        ivBookPlay.setEnabled(true);

        // Nothing happens once chapterNumber has reached chapterIndex, which is the lower bound
        // for stepping back.
        if (chapterIndex == chapterNumber) {
            return;
        }
        chapterNumber = chapterNumber - 1;

        tvChapter.setText(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""));
        // size 0 moves to the start of the previous chapter, with no section selected. Any other
        // value moves to that chapter's last section.
        if (size == 0) {
            showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), "");
            sectionNumber = 0;
            tvSection.setText("");
            EventBus.getDefault().post(new PlayBean(2, "button"));
        } else {

            // A chapter with a single audio entry has no separate sections, so section 0 is used.
            if (audioAllList.get(chapterNumber).size() == 1) {
                sectionNumber = 0;
            } else {
                // The last entry's getSection() value is also used as a list index below. That
                // assumes sections are numbered by their position in the list.
                sectionNumber = audioAllList.get(chapterNumber).get(audioAllList.get(chapterNumber).size() - 1).getSection();
            }
            showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(audioAllList.get(chapterNumber).size() - 1).getSectionText());
            tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));
            EventBus.getDefault().post(new PlayBean(7, "button"));
        }
        segment("Listen", chapterNumber, sectionNumber);
    }


    private void upSection() {

        ivBookPlay.setEnabled(true);


        // Below chapter 2, stepping back always goes to the start of the previous chapter and
        // ignores sections.
        if (chapterNumber < 2) {
            upChapter(0);
        } else {
            // At section 0 there is no earlier section, so the step moves to the last section of
            // the previous chapter.
            if (sectionNumber == 0) {
                upChapter(1);
            } else {
                sectionNumber = sectionNumber - 1;

                tvSection.setText(Html.fromHtml(audioAllList.get(chapterNumber).get(sectionNumber).getSectionText()));
                showSeekbar(bookListBean.get(chapterNumber).getChapterNumber() + " " + bookListBean.get(chapterNumber).getChapterName().replace("\r\n", ""), audioAllList.get(chapterNumber).get(sectionNumber).getSectionText());

                EventBus.getDefault().post(new PlayBean(4, "button"));

                segment("Listen", chapterNumber, sectionNumber);
            }
        }


    }

}
