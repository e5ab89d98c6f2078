/*
 * Sends profile, language, account, settings and audio-progress requests through Api.getRegister()
 * using Retrofit's asynchronous enqueue, and reports the results to the attached view from the
 * callbacks. Most handlers first require HTTP 200, then parse the body as JSON and check an inner
 * statusCode of 200 before using fastjson to read "data" into beans. Every view call is behind a
 * getV() != null check, so a response that arrives after the view has detached is dropped. Several
 * handlers close UIHelper's progress dialog on both failure and response.
 */
package bible.concise.the.ui.mine;

import bible.concise.the.App.Api;
import bible.concise.the.App.User;
import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.DeleteBean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.bean.PasswordBean;
import bible.concise.the.bean.SettingBean;
import bible.concise.the.bean.UpdataEmail;
import bible.concise.the.bean.UpdataUser;
import bible.concise.the.bean.UserBean;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XPresent;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinePresent extends XPresent<MineFragment> {


    /**
     * Loads the user profile. code is passed unchanged to showUserBean, so the view can tell which
     * caller asked for the data.
     */
    public void getmessage(final String token, final int code){
        Api.getRegister().getMessage(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Placed first in the try, so the dialog closes for 200, 401 and every other
                    // status alike.
                    UIHelper.stopProgressDialog();
                    if (response.code() ==200){
                        // An OkHttp ResponseBody can be read only once, so the text is kept in b
                        // and parsed from there.
                        String  b = response.body().string();
                        JSONObject j = new JSONObject(b);
                        // The inner statusCode is separate from the HTTP code: HTTP 200 with
                        // statusCode 500 shows nothing, and the dialog is already closed.
                        if (j.getInt("statusCode") ==200){
                            if (getV() !=null) {
                                UserBean bean = JSON.parseObject(j.getString("data"), UserBean.class);
                                getV().showUserBean(bean, code);
                            }
                        }
                    }else if(response.code() ==401 && getV() != null){
                        getV().showHttp();

                    }else if (getV() != null) {
                        getV().showHttpError();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sends a confirmation request. Success calls OnConfirm, and any other inner statusCode shows
     * the server's "msg" text as a toast bar. This handler does not close the progress dialog on a
     * response.
     */
    public void getConfirm(String token){
        Api.getRegister().getConfirm(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() ==200 && getV() != null) {
                        String b = response.body().string();
                        JSONObject j = new JSONObject(b);
                        if (j.getInt("statusCode") ==200){
                            getV().OnConfirm();
                        }else {
                            // The toast needs a Context, which is taken from the view and is safe
                            // to reach because of the getV() check above.
                            UIHelper.toastBar(getV().getContext(), j.getString("msg"));
                        }
                    }else if (response.errorBody() != null) {
                        String b = response.errorBody().string();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 获取 语言列表
     */
    public void getLangData(String token,String code){
        // Fetches language data for code. A network failure calls showFailuer, but a non-200
        // status or a parse error is swallowed silently and leaves the view unchanged.
        Api.getRegister().getLangData(token,code).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
                if (getV() !=null) {
                   getV().showFailuer();
                }

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    UIHelper.stopProgressDialog();
                    if (response.code() ==200){
                        String b = response.body().string();
                        JSONObject j = new JSONObject(b);
                        if (j.getInt("statusCode") ==200){
                            // "data" must be a JSON array, which parseArray maps element by
                            // element to LangDataBean.
                            List<LangDataBean> bean =JSON.parseArray(j.getString("data"),LangDataBean.class);
                            if (getV() !=null) {
                                getV().ShowData(bean);
                            }
                        }
                    }
               } catch (JSONException | IOException ignored) {
                }
            }
        });

    }

    /**
     * Same flow as getLangData but delivers LangBean items to ShowList. Here the progress dialog
     * is closed only on network failure, not on a response.
     */
    public void getLangList(String token) {
        Api.getRegister().getLangList(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
                if (getV() !=null) {
                    getV().showFailuer();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String b = response.body().string();
                        JSONObject j = new JSONObject(b);
                        if (j.getInt("statusCode") == 200) {
                            List<LangBean> bean = JSON.parseArray(j.getString("data"), LangBean.class);
                            if (getV() !=null) {
                                getV().ShowList(bean);
                            }
                        }
                    }
                } catch (JSONException | IOException ignored) {

                }
            }
        }) ;

    }

    /**
     * ty is sent as the password field of a DeleteBean. The raw body text goes to showDele without
     * any JSON parsing, so the view has to read statusCode itself. Network failures and non-200
     * replies produce no callback.
     */
    public void DeleteAccount(String token,String ty){
        DeleteBean b = new DeleteBean();
        b.setPassword(ty);
        Api.getRegister().setDeleteAccount(token,b).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() ==200 && getV() != null){
                        String bb = response.body().string();
                        getV().showDele(bb);
                    }
                }  catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Same pattern as DeleteAccount against setDeletePassword, with the raw body delivered to
     * showPassword.
     */
    public void DeletePassword(String token,String ty){
        DeleteBean b = new DeleteBean();
        b.setPassword(ty);
        Api.getRegister().setDeletePassword(token,b).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() ==200 && getV() != null){
                        String bb = response.body().string();
                        getV().showPassword(bb);

                    }
                }  catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Only the nickname and age are copied from bean into the request. Success needs statusCode
     * 200 and the text "error" absent anywhere in the JSON. For example,
     * {"statusCode":200,"data":{"error":1}} goes to OnError with the whole body and code 0.
     */
    public void ReviseNick(String token,UserBean bean){
        UpdataUser b = new UpdataUser();
        b.setNickname(bean.getNickname());
        b.setAge(bean.getAge());
        Api.getRegister().ReviseNick(token,b).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
                if (getV() != null) {
                    getV().onFailure();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() ==200 && getV() != null) {
                        String b = response.body().string();
                        JSONObject j = new JSONObject(b);
                        if (j.getInt("statusCode") ==200 && j.toString().indexOf("error") == -1) {
                            getV().OnSuccess();
                        }else if (response.code() ==401){
                            getV().showHttp();
                        }else {
                            getV().OnError(b, 0);
                        }
                    }else if (response.code() ==401 && getV() != null){
                        getV().showHttp();
                    }
                } catch ( IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * bean is sent as given. On success the caller's code is returned through OnPassSuccess so the
     * view knows which flow finished.
     */
    public void ChangePass(String token,PasswordBean bean,int code){
        Api.getRegister().ChangePassword(token,bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
                if (getV() != null) {
                    getV().onFailure();
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() ==200 && getV() != null) {
                        String b = response.body().string();
                        JSONObject j = new JSONObject(b);
                        if (j.getInt("statusCode") ==200 && j.toString().indexOf("error") == -1) {
                            getV().OnPassSuccess(code);
                        }else {
                            // Unlike ReviseNick and ReviseEmail, this passes only the "error"
                            // value with code 1. If that key is absent, getString throws
                            // JSONException, which is only printed, and the view gets no callback.
                            getV().OnError(j.getString("error"),1);
                        }
                    }else if (response.code() ==401 && getV() != null){
                        getV().showHttp();
                    }else if (response.errorBody() != null) {
                        String b = response.errorBody().string();
                    }
                } catch ( IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends the new email with the password in an UpdataEmail. Success shares OnPassSuccess with
     * ChangePass, told apart by code, and a rejection passes the full body to OnError with code 0.
     */
    public void ReviseEmail(String token, String em, String pass, final int code){
        UpdataEmail bean = new UpdataEmail();
        bean.setEmail(em);
        bean.setPassword(pass);
        Api.getRegister().ReviseEmail(token,bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() ==200 && getV() != null) {
                        String b = response.body().string();
                        JSONObject j = new JSONObject(b);
                        if (j.getInt("statusCode") == 200 && j.toString().indexOf("error") == -1) {
                            getV().OnPassSuccess(code);
                        } else if (response.code() == 401) {
                            getV().showHttp();
                        } else {
                            getV().OnError(b, 0);
                        }
                    }else if (response.code() ==401 && getV() != null){
                        getV().showHttp();
                    }else if (response.errorBody() != null) {
                        String b = response.errorBody().string();
                    }
                } catch ( IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Reports audio progress without any view callback. Network failures are ignored, and a body
     * is read only when present.
     */
    public void setAudioProgress(String token, AudioProBean bean){

        Api.getRegister().setAudioProgress(token,bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        String bb = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reads the user's server settings into the view's config as "true"/"false" strings. The inner
     * statusCode is not checked; a missing "data" key throws JSONException, which is caught and
     * printed.
     */
    public void getSetting(String token){
        Api.getRegister().GetSettings(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.code() ==200){
                        String b = response.body().string();
                        JSONObject j = new JSONObject(b);
                        SettingBean bean = JSON.parseObject(j.getString("data"),SettingBean.class);
                        if (getV() !=null){
                            // Only the value 1 turns red words on: a flag of 0 or 2 both store
                            // "false" under User.BOOKWORDSINRED.
                            if (bean.getJesusWordsInRed() ==1){
                                getV().config.setConfig(User.BOOKWORDSINRED,"true");
                            }else {
                                getV().config.setConfig(User.BOOKWORDSINRED,"false");
                            }
                            // Same rule for footnotes: 1 stores "true" under User.BOOKTEXTNOTE,
                            // and any other value stores "false".
                            if (bean.getFootnote() ==1){
                                getV().config.setConfig(User.BOOKTEXTNOTE,"true");

                            }else {
                                getV().config.setConfig(User.BOOKTEXTNOTE,"false");

                            }
                        }

                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

}
