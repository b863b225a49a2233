package com.jaltelin.baomingba.utils;

/**
 * Process-wide static values. The ints start at 0 and ready starts false.
 */
public class SharedState {

    public static int firstValue;
    public static int secondValue;
    public static int thirdValue;
    public static int fourthValue;
    public static boolean ready = false;
}
