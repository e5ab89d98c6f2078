/*
 * Fetches language data for LanguageActivity through Api.getRegister() and returns parsed lists
 * through getV(). Both calls expect HTTP 200 and a JSON body whose statusCode is 200. They parse
 * its "data" array with fastjson and pass the result on only while a view is attached. A network
 * failure goes to showFailuer; a non-200 code, bad JSON or a read error is dropped with no
 * callback.
 */
package bible.concise.the.ui.language;

import bible.concise.the.App.Api;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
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

public class LanguagePresent extends XPresent<LanguageActivity> {

    /**
     * type is sent as the request's second argument; the activity passes "app".
     */
    public void getLangData(final String token, final String type) {
        Api.getRegister().getLangData(token, type).enqueue(new Callback<ResponseBody>() {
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
                    // The progress dialog is stopped before any checks, so it closes once this
                    // request answers.
                    UIHelper.stopProgressDialog();
                    if (response.code() == 200) {
                        // The body stream is read once here.
                        String body = response.body().string();
                        JSONObject json = new JSONObject(body);
                        if (json.getInt("statusCode") == 200) {
                            String datas = json.getString("data");
                            List<LangDataBean> result = JSON.parseArray(datas, LangDataBean.class);
                            if (getV() != null) {
                                getV().ShowData(result);
                            }
                        }
                    }
                } catch (JSONException | IOException e) {
                }
            }

        });
    }

    /**
     * Unlike getLangData, a successful response here leaves the progress dialog alone; only
     * onFailure stops it.
     */
    public void getLangList(final String token) {
        Api.getRegister().getLangList(token).enqueue(new Callback<ResponseBody>() {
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
                    if (response.code() == 200) {
                        String body = response.body().string();
                        JSONObject json = new JSONObject(body);
                        if (json.getInt("statusCode") == 200) {
                            String datas = json.getString("data");
                            List<LangBean> result = JSON.parseArray(datas, LangBean.class);
                            if (getV() != null) {
                                getV().ShowList(result);
                            }
                        }
                    }
                } catch (JSONException | IOException e) {
                }
            }

        });
    }
}
