package com.jaltelin.baomingba.utils;

/**
 * Another name for DensityUtils; its static methods are DensityUtils'.
 */
public class DimensionUtils extends DensityUtils {
}
