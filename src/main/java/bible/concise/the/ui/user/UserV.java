/*
 * Callbacks through which UserPresent reports expired sign-in, other HTTP errors, and the fetched
 * profile.
 */
package bible.concise.the.ui.user;

import bible.concise.the.bean.UserBean;

import com.concise.mvp.view.IView;

public interface UserV extends IView<UserPresent> {

    void showHttp();
    void showHttpError();
    void showUserBean(UserBean userBean);
}
