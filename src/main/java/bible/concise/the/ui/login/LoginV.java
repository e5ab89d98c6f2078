/*
 * Callbacks LoginPresent uses to report sign-in outcomes to LoginActivity.
 */
package bible.concise.the.ui.login;

import com.concise.mvp.view.IView;

public interface LoginV extends IView<LoginPresent> {

    void showError(String msg);

    void showFailuer();

    void showSuccess(String data);

}
