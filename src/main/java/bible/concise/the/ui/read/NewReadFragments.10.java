package bible.concise.the.ui.read;
import android.view.View;

import bible.concise.the.App.Api;
import bible.concise.the.R;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.ImageBean;
import bible.concise.the.bean.ItalicBean;
import bible.concise.the.bean.NRowTextBean;
import bible.concise.the.bean.NTextBean;
import bible.concise.the.bean.NWordsJesus;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseNumber;
import bible.concise.the.bean.PhotosizeBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.ReaditemBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.SmallTextBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.Stringutils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import java.util.List;

/**
 * Reading screen fragment that flattens the parsed rows of one or two chapters into a single list
 * of NTextBean items for NReadItemAdapter. The chapter and section tables kept here store adapter
 * positions, so they are only valid for the list built by the most recent setLRAdapter call.
 */
public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Whole-page image URLs indexed by chapter; setLRAdapter reads photolist.get(lll), so it needs
     * an entry for every chapter that has a full-page image row.
     */
    private List<String> photolist = new ArrayList<>();
    private List<NameBean> list = new ArrayList<>();
    /**
     * One list of raw rows per chapter, indexed by chapter; setLRAdapter reads
     * listList.get(chapter) up to index chapter + 1.
     */
    private List<List<ReadTextBean>> listList = new ArrayList<>();
    /**
     * Chapter start markers: each entry pairs a chapter index with the adapter position where its
     * heading row lands.
     */
    private List<ChapterNumBean> chapterlist = new ArrayList<>();
    /**
     * Section heading markers: each entry holds the adapter position of a non-super-title heading,
     * so a section can be scrolled to directly.
     */
    private List<SectionBean> sectionList = new ArrayList<>();
    /**
     * Verse index rebuilt on every setLRAdapter call and filled through AddVersionNumber with the
     * adapter position each row is about to take.
     */
    private List<NewVerseNumber> VerseNumberList = new ArrayList<>();

    private NReadItemAdapter nReaddapter;

    private String language = "";
    private int textchapter = 0;
    /**
     * Separator put between words and row fragments. A single space switches the chapter-0
     * paragraph grouping rule in setLRAdapter; any other value falls through to the language
     * checks.
     */
    private String textspace = "";

    /**
     * Builds the adapter list for chapter index chapter, plus chapter + 1 when chapter is 16, so
     * both load as one list. Rows are appended in input order; each marker list records
     * nTextBeanList.size() before the matching add, which is the index the row will take. Chapter
     * 0, chapter 15 and chapter 17 each use their own rules; every other chapter uses the shared
     * rules at the end of the loop. The adapter receives the new list even when it is empty. If
     * listList is empty, the refresh flags are still set but the adapter is not touched.
     */
    private void setLRAdapter(int chapter) {
        List<NTextBean> nTextBeanList = new ArrayList<>();
        // The marker lists are replaced, not cleared, so positions from a previous build never mix
        // with this one.
        chapterlist = new ArrayList<>();
        sectionList = new ArrayList<>();
        VerseNumberList = new ArrayList<>();
        // Exclusive upper bound of chapter indexes to build: normally just the requested chapter,
        // e.g. chapter 4 builds index 4 only.
        int Noe = chapter + 1;
        // There is nothing before chapter 0, so pull-to-refresh is turned off there.
        if (chapter == 0) {
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setEnableRefresh(true);
        }
        // Chapter 16 also builds chapter 17 (Noe = 18), which is why load-more is turned off
        // there.
        if (chapter == 16) {
            refreshLayout.setEnableLoadMore(false);
            Noe = chapter + 2;
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // This check comes after the refresh flags so the flags always match the requested
        // chapter, even before any data has loaded.
        if (listList.size() == 0) {
            return;
        }
        // Each pass builds one chapter. Pending state (current bean, row fragments, notes, spans)
        // is reset between passes, so nothing carries across a chapter boundary.
        for (int lll = chapter; lll < Noe; lll++) {
            List<ReadTextBean> readTextBeanList = listList.get(lll);
            List<NWordsJesus> nWordsJesusList = new ArrayList<>();
            List<NRowTextBean> nRowTextBeanList = new ArrayList<>();
            List<ImageBean> imageBeanList = new ArrayList<>();
            List<String> notesList = new ArrayList<>();
            List<String> underlineList = new ArrayList<>();
            List<SmallTextBean> smallTextBeanList = new ArrayList<>();
            List<ItalicBean> italicBeans = new ArrayList<>();
            NTextBean nTextBean = new NTextBean();
            // Text of the paragraph being built. Every offset stored in a SmallTextBean,
            // NWordsJesus or ImageBean is measured against this string or against the row contexts
            // before it, so it must be reset to "" only after a row has been emitted.
            String elementText = "";
            for (int jjj = 0; jjj < readTextBeanList.size(); jjj++) {
                ReadTextBean readTextBean = readTextBeanList.get(jjj);
                // Chapter 0 rules: heading types 1 to 3, paragraphs from type-12 references,
                // whole-page images, type-11 lines and type-13 closers. Any other type is skipped
                // without clearing elementText.
                if (lll == 0) {
                    if (jjj + 1 == readTextBeanList.size()) {
                        new StringBuilder().append("=======").append(elementText);
                    }
                    if (readTextBean.getType() == 1 || readTextBean.getType() == 2
                            || readTextBean.getType() == 3) {
                        // Type 3 marks a chapter start: its adapter position is recorded before
                        // the row is added, so it equals the index of the row itself.
                        if (readTextBean.getType() == 3) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(lll);
                            chapterNumBean.setAdapterLength(nTextBeanList.size());
                            chapterlist.add(chapterNumBean);
                        }
                        nTextBean.setContent(readTextBean.getContent());
                        nTextBean.setType(readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        // After each emitted item the bean and the fragment and span lists are
                        // renewed. The emitted bean keeps its own list references, so they must
                        // not be reused.
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                    } else if (readTextBean.getType() == 12 && !"o".equals(readTextBean.getPhotos())) {
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference())) {
                            // A reference that is empty, "[]" or null is skipped, and the row then
                            // adds nothing to the list.
                            if (!"[]".equals(readTextBean.getReference()) && !"o".equals(readTextBean.getPhotos())) {
                                List<ReaditemBean> readitemBeanList = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                                // A reference with exactly one item produces no text in chapter 0;
                                // only references with two or more items build a paragraph.
                                if (readitemBeanList.size() == 1) {
                                } else {
                                    NWordsJesus nWordsJesus = new NWordsJesus();
                                    for (int itemXX = 0; itemXX < readitemBeanList.size(); itemXX++) {
                                        ReaditemBean readitemBean = readitemBeanList.get(itemXX);
                                        // A words-of-Jesus span begins at the current end of
                                        // elementText. Because the check is against 0, the start
                                        // is set only once per span.
                                        if (readitemBean.getWordsOfJesus() == 1 && nWordsJesus.getWordStart() == 0) {
                                            nWordsJesus.setWordStart(elementText.length());
                                        }
                                        if (readitemBeanList.get(itemXX).getSmallCaps() == 1) {
                                            // The small-caps offset is taken before the word is
                                            // appended, so it points at the first character of
                                            // that word. The word is then uppercased and added to
                                            // the text in uppercase.
                                            SmallTextBean smallTextBean = new SmallTextBean(readitemBeanList.get(itemXX).getElementText(), elementText.length());
                                            smallTextBeanList.add(smallTextBean);
                                            readitemBeanList.get(itemXX).setElementText(readitemBeanList.get(itemXX).getElementText().toUpperCase());
                                        }
                                        // Paragraph markers "<P>" are dropped from the chapter-0
                                        // text entirely.
                                        if (!"<P>".equals(readitemBean.getElementText())) {
                                            if (itemXX == 0) {
                                                // The first item of a reference only gets textspace
                                                // before it when earlier rows are already pending,
                                                // e.g. "a" then "b" with textspace " " gives "a b".
                                                if (nRowTextBeanList.size() == 0) {
                                                    elementText = elementText + readitemBeanList.get(itemXX).getElementText();
                                                } else {
                                                    elementText = elementText + textspace + readitemBeanList.get(itemXX).getElementText();
                                                }
                                            } else {
                                                // Between items, getNewSpace decides the separator
                                                // from the previous and the current item.
                                                elementText = elementText + Stringutils.getNewSpace(readitemBeanList.get(itemXX - 1), readitemBean, textspace) + readitemBeanList.get(itemXX).getElementText();
                                            }
                                        }
                                        if (readitemBeanList.get(itemXX).getWordsOfJesus() == 1) {
                                            // wordLength holds the end offset of the span in
                                            // elementText, not a character count.
                                            nWordsJesus.setWordLength(elementText.length());
                                            nWordsJesus.setWordText(nWordsJesus.getWordText() != null ? nWordsJesus.getWordText() + Stringutils.getNewSpace(readitemBeanList.get(itemXX - 1), readitemBean, textspace) + readitemBean.getElementText() : readitemBean.getElementText());
                                        }
                                        // A span is closed and a new one started when the next
                                        // item is not words of Jesus. The last two items are left
                                        // to the add after the loop, which always appends the
                                        // final span, even an empty one.
                                        if (itemXX < readitemBeanList.size() - 2) {
                                            if (readitemBeanList.get(itemXX + 1).getWordsOfJesus() != 1) {
                                                nWordsJesusList.add(nWordsJesus);
                                                nWordsJesus = new NWordsJesus();
                                            }
                                        }
                                    }
                                    nWordsJesusList.add(nWordsJesus);
                                    nRowTextBean.setChapter(readTextBean.getChapter());
                                    nRowTextBean.setSection(readTextBean.getSection());
                                    nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                                    nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                                    nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                                    nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                                    // The row text is prefixed with U+200E (LEFT-TO-RIGHT MARK) to
                                    // keep its direction left to right.
                                    nRowTextBean.setContext("\u200E" + elementText);
                                    nRowTextBean.setWordsJesuses(nWordsJesusList);
                                    nRowTextBeanList.add(nRowTextBean);
                                    // Grouping depends on the separator. With a space, each
                                    // paragraph is emitted at once except when jjj + 2 equals the
                                    // row count, in which case it stays pending and is merged with
                                    // the next row.
                                    if (textspace.equals(" ")) {
                                        if (jjj + 2 != readTextBeanList.size()) {
                                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                                            nTextBean.setType(readTextBean.getType());
                                            nTextBeanList.add(nTextBean);
                                            nTextBean = new NTextBean();
                                            nRowTextBeanList = new ArrayList<>();
                                            nWordsJesusList = new ArrayList<>();
                                        }
                                    } else if ("Japanese".equals(language)) {
                                        if (readTextBean.getVerseRow() != 12) {
                                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                                            nTextBean.setType(readTextBean.getType());
                                            nTextBeanList.add(nTextBean);
                                            nTextBean = new NTextBean();
                                            nRowTextBeanList = new ArrayList<>();
                                            nWordsJesusList = new ArrayList<>();
                                        }
                                    } else {
                                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                                        nTextBean.setType(readTextBean.getType());
                                        nTextBeanList.add(nTextBean);
                                        nTextBean = new NTextBean();
                                        nRowTextBeanList = new ArrayList<>();
                                        nWordsJesusList = new ArrayList<>();
                                    }
                                    // After a paragraph of two or more items in chapter 0, a
                                    // type-23 verse label row may follow. Its content is the
                                    // chapter number and its url is the verse label.
                                    if (readTextBean.getType() == 12 && !"<p>".equals(readTextBean.getContent()) && lll == 0
                                        && !"o".equals(readTextBean.getPhotos()) && readitemBeanList.size() >= 2) {
                                        if (readTextBean.getBookNumber() != 0) {
                                            nTextBean.setBookNumber(readTextBean.getBookNumber());
                                            nTextBean.setContent(Stringutils.showText(readTextBean.getChapterNumber() + ""));
                                            // Assumes jjj >= 1: the previous row is looked at to
                                            // decide whether the label shows a range.
                                            List<ReaditemBean> readitem = JSON.parseArray(readTextBeanList.get(jjj - 1).getReference(), ReaditemBean.class);
                                            List<ReaditemBean> readitemBeanList2 = new ArrayList<>();
                                            if (jjj + 1 < readTextBeanList.size()) {
                                                readitemBeanList2 = JSON.parseArray(readTextBeanList.get(jjj + 1).getReference(), ReaditemBean.class);
                                            }
                                            // If the previous row is also a multi-item paragraph,
                                            // the label is a range ending here, e.g. verses 3 and
                                            // 4 give "3-4".
                                            if (readTextBeanList.get(jjj - 1).getType() == 12 && !"<p>".equals(readTextBeanList.get(jjj - 1).getContent()) && lll == 0 && !"o".equals(readTextBeanList.get(jjj - 1).getPhotos()) && readitem != null && readitem.size() >= 2) {
                                                nTextBean.setUrl(readTextBeanList.get(jjj - 1).getVerseNumber() + "-" + (readTextBean.getVerseNumber()));
                                            } else if (jjj + 1 < readTextBeanList.size() && readTextBeanList.get(jjj + 1).getType() == 12 && !"<p>".equals(readTextBeanList.get(jjj + 1).getContent()) && lll == 0 && !"o".equals(readTextBeanList.get(jjj + 1).getPhotos())) {
                                                if (readitemBeanList2.size() >= 2) {
                                                    nTextBean.setUrl((readTextBean.getVerseNumber()) + "-" + readTextBeanList.get(jjj + 1).getVerseNumber());
                                                } else {
                                                    nTextBean.setUrl(readTextBean.getVerseNumber() + "");
                                                }
                                            } else {
                                                nTextBean.setUrl(readTextBean.getVerseNumber() + "");
                                            }
                                            // No label is emitted when the next row exists, has a
                                            // non-zero book number and has at least two items; in
                                            // that case the next row's label covers this verse
                                            // too.
                                            if ((jjj + 1 != readTextBeanList.size() && readTextBeanList.get(jjj + 1).getBookNumber() != 0) && readitemBeanList2.size() >= 2) {
                                            } else {
                                                nTextBean.setType(23);
                                                nTextBeanList.add(nTextBean);
                                                nTextBean = new NTextBean();
                                                nRowTextBeanList = new ArrayList<>();
                                                nWordsJesusList = new ArrayList<>();
                                                elementText = "";
                                            }
                                        }
                                    }
                                    // Reset at this point so the next reference starts a new
                                    // paragraph, whether or not a row was emitted.
                                    elementText = "";
                                }
                            }
                        }
                        // The continue skips the shared reset below, which this branch has already
                        // done itself.
                        continue;
                    } else if (readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {//整张图片
                        // The image URL comes from photolist for this chapter, not from the row's
                        // own file name.
                        nTextBean.setUrl(photolist.get(lll));
                        nTextBean.setType(22);
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                    } else if (readTextBean.getType() == 11) {
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        // The raw content is also added to elementText, but the fragment itself
                        // stores the showTexts form.
                        elementText = elementText + readTextBean.getContent();
                        // Only the first fragment of a paragraph has no leading separator.
                        if (nRowTextBeanList.size() == 0) {
                            nRowTextBean.setContext("\u200E" + Stringutils.showTexts(readTextBean.getContent()));
                        } else {
                            nRowTextBean.setContext("\u200E" + textspace + Stringutils.showTexts(readTextBean.getContent()));
                        }
                        nRowTextBean.setChapter(readTextBean.getChapter());
                        nRowTextBean.setSection(readTextBean.getSection());
                        nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                        nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                        nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                        nRowTextBean.setWordsJesuses(nWordsJesusList);
                        nRowTextBeanList.add(nRowTextBean);
                        // The continue keeps elementText intact so later fragments are still
                        // measured against it.
                        continue;
                    } else if (readTextBean.getType() == 13) {
                        // Type 13 closes the pending paragraph, even one with no fragments.
                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                        nTextBean.setType(readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                    } else {
                        continue;
                    }
                    // Shared reset for the chapter-0 branches that did not continue.
                    elementText = "";
                } else if (lll == 17) {
                    // Drawing or photo rows are skipped here unless both chapter and section are
                    // 1000.
                    if ("o".equals(readTextBean.getDrawing()) || "o".equals(readTextBean.getPhotos())) {
                        if (readTextBean.getChapter() != 1000) {
                            continue;
                        }
                        if (readTextBean.getSection() != 1000) {
                            continue;
                        }
                    }
                    // A null reference skips the row. Any other string must parse as a JSON array,
                    // otherwise parseArray throws.
                    if (readTextBean.getType() == 12 && readTextBean.getReference() != null) {
                        List<ReaditemBean> readitemBeanList = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        for (int tr = 0; tr < readitemBeanList.size(); tr++) {
                            ReaditemBean readitemBean = readitemBeanList.get(tr);
                            if (readitemBeanList.get(tr).getSmallCaps() == 1) {
                                SmallTextBean smallTextBean = new SmallTextBean(readitemBeanList.get(tr).getElementText(), elementText.length());
                                smallTextBeanList.add(smallTextBean);
                                readitemBeanList.get(tr).setElementText(readitemBeanList.get(tr).getElementText().toUpperCase());
                            }
                            // In chapter 17 "<P>" becomes the opening spacing from getSpacestart,
                            // and both indent markers become plain line breaks.
                            if ("<P>".equals(readitemBean.getElementText())) {
                                readitemBean.setElementText(Stringutils.getSpacestart(language, textspace));
                            } else if ("<INDENT1>".equals(readitemBean.getElementText())) {
                                readitemBean.setElementText("\n");
                            } else if ("<INDENT2>".equals(readitemBean.getElementText())) {
                                readitemBean.setElementText("\n");
                            }
                            // A line break, the first item, or any item after a line break is
                            // appended with no separator. Only word-to-word joins use getNewSpace.
                            if (readitemBean.getElementText().equals("\n")) {
                                elementText = elementText + readitemBean.getElementText();
                            } else if (tr == 0) {
                                elementText = elementText + readitemBean.getElementText();
                            } else if (readitemBeanList.get(tr - 1).getElementText().equals("\n")) {
                                elementText = elementText + readitemBean.getElementText();
                            } else {
                                elementText = elementText + Stringutils.getNewSpace(readitemBeanList.get(tr - 1), readitemBean, textspace) + readitemBean.getElementText();
                            }
                        }
                        nRowTextBean.setChapter(readTextBean.getChapter());
                        nRowTextBean.setSection(readTextBean.getSection());
                        nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                        nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                        nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                        nRowTextBean.setContext("\u200E" + elementText);
                        nRowTextBean.setWordsJesuses(nWordsJesusList);
                        nRowTextBeanList.add(nRowTextBean);
                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                        nTextBean.setType(readTextBean.getType());
                        nTextBean.setChapter(readTextBean.getChapter());
                        nTextBean.setSmallTextList(smallTextBeanList);
                        // Both AddVersionNumber calls read nTextBeanList.size() right before their
                        // own add, so the paragraph and its label get consecutive positions, e.g.
                        // 10 and 11.
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        NTextBean nTextBeanno = new NTextBean();
                        List<NRowTextBean> nRowTextBeanno = new ArrayList<>();
                        List<NWordsJesus> nWordsJesusno = new ArrayList<>();
                        nTextBeanno.setBookNumber(readTextBean.getBookNumber());
                        // The label row carries the chapter number as content and the single verse
                        // number as url; chapter 17 never shows ranges.
                        nTextBeanno.setContent(Stringutils.showText(readTextBean.getChapterNumber() + ""));
                        nTextBeanno.setUrl(readTextBean.getVerseNumber() + "");
                        nTextBeanno.setType(23);
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 23);
                        nTextBeanList.add(nTextBeanno);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        elementText = "";
                    }
                } else if (lll == 15) {
                    if (readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {//整张图片
                        nTextBean.setUrl(photolist.get(lll));
                        nTextBean.setType(22);
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 22);
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        elementText = "";
                    } else if (readTextBean.getType() == 5 || readTextBean.getType() == 3) {
                        if (readTextBean.getType() == 5) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(lll);
                            chapterNumBean.setAdapterLength(nTextBeanList.size());
                            chapterlist.add(chapterNumBean);
                        }
                        nTextBean.setContent(readTextBean.getContent());
                        nTextBean.setType(readTextBean.getType());
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        elementText = "";
                    } else if (readTextBean.getType() == 11) {
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        // Content holding "<f" goes through showTexts before being measured; other
                        // content is appended as is.
                        if (readTextBean.getContent().contains("<f")) {
                            elementText = elementText + Stringutils.showTexts(readTextBean.getContent());
                        } else {
                            elementText = elementText + readTextBean.getContent();
                        }
                        if (readTextBean.getContentFootnotes() != null && !"".equals(readTextBean.getContentFootnotes())) {
                            notesList.add(readTextBean.getContentFootnotes());
                        }
                        // wordStart and wordLength are the indexes of "<wj>" and "</wj>" in
                        // elementText, found before the tags are removed. They therefore count the
                        // tag characters, e.g. "ab<wj>cd</wj>" gives 2 and 8.
                        if (readTextBean.getContent().contains("<wj>")) {
                            NWordsJesus nWordsJesus = new NWordsJesus();
                            nWordsJesus.setWordStart(elementText.indexOf("<wj>"));
                            nWordsJesus.setWordLength(elementText.indexOf("</wj>"));
                            nWordsJesus.setWordText(readTextBean.getContent().substring(readTextBean.getContent().indexOf("<wj>") + 4, readTextBean.getContent().indexOf("</wj>")));
                            nWordsJesusList.add(nWordsJesus);
                            // 如果不是常规段落，则需要把文件中wj的标签去掉
                            readTextBean.setContent(readTextBean.getContent().replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", ""));
                        }

                        if (nRowTextBeanList.size() == 0) {
                            nRowTextBean.setContext("\u200E" + Stringutils.showTexts(readTextBean.getContent()));
                        } else {
                            nRowTextBean.setContext("\u200E" + textspace + Stringutils.showTexts(readTextBean.getContent()));
                        }
                        nRowTextBean.setChapter(readTextBean.getChapter());
                        nRowTextBean.setSection(readTextBean.getSection());
                        nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                        nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                        nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                        nRowTextBean.setWordsJesuses(nWordsJesusList);
                        nRowTextBeanList.add(nRowTextBean);
                        nTextBean.setType(readTextBean.getType());
                        // Precondition: a type-11 row is never the last row of the chapter,
                        // because the row after it is read. The paragraph is emitted only when
                        // that next row is type 12; otherwise the fragments stay pending for a
                        // type-13 closer.
                        if (readTextBeanList.get(jjj + 1).getType() == 12) {
                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                            nTextBean.setNotes(notesList);
                            AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                            nTextBeanList.add(nTextBean);
                            nTextBean = new NTextBean();
                            imageBeanList = new ArrayList<>();
                            nRowTextBeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            nWordsJesusList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            elementText = "";
                        }
                    } else if (readTextBean.getType() == 13) {
                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                        // A type-13 closer has no verse data of its own. The previous row's verse
                        // values, and the pending bean's section and book, are used instead, so
                        // jjj must be at least 1.
                        AddVersionNumber(lll, nTextBean.getSection(), readTextBeanList.get(jjj - 1).getVerseRow(), nTextBean.getBookNumber(), readTextBeanList.get(jjj - 1).getChapterNumber(), readTextBeanList.get(jjj - 1).getVerseNumber(), nTextBeanList.size(), nTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        nRowTextBeanList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        elementText = "";
                    } else if (readTextBean.getType() == 12 && readTextBean.getReference() != null) {
                        // With exactly two images already pending, the current paragraph is
                        // emitted before a new drawing row begins, so one bean never holds more
                        // than those two images plus the new one.
                        if ("o".equals(readTextBean.getDrawing()) && imageBeanList.size() == 2) {
                            nTextBean.setType(readTextBean.getType());
                            nTextBean.setImagebeanList(imageBeanList);
                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                            nTextBean.setNotes(notesList);
                            nTextBean.setSmallTextList(smallTextBeanList);
                            nTextBean.setItalicBeans(italicBeans);
                            nTextBean.setUnderline(underlineList);
                            AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                            nTextBeanList.add(nTextBean);
                            nTextBean = new NTextBean();
                            imageBeanList = new ArrayList<>();
                            nRowTextBeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            nWordsJesusList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            italicBeans = new ArrayList<>();
                            elementText = "";
                        }
                        List<ReaditemBean> readitemBeanList = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                        NWordsJesus nWordsJesus = new NWordsJesus();
                        // Section 1000 rows contribute no text; only their drawing, if any, and an
                        // empty fragment are added.
                        if (readTextBean.getSection() != 1000) {
                            String italicText = "";
                            for (int ii = 0; ii < readitemBeanList.size(); ii++) {
                                ReaditemBean readitemBean = readitemBeanList.get(ii);
                                // Heading item (标题): pending fragments are flushed first, so the
                                // heading row lands after the text that came before it in the same
                                // reference.
                                if (readitemBean.getConstructionType() == 5) {//标题
                                    if (nRowTextBeanList.size() > 0) {
                                        nTextBean.setType(readTextBean.getType());
                                        nTextBean.setImagebeanList(imageBeanList);
                                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                                        nTextBean.setNotes(notesList);
                                        nTextBean.setUnderline(underlineList);
                                        nTextBean.setSmallTextList(smallTextBeanList);
                                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                        nTextBeanList.add(nTextBean);
                                        nTextBean = new NTextBean();
                                        imageBeanList = new ArrayList<>();
                                        nRowTextBeanList = new ArrayList<>();
                                        notesList = new ArrayList<>();
                                        nWordsJesusList = new ArrayList<>();
                                        underlineList = new ArrayList<>();
                                        smallTextBeanList = new ArrayList<>();
                                        italicBeans = new ArrayList<>();
                                    }
                                    // Only non-super-title headings (非大标题) go into sectionList.
                                    // Their adapterLength is the index the heading row is about to
                                    // take.
                                    if (readitemBean.getIsSuperTitle() == 0) { //非大标题
                                        SectionBean sectionBean = new SectionBean();
                                        sectionBean.setChapter(lll);
                                        sectionBean.setSection(readTextBean.getSection());
                                        sectionBean.setAdapterLength(nTextBeanList.size());
                                        sectionBean.setVerseRow(readTextBean.getVerseRow());
                                        sectionList.add(sectionBean);
                                    }
                                    if (readitemBean.getNotes() != null && !"".equals(readitemBean.getNotes())) {
                                        notesList.add(readitemBean.getNotes());
                                    }
                                    // The heading is emitted as its own type-14 row, together with
                                    // any notes collected so far.
                                    nTextBean.setContent(Stringutils.showTexts(readitemBean.getTitleText()));
                                    nTextBean.setIsSuperTitle(readitemBean.getIsSuperTitle());
                                    nTextBean.setNotes(notesList);
                                    nTextBean.setType(14);
                                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 14);
                                    nTextBeanList.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    nRowTextBeanList = new ArrayList<>();
                                    nWordsJesusList = new ArrayList<>();
                                    notesList = new ArrayList<>();
                                    elementText = "";
                                } else {
                                    if (readitemBean.getWordsOfJesus() == 1 && nWordsJesus.getWordStart() == 0) {
                                        nWordsJesus.setWordStart(elementText.length());
                                    }
                                    // Underline values 1 and 2 both record the raw word. The word
                                    // is recorded before any uppercasing or note marker is
                                    // applied.
                                    if (readitemBean.getUnderline() == 2 || readitemBean.getUnderline() == 1) {
                                        underlineList.add(readitemBean.getElementText());
                                    }
                                    if (readitemBean.getSmallCaps() == 1) {
                                        SmallTextBean smallTextBean = new SmallTextBean(readitemBean.getElementText(), elementText.length());
                                        smallTextBeanList.add(smallTextBean);
                                        readitemBean.setElementText(readitemBean.getElementText().toUpperCase());
                                    }
                                    // Consecutive italic items are joined into one ItalicBean. A
                                    // run ends at the first item whose next item is not italic,
                                    // e.g. three italic words in a row give one bean. Joining
                                    // reads the previous item, so an italic run must not start at
                                    // index 0 unless it is a single-item run with later items.
                                    if (readitemBean.getItalic() == 1) {
                                        if (ii < readitemBeanList.size() - 1 && readitemBeanList.get(ii + 1).getItalic() == 1) {
                                            if (!italicText.equals("")) {
                                                italicText = italicText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                            } else {
                                                italicText = readitemBean.getElementText();
                                            }
                                        } else {
                                            italicText = italicText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                            ItalicBean italicBean = new ItalicBean(italicText);
                                            italicBeans.add(italicBean);
                                            italicText = "";
                                        }
                                    }
                                    // Layout markers become spacing: "<P>" becomes the opening
                                    // indent. "<INDENT1>" becomes two indent units, with a line
                                    // break only when text is already pending. "<INDENT2>" always
                                    // becomes a line break plus three units.
                                    if ("<P>".equals(readitemBean.getElementText())) {
                                        readitemBean.setElementText(Stringutils.getSpacestart(language, textspace));
                                    } else if ("<INDENT1>".equals(readitemBean.getElementText())) {
                                        if (nRowTextBeanList.size() > 0 || !"".equals(elementText)) {
                                            readitemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        } else {
                                            readitemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                        }
                                    } else if ("<INDENT2>".equals(readitemBean.getElementText())) {
                                        readitemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    }
                                    // An item with a note gets the marker U+E618: it replaces
                                    // "[1]" when the title text contains "[1]", otherwise it is
                                    // appended. The note text goes into notesList, so markers and
                                    // notes line up by order.
                                    if (readitemBean.getNotes() != null && !"".equals(readitemBean.getNotes())) {
                                        if (Stringutils.showText(readitemBean.getTitleText()).contains("[1]")) {
                                            readitemBean.setElementText(readitemBean.getElementText().replace("[1]", "\ue618"));
                                        } else {
                                            readitemBean.setElementText(readitemBean.getElementText() + "\ue618");
                                        }
                                        notesList.add(readitemBean.getNotes());
                                    }
                                    // The equality checks spot items that are now pure spacing
                                    // from the marker rewrite above. Such items are appended
                                    // without a word separator, and LRM is added after them when
                                    // they open the text.
                                    if (!readitemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBean.getElementText().equals(Stringutils.getSpacestart(language, textspace))) {
                                        // The first item of a reference gets LRM before it. It
                                        // gets a leading separator only when nothing is pending
                                        // yet.
                                        if (ii == 0) {
                                            if (!"".equals(elementText)) {
                                                elementText = elementText + "\u200E" + readitemBean.getElementText();
                                            } else {
                                                elementText = elementText + "\u200E" + Stringutils.getNewSpace(new ReaditemBean(), readitemBean, textspace) + readitemBean.getElementText();
                                            }
                                        } else if (!readitemBeanList.get(ii - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !readitemBeanList.get(ii - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !readitemBeanList.get(ii - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !readitemBeanList.get(ii - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace))
                                                && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                                && !elementText.equals(Stringutils.getSpacestart(language, textspace))
                                                && readitemBeanList.get(ii - 1).getConstructionType() != 5) {
                                            // A word separator is used only when neither the
                                            // previous item nor the pending text is pure spacing,
                                            // and the previous item was not a heading.
                                            elementText = elementText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                        } else {
                                            if ("".equals(elementText)) {
                                                elementText = elementText + "\u200E" + readitemBean.getElementText();
                                            } else {
                                                elementText = elementText + readitemBean.getElementText();
                                            }
                                        }
                                    } else {
                                        if (ii == 0) {
                                            elementText = elementText + readitemBean.getElementText() + "\u200E";
                                        } else {
                                            if ("".equals(elementText)) {
                                                elementText = elementText + readitemBean.getElementText() + "\u200E";
                                            } else {
                                                elementText = elementText + readitemBean.getElementText();
                                            }
                                        }
                                    }
                                    if (readitemBeanList.get(ii).getWordsOfJesus() == 1) {
                                        nWordsJesus.setWordLength(elementText.length());
                                        nWordsJesus.setWordText(nWordsJesus.getWordText() != null ? nWordsJesus.getWordText() + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText() : readitemBean.getElementText());
                                    }
                                    if (ii < readitemBeanList.size() - 2) {
                                        if (readitemBeanList.get(ii + 1).getWordsOfJesus() != 1) {
                                            nWordsJesusList.add(nWordsJesus);
                                            nWordsJesus = new NWordsJesus();
                                        }
                                    }
                                }
                            }
                        }
                        // Drawing rows attach an inline image. Its start offset counts all pending
                        // fragment texts plus the current elementText, e.g. fragments "ab" and
                        // "cde" with "fg" pending give 7.
                        if ("o".equals(readTextBean.getDrawing())) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setUrl(Api.imageUrl + readTextBean.getFileName());
                            imageBean.setType(0);
                            if (nRowTextBeanList.size() > 0) {
                                int ss = 0;
                                for (int ff = 0; ff < nRowTextBeanList.size(); ff++) {
                                    ss = ss + nRowTextBeanList.get(ff).getContext().length();
                                }
                                imageBean.setStart(ss + elementText.length());
                            } else {
                                imageBean.setStart(elementText.length());
                            }
                            // Image size comes from the first stored entry for the file name. With
                            // no entry, width and height keep the ImageBean defaults.
                            List<PhotosizeBean> photofiles = AlldataHelper.QueryPhotoSize(readTextBean.getFileName());
                            if (photofiles != null && photofiles.size() > 0) {
                                imageBean.setWidth(photofiles.get(0).getWidth());
                                imageBean.setHeight(photofiles.get(0).getHeight());
                            }
                            imageBeanList.add(imageBean);
                        }
                        // The last open span is always added, so every paragraph row ends with at
                        // least one NWordsJesus, possibly empty.
                        nWordsJesusList.add(nWordsJesus);
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        // Unlike type-11 fragments, this fragment takes elementText as built,
                        // without an extra LRM prefix.
                        nRowTextBean.setContext(elementText);
                        nRowTextBean.setChapter(readTextBean.getChapter());
                        nRowTextBean.setSection(readTextBean.getSection());
                        nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                        nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                        nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                        nRowTextBean.setWordsJesuses(nWordsJesusList);
                        nRowTextBeanList.add(nRowTextBean);
                        // Look-ahead: if the first or second item of the next row is a heading,
                        // the paragraph is emitted now so the heading starts a new row. The next
                        // row's reference must parse; a null parses to null and is then
                        // dereferenced.
                        if (jjj < readTextBeanList.size() - 1) {
                            List<ReaditemBean> readitemBeanList2 = JSON.parseArray(readTextBeanList.get(jjj + 1).getReference(), ReaditemBean.class);
                            if (readitemBeanList2.size() > 1) {
                                if (readitemBeanList2.get(0).getConstructionType() == 5 || readitemBeanList2.get(1).getConstructionType() == 5) {
                                    nTextBean.setType(readTextBean.getType());
                                    nTextBean.setImagebeanList(imageBeanList);
                                    nTextBean.setnRowTextBeans(nRowTextBeanList);
                                    nTextBean.setNotes(notesList);
                                    nTextBean.setUnderline(underlineList);
                                    nTextBean.setSmallTextList(smallTextBeanList);
                                    nTextBean.setItalicBeans(italicBeans);
                                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                    nTextBeanList.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    imageBeanList = new ArrayList<>();
                                    nRowTextBeanList = new ArrayList<>();
                                    notesList = new ArrayList<>();
                                    nWordsJesusList = new ArrayList<>();
                                    underlineList = new ArrayList<>();
                                    smallTextBeanList = new ArrayList<>();
                                    italicBeans = new ArrayList<>();
                                }
                            }
                            elementText = "";
                        } else {
                            // On the last row, or for section 1000, the pending paragraph is
                            // emitted so nothing is left unflushed at the end of the chapter.
                            if (jjj < readTextBeanList.size() && (readTextBean.getSection() == 1000 || jjj == readTextBeanList.size() - 1)) {
                                nTextBean.setType(readTextBean.getType());
                                nTextBean.setImagebeanList(imageBeanList);
                                nTextBean.setnRowTextBeans(nRowTextBeanList);
                                nTextBean.setNotes(notesList);
                                nTextBean.setSmallTextList(smallTextBeanList);
                                nTextBean.setItalicBeans(italicBeans);
                                nTextBean.setUnderline(underlineList);
                                AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                nTextBeanList.add(nTextBean);
                                nTextBean = new NTextBean();
                                imageBeanList = new ArrayList<>();
                                nRowTextBeanList = new ArrayList<>();
                                notesList = new ArrayList<>();
                                nWordsJesusList = new ArrayList<>();
                                underlineList = new ArrayList<>();
                                smallTextBeanList = new ArrayList<>();
                                italicBeans = new ArrayList<>();
                            }
                        }
                        elementText = "";
                    }
                } else if (readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {//整张图片
                    nTextBean.setUrl(photolist.get(lll));
                    nTextBean.setType(22);
                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 22);
                    nTextBeanList.add(nTextBean);
                    nTextBean = new NTextBean();
                    nRowTextBeanList = new ArrayList<>();
                    nWordsJesusList = new ArrayList<>();
                    elementText = "";
                } else if (readTextBean.getType() == 5 || readTextBean.getType() == 3) {
                    if (readTextBean.getType() == 5) {
                        ChapterNumBean chapterNumBean = new ChapterNumBean();
                        chapterNumBean.setChapter(lll);
                        chapterNumBean.setAdapterLength(nTextBeanList.size());
                        chapterlist.add(chapterNumBean);
                    }
                    nTextBean.setContent(readTextBean.getContent());
                    nTextBean.setType(readTextBean.getType());
                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                    nTextBeanList.add(nTextBean);
                    nTextBean = new NTextBean();
                    nRowTextBeanList = new ArrayList<>();
                    nWordsJesusList = new ArrayList<>();
                    elementText = "";
                } else if (readTextBean.getType() == 11) {
                    NRowTextBean nRowTextBean = new NRowTextBean();
                    if (readTextBean.getContent().contains("<f")) {
                        elementText = elementText + Stringutils.showTexts(readTextBean.getContent());
                    } else {
                        elementText = elementText + readTextBean.getContent();
                    }
                    if (readTextBean.getContentFootnotes() != null && !"".equals(readTextBean.getContentFootnotes())) {
                        notesList.add(readTextBean.getContentFootnotes());
                    }
                    // Same tag handling as chapter 15: offsets include the "<wj>" and "</wj>"
                    // characters and are taken before the tags are stripped.
                    if (readTextBean.getContent().contains("<wj>")) {
                        NWordsJesus nWordsJesus = new NWordsJesus();
                        nWordsJesus.setWordStart(elementText.indexOf("<wj>"));
                        nWordsJesus.setWordLength(elementText.indexOf("</wj>"));
                        nWordsJesus.setWordText(readTextBean.getContent().substring(readTextBean.getContent().indexOf("<wj>") + 4, readTextBean.getContent().indexOf("</wj>")));
                        nWordsJesusList.add(nWordsJesus);
                        // 如果不是常规段落，则需要把文件中wj的标签去掉
                        readTextBean.setContent(readTextBean.getContent().replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", ""));
                    }
                    if (nRowTextBeanList.size() == 0) {
                        nRowTextBean.setContext("\u200E" + Stringutils.showTexts(readTextBean.getContent()));
                    } else {
                        nRowTextBean.setContext("\u200E" + textspace + Stringutils.showTexts(readTextBean.getContent()));
                    }
                    nRowTextBean.setChapter(readTextBean.getChapter());
                    nRowTextBean.setSection(readTextBean.getSection());
                    nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                    nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                    nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                    nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                    nRowTextBean.setWordsJesuses(nWordsJesusList);
                    nRowTextBeanList.add(nRowTextBean);
                    nTextBean.setType(readTextBean.getType());
                    // The next row is read here too, so a type-11 row must not be last in its
                    // chapter.
                    if (readTextBeanList.get(jjj + 1).getType() == 12) {
                        nTextBean.setnRowTextBeans(nRowTextBeanList);
                        nTextBean.setNotes(notesList);
                        AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                        nTextBeanList.add(nTextBean);
                        nTextBean = new NTextBean();
                        imageBeanList = new ArrayList<>();
                        nRowTextBeanList = new ArrayList<>();
                        notesList = new ArrayList<>();
                        nWordsJesusList = new ArrayList<>();
                        underlineList = new ArrayList<>();
                        elementText = "";
                    }
                } else if (readTextBean.getType() == 13) {
                    nTextBean.setnRowTextBeans(nRowTextBeanList);
                    // The closer takes its verse values from the previous row and its section and
                    // book from the pending bean.
                    AddVersionNumber(lll, nTextBean.getSection(), readTextBeanList.get(jjj - 1).getVerseRow(), nTextBean.getBookNumber(), readTextBeanList.get(jjj - 1).getChapterNumber(), readTextBeanList.get(jjj - 1).getVerseNumber(), nTextBeanList.size(), nTextBean.getType());
                    nTextBeanList.add(nTextBean);
                    nTextBean = new NTextBean();
                    nRowTextBeanList = new ArrayList<>();
                    nWordsJesusList = new ArrayList<>();
                    elementText = "";
                } else if (readTextBean.getType() == 12 && readTextBean.getReference() != null) {
                    List<ReaditemBean> readitemBeanList = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                    NWordsJesus nWordsJesus = new NWordsJesus();
                    if (readTextBean.getSection() != 1000) {
                        String italicText = "";
                        for (int ii = 0; ii < readitemBeanList.size(); ii++) {
                            ReaditemBean readitemBean = readitemBeanList.get(ii);
                            // Heading item (标题): the same flush-then-heading order as chapter 15.
                            if (readitemBean.getConstructionType() == 5) {//标题
                                if (nRowTextBeanList.size() > 0) {
                                    // Only in chapter 8: pending text that still has visible
                                    // characters after removing line breaks, ideographic and ASCII
                                    // spaces and LRM is kept as an extra fragment before the
                                    // flush, so it is not lost.
                                    if (lll == 8 && !"".equals(elementText) && !"".equals(elementText.replace("\n", "").replace("　", "").replace(" ", "").replace("\u200E", ""))) {
                                        NRowTextBean nRowTextBeans = new NRowTextBean();
                                        nRowTextBeans.setContext(elementText);
                                        nRowTextBeans.setChapter(readTextBean.getChapter());
                                        nRowTextBeans.setSection(readTextBean.getSection());
                                        nRowTextBeans.setVerseRow(readTextBean.getVerseRow());
                                        nRowTextBeans.setChapterNumber(readTextBean.getChapterNumber());
                                        nRowTextBeans.setVerseNumber(readTextBean.getVerseNumber());
                                        nRowTextBeans.setBookNumber(readTextBean.getBookNumber());
                                        nRowTextBeans.setWordsJesuses(nWordsJesusList);
                                        nRowTextBeanList.add(nRowTextBeans);
                                    }
                                    nTextBean.setType(readTextBean.getType());
                                    nTextBean.setImagebeanList(imageBeanList);
                                    nTextBean.setnRowTextBeans(nRowTextBeanList);
                                    nTextBean.setNotes(notesList);
                                    nTextBean.setUnderline(underlineList);
                                    nTextBean.setSmallTextList(smallTextBeanList);
                                    AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                    nTextBeanList.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    imageBeanList = new ArrayList<>();
                                    nRowTextBeanList = new ArrayList<>();
                                    notesList = new ArrayList<>();
                                    nWordsJesusList = new ArrayList<>();
                                    underlineList = new ArrayList<>();
                                    smallTextBeanList = new ArrayList<>();
                                    italicBeans = new ArrayList<>();
                                }
                                // Only non-super-title headings (非大标题) are recorded as sections.
                                if (readitemBean.getIsSuperTitle() == 0) { //非大标题
                                    SectionBean sectionBean = new SectionBean();
                                    sectionBean.setChapter(lll);
                                    sectionBean.setSection(readTextBean.getSection());
                                    sectionBean.setAdapterLength(nTextBeanList.size());
                                    sectionBean.setVerseRow(readTextBean.getVerseRow());
                                    sectionList.add(sectionBean);
                                }
                                if (readitemBean.getNotes() != null && !"".equals(readitemBean.getNotes())) {
                                    notesList.add(readitemBean.getNotes());
                                }
                                nTextBean.setContent(Stringutils.showTexts(readitemBean.getTitleText()));
                                nTextBean.setIsSuperTitle(readitemBean.getIsSuperTitle());
                                nTextBean.setNotes(notesList);
                                nTextBean.setType(14);
                                AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), 14);
                                nTextBeanList.add(nTextBean);
                                nTextBean = new NTextBean();
                                nRowTextBeanList = new ArrayList<>();
                                nWordsJesusList = new ArrayList<>();
                                // Unlike chapter 15, italic spans are also reset after a heading,
                                // so they do not carry into the next paragraph.
                                italicBeans = new ArrayList<>();
                                notesList = new ArrayList<>();
                                elementText = "";
                            } else {
                                // Here a span's start is the total length of the pending fragment
                                // texts, not the current elementText length, and it is reset for
                                // every words-of-Jesus item.
                                if (readitemBean.getWordsOfJesus() == 1) {
                                    String nnn = "";
                                    for (int mm = 0; mm < nRowTextBeanList.size(); mm++) {
                                        NRowTextBean nRowTextBeans = nRowTextBeanList.get(mm);
                                        if (mm == 0) {
                                            nnn = nRowTextBeans.getContext();
                                        } else {
                                            nnn = nnn + nRowTextBeans.getContext();
                                        }
                                    }
                                    nWordsJesus.setWordStart(nnn.length());
                                }
                                if (readitemBean.getUnderline() == 2 || readitemBean.getUnderline() == 1) {
                                    underlineList.add(readitemBean.getElementText());
                                }
                                if (readitemBean.getSmallCaps() == 1) {
                                    SmallTextBean smallTextBean = new SmallTextBean(readitemBean.getElementText(), elementText.length());
                                    smallTextBeanList.add(smallTextBean);
                                    readitemBean.setElementText(readitemBean.getElementText().toUpperCase());
                                }
                                if (readitemBean.getItalic() == 1) {
                                    if (ii < readitemBeanList.size() - 1 && readitemBeanList.get(ii + 1).getItalic() == 1) {
                                        if (!italicText.equals("")) {
                                            italicText = italicText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                        } else {
                                            italicText = readitemBean.getElementText();
                                        }
                                    } else {
                                        italicText = italicText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                        ItalicBean italicBean = new ItalicBean(italicText);
                                        italicBeans.add(italicBean);
                                        italicText = "";
                                    }
                                }
                                if ("<P>".equals(readitemBean.getElementText())) {
                                    readitemBean.setElementText(Stringutils.getSpacestart(language, textspace));
                                } else if ("<INDENT1>".equals(readitemBean.getElementText())) {
                                    // "<INDENT1>" has no leading line break only at the very start
                                    // of a paragraph, with no fragments and no pending text.
                                    if (nRowTextBeanList.size() <= 0 && "".equals(elementText)) {
                                        readitemBean.setElementText(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    } else {
                                        readitemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                    }
                                } else if ("<INDENT2>".equals(readitemBean.getElementText())) {
                                    readitemBean.setElementText("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace));
                                }
                                if (readitemBean.getNotes() != null && !"".equals(readitemBean.getNotes())) {
                                    if (Stringutils.showText(readitemBean.getTitleText()).contains("[1]")) {
                                        readitemBean.setElementText(readitemBean.getElementText().replace("[1]", "\ue618"));
                                    } else {
                                        readitemBean.setElementText(readitemBean.getElementText() + "\ue618");
                                    }
                                    notesList.add(readitemBean.getNotes());
                                }
                                if (!readitemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                        && !readitemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                        && !readitemBean.getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                        && !readitemBean.getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                        && !readitemBean.getElementText().equals(Stringutils.getSpacestart(language, textspace))
                                        && !readitemBean.getElementText().equals(Stringutils.getSpacestart(language, textspace))) {
                                    if (ii == 0) {
                                        if (!"".equals(elementText)) {
                                            elementText = elementText + "\u200E" + readitemBean.getElementText();
                                        } else {
                                            // No leading separator is added when the previous
                                            // fragment ends with an em dash, so the text continues
                                            // directly after the dash.
                                            if (nRowTextBeanList.size() > 0 && nRowTextBeanList.get(nRowTextBeanList.size() - 1).getContext().endsWith("—")) {
                                                elementText = elementText + "\u200E" + readitemBean.getElementText();
                                            } else {
                                                elementText = elementText + "\u200E" + Stringutils.getNewSpace(new ReaditemBean(), readitemBean, textspace) + readitemBean.getElementText();
                                            }
                                        }
                                    } else if (!readitemBeanList.get(ii - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBeanList.get(ii - 1).getElementText().equals("\n" + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBeanList.get(ii - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !readitemBeanList.get(ii - 1).getElementText().equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace))
                                            && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace))
                                            && !elementText.equals(Stringutils.getSpacestart(language, textspace))
                                            && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace) + "\u200E")
                                            && !elementText.equals(Stringutils.getNewSpaceLine(language, textspace) + Stringutils.getNewSpaceLine(language, textspace) + "\u200E")
                                            && !elementText.equals(Stringutils.getSpacestart(language, textspace) + "\u200E")
                                            && readitemBeanList.get(ii - 1).getConstructionType() != 5) {
                                        elementText = elementText + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText();
                                    } else {
                                        if ("".equals(elementText)) {
                                            elementText = elementText + "\u200E" + readitemBean.getElementText();
                                        } else {
                                            elementText = elementText + readitemBean.getElementText();
                                        }
                                    }
                                } else {
                                    if (ii == 0) {
                                        elementText = elementText + readitemBean.getElementText() + "\u200E";
                                    } else {
                                        if ("".equals(elementText)) {
                                            elementText = elementText + readitemBean.getElementText() + "\u200E";
                                        } else {
                                            elementText = elementText + readitemBean.getElementText();
                                        }
                                    }
                                }
                                if (readitemBeanList.get(ii).getWordsOfJesus() == 1) {
                                    nWordsJesus.setWordLength(elementText.length());
                                    nWordsJesus.setWordText(nWordsJesus.getWordText() != null ? nWordsJesus.getWordText() + Stringutils.getNewSpace(readitemBeanList.get(ii - 1), readitemBean, textspace) + readitemBean.getElementText() : readitemBean.getElementText());
                                }
                                if (ii < readitemBeanList.size() - 2) {
                                    if (readitemBeanList.get(ii + 1).getWordsOfJesus() != 1) {
                                        nWordsJesusList.add(nWordsJesus);
                                        nWordsJesus = new NWordsJesus();
                                    }
                                }
                            }
                        }
                    }
                    // Inline image start offset: for example, fragments of lengths 4 and 6 with
                    // "xyz" pending give 13.
                    if ("o".equals(readTextBean.getDrawing())) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setUrl(Api.imageUrl + readTextBean.getFileName());
                        imageBean.setType(0);
                        if (nRowTextBeanList.size() > 0) {
                            int ss = 0;
                            for (int ff = 0; ff < nRowTextBeanList.size(); ff++) {
                                ss = ss + nRowTextBeanList.get(ff).getContext().length();
                            }
                            imageBean.setStart(ss + elementText.length());
                        } else {
                            imageBean.setStart(elementText.length());
                        }
                        List<PhotosizeBean> photofiles = AlldataHelper.QueryPhotoSize(readTextBean.getFileName());
                        if (photofiles != null && photofiles.size() > 0) {
                            imageBean.setWidth(photofiles.get(0).getWidth());
                            imageBean.setHeight(photofiles.get(0).getHeight());
                        }
                        imageBeanList.add(imageBean);
                    }
                    nWordsJesusList.add(nWordsJesus);
                    NRowTextBean nRowTextBean = new NRowTextBean();
                    nRowTextBean.setContext(elementText);
                    nRowTextBean.setChapter(readTextBean.getChapter());
                    nRowTextBean.setSection(readTextBean.getSection());
                    nRowTextBean.setVerseRow(readTextBean.getVerseRow());
                    nRowTextBean.setChapterNumber(readTextBean.getChapterNumber());
                    nRowTextBean.setVerseNumber(readTextBean.getVerseNumber());
                    nRowTextBean.setBookNumber(readTextBean.getBookNumber());
                    nRowTextBean.setWordsJesuses(nWordsJesusList);
                    nRowTextBeanList.add(nRowTextBean);
                    // Heading look-ahead: the next row's first or second item decides whether the
                    // paragraph is emitted now.
                    if (jjj < readTextBeanList.size() - 1) {
                        List<ReaditemBean> readitemBeanList2 = JSON.parseArray(readTextBeanList.get(jjj + 1).getReference(), ReaditemBean.class);
                        if (readitemBeanList2.size() > 1) {
                            if (readitemBeanList2.get(0).getConstructionType() == 5 || readitemBeanList2.get(1).getConstructionType() == 5) {
                                nTextBean.setType(readTextBean.getType());
                                nTextBean.setImagebeanList(imageBeanList);
                                nTextBean.setnRowTextBeans(nRowTextBeanList);
                                nTextBean.setNotes(notesList);
                                nTextBean.setUnderline(underlineList);
                                nTextBean.setSmallTextList(smallTextBeanList);
                                nTextBean.setItalicBeans(italicBeans);
                                AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                                nTextBeanList.add(nTextBean);
                                nTextBean = new NTextBean();
                                imageBeanList = new ArrayList<>();
                                nRowTextBeanList = new ArrayList<>();
                                notesList = new ArrayList<>();
                                nWordsJesusList = new ArrayList<>();
                                underlineList = new ArrayList<>();
                                smallTextBeanList = new ArrayList<>();
                                italicBeans = new ArrayList<>();
                            }
                        }
                        elementText = "";
                    } else {
                        // End of chapter or section 1000: the pending paragraph is emitted.
                        if (jjj < readTextBeanList.size() && (readTextBean.getSection() == 1000 || jjj == readTextBeanList.size() - 1)) {
                            nTextBean.setType(readTextBean.getType());
                            nTextBean.setImagebeanList(imageBeanList);
                            nTextBean.setnRowTextBeans(nRowTextBeanList);
                            nTextBean.setNotes(notesList);
                            nTextBean.setSmallTextList(smallTextBeanList);
                            nTextBean.setItalicBeans(italicBeans);
                            nTextBean.setUnderline(underlineList);
                            AddVersionNumber(lll, readTextBean.getSection(), readTextBean.getVerseRow(), readTextBean.getBookNumber(), readTextBean.getChapterNumber(), readTextBean.getVerseNumber(), nTextBeanList.size(), readTextBean.getType());
                            nTextBeanList.add(nTextBean);
                            nTextBean = new NTextBean();
                            imageBeanList = new ArrayList<>();
                            nRowTextBeanList = new ArrayList<>();
                            notesList = new ArrayList<>();
                            nWordsJesusList = new ArrayList<>();
                            underlineList = new ArrayList<>();
                            smallTextBeanList = new ArrayList<>();
                            italicBeans = new ArrayList<>();
                        }
                    }
                    elementText = "";
                }
            }
        }
        // The adapter is given the new list together with a reset state: no jump targets and
        // selection line 0. This runs even when nothing was built.
        nReaddapter.setChapter(textchapter);
        nReaddapter.setJumpList(new ArrayList<>());
        nReaddapter.setSeleline(0);
        nReaddapter.setData(nTextBeanList);
    }
}
