/*
 * Fetches home-screen data from the server and delivers it either to local storage through
 * AlldataHelper or to the attached HomeV. Each public method enqueues an asynchronous Retrofit
 * call built from Api.getRegister(). Its callback reads the body as text, unwraps the JSON
 * envelope with org.json and maps the payload to beans with fastjson. Results reach the view only
 * when getV() is non-null, so a response that arrives after the view detached is dropped. Several
 * failure callbacks dismiss a progress dialog through UIHelper; non-200 codes and parse exceptions
 * are logged or ignored, with no call to the view.
 */
package bible.concise.the.ui.home;

import android.os.Environment;

import bible.concise.the.App.Api;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.bean.NewVersionBean;
import bible.concise.the.bean.PhotoBean;
import bible.concise.the.bean.PhotosizeBean;
import bible.concise.the.bean.UrlBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XPresent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePresent extends XPresent<HomeV> {


    /**
     * 获取所有图片
     */
    public void getAllPhoto(String version) {
        // Only the HTTP status is checked here, not the envelope's statusCode. The data array is
        // stored as PhotosizeBean rows and no view method runs, so callers see the result only
        // through the database.
        Api.getRegister().getAllPhoto(version).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {

                    try {
                        String data = response.body().string();
                        List<PhotosizeBean> arrayres = JSON.parseArray(new JSONObject(data).getString("data"), PhotosizeBean.class);
                        AlldataHelper.InsertPhotoSize(arrayres);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure is ignored: nothing is stored and the view is not told.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 获取所有图片
     */
    public void getAllphoto(String lang, String version) {


        // Unlike the overload above, this one also requires the envelope's statusCode to be 200
        // and hands a download list to the view instead of writing to the database. Its data field
        // is a JSON string holding an object whose drawings field is the photo array.
        Api.getRegister().getAllPhoto(lang, version).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    if (response.code() == 200) {
                        String data = response.body().string();
                        JSONObject object = new JSONObject(data);
                        if (object.getInt("statusCode") == 200) {
                            JSONObject object1 = new JSONObject(object.getString("data"));

                            List<PhotoBean> bookListBeans = null;
                            List<UrlBean> urlBeans = new ArrayList<>();
                            bookListBeans = JSON.parseArray(object1.getString("drawings"), PhotoBean.class);
                            for (PhotoBean bookListBean : bookListBeans) {
                                // Entries whose chapterIndex equals 1000 get no download entry.
                                // For a file name a.jpg, the source is Api.imageUrl + "a.jpg" and
                                // the local path is external storage +
                                // "/ConciseBible/.images/a.jpg", so remote and local names always
                                // match.
                                if (bookListBean.getChapterIndex() != 1000) {
                                    UrlBean photoBean = new UrlBean();
                                    photoBean.setUrl(Api.imageUrl + bookListBean.getFileName());
                                    photoBean.setFileName(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/" + ".images/" + bookListBean.getFileName());
                                    urlBeans.add(photoBean);
                                }

                            }
                            // If the view has detached, the built list is discarded; this method
                            // persists nothing.
                            if (getV() != null) {
                                getV().ShowAllPhoto(urlBeans);
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * 获取圣经列表
     */
    public void getBibleList(String lang, String version, String bookname) {

        // There is no statusCode check here. bookname is not sent; it is handed back unchanged
        // with the parsed BookListBean list, so the result carries the book it was requested for.
        Api.getRegister().getBiblelist(lang, version).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.code() == 200) {
                        String data = response.body().string();
                        JSONObject jsonObject = new JSONObject(data);
                        List<BookListBean> bookListBeans = JSON.parseArray(jsonObject.getString("data"), BookListBean.class);
                        if (getV() != null) {
                            getV().showBookList(bookListBeans, bookname);
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only failure dismisses the progress dialog in this method; the success path does
                // not touch it.
                UIHelper.stopProgressDialog();
            }
        });
    }

    /**
     * 获取所有的完整圣经下载列表
     */
    public void getBiblename(String version) {

        Api.getRegister().getbiblenName(version).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        // The dialog is dismissed as soon as the status is 200, before parsing, so
                        // a later parse error still leaves it closed.
                        UIHelper.stopProgressDialog();
                        String data = response.body().string();
                        JSONObject object = new JSONObject(data);
                        // The payload is nested twice: the outer data field holds an object whose
                        // own data field is the BiblenameBean array.
                        JSONObject object22 = new JSONObject(object.getString("data"));

                        List<BiblenameBean> bookListBeans = JSON.parseArray(object22.getString("data"), BiblenameBean.class);
                        AlldataHelper.InsertBible(bookListBeans);
                    }
                } catch (IOException e) {
                } catch (JSONException e) {

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 获取某本圣经
     */
    public void getBookname(String version, String bibleName) {


        Api.getRegister().getBiblename(version).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String data = response.body().string();
                        // The whole body maps straight onto BooknameBean with no statusCode check.
                        // IOException and fastjson parse errors are caught here.
                        BooknameBean booknameBean = JSON.parseObject(data, BooknameBean.class);
                        // Parsing runs even when no view is attached; only the delivery is
                        // skipped.
                        if (getV() != null) {
                            getV().showBookname(booknameBean);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // The progress dialog is closed only here, on network failure.
                UIHelper.stopProgressDialog();
            }
        });
    }


    /**
     * 获取某本圣经内容
     */
    public void getbooktext(String lang, String version, int bookid, String bookname) {

        // Requests the book by bookid. bookname is not sent and is only echoed back to the view
        // with the text.
        Api.getRegister().getCache(lang, version, bookid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.code() == 200) {
                        String data = response.body().string();
                        JSONObject dataobject = new JSONObject(data);
                        if (dataobject.getInt("statusCode") == 200) {
                            // data holds an array of inner arrays. The replacements below work on
                            // the raw text, merging them into one array and writing a fixed
                            // paragraph-marker object (type 13, name New Paragraph, content <p>)
                            // where each "],[" boundary stood.
                            String data3 = dataobject.getString("data");
                            // With a single inner array, the text "[[A]]" becomes "[A]" and the
                            // boundary step below finds nothing to replace.
                            data3 = data3.replace("[[", "[");
                            data3 = data3.replace("]]", "]");
                            data3 = data3.replace("],[", "{" +
                                    "\n" +
                                    "\t\"id\": \"6122fc16f4238c35d05e6eec\"," +
                                    "\n" +
                                    "\t\"chapterIndex\": 1," +
                                    "\n" +
                                    "\t\"sectionIndex\": 0," +
                                    "\n" +
                                    "\t\"verseIndex\": 9," +
                                    "\n" +
                                    "\t\"chapter\": 1," +
                                    "\n" +
                                    "\t\"section\": 0," +
                                    "\n" +
                                    "\t\"verseRow\": 9," +
                                    "\n" +
                                    "\t\"bookNumber\": 0," +
                                    "\n" +
                                    "\t\"chapterNumber\": 0," +
                                    "\n" +
                                    "\t\"verseNumber\": 0," +
                                    "\n" +
                                    "\t\"type\": 13," +
                                    "\n" +
                                    "\t\"name\": \"New Paragraph\"," +
                                    "\n" +
                                    "\t\"content\": \"<p>\"" +
                                    "\n" +
                                    "},");
                            // The rewritten text is passed on as a string; it is not parsed in
                            // this method.
                            if (getV() != null) {
                                getV().showBookText(data3, bookname);
                            }
                        }

                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }


    /**
     * 获取语言数据
     */
    public void getLangData(String version, String lang) {

        Api.getRegister().getLangData(version, lang).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.code() == 200) {
                        String str = response.body().string();
                        JSONObject response1 = new JSONObject(str);
                        if (response1.getInt("statusCode") == 200) {
                            List<LangDataBean> array = JSON.parseArray(response1.getString("data"), LangDataBean.class);
                            if (getV() != null) {

                                // The stored language rows are replaced only while a view is
                                // attached. The old rows are deleted, the new array is inserted,
                                // and then ShowView signals that the data is saved. Parsing has
                                // already finished at this point, so a malformed response leaves
                                // the old rows in place.
                                AlldataHelper.deleLang();
                                AlldataHelper.InsertLang(array);
                                getV().ShowView();

                            }
                        }
                    }
                } catch (JSONException e) {

                } catch (IOException e) {

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }
        });
    }


    /**
     * 获取所有语言
     */
    public void getLangList(String lang, int type) {

        // type is not sent to the server; it is only passed back with the list in ShowList.
        Api.getRegister().getLangList(lang).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String data = response.body().string();

                        JSONObject response1 = new JSONObject(data);
                        if (response1.getInt("statusCode") == 200) {
                            List<LangBean> array = JSON.parseArray(response1.getString("data"), LangBean.class);
                            if (getV() != null) {
                                getV().ShowList(array, type);
                            }
                        }
                    }
                } catch (JSONException e) {
                } catch (IOException e) {

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }
        });
    }


    /**
     * 获取最新版本
     */
    public void getVersion(String versioncode, String platform, String lang) {

        Api.getRegister().getVersion(versioncode, platform, lang).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String data = response.body().string();

                        JSONObject response1 = new JSONObject(data);
                        if (response1.getInt("statusCode") == 200) {
                            if (getV() != null) {
                                // The version info is parsed only when a view is attached. The
                                // catch of Exception below also covers fastjson parse errors, not
                                // just org.json ones.
                                NewVersionBean versionBean = JSON.parseObject(response1.getString("data"), NewVersionBean.class);
                                getV().ShowVersion(versionBean);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Failure closes the progress dialog; a non-200 or malformed response leaves it as
                // it is.
                UIHelper.stopProgressDialog();
            }
        });
    }

}
