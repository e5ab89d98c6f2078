/*
 * Builds reader records by hand in the stored shape and runs them through ReadTextUtils. Verses
 * are type 12 rows whose reference is a JSON array of elements, and other rows carry plain
 * content. setAdapters joins verses into paragraph rows (MyTextBean) with footnote numbers, verse
 * end offsets and words-of-Jesus spans. setLRAdapter builds the landscape rows (NTextBean). book()
 * puts the preface at index 0 ahead of the chapters, matching what both methods are given.
 */
package bible.concise.the.utils;

import static org.junit.Assert.assertEquals;

import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.NTextBean;
import bible.concise.the.bean.ReadTextBean;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The older reader's text rules (ReadTextUtils) on records made here in the shape the server stores. */
public class ReadTextUtilsTest {
    /**
     * Every paragraph row starts with this prefix. The expected texts also have one more space
     * before the first word, for example INDENT + " Rest.".
     */
    private static final String INDENT = "\u3000 ";

    /** An element of a verse: its text, a note on it, words of Jesus, spacing marks. */
    private static JSONObject word(String text, String notes, int jesus, int lead, int follow) {
        JSONObject e = new JSONObject();
        e.put("elementText", text);
        e.put("titleText", "");
        e.put("notes", notes);
        e.put("wordsOfJesus", jesus);
        e.put("leadSpaceId", lead);
        e.put("followSpaceId", follow);
        return e;
    }

    private static JSONObject word(String text) {
        // Only "." and "," get leadSpaceId 1. That is how "beginning", "," and "God" come out as
        // "beginning[1], God", with the punctuation joined to the word before it.
        return word(text, null, 0, text.matches("[.,]") ? 1 : 0, 0);
    }

    /**
     * A heading element carries only constructionType 5 and its title, with no elementText.
     */
    private static JSONObject heading(String title) {
        JSONObject e = new JSONObject();
        e.put("constructionType", 5);
        e.put("titleText", title);
        return e;
    }

    private static ReadTextBean row(int type, int chapter, int section, int verseRow, int book, int chapterNumber, int verse) {
        ReadTextBean r = new ReadTextBean();
        r.setType(type);
        r.setChapter(chapter);
        r.setSection(section);
        r.setVerseRow(verseRow);
        r.setBookNumber(book);
        r.setChapterNumber(chapterNumber);
        r.setVerseNumber(verse);
        return r;
    }

    private static ReadTextBean verse(int chapter, int section, int verseRow, int verse, JSONObject... elements) {
        // Every verse is placed in book 1, chapter number 1, so only chapter, section, verseRow
        // and verse vary between test verses.
        ReadTextBean r = row(12, chapter, section, verseRow, 1, 1, verse);
        r.setReference(new JSONArray(Arrays.asList((Object[]) elements)).toJSONString());
        return r;
    }

    private static ReadTextBean content(int type, int chapter, String content) {
        // Content rows leave section, verse row, book, chapter number and verse at zero.
        ReadTextBean r = row(type, chapter, 0, 0, 0, 0, 0);
        r.setContent(content);
        return r;
    }

    /** Chapter 0 (the preface) first, then the given chapters. */
    private static List<List<ReadTextBean>> book(List<ReadTextBean> preface, List<ReadTextBean>... chapters) {
        List<List<ReadTextBean>> book = new ArrayList<>();
        book.add(preface);
        book.addAll(Arrays.asList(chapters));
        return book;
    }

    @Test
    public void footnoteMarksItsWordAndEachVerseEndsWhereItsTextEnds() {
        List<MyTextBean> rows = ReadTextUtils.setAdapters(book(new ArrayList<>(), Arrays.asList(
                verse(1, 1, 1, 1, word("In"), word("the"), word("beginning", "Or, at first.", 0, 0, 0), word(","), word("God"), word("spoke"), word(".")),
                verse(1, 1, 2, 2, word("Light", null, 1, 0, 0), word("came", null, 1, 0, 0), word(".")))), "", "English", " ");

        assertEquals(1, rows.size());
        MyTextBean paragraph = rows.get(0);
        // The footnote number goes right after its word, before the comma, and the note text is
        // kept apart in getNotes.
        String text = INDENT + " In the beginning[1], God spoke. Light came.";
        assertEquals(text, paragraph.getContent());
        assertEquals(Arrays.asList("Or, at first."), paragraph.getNotes());
        // verse 1 ends before " Light", verse 2 at the end; each keeps its number
        assertEquals(text.indexOf(" Light"), paragraph.getTextnumber().get(0).getLength());
        assertEquals(text.length(), paragraph.getTextnumber().get(1).getLength());
        assertEquals(2, paragraph.getTextnumber().get(1).getVerseNumber());
        // the words of Jesus in verse 2 run from "Light" to the end of "came"
        assertEquals(text.indexOf("Light") - 1, paragraph.getTextnumber().get(1).getList().get(0).getWordstart());
        assertEquals(text.indexOf(" came") + 5, paragraph.getTextnumber().get(1).getList().get(0).getWordlegth());
    }

    @Test
    public void headingAndParagraphMarkStartNewRows() {
        List<MyTextBean> rows = ReadTextUtils.setAdapters(book(new ArrayList<>(), Arrays.asList(
                verse(1, 1, 1, 1, word("Rest"), word(".")),
                verse(1, 2, 1, 2, heading("Evening"), word("Night"), word("fell"), word(".")),
                content(13, 1, "<p>"),
                verse(1, 3, 1, 3, word("Day"), word("came"), word(".")))), "", "English", " ");

        // Four rows result: verse 1's paragraph, the heading as a type 14 row, the rest of verse
        // 2, and a new paragraph for verse 3 after the "<p>" row.
        assertEquals(4, rows.size());
        assertEquals(INDENT + " Rest.", rows.get(0).getContent());
        assertEquals(14, rows.get(1).getType());
        assertEquals("Evening", rows.get(1).getContent());
        assertEquals(INDENT + " Night fell.", rows.get(2).getContent());
        assertEquals(INDENT + " Day came.", rows.get(3).getContent());
        assertEquals(3, rows.get(3).getTextnumber().get(0).getVerseNumber());
    }

    @Test
    public void linkTagsAreLeftOutOfTheVerseEnds() {
        String link = "<a chapter=\"2\">the flood</a>";
        List<MyTextBean> rows = ReadTextUtils.setAdapters(book(new ArrayList<>(), Arrays.asList(
                content(11, 1, "Read about " + link + " next."), content(13, 1, "<p>"))), "", "English", " ");

        assertEquals(INDENT + "Read about " + link + " next.", rows.get(0).getContent());
        // the end of the row counts the shown text only: the opening tag and "</a>" are left out
        assertEquals((INDENT + "Read about the flood next.").length(), rows.get(0).getTextnumber().get(0).getLength());
    }

    @Test
    public void quotedVersesInThePrefaceGetTheirBookChapterAndVerses() {
        List<MyTextBean> rows = ReadTextUtils.setAdapters(book(Arrays.asList(
                content(3, 0, "Prologue"),
                quote(1, word("In"), word("the"), word("beginning"), word(".")),
                quote(2, word("The"), word("Word"), word(".")))), "", "English", " ");

        // After the preface's quoted verses, the last row is a type 23 reference. Its name is the
        // book "43", its content is chapter number "1", and its url joins the first and last
        // quoted verse as "1-2".
        MyTextBean reference = rows.get(rows.size() - 1);
        assertEquals(23, reference.getType());
        assertEquals("43", reference.getName());
        assertEquals("1", reference.getContent());
        assertEquals("1-2", reference.getUrl());
    }

    private static ReadTextBean quote(int verse, JSONObject... elements) {
        ReadTextBean r = verse(0, 0, verse, verse, elements);
        // Quotes are chapter 0 verses whose book number is changed to 43, while the chapter number
        // stays 1.
        r.setBookNumber(43);
        return r;
    }

    @Test
    public void landscapeRowsMarkNotesAndLeanMarksOnTheirWords() {
        List<NTextBean> rows = ReadTextUtils.setLRAdapter(book(new ArrayList<>(), Arrays.asList(
                verse(1, 1, 1, 1, heading("Morning"), word("“", null, 0, 0, 1), word("Wake", "Or, rise.", 0, 0, 0), word("”", null, 0, 1, 0), word("."))
        )), "English", " ");

        // In landscape the heading becomes its own type 6 row ahead of the verse.
        assertEquals(6, rows.get(0).getType());
        assertEquals("Morning", rows.get(0).getContent());
        // the heading counts as the element before the quote, so a space comes first
        assertEquals(" “Wake\ue618”.", rows.get(1).getnRowTextBeans().get(0).getContext());
        assertEquals(Arrays.asList("Or, rise."), rows.get(1).getNotes());
    }

    @Test
    public void landscapeWordsOfJesusStartAtTheFirstWordAndAParagraphMarkEndsTheRow() {
        // The same two elements are used in both the preface quote and chapter verse 1, so both
        // layouts start from identical input.
        JSONObject light = word("Light", null, 1, 0, 0), came = word("came", null, 1, 0, 0);
        List<NTextBean> rows = ReadTextUtils.setLRAdapter(book(
                Arrays.asList(content(3, 0, "Prologue"), quote(1, light, came, word("."))),
                Arrays.asList(verse(1, 1, 1, 1, light, came, word(".")), content(13, 1, "<p>"),
                        verse(1, 2, 1, 2, word("Day"), word("came"), word(".")))), "English", " ");

        // preface and chapter: the red span starts at "Light" (0), not after it
        assertEquals(0, rows.get(1).getnRowTextBeans().get(0).getWordsJesuses().get(0).getWordStart());
        assertEquals("Light came", rows.get(1).getnRowTextBeans().get(0).getWordsJesuses().get(0).getWordText());
        NTextBean verse = rows.get(3);
        assertEquals("Light came.", verse.getnRowTextBeans().get(0).getContext());
        assertEquals(0, verse.getnRowTextBeans().get(0).getWordsJesuses().get(0).getWordStart());
        // the paragraph mark (no reference) after verse 1 does not stop the layout
        assertEquals("Day came.", rows.get(rows.size() - 1).getnRowTextBeans().get(0).getContext());
    }
}
