package bible.concise.the.ui.read;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.AudioTimeBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.LanguageInfoBean;
import bible.concise.the.bean.MyTextBean;
import bible.concise.the.bean.NRowTextBean;
import bible.concise.the.bean.NTextBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.ReadTextBean;
import bible.concise.the.bean.SelectTextBean;
import bible.concise.the.bean.TextUrlbean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;
import bible.concise.the.ui.photo.NewPhotoActivity;
import bible.concise.the.ui.readadapter.ReadItemAdapter;
import bible.concise.the.ui.web.WebActivity;
import bible.concise.the.utils.Executor;
import bible.concise.the.utils.NetworkUtils;
import bible.concise.the.utils.ReadUtils;
import bible.concise.the.utils.ZipUtils;
import bible.concise.the.view.UIHelper;

import butterknife.BindView;

import com.concise.mvp.view.XFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import refreshapi.RefreshLayout;
import refreshlistener.OnRefreshLoadMoreListener;

public class NewReadFragments extends XFragment<NReadPresent> implements NReadV, View.OnClickListener {
        @BindView(R.id.rc_text)
        public RecyclerView rcText;
        @BindView(R.id.refreshLayout)
        public SmartRefreshLayout refreshLayout;

        private List<String> photolist = new ArrayList<>();
        private ReadItemAdapter adapter;
        private NReadItemAdapter nReaddapter;

        private List<NameBean> nameBeanList = new ArrayList<>();

        private List<DbBookText> dbBookText = new ArrayList<>();
        private List<List<ReadTextBean>> listList = new ArrayList<>();
        private AppConfig config;
        private List<SelectTextBean> selectTextBeanList = new ArrayList<>();
        private String nonetwork = "";
        private String bookname = "";
        private String shortname = "";
        private String externalLink = "";
        private String middle = "";
        private String directoryName = "";

        private void setReadView() {
                for (int i = 0; i < 17; i++) {
                        photolist.add(ReadUtils.getPhoto(i));
                }
                adapter = new ReadItemAdapter(context);
                Rect outRect = new Rect();
                context.getWindow().getDecorView()
                        .getWindowVisibleDisplayFrame(outRect);


                new StringBuilder().append("====9999999===").append(ScreenUtils.getScreenWidth()).append("=").append(ScreenUtils.getScreenHeight());
                // Portrait uses 90% of the screen width for the multi-column adapter. In landscape
                // a phone takes 90% of the longer side, rounded down to a tenth first, so a
                // 2340x1080 phone gets 2340 / 10 * 9 = 2106. A tablet takes 90% of the screen
                // height.
                if (isvartical) {
                        nReaddapter = new NReadItemAdapter(context, (int) (ScreenUtils.getScreenWidth() * 0.9));
                } else {
                        if (isphone) {
                                int screenwdith = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) / 10 * 9;
                                nReaddapter = new NReadItemAdapter(context, screenwdith);
                        } else {
                                nReaddapter = new NReadItemAdapter(context, (int) (ScreenUtils.getScreenHeight() * 0.9));
                        }
                }
                rcText.setLayoutManager(new LinearLayoutManager(context));
                // A cache of 1000 keeps item views of a long chapter out of rebinding while
                // scrolling back and forth.
                rcText.setItemViewCacheSize(1000);
                // Only a phone in portrait gets the single-column ReadItemAdapter. Every other
                // case binds nReaddapter, so the listeners set below on whichever adapter is not
                // bound stay inactive until that adapter is set.
                if (isphone && isvartical) {
                        rcText.setAdapter(adapter);
                } else {
                        rcText.setAdapter(nReaddapter);
                }
                rcText.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                if (inittype != 0) {
                                        setCopyRightNs();
                                        showtitle(recyclerView);
                                }
                        }
                });
                new StringBuilder().append("=====config.getConfig(User.BOOKVERSION)====").append(config.getConfig(User.BOOKVERSION));
                // There is no local text when no version is stored or the stored version has no
                // rows. Then the text has to come from the network, and the full version-name list
                // is fetched first if the name table is empty.
                if (config.getConfig(User.BOOKVERSION) == null ||
                        (AlldataHelper.Querydatas(config.getConfig(User.BOOKVERSION))).size() == 0) {
                        if (NetworkUtils.isNetwork(context)) {
                                UIHelper.startProgressDialog(context);
                                if (AlldataHelper.getAllBibleName().size() == 0) {
                                        getP().getBiblename(Api.token);
                                } else {
                                        getP().getBookname(Api.token, 0);
                                }
                        } else {
                                UIHelper.toastBar(context, nonetwork);
                        }
                } else {
                        // The database reads and gunzip parsing run off the main thread. Results
                        // go back to the UI through handler message 0, and the fields written here
                        // are read later on the main thread.
                        Executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                        nameBeanList = AlldataHelper.getAlldatas();
                                        if (config.getConfig(User.BOOKVERSION) != null) {
                                                bookname = config.getConfig(User.BOOKVERSION);
                                                shortname = config.getConfig(User.SHORTNAME);
                                                externalLink = config.getConfig(User.EXTERNALLINK);
                                                directoryName = config.getConfig(User.DIRECTORYNAME);
                                                middle = config.getConfig(User.MIDDLE);
                                        } else {
                                                // This branch assumes getAlldatas() returned at
                                                // least one entry. An empty list throws here.
                                                bookname = nameBeanList.get(0).getVersionName();
                                                shortname = nameBeanList.get(0).getShortname();
                                                middle = nameBeanList.get(0).getNameType();
                                                externalLink = nameBeanList.get(0).getExternalLink();
                                                directoryName = nameBeanList.get(0).getDirectoryName();
                                        }
                                        // Only the entry whose version name equals bookname sets
                                        // chapterIndex, bookid and language. If no entry matches,
                                        // they keep their earlier values.
                                        for (NameBean nameBean : nameBeanList) {
                                                if (nameBean.getVersionName().equals(bookname)) {
                                                        if (nameBean.getHasAudio()) {
                                                                // Audio timing is only parsed for versions that have
                                                                // audio. A null parse result leaves chapterIndex
                                                                // unchanged.
                                                                AudioTimeBean audioTimeBean = com.alibaba.fastjson.JSON.parseObject(nameBean.getFirstAudioTime(), AudioTimeBean.class);
                                                                if (audioTimeBean != null) {
                                                                        chapterIndex = audioTimeBean.getChapterIndex();
                                                                }
                                                        }


                                                }
                                                if (nameBean.getVersionName().equals(bookname)) {
                                                        bookid = nameBean.getId();
                                                        // A null LanguageInfo parse would throw on
                                                        // getDescription(). This step relies on every
                                                        // matching version carrying language info.
                                                        LanguageInfoBean languageInfoBean = com.alibaba.fastjson.JSON.parseObject(nameBean.getLanguageInfo(), LanguageInfoBean.class);
                                                        language = languageInfoBean.getDescription();
                                                }
                                        }
                                        getaudiotype();
                                        // When chapterIndex is 1, the reading starts two positions
                                        // in and is not treated as chapter one. Every other value
                                        // starts at 0 with ischapterone set.
                                        if (chapterIndex == 1) {
                                                chapternumber = 2;
                                                ischapterone = false;
                                        } else {
                                                chapternumber = 0;
                                                ischapterone = true;

                                        }

                                        // This emptiness check uses the stored BOOKVERSION, but
                                        // the load below uses bookname. The two agree only when
                                        // BOOKVERSION is set.
                                        if (AlldataHelper.getBookText(config.getConfig(User.BOOKVERSION)).size() == 0) {
                                                getP().getAllList(Api.token, bookname, 0);
                                        } else {
                                                new StringBuilder().append("====969696969696=====").append(System.currentTimeMillis());
                                                dbBookText = AlldataHelper.getBookText(bookname);
                                                listList = new ArrayList<>();

                                                for (int i = 0; i < dbBookText.size(); i++) {
                                                        new StringBuilder().append("====969696969696=====").append(System.currentTimeMillis());
                                                        List<ReadTextBean> textBeans = new ArrayList<>();
                                                        // Each stored row is a gzipped JSON array of
                                                        // strings, and each string is itself a JSON array of
                                                        // ReadTextBean. The inner lists are concatenated, so
                                                        // listList holds one flat list per stored row, in
                                                        // row order.
                                                        List<String> serchTextBeanList = com.alibaba.fastjson.JSON.parseArray(ZipUtils.gunzip(dbBookText.get(i).getText()), String.class);
                                                        for (int j = 0; j < serchTextBeanList.size(); j++) {
                                                                textBeans.addAll(com.alibaba.fastjson.JSON.parseArray(serchTextBeanList.get(j).toString(), ReadTextBean.class));
                                                        }
                                                        listList.add(textBeans);
                                                }
                                                handler.sendEmptyMessage(0);
                                        }

                                        // The version names are refreshed from the network on both
                                        // branches, after the local text has been queued for
                                        // display.
                                        getP().getBookname(Api.token, 1);
                                }
                        });

                }
                // Words in red and notes both default to on when no setting is stored. Any stored
                // string other than "true" turns them off. These settings only go to
                // ReadItemAdapter.
                if (config.getConfig(User.BOOKWORDSINRED) != null) {
                        adapter.setWordred(Boolean.parseBoolean(config.getConfig(User.BOOKWORDSINRED)));
                } else {
                        adapter.setWordred(true);
                }
                if (config.getConfig(User.BOOKTEXTNOTE) != null) {
                        adapter.setNotes(Boolean.parseBoolean(config.getConfig(User.BOOKTEXTNOTE)));
                } else {
                        adapter.setNotes(true);
                }
                // Pull-down refresh stays off until the first load-more. After that, pulling down
                // steps textchapter back by one and asks the handler for message 1. Load-more asks
                // for message 2 after one second.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                        @Override
                        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                                refreshLayout.setEnableRefresh(true);
                                refreshLayout.finishLoadMore();
                                handler.sendEmptyMessageDelayed(2, 1000);
                        }

                        @Override
                        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                                textchapter = textchapter - 1;
                                refreshLayout.finishRefresh();
                                handler.sendEmptyMessageDelayed(1, 1200);
                        }
                });

                adapter.setViewClick(new ReadItemAdapter.ViewClick() {
                        @Override
                        public void OnLongView(MyTextBean myTextBean, String s, int position, int line) {
                                // The touched segment is looked up by its index in the verse's
                                // segment list, so position must be within that list.
                                TextUrlbean textUrlbean = myTextBean.getTextnumber().get(position);
                                // A segment that is now selected adds one entry to the shared
                                // selection list. A segment that is now deselected removes every
                                // entry with the same chapter, section and verse row. Decrementing
                                // i keeps the loop from skipping the element that shifts into the
                                // removed slot.
                                if (myTextBean.getTextnumber().get(position).isSelect()) {
                                        SelectTextBean bean = new SelectTextBean();
                                        bean.setText(s);
                                        bean.setChapter(textUrlbean.getChapter());
                                        bean.setSection(textUrlbean.getSection());
                                        bean.setVerseRow(textUrlbean.getVerseRow());
                                        bean.setVerseNumber(textUrlbean.getVerseNumber());
                                        // The source tag records whether the selection came from
                                        // the single-column ("phone") layout or the multi-column
                                        // ("pad") one.
                                        bean.setSource("phone");
                                        selectTextBeanList.add(bean);
                                        showUrl(textUrlbean, 0, line);
                                } else {
                                        for (int i = 0; i < selectTextBeanList.size(); i++) {
                                                SelectTextBean bean = selectTextBeanList.get(i);
                                                if (bean.getChapter() == textUrlbean.getChapter() && bean.getSection() == textUrlbean.getSection() && bean.getVerseRow() == textUrlbean.getVerseRow()) {

                                                        selectTextBeanList.remove(i);
                                                        i--;
                                                }
                                        }
                                        showUrl(textUrlbean, 1, line);
                                }

                                showShare();
                                adapter.setSeleText(selectTextBeanList);

                        }

                        @Override
                        public void OnPhotoView(String url) {
                                setCopyRightNs();
                                // Images ending in .jpg open with ImageList, and all others open
                                // with drawablelist.
                                if (url.endsWith(".jpg")) {
                                        NewPhotoActivity.launch(context, url, ImageList);
                                } else {
                                        NewPhotoActivity.launch(context, url, drawablelist);
                                }
                        }

                        @Override
                        public void OnShowView(String imageUrl) {
                                ShowDialogView(imageUrl);
                        }

                        // Jumping to a chapter rebuilds the list from its start and scrolls to the
                        // top. The shared selection is then reapplied so that highlights survive
                        // the rebuild.
                        @Override
                        public void OnSkipItem(int bknumber) {
                                textchapter = bknumber;
                                setAdapter(bknumber, 0);
                                if (selectTextBeanList.size() != 0) {
                                        adapter.setSeleText(selectTextBeanList);

                                }
                                ((LinearLayoutManager) rcText.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }

                        @Override
                        public void OnSkipUrl(int position, int chapter, int section, MyTextBean myTextBean) {
                                // The external link is a template. Its placeholders {{bookName}},
                                // {{chapter}} and {{verse}} are filled with the book key and the
                                // numbers. For example, chapter 3 and verse 16 give
                                // ".../{{bookName}}/3/16" with the key in place of the book name.
                                // The lookup assumes at least one book name matches shortname and
                                // position.
                                List<BiblenameBean> nameBeans = AlldataHelper.getBibleName(shortname, position + "");
                                String url = externalLink.replace("{{bookName}}", nameBeans.get(0).getKey()).replace("{{chapter}}", chapter + "").replace("{{verse}}", section + "");
                                // The cast requires this fragment to be hosted by MainActivity.
                                WebActivity.launch((MainActivity) context, url, "");

                                // Analytics report the first segment of the tapped verse together
                                // with the link target.
                                segmentHttp("Hyperlink Click", myTextBean.getTextnumber().get(0).getChapter(), myTextBean.getTextnumber().get(0).getSection(), myTextBean.getTextnumber().get(0).getVerseRow(), nameBeans.get(0).getKey(), nameBeans.get(0).getBookName(), chapter, section + "", url);
                        }
                });

                // The multi-column adapter keeps the same selection rules as the single-column one
                // and writes into the same selectTextBeanList, so a selection survives a switch
                // between layouts.
                nReaddapter.setViewClick(new NReadItemAdapter.ViewClick() {
                        @Override
                        public void OnLongView(NTextBean nTextBean, String s, NRowTextBean nRowTextBean, int line) {


                                if (nRowTextBean.isSelect()) {
                                        SelectTextBean selectTextBean = new SelectTextBean();
                                        selectTextBean.setText(s);
                                        selectTextBean.setChapter(nRowTextBean.getChapter());
                                        selectTextBean.setSection(nRowTextBean.getSection());
                                        selectTextBean.setVerseRow(nRowTextBean.getVerseRow());
                                        selectTextBean.setVerseNumber(nRowTextBean.getVerseNumber());
                                        selectTextBean.setSource("pad");
                                        selectTextBeanList.add(selectTextBean);
                                        showNewUrl(nRowTextBean, 0, line);
                                } else {
                                        for (int i = 0; i < selectTextBeanList.size(); i++) {
                                                SelectTextBean selectTextBean = selectTextBeanList.get(i);
                                                if (selectTextBean.getChapter() == nRowTextBean.getChapter() && selectTextBean.getSection() == nRowTextBean.getSection() && selectTextBean.getVerseRow() == nRowTextBean.getVerseRow()) {
                                                        selectTextBeanList.remove(i);
                                                        i--;
                                                }
                                        }
                                        showNewUrl(nRowTextBean, 1, line);
                                }
                                showShare();
                                nReaddapter.setSeleText(selectTextBeanList);
                        }

                        @Override
                        public void OnPhotoView(String url) {
                                setCopyRightNs();
                                if (url.endsWith(".jpg")) {
                                        NewPhotoActivity.launch(context, url, ImageList);
                                } else {
                                        // Images that are not .jpg have Api.imageUrl stripped
                                        // before launch. This differs from the single-column
                                        // handler, which passes the url unchanged.
                                        NewPhotoActivity.launch(context, url.replace(Api.imageUrl, ""), drawablelist);
                                }
                        }

                        @Override
                        public void OnShowView(String imageUrl) {
                                ShowDialogView(imageUrl);
                        }

                        @Override
                        public void OnSkipItem(int bknumber) {
                                textchapter = bknumber;
                                // Jumping to a chapter in the multi-column layout rebuilds through
                                // setLRAdapter, which takes no start offset.
                                setLRAdapter(bknumber);
                                if (selectTextBeanList.size() != 0) {
                                        nReaddapter.setSeleText(selectTextBeanList);

                                }
                                ((LinearLayoutManager) rcText.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                        }

                        @Override
                        public void OnSkipUrl(int position, int chapter, int section, NTextBean nTextBean) {
                                List<BiblenameBean> nameBeans = AlldataHelper.getBibleName(shortname, position + "");
                                String url = externalLink.replace("{{bookName}}", nameBeans.get(0).getKey()).replace("{{chapter}}", chapter + "").replace("{{verse}}", section + "");
                                WebActivity.launch((MainActivity) context, url, "");
                                segmentHttp("Hyperlink Click",
                                        nTextBean.getnRowTextBeans().get(0).getChapter(),
                                        nTextBean.getnRowTextBeans().get(0).getSection(),
                                        nTextBean.getnRowTextBeans().get(0).getVerseRow(), nameBeans.get(0).getKey(), nameBeans.get(0).getBookName(), chapter, section + "", url);

                        }
                });

        }

        private List<String> ImageList = new ArrayList<>();
        private List<String> drawablelist = new ArrayList<>();

        private int chapterIndex = 0;
        private String bookid = "";
        private String language = "";
        private int chapternumber = 0;
        private boolean ischapterone = true;
        private int textchapter = 0;


        /**
         * inittype stays 0 until the text has been set up, which gates the scroll callbacks.
         */
        private int inittype = 0;

        /**
         * isphone and isvartical pick the adapter and the column width in setReadView. Both must
         * be set before that method runs.
         */
        private boolean isphone = false;
        private boolean isvartical = true;


}
