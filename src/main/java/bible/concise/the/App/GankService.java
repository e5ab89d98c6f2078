/*
 * Describes the backend REST API as a Retrofit interface that Api.getRegister binds to apibaseurl.
 * No path starts with a slash, so Retrofit resolves each against that base URL and keeps its
 * api/client/ prefix. Every method returns Call<ResponseBody>: nothing is sent until the caller
 * runs execute or enqueue, and the raw body comes back for the caller to parse. Every method also
 * takes the Authorization header value as an argument, so the credential is chosen on each call.
 */
package bible.concise.the.App;

import bible.concise.the.bean.AudioProBean;
import bible.concise.the.bean.DeleteBean;
import bible.concise.the.bean.LoginBean;
import bible.concise.the.bean.PasswordBean;
import bible.concise.the.bean.SignupBean;
import bible.concise.the.bean.UpdataEmail;
import bible.concise.the.bean.UpdataUser;
import bible.concise.the.bean.ValueBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Endpoints cover account management, reader settings, Bible versions, menus and verse data,
 * images, audio, languages and app updates. The two getAllPhoto overloads differ only by the
 * versionName query and target different paths, and getforgot places the email in the path, where
 * Retrofit URL-encodes it.
 */
public interface GankService {


    /**
     * Posts a DeleteBean to the same path that ChangePassword patches with a PasswordBean, so only
     * the HTTP method separates the two calls. This fixed Content-Type includes a charset,
     * ReviseNick's does not, and the PATCH calls set none.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("v1/me/password")
    Call<ResponseBody> setDeletePassword(@Header("Authorization")String token, @Body DeleteBean updataUser);

    /**
     * Uses the same DeleteBean body type as setDeletePassword but targets the destroy path.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("v1/me/destroy")
    Call<ResponseBody> setDeleteAccount(@Header("Authorization")String token, @Body DeleteBean updataUser);

    /**
     * Pairs with getAudioProgress on the same path: this POST sends an AudioProBean, while the GET
     * sends only a versionName query.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("v1/data/bible/audio/progress")
    Call<ResponseBody> setAudioProgress(@Header("Authorization")String token, @Body AudioProBean computers);
    //听书进度
    @GET("v1/data/bible/audio/progress")
    Call<ResponseBody> getAudioProgress(@Header("Authorization")String token, @Query("versionName") String bibleModel);


    /**
     * SetSettings and GetSettings share one path and differ by method; only the POST carries a
     * body, a ValueBean with a JSON Content-Type.
     */
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("v1/reader/settings")
    Call<ResponseBody> SetSettings(@Header("Authorization")String token,@Body ValueBean computers);
    //阅读器设置
    @GET("v1/reader/settings")
    Call<ResponseBody> GetSettings(@Header("Authorization")String token);
    //修改邮箱
    @PATCH("v1/me/mail")
    Call<ResponseBody> ReviseEmail(@Header("Authorization")String token,@Body  UpdataEmail updataUser);
    //修改昵称
    @Headers("Content-Type: application/json")
    @PUT("v1/me")
    Call<ResponseBody> ReviseNick(@Header("Authorization")String token,@Body UpdataUser updataUser);
    //修改密码
    @PATCH("v1/me/password")
    Call<ResponseBody> ChangePassword(@Header("Authorization")String token,@Body PasswordBean updataUser);
    //获取图片列表
    @GET("v1/bible/image")
    Call<ResponseBody> getAllPhoto(@Header("Authorization")String token,@Query("versionName") String bibleModel);
    //获取插图列表
    @GET("v1/images/drawing")
    Call<ResponseBody> getAllPhoto(@Header("Authorization")String token);
    //获取听书数量信息
    @GET("v1/current/audio/summary")
    Call<ResponseBody> getaudioNumber(@Header("Authorization")String token);
    //注册
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("v1/auth/signup")
    Call<ResponseBody> getsignup(@Header("Authorization")String token,@Body SignupBean computers);
    //邮箱确认
    @GET("v1/auth/email/confirm")
    Call<ResponseBody> getConfirm(@Header("Authorization")String token);

    //获取 audio 版本信息
    @GET("v1/data/current/audio")
    Call<ResponseBody> getAudioVersions(@Header("Authorization")String token, @Query("versionId") String versionId);
    //获取 audio 版本信息
    @GET("v1/current/audio")
    Call<ResponseBody> getAudioVersion(@Header("Authorization")String token, @Query("versionId") String versionId);
    //获取 audio 时间
    @GET("v1/bible/audio/time")
    Call<ResponseBody> getAudioTime(@Header("Authorization")String token, @Query("versionName") String versionName, @Query("chapterIndex") int chapterIndex);
    //获取 所有 audio 时间
    @GET("v1/data/audio/time/all")
    Call<ResponseBody> getAllAudio(@Header("Authorization")String token, @Query("audioId") String audioId);
    //忘记密码
    @GET("v1/auth/password/forgot/{email}")
    Call<ResponseBody> getforgot(@Path("email")String email, @Header("Authorization")String token);
    //登录
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("v1/auth/token")
    Call<ResponseBody> getlogin(@Header("Authorization")String token,@Body LoginBean computers);
    //获取用户信息
    @GET("v1/me")
    Call<ResponseBody> getMessage(@Header("Authorization")String token);


    //获取语言列表
    @GET("v1/languages")
    Call<ResponseBody> getLangList(@Header("Authorization")String token);
    //获取语言
    @GET("v1/sentences")
    Call<ResponseBody> getLangData(@Header("Authorization")String token,@Query("platform") String platform);
    //获取版本信息
    @GET("v1/apk/latests")
    Call<ResponseBody> getVersion(@Header("Authorization")String token, @Query("versionNumber") String versionNumber, @Query("appName") String appName);
    //获取圣经名称
    @GET("v1/bible/version")
    Call<ResponseBody> getBiblename(@Header("Authorization")String token);

    //获取圣经目录
    @GET("v1/bible/version/menu/tree")
    Call<ResponseBody> getBiblelist(@Header("Authorization")String token,@Query("versionId") String versionId);

    //获取圣经数据
    @GET("v1/bible/verse/cache")
    Call<ResponseBody> getCache(@Header("Authorization")String token,@Query("versionName") String versionName,
                               @Query("chapterIndex") int chapterIndex);

    //获取圣经数据
    @GET("v1/data/bible/verse/android/redis")
    Call<ResponseBody> getNewAllList(@Header("Authorization")String token,@Query("versionName") String versionName);
    //获取圣经数据
    @GET("v1/data/bible/verse/redis")
    Call<ResponseBody> getNewAllData(@Header("Authorization")String token,@Query("versionName") String versionName);
    //获取圣经数据
    @GET("v1/data/bible/verse/app/redis")
    Call<ResponseBody> getNewAPPAllData(@Header("Authorization")String token,@Query("versionName") String versionName);
    //获取圣经数据
    @GET("v1/bible/verse/cache4version")
    Call<ResponseBody> getAlllist(@Header("Authorization")String token,@Query("versionName") String versionName);

    //获取圣经数据
    @GET("v1/bible/verse/zippedCache4version")
    Call<ResponseBody> getAlllists(@Header("Authorization")String token,@Query("versionName") String versionName);

    //获取圣经字体
    @GET("v1/bible/version/{id}")
    Call<ResponseBody> getBibleFont(@Path("id")String id,@Header("Authorization")String token);
    //获取书籍名称列表
    @GET("v1/bible/book/name")
    Call<ResponseBody> getbiblenName(@Header("Authorization")String token);

}
