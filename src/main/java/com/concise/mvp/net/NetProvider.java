/*
 * XApi's client builder reads the timeouts, cookie jar, interceptors and HTTPS hook from here; a
 * null jar or interceptor array leaves OkHttp's defaults, and configHttps may change the builder
 * directly.
 */
package com.concise.mvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's network settings, registered once with {@link XApi#registerProvider(NetProvider)} and
 * read when XApi builds its OkHttp client.
 */
public interface NetProvider {

    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    RequestHandler configHandler();

    /** 0 or less keeps OkHttp's default. */
    long configConnectTimeoutMills();

    /** 0 or less keeps OkHttp's default. */
    long configReadTimeoutMills();

    boolean configLogEnable();

    boolean handleError(NetError error);

    boolean dispatchProgressEnable();
}
