/*
 * Fetches the font setting for a Bible version and language over the network and hands it to the
 * bound FontActivity view. The request runs asynchronously through a Retrofit Callback. Both
 * callback paths first stop the shared progress dialog. They then check getV() for null, because
 * the view may have detached before the response arrives.
 */
package bible.concise.the.ui.font;

import bible.concise.the.App.Api;
import bible.concise.the.view.UIHelper;

import com.concise.mvp.view.XPresent;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FontPresent extends XPresent<FontActivity> {
    public void getFontVersion(String versionName,String language) {
        // The API method takes the language first and then the version name, the reverse of this
        // method's parameter order.
        Api.getRegister().getBibleFont(language,versionName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
                if (getV() != null) {
                    getV().showFailuer(call, t);
                }

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                UIHelper.stopProgressDialog();

                try {
                    // Only a 200 response is parsed. The string form of its "data" field is itself
                    // JSON, so it is parsed a second time to read "fonts". For example,
                    // {"data":"{\"fonts\":\"X\"}"} passes "X" to showSuccess.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject object = null;
                        try {
                            object = new JSONObject(result);

                            JSONObject object1 = new JSONObject(object.getString("data"));
                            if (getV() != null) {
                                getV().showSuccess(object1.getString("fonts"));
                            }
                        } catch (JSONException e) {

                            }

                    } else {
                        response.errorBody().string();

                    }
                } catch (IOException e) {

                }
            }
        });
    }
}
