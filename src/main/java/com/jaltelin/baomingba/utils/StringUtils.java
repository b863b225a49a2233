package com.jaltelin.baomingba.utils;

/**
 * Another name for StringUtil; its static methods are StringUtil's.
 */
public class StringUtils extends StringUtil {
}
