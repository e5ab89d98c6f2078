/*
 * Turns each outer list item, a list of ReadTextBean rows, into a list of MyTextBean display rows
 * and shows them in a nested RecyclerView driven by ReadItemAdapter. onBindViewHolder walks the
 * rows in order. It builds verse text in two running strings and records where each verse ends in
 * TextUrlbean markers. It emits a row whenever a heading, picture, paragraph marker or type 13 row
 * closes the current block. The language set through setLanguage decides the spacing and
 * indentation used during that walk. Long presses from the inner adapter are forwarded to the
 * listener given to setViewClick.
 */
package bible.concise.the.ui.readadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.R;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.ReaditemBean;
import bible.concise.the.bean.TextUrlbean;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.kit.KnifeKit;
import com.concise.mvp.recyclerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ReadtextAdapter extends RecyclerAdapter<List<ReadTextBean>, ReadtextAdapter.ReadtextViewHolder> {

    /**
     * Read by getSpace and getSpaceLine during every bind, so a change only affects rows bound
     * afterwards.
     */
    private String language;
    private List<MyTextBean> textBeanList;
    private int numberview = 0;

    /**
     * Must be set before a long press reaches the inner adapter, because OnLongView calls it
     * without a null check.
     */
    private onViewClick viewClick;
    private Context context;

    public void setItemView(String id,int number){



    }

    public ReadtextAdapter(Context context) {
        super(context);
        this.context=context;
    }

    /***
     * Picks a random picture file name for the given index; the table holds how many pictures each index has
     */
    private String getPhoto(int number) {
        Random r = new Random();
        // nextInt(n - 1 + 1) + 1 yields a value from 1 to n inclusive, where n is the table entry.
        // The table has 17 entries, so number must lie in 0..16 or the lookup throws
        // ArrayIndexOutOfBoundsException. A new Random on each call means rebinding the same
        // position can pick a different file.
        int photo=r.nextInt(new int[]{ 4, 2, 3, 1, 1, 1, 3, 2, 1, 1, 2, 2, 2, 1, 1, 1, 2 }[number] - (1) + 1) + (1);
        // Both parts are zero-padded to two digits, so number 7 with pick 2 gives "07-02.jpg".
        return String.format("%02d", number) + "-" + String.format("%02d", photo) + ".jpg";
    }

    /**
     * Returns the separator placed before token str when the previous token was nowstr. It is a
     * single space only in English, and only when neither token is a period, comma or curly quote.
     * For example, getSpace("and", "said") is " " in English, while getSpace("and", ",") is "".
     * Other languages always get "", so their tokens are joined directly.
     */
    private String getSpace(String str,String nowstr){
        if ("English".equals(language)&&!".".equals(str)&&!",".equals(str)&&!"“".equals(str)&&!"”".equals(str)&&!".".equals(nowstr)&&!",".equals(nowstr)&&!"“".equals(nowstr)&&!"”".equals(nowstr)){
            return  " ";
        }
        return  "";
    }

    /**
     * Paragraph indent prefix, two characters long in both cases: a full-width space plus an ASCII
     * space for English, two full-width spaces otherwise. Callers compare accumulated text against
     * this value to tell whether anything was appended since the last reset.
     */
    private String getSpaceLine(){
        if ("English".equals(language)){
            return "　 ";
        }
        return "　　";
    }

    public void setLanguage(String language){
        this.language=language;
    }

    public void setViewClick(onViewClick viewClick) {
        this.viewClick = viewClick;
    }

    @Override
    public void onBindViewHolder(ReadtextViewHolder holder, int position) {
        List<ReadTextBean> textBeans = data.get(position);
        // A fresh inner adapter and layout manager are created on every bind, so no row state
        // carries over from the item this holder showed before.
        ReadItemAdapter adapter = new ReadItemAdapter(context);
        holder.rc_item.setLayoutManager(new LinearLayoutManager(context));
        holder.rc_item.setAdapter(adapter);
        List<MyTextBean> textBeenlist = new ArrayList<>();
        // textlist collects paragraph body text and texts collects heading or block text. Both
        // start as an indent and are reset to an indent after their row is emitted.
        String textlist = getSpaceLine();
        String texts = getSpaceLine();
        // Counts source rows since the last emitted row; it is stored on emitted rows through
        // setNumber.
        int number = 0;
        // Each TextUrlbean records the accumulated string length at the end of one verse, with its
        // chapter, section and verse row, so an offset in a row's text can be mapped back to a
        // verse. The list is handed to the emitted row and then replaced.
        List<TextUrlbean> urlbeans = new ArrayList<>();
        for (int i = 0; i < textBeans.size(); i++) {
            number++;
            ReadTextBean bean = textBeans.get(i);
            MyTextBean textBean = new MyTextBean();
            // First case: a row with reference JSON whose drawing flag is "o", outside the first
            // outer item. Its text is closed into its own row and followed by a picture row.
            if (bean.getReference() != null && !"".equals(bean.getReference() )&& "o".equals(bean.getDrawing())&&position!=0) {
                List<ReaditemBean> data = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                for (int j = 0; j < data.size(); j++) {
                    //如果是标题
                    if (data.get(j).getConstructionType() == 5) {
                        textBean.setContent(data.get(j).getTitleText());
                        textBean.setType(14);
                        textBeenlist.add(textBean);
                        textBean = new MyTextBean();
                        number = 0;
                    } else {
                        // A leading <INDENT1> closes whatever paragraph text is pending in
                        // textlist as its own row; the element itself is not appended to texts.
                        if (j == 0 && "<INDENT1>".equals(data.get(j).getElementText())) {
                            textBean.setContent(textlist);
                            textBean.setType(bean.getType());
                            textBean.setIsSuperTitle(data.get(j).getIsSuperTitle());
                            textBean.setNumber(1);
                            textBean.setTextnumber(urlbeans);
                            textBeenlist.add(textBean);
                            textBean = new MyTextBean();
                            if ("<INDENT1>".equals(data.get(j).getElementText())) {
                                textlist = getSpaceLine() + getSpaceLine();
                            } else {
                                textlist = getSpaceLine();
                            }
                            urlbeans = new ArrayList<>();
                            number = 0;
                        } else {
                            // Later markers become a newline plus one, two or three indents; for
                            // non-English text, <INDENT1> becomes a newline followed by four
                            // full-width spaces.
                            if ("<P>".equals(data.get(j).getElementText())) {
                                data.get(j).setElementText("\n" + getSpaceLine());
                            } else if ("<INDENT1>".equals(data.get(j).getElementText())) {
                                data.get(j).setElementText("\n" + getSpaceLine() + getSpaceLine());
                            } else if ("<INDENT2>".equals(data.get(j).getElementText())) {
                                data.get(j).setElementText("\n" + getSpaceLine() + getSpaceLine() + getSpaceLine());
                            }
                            // The marker replacement above runs before getSpace sees the text, so
                            // the previous-token check compares against already replaced markers.
                            if (j == 0) {
                                texts = texts + getSpace(data.get(j).getElementText(),"") + data.get(j).getElementText();
                            } else {
                                texts = texts + getSpace(data.get(j).getElementText(),data.get(j - 1).getElementText()) + data.get(j).getElementText();
                            }
                        }
                    }
                }
                TextUrlbean beanUrl = new TextUrlbean();
                beanUrl.setLength(texts.length());
                beanUrl.setChapter(bean.getChapter());
                beanUrl.setSection(bean.getSection());
                beanUrl.setVerseRow(bean.getVerseRow());
                urlbeans.add(beanUrl);

                // The block is emitted only when something beyond the bare indent was appended.
                // That needs at least one element, so data.get(0) is safe to read here; the next
                // block starts with a double indent when this reference opened with <INDENT1>.
                if (!getSpaceLine().equals(texts)) {
                    textBean.setType(bean.getType());
                    textBean.setContent(texts);
                    textBean.setNumber(1);
                    textBean.setIsSuperTitle(8);
                    textBean.setTextnumber(urlbeans);
                    textBeenlist.add(textBean);
                    textBean = new MyTextBean();
                    if ("<INDENT1>".equals(data.get(0).getElementText())) {
                        texts = getSpaceLine() + getSpaceLine();
                    } else {
                        texts = getSpaceLine();
                    }
                    urlbeans = new ArrayList<>();
                    number = 0;
                }
                // The picture row, using the row's own file name, comes after the text, and
                // textlist restarts from a single indent.
                textBean.setType(22);
                textBean.setUrl(bean.getFileName());
                textBeenlist.add(textBean);
                textlist = getSpaceLine();
            }else if (bean.getReference() != null && !"".equals(bean.getReference() )&&position!=0&&!"o".equals(bean.getPhotos())) {
                List<ReaditemBean> data = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                for (int j = 0; j < data.size(); j++) {
                    ReaditemBean itemBean=data.get(j);
                    // A leading <P> or <INDENT1> closes the pending paragraph with its row count,
                    // then starts the next paragraph with a single or double indent.
                    if (j == 0 && ("<P>".equals(itemBean.getElementText()) || "<INDENT1>".equals(itemBean.getElementText()))) {
                        textBean.setContent(textlist);
                        textBean.setType(bean.getType());
                        textBean.setTextnumber(urlbeans);
                        textBean.setNumber(number);
                        textBeenlist.add(textBean);
                        textBean = new MyTextBean();
                        if ("<INDENT1>".equals(data.get(j).getElementText())) {
                            textlist = getSpaceLine() + getSpaceLine();
                        } else {
                            textlist = getSpaceLine();
                        }
                        urlbeans = new ArrayList<>();
                        number = 0;
                    }else if (itemBean.getConstructionType() == 5) {
                        textBean.setContent(itemBean.getTitleText());
                        textBean.setType(14);
                        textBean.setTextnumber(urlbeans);
                        textBean.setIsSuperTitle(itemBean.getIsSuperTitle());
                        textBean.setNumber(number);
                        textBeenlist.add(textBean);
                        textBean = new MyTextBean();
                        textlist=getSpaceLine();
                        urlbeans = new ArrayList<>();
                        number=0;
                    } else {
                        if ("<P>".equals(itemBean.getElementText())) {
                            itemBean.setElementText("\n" + getSpaceLine());
                        } else if ("<INDENT1>".equals(itemBean.getElementText())) {
                            itemBean.setElementText("\n" + getSpaceLine() + getSpaceLine());
                        } else if ("<INDENT2>".equals(itemBean.getElementText())) {
                            itemBean.setElementText("\n" + getSpaceLine() + getSpaceLine() + getSpaceLine());
                        }
                        // Elements whose text is null or the string "null" add nothing, not even a
                        // separator.
                        if (itemBean.getElementText() != null && !"null".equals(itemBean.getElementText())) {
                            if (j == 0) {
                                textlist = textlist + getSpace(data.get(j).getElementText(),"")  + data.get(j).getElementText();
                            } else {
                                textlist = textlist +getSpace(data.get(j).getElementText(),data.get(j - 1).getElementText()) + data.get(j).getElementText();
                            }
                        }
                    }
                }
                // The paragraph is not emitted here. It stays pending across rows until a marker,
                // title or later row closes it, and this marker records where the current verse
                // ends inside it.
                TextUrlbean Urlbean = new TextUrlbean();
                Urlbean.setLength(textlist.length());
                Urlbean.setChapter(bean.getChapter());
                Urlbean.setSection(bean.getSection());
                Urlbean.setVerseRow(bean.getVerseRow());
                urlbeans.add(Urlbean);
            } else {
                // Third case, which also covers the first outer item. A type 12 row flagged "o"
                // with a file name becomes a picture row whose file getPhoto draws from the outer
                // position, not from the row's file name.
                if (bean.getType() == 12 && "o".equals(bean.getPhotos()) && bean.getFileName() != null && !"null".equals(bean.getFileName())) {
                    textBean.setType(22);
                    textBean.setUrl(getPhoto(position));
                }else{
                    textBean.setType(bean.getType());
                }
                if (bean.getReference() != null && !"".equals(bean.getReference() )&&!"o".equals(bean.getPhotos())) {
                    List<ReaditemBean> data = JSON.parseArray(bean.getReference(), ReaditemBean.class);
                    for (int j = 0; j < data.size(); j++) {
                        // Here <P> is dropped instead of becoming a line break, and the text goes
                        // to texts.
                        if ("<P>".equals(data.get(j).getElementText())) {
                            data.get(j).setElementText("");
                        }
                        if (data.get(j).getElementText() != null && !"null".equals(data.get(j).getElementText())) {
                            if (j == 0) {
                                texts = texts + getSpace(data.get(j).getElementText(),"")  + data.get(j).getElementText();
                            } else {
                                texts = texts + getSpace(data.get(j).getElementText(),data.get(j - 1).getElementText()) + data.get(j).getElementText();
                            }
                        }
                    }
                    TextUrlbean Urlbean = new TextUrlbean();
                    Urlbean.setLength(texts.length());
                    Urlbean.setChapter(bean.getChapter());
                    Urlbean.setSection(bean.getSection());
                    Urlbean.setVerseRow(bean.getVerseRow());
                    urlbeans.add(Urlbean);
                } else {
                    // Types 1 to 5 and 12 replace texts with the row content. Other types append
                    // to textlist, except a bare <p>, which is skipped and gets no marker.
                    if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 12 || bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 5) {
                        texts = bean.getContent();
                    }else {
                        if(!"<p>".equals(bean.getContent())){
                            textlist =textlist + bean.getContent();
                            TextUrlbean Urlbean = new TextUrlbean();
                            Urlbean.setLength(textlist.length());
                            Urlbean.setChapter(bean.getChapter());
                            Urlbean.setSection(bean.getSection());
                            Urlbean.setVerseRow(bean.getVerseRow());
                            urlbeans.add(Urlbean);
                        }
                    }
                }
                textBean.setName(bean.getName());
                if (bean.getType() == 1 || bean.getType() == 2 || bean.getType() == 12 || bean.getType() == 3 || bean.getType() == 4 || bean.getType() == 5) {
                    // A heading with null content is dropped, a picture row is not; continue also
                    // skips the number reset.
                    if (texts == null && textBean.getType() != 22 || (getSpaceLine() + "null").equals(texts)) {
                        texts = getSpaceLine();
                        continue;
                    }
                    // When neither chapter nor section is 1000, the heading row carries texts.
                    // Otherwise it carries the pending paragraph text, and both accumulators
                    // restart.
                    if (bean.getChapter() != 1000 && bean.getSection() != 1000) {
                        textBean.setTextnumber(urlbeans);
                        textBean.setIsSuperTitle(8);
                        textBean.setNumber(number);
                        textBean.setContent(texts);
                        textBeenlist.add(textBean);
                        textBean = new MyTextBean();
                        texts = getSpaceLine();
                        urlbeans = new ArrayList<>();
                    } else {
                        textBean.setTextnumber(urlbeans);
                        textBean.setContent(textlist);
                        textBean.setType(bean.getType());
                        textBeenlist.add(textBean);
                        textBean = new MyTextBean();
                        textlist = getSpaceLine();
                        texts = getSpaceLine();
                        urlbeans = new ArrayList<>();
                    }
                } else {
                    // Rows other than headings and type 13 leave their text pending and skip the
                    // number reset; a type 13 row closes the paragraph.
                    if (bean.getType() != 13) {
                        continue;
                    }
                    textBean.setTextnumber(urlbeans);
                    textBean.setContent(textlist);
                    textBeenlist.add(textBean);
                    textBean = new MyTextBean();
                    textlist = getSpaceLine();
                    urlbeans = new ArrayList<>();
                }
                // Reached only after a row was emitted in this case, so the count restarts for the
                // next block.
                number = 0;
            }
        }
        // The rows are handed to the inner adapter only after the whole walk.
        adapter.setData(textBeenlist);
        adapter.setViewClick(new ReadItemAdapter.ViewClick() {
            @Override
            public void OnSkipUrl(int startchapter, int startsection, int startverseR, MyTextBean bean) {

            }

            @Override
            public void OnSkipItem(int position) {

            }

            @Override
            public void OnShowView(String name) {

            }

            @Override
            public void OnPhotoView(String name) {

            }

            @Override
            public void OnLongView(MyTextBean myTextBean, String name,int start,int lo) {
                // Only long presses are forwarded; the fourth argument from the inner adapter is
                // not passed on.
                viewClick.LongView(myTextBean, name,start);
            }
        });
    }

    @Override
    public ReadtextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_booktext, parent, false);
        return new ReadtextViewHolder(itemView);
    }

    public class ReadtextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rc_item)
        public RecyclerView rc_item;

        public ReadtextViewHolder(View itemView) {
            super(itemView);
            // rc_item stays null until this binding call fills it from R.id.rc_item.
            KnifeKit.bind(this, itemView);
        }
    }


    public interface onViewClick {
        /**
         * Receives the long-pressed row, a name and the start offset reported by the inner
         * adapter.
         */
        void LongView(MyTextBean bean, String name,int position);
    }

}
