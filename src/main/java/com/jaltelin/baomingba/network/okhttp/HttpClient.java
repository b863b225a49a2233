package com.jaltelin.baomingba.network.okhttp;

import android.os.Build;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.network.okhttp.cookie.CookieStore;
import com.jaltelin.baomingba.network.okhttp.json.JsonConverterFactory;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.aq;
import okhttp3.ay;
import okhttp3.d;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.az;

public class HttpClient {

    private static HttpClient instance;

    private BaomingbaApi service;

    /**
     * A single static instance, passed to both builder.a() and builder.b() below.
     */
    private static final aq cacheInterceptor = new CacheInterceptor();

    /**
     * Needs BMBApplication.getInstance() to be available, because the first call reads its cache
     * directory.
     */
    private HttpClient() {
        ay builder = new ay();
        builder.a(10L, TimeUnit.SECONDS);
        builder.a(CookieStore.create(BMBApplication.getInstance()));
        builder.a(new CommonParamsInterceptor());
        builder.a(cacheInterceptor);
        builder.a(new LoggingInterceptor());

        builder.b(cacheInterceptor);

        // Add cache
        File cacheFile = new File(BMBApplication.getInstance().getCacheDir(), "okhttp_cache");
        // The directory is created only if it is missing.
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // 1024 * 1024 * 20 = 20,971,520, i.e. 20 MiB.
        d cache = new d(cacheFile, 1024 * 1024 * 20);
        builder.a(cache);

        service = new az()
                .a(builder.a())
                .a(JsonConverterFactory.create())
                .a(RxJavaCallAdapterFactory.a())
                .a("https://api.signup.example")
                .a().a(BaomingbaApi.class);
    }

    /**
     * getService() and getInstance() share one lazily built instance. Both are synchronized so the
     * constructor runs only once.
     */
    public static synchronized BaomingbaApi getService() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance.service;
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * For example, release 9, brand "x", product "y" and incremental "z" give "Mozilla/5.0 (Linux;
     * Android 9; x y Build/z)".
     */
    public static String getUserAgent() {
        return String.format("Mozilla/5.0 (Linux; Android %s; %s %s Build/%s)",
                Build.VERSION.RELEASE, Build.BRAND, Build.PRODUCT, Build.VERSION.INCREMENTAL);
    }

}
