/*
 * A lazily created singleton caches Retrofit instances by base URL. The first request for a URL
 * builds its OkHttp client from whatever provider is registered at that moment, and later calls
 * reuse that client.
 */
package com.concise.mvp.net;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit per base URL, on an OkHttp client set up from the registered
 * {@link NetProvider}. Request bodies are written as JSON; responses can be read as ResponseBody.
 */
public class XApi {
    /**
     * Static and read only when a client is built, so registering after a URL's first use leaves
     * that URL's client unchanged.
     */
    private static NetProvider provider;
    private static XApi instance;

    private final Map<String, Retrofit> retrofits = new HashMap<>();

    private XApi() {
    }

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    public static synchronized XApi getInstance() {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    /**
     * useRx is accepted for the callers' sake: the services return plain Calls, so no other call
     * adapter is added.
     */
    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        // Each new base URL gets its own OkHttpClient; the same URL string always returns the
        // cached instance.
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    // answers reach the callbacks on the main thread, as Retrofit hands them on Android
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Without a provider the client keeps OkHttp's default settings.
        if (provider != null) {
            if (provider.configConnectTimeoutMills() > 0) {
                builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
            }
            if (provider.configReadTimeoutMills() > 0) {
                builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
            }
            CookieJar cookieJar = provider.configCookie();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) {
                // Interceptors are added in array order, which is the order requests pass through
                // them.
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            // Called last, so the provider's HTTPS setup can override anything set on the builder
            // above.
            provider.configHttps(builder);
        }
        return builder.build();
    }
}
