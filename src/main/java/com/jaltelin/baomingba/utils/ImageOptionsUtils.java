package com.jaltelin.baomingba.utils;

/**
 * Another name for ImageUtils's display options.
 */
public class ImageOptionsUtils extends ImageUtils {
}
