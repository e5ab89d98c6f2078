/*
 * Sends the sign-in request for LoginActivity and turns the reply into one of the view's
 * callbacks. getLogin builds a LoginBean with grant type password and enqueues it through
 * Api.getRegister().getlogin using the shared Api.token. A reply counts as success only when both
 * the HTTP status and the JSON statusCode are 200. In that case the data field's text goes to
 * showSuccess. Otherwise showError receives the server's msg, the fixed text "invalid username",
 * or the HTTP reason phrase.
 */
package bible.concise.the.ui.login;

import bible.concise.the.App.Api;
import bible.concise.the.bean.LoginBean;
import bible.concise.the.view.UIHelper;

import com.concise.mvp.view.XPresent;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresent extends XPresent<LoginActivity> {

    public void getLogin(String username, String password) {

        LoginBean bean = new LoginBean();
        bean.setGrant_type("password");
        bean.setUsername(username);
        bean.setPassword(password);

        Api.getRegister().getlogin(Api.token, bean)
                .enqueue(
                        new Callback<ResponseBody>() {
                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                // A transport failure only dismisses the progress dialog, and the
                                // view gets no callback.
                                UIHelper.stopProgressDialog();
                            }

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                try {
                                    // Only HTTP 200 is examined further; any other status has its
                                    // error body read and the view is sent an error.
                                    if (response.code() == 200) {
                                        // string() consumes the body, so the text is kept in data
                                        // and used both for parsing and for the contains check
                                        // below.
                                        String data = response.body().string();
                                        JSONObject obj = new JSONObject(data);
                                        if (obj.getInt("statusCode") == 200) {
                                            // Each view callback is skipped when getV() returns
                                            // null.
                                            if (getV() != null) {
                                                getV().showSuccess(obj.getString("data"));
                                            }
                                        } else {
                                            if (getV() != null) {
                                                // Checks the raw text for msg. For example, a body
                                                // {"statusCode":401} without that key sends "invalid
                                                // username", which showError maps to its localized
                                                // message.
                                                if (data.contains("msg")) {
                                                    getV().showError(obj.getString("msg"));
                                                }else {
                                                    getV().showError("invalid username");

                                                }

                                            }
                                        }
                                    } else {
                                        response.errorBody().string();
                                        if (getV() != null) {
                                            getV().showError(response.message());
                                        }
                                    }
                                }
                                catch (IOException e){

                                }
                                catch (JSONException e) {

                                }

                            }
                        }
                );


    }
}
