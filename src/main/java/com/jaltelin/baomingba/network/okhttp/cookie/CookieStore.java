/*
 * Contract for storing cookies against a request URL and reading them back by that URL.
 */
package com.jaltelin.baomingba.network.okhttp.cookie;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookie(HttpUrl url, Cookie cookie);

    List<Cookie> getCookies(HttpUrl url);
}
