/*
 * Context wrapper that moves the database files into a ConciseBible/greendao folder on external
 * storage. getDatabasePath builds the path ConciseBible/greendao/name, creating folders and an
 * empty file as needed, and returns the wrapped context's default path only when that file cannot
 * be created. Both openOrCreateDatabase overrides open whatever path it returns, so passing this
 * context to an open helper is what redirects the database.
 */
package bible.concise.the.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public class GreenDaoContext extends ContextWrapper {
    /**
     * Fixed name of the sub-folder placed between ConciseBible and the database file.
     */
    private String currentUserId = "greendao";

    public GreenDaoContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
    	//数据库存放在外部存储的ConciseBible目录下
        String sdCardPath = Environment.getExternalStorageDirectory().getPath() + "/ConciseBible";
        if (TextUtils.isEmpty(sdCardPath)) {
            return null;
        }
        File file = new File(sdCardPath);
        boolean isexit = file.exists();
        if (!isexit) {
            boolean isSucess = file.mkdirs();

            if (!isSucess) {
                sdCardPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
            }
        }
        //存放数据库的文件夹路径
        StringBuffer buffer = new StringBuffer();
        //拼接路径
        buffer.append(file.getPath())
                .append(File.separator)
                .append(currentUserId);
        //数据库路径
        String dataBasePath = buffer.toString();
        //继续拼接路径
        buffer.append(File.separator).append(name);
       
        // If this folder cannot be made, createNewFile below throws IOException; that exception is
        // caught and the default path is used.
        File dirFile = new File(dataBasePath);
        
        // 判断是否存在
        if (!dirFile.exists()) {
        	//不存在创建文件夹
            dirFile.mkdirs();
        }
        //查看数据库文件是否存在
        File databaseFile= new File(buffer.toString());
        // isfile stays true when the file already exists and turns false only when creating a
        // missing file fails.
        boolean isfile=true;
        if(!databaseFile.exists()){
              boolean iscreat=false;
            try {
                //不存在就创建数据库文件
                iscreat=databaseFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(iscreat){
                isfile=true;
            }else{
                isfile=false;
            }
        }
        if(isfile){
            return databaseFile;
        }else{
            // Fallback: the path the wrapped context would use for this name.
            return super.getDatabasePath(name);
        }

    }

	@Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        // Opens the file at the path chosen by getDatabasePath rather than the wrapped context's
        // default location.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // Behaves the same as the three-argument form.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

}
