/*
 * Callbacks SignupPresent uses to deliver a server response or a failure to the screen.
 */
package bible.concise.the.ui.signup;

import com.concise.mvp.view.IView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface SignupV extends IView<SignupPresent> {
    void onSuccess(String result);
    void onError(Call<ResponseBody> call,Throwable t);
}
