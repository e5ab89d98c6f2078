/*
 * Fetches the signed-in user's profile with a token and reports the outcome to UserActivity
 * through UserV.
 */
package bible.concise.the.ui.user;

import bible.concise.the.App.Api;
import bible.concise.the.bean.UserBean;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XPresent;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPresent extends XPresent<UserActivity> {

    /**
     * Sends the request asynchronously; Retrofit on Android runs these callbacks on the main
     * thread, where the view's UI updates happen. Both callbacks stop the progress dialog started
     * in UserActivity.initData.
     */
    public void getmessage(String token) {
                       Api.getRegister().getMessage(token)
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                                    UIHelper.stopProgressDialog();
                                }

                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    UIHelper.stopProgressDialog();
                                    try {
                                        // HTTP 200 leads to reading the JSON statusCode, and only
                                        // a statusCode of 200 forwards the "data" object to
                                        // showUserBean; any other statusCode is dropped. HTTP 401
                                        // goes to showHttp and every other code to showHttpError.
                                        if (response.code() == 200) {
                                            // string() reads the whole body in one pass.
                                            String data = response.body().string();
                                            JSONObject jsonObject = new JSONObject(data);
                                            int ret = jsonObject.getInt("statusCode");
                                            if (ret == 200) {
                                                // getV() is checked because the view may be gone by
                                                // the time the response arrives.
                                                if (getV() != null) {
                                                    getV().showUserBean(JSON.parseObject(jsonObject.getString("data"), UserBean.class));
                                                }
                                            }
                                        } else if (response.code() == 401) {
                                            if (getV() != null) {
                                                getV().showHttp();
                                            }
                                        } else {
                                            if (getV() != null) {
                                                getV().showHttpError();
                                            }
                                        }
                                    } catch (IOException | JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
    }


}
