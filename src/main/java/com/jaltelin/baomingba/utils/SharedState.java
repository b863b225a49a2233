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

    /**
     * The same screen metrics under the names most readers use: screenWidth and SCREEN_WIDTH hold
     * firstValue, screenHeight and SCREEN_HEIGHT hold secondValue, and the photo grids take the
     * column count of fourthValue. BMBApplication sets them together with the values above.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float SCREEN_WIDTH;
    public static float SCREEN_HEIGHT;
    public static int photoWallColumns;
    public static int photoGridColumns;
}
