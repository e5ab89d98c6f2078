package bible.concise.the.ui.read;
import android.view.View;
import bible.concise.the.R;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.ItalicBean;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseNumber;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.ReaditemBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SmallTextBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.bean.VerseRowBean;
import bible.concise.the.bean.WordJesus;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.utils.Stringutils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {


    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    private ReadItemAdapter adapter;

    private List<String> photolist = new ArrayList<>();

    private List<NameBean> list = new ArrayList<>();

    private List<List<ReadTextBean>> listList = new ArrayList<>();

    private List<MyTextBean> textBeanList = new ArrayList<>();

    private List<ChapterNumBean> chapterlist = new ArrayList<>();

    private List<SectionBean> sectionList = new ArrayList<>();

    private List<VerseRowBean> verseRowList = new ArrayList<>();

    private List<NewVerseNumber> VerseNumberList = new ArrayList<>();

    private String language = "";

    private int textchapter = 0;

    private String textspace = "";

    /**
     * Builds the adapter rows for one chapter range of listList and hands them to the adapter. The
     * range is usually [chapter, chapter + 1), but [16, 18) when chapter is 16. When up is 0 it
     * replaces the data; otherwise it adds the rows with addDataup. All per-range lists are
     * recreated first, so recorded positions (textBeanList.size()) start at 0 for each call.
     */
    private void setAdapter(int chapter, int up) {
        // segment is called before anything else, even when listList is empty and the method
        // returns early.
        segment("Read", chapter, 0);

        textBeanList = new ArrayList<>();
        chapterlist = new ArrayList<>();
        sectionList = new ArrayList<>();

        verseRowList = new ArrayList<>();

        VerseNumberList = new ArrayList<>();

        int start = chapter;
        int end;

        // Pull-to-refresh is turned off only for chapter 0, since no earlier range is loaded from
        // there.
        if (chapter == 0) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }
        // For chapter 16, load-more is turned off and the loop runs over indexes 16 and 17. Index
        // 17 is the one that takes the i + 1 == 18 branch. This relies on listList holding at
        // least 18 chapters.
        if (chapter == 16) {
            refreshLayout.setEnableLoadMore(false);
            end = chapter + 2;
        } else {
            refreshLayout.setEnableLoadMore(true);
            end = chapter + 1;
        }

        // With no chapter data nothing is built, and the adapter keeps its previous contents.
        if (listList.size() == 0) {
            return;
        }
        for (int i = start; i < end; i++) {
            List<ReadTextBean> list = listList.get(i);
            // show and text both start as the line-start spacing for the current language and
            // textspace. Many checks below compare against this value to tell whether a buffer
            // still has no words in it.
            String show = Stringutils.getNewSpaceLine(language, textspace);
            String text = Stringutils.getNewSpaceLine(language, textspace);
            List<TextUrlbean> textUrlbeanList = new ArrayList<>();
            List<SmallTextBean> smallTextBeanList = new ArrayList<>();
            List<String> underlineList = new ArrayList<>();
            List<String> notesList = new ArrayList<>();
            List<ItalicBean> italicList = new ArrayList<>();
            List<WordJesus> wordJesusList = new ArrayList<>();
            // wordNumber counts elements since the last row was emitted. Every flush resets it to
            // 0.
            int wordNumber = 0;
            for (int j = 0; j < list.size(); j++) {
                ReadTextBean bean = list.get(j);
                MyTextBean myTextBean = new MyTextBean();
                wordNumber++;


                // This branch runs only for index 17, the last chapter loaded when chapter is 16.
                // Each element becomes its own row. The buffers are then reset, so nothing is
                // carried to the next element.
                if (i + 1 == 18) {
                    // Elements flagged "o" for both drawing and photos are skipped. The exception
                    // is when chapter and section are both 1000; such an element is kept.
                    if ("o".equals(bean.getDrawing()) && "o".equals(bean.getPhotos()) && (bean.getChapter() != 1000 || bean.getSection() != 1000)) {
                        continue;
                    }
                    // oldspace starts from the current show value. It is compared against the
                    // spacing strings so an indent does not add a line break when the row has no
                    // text yet.
                    String oldspace = show;
                    String showtext = "";
                    if (!(bean.getReference() == null || "".equals(bean.getReference()) || "[]".equals(bean.getReference()) || "o".equals(bean.getPhotos()))) {
                        List<ReaditemBean> jsonlist = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                        for (int k = 0; k < jsonlist.size(); k++) {
                            ReaditemBean readItemBean = jsonlist.get(k);
                            if (readItemBean.getSmallCaps() == 1 && !"\u00ab".equals(readItemBean.getElementText())) {
                                smallTextBeanList.add(new SmallTextBean(readItemBean.getElementText(), text.length()));
                                jsonlist.get(k).setElementText(jsonlist.get(k).getElementText().toUpperCase());
                            }
                            if ("<P>".equals(readItemBean.getElementText())) {
                                readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace));
                            } else if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                // <INDENT1> becomes two spacing units. A leading "\n" is added
                                // only when the buffer already holds text rather than just
                                // spacing. Without this check, a paragraph that opens with an
                                // indent would show an empty line.
                                if ((Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)).equals(oldspace) || Stringutils.getNewSpaceLine(language, textspace).equals(oldspace) || oldspace.equals("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                    readItemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                } else {
                                    readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            } else if ("<INDENT2>".equals(readItemBean.getElementText())) {
                                // <INDENT2> becomes three spacing units. The "\n" is left off only
                                // when the buffer holds exactly one unit.
                                if (Stringutils.getNewSpaceLine(language, textspace).equals(oldspace)) {
                                    readItemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                } else {
                                    readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            }
                            // The first element is spaced against an empty ReaditemBean. Each
                            // later element is spaced against the element before it.
                            if (k == 0) {
                                oldspace = oldspace + Stringutils.getNewSpace(new ReaditemBean(), readItemBean, textspace) + readItemBean.getElementText();
                                showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), readItemBean, textspace) + readItemBean.getElementText();
                            } else {
                                oldspace = oldspace + Stringutils.getNewSpace(jsonlist.get(k - 1), readItemBean, textspace) + readItemBean.getElementText();
                                showtext = showtext + Stringutils.getNewSpace(jsonlist.get(k - 1), readItemBean, textspace) + readItemBean.getElementText();
                            }

                        }
                    }
                    TextUrlbean urlbean = new TextUrlbean();
                    if (textUrlbeanList.size() == 0) {
                        urlbean.setLength(oldspace.length() - Stringutils.getCount(oldspace, "\n\u3000 \u3000 \u3000 ") * 7);
                    } else {
                        urlbean.setLength(oldspace.length());
                    }
                    urlbean.setChapter(bean.getChapter());
                    urlbean.setShowtext(showtext);
                    urlbean.setSection(bean.getSection());
                    urlbean.setList(wordJesusList);
                    urlbean.setChapterNumber(bean.getChapterNumber());
                    urlbean.setVerseNumber(bean.getVerseNumber());
                    urlbean.setBookNumber(bean.getBookNumber());
                    urlbean.setVerseRow(bean.getVerseRow());
                    textUrlbeanList.add(urlbean);

                    // Row and verse positions are recorded with textBeanList.size() before the
                    // add, so they equal the index the row is about to take.
                    AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                    AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                    myTextBean.setTextnumber(textUrlbeanList);
                    myTextBean.setContent(Stringutils.showText(oldspace));
                    myTextBean.setType(bean.getType());
                    // setIsSuperTitle(8) is the same value the general text path uses at 870 for
                    // its rows.
                    myTextBean.setNumber(1);
                    myTextBean.setSmallTextList(smallTextBeanList);
                    myTextBean.setIsSuperTitle(8);
                    myTextBean.setUnderline(underlineList);
                    myTextBean.setItalicBeans(italicList);
                    textBeanList.add(myTextBean);


                    myTextBean = new MyTextBean();
                    show = Stringutils.getNewSpaceLine(language, textspace);


                    textUrlbeanList = new ArrayList<>();
                    underlineList = new ArrayList<>();
                    italicList = new ArrayList<>();
                    wordJesusList = new ArrayList<>();
                    wordNumber = 0;

                    // The reference is parsed again here even when the branch above skipped
                    // parsing. A null or single-item result does not add the extra type 23 row.
                    List<ReaditemBean> jsonlist = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                    // A type 12 element whose reference has more than one item gets a second row
                    // of type 23. That row carries book, chapter and verse, and it reuses the
                    // TextUrlbean just built.
                    if (bean.getType() == 12 && !"<p>".equals(bean.getContent()) && !"o".equals(bean.getPhotos()) && (jsonlist != null) && (jsonlist.size() > 1)) {
                        myTextBean.setName(bean.getBookNumber() + "");
                        myTextBean.setContent(Stringutils.showText(bean.getChapterNumber() + ""));
                        myTextBean.setUrl(bean.getVerseNumber() + "");
                        textUrlbeanList.add(urlbean);
                        myTextBean.setTextnumber(textUrlbeanList);
                        myTextBean.setType(23);
                        AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                        AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 23);
                        textBeanList.add(myTextBean);

                        myTextBean = new MyTextBean();
                        show = Stringutils.getNewSpaceLine(language, textspace);
                        textUrlbeanList = new ArrayList<>();
                    }
                } else if (bean.getReference() != null && !"".equals(bean.getReference()) && !"[]".equals(bean.getReference()) && "o".equals(bean.getDrawing()) && i != 0) {
                    // text element that is followed by a drawing
                    List<ReaditemBean> jsonlist = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                    WordJesus wordJesus = new WordJesus();
                    String showtext = "";
                    String show1 = "";
                    for (int x = 0; x < jsonlist.size(); x++) {

                        if (jsonlist.get(x).getUnderline() == 1 || jsonlist.get(x).getUnderline() == 2) {
                            underlineList.add(jsonlist.get(x).getElementText());
                        }

                        // A words-of-Jesus span starts at the first flagged element. The check
                        // against 0 means a span that truly begins at offset 0 would be started
                        // again by the next flagged element.
                        if (jsonlist.get(x).getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                            wordJesus.setWordstart(show.length());
                        }

                        if (jsonlist.get(x).getSmallCaps() == 1) {
                            smallTextBeanList.add(new SmallTextBean(jsonlist.get(x).getElementText(), text.length()));
                            jsonlist.get(x).setElementText(jsonlist.get(x).getElementText().toUpperCase());
                        }


                        if (jsonlist.get(x).getItalic() == 1) {

                            // An italic run ends at the last element, or where the next element is
                            // not italic. The collected text is then stored as one ItalicBean.
                            // getNewSpace reads the element before, so an italic run is assumed
                            // not to start at index 0.
                            if (x == jsonlist.size() - 1 || jsonlist.get(x + 1).getItalic() != 1) {
                                show1 = show1 + Stringutils.getNewSpace(jsonlist.get(x - 1), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                italicList.add(new ItalicBean(show1));
                                show1 = "";
                            } else {
                                if (!show1.equals("")) {
                                    show1 = show1 + Stringutils.getNewSpace(jsonlist.get(x - 1), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                } else {
                                    show1 = jsonlist.get(x).getElementText();
                                }
                            }
                        }


                        // A list that starts with <P> or <INDENT1> closes the pending row first.
                        // The new row then starts with the matching indent.
                        if (x == 0 && ("<P>".equals(jsonlist.get(x).getElementText()) || "<INDENT1>".equals(jsonlist.get(x).getElementText()))) {
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                            myTextBean.setContent(Stringutils.showText(show));
                            myTextBean.setType(bean.getType());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setItalicBeans(italicList);
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setIsSuperTitle(jsonlist.get(x).getIsSuperTitle());
                            myTextBean.setUnderline(underlineList);
                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();

                            if ("<INDENT1>".equals(jsonlist.get(x).getElementText())) {
                                show = Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace);
                            } else if ("<P>".equals(jsonlist.get(x).getElementText()) && "<INDENT1>".equals(jsonlist.get(x + 1).getElementText())) {
                                show = "\n" + Stringutils.getNewSpaceLine(language, textspace);
                            } else {
                                show = Stringutils.getNewSpaceLine(language, textspace);
                            }
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            italicList = new ArrayList<>();
                            wordNumber = 0;
                        } else if (jsonlist.get(x).getConstructionType() == 5) {
                            // section title: flush the pending text first
                            if (!(Stringutils.getNewSpaceLine(language, textspace)).equals(show)) {
                                myTextBean.setType(list.get(j - 1).getType());
                                myTextBean.setTextnumber(textUrlbeanList);
                                myTextBean.setContent(Stringutils.showText(show));
                                myTextBean.setNotes(notesList);
                                AddVersionRow(i, list.get(j - 1).getSection(), list.get(j - 1).getVerseRow(), textBeanList.size(), true);
                                AddVersionNumber(i, list.get(j - 1).getSection(), list.get(j - 1).getVerseRow(), list.get(j - 1).getBookNumber(), list.get(j - 1).getChapterNumber(), list.get(j - 1).getVerseNumber(), textBeanList.size(), list.get(j - 1).getType());
                                myTextBean.setUnderline(underlineList);
                                myTextBean.setSmallTextList(smallTextBeanList);
                                textBeanList.add(myTextBean);
                                myTextBean = new MyTextBean();
                                show = Stringutils.getNewSpaceLine(language, textspace);
                                textUrlbeanList = new ArrayList<>();
                                notesList = new ArrayList<>();
                                smallTextBeanList = new ArrayList<>();
                            }
                            // Super titles (isSuperTitle != 0) are recorded with 88 in place of
                            // the section, and they are not added to sectionList. sectionList
                            // therefore lists only normal section titles, with their position in
                            // textBeanList.
                            if (jsonlist.get(x).getIsSuperTitle() == 0) {
                                AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), true);
                            } else {
                                AddVersionRow(i, 88, bean.getVerseRow(), textBeanList.size(), true);
                            }
                            // Section title rows are recorded with type 14 and use the title text
                            // rather than the element text.
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 14);

                            if (jsonlist.get(x).getIsSuperTitle() == 0) {
                                SectionBean sectionBean = new SectionBean();
                                sectionBean.setChapter(i);
                                sectionBean.setSection(bean.getSection());
                                sectionBean.setAdapterLength(textBeanList.size());
                                sectionBean.setVerseRow(bean.getVerseRow());
                                sectionList.add(sectionBean);
                            }
                            notesList.add(jsonlist.get(x).getNotes());
                            myTextBean.setContent(Stringutils.showText(jsonlist.get(x).getTitleText()));
                            myTextBean.setType(14);
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);

                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            wordNumber = 0;
                            smallTextBeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                        } else if (x == 0 && ("<INDENT1>").equals(jsonlist.get(x).getElementText())) {
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                            myTextBean.setContent(Stringutils.showText(show));
                            myTextBean.setType(bean.getType());
                            myTextBean.setNumber(1);
                            myTextBean.setIsSuperTitle(jsonlist.get(x).getIsSuperTitle());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setUnderline(underlineList);

                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            show = ("<INDENT1>").equals(jsonlist.get(x).getElementText()) ? Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) : Stringutils.getNewSpaceLine(language, textspace);
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            wordNumber = 0;
                        } else {
                            if (("<P>").equals(jsonlist.get(x).getElementText())) {
                                jsonlist.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace));
                            } else if (("<INDENT1>").equals(jsonlist.get(x).getElementText())) {
                                if ((Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)).equals(show) || Stringutils.getNewSpaceLine(language, textspace).equals(show) || show.equals("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                    jsonlist.get(x).setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    // When an indent opens a row, show is reduced to "" or "\n".
                                    // This stops the line-start spacing from being counted twice,
                                    // since the element text now holds the indent.
                                    show = show.equals("\n" + Stringutils.getNewSpaceLine(language, textspace)) ? "\n" : "";
                                } else {
                                    jsonlist.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            } else if (("<INDENT2>").equals(jsonlist.get(x).getElementText())) {
                                if (Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                    jsonlist.get(x).setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                } else {
                                    jsonlist.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            }

                            if (jsonlist.get(x).getNotes() != null && !"".equals(jsonlist.get(x).getNotes())) {


                                // A note marker "[1]" is added once. If the title already contains
                                // one, it is not added again.
                                if (Stringutils.showText(jsonlist.get(x).getTitleText()).contains("[1]")) {
                                    myTextBean.setContent(Stringutils.showText("" + jsonlist.get(x).getTitleText()));
                                } else {
                                    myTextBean.setContent(Stringutils.showText(jsonlist.get(x).getTitleText() + "[1]"));
                                    jsonlist.get(x).setElementText(jsonlist.get(x).getElementText() + "[1]");
                                }
                                notesList.add(jsonlist.get(x).getNotes());
                            } else {
                                myTextBean.setContent(Stringutils.showText(jsonlist.get(x).getTitleText()));
                            }

                            // Elements that are pure indent strings are appended without a
                            // separating space. Other elements get getNewSpace unless the buffer
                            // or the previous element is only spacing.
                            if (!(jsonlist.get(x).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                if (x == 0) {
                                    if (!(show.equals(Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                        show = show + Stringutils.getNewSpace(new ReaditemBean(), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                        showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                    } else {
                                        show = jsonlist.get(x).getElementText();
                                        showtext = jsonlist.get(x).getElementText();
                                    }
                                } else {
                                    if (!(jsonlist.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                        show = show + Stringutils.getNewSpace(jsonlist.get(x - 1), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                        showtext = showtext + Stringutils.getNewSpace(jsonlist.get(x - 1), jsonlist.get(x), textspace) + jsonlist.get(x).getElementText();
                                    } else {
                                        show = show + jsonlist.get(x).getElementText();
                                        showtext = showtext + jsonlist.get(x).getElementText();
                                    }
                                }
                            } else {
                                show = show + jsonlist.get(x).getElementText();
                                showtext = showtext + jsonlist.get(x).getElementText();
                            }
                        }
                        // The span length is updated after each flagged element is appended, so it
                        // tracks the end offset in show.
                        if (jsonlist.get(x).getWordsOfJesus() == 1) {
                            wordJesus.setWordlegth(show.length());
                        }
                        // A span is closed and a new one started when the next element is not
                        // flagged. This is skipped for the last two positions; the final span is
                        // added after the loop.
                        if (x < jsonlist.size() - 2 && jsonlist.get(x + 1).getWordsOfJesus() != 1) {
                            wordJesusList.add(wordJesus);
                            wordJesus = new WordJesus();
                        }
                    }
                    wordJesusList.add(wordJesus);
                    TextUrlbean urlbean = new TextUrlbean();
                    if (textUrlbeanList.size() == 0) {
                        urlbean.setLength(show.length() - Stringutils.getCount(show, "\n\u3000 \u3000 \u3000 ") * 7);
                    } else {
                        urlbean.setLength(show.length());
                    }
                    urlbean.setChapter(bean.getChapter());
                    urlbean.setSection(bean.getSection());
                    urlbean.setShowtext(showtext);
                    urlbean.setVerseRow(bean.getVerseRow());
                    urlbean.setChapterNumber(bean.getChapterNumber());
                    urlbean.setVerseNumber(bean.getVerseNumber());
                    urlbean.setBookNumber(bean.getBookNumber());
                    urlbean.setList(wordJesusList);
                    textUrlbeanList.add(urlbean);
                    // Pending text is emitted as its own row only if show holds more than the
                    // line-start spacing. The drawing row is added after it.
                    if (!(Stringutils.getNewSpaceLine(language, textspace)).equals(show)) {
                        AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                        AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                        myTextBean.setType(bean.getType());
                        myTextBean.setContent(Stringutils.showText(show));
                        myTextBean.setNumber(textUrlbeanList.size());
                        myTextBean.setIsSuperTitle(jsonlist.get(0).getIsSuperTitle());
                        myTextBean.setTextnumber(textUrlbeanList);
                        myTextBean.setNotes(notesList);
                        myTextBean.setSmallTextList(smallTextBeanList);
                        myTextBean.setUnderline(underlineList);
                        myTextBean.setItalicBeans(italicList);
                        textBeanList.add(myTextBean);
                        myTextBean = new MyTextBean();
                        wordJesusList = new ArrayList<>();
                        wordNumber = 0;

                        underlineList = new ArrayList<>();
                        smallTextBeanList = new ArrayList<>();
                        textUrlbeanList = new ArrayList<>();
                        notesList = new ArrayList<>();
                        italicList = new ArrayList<>();
                    }
                    // The drawing row is always type 22 and holds the file name as its url. show
                    // is reset afterwards, so the next element starts a new row.
                    AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                    AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 22);
                    myTextBean.setType(22);
                    myTextBean.setUrl(bean.getFileName());
                    textBeanList.add(myTextBean);
                    show = Stringutils.getNewSpaceLine(language, textspace);

                } else if (bean.getReference() != null && !"".equals(bean.getReference()) && !"[]".equals(bean.getReference()) && i != 0 && !"o".equals(bean.getPhotos())) {
                    List<ReaditemBean> jsonlist = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                    // A reference made of a single item with null text ends the whole method. No
                    // rows are handed to the adapter for this call.
                    if (jsonlist.size() == 1 && jsonlist.get(0).getElementText() == null) {
                        return;
                    }
                    WordJesus wordJesus = new WordJesus();
                    String show1 = "";
                    String showtext = "";
                    for (int x = 0; x < jsonlist.size(); x++) {
                        ReaditemBean readItemBean = jsonlist.get(x);
                        if (readItemBean.getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                            wordJesus.setWordstart(show.length());
                        }
                        if (readItemBean.getUnderline() == 1 || readItemBean.getUnderline() == 2) {
                            underlineList.add(readItemBean.getElementText());
                        }
                        if (readItemBean.getSmallCaps() == 1 && !"\u00ab".equals(readItemBean.getElementText())) {
                            smallTextBeanList.add(new SmallTextBean(readItemBean.getElementText(), text.length()));
                            readItemBean.setElementText(readItemBean.getElementText().toUpperCase());
                        }

                        if (readItemBean.getItalic() == 1) {
                            if (x == jsonlist.size() - 1 || jsonlist.get(x + 1).getItalic() != 1) {
                                show1 = show1 + Stringutils.getNewSpace(jsonlist.get(x - 1), readItemBean, textspace) + readItemBean.getElementText();
                                italicList.add(new ItalicBean(show1));
                                show1 = "";
                            } else {
                                if (!show1.equals("")) {
                                    show1 = show1 + Stringutils.getNewSpace(jsonlist.get(x - 1), readItemBean, textspace) + readItemBean.getElementText();
                                } else {
                                    show1 = readItemBean.getElementText();
                                }
                            }
                        }

                        if (x == 0 && ("<P>".equals(readItemBean.getElementText()) || "<INDENT1>".equals(readItemBean.getElementText()))) {
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                            myTextBean.setContent(Stringutils.showText(show));
                            myTextBean.setType(bean.getType());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setItalicBeans(italicList);
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setIsSuperTitle(readItemBean.getIsSuperTitle());
                            myTextBean.setUnderline(underlineList);
                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                show = Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace);
                            } else if ("<P>".equals(readItemBean.getElementText()) && "<INDENT1>".equals(jsonlist.get(x + 1).getElementText())) {
                                show = "\n" + Stringutils.getNewSpaceLine(language, textspace);
                            } else {
                                show = Stringutils.getNewSpaceLine(language, textspace);
                            }
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            italicList = new ArrayList<>();
                            wordNumber = 0;
                        } else if (readItemBean.getConstructionType() != 5) {
                            if ("<P>".equals(readItemBean.getElementText())) {
                                readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace));
                            } else if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                if ((Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)).equals(show) || Stringutils.getNewSpaceLine(language, textspace).equals(show) || show.equals("\n" + Stringutils.getNewSpaceLine(language, textspace))) {
                                    readItemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    show = show.equals("\n" + Stringutils.getNewSpaceLine(language, textspace)) ? "\n" : "";
                                } else {
                                    readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            } else if ("<INDENT2>".equals(readItemBean.getElementText())) {
                                if (Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                    readItemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                } else {
                                    readItemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                            }
                            if (readItemBean.getNotes() != null && !"".equals(readItemBean.getNotes())) {
                                // A note adds "[1]" to the visible text, and its note goes into
                                // notesList in the same order. The marker and the notes list stay
                                // aligned.
                                readItemBean.setElementText(readItemBean.getElementText() + "[1]");
                                notesList.add(readItemBean.getNotes());
                            }
                            // Null text and the literal string "null" add nothing to show.
                            if (readItemBean.getElementText() != null && !"null".equals(readItemBean.getElementText())) {
                                if (!(readItemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                    if (x == 0) {
                                        if (!(show.equals(Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                            // After a trailing em dash the next word is joined
                                            // with no space.
                                            if (show.endsWith("\u2014")) {
                                                show = show + readItemBean.getElementText();
                                                showtext = showtext + readItemBean.getElementText();
                                            } else {
                                                show = show + Stringutils.getNewSpace(new ReaditemBean(), readItemBean, textspace) + readItemBean.getElementText();
                                                showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), readItemBean, textspace) + readItemBean.getElementText();
                                            }
                                        } else {
                                            show = "" + readItemBean.getElementText();
                                            showtext = "" + readItemBean.getElementText();
                                        }
                                    } else {
                                        if (!(jsonlist.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || jsonlist.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace)) || show.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)))) {
                                            show = show + Stringutils.getNewSpace(jsonlist.get(x - 1), readItemBean, textspace) + readItemBean.getElementText();
                                            showtext = showtext + Stringutils.getNewSpace(jsonlist.get(x - 1), readItemBean, textspace) + readItemBean.getElementText();
                                        } else {
                                            show = show + readItemBean.getElementText();
                                            showtext = showtext + readItemBean.getElementText();
                                        }
                                    }
                                } else {
                                    show = show + readItemBean.getElementText();
                                    showtext = showtext + readItemBean.getElementText();
                                }
                            }
                        } else {
                            // section title: flush the pending text first
                            if (!Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                // If no TextUrlbean exists yet, one is built for the pending text
                                // before the row is emitted. Without it the row would have no tap
                                // ranges. showtext is then cleared so the title does not carry it
                                // over.
                                if (textUrlbeanList.size() == 0) {
                                    TextUrlbean urlbean = new TextUrlbean();
                                    if (textUrlbeanList.size() == 0) {
                                        urlbean.setLength(show.length() - Stringutils.getCount(show, "\n\u3000 \u3000 \u3000 ") * 7);
                                    } else {
                                        urlbean.setLength(show.length());
                                    }
                                    urlbean.setChapter(bean.getChapter());
                                    urlbean.setSection(bean.getSection());
                                    urlbean.setShowtext(showtext);
                                    urlbean.setList(wordJesusList);
                                    urlbean.setChapterNumber(bean.getChapterNumber());
                                    urlbean.setVerseNumber(bean.getVerseNumber());
                                    urlbean.setBookNumber(bean.getBookNumber());
                                    urlbean.setVerseRow(bean.getVerseRow());
                                    textUrlbeanList.add(urlbean);
                                    showtext = "";
                                }
                                AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), true);
                                // The pending row takes its type from the element before it (j -
                                // 1).
                                AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), list.get(j - 1).getType());
                                myTextBean.setType(list.get(j - 1).getType());
                                myTextBean.setTextnumber(textUrlbeanList);
                                myTextBean.setContent(Stringutils.showText(show));
                                myTextBean.setNotes(notesList);
                                myTextBean.setSmallTextList(smallTextBeanList);
                                myTextBean.setUnderline(underlineList);
                                textBeanList.add(myTextBean);
                                myTextBean = new MyTextBean();
                                Stringutils.getNewSpaceLine(language, textspace);
                                underlineList = new ArrayList<>();
                                smallTextBeanList = new ArrayList<>();
                                notesList = new ArrayList<>();
                                textUrlbeanList = new ArrayList<>();
                                wordNumber = 0;
                            }
                            if (readItemBean.getIsSuperTitle() == 0) {
                                AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), true);
                            } else {
                                // Here 88 is passed in the verse-row slot, whereas at 286 it is
                                // passed in the section slot.
                                AddVersionRow(i, bean.getSection(), 88, textBeanList.size(), true);
                            }
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 14);
                            if (readItemBean.getIsSuperTitle() == 0) {
                                SectionBean sectionBean = new SectionBean();
                                sectionBean.setChapter(i);
                                sectionBean.setSection(bean.getSection());
                                sectionBean.setAdapterLength(textBeanList.size());
                                sectionBean.setVerseRow(bean.getVerseRow());
                                sectionList.add(sectionBean);
                            }
                            if (readItemBean.getNotes() != null && !"".equals(readItemBean.getNotes())) {
                                if (Stringutils.showText(readItemBean.getTitleText()).contains("[1]")) {
                                    myTextBean.setContent(Stringutils.showText("" + readItemBean.getTitleText()));
                                } else {
                                    myTextBean.setContent(Stringutils.showText(readItemBean.getTitleText() + "[1]"));
                                }
                                notesList.add(readItemBean.getNotes());
                            } else {
                                myTextBean.setContent(Stringutils.showText(readItemBean.getTitleText()));
                            }
                            myTextBean.setType(14);
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setNotes(notesList);
                            myTextBean.setIsSuperTitle(readItemBean.getIsSuperTitle());
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setUnderline(underlineList);
                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            show = Stringutils.getNewSpaceLine(language, textspace);
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            wordNumber = 0;
                        }
                        if (jsonlist.get(x).getWordsOfJesus() == 1) {
                            wordJesus.setWordlegth(show.length());
                        }
                        if (x < jsonlist.size() - 2 && jsonlist.get(x + 1).getWordsOfJesus() != 1) {
                            wordJesusList.add(wordJesus);
                            wordJesus = new WordJesus();
                        }
                    }
                    wordJesusList.add(wordJesus);
                    TextUrlbean urlbean = new TextUrlbean();
                    if (textUrlbeanList.size() == 0) {
                        urlbean.setLength(show.length() - Stringutils.getCount(show, "\n\u3000 \u3000 \u3000 ") * 7);
                    } else {
                        urlbean.setLength(show.length());
                    }
                    urlbean.setChapter(bean.getChapter());
                    urlbean.setSection(bean.getSection());
                    urlbean.setShowtext(showtext);
                    urlbean.setList(wordJesusList);
                    urlbean.setChapterNumber(bean.getChapterNumber());
                    urlbean.setVerseNumber(bean.getVerseNumber());
                    urlbean.setBookNumber(bean.getBookNumber());
                    urlbean.setVerseRow(bean.getVerseRow());
                    textUrlbeanList.add(urlbean);
                    // the last element of the chapter closes the pending text
                    if (j + 1 == list.size()) {
                        AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                        AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                        myTextBean.setTextnumber(textUrlbeanList);
                        myTextBean.setContent(Stringutils.showText(show));
                        myTextBean.setType(bean.getType());
                        myTextBean.setNotes(notesList);
                        myTextBean.setSmallTextList(smallTextBeanList);
                        myTextBean.setUnderline(underlineList);
                        myTextBean.setItalicBeans(italicList);
                        textBeanList.add(myTextBean);
                        myTextBean = new MyTextBean();
                        show = Stringutils.getNewSpaceLine(language, textspace);
                        underlineList = new ArrayList<>();
                        notesList = new ArrayList<>();
                        textUrlbeanList = new ArrayList<>();
                        smallTextBeanList = new ArrayList<>();
                        italicList = new ArrayList<>();
                        wordNumber = 0;
                    }
                    // wordJesusList is reset after each element, because each TextUrlbean owns the
                    // spans of its own element.
                    wordJesusList = new ArrayList<>();
                } else {
                    if (i == 0) {
                        // On chapter 0, with textspace set, the second-to-last element only adds a
                        // TextUrlbean of its own length and emits no row. The last element then
                        // emits the row.
                        if (!"".equals(textspace)) {
                            if (j + 2 == list.size()) {
                                String showtext = "";
                                if (!(bean.getReference() == null || "".equals(bean.getReference()) || "[]".equals(bean.getReference()) || "o".equals(bean.getPhotos()))) {
                                    List<ReaditemBean> readItood = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                                    String text1 = "";
                                    for (int k = 0; k < readItood.size(); k++) {
                                        if (k == 0) {
                                            text1 = text1 + Stringutils.getNewSpace(new ReaditemBean(), readItood.get(k), textspace) + readItood.get(k).getElementText();
                                            showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), readItood.get(k), textspace) + readItood.get(k).getElementText();
                                        } else {
                                            text1 = text1 + Stringutils.getNewSpace(readItood.get(k - 1), readItood.get(k), textspace) + readItood.get(k).getElementText();
                                            showtext = showtext + Stringutils.getNewSpace(readItood.get(k - 1), readItood.get(k), textspace) + readItood.get(k).getElementText();
                                        }
                                    }
                                    text = text1;
                                } else {
                                    // No usable reference leaves text empty, so the TextUrlbean
                                    // length is 0.
                                    text = "";
                                }
                                TextUrlbean urlbean = new TextUrlbean();
                                urlbean.setLength(text.length());
                                urlbean.setChapter(bean.getChapter());
                                urlbean.setSection(bean.getSection());
                                urlbean.setShowtext(showtext);
                                urlbean.setVerseRow(bean.getVerseRow());
                                urlbean.setChapterNumber(bean.getChapterNumber());
                                urlbean.setVerseNumber(bean.getVerseNumber());
                                urlbean.setBookNumber(bean.getBookNumber());
                                textUrlbeanList.add(urlbean);
                                continue;
                            }
                        }
                    }
                    // Type 12 photo elements become type 22 rows with the chapter's photo. This
                    // needs photolist to have an entry at index i. Elements with chapter or
                    // section 1000 are left out.
                    if (bean.getType() == 12 && "o".equals(bean.getPhotos()) && bean.getFileName() != null && !"".equals(bean.getFileName()) && bean.getChapter() != 1000 && bean.getSection() != 1000) {
                        myTextBean.setType(22);
                        myTextBean.setUrl(photolist.get(i));
                    } else {
                        myTextBean.setType(bean.getType());
                        if (!(bean.getContentFootnotes() == null || "".equals(bean.getContentFootnotes()))) {
                            notesList.add(bean.getContentFootnotes());
                        }
                    }

                    if (bean.getReference() != null && !"".equals(bean.getReference()) && !("[]").equals(bean.getReference()) && !"o".equals(bean.getPhotos())) {
                        List<ReaditemBean> readItemBeans = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                        if (readItemBeans.size() > 0) {
                            if (readItemBeans.get(0).getElementText() != null && !"null".equals(readItemBeans.get(0).getElementText()) && !"".equals(readItemBeans.get(0).getElementText())) {
                                WordJesus wordJesus = new WordJesus();
                                String showtext = "";
                                for (int x = 0; x < readItemBeans.size(); x++) {
                                    if (readItemBeans.get(x).getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                                        wordJesus.setWordstart(text.length());
                                    }
                                    if (readItemBeans.get(x).getUnderline() == 1 || readItemBeans.get(x).getUnderline() == 2) {
                                        underlineList.add(readItemBeans.get(x).getElementText());
                                    }

                                    if (readItemBeans.get(x).getSmallCaps() == 1) {
                                        smallTextBeanList.add(new SmallTextBean(readItemBeans.get(x).getElementText(), text.length()));
                                        readItemBeans.get(x).setElementText(readItemBeans.get(x).getElementText().toUpperCase());
                                    }

                                    if ("<P>".equals(readItemBeans.get(x).getElementText())) {
                                        // On chapter 0 a <P> is removed rather than turned into a
                                        // line break.
                                        if (i == 0) {
                                            readItemBeans.get(x).setElementText("");
                                        } else {
                                            readItemBeans.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace));
                                        }
                                    } else if (("<INDENT1>").equals(readItemBeans.get(x).getElementText())) {
                                        // Unlike the other paths, this one does not check for a
                                        // "\n"-prefixed show value before dropping the line break.
                                        if ((Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)).equals(show) || Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                            readItemBeans.get(x).setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                            show = "";
                                        } else {
                                            readItemBeans.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        }
                                    } else if ("<INDENT2>".equals(readItemBeans.get(x).getElementText())) {
                                        if (Stringutils.getNewSpaceLine(language, textspace).equals(show)) {
                                            readItemBeans.get(x).setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        } else {
                                            readItemBeans.get(x).setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        }
                                    }


                                    if (readItemBeans.get(x).getElementText() != null && !"null".equals(readItemBeans.get(x).getElementText())) {
                                        if (readItemBeans.get(x).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))) {
                                            text = text + readItemBeans.get(x).getElementText();
                                            showtext = showtext + readItemBeans.get(x).getElementText();
                                        } else if (x == 0) {
                                            text = text + Stringutils.getNewSpace(new ReaditemBean(), readItemBeans.get(x), textspace) + readItemBeans.get(x).getElementText();
                                            showtext = showtext + Stringutils.getNewSpace(new ReaditemBean(), readItemBeans.get(x), textspace) + readItemBeans.get(x).getElementText();
                                        } else {
                                            if (readItemBeans.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || readItemBeans.get(x - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace)) || text.equals(Stringutils.getNewSpaceLine(language, textspace)) || text.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))) {
                                                text = text + readItemBeans.get(x).getElementText();
                                                showtext = showtext + readItemBeans.get(x).getElementText();
                                            } else {
                                                text = text + Stringutils.getNewSpace(readItemBeans.get(x - 1), readItemBeans.get(x), textspace) + readItemBeans.get(x).getElementText();
                                                showtext = showtext + Stringutils.getNewSpace(readItemBeans.get(x - 1), readItemBeans.get(x), textspace) + readItemBeans.get(x).getElementText();
                                            }
                                        }
                                    }

                                    if (readItemBeans.get(x).getWordsOfJesus() == 1) {
                                        wordJesus.setWordlegth(text.length());
                                    }
                                    if (x < readItemBeans.size() - 2 && readItemBeans.get(x + 1).getWordsOfJesus() != 1) {
                                        wordJesusList.add(wordJesus);
                                        wordJesus = new WordJesus();
                                    }
                                }
                                wordJesusList.add(wordJesus);

                                TextUrlbean urlbean = new TextUrlbean();
                                if (textUrlbeanList.size() == 0) {
                                    urlbean.setLength(show.length() - Stringutils.getCount(show, "\n\u3000 \u3000 \u3000 ") * 7);
                                } else {
                                    urlbean.setLength(show.length());
                                }
                                urlbean.setChapter(bean.getChapter());
                                urlbean.setShowtext(showtext);
                                urlbean.setLength(text.length());
                                urlbean.setSection(bean.getSection());
                                urlbean.setVerseRow(bean.getVerseRow());
                                urlbean.setList(wordJesusList);
                                urlbean.setChapterNumber(bean.getChapterNumber());
                                urlbean.setVerseNumber(bean.getVerseNumber());
                                urlbean.setBookNumber(bean.getBookNumber());
                                textUrlbeanList.add(urlbean);
                                wordJesusList = new ArrayList<>();
                            }
                        }
                    } else {
                        // For types 1, 2, 3, 4, 5 and 12 without a reference, the content replaces
                        // text entirely. Other types add to show.
                        if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 12 || bean.getType() == 3) {
                            text = bean.getContent();
                        } else if (bean.getType() == 4 || bean.getType() == 5) {
                            text = bean.getContent();
                        } else {
                            if (!("<p>".equals(bean.getContent()))) {
                                // A space-joined textspace goes in only before the second and
                                // later pieces of the same row.
                                if (textUrlbeanList.size() == 0) {
                                    show = show + Stringutils.showText(bean.getContent());
                                } else {
                                    show = show + textspace + Stringutils.showText(bean.getContent());
                                }

                                if (bean.getContent().contains("<wj>")) {
                                    // The <wj> tags are removed from show. The span is then
                                    // located by searching for the stripped content, so the first
                                    // match in show is taken as the span.
                                    show = show.replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", "");
                                    String text1 = bean.getContent().replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", "");
                                    WordJesus wordJesus = new WordJesus();
                                    wordJesus.setWordstart(show.indexOf(text1));
                                    // The stored length is the end offset (start + length),
                                    // matching how other paths store the end position.
                                    wordJesus.setWordlegth(show.indexOf(text1) + text1.length());
                                    wordJesusList.add(wordJesus);
                                }


                                TextUrlbean urlbean = new TextUrlbean();
                                urlbean.setLength(show.length());
                                urlbean.setChapter(bean.getChapter());
                                urlbean.setSection(bean.getSection());
                                urlbean.setVerseRow(bean.getVerseRow());
                                urlbean.setChapterNumber(bean.getChapterNumber());
                                urlbean.setVerseNumber(bean.getVerseNumber());
                                urlbean.setBookNumber(bean.getBookNumber());
                                urlbean.setList(wordJesusList);
                                textUrlbeanList.add(urlbean);
                                wordJesusList = new ArrayList<>();
                            }
                        }
                    }
                    myTextBean.setName(bean.getName());
                    if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 12 || bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 5) {
                        // Rows that hold only spacing, or spacing followed by "null", are skipped.
                        // The last element is still emitted so the pending data is not lost.
                        if ((Stringutils.getNewSpaceLine(language, textspace) + "null").equals(text) || Stringutils.getNewSpaceLine(language, textspace).equals(text)) {
                            if (!(j + 1 == list.size())) {
                                continue;
                            }
                        }
                        // chapterlist stores the position in textBeanList of each type 5 row. It
                        // also stores the position of a type 3 row on chapter 0.
                        if (bean.getType() == 5) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(i);
                            chapterNumBean.setAdapterLength(textBeanList.size());
                            chapterlist.add(chapterNumBean);
                        }
                        if (bean.getType() == 3 && i == 0) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(i);
                            chapterNumBean.setAdapterLength(textBeanList.size());
                            chapterlist.add(chapterNumBean);
                        }


                        // A text row is emitted when it has content and is not marked with 1000. A
                        // photo row (type 22) is always emitted. Otherwise, any pending show text
                        // is emitted instead.
                        if ((bean.getChapter() != 1000 && bean.getSection() != 1000 && !Stringutils.getNewSpaceLine(language, textspace).equals(text) && !"".equals(text)) || myTextBean.getType() == 22) {
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), myTextBean.getType());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setIsSuperTitle(8);
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setUnderline(underlineList);
                            myTextBean.setContent(Stringutils.showText("" + text));
                            myTextBean.setNotes(notesList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setUnderline(underlineList);
                            textBeanList.add(myTextBean);

                            myTextBean = new MyTextBean();
                            text = Stringutils.getNewSpaceLine(language, textspace);
                            smallTextBeanList = new ArrayList<>();
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            wordNumber = 0;
                            underlineList = new ArrayList<>();
                        } else if (!(Stringutils.getNewSpaceLine(language, textspace).equals(show)) && !"".equals(show)) {

                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), bean.getType());
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setContent(Stringutils.showText(show));
                            myTextBean.setType(bean.getType());
                            myTextBean.setNotes(notesList);
                            myTextBean.setUnderline(underlineList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            textBeanList.add(myTextBean);
                            myTextBean = new MyTextBean();
                            show = Stringutils.getNewSpaceLine(language, textspace);
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            wordNumber = 0;
                        }
                        List<ReaditemBean> referenceList = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                        // On chapter 0, type 12 elements with two or more reference items make a
                        // type 23 row. Its url is a verse or a "from-to" verse range. This reads
                        // list.get(j - 1), so j must be at least 1.
                        if (bean.getType() == 12 && !"<p>".equals(bean.getContent()) && i == 0 && !"o".equals(bean.getPhotos()) && (referenceList != null) && (referenceList.size() >= 2) && bean.getBookNumber() != 0) {
                            myTextBean.setName(bean.getBookNumber() + "");
                            myTextBean.setContent(Stringutils.showText(bean.getChapterNumber() + ""));
                            List<ReaditemBean> listtitle = JSON.parseArray(list.get(j - 1).getReference(), ReaditemBean.class);
                            List<ReaditemBean> listtitle1 = new ArrayList<>();
                            if (j + 1 < list.size()) {
                                listtitle1 = JSON.parseArray(list.get(j + 1).getReference(), ReaditemBean.class);
                            }
                            if (!(list.get(j - 1).getType() == 12 && !"<p>".equals(list.get(j - 1).getContent()) && (i == 0)) || "o".equals(list.get(j - 1).getPhotos()) || (listtitle == null) || (listtitle.size() < 2)) {
                                if ((j + 1 < list.size()) && (list.get(j + 1).getType() == 12 && !"<p>".equals(list.get(j + 1).getContent()) && (i == 0)) && "o".equals(list.get(j + 1).getPhotos())) {
                                    if (listtitle1.size() >= 2) {
                                        myTextBean.setUrl(bean.getVerseNumber() + "-" + list.get(j + 1).getVerseNumber());
                                    } else {
                                        myTextBean.setUrl(bean.getVerseNumber() + "");
                                    }
                                } else {
                                    myTextBean.setUrl(bean.getVerseNumber() + "");
                                }
                            } else {
                                // When the previous element also qualifies, the url becomes
                                // "previous-current". For example, verses 3 and 4 give "3-4".
                                myTextBean.setUrl(list.get(j - 1).getVerseNumber() + "-" + bean.getVerseNumber());
                            }
                            // If the next element has a book number and two or more reference
                            // items, this row is skipped. The following element then produces the
                            // row.
                            if (!(j + 1 == list.size()) && list.get(j + 1).getBookNumber() != 0 && listtitle1.size() >= 2) {
                                continue;
                            }
                            AddVersionRow(i, bean.getSection(), bean.getVerseRow(), textBeanList.size(), false);
                            AddVersionNumber(i, bean.getSection(), bean.getVerseRow(), bean.getBookNumber(), bean.getChapterNumber(), bean.getVerseNumber(), textBeanList.size(), 23);

                            TextUrlbean urlbean = new TextUrlbean();
                            urlbean.setLength(show.length());
                            urlbean.setChapter(bean.getChapter());
                            urlbean.setSection(bean.getSection());
                            urlbean.setVerseRow(bean.getVerseRow());
                            urlbean.setChapterNumber(bean.getChapterNumber());
                            urlbean.setVerseNumber(bean.getVerseNumber());
                            urlbean.setBookNumber(bean.getBookNumber());
                            urlbean.setList(wordJesusList);
                            textUrlbeanList.add(urlbean);
                            myTextBean.setTextnumber(textUrlbeanList);
                            myTextBean.setSmallTextList(smallTextBeanList);
                            myTextBean.setNumber(wordNumber);
                            myTextBean.setType(23);
                            textBeanList.add(myTextBean);

                            myTextBean = new MyTextBean();
                            show = Stringutils.getNewSpaceLine(language, textspace);
                            textUrlbeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            wordNumber = 0;
                        }
                    } else if (bean.getType() == 13) {
                        // Type 13 closes the pending show text as a row with the previous
                        // element's type and position data. j must be at least 1.
                        AddVersionRow(i, list.get(j - 1).getSection(), list.get(j - 1).getVerseRow(), textBeanList.size(), false);
                        AddVersionNumber(i, list.get(j - 1).getSection(), list.get(j - 1).getVerseRow(), list.get(j - 1).getBookNumber(), list.get(j - 1).getChapterNumber(), list.get(j - 1).getVerseNumber(), textBeanList.size(), list.get(j - 1).getType());
                        myTextBean.setTextnumber(textUrlbeanList);
                        myTextBean.setNotes(notesList);
                        myTextBean.setSmallTextList(smallTextBeanList);
                        myTextBean.setUnderline(underlineList);
                        myTextBean.setType(list.get(j - 1).getType());
                        myTextBean.setContent(Stringutils.showText(show));
                        textBeanList.add(myTextBean);
                        myTextBean = new MyTextBean();
                        show = Stringutils.getNewSpaceLine(language, textspace);
                        textUrlbeanList = new ArrayList<>();
                        notesList = new ArrayList<>();
                        wordJesusList = new ArrayList<>();
                        underlineList = new ArrayList<>();
                        smallTextBeanList = new ArrayList<>();
                        wordNumber = 0;
                    }
                }
            }
        }

        // shorten the recorded lengths by the markup that is not displayed
        for (int w = 0; w < textBeanList.size(); w++) {
            MyTextBean bean = textBeanList.get(w);
            if (textBeanList.get(w).getContent() != null && textBeanList.get(w).getContent().contains("</a>")) {
                if (textBeanList.get(w).getTextnumber() != null && textBeanList.get(w).getTextnumber().size() > 0) {
                    for (int t = 0; t < textBeanList.get(w).getTextnumber().size(); t++) {
                        TextUrlbean urlbean = textBeanList.get(w).getTextnumber().get(t);
                        if (urlbean.getLength() > textBeanList.get(w).getContent().indexOf("<a")) {
                            // A length past the opening "<a" tag loses the whole opening tag,
                            // taken as "<a" up to the first ">" in the content, plus 4 for "</a>".
                            // For example, with an opening tag of 20 characters, a length of 100
                            // becomes 100 - 20 - 4 = 76. Only the first link in the content is
                            // measured, and only lengths beyond its start are touched.
                            int lenth = urlbean.getLength() - textBeanList.get(w).getContent().substring(textBeanList.get(w).getContent().indexOf("<a"), textBeanList.get(w).getContent().indexOf(">") + 1).length() - 4;
                            urlbean.setLength(lenth);
                        }
                    }
                }
            }
            // Ranges that start at chapter 0 or 15 take this branch; every other range takes the
            // else branch. Both branches apply the same 9-per-tag reduction to each entry.
            if (bean.getTextnumber() != null && (chapter == 0 || chapter == 15)) {
                for (int d = 0; d < bean.getTextnumber().size(); d++) {
                    // "<u1>" is turned into "<u2>" before counting, so both underline kinds go
                    // through one tag pair. The replace runs on every pass of the loop. After the
                    // first pass it changes nothing, because no "<u1>" is left.
                    bean.setContent(bean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>"));

                    // A length longer than the content would make substring throw, so that entry
                    // is left as it is.
                    if (bean.getTextnumber().get(d).getLength() > bean.getContent().length()) {
                        continue;
                    }
                    if (d == 0) {
                        if (bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()).contains("<u2>")) {
                            int ocn = Stringutils.getCount(bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()), "<u2>");
                            // Each "<u2>" before the cut is taken to have a matching "</u2>".
                            // Together they are 4 + 5 = 9 hidden characters, so two underlined
                            // runs before the cut take 18 off the length.
                            bean.getTextnumber().get(d).setLength(bean.getTextnumber().get(d).getLength() - ocn * 9);
                        }

                    } else {
                        if (bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()).contains("<u2>")) {
                            int ocn = Stringutils.getCount(bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()), "<u2>");
                            bean.getTextnumber().get(d).setLength(bean.getTextnumber().get(d).getLength() - ocn * 9);
                        }
                    }
                }
            } else {
                if (bean.getTextnumber() != null) {
                    for (int d = 0; d < bean.getTextnumber().size(); d++) {
                        bean.setContent(bean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>"));
                        if (bean.getTextnumber().get(d).getLength() > bean.getContent().length()) {
                            continue;
                        }
                        if (d == 0 || d == 1 || d == 2) {
                            if (bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()).contains("<u2>")) {
                                int ocn = Stringutils.getCount(bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()), "<u2>");
                                bean.getTextnumber().get(d).setLength(bean.getTextnumber().get(d).getLength() - ocn * 9);
                            }
                        } else {
                            if (bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()).contains("<u2>")) {
                                int ocn = Stringutils.getCount(bean.getContent().substring(0, bean.getTextnumber().get(d).getLength()), "<u2>");
                                bean.getTextnumber().get(d).setLength(bean.getTextnumber().get(d).getLength() - ocn * 9);
                            }
                        }
                    }

                }
            }
        }
        // The chapter is set before the data, so the adapter can use it while binding the new
        // rows.
        adapter.setChapter(textchapter);
        // For up == 0 the list is replaced; the clearData call is skipped only for chapter 0.
        // Otherwise the rows go in through addDataup.
        if (up == 0) {
            if (chapter == 0) {
                adapter.setData(textBeanList);
            } else {
                adapter.clearData();
                adapter.setData(textBeanList);
            }
        } else {
            adapter.addDataup(textBeanList);
        }

    }

}
