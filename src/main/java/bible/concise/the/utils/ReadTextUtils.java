/*
 * Turns grouped reading rows into display entries for two list views. setAdapters builds
 * MyTextBean entries whose content is a whole paragraph string, and each TextUrlbean in an entry's
 * list records where one verse ends inside that string; setLRAdapter builds NTextBean entries
 * whose NRowTextBean rows each hold one verse's own text. Both walk textBeanList group by group
 * and row by row, parse a row's JSON reference with fastjson into ReaditemBean elements, turn the
 * <P>, <INDENT1> and <INDENT2> markers into line breaks and indents, join elements with
 * language-dependent spacing, and record words-of-Jesus spans, underlines and footnotes. Text
 * buffers and pending lists are shared across the rows of a group, handed to an entry when it
 * closes and then replaced with new objects. Group index 0 and group index 17 take their own
 * branches. setAdapters ends with a pass that reduces the stored offsets by the tag characters
 * still present in each entry's content.
 */
package bible.concise.the.utils;

import bible.concise.the.App.Api;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.ImageBean;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.NRowTextBean;
import bible.concise.the.bean.NTextBean;
import bible.concise.the.bean.NWordsJesus;
import bible.concise.the.bean.PhotosizeBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.ReaditemBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.bean.WordJesus;
import bible.concise.the.db.AlldataHelper;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class ReadTextUtils {

    /**
     * 对文本进行处理
     */
    public static String ShowText(String str) {
        // Only the empty string skips the replacement, so str must not be null. Both spellings of
        // the footnote tag, with the id quoted and unquoted, become the visible marker [1], which
        // later steps test for with contains("[1]").
        if (!"".equals(str)) {
            str = str.replace("<f fid=\"1\"></f>", "[1]").replace("<f fid=1></f>", "[1]");
        }
        return str;
    }

    /**
     * Returns the separator to put before text, where newtext is the preceding piece: the previous
     * element's text, or the last character of the text built so far. Only English and Hindi ever
     * get a space; every other language joins pieces with nothing.
     */
    public static String getSpace(String text, String newtext, String language) {
        // A left single quote after a comma gets a space even though the rule below lists "‘"
        // among the pieces that take none. Example: English, text "‘", newtext "," returns " ".
        if (("English".equals(language) || "Hindi".equals(language)) && "‘".equals(text) && ",".equals(newtext)) {
            return " ";
        } else if (("English".equals(language) || "Hindi".equals(language)) && !(".".equals(text) || "”".equals(text) || ",".equals(text) || "!".equals(text) || "?".equals(text)
                || ":".equals(text) || "‘".equals(text) || "’".equals(text) || ";".equals(text) || ",[1]".equals(text) ||
                "—".equals(text) || "“".equals(newtext) || "‘".equals(newtext) || "'".equals(newtext) ||
                "".equals(newtext) || "—".equals(newtext))) {
            // A space is added unless the piece itself is closing punctuation, a dash, a quote
            // mark or the footnoted comma ",[1]", or the previous piece is an opening quote, an
            // apostrophe, a dash or empty. Example: English, text "world" after "hello" gives " ",
            // while text "." gives "".
            return " ";
        } else {
            return "";
        }
    }

    //获取文头的空格
    public static String getSpaceLine(String language) {
        // The paragraph indent is an ideographic space plus an ASCII space for English and Hindi
        // (2 chars), one ideographic space for Japanese (1 char), and two ideographic spaces for
        // any other language (2 chars). Many branches compare the text built so far with this
        // string, or with two or three copies of it, to tell whether a paragraph is still empty.
        String str = "";
        if ("English".equals(language) || "Hindi".equals(language)) {
            str = "　 ";
        } else if ("Japanese".equals(language)) {
            str = "　";
        } else {
            str = "　　";
        }
        return str;
    }

    /**
     * Returns the flat entry list for the paragraph view. Each TextUrlbean put into list2 stores
     * the length of a just after a verse was appended, so its value is that verse's end offset in
     * the entry's content, and an entry's list2 lists its verses in order. is is the separator put
     * before plain content once list2 already holds a verse; versionName only selects the
     * first-group branch below.
     */
    public static List<MyTextBean> setAdapters(List<List<ReadTextBean>> textBeanList, String versionName, String language, String is) {
        List<MyTextBean> list = new ArrayList<>();
        // Each group is processed on its own: every buffer and pending list is created fresh per
        // group, and the index i selects the first group (0) and group 17 for their own handling.
        for (int i = 0; i < textBeanList.size(); i++) {
            List<ReadTextBean> item = textBeanList.get(i);
            // a holds the paragraph built across rows; d holds the text of first-group rows and of
            // rows typed 1, 2, 3, 4, 5 or 12 that have no parsed elements. Both start at the
            // indent, so a buffer that still equals the indent counts as empty.
            String a = getSpaceLine(language);
            String d = getSpaceLine(language);
            // list2 collects verse offsets, list4 footnote texts and underline the underlined
            // element texts of the entry in progress. Each flush hands these lists to the entry
            // and then creates new ones, so an emitted entry keeps its own lists.
            List<TextUrlbean> list2 = new ArrayList<>();
            List<String> list4 = new ArrayList<>();
            List<String> underline = new ArrayList<>();
            //记录耶稣权利语
            List<WordJesus> wordJesusList = new ArrayList<>();
            int num = 0;//用于记录当前段落条目个数
            // num counts rows since the last flush and is stored on the entry when a paragraph
            // closes on a leading marker.
            for (int j = 0; j < item.size(); j++) {
                ReadTextBean readTextBean = item.get(j);
                MyTextBean myTextBean = new MyTextBean();
                num++;
                // The group at index 17 goes to the else branch at the end, which emits one entry
                // per row; every other group merges rows into paragraphs.
                if (i + 1 != 18) {
                    // Rows with a drawing outside the first group: the row's text is appended to
                    // the paragraph, the paragraph is closed if it holds text, and an image entry
                    // of type 22 carrying the row's file name follows it.
                    if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference()) && !"[]".equals(readTextBean.getReference()) && "o".equals(readTextBean.getDrawing()) && i != 0) {
                        // fastjson turns the reference JSON array into ReaditemBean elements; each
                        // element contributes one piece of text or one layout marker, and the loop
                        // may rewrite element texts in place before joining them.
                        List<ReaditemBean> readItemBeen = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                        WordJesus wordJesus = new WordJesus();
                        // Per element: note underline and words-of-Jesus start, then either close
                        // the paragraph on a leading marker, emit a subtitle entry, or translate
                        // markers and append the element to a.
                        for (int k = 0; k < readItemBeen.size(); k++) {
                            //判断下划线
                            if (readItemBeen.get(k).getUnderline() == 1 || readItemBeen.get(k).getUnderline() == 2) {
                                underline.add(readItemBeen.get(k).getElementText());
                            }
                            //耶稣权利语
                            if (readItemBeen.get(k).getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                                // A start of 0 is read as "not started yet". The value is the
                                // length of a before this element and its separator are joined, so
                                // the span begins at that separator.
                                wordJesus.setWordstart(a.length());
                            }
                            //区分新段落
                            if (k == 0 && ("<P>".equals(readItemBeen.get(k).getElementText()) || "<INDENT1>".equals(readItemBeen.get(k).getElementText()))) {
                                myTextBean.setContent(ShowText(a));
                                myTextBean.setType(readTextBean.getType());
                                myTextBean.setTextnumber(list2);
                                myTextBean.setNotes(list4);
                                myTextBean.setNumber(num);
                                myTextBean.setIsSuperTitle(readItemBeen.get(k).getIsSuperTitle());
                                myTextBean.setUnderline(underline);
                                list.add(myTextBean);
                                myTextBean = new MyTextBean();
                                if ("<INDENT1>".equals(readItemBeen.get(k).getElementText())) {
                                    // The new paragraph's prefix: <INDENT1> gives a double indent,
                                    // <P> followed by <INDENT1> gives a line break and a single
                                    // indent, and a lone <P> gives the single indent. The <P> test
                                    // reads element k+1, so this case expects a second element in
                                    // the row.
                                    a = getSpaceLine(language) +
                                            getSpaceLine(language);
                                } else if ("<P>".equals(readItemBeen.get(k).getElementText()) && "<INDENT1>".equals(readItemBeen.get(k + 1).getElementText())) {
                                    a = "\n" +
                                            getSpaceLine(language);
                                } else {
                                    a = getSpaceLine(language);
                                }
                                // The flushed entry owns the old lists, so new ones are created
                                // rather than cleared.
                                list2 = new ArrayList<>();
                                list4 = new ArrayList<>();
                                underline = new ArrayList<>();
                                num = 0;
                            } else if (readItemBeen.get(k).getConstructionType() == 5) {
                                //添加小标题判断
                                if (!getSpaceLine(language).equals(a)) {
                                    myTextBean.setType(textBeanList.get(i).get(j - 1).getType());
                                    myTextBean.setTextnumber(list2);
                                    myTextBean.setContent(ShowText(a));
                                    myTextBean.setNotes(list4);
                                    myTextBean.setUnderline(underline);
                                    list.add(myTextBean);
                                    myTextBean = new MyTextBean();
                                    a = getSpaceLine(language);
                                    list2 = new ArrayList<>();
                                    list4 = new ArrayList<>();
                                }
                                // The subtitle becomes its own entry of type 14 with its note, and
                                // num restarts so the next paragraph counts rows from zero.
                                // underline is not replaced in this branch, so the flushed
                                // paragraph and the entry after the subtitle share the same list
                                // object.
                                list4.add(readItemBeen.get(k).getNotes());
                                myTextBean.setContent(ShowText(readItemBeen.get(k).getTitleText()));
                                myTextBean.setType(14);
                                myTextBean.setNotes(list4);
                                list.add(myTextBean);
                                myTextBean = new MyTextBean();
                                list4 = new ArrayList<>();
                                num = 0;
                            } else {
                                //添加 <p> <INDENT1> <INDENT2>
                                if ("<P>".equals(readItemBeen.get(k).getElementText())) {
                                    readItemBeen.get(k).setElementText("\n" + getSpaceLine(language));
                                } else if ("<INDENT1>".equals(readItemBeen.get(k).getElementText())) {
                                    // <INDENT1> adds a line break unless a is still a bare
                                    // paragraph start: one indent, two indents, or a line break
                                    // plus indent. In that case a is cut back to "" or "\n" and
                                    // the element carries the double indent, so the prefix is not
                                    // doubled. Example: elements <P>, <INDENT1> first set a to
                                    // "\n" plus indent, then the <INDENT1> cuts a back to "\n" and
                                    // holds two indents itself.
                                    if (!(getSpaceLine(language) + getSpaceLine(language)).equals(a) && !getSpaceLine(language).equals(a) && !a.equals("\n" + getSpaceLine(language))) {
                                        readItemBeen.get(k).setElementText("\n" + getSpaceLine(language) + getSpaceLine(language));
                                    } else {
                                        readItemBeen.get(k).setElementText(getSpaceLine(language) + getSpaceLine(language));
                                        if (a.equals("\n" + getSpaceLine(language))) {
                                            a = "\n";
                                        } else {
                                            a = "";
                                        }
                                    }
                                } else if ("<INDENT2>".equals(readItemBeen.get(k).getElementText())) {
                                    // <INDENT2> becomes three indents, with a leading line break
                                    // unless a is exactly one indent. For English or Hindi that
                                    // prefix is "\n" plus six characters, the seven-character
                                    // pattern later subtracted from first-verse offsets.
                                    if (getSpaceLine(language).equals(a)) {
                                        readItemBeen.get(k).setElementText(getSpaceLine(language) + getSpaceLine(language) + getSpaceLine(language));
                                    } else {
                                        readItemBeen.get(k).setElementText("\n" + getSpaceLine(language) + getSpaceLine(language) + getSpaceLine(language));
                                    }
                                }
                                //脚注制作
                                if (readItemBeen.get(k).getNotes() != null && !"".equals(readItemBeen.get(k).getNotes())) {
                                    if (ShowText(readItemBeen.get(k).getTitleText()).contains("[1]")) {
                                        myTextBean.setContent(ShowText(readItemBeen.get(k).getTitleText() + ""));
                                    } else {
                                        myTextBean.setContent(ShowText(readItemBeen.get(k).getTitleText() + "[1]"));
                                        readItemBeen.get(k).setElementText(readItemBeen.get(k).getElementText() + "[1]");
                                    }
                                    list4.add(readItemBeen.get(k).getNotes());
                                } else {
                                    myTextBean.setContent(ShowText(readItemBeen.get(k).getTitleText()));
                                }
                                //拼接
                                if (k == 0) {
                                    a += getSpace(readItemBeen.get(k).getElementText(), a.substring(a.length() - 1, a.length()), language) + readItemBeen.get(k).getElementText();
                                } else {
                                    a = a + getSpace(readItemBeen.get(k).getElementText(), readItemBeen.get(k - 1).getElementText(), language) + readItemBeen.get(k).getElementText();
                                }
                            }
                            //记录耶稣权利语长度
                            if (readItemBeen.get(k).getWordsOfJesus() == 1) {
                                // The stored value is overwritten with the current length of a
                                // after each words-of-Jesus element, so it ends up as the span's
                                // end offset, not its length. Example: a span starting at 10 whose
                                // last element brings a to 18 stores 10 and 18.
                                wordJesus.setWordlegth(a.length());
                            }
                            // A span is pushed whenever the next element is not words of Jesus,
                            // whether or not this element was, so the list can also hold entries
                            // never started. The test stops two elements before the end, so the
                            // last two elements never push; the span still open is added after the
                            // loop.
                            if (k < readItemBeen.size() - 2 && readItemBeen.get(k + 1).getWordsOfJesus() != 1) {
                                wordJesusList.add(wordJesus);
                                wordJesus = new WordJesus();
                            }
                        }
                        wordJesusList.add(wordJesus);
                        TextUrlbean textUrlbean = new TextUrlbean();
                        //对 \n 和 空格进行处理
                        if (list2.size() == 0) {
                            textUrlbean.setLength(a.length() - Stringutils.getCount(a, "\n　 　 　 ") * 7);
                        } else {
                            textUrlbean.setLength(a.length());
                        }
                        textUrlbean.setChapter(readTextBean.getChapter());
                        textUrlbean.setSection(readTextBean.getSection());
                        textUrlbean.setVerseRow(readTextBean.getVerseRow());
                        textUrlbean.setChapterNumber(readTextBean.getChapterNumber());
                        textUrlbean.setVerseNumber(readTextBean.getVerseNumber());
                        textUrlbean.setBookNumber(readTextBean.getBookNumber());
                        textUrlbean.setList(wordJesusList);
                        list2.add(textUrlbean);
                        // With text beyond the indent, the paragraph closes here with number set
                        // to the verse count and the first element's super-title flag. When a is
                        // only the indent, the lists are kept, so this row's offset goes to the
                        // next entry.
                        if (!getSpaceLine(language).equals(a)) {
                            myTextBean.setType(readTextBean.getType());
                            myTextBean.setContent(ShowText(a));
                            myTextBean.setNumber(list2.size());
                            myTextBean.setIsSuperTitle(readItemBeen.get(0).getIsSuperTitle());
                            myTextBean.setTextnumber(list2);
                            myTextBean.setNotes(list4);
                            myTextBean.setUnderline(underline);
                            list.add(myTextBean);
                            myTextBean = new MyTextBean();
                            list2 = new ArrayList<>();
                            list4 = new ArrayList<>();
                            underline = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            num = 0;
                        }
                        // The image entry is added after the text even when no text was flushed;
                        // myTextBean is a new bean only if the flush above ran. a resets so the
                        // next row starts a new paragraph.
                        myTextBean.setType(22);
                        myTextBean.setUrl(readTextBean.getFileName());
                        list.add(myTextBean);
                        a = getSpaceLine(language);
                    } else if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference()) && !"[]".equals(readTextBean.getReference()) && i != 0 && !"o".equals(readTextBean.getPhotos())) {
                        List<ReaditemBean> readItemBeen = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                        WordJesus wordJesus = new WordJesus();
                        for (int k = 0; k < readItemBeen.size(); k++) {
                            ReaditemBean readItemBean = readItemBeen.get(k);
                            if (readItemBeen.get(k).getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                                wordJesus.setWordstart(a.length());
                            }
                            //下划线
                            if (readItemBean.getUnderline() == 1 || readItemBean.getUnderline() == 2) {
                                underline.add(readItemBean.getElementText());
                            }
                            //区分新段落
                            if (k == 0 && ("<P>".equals(readItemBean.getElementText()) || "<INDENT1>".equals(readItemBean.getElementText()))) {
                                myTextBean.setContent(ShowText(a));
                                myTextBean.setType(readTextBean.getType());
                                myTextBean.setTextnumber(list2);
                                myTextBean.setNotes(list4);
                                myTextBean.setNumber(num);
                                myTextBean.setIsSuperTitle(readItemBean.getIsSuperTitle());
                                myTextBean.setUnderline(underline);
                                list.add(myTextBean);
                                myTextBean = new MyTextBean();
                                if ("<INDENT1>".equals(readItemBeen.get(k).getElementText())) {
                                    a = getSpaceLine(language) + getSpaceLine(language);
                                } else if ("<P>".equals(readItemBean.getElementText()) && "<INDENT1>".equals(readItemBeen.get(k + 1).getElementText())) {
                                    a = "\n" +
                                            getSpaceLine(language);
                                } else {
                                    a = getSpaceLine(language);
                                }
                                list2 = new ArrayList<>();
                                list4 = new ArrayList<>();
                                underline = new ArrayList<>();
                                num = 0;
                            } else if (readItemBean.getConstructionType() == 5) {
                                if (!getSpaceLine(language).equals(a)) {
                                    myTextBean.setType(textBeanList.get(i).get(j - 1).getType());
                                    myTextBean.setTextnumber(list2);
                                    myTextBean.setContent(ShowText(a));
                                    myTextBean.setNotes(list4);
                                    myTextBean.setUnderline(underline);
                                    list.add(myTextBean);
                                    myTextBean = new MyTextBean();
                                    a = getSpaceLine(language);
                                    list2 = new ArrayList<>();
                                    list4 = new ArrayList<>();
                                    underline = new ArrayList<>();
                                    num = 0;
                                }
                                // Unlike the drawing branch, the flush above also resets underline
                                // and num, the subtitle entry gets the [1] marker when it has a
                                // note and its title shows none, and afterwards a and every
                                // pending list, including wordJesusList, start over.
                                if (readItemBean.getNotes() != null && !"".equals(readItemBean.getNotes())) {
                                    if (ShowText(readItemBean.getTitleText()).contains("[1]")) {
                                        myTextBean.setContent(ShowText(readItemBean.getTitleText() + ""));
                                    } else {
                                        myTextBean.setContent(ShowText(readItemBean.getTitleText() + "[1]"));
                                    }
                                    list4.add(readItemBean.getNotes());
                                } else {
                                    myTextBean.setContent(ShowText(readItemBean.getTitleText()));
                                }
                                myTextBean.setType(14);
                                myTextBean.setTextnumber(list2);
                                myTextBean.setNotes(list4);
                                myTextBean.setIsSuperTitle(readItemBean.getIsSuperTitle());
                                myTextBean.setNumber(num);
                                myTextBean.setUnderline(underline);
                                list.add(myTextBean);
                                myTextBean = new MyTextBean();
                                a = getSpaceLine(language);
                                list2 = new ArrayList<>();
                                list4 = new ArrayList<>();
                                underline = new ArrayList<>();
                                wordJesusList = new ArrayList<>();
                                num = 0;
                            } else {
                                if ("<P>".equals(readItemBean.getElementText())) {
                                    readItemBean.setElementText("\n" + getSpaceLine(language));
                                } else if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                    if (!(getSpaceLine(language) + getSpaceLine(language)).equals(a) && !getSpaceLine(language).equals(a) && !a.equals("\n" + getSpaceLine(language))) {
                                        readItemBean.setElementText("\n" + getSpaceLine(language) + getSpaceLine(language));
                                    } else {
                                        readItemBean.setElementText(getSpaceLine(language) + getSpaceLine(language));
                                        if (a.equals("\n" + getSpaceLine(language))) {
                                            a = "\n";
                                        } else {
                                            a = "";
                                        }
                                    }
                                } else if ("<INDENT2>".equals(readItemBean.getElementText())) {
                                    if (getSpaceLine(language).equals(a)) {
                                        readItemBean.setElementText(getSpaceLine(language) + getSpaceLine(language) + getSpaceLine(language));
                                    } else {
                                        readItemBean.setElementText("\n" + getSpaceLine(language) + getSpaceLine(language) + getSpaceLine(language));
                                    }
                                }
                                //脚注制作
                                if (readItemBean.getNotes() != null && !"".equals(readItemBean.getNotes())) {
                                    readItemBean.setElementText(readItemBean.getElementText() + "[1]");
                                    list4.add(readItemBean.getNotes());
                                }
                                // A skipped element adds neither separator nor text; the next
                                // element then receives its null or "null" text as the previous
                                // piece for getSpace.
                                if (readItemBean.getElementText() != null && !"null".equals(readItemBean.getElementText())) {
                                    if (k == 0) {
                                        a += getSpace(readItemBean.getElementText(), a.substring(a.length() - 1, a.length()), language) +
                                                readItemBean.getElementText();
                                    } else {
                                        a = a + getSpace(readItemBean.getElementText(), readItemBeen.get(k - 1).getElementText(), language) +
                                                readItemBean.getElementText();
                                    }
                                }
                            }
                            //记录耶稣权利语长度
                            if (readItemBeen.get(k).getWordsOfJesus() == 1) {
                                wordJesus.setWordlegth(a.length());
                            }
                            if (k < readItemBeen.size() - 2 && readItemBeen.get(k + 1).getWordsOfJesus() != 1) {
                                wordJesusList.add(wordJesus);
                                wordJesus = new WordJesus();
                            }
                        }
                        wordJesusList.add(wordJesus);

                        TextUrlbean textUrlbean = new TextUrlbean();
                        if (list2.size() == 0) {
                            textUrlbean.setLength(a.length() - Stringutils.getCount(a, "\n　 　 　 ") * 7);
                        } else {
                            textUrlbean.setLength(a.length());
                        }
                        textUrlbean.setChapter(readTextBean.getChapter());
                        textUrlbean.setSection(readTextBean.getSection());
                        //添加耶稣权利语
                        textUrlbean.setList(wordJesusList);
                        textUrlbean.setChapterNumber(readTextBean.getChapterNumber());
                        textUrlbean.setVerseNumber(readTextBean.getVerseNumber());
                        textUrlbean.setBookNumber(readTextBean.getBookNumber());
                        textUrlbean.setVerseRow(readTextBean.getVerseRow());
                        list2.add(textUrlbean);
                        // wordJesusList is replaced after each verse because the list now belongs
                        // to this verse's offset.
                        wordJesusList = new ArrayList<>();
                        // The group's last row always closes the pending paragraph, with no test
                        // on whether a holds more than the indent.
                        if (j + 1 == item.size()) {
                            myTextBean.setTextnumber(list2);
                            myTextBean.setContent(ShowText(a));
                            myTextBean.setType(readTextBean.getType());
                            myTextBean.setNotes(list4);
                            myTextBean.setUnderline(underline);
                            list.add(myTextBean);
                            myTextBean = new MyTextBean();
                            a = getSpaceLine(language);
                            underline = new ArrayList<>();
                            list2 = new ArrayList<>();
                            list4 = new ArrayList<>();
                            num = 0;
                        }
                    } else if (i == 0 && "The Concise Bible".equals(versionName) && j + 2 == item.size()) {
                        if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference()) && !"[]".equals(readTextBean.getReference()) && !"o".equals(readTextBean.getPhotos())) {
                            List<ReaditemBean> readItemBeen = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                            //一般序言轮询、
                            d = "";
                            for (int k = 0; k < readItemBeen.size(); k++) {
                                if (k == 0) {
                                    // The first element is joined against the last character of a,
                                    // because d has just been emptied.
                                    d += getSpace(readItemBeen.get(k).getElementText(), a.substring(a.length() - 1, a.length()), language) +
                                            readItemBeen.get(k).getElementText();
                                } else {
                                    d = d + getSpace(readItemBeen.get(k).getElementText(), readItemBeen.get(k - 1).getElementText(), language) +
                                            readItemBeen.get(k).getElementText();
                                }
                            }
                        } else {
                            d = "";
                        }
                        TextUrlbean url = new TextUrlbean();
                        // The offset is d's full length; no indent pattern is subtracted in this
                        // branch.
                        url.setLength(d.length());
                        url.setChapter(readTextBean.getChapter());
                        url.setSection(readTextBean.getSection());
                        url.setVerseRow(readTextBean.getVerseRow());
                        url.setChapterNumber(readTextBean.getChapterNumber());
                        url.setVerseNumber(readTextBean.getVerseNumber());
                        url.setBookNumber(readTextBean.getBookNumber());
                        list2.add(url);
                    } else {
                        // Remaining rows: every first-group row except the one above, and rows of
                        // other groups with no parsed reference, or with a photo but no drawing. A
                        // photo row of type 12 with a file name, whose chapter and section are
                        // both not 1000, becomes an image entry of type 22 with an empty url; any
                        // other row keeps its type and adds its content footnote.
                        if (readTextBean.getType() == 12 && "o".equals(readTextBean.getPhotos()) && readTextBean.getFileName() != null && !"".equals(readTextBean.getFileName()) && readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000) {
                            myTextBean.setType(22);
                            myTextBean.setUrl("");
                        } else {

                            myTextBean.setType(readTextBean.getType());
                            if (readTextBean.getContentFootnotes() != null && !"".equals(readTextBean.getContentFootnotes())) {
                                //添加脚注
                                list4.add(readTextBean.getContentFootnotes());
                            }
                        }

                        //主体内容转出普通字符串
                        if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference()) && !"[]".equals(readTextBean.getReference()) && !"o".equals(readTextBean.getPhotos())) {
                            List<ReaditemBean> readItemBeen = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                            // A first element that is null, "null" or empty skips the whole row's
                            // text, and no offset is recorded for the row.
                            if (readItemBeen.size() > 0 && readItemBeen.get(0).getElementText() != null && !"null".equals(readItemBeen.get(0).getElementText()) && !"".equals(readItemBeen.get(0).getElementText())) {
                                WordJesus wordJesus = new WordJesus();
                                for (int k = 0; k < readItemBeen.size(); k++) {
                                    if (readItemBeen.get(k).getWordsOfJesus() == 1 && wordJesus.getWordstart() == 0) {
                                        wordJesus.setWordstart(d.length());
                                    }
                                    if (readItemBeen.get(k).getUnderline() == 1 || readItemBeen.get(k).getUnderline() == 2) {
                                        underline.add(readItemBeen.get(k).getElementText());
                                    }
                                    // In the first group <P> becomes an empty piece, so preface
                                    // text here is not broken into lines.
                                    if ("<P>".equals(readItemBeen.get(k).getElementText())) {
                                        if (i == 0) {
                                            readItemBeen.get(k).setElementText("");
                                        } else {
                                            readItemBeen.get(k).setElementText("\n" + getSpaceLine(language));
                                        }
                                    } else if ("<INDENT1>".equals(readItemBeen.get(k).getElementText())) {
                                        // <INDENT1> drops its line break only when a is one or two
                                        // indents, and then a is emptied; the indent strings
                                        // themselves go into d.
                                        if (!(getSpaceLine(language) + getSpaceLine(language)).equals(a) && !getSpaceLine(language).equals(a)) {
                                            readItemBeen.get(k).setElementText("\n" + getSpaceLine(language) + getSpaceLine(language));
                                        } else {
                                            readItemBeen.get(k).setElementText(getSpaceLine(language) + getSpaceLine(language));
                                            a = "";
                                        }
                                    } else if ("<INDENT2>".equals(readItemBeen.get(k).getElementText())) {
                                        if (getSpaceLine(language).equals(a)) {
                                            readItemBeen.get(k).setElementText(getSpaceLine(language) + getSpaceLine(language) + getSpaceLine(language));
                                        } else {
                                            readItemBeen.get(k).setElementText("\n" + getSpaceLine(language) + getSpaceLine(language) + getSpaceLine(language));
                                        }
                                    }
                                    if (readItemBeen.get(k).getElementText() != null && !"null".equals(readItemBeen.get(k).getElementText())) {
                                        if (k == 0) {
                                            d += getSpace(readItemBeen.get(k).getElementText(), a.substring(a.length() - 1, a.length()), language) +
                                                    readItemBeen.get(k).getElementText();
                                        } else {
                                            d = d + getSpace(readItemBeen.get(k).getElementText(), readItemBeen.get(k - 1).getElementText(), language) +
                                                    readItemBeen.get(k).getElementText();
                                        }
                                    }
                                    if (readItemBeen.get(k).getWordsOfJesus() == 1) {
                                        wordJesus.setWordlegth(d.length());
                                    }
                                    if (k < readItemBeen.size() - 2 && readItemBeen.get(k + 1).getWordsOfJesus() != 1) {
                                        wordJesusList.add(wordJesus);
                                        wordJesus = new WordJesus();
                                    }
                                }
                                wordJesusList.add(wordJesus);
                                TextUrlbean url = new TextUrlbean();
                                if (list2.size() == 0) {
                                    // The length here is taken from d, which is the text just
                                    // built.
                                    url.setLength(d.length() - Stringutils.getCount(d, "\n　 　 　 ") * 7);
                                } else {
                                    url.setLength(d.length());
                                }
                                url.setChapter(readTextBean.getChapter());
                                url.setSection(readTextBean.getSection());
                                url.setVerseRow(readTextBean.getVerseRow());
                                url.setList(wordJesusList);
                                url.setChapterNumber(readTextBean.getChapterNumber());
                                url.setVerseNumber(readTextBean.getVerseNumber());
                                url.setBookNumber(readTextBean.getBookNumber());
                                list2.add(url);
                                wordJesusList = new ArrayList<>();
                            }
                        } else if (readTextBean.getType() != 1 && readTextBean.getType() != 2 && readTextBean.getType() != 12
                                && readTextBean.getType() != 3 && readTextBean.getType() != 4 && readTextBean.getType() != 5) {
                            // Plain-content rows of other types are appended to a directly; "<p>"
                            // content is skipped without recording an offset, and is goes before
                            // the content once the entry already holds a verse.
                            if (!"<p>".equals(readTextBean.getContent())) {
                                if (list2.size() == 0) {
                                    a += readTextBean.getContent();
                                } else {
                                    a += is + readTextBean.getContent();
                                }
                                if (readTextBean.getContent().contains("<wj>")) {
                                    // The span comes from tag positions before the tags are
                                    // removed: start is where "<wj>" begins, and the end is where
                                    // "</wj>" begins minus the four characters of the opening tag.
                                    // Example: a = "ab<wj>cd</wj>" gives start 2 and end 4,
                                    // matching "cd" in "abcd". Only the first tag pair in a is
                                    // measured.
                                    WordJesus wordJesus = new WordJesus();
                                    wordJesus.setWordstart(a.indexOf("<wj>"));
                                    wordJesus.setWordlegth(a.indexOf("</wj>") - 4);
                                    wordJesusList.add(wordJesus);
                                    a = a.replace(" <wj>", "").replace("<wj>", "").replace(" </wj>", "").replace("</wj>", "");
                                }
                                TextUrlbean url = new TextUrlbean();
                                url.setLength(a.length());
                                url.setChapter(readTextBean.getChapter());
                                url.setSection(readTextBean.getSection());
                                url.setVerseRow(readTextBean.getVerseRow());
                                url.setChapterNumber(readTextBean.getChapterNumber());
                                url.setVerseNumber(readTextBean.getVerseNumber());
                                url.setBookNumber(readTextBean.getBookNumber());
                                url.setList(wordJesusList);
                                list2.add(url);
                                wordJesusList = new ArrayList<>();
                            }
                        } else {
                            // Rows of the heading types without parsed text use their raw content
                            // as d.
                            d = readTextBean.getContent();
                        }
                        myTextBean.setName(readTextBean.getName());
                        // Rows of these types close entries: d is emitted when it holds real text
                        // or the row is an image entry, and otherwise any pending text in a is
                        // emitted. The outer test passes when d holds more than the indent, or on
                        // the group's last row.
                        if (readTextBean.getType() == 1 || readTextBean.getType() == 2
                                || readTextBean.getType() == 12 || readTextBean.getType() == 3 ||
                                readTextBean.getType() == 4 || readTextBean.getType() == 5) {
                            if (!(getSpaceLine(language) + "null").equals(d) && !getSpaceLine(language).equals(d) || j + 1 == item.size()) {
                                // Rows with chapter or section 1000 never emit d here, while type
                                // 22 rows always do. Every entry from this path stores 8 as its
                                // super-title flag, and d returns to the indent afterwards.
                                if (readTextBean.getChapter() != 1000 && readTextBean.getSection() != 1000 && !getSpaceLine(language).equals(d) && !"".equals(d) || myTextBean.getType() == 22) {
                                    myTextBean.setTextnumber(list2);
                                    myTextBean.setIsSuperTitle(8);
                                    myTextBean.setNumber(num);
                                    myTextBean.setUnderline(underline);

                                    myTextBean.setContent(ShowText(d + ""));
                                    myTextBean.setNotes(list4);
                                    myTextBean.setUnderline(underline);
                                    list.add(myTextBean);
                                    myTextBean = new MyTextBean();
                                    d = getSpaceLine(language);
                                    list2 = new ArrayList<>();
                                    list4 = new ArrayList<>();
                                    underline = new ArrayList<>();
                                    num = 0;
                                } else if (!getSpaceLine(language).equals(a) && !"".equals(a)) {
                                    myTextBean.setTextnumber(list2);
                                    myTextBean.setContent(ShowText(a));
                                    myTextBean.setType(readTextBean.getType());
                                    myTextBean.setNotes(list4);
                                    myTextBean.setUnderline(underline);
                                    list.add(myTextBean);
                                    myTextBean = new MyTextBean();
                                    a = getSpaceLine(language);
                                    list2 = new ArrayList<>();
                                    list4 = new ArrayList<>();
                                    underline = new ArrayList<>();
                                    num = 0;
                                }
                                // A row with no reference also reaches this parse; the null check
                                // below covers that case.
                                List<ReaditemBean> readItemBeen = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                                // In the first group, a type 12 verse row with at least two
                                // elements and a nonzero book number becomes a chapter marker:
                                // name holds the book number, content the chapter number and url
                                // the verse number or range. It reads row j-1, so such a row is
                                // not expected first in its group.
                                if (readTextBean.getType() == 12 && !"<p>".equals(readTextBean.getContent())
                                        && i == 0 &&
                                        !"o".equals(readTextBean.getPhotos()) && readItemBeen != null && readItemBeen.size() >= 2 && readTextBean.getBookNumber() != 0) {
                                    myTextBean.setName(readTextBean.getBookNumber() + "");
                                    myTextBean.setContent(ShowText(readTextBean.getChapterNumber() + ""));
                                    List<ReaditemBean> readItemBeen1 = JSON.parseArray(textBeanList.get(i).get(j - 1).getReference(), ReaditemBean.class);

                                    List<ReaditemBean> readItemBeen2 = new ArrayList<>();
                                    if (j + 1 < item.size()) {
                                        readItemBeen2 = JSON.parseArray(textBeanList.get(i).get(j + 1).getReference(), ReaditemBean.class);
                                    }
                                    // The range joins with a qualifying neighbour. Example:
                                    // previous verse 3 and this verse 4 give "3-4"; if only the
                                    // next row qualifies, this verse 4 and next verse 5 give
                                    // "4-5", or just "4" when the next row has fewer than two
                                    // elements.
                                    if (textBeanList.get(i).get(j - 1).getType() == 12 && !"<p>".equals(textBeanList.get(i).get(j - 1).getContent()) && i == 0 &&
                                            !"o".equals(textBeanList.get(i).get(j - 1).getPhotos()) && readItemBeen1 != null && readItemBeen1.size() >= 2) {
                                        myTextBean.setUrl(textBeanList.get(i).get(j - 1).getVerseNumber() + "-" + readTextBean.getVerseNumber());
                                    } else if (j + 1 < item.size() && textBeanList.get(i).get(j + 1).getType() == 12 && !"<p>".equals(textBeanList.get(i).get(j + 1).getContent()) && i == 0 &&
                                            !"o".equals(textBeanList.get(i).get(j + 1).getPhotos())) {
                                        if (readItemBeen2.size() >= 2) {
                                            myTextBean.setUrl(readTextBean.getVerseNumber() + "-" + textBeanList.get(i).get(j + 1).getVerseNumber());
                                        } else {
                                            myTextBean.setUrl(readTextBean.getVerseNumber() + "");
                                        }
                                    } else {
                                        myTextBean.setUrl(readTextBean.getVerseNumber() + "");
                                    }
                                    // The marker is emitted as type 23 only at the group's end,
                                    // before a row with book number 0, or before a row with fewer
                                    // than two elements. Its offset is a's length, and it takes
                                    // the pending lists with it.
                                    if (j + 1 == item.size() || textBeanList.get(i).get(j + 1).getBookNumber() == 0 || readItemBeen2.size() < 2) {
                                        TextUrlbean url = new TextUrlbean();
                                        url.setLength(a.length());
                                        url.setChapter(readTextBean.getChapter());
                                        url.setSection(readTextBean.getSection());
                                        url.setVerseRow(readTextBean.getVerseRow());
                                        url.setChapterNumber(readTextBean.getChapterNumber());
                                        url.setVerseNumber(readTextBean.getVerseNumber());
                                        url.setBookNumber(readTextBean.getBookNumber());
                                        url.setList(wordJesusList);
                                        list2.add(url);
                                        myTextBean.setTextnumber(list2);
                                        myTextBean.setType(23);
                                        list.add(myTextBean);
                                        myTextBean = new MyTextBean();
                                        a = getSpaceLine(language);
                                        list2 = new ArrayList<>();
                                        list4 = new ArrayList<>();
                                        wordJesusList = new ArrayList<>();
                                        underline = new ArrayList<>();
                                        num = 0;
                                    }

                                }

                            }
                        } else if (readTextBean.getType() == 13) {
                            // A type 13 row closes the pending paragraph in a, typed like the
                            // previous row, so it is not expected first in its group; any plain
                            // content it had was appended to a above.
                            myTextBean.setTextnumber(list2);
                            myTextBean.setNotes(list4);
                            myTextBean.setUnderline(underline);
                            myTextBean.setType(textBeanList.get(i).get(j - 1).getType());
                            myTextBean.setContent(ShowText(a));
                            list.add(myTextBean);
                            myTextBean = new MyTextBean();
                            a = getSpaceLine(language);
                            list2 = new ArrayList<>();
                            list4 = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            underline = new ArrayList<>();
                            num = 0;
                        }
                    }
                } else {
                    // Group 17: a row with both a drawing and a photo ends the loop over this
                    // group, skipping its remaining rows, unless its chapter and section are both
                    // 1000.
                    if ("o".equals(readTextBean.getDrawing()) && "o".equals(readTextBean.getPhotos()) && (readTextBean.getChapter() != 1000 || readTextBean.getSection() != 1000)) {
                        break;
                    }
                    // Elements go through the same marker translation as elsewhere, but without
                    // footnote, underline or words-of-Jesus handling, and <INDENT1> never trims a.
                    if (readTextBean.getReference() != null && !"".equals(readTextBean.getReference()) && !"[]".equals(readTextBean.getReference()) && !"o".equals(readTextBean.getPhotos())) {
                        List<ReaditemBean> readItemBeen = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                        for (int k = 0; k < readItemBeen.size(); k++) {
                            ReaditemBean readItemBean = readItemBeen.get(k);
                            if ("<P>".equals(readItemBean.getElementText())) {
                                readItemBean.setElementText("\n" + getSpaceLine(language));
                            } else if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                if (!(getSpaceLine(language) + getSpaceLine(language)).equals(a) && !getSpaceLine(language).equals(a) && !a.equals("\n" + getSpaceLine(language))) {
                                    readItemBean.setElementText("\n" + getSpaceLine(language) + getSpaceLine(language));
                                } else {
                                    readItemBean.setElementText(getSpaceLine(language) + getSpaceLine(language));
                                }
                            } else if ("<INDENT2>".equals(readItemBean.getElementText())) {
                                if (getSpaceLine(language).equals(a)) {
                                    readItemBean.setElementText(getSpaceLine(language) + getSpaceLine(language) + getSpaceLine(language));
                                } else {
                                    readItemBean.setElementText("\n" + getSpaceLine(language) + getSpaceLine(language) + getSpaceLine(language));
                                }
                            }
                            if (k == 0) {
                                a += getSpace(readItemBean.getElementText(), a.substring(a.length() - 1, a.length()), language) +
                                        readItemBean.getElementText();
                            } else {
                                a = a + getSpace(readItemBean.getElementText(), readItemBeen.get(k - 1).getElementText(), language) +
                                        readItemBean.getElementText();
                            }
                        }
                    }
                    // Every group-17 row becomes its own entry with number 1 and flag 8, even when
                    // it had no parsed text; the first-verse offset again subtracts 7 per
                    // indented-line prefix.
                    TextUrlbean textUrlbean = new TextUrlbean();
                    if (list2.size() == 0) {
                        textUrlbean.setLength(a.length() - Stringutils.getCount(a, "\n　 　 　 ") * 7);
                    } else {
                        textUrlbean.setLength(a.length());
                    }
                    textUrlbean.setChapter(readTextBean.getChapter());
                    textUrlbean.setSection(readTextBean.getSection());
                    textUrlbean.setList(wordJesusList);
                    textUrlbean.setChapterNumber(readTextBean.getChapterNumber());
                    textUrlbean.setVerseNumber(readTextBean.getVerseNumber());
                    textUrlbean.setBookNumber(readTextBean.getBookNumber());
                    textUrlbean.setVerseRow(readTextBean.getVerseRow());
                    list2.add(textUrlbean);
                    wordJesusList = new ArrayList<>();
                    myTextBean.setTextnumber(list2);
                    myTextBean.setContent(ShowText(a));
                    myTextBean.setType(readTextBean.getType());
                    myTextBean.setNumber(1);
                    myTextBean.setIsSuperTitle(8);
                    myTextBean.setUnderline(underline);
                    list.add(myTextBean);
                    // A type 12 row with more than one element is followed by a chapter marker of
                    // type 23 holding book, chapter and verse numbers. The marker's list holds the
                    // same TextUrlbean object as the text entry, so a later length change to it
                    // shows in both.
                    MyTextBean chapterBean = new MyTextBean();
                    a = getSpaceLine(language);
                    list2 = new ArrayList<>();
                    underline = new ArrayList<>();
                    List<ReaditemBean> readItemBeen = JSON.parseArray(readTextBean.getReference(), ReaditemBean.class);
                    if (readTextBean.getType() == 12 && !"<p>".equals(readTextBean.getContent()) && !"o".equals(readTextBean.getPhotos())
                            && readItemBeen != null && readItemBeen.size() > 1) {
                        chapterBean.setName(readTextBean.getBookNumber() + "");
                        chapterBean.setContent(ShowText(readTextBean.getChapterNumber() + ""));
                        chapterBean.setUrl(readTextBean.getVerseNumber() + "");
                        list2.add(textUrlbean);
                        chapterBean.setTextnumber(list2);
                        chapterBean.setType(23);
                        list.add(chapterBean);
                        a = getSpaceLine(language);
                        list2 = new ArrayList<>();
                    }
                    num = 0;
                }

            }
        }

        // Offsets were measured on content that still holds "<a" and "<u1>"/"<u2>" tags, so this
        // pass reduces each offset by the tag characters before it; the "<a" step runs first, then
        // the underline-tag step.
        for (int i = 0; i < list.size(); i++) {
            MyTextBean myTextBean = list.get(i);
            // An "<a ...>" tag in the content shifts every later offset by the length of its
            // opening tag plus 4 for "</a>". Only the first opening tag is measured, and the tag
            // runs from the first "<a" to the next ">" after it. Example: "<a x>" (5 chars) reduces each
            // later offset by 9.
            if (list.get(i).getContent() != null && list.get(i).getContent().contains("</a>") && list.get(i).getTextnumber() != null && list.get(i).getTextnumber().size() > 0) {
                for (int k = 0; k < list.get(i).getTextnumber().size(); k++) {
                    // Only offsets past the first "<a" are reduced; one at or before it stays as
                    // it is.
                    if (list.get(i).getTextnumber().get(k).getLength() > list.get(i).getContent().indexOf("<a")) {
                        String s = list.get(i).getContent().substring(list.get(i).getContent().indexOf("<a"), list.get(i).getContent().indexOf(">", list.get(i).getContent().indexOf("<a")) + 1);
                        list.get(i).getTextnumber().get(k).setLength(list.get(i).getTextnumber().get(k).getLength() - s.length() - 4);
                    }
                }
            }
            // For entries whose first offset is in chapter 0 or 15, each offset loses 9 per "<u2>"
            // before it, the four characters of "<u2>" plus the five of "</u2>", a pair counted
            // whole when its opening tag lies before the offset. <u1> tags are renamed first, so
            // both kinds are counted; repeating the rename on each pass changes nothing after the
            // first.
            if (myTextBean.getTextnumber() != null && list.get(i).getTextnumber().size() > 0 && (list.get(i).getTextnumber().get(0).getChapter() == 0 || list.get(i).getTextnumber().get(0).getChapter() == 15)) {
                for (int k = 0; k < myTextBean.getTextnumber().size(); k++) {
                    myTextBean.setContent(myTextBean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>"));
                    int selectionI = myTextBean.getTextnumber().get(k).getLength();
                    // Offsets beyond the content length are left unchanged, which keeps the
                    // substring call in range.
                    if (selectionI <= myTextBean.getContent().length()) {
                        if (k == 0) {
                            //获取该死的高亮
                            if (myTextBean.getContent().substring(0, myTextBean.getTextnumber().get(k).getLength()).contains("<u2>")) {
                                int number = Stringutils.getCount(myTextBean.getContent().substring(0, myTextBean.getTextnumber().get(k).getLength()), "<u2>");
                                myTextBean.getTextnumber().get(k).setLength(myTextBean.getTextnumber().get(k).getLength() - number * 9);
                            }
                        } else {
                            //获取该死的高亮
                            if (myTextBean.getContent().substring(0, myTextBean.getTextnumber().get(k).getLength()).contains("<u2>")) {
                                int number = Stringutils.getCount(myTextBean.getContent().substring(0, myTextBean.getTextnumber().get(k).getLength()), "<u2>");
                                myTextBean.getTextnumber().get(k).setLength(myTextBean.getTextnumber().get(k).getLength() - number * 9);
                            }
                        }
                    }
                }
            } else {
                if (myTextBean.getTextnumber() == null) {

                } else {
                    // For every other entry with offsets, the first two offsets lose 9 per "<u2>"
                    // before them and the third and later ones lose 13 each. Example: a third
                    // offset of 60 with two tags before it becomes 34.
                    for (int k = 0; k < myTextBean.getTextnumber().size(); k++) {
                        myTextBean.setContent(myTextBean.getContent().replace("<u1>", "<u2>").replace("</u1>", "</u2>"));
                        int selectionI = myTextBean.getTextnumber().get(k).getLength();
                        if (selectionI <= myTextBean.getContent().length()) {
                            if (k == 0 || k == 1) {
                                //获取该死的高亮
                                if (myTextBean.getContent().substring(0, myTextBean.getTextnumber().get(k).getLength()).contains("<u2>")) {
                                    int number = Stringutils.getCount(myTextBean.getContent().substring(0, myTextBean.getTextnumber().get(k).getLength()), "<u2>");
                                    myTextBean.getTextnumber().get(k).setLength(myTextBean.getTextnumber().get(k).getLength() - number * 9);
                                }
                            } else {
                                //获取该死的高亮
                                if (myTextBean.getContent().substring(0, myTextBean.getTextnumber().get(k).getLength()).contains("<u2>")) {
                                    int number = Stringutils.getCount(myTextBean.getContent().substring(0, myTextBean.getTextnumber().get(k).getLength()), "<u2>");
                                    myTextBean.getTextnumber().get(k).setLength(myTextBean.getTextnumber().get(k).getLength() - number * 13);
                                }
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    //LRtext adapter 数据处理
    public static List<NTextBean> setLRAdapter(List<List<ReadTextBean>> textBeanList, String language, String is) {
        // Builds the row view: each NTextBean entry holds NRowTextBean rows, one per verse, whose
        // context is that verse's own text, so a is rebuilt per row instead of growing across a
        // paragraph. Group 0 holds the preface, group 17 emits each verse as an entry followed by
        // a chapter marker, and other groups collect verses until a type 13 row, a type 11 row
        // followed by a type 12 row, a following subtitle or the group's end.
        List<NTextBean> list = new ArrayList<>();
        int k = textBeanList.size();
        for (int i = 0; i < k; i++) {
            List<ReadTextBean> item = textBeanList.get(i);
            List<NWordsJesus> wordJesusList = new ArrayList<>();
            List<NRowTextBean> readTextBeens = new ArrayList<>();
            List<ImageBean> imageBeens = new ArrayList<>();
            List<String> list4 = new ArrayList<>();
            List<String> underline = new ArrayList<>();
            // a starts empty, unlike the indent used by setAdapters.
            String a = "";
            NTextBean nTextBean = new NTextBean();
            for (int j = 0; j < item.size(); j++) {
                ReadTextBean textBean = item.get(j);
                if (i == 0) {
                    //序言
                    if (textBean.getType() == 1 || textBean.getType() == 2 || textBean.getType() == 3) {
                        if (textBean.getType() == 3) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(i);
                            chapterNumBean.setAdapterLength(list.size());
                        }
                        // Preface headings of types 1, 2 and 3 each become their own entry with
                        // the row's content and type, and the pending row and words-of-Jesus lists
                        // are replaced.
                        nTextBean.setContent(textBean.getContent());
                        nTextBean.setType(textBean.getType());
                        list.add(nTextBean);
                        nTextBean = new NTextBean();
                        wordJesusList = new ArrayList<>();
                        readTextBeens = new ArrayList<>();
                        a = "";
                    } else if (textBean.getType() == 12 && !"o".equals(textBean.getPhotos())) {

                        // Preface verse rows of type 12 without a photo skip <P> elements entirely
                        // rather than turning them into a line break, and join elements with
                        // Stringutils.getNewSpace, which receives both neighbouring elements and
                        // is.
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        if (textBean.getReference() != null && !"".equals(textBean.getReference()) && !"[]".equals(textBean.getReference()) && !"o".equals(textBean.getPhotos())) {
                            List<ReaditemBean> readItemBeen = JSON.parseArray(textBean.getReference(), ReaditemBean.class);
                            //一般序言轮询、
                            NWordsJesus nWordsJesus = new NWordsJesus();
                            for (int h = 0; h < readItemBeen.size(); h++) {
                                ReaditemBean readItemBean = readItemBeen.get(h);
                                // The start is set at the span's first words-of-Jesus element, with
                                // the offset taken in this row's own text a. Each span also collects
                                // its word text joined with Stringutils.getNewSpace.
                                if (readItemBean.getWordsOfJesus() == 1 && nWordsJesus.getWordText() == null) {
                                    nWordsJesus.setWordStart(a.length());
                                }
                                if (!"<P>".equals(readItemBean.getElementText())) {
                                    if (h == 0) {
                                        a = a + readItemBeen.get(h).getElementText();
                                    } else {
                                        a = a + Stringutils.getNewSpace(readItemBeen.get(h - 1), readItemBeen.get(h), is) +
                                                readItemBeen.get(h).getElementText();
                                    }
                                }

                                if (readItemBeen.get(h).getWordsOfJesus() == 1) {
                                    nWordsJesus.setWordLength(a.length());
                                    // The word text is non-null only after an earlier
                                    // words-of-Jesus element in this span, so element h-1 exists
                                    // whenever the joining branch runs; the length is again the
                                    // end offset in a.
                                    if (null != nWordsJesus.getWordText()) {
                                        nWordsJesus.setWordText(nWordsJesus.getWordText() + Stringutils.getNewSpace(readItemBeen.get(h - 1), readItemBeen.get(h), is) + readItemBean.getElementText());
                                    } else {
                                        nWordsJesus.setWordText(readItemBean.getElementText());
                                    }
                                }
                                if (h < readItemBeen.size() - 2 && readItemBeen.get(h + 1).getWordsOfJesus() != 1) {
                                    wordJesusList.add(nWordsJesus);
                                    nWordsJesus = new NWordsJesus();
                                }
                            }
                            wordJesusList.add(nWordsJesus);
                            nRowTextBean.setChapter(textBean.getChapter());
                            nRowTextBean.setSection(textBean.getSection());
                            nRowTextBean.setVerseRow(textBean.getVerseRow());
                            nRowTextBean.setBookNumber(textBean.getBookNumber());
                            nRowTextBean.setChapterNumber(textBean.getChapterNumber());
                            nRowTextBean.setVerseNumber(textBean.getVerseNumber());
                            nRowTextBean.setContext(a);
                            nRowTextBean.setWordsJesuses(wordJesusList);
                            readTextBeens.add(nRowTextBean);
                            // Whether each verse becomes its own entry depends on language:
                            // English keeps the second-to-last row pending so it joins the last
                            // row's entry, Japanese keeps rows with verseRow 12 pending, and any
                            // other language emits each row.
                            if ("English".equals(language)) {
                                if (j + 2 != item.size()) {
                                    nTextBean.setnRowTextBeans(readTextBeens);
                                    nTextBean.setType(textBean.getType());
                                    list.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    wordJesusList = new ArrayList<>();
                                    readTextBeens = new ArrayList<>();
                                }
                            } else {
                                if ("Japanese".equals(language)) {
                                    if (textBean.getVerseRow() != 12) {
                                        nTextBean.setnRowTextBeans(readTextBeens);
                                        nTextBean.setType(textBean.getType());
                                        list.add(nTextBean);
                                        nTextBean = new NTextBean();
                                        wordJesusList = new ArrayList<>();
                                        readTextBeens = new ArrayList<>();
                                    }
                                } else {
                                    nTextBean.setnRowTextBeans(readTextBeens);
                                    nTextBean.setType(textBean.getType());
                                    list.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    wordJesusList = new ArrayList<>();
                                    readTextBeens = new ArrayList<>();
                                }
                            }
                            // a restarts for each row because every row bean holds only its own
                            // text.
                            a = "";
                            // The chapter marker follows the rules in setAdapters: bookNumber and
                            // content carry book and chapter number, url the verse or range, and
                            // type 23 is set and the entry added only at the group's end, before a
                            // row with book number 0, or before a row with fewer than two
                            // elements.
                            if (textBean.getType() == 12 && !"<p>".equals(textBean.getContent()) && i == 0 &&
                                    !"o".equals(textBean.getPhotos()) && readItemBeen.size() >= 2 && textBean.getBookNumber() != 0) {
                                nTextBean.setBookNumber(textBean.getBookNumber());
                                nTextBean.setContent(Stringutils.showText(textBean.getChapterNumber() + ""));
                                List<ReaditemBean> readItemBeen1 = JSON.parseArray(textBeanList.get(i).get(j - 1).getReference(), ReaditemBean.class);

                                List<ReaditemBean> readItemBeen2 = new ArrayList<>();
                                if (j + 1 < item.size()) {
                                    readItemBeen2 = JSON.parseArray(textBeanList.get(i).get(j + 1).getReference(), ReaditemBean.class);
                                }
                                if (textBeanList.get(i).get(j - 1).getType() == 12 && !"<p>".equals(textBeanList.get(i).get(j - 1).getContent()) && i == 0 &&
                                        !"o".equals(textBeanList.get(i).get(j - 1).getPhotos()) && readItemBeen1 != null && readItemBeen1.size() >= 2) {
                                    nTextBean.setUrl(textBeanList.get(i).get(j - 1).getVerseNumber() + "-" + textBean.getVerseNumber());
                                } else if (j + 1 < item.size() && textBeanList.get(i).get(j + 1).getType() == 12 && !"<p>".equals(textBeanList.get(i).get(j + 1).getContent()) && i == 0 &&
                                        !"o".equals(textBeanList.get(i).get(j + 1).getPhotos())) {
                                    if (readItemBeen2.size() >= 2) {
                                        nTextBean.setUrl(textBean.getVerseNumber() + "-" + textBeanList.get(i).get(j + 1).getVerseNumber());
                                    } else {
                                        nTextBean.setUrl(textBean.getVerseNumber() + "");
                                    }
                                } else {
                                    nTextBean.setUrl(textBean.getVerseNumber() + "");
                                }
                                if (j + 1 == item.size() || textBeanList.get(i).get(j + 1).getBookNumber() == 0 || readItemBeen2.size() < 2) {
                                    nTextBean.setType(23);
                                    list.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    a = "";
                                    readTextBeens = new ArrayList<>();
                                    wordJesusList = new ArrayList<>();
                                }
                            }
                        }
                    } else {
                        // A photo row of type 12 with a file name becomes an image entry of type
                        // 22 and the pending rows are replaced; a null file name also passes the
                        // empty-string test.
                        if (textBean.getType() == 12 && "o".equals(textBean.getPhotos()) && !"".equals(textBean.getFileName()) && textBean.getChapter() != 1000 && textBean.getSection() != 1000) {
                            nTextBean.setType(22);
                            list.add(nTextBean);
                            nTextBean = new NTextBean();
                            readTextBeens = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            a = "";
                        } else {
                            // Type 11 rows add their content as a row, prefixed with is after the
                            // entry's first row; a gathers the raw content and the entry stays
                            // open until a type 13 row.
                            if (textBean.getType() == 11) {
                                NRowTextBean nRowTextBean = new NRowTextBean();
                                //我的显示文本
                                a += textBean.getContent();

                                if (readTextBeens.size() == 0) {
                                    nRowTextBean.setContext(Stringutils.showTexts(textBean.getContent()));
                                } else {
                                    nRowTextBean.setContext(is + Stringutils.showTexts(textBean.getContent()));
                                }
                                nRowTextBean.setChapter(textBean.getChapter());
                                nRowTextBean.setSection(textBean.getSection());
                                nRowTextBean.setVerseRow(textBean.getVerseRow());
                                nRowTextBean.setChapterNumber(textBean.getChapterNumber());
                                nRowTextBean.setVerseNumber(textBean.getVerseNumber());
                                nRowTextBean.setBookNumber(textBean.getBookNumber());
                                nRowTextBean.setWordsJesuses(wordJesusList);
                                readTextBeens.add(nRowTextBean);
                            } else if (textBean.getType() == 13) {
                                nTextBean.setType(textBean.getType());
                                nTextBean.setnRowTextBeans(readTextBeens);
                                list.add(nTextBean);
                                nTextBean = new NTextBean();
                                readTextBeens = new ArrayList<>();
                                wordJesusList = new ArrayList<>();
                                a = "";
                            }
                        }
                    }
                } else if (i == 17) {
                    // Group 17 takes only rows with neither a drawing nor a photo, plus rows whose
                    // chapter and section are both 1000; other rows are skipped, and rows of types
                    // other than 12 add nothing.
                    if (!("o".equals(textBean.getDrawing()) || "o".equals(textBean.getPhotos())) || (textBean.getChapter() == 1000 && textBean.getSection() == 1000)) {
                        if (textBean.getType() != 12) {

                        } else if (textBean.getReference() != null) {
                            List<ReaditemBean> readItemBeen = JSON.parseArray(textBean.getReference(), ReaditemBean.class);
                            NRowTextBean nRowTextBean = new NRowTextBean();
                            for (int h = 0; h < readItemBeen.size(); h++) {
                                ReaditemBean readItemBean = readItemBeen.get(h);
                                // <P> becomes Stringutils.getSpacestart(language, is), and
                                // <INDENT1> gets a leading line break unless this is the entry's
                                // first text, meaning no rows yet and a empty.
                                if ("<P>".equals(readItemBean.getElementText())) {
                                    readItemBean.setElementText(Stringutils.getSpacestart(language, is));
                                } else if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                    if (readTextBeens.size() > 0 || !("".equals(a))) {
                                        readItemBean.setElementText("\n" + Stringutils.getSpaceLine(language) + Stringutils.getSpaceLine(language));
                                    } else {
                                        readItemBean.setElementText(Stringutils.getSpaceLine(language) + Stringutils.getSpaceLine(language));
                                    }
                                } else if ("<INDENT2>".equals(readItemBean.getElementText())) {
                                    readItemBean.setElementText("\n" + Stringutils.getSpaceLine(language) + Stringutils.getSpaceLine(language) + Stringutils.getSpaceLine(language));
                                }
                                if (h == 0) {
                                    a = a + readItemBean.getElementText();
                                } else {
                                    a = a + Stringutils.getNewSpace(readItemBeen.get(h - 1), readItemBean, is) +
                                            readItemBean.getElementText();
                                }
                            }

                            nRowTextBean.setChapter(textBean.getChapter());
                            nRowTextBean.setSection(textBean.getSection());
                            nRowTextBean.setVerseRow(textBean.getVerseRow());
                            nRowTextBean.setBookNumber(textBean.getBookNumber());
                            nRowTextBean.setChapterNumber(textBean.getChapterNumber());
                            nRowTextBean.setVerseNumber(textBean.getVerseNumber());
                            nRowTextBean.setContext(a);
                            nRowTextBean.setWordsJesuses(wordJesusList);
                            readTextBeens.add(nRowTextBean);
                            // Each group-17 row becomes one entry stamped with the row's chapter,
                            // followed by a type 23 marker with book, chapter and verse numbers,
                            // so every verse here gets its own marker.
                            nTextBean.setnRowTextBeans(readTextBeens);
                            nTextBean.setType(textBean.getType());
                            nTextBean.setChapter(textBean.getChapter());
                            list.add(nTextBean);
                            //添加章节
                            nTextBean = new NTextBean();
                            nTextBean.setBookNumber(textBean.getBookNumber());
                            nTextBean.setContent(Stringutils.showText(textBean.getChapterNumber() + ""));
                            nTextBean.setUrl(textBean.getVerseNumber() + "");
                            nTextBean.setType(23);
                            list.add(nTextBean);
                            nTextBean = new NTextBean();
                            readTextBeens = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            a = "";
                        }

                    }
                } else {
                    // Other groups: image rows and chapter headings of types 5 and 3 become
                    // entries of their own, replacing the pending rows.
                    if (textBean.getType() == 12 && "o".equals(textBean.getPhotos()) && !"".equals(textBean.getFileName()) && textBean.getChapter() != 1000 && textBean.getSection() != 1000) {
                        nTextBean.setType(22);
                        list.add(nTextBean);
                        nTextBean = new NTextBean();
                        readTextBeens = new ArrayList<>();
                        wordJesusList = new ArrayList<>();
                        a = "";
                    } else if (textBean.getType() == 5 || textBean.getType() == 3) {
                        //一般内容设置、章
                        if (textBean.getType() == 5) {
                            ChapterNumBean chapterNumBean = new ChapterNumBean();
                            chapterNumBean.setChapter(i);
                            chapterNumBean.setAdapterLength(list.size());
                        }
                        nTextBean.setContent(textBean.getContent());
                        nTextBean.setType(textBean.getType());
                        list.add(nTextBean);
                        nTextBean = new NTextBean();
                        readTextBeens = new ArrayList<>();
                        wordJesusList = new ArrayList<>();
                        a = "";
                    } else if (textBean.getType() == 11) {
                        NRowTextBean nRowTextBean = new NRowTextBean();
                        // Content containing "<f" goes through Stringutils.showTexts before being
                        // added to a; a serves the words-of-Jesus offsets below and is emptied
                        // only when the entry closes.
                        if (textBean.getContent().contains("<f")) {
                            a += Stringutils.showTexts(textBean.getContent());
                        } else {
                            a += textBean.getContent();
                        }
                        //我的脚注
                        if (textBean.getContentFootnotes() != null && !"".equals(textBean.getContentFootnotes())) {
                            list4.add(textBean.getContentFootnotes());
                        }

                        // Start and end are tag positions in a, where the tags are still present,
                        // and the end is the raw index of "</wj>". Example: a = "ab<wj>cd</wj>"
                        // gives start 2, end 8 and word text "cd". The tags are then removed from
                        // the row's content only, not from a.
                        if (textBean.getContent().contains("<wj>")) {
                            NWordsJesus wordJesus = new NWordsJesus();
                            wordJesus.setWordStart(a.indexOf("<wj>"));
                            wordJesus.setWordLength(a.indexOf("</wj>"));
                            wordJesus.setWordText(textBean.getContent().substring(textBean.getContent().indexOf("<wj>") + 4, textBean.getContent().indexOf("</wj>")));
                            wordJesusList.add(wordJesus);
                            textBean.setContent(textBean.getContent().replace(" <wj>", "").replace("<wj>", "").replace(" <wj>", "").replace("</wj>", ""));
                        }

                        if (readTextBeens.size() == 0) {
                            nRowTextBean.setContext(Stringutils.showTexts(textBean.getContent()));
                        } else {
                            nRowTextBean.setContext(is + Stringutils.showTexts(textBean.getContent()));
                        }
                        nRowTextBean.setChapter(textBean.getChapter());
                        nRowTextBean.setSection(textBean.getSection());
                        nRowTextBean.setVerseRow(textBean.getVerseRow());
                        nRowTextBean.setChapterNumber(textBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(textBean.getVerseNumber());
                        nRowTextBean.setBookNumber(textBean.getBookNumber());
                        nRowTextBean.setWordsJesuses(wordJesusList);
                        readTextBeens.add(nRowTextBean);

                        nTextBean.setType(textBean.getType());
                        // A type 11 row closes its entry when the next row is type 12; the next
                        // row is read without a bounds test, so a type 11 row is expected to have
                        // a successor in its group.
                        if (textBeanList.get(i).get(j + 1).getType() == 12) {
                            nTextBean.setnRowTextBeans(readTextBeens);
                            nTextBean.setNotes(list4);
                            list.add(nTextBean);
                            nTextBean = new NTextBean();
                            underline = new ArrayList<>();
                            readTextBeens = new ArrayList<>();
                            list4 = new ArrayList<>();
                            wordJesusList = new ArrayList<>();
                            imageBeens = new ArrayList<>();
                            a = "";
                        }
                    } else if (textBean.getType() == 13) {
                        // Type 13 emits the pending rows with whatever type the entry already has;
                        // notes and images stay pending for the next entry.
                        nTextBean.setnRowTextBeans(readTextBeens);
                        list.add(nTextBean);
                        nTextBean = new NTextBean();
                        readTextBeens = new ArrayList<>();
                        wordJesusList = new ArrayList<>();
                        a = "";
                    } else if (textBean.getType() == 12 && textBean.getReference() != null) {
                        List<ReaditemBean> readItemBeen = JSON.parseArray(textBean.getReference(), ReaditemBean.class);
                        NWordsJesus wordJesus = new NWordsJesus();
                        // Rows with section 1000 skip the element loop, so their row carries no
                        // element text, though an image is still handled.
                        if (textBean.getSection() != 1000) {
                            for (int h = 0; h < readItemBeen.size(); h++) {
                                ReaditemBean readItemBean = readItemBeen.get(h);
                                //小标题制作
                                if (readItemBean.getConstructionType() == 5) {
                                    if (readItemBean.getIsSuperTitle() == 0) {
                                        SectionBean sectionBean = new SectionBean();
                                        sectionBean.setChapter(i);
                                        sectionBean.setSection(textBean.getSection());
                                        sectionBean.setAdapterLength(list.size());
                                        sectionBean.setVerseRow(textBean.getVerseRow());
                                    }
                                    // The subtitle becomes an entry of type 6 with its super-title
                                    // flag and note. The pending row list is replaced without
                                    // being emitted, which is why the look-ahead after the
                                    // previous row closes the entry before a row that opens with a
                                    // subtitle; a is emptied too.
                                    if (readItemBean.getNotes() != null && !"".equals(readItemBean.getNotes())) {
                                        list4.add(readItemBean.getNotes());
                                    }
                                    nTextBean.setContent(Stringutils.showTexts(readItemBean.getTitleText()));
                                    nTextBean.setIsSuperTitle(readItemBean.getIsSuperTitle());
                                    nTextBean.setNotes(list4);
                                    nTextBean.setType(6);
                                    list.add(nTextBean);
                                    nTextBean = new NTextBean();
                                    readTextBeens = new ArrayList<>();
                                    wordJesusList = new ArrayList<>();
                                    list4 = new ArrayList<>();
                                    a = "";
                                } else {
                                    //wordjesus

                                    if (readItemBean.getWordsOfJesus() == 1 && wordJesus.getWordText() == null) {
                                        wordJesus.setWordStart(a.length());
                                    }
                                    //下划制作
                                    if (readItemBean.getUnderline() == 2 || readItemBean.getUnderline() == 1) {
                                        underline.add(readItemBean.getElementText());
                                    }
                                    // <P> becomes getSpacestart(language, is); <INDENT1> gets a
                                    // line break unless the entry has no rows and a is empty;
                                    // <INDENT2> always starts a new line with three indents.
                                    if ("<P>".equals(readItemBean.getElementText())) {
                                        readItemBeen.get(h).setElementText(Stringutils.getSpacestart(language, is));
                                    } else if ("<INDENT1>".equals(readItemBean.getElementText())) {
                                        if (readTextBeens.size() > 0 || !("".equals(a))) {
                                            readItemBean.setElementText("\n" + Stringutils.getSpaceLine(language) + Stringutils.getSpaceLine(language));
                                        } else {

                                            readItemBean.setElementText(Stringutils.getSpaceLine(language) + Stringutils.getSpaceLine(language));
                                        }
                                    } else if ("<INDENT2>".equals(readItemBean.getElementText())) {
                                        readItemBean.setElementText("\n" + Stringutils.getSpaceLine(language) + Stringutils.getSpaceLine(language) + Stringutils.getSpaceLine(language));
                                    }
                                    //脚注制作
                                    if (readItemBean.getNotes() != null && !"".equals(readItemBean.getNotes())) {

                                        if (Stringutils.showText(readItemBean.getTitleText()).contains("[1]")) {
                                            readItemBean.setElementText(readItemBean.getElementText().replace("[1]", "\ue618"));
                                        } else {
                                            readItemBean.setElementText(readItemBean.getElementText() + "\ue618");
                                        }
                                        list4.add(readItemBean.getNotes());
                                    }
                                    //拼接二界处理
                                    if (h == 0) {
                                        a = a + readItemBean.getElementText();
                                    } else {
                                        a = a + Stringutils.getNewSpace(readItemBeen.get(h - 1), readItemBean, is) +
                                                readItemBean.getElementText();
                                    }
                                    // The length is the end offset within a, and the word text
                                    // grows with each words-of-Jesus element joined by
                                    // getNewSpace; h-1 exists whenever the text is already
                                    // non-null.
                                    if (readItemBeen.get(h).getWordsOfJesus() == 1) {
                                        wordJesus.setWordLength(a.length());
                                        wordJesus.setWordText(wordJesus.getWordText() != null ? wordJesus.getWordText() + Stringutils.getNewSpace(readItemBeen.get(h - 1), readItemBean, is) +
                                                readItemBean.getElementText() : readItemBean.getElementText());
                                    }
                                    // Same closing rule as in setAdapters: never for the last two
                                    // elements, and the span still open is added after the loop.
                                    if (h < readItemBeen.size() - 2 && readItemBeen.get(h + 1).getWordsOfJesus() != 1) {
                                        wordJesusList.add(wordJesus);
                                        wordJesus = new NWordsJesus();
                                    }
                                }
                            }
                        }
                        //图片的处理
                        if ("o".equals(textBean.getDrawing())) {
                            ImageBean imageBean = new ImageBean();
                            imageBean.setUrl(Api.imageUrl + textBean.getFileName());
                            imageBean.setType(0);
                            int num = 0;
                            // The image start is its position in the entry's combined text: the
                            // lengths of the pending rows' contexts plus this row's text. Example:
                            // pending rows "abc" and "de" with a = "fgh" give start 8.
                            if (readTextBeens.size() > 0) {
                                for (int h = 0; h < readTextBeens.size(); h++) {
                                    num += readTextBeens.get(h).getContext().length();
                                }
                                imageBean.setStart(num + a.length());
                            } else {
                                imageBean.setStart(a.length());
                            }
                            // Width and height come from the first result of
                            // AlldataHelper.QueryPhotoSize for the file name; with no result they
                            // stay unset.
                            List<PhotosizeBean> photosizebeans = AlldataHelper.QueryPhotoSize(textBean.getFileName());
                            if (photosizebeans != null && photosizebeans.size() > 0) {
                                PhotosizeBean photosizebean = photosizebeans.get(0);
                                imageBean.setWidth(photosizebean.getWidth());
                                imageBean.setHeight(photosizebean.getHeight());
                            }
                            imageBeens.add(imageBean);
                        }
                        // The open span is pushed once per row, and the row receives the same
                        // wordJesusList object; the list is replaced only when the entry closes or
                        // a subtitle appears, so rows of one entry can share one list.
                        wordJesusList.add(wordJesus);
                        NRowTextBean nRowTextBean = new NRowTextBean();

                        nRowTextBean.setContext(a);
                        nRowTextBean.setChapter(textBean.getChapter());
                        nRowTextBean.setSection(textBean.getSection());
                        nRowTextBean.setVerseRow(textBean.getVerseRow());
                        nRowTextBean.setChapterNumber(textBean.getChapterNumber());
                        nRowTextBean.setVerseNumber(textBean.getVerseNumber());
                        nRowTextBean.setBookNumber(textBean.getBookNumber());
                        nRowTextBean.setWordsJesuses(wordJesusList);
                        readTextBeens.add(nRowTextBean);
                        // The entry is closed before the next row when that row opens with a
                        // subtitle in its first or second element. A next row whose reference
                        // does not parse to a list does not close the entry here.
                        if (j < item.size() - 1) {
                            List<ReaditemBean> readItemBeen1 = JSON.parseArray(item.get(j + 1).getReference(), ReaditemBean.class);
                            if (readItemBeen1 != null && readItemBeen1.size() > 1 && (readItemBeen1.get(0).getConstructionType() == 5 || readItemBeen1.get(1).getConstructionType() == 5)) {
                                nTextBean.setType(textBean.getType());
                                nTextBean.setImagebeanList(imageBeens);
                                nTextBean.setnRowTextBeans(readTextBeens);
                                nTextBean.setNotes(list4);
                                nTextBean.setUnderline(underline);
                                list.add(nTextBean);
                                nTextBean = new NTextBean();
                                imageBeens = new ArrayList<>();
                                readTextBeens = new ArrayList<>();
                                list4 = new ArrayList<>();
                                wordJesusList = new ArrayList<>();
                                underline = new ArrayList<>();
                            }
                        } else {
                            // Only the group's last row reaches this else, where both tests hold,
                            // so the entry is always closed there.
                            if (j < item.size() && (textBean.getSection() == 1000 || j == item.size() - 1)) {
                                nTextBean.setType(textBean.getType());
                                nTextBean.setImagebeanList(imageBeens);
                                nTextBean.setnRowTextBeans(readTextBeens);
                                nTextBean.setNotes(list4);
                                nTextBean.setUnderline(underline);
                                list.add(nTextBean);
                                nTextBean = new NTextBean();
                                imageBeens = new ArrayList<>();
                                readTextBeens = new ArrayList<>();
                                list4 = new ArrayList<>();
                                wordJesusList = new ArrayList<>();
                                underline = new ArrayList<>();
                            }
                        }
                        // a is emptied after every verse row, since each row bean carries only its
                        // own text.
                        a = "";
                    }

                }
            }
        }
        return list;
    }
}
