/*
 * Wraps two separate key-value stores: a Properties file named config inside the app's private
 * config directory, used by get, set and remove, and the default SharedPreferences, used by
 * getConfig, setConfig and removrConfig. Each file change reloads the whole file, applies the edit
 * and rewrites every entry, and neither store sees the other's keys.
 */
package bible.concise.the.App;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class AppConfig {

    private static String appconfigs = "config";

    private Context mContext;
    private static AppConfig appConfig;

    /**
     * Lazy singleton: the first caller's context is kept, and the context passed on any later call
     * is ignored.
     */
    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
            appConfig.mContext = context;
        }
        return appConfig;
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
    /**
     * Overwrites the file with all entries; an IOException is printed, not rethrown, so callers
     * cannot tell a write failed.
     */
    private void setProperties(Properties ps) {
        FileOutputStream fos = null;
        try {
            File dirConf = mContext.getDir(appconfigs, Context.MODE_PRIVATE);
            File conf = new File(dirConf, appconfigs);
            fos = new FileOutputStream(conf);

            ps.store(fos, null);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }
    public String get(String key)
    {
        Properties props = getProperties();
        return (props != null) ? props.getProperty(key) : null;
    }
    public String getConfig(String key)
    {
        return getSharedPreferences(mContext).getString(key, null);
    }

    /**
     * 获取系统配置
     */
    public Properties getProperties()
    {
        // A missing or unreadable file leaves props empty, so callers get an empty Properties
        // rather than null and can modify it directly.
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
            //读取config文件
            File dirConf = mContext.getDir(appconfigs, Context.MODE_PRIVATE);
            fis = new FileInputStream(dirConf.getPath() + File.separator + appconfigs);
            props.load(fis);
        } catch (IOException e) {
        } finally {
            try {
                fis.close();
            } catch (Exception e) {
            }
        }
        return props;
    }

    /**
     * 移除配置文件信息
     *
     * @param key
     */
    public void remove(String... key) {
        // With no keys given, the file is still rewritten with its current contents.
        Properties prop = getProperties();
        for (String k : key)
            prop.remove(k);
        setProperties(prop);
    }
    /**
     * Clears every key in the default preferences, not only those written by setConfig; commit()
     * writes synchronously.
     */
    public void removrConfig() {
        SharedPreferences.Editor editor = getSharedPreferences(mContext)
                .edit();
        editor.clear();
        editor.commit();
    }
    public void set(String key, String value)
    {
        // Properties rejects a null key or value with NullPointerException before anything is
        // written.
        Properties props = getProperties();
        props.setProperty(key, value);
        setProperties(props);
    }
    public void setConfig(String key, String value)
    {
        SharedPreferences.Editor editor = getSharedPreferences(mContext)
                .edit();
        editor.putString(key, value);
        editor.commit();
    }
    public void set(Properties ps)
    {
        // Entries in ps replace stored ones with the same key; all other stored keys are kept.
        Properties props = getProperties();
        props.putAll(ps);
        setProperties(props);
    }
}
