/*
 * Callbacks through which LanguagePresent delivers the language list, the language text data, or a
 * request failure to the screen.
 */
package bible.concise.the.ui.language;

import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;

import com.concise.mvp.view.IView;

import java.util.List;

public interface LanguageV extends IView<LanguagePresent> {

    void ShowData(List<LangDataBean> result);

    void ShowList(List<LangBean> result);

    void showFailuer();
}
