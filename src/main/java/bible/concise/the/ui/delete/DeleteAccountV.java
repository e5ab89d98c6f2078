/*
 * Callbacks the presenter uses to hand reply bodies or failures to the screen.
 */
package bible.concise.the.ui.delete;

import com.concise.mvp.view.IView;

public interface DeleteAccountV extends IView<DeleteAccountPresent> {
    void showPassword(String json);

    void showDele(String json);

    void showFailuer();
}
