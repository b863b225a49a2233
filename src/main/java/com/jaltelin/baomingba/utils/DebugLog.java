/*
 * Logging entry points for tag and message; debug, info and log forward to the three base methods,
 * whose bodies are empty, so every call returns without effect.
 */
package com.jaltelin.baomingba.utils;

// 日志方法均为空实现
public class DebugLog {
    public static void logInfo(final String tag, final String msg) {
    }

    public static void logDebug(final String tag, final String msg) {
    }

    public static void logVerbose(final String tag, final String msg){
    }

    public static void debug(final String tag, final String msg) {
        logDebug(tag, msg);
    }

    public static void info(final String tag, final String msg) {
        logInfo(tag, msg);
    }

    public static void log(final String tag, final String msg) {
        logInfo(tag, msg);
    }

}
