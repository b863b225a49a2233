package com.jaltelin.baomingba.utils;

public class CodePointUtils {
    /**
     * An empty String array.
     */
    public static String[] EMPTY_STRINGS = new String[0];


    /**
     * A zero length array.
     */
    public static int[] EMPTY_INTS = new int[]{};

    /**
     * An empty ints array.
     */
    public static int[] EMPTY_INT_ARRAY = new int[0];

    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}
