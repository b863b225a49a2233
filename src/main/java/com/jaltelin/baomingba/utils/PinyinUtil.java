/*
 * Converts Chinese text to toneless pinyin with jpinyin. It produces either the whole string with
 * syllables separated by commas or the upper-cased initial of the first character alone.
 */
package com.jaltelin.baomingba.utils;

public final class PinyinUtil {

    public static String getPinyin(String name) {
        return com.github.stuxuhai.jpinyin.PinyinHelper.convertToPinyinString(name, ",", com.github.stuxuhai.jpinyin.PinyinFormat.WITHOUT_TONE);
    }

    public static char getFirstLetter(String name) {
        // The char 0 is the "no letter" result, returned for null or empty input and when no
        // initial comes back.
        if (name == null || name.length() == 0) {
            return 0;
        }
        String pinyin = com.github.stuxuhai.jpinyin.PinyinHelper.getShortPinyin(name.substring(0, 1));
        char upperCase = 0;
        if (pinyin.length() > 0) {
            upperCase = pinyin.toUpperCase().charAt(0);
        }
        return upperCase;
    }

}
