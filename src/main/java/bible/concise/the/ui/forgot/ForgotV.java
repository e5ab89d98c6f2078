/*
 * View contract for the forgot screen: success gets the raw body text, and failure carries no
 * data.
 */
package bible.concise.the.ui.forgot;

import com.concise.mvp.view.IView;

public interface  ForgotV extends IView<ForgotPresent > {
    void showSuccess(String result);

    void showFailuer();
}
