/*
 * Holds global endpoint settings and lazily builds one shared GankService from apibaseurl through
 * XApi's Retrofit.
 */
package bible.concise.the.App;

import com.concise.mvp.net.XApi;

public class Api {
    public static String apibaseurl = "";//接口
    public static String photoUrl = "";
    public static String imageUrl = "";//图片

    public static String token = "";

    public static String apibaseurls = "";
    public static String apibasebook = "";
    private static GankService gankService;

    private Api() {}

    /**
     * Synchronized so concurrent first calls build one service; apibaseurl is read only at that
     * moment, so later changes never reach the cached service.
     */
    public static synchronized GankService getRegister() {
        if (gankService == null) {
            gankService = XApi.getInstance().getRetrofit(apibaseurl, true).create(GankService.class);
        }
        return gankService;
    }
}
