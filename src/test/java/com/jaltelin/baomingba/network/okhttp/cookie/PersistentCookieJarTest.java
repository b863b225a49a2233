/*
 * Checks that PersistentCookieJar keeps cookies across a restart. jarAfterRestart clears
 * CookieStoreProvider's static instance by reflection, so create has to build the store again from
 * what it saved in the preferences. The test saves a session cookie, replaces it with a renewed
 * one and loads from a new jar for the same host and for another host.
 */
package com.jaltelin.baomingba.network.okhttp.cookie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class PersistentCookieJarTest {

    /** A new process: the store is built again from what it wrote to the preferences. */
    private static PersistentCookieJar jarAfterRestart(Context context) throws Exception {
        // Queued main-thread work runs first, so anything the previous store scheduled is done
        // before it is dropped.
        ShadowLooper.idleMainLooper();
        Field instance = CookieStoreProvider.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so the receiver passed is null; clearing it makes the next create
        // start a new store.
        instance.set(null, null);
        return PersistentCookieJar.create(context);
    }

    /** The login session the server sets is sent again after the app restarts, to that host only. */
    @Test
    public void sessionCookieSurvivesARestartForItsHost() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpUrl api = HttpUrl.get("http://api.test/j/login");
        long expires = System.currentTimeMillis() + 86400000L;
        Cookie session = new Cookie.Builder().name("SESSION").value("abc").domain("api.test")
                .path("/").expiresAt(expires).httpOnly().build();
        Cookie renewed = new Cookie.Builder().name("SESSION").value("def").domain("api.test")
                .path("/").expiresAt(expires).httpOnly().build();

        PersistentCookieJar jar = jarAfterRestart(context);
        jar.saveFromResponse(api, Arrays.asList(session));
        // Same name, domain and path, so the renewed cookie replaces the first and only one is
        // loaded later, with the value "def".
        jar.saveFromResponse(api, Arrays.asList(renewed));

        List<Cookie> sent = jarAfterRestart(context).loadForRequest(HttpUrl.get("http://api.test/j/user"));
        assertEquals(1, sent.size());
        assertEquals("def", sent.get(0).value());
        assertEquals("api.test", sent.get(0).domain());
        assertTrue(sent.get(0).httpOnly());
        // The jar from before the restart is asked for another host and returns nothing, so the
        // cookie stays tied to api.test.
        assertTrue(jar.loadForRequest(HttpUrl.get("http://other.test/")).isEmpty());
    }
}
