package com.jaltelin.baomingba.utils;

/**
 * Another name for ImageUtils2's display options.
 */
public class ImageOptionsUtils extends ImageUtils2 {
}
