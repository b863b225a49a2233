/*
 * Returns whatever BitmapFactory.decodeFile returns, decoded at full size with no sampling.
 */
package com.jaltelin.baomingba.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file; null when the path is empty or not an image.
 */
public class BitmapUtils {

    public static Bitmap loadBitmapFromPath(String path) {
        if (path == null || path.length() == 0) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
