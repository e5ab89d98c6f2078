/*
 * Turns an incoming VIEW link into saved app settings and a navigation event. initData first
 * launches MainActivity. It then cuts a path out of the link, picks a language code from the
 * system locale, rewrites bare base addresses into a home or bible path, and stores any matching
 * language and book in AppConfig. pathname and hashValue stay in fields for handler, which 300 ms
 * later posts an OpenBean ("home" or "read") on the default EventBus and then finishes this
 * activity through a second message.
 */
package bible.concise.the.ui.open;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import bible.concise.the.App.Api;
import bible.concise.the.App.AppConfig;
import bible.concise.the.App.User;
import bible.concise.the.bean.LangBean;
import bible.concise.the.bean.LanguageGroupBean;
import bible.concise.the.bean.NameBean;
import bible.concise.the.bean.OpenBean;
import bible.concise.the.db.AlldataHelper;
import bible.concise.the.ui.main.MainActivity;

import com.alibaba.fastjson.JSON;
import com.concise.mvp.view.XActivity;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

//处理外部打开的链接
public class OpenActivity extends XActivity {


    /**
     * Path segments left after the base URL is removed from pathname; filled and read only in
     * initData.
     */
    private String[] strings=null;
    /**
     * Text after the first '#' of the last path segment, sent with the OpenBean; stays "" when
     * there is none.
     */
    private String hashValue="";
    /**
     * Link path taken from the intent, rewritten in initData and read again by handler to choose
     * between "home" and "read".
     */
    private String pathname="";

    /**
     * Settings store that receives the language and book chosen from the link.
     */
    private AppConfig config;
    @Override
    public void initData(Bundle savedInstanceState) {
        config = AppConfig.getAppConfig(this);
        //接受跳转过来的intent
        Intent intent = getIntent();
        String action = intent.getAction();
        // 直接启动MainActivity：



        Intent toMainIntent = new Intent();
        // MainActivity is launched for any intent, whatever its action, before the link check
        // below.
        toMainIntent.setClass(context,MainActivity.class);
        startActivity(toMainIntent);

        // 获取到链接，解析链接：
        if(Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();

            // Keeps only the text after the last '='; for a URI like "a?link=b/c" that gives
            // "b/c", and a URI with no '=' is kept whole.
            pathname=data.toString().split("=")[ data.toString().split("=").length-1];

            //获取当前系统语言
            String language = context.getApplicationContext().getResources().getConfiguration().locale.getLanguage();
            // value1 ends up as the code of the last language group whose language list contains
            // the system language, and stays "" when none does.
            List<LangBean> langBeanList= AlldataHelper.QueryLang();
            String value1="";
            if (langBeanList != null && langBeanList.size() > 0) {
                for (int i = 0; i < langBeanList.size(); i++) {
                    LanguageGroupBean languageGroupBean = JSON.parseObject(langBeanList.get(i).getLanguageGroup(), LanguageGroupBean.class);

                    for (int j=0;j<languageGroupBean.getLanguages().size();j++){
                        if(language.equals(languageGroupBean.getLanguages().get(j))){
                           value1= languageGroupBean.getCode();
                        }
                    }
                }
            }
            // Only an empty system language forces "en"; a non-empty language with no matching
            // group leaves value1 as "".
            if("".equals(language)){ //默认语言
               value1="en";
            }
            // The base URL itself, or the base URL minus its last two characters, counts as the
            // app home and becomes the base URL plus the language code.
            if ( pathname.equals(Api.apibaseurls) ||pathname.equals(Api.apibaseurls.substring(0,Api.apibaseurls.length()-2))){
//              跳转到app首页
                pathname=Api.apibaseurls+value1;
            }
            // Any pathname that is a prefix of the book base URL is sent to the bible page in the
            // chosen language, built as base + code + "/bible/" + code.
            if(Api.apibasebook.startsWith(pathname)){
                pathname=Api.apibaseurls+value1+"/bible/"+value1;
            }
               // For base + "en/bible/abc#3" this gives ["en", "bible", "abc#3"].
               strings = pathname.replace(Api.apibaseurls, "").split("/");

            //判断是否是语言
            if(pathname.contains(Api.apibaseurls)&&!pathname.contains(Api.apibasebook)){
                String value = pathname.replace(Api.apibaseurls, "").split("/")[0];
                List<LangBean> langBeans= AlldataHelper.QueryLang();
                if (langBeans != null && langBeans.size() > 0) {
                    for (int i = 0; i < langBeans.size(); i++) {
                        LanguageGroupBean languageGroupBean2 = JSON.parseObject(langBeans.get(i).getLanguageGroup(), LanguageGroupBean.class);
                        if(languageGroupBean2.getCode().toLowerCase(Locale.getDefault()).equals(value.toLowerCase(Locale.getDefault()))){
                            config.setConfig(User.NEWLANGUAGE,langBeans.get(i).getId());
                            config.setConfig(User.LANGUAGEGROU,langBeans.get(i).getLanguageGroupId());
                            config.setConfig(User.LANGUAESCODE, languageGroupBean2.getCode());
                        }
                    }
                }
            }

            // With two or more segments, the last one names a book: its part before '#' is matched
            // against every stored short name, and a match saves that version name and short name.
            // For "abc#3" the short name is "abc" and hashValue becomes "3"; the -1 limit keeps an
            // empty value for "abc#".
            if(strings.length>1) {
                String shortname = strings[strings.length - 1].split("#", -1)[0];
                List<NameBean> nameBeanList = AlldataHelper.getAlldatas();
                if (nameBeanList.size() != 0) {
                    for (NameBean nameBean : nameBeanList) {
                        if (shortname.equals(nameBean.getShortname())) {
                            config.setConfig(User.BOOKVERSION, nameBean.getVersionName());
                            config.setConfig(User.SHORTNAME, nameBean.getShortname());
                        }
                    }
                }
                if (strings[strings.length - 1].contains("#")) {
                    hashValue = strings[strings.length - 1].split("#", -1)[1];
                }
            }
            // The event goes out 300 ms later through handler rather than at once; intents that
            // are not VIEW never reach this and post nothing.
            handler.sendEmptyMessageDelayed(0, 300);
        }
    }

    /**
     * Built on the looper of the thread creating the activity. Message 0 posts the OpenBean, typed
     * "home" only when pathname ends with "home", then queues message 1, which finishes the
     * activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(@androidx.annotation.NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    if( pathname.endsWith("home")){
                        EventBus.getDefault().post(new OpenBean("home",hashValue));
                    }else {
                        EventBus.getDefault().post(new OpenBean("read",hashValue));
                    }
                    handler.sendEmptyMessage(1);
                    break;
                case 1:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public Object newP() {
        // No presenter is used.
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); //注销注册
    }
}
