/*
 * Static greenDAO data-access layer: every method gets the shared session from
 * AppContext.getDaoSession() and reads or writes one kind of bean, so the class keeps no state of
 * its own. Most writes read first and then write. They query the stored rows for a key, then
 * update them in place, carrying over ids or flags so local state survives, or insert, or delete
 * before a fresh insert. Batch calls use the DAO InTx methods, so each batch runs in one
 * transaction, while the per-item loops write row by row. Several insert helpers report only the
 * outcome of the last item.
 */
package bible.concise.the.db;

import android.database.sqlite.SQLiteDiskIOException;

import bible.concise.the.App.AppContext;
import bible.concise.the.bean.AudioVersionBean;
import bible.concise.the.bean.BiblenameBean;
import bible.concise.the.bean.BookListBean;
import bible.concise.the.bean.DbBookText;
import bible.concise.the.bean.Fontbean;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LangDataBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.NewReadBean;
import bible.concise.the.bean.NowTextBean;
import bible.concise.the.bean.PadreadBean;
import bible.concise.the.bean.PhotosizeBean;
import bible.concise.the.bean.ReadBean;
import bible.concise.the.bean.ShowVerseBean;
import bible.concise.the.bean.TextSizeBean;

import com.galtator.greendao.gen.BiblenameBeanDao;
import com.galtator.greendao.gen.BookListBeanDao;
import com.galtator.greendao.gen.DbBookTextDao;
import com.galtator.greendao.gen.FontbeanDao;
import com.galtator.greendao.gen.LangBeanDao;
import com.galtator.greendao.gen.LangDataBeanDao;
import com.galtator.greendao.gen.NameBeanDao;
import com.galtator.greendao.gen.NewReadBeanDao;
import com.galtator.greendao.gen.NowTextBeanDao;
import com.galtator.greendao.gen.PhotosizeBeanDao;
import com.galtator.greendao.gen.TextSizeBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

import app.database.DaoSession;

/**
 * 数据库操作
 */

public class AlldataHelper  {

    /**
     * Only static helpers are exposed; the private constructor keeps the class from being
     * instantiated.
     */
    private  AlldataHelper(){
    }

    /**
     * Stamps each entry with bookname before inserting it, so getBookList and deleteList can later
     * find the set by that name; inserts run one by one, outside a single transaction.
     */
    public static  void  InsertList(List<BookListBean> books,String bookname){
        for (int i = 0; i <books.size() ; i++) {
            books.get(i).setBookname(bookname);
            AppContext.getDaoSession().getBookListBeanDao().insert(books.get(i));
        }
    }
    public static List<BookListBean>  getBookList(String bookname){
        QueryBuilder<BookListBean> builder= AppContext.getDaoSession().queryBuilder(BookListBean.class);
        //书名为空时查询全部
        if(bookname!=null){
            builder.where(BookListBeanDao.Properties.Bookname.eq(bookname));
        }
        List<BookListBean> books= builder.list();
        // A null result is replaced by an empty list so callers and deleteList can iterate without
        // a check.
        if(books==null){
            books=new ArrayList<BookListBean>();
        }
        return  books;
    }
    public static void deleteList(String bookname){
        List<BookListBean> books= getBookList(bookname);
       AppContext.getDaoSession().getBookListBeanDao().deleteInTx(books);
    }

//插入超文本
    public static boolean InsertText(DbBookText dbname){
        // greenDAO insert returns the new row id; any id above zero is reported as success.
        if( AppContext.getDaoSession().getDbBookTextDao().insert(dbname)>0){
            return  true;
        }

        return false;
    }
    public static List<NowTextBean> getAllText(String bookname){
        List<NowTextBean> books= AppContext.getDaoSession().queryBuilder(NowTextBean.class).where(NowTextBeanDao.Properties.VersionName.eq(bookname)).list();
        return  books;
    }

    /**
     * Removes, in one transaction, every NowTextBean row of one version, the same rows getAllText
     * returns.
     */
    public static void deleteAllText(String bookname){
        List<NowTextBean> books= AppContext.getDaoSession().queryBuilder(NowTextBean.class).where(NowTextBeanDao.Properties.VersionName.eq(bookname)).list();
        AppContext.getDaoSession().getNowTextBeanDao().deleteInTx(books);
    }

    public static List<NowTextBean> getAllTextNumber(){
        return AppContext.getDaoSession().queryBuilder(NowTextBean.class).list();
    }

    /**
     * Counts by loading every DbBookText row into memory and taking the list size.
     */
    public static int getAllBookText(){
        List<DbBookText> books= AppContext.getDaoSession().queryBuilder(DbBookText.class).list();
        return  books.size();
    }
    public static List<DbBookText> getBookText(String bookname){
        List<DbBookText> books= AppContext.getDaoSession().queryBuilder(DbBookText.class).where(DbBookTextDao.Properties.Bookname.eq(bookname)).list();
        return  books;
    }
    public static void deleteText(String bookname){
        List<DbBookText> books= AppContext.getDaoSession().queryBuilder(DbBookText.class).where(DbBookTextDao.Properties.Bookname.eq(bookname)).list();
        AppContext.getDaoSession().getDbBookTextDao().deleteInTx(books);
    }


//插入语言下载信息，返回最后一条是否插入成功
    public static boolean Insetlang(List<LangBean> biblename){
        // The result reflects only the last bean. For three beans where only the first insert
        // fails, true is returned; an empty list returns false.
        boolean upstate=false;
        for(LangBean bean:biblename){
            if( AppContext.getDaoSession().getLangBeanDao().insert(bean)>0){
                upstate=true;
            }else{
                upstate=false;
            }
        }
        return upstate;
    }

    public static List<LangBean> QueryLang(){
        List<LangBean> mylist=AppContext.getDaoSession().queryBuilder(LangBean.class).list();
        return  mylist;
    }
    public static void deleteLang(){
        AppContext.getDaoSession().getLangBeanDao().deleteAll();
    }



    //插入语言下载信息，返回最后一条是否插入成功
    public static boolean InsertLang(List<LangDataBean> biblename){
        // Same last-item rule as Insetlang, applied to LangDataBean rows.
        boolean upstate=false;
        for(LangDataBean bean:biblename){
            if( AppContext.getDaoSession().getLangDataBeanDao().insert(bean)>0){
                upstate=true;
            }else{
                upstate=false;
            }
        }
        return upstate;
    }

    /**
     * Returns the string stored under id in the JSON held by the first LangDataBean whose key
     * matches; other matching rows are ignored.
     */
    public static String getText(String id,String key){
        try {
            String str ="";
            final List<LangDataBean> biblename  =AppContext.getDaoSession().queryBuilder(LangDataBean.class).where(LangDataBeanDao.Properties.Key.eq(key)).list();
            // With no row for the key, the method falls through and returns the empty string.
            if (biblename!=null&&biblename.size()>0) {
                String st=biblename.get(0).getSentences();
                // Example: if sentences holds {"a":"b"}, getText("a", key) returns "b"; an id
                // absent from the object makes getString throw JSONException.
                JSONObject jobj = new JSONObject(st);
                str = jobj.getString(id);
            }
            return  str;
        }catch (JSONException|SQLiteDiskIOException e){
            return  "";
        }

    }

    public static void deleLang(){
        AppContext.getDaoSession().getLangDataBeanDao().deleteAll();
    }
    public static void InsertNewAllData(List<NowTextBean> newtext){

        // Writes the whole list in one transaction; rows already stored for the same version are
        // not removed first.
        AppContext.getDaoSession().getNowTextBeanDao().insertInTx(newtext);



    }

    /**
     * Makes lname the only shown font of the book: a matching name gets showfont true and every
     * other font of that book gets false, all saved in one transaction. If no font matches, the
     * book ends up with none shown, as after upShowALLFont.
     */
    public static void upShowFont(String lname,String bookname){
            DaoSession daos=AppContext.getDaoSession();
            List<Fontbean> fontbeanlist=GetFontList(bookname);
            for(Fontbean bean:fontbeanlist){
                // lname must not be null, since equals is called on it; a font with a null name
                // simply counts as a non-match.
                if(lname.equals(bean.getName())){
                    bean.setShowfont(true);
                }else{
                    bean.setShowfont(false);
                }
            }
            daos.getFontbeanDao().updateInTx(fontbeanlist);
        }
    public static void upShowALLFont(String bookname){
        DaoSession daos=AppContext.getDaoSession();
        List<Fontbean> fontbeanlist=GetFontList(bookname);
        for(Fontbean bean:fontbeanlist){
         bean.setShowfont(false);

        }
        daos.getFontbeanDao().updateInTx(fontbeanlist);
    }

        public static List<NameBean> getAlldatas(){
            return AppContext.getDaoSession().queryBuilder(NameBean.class).list();
        }
    /**
     * Clears four tables: DbBookText, BookListBean, ReadBean and TextSizeBean. Each deleteAll runs
     * as its own step, not in one shared transaction.
     */
    public static void deleteAllText(){
        DaoSession  daosession= AppContext.getDaoSession();
        daosession.getDbBookTextDao().deleteAll();
        daosession.getBookListBeanDao().deleteAll();
        daosession.getReadBeanDao().deleteAll();
        daosession.getTextSizeBeanDao().deleteAll();
    }
    public static void deleteVersion(){
        AppContext.getDaoSession().getNameBeanDao().deleteAll();
    }
    public static void UpdataVersion(String name,String bible_version){
      // An empty version string leaves the stored rows unchanged; null is not caught here and goes
      // on to the update.
      if("".equals(bible_version)){
          return;
      }
      AbstractDaoSession daos=AppContext.getDaoSession();
        // Every NameBean with that version name gets both version and upVersion set to the new
        // value, written with one update per row.
        List<NameBean> namelist=Querydatas(name);
        for(NameBean bean:namelist){
            bean.setVersion(bible_version);
            bean.setUpVersion(bible_version);
            daos.update(bean);
        }
    }
    public static void UpdataVersions(String name,String bible_version){
        // Same guard and the same steps as UpdataVersion.
        if("".equals(bible_version)){
            return;
        }
        AbstractDaoSession daos=AppContext.getDaoSession();
        List<NameBean> namelist=Querydatas(name);
        for(NameBean bean:namelist){
            bean.setVersion(bible_version);
            bean.setUpVersion(bible_version);
            daos.update(bean);
        }
    }
    public static List<NameBean> Querydatas(String name){
        return AppContext.getDaoSession().queryBuilder(NameBean.class).where(NameBeanDao.Properties.VersionName.eq(name)).list();
    }

    /**
     * Merges incoming NameBeans into the table: a bean whose versionName already exists is
     * updated, and any other bean is inserted.
     */
    public static  void updateNamebean(List<NameBean> nameBeen){
        for(NameBean bean:nameBeen){
            boolean isinsert=false;
          // The table is re-read for every incoming bean. A bean inserted earlier in this loop is
          // therefore found by a later one with the same versionName, which then becomes an
          // update.
          List<NameBean> localname=  getAlldatas();
            for(NameBean beanl:localname){
                if(beanl.getVersionName().equals(bean.getVersionName())){
                    isinsert=true;
                    // Copying newid carries the stored row's identity over to the incoming bean
                    // before update is called on it.
                    bean.setNewid(beanl.getNewid());
                    break;

                }

            }
            if(isinsert){
                AppContext.getDaoSession().getNameBeanDao().update(bean);
            }else{
                AppContext.getDaoSession().getNameBeanDao().insert(bean);
            }
        }
    }

    //插入版本信息，返回最后一条是否插入成功
    public static boolean InsertNamebean(List<NameBean> biblename){
        boolean upstate=false;
        for(NameBean bean:biblename){
            // Same last-item result rule as Insetlang; upVersion is set equal to version on each
            // bean before insert, so a newly inserted version starts with both fields the same.
            bean.setUpVersion(bean.getVersion());
            if( AppContext.getDaoSession().getNameBeanDao().insert(bean)>0){
                upstate=true;
            }else{
                upstate=false;
            }
        }
        return  upstate;
    }
    public static List<NameBean> QueryAlldatas(){
        return AppContext.getDaoSession().queryBuilder(NameBean.class).list();
    }


    //插入音频信息
    public static void InsertAudionumber(List<AudioVersionBean> audioVersion){
        // Deleting first makes the given list the whole audio table afterwards; the delete and the
        // batch insert are separate steps.
        deleAudionumber();
     AppContext.getDaoSession().getAudioVersionBeanDao().insertInTx(audioVersion);

    }
    public static void deleAudionumber(){
        AppContext.getDaoSession().getAudioVersionBeanDao().deleteAll();
    }
    public static List<AudioVersionBean> getAudionumber(){
        return AppContext.getDaoSession().queryBuilder(AudioVersionBean.class).list();
    }





    //插入字库信息id

    public static  void InsertFont(List<Fontbean> fontlist,String bookid){
      // Syncs an incoming font list for one book while keeping local state. A stored font with the
      // same name and bookid passes its showfont flag and newid to the incoming font. It also
      // passes its download flag, unless that font name is already marked downloaded.
      DaoSession daos=AppContext.getDaoSession();
        for (int j = 0; j <fontlist.size() ; j++) {
            boolean isinsert=false;
         // Fonts are re-queried by the bookid argument for each incoming entry, so matches depend
         // on that argument and on rows written earlier in this loop.
         List<Fontbean> fontbeanlist=   GetFontList(bookid);
            for(int i=0;i<fontbeanlist.size();i++){
                // Name and bookid must be non-null on the incoming font, since equals is called on
                // them.
                if(fontlist.get(j).getName().equals(fontbeanlist.get(i).getName())&&fontlist.get(j).getBookid().equals(fontbeanlist.get(i).getBookid())){
                    isinsert=true;
                    // GetFontdown filters by name across all books, so a font already downloaded
                    // under another book marks this one downloaded too. Example: font X stored for
                    // book 1 with download false, but downloaded under book 2, ends up with
                    // download true.
                    if( GetFontdown(fontlist.get(j).getName()).size()>0){
                        fontlist.get(j).setDownload(true);
                    }else{
                        // Otherwise the stored flag replaces whatever download value the incoming
                        // font carried.
                        fontlist.get(j).setDownload(fontbeanlist.get(i).getDownload());
                    }
                    fontlist.get(j).setShowfont(fontbeanlist.get(i).getShowfont());
                    fontlist.get(j).setNewid(fontbeanlist.get(i).getNewid());
                }
            }
            // A match becomes an update of the incoming object, which now carries the stored
            // newid; no match inserts it as a new row.
            if(isinsert){
                daos.getFontbeanDao().update(fontlist.get(j));
            }else{
                daos.getFontbeanDao().insert(fontlist.get(j));
            }
        }


    }

    /**
     * Marks every font whose url equals str as downloaded, with one write per row. str must be
     * non-null, and fonts sharing one url are all updated.
     */
    public static  void Upfont(String str){
        DaoSession daos=AppContext.getDaoSession();
        List<Fontbean> fontlist=GetFontAllList();
        for(int i=0;i<fontlist.size();i++){
            if(str.equals(fontlist.get(i).getUrl())){
                fontlist.get(i).setDownload(true);
                daos.getFontbeanDao().update(fontlist.get(i));
            }
        }
    }

    /**
     * Clears showfont on every font of the book in one transaction and returns the updated list;
     * no row is removed.
     */
    public static List<Fontbean> deleteFont(String bookid){
        DaoSession daos=AppContext.getDaoSession();
        List<Fontbean> fontbeanlist=GetFontList(bookid);
        for(Fontbean bean:fontbeanlist){
            bean.setShowfont(false);
        }
        daos.getFontbeanDao().updateInTx(fontbeanlist);
        return  fontbeanlist;
    }
    public static List<Fontbean> GetFontList(String bookid){
        return AppContext.getDaoSession().queryBuilder(Fontbean.class).where(FontbeanDao.Properties.Bookid.eq(bookid)).list();
    }
    public static List<Fontbean> GetFontAllList(){
        return AppContext.getDaoSession().queryBuilder(Fontbean.class).list();
    }

    /**
     * Returns only the book's fonts currently flagged as shown. After upShowFont these are the
     * fonts with the chosen name; after deleteFont or upShowALLFont there are none.
     */
    public static List<Fontbean> QueryFont(String bookid){
        return  AppContext.getDaoSession().queryBuilder(Fontbean.class).where(FontbeanDao.Properties.Bookid.eq(bookid),FontbeanDao.Properties.Showfont.eq(true)).list();
    }
    /**
     * The argument is matched against the Name column, not Bookid, and only rows with download
     * true are returned.
     */
    public static List<Fontbean> GetFontdown(String bookid){
        return AppContext.getDaoSession().queryBuilder(Fontbean.class).where(FontbeanDao.Properties.Name.eq(bookid),FontbeanDao.Properties.Download.eq(true)).list();
    }

    //更新阅读历史
    public static void upNewReadBean(NewReadBean textsizeBean){
            // Keeps one history entry per type: stored rows of that type are deleted in one
            // transaction, and the given bean is inserted in either branch.
            DaoSession daos=AppContext.getDaoSession();
        List<NewReadBean> textbeanlist=getNewReadData(textsizeBean.getType());
        if(textbeanlist.size()>0) {
                daos.getNewReadBeanDao().deleteInTx(textbeanlist);
              daos.getNewReadBeanDao().insert(textsizeBean);
        }else{
            daos.getNewReadBeanDao().insert(textsizeBean);
        }
    }
    public static List<NewReadBean> getNewReadData(int type){
        List<NewReadBean> newReadBeen= AppContext.getDaoSession().queryBuilder(NewReadBean.class).where(NewReadBeanDao.Properties.Type.eq(type)).list();
        return  newReadBeen;
    }
    //更新字体大小
    public static void upTextsizeBean(TextSizeBean textsizeBean){
        // Text size is kept per bookname: existing rows for it get the new size with one update
        // each, and the given bean is inserted only when none exist.
        DaoSession daos=AppContext.getDaoSession();
        List<TextSizeBean> textbeanlist=getTextsize(textsizeBean.getBookname());
        if(textbeanlist.size()>0) {
            for (TextSizeBean textbean: textbeanlist) {
                textbean.setTextsize(textsizeBean.getTextsize());
                textbean.setBookname(textsizeBean.getBookname());
                daos.getTextSizeBeanDao().update(textbean);
            }
        }else{
            daos.getTextSizeBeanDao().insert(textsizeBean);
        }

    }
    public static List<TextSizeBean> getTextsize(String bookname){
        List<TextSizeBean> readBeen= AppContext.getDaoSession().queryBuilder(TextSizeBean.class).where(TextSizeBeanDao.Properties.Bookname.eq(bookname)).list();
        return  readBeen;
    }
    public static void deleTextsize(String sizebean){
        DaoSession daos=AppContext.getDaoSession();
        List<TextSizeBean> textbeanlist=getTextsize(sizebean);
        daos.getTextSizeBeanDao().deleteInTx(textbeanlist);
    }
    //更新一个阅读书名的位置
    public static void updataReadBean(ReadBean textsizeBean){
        // getreaddata returns every ReadBean row, so all stored positions are overwritten with the
        // given fields. The bean itself is inserted only when the table is empty.
        DaoSession daos=AppContext.getDaoSession();
        List<ReadBean> readBeen=getreaddata(textsizeBean.getBookname());
        if(readBeen.size()>0) {
            for (ReadBean bean: readBeen) {
                bean.setChapter(textsizeBean.getChapter());
                bean.setSection(textsizeBean.getSection());
                bean.setBookname(textsizeBean.getBookname());
                bean.setVersenRow(textsizeBean.getVersenRow());
                bean.setIsvartical(textsizeBean.isIsvartical());
                bean.setAdapterlenght(textsizeBean.getAdapterlenght());
                bean.setAdaptertop(textsizeBean.getAdaptertop());
                bean.setBookNumber(textsizeBean.getBookNumber());
                bean.setType(textsizeBean.getType());
                bean.setVerseNumber(textsizeBean.getVerseNumber());
                bean.setChapterNumber(textsizeBean.getChapterNumber());
                daos.getReadBeanDao().update(bean);
            }
        }else{
            daos.getReadBeanDao().insert(textsizeBean);
        }


    }
    /**
     * Loads the whole ReadBean table with no filter.
     */
    public static List<ReadBean> getreaddata(String bookname){
        List<ReadBean> readBeen= AppContext.getDaoSession().queryBuilder(ReadBean.class).list();
        return  readBeen;
    }

    /**
     * Deletes every ReadBean row in one transaction, because getreaddata applies no filter.
     */
    public static void deleReaddata(String readbean){
        DaoSession daos=AppContext.getDaoSession();
        List<ReadBean> readBeen=getreaddata(readbean);
        daos.getReadBeanDao().deleteInTx(readBeen);
    }



    //阅读书名的位置
    public static void uppadread(PadreadBean textsizeBean){
        // Same overwrite-or-insert scheme as updataReadBean, here for PadreadBean; versenRow,
        // isvartical and type are not copied.
        DaoSession daos=AppContext.getDaoSession();
        List<PadreadBean> readBeen=getpadreaddata(textsizeBean.getBookname());
        if(readBeen.size()>0) {
            for (PadreadBean bean: readBeen) {
                bean.setChapter(textsizeBean.getChapter());
                bean.setSection(textsizeBean.getSection());
                bean.setBookname(textsizeBean.getBookname());
                bean.setAdapterlenght(textsizeBean.getAdapterlenght());
                bean.setBookNumber(textsizeBean.getBookNumber());
                bean.setVerseNumber(textsizeBean.getVerseNumber());
                bean.setAdaptertop(textsizeBean.getAdaptertop());
                bean.setChapterNumber(textsizeBean.getChapterNumber());
                daos.getPadreadBeanDao().update(bean);
            }
        }else{
            daos.getPadreadBeanDao().insert(textsizeBean);
        }


    }
    /**
     * Like getreaddata, returns the whole PadreadBean table.
     */
    public static List<PadreadBean> getpadreaddata(String bookname){
        List<PadreadBean> readBeen= AppContext.getDaoSession().queryBuilder(PadreadBean.class).list();

        return  readBeen;
    }

    //图片插入，返回最后一条是否插入成功
    public static boolean InsertPhotoSize(List<PhotosizeBean> photosbean){
        // Same last-item result rule as Insetlang.
        boolean upstate=false;
        for(PhotosizeBean bean:photosbean){
            if(AppContext.getDaoSession().getPhotosizeBeanDao().insert(bean)>0){
                upstate=true;
            }else{
                upstate=false;
            }
        }
        return  upstate;
    }
    public static List<PhotosizeBean> QueryPhotoSize(String name){
        return  AppContext.getDaoSession().queryBuilder(PhotosizeBean.class).where(PhotosizeBeanDao.Properties.Name.eq(name)).list();
    }

    public static List<PhotosizeBean> QueryPhotoSizeList(){
        return  AppContext.getDaoSession().queryBuilder(PhotosizeBean.class).list();
    }

    /**
     * 插入名称库
     */
    public static void InsertBible(List<BiblenameBean> biblename){
        AppContext.getDaoSession().getBiblenameBeanDao().insertInTx(biblename);
    }

    public static List<BiblenameBean> getAllBibleName(){
        return AppContext.getDaoSession().queryBuilder(BiblenameBean.class).list();
    }

    /**
     * Both bookNumber and bookName must match, with bookNumber compared as the string given.
     */
    public static List<BiblenameBean> getBibleName(String bookname,String bookNumber){
        return AppContext.getDaoSession().queryBuilder(BiblenameBean.class).where(BiblenameBeanDao.Properties.BookNumber.eq(bookNumber),BiblenameBeanDao.Properties.BookName.eq(bookname)).list();
    }

    /**
     * 查询遍历全部数据
     */
    public static List<NowTextBean> queryALLData(String amendsName){
      return AppContext.getDaoSession().queryBuilder(NowTextBean.class).where(NowTextBeanDao.Properties.VersionName.eq(amendsName)).list();


    }


    /**
     * 按章查询数据
     */
    public static List<NowTextBean> queryIndexData(String amendsName, int chapterID){
        return AppContext.getDaoSession().queryBuilder(NowTextBean.class).where(NowTextBeanDao.Properties.VersionName.eq(amendsName),
                NowTextBeanDao.Properties.Chapter.eq(chapterID)).list();

    }
    public static List<String> queryImageData(String amendsName){
        // Collects the file names of this version's rows whose Drawing column equals "o", in query
        // order; rows with other Drawing values are skipped.
        List<NowTextBean> nowList=AppContext.getDaoSession().queryBuilder(NowTextBean.class).where(NowTextBeanDao.Properties.VersionName.eq(amendsName),
                NowTextBeanDao.Properties.Drawing.eq("o")).list();
        List<String> imageList=new ArrayList<>();
        for(int i=0;i<nowList.size();i++){
            imageList.add(nowList.get(i).getFileName());
        }
       return  imageList;

    }


    /**
     * 查询Text表中的一节经文，没有则返回null
     */
    public static NowTextBean queryVerseRow(String amendsName, ShowVerseBean data){

        // Matches version, chapter, section and verseRow, with verseRow taken from
        // data.getVerse().
        List<NowTextBean> nowList= AppContext.getDaoSession().queryBuilder(NowTextBean.class).where(NowTextBeanDao.Properties.VersionName.eq(amendsName),
                NowTextBeanDao.Properties.Chapter.eq(data.getChapter()), NowTextBeanDao.Properties.Section.eq(data.getSection()),
                NowTextBeanDao.Properties.VerseRow.eq(data.getVerse())).list();
        // If several rows match, only the first is returned; no match gives null, so callers must
        // check.
        if(nowList.size()>0){
            return  nowList.get(0);
        }else{
            return  null;
        }

    }
    public static  String  queryLangFont(String name){

       // Looks up the LangBean whose Id equals name and returns its default font, or the empty
       // string when none exists.
       List<LangBean> mylist= AppContext.getDaoSession().queryBuilder(LangBean.class).where(LangBeanDao.Properties.Id.eq(name)).list();
       if(mylist.size()>0){
           return mylist.get(0).getDefaultFont();
       }else{
           return  "";
       }
    }

}
