// Part of the plain stand-in for the Baidu search SDK, written from this app's callers: the search
// service cannot be had here, so every search answers "nothing found" through its listener, later on
// the main thread as a real answer would come.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchHandler {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private SearchHandler() {
    }

    public static boolean answer(Runnable answer) {
        return HANDLER.post(answer);
    }
}
