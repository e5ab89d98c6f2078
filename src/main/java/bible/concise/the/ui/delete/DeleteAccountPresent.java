/*
 * Each method wraps the password in a DeleteBean, sends it with the token through
 * Api.getRegister() asynchronously, and hands the result to the view from Retrofit's callbacks.
 */
package bible.concise.the.ui.delete;

import bible.concise.the.App.Api;
import bible.concise.the.bean.DeleteBean;

import com.concise.mvp.view.XPresent;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the two deletion requests and passes the raw reply body, or a failed request, to the
 * screen.
 */
public class DeleteAccountPresent extends XPresent<DeleteAccountActivity> {

    /**
     * 输入密码状态
     */
    public void DeletePassword(String token, String password) {
        // Both requests share this shape. Only the endpoint and the view method called differ.
        DeleteBean deleteBean=new DeleteBean();
        deleteBean.setPassword(password);
        Api.getRegister().setDeletePassword(token,deleteBean).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Skipped when no view is attached.
                if (getV() != null) {
                    getV().showFailuer();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only an HTTP 200 body reaches the view. Other HTTP codes are dropped
                    // silently, and the activity then checks the statusCode inside the JSON.
                    if (response.code() == 200) {
                        // string() reads the whole body and closes it, so it can be read only
                        // once.
                        String res = response.body().string();
                        getV().showPassword(res);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 注销接口
     */
    public void  DeleteAccount(String token , String password) {
        DeleteBean deleteBean= new DeleteBean();
        deleteBean.setPassword(password);
        Api.getRegister().setDeleteAccount(token, deleteBean).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getV() != null) {
                    getV().showFailuer();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Same HTTP 200 filter as the password check. Here the body goes to showDele.
                    if (response.code() == 200) {
                        String res = response.body().string();
                        getV().showDele(res);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
