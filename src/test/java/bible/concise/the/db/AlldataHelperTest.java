/*
 * Tests AlldataHelper's static data-access methods table by table, through the DaoSession that
 * AppContext.getDaoSession supplies. The counts asserted below assume every test starts with empty
 * tables. greenDAO caches loaded entities by key, so the tests clear the identity scopes before a
 * read that must show what an update stored rather than an object already held in memory.
 */
package bible.concise.the.db;

import static org.junit.Assert.*;

import bible.concise.the.App.AppContext;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewReadBean;
import bible.concise.the.bean.NowTextBean;
import bible.concise.the.bean.PhotosizeBean;
import bible.concise.the.bean.ShowVerseBean;
import bible.concise.the.bean.TextSizeBean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AlldataHelper against the app's own bible.db, one test per table that a job uses. */
@RunWith(RobolectricTestRunner.class)
public class AlldataHelperTest {

    @Before
    public void freshDatabase() {
        // Dropping the static session keeps this test from reusing a session opened against an
        // earlier test's application.
        AppContext.daoSession = null;
    }

    private static NameBean version(String versionName, String version) {
        NameBean bean = new NameBean();
        bean.setVersionName(versionName);
        bean.setVersion(version);
        return bean;
    }

    @Test
    public void versionsAreInsertedUpdatedAndDeleted() {
        assertTrue(AlldataHelper.InsertNamebean(Arrays.asList(version("KJV", "1"), version("CUV", "1"))));
        // A freshly inserted row reports its inserted version, "1", as its up-version too.
        assertEquals("1", AlldataHelper.Querydatas("KJV").get(0).getUpVersion());

        AlldataHelper.UpdataVersion("KJV", "2");
        // KJV's up-version becomes "2"; after the empty-string update, CUV's version field still
        // reads "1".
        AlldataHelper.UpdataVersion("CUV", "");
        // Without this, the queries could return cached entities instead of the stored values.
        AppContext.getDaoSession().clearAllIdentityScopes();
        assertEquals("2", AlldataHelper.Querydatas("KJV").get(0).getUpVersion());
        assertEquals("1", AlldataHelper.Querydatas("CUV").get(0).getVersion());

        // A known version name is updated in its row, a new one is added.
        AlldataHelper.updateNamebean(Arrays.asList(version("KJV", "3"), version("NIV", "1")));
        AppContext.getDaoSession().clearAllIdentityScopes();
        // KJV and CUV were already stored and NIV is new, so the table holds 3 rows, not 4.
        assertEquals(3, AlldataHelper.QueryAlldatas().size());
        assertEquals("3", AlldataHelper.Querydatas("KJV").get(0).getVersion());

        AlldataHelper.deleteVersion();
        assertTrue(AlldataHelper.getAlldatas().isEmpty());
    }

    /**
     * The content is built from the coordinates, so (1, 1, 2) gives "text 1.1.2" and each lookup
     * can be checked by its text.
     */
    private static NowTextBean verse(String versionName, int chapter, int section, int verseRow, String drawing, String fileName) {
        NowTextBean bean = new NowTextBean();
        bean.setVersionName(versionName);
        bean.setChapter(chapter);
        bean.setSection(section);
        bean.setVerseRow(verseRow);
        bean.setDrawing(drawing);
        bean.setFileName(fileName);
        bean.setContent("text " + chapter + "." + section + "." + verseRow);
        return bean;
    }

    @Test
    public void verseRecordsAreQueriedByVersionChapterAndVerse() {
        AlldataHelper.InsertNewAllData(Arrays.asList(
                verse("KJV", 1, 1, 1, null, null),
                verse("KJV", 1, 1, 2, "o", "01-01.png"),
                verse("KJV", 2, 1, 1, null, null),
                verse("CUV", 1, 1, 1, null, null)));

        // KJV has two rows in chapter 1; its chapter-2 row and CUV's chapter-1 row are left out.
        assertEquals(2, AlldataHelper.queryIndexData("KJV", 1).size());
        assertEquals(3, AlldataHelper.queryALLData("KJV").size());
        // Only the row with a file name adds an entry, so rows whose drawing fields are null
        // contribute nothing.
        assertEquals(Arrays.asList("01-01.png"), AlldataHelper.queryImageData("KJV"));
        ShowVerseBean wanted = new ShowVerseBean();
        wanted.setChapter(1);
        wanted.setSection(1);
        wanted.setVerse(2);
        assertEquals("text 1.1.2", AlldataHelper.queryVerseRow("KJV", wanted).getContent());
        // A verse that does not exist yields null, not an exception.
        wanted.setVerse(9);
        assertNull(AlldataHelper.queryVerseRow("KJV", wanted));

        AlldataHelper.deleteAllText("KJV");
        assertTrue(AlldataHelper.getAllText("KJV").isEmpty());
        // Only KJV's rows were deleted, so CUV's single row remains.
        assertEquals(1, AlldataHelper.getAllTextNumber().size());
    }

    private static BookListBean chapter(int number, String name) {
        BookListBean bean = new BookListBean();
        bean.setChapterNumber(number);
        bean.setChapterName(name);
        // The children are stored as a JSON string and come back unchanged, as the assertion on
        // kjv.get(0) shows.
        bean.setChildren("[{\"sectionName\":\"s\",\"verseRow\":3}]");
        return bean;
    }

    @Test
    public void tableOfContentsIsKeptPerVersion() {
        AlldataHelper.InsertList(new ArrayList<>(Arrays.asList(chapter(1, "One"), chapter(2, "Two"))), "KJV");
        AlldataHelper.InsertList(new ArrayList<>(Arrays.asList(chapter(1, "Eins"))), "LUT");

        List<BookListBean> kjv = AlldataHelper.getBookList("KJV");
        assertEquals(2, kjv.size());
        assertEquals("Two", kjv.get(1).getChapterName());
        assertEquals("[{\"sectionName\":\"s\",\"verseRow\":3}]", kjv.get(0).getChildren());
        // A null version returns the rows of every version: 2 for KJV plus 1 for LUT.
        assertEquals(3, AlldataHelper.getBookList(null).size());

        AlldataHelper.deleteList("KJV");
        assertTrue(AlldataHelper.getBookList("KJV").isEmpty());
        assertEquals(1, AlldataHelper.getBookList(null).size());
    }

    @Test
    public void bookNamesAreFoundByVersionAndBookNumber() {
        // The rows come from the server's JSON, as ReadPresent.getBibleName reads them.
        List<BiblenameBean> names = JSON.parseArray("[{\"bookName\":\"KJV\",\"bookNumber\":43,\"key\":\"JHN\",\"longName\":\"John\"},"
                + "{\"bookName\":\"KJV\",\"bookNumber\":1,\"key\":\"GEN\"},{\"bookName\":\"CUV\",\"bookNumber\":43,\"key\":\"JHN\"}]", BiblenameBean.class);
        AlldataHelper.InsertBible(names);

        assertEquals(3, AlldataHelper.getAllBibleName().size());
        // The book number is passed as the string "43" and matches only KJV's John row, not CUV's
        // book 43.
        List<BiblenameBean> found = AlldataHelper.getBibleName("KJV", "43");
        assertEquals(1, found.size());
        assertEquals("John", found.get(0).getLongName());
        assertTrue(AlldataHelper.getBibleName("KJV", "2").isEmpty());
    }

    @Test
    public void languagesAndSentencesRoundTrip() {
        LangBean english = new LangBean();
        english.setId("lang-en");
        english.setDefaultFont("System");
        assertTrue(AlldataHelper.Insetlang(Arrays.asList(english)));
        // An unknown language id gives an empty string rather than null.
        assertEquals("System", AlldataHelper.queryLangFont("lang-en"));
        assertEquals("", AlldataHelper.queryLangFont("lang-xx"));

        LangDataBean hello = new LangDataBean();
        hello.setKey("hello");
        // Sentences is a JSON object keyed by language id; getText picks the entry for the
        // requested id.
        hello.setSentences("{\"lang-en\":\"Hello\",\"lang-zh\":\"你好\"}");
        LangDataBean broken = new LangDataBean();
        broken.setKey("broken");
        broken.setSentences("not json");
        assertTrue(AlldataHelper.InsertLang(Arrays.asList(hello, broken)));
        assertEquals("你好", AlldataHelper.getText("lang-zh", "hello"));
        // A language with no entry in the object gives an empty string.
        assertEquals("", AlldataHelper.getText("lang-fr", "hello"));
        // Sentences that cannot be parsed give an empty string instead of throwing.
        assertEquals("", AlldataHelper.getText("lang-en", "broken"));
        assertEquals("", AlldataHelper.getText("lang-en", "missing"));

        AlldataHelper.deleteLang();
        // Both deletes run; afterwards neither the language list nor the sentence lookup returns
        // anything.
        AlldataHelper.deleLang();
        assertTrue(AlldataHelper.QueryLang().isEmpty());
        assertEquals("", AlldataHelper.getText("lang-en", "hello"));
    }

    private static Fontbean font(String name, String bookid) {
        Fontbean bean = new Fontbean();
        bean.setName(name);
        bean.setBookid(bookid);
        bean.setUrl("http://fonts/" + name + ".ttf");
        return bean;
    }

    @Test
    public void fontsKeepTheirDownloadAndChoiceWhenTheListIsRefreshed() {
        AlldataHelper.InsertFont(Arrays.asList(font("Serif", "v1"), font("Sans", "v1")), "v1");
        // Upfont marks the font with this URL as downloaded, and upShowFont makes Serif the shown
        // font for v1, which QueryFont then returns.
        AlldataHelper.Upfont("http://fonts/Serif.ttf");
        AlldataHelper.upShowFont("Serif", "v1");
        assertEquals("Serif", AlldataHelper.QueryFont("v1").get(0).getName());

        // A fresh list from the server: Serif keeps its row, download and choice; Mono is new.
        Fontbean serif = font("Serif", "v1");
        // Re-inserting a known name keeps the existing row, including its download flag and shown
        // choice, instead of adding a second Serif row for v1.
        AlldataHelper.InsertFont(Arrays.asList(serif, font("Mono", "v1")), "v1");
        // A known font of another version counts as downloaded once any copy of it is.
        AlldataHelper.InsertFont(Arrays.asList(font("Serif", "v2")), "v2");
        // The second identical insert adds no row; GetFontdown below finds exactly two Serif rows,
        // one for v1 and one for v2.
        AlldataHelper.InsertFont(Arrays.asList(font("Serif", "v2")), "v2");
        AppContext.getDaoSession().clearAllIdentityScopes();

        // Serif, Sans and Mono: 3 rows for v1.
        assertEquals(3, AlldataHelper.GetFontList("v1").size());
        assertTrue(AlldataHelper.QueryFont("v1").get(0).isDownload());
        // The bean passed in and the stored row share one newid after the refresh.
        assertEquals(serif.getNewid(), AlldataHelper.QueryFont("v1").get(0).getNewid());
        // The v2 copy of Serif counts as downloaded because the v1 copy already is.
        assertTrue(AlldataHelper.GetFontList("v2").get(0).getDownload());
        assertEquals(2, AlldataHelper.GetFontdown("Serif").size());

        // upShowALLFont clears v1's shown choice, so QueryFont returns nothing until Mono is
        // chosen.
        AlldataHelper.upShowALLFont("v1");
        assertTrue(AlldataHelper.QueryFont("v1").isEmpty());
        AlldataHelper.upShowFont("Mono", "v1");
        // deleteFont returns three entries for v1, and after it no shown font remains for that
        // version.
        assertEquals(3, AlldataHelper.deleteFont("v1").size());
        assertTrue(AlldataHelper.QueryFont("v1").isEmpty());
        assertEquals(4, AlldataHelper.GetFontAllList().size());
    }

    @Test
    public void readingPositionIsKeptOncePerLayout() {
        // The last constructor argument picks the layout that getNewReadData filters on; the two
        // layout-0 writes leave only the later one, chapter 4.
        AlldataHelper.upNewReadBean(new NewReadBean("KJV", 3, 2, 7, 40, -12, 0));
        AlldataHelper.upNewReadBean(new NewReadBean("KJV", 4, 1, 1, 50, 0, 0));
        AlldataHelper.upNewReadBean(new NewReadBean("KJV", 9, 9, 9, 90, 0, 1));

        List<NewReadBean> phone = AlldataHelper.getNewReadData(0);
        assertEquals(1, phone.size());
        assertEquals(4, phone.get(0).getChapter());
        assertEquals(9, AlldataHelper.getNewReadData(1).get(0).getChapter());
    }

    @Test
    public void textSizeIsKeptOncePerName() {
        AlldataHelper.upTextsizeBean(new TextSizeBean("KJV", 16));
        // Saving under a name already stored replaces its size, so KJV keeps one row with 20, not
        // two rows.
        AlldataHelper.upTextsizeBean(new TextSizeBean("KJV", 20));
        AlldataHelper.upTextsizeBean(new TextSizeBean("CUV", 18));
        AppContext.getDaoSession().clearAllIdentityScopes();

        assertEquals(1, AlldataHelper.getTextsize("KJV").size());
        assertEquals(20, AlldataHelper.getTextsize("KJV").get(0).getTextsize());
        AlldataHelper.deleTextsize("KJV");
        assertTrue(AlldataHelper.getTextsize("KJV").isEmpty());
        assertEquals(1, AlldataHelper.getTextsize("CUV").size());
    }

    @Test
    public void drawingSizesAreFoundByName() {
        // Sizes are parsed from JSON, as the server sends them, and are looked up later by the
        // file name.
        List<PhotosizeBean> sizes = JSON.parseArray("[{\"name\":\"01-01.png\",\"width\":640,\"height\":480},"
                + "{\"name\":\"02-01.png\",\"width\":300,\"height\":200}]", PhotosizeBean.class);
        assertTrue(AlldataHelper.InsertPhotoSize(sizes));

        assertEquals(2, AlldataHelper.QueryPhotoSizeList().size());
        // Lookup by file name returns the matching row with its stored width and height.
        PhotosizeBean found = AlldataHelper.QueryPhotoSize("01-01.png").get(0);
        assertEquals(640, found.getWidth());
        assertEquals(480, found.getHeight());
    }

    @Test
    public void forcedUpdateClearsTheStoredText() {
        DbBookText text = new DbBookText();
        text.setBookname("KJV");
        text.setText("gz");
        assertTrue(AlldataHelper.InsertText(text));
        AlldataHelper.InsertList(new ArrayList<>(Arrays.asList(chapter(1, "One"))), "KJV");
        AlldataHelper.upTextsizeBean(new TextSizeBean("KJV", 16));
        AlldataHelper.InsertNamebean(Arrays.asList(version("KJV", "1")));

        // The no-argument delete clears the stored book text, every table of contents and the text
        // sizes, but keeps the version rows.
        AlldataHelper.deleteAllText();

        // getAllBookText returns a count, so 0 means no stored text is left.
        assertEquals(0, AlldataHelper.getAllBookText());
        assertTrue(AlldataHelper.getBookList(null).isEmpty());
        assertTrue(AlldataHelper.getTextsize("KJV").isEmpty());
        assertEquals(1, AlldataHelper.QueryAlldatas().size());
    }
}
