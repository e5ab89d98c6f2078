/*
 * Sends the forgot-password request for one address together with the stored Api.token. The raw
 * text of a 200 response goes to ForgotActivity's showSuccess, and a network failure goes to
 * showFailuer. The response path does not stop the progress dialog; only the failure path does.
 */
package bible.concise.the.ui.forgot;

import bible.concise.the.App.Api;
import bible.concise.the.view.UIHelper;

import com.concise.mvp.view.XPresent;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPresent extends XPresent<ForgotActivity> {
    /**
     * The parameter named phone receives the email address entered on ForgotActivity.
     */
    public void getForgot(String phone) {
        Api.getRegister().getforgot(phone, Api.token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
                if (getV() != null) {
                    getV().showFailuer();
                }

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only 200 bodies are passed on; the view, not this class, interprets the
                    // JSON.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        if (getV() != null) {
                            getV().showSuccess(result);
                        }

                    } else {
                        String err = response.errorBody().string();
                    }
                } catch (IOException e) {

                }
            }
        });
    }
}
