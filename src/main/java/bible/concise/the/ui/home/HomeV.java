/*
 * Callbacks through which HomePresent hands parsed server results to the home screen. Each is
 * called only after the presenter has checked that a view is attached; bookname and type are
 * echoed from the request.
 */
package bible.concise.the.ui.home;

import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.NewVersionBean;
import bible.concise.the.bean.UrlBean;

import com.concise.mvp.view.IView;

import java.util.List;

public interface HomeV extends IView<HomePresent> {



    /**返回完整的圣经列表*/
    void showBookList(List<BookListBean> list, String bookname);

    /**返回某本圣经*/
    void showBookname(BooknameBean booknameBean);

    /**返回某本圣经内容*/
    void showBookText(String data, String bookname);


    /**语言数据已保存*/

    void ShowView();


    /**返回所有要语种列表*/
    void ShowList(List<LangBean> array, int type);

    /**返回新版本信息*/
    void ShowVersion(NewVersionBean array);

    /**所有阅读图片*/
    void ShowAllPhoto(List<UrlBean> array);
}
