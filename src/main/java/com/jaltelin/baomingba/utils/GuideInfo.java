/*
 * Read-only holder of a guide type and URL; its fields are package-private, so only this package
 * can set them.
 */
package com.jaltelin.baomingba.utils;

public class GuideInfo {
    UrlUtils.GuideType type;
    String url;

    public UrlUtils.GuideType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
