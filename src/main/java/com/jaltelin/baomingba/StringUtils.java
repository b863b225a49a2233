package com.jaltelin.baomingba;

/**
 * 字符串判空
 */
public class StringUtils {

    /**
     * True for null or "". Unlike StringUtil.isBlank, whitespace counts as content.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
