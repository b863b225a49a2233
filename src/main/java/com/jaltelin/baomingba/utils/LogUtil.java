package com.jaltelin.baomingba.utils;

/**
 * Another name for DebugLog; its static methods are DebugLog's.
 */
public class LogUtil extends DebugLog {
}
