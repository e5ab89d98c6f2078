/*
 * Declares what the reading screen's presenter, ReadPresent, pushes into the view once data
 * arrives: book names and lists, book text, fonts, audio timings, chapter audio and playback
 * progress, and the chapter, section and verse lists, with one variant for phone and one for pad
 * layouts.
 */
package bible.concise.the.ui.bookread;

import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioProgresBean;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NewVerseRowBean;
import bible.concise.the.bean.SectionBean;

import com.concise.mvp.view.IView;

import java.util.List;

public interface ReadV extends IView<ReadPresent> {
    void showBookName(BooknameBean bean,int number);
    void showBookList(List<BookListBean> beans,String bookName,int number);
    void showBookItem(String bookItem,int number);
    void showFontList(List<Fontbean> fontList);
    void showBibleName(int number);
    void showAllAudio(List<AudioTimeBean> list,int number);
    void showListMessage(List<ChapterNumBean> chapterNumbers, List<SectionBean> sections, List<NewVerseRowBean> verseRows);
    void showPadListMessage(List<ChapterNumBean> chapterNumbers, List<SectionBean> sections, List<NewVerseRowBean> verseRows);
    void showAudio(List<AudioBean> beans,int chapter);
    void showAudioProgress(AudioProgresBean progresBean);
    void showHttp();

}
