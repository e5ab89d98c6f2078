/*
 * Presenter for the reading screen that sends asynchronous Retrofit requests through
 * Api.getRegister() and hands the parsed results to the attached NReadV. The requests cover audio
 * versions, audio lists and timings, book names, book lists, whole book text, fonts, playback
 * progress and settings. Every call is enqueued, so results arrive later in a callback, and each
 * callback that reaches the view first checks getV() for null because the view may have detached
 * by then. Most replies are read with org.json to pull out the "data" field, which fastjson then
 * maps to bean classes. Failures mostly just close the progress dialog through UIHelper.
 * getAllList and getBiblename also write their results to the local database through AlldataHelper
 * before telling the view.
 */
package bible.concise.the.ui.read;

import bible.concise.the.App.Api;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.AudioProgresBean;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.AudioVersionBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.ValueBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XPresent;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NReadPresent extends XPresent<NReadV> {

    public NReadPresent() {
    }

    /**
     * Parses the "data" array into AudioVersionBean items. A failed call or a non-200 reply only
     * closes the progress dialog.
     */
    public void getAudioNumber(String token, int type) {
        // The type argument is never sent to the server; it is handed back unchanged to
        // showAnubmber, as type is in the other methods, so the view can tell which of its
        // requests the result belongs to.
        Api.getRegister().getaudioNumber(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        // The body is expected to look like {"data":[...]}, and getString returns
                        // the array's JSON text for fastjson to parse. A missing "data" key throws
                        // JSONException, which is only printed.
                        List<AudioVersionBean> valueBeans = JSON.parseArray(jsonObject.getString("data"), AudioVersionBean.class);
                        if (getV() != null) {
                            getV().showAnubmber(valueBeans, type);
                        }

                    } else {
                        UIHelper.stopProgressDialog();
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Fetches the timing entries for one audio id and passes them to showAllAudio.
     */
    public void getAllAudio(String token, String audioId, int type) {
        Api.getRegister().getAllAudio(token, audioId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both dialog kinds are closed as soon as any reply arrives, before the status is
                // checked, so a non-200 reply ends with no view call at all.
                UIHelper.stopnProgressDialog();
                UIHelper.stopProgressDialog();
                try {
                    if (response.code() == 200) {
                        String string = response.body().string();

                        JSONObject jsonObject = new JSONObject(string);
                        List<AudioTimeBean> audioTimeBeans = JSON.parseArray(jsonObject.getString("data"), AudioTimeBean.class);
                        if (getV() != null) {
                            getV().showAllAudio(audioTimeBeans, type);
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * Fetches the audio entries for one version and passes them to showAudio.
     */
    public void getAudio(String token, String version, int type) {
        Api.getRegister().getAudioVersions(token, version).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        List<AudioBean> audioBeans = JSON.parseArray(jsonObject.getString("data"), AudioBean.class);
                        if (getV() != null) {
                            getV().showAudio(audioBeans, type);
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // Unlike most other methods here, a read or parse error also closes the
                    // progress dialog.
                    UIHelper.stopProgressDialog();
                }

            }
        });
    }

    public void getBookname(String token, int type) {
        Api.getRegister().getBiblename(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        // The whole body maps onto BooknameBean rather than only its "data" field,
                        // so fastjson's own JSONException is the one that can occur here; it is
                        // caught and ignored, like IOException.
                        BooknameBean valueBeans = JSON.parseObject(string, BooknameBean.class);
                        if (getV() != null) {
                            getV().showBookname(valueBeans, type);
                        }

                    }
                } catch (IOException e) {
                } catch (com.alibaba.fastjson.JSONException e) {
                }

            }
        });
    }


    /**
     * Only year is sent to the server; bookname is just forwarded to showBookList next to the
     * parsed list.
     */
    public void getBibleList(String token, String year, String bookname, int type) {
        Api.getRegister().getBiblelist(token, year).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        List<BookListBean> valueBeans = JSON.parseArray(jsonObject.getString("data"), BookListBean.class);
                        if (getV() != null) {
                            getV().showBookList(valueBeans, bookname, type);
                        }
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // guards against a second download of the same list while one is running
    private boolean AddAll = false;

    /**
     * Downloads the full text of one book and stores each entry as its own row before telling the
     * view.
     */
    public void getAllList(String audiobook, String name, int type) {
        // While a download is running, any further call returns at once with no request and no
        // callback, even when it asks for a different name.
        if (AddAll) {
            return;
        }
        // The flag is set before enqueue, so a second call made before the reply arrives already
        // sees it.
        AddAll = true;
        Api.getRegister().getNewAllList(audiobook, name).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AddAll = false;
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 1.等异步处理完成后处理的事情
                try {
                    if (response.code() == 200) {
                        // The dialog closes before the text is parsed and stored.
                        UIHelper.stopProgressDialog();
                        String string = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray allData = data.getJSONArray("allData");
                            // Each element of data.allData becomes one DbBookText whose position
                            // is its index as a string; for example, the third element gets "2".
                            // Rows are inserted one at a time, so a JSONException partway through
                            // keeps the rows already inserted.
                            for (int j = 0; j < allData.length(); j++) {
                                String string1 = allData.get(j).toString();
                                DbBookText bookText = new DbBookText();
                                bookText.setPostion(j + "");
                                bookText.setText(string1);
                                bookText.setBookname(name);
                                AlldataHelper.InsertText(bookText);
                            }
                            // The flag is cleared only after every insert has run and before the
                            // view is notified.
                            AddAll = false;
                            if (getV() != null) {
                                getV().showBookDown(name, type);
                            }

                        } catch (JSONException e) {
                            AddAll = false;
                        }

                    } else {
                        AddAll = false;
                        UIHelper.stopProgressDialog();
                    }
                } catch (IOException e) {
                    AddAll = false;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the list of bible names and saves it to the local database.
     */
    public void getBiblename(String bible) {
        Api.getRegister().getbiblenName(bible).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        // The list is nested twice, as data.data. The outer "data" is read as text
                        // and parsed again so its own "data" array can be taken.
                        JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                        List<BiblenameBean> valueBeans = JSON.parseArray(jsonObject1.getString("data"), BiblenameBean.class);
                        // The names are inserted before showbiblename is called. Any exception in
                        // this block, including one from the insert, is swallowed.
                        AlldataHelper.InsertBible(valueBeans);
                        if (getV() != null) {
                            getV().showbiblename();
                        }
                    }

                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Sends the current playback position. The reply body is read and discarded, failures are
     * ignored, and no dialog is touched.
     */
    public void setAudioProgress(String token, AudioProBean audioProBean) {
        Api.getRegister().setAudioProgress(token, audioProBean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 1.等异步处理完成后处理的事情
                try {
                    if (response.body() != null) {
                        String string = response.body().string();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * Reads the saved playback position for one audio id.
     */
    public void getAudioProgress(String token, String audioId) {
        Api.getRegister().getAudioProgress(token, audioId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 1.等异步处理完成后处理的事情
                try {
                    if (response.code() == 200) {
                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        // Here "data" holds a single object, not an array, so parseObject is used.
                        AudioProgresBean audioProgresBean = JSON.parseObject(jsonObject.getString("data"), AudioProgresBean.class);
                        if (getV() != null) {
                            getV().showAudioProgress(audioProgresBean);
                        }
                    } else if (response.code() == 401) {
                        if (getV() != null) {
                            getV().showToken();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    UIHelper.stopProgressDialog();
                }
            }
        });
    }

    /**
     * id goes first and s second in the getBibleFont call. On failure, the call and its throwable
     * are passed straight to showFailuer.
     */
    public void getFontVersion(String s, String id, String path) {
        Api.getRegister().getBibleFont(id, s).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
                if (getV() != null) {
                    getV().showFailuer(call, t);
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 1.等异步处理完成后处理的事情
                UIHelper.stopProgressDialog();
                // The dialog has already been closed above on every reply, whatever its status.
                try {
                    if (response.code() == 200) {

                        String string = response.body().string();
                        JSONObject jsonObject = new JSONObject(string);
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        if (getV() != null) {

                            // Only the "fonts" field of the nested data is passed on, together
                            // with id and path unchanged.
                            getV().showSuccess(data.getString("fonts"), id, path);
                        }
                    } else {
                        // The error body is read and then dropped, so a non-200 reply gives the
                        // view no signal.
                        String string = response.errorBody().string();

                    }
                } catch (IOException | JSONException e) {

                }
            }
        });
    }

    /**
     * Wraps key and n_bible in a ValueBean and posts it with s. A 200 reply body is read and
     * ignored, and only a failed call closes the dialog.
     */
    public void setSetting(String s, String key, String n_bible) {
        ValueBean valueBean = new ValueBean();
        valueBean.setKey(key);
        valueBean.setValue(n_bible);
        Api.getRegister().SetSettings(s, valueBean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 1.等异步处理完成后处理的事情
                try {
                    if (response.code() == 200) {
                        String string = response.body().string();
                    }
                } catch (IOException e) {

                }
            }
        });
    }
}
