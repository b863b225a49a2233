/*
 * Connects OkHttp's cookie callbacks to the shared CookieStoreProvider: each cookie from a
 * response is saved under the response URL's host, and a request receives whatever the store holds
 * for its host. Every jar built here uses the same singleton store.
 */
package com.jaltelin.baomingba.network.okhttp.cookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Desc:
 * 对Cookie进行保存同步, 使用SharedPreferences作为持久化
 */
public class PersistentCookieJar implements CookieJar {

    private final CookieStore cookieStore;

    public PersistentCookieJar(Context context) {
        cookieStore = CookieStoreProvider.getInstance(context);
    }

    public static PersistentCookieJar create(Context context) {
        return new PersistentCookieJar(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (cookies != null && cookies.size() > 0) {
            for (Cookie item : cookies) {
                cookieStore.saveCookie(url, item);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.getCookies(url);
    }

}
