/*
 * Keeps cookies in an in-memory map keyed by host and mirrors them to a private SharedPreferences
 * file so they survive restarts. The constructor reads every preference entry, splits its value on
 * commas into cookie keys, and decodes each key's stored hex string back into a Cookie. saveCookie
 * updates the map first, then writes the host's comma-joined key list and the cookie's hex-encoded
 * form, while getCookies reads only the map. Encoding goes Cookie, then SerializableOkHttpCookie,
 * then Java serialization, then uppercase hex, and decoding runs the same steps backwards.
 */
package com.jaltelin.baomingba.network.okhttp.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Desc: TODO 因为是单例维护, 应该使用多线程控制
 */
public class CookieStoreProvider implements CookieStore {

    private static CookieStoreProvider instance;

    /**
     * Creates the single instance lazily on the first call and is synchronized so two concurrent
     * first calls cannot build two stores; later calls ignore their context argument.
     */
    public synchronized static CookieStoreProvider getInstance(Context context) {
        if (instance == null) {
            instance = new CookieStoreProvider(context);
        }

        return instance;
    }

    /**
     * Holds two kinds of entries: host mapped to a comma-separated list of cookie keys, and cookie
     * key mapped to the hex-encoded serialized cookie.
     */
    private final SharedPreferences cookiePrefs;

    // domain, <cookieToken, cookie>
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies;

    private CookieStoreProvider(Context context) {
        cookiePrefs = context.getSharedPreferences("Cookies_Prefs", Context.MODE_PRIVATE);

        cookies = new HashMap<>();
        //将持久化的cookies缓存到内存中 即map cookies
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // A name whose stored string is absent, or whose string fails to decode, is skipped,
            // and a host bucket is created only once a cookie actually decodes, so no empty
            // buckets are loaded.
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");

            for (String name : cookieNames) {
                String encodedCookie = cookiePrefs.getString(name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        if (!cookies.containsKey(entry.getKey())) {
                            cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        }

                        cookies.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }
        }
    }

    /**
     * Cookies with the same key replace each other within one url.host() bucket. For example, "x" and
     * "y" give "x@y".
     */
    protected String cookieToKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    @Override
    public void saveCookie(HttpUrl url, Cookie cookie) {
        String cookieKey = cookieToKey(cookie);

        // Save cookie into local store
        if (!cookies.containsKey(url.host())) {
            cookies.put(url.host(), new ConcurrentHashMap<String, Cookie>());
        }
        // The entry with the same name@domain key is dropped and replaced, so one host never holds
        // two cookies under one key.
        cookies.get(url.host()).remove(cookieKey);
        cookies.get(url.host()).put(cookieKey, cookie);

        // Save cookie into persistent store
        SharedPreferences.Editor prefsWriter = cookiePrefs.edit();
        // The key list is rebuilt from the whole bucket on each save, e.g. keys "a@h" and "b@h"
        // are stored as "a@h,b@h" in the map's iteration order.
        prefsWriter.putString(url.host(), TextUtils.join(",", cookies.get(url.host()).keySet()));
        // If encoding fails, encodeCookie returns null, and putString with a null value removes
        // that preference key.
        prefsWriter.putString(cookieKey, encodeCookie(new SerializableOkHttpCookie(cookie)));
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefsWriter.apply();
    }

    @Override
    public List<Cookie> getCookies(HttpUrl url) {
        ArrayList<Cookie> cookiesValueList = new ArrayList<>();
        // Builds a fresh list on each call, so an unknown host gives an empty list and never null;
        // every cookie in the bucket is returned as stored, with no expiry or path filtering here.
        if (cookies.containsKey(url.host())) {
            cookiesValueList.addAll(cookies.get(url.host()).values());
        }
        return cookiesValueList;
    }

    /**
     * Returns null for a null cookie or when serialization throws an IOException; otherwise it
     * returns the serialized bytes as uppercase hex.
     */
    protected String encodeCookie(SerializableOkHttpCookie cookie) {
        if (cookie == null) {
            return null;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in encodeCookie", e);
            return null;
        }

        return byteArrayToHexString(os.toByteArray());
    }

    /**
     * An IOException or ClassNotFoundException is logged and yields null, which the constructor
     * treats as a cookie to skip.
     */
    protected Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // getCookie returns the cookie rebuilt in SerializableOkHttpCookie.readObject, because
            // the transient original is not restored.
            cookie = ((SerializableOkHttpCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException e) {
            Log.d("PersistentCookieStore", "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            Log.d("PersistentCookieStore", "ClassNotFoundException in decodeCookie", e);
        }

        return cookie;
    }

    /**
     * Each byte becomes exactly two hex digits: byte -1 masks to 255 and gives "ff", byte 10 gives
     * "a" padded to "0a", and the result is uppercased to "FF" and "0A".
     */
    protected String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /**
     * Expects an even-length string of hex digits, two characters per byte: "0A" gives (0 << 4) +
     * 10 = 10, and "FF" gives 255, cast to byte -1. An odd length makes charAt(i + 1) throw, and
     * Character.digit returns -1 for a non-hex character.
     */
    protected byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

}
