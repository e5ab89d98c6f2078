/*
 * Callbacks that NReadPresent invokes on its view once a request finishes. The int type that most
 * of these methods take comes back unchanged from the presenter call that started the request.
 */
package bible.concise.the.ui.read;

import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioProgresBean;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.AudioVersionBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;

import com.concise.mvp.view.IView;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface NReadV extends IView<NReadPresent> {
    void showBookList(List<BookListBean> list, String bookname,int type);

    void showBookname(BooknameBean valueBeans, int type);

    /**
     * getFontVersion passes the fonts string, the font id and the path, in that order.
     */
    void showSuccess(String fonts, String path, String s);

    void showbiblename();

    void showAudio(List<AudioBean> audioBeans,int type);

    void showAudioProgress(AudioProgresBean audioProgresBean);

    void showBookDown(String bookname,int type);

    /**
     * Receives the failed call and its throwable unchanged from the callback's onFailure.
     */
    void showFailuer(Call<ResponseBody> call, Throwable t);

    void showToken();

    void showAudioTime(List<AudioTimeBean> audioTimeBeans,int position, int currentPosition, int duration);

    void showAllAudio(List<AudioTimeBean> audioTimeBeans,  int type);

    void showAnubmber(List<AudioVersionBean> valueBeans,  int type);
}
