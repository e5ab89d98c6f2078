/*
 * View contract for the font screen: one callback gets the fonts string, the other gets the failed
 * call and its error.
 */
package bible.concise.the.ui.font;

import com.concise.mvp.view.IView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface FontV extends IView<FontPresent> {
    void showSuccess(String result);

    void showFailuer(Call<ResponseBody> call, Throwable t);
}
