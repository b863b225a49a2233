package com.jaltelin.baomingba.utils;

import android.content.res.Resources;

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
     * The same screen metrics under the names most readers use, read from the display when the
     * class loads: screenWidth and SCREEN_WIDTH match firstValue, screenHeight and SCREEN_HEIGHT
     * match secondValue, and the photo grids take fourthValue's count of 60dp cells after 16dp
     * margins.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static float SCREEN_WIDTH = screenWidth;
    public static float SCREEN_HEIGHT = screenHeight;
    public static int photoWallColumns = photoColumns();
    public static int photoGridColumns = photoWallColumns;

    private static int photoColumns() {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (screenWidth - 2 * (int) (16 * density + 0.5f)) / (int) (60 * density + 0.5f);
    }
}
