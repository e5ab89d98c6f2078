/*
 * Sends account-change requests through Api.getRegister() and reports each outcome to the attached
 * settings view. The requests change the password, change the email, update nickname and age, or
 * ask for confirmation. Each call is queued asynchronously with Retrofit. Its callback reads the
 * body as JSON and treats statusCode 200 with no "error" text as success, and it routes HTTP 401
 * to showHttp. getV() is checked because the view may be gone when the response arrives. Read or
 * parse failures are only logged, so the view then gets no callback.
 */
package bible.concise.the.ui.setting;

import bible.concise.the.App.Api;
import bible.concise.the.bean.PasswordBean;
import bible.concise.the.bean.UpdataEmail;
import bible.concise.the.bean.UpdataUser;
import bible.concise.the.bean.UserBean;

import com.concise.mvp.view.XPresent;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingPresent extends XPresent<SettingActivity> {
    //修改密码
    public void ChangePass(String token, PasswordBean passwordBean){
        // The token is passed through unchanged; enqueue returns at once and the result arrives in
        // the callback.
        Api.getRegister().ChangePassword(token,passwordBean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only exactly HTTP 200 reads the body; for other success codes errorBody is
                    // null, so none of these branches runs.
                    if (response.code() == 200 && getV() != null){
                        // string() consumes the body, so it is read once and kept in s.
                        String s=response.body().string();
                        JSONObject obj = new JSONObject(s);
                        // Both tests must pass: {"statusCode":200} succeeds, but
                        // {"statusCode":200,"msg":"no error"} fails because the text contains
                        // "error".
                        if (obj.getInt("statusCode") == 200 && obj.toString().indexOf("error") == -1){
                            getV().OnPassSuccess();
                        }else {
                            // Flag 1 means the text is the JSON error field. If that key is
                            // absent, getString throws JSONException, the catch below logs it, and
                            // the view is not told.
                            getV().OnError(obj.getString("error"),1);
                        }
                    }else if (response.code() == 401 && getV() != null){
                        getV().showHttp();
                    }else if (response.errorBody() != null){
                        // Reads the error body so it is consumed; the text is discarded.
                        response.errorBody().string();
                    }
                }catch (IOException | JSONException e) {
                    // The view gets no callback on these exceptions.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getV() != null) {
                    // Transport-level failures, such as no connection, reach the view here.
                    getV().onFailure();
                }
            }
        });
    }
    //修改邮箱
    public void ReviseEmail(String token, String mail,String ps){
        // The request body carries the new address plus the account password.
        UpdataEmail email = new UpdataEmail();
        email.setEmail(mail);
        email.setPassword(ps);
        Api.getRegister().ReviseEmail(token,email).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 && getV() != null){
                        String s=response.body().string();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getInt("statusCode") == 200 && obj.toString().indexOf("error") == -1){
                            // A successful email change reports through the same callback as a
                            // password change.
                            getV().OnPassSuccess();
                        }else if(response.code() == 401){
                            getV().showHttp();
                        }else {
                            // Flag 0 means the whole raw response text is passed, not a single
                            // field.
                            getV().OnError(s,0);
                        }
                    }else if (response.code() == 401 && getV() != null){
                        getV().showHttp();
                    }else if (response.errorBody() != null){
                        response.errorBody().string();
                    }
                }catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    //修改nick、age
    public void ReviseNick(String token, UserBean user){
        // Only nickname and age are copied from the UserBean into the request.
        UpdataUser updataUser = new UpdataUser();
        updataUser.setNickname(user.getNickname());
        updataUser.setAge(user.getAge());
        Api.getRegister().ReviseNick(token,updataUser).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 && getV() != null){
                        String s=response.body().string();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getInt("statusCode") == 200 && obj.toString().indexOf("error") == -1){
                            // Nickname and age updates use OnSuccess, not OnPassSuccess.
                            getV().OnSuccess();
                        }else if(response.code() == 401){
                            getV().showHttp();
                        }else {
                            getV().OnError(s,0);
                        }
                    }else if (response.code() == 401 && getV() != null){
                        getV().showHttp();
                    }
                }catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getV() != null) {
                    getV().onFailure();
                }
            }
        });
    }
    //请求确认
    public void getConfirm(String token)
    {
        // Unlike the other calls, success here needs only statusCode 200, with no check for
        // "error" text.
        Api.getRegister().getConfirm(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 && getV() != null){
                        String s=response.body().string();
                        JSONObject obj = new JSONObject(s);
                        if (obj.getInt("statusCode") == 200){
                            getV().OnConfirm();
                        }else {
                            // As in ChangePass, a missing error key throws and is only logged.
                            getV().OnError(obj.getString("error"),1);
                        }
                    }else if (response.errorBody() != null){
                        response.errorBody().string();
                    }
                }catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
