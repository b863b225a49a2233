/*
 * Screen width and height in pixels, taken once from the system display metrics when the class is
 * initialised.
 */
package com.jaltelin.baomingba.utils;

import android.content.res.Resources;

/**
 * Screen size in pixels, read from the display when the class loads.
 */
public class DeviceInfo {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static double screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
