/*
 * Builds, once and lazily, the OkHttp client and Retrofit service that API calls go through.
 * OkHttp adds cookies, common parameters, caching and logging; Retrofit parses JSON, supports
 * RxJava return types and posts Call callbacks to the main thread. getService and getInstance
 * share one instance under the class lock, and reset discards it so the server setting is read
 * again.
 */
package com.jaltelin.baomingba.network.okhttp;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.core.debug.data.ContactInfo;
import com.jaltelin.baomingba.data.session.DebugConfigStore;
import com.jaltelin.baomingba.network.okhttp.cookie.PersistentCookieJar;
import com.jaltelin.baomingba.network.okhttp.json.JsonConverterFactory;
import com.jaltelin.baomingba.utils.StringUtil;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Cache;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

public class HttpClient {

    /**
     * Only read or written inside the synchronized static methods.
     */
    private static HttpClient instance;

    private BaomingbaApi service;

    /**
     * A single static instance, passed to both addInterceptor() and addNetworkInterceptor() below.
     */
    private static final Interceptor cacheInterceptor = new CacheInterceptor();

    private HttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.cookieJar(PersistentCookieJar.create(BMBApplication.getInstance()));
        // Application interceptors run in the order added, so the query parameters and User-Agent
        // are in place before the cache rules and before logging, which sees the final request.
        builder.addInterceptor(new CommonParamsInterceptor());
        builder.addInterceptor(cacheInterceptor);
        builder.addInterceptor(new LoggingInterceptor());

        // As a network interceptor the same instance also rewrites responses before OkHttp stores
        // them in the cache.
        builder.addNetworkInterceptor(cacheInterceptor);

        // Add cache
        File cacheFile = new File(BMBApplication.getInstance().getCacheDir(), "okhttp_cache");
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // 1024 * 1024 * 20 = 20,971,520 bytes (20 MiB) of disk cache.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 20);
        builder.cache(cache);

        // 调试页保存的服务器优先，未设置时用正式服务器
        ContactInfo server = DebugConfigStore.getInstance(BMBApplication.getInstance()).getServerSettings();
        // A saved server name is used as the base URL as it stands; Retrofit rejects a base URL
        // whose path does not end in "/".
        String baseUrl = server != null && !StringUtil.isBlank(server.getName())
                ? server.getName() : "https://api.signup.example";

        service = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                // Retrofit 只在 Dalvik 上把 Call 的回调交给主线程，其他宿主也要在主线程回调
                .callbackExecutor(new Executor() {
                    final Handler main = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        main.post(command);
                    }
                })
                .build().create(BaomingbaApi.class);
    }

    public static synchronized BaomingbaApi getService() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance.service;
    }

    /**
     * Drops the shared instance, so the next call builds a new client with the current server
     * setting.
     */
    public static synchronized void reset() {
        // A service obtained before this keeps its old client and server.
        instance = null;
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public static String getUserAgent() {
        return String.format("Mozilla/5.0 (Linux; Android %s; %s %s Build/%s)",
                Build.VERSION.RELEASE, Build.BRAND, Build.PRODUCT, Build.VERSION.INCREMENTAL);
    }

}
