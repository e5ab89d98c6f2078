/*
 * Manages offline content: it lists Bible versions through CacheAdapter so their stored text can
 * be downloaded or deleted, and it downloads a fixed set of pictures with Aria behind one button
 * and a progress bar. A version download is a chain of requests: OnCilckView clears partial text
 * and asks for chunk 0, and each showBookText call stores one chunk and asks for the next until 18
 * are held. Picture progress combines three fields that the handler and taskComplete share:
 * photolist, files and number.
 */
package bible.concise.the.ui.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.R;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.BooknameBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewVersionBean;
import bible.concise.the.bean.UrlBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.home.HomePresent;
import bible.concise.the.ui.home.HomeV;
import bible.concise.the.utils.FileUtils;
import bible.concise.the.view.CustomBar;
import bible.concise.the.view.CustomsDialog;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.concise.mvp.router.Router;
import com.concise.mvp.view.XActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheActivity extends XActivity<HomePresent> implements HomeV, View.OnClickListener {
    private AppConfig config;
    /**
     * version holds the NEWLANGUAGE setting and keys every AlldataHelper.getText label lookup.
     */
    private String title, version;
    public TextView tv_inClueHeight;
    public ImageView im_bar_l, im_bar_r;
    public TextView tv_bar_context, tv_photoDown, tv_photoCache;
    public CustomBar pr_photoBar;
    private CacheAdapter adapter;
    public RecyclerView rc_cache;
    private CustomsDialog customDialog;
    /**
     * Every picture to fetch, each with its URL and target path, filled by ShowAllPhoto.
     */
    private List<UrlBean> photolist = new ArrayList<>();
    /**
     * Pictures found on disk at the last scan; each scan that can return null is replaced by an
     * empty list.
     */
    private List<File> files = new ArrayList<>();
    /**
     * Downloads finished since the last tap on the download label; reset there and after deleting
     * pictures.
     */
    private int number = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int number1 = (int) (((number + files.size()) / (double) photolist.size()) * 100);
            pr_photoBar.setProgress(number1);


        }
    };

    /**
     * The title extra is read back in initData for the bar text.
     */
    public static void launch(Activity from, String title) {
        Router.newIntent(from)
                .to(CacheActivity.class)
                .putString("title", title)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache;
    }

    @Override
    public HomePresent newP() {
        return new HomePresent();
    }

    /**
     * Confirms a delete, with dialog texts in the current language.
     */
    private void showDialog(String version1, int position) {
        customDialog = new CustomsDialog.Builder(context)
                .setTitle(AlldataHelper.getText(version, "delete"))
                .setMessage(AlldataHelper.getText(version, "deletecurrentcontent"))
                .setLeftText(AlldataHelper.getText(version, "yes"))
                .setRightText(AlldataHelper.getText(version, "no"))
                .setDialogOnClickListener(new CustomsDialog.Builder.DialogOnClickListener() {
                    @Override
                    public void leftOnClick() {
                    // An empty version1 selects the picture folder; any other value names a
                    // version whose stored text and list are removed.
                    if ("".equals(version1)){
                        FileUtils.deleteDir(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/.images/");
                        tv_photoDown.setText(AlldataHelper.getText(version, "download"));
                        // Rescanning keeps files in step with the disk, so later progress counts
                        // start from zero pictures held.
                        files = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/.images/", false);
                        if (files == null) {
                            files = new ArrayList<>();
                        }
                        number = 0;
                    }else {
                        AlldataHelper.deleteText(version1);
                        AlldataHelper.deleteList(version1);

                    adapter.notifyDataSetChanged();
                        customDialog.dismiss();
                    }
                    }

                    @Override
                    public void rightOnClick() {

                    }
                }).create();
        customDialog.show();
    }

    /**
     * Only the picture download label is routed to this activity's onClick.
     */
    private void showFinViewById() {
        tv_inClueHeight = findViewById(R.id.tv_inclueheight);
        im_bar_l = findViewById(R.id.im_bar_l);
        im_bar_r = findViewById(R.id.im_bar_r);
        tv_bar_context = findViewById(R.id.tv_bar_context);
        tv_photoDown = findViewById(R.id.tv_photodown);
        tv_photoCache = findViewById(R.id.tv_photocache);
        pr_photoBar = findViewById(R.id.pr_photobar);
        rc_cache = findViewById(R.id.rc_cache);
        tv_photoDown.setOnClickListener(this);
    }

    @Override
    public void ShowView() {

    }

    /**
     * Appends the server's picture list, then the numbered files. The label reads complete only
     * when the count on disk equals the total; names are not compared.
     */
    @Override
    public void ShowAllPhoto(List<UrlBean> list) {
        photolist.addAll(list);
        // Picture counts per section 00 to 16; section 00 yields 00-01.jpg to 00-04.jpg, 30 files
        // in all, after the drawings that the server lists.
        int[] a = {4, 2, 3, 1, 1, 1, 3, 2, 1, 1, 2, 2, 2, 1, 1, 1, 2};
        for (int i = 0; i < 17; i++) {
            for (int j = 1; j <= a[i]; j++) {
                UrlBean bean = new UrlBean();
                bean.setUrl(Api.photoUrl + String.format("%02d", i) + "-" + String.format("%02d", j) + ".jpg");
                bean.setFileName(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/.images/" + String.format("%02d", i) + "-" + String.format("%02d", j) + ".jpg");
                photolist.add(bean);
            }
        }
        if (photolist.size() == files.size()) {
            tv_photoDown.setText(AlldataHelper.getText(version, "downloadcomplete"));
        } else {
            tv_photoDown.setText(AlldataHelper.getText(version, "download"));
        }
    }

    /**
     * Order matters: views before layout tweaks, the language before the adapter that takes its
     * labels, and the disk scan before ShowAllPhoto compares counts.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        showFinViewById();
        ViewGroup.LayoutParams layoutParams = tv_inClueHeight.getLayoutParams();
        layoutParams.height = titlehight;
        tv_inClueHeight.setLayoutParams(layoutParams);
        config = AppConfig.getAppConfig(context);
        // Registered before any download so Aria delivers task events to the annotated methods;
        // undone in onDestroy.
        Aria.download(this).register();
        Aria.download(this).setMaxSpeed(999999);
        title = getIntent().getStringExtra("title");
        tv_bar_context.setText(title);
        version = config.getConfig(User.NEWLANGUAGE);
        adapter = new CacheAdapter(context, config.getConfig(User.BOOKVERSION) + "",
                AlldataHelper.getText(version, "delete"), AlldataHelper.getText(version, "download"));
        tv_photoCache.setText(AlldataHelper.getText(version, "picture"));
        files = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/.images/", false);
        if (files == null) {
            files = new ArrayList<>();
        }

        // With no version data stored locally, the list comes from the server through
        // showBookname.
        if (AlldataHelper.getAlldatas().size() == 0) {
            getP().getBookname(Api.token, "1.0.9");
        } else {
            adapter.setData(AlldataHelper.getAlldatas());
        }
        rc_cache.setLayoutManager(new LinearLayoutManager(this));
        rc_cache.setAdapter(adapter);
        adapter.setViewClick(new CacheAdapter.ViewClick() {

            // 18 stored chunks count as a full download and lead to the delete dialog. Anything
            // less is cleared and fetched again: the book list arrives in showBookList and chunk 0
            // starts the chain in showBookText.
            @Override
            public void OnCilckView(NameBean bean, int position) {
                int size = AlldataHelper.getBookText(bean.getVersionName()).size();
                if (size == 18) {
                    showDialog(bean.getVersionName(), position);
                } else {
                    AlldataHelper.deleteText(bean.getVersionName());
                    AlldataHelper.deleteList(bean.getVersionName());
                    getP().getBibleList(Api.token, bean.getId(), bean.getVersionName());
                    getP().getbooktext(Api.token, bean.getVersionName(), 0, bean.getVersionName());

                }
            }
        });
        im_bar_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Creates the picture folder before any download writes into it.
        File file2 = new File(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/.images");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        // The result arrives in ShowAllPhoto.
        getP().getAllphoto(Api.token, "圣经精粹");
    }


    @Override
    public void ShowList(List<LangBean> list, int n) {

    }

    @Override
    public void ShowVersion(NewVersionBean bean) {

    }

    @Override
    public void showBookList(List<BookListBean> list, String version) {
        AlldataHelper.InsertList(list, version);
    }

    /**
     * Ignores text once 18 chunks are held. Each chunk is stored at position equal to the count
     * before insert.
     */
    @Override
    public void showBookText(String text, String bookname) {
        if (AlldataHelper.getBookText(bookname).size() <18) {
            DbBookText bookText = new DbBookText();
            bookText.setPostion(AlldataHelper.getBookText(bookname).size() + "");
            bookText.setText(text);
            bookText.setBookname(bookname);
            AlldataHelper.InsertText(bookText);
            int size = AlldataHelper.getBookText(bookname).size();
            // Fewer than 17 stored requests the next index (5 stored asks for 5); exactly 17
            // requests index 1000; 18 ends the chain with a refresh.
            if (size < 17) {
                getP().getbooktext(Api.token, bookname, size, bookname);
            }else if(size ==17){
                getP().getbooktext(Api.token, bookname, 1000, bookname);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Progress is the stored count over 18, truncated: 9 gives 50 and 18 gives 100.
            adapter.setNumber(bookname, (int)(AlldataHelper.getBookText(bookname).size()/18.0*100));
        }
    }

    @Override
    public void showBookname(BooknameBean bean) {
        adapter.setData(bean.getData());
    }

    /**
     * Rescans the disk and resets number, so number + files.size() can reach photolist.size() once
     * every missing file finishes.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_photodown) {
            files = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/.images/", false);
            if (files == null) {
                files = new ArrayList<>();
            }
            number = 0;
            if (files.size() != photolist.size()) {
                tv_photoDown.setVisibility(View.GONE);
                pr_photoBar.setVisibility(View.VISIBLE);

                for (int i = 0; i < photolist.size(); i++) {
                    // Files already on disk are skipped, since they are already counted through
                    // files.
                    if (!new File(photolist.get(i).getFileName()).exists()) {
                        Aria.download(this)
                                .load(photolist.get(i).getUrl())


                                .setFilePath(photolist.get(i).getFileName()) //文件保存路径
                                .create();  //创建并启动下载
                    }
                }
            }
        }


    }

    /**
     * Empty, kept for the running event the listener forwards.
     */
    @Download.onTaskRunning
    public void running(DownloadTask task) {

    }

    /**
     * A failure hides the bar and restores the download label so the user can tap again.
     */
    @Download.onTaskFail
    public void taskFail(DownloadTask task) {
        pr_photoBar.setVisibility(View.GONE);
        tv_photoDown.setVisibility(View.VISIBLE);
        tv_photoDown.setText(AlldataHelper.getText(version, "download"));
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so Aria stops calling into this activity once it is destroyed.
        Aria.download(this).unRegister();
        super.onDestroy();
    }

    /**
     * Counts each finished file. When finished plus pre-existing equals the total (for example 20
     * on disk + 10 done = 30), the bar gives way to the complete label and the disk is rescanned;
     * otherwise the handler updates the bar.
     */
    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        number++;

        if (number + files.size() == photolist.size()) {
            pr_photoBar.setVisibility(View.GONE);
            tv_photoDown.setVisibility(View.VISIBLE);

            tv_photoDown.setText(AlldataHelper.getText(version, "downloadcomplete"));
            files = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().getPath() + "/ConciseBible/.images/", false);
        } else {
            handler.sendEmptyMessage(0);
        }
    }




}
