/*
 * Fetches reading data over HTTP and turns one chapter's locally stored entries into typed rows
 * for ReadFragment's reader list. Each network method enqueues a Retrofit call on
 * Api.getRegister(), reads the JSON "data" field with org.json and fastjson, sometimes writes the
 * result through AlldataHelper, closes the UIHelper progress dialog and then calls the fragment if
 * getV() is not null. getShowList and getShowPadList read entries with
 * AlldataHelper.queryIndexData and expand each entry's reference JSON with referenceList or
 * referencePadList. They group the pieces into TextListBean rows while building chapter, section
 * and row-position indexes, and they pass those indexes to the fragment before returning the rows.
 * referenceBean and the two list expanders insert note markers and add wrap and indent rules to
 * the text they copy from a stored entry.
 */
package bible.concise.the.ui.bookread;

import android.content.Context;

import bible.concise.the.App.Api;
import bible.concise.the.bean.AudioBean;
import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.AudioProgresBean;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.ChapterNumBean;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.NewVerseRowBean;
import bible.concise.the.bean.NowTextBean;
import bible.concise.the.bean.ReferenceBean;
import bible.concise.the.bean.SectionBean;
import bible.concise.the.bean.ShowTextBean;
import bible.concise.the.bean.ShowTextBeans;
import bible.concise.the.bean.TextListBean;
import bible.concise.the.bean.ValueBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.utils.Stringutils;
import bible.concise.the.view.ShowDialog;
import bible.concise.the.view.UIHelper;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XPresent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields of its own, so its methods share state only through the static Api and
 * AlldataHelper helpers and the fragment from getV(). They can be called in any order. getShowList
 * and getShowPadList call methods on getV() directly at the end.
 */
public class ReadPresent extends XPresent<ReadFragment> {

    /**
     * 获取音频文件版本列表
     *
     * @param audioId
     */

    public void getAllAudio(String token, String audioId, final int size) {
        // The call is asynchronous: the method returns at once, and either onFailure or onResponse
        // runs when the request ends.
        Api.getRegister().getAllAudio(token, audioId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only closes the progress dialog, and the fragment is not
                // called.
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both dialog closers run before the status is checked, so the dialog is closed
                // whatever the status code or the outcome of parsing.
                UIHelper.stopnProgressDialog();
                UIHelper.stopProgressDialog();
                try {
                    // Only status 200 is parsed; any other code leaves the fragment untouched.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // The "data" field must hold a JSON array, which fastjson maps element by
                        // element to AudioTimeBean. A missing "data" key throws a JSONException,
                        // and the catch below only logs it.
                        List<AudioTimeBean> bean = JSON.parseArray(jsonObject.getString("data"), AudioTimeBean.class);
                        if (getV() != null) {
                            // The caller's size is handed back unchanged next to the parsed list.
                            getV().showAllAudio(bean, size);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据Id,获取对应的音频版本
     *
     * @param token
     * @param id
     */

    public void getAudio(final String token, String id, final int size) {
        // Same request pattern as getAllAudio, but the dialog is not closed up front. It is closed
        // only on a transport failure, on an empty data array or on a read or org.json error, so a
        // non-empty 200 answer leaves it open here.
        Api.getRegister().getAudioVersions(token, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // An empty array closes the dialog but does not return. The lines below
                        // still parse "[]" into an empty list and pass it to showAudio.
                        if ("[]".equals(jsonObject.getString("data"))) {
                            UIHelper.stopProgressDialog();

                        }
                        List<AudioBean> bean = JSON.parseArray(jsonObject.getString("data"), AudioBean.class);
                        if (getV() != null) {
                            getV().showAudio(bean, size);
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
     * 获取音频播放进度
     *
     * @param id
     */
    public void getAudioProgress(final String token, final String id) {
        // Asks for the saved playback position of one audio id with the caller's token.
        Api.getRegister().getAudioProgress(token, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // Here "data" is a single object, parsed into one AudioProgresBean rather
                        // than a list.
                        AudioProgresBean bean = JSON.parseObject(jsonObject.getString("data"), AudioProgresBean.class);
                        if (getV() != null) {
                            getV().showAudioProgress(bean);
                        }
                    } else if (response.code() == 401) {
                        if (getV() != null) {
                            UIHelper.stopProgressDialog();
                            getV().showHttp();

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
     * 获取对应的所有书
     *
     * @param id
     */

    public void getBibleList(String id, final String type, final int dataSize) {
        // The token is the static Api.token, not a parameter as in the audio calls. type and
        // dataSize are only carried through to storage and the fragment.
        Api.getRegister().getBiblelist(Api.token, id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        List<BookListBean> bean = JSON.parseArray(jsonObject.getString("data"), BookListBean.class);
                        // The stored book list for this type is rewritten only when its count
                        // differs from the server's. For example, 5 stored and 5 received keeps
                        // the stored rows, while 0 stored and 5 received inserts all 5. The
                        // fragment is given the server list either way.
                        if (AlldataHelper.getBookList(type).size() != bean.size()) {
                            AlldataHelper.InsertList(bean, type);
                        }
                        if (getV() != null) {
                            getV().showBookList(bean, type, dataSize);
                        }
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 获取对应的圣经名字
     *
     * @param id
     * @param size
     */

    public void getBibleName(String id, final int size) {
        // This request sends no token. Any exception in the callback, including a missing key, is
        // swallowed without a log.
        Api.getRegister().getbiblenName(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // The answer is nested: the top-level "data" is itself a JSON object, and
                        // its own "data" field holds the array of names.
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        List<BiblenameBean> res = JSON.parseArray(data.getString("data"), BiblenameBean.class);
                        // The names are written before the fragment is called, so they are in
                        // storage by the time showBibleName runs. The call passes only size.
                        AlldataHelper.InsertBible(res);
                        if (getV() != null) {
                            getV().showBibleName(size);
                        }
                    }

                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 获取书名
     *
     * @param id
     * @param size
     */

    public void getBookName(String id, final int size) {
        // Unlike the other calls, the whole response body, not a "data" field, is mapped to one
        // BooknameBean.
        Api.getRegister().getBiblename(id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        BooknameBean bean = JSON.parseObject(result, BooknameBean.class);
                        if (getV() != null) {
                            getV().showBookName(bean, size);
                        }
                    } else {
                        // Any status other than 200 closes the dialog. On 200 the dialog is left
                        // open, and read or fastjson errors are swallowed silently.
                        UIHelper.stopProgressDialog();

                    }

                } catch (IOException e) {
                } catch (com.alibaba.fastjson.JSONException e) {
                }

            }
        });
    }

    /**
     * 获取字体版本列表
     *
     * @param ids
     */


    public void getFontVersion(final String showToken, final String ids, final String fontselect) {
        // The arguments go to getBibleFont in the order ids, then token. fontselect is used only
        // to build each font's local path.
        Api.getRegister().getBibleFont(ids, showToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is closed before the status is checked, as in getAllAudio.
                UIHelper.stopProgressDialog();
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject data = new JSONObject(jsonObject.getString("data"));
                        // The font array sits under data.fonts.
                        List<Fontbean> res = JSON.parseArray(data.getString("fonts"), Fontbean.class);

                        for (Fontbean bean : res) {
                            String url = bean.getUrl();
                            // The local path is fontselect plus the font name plus the last
                            // dot-separated part of its URL. For example, fontselect "fonts/",
                            // name "Serif" and a URL ending in "a.ttf" give "fonts/Serif.ttf".
                            String[] splitArr = url.split("\\.");
                            bean.setPath(fontselect + bean.getName() + "." + splitArr[splitArr.length - 1]);
                            // Every font is tagged with the requested ids and number -1 before the
                            // batch is stored under the same ids.
                            bean.setBookid(ids);
                            bean.setNumber(-1);
                        }
                        AlldataHelper.InsertFont(res, ids);

                        if (getV() != null) {
                            getV().showFontList(res);
                        }

                    } else {
                        // For a non-200 answer the error body is read and discarded, and the
                        // fragment is not called.
                        response.errorBody().string();
                    }

                } catch (IOException | JSONException e) {
                }
            }
        });
    }


    /**
     * Downloads every text entry of the version called name, stores them and then tells the
     * fragment; text is handed back unchanged.
     */
    public void getNewAllData(final String name, final int text) {
        Api.getRegister().getNewAPPAllData(Api.token, name).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        List<NowTextBean> mlist = new ArrayList<>();
                        JSONObject data = jsonObject.getJSONObject("data");
                        // allData is a two-level array: each inner element is read as a string and
                        // parsed by fastjson as an array of NowTextBean. For example, an inner
                        // array with one string holding two objects and one string holding one
                        // object adds three entries, in order.
                        JSONArray array = data.getJSONArray("allData");
                        for (int i = 0; i < array.length(); i++) {
                            JSONArray array1 = array.getJSONArray(i);
                            for (int j = 0; j < array1.length(); j++) {
                                List<NowTextBean> res = JSON.parseArray(array1.getString(j).toString(), NowTextBean.class);
                                mlist.addAll(res);
                            }
                        }
                        // Each entry is stamped with the version name before storage, because the
                        // parsed JSON does not carry it.
                        for (int i = 0; i < mlist.size(); i++) {
                            mlist.get(i).setVersionName(name);
                        }
                        // Storage comes before showBookItem, so the fragment is only called once
                        // the entries are written.
                        AlldataHelper.InsertNewAllData(mlist);
                        if (getV() != null) {
                            getV().showBookItem(name, text);

                        }

                    }

                } catch (IOException | JSONException e) {
                    // Read and parse errors are logged and the progress dialog is closed.
                    e.printStackTrace();
                    UIHelper.stopProgressDialog();

                }


            }
        });

    }


    /**
     * 解析数据，生成显示列表
     *
     * @param showname
     */

    public List<TextListBean> getShowList(String showname, int number, List<String> bookList) {
        // Entries are read from storage for chapter number. For number 16, the entries stored
        // under 1000 are appended after the chapter's own, which feeds the chapter-1000 branch
        // below.
        List<NowTextBean> showlist = AlldataHelper.queryIndexData(showname, number);

        if (number == 16) {
            showlist.addAll(AlldataHelper.queryIndexData(showname, 1000));
        }
        // These three indexes fill up as rows are made and go to the fragment at the end. The
        // adapter length stored in each one is list_beans.size() at that moment, which is the
        // index of the row about to be added.
        List<ChapterNumBean> chapterNumBeans = new ArrayList<>();
        ArrayList<SectionBean> sectionBeans = new ArrayList<>();
        ArrayList<NewVerseRowBean> rows = new ArrayList<>();
        List<TextListBean> list_beans = new ArrayList<>();
        // listbeans is the working buffer: pieces gather in it until a break flushes them into one
        // TextListBean row, and then a new list is started so the next row begins empty.
        List<ShowTextBean> listbeans = new ArrayList<>();
        for (int i = 0; i < showlist.size(); i++) {
            NowTextBean bean = showlist.get(i);
            TextListBean beans = new TextListBean();
            // An entry with chapter 1000 yields two rows. The first is a type 25 row of whatever
            // is buffered plus this entry's pieces, and the second is a type 26 row of this
            // entry's pieces only. For example, with two pieces buffered and one reference, the 25
            // row holds three pieces and the 26 row holds one.
            if (bean.getChapter() == 1000) {
                beans.setType(25);
                // referenceList only reads the buffer, to count how many of its pieces have no
                // reference or a super-title reference. It does not add to the buffer.
                List<ShowTextBean> list = referenceList(JSON.toJSONString(bean), listbeans);
                listbeans.addAll(list);
                beans.setTextBeanList(listbeans);
                setVersionRow(number, rows, listbeans, list_beans.size(), 0, 25);
                list_beans.add(beans);
                listbeans = new ArrayList<>();
                List<ShowTextBean> beenList = new ArrayList<>();
                TextListBean textListBean = new TextListBean();
                textListBean.setType(26);
                beenList.addAll(list);
                textListBean.setTextBeanList(beenList);
                setVersionRow(number, rows, beenList, list_beans.size(), 0, 26);
                list_beans.add(textListBean);
            } else if (bean.getReference() == null || "[]".equals(bean.getReference())) {
                // A photo entry becomes a type 24 row whose file name is bookList.get(number), so
                // bookList needs more than number items.
                if ("o".equals(bean.getPhotos())) {
                    beans.setType(24);
                    ShowTextBean showTextBean = referenceBean(JSON.toJSONString(bean));
                    showTextBean.setFileName(bookList.get(number));
                    listbeans.add(showTextBean);
                    beans.setTextBeanList(listbeans);
                    setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                    list_beans.add(beans);
                    listbeans = new ArrayList<>();
                } else if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 3 || bean.getType() == 5) {
                    // A type 3 entry also records a ChapterNumBean for the row about to be added.
                    // When the entry just before it is type 5, that entry's text is joined in
                    // front with two spaces: "Part One" then "Chapter 2" gives "Part One  Chapter
                    // 2".
                    if (bean.getType() == 3) {
                        ChapterNumBean chapterNumBean = new ChapterNumBean();
                        chapterNumBean.setChapter(bean.getChapter());
                        chapterNumBean.setSection(bean.getSection());
                        if (i != 0) {
                            //当前的不是第一个章节
                            NowTextBean nowTextBean = showlist.get(i - 1);
                            if (nowTextBean.getType() == 5) {
                                chapterNumBean.setChapTerText(nowTextBean.getContent() + "  " + bean.getContent());
                            } else {
                                chapterNumBean.setChapTerText(bean.getContent());
                            }
                        } else {
                            chapterNumBean.setChapTerText(bean.getContent());
                        }
                        chapterNumBean.setAdapterLength(list_beans.size());
                        chapterNumBeans.add(chapterNumBean);
                    }
                    beans.setType(bean.getType());
                    listbeans.add(referenceBean(JSON.toJSONString(bean)));
                    beans.setTextBeanList(listbeans);
                    setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                    list_beans.add(beans);
                    listbeans = new ArrayList<>();
                } else if ("<p>".equals(bean.getContent())) {
                    beans.setType(listbeans.get(0).getType());
                    beans.setTextBeanList(listbeans);
                    setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                    list_beans.add(beans);
                    listbeans = new ArrayList<>();
                } else if (bean.getType() == 11 && bean.getContent() != null && bean.getContent().contains("</a>")) {
                    ShowTextBean listBean = referenceBean(JSON.toJSONString(bean));
                    String nows = listBean.getContent();
                    String contentbean = nows.substring(nows.indexOf("<a"), nows.indexOf(">") + 1);
                    List<ReferenceBean.Rule> rule = new ArrayList<>();

                    // When the text mentions externalLink, only the first link is read. Its
                    // visible text becomes the rule content, and the book, chapter and verse come
                    // from that tag's attributes.
                    if (listBean.getContent().contains("externalLink")) {
                        //外带链接
                        ReferenceBean.Rule r = new ReferenceBean.Rule();
                        r.setContent(nows.substring(nows.indexOf(">") + 1, nows.indexOf("</a>")));
                        r.setType("externalLink");
                        r.setCount(1);
                        // The tag is split on spaces, and each attribute keeps the part after its
                        // last "=", with quotes and ">" removed. For example, <a book="B"
                        // chapter="3" verse="16"> gives book B, chapter 3 and verse 16.
                        String[] str_First = contentbean.split(" ");
                        for (int j = 0; j < str_First.length; j++) {
                            String con = str_First[j];  //book="VIP" chapter="3" verse="16"
                            if (con.contains("book")) {
                                r.setBook(con.split("=")[con.split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                            } else if (con.contains("chapter")) {
                                r.setChapter(con.split("=")[con.split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                            } else if (con.contains("verse")) {
                                r.setVerse(con.split("=")[con.split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                            }
                        }
                        rule.add(r);
                        // The first tag and every "</a>" are removed, so the shown text keeps the
                        // link words but not the markup.
                        nows = nows.replace(contentbean, "");
                        nows = nows.replace("</a>", "");
                        listBean.setContent(nows);
                        listBean.setRules(rule);

                    } else {
                        // Otherwise every link becomes a hashLink rule, and splitting on "</a>"
                        // leaves each link's words at the end of its piece. For example, see <a
                        // href="5">here</a> now splits into see <a href="5">here and " now". The
                        // first piece gives content "here" and chapter 5, and the text becomes
                        // "see here now".
                        String[] strs = nows.split("</a>");
                        List<ReferenceBean.Rule> rules = new ArrayList<>();
                        for (int j = 0; j < strs.length; j++) {
                            String s = strs[j];
                            if (s.contains("<a")) {
                                ReferenceBean.Rule rule_b = new ReferenceBean.Rule();
                                rule_b.setContent(s.substring(s.indexOf(">") + 1));
                                rule_b.setType("hashLink");
                                rule_b.setCount(1);
                                String chapter = s.substring(s.indexOf("<a"), s.indexOf(">") + 1);
                                rule_b.setChapter(chapter.split("=")[chapter.split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                rules.add(rule_b);
                                nows = nows.replace(s.substring(s.indexOf("<a"), s.indexOf(">") + 1), "");
                            }
                        }

                        nows = nows.replace("</a>", "");
                        listBean.setContent(nows);
                        listBean.setRules(rules);

                    }
                    // The rewritten piece is only buffered, so it joins whatever row the next
                    // break produces.
                    listbeans.add(listBean);
                } else if (bean.getContent() != null) {
                    // Any other entry with content is buffered as one piece. Entries whose content
                    // is null add nothing.
                    listbeans.add(referenceBean(JSON.toJSONString(bean)));
                }
            } else if (number == 0 && bean.getVerse() != null) {
                List<ShowTextBean> linslist = referenceList(JSON.toJSONString(bean), listbeans);
                if (linslist.size() != 0) {
                    int indexs = i + 1;
                    // When the next entry also has a verse, yields pieces and has non-empty
                    // content, this entry's pieces only join the buffer and wait for it.
                    if (indexs < showlist.size()
                            && referenceBean(JSON.toJSONString(showlist.get(indexs))).getVerse() != null
                            && referenceList(JSON.toJSONString(showlist.get(indexs)), listbeans).size() > 0
                            && !"".equals(referenceBean(JSON.toJSONString(showlist.get(indexs))).getContent())) {
                        //下一个也存在，先合并
                        listbeans.addAll(linslist);
                    } else {
                        // Otherwise the run ends: the buffer plus these pieces form a type 25 row,
                        // followed by a type 26 row of this entry's pieces alone.
                        beans.setType(25);
                        listbeans.addAll(linslist);
                        beans.setTextBeanList(listbeans);
                        setVersionRow(number, rows, listbeans, list_beans.size(), 0, 25);
                        list_beans.add(beans);
                        List<ShowTextBean> beenList = new ArrayList<>();
                        TextListBean textListBean = new TextListBean();
                        textListBean.setType(26);
                        // If the previous entry also has a verse that yields pieces, the first
                        // piece's verse label becomes a range. For example, verse numbers 3 and 4
                        // give "3-4".
                        NowTextBean nowTextBean_1 = showlist.get(i - 1);
                        if (nowTextBean_1.getVerse() != null
                                && referenceList(JSON.toJSONString(nowTextBean_1), beenList).size() > 0) {
                            //上一个存在
                            linslist.get(0).setVerseShow(nowTextBean_1.getVerseNumber() + "-" + bean.getVerseNumber());
                            beenList.addAll(linslist);
                        } else {
                            beenList.addAll(linslist);
                        }
                        textListBean.setTextBeanList(beenList);
                        setVersionRow(number, rows, beenList, list_beans.size(), 0, 26);
                        list_beans.add(textListBean);
                        listbeans = new ArrayList<>();
                    }
                }
            } else if ("o".equals(bean.getDrawing())) {
                // A drawing entry first places its reference pieces and then always ends with a
                // type 24 image row.
                List<ShowTextBean> linslist = referenceList(JSON.toJSONString(bean), listbeans);
                // With several pieces, each piece becomes its own row. A piece of construction
                // type 5 first flushes the buffer, becomes a type 6 row and records a section
                // unless it is a super title.
                if (linslist.size() > 1) {
                    for (int j = 0; j < linslist.size(); j++) {
                        ShowTextBean textlist = linslist.get(j);
                        if (linslist.get(j).getReference().getConstructionType() == 5) {
                            if (listbeans.size() > 0) {
                                //如果之前有数据这里 新添加一个标题
                                beans.setType(listbeans.get(0).getType());
                                beans.setTextBeanList(listbeans);
                                setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                                list_beans.add(beans);
                                listbeans = new ArrayList<>();
                                beans = new TextListBean();
                            }
                            beans.setType(6);
                            if (linslist.get(j).getReference().getIsSuperTitle() == 0) {
                                getSection(number, sectionBeans, list_beans, bean);
                            }
                        } else if (j != 0) {
                            // A piece directly after a type 5 piece is retyped 4. If its text
                            // starts with a newline, the newline is dropped and start is set to 1;
                            // otherwise start is 2. For example, a newline then "Text" becomes
                            // "Text" with start 1.
                            if (linslist.get(j - 1).getReference().getConstructionType() == 5) {
                                linslist.get(j).getReference().setConstructionType(4);
                                if (linslist.get(j).getReference().getTexts().startsWith("\n")) {
                                    linslist.get(j).getReference().setStart(1);
                                    linslist.get(j).getReference().setTexts(linslist.get(j).getReference().getTexts().substring(1));
                                } else {
                                    linslist.get(j).getReference().setStart(2);
                                }

                                beans.setType(bean.getType());
                            } else {
                                beans.setType(bean.getType());
                            }
                        } else {
                            //常规正常添加
                            beans.setType(bean.getType());
                        }
                        listbeans.add(textlist);
                        beans.setTextBeanList(listbeans);
                        // In the row index, title pieces get flag 1 and all other pieces get 0.
                        if (linslist.get(j).getReference().getConstructionType() == 5) {
                            setVersionRow(number, rows, listbeans, list_beans.size(), 1, beans.getType());
                        } else {
                            setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                        }
                        list_beans.add(beans);
                        listbeans = new ArrayList<>();
                        beans = new TextListBean();
                    }
                } else {
                    // With exactly one piece of construction type 4, any buffered content is
                    // flushed first so the piece starts a new row. The buffer and the piece then
                    // form one row of the entry's type.
                    if (linslist.size() > 0) {
                        if (listbeans.size() > 0) {
                            if (linslist.get(0).getReference() != null) {
                                if (linslist.get(0).getReference().getConstructionType() == 4) {
                                    beans.setType(listbeans.get(0).getType());
                                    beans.setTextBeanList(listbeans);
                                    setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                                    list_beans.add(beans);
                                    listbeans = new ArrayList<>();
                                    beans = new TextListBean();
                                }
                            }
                        }
                        listbeans.addAll(linslist);
                        beans.setType(bean.getType());
                        beans.setTextBeanList(listbeans);
                        setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                        list_beans.add(beans);
                        listbeans = new ArrayList<>();
                        beans = new TextListBean();
                    }
                }
                // The image row uses the entry's own file name, not bookList. It is added even
                // when the references yielded no pieces.
                beans.setType(24);
                ShowTextBean textbean = referenceBean(JSON.toJSONString(bean));
                textbean.setFileName(bean.getFileName());
                listbeans.add(textbean);
                beans.setTextBeanList(listbeans);
                setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                list_beans.add(beans);
                listbeans = new ArrayList<>();
            } else {
                // The remaining entries have references. Type 11 pieces are only buffered, entries
                // of types other than 11 and 12 add nothing, and type 12 pieces are laid out one
                // by one.
                if (bean.getType() == 11) {
                    List<ShowTextBean> list = referenceList(JSON.toJSONString(bean), listbeans);
                    listbeans.addAll(list);
                } else if (bean.getType() == 12) {
                    List<ShowTextBean> linslist = referenceList(JSON.toJSONString(bean), listbeans);
                    for (int j = 0; j < linslist.size(); j++) {
                        ShowTextBean textlist = linslist.get(j);
                        ReferenceBean list_r = linslist.get(j).getReference();
                        // A piece of construction type 5 or 4 closes any buffered pieces into a
                        // row first, so the piece begins a new row.
                        if (list_r.getConstructionType() == 5 || list_r.getConstructionType() == 4) {
                            if (listbeans.size() > 0) {
                                //如果之前有数据这里 新添加一个标题
                                beans.setType(listbeans.get(0).getType());
                                beans.setTextBeanList(listbeans);
                                setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                                list_beans.add(beans);
                                listbeans = new ArrayList<>();
                                beans = new TextListBean();
                            }
                        }

                        // A non-title piece that follows a title piece is retyped 4 and given
                        // start 1 or 2 by its leading newline, as in the drawing branch.
                        if (j != 0) {
                            if (linslist.get(j - 1).getReference().getConstructionType() == 5) {
                                if (list_r.getConstructionType() != 5) {
                                    linslist.get(j).getReference().setConstructionType(4);
                                    if (linslist.get(j).getReference().getTexts().startsWith("\n")) {
                                        linslist.get(j).getReference().setStart(1);
                                        linslist.get(j).getReference().setTexts(linslist.get(j).getReference().getTexts().substring(1));
                                    } else {
                                        linslist.get(j).getReference().setStart(2);
                                    }

                                    beans.setType(bean.getType());
                                }
                            }
                        }

                        listbeans.add(textlist);
                        // A title piece closes a type 6 row of its own with title flag 1. Unless
                        // it is a super title, it first records a section at that row's index.
                        if (list_r.getConstructionType() == 5) {
                            if (linslist.get(j).getReference().getIsSuperTitle() == 0) {
                                getSection(number, sectionBeans, list_beans, bean);
                            }
                            beans.setType(6);
                            beans.setTextBeanList(listbeans);
                            setVersionRow(number, rows, listbeans, list_beans.size(), 1, beans.getType());
                            list_beans.add(beans);
                            listbeans = new ArrayList<>();
                            beans = new TextListBean();
                        }

                        // On the chapter's last entry, the buffer is flushed after every piece so
                        // that trailing text is not left behind. get(0) needs the buffer to be
                        // non-empty at that point.
                        if (i + 1 == showlist.size()) {
                            beans.setType(listbeans.get(0).getType());
                            beans.setTextBeanList(listbeans);
                            setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                            list_beans.add(beans);
                            listbeans = new ArrayList<>();
                            beans = new TextListBean();
                        }


                    }
                }

            }
        }
        // The fragment receives the chapter, section and row indexes before the row list is
        // returned to the caller.
        ReadFragment fragment = getV();
        fragment.showListMessage(chapterNumBeans, sectionBeans, rows);
        return list_beans;
    }

    /**
     * Records a section heading. Its chapter is the number argument, not the entry's chapter, and
     * its section is the entry's section index. Its adapter length is the current row count, which
     * every caller uses just before adding the title row, so it equals that row's index.
     */
    private static void getSection(int number, List<SectionBean> sectionBeans, List<TextListBean> list_beans, NowTextBean bean) {
        SectionBean sectionBean = new SectionBean();
        sectionBean.setChapter(number);
        sectionBean.setSection(bean.getSectionIndex());
        sectionBean.setAdapterLength(list_beans.size());
        sectionBean.setVerseRow(bean.getVerseRow());
        sectionBeans.add(sectionBean);
    }

    /**
     * Appends one row-position record. It holds the section and verse row of the first and last
     * buffered piece, the adapter index size, the title flag is and the row type. listbeans must
     * be non-empty. For example, pieces in sections 2, 2 and 3 with verse rows 5, 6 and 1 give
     * section 2, end section 3, start row 5 and end row 1.
     */
    private void setVersionRow(int number, List<NewVerseRowBean> rows, List<ShowTextBean> listbeans, int size, int is, int type) {
        //每一次添加 计算出他段内节和行的 位置
        NewVerseRowBean rowBean = new NewVerseRowBean();
        rowBean.setChapter(number);
        rowBean.setSection(listbeans.get(0).getSection());
        rowBean.setEndSection(listbeans.get(listbeans.size() - 1).getSection());
        rowBean.setStartVerseRow(listbeans.get(0).getVerseRow());
        rowBean.setEndVerseRow(listbeans.get(listbeans.size() - 1).getVerseRow());
        rowBean.setAdapterLength(size);
        rowBean.setTitle(is);
        rowBean.setType(type);
        rows.add(rowBean);
    }


    /**
     * Builds rows like getShowList but expands pieces with referencePadList and reports the
     * indexes through showPadListMessage. For number 16, the entries stored under 1000 are handled
     * after the main loop instead of being appended to it.
     */
    public List<TextListBean> getShowPadList(String showname, int number, List<String> bookList) {
        List<NowTextBean> showlist = AlldataHelper.queryIndexData(showname, number);
        List<ChapterNumBean> chapterNumBeans = new ArrayList<>();
        ArrayList<SectionBean> sectionBeans = new ArrayList<>();
        ArrayList<NewVerseRowBean> rows = new ArrayList<>();
        List<TextListBean> list_beans = new ArrayList<>();
        List<ShowTextBean> listbeans = new ArrayList<>();
        int pad_size = 0;

        // For chapter 15 only, pad_size counts every reference of construction type 5 in the
        // chapter. For example, entries with references typed [5, 4] and [5] give 2, which is
        // below 3 and so selects the chapter-15 path below.
        if (number == 15) {
            for (int i = 0; i < showlist.size(); i++) {
                NowTextBean bean = showlist.get(i);
                if (bean.getReference() == null || "[]".equals(bean.getReference())) {
                    continue;
                }
                List<ReferenceBean> reference = JSON.parseArray(bean.getReference(), ReferenceBean.class);
                for (int j = 0; j < reference.size(); j++) {
                    ReferenceBean referenceBean = reference.get(j);
                    if (referenceBean.getConstructionType() == 5) {
                        pad_size = pad_size + 1;

                    }
                }
            }
        }

        // 插图计数，超过一个时先把之前的内容单独成段
        int drawingCount = 0;
        for (int i = 0; i < showlist.size(); i++) {
            NowTextBean bean = showlist.get(i);
            TextListBean beans = new TextListBean();
            // Entries without references follow the same rules as in getShowList.
            if (bean.getReference() == null || "[]".equals(bean.getReference())) {
                if ("o".equals(bean.getPhotos())) {
                    beans.setType(24);
                    ShowTextBean showTextBean = referenceBean(JSON.toJSONString(bean));
                    showTextBean.setFileName(bookList.get(number));
                    listbeans.add(showTextBean);
                    beans.setTextBeanList(listbeans);
                    setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                    list_beans.add(beans);
                    listbeans = new ArrayList<>();
                } else if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 3 || bean.getType() == 5) {
                    if (bean.getType() == 3) {
                        ChapterNumBean chapterNumBean = new ChapterNumBean();
                        chapterNumBean.setChapter(bean.getChapter());
                        chapterNumBean.setSection(bean.getSection());
                        if (i != 0) {
                            //当前的不是第一个章节
                            NowTextBean nowTextBean = showlist.get(i - 1);
                            if (nowTextBean.getType() == 5) {
                                chapterNumBean.setChapTerText(nowTextBean.getContent() + "  " + bean.getContent());
                            } else {
                                chapterNumBean.setChapTerText(bean.getContent());
                            }
                        } else {
                            chapterNumBean.setChapTerText(bean.getContent());
                        }
                        chapterNumBean.setAdapterLength(list_beans.size());
                        chapterNumBeans.add(chapterNumBean);
                    }
                    // Unlike getShowList, these single-entry rows are added without a row-position
                    // record.
                    beans.setType(bean.getType());
                    listbeans.add(referenceBean(JSON.toJSONString(bean)));
                    beans.setTextBeanList(listbeans);
                    list_beans.add(beans);
                    listbeans = new ArrayList<>();
                } else if ("<p>".equals(bean.getContent())) {
                    beans.setType(listbeans.get(0).getType());
                    beans.setTextBeanList(listbeans);
                    setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                    list_beans.add(beans);
                    listbeans = new ArrayList<>();
                } else if (bean.getType() == 11 && bean.getContent() != null && !"".equals(bean.getContent())
                        && bean.getContent().contains("</a>")) {
                    ShowTextBean listBean = referenceBean(JSON.toJSONString(bean));
                    String nows = listBean.getContent();
                    String contentbean = nows.substring(nows.indexOf("<a"), nows.indexOf(">") + 1);
                    List<ReferenceBean.Rule> rule = new ArrayList<>();
                    if (listBean.getContent().contains("externalLink")) {
                        //外带链接
                        ReferenceBean.Rule r = new ReferenceBean.Rule();
                        r.setContent(nows.substring(nows.indexOf(">") + 1, nows.indexOf("</a>")));
                        r.setType("externalLink");
                        r.setCount(1);
                        String[] str_First = contentbean.split(" ");
                        for (int j = 0; j < str_First.length; j++) {
                            String con = str_First[j];  //book="VIP" chapter="3" verse="16"
                            if (con.contains("book")) {
                                r.setBook(con.split("=")[con.split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                            } else if (con.contains("chapter")) {
                                r.setChapter(con.split("=")[con.split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                            } else if (con.contains("verse")) {
                                r.setVerse(con.split("=")[con.split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                            }
                        }
                        rule.add(r);
                        nows = nows.replace(contentbean, "");
                        nows = nows.replace("</a>", "");
                        listBean.setContent(nows);
                        listBean.setRules(rule);

                    } else {
                        String[] strs = nows.split("</a>");
                        List<ReferenceBean.Rule> rules = new ArrayList<>();
                        for (int j = 0; j < strs.length; j++) {
                            String s = strs[j];
                            if (s.contains("<a")) {
                                ReferenceBean.Rule rule_b = new ReferenceBean.Rule();
                                rule_b.setContent(s.substring(s.indexOf(">") + 1));
                                rule_b.setType("hashLink");
                                rule_b.setCount(1);
                                String chapter = s.substring(s.indexOf("<a"), s.indexOf(">") + 1);
                                rule_b.setChapter(chapter.split("=")[chapter.split("=").length - 1].replace("\"", "").replace("\"", "").replace(">", ""));
                                rules.add(rule_b);
                                nows = nows.replace(s.substring(s.indexOf("<a"), s.indexOf(">") + 1), "");
                            }
                        }


                        nows = nows.replace("</a>", "");
                        listBean.setContent(nows);
                        listBean.setRules(rules);

                    }
                    listbeans.add(listBean);
                } else if (bean.getContent() != null || !"[]".equals(bean.getReference())) {
                    // An entry whose reference is null passes even with null content, because
                    // "[]".equals(null) is false. An entry whose reference is "[]" needs non-null
                    // content.
                    listbeans.add(referenceBean(JSON.toJSONString(bean)));
                }
            } else {

                // Entries with references are expanded once with referencePadList before a path is
                // chosen. isfoot notes whether the pieces were merged forward into the next entry.
                List<ShowTextBean> linslist = referencePadList(JSON.toJSONString(bean), listbeans);
                boolean isfoot = false;
                // In chapter 0 the merge rule is the same as in getShowList: an entry with no
                // pieces is skipped, and one followed by another verse entry with pieces and
                // content joins the buffer.
                if (number == 0 && bean.getVerse() != null) {
                    if (linslist.size() == 0) {
                        continue;
                    }
                    int indexs = i + 1;
                    if (indexs < showlist.size()) {
                        ShowTextBean nexlist = referenceBean(JSON.toJSONString(showlist.get(indexs)));
                        if (nexlist.getVerse() != null) {
                            //如果下一个存在这个
                            List<ShowTextBean> endlist = referencePadList(JSON.toJSONString(showlist.get(indexs)), listbeans);
                            if (endlist.size() > 0) {
                                ShowTextBean endBean = referenceBean(JSON.toJSONString(showlist.get(indexs)));
                                if (!"".equals(endBean.getContent())) {
                                    isfoot = true;
                                    listbeans.addAll(linslist);
                                }
                            }
                        }
                    }
                    if (!isfoot) {
                        beans.setType(25);
                        listbeans.addAll(linslist);
                        beans.setTextBeanList(listbeans);
                        setVersionRow(number, rows, listbeans, list_beans.size(), 0, 25);
                        list_beans.add(beans);
                        listbeans = new ArrayList<>();
                        List<ShowTextBean> beenList = new ArrayList<>();
                        TextListBean textListBean = new TextListBean();
                        textListBean.setType(26);
                        int li = i - 1;
                        NowTextBean nowTextBean_1 = showlist.get(li);
                        // The previous entry is expanded with referenceList only to learn whether
                        // it yields any pieces. If it does, the first piece's label becomes a
                        // range such as "3-4".
                        if (nowTextBean_1.getVerse() != null) {
                            //上一个存在
                            List<ShowTextBean> startlist = referenceList(JSON.toJSONString(showlist.get(li)), beenList);
                            if (startlist.size() > 0) {
                                linslist.get(0).setVerseShow(nowTextBean_1.getVerseNumber() + "-" + bean.getVerseNumber());
                                beenList.addAll(linslist);
                            } else {
                                beenList.addAll(linslist);
                            }
                        } else {
                            beenList.addAll(linslist);
                        }
                        textListBean.setTextBeanList(beenList);
                        setVersionRow(number, rows, beenList, list_beans.size(), 0, 26);
                        list_beans.add(textListBean);
                        listbeans = new ArrayList<>();
                    }
                } else if (number == 15 && pad_size < 3) {
                    for (int j = 0; j < linslist.size(); j++) {
                        ShowTextBean beanshow = linslist.get(j);
                        ReferenceBean referenceBean = beanshow.getReference();
                        // A title piece flushes buffered pieces, may record a section and becomes
                        // a type 6 row. No row-position record is made for the title row itself.
                        if (referenceBean.getConstructionType() == 5) {
                            if (listbeans.size() > 0) {
                                //如果之前有数据这里 新添加一个标题
                                beans.setType(listbeans.get(0).getType());
                                beans.setTextBeanList(listbeans);
                                setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                                list_beans.add(beans);
                                listbeans = new ArrayList<>();
                                beans = new TextListBean();
                            }
                            if (linslist.get(j).getReference().getIsSuperTitle() == 0) {
                                getSection(number, sectionBeans, list_beans, bean);
                            }
                            listbeans.add(linslist.get(j));
                            beans.setType(6);
                            beans.setTextBeanList(listbeans);
                            list_beans.add(beans);
                            listbeans = new ArrayList<>();
                            beans = new TextListBean();
                        } else if (j != 0 && listbeans.size() == 0) {
                            if (linslist.get(j - 1).getReference().getConstructionType() == 5) {
                                if (referenceBean.getConstructionType() != 5 && listbeans.size() == 0) {
                                    linslist.get(j).getReference().setConstructionType(4);
                                    if (linslist.get(j).getReference().getTexts().startsWith("\n")) {
                                        linslist.get(j).getReference().setStart(1);
                                        linslist.get(j).getReference().setTexts(linslist.get(j).getReference().getTexts());
                                    } else {
                                        linslist.get(j).getReference().setStart(2);
                                    }
                                    beans.setType(bean.getType());
                                }
                            }
                            listbeans.add(linslist.get(j));
                        } else {
                            listbeans.add(linslist.get(j));
                        }


                    }
                    //特殊情况。。
                    if ("o".equals(bean.getDrawing())) {
                        // A drawing entry is buffered as one piece. Every second drawing first
                        // closes the buffer into a row and resets the count. For example, with two
                        // drawing entries in a row, the first is buffered at count 1, and the
                        // second flushes the buffer and is then buffered with the count back at 0.
                        drawingCount = drawingCount + 1;
                        ShowTextBean beansString = referenceBean(JSON.toJSONString(bean));
                        if (drawingCount > 1) {
                            beans.setType(listbeans.get(0).getType());
                            beans.setTextBeanList(listbeans);
                            setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                            list_beans.add(beans);
                            listbeans = new ArrayList<>();
                            beans = new TextListBean();
                            drawingCount = 0;
                        }
                        listbeans.add(beansString);
                    }


                    // On the chapter's last entry, whatever is buffered is flushed, so get(0)
                    // needs at least one buffered piece.
                    if (i + 1 == showlist.size()) {
                        beans.setType(listbeans.get(0).getType());
                        beans.setTextBeanList(listbeans);
                        setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                        list_beans.add(beans);
                        listbeans = new ArrayList<>();
                        beans = new TextListBean();
                    }


                } else {
                    // The general path lays out pieces like the chapter-15 path but has no drawing
                    // counter.
                    for (int j = 0; j < linslist.size(); j++) {
                        ReferenceBean referenceBean = linslist.get(j).getReference();
                        if (referenceBean.getConstructionType() == 5) {
                            //这里 是在标题下 加上内容 新加一个
                            if (listbeans.size() > 0) {
                                //如果之前有数据这里 新添加一个标题
                                beans.setType(listbeans.get(0).getType());
                                beans.setTextBeanList(listbeans);
                                setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                                list_beans.add(beans);
                                listbeans = new ArrayList<>();
                                beans = new TextListBean();
                            }
                            if (linslist.get(j).getReference().getIsSuperTitle() == 0) {
                                getSection(number, sectionBeans, list_beans, bean);
                            }
                            listbeans.add(linslist.get(j));
                            beans.setType(6);
                            beans.setTextBeanList(listbeans);
                            list_beans.add(beans);
                            listbeans = new ArrayList<>();
                            beans = new TextListBean();
                        } else if (j != 0 && listbeans.size() == 0) {
                            if (linslist.get(j - 1).getReference().getConstructionType() == 5) {
                                if (referenceBean.getConstructionType() != 5 && listbeans.size() == 0) {
                                    linslist.get(j).getReference().setConstructionType(4);
                                    if (linslist.get(j).getReference().getTexts().startsWith("\n")) {
                                        linslist.get(j).getReference().setStart(1);
                                        linslist.get(j).getReference().setTexts(linslist.get(j).getReference().getTexts());
                                    } else {
                                        linslist.get(j).getReference().setStart(2);
                                    }
                                    beans.setType(bean.getType());
                                }
                            }
                            listbeans.add(linslist.get(j));
                        } else {
                            listbeans.add(linslist.get(j));
                        }
                    }

                    //特殊情况。。
                    if ("o".equals(bean.getDrawing())) {
                        // Here a drawing entry's piece always joins the buffer, with no flush
                        // before it.
                        ShowTextBean beansString = referenceBean(JSON.toJSONString(bean));
                        listbeans.add(beansString);
                    }

                    if (i + 1 == showlist.size()) {
                        beans.setType(listbeans.get(0).getType());
                        beans.setTextBeanList(listbeans);
                        setVersionRow(number, rows, listbeans, list_beans.size(), 0, beans.getType());
                        list_beans.add(beans);
                        listbeans = new ArrayList<>();
                        beans = new TextListBean();
                    }
                }
            }
        }

        // For number 16, the entries stored under 1000 are appended as pairs of type 25 and type
        // 26 rows, and the first pair also takes any leftover buffer. Entries in that query whose
        // chapter is not 1000 are skipped.
        if (number == 16) {
            List<NowTextBean> listNow = AlldataHelper.queryIndexData(showname, 1000);
            for (int i = 0; i < listNow.size(); i++) {
                NowTextBean bean = listNow.get(i);
                TextListBean beans = new TextListBean();
                if (bean.getChapter() == 1000) {
                    beans.setType(25);
                    List<ShowTextBean> list = referencePadList(JSON.toJSONString(bean), listbeans);
                    listbeans.addAll(list);
                    beans.setTextBeanList(listbeans);
                    setVersionRow(number, rows, listbeans, list_beans.size(), 0, 25);
                    list_beans.add(beans);
                    listbeans = new ArrayList<>();
                    List<ShowTextBean> beenList = new ArrayList<>();
                    TextListBean textListBean = new TextListBean();
                    textListBean.setType(26);
                    beenList.addAll(list);
                    textListBean.setTextBeanList(beenList);
                    setVersionRow(number, rows, beenList, list_beans.size(), 0, 26);
                    list_beans.add(textListBean);
                    listbeans = new ArrayList<>();
                }
            }
        }
        // The indexes reach the fragment before the rows are returned.
        ReadFragment fragment = getV();
        fragment.showPadListMessage(chapterNumBeans, sectionBeans, rows);
        return list_beans;
    }


    /**
     * 讲后台基础数据转化成显示数据
     *
     * @param json
     * @return
     */


    public ShowTextBean referenceBean(String json) {
        // The argument is a NowTextBean serialised to JSON and read back as ShowTextBeans, so
        // fields are matched by their JSON names. The verse label starts as the verse number in
        // text form.
        ShowTextBeans bean = JSON.parseObject(json, ShowTextBeans.class);
        ShowTextBean showTextBean = new ShowTextBean();
        showTextBean.setId(bean.getId());
        showTextBean.setVerseNumber(bean.getVerseNumber());
        showTextBean.setChapterIndex(bean.getChapterIndex());
        showTextBean.setSectionIndex(bean.getSectionIndex());
        showTextBean.setVerseIndex(bean.getVerseIndex());
        showTextBean.setChapter(bean.getChapter());
        showTextBean.setSection(bean.getSection());
        showTextBean.setVerseRow(bean.getVerseRow());
        showTextBean.setVerseId(bean.getVerseId());
        showTextBean.setVerse(bean.getVerse());
        showTextBean.setBookNumber(bean.getBookNumber());
        showTextBean.setChapterNumber(bean.getChapterNumber());
        showTextBean.setVerseNumber(bean.getVerseNumber());
        showTextBean.setVerseShow(bean.getVerseNumber() + "");

        showTextBean.setType(bean.getType());
        showTextBean.setContent(bean.getContent());
        showTextBean.setContentFootnotes(bean.getContentFootnotes());
        showTextBean.setFileName(bean.getFileName());
        showTextBean.setDrawing(bean.getDrawing());
        showTextBean.setPhotos(bean.getPhotos());
        showTextBean.setNotes(bean.getNotes());
        showTextBean.setTag(bean.getTag());
        if (bean.getRules() != null && !"[]".equals(bean.getRules())) {
            List<ReferenceBean.Rule> rules = JSON.parseArray(bean.getRules(), ReferenceBean.Rule.class);
            for (int i = 0; i < rules.size(); i++) {
                if ("notes".equals(rules.get(i).getType())) {
                    String textbean = bean.getContent();
                    String notext = textbean.substring(0, textbean.indexOf(rules.get(i).getContent()) + rules.get(i).getContent().length());
                    StringBuilder sb = new StringBuilder(textbean);
                    sb.insert(notext.length(), "\ue618");
                    showTextBean.setContent(sb.toString());
                }
            }
            // The parsed rules are attached whether or not any of them is of the notes type.
            showTextBean.setRules(rules);
        }
        return showTextBean;
    }

    /**
     * Expands an entry's reference JSON into one ShowTextBean per ReferenceBean, each carrying the
     * entry's fields and its own reference. The reference texts are rewritten with note markers,
     * and wrap and indent rules are added to the reference's rule list. listbeans is only read.
     */
    public List<ShowTextBean> referenceList(String json, List<ShowTextBean> listbeans) {
        //非并列所占的长度 =0
        int size = 0;
        // size counts buffered pieces with a null reference or a super-title reference, and every
        // rule made below is stamped with it. For example, three buffered pieces of which two have
        // no reference give 2.
        for (int i = 0; i < listbeans.size(); i++) {
            if (listbeans.get(i).getReference() == null || listbeans.get(i).getReference().getIsSuperTitle() == 1) {
                size = size + 1;
            }
        }
        List<ShowTextBean> listBeans = new ArrayList<>();
        ShowTextBeans bean = JSON.parseObject(json, ShowTextBeans.class);
        List<ReferenceBean> list = JSON.parseArray(bean.getReference(), ReferenceBean.class);
        for (int j = 0; j < list.size(); j++) {
            ShowTextBean showTextBean = new ShowTextBean();
            showTextBean.setId(bean.getId());
            showTextBean.setVerseNumber(bean.getVerseNumber());
            showTextBean.setChapterIndex(bean.getChapterIndex());
            showTextBean.setSectionIndex(bean.getSectionIndex());
            showTextBean.setVerseIndex(bean.getVerseIndex());
            showTextBean.setChapter(bean.getChapter());
            showTextBean.setSection(bean.getSection());
            showTextBean.setVerseRow(bean.getVerseRow());
            showTextBean.setVerseId(bean.getVerseId());
            showTextBean.setVerse(bean.getVerse());
            showTextBean.setBookNumber(bean.getBookNumber());
            showTextBean.setChapterNumber(bean.getChapterNumber());
            showTextBean.setVerseNumber(bean.getVerseNumber());
            showTextBean.setVerseShow(bean.getVerseNumber() + "");
            showTextBean.setType(bean.getType());
            showTextBean.setContent(bean.getContent());
            showTextBean.setContentFootnotes(bean.getContentFootnotes());
            showTextBean.setFileName(bean.getFileName());
            showTextBean.setDrawing(bean.getDrawing());
            showTextBean.setPhotos(bean.getPhotos());
            showTextBean.setNotes(bean.getNotes());
            showTextBean.setTag(bean.getTag());
            // beanString follows the body text as note markers are added. The wrap and indent
            // steps below work on it, not on the title text.
            String beanString = list.get(j).getTexts();

            if (list.get(j).getRules() != null && !"[]".equals(list.get(j).getRules())) {
                // stri holds the index of the last inserted marker, so a repeated note content is
                // searched for from there on.
                int stri = 0;
                for (int i = 0; i < list.get(j).getRules().size(); i++) {
                    list.get(j).getRules().get(i).setSize(size);

                    ReferenceBean.Rule rule = list.get(j).getRules().get(i);

                    if ("notes".equals(list.get(j).getRules().get(i).getType())) {
                        String textbean;
                        // Title references (type 5) get their markers in titleText, which leaves
                        // beanString unchanged.
                        if (list.get(j).getConstructionType() == 5) {
                            textbean = list.get(j).getTitleText();
                        } else {
                            textbean = list.get(j).getTexts();
                        }
                        int j_text = textbean.indexOf(rule.getContent()) + rule.getContent().length();
                        // When the count is above 1, the search starts at the previous marker. For
                        // example, "a b a" with two rules for "a" gets markers at 1 and then at 6,
                        // which gives "a", marker, " b a", marker.
                        if (rule.getCount() > 1) {
                            String strs = textbean.substring(stri);
                            j_text = strs.indexOf(rule.getContent()) + stri + rule.getContent().length();
                        }
                        StringBuilder sb = new StringBuilder(textbean);
                        sb.insert(j_text, "\ue618");
                        stri = j_text;
                        if (list.get(j).getConstructionType() == 5) {
                            list.get(j).setTitleText(sb.toString());
                        } else {
                            list.get(j).setTexts(sb.toString());
                            beanString = sb.toString();
                        }
                    }
                }
            }
            // Line breaks become "warp" rules.
            if (beanString.contains("\n")) {
                // With a single break, the rule holds the newline and the next two characters. If
                // the newline is followed by <INDENT1>, it holds fifteen characters instead. For
                // example, "ab", a newline and "cd" gives a rule of the newline plus "cd".
                if (Stringutils.NewCount(beanString, "\n") == 1) {
                    //截取存在换行字符串
                    ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                    rule_html.setCount(1);
                    rule_html.setType("warp");
                    if (beanString.substring(beanString.indexOf("\n")).startsWith("\n<INDENT1>")) {
                        rule_html.setContent(beanString.substring(beanString.indexOf("\n"), beanString.indexOf("\n") + 15));
                    } else {
                        rule_html.setContent(beanString.substring(beanString.indexOf("\n"), beanString.indexOf("\n") + 3));
                    }
                    rule_html.setSize(size);
                    list.get(j).getRules().add(rule_html);
                } else {
                    // With several breaks, strcount moves past each captured slice so that the
                    // next search starts after it. For example, "a", newline, "bc", newline, "de"
                    // gives rules newline plus "bc" and newline plus "de", and strcount goes to 4
                    // and then 7.
                    int strcount = 0;
                    //有多行替换
                    for (int s = 0; s < Stringutils.NewCount(beanString, "\n"); s++) {
                        String subStr = beanString.substring(strcount);

                        ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                        rule_html.setCount(1);
                        rule_html.setType("warp");
                        if (subStr.substring(subStr.indexOf("\n")).startsWith("\n<INDENT1>") && subStr.indexOf("\n") + 15 < subStr.length()) {
                            rule_html.setContent(subStr.substring(subStr.indexOf("\n"), subStr.indexOf("\n") + 15));
                            strcount = subStr.indexOf("\n") + strcount + 15;
                        } else {
                            rule_html.setContent(subStr.substring(subStr.indexOf("\n"), subStr.indexOf("\n") + 3));
                            strcount = subStr.indexOf("\n") + strcount + 3;
                        }
                        rule_html.setSize(size);
                        list.get(j).getRules().add(rule_html);
                    }
                }
            }


            // When both indent tags are present, each tag gets its own "Indent" or "Indent2" rule
            // whose content is its slice with the tag turned into a newline.
            if (beanString.contains("<INDENT1>") && beanString.contains("<INDENT2>")) {
                {
                    // The loops run once per tag, as counted by Stringutils.getCount.
                    int count = Stringutils.getCount(beanString, "<INDENT1>");
                    int count2 = Stringutils.getCount(beanString, "<INDENT2>");

                    int strcount = 0;
                    // Each <INDENT1> slice runs up to the next <INDENT2>. For example,
                    // "x<INDENT1>aa<INDENT2>bb" gives a rule of a newline plus "aa".
                    for (int s = 0; s < count; s++) {
                        ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                        rule_html.setCount(1);
                        rule_html.setType("Indent");
                        if (s != 0) {
                            String stringsub = beanString.substring(strcount);
                            if (stringsub.contains("<INDENT1>")) {
                                int in = stringsub.indexOf("<INDENT1>") + strcount;
                                String strs = beanString.substring(in);
                                strcount = strs.indexOf("<INDENT2>") + in;
                                if (strcount != -1 && strcount > in) {
                                    rule_html.setContent(beanString.substring(in, strcount).replace("<INDENT1>", "\n"));
                                } else {
                                    rule_html.setContent(beanString.substring(in).replace("<INDENT1>", "\n"));
                                }
                                rule_html.setSize(size);
                                list.get(j).getRules().add(rule_html);
                            }
                        } else {
                            int in = beanString.indexOf("<INDENT1>");
                            String strs = beanString.substring(in);
                            strcount = strs.indexOf("<INDENT2>") + in;
                            if (strcount != -1 && strcount > in) {
                                rule_html.setContent(beanString.substring(in, strcount).replace("<INDENT1>", "\n"));
                            } else {
                                rule_html.setContent(beanString.substring(in).replace("<INDENT1>", "\n"));
                            }
                            //第一个
                            rule_html.setSize(size);
                            list.get(j).getRules().add(rule_html);
                        }
                    }
                    int strcount2 = 0;
                    // Each <INDENT2> slice runs up to the next tag of either kind, or to the end
                    // of the text. For example, in "a<INDENT1>b<INDENT2>c<INDENT1>d" the <INDENT2>
                    // slice is a newline plus "c".
                    for (int s = 0; s < count2; s++) {
                        ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                        rule_html.setCount(1);
                        rule_html.setType("Indent2");
                        if (s != 0) {
                            int in = beanString.substring(strcount2).indexOf("<INDENT2>") + strcount2;
                            String strs = beanString.substring(in + 8);
                            strcount2 = strs.indexOf("<INDENT");
                            if (strcount2 != -1) {
                                strcount2 = strcount2 + in + 8;
                                rule_html.setContent(beanString.substring(in, strcount2).replace("<INDENT2>", "\n"));
                            } else {
                                rule_html.setContent(beanString.substring(in).replace("<INDENT2>", "\n"));
                            }
                        } else {
                            int in = beanString.indexOf("<INDENT2>");
                            String strs = beanString.substring(in + 8);
                            strcount2 = strs.indexOf("<INDENT");
                            if (strcount2 != -1) {
                                strcount2 = strcount2 + in + 8;
                                rule_html.setContent(beanString.substring(in, strcount2).replace("<INDENT2>", "\n"));
                            } else {
                                rule_html.setContent(beanString.substring(in).replace("<INDENT2>", "\n"));
                            }

                        }
                        rule_html.setSize(size);
                        list.get(j).getRules().add(rule_html);
                    }
                }
                // Once the rules are built, both tags are replaced by newlines in the shown text.
                list.get(j).setTexts(beanString.replace("<INDENT1>", "\n").replace("<INDENT2>", "\n"));
            } else {

                // With only <INDENT1>, and outside chapter 1000, one rule covers everything from
                // the first tag to the end. For example, "ab<INDENT1>cd<INDENT1>ef" gives rule
                // content newline, "cd", newline, "ef", and the text becomes "ab", newline, "cd",
                // newline, "ef".
                if (bean.getChapter() != 1000 && beanString.contains("<INDENT1>")) {
                    ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                    rule_html.setCount(1);
                    rule_html.setType("Indent");
                    if (beanString.startsWith("<INDENT1>")) {
                        rule_html.setContent(beanString.replace("<INDENT1>", "\n"));
                    } else {
                        rule_html.setContent(beanString.substring(beanString.indexOf("<INDENT1>")).replace("<INDENT1>", "\n"));
                    }
                    rule_html.setSize(size);
                    list.get(j).getRules().add(rule_html);
                    list.get(j).setTexts(beanString.replace("<INDENT1>", "\n"));
                } else if (beanString.contains("<INDENT2>")) {
                    ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                    rule_html.setCount(1);
                    rule_html.setType("Indent2");
                    rule_html.setContent(beanString.replace("<INDENT2>", "\n"));
                    rule_html.setSize(size);
                    list.get(j).getRules().add(rule_html);
                    list.get(j).setTexts(beanString.replace("<INDENT2>", "\n"));
                } else {
                    // In chapter 1000, text that has no <INDENT2> gets a leading newline, and any
                    // <INDENT1> becomes a newline, with no rule added.
                    if (bean.getChapter() == 1000) {
                        list.get(j).setTexts("\n" + beanString.replace("<INDENT1>", "\n"));
                    }
                }


            }


            // For construction type 9 the text becomes a newline plus beanString. This replaces
            // any text set above with the marked text before its indent tags were converted.
            if (list.get(j).getConstructionType() == 9) {

                list.get(j).setTexts("\n" + beanString);
            }

            // The entry-level rules are parsed again for each piece and stamped with the same
            // size.
            if (bean.getRules() != null && !"[]".equals(bean.getRules())) {
                List<ReferenceBean.Rule> rules = JSON.parseArray(bean.getRules(), ReferenceBean.Rule.class);
                for (ReferenceBean.Rule rule : rules) {
                    rule.setSize(size);
                }
                showTextBean.setRules(rules);
            }
            showTextBean.setReference(list.get(j));
            // A piece is dropped only when both its text and its title text are empty strings. A
            // null text does not count as empty here.
            if (!"".equals(list.get(j).getTexts()) || !"".equals(list.get(j).getTitleText())) {
                listBeans.add(showTextBean);
            }
        }
        return listBeans;
    }

    /**
     * Same expansion as referenceList, used by getShowPadList. The only difference is how later
     * <INDENT1> slices end when no <INDENT2> follows them.
     */
    public List<ShowTextBean> referencePadList(String json, List<ShowTextBean> listbeans) {
        //非并列所占的长度 =0
        int size = 0;
        for (int i = 0; i < listbeans.size(); i++) {
            if (listbeans.get(i).getReference() == null || listbeans.get(i).getReference().getIsSuperTitle() == 1) {
                size = size + 1;
            }
        }

        List<ShowTextBean> listBeans = new ArrayList<>();
        ShowTextBeans bean = JSON.parseObject(json, ShowTextBeans.class);
        List<ReferenceBean> list = JSON.parseArray(bean.getReference(), ReferenceBean.class);
        for (int j = 0; j < list.size(); j++) {
            ShowTextBean showTextBean = new ShowTextBean();
            showTextBean.setId(bean.getId());
            showTextBean.setVerseNumber(bean.getVerseNumber());
            showTextBean.setChapterIndex(bean.getChapterIndex());
            showTextBean.setSectionIndex(bean.getSectionIndex());
            showTextBean.setVerseIndex(bean.getVerseIndex());
            showTextBean.setChapter(bean.getChapter());
            showTextBean.setSection(bean.getSection());
            showTextBean.setVerseRow(bean.getVerseRow());
            showTextBean.setVerseId(bean.getVerseId());
            showTextBean.setVerse(bean.getVerse());
            showTextBean.setBookNumber(bean.getBookNumber());
            showTextBean.setChapterNumber(bean.getChapterNumber());
            showTextBean.setVerseNumber(bean.getVerseNumber());
            showTextBean.setVerseShow(bean.getVerseNumber() + "");
            showTextBean.setType(bean.getType());
            showTextBean.setContent(bean.getContent());
            showTextBean.setContentFootnotes(bean.getContentFootnotes());
            showTextBean.setFileName(bean.getFileName());
            showTextBean.setDrawing(bean.getDrawing());
            showTextBean.setPhotos(bean.getPhotos());
            showTextBean.setNotes(bean.getNotes());
            showTextBean.setTag(bean.getTag());
            String beanString = list.get(j).getTexts();

            if (list.get(j).getRules() != null && !"[]".equals(list.get(j).getRules())) {
                int stri = 0;
                for (int i = 0; i < list.get(j).getRules().size(); i++) {
                    list.get(j).getRules().get(i).setSize(size);
                    ReferenceBean.Rule rule = list.get(j).getRules().get(i);
                    if ("notes".equals(list.get(j).getRules().get(i).getType())) {
                        String textbean_1;
                        if (list.get(j).getConstructionType() == 5) {
                            textbean_1 = list.get(j).getTitleText();
                        } else {
                            textbean_1 = list.get(j).getTexts();
                        }
                        int j_text = textbean_1.indexOf(rule.getContent()) + rule.getContent().length();
                        if (rule.getCount() > 1) {
                            String strs = textbean_1.substring(stri);
                            j_text = strs.indexOf(rule.getContent()) + stri + rule.getContent().length();
                        }
                        StringBuilder sb = new StringBuilder(textbean_1);
                        sb.insert(j_text, "\ue618");
                        stri = j_text;
                        if (list.get(j).getConstructionType() == 5) {
                            list.get(j).setTitleText(sb.toString());
                        } else {
                            list.get(j).setTexts(sb.toString());
                            beanString = sb.toString();
                        }
                    }
                }
            }
            if (beanString.contains("\n")) {
                if (Stringutils.NewCount(beanString, "\n") == 1) {
                    //截取存在换行字符串
                    ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                    rule_html.setCount(1);
                    rule_html.setType("warp");
                    if (beanString.substring(beanString.indexOf("\n")).startsWith("\n<INDENT1>")) {
                        rule_html.setContent(beanString.substring(beanString.indexOf("\n"), beanString.indexOf("\n") + 15));
                    } else {
                        rule_html.setContent(beanString.substring(beanString.indexOf("\n"), beanString.indexOf("\n") + 3));
                    }
                    rule_html.setSize(size);
                    list.get(j).getRules().add(rule_html);
                } else {
                    int strcount = 0;
                    //有多行替换
                    for (int s = 0; s < Stringutils.NewCount(beanString, "\n"); s++) {
                        String subStr = beanString.substring(strcount);

                        ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                        rule_html.setCount(1);
                        rule_html.setType("warp");
                        if (subStr.substring(subStr.indexOf("\n")).startsWith("\n<INDENT1>") && subStr.indexOf("\n") + 15 < subStr.length()) {
                            rule_html.setContent(subStr.substring(subStr.indexOf("\n"), subStr.indexOf("\n") + 15));
                            strcount = subStr.indexOf("\n") + strcount + 15;
                        } else {
                            rule_html.setContent(subStr.substring(subStr.indexOf("\n"), subStr.indexOf("\n") + 3));
                            strcount = subStr.indexOf("\n") + strcount + 3;
                        }
                        rule_html.setSize(size);
                        list.get(j).getRules().add(rule_html);
                    }
                }
            }


            if (beanString.contains("<INDENT1>") && beanString.contains("<INDENT2>")) {
                {
                    int count = Stringutils.getCount(beanString, "<INDENT1>");
                    int count2 = Stringutils.getCount(beanString, "<INDENT2>");

                    int strcount = 0;
                    for (int s = 0; s < count; s++) {
                        ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                        rule_html.setCount(1);
                        rule_html.setType("Indent");
                        if (s != 0) {
                            String stringsub = beanString.substring(strcount);
                            if (stringsub.contains("<INDENT1>")) {
                                int in = stringsub.indexOf("<INDENT1>") + strcount;
                                String strs = beanString.substring(in);
                                // When no <INDENT2> follows, the slice stops at the next
                                // <INDENT1>, or runs to the end if there is none. For example,
                                // "<INDENT1>a<INDENT2>b<INDENT1>c<INDENT1>d" gives Indent rules of
                                // a newline plus "a", then a newline plus "c", then a newline plus
                                // "d".
                                if (!strs.contains("<INDENT2>")) {
                                    strs = beanString.substring(in + 9);
                                    strcount = strs.indexOf("<INDENT1>");
                                    strcount = strcount == -1 ? in : strcount + in + 9;
                                } else {
                                    strcount = strs.indexOf("<INDENT2>") + in;
                                }
                                if (strcount != -1 && strcount > in) {
                                    rule_html.setContent(beanString.substring(in, strcount).replace("<INDENT1>", "\n"));
                                } else {
                                    rule_html.setContent(beanString.substring(in).replace("<INDENT1>", "\n"));
                                }
                                rule_html.setSize(size);
                                list.get(j).getRules().add(rule_html);
                            }
                        } else {
                            int in = beanString.indexOf("<INDENT1>");
                            String strs = beanString.substring(in);
                            strcount = strs.indexOf("<INDENT2>") + in;
                            if (strcount != -1 && strcount > in) {
                                rule_html.setContent(beanString.substring(in, strcount).replace("<INDENT1>", "\n"));
                            } else {
                                rule_html.setContent(beanString.substring(in).replace("<INDENT1>", "\n"));
                            }
                            //第一个
                            rule_html.setSize(size);
                            list.get(j).getRules().add(rule_html);
                        }
                    }
                    int strcount2 = 0;
                    for (int s = 0; s < count2; s++) {
                        ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                        rule_html.setCount(1);
                        rule_html.setType("Indent2");
                        if (s != 0) {
                            int in = beanString.substring(strcount2).indexOf("<INDENT2>") + strcount2;
                            String strs = beanString.substring(in + 8);
                            strcount2 = strs.indexOf("<INDENT");
                            if (strcount2 != -1) {
                                strcount2 = strcount2 + in + 8;
                                rule_html.setContent(beanString.substring(in, strcount2).replace("<INDENT2>", "\n"));
                            } else {
                                rule_html.setContent(beanString.substring(in).replace("<INDENT2>", "\n"));
                            }
                        } else {
                            int in = beanString.indexOf("<INDENT2>");
                            String strs = beanString.substring(in + 8);
                            strcount2 = strs.indexOf("<INDENT");
                            if (strcount2 != -1) {
                                strcount2 = strcount2 + in + 8;
                                rule_html.setContent(beanString.substring(in, strcount2).replace("<INDENT2>", "\n"));
                            } else {
                                rule_html.setContent(beanString.substring(in).replace("<INDENT2>", "\n"));
                            }

                        }
                        rule_html.setSize(size);
                        list.get(j).getRules().add(rule_html);
                    }
                }
                list.get(j).setTexts(beanString.replace("<INDENT1>", "\n").replace("<INDENT2>", "\n"));
            } else {
                if (bean.getChapter() != 1000 && beanString.contains("<INDENT1>")) {
                    ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                    rule_html.setCount(1);
                    rule_html.setType("Indent");
                    if (beanString.startsWith("<INDENT1>")) {
                        rule_html.setContent(beanString.replace("<INDENT1>", "\n"));
                    } else {
                        rule_html.setContent(beanString.substring(beanString.indexOf("<INDENT1>")).replace("<INDENT1>", "\n"));
                    }
                    rule_html.setSize(size);
                    list.get(j).getRules().add(rule_html);
                    list.get(j).setTexts(beanString.replace("<INDENT1>", "\n"));
                } else if (beanString.contains("<INDENT2>")) {
                    ReferenceBean.Rule rule_html = new ReferenceBean.Rule();
                    rule_html.setCount(1);
                    rule_html.setType("Indent2");
                    rule_html.setContent(beanString.replace("<INDENT2>", "\n"));
                    rule_html.setSize(size);
                    list.get(j).getRules().add(rule_html);
                    list.get(j).setTexts(beanString.replace("<INDENT2>", "\n"));
                } else {
                    if (bean.getChapter() == 1000) {
                        list.get(j).setTexts("\n" + beanString.replace("<INDENT1>", "\n"));
                    }
                }

            }


            if (list.get(j).getConstructionType() == 9) {

                list.get(j).setTexts("\n" + beanString);
            }

            if (bean.getRules() != null && !"[]".equals(bean.getRules())) {
                List<ReferenceBean.Rule> rules = JSON.parseArray(bean.getRules(), ReferenceBean.Rule.class);
                for (ReferenceBean.Rule rule : rules) {
                    rule.setSize(size);
                }
                showTextBean.setRules(rules);
            }
            showTextBean.setReference(list.get(j));
            if (!"".equals(list.get(j).getTexts()) || !"".equals(list.get(j).getTitleText())) {
                listBeans.add(showTextBean);
            }
        }
        return listBeans;
    }

    /**
     * Builds a ShowTextBean straight from a NowTextBean, with no JSON round trip. Only the first
     * reference is kept, and it is given the text of the last non-title reference with both indent
     * tags turned into newlines.
     */
    public ShowTextBean selectBean(NowTextBean bean) {

        ShowTextBean showTextBean = new ShowTextBean();
        showTextBean.setId(bean.getId());
        showTextBean.setVerseNumber(bean.getVerseNumber());
        showTextBean.setChapterIndex(bean.getChapterIndex());
        showTextBean.setSectionIndex(bean.getSectionIndex());
        showTextBean.setVerseIndex(bean.getVerseIndex());
        showTextBean.setChapter(bean.getChapter());
        showTextBean.setSection(bean.getSection());
        showTextBean.setVerseRow(bean.getVerseRow());
        showTextBean.setVerseId(bean.getVerseId());
        showTextBean.setVerse(bean.getVerse());
        showTextBean.setBookNumber(bean.getBookNumber());
        showTextBean.setChapterNumber(bean.getChapterNumber());
        showTextBean.setVerseNumber(bean.getVerseNumber());
        showTextBean.setVerseShow(bean.getVerseNumber() + "");
        showTextBean.setType(bean.getType());
        showTextBean.setContent(bean.getContent());
        showTextBean.setContentFootnotes(bean.getContentFootnotes());
        showTextBean.setFileName(bean.getFileName());
        showTextBean.setDrawing(bean.getDrawing());
        showTextBean.setPhotos(bean.getPhotos());
        showTextBean.setNotes(bean.getNotes());
        showTextBean.setTag(bean.getTag());
        List<ReferenceBean> list = JSON.parseArray(bean.getReference(), ReferenceBean.class);
        String texts = "";
        for (int i = 0; i < list.size(); i++) {
            // Later references overwrite texts, so the last one that is not of type 5 wins. For
            // example, references typed [5, 4] give the first (title) reference the second
            // reference's text. With only titles, texts stays "".
            if (list.get(i).getConstructionType() != 5) {
                texts = list.get(i).getTexts().replace("<INDENT1>", "\n").replace("<INDENT2>", "\n");
            }
        }

        // An empty reference list leaves the bean without a reference.
        if (list.size() > 0) {
            list.get(0).setTexts(texts);
            showTextBean.setReference(list.get(0));
        }
        return showTextBean;
    }

    public void setAudioProgress(final String token, AudioProBean audioProBean) {

        // Posts the playback position. The reply body is read and discarded, and failures are
        // ignored, so nothing reaches the fragment.
        Api.getRegister().setAudioProgress(token, audioProBean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Error replies have no body, so only a body that is there is read.
                    if (response.body() != null) {
                        String result = response.body().string();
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
     * 更新设置接口
     */

    public void setSetting(final String token, String key, String value) {
        // Sends one key and value pair as a ValueBean. On 200 the body is read and discarded,
        // other codes are ignored, and only a transport failure closes the dialog.
        ValueBean bean = new ValueBean();
        bean.setKey(key);
        bean.setValue(value);
        Api.getRegister().SetSettings(token, bean).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                UIHelper.stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        response.body().string();
                    }

                } catch (IOException e) {

                }

            }
        });

    }

    /**
     * 弹出框
     */

    public void showDialogView(Context context, String value) {
        // Shows a ShowDialog with value as its message. Its close callback does nothing, so
        // closing the dialog triggers no other action.
        ShowDialog dialog = new ShowDialog.Builder(context).setMessage(value).setDialogOnClickListener(new ShowDialog.Builder.DialogOnClickListener() {
            @Override
            public void CloseClick() {

            }
        }).create();
        dialog.show();
    }
}
