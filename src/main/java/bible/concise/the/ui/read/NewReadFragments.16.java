package bible.concise.the.ui.read;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import bible.concise.the.R;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BookUrlBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.LineVRowBean;
import bible.concise.the.bean.LineshowBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseNumber;
import bible.concise.the.bean.PadreadBean;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.TextBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.bean.VieweventBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.MyBottomSheetBehavior;
import bible.concise.the.view.MyDrawerLayout;
import bible.concise.the.view.MyLinkedMovementMethod;

import butterknife.BindView;
import butterknife.OnClick;
import com.concise.mvp.view.XFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import g9.b0_2;
import g9.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    @BindView(R.id.tv_poptext)
    public TextView tvPoptext;

    @BindView(R.id.drawer_layout)
    public MyDrawerLayout drawerLayout;

    @BindView(R.id.tv_texturl)
    public TextView tvTexturl;

    @BindView(R.id.tv_showtitle)
    public TextView tvShowtitle;

    private void showtitle(RecyclerView rv_list) {
        //手机竖屏
        if (isphone && isvartical) {
            int firstPosition = rv_list.getChildLayoutPosition(rv_list.getChildAt(0));
            int firstPositionShow = 0;

            for (int j = 0; j < chapterlist.size(); j++) {
                // The first visible item comes before the first chapter boundary, so no floating
                // chapter title is shown.
                if ((j == 0 && (firstPosition < chapterlist.get(j).getAdapterLength()))) {
                    break;
                } else if (textchapter == 0) {
                    if (j + 1 == chapterlist.size() || chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                        firstPositionShow = 1;
                        break;
                    }
                } else {
                    if (j + 1 == chapterlist.size()) {
                        firstPositionShow = 1;
                        break;
                    }
                }
            }

            int textWhere = 0;
            for (int j = 0; j < chapterlist.size(); j++) {
                // When a chapter was chosen explicitly, the title index is textchapter + 1 and
                // does not follow the scroll.
                if (textchapter != 0) {
                    textWhere = textchapter + 1;
                    break;
                } else if (j + 1 == chapterlist.size()) {
                    textWhere = 1;
                    break;
                } else if (chapterlist.get(j).getAdapterLength() <= firstPosition && chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                    textWhere = j;
                    break;
                }
            }

            // The index check stops get() from running past the chapter title list.
            if (firstPositionShow != 0 && textWhere < bookListBean.size()) {
                tvShowtitle.setVisibility(View.VISIBLE);
                tvShowtitle.setText(bookListBean.get(textWhere).getChapterNumber() + " " + bookListBean.get(textWhere).getChapterName());
            } else {
                tvShowtitle.setVisibility(View.GONE);
            }

            // 88 is the section value saved when no verse entry contains the first visible
            // position.
            int SectionWhere = 88;
            NewVerseNumber newVerseNumber = new NewVerseNumber();

            // VerseNumberList is expected to be sorted by rising adapterlenght. This finds the
            // entry whose range contains firstPosition; the last entry is used once the search
            // passes all the boundaries.
            for (int j = 0; j < VerseNumberList.size(); j++) {
                if (j + 1 == VerseNumberList.size()) {
                    newVerseNumber = VerseNumberList.get(j);
                    break;
                } else if (firstPosition < VerseNumberList.get(j + 1).getAdapterlenght()) {
                    if (firstPosition >= VerseNumberList.get(j).getAdapterlenght()) {
                        SectionWhere = VerseNumberList.get(j).getSection();
                        newVerseNumber = VerseNumberList.get(j);
                    }
                    break;
                }
            }

            // getChildAt(0) is null while the list has no laid-out children. The save is skipped
            // then so there is no null dereference.
            if (rv_list.getChildAt(0) != null) {
                AlldataHelper.updataReadBean(new ReadBean(bookname, chapterlist.get(0).getChapter(), SectionWhere, newVerseNumber.getVerseRow(), newVerseNumber.getAdapterlenght(), rv_list.getChildAt(0).getTop(), newVerseNumber.getBookNumber(), newVerseNumber.getChapterNumber(), newVerseNumber.getVerseNumber(), true, newVerseNumber.getType()));
            }

            // The analytics event is sent only when the visible verse entry changes, not on every
            // scroll callback.
            if (textWhere != 66) {
                if (scrolllenght != newVerseNumber.getAdapterlenght()){
                    segment("Read", textWhere, SectionWhere);
                    scrolllenght = newVerseNumber.getAdapterlenght();
                }
            }
        } else {
            //横屏&&padread
            if (!isphone) {
                int firstPosition = rv_list.getChildLayoutPosition(rv_list.getChildAt(0));
                int chapterWhere = 0;
                int firstPositionShow = 0;

                for (int j = 0; j < chapterlist.size(); j++) {
                    if ((j == 0 && (firstPosition < chapterlist.get(j).getAdapterLength()))) {
                        break;
                    } else if (textchapter == 0) {
                        if (j + 1 == chapterlist.size()) {
                            chapterWhere = 1;
                            firstPositionShow = 1;
                            break;
                        }
                        if (chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                            chapterWhere = j;
                            firstPositionShow = 1;
                            break;
                        }
                    } else {
                        if (j + 1 == chapterlist.size()) {
                            chapterWhere = j;
                            firstPositionShow = 1;
                            break;
                        }
                    }
                }

                int textWhere = 0;
                if (textchapter != 0) {
                    textWhere = textchapter + 1;
                } else {
                    textWhere = chapterWhere;
                }

                if (firstPositionShow != 0 && textWhere < bookListBean.size()) {
                    tvShowtitle.setVisibility(View.VISIBLE);
                    tvShowtitle.setText(bookListBean.get(textWhere).getChapterNumber() + " " + bookListBean.get(textWhere).getChapterName());
                } else {
                    tvShowtitle.setVisibility(View.GONE);
                }

                int SectionWhere = 88;
                // Like the verse search, but over sectionList, which must be sorted by adapter
                // length. The last section is taken when firstPosition is past every boundary.
                for (int j = 0; j < sectionList.size(); j++) {
                    if (j + 1 == sectionList.size()) {
                        SectionWhere = sectionList.get(j).getSection();
                        break;
                    } else if (firstPosition < sectionList.get(j + 1).getAdapterLength()) {
                        if (firstPosition >= sectionList.get(j).getAdapterLength()) {
                            SectionWhere = sectionList.get(j).getSection();
                        }
                        break;
                    }
                }

                if (rv_list.getChildAt(0) != null) {
                    // Tablet mode saves an adapter position and offset only. The trailing zeros
                    // leave the verse fields empty.
                    AlldataHelper.uppadread(new PadreadBean(bookname, chapterlist.get(0).getChapter(), SectionWhere, firstPosition, rv_list.getChildAt(0).getTop(), 0, 0, 0));
                }

                // Tablet mode reports when the first visible position changes, because it has no
                // verse list.
                if (scrolllenght != firstPosition){
                    segment("Read", textWhere, SectionWhere);
                    scrolllenght = firstPosition;
                }
            } else {
                int firstPosition = rv_list.getChildLayoutPosition(rv_list.getChildAt(0));
                int chapterWhere = 0;

                for (int j = 0; j < chapterlist.size(); j++) {
                    if (textchapter != 0) {
                        chapterWhere = textchapter + 1;
                        break;
                    } else if (j + 1 == chapterlist.size()) {
                        chapterWhere = 1;
                        break;
                    } else if (chapterlist.get(j).getAdapterLength() <= firstPosition && chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                        chapterWhere = j;
                        break;
                    }

                }

                int firstPositionShow = 0;
                for (int j = 0; j < chapterlist.size(); j++) {
                    if ((j == 0 && (firstPosition < chapterlist.get(j).getAdapterLength()))) {
                        firstPositionShow = 0;
                        break;
                    } else if (textchapter == 0) {
                        if (j + 1 == chapterlist.size() || chapterlist.get(j + 1).getAdapterLength() > firstPosition) {
                            firstPositionShow = 1;
                            break;
                        }
                    } else {
                        if (j + 1 == chapterlist.size()) {
                            firstPositionShow = 1;
                            break;
                        }
                    }
                }

                int SectionWhere = 88;
                NewVerseNumber newVerseNumber = new NewVerseNumber();

                for (int j = 0; j < VerseNumberList.size(); j++) {
                    if (j + 1 == VerseNumberList.size()) {
                        SectionWhere = VerseNumberList.get(j).getSection();
                        newVerseNumber = VerseNumberList.get(j);
                        break;
                    } else if (firstPosition < VerseNumberList.get(j + 1).getAdapterlenght()) {
                        if (firstPosition >= VerseNumberList.get(j).getAdapterlenght()) {
                            SectionWhere = VerseNumberList.get(j).getSection();
                            newVerseNumber = VerseNumberList.get(j);
                        }
                        break;
                    }
                }

                if (firstPositionShow != 0 && chapterWhere < bookListBean.size()) {
                    tvShowtitle.setVisibility(View.VISIBLE);
                    tvShowtitle.setText(bookListBean.get(chapterWhere).getChapterNumber() + " " + bookListBean.get(chapterWhere).getChapterName());
                } else {
                    tvShowtitle.setVisibility(View.GONE);
                }

                List<LineshowBean> lineList = nReaddapter.getLineshowlist();

                int newfirst = 0;
                int newSectionWhere = SectionWhere;
                for (int j = 0; j < lineList.size(); j++) {
                    if (firstPosition == lineList.get(j).getPosition()) {
                        // Finds which text line of the first item is at the top of the viewport:
                        // the item's negative top offset divided by the line height. The division
                        // is done in integers before ceil, so ceil has no effect. Line 0 and
                        // out-of-range indexes keep newfirst at 0.
                        int lineWhere = (int) Math.ceil(-rv_list.getChildAt(0).getTop() / nReaddapter.getLineheigth());

                        if (lineWhere < lineList.get(j).getLineVrowList().size() && lineWhere > 0) {
                            newfirst = ((LineVRowBean) lineList.get(j).getLineVrowList().get(lineWhere)).getVersionRow();
                            newSectionWhere = ((LineVRowBean) lineList.get(j).getLineVrowList().get(lineWhere)).getSection();
                            break;
                        }
                    }
                }

                // Stores the reading position so it can be restored: the first visible adapter
                // position and the pixel offset of its top.
                if (rv_list.getChildAt(0) != null) {
                    AlldataHelper.updataReadBean(new ReadBean(bookname, chapterlist.get(0).getChapter(), newSectionWhere, newfirst, firstPosition, rv_list.getChildAt(0).getTop(), 0, 0, 0, false, newVerseNumber.getType()));
                }
            }
        }
    }

    private List<BookUrlBean> bookUrlList = new ArrayList<>();

    /**
     * Builds the clickable reference line from bookUrlList. Nothing happens if the book number has
     * no name entry for the current short name.
     */
    private void showUrl(TextUrlbean textUrlbean, int isfirst, int pos) {
        List<BiblenameBean> biblenameBeans = AlldataHelper.getBibleName(shortname, textUrlbean.getBookNumber() + "");
        if (biblenameBeans.size() > 0) {
            // Modes 0 and 3 add a reference. Every other mode removes all entries with the same
            // chapter and verse. The text is rebuilt from the whole list either way.
            if ((isfirst == 0 || isfirst == 3)) {
                BookUrlBean bookUrlBean = new BookUrlBean();
                bookUrlBean.setKey(biblenameBeans.get(0).getKey());
                // The book label follows the name-style setting: "middle", "short", or the long
                // name by default.
                if ("middle".equals(middle)){
                    bookUrlBean.setName(biblenameBeans.get(0).getMiddle());
                } else if ("short".equals(middle)){
                    bookUrlBean.setName(biblenameBeans.get(0).getShortName());
                } else {
                    bookUrlBean.setName(biblenameBeans.get(0).getLongName());
                }
                bookUrlBean.setChapterNumber(textUrlbean.getChapterNumber());
                bookUrlBean.setVerseNumber(textUrlbean.getVerseNumber());
                bookUrlBean.setVerseRow(textUrlbean.getVerseRow());
                bookUrlBean.setPosition(pos);
                bookUrlBean.setBiblebook(textUrlbean.getBookNumber());
                bookUrlList.add(bookUrlBean);
            } else {
                for (int i = 0; i < bookUrlList.size(); i++) {
                    if (textUrlbean.getChapterNumber() == bookUrlList.get(i).getChapterNumber() && textUrlbean.getVerseNumber() == bookUrlList.get(i).getVerseNumber()) {
                        bookUrlList.remove(i);
                        i--;
                    }
                }
            }

            if (isfirst != 3) {
                // Sorts by position, then chapter, then verse. When the verse number is not
                // smaller, only verseRow decides between 0 and 1, so a larger verse with the same
                // verseRow compares as equal. Mode 3 adds without sorting.
                Collections.sort(bookUrlList, new Comparator<BookUrlBean>() {
                    @Override
                    public int compare(BookUrlBean lhs, BookUrlBean rhs) {
                        int result;
                        if (lhs.getPosition() < rhs.getPosition()) {
                            result = -1;
                        } else if (lhs.getPosition() == rhs.getPosition()) {
                            if (lhs.getChapterNumber() < rhs.getChapterNumber()) {
                                result = -1;
                            } else if (lhs.getChapterNumber() == rhs.getChapterNumber()) {
                                if (lhs.getVerseNumber() < rhs.getVerseNumber()) {
                                    result = -1;
                                } else if (lhs.getVerseRow() == rhs.getVerseRow()) {
                                    result = 0;
                                } else {
                                    result = 1;
                                }
                            } else {
                                result = 1;
                            }
                        } else {
                            result = 1;
                        }
                        return result;
                    }
                });
            }

            // Regroups the sorted list so that every entry for a book name follows the first entry
            // with that name. Books keep the order in which they first appear. The size check
            // stops adding once every entry has been copied.
            List<BookUrlBean> newbooklist = new ArrayList<>();
            for (int i = 0; i < bookUrlList.size(); i++) {
                if (i == 0) {
                    for (int j = 0; j < bookUrlList.size(); j++) {
                        if (bookUrlList.get(i).getName().equals(bookUrlList.get(j).getName()) && newbooklist.size() != bookUrlList.size()) {
                            newbooklist.add(bookUrlList.get(j));
                        }
                    }
                } else {
                    boolean add = true;
                    for (int j = 0; j < newbooklist.size(); j++) {
                        if (bookUrlList.get(i).getName().equals(newbooklist.get(j).getName())) {
                            add = false;
                        }
                    }

                    if (add) {
                        for (int j = 0; j < bookUrlList.size(); j++) {
                            if (bookUrlList.get(i).getName().equals(bookUrlList.get(j).getName()) && newbooklist.size() != bookUrlList.size()) {
                                newbooklist.add(bookUrlList.get(j));
                            }
                        }
                    }
                }
            }

            String toptext1 = "";
            List<TextBean> textBeans = new ArrayList<>();
            for (int i = 0; i < newbooklist.size(); i++) {
                BookUrlBean bookUrlBean1 = newbooklist.get(i);
                BookUrlBean bookUrlBeani = newbooklist.get(0);
//                用;区分书籍(******)
//                用-连接连续经节, 用,分隔独立经节
                if (i == 0) {
                    toptext1 = bookUrlBeani.getName() + " " + bookUrlBeani.getChapterNumber() + ":" + bookUrlBeani.getVerseNumber();
                } else {
                    int befor = i - 1;
                    if (bookUrlBean1.getName().equals(newbooklist.get(befor).getName()) && bookUrlBean1.getChapterNumber() == newbooklist.get(befor).getChapterNumber()) {
                        // Joining a run that already ends in "-N": strip the "-N" just written and
                        // put "-M" in its place, so 1:3,4,5 reads "1:3-5" and not "1:3-4-5". The
                        // substring tests that the character just before the last verse number is
                        // a dash.
                        if (newbooklist.get(befor).getVerseNumber() + 1 == bookUrlBean1.getVerseNumber() &&
                                (("-").equals(toptext1.substring(toptext1.length() - (newbooklist.get(befor).getVerseNumber() + "").length() - 1, toptext1.length() - (newbooklist.get(befor).getVerseNumber() + "").length()))
                                )
                        ) {
                            // Cuts off the dash plus the previous verse number, then appends the
                            // new end of the range. Example: "John 3:16-17" followed by verse 18
                            // becomes "John 3:16-18".
                            toptext1 = toptext1.substring(0, toptext1.length() - ("-" + newbooklist.get(befor).getVerseNumber()).length()) + "-" + newbooklist.get(i).getVerseNumber();
                        } else if (newbooklist.get(befor).getVerseNumber() + 1 == bookUrlBean1.getVerseNumber()) {
                            toptext1 = toptext1 + "-" + newbooklist.get(i).getVerseNumber();
                        } else {
                            toptext1 = toptext1 + "," + newbooklist.get(i).getVerseNumber();
                        }

                    } else if (bookUrlBean1.getName().equals(newbooklist.get(befor).getName())) {
                        AddUrl(toptext1, textBeans, bookUrlBean1);
                        toptext1 = toptext1 + "; " + bookUrlBean1.getChapterNumber() + ":" + bookUrlBean1.getVerseNumber();
                    } else {
                        AddUrl(toptext1, textBeans, newbooklist.get(befor));
                        toptext1 = toptext1 + "; " + bookUrlBean1.getName() + " " + bookUrlBean1.getChapterNumber() + ":" + bookUrlBean1.getVerseNumber();
                    }
                }

                // A single reference or the last entry still has to be linked, because the
                // branches above only link when a group is closed.
                if (newbooklist.size() == 1) {
                    AddUrl(toptext1, textBeans, bookUrlBean1);
                } else if (i + 1 == newbooklist.size()) {
                    AddUrl(toptext1, textBeans, bookUrlBean1);
                }
            }

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(toptext1);
            for (TextBean textBean : textBeans) {
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The link is made by filling the {{bookName}}, {{chapter}} and {{verse}}
                        // placeholders of externalLink with the values of the clicked reference.
                        String a = externalLink.replace("{{bookName}}", textBean.getKey()).replace("{{chapter}}", textBean.getChapterNumber() + "").replace("{{verse}}", textBean.getVerseNumber() + "");
                        WebActivity.launch((MainActivity) context, a, "");
                        segmentHttp("Hyperlink Click", textUrlbean.getChapter(), textUrlbean.getSection(), textUrlbean.getVerseRow(), textBean.getKey(), textBean.getBookname(), textBean.getChapterNumber(), textBean.getVerseNumber(), a);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Link text is drawn in a fixed opaque colour with no underline. The
                        // semicolon separators are painted black below.
                        int wordColor = 0xFF8B1A51;
                        ds.setColor(wordColor);
                        ds.setUnderlineText(false);
                    }
                }, textBean.getIndex(), textBean.getIndex() + textBean.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            int geshu = Stringutils.getCount(stringBuilder.toString(), ";");

            // Each pass searches from just after the previous semicolon, so every separator is
            // coloured once. The count of semicolons bounds the loop, so indexOf never returns -1
            // here.
            int index_first = 0; //下一次查找;的起始位置
            for (int i = 0; i < geshu; i++) {
                if (i == 0) {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), stringBuilder.toString().indexOf(";"), stringBuilder.toString().indexOf(";") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    index_first = (stringBuilder.toString().indexOf(";")) + 1;
                } else {
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), stringBuilder.toString().substring(index_first).indexOf(";") + index_first, stringBuilder.toString().substring(index_first).indexOf(";") + index_first + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    int index_second = stringBuilder.toString().substring(index_first).indexOf(";") + index_first; //后一个;的出现位置
                    index_first = index_second + 1; //再更新下一次循环的first变量
                }
            }

            tvTexturl.setTextSize(14);
            tvTexturl.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            tvTexturl.setMovementMethod(MyLinkedMovementMethod.getInstance());
        }
    }

    /**
     * Hides every bottom sheet except the one at index pos: 0 about, 1 book, 2 read, 3 settings, 4
     * share. Any other value, such as 5, hides them all.
     */
    private void showbehanvior(int pos) {
        if (pos != 0) {
            aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (pos != 1) {
            bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (pos != 2) {
            readbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (pos != 3) {
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

        if (pos != 4) {
            sharebehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @OnClick({R.id.tv_bookshow, R.id.iv_bookset, R.id.tv_bookname, R.id.iv_open, R.id.iv_music})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bookshow:
                if (isphone) {
                    setNestView(2);
                } else {
                    setNestViews();
                }

                for (NameBean bean : nameBeanList) {
                    if (bookname.equals(bean.getVersionName())) {
                        tvPoptext.setText(bean.getCopyright());
                        showbehanvior(0);
                        // Tapping again closes an open sheet. A hidden sheet is opened after a 50
                        // ms handler message, and the VieweventBean tells listeners whether the
                        // sheet closed (true) or opened (false).
                        if (aboutbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            EventBus.getDefault().post(new VieweventBean(true));
                            aboutbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                        } else if (aboutbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                            EventBus.getDefault().post(new VieweventBean(false));
                            handler.sendEmptyMessageDelayed(11, 50);
                        }
                        break;
                    }
                }
                break;
            case R.id.tv_bookname:
                Popwindow();
                showbehanvior(1);
                if (bookbehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    EventBus.getDefault().post(new VieweventBean(true));
                    bookbehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else if (bookbehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    EventBus.getDefault().post(new VieweventBean(false));
                    handler.sendEmptyMessageDelayed(12, 50);
                }
                break;
            case R.id.iv_open:
                // All sheets are closed before the drawer opens, so none stays over it.
                showbehanvior(5);
                drawerLayout.openDrawer(Gravity.LEFT);
                handler.sendEmptyMessage(4);
                break;
            case R.id.iv_bookset:
                setWindow();
                showbehanvior(3);
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    EventBus.getDefault().post(new VieweventBean(true));
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                } else if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    EventBus.getDefault().post(new VieweventBean(false));
                    handler.sendEmptyMessageDelayed(9, 50);
                }
                break;
            case R.id.iv_music: {
                // The music view opens whether the permissions are granted or denied, so a refusal
                // does not block playback controls.
                b0_2.a0(context)
                        .q("android.permission.READ_MEDIA_AUDIO")
                        .q("android.permission.POST_NOTIFICATIONS")
                        .s(new e() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                                setMusicView();
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                                setMusicView();
                            }
                        });
            }
            break;
            default:
                break;
        }
    }

    private MyBottomSheetBehavior<NestedScrollView> aboutbehavior;
    private BottomSheetBehavior<NestedScrollView> bookbehavior;
    private MyBottomSheetBehavior<NestedScrollView> readbehavior;
    private MyBottomSheetBehavior<NestedScrollView> behavior;
    private MyBottomSheetBehavior<NestedScrollView> sharebehavior;
    private String bookname = "";
    private String shortname = "";
    private String externalLink = "";
    private String middle = "";
    private NReadItemAdapter nReaddapter;
    private int textchapter = 0;
    private int number = 0;
    private int scrolllenght = 0;
    private boolean isphone = false;
    private boolean isvartical = true;

    private List<NameBean> nameBeanList = new ArrayList<>();

    private List<BookListBean> bookListBean = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    private List<ChapterNumBean> chapterlist = new ArrayList<>();
    private List<SectionBean> sectionList = new ArrayList<>();
    private List<NewVerseNumber> VerseNumberList = new ArrayList<>();

}
