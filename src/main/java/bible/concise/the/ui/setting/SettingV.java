/*
 * Callbacks that SettingPresent invokes on the settings view to report request results.
 */
package bible.concise.the.ui.setting;

import com.concise.mvp.view.IView;

public interface SettingV extends IView<SettingPresent> {
    void showHttp();
    void onFailure();
    void OnError(String error,int flag);
    void OnSuccess();
    void OnPassSuccess();
    void OnConfirm();
}
