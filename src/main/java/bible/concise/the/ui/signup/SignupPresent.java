/*
 * Sends the sign-up request for SignupActivity and reports the outcome back to it. getSignup fills
 * a SignupBean and posts it together with Api.token through an asynchronous Retrofit call. The
 * callback sends a 200 body to onSuccess and everything else to onError. It checks getV() for null
 * before each call, so nothing is delivered once the view has detached.
 */
package bible.concise.the.ui.signup;

import androidx.annotation.NonNull;

import bible.concise.the.App.Api;
import bible.concise.the.bean.SignupBean;

import com.concise.mvp.view.XPresent;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupPresent  extends XPresent<SignupActivity> {
    public void getSignup(String username, String password,String nname){
        SignupBean signupBean = new SignupBean();
        signupBean.setEmail(username);
        signupBean.setPassword(password);
        // The confirm field gets the password itself, because the activity has already checked
        // that the two entries match.
        signupBean.setConfirmPassword(password);
        signupBean.setNickname(nname);
        // Age is always sent as 0, since the form has no age field.
        signupBean.setAge(0);
        Api.getRegister().getsignup(Api.token,signupBean).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // HTTP 200 reaches the view through onSuccess; other codes and IOExceptions
                    // are passed to the view through onError.
                    if (response.code() == 200) {
                        String bean = response.body().string();
                        if (getV() != null) {
                            getV().onSuccess(bean);
                        }

                    } else {
                        // The error body becomes the exception message, but the activity's onError
                        // shows its no-network text and does not read it.
                        String bean = response.errorBody().string();
                        if (getV() != null) {
                            getV().onError(call, new IOException(bean));
                        }
                    }
                } catch (IOException e) {
                    if (getV() != null) {
                        getV().onError(call, e);
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                if (getV() != null) {
                    getV().onError(call,t);
                }
            }
        });

    }
}
