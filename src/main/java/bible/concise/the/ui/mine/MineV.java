/*
 * Declares the callbacks through which MinePresent reports results: profile data, language lists,
 * account and password deletion replies, nickname, email and password changes, network failures,
 * and 401 or other HTTP errors.
 */
package bible.concise.the.ui.mine;

import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.bean.UserBean;

import com.concise.mvp.view.IView;

import java.util.List;

public interface MineV extends IView<MinePresent> {
    void showUserBean(UserBean bean,int code);

    void OnSuccess();

    void OnConfirm();

    void onFailure();

    void showFailuer();

    void ShowList(List<LangBean> list);

    void ShowData(List<LangDataBean> data);

    void showDele(String b);

    void showHttp();

    void showPassword(String b);

    void OnPassSuccess(int code);

    void OnError(String info,int code);

    void showHttpError();

}
