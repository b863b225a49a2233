/*
 * Hands out image loader display options by delegating to ImageUtils: the default set is its
 * wallet options, and both the avatar and display sets are its head options.
 */
package com.jaltelin.baomingba.utils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options of the contact lists and banners.
 */
public class ImageOptions {

    /**
     * Cached in memory and on disk, with no placeholder.
     */
    public static DisplayImageOptions getDefaultOptions() {
        return ImageUtils.walletOptions();
    }

    public static DisplayImageOptions getAvatarOptions() {
        return ImageUtils.headOptions();
    }

    public static DisplayImageOptions getDisplayOptions() {
        return ImageUtils.headOptions();
    }
}
