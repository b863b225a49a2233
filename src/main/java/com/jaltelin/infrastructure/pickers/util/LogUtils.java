/*
 * Writes a message at error level to the Android log under a tag.
 */
package com.jaltelin.infrastructure.pickers.util;

import android.util.Log;

/**
 * Log output of the pickers.
 */
public class LogUtils {

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
