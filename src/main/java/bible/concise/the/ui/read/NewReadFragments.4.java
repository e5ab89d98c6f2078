package bible.concise.the.ui.read;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.BookUrlBean;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVerseNumber;
import bible.concise.the.bean.TextBean;
import bible.concise.the.bean.VerseRowBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.readadapter.ReadnameAdapter;
import bible.concise.the.utils.Executor;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XFragment;
import java.util.ArrayList;
import java.util.List;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {

    private AppConfig                                  config;
    @BindView(R.id.iv_bookplay)         public    ImageView             ivBookplay;
    @BindView(R.id.rl_popwin)           public    RecyclerView          rlPopwin;
    @BindView(R.id.tv_versele)          public    TextView              tvVersele;
    private List<NameBean>         nameBeanList          = new ArrayList<>();
    private List<NameBean>         list                =  new ArrayList<>();
    private List<VerseRowBean>     verseRowList        = new ArrayList<>();
    private List<NewVerseNumber>   VerseNumberList     = new ArrayList<>();
    private NameBean               modelnamebean       = null;
    private NameBean               cnamebean           = null;
    private ReadnameAdapter        readnameAdapter     = null;
    private String                                     nonetwork               = "";
    private String                                     bookname                = "";
    private String                                     language                = "";
    private int                                        inittype                = 0;
    private int                                        nameposition            = 0;
    private int                                        cposition               = 0;
    private boolean                                    isposition              = true;
    private List<NameBean>         downNameList        = new ArrayList<>();



    /**
     * Builds a TextBean for one verse reference and appends it to addAndList, copying the key,
     * book and chapter from book.
     */
    private void AddUrl(String text,List<TextBean> addAndList,BookUrlBean book){
        TextBean  mode =new TextBean();
        mode.setIndex(text.indexOf(text));
        mode.setText(text);
        mode.setKey(book.getKey());
        mode.setBookname(book.getBiblebook()+"");
        mode.setChapterNumber(book.getChapterNumber());
        // The verse number is the part after the last colon, so "3:16" gives "16". Text without a
        // colon is used whole.
        String string[]=text.split(":");
        mode.setVerseNumber(string[string.length-1]);
        addAndList.add(mode);
    }


    /**
     * Records one verse position, including its adapter length and type, in VerseNumberList. The
     * order of calls is the order of the list.
     */
    private void AddVersionNumber(int chapter,int section,int verseRow,int bookNumber,int chapterNumber,int verseNumber,int adapterlenght,int type) {
        NewVerseNumber verseNumber1 =new NewVerseNumber();
        verseNumber1.setChapter(chapter);
        verseNumber1.setSection(section);
        verseNumber1.setVerseRow(verseRow);
        verseNumber1.setBookNumber(bookNumber);
        verseNumber1.setChapterNumber(chapterNumber);
        verseNumber1.setVerseNumber(verseNumber);
        verseNumber1.setAdapterlenght(adapterlenght);
        verseNumber1.setType(type);
        VerseNumberList.add(verseNumber1);
    }

    /**
     * Appends one row to verseRowList. isVerseRow marks whether the row holds a verse.
     */
    private void AddVersionRow(int chapter,int section,int verseRow,int adapterlenght,boolean isVerseRow) {
        VerseRowBean  verseRowBean =new VerseRowBean();
        verseRowBean.setChapter(chapter);
        verseRowBean.setSection(section);
        verseRowBean.setVerseRow(verseRow);
        verseRowBean.setAdapterlenght(adapterlenght);
        verseRowBean.setIsverseRow(isVerseRow);
        verseRowList.add(verseRowBean);
    }


    /**
     * Shows the version picker. The adapter and RecyclerView setup are built only on the first
     * call; later calls reuse the adapter and just refresh its language, version name and display.
     */
    private void Popwindow(){
        if (readnameAdapter == null) {
            setViewText(2);
            readnameAdapter    = new ReadnameAdapter(context,AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE),"download"),config.getConfig(User.NEWLANGUAGE));
            readnameAdapter.setLanguage(language);
            readnameAdapter.setVersionname(bookname);
            readnameAdapter.setNewLanguage(config.getConfig(User.NEWLANGUAGE));
            rlPopwin.setLayoutManager(new LinearLayoutManager(context));
            rlPopwin.setHasFixedSize(true);
            rlPopwin.setAdapter(readnameAdapter);
            rlPopwin.setItemViewCacheSize(100);
            tvVersele.setText(AlldataHelper.getText(config.getConfig(User.NEWLANGUAGE),"versionselect"));
        } else {
            setViewText(2);
            readnameAdapter.setLanguage(language);
            readnameAdapter.setVersionname(bookname);
            readnameAdapter.setNewLanguage(config.getConfig(User.NEWLANGUAGE));
            readnameAdapter.notifyDataSetChanged();
        }
        // Every entry's number is reset to -1 before the list is handed back to the adapter, so
        // each opening starts from the same state no matter what earlier sessions left on the
        // beans.
        readnameAdapter.clearData();
        for (NameBean bean:nameBeanList){
            bean.setNumber(-1);
        }
        readnameAdapter.setData(nameBeanList);
        readnameAdapter.viewClick(new ReadnameAdapter.ViewClick() {
            @Override
            public void OnNameClick(final NameBean model, final int position,ReadnameAdapter.ViewHolder holder,boolean updata) {
                UIHelper.startProgressDialog(context);
                // Offline, a version can be opened only if its book list is already stored
                // locally; otherwise the dialog is closed and the no-network message shown.
                if (!NetworkUtils.isNetwork(context)) {
                    if(AlldataHelper.getBookList(model.getVersionName()).size()==0) {
                        UIHelper.stopProgressDialog();
                        UIHelper.toastBar(context,nonetwork);
                        return;
                    }
                }
                nameposition   = position;
                // The fastjson round trip builds a separate NameBean, so later changes to the
                // adapter's item do not alter the stored selection.
                modelnamebean  = JSON.parseObject(JSON.toJSONString(model), NameBean.class);
                // Updating the version currently being read first drops its stored text and list
                // and records the new version number. Only then is a fresh list requested with
                // type 4.
                if (bookname.equals(model.getVersionName())&&updata) {
                    readnameAdapter.setUpdata(position);
                    showMessage( model);
                    AlldataHelper.deleteText(model.getVersionName());
                    AlldataHelper.deleteList(model.getVersionName());
                    AlldataHelper.UpdataVersion(model.getVersionName(),model.getUpVersion());
                    Executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The pause runs on the executor thread, so the UI is not blocked.
                                // It puts 800 ms between showMessage and the list request.
                                Thread.sleep(800);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            getP().getBibleList(Api.token, model.getId(), model.getVersionName(),4);
                        }
                    });
                } else {
                    // The language description is set only when both the book list and the text
                    // are stored for this version, and this is not an update.
                    if(AlldataHelper.getBookList(model.getVersionName()).size()!=0&&AlldataHelper.getBookText(model.getVersionName()).size()!=0&&!updata) {
                        LanguageInfoBean bean=JSON.parseObject(model.getLanguageInfo(), LanguageInfoBean.class);
                        readnameAdapter.setLanguages(bean.getDescription(),model.getVersionName());
                    }
                    // Choosing a different version than the one shown re-enables the play button.
                    if(!bookname.equals(model.getVersionName())){
                        ivBookplay.setEnabled(true);
                    }
                    Executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // These fields are written on the executor thread just before
                            // cutVersion, which receives the same values as arguments.
                            inittype=0;
                            cnamebean  = JSON.parseObject(JSON.toJSONString(model), NameBean.class);
                            cposition  = position;
                            isposition = updata;
                            cutVersion(cnamebean,cposition,isposition);
                        }
                    });
                }
            }

            @Override
            public void OnUpdataView(NameBean bean,int position) {
                // Updates always need the network; nothing local is used here.
                if (!NetworkUtils.isNetwork(context)) {
                    UIHelper.toastBar(context,nonetwork);
                    return;
                }
                showMessage( bean);
               Executor.execute(new Runnable() {
                   @Override
                   public void run() {
                       try {
                           Thread.sleep(800);
                       } catch (InterruptedException e) {
                           e.printStackTrace();
                       }
                       // The request type tells the presenter whether the updated version is the
                       // one being read (4) or another one (3).
                       if(!bean.getVersionName().equals(bookname)){
                           getP().getBibleList(Api.token, bean.getId(), bean.getVersionName(),3);
                       }else {
                           getP().getBibleList(Api.token, bean.getId(), bean.getVersionName(), 4);
                       }
                   }
               });

            }

            @Override
            public void OnDeleview(NameBean model) {
                showDeleView(model.getVersionName());
            }

            @Override
            public void OnCilckView(final NameBean model, int position) {
                if (!NetworkUtils.isNetwork(context)) {
                    UIHelper.toastBar(context,nonetwork);
                    return;
                }
                // Downloads are queued. Only the first queued entry triggers setDownShow here;
                // entries added while the list is non-empty just wait.
                downNameList.add(model);
                if(downNameList.size()==1){
                    setDownShow(model);
                }
            }
        });
    }



}
