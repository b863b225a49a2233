// Replacement of ActiveAndroid's util.Log, written from this app's callers: forwards to android.util.Log.
package com.activeandroid.util;

public final class Log {

    private Log() {
    }

    /**
     * Always logs here; ActiveAndroid logs only when its logging is enabled, and otherwise returns
     * 0.
     */
    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, msg);
    }
}
